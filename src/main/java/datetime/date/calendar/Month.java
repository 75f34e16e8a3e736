/*
 * A month box over MONTH_NAMES whose zero-based index is the month minus one. Picking an entry
 * rebuilds the calendar's day grid and fires monthChanged, and down and up strokes pick the next
 * or previous month. In the tab chain it sits between yearNext and today.
 */
package datetime.date.calendar;

import datetime.TimeConstants;

import elements.IFocusableComponent;
import elements.comboBox.MyLabelBox;

import inputHandling.DefaultAction;
import inputHandling.Keys;
import inputHandling.TabHandler;

import interfaces.Dimensions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ActionMap;
import javax.swing.InputMap;

final class Month extends MyLabelBox implements ComponentSearch, Dimensions, Keys, TabHandler, TimeConstants {

	// - - - - - Fields - - - - -

	private static final long serialVersionUID = 5654408345853426023L;

	// - - - - - Constructor - - - - -

	Month(InputMap input, ActionMap action) {
		super(MONTH_NAMES);
		setPreferredSize(D_100_25);
		setToolTipText("Monat [M]");
		// The M key passed here matches the tooltip text.
		setupMaps(this, input, action, KeyEvent.VK_M);

		// down selects the next month
		addAction(this, NONE_DOWN_STROKE, "alt_down", new ActionPlusMonth());
		// up selects the previous month
		addAction(this, NONE_UP_STROKE, "alt_up", new ActionMinusMonth());

		addActionListener(new Listener());
	}

	// - - - - - Methods - - - - -

	@Override
	public final IFocusableComponent tabForward() {
		return getCalendar(this).today;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getCalendar(this).yearNext;
	}

	// - - - - - inner classes - - - - -

	private final class Listener implements ActionListener {
		@Override
		public final void actionPerformed(ActionEvent event) {
			// Calendar.switchMonths bypasses this listener and calls adjustDays itself, so month
			// changes made through setMonth or setDate send no monthChanged.
			Calendar calendar = getCalendar(Month.this);
			calendar.adjustDays();
			calendar.fireMonthChanged();
		}
	}

	private final class ActionMinusMonth extends DefaultAction {
		@Override
		public final void actionPerformed(ActionEvent event) {
			selectionUp(false);
		}
	}

	private final class ActionPlusMonth extends DefaultAction {
		@Override
		public final void actionPerformed(ActionEvent event) {
			selectionDown(false);
		}
	}
}
