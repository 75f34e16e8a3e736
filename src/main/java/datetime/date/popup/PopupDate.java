/*
 * Shows a calendar in a shadowed floating panel centred over a given component, and hides it again
 * when a day is picked or Escape is pressed. The constructor registers the Escape action in the
 * panel's own input and action maps before the calendar is created, so the calendar's setupMaps
 * receives maps that already contain that binding. open positions the panel, activates the closer,
 * shows it and focuses the current day. close undoes this only while the panel is visible. Tabbing
 * out of the panel is handed to the calendar's first and last focusable components.
 */
package datetime.date.popup;

import datetime.date.calendar.Calendar;
import datetime.date.calendar.CalendarListener;
import datetime.date.calendar.CalendarParent;

import elements.IFocusableComponent;
import elements.container.FloatingPanel;
import elements.windows.Popup;

import inputHandling.DefaultAction;
import inputHandling.Keys;
import inputHandling.MainActionMap;
import inputHandling.MainInputMap;

import interfaces.Borders;
import interfaces.Spaces;

import java.awt.event.ActionEvent;
import java.time.LocalDate;

import javax.swing.JComponent;

import utility.LayoutUtils;

public class PopupDate extends FloatingPanel
		implements Borders, CalendarListener, CalendarParent, Keys, Popup, Spaces {

	Calendar calendar;

	final MainInputMap input = new MainInputMap();
	final MainActionMap action = new MainActionMap();

	public PopupDate() {

		super(B_SHADOW_5);

		Keys.addAction(input, action, NONE_ESCAPE_STROKE, "esc", new ActionClose());
		createComponents();
		createGUI();
		setupThis();
	}

	private final void createComponents() {

		calendar = new Calendar();
		calendar.addCalendarListener(this);
		calendar.setupMaps(calendar, input, action);
	}

	private final void createGUI() {

		LayoutUtils l = new LayoutUtils(this);

		l.GBBoth(calendar, 0, 0, 10, 1.0, 1.0, 1, 1, S_5_5_5_5);
	}

	private final void setupThis() {

		// The panel starts hidden, and only open makes it visible.
		setSize(235, 185);
		setVisible(false);
	}

	public final void open(JComponent relative) {

		LayoutUtils.centerOnComponent(this, relative);
		activateCloser();
		setVisible(true);
		calendar.getCurrentDay().requestFocusInWindow();
	}

	@Override
	public final void close() {

		// Returning early when already hidden means a second close, for example Escape after a day
		// was chosen, does not call deactivateCloser again.
		if (!isVisible())
			return;

		deactivateCloser();
		setVisible(false);
	}

	@Override
	public final IFocusableComponent getNextComponent() {

		return calendar.getLastFocusableComponent();
	}

	@Override
	public final IFocusableComponent getPreviousComponent() {

		return calendar.getFirstFocusableComponent();
	}

	@Override
	public final void dayChanged(LocalDate date, Calendar calendar) {

		// Any day change closes the popup, and the chosen date is not used here.
		close();
	}

	private final class ActionClose extends DefaultAction {

		@Override
		public final void actionPerformed(ActionEvent event) {

			close();
		}
	}
}
