/*
 * Radio button whose accepted action asks the RGB tab's rgbViewer to fix type 0; tabbing forward
 * reaches the red spinner and back leaves for the chooser's tab.
 */
package colorChooser.tab.rgb;

import colorChooser.ColorConstants;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

final class FixRed extends FixRadio implements ColorConstants, ComponentSearch, TabHandler {

	private static final long serialVersionUID = 6814935734378344408L;

	FixRed() {
		super("Rot", "Rot fixieren [Alt + R]");
	}

	@Override
	public final IFocusableComponent tabForward() {
		return getTab(this).redSpinner;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getChooser(this).getTab();
	}
	
	@Override
	final int getType() {
		return 0;
	}
	
}
