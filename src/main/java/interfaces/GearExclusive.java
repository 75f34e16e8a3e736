/*
 * Codes 0 and 1 index GEAR_EXCLUSIVE_NAMES; GEAR_EXCLUSIVE_NONE, which is -1, has no name entry
 * and must be tested before indexing.
 */
package interfaces;

public interface GearExclusive {

	public static final int GEAR_EXCLUSIVE_AMOUNT = 2;
	public static final int GEAR_EXCLUSIVE_NONE = -1;
	public static final int GEAR_EXCLUSIVE_FACTION = 0;
	public static final int GEAR_EXCLUSIVE_HERO = 1;
	public static final String[] GEAR_EXCLUSIVE_NAMES = {
			"Faction",
			"Hero"
	};
}
