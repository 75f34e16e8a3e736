/*
 * Draws a 256 by 256 RGB plane in which one channel is held at fixedVal while the other two vary
 * along the axes, and lets the user pick a colour from it. A mouse press or drag sets val1 from
 * the y position and val2 from the x position, the wheel steps the fixed channel, and each change
 * goes to the owning tab through colorAdjusted. The tab pushes colours set elsewhere back in
 * through adjustColorTo. fixedType says which channel is fixed (0 red, 1 green, 2 blue), and
 * fixType switches it while keeping the same colour.
 */
package colorChooser.tab.rgb;

import colorChooser.ColorAdjuster;
import colorChooser.ColorConstants;

import exceptions.UncheckedException;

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

final class RGBViewer extends JComponent implements Borders, ColorAdjuster, ColorConstants, Colors, ComponentSearch, DefaultMouseListener, DefaultMouseMotionListener, Dimensions, MouseWheelListener {
  private static final long serialVersionUID=7634234411158495182L;
  /**
   * Decides what fixedVal, val1 and val2 stand for: with 0 they are red, green, blue; with 1
   * green, red, blue; with 2 blue, red, green.
   */
  private int fixedType=0;
  private int fixedVal;
  /**
   * val1 is the channel on the vertical (y) axis of the plane and val2 the one on the horizontal
   * (x) axis.
   */
  private int val1;
  private int val2;

  RGBViewer() {
    // The plane is painted from 1 to 256 on each axis, inside this one-pixel line border.
    setBorder(B_LINE_BLACK_1);
    setPreferredSize(D_258_258);
    addMouseListener(this);
    addMouseMotionListener(this);
    addMouseWheelListener(this);
  }

  /**
   * Re-maps fixedVal, val1 and val2 so the same colour stays selected when the fixed channel
   * changes; passing the current type leaves the values unchanged.
   */
  final void fixType(int type) {
    int oldType=fixedType;
    // The early return is needed because the swaps below assume the old and new types differ;
    // running them with equal types would scramble the three values.
    if (type==oldType) return;
    fixedType=type;
    // Example: red 10, green 20, blue 30 with red fixed is fixedVal 10, val1 20, val2 30;
    // fixType(2) takes fixedVal=val2=30, val2=val1=20, val1=10, the blue-fixed layout of the same
    // colour. A type outside 0 to 2 is stored without remapping, and paintComponent then throws.
    switch (type) {
      case 0:
        if (oldType==1) {
          int oldFix=fixedVal;
          fixedVal=val1;
          val1=oldFix;
        }
        else {
          int oldFix=fixedVal;
          fixedVal=val1;
          val1=val2;
          val2=oldFix;
        }
        break;
      case 1:
        if (oldType==0) {
          int oldFix=fixedVal;
          fixedVal=val1;
          val1=oldFix;
        }
        else {
          int oldFix=fixedVal;
          fixedVal=val2;
          val2=oldFix;
        }
        break;
      case 2:
        if (oldType==0) {
          int oldFix=fixedVal;
          fixedVal=val2;
          val2=val1;
          val1=oldFix;
        }
        else {
          int oldFix=fixedVal;
          fixedVal=val2;
          val2=oldFix;
        }
        break;
    }
    repaint();
  }

  @Override
  protected final void paintComponent(Graphics g) {
    Graphics2D g2d=(Graphics2D)g;
    // Each of the 256 one-pixel columns gets a vertical gradient: column i+1 holds the x-axis
    // channel at i, while the y-axis channel runs from 0 at row 1 to 255 at row 256, so pixel
    // (i+1, v+1) shows roughly x value i and y value v.
    switch (fixedType) {
      case 0:
        for (int i=0; i<256; i++) {
          GradientPaint gradient=new GradientPaint(i+1, 1, new Color(fixedVal, 0, i), i+1, 256, new Color(fixedVal, 255, i));
          g2d.setPaint(gradient);
          g2d.fillRect(i+1, 1, 1, 256);
        }
        break;
      case 1:
        for (int i=0; i<256; i++) {
          GradientPaint gradient=new GradientPaint(i+1, 1, new Color(0, fixedVal, i), i+1, 256, new Color(255, fixedVal, i));
          g2d.setPaint(gradient);
          g2d.fillRect(i+1, 1, 1, 256);
        }
        break;
      case 2:
        for (int i=0; i<256; i++) {
          GradientPaint gradient=new GradientPaint(i+1, 1, new Color(0, i, fixedVal), i+1, 256, new Color(255, i, fixedVal));
          g2d.setPaint(gradient);
          g2d.fillRect(i+1, 1, 1, 256);
        }
        break;
      default:
        throw new UncheckedException();
    }
    // The crosshair is three lines each way: black at val+1, the row or column that shows the
    // value, flanked by white at val and val+2 so it stays visible on both dark and light areas.
    int valHorBlack=val1+1;
    int valHorBottom=val1+2;
    int valVerBlack=val2+1;
    int valVerRight=val2+2;
    g.setColor(C_WHITE);
    g.drawLine(1, val1, 256, val1);
    g.drawLine(1, valHorBottom, 256, valHorBottom);
    g.drawLine(val2, 1, val2, 256);
    g.drawLine(valVerRight, 1, valVerRight, 256);
    g.setColor(C_BLACK);
    g.drawLine(1, valHorBlack, 256, valHorBlack);
    g.drawLine(valVerBlack, 1, valVerBlack, 256);
  }

  @Override
  public final void mousePressed(MouseEvent event) {
    // Press and drag both recompute val1 and val2 and report at once, so the colour follows the
    // pointer.
    calculateMouseValues(event.getPoint());
    this.colorAdjusted();
  }

  @Override
  public final void mouseDragged(MouseEvent event) {
    calculateMouseValues(event.getPoint());
    this.colorAdjusted();
  }

  @Override
  public final void mouseWheelMoved(MouseWheelEvent event) {
    // A zero rotation changes nothing; a negative one (wheel turned away from the user) raises the
    // fixed channel, a positive one lowers it.
    if (event.getWheelRotation()==0) return;
    if (event.getWheelRotation()<0) {
      mouseWheelUp();
    }
    else {
      mouseWheelDown();
    }
  }

  private final void mouseWheelUp() {
    // The fixed channel is kept within 0 to 255; at either end a further turn only beeps.
    if (fixedVal<255) {
      fixedVal++;
      colorAdjusted();
    }
    else {
      Toolkit.getDefaultToolkit().beep();
    }
  }

  private final void mouseWheelDown() {
    if (fixedVal>0) {
      fixedVal--;
      colorAdjusted();
    }
    else {
      Toolkit.getDefaultToolkit().beep();
    }
  }

  private final void calculateMouseValues(Point p) {
    // In every case y becomes val1 and x becomes val2, matching the axes drawn in paintComponent;
    // a fixedType outside 0 to 2 leaves both unchanged.
    switch (fixedType) {
      case 0:
        val1=clamp255(p.y);
        val2=clamp255(p.x);
        break;
      case 1:
        val1=clamp255(p.y);
        val2=clamp255(p.x);
        break;
      case 2:
        val1=clamp255(p.y);
        val2=clamp255(p.x);
        break;
    }
  }

  /**
   * Repaints itself first, because the tab skips the sender when it passes the colour on. The
   * arguments are reordered from the fixed layout back into red, green, blue order.
   */
  private final void colorAdjusted() {
    repaint();
    switch (fixedType) {
      case 0:
        getTab(this).adjustColorTo(fixedVal, val1, val2, this, true);
        break;
      case 1:
        getTab(this).adjustColorTo(val1, fixedVal, val2, this, true);
        break;
      case 2:
        getTab(this).adjustColorTo(val1, val2, fixedVal, this, true);
        break;
      default:
        break;
    }
  }

  @Override
  public final void adjustColorTo(int red, int green, int blue) {
    // Splits the incoming colour into the layout of the current fixedType; for example, with green
    // fixed (1), colour 10, 20, 30 gives fixedVal 20, val1 10, val2 30.
    switch (fixedType) {
      case 0:
        fixedVal=red;
        val1=green;
        val2=blue;
        break;
      case 1:
        fixedVal=green;
        val1=red;
        val2=blue;
        break;
      case 2:
        fixedVal=blue;
        val1=red;
        val2=green;
        break;
    }
    repaint();
  }
}
