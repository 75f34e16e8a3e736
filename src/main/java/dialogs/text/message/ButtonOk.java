/*
 * Serves as the confirmation button of the text message dialog. The button is built with the
 * dialog's input and action maps, a shortcut and a tooltip, and it listens to its own actions. Tab
 * navigation never leaves it, and an accepted action closes the window that contains it.
 */
package dialogs.text.message;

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

/**
 * Button für Text-Dialog
 */
final class ButtonOk extends MyButton implements ActionListener, Dimensions, Spaces, TabHandler {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 7067140768221117180L;

	/**
	 * Konstruktor
	 * @param input Eingaben-Map
	 * @param action Aktionen-Map
	 * @param text Button-Text
	 * @param shortcut	Tastenkürzel
	 * @param tooltip Inhalt des Tooltips
	 */
	ButtonOk(final InputMap input, final ActionMap action, final String text, final int shortcut, final String tooltip) {
		super(text);
		setMargin(S_0_0_0_0);
		setPreferredSize(D_BUTTON);
		setToolTipText(tooltip);
		// The shortcut is wired through the maps passed in from the dialog.
		setupMapsAlt(this,input,action,shortcut);
		addActionListener(this);
	}

	@Override
	public final IFocusableComponent tabForward() {
		// Returning this for both Tab directions keeps focus on the button, since it is the
		// dialog's only button.
		return this;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return this;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		// Only events that pass the Alt-or-mouse check close the dialog; all others are dropped.
		if (!Modifiers.isAltOrMouse(event)) return;
		SwingUtilities.getWindowAncestor(this).dispose();
	}
}
