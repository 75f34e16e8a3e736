/*
 * Second checkbox in FileUnit; Tab moves to the cache size spinner and Shift+Tab back to the
 * hidden files checkbox, both looked up in the enclosing FileUnit.
 */
package other.settings.fileChooser;

import elements.IFocusableComponent;
import elements.buttons.MyCheckBox;

import inputHandling.TabHandler;

import interfaces.Dimensions;

final class WarnDeleteCheck extends MyCheckBox
implements ComponentSearch, Dimensions, TabHandler {

	private static final long serialVersionUID = -8590519905234888553L;

	//constructor
	WarnDeleteCheck() {
		super("Warnung vor dem Löschen anzeigen");
		setPreferredSize(D_201_25);
	}
	
	//override existing methods
	@Override
	public final IFocusableComponent tabForward() {
		// Both neighbours are fields of the enclosing FileUnit, so this checkbox must sit inside
		// one or the lookup throws.
		return getFileUnit(this).cacheSizeSpinner;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getFileUnit(this).hiddenCheck;
	}

}
