package other.settings.general;

import elements.IFocusableComponent;
import elements.buttons.MyCheckBox;

import inputHandling.TabHandler;

import interfaces.Dimensions;

/**
 * <p>
 * Die CheckBox zur Bestimmung, ob Tooltips angezeigt werden sollen
 */
final class TooltipShowCheck extends MyCheckBox
		implements ComponentSearch, Dimensions, TabHandler {
	private static final long serialVersionUID = 4800318896811950317L;

	/**
	 * <p>
	 * Erzeugt die CheckBox
	 */
	TooltipShowCheck() {
		// The label text reads into the spinner and the "ms" label that follow it.
		super("Tooltips anzeigen nach");
		setPreferredSize(D_150_25);
	}
	
	//tab_handler
	/*
	 * (non-Javadoc)
	 * 
	 * @see inputHandling.TabHandler#tabForward()
	 */
	@Override
	public final IFocusableComponent tabForward() {
		// Tab goes on to the delay spinner belonging to this checkbox.
		return getGeneralUnit(this).tooltipShowSpinner;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see inputHandling.TabHandler#tabPrevious()
	 */
	@Override
	public final IFocusableComponent tabPrevious() {
		return getGeneralUnit(this).scrollHorizontalSpinner;
	}
	//\
}
