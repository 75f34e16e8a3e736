package dialog.popup;

import dialogs.DialogConstants;
import dialogs.popup.LabelFactory;

import elements.other.MyLabel;
import elements.other.MySeparator;

import interfaces.Spaces;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import utility.LayoutUtils;

/**
 * A dialog only able to display text messages and close the dialog using the close button.
 */
public final class MessagePopup extends AbstractDialog implements DialogConstants, Spaces {
	private static final long serialVersionUID = -3199420625733650769L;

	/* --- Components --- */
	MyLabel label1;
	MyLabel label2;
	MySeparator separator = new MySeparator( SwingConstants.HORIZONTAL );
	MessageButton ok;

	/**
	 * Creates and immediately displays a {@code MessagePopup} featuring text and a close button. This dialog will use
	 * the error type (0) and be {@code null} relative.
	 *
	 * @param text1 the first / primary text
	 * @param text2 the second / secondary text
	 */
	public MessagePopup( String text1, String text2 ) {
		this( 0, text1, text2 );
	}

	/**
	 * Creates and immediately displays a {@code MessagePopup} featuring text and a close button. This dialog will use
	 * the error type (0).
	 *
	 * @param relative the component defining the dialog's parent on opening
	 * @param text1 the first / primary text
	 * @param text2 the second / secondary text
	 */
	public MessagePopup( Component relative, String text1, String text2 ) {
		this( 0, relative, text1, text2 );
	}

	/**
	 * Creates and immediately displays a {@code MessagePopup}. Its parent will be {@code null}.
	 *
	 * @param type type of the dialog (0 error, 1 warning or 2 information)
	 * @param text1 the first / primary text for the label
	 * @param text2 the second / secondary text for the label
	 */
	public MessagePopup( int type, String text1, String text2 ) {
		this( type, null, text1, text2 );
	}

	/**
	 * Creates and immediately displays a {@code MessagePopup} with a default "Ok" button.
	 *
	 * @param type type of the dialog (0 error, 1 warning or 2 information)
	 * @param relative the component used to determine the dialog's owner and the screen presenting the dialog
	 * @param text1 the first / primary text for the label
	 * @param text2 the second / secondary text for the label
	 */
	public MessagePopup( int type, Component relative, String text1, String text2 ) {
		// Default button text, tooltip and Alt+O shortcut; the tooltip names the same key.
		this( type, relative, text1, text2, "Ok", "Close dialog and proceed [Alt + O]", KeyEvent.VK_O );
	}

	/**
	 * Creates and immediately displays a {@code MessagePopup} with a custom button.
	 *
	 * @param type type of the dialog (0 error, 1 warning or 2 information)
	 * @param text1 the first / primary text for the label
	 * @param text2 the second / secondary text for the label
	 * @param button button text
	 * @param tooltip button tool tip
	 * @param shortcut button shortcut
	 * @param relative the component used to determine the dialog's owner and the screen presenting the dialog
	 */
	public MessagePopup( int type, Component relative, String text1, String text2, String button, String tooltip, int shortcut ) {
		createComponents( text1, text2, button, tooltip, shortcut );
		createGUI();
		setupThis( type, relative );
		initFocus( this, ok );
		// The constructor blocks when the dialog is modal, so callers continue only after it
		// closes.
		setVisible( true );
	}

	/**
	 * Creates all components needed for this dialog and registers event listeners and action handlers.
	 */
	private final void createComponents( String text1, String text2, String button, String tooltip, int shortcut ) {
		// Create labels by using a common factory.
		MyLabel[] factory = LabelFactory.createLabels( text1, text2 );
		label1 = factory[0];
		label2 = factory[1];
		// Create close button.
		ok = new MessageButton( input, action, button, shortcut, tooltip );
	}

	/**
	 * Creates and arranges all the components needed for the functionality of this dialog.
	 */
	private final void createGUI() {
		var l = new LayoutUtils( mainPanel );
		l.GBHor( label1,0, 0,
				GridBagConstraints.NORTHWEST, 1, 0, 1, 1, S_5_5_2_5 );
		l.GBHor( label2,0, 1,
				GridBagConstraints.NORTHWEST, 1, 0, 1, 1, S_2_5_2_5 );
		l.GBHor( separator,0, 2,
				GridBagConstraints.NORTH, 1, 0, 1, 1, S_2_5_2_5 );
		// Horizontal weight with east anchor places the button at the right edge.
		l.GBNone( ok,0, 3,
				GridBagConstraints.NORTHEAST, 1, 1, 1, 1, S_2_5_5_5 );
	}
}
