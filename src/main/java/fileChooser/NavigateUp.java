/*
 * Button that moves the file chooser one directory level up. It starts disabled and shows a
 * tooltip only while enabled. Tab goes forward to the refresh button, and backward to the nearest
 * enabled history button (forward before back), or else to what the enclosing chooser parent
 * returns.
 */
package fileChooser;

import elements.IFocusableComponent;
import elements.buttons.iconButtons.ButtonUp;

import inputHandling.TabHandler;

final class NavigateUp extends ButtonUp implements ComponentSearch, NavigateButton, TabHandler {
	private static final long serialVersionUID = -7111988409061786973L;

	NavigateUp() {
		putClientProperty("JButton.buttonType", "square"); // kein runder Rand
		setup(this);
		setEnabled(false);
	}

	@Override
	public final String getToolTipText() {
		// Returning null hides the tooltip while the button is disabled.
		return isEnabled() ? "Eine Ebene höher [Alt + Oben]" : null;
	}

	@Override
	public final IFocusableComponent tabForward() {
		return getFileChooser(this).navigateRefresh;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		final FileChooser chooser = getFileChooser(this);
		if (chooser.navigateForward.isEnabled()) return chooser.navigateForward;
		if (chooser.navigateBack.isEnabled()) return chooser.navigateBack;
		final FileChooserParent parent = getFileChooserParent(this);
		// Without a FileChooserParent there is no previous target, and null is returned.
		return parent != null ? parent.tabPrevious() : null;
	}

	@Override
	public final void action() {
		getFileChooser(this).navigateUp();
	}

}
