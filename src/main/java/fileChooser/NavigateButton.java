/*
 * Shared setup and click handling for the chooser's push buttons. Every setup variant registers
 * the tooltip, sets the preferred size to D_25_25 and adds the implementer as the button's
 * ActionListener. The icon variants then load icons by name. actionPerformed runs action only for
 * events that Modifiers.isAltOrMouse accepts.
 */
package fileChooser;

import elements.buttons.MyButton;

import icons.IconLoader;

import inputHandling.Modifiers;

import interfaces.Borders;
import interfaces.Dimensions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

interface NavigateButton extends ActionListener, Borders, Dimensions {

	public default void setup(final MyButton button) {
		button.registerForTooltip(button);
		button.setPreferredSize(D_25_25);
		// Adds the implementer, not necessarily the button, as listener; the shown buttons pass
		// themselves, so both are the same object.
		button.addActionListener(this);
	}

	public default void setup(final MyButton button, final String iconname) {
		setup(button);
		ImageIcon icon = IconLoader.loadIcon(iconname);
		button.setIcon(icon);
	}

	public default void setup(final MyButton button, final String iconName, final String iconHoverName) {
		setup(button);
		ImageIcon icon = IconLoader.loadIcon(iconName);
		ImageIcon iconHover = IconLoader.loadIcon(iconHoverName);
		button.setIcon(icon);
		// The hover image doubles as the pressed icon, so a pressed button looks the same as a
		// hovered one.
		button.setRolloverIcon(iconHover);
		button.setPressedIcon(iconHover);
	}

	@Override
	public default void actionPerformed(final ActionEvent event) {
		// Events that isAltOrMouse rejects are dropped without running action.
		if (!Modifiers.isAltOrMouse(event)) {
			return;
		}
		action();
	}

	abstract public void action();
}
