/*
 * Minute field with the range 0 to 59. It carries or borrows through the hour field, which in turn
 * may reach the day field, so one wheel step on minutes can change all three fields. Tabbing
 * forward is handed to the panel, and tabbing backward goes to the hour field.
 */
package datetime.duration.panel;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

import interfaces.Dimensions;

final class FieldMinute extends AbstractField implements ComponentSearch, Dimensions, TabHandler {

	private static final long serialVersionUID = 3670548088878003715L;

	FieldMinute() {

		setPreferredSize(D_FIELD_4_DIGITS);
	}

	@Override
	final boolean addValueAndSet(int value) {

		final DurationPanel parent = getDurationPanel(this);

		int newValue = getValue() + value;

		if (newValue < 0) {

			// For example, 0 minutes minus 1 gives -1, which means -1 hour and 59 minutes. With 0
			// hours this also borrows a day, giving 23 hours and 59 minutes.
			int hoursToSubstract = newValue / 60 - (newValue % 60 != 0 ? 1 : 0);
			final int newMinute = newValue + hoursToSubstract * -60;

			if (!parent.hourField.addValueAndSet(hoursToSubstract))
				return false;

			setValue(newMinute);
			return true;
		}

		if (newValue <= 59) {
			setValue(newValue);
			return true;
		}

		int hours = newValue / 60;
		final int minutes = newValue - hours * 60;

		// A wheel step up from 59 gives 60, which means 1 hour carried and 0 minutes. If the hour
		// chain refuses, the minutes stay as they were.
		if (parent.hourField.addValueAndSet(hours)) {
			setValue(minutes);
			return true;
		}

		return false;
	}

	@Override
	final String calculateValueFromInput(int input) {

		if (input <= 59)
			return String.valueOf(input);

		final DurationPanel parent = getDurationPanel(this);

		// For example, typing 125 gives 2 hours carried and "5". A refused carry restores the
		// previous text.
		final int hours = input / 60;
		final int minutes = input - hours * 60;

		if (parent.hourField.addValueAndSet(hours))
			return String.valueOf(minutes);

		return lastValidInput;
	}

	@Override
	final int getMaxValue() {

		return 59;
	}

	@Override
	final String getToolTip() {

		return "Minuten";
	}

	@Override
	public final IFocusableComponent tabForward() {

		return getDurationPanel(this).tabForward();
	}

	@Override
	public final IFocusableComponent tabPrevious() {

		return getDurationPanel(this).hourField;
	}
}
