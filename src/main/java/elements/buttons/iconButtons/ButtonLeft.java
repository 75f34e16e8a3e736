/*
 * Paints a left-pointing chevron centred vertically, sized from the button's shorter side, in a
 * colour that follows the enabled and rollover state.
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
 * Arrow pointing left.
 */
public class ButtonLeft extends MyButton implements Colors {

	private static final long serialVersionUID = -7285415695145418503L;

	private static final float X_WIDTH = 0.20f;
	private static final float Y_HEIGHT = 0.20f;

	public ButtonLeft() {
		setForeground(UIManager.getColor("ComboBox.buttonArrowColor"));
	}

	@Override
	protected final void paintComponent(final Graphics g) {
		super.paintComponent(g);

		int width = getWidth();
		int height = getHeight();
		float min = Math.min(width, height);

		// The tip sits 0.10*min plus one pixel left of centre, and the arms reach X_WIDTH*min back
		// to the right. For 40x20, min = 20: tip at (17,10), arm ends at (21,6) and (21,14).
		float xMid = width/2f - 0.10f*min - 1;
		float xOut = xMid + X_WIDTH*min;
		float verMid = height/2f;
		float yTopEnd = verMid - Y_HEIGHT*min;
		float yBottomEnd = verMid + Y_HEIGHT*min;

		Graphics2D g2d = (Graphics2D) g;
		// When disabled, the arrow is drawn in C_UI_ICON whatever the rollover state.
		g2d.setColor(isEnabled() ? (model.isRollover() ? C_UI_ICON_HOVER : getForeground()) : C_UI_ICON);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setStroke(new BasicStroke(min/18, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g2d.drawLine((int) xOut, (int) yTopEnd, (int) xMid, (int) verMid);
		g2d.drawLine((int) xOut, (int) yBottomEnd, (int) xMid, (int) verMid);
	}
}
