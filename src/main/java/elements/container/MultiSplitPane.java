package elements.container;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JComponent;

import listener.defaults.DefaultLayoutManager;
import listener.defaults.DefaultMouseListener;
import listener.defaults.DefaultMouseMotionListener;

/**
 * Lays its split components out in a row (horizontal) or a column, separated by dividers that can be
 * dragged. Each component gets the share of the space that its weight has of all weights; dragging a
 * divider moves weight between the two components beside it.
 */
public class MultiSplitPane extends MyPanel {

	private static final long serialVersionUID = -1850390216331046722L;

	/** True: the components stand side by side, false: one above the other. */
	protected final boolean horizontal;

	/**
	 * Components and weights are parallel lists. With n components there are n - 1 dividers, and
	 * divider i sits between components i and i + 1.
	 */
	protected final ArrayList<Component> components = new ArrayList<>();
	protected final ArrayList<Float> weights = new ArrayList<>();
	protected final ArrayList<Divider> dividers = new ArrayList<>();

	protected int dividerSize = 5;
	protected Color gripColor = Color.GRAY;

	public MultiSplitPane(boolean horizontal) {
		super(new SplitLayout());
		this.horizontal = horizontal;
	}

	/**
	 * Adds a component after the ones already added, with a divider before it if it is not the first.
	 * @param weight its share of the space, relative to the weights of the other components.
	 */
	public void addSplitComponent(Component component, float weight) {
		if(!components.isEmpty()) {
			// The new divider's index is that of the component before it, i.e. the one added last.
			Divider divider = new Divider(dividers.size());
			dividers.add(divider);
			add(divider);
		}
		components.add(component);
		// Weights are kept as given. Only their ratio to the sum matters.
		weights.add(weight);
		add(component);
		revalidate();
	}

	public void setDividerSize(int dividerSize) {
		this.dividerSize = dividerSize;
		revalidate();
	}

	public void setGripColor(Color gripColor) {
		this.gripColor = gripColor;
		repaint();
	}

	/** The length along the split axis that the components share, without the dividers and insets. */
	private int freeLength() {
		Insets insets = getInsets();
		int length = horizontal ? getWidth() - insets.left - insets.right : getHeight() - insets.top - insets.bottom;
		// Example: width 310 with two 5 pixel dividers leaves 300. The result is never negative.
		return Math.max(0, length - dividers.size() * dividerSize);
	}

	private float weightSum() {
		float sum = 0;
		for(float weight : weights)
			sum += weight;
		return sum;
	}

	/** Lays out the components by their weights, each divider between its two neighbours. */
	private static final class SplitLayout implements DefaultLayoutManager {

		@Override
		public Dimension preferredLayoutSize(Container parent) {
			MultiSplitPane pane = (MultiSplitPane) parent;
			Insets insets = pane.getInsets();
			// Preferred size: the components' preferred lengths plus the dividers along the axis,
			// and the largest component across it.
			int along = pane.dividers.size() * pane.dividerSize, across = 0;
			for(Component component : pane.components) {
				Dimension size = component.getPreferredSize();
				along += pane.horizontal ? size.width : size.height;
				across = Math.max(across, pane.horizontal ? size.height : size.width);
			}
			return pane.horizontal ? new Dimension(along + insets.left + insets.right, across + insets.top + insets.bottom)
									: new Dimension(across + insets.left + insets.right, along + insets.top + insets.bottom);
		}

		@Override
		public void layoutContainer(Container parent) {
			MultiSplitPane pane = (MultiSplitPane) parent;
			Insets insets = pane.getInsets();
			int free = pane.freeLength();
			int across = pane.horizontal ? pane.getHeight() - insets.top - insets.bottom : pane.getWidth() - insets.left - insets.right;
			float sum = pane.weightSum(), passed = 0;
			int position = pane.horizontal ? insets.left : insets.top;
			for(int i = 0, size = pane.components.size(); i < size; i++) {
				if(i > 0) {
					place(pane, pane.dividers.get(i - 1), position, pane.dividerSize, across, insets);
					position += pane.dividerSize;
				}
				// The end of each component is rounded from the weights passed so far, so no pixel is lost.
				passed += pane.weights.get(i);
				int end = (pane.horizontal ? insets.left : insets.top) + i * pane.dividerSize
						+ (sum > 0 ? Math.round(free * passed / sum) : 0);
				place(pane, pane.components.get(i), position, Math.max(0, end - position), across, insets);
				// The position never moves backwards, even if rounding puts an end before it.
				position = Math.max(position, end);
			}
		}

		private void place(MultiSplitPane pane, Component component, int position, int length, int across, Insets insets) {
			if(pane.horizontal)
				component.setBounds(position, insets.top, length, across);
			else
				component.setBounds(insets.left, position, across, length);
		}

	}

	/** The draggable bar between the components {@code index} and {@code index + 1}, with grip dots in its middle. */
	protected class Divider extends JComponent implements DefaultMouseListener, DefaultMouseMotionListener {

		private static final long serialVersionUID = 4781540968417937726L;

		final int index;

		/** Where the drag started, on the split axis in the coordinates of the pane. */
		int dragStart;

		Divider(int index) {
			this.index = index;
			setCursor(Cursor.getPredefinedCursor(horizontal ? Cursor.E_RESIZE_CURSOR : Cursor.N_RESIZE_CURSOR));
			addMouseListener(this);
			addMouseMotionListener(this);
		}

		@Override
		public void mousePressed(MouseEvent e) {
			// Positions are taken in pane coordinates. Moving the divider then does not shift the
			// reference point.
			dragStart = horizontal ? getX() + e.getX() : getY() + e.getY();
		}

		@Override
		public void mouseDragged(MouseEvent e) {
			int position = horizontal ? getX() + e.getX() : getY() + e.getY();
			int free = freeLength();
			// With no free space, pixels cannot become weight, which would divide by zero.
			if(free == 0)
				return;
			// The moved pixels become weight of the pair beside the divider; neither may drop below zero.
			float before = weights.get(index), after = weights.get(index + 1);
			// Example: free 300 and weight sum 3 make a 50 pixel drag a shift of 0.5.
			float shift = (position - dragStart) * weightSum() / free;
			// The pair's total weight stays the same, so the other components keep their size.
			shift = Math.max(-before, Math.min(after, shift));
			weights.set(index, before + shift);
			weights.set(index + 1, after - shift);
			// Only the pixels actually applied move the start. After a clamped drag the mouse must
			// come back past the stop before the divider moves again.
			dragStart += Math.round(shift * free / weightSum());
			revalidate();
			repaint();
		}

		@Override
		protected void paintComponent(Graphics g) {
			g.setColor(gripColor);
			// The dots are as thick as the divider and spaced two dots apart. Example: thickness 5
			// and middle 50 put them at 38, 48 and 58.
			int dot = horizontal ? getWidth() : getHeight();
			int middle = (horizontal ? getHeight() : getWidth()) / 2;
			for(int i = -1; i <= 1; i++) {
				int offset = middle + i * dot * 2 - dot / 2;
				if(horizontal)
					g.fillRect(0, offset, dot, dot);
				else
					g.fillRect(offset, 0, dot, dot);
			}
		}

	}

}
