package datetime.date.calendar;

import elements.IFocusableComponent;
import elements.buttons.iconButtons.ButtonLeftDouble;

import inputHandling.Modifiers;
import inputHandling.TabHandler;

import interfaces.Dimensions;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ActionMap;
import javax.swing.InputMap;

/**
 * Button that goes back one year, keeping month and (clamped) day.
 */
final class YearPrevious extends ButtonLeftDouble implements ActionListener, ComponentSearch, Dimensions, TabHandler {

	// - - - - - Fields - - - - -

	private static final long serialVersionUID = 4417263608459211290L;

	// - - - - - Constructor - - - - -

	YearPrevious(InputMap input, ActionMap action) {
		// First in the calendar's tab order. Forward Tab goes to the year field.
		setMinPrefSize(this, D_25_25);
		setToolTipText("Vorheriges Jahr [Bild auf]");
		setupMaps(this, input, action, KeyEvent.VK_PAGE_UP);

		addActionListener(this);
	}

	// - - - - - Methods - - - - -

	@Override
	public final IFocusableComponent tabForward() {
		return getCalendar(this).year;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		// First component of the calendar: backward Tab goes to the places around it.
		CalendarParent parent = getCalendarParent(this);
		// With no calendar parent, backward Tab has no target and null is returned.
		return parent != null ? parent.getPreviousComponent() : null;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		if (Modifiers.isAltOrMouse(event) == false) {
			return;
		}

		Calendar calendar = getCalendar(this);
		// There is no wrap-around. At year 1 the step is refused.
		int newYear = calendar.getYear() - 1;

		// The year field holds 1 to 9999.
		if (newYear < calendar.year.getMin()) {
			// At the lower bound the button only beeps. The date stays as it is.
			Toolkit.getDefaultToolkit().beep();
			return;
		}

		// Years are switched before listeners are told, so they read the new year.
		calendar.switchYears(newYear);
		calendar.fireYearChanged();
	}
}
