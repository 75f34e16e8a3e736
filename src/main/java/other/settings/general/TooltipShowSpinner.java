package other.settings.general;

import elements.IFocusableComponent;
import elements.spinner.PositiveIntegerSpinner;

import inputHandling.TabHandler;

import interfaces.Dimensions;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * <p>
 * Der Spinner für die Wartezeit bis ein Tooltip angezeigt wird
 */
final class TooltipShowSpinner extends PositiveIntegerSpinner
		implements ChangeListener, ComponentSearch, Dimensions, TabHandler {
	private static final long serialVersionUID = 6703348013943711437L;
	
	/**
	 * <p>
	 * Erzeugt den Spinner
	 */
	TooltipShowSpinner() {
		// 0 to 10000 ms, so zero shows tooltips at once.
		super(0, 10000, 0);
		setPreferredSize(D_SPINNER_6_DIGITS);
		addChangeListener(this);
	}
	
	//change_listener
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent
	 * )
	 */
	@Override
	public final void stateChanged(ChangeEvent e) {
		// Any user change to the delay turns the checkbox on; setTo avoids this by setting the
		// value without the listener.
		getGeneralUnit(this).tooltipShowCheck.setSelected(true);
	}
	//\
	
	//tab_handler
	/*
	 * (non-Javadoc)
	 * 
	 * @see inputHandling.TabHandler#tabForward()
	 */
	@Override
	public final IFocusableComponent tabForward() {
		return getGeneralUnit(this).tooltipDismissSpinner;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see inputHandling.TabHandler#tabPrevious()
	 */
	@Override
	public final IFocusableComponent tabPrevious() {
		return getGeneralUnit(this).tooltipShowCheck;
	}
	//\
}
