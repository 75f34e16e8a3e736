package colorChooser.tab.hsb;

import colorChooser.ColorConstants;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

/**
 * Regler des Helligkeits-Farbparameters für den HSB-{@link TabHSB Farbraum-Tab}.
 * 
 * @see ColorConstants
 * 
 * @see colorChooser.ColorAdjuster
 * @see ComponentSearch
 * @see TabHandler
 */
final class SliderBri extends Slider implements ColorConstants, ComponentSearch, TabHandler
{
	private static final long serialVersionUID = -5107940410139739550L;
	
	//---Konstruktor---
	
	SliderBri()
	{
		// Type 2 selects the brightness component in the Slider mappings.
		super(2, 100); //Helligkeit, Maximalwert 100
	}
	
	@Override
	public final IFocusableComponent tabForward()
	{
		return getChooser(this).getFirstFocusableComponentAfterTab();
	}
	
	@Override
	public final IFocusableComponent tabPrevious()
	{
		// Shift-tab moves to the brightness spinner of the same HSB tab.
		return getTab(this).briSpinner;
	}
}
