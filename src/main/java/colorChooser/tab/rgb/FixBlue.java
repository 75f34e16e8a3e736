/*
 * Radio button whose accepted action asks the RGB tab's rgbViewer to fix type 2; in tab order it
 * sits between the green slider and the blue spinner.
 */
package colorChooser.tab.rgb;

import colorChooser.ColorConstants;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

final class FixBlue extends FixRadio implements ColorConstants, ComponentSearch, TabHandler {
	
	private static final long serialVersionUID = 1633103947112424564L;

	FixBlue() {
		super("Blau", "Blau fixieren [Alt + B]");
	}

	@Override
	public final IFocusableComponent tabForward() {
		return getTab(this).blueSpinner;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getTab(this).greenSlider;
	}
	
	@Override
	final int getType() {
		return 2;
	}
	
}
