/*
 * Hour field with the range 0 to 23. It borrows from or carries into the day field when a result
 * leaves that range. If the day field refuses, the hour stays unchanged.
 */
package datetime.duration.panel;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

import interfaces.Dimensions;

final class FieldHour extends AbstractField implements ComponentSearch, Dimensions, TabHandler {

	private static final long serialVersionUID = -5038929921027221269L;

	FieldHour() {

		setPreferredSize(D_FIELD_4_DIGITS);
	}

	@Override
	final boolean addValueAndSet(int value) {

		final DurationPanel parent = getDurationPanel(this);

		int newValue = getValue() + value;

		if (newValue < 0) {

			// This is floor division for negative values: -1 gives 0 - 1 = -1 day and hour -1 + 24
			// = 23, while -24 gives exactly -1 day and hour 0.
			int daysToSubstract = newValue / 24 - (newValue % 24 != 0 ? 1 : 0);
			final int newHour = newValue + daysToSubstract * -24;

			// The day field is updated first, and when it refuses (it would drop below 0), the
			// hour keeps its old value.
			if (!parent.dayField.addValueAndSet(daysToSubstract))
				return false;

			setValue(newHour);
			return true;
		}

		if (newValue <= 23) {
			setValue(newValue);
			return true;
		}

		// For example, 50 hours gives 2 days carried and 2 hours shown.
		int days = newValue / 24;
		final int hours = newValue - days * 24;

		if (parent.dayField.addValueAndSet(days)) {
			setValue(hours);
			return true;
		}

		return false;
	}

	@Override
	final String calculateValueFromInput(int input) {

		if (input <= 23)
			return String.valueOf(input);

		final DurationPanel parent = getDurationPanel(this);

		final int days = input / 24;
		final int hours = input - days * 24;

		// For example, typing 30 gives 1 day carried and "6". If the day field refuses, the
		// previous text is restored.
		if (parent.dayField.addValueAndSet(days))
			return String.valueOf(hours);

		return lastValidInput;
	}

	@Override
	final int getMaxValue() {

		return 23;
	}

	@Override
	final String getToolTip() {

		return "Stunden";
	}

	@Override
	public final IFocusableComponent tabForward() {

		return getDurationPanel(this).minuteField;
	}

	@Override
	public final IFocusableComponent tabPrevious() {

		return getDurationPanel(this).dayField;
	}
}
