/*
 * Paints an "X" centred in the button and sized from its shorter side, and changes its colour
 * while the mouse is over it. One shared static listener sets the button's mouseIn flag on enter,
 * clears it on exit and asks for a repaint. paintComponent reads that flag to pick the colour, so
 * the colour ignores the enabled state.
 */
package elements.buttons.iconButtons;

import elements.buttons.MyButton;

import interfaces.Colors;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;

import listener.defaults.DefaultMouseListener;

/**
 * Kreuz
 *
 */
public class ButtonClose extends MyButton implements Colors, DefaultMouseListener {
	private static final long serialVersionUID = -7000993479594172010L;
	
	/**
	 * Shared by every ButtonClose; it keeps no state itself and acts on whichever component sent
	 * the event.
	 */
	private static final Listener listener = new Listener();
	
	private boolean mouseIn = false; //Maus über Button
	
	public ButtonClose() {
		addMouseListener(listener);
	}

	@Override
	protected final void paintComponent(final Graphics g) {
		super.paintComponent(g);
		
		// Example for a 50x30 button: min = 30 and dim = 9.6, so the box runs from (20.2, 10.2) to
		// (29.8, 19.8), cast to (20,10) and (29,19); the stroke is about 2.3 wide.
		float widthButton = getWidth();
		float heightButton = getHeight();
		float min = Math.min(widthButton, heightButton);
		
		final float dim = 0.32f*min;
		final float xStart = (widthButton-dim)/2;
		final float yStart = (heightButton-dim)/2;
		final float xEnd = widthButton-xStart;
		final float yEnd = heightButton-yStart;
		
		final Graphics2D g2d = (Graphics2D) g;
		g2d.setColor(mouseIn ? C_UI_CLOSE : C_UI_ICON); //Setzte Farbe für "X" Mausrollover
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setStroke(new BasicStroke(min/13, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND)); //Dicke der Linien vom "X", abhängig von der kleineren Seite
		g2d.drawLine((int) xStart, (int) yStart, (int) xEnd, (int) yEnd); //Erste Linie vom "X"
		g2d.drawLine((int) xStart, (int) yEnd, (int) xEnd, (int) yStart); //Zweite Linie vom "X"
	}
	
	private static final class Listener implements DefaultMouseListener {
		
		@Override
		public final void mouseEntered(MouseEvent e) {
			// The cast holds only because this private listener is added in the ButtonClose
			// constructor and nowhere else.
			ButtonClose source = (ButtonClose) e.getComponent();
			source.mouseIn = true;
			source.repaint();
		}
		
		@Override
		public final void mouseExited(MouseEvent e) {
			ButtonClose source = (ButtonClose) e.getComponent();
			source.mouseIn = false;
			source.repaint();
		}
	}
}
