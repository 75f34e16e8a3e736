package elements.container;

import elements.IComponent;
import elements.IFocusableComponent;
import elements.other.MyScrollBar;

import java.awt.Component;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

/**
 * A scroll pane with {@code MyScrollBar}s that scrolls by its own wheel step in pixels (default 30;
 * vertical, or horizontal while Shift is held). A scroll that this pane cannot do any more is handed on
 * to the enclosing {@code MyScrollPane}.
 */
public class MyScrollPane extends JScrollPane implements IComponent, MouseWheelListener {

	private static final long serialVersionUID = -2915472361930524473L;

	/**
	 * Wheel steps in pixels, one per wheel notch.
	 */
	private int verticalScrollAmount, horizontalScrollAmount;

	public MyScrollPane() {
		this(null);
	}

	public MyScrollPane(Component view) {
		// Both directions default to 30 pixels per notch.
		this(view, 30, 30);
	}

	/** The ints are the wheel steps in pixels, not the scroll bar policies of {@code JScrollPane}. */
	public MyScrollPane(int verticalScrollAmount, int horizontalScrollAmount) {
		this(null, verticalScrollAmount, horizontalScrollAmount);
	}

	public MyScrollPane(Component view, int verticalScrollAmount, int horizontalScrollAmount) {
		super(view);
		setVerticalScrollBar(new MyScrollBar(JScrollBar.VERTICAL));
		setHorizontalScrollBar(new MyScrollBar(JScrollBar.HORIZONTAL));
		// The look and feel's wheel handling is replaced by this pane's own.
		setWheelScrollingEnabled(false);
		addMouseWheelListener(this);
		setScrollAmount(verticalScrollAmount, horizontalScrollAmount);
	}

	public void setScrollAmount(int vertical, int horizontal) {
		verticalScrollAmount = vertical;
		horizontalScrollAmount = horizontal;
		((MyScrollBar) verticalScrollBar).setScrollAmount(vertical);
		((MyScrollBar) horizontalScrollBar).setScrollAmount(horizontal);
		// The unit increment gets the same value, so the arrow buttons step as far as one wheel
		// notch.
		verticalScrollBar.setUnitIncrement(vertical);
		horizontalScrollBar.setUnitIncrement(horizontal);
	}

	/** Focus targets inside the pane, for subclasses that hold focusable parts; none by default. */
	public IFocusableComponent getFirstFocusableComponent() {
		return null;
	}

	public IFocusableComponent getLastFocusableComponent() {
		return null;
	}

	public void scrollToTopLeft() {
		verticalScrollBar.setValue(0);
		horizontalScrollBar.setValue(0);
	}

	/** Scrolls by {@code amount} pixels (negative is up), here or in an enclosing pane; returns whether a scroll happened. */
	public boolean scrollVertical(int amount) {
		if (scroll(verticalScrollBar, amount)) return true;
		MyScrollPane parent = searchScrollpaneParent(this);
		// The scroll is passed outward pane by pane. The result is false only if no pane in the
		// chain could scroll.
		return parent != null && parent.scrollVertical(amount);
	}

	/** Scrolls by {@code amount} pixels (negative is left), here or in an enclosing pane; returns whether a scroll happened. */
	public boolean scrollHorizontal(int amount) {
		if (scroll(horizontalScrollBar, amount)) return true;
		MyScrollPane parent = searchScrollpaneParent(this);
		return parent != null && parent.scrollHorizontal(amount);
	}

	private boolean scroll(JScrollBar bar, int amount) {
		int value = bar.getValue();
		// Nothing happens if the bar is hidden, the amount is 0, or the bar already sits at that
		// end. Example: value 90, extent 10, maximum 100 is at the bottom.
		if (!bar.isVisible() || amount == 0 || (amount < 0 ? value <= bar.getMinimum()
				: value + bar.getModel().getExtent() >= bar.getMaximum())) return false;
		// The bar's model clamps the value. Example: value 80, extent 10, maximum 100, amount 30
		// ends at 90.
		bar.setValue(value + amount);
		return true;
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		// Example: two notches at step 30 scroll 60 pixels. Negative rotation scrolls up or left.
		if (e.isShiftDown()) scrollHorizontal(e.getWheelRotation() * horizontalScrollAmount);
		else scrollVertical(e.getWheelRotation() * verticalScrollAmount);
	}
}
