package dialog.popup;

import dialogs.DialogConstants;
import dialogs.popup.LabelFactory;

import elements.other.MyLabel;
import elements.other.MySeparator;

import inputHandling.DefaultAction;
import inputHandling.Keys;

import interfaces.Spaces;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.SwingConstants;

import utility.ArrayUtils;
import utility.LayoutUtils;

/**
 * A dialog offering an arbitrary number of buttons.
 */
public final class DecisionPopup extends AbstractDialog implements DialogConstants, Keys, Spaces {
	private static final long serialVersionUID = -7129356443942664278L;

	/* --- Components --- */
	MyLabel label1;
	MyLabel label2;
	MySeparator separator = new MySeparator( SwingConstants.HORIZONTAL );
	DecisionButton[] buttons;
	/* --- Information transmission from/to buttons --- */
	/** The state of the dialog. It is either equivalent to {@code abortOption} or refers to a clicked button. */
	int state;

	/**
	 * Creates a {@code DecisionPopup} featuring text, buttons and their tool tips and shortcuts. This dialog will use the error type (0)
	 * and be {@code null} relative.
	 *
	 * @param text1 the first / primary text
	 * @param text2 the second / secondary text
	 * @param buttons array containing the buttons' text
	 * @param tooltips array containing the buttons' tool tips
	 * @param shortcuts array containing the buttons' {@code VK...} shortcuts
	 * @param abortOption the button option returned if the dialog is closed without a button
	 */
	public DecisionPopup( String text1, String text2, String[] buttons, String[] tooltips, int[] shortcuts, int abortOption ) {
		this( 0, text1, text2, buttons, tooltips, shortcuts, abortOption );
	}

	/**
	 * Creates a {@code DecisionPopup} featuring text, buttons and their tool tips and shortcuts. Its dialog will
	 * be {@code null} relative and use the last button as default option.
	 *
	 * @param type type of the dialog (0 error, 1 warning or 2 information)
	 * @param text1 the first / primary text
	 * @param text2 the second / secondary text
	 * @param buttons array containing the buttons' text
	 * @param tooltips array containing the buttons' tool tips
	 * @param shortcuts array containing the buttons' {@code VK...} shortcuts
	 * @param abortOption the button option returned if the dialog is closed without a button
	 */
	public DecisionPopup( int type, String text1, String text2, String[] buttons, String[] tooltips, int[] shortcuts, int abortOption ) {
		// The default focus goes to the last button; with three buttons that is index 2.
		this( type, null, text1, text2, buttons, tooltips, shortcuts, buttons.length - 1, abortOption );
	}

	/**
	 * Creates a {@code DecisionPopup} featuring text, buttons and their tool tips and shortcuts. This dialog will
	 * use the error type (0).
	 *
	 * @param relative the component used to determine the dialog's owner and the screen presenting the dialog
	 * @param text1 the first / primary text
	 * @param text2 the second / secondary text
	 * @param buttons array containing the buttons' text
	 * @param tooltips array containing the buttons' tool tips
	 * @param shortcuts array containing the buttons' {@code VK...} shortcuts
	 * @param defaultOption the default button option
	 * @param abortOption the button option returned if the dialog is closed without a button
	 */
	public DecisionPopup( Component relative, String text1, String text2, String[] buttons, String[] tooltips, int[] shortcuts, int defaultOption, int abortOption ) {
		this( 0, relative, text1, text2, buttons, tooltips, shortcuts, defaultOption, abortOption );
	}

	/**
	 * Creates a {@code DecisionPopup} featuring text, buttons and their tool tips and shortcuts.
	 *
	 * @param type type of the dialog (0 error, 1 warning or 2 information)
	 * @param relative the component used to determine the dialog's owner and the screen presenting the dialog
	 * @param text1 the first / primary text
	 * @param text2 the second / secondary text
	 * @param buttons array containing the buttons' text
	 * @param tooltips array containing the buttons' tool tips
	 * @param shortcuts array containing the buttons' {@code VK...} shortcuts
	 * @param defaultOption the default button option
	 * @param abortOption the button option returned if the dialog is closed without a button
	 */
	public DecisionPopup( int type, Component relative, String text1, String text2, String[] buttons, String[] tooltips, int[] shortcuts, int defaultOption, int abortOption ) {
		// Set first so that any close without a button press yields abortOption.
		state = abortOption;
		createComponents( text1, text2, buttons, tooltips, shortcuts );
		createGUI();
		setupThis( type, relative );
		// defaultOption must be a valid index into buttons, or an ArrayIndexOutOfBoundsException
		// follows.
		initFocus( this, this.buttons[defaultOption] );
	}

	/**
	 * Creates all components needed for this dialog and registers event listeners and action handlers.
	 */
	private final void createComponents( String text1, String text2, String[] buttons, String[] tooltips, int[] shortcuts ) {
		// Create labels by using a common factory.
		MyLabel[] labels = LabelFactory.createLabels( text1, text2 );
		label1 = labels[0];
		label2 = labels[1];
		// Create arrow key actions for the buttons.
		var left = new ActionLeft();
		var right = new ActionRight();
		// Create buttons and register arrow key actions for each.
		int length = buttons.length;
		this.buttons = new DecisionButton[length];
		for ( int i = 0; i < length; i++ ) {
			this.buttons[i] = new DecisionButton( input, action, buttons[i], shortcuts[i], tooltips[i], i );
			this.buttons[i].addAction( this.buttons[i], NONE_LEFT_STROKE, "left", left );
			this.buttons[i].addAction( this.buttons[i], NONE_RIGHT_STROKE, "right", right );
		}
	}

	/**
	 * Creates and arranges all the components needed for the functionality of this dialog.
	 */
	private final void createGUI() {
		var l = new LayoutUtils( mainPanel );
		int size = buttons.length;
		// With a single button, last equals 0, so both placements below target the same button and
		// the last one wins.
		int last = size - 1;
		// Labels and separator span all button columns so the buttons line up beneath them.
		l.GBHor( label1,		0, 0,
				GridBagConstraints.NORTHWEST, 1, 0, size, 1, S_5_5_2_5 );
		l.GBHor( label2,		0, 1,
				GridBagConstraints.NORTHWEST, 1, 0, size, 1, S_2_5_2_5 );
		l.GBHor( separator,		0, 2,
				GridBagConstraints.NORTH, 1, 0, size, 1, S_2_5_2_5 );
		// Only the first button takes horizontal weight, pushing the whole row to the right.
		l.GBNone( buttons[0],		0, 3,
				GridBagConstraints.NORTHEAST, 1, 1, 1, 1, S_2_5_5_2 );
		for ( int i = 1; i < last; i++ ) {
			l.GBNone( buttons[i],	i, 3,
					GridBagConstraints.NORTHEAST, 0, 1, 1, 1, S_2_2_5_2 );
		}
		l.GBNone( buttons[last],	last, 3,
				GridBagConstraints.NORTHEAST, 0, 1, 1, 1, S_2_2_5_5 );
	}

	/**
	 * Sets this dialog to visible, thus making it the current active dialog.
	 *
	 * @return the option that was selected for this dialog.
	 */
	public int open() {
		// Returns only after the dialog is disposed; this relies on the dialog being modal,
		// otherwise state would still be abortOption.
		setVisible( true );
		return state;
	}

	private final class ActionLeft extends DefaultAction {
		@Override
		public final void actionPerformed( ActionEvent event ) {
			// Find button that originated the event.
			int index = ArrayUtils.firstMatchingEntry( buttons, event.getSource() );
			// If we can't scroll any further beep and return.
			if ( index == 0 ) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			// focus is invoked through buttons[0] only as the receiver; the target is the neighbor
			// button.
			buttons[0].focus( buttons[index - 1] );
		}
	}

	private final class ActionRight extends DefaultAction {
		@Override
		public final void actionPerformed( ActionEvent event ) {
			// Find button that originated the event.
			int index = ArrayUtils.firstMatchingEntry( buttons, event.getSource() );
			// If we can't scroll any further beep and return.
			if ( index == buttons.length - 1 ) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			buttons[0].focus( buttons[index + 1] );
		}
	}
}
