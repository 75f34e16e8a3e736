/*
 * Lets a container around the calendar supply the next and previous focus targets, both null by
 * default.
 */
package datetime.date.calendar;

import elements.IFocusableComponent;

public interface CalendarParent {

	default IFocusableComponent getNextComponent() {
		return null;
	}

	default IFocusableComponent getPreviousComponent() {
		return null;
	}
}
