/*
 * Hour field of the time panel, taking 0 to 23; stepping past either end goes to the panel's day
 * methods, tabbing forward reaches the minute field and tabbing back defers to the panel.
 */
package datetime.time.panel;

import elements.IFocusableComponent;

import inputHandling.TabHandler;

import interfaces.Dimensions;

final class FieldHour extends AbstractField implements Dimensions, TabHandler {
	private static final long serialVersionUID = 194862924428227057L;

	FieldHour() {
		// Customize components dimensions to accommodate 2 digits only.
		setPreferredSize( D_FIELD_2_DIGITS );
	}

	@Override
	public final IFocusableComponent tabForward() {
		return getTimePanel( this ).minuteField;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getTimePanel( this ).tabPrevious();
	}

	@Override
	final int getMinInput() {
		return 0;
	}

	@Override
	final int getMaxInput() {
		return 23;
	}

	@Override
	final String getToolTip() {
		return "Stunde";
	}

	@Override
	final boolean increaseNext() {
		// If this returns true, increase wraps the hour to 0; otherwise it beeps and keeps 23.
		return getTimePanel( this ).increaseDay();
	}

	@Override
	final boolean decreaseNext() {
		return getTimePanel( this ).decreaseDay();
	}
}
