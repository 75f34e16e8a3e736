/*
 * Refresh button that calls navigateRefresh on the enclosing FileChooser and uses hover icons. Tab
 * always goes to displayTree. Shift+Tab goes to the first enabled of Up, Forward and Back, and
 * otherwise out through the FileChooserParent.
 */
package fileChooser;

import elements.IFocusableComponent;
import elements.buttons.MyButton;

import inputHandling.TabHandler;

final class NavigateRefresh extends MyButton implements ComponentSearch, NavigateButton, TabHandler {

	private static final long serialVersionUID = -648081710647259582L;

	NavigateRefresh() {
		putClientProperty("JButton.buttonType", "square");
		setup(this, "arrows/refresh.png", "arrows/refresh_hover.png");
	}

	@Override
	public final String getToolTipText() {
		return "Akteulle Ansicht aktualisieren [Alt + R]";
	}

	@Override
	public final IFocusableComponent tabForward() {
		return getFileChooser(this).displayTree;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		// Example: with Up disabled and Forward and Back both enabled, Shift+Tab picks Forward,
		// the nearest enabled button to the left.
		FileChooser chooser = getFileChooser(this);
		if (chooser.navigateUp.isEnabled()) {
			return chooser.navigateUp;
		}
		if (chooser.navigateForward.isEnabled()) {
			return chooser.navigateForward;
		}
		if (chooser.navigateBack.isEnabled()) {
			return chooser.navigateBack;
		}
		FileChooserParent parent = getFileChooserParent(this);
		return parent != null ? parent.tabPrevious() : null;
	}

	@Override
	public final void action() {
		getFileChooser(this).navigateRefresh();
	}
}
