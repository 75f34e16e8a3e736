/*
 * Paints two right-pointing chevrons side by side, sized from the button's shorter side, in a
 * colour that follows the enabled and rollover state like the single-arrow buttons.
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
 * Two arrow pointing right.
 */
public class ButtonRightDouble extends MyButton implements Colors {

	private static final long serialVersionUID = -7572830732616162967L;

	/**
	 * Half the horizontal distance between the two tips, as a fraction of the shorter side.
	 */
	private static final float X_OFFSET = 0.11f;
	private static final float X_WIDTH = 0.20f;
	private static final float Y_HEIGHT = 0.20f;

	public ButtonRightDouble() {
		setForeground(UIManager.getColor("ComboBox.buttonArrowColor"));
	}

	@Override
	protected final void paintComponent(final Graphics g) {
		super.paintComponent(g);

		int width = getWidth();
		int height = getHeight();
		float min = Math.min(width, height);

		float xMid = width/2f;
		// Both tips shift right by 0.10*min, with no extra pixel. For 40x20, min = 20: tips at
		// 19.8 and 24.2, arm ends at 15.8 and 20.2, truncated to 19, 24, 15 and 20.
		float xMidLeft = xMid - X_OFFSET*min + 0.10f*min;
		float xMidRight = xMid + X_OFFSET*min + 0.10f*min;
		float xOutLeft = xMidLeft - X_WIDTH*min;
		float xOutRight = xMidRight - X_WIDTH*min;
		float verMid = height/2f;
		float yTopEnd = verMid - Y_HEIGHT*min;
		float yBottomEnd = verMid + Y_HEIGHT*min;

		Graphics2D g2d = (Graphics2D) g;
		g2d.setColor(isEnabled() ? (model.isRollover() ? C_UI_ICON_HOVER : getForeground()) : C_UI_ICON);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setStroke(new BasicStroke(min/18, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		// The first two lines form the left chevron, the last two the right one.
		g2d.drawLine((int) xOutLeft, (int) yTopEnd, (int) xMidLeft, (int) verMid);
		g2d.drawLine((int) xOutLeft, (int) yBottomEnd, (int) xMidLeft, (int) verMid);
		g2d.drawLine((int) xOutRight, (int) yTopEnd, (int) xMidRight, (int) verMid);
		g2d.drawLine((int) xOutRight, (int) yBottomEnd, (int) xMidRight, (int) verMid);
	}
}
