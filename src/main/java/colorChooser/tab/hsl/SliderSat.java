/*
 * Slider built with arguments 1 and 100; its tab methods, resolved through the enclosing HSL tab,
 * go back to the saturation spinner and forward to the brightness spinner.
 */
package colorChooser.tab.hsl;

import colorChooser.ColorConstants;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

final class SliderSat extends Slider implements ColorConstants, ComponentSearch, TabHandler {

	private static final long serialVersionUID = -1731452312024927427L;
	
	SliderSat() {
		super(1, 100);
	}

	@Override
	public final IFocusableComponent tabForward() {
		return getTab(this).briSpinner;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getTab(this).satSpinner;
	}

}
