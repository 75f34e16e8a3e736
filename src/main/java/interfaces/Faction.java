/*
 * Numbers the factions 0 to 9, counted by FACTION_AMOUNT, with FACTION_NO_FACTION as its own code
 * 10. FACTION_NAMES holds eleven entries, so code 10 also indexes a label, "No faction".
 */
package interfaces;

public interface Faction {

	public static final int FACTION_AMOUNT = 10;
	public static final int FACTION_THE_WATCHGUARD = 0;
	public static final int FACTION_THE_NORTH_THORONE = 1;
	public static final int FACTION_THE_NIGHTMARE_COUNCIL = 2;
	public static final int FACTION_THE_CURSED_CULT = 3;
	public static final int FACTION_THE_INFERNAL_BLAST = 4;
	public static final int FACTION_THE_STAR_PIERCERS = 5;
	public static final int FACTION_THE_ESOTERIA_ORDER = 6;
	public static final int FACTION_THE_CHAOS_DOMINION = 7;
	public static final int FACTION_THE_SUPREME_ARBITERS = 8;
	public static final int FACTION_THE_UNNAMEABLE = 9;
	public static final int FACTION_NO_FACTION = 10;

	/**
	 * Position in this array is the faction code, so the names must stay in code order.
	 */
	public static final String[] FACTION_NAMES = {
			"The Watchguard",
			"The North Throne",
			"The Nightmare Council",
			"The Cursed Cult",
			"The Infernal Blast",
			"The Star Piercers",
			"The Esoteria Order",
			"The Chaos Dominion",
			"The Supreme Arbiters",
			"The Unnameable",
			"No faction",
	};
}
