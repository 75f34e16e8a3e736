/*
 * Base for the day, hour and minute text fields of a duration panel. A composite document filter
 * restricts typing to integer digits and at most four characters, and it beeps when input is
 * blocked. lastValidInput holds the last text set through setText. validateInput compares the
 * current text with it and then either restores it (on empty text) or lets the subclass normalise
 * the number, which may carry into a neighbouring field. Focus loss, Enter and the mouse wheel
 * each call durationChanged on the enclosing DurationPanel when the value actually changed.
 */
package datetime.duration.panel;

import elements.text.MyTextField;

import inputHandling.DefaultAction;
import inputHandling.Keys;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.text.AbstractDocument;

import filter.CompositeFilter;
import filter.FilterEvent;
import filter.FilterListener;
import filter.LimitFilter;
import filter.PositiveIntegerFilter;

abstract class AbstractField extends MyTextField implements ComponentSearch, Keys {

	private static final long serialVersionUID = -2955094906869522583L;

	/**
	 * This is set only by setText. validateInput and getValue compare and parse it, so a value
	 * must be set through setText or setValue before either runs.
	 */
	String lastValidInput;

	/**
	 * A wheel event clears this so that the focus it requests does not select the whole text.
	 * Focus loss sets it again.
	 */
	private boolean selectAllOnFocusGained = true;

	AbstractField() {

		super(4);

		setToolTipText(getToolTip());

		final Listener l = new Listener();
		addFocusListener(l);
		addMouseWheelListener(l);

		final CompositeFilter filter = new CompositeFilter(new PositiveIntegerFilter(), new LimitFilter(4));
		filter.addFilterListener(l);

		((AbstractDocument) getDocument()).setDocumentFilter(filter);

		addAction(this, NONE_ENTER_STROKE, "enter", new ActionEnter());
		addAction(this, NONE_ESCAPE_STROKE, "esc", new ActionEscape());
	}

	final void beep() {

		Toolkit.getDefaultToolkit().beep();
	}

	final boolean validateInput() {

		final String text = getText();

		// Unchanged text returns false, so callers skip durationChanged, and Enter is then passed
		// on to the panel's onEnter.
		if (lastValidInput.equals(text))
			return false;

		if (text.isEmpty()) {
			beep();
			// super.setText bypasses the override, so the previous text is shown again while
			// lastValidInput stays the same.
			super.setText(lastValidInput);
			return true;
		}

		// The filter allows at most four digits, so parseInt cannot overflow here. setText stores
		// the normalised result as the new baseline; for example, 75 typed in the minute field
		// becomes "15" after one hour is carried.
		setText(calculateValueFromInput(Integer.parseInt(text)));
		return true;
	}

	final int getValue() {

		// Pending typed text is committed first, so the returned number matches what is shown
		// after normalisation.
		validateInput();
		return Integer.parseInt(lastValidInput);
	}

	final void setValue(long value) {

		setText(String.valueOf(value));
	}

	@Override
	public final void setText(String text) {

		lastValidInput = text;
		super.setText(text);
	}

	@Override
	public final void setEnabled(boolean isEnabled) {

		setToolTipText(isEnabled ? getToolTip() : null);
		super.setEnabled(isEnabled);
	}

	abstract boolean addValueAndSet(int value);

	abstract String calculateValueFromInput(int input);

	abstract String getToolTip();

	abstract int getMaxValue();

	private final class Listener implements FilterListener, FocusListener, MouseWheelListener {

		@Override
		public final void mouseWheelMoved(MouseWheelEvent event) {

			if (!isEnabled())
				return;

			selectAllOnFocusGained = false;
			focusWindowParent(AbstractField.this);
			focus(AbstractField.this);

			int modifiers = event.getModifiersEx();

			// A wheel event with a rotation of 0 changes nothing.
			if (event.getWheelRotation() == 0) return;
			// Ctrl alone with the wheel jumps to an end: rotating up (negative rotation) sets the
			// maximum, and rotating down sets 0. If the field is already at that end, it beeps and
			// nothing changes.
			if (modifiers == InputEvent.CTRL_DOWN_MASK) {

				int oldValue = getValue();

				if (event.getWheelRotation() < 0) {

					final int maxValue = getMaxValue();

					if (oldValue == maxValue) {
						beep();
						return;
					}

					setValue(getMaxValue());

				} else {

					if (oldValue == 0) {
						beep();
						return;
					}

					setValue(0);
				}

				getDurationPanel(AbstractField.this).durationChanged();
				return;
			}

			if (modifiers != 0)
				return;

			// The plain wheel adds 1 going up and subtracts 1 going down, possibly carrying into
			// other fields. A refused change returns false, and then durationChanged is skipped.
			if (event.getWheelRotation() < 0) {
				if (!addValueAndSet(1))
					return;
			} else {
				if (!addValueAndSet(-1))
					return;
			}

			getDurationPanel(AbstractField.this).durationChanged();
		}

		@Override
		public final void focusGained(FocusEvent event) {

			if (selectAllOnFocusGained)
				selectAll();
		}

		@Override
		public final void focusLost(FocusEvent event) {

			selectAllOnFocusGained = true;

			// Focus loss with unchanged text does not notify the panel.
			if (!validateInput())
				return;

			getDurationPanel(AbstractField.this).durationChanged();
		}

		@Override
		public final void inputBlocked(FilterEvent event) {

			beep();
		}
	}

	private final class ActionEnter extends DefaultAction implements ComponentSearch {

		@Override
		public final void actionPerformed(ActionEvent event) {

			if (validateInput()) {
				getDurationPanel(AbstractField.this).durationChanged();
				return;
			}

			getDurationPanel(AbstractField.this).onEnter(event);
		}
	}

	private final class ActionEscape extends DefaultAction implements ComponentSearch {

		@Override
		public final void actionPerformed(ActionEvent event) {

			getDurationPanel(AbstractField.this).onEscape(event);
		}
	}
}
