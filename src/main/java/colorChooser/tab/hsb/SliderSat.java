/*
 * Saturation slider of the HSB tab; its TabHandler overrides step focus forward to the brightness
 * spinner and back to the saturation spinner, both fields of the TabHSB that getTab returns.
 */
package colorChooser.tab.hsb;

import colorChooser.ColorConstants;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

/**
 * Saturation slider of the class {@link TabHSB}
 */
final class SliderSat extends Slider implements ColorConstants, ComponentSearch, TabHandler {

    private static final long serialVersionUID = 2482976175448089162L;

    /**
     * Constructor
     */
    SliderSat() {
        super(1, 100);
    }

    // OVERRIDDEN METHODS //

    @Override
    public final IFocusableComponent tabForward() {
        return getTab(this).briSpinner;
    }

    @Override
    public final IFocusableComponent tabPrevious() {
        return getTab(this).satSpinner;
    }
}
