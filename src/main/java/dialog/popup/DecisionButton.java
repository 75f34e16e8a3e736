package dialog.popup;

import elements.IFocusableComponent;
import elements.buttons.MyButton;

import inputHandling.Modifiers;
import inputHandling.TabHandler;

import interfaces.Dimensions;
import interfaces.Spaces;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.SwingUtilities;

final class DecisionButton extends MyButton implements ActionListener, Dimensions, Spaces, TabHandler {
	private static final long serialVersionUID = -5454573630604414519L;

	/** The state to be set in the dialog when this button is pressed. */
	private final int state;

	/**
	 * Constructs a dialog button featuring a text and a tooltip while registering an alternative shortcut.
	 *
	 * @param input input map for this button (e.g. that of the dialog)
	 * @param action action map for this button (e.g. that of the dialog)
	 * @param text the text of the button
	 * @param shortcut shortcut for the button
	 * @param tooltip the tooltip of the button
	 * @param state the state to be set for the dialog before it is closed
	 */
	DecisionButton( InputMap input, ActionMap action, String text, int shortcut, String tooltip, int state ) {
		super( text );
		this.state = state;
		// Set default content margin and size, tool tip text and alternative means of activation.
		setMargin( S_0_0_0_0 );
		setPreferredSize( D_BUTTON );
		setToolTipText( tooltip );
		setupMapsAlt( this, input, action, shortcut );
		// Register default action to this button.
		addActionListener( this );
	}

	private final DecisionPopup getDialog() {
		// Valid only once the button sits inside a DecisionPopup; otherwise the cast fails.
		return (DecisionPopup)SwingUtilities.getWindowAncestor( this );
	}

	/* --- Tab traversal cycles through the dialog's buttons. --- */
	@Override
	public final IFocusableComponent tabForward() {
		var dialog = getDialog();
		// Traversal wraps around: forward from the last button goes to the first.
		if ( state == dialog.buttons.length - 1 ) {
			return dialog.buttons[0];
		} else {
			return dialog.buttons[state + 1];
		}
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		var dialog = getDialog();
		// Backward from the first button wraps to the last.
		if ( state == 0 ) {
			return dialog.buttons[dialog.buttons.length - 1];
		} else {
			return dialog.buttons[state - 1];
		}
	}

	@Override
	public final void actionPerformed( ActionEvent event ) {
		// Only allow alt and/or the mouse to activate.
		if ( !Modifiers.isAltOrMouse( event ) ) {
			return;
		}
		// Set dialog state and close.
		var dialog = getDialog();
		// The state is stored before dispose so that open can return it.
		dialog.state = state;
		dialog.dispose();
	}
}
