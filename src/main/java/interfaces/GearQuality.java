/*
 * Four gear qualities, codes 0 to 3, each indexing its name in GEAR_QUALITY_NAMES.
 */
package interfaces;

public interface GearQuality {
  public static final int GEAR_QUALITY_RARE = 0, GEAR_QUALITY_EPIC = 1,
      GEAR_QUALITY_LEGENDARY = 2, GEAR_QUALITY_MYTHIC = 3;
  public static final String[] GEAR_QUALITY_NAMES = {
      "Rare",
      "Epic",
      "Legendary",
      "Mythic"
  };
}
