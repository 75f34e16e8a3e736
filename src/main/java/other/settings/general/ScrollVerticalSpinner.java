/*
 * Spinner for the vertical scroll step that starts the general unit's tab chain and looks up its
 * neighbours through the enclosing unit.
 */
package other.settings.general;

import elements.IFocusableComponent;
import elements.spinner.PositiveIntegerSpinner;

import inputHandling.TabHandler;

import interfaces.Dimensions;

/**
 * <p>
 * Der Spinner für die vertikalen Scrollschritte
 */
final class ScrollVerticalSpinner extends PositiveIntegerSpinner
		implements ComponentSearch, Dimensions, TabHandler {
	private static final long serialVersionUID = -2284271969725333263L;
	
	/**
	 * <p>
	 * Erzeugt den Spinner
	 */
	ScrollVerticalSpinner() {
		super(1, 100, 1);
		setPreferredSize(D_SPINNER_3_DIGITS);
	}
	
	//tab_handler
	/*
	 * (non-Javadoc)
	 * 
	 * @see inputHandling.TabHandler#tabForward()
	 */
	@Override
	public final IFocusableComponent tabForward() {
		return getGeneralUnit(this).scrollHorizontalSpinner;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see inputHandling.TabHandler#tabPrevious()
	 */
	@Override
	public final IFocusableComponent tabPrevious() {
		// As the first control of the unit, it hands backward focus to whatever component the unit
		// reports as coming before it.
		return getGeneralUnit(this).getLastFocusableComponentBefore();
	}
	//\
}
