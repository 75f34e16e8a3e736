/*
 * Holds the program's shared color constants, given as RGB or, where a fourth argument appears, as
 * RGBA with alpha from 0 to 255. Borders builds its black and white borders from C_BLACK and
 * C_WHITE.
 */
package interfaces;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;

public interface Colors {
  public static final Color C_BLACK = new Color(0, 0, 0);
  
  public static final Color C_BLUE = new Color(0, 0, 255);
  public static final Color C_GOLD = new Color(255, 215, 0);
  public static final Color C_GRAY_50 = new Color(50, 50, 50);
  /**
   * Gray level 100 with alpha 200, so it is partly see-through.
   */
  public static final Color C_GRAY_100_200 = new Color(100, 100, 100, 200);
  public static final Color C_GRAY_190 = new Color(190, 190, 190);
  public static final Color C_GRAY_198 = new Color(198, 198, 198);
  public static final Color C_GREEN = new Color(0, 255, 0);
  public static final Color C_RED = new Color(255, 0, 0);
  public static final Color C_PURPLE = new Color(60, 32, 240);
  public static final Color C_WHITE = new Color(255, 255, 255);
  
  public static final Color C_DARK_GREEN = new Color(0, 50, 0);
  public static final Color C_DARK_ORANGE = new Color(119, 70, 0);
  public static final Color C_DARK_RED = new Color(80, 0, 0);
  public static final Color C_LIGHT_BLUE_3 = new Color(154, 192, 205);
  public static final Color C_MATCHING_ORANGE = new Color(238, 152, 43);
  public static final Color C_MATCHING_RED = new Color(195, 83, 83);
  public static final Color C_MATCHING_GREEN_BRIGHT = new Color(158, 219, 127);
  public static final Color C_MATCHING_GREEN = new Color(51, 178, 125);
  public static final Color C_MATCHING_GREEN_DARK = new Color(0, 124, 76);
  
  /**
   * Alpha 0 makes this fully invisible; C_WINDOW_DISABLED below is white at alpha 150, so it is
   * translucent.
   */
  public static final Color C_TRANSPARENT = new Color(0, 0, 0, 0);
  public static final Color C_WINDOW_DISABLED = new Color(255, 255, 255, 150);
  
  public static final Color C_LINK = new Color(30, 144, 255);
  public static final Color C_EXPLORER = new Color(205, 133, 0);
  public static final Color C_FILE = new Color(205, 55, 0);
  public static final Color C_MAIL = new Color(34, 139, 34);
  
  /**
   * The values from here on are ColorUIResource instances, which mark them as look-and-feel
   * defaults. Swing look-and-feel code overwrites a component property whose value is null or a
   * UIResource when the UI is installed or updated, but keeps an ordinary Color.
   */
  public static final ColorUIResource C_UI_CLOSE = new ColorUIResource(196, 43, 28);
  public static final ColorUIResource C_UI_ICON = new ColorUIResource(140, 140, 140);
  public static final ColorUIResource C_UI_ICON_HOVER = new ColorUIResource(187, 187, 187);
  public static final ColorUIResource C_UI_PROGRESS_BAR = new ColorUIResource(0, 200, 150);
  
  /**
   * Background and thumb share the same gray value of 100, while the track is near black.
   */
  public static final ColorUIResource C_UI_SCROLL_BAR_TRACK = new ColorUIResource(10, 10, 10);
  public static final ColorUIResource C_UI_SCROLL_BAR_BACKGROUND = new ColorUIResource(100, 100, 100);
  public static final ColorUIResource C_UI_SCROLL_BAR_THUMB = new ColorUIResource(100, 100, 100);
  
  public static final ColorUIResource C_UI_BACKGROUND_DARKER = new ColorUIResource(42, 44, 45);
  public static final ColorUIResource C_UI_BACKGROUND_BRIGHTER = new ColorUIResource(85, 90, 92);
}
