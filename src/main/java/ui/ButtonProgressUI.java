/*
 * Paints a button's background as a rounded rectangle in the button's state color, then paints a
 * second rounded rectangle in the progress bar color on top of it, with a width set by the
 * button's progress percentage. paintBackground works on a graphics copy that it disposes
 * afterwards, paintOutlinedComponent chooses between direct painting and painting at 1x scale, and
 * paintOutlinedComponentImpl insets the area by the focus width and fills both shapes. The
 * component using this UI must implement ProgressButton, because its progress is read through a
 * cast.
 */
package ui;

import com.formdev.flatlaf.ui.FlatButtonUI;
import com.formdev.flatlaf.ui.FlatUIUtils;
import com.formdev.flatlaf.util.HiDPIUtils;
import com.formdev.flatlaf.util.UIScale;

import interfaces.Colors;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;

public class ButtonProgressUI extends FlatButtonUI implements Colors {
	
	public static final ButtonProgressUI instance = new ButtonProgressUI();
	
	
	
	private ButtonProgressUI() {
		super(true);
	}
	
	
	@Override
	protected final void paintBackground(Graphics g, JComponent c) {
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			FlatUIUtils.setRenderingHints(g2);
			paintOutlinedComponent(g2, FlatUIUtils.getBorderFocusWidth(c),
					FlatUIUtils.getBorderArc(c), c);
		} finally {
			g2.dispose();
		}
	}
	
	private final void paintOutlinedComponent(Graphics2D g, float focusWidth, float arc, JComponent button) {
		// adjust size to align the rounded rectangle at pixel borders for pixel-perfect rendering
		double systemScaleFactor = UIScale.getSystemScaleFactor(g);
		// At scale factors 1 and 2 the shape is painted directly. Any other factor is painted at
		// 1x, with the focus width and arc multiplied by the scale factor.
		if( systemScaleFactor == 1 || systemScaleFactor == 2 )
			paintOutlinedComponentImpl(g, 0, 0, button.getWidth(), button.getHeight(), focusWidth, arc, button);
		else
			HiDPIUtils.paintAtScale1x(g, 0, 0, button.getWidth(), button.getHeight(), (g2,x,y,width1X,height1X,scaleFactor) -> {
				paintOutlinedComponentImpl(g2, x, y, width1X, height1X,
						(float) (focusWidth * scaleFactor), (float) (arc * scaleFactor), button);
			});
	}
	
	private final void paintOutlinedComponentImpl(Graphics2D g, int x, int y, int width, int height, float focusWidth, float arc, JComponent button) {
		float x1 = x + focusWidth;
		float y1 = y + focusWidth;
		float w1 = width - (2 * focusWidth);
		float h1 = height - (2 * focusWidth);

		g.setPaint(FlatUIUtils.deriveColor(getBackground(button), getBackgroundBase(button, false)));
		g.fill(createComponentRectangle(x1, y1, w1, h1, arc));
		
		g.setPaint(C_UI_PROGRESS_BAR);
		// Progress is read as 0 to 100, so an inner width of 200 at progress 37 gives a bar 74
		// pixels wide. The bar is filled after the background so that it covers the background
		// from the left edge.
		g.fill(createComponentRectangle(x1, y1, (int) ((w1 * (((ProgressButton) button).getProgress() / 100f))), h1, arc));
	}
	
	/**
	 * With a 120 by 20 area and arc 30, the arc is clamped to 20. A zero-width progress bar gets
	 * arc 0.
	 */
	private final Shape createComponentRectangle(float x, float y, float w, float h, float arc) {
		// make sure that arc is small enough so that the button is not rendered
		// as an ellipse
		arc = Math.min(arc, Math.min(w, h));

		return new RoundRectangle2D.Float(x, y, w, h, arc, arc);
	}
	
	
	public interface ProgressButton {
			
		public int getProgress();
			
	}

}
