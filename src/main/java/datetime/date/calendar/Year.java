package datetime.date.calendar;

import elements.IFocusableComponent;
import elements.text.PositiveIntegerField;

import inputHandling.TabHandler;

import interfaces.Dimensions;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.time.LocalDate;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;

/**
 * Year field; a typed, wheeled or Enter-committed year redraws the day grid.
 */
final class Year extends PositiveIntegerField implements ComponentSearch, Dimensions, TabHandler {

	// - - - - - Fields - - - - -

	private static final long serialVersionUID = -3391880826421526174L;

	// - - - - - Constructor - - - - -

	Year(InputMap input, ActionMap action) {
		// The field starts at the current year.
		super(LocalDate.now().getYear(), 4);
		setMinPrefSize(this, D_FIELD_4_DIGITS);
		setToolTipText("Jahr [J]");
		// setupMaps clears the field's own maps, so the Enter action of PositiveIntegerField is
		// put back afterwards.
		Action enter = actionMap.get("enter");
		setupMaps(this, input, action, KeyEvent.VK_J);
		addAction(this, NONE_ENTER_STROKE, "enter", enter);
	}

	// - - - - - Methods - - - - -

	@Override
	public final IFocusableComponent tabForward() {
		return getCalendar(this).yearNext;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getCalendar(this).yearPrevious;
	}

	/**
	 * The day grid is adjusted before listeners hear of the change, so they see the days of the
	 * new year.
	 */
	@Override
	public final void valueChanged(int newValue) {
		Calendar calendar = getCalendar(this);
		calendar.adjustDays();
		calendar.fireYearChanged();
	}

	/**
	 * Enter adds nothing here. Committing a value already reaches valueChanged.
	 */
	@Override
	public final void onEnter(ActionEvent event) {
	}

	/**
	 * The field holds 1 to 9999. YearNext and YearPrevious use these bounds to decide whether they
	 * may step.
	 */
	@Override
	public final int getMax() {
		return 9999;
	}

	@Override
	public final int getMin() {
		return 1;
	}
}
