/*
 * Back button in the chooser's navigation row; an accepted press calls navigateBack on the
 * enclosing FileChooser. It starts disabled and shows a tooltip only while enabled. Tab skips
 * disabled Forward and Up buttons, and Shift+Tab leaves the chooser through its FileChooserParent,
 * or yields null when there is none.
 */
package fileChooser;

import elements.IFocusableComponent;
import elements.buttons.iconButtons.ButtonLeft;

import inputHandling.TabHandler;

final class NavigateBack extends ButtonLeft implements ComponentSearch, NavigateButton, TabHandler {

	private static final long serialVersionUID = -6897504848798619295L;

	NavigateBack() {
		putClientProperty("JButton.buttonType", "square");
		setup(this);
		setEnabled(false);
	}

	@Override
	public final String getToolTipText() {
		return isEnabled() ? "Zurück [Alt + Links] | [Backspace]" : null;
	}

	@Override
	public final IFocusableComponent tabForward() {
		FileChooser chooser = getFileChooser(this);
		// Example: with Forward disabled and Up enabled, Tab goes to Up; with both disabled it
		// falls back to Refresh.
		return chooser.navigateForward.isEnabled() ? chooser.navigateForward :
			chooser.navigateUp.isEnabled() ? chooser.navigateUp :
			chooser.navigateRefresh;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		FileChooserParent parent = getFileChooserParent(this);
		return parent != null ? parent.tabPrevious() : null;
	}

	@Override
	public final void action() {
		getFileChooser(this).navigateBack();
	}
}
