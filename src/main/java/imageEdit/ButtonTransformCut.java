/*
 * Toggle button that switches cut mode in the enclosing ImageEditor: selecting it calls startCut
 * and deselecting it calls abortCut. Its tab order goes forward to the horizontal mirror button
 * and back to the accept button while that is enabled, otherwise to the reset button.
 */
package imageEdit;

import elements.IFocusableComponent;
import elements.buttons.MyToggleButton;

import icons.IconLoader;

import inputHandling.Keys;
import inputHandling.Modifiers;
import inputHandling.TabHandler;

import interfaces.Dimensions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

final class ButtonTransformCut extends MyToggleButton implements ActionListener, ComponentSearch, Dimensions, Keys, TabHandler
{
	private static final long serialVersionUID = 5864396268480157718L;

	ButtonTransformCut()
	{
		// CUT has no folder prefix, so the icons come straight from images/.
		final ImageIcon icon = IconLoader.loadIcon(IconLoader.CUT, 15, 15);
		final ImageIcon hoverIcon = IconLoader.loadIcon(IconLoader.CUT_HOVER, 15, 15);

		setIcon(icon);
		setPreferredSize(D_25_25);
		setPressedIcon(hoverIcon);
		setRolloverIcon(hoverIcon);

		setToolTipText("Zuschneiden [Alt + X]");

		addActionListener(this);
	}

	@Override
	public final IFocusableComponent tabForward()
	{
		return getImageEditor(this).mirrorHorizontal;
	}

	@Override
	public final IFocusableComponent tabPrevious()
	{
		final ImageEditor editor = getImageEditor(this);

		return editor.acceptCut.isEnabled() ? editor.acceptCut : editor.controlReset;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		// A keyboard press without Alt is handed to invertSelection instead of starting or ending
		// a cut.
		if (!Modifiers.isAltOrMouse(event))
		{
			invertSelection(this);

			return;
		}

		if (isSelected())
		{
			getImageEditor(this).startCut();
		}
		else
		{
			getImageEditor(this).abortCut(this);
		}
	}
}
