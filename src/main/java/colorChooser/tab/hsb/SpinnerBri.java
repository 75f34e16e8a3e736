/*
 * Brightness spinner of the HSB tab, built by Spinner with a maximum of 100; typed values go to
 * the tab through notifyParents, tab updates come back through adjustColorTo, and focus moves
 * between the saturation and brightness sliders.
 */
package colorChooser.tab.hsb;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

import javax.swing.event.ChangeEvent;

/**
 * Brightness spinner of the class {@link TabHSB}
 */
final class SpinnerBri extends Spinner implements TabHandler {

    private static final long serialVersionUID = -7255524419093056723L;

    /**
     * Constructor
     */
    SpinnerBri() {
        super(100);
    }

    // OVERRIDDEN METHODS //

    @Override
    public final IFocusableComponent tabForward() {
        return getTab(this).briSlider;
    }

    @Override
    public final IFocusableComponent tabPrevious() {
        return getTab(this).satSlider;
    }

    @Override
    public final void adjustColorTo(int hue, int sat, int bri) {
        // All three values are cached because stateChanged replaces only bri and resends the
        // cached hue and sat.
        this.hue = hue;
        this.sat = sat;
        this.bri = bri;
        setValueWithoutListener(bri);
    }

    /**
     * Example: with cached hue 120 and bri 80, typing 40 sends (120, 40, 80) to the tab, which
     * converts it to RGB and updates every adjuster except this one.
     */
    @Override
    public final void stateChanged(ChangeEvent event) {
        bri = getValue().intValue();
        notifyParents();
    }
}
