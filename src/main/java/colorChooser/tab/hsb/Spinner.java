package colorChooser.tab.hsb;

import colorChooser.ColorAdjuster;

import elements.spinner.PositiveIntegerSpinner;

import interfaces.Dimensions;

import javax.swing.event.ChangeListener;

/**
 * Spinner of the class {@link TabHSB}
 */
abstract class Spinner extends PositiveIntegerSpinner implements ChangeListener, ColorAdjuster, ComponentSearch, Dimensions {

    private static final long serialVersionUID = 6245146732890510374L;

    // variables //

    /** hue (0-360) */
    protected int hue;

    /** saturation (0-100) */
    protected int sat;

    /** brightness (0-100) */
    protected int bri;

    // constructors //

    /**
     * Constructor with variable max value
     * 
     * @param max maximum value
     */
    Spinner(int max) {
        // Arguments are minimum 0, maximum max and start value 0, so every subclass starts at zero
        // until the tab pushes a color.
        super(0, max, 0);
        setPreferredSize(D_SPINNER_3_DIGITS);
        // The spinner listens to itself, so a user edit reaches stateChanged; programmatic updates
        // use setValueWithoutListener to avoid feeding back into the tab.
        addChangeListener(this);
    }

    // methods //

    /**
     * Adjusts values to all other tab components
     */
    final void notifyParents() {
        // Passing this as the adjuster makes the tab skip this spinner when it pushes the new
        // values out, and true forwards the color to the other tabs.
        getTab(this).adjustColorTo(hue, sat, bri, this, true);
    }
}
