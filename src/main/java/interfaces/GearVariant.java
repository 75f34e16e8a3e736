/*
 * Variant ids 0 to 8, with labels in VARIANT_NAMES at matching positions.
 */
package interfaces;

public interface GearVariant {
    public static final int VARIANT_AMOUNT = 9;
    
    /**
     * Marks gear without a variant. -1 lies outside VARIANT_NAMES, so test for it before indexing,
     * and VARIANT_AMOUNT (9) does not count it.
     */
    public static final int VARIANT_NONE = -1;
    public static final int VARIANT_BENEDICTION = 0;
    public static final int VARIANT_BULWARK = 1;
    public static final int VARIANT_LANGUID_CURSE = 2;
    public static final int VARIANT_FORTITUDE = 3;
    public static final int VARIANT_BLOODTHIRST = 4;
    public static final int VARIANT_RAPIDITY = 5;
    public static final int VARIANT_MERCILESS = 6;
    public static final int VARIANT_AGGRESSION = 7;
    public static final int VARIANT_UNRIVALED_POWER = 8;
    
    public static final String[] VARIANT_NAMES = {
        "Benediciton",
        "Bulwark",
        "Languid Curse",
        "Fortitude",
        "Bloodthirst",
        "Rapidity",
        "Merciless",
        "Aggression",
        "Unrivaled Power"
    };
}
