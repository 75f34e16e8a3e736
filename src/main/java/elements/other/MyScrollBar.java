package elements.other;

import elements.IComponent;
import elements.container.MyScrollPane;

import java.awt.Graphics;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JScrollBar;

public class MyScrollBar extends JScrollBar implements IComponent,MouseWheelListener {

	private static final long serialVersionUID=-4942236066604942094L;

	private int	   scrollAmount=30;
	private boolean paintBar=true;

	public MyScrollBar() {
		this(JScrollBar.HORIZONTAL);
	}

	public MyScrollBar(int orientation) {
		super(orientation);

		setFocusable(false);

		// remove understanding of mouse-scrolling from parent and overwrite it with own understanding
		MouseWheelListener[] l=getMouseWheelListeners();
		// Collected into an array first so removal does not disturb the listeners still being
		// walked.
		for(int i=l.length - 1; i >= 0; i--) {
			removeMouseWheelListener(l[i]);
		}
		addMouseWheelListener(this);
	}

	@Override protected void paintComponent(Graphics g) {
		if(!paintBar) return;
		super.paintComponent(g);
	}

	@Override public void mouseWheelMoved(MouseWheelEvent e) {
		// Events with any modifier held, or with the bar hidden, go to the enclosing scroll pane
		// instead.
		if(paintBar && e.getModifiersEx() == 0) {
			// A zero rotation (a sub-notch step) moves nothing; a negative rotation counts as up.
			if(e.getWheelRotation() == 0) return;
			boolean up=e.getWheelRotation() < 1;
			int value=getValue();
			if(!up && value != 0) {// mouse-wheel down and minimum not yet reached
				setValue(value - scrollAmount);
				return;
			} else if(up && value + getModel().getExtent() != getMaximum()) {// mouse-wheel up and maximum not yet reached
				setValue(value + scrollAmount);
				return;
			}
		}
		// Also reached when the bar is already at its limit, letting an outer scroll pane take
		// over.
		dispatchToParent(e);
	}

	private void dispatchToParent(MouseWheelEvent e) {
		MyScrollPane p1=searchScrollpaneParent(this);
		if(p1 != null) p1.dispatchEvent(e);
	}

	public void setScrollAmount(int amount) {
		scrollAmount=amount;
	}

	public void setPaintBar(boolean paintBar) {
		this.paintBar=paintBar;
		// A bar that is not painted is also made non-opaque so the content behind it shows.
		setOpaque(paintBar);
	}
}
