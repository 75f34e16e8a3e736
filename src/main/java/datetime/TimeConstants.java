package datetime;

/** Names shared by the date and time controls. */
public interface TimeConstants {
	/** The months in calendar order, so index + 1 is the month's number. */
	static final String[] MONTH_NAMES = { "Januar", "Februar", "März", "April", "Mai", "Juni", "Juli", "August",
			"September", "Oktober", "November", "Dezember" };
}
