package utility;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.Year;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/** Helpers for dates and times. */
public final class DateTimeUtils {

    /**
     * The text has no zone or offset; the zone is added only when it is read back.
     */
    private final static DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");

    /** The date and time to the minute, as "dd.MM.yyyy HH:mm". */
    public final static String formatDateTimeMinutes(final OffsetDateTime dateTime) {
        return dateTime.format(MINUTES);
    }

    /**
     * Reads a text of {@link #formatDateTimeMinutes(OffsetDateTime)} back as seconds since the epoch in the
     * system's time zone; a text that is no such date (a row's error text) gives 0.
     */
    public final static long epochSecondsFromFormattedDateTimeMinutes(final String text) {
        try {
            // The same text read in another time zone gives other seconds. For example,
            // "01.01.2024 00:00" in UTC gives 1704067200. In a daylight saving overlap the earlier
            // offset is taken.
            return LocalDateTime.parse(text, MINUTES).atZone(ZoneId.systemDefault()).toEpochSecond();
        } catch (DateTimeParseException e) {
            // A real "01.01.1970 00:00" in UTC also gives 0, so the two cases cannot be told
            // apart.
            return 0;
        }
    }

    public final static boolean isLeapYear(final int year) {
        return Year.isLeap(year);
    }

    public final static int getDaysInMonth(final YearMonth yearMonth) {
        return yearMonth.lengthOfMonth();
    }
}
