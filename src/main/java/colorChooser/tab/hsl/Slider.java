package colorChooser.tab.hsl;

import colorChooser.ColorAdjuster;
import colorChooser.ColorConstants;

import elements.other.MySlider;

import interfaces.Dimensions;

import java.awt.Toolkit;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Slider of the {@link TabHSL}
 */
abstract class Slider extends MySlider implements ChangeListener, ColorAdjuster, ColorConstants, ComponentSearch, Dimensions, MouseWheelListener {

    private static final long serialVersionUID = -240146938913977683L;

    /** type of this slider, [0]=HUE, [1]=SATURATION, [2]=BRIGHTNESS */
    private final int fixedType;

    /** currently fixed value of the fixedType */
    private int fixedVal;

    /** val1 is the value of the color which is not fixed, - h - hue / s - saturation / b - brightness */
    private int val1;

    /** val2 is the value of the color which is not fixed, - h - hue / s - saturation / b - brightness */
    private int val2;

    /**
     * Constructor
     * 
     * @param fixedType if 0 this slider interacts with HUE, if other value with other colors; see {@link #fixedType}
     * @param max maximum value of this slider
     */
    Slider(int fixedType, int max) {
        // The MySlider argument order is not shown; the value passed as max is the upper bound of
        // the wheel logic below only for the hue type.
        super(max, 0);
        this.fixedType = fixedType;
        setPreferredSize(D_258_25);
        addChangeListener(this);
        addMouseWheelListener(this);
    }

    // OVERRIDDEN METHODS //

    @Override
    public final void stateChanged(ChangeEvent event) {
        // A user move takes only the fixed component. The other two stay at the values last pushed
        // by the tab.
        fixedVal = getValue();
        colorAdjusted();
    }

    @Override
    public final void mouseWheelMoved(MouseWheelEvent event) {
        if (event.getWheelRotation() == 0) return;
        if (event.getWheelRotation() < 0)
            mouseWheelUp();
        else
            mouseWheelDown();
    }

    /**
     * The mouse wheel rotated up
     */
    private final void mouseWheelUp() {
        switch (fixedType) {
            case 0 -> {
                if (fixedVal < 360)
                    setValue(fixedVal + 1);
                else
                    Toolkit.getDefaultToolkit().beep();
            }
            default -> {
                if (fixedVal < 100)
                    setValue(fixedVal + 1);
                else
                    Toolkit.getDefaultToolkit().beep();
            }
        }
    }

    /**
     * The mouse wheel rotated down
     */
    private final void mouseWheelDown() {
        if (fixedVal > 0)
            setValue(fixedVal - 1);
        else
            Toolkit.getDefaultToolkit().beep();
    }

    @Override
    public final void adjustColorTo(int hue, int sat, int bri) {
        switch (fixedType) {
            case 0 -> {
                fixedVal = hue;
                val1 = sat;
                val2 = bri;
            }
            case 1 -> {
                fixedVal = sat;
                val1 = hue;
                val2 = bri;
            }
            case 2 -> {
                fixedVal = bri;
                val1 = hue;
                val2 = sat;
            }
        }
        // Updating without the listener stops stateChanged from sending the pushed value straight
        // back to the tab.
        setValueWithoutListener(fixedVal);
    }

    /**
     * Adjusts the color of all tab components
     */
    private final void colorAdjusted() {
        switch (fixedType) {
            // Passing this as the adjuster keeps the tab from calling back into this slider.
            // Argument order rebuilds the triple from the fixed value and the other two.
            case 0 -> getTab(this).adjustColorTo(fixedVal, val1, val2, this, true);
            case 1 -> getTab(this).adjustColorTo(val1, fixedVal, val2, this, true);
            case 2 -> getTab(this).adjustColorTo(val1, val2, fixedVal, this, true);
        }
    }
}
