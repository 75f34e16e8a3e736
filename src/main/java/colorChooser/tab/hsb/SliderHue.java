/*
 * Hue slider of the HSB tab whose TabHandler overrides set its place in keyboard focus order,
 * between the tab's hue spinner and saturation spinner.
 */
package colorChooser.tab.hsb;

import colorChooser.ColorConstants;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

/**
 * Hue slider of the class {@link TabHSB}
 */
final class SliderHue extends Slider implements ColorConstants, ComponentSearch, TabHandler {

    private static final long serialVersionUID = 8725638646677170903L;

    /**
     * Constructor
     */
    SliderHue() {
        // 360 matches the hue scale TabHSB divides by when converting to RGB.
        super(0, 360);
    }

    // OVERRIDDEN METHODS //

    @Override
    public final IFocusableComponent tabForward() {
        return getTab(this).satSpinner;
    }

    @Override
    public final IFocusableComponent tabPrevious() {
        return getTab(this).hueSpinner;
    }
}
