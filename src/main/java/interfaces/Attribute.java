/*
 * Defines integer codes for the sixteen character attributes, a matching array of display names
 * indexed by those codes, and a test for which attributes are shown with decimals. The codes run
 * from ATTRIBUTE_MIN to ATTRIBUTE_MAX, 0 to 15, so each code is a valid index into
 * ATTRIBUTE_NAMES.
 */
package interfaces;

public interface Attribute {
  
  public static final int ATTRIBUTE_AMOUNT = 16;
  public static final int ATTRIBUTE_OPTIMIZE_AMOUNT = 8;
  // Stats:
  public static final int ATTRIBUTE_HP = 0;
  public static final int ATTRIBUTE_ATK = 1;
  public static final int ATTRIBUTE_DEF = 2;
  public static final int ATTRIBUTE_ATK_SPEED = 3;
  public static final int ATTRIBUTE_CRIT_RATE = 4;
  public static final int ATTRIBUTE_CRIT_DMG = 5;
  
  public static final int ATTRIBUTE_HEALING_EFFECT = 6;
  public static final int ATTRIBUTE_RAGE_REGEN = 7;
  public static final int ATTRIBUTE_COST = 8;
  public static final int ATTRIBUTE_BLOCK = 9;
  public static final int ATTRIBUTE_REVIVAL_TIME = 10;
  public static final int ATTRIBUTE_ATK_INTERVAL = 11;
  public static final int ATTRIBUTE_M_RES = 12;
  // Combat:
  public static final int ATTRIBUTE_RAGE_REGEN_AUTO = 13;
  public static final int ATTRIBUTE_RAGE_REGEN_ATTACK = 14;
  public static final int ATTRIBUTE_RAGE_REGEN_HIT = 15;
  
  public static final int ATTRIBUTE_MIN = 0;
  public static final int ATTRIBUTE_MAX = 15;
  
  /**
   * The order must match the codes above: ATTRIBUTE_NAMES[ATTRIBUTE_BLOCK] is entry 9, "Block",
   * and the sixteen entries equal ATTRIBUTE_AMOUNT.
   */
  public static final String[] ATTRIBUTE_NAMES = {
      "HP", 
      "ATK", 
      "DEF", 
      "ATK Speed", 
      "Crit. Rate", 
      "Crit. DMG", 
      "Healing Effect", 
      "Rage Regen.", 
      "Cost", 
      "Block", 
      "Revival Time", 
      "ATK Interval", 
      "M. Res.", 
      "Rage Regen. (auto)", 
      "Rage Regen. (attack)", 
      "Rage Regen. (hit)"};
  
  /**
   * True only for codes 4 to 7, which are crit rate, crit damage, healing effect and rage regen.
   * For example, isDecimal(ATTRIBUTE_ATK) is false, and an out-of-range code also gives false.
   */
  public static boolean isDecimal(int attribute) {
    return (
        attribute == Attribute.ATTRIBUTE_CRIT_RATE || 
        attribute == Attribute.ATTRIBUTE_CRIT_DMG || 
        attribute == Attribute.ATTRIBUTE_HEALING_EFFECT || 
        attribute == Attribute.ATTRIBUTE_RAGE_REGEN);
  }
}
