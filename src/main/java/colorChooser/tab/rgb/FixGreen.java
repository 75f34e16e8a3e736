/*
 * Radio button whose accepted action asks the RGB tab's rgbViewer to fix type 1; in tab order it
 * sits between the red slider and the green spinner.
 */
package colorChooser.tab.rgb;

import colorChooser.ColorConstants;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

final class FixGreen extends FixRadio implements ColorConstants, ComponentSearch, TabHandler {

	private static final long serialVersionUID = 6079598472283610711L;

	FixGreen() {
		super("Grün", "Grün fixieren [Alt + G]");
	}

	@Override
	public final IFocusableComponent tabForward() {
		return getTab(this).greenSpinner;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getTab(this).redSlider;
	}
	
	@Override
	final int getType() {
		return 1;
	}
	
}
