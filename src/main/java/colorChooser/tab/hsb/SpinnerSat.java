/*
 * Saturation spinner of the HSB tab with a maximum of 100; it caches hue, sat and bri from the
 * tab, and its focus order runs from the hue slider to the saturation slider.
 */
package colorChooser.tab.hsb;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

import javax.swing.event.ChangeEvent;

/**
 * Saturation spinner of the class {@link TabHSB}
 */
final class SpinnerSat extends Spinner implements TabHandler {

    private static final long serialVersionUID = 7310855100542647617L;

    /**
     * Constructor
     */
    SpinnerSat() {
        super(100);
    }

    // OVERRIDDEN METHODS //

    @Override
    public final IFocusableComponent tabForward() {
        return getTab(this).satSlider;
    }

    @Override
    public final IFocusableComponent tabPrevious() {
        return getTab(this).hueSlider;
    }

    @Override
    public final void adjustColorTo(int hue, int sat, int bri) {
        this.hue = hue;
        this.sat = sat;
        this.bri = bri;
        setValueWithoutListener(sat);
    }

    @Override
    public final void stateChanged(ChangeEvent event) {
        sat = getValue().intValue();
        notifyParents();
    }
}
