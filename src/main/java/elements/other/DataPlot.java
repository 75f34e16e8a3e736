/*
 * Draws an integer data series as a polyline inside labelled x and y axes, with optional grid
 * lines. setData, or setDataX and setDataY, store the points, derive their minimum and maximum,
 * and repaint. setXMin, setXMax, setXInterval and their y counterparts set the tick range and
 * spacing without repainting. Every paintComponent recomputes the layout: calculateXAxis and
 * calculateYAxis fill the shared pixel fields, points are mapped with the same extra-pixel
 * rounding, the origin moves to where the axes meet, and then grid, line and axes are drawn.
 */
package elements.other;

import interfaces.Colors;
import interfaces.Fonts;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.UIManager;

import utility.TextUtils;

public class DataPlot extends JComponent implements Colors, Fonts {

	private static final long serialVersionUID = 8448545371467490418L;

	protected static final int	TICK_LENGTH		= 4;
	protected static final int	TICK_FONT_SPACING	= 3;
	/**
	 * A fixed text height, not measured from the font, used to reserve room below the x axis and
	 * to centre the y labels.
	 */
	protected static final int	FONT_HEIGHT			= 9;

	protected int[]	x;
	protected int[]	y;

	protected int xMin;
	protected int xMax;

	protected int yMin;
	protected int yMax;

	protected int	xFirstTick;
	protected int	xTickInterval;
	protected int	xLastTick;

	protected int	yFirstTick;
	protected int	yTickInterval;
	protected int	yLastTick;

	protected boolean	verticalLines	= true;
	protected boolean	horizontalLines	= true;

	/**
	 * Ticks are a whole number of pixels apart; the leftover pixels, xPixelRemainder, widen the
	 * first gaps by one pixel each so that the ticks fill the axis.
	 */
	protected double	xPixelPerUnit;
	protected int		xPixelPerTick;
	protected int		xPixelRemainder;
	protected int		xLastTickWidth;

	/**
	 * Width of the yMax label, set by setYMax; it reserves the left margin for the y labels.
	 */
	protected int yLastLabelWidth;

	protected double	yPixelPerUnit;
	protected int		yPixelPerTick;
	protected int		yPixelRemainder;

	protected int	xAxisEnd;
	protected int	xAxisWidth;
	protected int	xAxisNumberOfTicks;

	protected int	yAxisStart;
	protected int	yAxisHeight;
	protected int	yAxisNumberOfTicks;

	protected final BasicStroke	strokeData	= new BasicStroke(2f);
	protected final BasicStroke	strokeAxis	= new BasicStroke(1.0f);

	public DataPlot() {

		super();

		setBackground(UIManager.getColor("Panel.background"));
		setFont(SS_P_11);
		setForeground(UIManager.getColor("Label.foreground"));

	}

	@Override
	protected void paintComponent(Graphics g) {

		Graphics2D g2d = (Graphics2D) g;

		Insets i = getInsets();
		int w = getWidth();
		int h = getHeight();

		g2d.setColor(getBackground());
		g2d.fillRect(0, 0, w, h);

		// Without data, only a frame inside the insets is drawn.
		if (x == null || y == null) {
			g2d.setColor(getForeground());
			g2d.drawRect(i.left, i.top, (w - i.left - i.right), (h - i.top - i.bottom));
			return;
		}

		// The x axis sits above the room for a tick, a spacing gap and one row of labels; the y
		// axis sits to the right of the reserved y-label width.
		int xAxisPosY = h - i.bottom - FONT_HEIGHT - TICK_FONT_SPACING - TICK_LENGTH;
		xAxisEnd = w - i.right - 1;

		int yAxisPosX = i.left + yLastLabelWidth + TICK_FONT_SPACING + TICK_LENGTH;
		yAxisStart = i.top + TICK_LENGTH;

		// calculateXAxis must run first because it may shrink xAxisEnd, which the point mapping
		// and painting read.
		calculateXAxis(w, xAxisPosY, yAxisPosX, i);

		calculateYAxis(xAxisPosY, yAxisPosX);

		int[] xPos = new int[x.length];
		int[] yPos = new int[y.length];

		// A value maps to (value - firstTick) / interval * pixelsPerTick, then gains
		// min(tickNumber, remainder) pixels to match the widened gaps. Example: ticks 0..30 step
		// 10 on a 100-pixel axis give 33 pixels per tick and remainder 1, so x = 30 maps to 99 + 1
		// = 100.
		xPos[0] = (int) ((double) (x[0] - xFirstTick) / (double) xTickInterval * xPixelPerTick);
		int xLastTickNumber = xPos[0] / xPixelPerTick;
		xPos[0] += xLastTickNumber <= xPixelRemainder ? xLastTickNumber : xPixelRemainder;

		yPos[0] = (int) ((double) (y[0] - yFirstTick) / (double) yTickInterval * yPixelPerTick);
		int yLastTickNumber = yPos[0] / yPixelPerTick;
		yPos[0] += yLastTickNumber <= yPixelRemainder ? yLastTickNumber : yPixelRemainder;
		// Negated because screen y grows downward from the translated origin on the x axis.
		yPos[0] = -yPos[0];

		int end = x.length - 1;
		for (int idx = 1; idx < x.length; idx++) {
			// When the data extends past the last tick, the final point is pinned to the axis end
			// instead of being scaled.
			if (idx == end && xMax > xLastTick)
				xPos[idx] = xAxisEnd - yAxisPosX;
			else {
				xPos[idx] = (int) ((double) (x[idx] - xFirstTick) / (double) xTickInterval * xPixelPerTick);
				int xTickNumber2 = xPos[idx] / xPixelPerTick;
				xPos[idx] += xTickNumber2 <= xPixelRemainder ? xTickNumber2 : xPixelRemainder;
			}

			// Likewise, a final point equal to yMax and above the last tick is pinned to the top
			// of the y axis.
			if (idx == end && y[idx] == yMax && yMax > yLastTick)
				yPos[idx] = -(-yAxisStart + xAxisPosY);
			else {
				yPos[idx] = (int) ((double) (y[idx] - yFirstTick) / (double) yTickInterval * yPixelPerTick);
				int yTickNumber2 = yPos[idx] / yPixelPerTick;
				yPos[idx] += yTickNumber2 <= yPixelRemainder ? yTickNumber2 : yPixelRemainder;
				yPos[idx] = -yPos[idx];
			}

		}

		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setFont(getFont());

		// From here on, (0, 0) is where the axes cross; the translation is undone at the end.
		g2d.translate(yAxisPosX, xAxisPosY);

		g2d.setColor(UIManager.getColor("Separator.foreground"));

		if (horizontalLines)
			paintHorizontalLines(g2d);

		if (verticalLines)
			paintVerticalLines(g2d);

		g2d.setColor(getForeground());
		g2d.setStroke(strokeData);
		// Draws x.length points, so y must be at least as long as x.
		g2d.drawPolyline(xPos, yPos, x.length);
		g2d.setStroke(strokeAxis);

		paintXAxis(g2d);

		paintYAxis(g2d);

		g2d.translate(-yAxisPosX, -xAxisPosY);
	}

	protected void calculateXAxis(int w, int xAxisPosY, int yAxisPosX, Insets i) {
		xAxisWidth = xAxisEnd - yAxisPosX;

		// The scale spans from the smaller of the data minimum and the first tick to the larger of
		// the data maximum and the last tick, so both the data and the ticks fit.
		xPixelPerUnit = Math.abs((double) xAxisWidth / (double) (Math.max(xMax, xLastTick) - Math.min(xMin, xFirstTick)));

		// xTickInterval must be non-zero, or this integer division throws. Ticks 0..30 with step
		// 10 give 4 ticks.
		xAxisNumberOfTicks = (xLastTick - xFirstTick) / xTickInterval + 1;
		xPixelPerTick = Math.max(1, (int) (xTickInterval * xPixelPerUnit));

		int unitsBeforeFirstTick = Math.max(0, xFirstTick - xMin);
		int xAxisFirstTick = yAxisPosX + (int) (unitsBeforeFirstTick * xPixelPerUnit);

		int lastTickX = xAxisFirstTick + (xAxisNumberOfTicks - 1) * xPixelPerTick;
		// The leftover is the pixels between the last tick and the axis end, minus the part
		// reserved for data beyond the last tick.
		xPixelRemainder = (xAxisEnd - lastTickX) - (xMax > xLastTick ? (int) ((double) (xMax - xLastTick) * xPixelPerUnit) : 0);

		// test if last part of axis is cutted by right edge
		if (lastTickX + xPixelRemainder + xLastTickWidth / 2 > w - i.left) {
			// Shrinks the axis by half the xMax label width and recomputes, repeating until the
			// centred last label fits.
			xAxisEnd -= xLastTickWidth / 2;
			calculateXAxis(w, xAxisPosY, yAxisPosX, i);
		}
	}

	protected void paintXAxis(Graphics2D g) {

		int i = 0;
		int labelX = 0;
		int labelWidth = 0;
		int tickPaintX = labelX;
		int labelStartY = TICK_LENGTH + FONT_HEIGHT + TICK_FONT_SPACING;

		int tickLabel = xFirstTick;
		String text = null;

		// x - axis
		g.drawLine(0, 0, xAxisWidth, 0);

		// upper x line - only necessary with border
		g.drawLine(0, -yAxisHeight, xAxisWidth, -yAxisHeight);

		while (i < xAxisNumberOfTicks) {

			// tick on x-axis
			g.drawLine(tickPaintX, 0, tickPaintX, TICK_LENGTH);

			// label on x-axis
			text = String.valueOf(tickLabel);
			labelWidth = TextUtils.stringWidth(text, getFont(), g);
			// Centres the label on the tick.
			labelX = tickPaintX - labelWidth / 2 + 1;

			g.drawString(text, labelX, labelStartY);

			i++;
			tickLabel += xTickInterval;
			// Same rule as the point mapping: gaps 1 to xPixelRemainder are one pixel wider.
			tickPaintX += xPixelPerTick + (i <= xPixelRemainder ? 1 : 0);

		}
	}

	protected void paintVerticalLines(Graphics2D g) {

		int i = 1;

		// Starts at tick 1 because tick 0 lies on the y axis; the spacing matches paintXAxis so
		// that grid lines meet the ticks.
		int tickPaintX = xPixelPerTick + (i <= xPixelRemainder ? 1 : 0);

		while (i < xAxisNumberOfTicks) {

			g.drawLine(tickPaintX, -yAxisHeight, tickPaintX, 0);

			i++;
			tickPaintX += xPixelPerTick + (i <= xPixelRemainder ? 1 : 0);

		}
	}

	/**
	 * Mirrors calculateXAxis, except that positions decrease upward and there is no label-fit
	 * retry.
	 */
	protected void calculateYAxis(int xAxisPosY, int yAxisPosX) {
		yAxisHeight = xAxisPosY - yAxisStart;

		yPixelPerUnit = Math.abs((double) yAxisHeight / (double) (Math.max(yMax, yLastTick) - Math.min(yMin, yFirstTick)));

		yAxisNumberOfTicks = (yLastTick - yFirstTick) / yTickInterval + 1;
		yPixelPerTick = Math.max(1, (int) (yTickInterval * yPixelPerUnit));

		int unitsBeforeFirstTick = Math.max(0, yFirstTick - yMin);
		int yAxisFirstTick = xAxisPosY - (int) (unitsBeforeFirstTick * yPixelPerUnit);

		int lastTickY = (yAxisFirstTick - (yAxisNumberOfTicks - 1) * yPixelPerTick);
		yPixelRemainder = (lastTickY - yAxisStart) - (yMax > yLastTick ? (int) ((double) (yMax - yLastTick) * yPixelPerUnit) : 0);

	}

	protected void paintYAxis(Graphics2D g) {

		int i = 0;
		int tickPaintY = 0;
		int tickLabel = yFirstTick;

		String text = null;

		// y -axis
		g.drawLine(0, 0, 0, -yAxisHeight);

		// right y - line - only necessary when right border exist
		g.drawLine(xAxisWidth, 0, xAxisWidth, -yAxisHeight);

		while (i < yAxisNumberOfTicks) {

			// tick on y-axis
			g.drawLine(0, tickPaintY, -TICK_LENGTH, tickPaintY);

			// label on y-axis (check necessity for font-offset)
			text = String.valueOf(tickLabel);
			// Labels end TICK_LENGTH + TICK_FONT_SPACING to the left of the axis and sit
			// FONT_HEIGHT / 2 = 4 pixels lower, to centre on the tick.
			g.drawString(String.valueOf(tickLabel), -TICK_LENGTH - TICK_FONT_SPACING - TextUtils.stringWidth(text, getFont(), g), tickPaintY + FONT_HEIGHT / 2);

			i++;
			tickLabel += yTickInterval;
			tickPaintY -= yPixelPerTick + (i <= yPixelRemainder ? 1 : 0);

		}
	}

	protected void paintHorizontalLines(Graphics2D g) {

		int i = 1;

		int tickPaintY = -yPixelPerTick - (i <= yPixelRemainder ? 1 : 0);

		while (i < yAxisNumberOfTicks) {

			g.drawLine(0, tickPaintY, xAxisWidth, tickPaintY);

			i++;
			tickPaintY -= yPixelPerTick + (i <= yPixelRemainder ? 1 : 0);

		}
	}

	/**
	 * x needs at least one value, since x[0] seeds the minimum and maximum.
	 */
	public void setDataX(int[] x) {

		this.x = x;

		xMin = x[0];
		xMax = x[0];

		for (int i = 1; i < x.length; i++) {
			xMin = Math.min(xMin, x[i]);
			xMax = Math.max(xMax, x[i]);
		}
		// calculateXAxis uses this width to keep the last label inside the component.
		xLastTickWidth = TextUtils.stringWidth(String.valueOf(xMax), getFont());

		repaint();
	}

	public void setDataY(int[] y) {

		this.y = y;

		yMin = y[0];
		yMax = y[0];

		for (int i = 1; i < y.length; i++) {
			yMin = Math.min(yMin, y[i]);
			yMax = Math.max(yMax, y[i]);
		}

		repaint();
	}

	public void setData(int[] x, int[] y) {

		setDataX(x);
		setDataY(y);
	}

	/**
	 * Sets the first x tick, not the data minimum, and does not repaint.
	 */
	public void setXMin(int xMin) {
		xFirstTick = xMin;
	}

	public void setXMax(int xMax) {
		xLastTick = xMax;
	}

	public void setXInterval(int xInterval) {
		xTickInterval = xInterval;
	}

	public void setYMin(int yMin) {
		yFirstTick = yMin;
	}

	public void setYMax(int yMax) {
		yLastTick = yMax;
		// Measured with the font current at this call.
		yLastLabelWidth = TextUtils.stringWidth(String.valueOf(yMax), getFont());
	}

	public void setYInterval(int yInterval) {
		yTickInterval = yInterval;
	}

	/**
	 * Repaints only when the value changes.
	 */
	public void setPaintVerticalLines(boolean paintVerticalLines) {
		if (verticalLines == paintVerticalLines)
			return;

		verticalLines = paintVerticalLines;
		repaint();
	}

	public void setPaintHorizontalLines(boolean paintHorizontalLines) {
		if (horizontalLines == paintHorizontalLines)
			return;

		horizontalLines = paintHorizontalLines;
		repaint();
	}
}
