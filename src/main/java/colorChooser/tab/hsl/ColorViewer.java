package colorChooser.tab.hsl;

import colorChooser.ColorAdjuster;
import colorChooser.ColorConstants;

import interfaces.Borders;
import interfaces.Colors;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JComponent;

import listener.defaults.DefaultMouseListener;
import listener.defaults.DefaultMouseMotionListener;

import utility.ColorUtils;

/**
 * Viewer to interact with the colors Hue, Saturation and Brightness of the {@link TabHSL}
 */
final class ColorViewer extends JComponent
        implements Borders, ColorAdjuster, ColorConstants, Colors, ComponentSearch, DefaultMouseListener, DefaultMouseMotionListener, MouseWheelListener {

    private static final long serialVersionUID = 6764547336977944319L;

    /** constant : component's height */
    private static final int HEIGHT = 20;

    /** type of this viewer, [0]=HUE, [1]=SATURATION, [2]=BRIGHTNESS */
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
     * @param fixedType if 0 this viewer interacts with HUE, if other value with other colors; see {@link #fixedType}
     */
    ColorViewer(int fixedType) {
        this.fixedType = fixedType;
        setBorder(B_LINE_BLACK_1);
        setPreferredSize(new Dimension(258, HEIGHT));

        addMouseListener(this);
        addMouseMotionListener(this);
        addMouseWheelListener(this);
    }

    // METHODS //

    // paint & draw //

    @Override
    protected final void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        // Two pixels are left for the one-pixel border on each side.
        int width = getWidth() - 2;
        switch (fixedType) {
            case 0 -> {
                // HUE
                float max = width - 1;
                int x = 1;
                for (int i = 0; i < width; i++, x++) {
                    // The hue strip uses full saturation and lightness 0.5 so every column shows a
                    // pure hue, no matter what the current values are.
                    g2d.setColor(new Color(ColorUtils.HSLtoRGB(i / max, 1, 0.5f)));
                    g2d.drawLine(x, 1, x, HEIGHT - 2);
                }
            }
            case 1 -> {
                // SATURATION
                Color start = new Color(ColorUtils.HSLtoRGB((float) val1 / 360, 0, val2 / 100f));
                Color end = new Color(ColorUtils.HSLtoRGB((float) val1 / 360, 1, val2 / 100f));
                GradientPaint gp = new GradientPaint(0, 0, start, getWidth() - 2, HEIGHT - 2, end);
                g2d.setPaint(gp);
                g2d.fillRect(1, 1, getWidth() - 2, HEIGHT - 2);
            }
            case 2 -> {
                // BRIGHTNESS
                float hue = (float) val1 / 360;
                float sat = (float) val2 / 100;
                float max = width - 1;
                int x = 1;
                for (int i = 0; i < width; i++, x++) {
                    g2d.setColor(new Color(ColorUtils.HSLtoRGB(hue, sat, i / max)));
                    g2d.drawLine(x, 1, x, HEIGHT - 2);
                }
            }
        }
        // fixedColor
        int ratio = (int) ((float) fixedVal / (fixedType == 0 ? 360 : 100) * width);
        ratio = Math.max(1, Math.min(ratio, width));
        int valVerLeft = ratio - 1;
        int valVer = ratio;
        int valVerRight = ratio + 1;
        g2d.setColor(C_WHITE);
        // The white lines on each side of the black line keep the marker visible on both dark and
        // light gradients.
        g2d.drawLine(valVerLeft, 1, valVerLeft, HEIGHT - 1);
        g2d.drawLine(valVerRight, 1, valVerRight, HEIGHT - 1);
        g2d.setColor(C_BLACK);
        g2d.drawLine(valVer, 1, valVer, HEIGHT - 1);
    }

    // MouseListener //

    @Override
    public final void mousePressed(MouseEvent event) {
        calculateMouseValue(event.getPoint());
    }

    @Override
    public final void mouseDragged(MouseEvent event) {
        calculateMouseValue(event.getPoint());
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
                // Hue allows up to 360 and the other types up to 100. At the limit a beep replaces
                // the step.
                if (fixedVal < 360) {
                    fixedVal++;
                    colorAdjusted();
                } else
                    Toolkit.getDefaultToolkit().beep();
            }
            default -> {
                if (fixedVal < 100) {
                    fixedVal++;
                    colorAdjusted();
                } else
                    Toolkit.getDefaultToolkit().beep();
            }
        }
    }

    /**
     * The mouse wheel rotated down
     */
    private final void mouseWheelDown() {
        if (fixedVal > 0) {
            fixedVal--;
            colorAdjusted();
        } else
            Toolkit.getDefaultToolkit().beep();
    }

    /**
     * Calculates the value for {@link #fixedVal} from the mouse's position
     * 
     * @param p mouse's point
     */
    private final void calculateMouseValue(Point p) {
        if (fixedType == 0)
            fixedVal = clamp360((int) ((float) p.x / getWidth() * 360));
        else
            fixedVal = clamp100((int) ((float) p.x / getWidth() * 100));
        colorAdjusted();
    }

    /**
     * Adjusts the color of all tab components
     */
    private final void colorAdjusted() {
        // Repaint comes first because the tab skips this viewer when it pushes the new values back
        // out.
        repaint();
        switch (fixedType) {
            // Passing this as the adjuster keeps the tab from calling back into this viewer.
            // Argument order rebuilds hue, saturation and brightness from the fixed value and the
            // other two.
            case 0 -> getTab(this).adjustColorTo(fixedVal, val1, val2, this, true);
            case 1 -> getTab(this).adjustColorTo(val1, fixedVal, val2, this, true);
            case 2 -> getTab(this).adjustColorTo(val1, val2, fixedVal, this, true);
        }
    }

    // OVERRIDDEN METHODS //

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
        repaint();
    }
}
