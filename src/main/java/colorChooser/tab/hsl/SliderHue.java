/*
 * Slider built with arguments 0 and 360; its tab methods, resolved through the enclosing HSL tab,
 * go back to the hue spinner and forward to the saturation spinner.
 */
package colorChooser.tab.hsl;

import colorChooser.ColorConstants;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

final class SliderHue extends Slider implements ColorConstants, ComponentSearch, TabHandler {

	private static final long serialVersionUID = -2207474294488671265L;
	
	SliderHue() {
		super(0, 360);
	}

	@Override
	public final IFocusableComponent tabForward() {
		return getTab(this).satSpinner;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getTab(this).hueSpinner;
	}

}
