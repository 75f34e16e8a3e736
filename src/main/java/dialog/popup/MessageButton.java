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

final class MessageButton extends MyButton implements ActionListener, Dimensions, Spaces, TabHandler {
	private static final long serialVersionUID = -9028209268413967812L;

	/**
	 * Constructs a simple close button featuring a text and a tooltip while registering an alternative shortcut.
	 *
	 * @param input input map for this button (e.g. that of the dialog)
	 * @param action action map for this button (e.g. that of the dialog)
	 * @param text the text of the button
	 * @param shortcut shortcut for the button
	 * @param tooltip the tooltip of the button
	 */
	MessageButton( InputMap input, ActionMap action, String text, int shortcut, String tooltip ) {
		super( text );
		// Set default content margin and size, tool tip text and alternative means of activation.
		setMargin( S_0_0_0_0 );
		setPreferredSize( D_BUTTON );
		setToolTipText( tooltip );
		setupMapsAlt( this, input, action, shortcut );
		// Register default action to this button.
		addActionListener( this );
	}

	/* --- Tab traversal stays on this button. --- */
	@Override
	public final IFocusableComponent tabForward() {
		// A single button dialog keeps focus on its only button.
		return this;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return this;
	}

	@Override
	public final void actionPerformed( ActionEvent event ) {
		// Only allow alt and/or the mouse to activate.
		if ( !Modifiers.isAltOrMouse( event ) ) {
			return;
		}
		// Close dialog.
		SwingUtilities.getWindowAncestor( this ).dispose();
	}
}
