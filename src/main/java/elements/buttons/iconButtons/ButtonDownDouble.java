/*
 * Paints two stacked downward chevrons, sized from the button's shorter side, in a colour that
 * follows the enabled and rollover state like the single-arrow buttons.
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
 * Two arrow pointing down.
 */
public class ButtonDownDouble extends MyButton implements Colors {

	private static final long serialVersionUID = -5040769032740864501L;

	/**
	 * Half the vertical distance between the two tips, as a fraction of the shorter side.
	 */
	private static final float Y_OFFSET = 0.11f;
	private static final float X_WIDTH = 0.20f;
	private static final float Y_HEIGHT = 0.20f;

	public ButtonDownDouble() {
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
		float yMid = height/2f;
		// The tips sit 2*Y_OFFSET*min apart, both shifted down by 0.10*min plus one pixel. For
		// 40x20, min = 20: tips at 10.8 and 15.2, arm ends at 6.8 and 11.2, truncated to 10, 15, 6
		// and 11.
		float yMidTop = yMid - Y_OFFSET*min + 0.10f*min + 1;
		float yMidBottom = yMid + Y_OFFSET*min + 0.10f*min + 1;
		float yOutTop = yMidTop - Y_HEIGHT*min;
		float yOutBottom = yMidBottom - Y_HEIGHT*min;

		Graphics2D g2d = (Graphics2D) g;
		g2d.setColor(isEnabled() ? (model.isRollover() ? C_UI_ICON_HOVER : getForeground()) : C_UI_ICON);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setStroke(new BasicStroke(min/18, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		// The first two lines form the upper chevron, the last two the lower one.
		g2d.drawLine((int) xOutLeft, (int) yOutTop, (int) xMid, (int) yMidTop);
		g2d.drawLine((int) xMid, (int) yMidTop, (int) xOutRight, (int) yOutTop);
		g2d.drawLine((int) xOutLeft, (int) yOutBottom, (int) xMid, (int) yMidBottom);
		g2d.drawLine((int) xMid, (int) yMidBottom, (int) xOutRight, (int) yOutBottom);
	}
}
