/*
 * Brightness slider of the HSL tab; forward focus goes to what the chooser's
 * getFirstFocusableComponentAfterTab returns, and backward focus returns to the tab's brightness
 * spinner.
 */
package colorChooser.tab.hsl;

import colorChooser.ColorConstants;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

/**
 * Brightness slider of the class {@link TabHSL}
 */
final class SliderBri extends Slider implements ColorConstants, ComponentSearch, TabHandler {

    private static final long serialVersionUID = -9221477292531926687L;

    /**
     * Constructor
     */
    SliderBri() {
        // Type 2 selects brightness in Slider, with 100 as the maximum.
        super(2, 100);
    }

    // OVERRIDDEN METHODS //

    @Override
    public final IFocusableComponent tabForward() {
        return getChooser(this).getFirstFocusableComponentAfterTab();
    }

    @Override
    public final IFocusableComponent tabPrevious() {
        return getTab(this).briSpinner;
    }
}
