/*
 * Spinner placed beside the click count label in FileUnit; its Tab neighbours are looked up in the
 * enclosing FileUnit on each call.
 */
package other.settings.fileChooser;

import elements.IFocusableComponent;
import elements.spinner.PositiveIntegerSpinner;

import inputHandling.TabHandler;

import interfaces.Dimensions;

final class ClickCountSpinner extends PositiveIntegerSpinner
implements ComponentSearch, Dimensions, TabHandler {

	private static final long serialVersionUID = 5553498217214150659L;
	
	//constructor
	ClickCountSpinner() {
		super(1, 2, 1);
		setPreferredSize(D_SPINNER_2_DIGITS);
	}
	
	//override existing methods
	@Override
	public final IFocusableComponent tabForward() {
		// Forward goes to the start roots box and backward to the cache size spinner; both need
		// this spinner to sit inside a FileUnit.
		return getFileUnit(this).startRootsBox;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getFileUnit(this).cacheSizeSpinner;
	}

}
