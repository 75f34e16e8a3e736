/*
 * Base class for the map popup's command entries. Each entry sets its size, listens to its own
 * clicks and passes them to the subclass's action.
 */
package map.popup;

import inputHandling.Modifiers;

import interfaces.Dimensions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

public abstract class AbstractItem extends JMenuItem implements ActionListener, Dimensions {
		
	private static final long serialVersionUID = 4079499289557238571L;

	protected AbstractItem(final String text){
		super(text);
		setPreferredSize(D_100_25);
		addActionListener(this);
	}
	
	public abstract void action(final ActionEvent ae);

	@Override
	public final void actionPerformed(final ActionEvent ae){
		// Events that the Modifiers check rejects stop here, so action never runs for them.
		if (!Modifiers.isAltOrMouse(ae)) return;
		action(ae);
	}
}
