package other.settings.imageEdit;

import elements.IFocusableComponent;
import elements.spinner.PositiveIntegerSpinner;

import inputHandling.TabHandler;

import interfaces.Dimensions;

/**
 * <p>
 * Der Spinner für die Größe des Editor-caches
 */
final class CacheSizeSpinner extends PositiveIntegerSpinner
		implements ComponentSearch, Dimensions, TabHandler {
	private static final long serialVersionUID = -6639216557056240680L;
	
	/**
	 * <p>
	 * Erzeugt den Spinner
	 */
	CacheSizeSpinner() {
		// 0 to 50, starting at 0, so the cache can be switched off.
		super(0, 50, 0);
		setPreferredSize(D_SPINNER_2_DIGITS);
	}
	
	//tab_handler
	/*
	 * (non-Javadoc)
	 * 
	 * @see inputHandling.TabHandler#tabForward()
	 */
	@Override
	public final IFocusableComponent tabForward() {
		// Being last, forward tab leaves the section for the following one.
		return getImageUnit(this).getFirstFocusableComponentAfter();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see inputHandling.TabHandler#tabPrevious()
	 */
	@Override
	public final IFocusableComponent tabPrevious() {
		return getImageUnit(this).backgroundButton;
	}
	//\
}
