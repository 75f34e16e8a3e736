/*
 * Five rarity levels as ids 0 to 4, rising from common to legendary; RARITY_AMOUNT is the count.
 */
package interfaces;

public interface RarityConstant {
    public static final int RARITY_AMOUNT = 5;
    
    public static final int RARITY_COMMON = 0;
    public static final int RARITY_UNCOMMON = 1;
    public static final int RARITY_RARE = 2;
    public static final int RARITY_EPIC = 3;
    public static final int RARITY_LEGENDARY = 4;
}
