/*
 * Paints a chevron that points down when the toggle model is selected and up otherwise. It is
 * sized from the shorter side and coloured by the enabled and rollover state. Each repaint reads
 * the current selection, so the arrow flips on the next paint after the state changes.
 */
package elements.buttons.iconButtons;

import elements.buttons.MyToggleButton;

import interfaces.Colors;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.UIManager;

/**
 * Ein vertikaler ToggleButton mit Pfeil nach oben oder unten, je nach Auswahlzustand.
 * 
 */
public class ButtonToggleVertical extends MyToggleButton implements Colors {
	private static final long serialVersionUID = -9137953045464878513L;
	
	private static final float X_WIDTH = 0.20f;
	private static final float Y_HEIGHT = 0.20f;
	
	public ButtonToggleVertical() {
		setForeground(UIManager.getColor("ComboBox.buttonArrowColor"));
	}
	
	@Override
	protected final void paintComponent(final Graphics g) {
		super.paintComponent(g);
		
		int width = getWidth();
		int height = getHeight();
		float min = Math.min(width, height);
		
		float xMid = width / 2f;
		float xLeft = xMid - X_WIDTH * min;
		float xRight = xMid + X_WIDTH * min;
		// The arrow spans from 0.10*min above centre to 0.10*min below. For 40x20, min = 20: yTop
		// = 8, yBottom = 12, and x runs from 16 to 24.
		float yTop = height / 2f - 0.10f * min;
		float yBottom = yTop + Y_HEIGHT * min;
		
		Graphics2D g2d = (Graphics2D) g;
		g2d.setColor(isEnabled() ? (model.isRollover() ? C_UI_ICON_HOVER : getForeground()) : C_UI_ICON);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setStroke(new BasicStroke(min / 15, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		
		// When selected, the arms run from the top corners to the bottom middle, an arrow pointing
		// down; otherwise the rows swap, giving an arrow pointing up.
		if (model.isSelected()) {
			g2d.drawLine((int) xLeft, (int) yTop, (int) xMid, (int) yBottom);
			g2d.drawLine((int) xRight, (int) yTop, (int) xMid, (int) yBottom);
		}else {
			g2d.drawLine((int) xLeft, (int) yBottom, (int) xMid, (int) yTop);
			g2d.drawLine((int) xRight, (int) yBottom, (int) xMid, (int) yTop);
		}
	}
	
}
