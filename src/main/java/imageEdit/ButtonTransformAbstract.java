/*
 * Base class for the icon buttons that transform the image. The constructor loads a normal and a
 * hover icon at 15 by 15, each a red cross if missing, and uses the hover icon for both the
 * pressed and rollover states. A press by mouse or with Alt is passed to action with the
 * ImageEditor found among the button's ancestors.
 */
package imageEdit;

import elements.buttons.MyButton;

import icons.IconLoader;

import inputHandling.Modifiers;

import interfaces.Dimensions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

abstract class ButtonTransformAbstract extends MyButton implements ActionListener, ComponentSearch, Dimensions
{
	private static final long serialVersionUID = 777711623710716122L;

	ButtonTransformAbstract(String iconName, String iconHoverName)
	{
		final ImageIcon icon = IconLoader.loadIcon(iconName, 15, 15);
		final ImageIcon hoverIcon = IconLoader.loadIcon(iconHoverName, 15, 15);

		setIcon(icon);
		setPreferredSize(D_25_25);
		setPressedIcon(hoverIcon);
		setRolloverIcon(hoverIcon);

		addActionListener(this);
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		// Return if neither alt was pressed nor action was performed with the mouse
		if (!Modifiers.isAltOrMouse(event)) return;

		action(getImageEditor(this));
	}

	abstract void action(ImageEditor editor);
}
