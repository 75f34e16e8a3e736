/*
 * Double-arrow button of the calendar that moves it one year ahead on a click or Page Down, then
 * tells the year listeners. In the Tab order it stands between the year field and the month
 * control.
 */
package datetime.date.calendar;

import elements.IFocusableComponent;
import elements.buttons.iconButtons.ButtonRightDouble;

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
 * Button that goes forward one year, keeping month and (clamped) day.
 */
final class YearNext extends ButtonRightDouble implements ActionListener, ComponentSearch, Dimensions, TabHandler {

	// - - - - - Fields - - - - -

	private static final long serialVersionUID = -1529360746983316745L;

	// - - - - - Constructor - - - - -

	YearNext(InputMap input, ActionMap action) {
		setMinPrefSize(this, D_25_25);
		setToolTipText("Nächstes Jahr [Bild ab]");
		// Page Down is bound in the calendar's shared maps.
		setupMaps(this, input, action, KeyEvent.VK_PAGE_DOWN);

		addActionListener(this);
	}

	// - - - - - Methods - - - - -

	@Override
	public final IFocusableComponent tabForward() {
		return getCalendar(this).month;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getCalendar(this).year;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		if (Modifiers.isAltOrMouse(event) == false) {
			return;
		}

		Calendar calendar = getCalendar(this);
		// From 9999 this gives 10000, above year.getMax(), so the check below only beeps and
		// changes nothing.
		int newYear = calendar.getYear() + 1;

		// The year field holds 1 to 9999.
		if (newYear > calendar.year.getMax()) {
			Toolkit.getDefaultToolkit().beep();
			return;
		}

		calendar.switchYears(newYear);
		// Listeners are told only after switchYears has run.
		calendar.fireYearChanged();
	}
}
