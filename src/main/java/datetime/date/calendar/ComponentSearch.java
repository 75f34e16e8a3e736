package datetime.date.calendar;

import java.awt.Component;

public interface ComponentSearch {

	// get the calendar from any component in the hierarchy
	default Calendar getCalendar(Component thisComponent) {
		// No null check: the component must lie inside a Calendar, or getParent ends in null and
		// the instanceof test ends in a NullPointerException.
		Component result = thisComponent;

		// get calendar from hierarchy
		while (!(result instanceof Calendar)) {
			result = result.getParent();
		}

		return (Calendar) result;
	}

	default CalendarParent getCalendarParent(Component thisComponent) {
		Component result = thisComponent;

		// get calendar parent from hierarchy
		while (result != null) {
			if (result instanceof CalendarParent) {
				return (CalendarParent) result;
			}

			result = result.getParent();
		}

		return null;
	}
}
