/*
 * Checks that TimePanel carries steps of its second, minute and hour fields into the next field
 * and out to the day through increaseDay and decreaseDay. The subclass counts these day carries
 * and can refuse them.
 */
package datetime.time.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import elements.IFocusableComponent;

import java.awt.event.ActionEvent;
import java.time.LocalTime;

import org.junit.jupiter.api.Test;

class TimePanelTest {

	static class Panel extends TimePanel {
		private static final long serialVersionUID = 1L;
		int days;
		boolean dayCarryAllowed = true;

		public void timeChanged() {}
		/**
		 * The returned flag tells the panel whether the day could move, and the counter only
		 * changes when it could.
		 */
		public boolean increaseDay() { if (dayCarryAllowed) days++; return dayCarryAllowed; }
		public boolean decreaseDay() { if (dayCarryAllowed) days--; return dayCarryAllowed; }
		protected void onEnter(ActionEvent event) {}
		protected void onEscape(ActionEvent event) {}
		protected IFocusableComponent tabPrevious() { return null; }
		protected IFocusableComponent tabForward() { return null; }
	}

	@Test
	void secondsCarryThroughMinutesAndHoursIntoTheDay() {
		Panel panel = new Panel();
		panel.setTime(LocalTime.of(23, 59, 59));
		// 23:59:59 plus one second rolls every field over to 00:00:00 and asks for one more day.
		panel.secondField.increase();
		assertEquals(LocalTime.of(0, 0, 0), panel.getTime());
		assertEquals(1, panel.days);
		panel.secondField.decrease();
		assertEquals(LocalTime.of(23, 59, 59), panel.getTime());
		assertEquals(0, panel.days);

		panel.setTime(LocalTime.of(10, 59, 30));
		// Minutes carry into hours and leave the seconds alone, so 10:59:30 becomes 11:00:30.
		panel.minuteField.increase();
		assertEquals(LocalTime.of(11, 0, 30), panel.getTime());
		panel.minuteField.decrease();
		assertEquals(LocalTime.of(10, 59, 30), panel.getTime());
	}

	@Test
	void refusedDayCarryKeepsTheTime() {
		Panel panel = new Panel();
		panel.dayCarryAllowed = false;
		panel.setTime(LocalTime.of(23, 59, 59));
		// With the day carry refused, the whole step is refused and no field rolls over.
		assertFalse(panel.secondField.increase());
		assertEquals(LocalTime.of(23, 59, 59), panel.getTime());
		panel.setTime(LocalTime.of(0, 0, 0));
		assertFalse(panel.hourField.decrease());
		assertEquals(LocalTime.of(0, 0, 0), panel.getTime());
	}
}
