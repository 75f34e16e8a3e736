/*
 * Supplies shared Swing borders as constants, plus two static helpers that paint gradient-faded
 * edges with Java2D. The layout borders take the look and feel's "Component.borderColor" or
 * "Component.focusColor" when that key yields a color, and fall back to black otherwise. Because
 * they are static final fields, that choice is made once, when the interface is first initialized,
 * so a look and feel installed later does not change them. The two nested FlatBorder subclasses
 * pin FlatLaf's focus state, and both drawing helpers use one sides layout: index 0 top, 1 left, 2
 * bottom, 3 right.
 */
package interfaces;

import com.formdev.flatlaf.ui.FlatBorder;
import com.formdev.flatlaf.ui.FlatDropShadowBorder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.RadialGradientPaint;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.Border;

public interface Borders {

  public static final Border B_LINE_BLACK_1 = BorderFactory.createLineBorder(Colors.C_BLACK, 1);
  /**
   * Each UIManager lookup here runs twice, once in the null test and once for the value. Both read
   * the same key, so the border gets that color or black.
   */
  public static final Border B_LINE_LAYOUT_1 = UIManager.getColor("Component.borderColor") != null
      ? BorderFactory.createLineBorder(UIManager.getColor("Component.borderColor"), 1)
      : BorderFactory.createLineBorder(Colors.C_BLACK, 1);
  public static final Border B_LINE_FOCUS_BLUE_2 = UIManager.getColor("Component.focusColor") != null
      ? BorderFactory.createLineBorder(UIManager.getColor("Component.focusColor"), 2)
      : BorderFactory.createLineBorder(Colors.C_BLACK, 2);

  /**
   * Matte borders take top, left, bottom and right widths in that order, so (1, 0, 0, 0) draws
   * only a one-pixel top line.
   */
  public static final Border B_TOP_LAYOUT_1 = BorderFactory.createMatteBorder(1, 0, 0, 0, UIManager.getColor("Component.borderColor") != null
      ? UIManager.getColor("Component.borderColor")
      : Colors.C_BLACK);

  public static final Border B_LEFT_LAYOUT_1 = BorderFactory.createMatteBorder(0, 1, 0, 0, UIManager.getColor("Component.borderColor") != null
      ? UIManager.getColor("Component.borderColor")
      : Colors.C_BLACK);

  public static final Border B_BOTTOM_WHITE_1 = BorderFactory.createMatteBorder(0, 0, 1, 0, Colors.C_WHITE);
  public static final Border B_BOTTOM_LAYOUT_1 = BorderFactory.createMatteBorder(0, 0, 1, 0, UIManager.getColor("Component.borderColor") != null
      ? UIManager.getColor("Component.borderColor")
      : Colors.C_BLACK);

  public static final Border B_RIGHT_LAYOUT_1 = BorderFactory.createMatteBorder(0, 0, 0, 1, UIManager.getColor("Component.borderColor") != null
      ? UIManager.getColor("Component.borderColor")
      : Colors.C_BLACK);

  public static final Border B_TOP_BOTTOM_BLACK_1 = BorderFactory
      .createMatteBorder(1, 0, 1, 0, Colors.C_BLACK);

  public static final Border B_TOP_LEFT_BOTTOM_LAYOUT_1 = BorderFactory.createMatteBorder(1, 1, 1, 0, UIManager
      .getColor("Component.borderColor") != null
          ? UIManager.getColor("Component.borderColor")
          : Colors.C_BLACK);
  public static final Border B_TOP_BOTTOM_LAYOUT_1 = BorderFactory.createMatteBorder(1, 0, 1, 0, UIManager
      .getColor("Component.borderColor") != null
          ? UIManager.getColor("Component.borderColor")
          : Colors.C_BLACK);

  public static final Border B_TOP_RIGHT_BOTTOM_LAYOUT_1 = BorderFactory.createMatteBorder(1, 0, 1, 1, UIManager
      .getColor("Component.borderColor") != null
          ? UIManager.getColor("Component.borderColor")
          : Colors.C_BLACK);

  public static final Border B_BOTTOM_RIGHT_LAYOUT_1 = BorderFactory.createMatteBorder(0, 0, 1, 1, UIManager
      .getColor("Component.borderColor") != null
          ? UIManager.getColor("Component.borderColor")
          : Colors.C_BLACK);

  public static final Border B_LEFT_RIGHT_LAYOUT_1 = BorderFactory.createMatteBorder(0, 1, 0, 1, UIManager
      .getColor("Component.borderColor") != null
          ? UIManager.getColor("Component.borderColor")
          : Colors.C_BLACK);

  public static final Border B_LEFT_BOTTOM_RIGHT_LAYOUT_1 = BorderFactory.createMatteBorder(0, 1, 1, 1, UIManager
      .getColor("Component.borderColor") != null
          ? UIManager.getColor("Component.borderColor")
          : Colors.C_BLACK);

  public static final Border B_LEFT_BOTTOM_LAYOUT_1 = BorderFactory.createMatteBorder(0, 1, 1, 0, UIManager
      .getColor("Component.borderColor") != null
          ? UIManager.getColor("Component.borderColor")
          : Colors.C_BLACK);

  public static final Border B_TOP_BLACK_2 = BorderFactory.createMatteBorder(2, 0, 0, 0, Colors.C_BLACK);
  public static final Border B_TOP_BLACK_1 = BorderFactory.createMatteBorder(1, 0, 0, 0, Colors.C_BLACK);
  public static final Border B_LEFT_BLACK_1 = BorderFactory.createMatteBorder(0, 1, 0, 0, Colors.C_BLACK);
  public static final Border B_LEFT_RIGHT_BLACK_1 = BorderFactory.createMatteBorder(0, 1, 0, 1, Colors.C_BLACK);
  public static final Border B_LEFT_BOTTOM_RIGHT_BLACK_1 = BorderFactory.createMatteBorder(0, 1, 1, 1, Colors.C_BLACK);
  public static final Border B_BOTTOM_BLACK_1 = BorderFactory.createMatteBorder(0, 0, 1, 0, Colors.C_BLACK);

  /**
   * Zero insets on every side, unlike the padding borders below, whose numbers give pixel insets;
   * for example, B_EMPTY_LEFT_RIGHT_5 adds 5 pixels on the left and right only.
   */
  public static final Border B_EMPTY = BorderFactory.createEmptyBorder();

  public static final Border B_EMPTY_5 = BorderFactory.createEmptyBorder(5, 5, 5, 5);
  public static final Border B_EMPTY_10 = BorderFactory.createEmptyBorder(10, 10, 10, 10);
  public static final Border B_EMPTY_LEFT_RIGHT_2 = BorderFactory.createEmptyBorder(0, 2, 0, 2);
  public static final Border B_EMPTY_LEFT_RIGHT_5 = BorderFactory.createEmptyBorder(0, 5, 0, 5);
  public static final Border B_EMPTY_LEFT_RIGHT_6 = BorderFactory.createEmptyBorder(0, 6, 0, 6);

  public static final Border B_EMPTY_LEFT_8 = BorderFactory.createEmptyBorder(0, 8, 0, 0);
  public static final Border B_EMPTY_LEFT_5 = BorderFactory.createEmptyBorder(0, 5, 0, 0);
  public static final Border B_EMPTY_RIGHT_2 = BorderFactory.createEmptyBorder(0, 0, 0, 2);

  /**
   * Black drop shadows, with their shadow insets taken from Spaces and an opacity argument of 100.
   */
  public static final FlatDropShadowBorder B_SHADOW_5 = new FlatDropShadowBorder(Colors.C_BLACK, Spaces.S_5_5_5_5, 100);
  public static final FlatDropShadowBorder B_SHADOW_10 = new FlatDropShadowBorder(Colors.C_BLACK, Spaces.S_10_10_10_10, 100);

  /**
   * One shared instance each; overriding isFocused fixes the focus state FlatBorder sees, whatever
   * the painted component's real focus is.
   */
  public static final FlatBorder B_LAYOUT_FOCUSED = new FocusedBorder();
  public static final FlatBorder B_LAYOUT_UNFOCUSED = new UnfocusedBorder();

  final class FocusedBorder extends FlatBorder {

    private static final long serialVersionUID = -858851234716480628L;

    @Override
    protected final boolean isFocused(final Component c) {
      return true;
    }
  }

  final class UnfocusedBorder extends FlatBorder {

    private static final long serialVersionUID = 2791523616810422751L;

    @Override
    protected final boolean isFocused(final Component c) {
      return false;
    }
  }

  // sides is indexed as: 0 = top, 1 = left, 2 = bottom, 3 = right
  public static void drawFadingBorderInside(
      final Graphics2D g2d,
      final int x,
      final int y,
      final int width,
      final int height,
      final int borderSize,
      final Color[] colors,
      final float[] fractions,
      final boolean[] sides) {
    // Paints each enabled side as a strip borderSize thick along the inside of the rectangle, with
    // the gradient's first color at the outer edge fading inward toward the last. Left and right
    // are drawn first and the full-width top and bottom strips after, so in each corner the top or
    // bottom strip covers the side strip. Example: x=10, y=20, width=100, height=50, borderSize=4
    // fills the left strip at (10,20,4,50) and the right strip at (106,20,4,50), whose gradient
    // runs from x=110 back to 106.
    if (sides[1]) {
      // LinearGradientPaint throws IllegalArgumentException for equal start and end points, for
      // fewer than two colors, or for fractions that are not increasing within 0 to 1 or that
      // differ in count from colors. So borderSize must be nonzero, and fractions must pair one to
      // one with colors.
      g2d.setPaint(new LinearGradientPaint(x, y, x + borderSize, y, fractions, colors));
      g2d.fillRect(x, y, borderSize, height);
    }
    if (sides[3]) {
      g2d.setPaint(new LinearGradientPaint(x + width, y, x + width - borderSize, y, fractions, colors));
      g2d.fillRect(x + width - borderSize, y, borderSize, height);
    }
    if (sides[0]) {
      // The top gradient runs from y to y + borderSize, so it lines up with the fill.
      g2d.setPaint(new LinearGradientPaint(0, y, 0, y + borderSize, fractions, colors));
      g2d.fillRect(x, y, width, borderSize);
    }
    if (sides[2]) {
      // The bottom gradient starts at the bottom edge, y + height, and runs upward, mirroring the
      // top one.
      g2d.setPaint(new LinearGradientPaint(x, y + height, x, y + height - borderSize, fractions, colors));
      g2d.fillRect(x, y + height - borderSize, width, borderSize);
    }
  }

  // sides is indexed as: 0 = top, 1 = left, 2 = bottom, 3 = right
  public static void drawFadingBorderOutside(
      final Graphics2D g2d,
      final int x,
      final int y,
      final int width,
      final int height,
      final int borderWidth,
      final Color[] colors,
      final float[] fractions,
      final boolean[] sides) {
    // In this outside variant the strips lie beyond the rectangle, each gradient starting at the
    // edge and fading outward, so the rectangle itself is left unpainted.
    if (sides[0]) {
      g2d.setPaint(new LinearGradientPaint(x, y, x, y - borderWidth, fractions, colors));
      g2d.fillRect(x, y - borderWidth, width, borderWidth);
    }
    if (sides[2]) {
      g2d.setPaint(new LinearGradientPaint(x, y + height, x, y + height + borderWidth, fractions, colors));
      g2d.fillRect(x, y + height, width, borderWidth);
    }
    if (sides[1]) {
      g2d.setPaint(new LinearGradientPaint(x, y, x - borderWidth, y, fractions, colors));
      g2d.fillRect(x - borderWidth, y, borderWidth, height);
    }
    if (sides[3]) {
      g2d.setPaint(new LinearGradientPaint(x + width, y, x + width + borderWidth, y, fractions, colors));
      g2d.fillRect(x + width, y, borderWidth, height);
    }

    // The corner fills below replace the clip with setClip, which discards the caller's clip
    // rather than narrowing it, so the clip is saved here and restored at the end. The paint set
    // in this method is left in place.
    Shape clip = g2d.getClip();
    // Where two adjacent sides are both on, the square between their strips gets a radial gradient
    // centered on the rectangle's corner with radius borderWidth. The full circle is filled and
    // the clip keeps only its outer quarter. Example: x=10, y=10, borderWidth=5 clips to (5,5,5,5)
    // and fills the oval (5,5,10,10) centered on (10,10). A borderWidth of zero or less makes
    // RadialGradientPaint throw.
    if (sides[1] && sides[0]) {
      g2d.setPaint(new RadialGradientPaint(x, y, borderWidth, fractions, colors));
      g2d.setClip(new Rectangle(x - borderWidth, y - borderWidth, borderWidth, borderWidth));
      g2d.fillOval(x - borderWidth, y - borderWidth, borderWidth * 2, borderWidth * 2);
    }

    if (sides[3] && sides[0]) {
      g2d.setPaint(new RadialGradientPaint(x + width, y, borderWidth, fractions, colors));
      g2d.setClip(new Rectangle(x + width, y - borderWidth, borderWidth, borderWidth));
      g2d.fillOval(x + width - borderWidth, y - borderWidth, borderWidth * 2, borderWidth * 2);
    }

    if (sides[1] && sides[2]) {
      g2d.setPaint(new RadialGradientPaint(x, y + height, borderWidth, fractions, colors));
      g2d.setClip(new Rectangle(x - borderWidth, y + height, borderWidth, borderWidth));
      g2d.fillOval(x - borderWidth, y + height - borderWidth, borderWidth * 2, borderWidth * 2);
    }

    // Bottom-right corner, clipped to the square just past both the right and bottom edges.
    if (sides[3] && sides[2]) {
      g2d.setPaint(new RadialGradientPaint(x + width, y + height, borderWidth, fractions, colors));
      g2d.setClip(new Rectangle(x + width, y + height, borderWidth, borderWidth));
      g2d.fillOval(x + width - borderWidth, y + height - borderWidth, borderWidth * 2, borderWidth * 2);
    }
    g2d.setClip(clip);
  }
}
