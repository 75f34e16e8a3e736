/*
 * Draws a gradient bar for one RGB channel picked by fixedType (0 red, 1 green, 2 blue), with the
 * other two held in val1 and val2 and a marker at the channel's value. Pressing, dragging and the
 * wheel change that value; each change repaints and sends the full color to the RGB tab with this
 * viewer as the adjuster argument, while the tab pushes colors back through adjustColorTo.
 */
package colorChooser.tab.rgb;

import colorChooser.ColorAdjuster;
import colorChooser.ColorConstants;

import exceptions.UncheckedException;

import interfaces.Borders;
import interfaces.Colors;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JComponent;

import listener.defaults.DefaultMouseListener;
import listener.defaults.DefaultMouseMotionListener;

final class ColorViewer extends JComponent implements Borders, ColorAdjuster, 
								ColorConstants, Colors, ComponentSearch, 
								DefaultMouseListener, DefaultMouseMotionListener, MouseWheelListener {

	private static final long serialVersionUID = 3746003163094828326L;
	
	private static final int HEIGHT = 20;
	
	private final int fixedType;
	
	/**
	 * Marked channel, 0 to 255; val1 and val2 are the other channels in red, green, blue order.
	 */
	private int fixedVal = 0;
	private int val1 = 0;
	private int val2 = 0;
	
	ColorViewer(int type) {
		fixedType = type;
		setBorder(B_LINE_BLACK_1);
		setPreferredSize(new Dimension(258, HEIGHT));
		addMouseListener(this);
		addMouseMotionListener(this);
		addMouseWheelListener(this);
	}
	
	@Override
	protected final void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D)g;
		Color start;
		Color end;
		
		switch(fixedType) {
		case 0: start = new Color(0, val1, val2); end = new Color(255, val1, val2); break;
		case 1: start = new Color(val1, 0, val2); end = new Color(val1, 255, val2); break;
		case 2: start = new Color(val1, val2, 0); end = new Color(val1, val2, 255); break;
		default: throw new UncheckedException();
		}
		
		GradientPaint gp = new GradientPaint(0, 0, start, getWidth()-2, HEIGHT-2, end);
		g2d.setPaint(gp);
		g2d.fillRect(1, 1, getWidth()-2, HEIGHT-2);
		
		final int width = getWidth()-2;
		// With a 258-pixel bar, width is 256 and fixedVal 128 gives 128 / 255 * 256 = 128.5, cut
		// to 128; the clamp keeps the marker inside.
		int ratio = (int)(((float)fixedVal) / 255 * width);
		ratio = Math.max(1, Math.min(ratio, width));
		
		final int valVerLeft = ratio-1;
		final int valVer = ratio;
		final int valVerRight = ratio+1;
		
		g2d.setColor(C_WHITE);
		g2d.drawLine(valVerLeft, 1, valVerLeft, HEIGHT-2+1); //left
		g2d.drawLine(valVerRight, 1, valVerRight, HEIGHT-2+1); //right
		g2d.setColor(C_BLACK);
		g2d.drawLine(valVer, 1, valVer, HEIGHT-2+1); //center
	}

	@Override
	public final void mousePressed(MouseEvent event) {
		calculateMouseValue(event.getPoint());
	}
	
	@Override
	public final void mouseDragged(MouseEvent event) {
		calculateMouseValue(event.getPoint());
	}

	@Override
	public final void mouseWheelMoved(MouseWheelEvent event) {
		if(event.getWheelRotation() == 0) return;
		// Negative rotation raises the value, positive lowers it; at 255 or 0 the step is refused
		// with a beep.
		if(event.getWheelRotation() < 0) {
			mouseWheelUp();
		} else {
			mouseWheelDown();
		}
	}
	
	private final void mouseWheelUp() {
		if(fixedVal < 255) {
			fixedVal++;
			colorAdjusted();
		} else {
			Toolkit.getDefaultToolkit().beep();
		}
	}
	
	private final void mouseWheelDown() {
		if(fixedVal > 0) {
			fixedVal--;
			colorAdjusted();
		} else {
			Toolkit.getDefaultToolkit().beep();
		}
	}
	
	private final void calculateMouseValue(Point p) {
		// While dragging, x can leave the bar, so the raw value can pass 0 or 255: at width 258, x
		// 129 gives 127 and x -10 gives -9.
		fixedVal = clamp255((int)(((float)p.x / getWidth()) * 255));
		colorAdjusted();
	}
	
	private final void colorAdjusted() {
		repaint();
		
		switch(fixedType) {
		case 0: getTab(this).adjustColorTo(fixedVal, val1, val2, this, true); break;
		case 1: getTab(this).adjustColorTo(val1, fixedVal, val2, this, true); break;
		case 2: getTab(this).adjustColorTo(val1, val2, fixedVal, this, true); break;
		}
	}

	@Override
	public final void adjustColorTo(final int red, final int green, final int blue) {
		// Inverse of colorAdjusted: this viewer's channel goes to fixedVal, and the other two keep
		// red, green, blue order.
		switch(fixedType) {
		case 0: fixedVal = red; val1 = green; val2 = blue; break;
		case 1: fixedVal = green; val1 = red; val2 = blue; break;
		case 2: fixedVal = blue; val1 = red; val2 = green; break;
		}
		
		repaint();
	}

}
