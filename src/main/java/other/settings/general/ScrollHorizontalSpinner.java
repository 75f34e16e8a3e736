package other.settings.general;

import elements.IFocusableComponent;
import elements.spinner.PositiveIntegerSpinner;

import inputHandling.TabHandler;

import interfaces.Dimensions;

import settings.constants.GeneralSettings;

/**
 * <p>
 * Der Spinner für die Schritte des horizontalen Scrollens
 */
final class ScrollHorizontalSpinner extends PositiveIntegerSpinner
		implements ComponentSearch, Dimensions, GeneralSettings, TabHandler {
	private static final long serialVersionUID = -3763080720999619643L;
	
	/**
	 * <p>
	 * Erzeugt den Spinner
	 */
	ScrollHorizontalSpinner() {
		// Range 1 to 100 starting at 1, so a scroll step is never zero.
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
		// Tab order continues into the nested tooltip panel.
		return getGeneralUnit(this).tooltipShowCheck;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see inputHandling.TabHandler#tabPrevious()
	 */
	@Override
	public final IFocusableComponent tabPrevious() {
		return getGeneralUnit(this).scrollVerticalSpinner;
	}
	//\
}
