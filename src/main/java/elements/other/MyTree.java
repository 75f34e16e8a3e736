/*
 * Provides a tree with row hover highlighting, mouse drag selection and its own arrow, Enter and
 * modifier key bindings. The Handler tracks the pointer and writes hoverIndex and anchorIndex, the
 * UI subclass reads hoverIndex while painting each row, and the key actions read and move
 * anchorIndex against the selection model's lead row. Scrolling after each keyboard change goes
 * through ensureRowsAreVisible, which caps the requested area at one visible height. Key bindings
 * only exist after setupMaps has run.
 */
package elements.other;

import com.formdev.flatlaf.ui.FlatTreeUI;

import elements.IFocusableComponent;

import inputHandling.DefaultAction;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import listener.defaults.DefaultMouseListener;
import listener.defaults.DefaultMouseMotionListener;

public class MyTree extends JTree implements IFocusableComponent {
	private static final long serialVersionUID = 3738139383581253111L;
	
	/**
	 * Built in the field initializer through an overridable factory, so an override runs before a
	 * subclass's own fields are initialized.
	 */
	protected Handler handler = createHandler();
	/**
	 * Row painted with the hover fill; -1 means none.
	 */
	protected int hoverIndex = -1;
	/**
	 * Fixed end of a Shift/Ctrl extended selection; set by a mouse press or by a plain up/down
	 * move.
	 */
	protected int anchorIndex = -1;
	
	public MyTree() {
		// Installs the hover-aware UI; the same handler serves both listener roles so the hover
		// and drag state stay together.
		setUI(new UI());
		addMouseListener(handler);
		addMouseMotionListener(handler);
		
		getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
	}
	
	@Override
	public final TreePath getPathForLocation(final int x, final int y) {
		// Uses only y to find the nearest row, so a point anywhere across the row's width counts
		// as a hit, unlike JTree's default, which needs x inside the row bounds.
		TreePath path = getClosestPathForLocation(x, y);
		
		if (path != null) {
			final Rectangle bounds = getPathBounds(path);
			
			if (bounds != null && y >= bounds.y && y < (bounds.y + bounds.height)) {
				return path;
			}
		}
		
		return null;
	}
	
	protected Handler createHandler() {
		return new Handler();
	}
	
	/**
	 * Nothing happens when the range falls outside the current rows, for example an endRow equal
	 * to or above getRowCount().
	 */
	public void ensureRowsAreVisible(int beginRow, int endRow) {
		if (beginRow >= 0 && endRow < getRowCount()) {
			if (beginRow == endRow) {
				Rectangle scrollBounds = getPathBounds(getPathForRow(beginRow));
				
				if (scrollBounds != null) {
					scrollOriginToVisible(this, scrollBounds, null, true);
				}
			} else {
				Rectangle beginRect = getPathBounds(getPathForRow(beginRow));
				
				if (beginRect != null) {
					Rectangle visRect = getVisibleRect();
					Rectangle testRect = beginRect;
					final int beginY = beginRect.y;
					final int maxY = beginY + visRect.height;
					
					// Grows the target downward row by row but stops after the first row whose
					// bottom passes one viewport height below beginRow. With 20px rows, a 100px
					// view and beginRow at y 40, maxY is 140, row 7 ends at 160 and stops the
					// loop, giving a rectangle from 40 with height 120.
					for (int counter = beginRow + 1; counter <= endRow; counter++) {
						testRect = getPathBounds(getPathForRow(counter));
						
						if (testRect == null) {
							// Any row without bounds cancels the scroll entirely.
							return;
						}
						
						if (testRect.y + testRect.height > maxY) {
							// Forces the loop to end after this row, leaving testRect as the
							// lowest row included.
							counter = endRow;
						}
					}
					
					scrollOriginToVisible(this, new Rectangle(visRect.x, beginY, 1, (testRect.y + testRect.height) - beginY), null, true);
				}
			}
		}
	}
	
	public void clearHoverIndex() {
		hoverIndex = -1;
		repaint();
	}
	
	@Override
	public void setupMaps(final JComponent component, final InputMap inputMapParent, final ActionMap actionMapParent) {
		IFocusableComponent.super.setupMaps(component, inputMapParent, actionMapParent);
		addDefaultActions();
	}
	
	/**
	 * Shift and Ctrl variants of a direction share one action instance, so both extend or shrink
	 * the selection the same way.
	 */
	protected void addDefaultActions() {
		addAction(this, NONE_UP_STROKE, "up", new ActionUp());
		
		ActionModifierUp modifierUp = new ActionModifierUp();
		
		addAction(this, SHIFT_UP_STROKE, "shift_up", modifierUp);
		addAction(this, CTRL_UP_STROKE, "shift_up", modifierUp);
		addAction(this, NONE_DOWN_STROKE, "down", new ActionDown());
		
		
		ActionModifierDown modiferDown = new ActionModifierDown();
		
		addAction(this, SHIFT_DOWN_STROKE, "shift_down", modiferDown);
		addAction(this, CTRL_DOWN_STROKE, "ctrl_down", modiferDown);
		
		addAction(this, NONE_LEFT_STROKE, "left", new ActionLeft());
		addAction(this, NONE_RIGHT_STROKE, "right", new ActionRight());
		addAction(this, NONE_ENTER_STROKE, "enter", new ActionEnter());
	}
	
	protected class Handler implements DefaultMouseListener, DefaultMouseMotionListener {
		
		private int startRow = -1;
		private int lastRow = -1;
		
		@Override
		public final void mouseMoved(final MouseEvent event) {
			// x is ignored by getPathForLocation, so 0 is enough to resolve the row under the
			// pointer.
			TreePath path = getPathForLocation(0, event.getY());
			
			if (path == null) {
				if (hoverIndex != -1) {
					hoverIndex = -1;
					repaint();
				}
				return;
			}
			
			final int newIndex = getRowForPath(path);
			
			if (newIndex != hoverIndex) {
				hoverIndex = newIndex;
				repaint();
			}
		}
		
		@Override
		public final void mouseDragged(final MouseEvent event) {
			if (startRow == -1 || selectionModel.getSelectionMode() == TreeSelectionModel.SINGLE_TREE_SELECTION) {
				return;
			}
			
			// Row is derived from a fixed row height rather than from row bounds, matching how
			// mousePressed computes startRow.
			int row = event.getY() / getRowHeight();
			
			// Skips reselecting while the pointer stays in the same row.
			if (lastRow == row) {
				return;
			}
			
			setSelectionInterval(startRow, row);
			lastRow = row;
		}
		
		@Override
		public final void mouseExited(final MouseEvent event) {
			if (hoverIndex !=-1) {
				hoverIndex = -1;
				repaint();
			}
		}
		
		@Override
		public final void mousePressed(MouseEvent event) {
			// A press below the last row gives -1, which disables dragging until the next press.
			startRow = event.getY() / getRowHeight();
			startRow = startRow < getRowCount() ? startRow : -1;
			lastRow = startRow;
			anchorIndex = startRow;
		}
		
		@Override
		public final void mouseReleased(MouseEvent event) {
			startRow = -1;
			lastRow = -1;
		}
	}
	
	protected class ActionUp extends DefaultAction {
		
		@Override
		public final void actionPerformed(final ActionEvent event) {
			if (getRowCount() == 0) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			
			// With nothing selected the first row is chosen; at row 0 there is nowhere to go, so
			// it beeps.
			final int index = getLeadSelectionRow();

			if (index == -1) {
				anchorIndex = 0;
				setSelectionRow(0);
				ensureRowsAreVisible(0, 0);
				return;
			} else if (index == 0) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			
			// A plain move resets the anchor, so a following Shift move starts from the new row.
			anchorIndex = index - 1;
			
			setSelectionRow(index - 1);
			ensureRowsAreVisible(index - 1, index - 1);
		}
	}
	
	protected class ActionModifierUp extends DefaultAction {
		
		@Override
		public final void actionPerformed(ActionEvent event) {
			// Beeps with no rows or when the selection mode equals 0.
			if (getRowCount() == 0 || selectionModel.getSelectionMode() == 0) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			
			final int index = selectionModel.getLeadSelectionRow();

			if (index == -1) {
				setSelectionRow(0);
				ensureRowsAreVisible(0, 0);
				return;
			} else if (index == 0) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			
			final int[] rows;
			
			// Lead below the anchor: keeps anchor through index - 1, shrinking the range by one.
			// Anchor 2, lead 5 gives rows 2, 3, 4.
			if (anchorIndex < index) {
				rows = new int[index - anchorIndex];
				
				for (int i = 0; i < rows.length; i++) {
					rows[i] = anchorIndex + i;
				}
			} else {
				// Lead at or above the anchor: lists anchor down to index - 1, growing the range
				// upward by one. Anchor 5, lead 3 gives rows 5, 4, 3, 2.
				rows = new int[(anchorIndex - index) + 2];
				
				for (int i = 0; i < rows.length; i++) {
					rows[i] = anchorIndex - i;
				}
			}
			
			setSelectionRows(rows);
		}
	}
	
	protected class ActionDown extends DefaultAction {
		
		@Override
		public final void actionPerformed(final ActionEvent event) {
			int rows = getRowCount();
			
			if (getRowCount() == 0) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			
			final int index = getLeadSelectionRow();

			// With nothing selected the last row is chosen and becomes the anchor.
			if (index == -1) {
				anchorIndex = rows - 1;
				setSelectionRow(rows - 1);
				ensureRowsAreVisible(rows - 1, rows - 1);
				return;
			} else if (index == rows - 1) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			
			anchorIndex = index + 1;
			
			setSelectionRow(index + 1);
			ensureRowsAreVisible(index + 1, index + 1);
		}
	}
	
	protected class ActionModifierDown extends DefaultAction {
		
		@Override
		public final void actionPerformed(final ActionEvent event) {
			if (getRowCount() == 0 || selectionModel.getSelectionMode() == 0) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			
			final int index = selectionModel.getLeadSelectionRow();
			final int rowCount = getRowCount();

			if (index == -1) {
				anchorIndex = rowCount - 1;
				setSelectionRow(rowCount - 1);
				ensureRowsAreVisible(rowCount - 1, rowCount - 1);
				return;
			} else if (index == rowCount - 1) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			
			final int[] rows;
			
			// Mirror of the upward case. Lead above the anchor shrinks: anchor 5, lead 2 gives 5,
			// 4, 3. Otherwise it grows down: anchor 2, lead 4 gives 2, 3, 4, 5.
			if (anchorIndex > index) {
				rows = new int[anchorIndex - index];
				
				for (int i = 0; i < rows.length; i++) {
					rows[i] = anchorIndex - i;
				}
			} else {
				rows = new int[(index - anchorIndex) + 2];
				
				for (int i = 0; i < rows.length; i++) {
					rows[i] = anchorIndex + i;
				}
			}
			
			setSelectionRows(rows);
		}
	}
	
	protected class ActionLeft extends DefaultAction {
		
		@Override
		public final void actionPerformed(final ActionEvent event) {
			final int rows = getRowCount();
			
			if (rows == 0) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			
			final int index = getLeadSelectionRow();
			// With no lead row, index is -1, the path comes back null and the action only beeps.
			final TreePath path = getPathForRow(index);
			
			if (path == null) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			
			// The cast requires the tree model to hold DefaultMutableTreeNode instances.
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
			
			if (node.isLeaf()) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			
			collapseRow(index);
			ensureRowsAreVisible(index, index);
		}
	}
	
	protected class ActionRight extends DefaultAction {
		
		@Override
		public final void actionPerformed(final ActionEvent event) {
			final int rows = getRowCount();
			
			if (rows == 0) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			
			final int index = getLeadSelectionRow();
			final TreePath path = getPathForRow(index);
			
			if (path == null) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
			
			if (node.isLeaf()) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			
			expandRow(index);
			// After expansion the direct children occupy rows index + 1 to index + childCount, so
			// the scroll brings the node and its children into view.
			ensureRowsAreVisible(index, index + node.getChildCount());
		}
	}
	
	protected class ActionEnter extends DefaultAction {

		@Override
		public final void actionPerformed(final ActionEvent event) {
			// All selected rows are captured first, as paths, before any toggling changes row
			// numbers.
			final int[] indices = selectionModel.getSelectionRows();
			
			if (indices.length == 0) {
				return;
			}
			
			TreePath path = null;
			final TreePath[] paths = new TreePath[indices.length];
			
			for (int i = 0; i < indices.length; i++) {
				paths[i] = getPathForRow(indices[i]);
			}
			
			// Toggles each selected node in turn. The paths are taken before any toggle, because
			// expanding or collapsing an earlier row shifts later row numbers.
			for (int i = 0; i < paths.length; i++) {
				path = paths[i];
				
				if (isExpanded(path)) {
					collapsePath(path);
				} else {
					expandPath(path);
				}
			}
			
			final int last = indices.length - 1;			
			// Scrolls to the last selected node plus its children, using that node's current row
			// after the toggles above. Nothing is scrolled when that node is no longer shown.
			final int row = getRowForPath(paths[last]);
			
			if (row != -1) {
				ensureRowsAreVisible(row, row + ((DefaultMutableTreeNode) paths[last].getLastPathComponent()).getChildCount());
			}
		}
	}
	
	protected class UI extends FlatTreeUI {
		/**
		 * Taken once when the class loads, as a brightened list background from the current look
		 * and feel; with no such colour the tree's own background is used.
		 */
		private static final Color HOVER_COLOR = UIManager.getColor("List.background") != null ? UIManager.getColor("List.background").brighter() : null;
		
		@Override
		protected void paintRow(final Graphics g, final Rectangle clipBounds, final Insets insets, final Rectangle bounds, final TreePath path, final int row, final boolean isExpanded, final boolean hasBeenExpanded, final boolean isLeaf) {
			if (row == hoverIndex) {
				g.setColor(HOVER_COLOR != null ? HOVER_COLOR : MyTree.this.getBackground());
				// Filled across the full component width before the superclass paints the row, so
				// the row's content is drawn over the hover band.
				g.fillRect(0, bounds.y, MyTree.this.getWidth(), bounds.height);
			}
			
			super.paintRow(g, clipBounds, insets, bounds, path, row, isExpanded, hasBeenExpanded, isLeaf);
		}
	}
}
