package other.settings.general;

import elements.IFocusableComponent;
import elements.spinner.PositiveIntegerSpinner;

import inputHandling.TabHandler;

import interfaces.Dimensions;

/**
 * <p>
 * Der Spinner für das Ausblenden der Tooltips
 */
final class TooltipDismissSpinner extends PositiveIntegerSpinner
		implements ComponentSearch, Dimensions, TabHandler {
	private static final long serialVersionUID = -7603936746282952268L;
	
	/**
	 * <p>
	 * Erzeugt den Spinner
	 */
	TooltipDismissSpinner() {
		// 500 to 300000 ms in 500 ms steps, that is half a second up to five minutes.
		super(500, 300000, 500);
		setPreferredSize(D_SPINNER_6_DIGITS);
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
		return getGeneralUnit(this).getFirstFocusableComponentAfter();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see inputHandling.TabHandler#tabPrevious()
	 */
	@Override
	public final IFocusableComponent tabPrevious() {
		return getGeneralUnit(this).tooltipShowSpinner;
	}
	//\
}
