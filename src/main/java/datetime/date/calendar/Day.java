/*
 * A day-of-month button: clicking selects its day in the enclosing calendar and fires dayChanged,
 * and tab moves the selection along the grid. The shared day input and action maps give every Day
 * the same arrow-key handling.
 */
package datetime.date.calendar;

import elements.IFocusableComponent;
import elements.buttons.MyButton;

import inputHandling.TabHandler;

import interfaces.Spaces;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ActionMap;
import javax.swing.InputMap;

final class Day extends MyButton implements ActionListener, ComponentSearch, Spaces, TabHandler {
	// - - - - - Fields - - - - -

	private static final long serialVersionUID = -4695897687693365278L;

	// - - - - - Constructor - - - - -

	Day(InputMap input, ActionMap action) {
		setMargin(S_2_2_2_2);
		setupMaps(this, input, action);
		addActionListener(this);
	}

	// - - - - - Methods - - - - -

	@Override
	public final void actionPerformed(ActionEvent event) {
		Calendar calendar = getCalendar(this);
		// The text is the 1-based day number written by adjustDays.
		calendar.switchDays(Integer.parseInt(getText()));
		calendar.fireDayChanged();
	}

	@Override
	public final IFocusableComponent tabForward() {
		Calendar calendar = getCalendar(this);
		int offset = calendar.getCurrentDayOffset();
		// index of text
		int index = Integer.parseInt(getText()) + offset - 1;

		// try next day
		if (++index <= 41 && calendar.days[index].isEnabled()) {
			Day newDay = calendar.days[index];
			calendar.switchDays(Integer.parseInt(newDay.getText()));
			return newDay;
		}

		// return places that can handle this
		CalendarParent parent = getCalendarParent(this);

		// Past the month's last day focus leaves the calendar through the nearest CalendarParent,
		// and null comes back when there is none.
		if (parent != null) {
			return parent.getNextComponent();
		}

		return null;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		Calendar calendar = getCalendar(this);
		int offset = calendar.getCurrentDayOffset();
		// index of text
		int index = Integer.parseInt(getText()) + offset - 1;

		// try previous day
		if (--index >= 0 && calendar.days[index].isEnabled()) {
			// The selection moves to the previous day; from day 1, focus goes to the Today button
			// instead.
			Day newDay = calendar.days[index];
			calendar.switchDays(Integer.parseInt(newDay.getText()));
			return newDay;
		}

		// today is default focusable component.
		return calendar.today;
	}
}
