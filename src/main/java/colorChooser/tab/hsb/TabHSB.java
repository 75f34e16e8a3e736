package colorChooser.tab.hsb;

import colorChooser.ColorAdjuster;
import colorChooser.ColorChooser;
import colorChooser.ColorConstants;
import colorChooser.tab.AbstractTab;

import elements.IFocusableComponent;
import elements.other.MyLabel;

import interfaces.Dimensions;
import interfaces.Spaces;

import java.awt.Color;

import javax.swing.JComponent;

import utility.LayoutUtils;

/**
 * Tab of the {@link ColorChooser} for interaction of colors in the HSB-Space
 */
public final class TabHSB extends AbstractTab implements ColorConstants, ComponentSearch, Dimensions, Spaces {

    private static final long serialVersionUID = 232244059558820552L;

    // variables //

    /** viewer Saturation / Brightness */
    SBViewer sbViewer;

    // Labels //

    /** label hue */
    MyLabel hueLabel;

    /** label saturation */
    MyLabel satLabel;

    /** label brightness */
    MyLabel briLabel;

    // ColorViewer //

    /** color viewer hue */
    ColorViewer hueViewer;

    /** color viewer saturation */
    ColorViewer satViewer;

    /** color viewer brightness */
    ColorViewer briViewer;

    // Spinner //

    /** hue spinner */
    SpinnerHue hueSpinner;

    /** saturation spinner */
    SpinnerSat satSpinner;

    /** brightness spinner */
    SpinnerBri briSpinner;

    // Slider //

    /** hue slider */
    SliderHue hueSlider;

    /** saturation slider */
    SliderSat satSlider;

    /** brightness slider */
    SliderBri briSlider;

    // others //

    /** array for all ColorAdjusters of this tab */
    ColorAdjuster[] adjusters;

    // constructor //

    /**
     * Constructor
     */
    public TabHSB() {
        sbViewer = new SBViewer();
        // Labels
        hueLabel = createLabel("Farbton");
        satLabel = createLabel("Sättigung");
        briLabel = createLabel("Helligkeit");
        // ColorViewer
        hueViewer = new ColorViewer(0);
        satViewer = new ColorViewer(1);
        briViewer = new ColorViewer(2);
        // Spinner
        hueSpinner = new SpinnerHue();
        satSpinner = new SpinnerSat();
        briSpinner = new SpinnerBri();
        // Slider
        hueSlider = new SliderHue();
        satSlider = new SliderSat();
        briSlider = new SliderBri();
        // others
        adjusters = new ColorAdjuster[10];

        // create
        createComponents();
        createGUI();
    }

    /**
     * Initializes the adjusters-array with this tab's {@link ColorAdjuster} elements
     */
    private final void createComponents() {
        // Slot order carries no meaning for adjustColorTo, but every slot must be non-null or the
        // update loop throws.
        adjusters[0] = sbViewer;
        // hue
        adjusters[1] = hueSpinner;
        adjusters[2] = hueViewer;
        adjusters[3] = hueSlider;
        // saturation
        adjusters[4] = satSpinner;
        adjusters[5] = satViewer;
        adjusters[6] = satSlider;
        // brightness
        adjusters[7] = briSpinner;
        adjusters[8] = briViewer;
        adjusters[9] = briSlider;
    }

    /**
     * Initializes a label for this tab
     * 
     * @param text the label's text
     * @return created label
     */
    private final MyLabel createLabel(String text) {
        MyLabel label = new MyLabel(text);
        label.setPreferredSize(D_52_25);
        return label;
    }

    /**
     * Creates the GUI
     */
    private final void createGUI() {
        LayoutUtils l = new LayoutUtils(contentPanel);

        // [ 0] hue
        l.GBHor(hueLabel, 0, 0, 18, 1d, 0d, 2, 1, S_5_5_2_5);
        l.GBNone(hueSpinner, 2, 0, 12, 0d, 0d, 1, 1, S_5_5_2_5);
        l.GBHor(hueViewer, 0, 1, 12, 1d, 0d, 3, 1, S_2_5_2_5);
        l.GBHor(hueSlider, 0, 2, 12, 1d, 0d, 3, 1, S_2_5_4_5);
        // [ 1] saturation / brightness
        l.GBNone(sbViewer, 0, 3, 17, 0d, 0d, 1, 6, S_2_5_0_5);
        // [ 2] saturation
        l.GBHor(satLabel, 1, 3, 18, 1d, 0d, 1, 1, S_2_5_2_5);
        l.GBNone(satSpinner, 2, 3, 12, 0d, 0d, 1, 1, S_2_5_2_5);
        l.GBHor(satViewer, 1, 4, 12, 1d, 0d, 2, 1, S_2_5_2_5);
        l.GBHor(satSlider, 1, 5, 12, 1d, 0d, 2, 1, S_2_5_12_5);
        // [ 3] brightness
        l.GBHor(briLabel, 1, 6, 18, 1d, 0d, 1, 1, S_12_5_2_5);
        l.GBNone(briSpinner, 2, 6, 12, 0d, 0d, 1, 1, S_12_5_2_5);
        l.GBHor(briViewer, 1, 7, 12, 1d, 0d, 2, 1, S_2_5_2_5);
        l.GBHor(briSlider, 1, 8, 12, 1d, 0d, 2, 1, S_2_5_0_5);
    }

    // public methods //

    @Override
    public final void setupMaps() {
        // Key maps are set only on spinners and sliders; viewers and labels take no keyboard
        // input.
        hueSpinner.setupMaps(hueSpinner, input, action);
        satSpinner.setupMaps(satSpinner, input, action);
        briSpinner.setupMaps(briSpinner, input, action);

        hueSlider.setupMaps(hueSlider, input, action);
        satSlider.setupMaps(satSlider, input, action);
        briSlider.setupMaps(briSlider, input, action);
    }

    // OVERRIDDEN METHODS //

    @Override
    public final JComponent getDefaultFocusableComponent() {
        return hueSpinner;
    }

    @Override
    public final IFocusableComponent getFirstFocusableComponent() {
        return hueSpinner;
    }

    @Override
    public final IFocusableComponent getLastFocusableComponent() {
        return briSlider;
    }

    @Override
    public final void adjustColorTo(int val1, int val2, int val3, ColorAdjuster adjuster, boolean setToOtherTabs) {
        // A null adjuster means val1..val3 are RGB from the chooser; otherwise they are hue 0-360
        // and saturation and brightness 0-100 from one of this tab's components.
        int hue, sat, bri;
        int red, green, blue;
        if (adjuster == null) {
            // calculate hsb out of the rgb
            float[] hsb = Color.RGBtoHSB(val1, val2, val3, null);
            // Truncating casts drop fractions, so an RGB to HSB to RGB round trip can shift a
            // channel. For example, a saturation of 0.996 becomes 99, not 100.
            hue = (int) (hsb[0] * 360);
            sat = (int) (hsb[1] * 100);
            bri = (int) (hsb[2] * 100);
            // take values from chooser
            red = val1;
            green = val2;
            blue = val3;
        } else {
            // take values directly
            hue = val1;
            sat = val2;
            bri = val3;
            // calculate rgb out of the hsb
            Color rgb = new Color(Color.HSBtoRGB(val1 / 360f, val2 / 100f, val3 / 100f));
            red = rgb.getRed();
            green = rgb.getGreen();
            blue = rgb.getBlue();
        }
        // adjust all components of this tab to hsb
        for (int i = 0; i < adjusters.length; i++) {
            ColorAdjuster currentAdjuster = adjusters[i];
            // The component that started the change is skipped so it is not reset from its own
            // values in the middle of an edit. With a null adjuster, none are skipped.
            if (!(adjuster == currentAdjuster))
                adjusters[i].adjustColorTo(hue, sat, bri);
        }
        ColorChooser chooser = getChooser(this);
        // take rgb to other tabs
        if (setToOtherTabs)
            chooser.getTab().setColor(new Color(red, green, blue), this);
    }

    @Override
    public final Color getColor() {
        // The color is rebuilt from the three spinners alone, so the spinners must hold the
        // current values.
        return new Color(Color.HSBtoRGB(hueSpinner.getValue() / 360f, satSpinner.getValue() / 100f, briSpinner.getValue() / 100f));
    }
}
