/*
 * Day field with the range 0 to 9999. No field above it takes a carry, so any result outside that
 * range is refused with a beep. Tabbing forward moves to the hour field, and tabbing backward is
 * handed to the panel.
 */
package datetime.duration.panel;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

import interfaces.Dimensions;

final class FieldDay extends AbstractField implements ComponentSearch, Dimensions, TabHandler {

	private static final long serialVersionUID = -8986247563729714455L;

	FieldDay() {

		setPreferredSize(D_FIELD_4_DIGITS);
	}

	@Override
	final boolean addValueAndSet(int value) {

		// The hour field calls this with carries or borrows of any size, e.g. 5 days plus -1 gives
		// 4. Going below 0 is refused, which stops the hour field's borrow.
		int newValue = getValue() + value;

		if (newValue < 0) {
			beep();
			return false;
		}

		if (newValue <= 9999) {
			setValue(newValue);
			return true;
		}

		beep();
		return false;
	}

	@Override
	final String calculateValueFromInput(int input) {

		if (input <= 9999)
			return String.valueOf(input);

		// Input over 9999 beeps and keeps the previous text.
		beep();
		return lastValidInput;
	}

	@Override
	final int getMaxValue() {

		return 9999;
	}

	@Override
	final String getToolTip() {

		return "Tage";
	}

	@Override
	public final IFocusableComponent tabForward() {

		return getDurationPanel(this).hourField;
	}

	@Override
	public final IFocusableComponent tabPrevious() {

		return getDurationPanel(this).tabPrevious();
	}
}
