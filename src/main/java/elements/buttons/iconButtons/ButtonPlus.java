/*
 * Shows a "+" text label and is its own mouse listener. Its foreground becomes C_UI_ICON_HOVER
 * while the mouse is inside and goes back to the look-and-feel arrow colour on exit.
 */
package elements.buttons.iconButtons;

import elements.buttons.MyButton;

import interfaces.Colors;

import java.awt.event.MouseEvent;

import javax.swing.UIManager;

import listener.defaults.DefaultMouseListener;

public class ButtonPlus extends MyButton implements Colors, DefaultMouseListener {
	private static final long serialVersionUID = -8928575678433034194L;
	
	public ButtonPlus() {
		super("+");
		
		setForeground(UIManager.getColor("ComboBox.buttonArrowColor"));
		this.addMouseListener(this);
	}
	
	@Override
	public final void mouseEntered(MouseEvent e) {
		setForeground(C_UI_ICON_HOVER);
	}
	
	@Override
	public final void mouseExited(MouseEvent e) {
		setForeground(UIManager.getColor("ComboBox.buttonArrowColor"));
	}
	
}
