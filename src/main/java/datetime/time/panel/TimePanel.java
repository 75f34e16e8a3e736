package datetime.time.panel;

import elements.IFocusableComponent;
import elements.container.MyPanel;
import elements.other.MyLabel;

import interfaces.Dimensions;
import interfaces.Fonts;
import interfaces.Spaces;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.time.LocalTime;

import javax.swing.SwingConstants;

import utility.LayoutUtils;

public abstract class TimePanel extends MyPanel implements Dimensions, Fonts, Spaces {
	private static final long serialVersionUID = 5660734765186850022L;

	/* --- Components --- */
	FieldHour hourField = new FieldHour();
	MyLabel colonLabel1 = createDotLabel( ":" );
	FieldMinute minuteField = new FieldMinute();
	MyLabel colonLabel2 = createDotLabel( ":" );
	FieldSecond secondField = new FieldSecond();

	/**
	 * Constructs a {@code TimePanel} object, initializes the underlying text fields (hours, minutes, seconds), creates the custom label components (two separators)
	 * and eventually sets up the layout.
	 */
	public TimePanel() {
		createGUI();
	}

	private final MyLabel createDotLabel( String text ) {
		var label = new MyLabel( text, SwingConstants.CENTER );
		label.setPreferredSize( D_5_25 );
		label.setFont( SS_B_14 );
		return label;
	}

	/**
	 * Arranges all the components of this panel.
	 */
	private final void createGUI() {
		var l = new LayoutUtils( this );
		l.GBNone( hourField,	0, 0, GridBagConstraints.WEST, 0, 1, 1, 1, S_0_0_0_0 );
		l.GBNone( colonLabel1,	1, 0, GridBagConstraints.WEST, 0, 1, 1, 1, S_0_0_0_0 );
		l.GBNone( minuteField,	2, 0, GridBagConstraints.WEST, 0, 1, 1, 1, S_0_0_0_0 );
		l.GBNone( colonLabel2,	3, 0, GridBagConstraints.WEST, 0, 1, 1, 1, S_0_0_0_0 );
		// Only the last column takes horizontal weight, so spare width collects to the right of
		// the seconds.
		l.GBNone( secondField,	4, 0, GridBagConstraints.WEST, 1, 1, 1, 1, S_0_0_0_0 );
	}

	/**
	 * Sets the current time in this time panel.
	 *
	 * @param time the time that shall be displayed
	 */
	public final void setTime( LocalTime time ) {
		// All fields handle arbitrary number input and validate only when focus is lost.
		secondField.setText( time.getSecond() );
		minuteField.setText( time.getMinute() );
		hourField.setText( time.getHour() );
	}

	/**
	 * Returns the displayed time in the form of a {@code LocalTime} object.
	 *
	 * @return the displayed time
	 */
	public final LocalTime getTime() {
		// Each getValue validates its field first, so pending invalid text yields the last valid
		// value.
		return LocalTime.of( hourField.getValue(), minuteField.getValue(), secondField.getValue() );
	}

	/**
	 * Enables or disables this time panel.
	 *
	 * @param isEnabled <code>true</code> to enable this component, <code>false</code> to disable this component
	 */
	@Override
	public final void setEnabled( boolean isEnabled ) {
		// Only the fields are toggled; the panel itself and the labels keep their enabled state.
		secondField.setEnabled( isEnabled );
		minuteField.setEnabled( isEnabled );
		hourField.setEnabled( isEnabled );
	}

	public abstract void timeChanged();
	public abstract boolean increaseDay();
	public abstract boolean decreaseDay();
	protected abstract void onEnter( ActionEvent event );
	protected abstract void onEscape( ActionEvent event );

	public final IFocusableComponent getFirstFocusableComponent() {
		return hourField;
	}

	public final IFocusableComponent getLastFocusableComponent() {
		return secondField;
	}

	/* --- Callback methods which enable the field to focus components outside their hierarchy. --- */
	protected abstract IFocusableComponent tabPrevious();
	/**
	 * Callbacks let the first and last field hand focus to components outside this panel.
	 */
	protected abstract IFocusableComponent tabForward();
}
