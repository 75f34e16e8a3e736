package imageEdit;

import elements.buttons.MyButton;

import inputHandling.Modifiers;

import interfaces.Dimensions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Base for the text buttons in the editor's control row. Subclasses only implement action().
 */
abstract class ButtonControlAbstract extends MyButton implements ActionListener, Dimensions
{
	private static final long serialVersionUID = 8183217049185625013L;

	/**
	 * Erzeugt eine neue {@link ButtonControlAbstract abstrakte Bearbeiter-Kontroll-Schaltfläche} mit der angegebenen Bezeichnung.
	 *
	 * @param text
	 * 			Die Bezeichnung der Schaltfläche.
	 */
	ButtonControlAbstract(String text)
	{
		super(text);

		setPreferredSize(D_BUTTON);

		addActionListener(this);
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		// Return if neither alt was pressed nor action was performed with the mouse
		if (!Modifiers.isAltOrMouse(event)) return;

		// Subclasses never see the ActionEvent, so the Alt-or-mouse filter above cannot be
		// bypassed.
		action();
	}

	abstract void action();
}
