/*
 * Paints an upward chevron centred horizontally, sized from the button's shorter side, in a colour
 * that follows the enabled and rollover state.
 */
package elements.buttons.iconButtons;

import elements.buttons.MyButton;

import interfaces.Colors;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.UIManager;

/**
 * Pfeil nach oben
 */
public class ButtonUp extends MyButton implements Colors {
	private static final long serialVersionUID = 3024658572480951325L;
	
	private static final float X_WIDTH = 0.20f;
	private static final float Y_HEIGHT = 0.20f;
	
	public ButtonUp() {
		setForeground(UIManager.getColor("ComboBox.buttonArrowColor"));
	}
	
	@Override
	protected final void paintComponent(final Graphics g) {
		super.paintComponent(g);
		
		int width = getWidth();
		int height = getHeight();
		float min = Math.min(width, height);
		
		float xMid = width / 2f;
		float xOutLeft = xMid - X_WIDTH * min;
		float xOutRight = xMid + X_WIDTH * min;
		// The tip sits 0.10*min plus one pixel above centre, and the arms drop Y_HEIGHT*min. For
		// 40x20, min = 20: tip at (20,7), arm ends at (16,11) and (24,11).
		float yMid = height / 2f - 0.10f * min - 1;
		float yBottom = yMid + Y_HEIGHT * min;
		
		Graphics2D g2d = (Graphics2D) g;
		// When disabled, the arrow is drawn in C_UI_ICON even while hovered.
		g2d.setColor(isEnabled() ? (model.isRollover() ? C_UI_ICON_HOVER : getForeground()) : C_UI_ICON);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setStroke(new BasicStroke(min / 18, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g2d.drawLine((int) xOutLeft, (int) yBottom, (int) xMid, (int) yMid);
		g2d.drawLine((int) xMid, (int) yMid, (int) xOutRight, (int) yBottom);
	}
}
