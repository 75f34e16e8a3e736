/*
 * Hue spinner of the HSB tab with a maximum of 360; edits go through notifyParents to the tab, and
 * the tab's adjustColorTo calls refresh it along with all three cached values.
 */
package colorChooser.tab.hsb;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

import javax.swing.event.ChangeEvent;

/**
 * Hue spinner of the class {@link TabHSB}
 */
final class SpinnerHue extends Spinner implements TabHandler {

    private static final long serialVersionUID = 9213277077672290856L;

    /**
     * Constructor
     */
    SpinnerHue() {
        super(360);
    }

    // OVERRIDDEN METHODS //

    @Override
    public final IFocusableComponent tabForward() {
        return getTab(this).hueSlider;
    }

    @Override
    public final IFocusableComponent tabPrevious() {
        // Backward focus leaves this tab's own components for what the chooser's getTab returns,
        // since this spinner is TabHSB's first focusable component.
        return getChooser(this).getTab();
    }

    @Override
    public final void adjustColorTo(int hue, int sat, int bri) {
        this.hue = hue;
        this.sat = sat;
        this.bri = bri;
        setValueWithoutListener(hue);
    }

    @Override
    public final void stateChanged(ChangeEvent event) {
        hue = getValue().intValue();
        notifyParents();
    }
}
