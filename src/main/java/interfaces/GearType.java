/*
 * Five gear slot ids, 0 to 4, with GEAR_TYPE_NAMES giving each id's label by position.
 */
package interfaces;

public interface GearType {
    /**
     * Same side encoding as GearSet: true means left, false means right.
     */
    public static final boolean GEAR_TYPE_SIDE_LEFT = true;
    public static final boolean GEAR_TYPE_SIDE_RIGHT = false;
    

    public static final int GEAR_TYPE_AMOUNT = 5;
    
    public static final int GEAR_TYPE_WEAPON = 0;
    public static final int GEAR_TYPE_BREAST = 1;
    public static final int GEAR_TYPE_BANGLE = 2;
    public static final int GEAR_TYPE_AMULET = 3;
    public static final int GEAR_TYPE_RING = 4;
    
    public static final String[] GEAR_TYPE_NAMES = {
        "Weapon",
        "Breast",
        "Bangle",
        "Amulet",
        "Ring"
    };
}
