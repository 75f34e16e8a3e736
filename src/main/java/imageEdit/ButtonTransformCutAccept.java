/*
 * Button that applies the cut by calling acceptCut on the enclosing editor. It starts disabled,
 * and its tooltip appears only while it is enabled. Tabbing goes forward to the horizontal mirror
 * button and back to the cut toggle.
 */
package imageEdit;

import elements.IFocusableComponent;
import elements.buttons.MyButton;

import inputHandling.Keys;
import inputHandling.Modifiers;
import inputHandling.TabHandler;

import interfaces.Dimensions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonTransformCutAccept extends MyButton implements ActionListener, ComponentSearch, Dimensions, Keys, TabHandler
{
	private static final long serialVersionUID = 5174979696725417639L;

	ButtonTransformCutAccept()
	{
		super("Anwenden");

		registerForTooltip(this);
		setEnabled(false);
		setPreferredSize(D_BUTTON);

		addActionListener(this);
	}

	@Override
	public final String getToolTipText()
	{
		// No setToolTipText call is made, so this override is the only source of the text;
		// returning null hides the tooltip while the button is disabled.
		return isEnabled() ? "Ausschneidemaske anwenden" : null;
	}

	@Override
	public final IFocusableComponent tabForward()
	{
		return getImageEditor(this).mirrorHorizontal;
	}

	@Override
	public final IFocusableComponent tabPrevious()
	{
		return getImageEditor(this).cut;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		// Return if neither alt was pressed nor action was performed with the mouse
		if (!Modifiers.isAltOrMouse(event)) return;

		getImageEditor(this).acceptCut();
	}
}
