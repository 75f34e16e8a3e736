/*
 * Forward button of the navigation row; an accepted press calls navigateForward on the enclosing
 * FileChooser. It starts disabled and shows a tooltip only while enabled. Tab skips to Up or
 * Refresh, and Shift+Tab goes to Back when enabled, else out through the parent.
 */
package fileChooser;

import elements.IFocusableComponent;
import elements.buttons.iconButtons.ButtonRight;

import inputHandling.TabHandler;

final class NavigateForward extends ButtonRight implements ComponentSearch, NavigateButton, TabHandler {

	private static final long serialVersionUID = 9049596362324540659L;

	NavigateForward() {
		putClientProperty("JButton.buttonType", "square");
		setup(this);
		setEnabled(false);
	}

	@Override
	public final String getToolTipText() {
		return isEnabled() ? "Vorwärts [Alt + Rechts]" : null;
	}

	@Override
	public final IFocusableComponent tabForward() {
		FileChooser chooser = getFileChooser(this);
		// Tab only moves right: to Up when it is enabled, otherwise to Refresh.
		return chooser.navigateUp.isEnabled() ? chooser.navigateUp : chooser.navigateRefresh;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		FileChooser chooser = getFileChooser(this);
		// Shift+Tab goes to Back only while it is enabled. Otherwise it leaves through the
		// FileChooserParent, or yields null when there is none.
		if (chooser.navigateBack.isEnabled()) {
			return chooser.navigateBack;
		}

		FileChooserParent parent = getFileChooserParent(this);
		return parent != null ? parent.tabPrevious() : null;
	}

	@Override
	public final void action() {
		getFileChooser(this).navigateForward();
	}
}
