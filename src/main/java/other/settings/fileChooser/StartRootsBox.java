/*
 * Two-item combo box last in FileUnit's tab chain; Tab leaves the unit through
 * getFirstFocusableComponentAfter and Shift+Tab returns to the click count spinner.
 */
package other.settings.fileChooser;

import elements.IFocusableComponent;
import elements.comboBox.MyLabelBox;

import inputHandling.TabHandler;

import interfaces.Dimensions;

final class StartRootsBox extends MyLabelBox
implements ComponentSearch, Dimensions, TabHandler {

	private static final long serialVersionUID = -4553243739951480044L;
	
	//constructor
	StartRootsBox() {
		// Item order matters: FileUnit maps index 0 to fil_start_roots true and index 1 to false.
		super("Laufwerke", "Desktop");
		// A row count of 2 shows both items without scrolling.
		setMaximumRowCount(2);
		setPreferredSize(D_150_25);
	}
	
	//override existing methods
	@Override
	public final IFocusableComponent tabForward() {
		return getFileUnit(this).getFirstFocusableComponentAfter();
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getFileUnit(this).clickCountSpinner;
	}

}
