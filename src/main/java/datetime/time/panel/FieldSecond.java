/*
 * Second field of the time panel, taking 0 to 59; it ends the tab order, passing forward traversal
 * to the panel, and carries overflow into the minute field.
 */
package datetime.time.panel;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

import interfaces.Dimensions;

final class FieldSecond extends AbstractField implements ComponentSearch, Dimensions, TabHandler {
	private static final long serialVersionUID = -6810111473247449273L;

	FieldSecond() {
		// Customize components dimensions to accommodate 2 digits only.
		setPreferredSize( D_FIELD_2_DIGITS );
	}

	@Override
	public final IFocusableComponent tabForward() {
		return getTimePanel( this ).tabForward();
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getTimePanel( this ).minuteField;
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
		return "Sekunde";
	}

	@Override
	final boolean increaseNext() {
		// At 23:59:59 one step up goes through the minute field, the hour field and the panel's
		// increaseDay; only if that succeeds do all three wrap to 00:00:00.
		return getTimePanel( this ).minuteField.increase();
	}

	@Override
	final boolean decreaseNext() {
		return getTimePanel( this ).minuteField.decrease();
	}
}
