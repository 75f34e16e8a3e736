/*
 * Paints a downward chevron centred in the button, sized from its shorter side, in a colour that
 * follows the enabled and rollover state.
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
 * Pfeil nach unten
 */
public class ButtonDown extends MyButton implements Colors {

	private static final long serialVersionUID = -5172284108184146687L;

	private static final float X_WIDTH = 0.20f;
	private static final float Y_HEIGHT = 0.20f;

	public ButtonDown() {
		setForeground(UIManager.getColor("ComboBox.buttonArrowColor"));
	}

	@Override
	protected final void paintComponent(final Graphics g) {
		super.paintComponent(g);

		int width = getWidth();
		int height = getHeight();
		float min = Math.min(width, height);

		float xMid = width/2f;
		float xOutLeft = xMid - X_WIDTH*min;
		float xOutRight = xMid + X_WIDTH*min;
		// The arrow spans from 0.10*min above centre down to 0.10*min below, so it is vertically
		// centred. For 40x20, min = 20: arm ends at (16,8) and (24,8), tip at (20,12).
		float yMid = height/2f + 0.10f*min;
		float yTop = yMid - Y_HEIGHT*min;

		Graphics2D g2d = (Graphics2D) g;
		// Disabled draws in C_UI_ICON; enabled uses C_UI_ICON_HOVER during rollover, else the
		// foreground from the constructor.
		g2d.setColor(isEnabled() ? (model.isRollover() ? C_UI_ICON_HOVER : getForeground()) : C_UI_ICON);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setStroke(new BasicStroke(min/15, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g2d.drawLine((int) xOutLeft, (int) yTop, (int) xMid, (int) yMid);
		g2d.drawLine((int) xMid, (int) yMid, (int) xOutRight, (int) yTop);
	}
}
