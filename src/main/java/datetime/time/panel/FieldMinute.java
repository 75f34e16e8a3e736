/*
 * Minute field of the time panel, taking 0 to 59 and sitting between the hour and second fields in
 * tab order; stepping past 59 or below 0 carries into the hour field.
 */
package datetime.time.panel;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

import interfaces.Dimensions;

final class FieldMinute extends AbstractField implements Dimensions, TabHandler {
	private static final long serialVersionUID = 9045368010839646707L;

	FieldMinute() {
		// Customize components dimensions to accommodate 2 digits only.
		setPreferredSize( D_FIELD_2_DIGITS );
	}

	@Override
	public final IFocusableComponent tabForward() {
		return getTimePanel( this ).secondField;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getTimePanel( this ).hourField;
	}

	@Override
	final int getMinInput() {
		return 0;
	}

	@Override
	final int getMaxInput() {
		return 59;
	}

	@Override
	final String getToolTip() {
		return "Minute";
	}

	@Override
	final boolean increaseNext() {
		// If the hour cannot step either, this returns false, so the minute stays at 59 and beeps.
		return getTimePanel( this ).hourField.increase();
	}

	@Override
	final boolean decreaseNext() {
		return getTimePanel( this ).hourField.decrease();
	}
}
