/*
 * Shared font constants named by family, style and point size: SS is the logical SANS_SERIF
 * family, P is plain and B is bold, so SS_B_14 is bold sans-serif at 14 points.
 */
package interfaces;

import java.awt.Font;

public interface Fonts {
  /**
   * Size 0 as given; the other constants use sizes 10 to 18.
   */
  public static final Font SS_P_0 = new Font(Font.SANS_SERIF, Font.PLAIN, 0);
  public static final Font SS_P_10 = new Font(Font.SANS_SERIF, Font.PLAIN, 10);
  public static final Font SS_P_11 = new Font(Font.SANS_SERIF, Font.PLAIN, 11);
  public static final Font SS_P_12 = new Font(Font.SANS_SERIF, Font.PLAIN, 12);
  public static final Font SS_P_13 = new Font(Font.SANS_SERIF, Font.PLAIN, 13);
  public static final Font SS_P_14 = new Font(Font.SANS_SERIF, Font.PLAIN, 14);
  public static final Font SS_P_16 = new Font(Font.SANS_SERIF, Font.PLAIN, 16);
  public static final Font SS_P_18 = new Font(Font.SANS_SERIF, Font.PLAIN, 18);
  
  public static final Font SS_B_10 = new Font(Font.SANS_SERIF, Font.BOLD, 10);
  public static final Font SS_B_11 = new Font(Font.SANS_SERIF, Font.BOLD, 11);
  public static final Font SS_B_12 = new Font(Font.SANS_SERIF, Font.BOLD, 12);
  public static final Font SS_B_13 = new Font(Font.SANS_SERIF, Font.BOLD, 13);
  public static final Font SS_B_14 = new Font(Font.SANS_SERIF, Font.BOLD, 14);
  public static final Font SS_B_16 = new Font(Font.SANS_SERIF, Font.BOLD, 16);
  public static final Font SS_B_18 = new Font(Font.SANS_SERIF, Font.BOLD, 18);
  
  /**
   * Verdana is requested by physical name; if it is not installed, the Font falls back to the
   * JVM's default Dialog family.
   */
  public static final Font V_P_11 = new Font("Verdana", Font.PLAIN, 11);
}
