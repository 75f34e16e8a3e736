package datetime.date.calendar;

import inputHandling.DefaultAction;
import inputHandling.Keys;

import java.awt.event.ActionEvent;

import javax.swing.ActionMap;

/**
 * Arrow-key navigation across the grid; every move wraps around to an enabled day, so the
 * selection never lands on a blank cell.
 */
final class DayActionMap extends ActionMap implements ComponentSearch, Keys {

	// - - - - - Fields - - - - -

	private static final long serialVersionUID = 2639804464798407909L;

	// - - - - - Constructor - - - - -

	DayActionMap(ActionMap actionParent) {
		setParent(actionParent);

		put("up", new ActionUp());
		put("left", new ActionLeft());
		put("down", new ActionDown());
		put("right", new ActionRight());
	}

	// - - - - - inner classes - - - - -

	private final class ActionUp extends DefaultAction {
		@Override
		public final void actionPerformed(ActionEvent event) {
			Day day = (Day) event.getSource();
			Calendar calendar = getCalendar(day);
			int offset = calendar.getCurrentDayOffset();

			// subtract by offset to get the real day index
			int index = Integer.parseInt(day.getText()) + offset - 1;
			// One week up; from the first week the index goes negative and wraps to the same
			// weekday in the lowest filled row.
			index -= 7;

			// if new index is < 0
			if (index < 0) {
				index += 42;

				// while enabled is false move up
				while (!calendar.days[index].isEnabled()) {
					index -= 7;
				}
			} else {
				// move one week up
				// if new date is not found, wrap around to the last weeks
				if (!calendar.days[index].isEnabled()) {
					// The same weekday five rows down; the loop then steps back up to the last
					// week that holds that weekday.
					index += 35;

					// while enabled is false move up
					while (!calendar.days[index].isEnabled()) {
						index -= 7;
					}
				}
			}

			// if finally day is enabled
			// change to index day
			calendar.switchDays(index - offset + 1);
			calendar.days[index].focus(calendar.days[index]);
		}
	}

	private final class ActionLeft extends DefaultAction {
		@Override
		public final void actionPerformed(ActionEvent event) {
			Day day = (Day) event.getSource();
			Calendar calendar = getCalendar(day);
			int offset = calendar.getCurrentDayOffset();

			// subtract by offset to get the real day index
			int index = Integer.parseInt(day.getText()) + offset - 1;

			// if new index is negative or monday
			if (--index < 0 || (index % 7) == 6) {
				// move to end of the same week
				index += 7;

				while (!calendar.days[index].isEnabled()) {
					--index;
				}
			} else {
				// if new date is not found, set to sunday day 6
				if (!calendar.days[index].isEnabled()) {
					// A disabled cell here can only be a leading blank before day 1; index 6 is
					// that row's Sunday, which always holds a day.
					index = 6;
				}
			}

			// if finally day is enabled
			// change to index day
			calendar.switchDays(index - offset + 1);
			calendar.days[index].focus(calendar.days[index]);
		}
	}

	private final class ActionDown extends DefaultAction {
		@Override
		public final void actionPerformed(ActionEvent event) {
			Day day = (Day) event.getSource();
			Calendar calendar = getCalendar(day);
			int offset = calendar.getCurrentDayOffset();

			// subtract by offset to get the real day index
			int index = Integer.parseInt(day.getText()) + offset - 1;

			// move one week down
			// if new index is > 41
			if ((index += 7) > 41) {
				// Past the grid bottom: same weekday in row 0, stepping down past leading blanks.
				index -= 42;

				while (!calendar.days[index].isEnabled()) {
					index += 7;
				}
				// if new date is not found, wrap around to the first weeks
			} else if (!calendar.days[index].isEnabled()) {
				// use remainder to get the same weekday in the first week
				index = index % 7;

				while (!calendar.days[index].isEnabled()) {
					index += 7;
				}
			}

			calendar.switchDays(index - offset + 1);
			calendar.days[index].focus(calendar.days[index]);
		}
	}

	private final class ActionRight extends DefaultAction {
		@Override
		public final void actionPerformed(ActionEvent event) {
			Day day = (Day) event.getSource();
			Calendar calendar = getCalendar(day);
			int offset = calendar.getCurrentDayOffset();

			// subtract by offset to get the real day index
			int index = Integer.parseInt(day.getText()) + offset - 1;

			// if new index is > 41 or sunday
			if (++index > 41 || (index % 7) == 0) {
				// go 7 back
				index -= 7;

				// while the day is not enabled go on
				while (!calendar.days[index].isEnabled()) {
					++index;
				}
			} else {
				// if new date is not found
				if (!calendar.days[index].isEnabled()) {
					// set to first day of the week
					index = (index / 7) * 7;
				}
			}

			calendar.switchDays(index - offset + 1);
			calendar.days[index].focus(calendar.days[index]);
		}
	}
}
