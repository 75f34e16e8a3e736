/*
 * Fills a button's background with a color that moves between its normal state color and the
 * progress bar color, driven by a counter that rises and falls between 0 and 100.
 * PulsatingController installs the shared instance in startPulse and starts a thread that steps
 * the counter on the event dispatch thread and repaints. stopPulse ends that thread and restores
 * the UI the button had when the controller was created. The painted component must itself
 * implement PulsatingButton, because the UI casts the button to that interface to read the counter
 * and casts it back to AbstractButton for its background.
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

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ButtonUI;

import utility.ColorUtils;

public final class ButtonPulsatingUI extends FlatButtonUI implements Colors {
	
	public static final ButtonPulsatingUI instance = new ButtonPulsatingUI();
	
	
	
	private ButtonPulsatingUI() {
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
		if( systemScaleFactor == 1 || systemScaleFactor == 2 )
			paintOutlinedComponentImpl(g, 0, 0, button.getWidth(), button.getHeight(), focusWidth, arc, (PulsatingButton) button);
		else
			HiDPIUtils.paintAtScale1x(g, 0, 0, button.getWidth(), button.getHeight(), (g2,x,y,width1X,height1X,scaleFactor) -> {
				paintOutlinedComponentImpl(g2, x, y, width1X, height1X,
						(float) (focusWidth * scaleFactor), (float) (arc * scaleFactor), (PulsatingButton) button);
			});
	}
	
	private final void paintOutlinedComponentImpl(Graphics2D g, int x, int y, int width, int height, float focusWidth, float arc, PulsatingButton button) {
		float x1 = x + focusWidth;
		float y1 = y + focusWidth;
		float w1 = width - (2 * focusWidth);
		float h1 = height - (2 * focusWidth);
		
		// The counter divided by 100 gives the mix fraction, which runs from 0 at counter 0 to 1
		// at counter 100.
		g.setPaint(ColorUtils.mix(getBackground((AbstractButton) button), C_UI_PROGRESS_BAR, button.getColorValue() / 100f));
		g.fill(createComponentRectangle(x1, y1, w1, h1, arc));
	}
	
	private final Shape createComponentRectangle(float x, float y, float w, float h, float arc) {
		// make sure that arc is small enough so that the button is not rendered
		// as an ellipse
		arc = Math.min(arc, Math.min(w, h));

		return new RoundRectangle2D.Float(x, y, w, h, arc, arc);
	}
	
	
	
	public static class PulsatingController implements PulsatingButton {
		
		private int colorValue = 0;
		/**
		 * Starts as a thread that is never started, so calling stopPulse before startPulse
		 * interrupts an idle thread instead of hitting a null reference.
		 */
		private PaintThread paintThread = new PaintThread();
		private AbstractButton button;
		private ButtonUI oldUI;
		
		
		public PulsatingController(AbstractButton button) {
			this.button = button;
			this.oldUI = button.getUI();
		}

		
		@Override
		public final int getColorValue() {
			return colorValue;
		}
		
		@Override
		public final void repaint() {
			button.repaint();
		}
		
		public void startPulse() {
			button.setUI(ButtonPulsatingUI.instance);
			// A new thread is created on each call because a Thread that has run cannot be started
			// again.
			paintThread = new PaintThread();
			paintThread.start();
		}
		
		public void stopPulse() {
			// The interrupt wakes sleep or invokeAndWait with an InterruptedException, and the
			// catch below turns that into abort so the loop ends.
			paintThread.interrupt();
			button.setUI(oldUI);
		}
		
		private final class PaintThread extends Thread {
			
			private boolean abort = false;
			private boolean add = true;
			
			
			@Override
			public final void run() {
				while(!abort) {
					try {
						// Each step waits 10 ms, so 100 steps up and 100 steps down make one full
						// pulse of at least about 2 seconds.
						Thread.sleep(10);
						SwingUtilities.invokeAndWait(() -> {
							// An interrupt during invokeAndWait sets abort while this task can
							// still be waiting in the event queue, so the task checks the flag and
							// skips the step.
							if(abort) return;
							if(add) {
								colorValue++;
								// The direction flips at 100 and at 0, which keeps the value
								// within 0 to 100: 99 rises to 100, the direction flips, and the
								// next step gives 99.
								if(colorValue == 100) {
									add = !add;
								}
							}else {
								colorValue--;
								if(colorValue == 0) {
									add = !add;
								}
							}
							repaint();
						});
					}catch(Exception e) {
						abort = true;
					}
				}
			}
			
		}
		
	}
	
	public interface PulsatingButton {
		
		public int getColorValue(); // 0 - 100
		
		public void repaint();
		
	}

}
