package datetime.date.calendar;

import java.time.LocalDate;

/**
 * Callback for calendar changes; every method has an empty default, so an implementation overrides
 * only the events it needs.
 */
public interface CalendarListener {

	/**
	 * Event fired when the year selection changed.
	 * 
	 * @param date
	 *            current date.
	 * @param calendarObject
	 *            current calendar object that called this method.
	 */
	default void yearChanged(LocalDate date, Calendar calendarObject) {
	}

	/**
	 * Receives the full date after the month changed, with the day already clamped to the new
	 * month.
	 */
	default void monthChanged(LocalDate date, Calendar calendarObject) {
	}

	default void dayChanged(LocalDate date, Calendar calendarObject) {
	}

	default void dateChanged(LocalDate date, Calendar calendarObject) {
	}
}
