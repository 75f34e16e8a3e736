package elements.other;

import com.formdev.flatlaf.ui.FlatLabelUI;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import listener.defaults.DefaultMouseListener;

import utility.TextUtils;

/**
 * A {@link MyLabel} that "slides" through text that is too long to fit within the bounds of this Label. <br>
 * This happens in the following manner: <br>
 * • when the mouse enters the label, wait a short delay<br>
 * • "Slide": shift the display-offset by one pixel at a time<br>
 * • once the end of the text has been reached, wait, jump back to the start, wait again and repeat from "Slide"
 */

public class MyLabelSlide extends MyLabel {

	private static final long serialVersionUID=-8745165636679403099L;

	// constants
	protected static MyLabelUI ui=new MyLabelUI();

	// variables
	protected Slider slider=new Slider();
	/**
	 * offset is the number of pixels the text is shifted left while painting; textWidth is cached
	 * because the UI reads it on every layout and paint.
	 */
	protected int	 offset=0,
			 textWidth,
			 viewWidth;

	// init
	public MyLabelSlide() {
		this(null,SwingConstants.LEFT);
	}

	public MyLabelSlide(String text) {
		this(text,SwingConstants.LEFT);
	}

	public MyLabelSlide(int horizontalAlignment) {
		this(null,horizontalAlignment);
	}

	public MyLabelSlide(String text,int horizontalAlignment) {
		super(horizontalAlignment);
		setUI(ui);
		setText(text);
		addMouseListener(new Listener());
	}

	@Override public void setText(String text) {
		// Width is measured before super.setText so any layout or repaint it triggers already sees
		// the new width.
		textWidth=TextUtils.stringWidth(text,getFont());
		super.setText(text);
	}

	@Override public void setFont(Font font) {// font changes need to be reflected here as well (don't get recalculated automatically)
		// Measured with the incoming font, since getFont() still returns the old one until
		// super.setFont runs.
		textWidth=TextUtils.stringWidth(getText(),font);
		super.setFont(font);
	}

	public int getTextWidth() {
		return textWidth;
	}

	private final class Listener implements DefaultMouseListener {
		@Override public final void mouseEntered(MouseEvent e) {
			offset=0;
			Insets insets=getInsets();
			// Space left for text after insets and any icon plus gap; sliding only starts when
			// textWidth exceeds this.
			viewWidth=getWidth()-insets.left-insets.right-(getIcon() != null ? getIcon().getIconWidth()+getIconTextGap() : 0);

			// check if string even needs to be scrolled
			if(textWidth <= viewWidth) return;

			// start new slider
			slider.interrupt();
			// A new Thread is created each time because a finished or interrupted Thread cannot be
			// started again.
			slider=new Slider();
			slider.start();
		}

		@Override public final void mouseExited(MouseEvent e) {
			slider.interrupt();
			offset=0;
			repaint();
		}
	}

	/**
	 * Runs off the event thread and only sleeps there; offset and reset are changed inside
	 * invokeAndWait so painting never sees a half-updated state.
	 */
	private final class Slider extends Thread {
		boolean reset=false;

		@Override public final void run() {
			try {
				Thread.sleep(500);

				while(true) {
					if(reset) {
						SwingUtilities.invokeAndWait(()-> {
							// An interrupt arriving while this task waits in the queue is checked
							// here, so a mouse exit is not overridden by a late reset.
							if(isInterrupted()) return;
							offset=0;
							reset=false;
							repaint();
						});
						Thread.sleep(1000);// give user some time to read start of text
					}

					SwingUtilities.invokeAndWait(()-> {
						if(isInterrupted()) return;
						offset++;
						// Example: textWidth 300 and viewWidth 200 stop scrolling when offset
						// reaches 100, so the last pixel of text is at the right edge.
						if(offset+viewWidth >= textWidth) reset=true;
						repaint();
					});
					// reset is read after invokeAndWait returns, so the longer pause follows the
					// step that reached the end.
					Thread.sleep(reset ? 750 : 15);// give user some time to read end of text
				}
			} catch(Exception e) {}
		}
	}

	private static final class MyLabelUI extends FlatLabelUI {
		protected MyLabelUI() {
			super(true);
		}

		@Override protected final String layoutCL(JLabel label,FontMetrics fontMetrics,String text,Icon icon,Rectangle viewR,Rectangle iconR,Rectangle textR) {
			SwingUtilities.layoutCompoundLabel(label,fontMetrics,text,icon,label.getVerticalAlignment(),label.getHorizontalAlignment(),label.getVerticalTextPosition(),label.getHorizontalTextPosition(),viewR,iconR,textR,label.getIconTextGap());
			// When the text is wider than the view, layout would shorten it with an ellipsis;
			// widening textR to the full view keeps the whole string so it can slide.
			if(textR.width < ((MyLabelSlide)label).textWidth) {
				int iconSpace=label.getIcon() != null ? label.getIcon().getIconWidth()+label.getIconTextGap() : 0;
				textR.x=viewR.x+iconSpace;
				textR.width=viewR.width-iconSpace;
			}
			// The untruncated text is returned so the full string is painted and clipped instead
			// of cut.
			return text;
		}

		@Override protected final void paintEnabledText(JLabel l,Graphics g,String s,int textX,int textY) {
			// Shifting the start point left by offset scrolls the text; the clip below hides what
			// moves over the icon or insets.
			textX-=((MyLabelSlide)l).offset;

			// adjust clipped area
			Insets insets=l.getInsets();
			int iconSpace=l.getIcon() != null ? l.getIcon().getIconWidth()+l.getIconTextGap() : 0;
			Rectangle visRect=l.getVisibleRect();
			g.setClip(visRect.x+iconSpace+insets.left,visRect.y+insets.top,visRect.width-iconSpace-insets.left-insets.right,visRect.height-insets.top-insets.bottom);

			super.paintEnabledText(l,g,s,textX,textY);
		}

		@Override protected final void paintDisabledText(JLabel l,Graphics g,String s,int textX,int textY) {
			// Same shift and clip as for enabled text so a disabled label slides identically.
			textX-=((MyLabelSlide)l).offset;

			// adjust clipped area
			Insets insets=l.getInsets();
			int iconSpace=l.getIcon() != null ? l.getIcon().getIconWidth()+l.getIconTextGap() : 0;
			Rectangle visRect=l.getVisibleRect();
			g.setClip(visRect.x+iconSpace+insets.left,visRect.y+insets.top,visRect.width-iconSpace-insets.left-insets.right,visRect.height-insets.top-insets.bottom);

			super.paintDisabledText(l,g,s,textX,textY);
		}
	}
}
