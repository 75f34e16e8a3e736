/*
 * Defines integer ids for gear sets in two separate index spaces: left (17 sets, ids 0 to 16) and
 * right (27 sets, ids 0 to 26). Each side has a name array indexed by the same ids. An id alone is
 * ambiguous: 0 is Juggernaut on the left and The Tempest on the right. Callers therefore pair an
 * id with one of the side flags declared here. The START and END constants mark inclusive id
 * ranges per tier and per side, and implementing classes can use all of these constants without
 * qualification.
 */
package interfaces;

public interface GearSet {
    /**
     * Side selector: true picks the left id space and GEAR_SET_LEFT_NAMES, false picks the right.
     * The values match GEAR_TYPE_SIDE_LEFT and GEAR_TYPE_SIDE_RIGHT.
     */
    public static final boolean GEAR_SET_SIDE_LEFT = true;
    public static final boolean GEAR_SET_SIDE_RIGHT = false;

    
    /**
     * Equals GEAR_SET_LEFT_NAMES.length and GEAR_SET_LEFT_END + 1 (16 + 1), so adding a left set
     * means changing all three together.
     */
    public static final int GEAR_SET_LEFT_AMOUNT = 17;
    
    public static final int GEAR_SET_JUGGERNAUT = 0;
    public static final int GEAR_SET_VITALITY = 1;
    public static final int GEAR_SET_DEADLY_AIM = 2;
    public static final int GEAR_SET_SAVAGE_STRIKE = 3;
    public static final int GEAR_SET_WRATHFUL_ONSLAUGHT = 4;
    public static final int GEAR_SET_IRON_FORTRESS = 5;
    public static final int GEAR_SET_LIFEGIVER = 6;
    
    /**
     * Inclusive bounds, ids 0 through 6, which is seven sets, so a loop over this tier needs <=
     * END rather than < END.
     */
    public static final int GEAR_SET_LEFT_T0_START = GEAR_SET_JUGGERNAUT;
    public static final int GEAR_SET_LEFT_T0_END = GEAR_SET_LIFEGIVER;

    public static final int GEAR_SET_ANNIHILATING_MIGHT = 7;
    public static final int GEAR_SET_WHIRLWIND = 8;
    public static final int GEAR_SET_CALAMITY = 9;
    public static final int GEAR_SET_LIFE_FORCE = 10;
    public static final int GEAR_SET_SALVATION = 11;
    
    /**
     * Literal 12, the same value as GEAR_SET_WARLORD below.
     */
    public static final int GEAR_SET_LEFT_T2_START = 12; 

    public static final int GEAR_SET_WARLORD = 12;
    public static final int GEAR_SET_IMMORTAL_WARRIOR = 13;
    public static final int GEAR_SET_WICKED_VENGEANCE = 14;
    public static final int GEAR_SET_LIGHTS_GRACE = 15;
    public static final int GEAR_SET_ASTRAL_GUARDIAN = 16;
    
    public static final int GEAR_SET_LEFT_T3_START = GEAR_SET_WICKED_VENGEANCE;
    public static final int GEAR_SET_LEFT_T3_END = GEAR_SET_ASTRAL_GUARDIAN;
    
    /**
     * Full inclusive left range, 0 to 16; END is the last valid index, not the count.
     */
    public static final int GEAR_SET_LEFT_START = 0;
    public static final int GEAR_SET_LEFT_END = GEAR_SET_LEFT_T3_END;
    
    /**
     * Position i holds the display name for left id i, so this order must follow the numeric
     * constants above.
     */
    public static final String[] GEAR_SET_LEFT_NAMES = {
        "Juggernaut",
        "Vitality",
        "Deadly Aim",
        "Savage Strike",
        "Wrathful Onslaught",
        "Iron Fortress",
        "Lifegiver",
        "Annihilating Might",
        "Whirlwind",
        "Calamity",
        "Life Force",
        "Salvation",
        "Warlord",
        "Immortal Warrior",
        "Wicked Vengeance",
        "Light's Grace",
        "Astral Guardian"
    };

    /**
     * Right-side count; equals GEAR_SET_RIGHT_NAMES.length and GEAR_SET_RIGHT_END + 1 (26 + 1).
     */
    public static final int GEAR_SET_RIGHT_AMOUNT = 27;
    
    public static final int GEAR_SET_THE_TEMPEST = 0;
    public static final int GEAR_SET_RAPIDITY = 1;
    public static final int GEAR_SET_TWISTED_BLADE = 2;
    public static final int GEAR_SET_OCCULT_SHIELD = 3;
    
    public static final int GEAR_SET_RIGHT_T0_START = GEAR_SET_THE_TEMPEST;
    public static final int GEAR_SET_RIGHT_T0_END = GEAR_SET_OCCULT_SHIELD;
    
    public static final int GEAR_SET_GUARDIAN = 4;
    public static final int GEAR_SET_FATALITY = 5;
    public static final int GEAR_SET_CURSE = 6;
    public static final int GEAR_SET_THE_GLACIER = 7;
    public static final int GEAR_SET_NIGHT_TERROR = 8;
    public static final int GEAR_SET_THE_STYX = 9;
    public static final int GEAR_SET_FRACTURE = 10;
    public static final int GEAR_SET_MANA_SPRING = 11;
    public static final int GEAR_SET_HAWK_EYE = 12;
    public static final int GEAR_SET_THE_DOOM = 13;
    public static final int GEAR_SET_THE_WISDOM = 14;
    public static final int GEAR_SET_THE_INSIGHT = 15;
    public static final int GEAR_SET_ASCLEPIUS = 16;
    public static final int GEAR_SET_AGELESS_WRATH = 17;
    public static final int GEAR_SET_INVIGORATION = 18;
    public static final int GEAR_SET_SOULBOUND_ARCANA = 19;
    public static final int GEAR_SET_INFERNAL_ROAR = 20;

    public static final int GEAR_SET_MORALE = 21;
    public static final int GEAR_SET_UNSHAKEN_WILL = 22;
    public static final int GEAR_SET_HELLS_LAMENT = 23;
    public static final int GEAR_SET_TEMPERED_WILL = 24;
    public static final int GEAR_SET_WINGS_OF_GRACE = 25;
    public static final int GEAR_SET_CATACLYSM = 26;
    
    /**
     * Inclusive ids 21 through 26, which is six sets.
     */
    public static final int GEAR_SET_RIGHT_T3_START = GEAR_SET_MORALE;
    public static final int GEAR_SET_RIGHT_T3_END = GEAR_SET_CATACLYSM;
    
    public static final int GEAR_SET_RIGHT_START = 0;
    public static final int GEAR_SET_RIGHT_END = GEAR_SET_RIGHT_T3_END;

    /**
     * Indexed by right-side id. Java allows the trailing comma after the last entry and it adds no
     * element, so the length stays 27.
     */
    public static final String[] GEAR_SET_RIGHT_NAMES = {
        "The Tempest",
        "Rapidity",
        "Twisted Blade",
        "Occult Shield",
        "Guardian",
        "Fatality",
        "Curse",
        "The Glacier",
        "Night Terror",
        "The Styx",
        "Fracture",
        "Mana Spring",
        "Hawk Eye",
        "The Doom",
        "The Wisdom",
        "The Insigth",
        "Asclepius",
        "Ageless Wrath",
        "Invigoration",
        "Soulbound Arcana",
        "Infernal Roar",
        "Morale",
        "Unshaken Will",
        "Hell's Lament",
        "Tempered Will",
        "Wings of Grace",
        "Cataclysm",
    };
}
