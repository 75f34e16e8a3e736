/*
 * Gear attribute codes run from 0 to 10. Codes 0 to 7 equal the Attribute codes of the same stat,
 * and 8 to 10 add HP, ATK and DEF percentages. Each code indexes GEAR_ATTRIBUTE_NAMES and gets its
 * bounds from getMax and getMin and its display rules from isPercentage and isDecimal.
 */
package interfaces;

public interface GearAttribute extends Attribute {

	public static final int GEAR_ATTRIBUTE_HP = 0;
	public static final int GEAR_ATTRIBUTE_ATK = 1;
	public static final int GEAR_ATTRIBUTE_DEF = 2;
	public static final int GEAR_ATTRIBUTE_ATK_SPEED = 3;
	public static final int GEAR_ATTRIBUTE_CRIT_RATE = 4;
	public static final int GEAR_ATTRIBUTE_CRIT_DMG = 5;
	public static final int GEAR_ATTRIBUTE_HEALING_EFFECT = 6;
	public static final int GEAR_ATTRIBUTE_RAGE_REGEN = 7;
	public static final int GEAR_ATTRIBUTE_HP_PERCENT = 8;
	public static final int GEAR_ATTRIBUTE_ATK_PERCENT = 9;
	public static final int GEAR_ATTRIBUTE_DEF_PERCENT = 10;
	public static final int GEAR_ATTRIBUTE_MIN = 0;
	public static final int GEAR_ATTRIBUTE_MAX = 10;

	/**
	 * The first eight names are read from ATTRIBUTE_NAMES, which works because those gear codes
	 * equal the Attribute codes; only the three percentage entries are spelled out here.
	 */
	public static final String[] GEAR_ATTRIBUTE_NAMES = {
			ATTRIBUTE_NAMES[ATTRIBUTE_HP],
			ATTRIBUTE_NAMES[ATTRIBUTE_ATK],
			ATTRIBUTE_NAMES[ATTRIBUTE_DEF],
			ATTRIBUTE_NAMES[ATTRIBUTE_ATK_SPEED],
			ATTRIBUTE_NAMES[ATTRIBUTE_CRIT_RATE],
			ATTRIBUTE_NAMES[ATTRIBUTE_CRIT_DMG],
			ATTRIBUTE_NAMES[ATTRIBUTE_HEALING_EFFECT],
			ATTRIBUTE_NAMES[ATTRIBUTE_RAGE_REGEN],
			"HP %",
			"ATK %",
			"DEF %"
	};

	/**
	 * Gives the upper bound for a gear code as a float, for example 3025 for HP and 33 for each
	 * percentage code; any code outside 0 to 10 yields -1.
	 */
	public static float getMax(int attribute) {
		return switch (attribute) {
		case GEAR_ATTRIBUTE_HP -> {
			yield 3025;
		}
		case GEAR_ATTRIBUTE_ATK -> {
			yield 660;
		}
		case GEAR_ATTRIBUTE_DEF -> {
			yield 357;
		}
		case GEAR_ATTRIBUTE_ATK_SPEED -> {
			yield 110;
		}
		case GEAR_ATTRIBUTE_CRIT_RATE -> {
			yield 33;
		}
		case GEAR_ATTRIBUTE_CRIT_DMG -> {
			yield 44;
		}
		case GEAR_ATTRIBUTE_HEALING_EFFECT -> {
			yield 33;
		}
		case GEAR_ATTRIBUTE_RAGE_REGEN -> {
			yield 33;
		}
		case GEAR_ATTRIBUTE_HP_PERCENT -> {
			yield 33;
		}
		case GEAR_ATTRIBUTE_ATK_PERCENT -> {
			yield 33;
		}
		case GEAR_ATTRIBUTE_DEF_PERCENT -> {
			yield 33;
		}
		default -> -1;
		};
	}

	/**
	 * Returns 0 for every code, including out-of-range ones.
	 */
	public static float getMin(int attribute) {
		return 0;
	}

	public static boolean isPercentage(final int attribute) {
		return (
			attribute == GEAR_ATTRIBUTE_CRIT_RATE ||
			attribute == GEAR_ATTRIBUTE_CRIT_DMG ||
			attribute == GEAR_ATTRIBUTE_HP_PERCENT ||
			attribute == GEAR_ATTRIBUTE_ATK_PERCENT ||
			attribute == GEAR_ATTRIBUTE_DEF_PERCENT
		);
	}

	/**
	 * Static interface methods are not inherited, so this stands apart from Attribute.isDecimal
	 * and, unlike it, returns false for healing effect, code 6.
	 */
	public static boolean isDecimal(int attribute) {
		return (
			attribute == GEAR_ATTRIBUTE_CRIT_RATE || 
			attribute == GEAR_ATTRIBUTE_CRIT_DMG || 
			attribute == GEAR_ATTRIBUTE_RAGE_REGEN);
	}
}
