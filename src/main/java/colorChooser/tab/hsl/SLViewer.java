/*
 * Paints a field of saturation across and the third HSL value down for the current hue, with a
 * crosshair at the current values. Pressing or dragging sets sat and bri from the point, the wheel
 * steps hue, and each change repaints and sends all three values to the enclosing TabHSL through
 * getTab. Values from the tab arrive in adjustColorTo, which only stores them and repaints.
 */
package colorChooser.tab.hsl;

import colorChooser.ColorAdjuster;
import colorChooser.ColorConstants;

import interfaces.Borders;
import interfaces.Colors;
import interfaces.Dimensions;

import java.awt.Color;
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
final class SLViewer extends JComponent implements Borders, ColorAdjuster, ColorConstants, Colors, ComponentSearch, DefaultMouseListener, DefaultMouseMotionListener,
        Dimensions, MouseWheelListener {

    private static final long serialVersionUID = 6522540430005872252L;

    /** Hue value [0-360] */
    private int hue;

    /** Saturation value [0-100] */
    private int sat;

    /** Brightness value [0-100] */
    private int bri;

    /**
     * Constructor
     */
    SLViewer() {
        setBorder(B_LINE_BLACK_1);
        setPreferredSize(D_204_182);

        addMouseListener(this);
        addMouseMotionListener(this);
        addMouseWheelListener(this);
    }

    // METHODS //

    // paint & draw //

    @Override
    protected final void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        float hue = (float) this.hue / 360;
        // Ninety-one bands, two pixels high from y 1, each a horizontal gradient from saturation 0
        // at x 1 to saturation 1 at x 202; the third HSL argument falls from 1 in the top band to
        // 0 at i = 90.
        for (float i = 0; i < 91; i++) {
            float brightness = 1f - (i / 90);
            GradientPaint gradient = new GradientPaint(1, i + 1, new Color(ColorUtils.HSLtoRGB(hue, 0, brightness)), 202, i + 1,
                    new Color(ColorUtils.HSLtoRGB(hue, 1, brightness)));
            g2d.setPaint(gradient);
            g2d.fillRect(1, (int) (i * 2 + 1), 202, 2);
        }
        // fixed Color values
        int valHor = (int) ((100 - bri) * 1.8f + 1);
        int valHorTop = valHor - 1;
        int valHorBottom = valHor + 1;
        // Crosshair positions: bri 100 puts the horizontal line at y 1 and bri 0 at y 181; sat 50
        // puts the vertical line at x 101, matching the band geometry.
        int valVer = sat * 2 + 1;
        int valVerLeft = valVer - 1;
        int valVerRight = valVer + 1;
        g.setColor(C_WHITE);
        g.drawLine(1, valHorTop, 202, valHorTop);
        g.drawLine(1, valHorBottom, 202, valHorBottom);
        g.drawLine(valVerLeft, 1, valVerLeft, 180);
        g.drawLine(valVerRight, 1, valVerRight, 180);
        g.setColor(C_BLACK);
        g.drawLine(1, valHor, 202, valHor);
        g.drawLine(valVer, 1, valVer, 180);
    }

    // MouseListener //

    @Override
    public final void mousePressed(MouseEvent event) {
        calculateSatBri(event.getPoint());
        colorAdjusted();
    }

    @Override
    public final void mouseDragged(MouseEvent event) {
        calculateSatBri(event.getPoint());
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
        // The wheel steps hue by one within 0 to 360 and beeps instead of wrapping at either end.
        if (hue < 360) {
            hue++;
            colorAdjusted();
        } else
            Toolkit.getDefaultToolkit().beep();
    }

    /**
     * The mouse wheel rotated down
     */
    private final void mouseWheelDown() {
        if (hue > 0) {
            hue--;
            colorAdjusted();
        } else
            Toolkit.getDefaultToolkit().beep();
    }

    /**
     * Calculates the sat and bri values from the mouse's position
     * 
     * @param p mouse's point
     */
    private final void calculateSatBri(Point p) {
        // Inverse of the marker mapping: point (100, 90) gives sat 100 / 2 = 50 and bri 100 - 90 /
        // 1.8 = 50, so the top edge means bri 100.
        sat = clamp100(p.x / 2);
        bri = 100 - clamp100((int) (p.y / 1.8f));
    }

    /**
     * Adjusts the color of all tab components
     */
    private final void colorAdjusted() {
        // Repaint first so the crosshair and bands follow the new values, then send all three to
        // the tab with setToOtherTabs set to true.
        repaint();
        getTab(this).adjustColorTo(hue, sat, bri, this, true);
    }

    // OVERRIDDEN METHODS //

    @Override
    public final void adjustColorTo(int hue, int sat, int bri) {
        // Incoming values are stored and repainted without calling the tab, so an update from the
        // tab does not loop back into it.
        this.hue = hue;
        this.sat = sat;
        this.bri = bri;
        repaint();
    }
}
