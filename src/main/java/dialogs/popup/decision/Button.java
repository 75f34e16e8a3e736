package dialogs.popup.decision;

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
 * <b>Button</b> creates a button that extends the class {@code MyButton}.
 */
final class Button extends MyButton implements ActionListener, Dimensions,
	Spaces, TabHandler {

	private static final long serialVersionUID = 6194697322417014949L;

	/**
	 * The state determines which position the button has.
	 */
	private final int state;

	/**
	 * Constructor for {@code Button}.
	 * 
	 * @param input the {@code InputMap} that has to be used to create alternative
	 *        key listeners
	 * @param action the {@code ActionMap} that has to be used to add
	 *        an action for pressing the alternative key
	 * @param text the text that has to be shown on this button
	 * @param keystroke the integer value of a key stroke that will press the button
	 * @param tooltip the tooltip for the button
	 * @param n the state that determines the position of the button
	 */
	Button(InputMap input, ActionMap action, String text, int keystroke, String tooltip, int n) {
		super(text);
		// The state is the button's index in the dialog's button array; tab navigation and the
		// returned result rely on that.
		this.state = n;

		setMargin(S_0_0_0_0);
		setPreferredSize(D_BUTTON);
		setToolTipText(tooltip);
		setupMapsAlt(this, input, action, keystroke);

		addActionListener(this);
	}

	/**
	 * @return the {@link DecisionPopup} whose ancestor is this button
	 */
	private final DecisionPopup getDialog() {
		// The cast holds only while the button sits inside a DecisionPopup.
		return (DecisionPopup) SwingUtilities.getWindowAncestor(this);
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * This button looks now on the next button.
	 */
	@Override
	public final IFocusableComponent tabForward() {
		DecisionPopup dialog = getDialog();

		// Tabbing wraps around: from the last button it goes to the first, and from the first back
		// to the last.
		if(state == dialog.buttons.length - 1)
			return dialog.buttons[0];
		return dialog.buttons[state + 1];
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * This button looks now on the previous button.
	 */
	@Override
	public final IFocusableComponent tabPrevious() {
		DecisionPopup dialog = getDialog();

		if(state == 0)
			return dialog.buttons[dialog.buttons.length - 1];
		return dialog.buttons[state - 1];
	}

	/**
	 * Sends an automated return value corresponding to the position of this
	 * button and closes the owner dialog.
	 */
	@Override
	public final void actionPerformed(ActionEvent ae) {
		// Only Alt shortcuts or mouse clicks choose an option; other action events are ignored.
		if(!Modifiers.isAltOrMouse(ae)) return;

		DecisionPopup dialog = getDialog();
		// The index is stored before dispose, so open() returns this button's index.
		dialog.state = state;
		dialog.dispose();
	}
}
