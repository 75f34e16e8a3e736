/*
 * Serves as the only button of the popup message dialog. The constructor styles the button, passes
 * the dialog's input and action maps and the shortcut to setupMapsAlt, and registers the button as
 * its own action listener. Tab navigation returns the button itself, and an accepted action closes
 * the enclosing window.
 */
package dialogs.popup.message;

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
 * Ok-Button
 */
final class ButtonOk extends MyButton implements ActionListener, Dimensions, Spaces, TabHandler {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -5836025423307128047L;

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
		setupMapsAlt(this, input, action, shortcut);
		addActionListener(this);
	}

	@Override
	public final IFocusableComponent tabForward() {
		// With a single button in the dialog, Tab in either direction keeps focus on this button.
		return this;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return this;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		// Events that fail the Alt-or-mouse check return early, so the dialog stays open.
		if (!Modifiers.isAltOrMouse(event)) return;
		// Disposing the window ancestor closes the dialog, and no result value is recorded.
		SwingUtilities.getWindowAncestor(this).dispose();
	}
}
