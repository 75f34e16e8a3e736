/*
 * Spinner placed beside the cache size label in FileUnit; its Tab neighbours are looked up in the
 * enclosing FileUnit on each call.
 */
package other.settings.fileChooser;

import elements.IFocusableComponent;
import elements.spinner.PositiveIntegerSpinner;

import inputHandling.TabHandler;

import interfaces.Dimensions;

final class CacheSizeSpinner extends PositiveIntegerSpinner
implements ComponentSearch, Dimensions, TabHandler {

	private static final long serialVersionUID = 160605336144041635L;
	
	//constructor
	CacheSizeSpinner() {
		super(0, 100, 0);
		setPreferredSize(D_SPINNER_3_DIGITS);
	}
	
	//override existing methods
	@Override
	public final IFocusableComponent tabForward() {
		// Forward goes to the click count spinner and backward to the warn-delete checkbox,
		// matching the rows in FileUnit; both need this spinner to sit inside a FileUnit.
		return getFileUnit(this).clickCountSpinner;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getFileUnit(this).warnDeleteCheck;
	}

}
