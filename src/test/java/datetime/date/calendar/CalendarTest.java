/*
 * Drives Calendar through its buttons, its year field and arrow keys on a shown frame, and checks
 * the order and dates of the listener events. A second test checks the day grid for several
 * months, leap and non-leap Februaries among them, and expects the day to be clamped when the
 * month or year gets shorter.
 */
package datetime.date.calendar;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class CalendarTest {

	private static void press(JComponent component, int keyCode) {
		component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	/** Each step on the event thread, so that what a step queues there has run before the next. */
	private static void edt(Runnable step) throws Exception {
		SwingUtilities.invokeAndWait(step);
	}

	@Test
	void yearMonthDayAndTodayReachTheListeners() throws Exception {
		// 31 January 2028 makes the move to February clamp the day to 29 in a leap year, and to 28
		// in the later years.
		Calendar calendar = new Calendar(LocalDate.of(2028, 1, 31));
		// key events reach only a showing component
		JFrame frame = new JFrame();
		frame.add(calendar);
		frame.pack();
		frame.setVisible(true);
		List<String> events = new ArrayList<>();
		calendar.addCalendarListener(new CalendarListener() {
			public void yearChanged(LocalDate date, Calendar c) { events.add("year " + date); }
			public void monthChanged(LocalDate date, Calendar c) { events.add("month " + date); }
			public void dayChanged(LocalDate date, Calendar c) { events.add("day " + date); }
			public void dateChanged(LocalDate date, Calendar c) { events.add("today " + date); }
		});

		// Index 1 is February, giving 2028-02-29. yearNext then gives 2029-02-28, typing 2024
		// keeps the 28th, and yearPrevious gives 2023-02-28.
		edt(() -> calendar.month.setSelectedIndex(1));
		edt(() -> calendar.yearNext.doClick());
		// typed into the year field, committed by Enter
		edt(() -> {
			calendar.year.selectAll();
			calendar.year.replaceSelection("2024");
		});
		edt(() -> press(calendar.year, KeyEvent.VK_ENTER));
		edt(() -> calendar.yearPrevious.doClick());
		// Adding 14 to the cell of the first gives the 15th. RIGHT then moves to the 16th and DOWN
		// a week on to the 23rd. The expected events hold only the click's day change, so the key
		// moves add no entry.
		edt(() -> calendar.days[calendar.getCurrentDayOffset() + 14].doClick());
		edt(() -> press(calendar.getCurrentDay(), KeyEvent.VK_RIGHT));
		assertEquals(LocalDate.of(2023, 2, 16), calendar.getDate());
		edt(() -> press(calendar.getCurrentDay(), KeyEvent.VK_DOWN));
		assertEquals(LocalDate.of(2023, 2, 23), calendar.getDate());
		edt(() -> calendar.today.doClick());

		assertEquals(List.of("month 2028-02-29", "year 2029-02-28", "year 2024-02-28", "year 2023-02-28",
				"day 2023-02-15", "today " + LocalDate.now()), events);
		frame.dispose();
	}

	@Test
	void gridHoldsTheMonthFromItsWeekday() {
		Calendar calendar = new Calendar();
		// 1900 is divisible by 4 but is not a leap year, while 2000 is. Together the cases cover
		// months of 28, 29, 30 and 31 days.
		int[][] cases = { { 1900, 2, 28 }, { 2000, 2, 29 }, { 2024, 2, 29 }, { 2023, 2, 28 }, { 2023, 4, 30 }, { 2023, 12, 31 } };
		for (int[] c : cases) {
			calendar.setDate(LocalDate.of(c[0], c[1], 1));
			// The grid starts weeks on Monday: getValue is 1 for Monday, so the first of the month
			// lands in cell 0 on a Monday and cell 6 on a Sunday.
			int offset = LocalDate.of(c[0], c[1], 1).getDayOfWeek().getValue() - 1;
			int enabled = 0;
			for (Day day : calendar.days)
				if (day.isEnabled()) enabled++;
			assertEquals(c[2], enabled, c[0] + "-" + c[1]);
			assertEquals("1", calendar.days[offset].getText());
			assertEquals(String.valueOf(c[2]), calendar.days[offset + c[2] - 1].getText());
		}
		// the day is clamped to the shorter month
		calendar.setDate(LocalDate.of(2024, 3, 31));
		calendar.setMonth(2);
		assertEquals(LocalDate.of(2024, 2, 29), calendar.getDate());
		calendar.setYear(2023);
		assertEquals(LocalDate.of(2023, 2, 28), calendar.getDate());
	}
}
