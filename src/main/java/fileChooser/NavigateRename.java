/*
 * Button that starts a rename in whichever view, list or tree, the chooser recorded in
 * lastSelected. It ends any search, then returns if that view has no selection. Otherwise it runs
 * the action the view registered under "none_f2". If lastSelected is neither view, nothing
 * happens. Tab order is fixed between NewFolder and Hidden.
 */
package fileChooser;

import elements.IFocusableComponent;
import elements.buttons.MyButton;

import inputHandling.Keys;
import inputHandling.TabHandler;

final class NavigateRename extends MyButton implements ComponentSearch, Keys, NavigateButton, TabHandler {

	private static final long serialVersionUID = -7534124458556652173L;

	NavigateRename() {
		putClientProperty("JButton.buttonType", "borderless");
		setup(this, "rename.png", "rename_hover.png");
	}

	@Override
	public final String getToolTipText() {
		return "Umbenennen [Alt + U]";
	}

	@Override
	public final IFocusableComponent tabForward() {
		return getFileChooser(this).navigateHidden;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getFileChooser(this).navigateNewFolder;
	}

	@Override
	public final void action() {
		FileChooser chooser = getFileChooser(this);
		chooser.exitSearch(null, true);

		if (chooser.lastSelected == chooser.displayList) {
			if (chooser.displayList.getSelectedRowCount() == 0) {
				return;
			}
			// Calls the action directly with a null event, so that action must work without an
			// event.
			chooser.displayList.getActionMap().get("none_f2").actionPerformed(null);
		} else if (chooser.lastSelected == chooser.displayTree) {
			if (chooser.displayTree.getSelectionCount() == 0) {
				return;
			}
			chooser.displayTree.getActionMap().get("none_f2").actionPerformed(null);
		}
	}
}
