package dialogs.text.decision;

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
 * Button für Entscheidungs-Text-Dialog
 */
final class Button extends MyButton implements ActionListener, Dimensions, Spaces, TabHandler {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -1232491120195969015L;

	/**
	 * Zahlenwert des Button bei Tastenfeldaktionen
	 * @see #getDialog()
	 * @see #tabForward()
	 */
	private int state;

	/**
	 * Konstruktor
	 * @param input Eingaben-Map
	 * @param action Aktionen-Map
	 * @param text Button-Text
	 * @param tooltip Inhalt des Tooltips
	 * @param shortcut	Tastenkürzel
	 * @param state	Zahlenwert des Button bei Tastenfeldaktionen
	 */
	Button(final InputMap input, final ActionMap action, final String text, final String tooltip, final int shortcut, final int state) {
		super(text);
		// state is this button's index in the dialog's button array; tab navigation and the return
		// value both rely on that.
		this.state=state;
		setMargin(S_0_0_0_0);
		setPreferredSize(D_BUTTON);
		setToolTipText(tooltip);
		setupMapsAlt(this,input,action,shortcut);
		addActionListener(this);
	}

	/**
	 * Gibt den zugehörigen Dialog zurück
	 * @return	Dialog
	 * @see #actionPerformed(ActionEvent)
	 * @see #tabForward()
	 */
	private final DecisionText getDialog() {
		// The cast holds only while the button sits inside a DecisionText.
		return (DecisionText)SwingUtilities.getWindowAncestor(this);
	}

	/**
	 * Tab wraps around: for three buttons, state 2 moves to index 0, while other states move to
	 * state+1.
	 */
	@Override
	public final IFocusableComponent tabForward() {
		final DecisionText dialog=getDialog();
		if (state==dialog.buttons.length-1) return dialog.buttons[0];
		return dialog.buttons[state+1];
	}

	/**
	 * Shift+Tab wraps the other way: state 0 moves to the last index.
	 */
	@Override
	public final IFocusableComponent tabPrevious() {
		final DecisionText dialog=getDialog();
		if (state==0) return dialog.buttons[dialog.buttons.length-1];
		return dialog.buttons[state-1];
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		// Only Alt-modified events or mouse clicks choose a button.
		if (!Modifiers.isAltOrMouse(event)) return;
		final DecisionText dialog=getDialog();
		// The index is stored before dispose so that open() returns it once setVisible unblocks.
		dialog.state=state;
		dialog.dispose();
	}
}
