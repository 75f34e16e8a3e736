/*
 * Checkbox at the top of FileUnit; Tab moves to the warn-delete checkbox and Shift+Tab leaves the
 * unit through getLastFocusableComponentBefore.
 */
package other.settings.fileChooser;

import elements.IFocusableComponent;
import elements.buttons.MyCheckBox;

import inputHandling.TabHandler;

import interfaces.Dimensions;

final class HiddenCheck extends MyCheckBox
implements ComponentSearch, Dimensions, TabHandler {

	private static final long serialVersionUID = -5352188315028694607L;

	//constructor
	HiddenCheck() {
		super("Versteckte Dateien anzeigen");
		setPreferredSize(D_156_25);
	}
	
	//override existing methods
	@Override
	public final IFocusableComponent tabForward() {
		return getFileUnit(this).warnDeleteCheck;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		// As the unit's first component, the backward neighbour is whatever the FileUnit subclass
		// returns, outside this unit.
		return getFileUnit(this).getLastFocusableComponentBefore();
	}

}
