package datetime.time.panel;

import elements.text.MyTextField;

import inputHandling.DefaultAction;
import inputHandling.Keys;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.text.AbstractDocument;

import filter.CompositeFilter;
import filter.FilterEvent;
import filter.FilterListener;
import filter.LimitFilter;
import filter.PositiveIntegerFilter;

/**
 * Abstract class only to be extended for Components with integer input only (0 - 99).
 */
abstract class AbstractField extends MyTextField implements ComponentSearch, Keys {
	private static final long serialVersionUID = 6511082672642699397L;

	private boolean selectAllOnFocusGained = true;
	/**
	 * Holds the last text accepted as in range; restored when the current text is empty or out of
	 * range. Set unchecked by setText.
	 */
	private String lastValidInput;

	AbstractField() {
		super( 0 );
		// Set individual tool tip text.
		setToolTipText( getToolTip() );

		Listener l = new Listener();
		addFocusListener( l );
		addMouseWheelListener( l );

		// Create document filter that restricts the input to positive integers within one to two characters.
		var filter = new CompositeFilter( new PositiveIntegerFilter(), new LimitFilter( 2 ) );
		filter.addFilterListener( l );
		((AbstractDocument)getDocument()).setDocumentFilter( filter );

		// Add enter and escape actions, both handled by the enclosing time panel.
		addAction( this, NONE_ENTER_STROKE, "enter", new ActionEnter() );
		addAction( this, NONE_ESCAPE_STROKE, "esc", new ActionEscape() );
	}

	/**
	 * Returns true when the text differed from the last valid input, whether it was accepted or
	 * reverted; false means nothing changed. Parsing cannot fail because the filter admits only up
	 * to two digits.
	 */
	private final boolean validateInput() {
		var text = getText();
		// Only verify if the content has changed.
		if ( lastValidInput.equals( text ) ) {
			return false;
		}
		// Empty input is invalid.
		if ( text.isEmpty() ) {
			beep();
			super.setText( lastValidInput );
			return true;
		}
		// Check if the value is in range.
		int temp = Integer.parseInt( text );
		if ( temp < getMinInput() || temp > getMaxInput() ) {
			beep();
			super.setText( lastValidInput );
			return true;
		}
		lastValidInput = text;
		return true;
	}

	private final void beep() {
		Toolkit.getDefaultToolkit().beep();
	}

	/**
	 * Validates first, so an invalid pending entry is reverted and the last valid value is
	 * returned instead.
	 */
	final int getValue() {
		validateInput();
		return Integer.parseInt( lastValidInput );
	}

	@Override
	public final void setText( String text ) {
		lastValidInput = text;
		super.setText( text );
	}

	/**
	 * Increases this field's value by one, rolls over to next field when overflow occurs.
	 */
	final boolean increase() {
		// Rolls over by carrying into the next larger unit; for seconds at 59, the minute is
		// increased and seconds become 0. If the carry is refused, this field keeps its value and
		// beeps.
		var newValue = getValue() + 1;
		if ( newValue > getMaxInput() ) {
			if ( increaseNext() ) {
				setText( getMinInput() );
				return true;
			} else {
				beep();
				return false;
			}
		}
		setText( newValue );
		return true;
	}

	/**
	 * Decreases this field's value by one, rolls over to next field when underflow occurs.
	 */
	final boolean decrease() {
		// Borrows from the next larger unit; for minutes at 0, the hour is decreased and minutes
		// become 59. A refused borrow leaves this field unchanged.
		var newValue = getValue() - 1;
		if ( newValue < getMinInput() ){
			if ( decreaseNext() ) {
				setText( getMaxInput() );
				return true;
			} else {
				beep();
				return false;
			}
		}
		setText( newValue );
		return true;
	}

	abstract int getMinInput();
	abstract int getMaxInput();
	abstract boolean increaseNext();
	abstract boolean decreaseNext();
	abstract String getToolTip();

	private final class Listener implements FilterListener, FocusListener, MouseWheelListener {

		@Override
		public final void mouseWheelMoved( MouseWheelEvent event ) {
			if ( !isEnabled() ) {
				return;
			}
			// Focus is requested by the wheel, so selecting all text on that focus gain is
			// suppressed; focusLost restores the flag.
			selectAllOnFocusGained = false;	// Temporarily disables the select all mechanism.
			focusWindowParent( AbstractField.this );
			focus( AbstractField.this );
			if ( event.getWheelRotation() == 0 ) return;
			// Only exact modifier sets match, so CTRL with SHIFT, or any other combination, does
			// nothing after the focus change.
			switch ( event.getModifiersEx() ) {
				// CTRL + MWM means change field value to either maxInput or minInput.
				case KeyEvent.CTRL_DOWN_MASK -> {
					// Wheel rotation below zero means scrolling up, which maps to the maximum, and
					// down maps to the minimum.
					if ( event.getWheelRotation() < 0 ) {
						var maxInput = getMaxInput();
						// If we can't scroll any further beep.
						if ( getValue() == maxInput ) {
							beep();
						} else {
							setText( maxInput );
						}
					} else {
						var minInput = getMinInput();
						// If we can't scroll any further beep.
						if ( getValue() == minInput ) {
							beep();
						} else {
							setText( minInput );
						}
					}
					// Called even when the value was already at its limit and only a beep
					// occurred.
					getTimePanel( AbstractField.this ).timeChanged();
				}
				// No modifiers increase/decrease the current field's value by one.
				case 0 -> {
					if ( event.getWheelRotation() < 0 ) {
						if ( !increase() ) {
							// A refused rollover already beeped, so no time change is reported.
							return;
						}
					} else {
						if ( !decrease() ) {
							return;
						}
					}
					getTimePanel( AbstractField.this ).timeChanged();
				}
			}
		}

		@Override
		public final void focusGained( FocusEvent event ) {
			if( selectAllOnFocusGained ) {
				selectAll();
			}
		}

		@Override
		public final void focusLost( FocusEvent event ) {
			selectAllOnFocusGained = true;
			// Only report a change when the text actually differed from the last valid input.
			if ( !validateInput() ) {
				return;
			}
			getTimePanel( AbstractField.this ).timeChanged();
		}

		@Override
		public final void inputBlocked( FilterEvent event ) {
			// Let the user know the input is blocked.
			beep();
		}
	}

	private final class ActionEnter extends DefaultAction {
		@Override
		public final void actionPerformed( ActionEvent event ) {
			var panel = getTimePanel( AbstractField.this );
			// Validate input. On changed input call timeChanged, otherwise pass the event on to the calling panel.
			if ( validateInput() ) {
				panel.timeChanged();
			} else {
				panel.onEnter( event );
			}
		}
	}

	private final class ActionEscape extends DefaultAction {
		@Override
		public final void actionPerformed( ActionEvent event ) {
			getTimePanel( AbstractField.this ).onEscape( event );
		}
	}
}
