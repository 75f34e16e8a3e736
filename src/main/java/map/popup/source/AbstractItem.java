/*
 * Base class for tile source entries. A click that passes the modifier check runs the subclass's
 * action and then may close the parent menu.
 */
package map.popup.source;

import inputHandling.Modifiers;

import interfaces.Dimensions;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import map.SourceMenu;

public abstract class AbstractItem extends JMenuItem implements ActionListener, Dimensions {

	private static final long serialVersionUID = 1725455961600037068L;
	
	protected AbstractItem(final String text){
		super(text);
		setPreferredSize(D_183_25);
		addActionListener(this);
	}
	
	public abstract void action(ActionEvent ae);
	
	@Override
	public final void actionPerformed(final ActionEvent ae){
		if (!Modifiers.isAltOrMouse(ae)) return;
		action(ae);
		final Container parent; 
		// The parent is hidden only when it is a SourceMenu. Any other container is left open, and
		// hiding waits until action has returned.
		if ((parent = getParent()) instanceof SourceMenu) ((SourceMenu)parent).setVisible(false);
	}
}
