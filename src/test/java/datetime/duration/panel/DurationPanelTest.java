/*
 * Checks that DurationPanel carries between its minute, hour and day fields and stops at its
 * limits, using a subclass whose hooks do nothing.
 */
package datetime.duration.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import elements.IFocusableComponent;

import java.awt.event.ActionEvent;

import org.junit.jupiter.api.Test;

class DurationPanelTest {

	static class Panel extends DurationPanel {
		private static final long serialVersionUID = 1L;

		protected void durationChanged() {}
		protected IFocusableComponent tabForward() { return null; }
		protected IFocusableComponent tabPrevious() { return null; }
		protected void onEnter(ActionEvent event) {}
		protected void onEscape(ActionEvent event) {}
	}

	@Test
	void minutesCarryIntoHoursAndDaysAndBack() {
		Panel panel = new Panel();
		// 1439 minutes is 23 h 59 min. One more minute must carry to one day, with hours and
		// minutes both back at 0.
		panel.setDurationInMinutes(1439);
		panel.minuteField.addValueAndSet(1);
		assertEquals(1440, panel.getDurationInMinutes());
		assertEquals(0, panel.hourField.getValue());
		panel.minuteField.addValueAndSet(-1);
		assertEquals(1439, panel.getDurationInMinutes());
		// Adding an hour to 23 h 59 min gives one day and 59 minutes, which is 1440 + 59.
		panel.hourField.addValueAndSet(1);
		assertEquals(1440 + 59, panel.getDurationInMinutes());
		panel.hourField.addValueAndSet(-1);
		assertEquals(1439, panel.getDurationInMinutes());

		// typed values beyond a field's limit carry as well
		panel.setDurationInMinutes(0);
		panel.minuteField.selectAll();
		// 75 minutes exceeds the field, so it keeps 15 and one hour is carried: 60 + 15 = 75.
		panel.minuteField.replaceSelection("75");
		// committed as on Enter or focus loss
		assertEquals(15, panel.minuteField.getValue());
		assertEquals(75, panel.getDurationInMinutes());
	}

	@Test
	void limitsRefuseTheCarry() {
		Panel panel = new Panel();
		panel.setDurationInMinutes(0);
		assertFalse(panel.minuteField.addValueAndSet(-1));
		assertEquals(0, panel.getDurationInMinutes());
		// 9999 days plus 1439 minutes is the top of the range. One more minute is refused and the
		// total does not change.
		panel.setDurationInMinutes(9999L * 1440 + 1439);
		assertFalse(panel.minuteField.addValueAndSet(1));
		assertEquals(9999L * 1440 + 1439, panel.getDurationInMinutes());
	}
}
