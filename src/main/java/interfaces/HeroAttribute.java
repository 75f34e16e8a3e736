/*
 * Fourteen hero stat ids, 0 to 13, each paired by position with a label in HERO_ATTRIBUTES.
 */
package interfaces;

public interface HeroAttribute {
    /**
     * Count of ids and length of HERO_ATTRIBUTES, so an array of stats sized by this can be
     * indexed by the constants below.
     */
    public static final int HERO_AMOUNT = 14;
    public static final int HERO_HP = 0;
    public static final int HERO_ATK = 1;
    public static final int HERO_DEF = 2;
    public static final int HERO_MRES = 3;
    public static final int HERO_COST = 4;
    public static final int HERO_BLOCK = 5;
    public static final int HERO_REVIVAL_TIME = 6;
    public static final int HERO_ATK_INtERVAL = 7;
    public static final int HERO_ATK_SPEED = 8;
    public static final int HERO_CRIT_RATE = 9;
    public static final int HERO_CRIT_DMG = 10;
    public static final int HERO_HEALING_EFFECT = 11;
    public static final int HERO_RAGE_REGEN = 12;
    public static final int HERO_RAGE_REGEN_AUTO = 13;

    /**
     * Label order must follow the ids: index 7 is "ATK Interval" and index 13 is "Rage Regen
     * (auto)".
     */
    public static final String[] HERO_ATTRIBUTES = {
        "HP", "ATK", "DEF", "M. RES", "Cost",
        "Block", "Revival Time", "ATK Interval", "ATK Speed", "Crit Rate",
        "Crit DMG", "Healing Effect", "Rage Regen", "Rage Regen (auto)"
    };
}
