/*
 * A string combo box whose items sit in a plain array field. A custom model reads and replaces
 * that array, and a reused label renders each cell. The model fires list events on each insert and
 * removal. When the selected entry is removed, the model first moves the selection to another
 * entry.
 */
package elements.comboBox;

import elements.other.MyLabel;

import interfaces.Dimensions;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.AbstractListModel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.MutableComboBoxModel;
import javax.swing.UIManager;

import utility.ArrayUtils;

public class MyLabelBox extends MyComboBox<String> {
	private static final long serialVersionUID = 1655062844831188088L;

	/**
	 * Read by the inner Model on every call; inserts and deletes replace the whole array instead
	 * of changing it in place.
	 */
	protected String[] content = new String[0];

	public MyLabelBox() {
		setRenderer(new Renderer());
		setModel(new Model());
	}
	public MyLabelBox(String... labels) {
		setRenderer(new Renderer());
		setModel(new Model());
		// The model reads content on each call, so labels assigned after setModel are still seen
		// by getSize and getElementAt.
		content = labels;
	}

	/**
	 * One label is reused for every cell, and it is opaque so the list and selection backgrounds
	 * actually paint.
	 */
	private final class Renderer extends MyLabel implements Dimensions, ListCellRenderer<String> {
		private static final long serialVersionUID = 4595009524607964688L;

		/**
		 * Looked up once, when the class initializes.
		 */
		private static final Color FOREGOUND = UIManager.getColor("List.foreground");
		private static final Color BACKGROUND = UIManager.getColor("List.background");
		private static final Color SELCTION_FOREGROUND = UIManager.getColor("List.selectionForeground");
		private static final Color SELECTION_BACKGROUND = UIManager.getColor("List.selectionBackground");

		private Renderer() {
			setOpaque(true);
			setPreferredSize(D_0_25);
		}

		@Override
		public final Component getListCellRendererComponent(JList<? extends String> list, String value, int index,
				boolean isSelected, boolean cellHasFocus) {
			// Format the text.
			setText(value);

			// Set the correct colors.
			if(!isSelected) {
				setForegroundConditional(this, FOREGOUND);
				setBackgroundConditional(this, BACKGROUND);
			} else {
				setForegroundConditional(this, SELCTION_FOREGROUND);
				setBackgroundConditional(this, SELECTION_BACKGROUND);
			}

			return this;
		}

		/**
		 * Overridden for performance reasons.
		 */
		@Override
		public final void validate() {}
		/**
		 * Overridden for performance reasons.
		 */
		@Override
		public void invalidate() {}
		/**
		 * Overridden for performance reasons.
		 */
		@Override
		public void repaint() {}
		/**
		 * Overridden for performance reasons.
		 */
		@Override
		public void revalidate() {}
		/**
		 * Overridden for performance reasons.
		 */
		@Override
		public void repaint(long tm, int x, int y, int width, int height) {}
		/**
		 * Overridden for performance reasons.
		 */
		@Override
		public void repaint(Rectangle r) {}
	}

	protected class Model extends AbstractListModel<String> implements MutableComboBoxModel<String> {
		private static final long serialVersionUID = 1326154392607341591L;

		protected String selected;
		@Override
		public final void setSelectedItem(Object anItem) {
			// Casts, so anything other than a String or null fails with ClassCastException.
			selected = (String) anItem;
			// Signal to the selection event listeners that the selection has changed.
			fireContentsChanged(this, -1, -1);
		}

		@Override
		public final String getSelectedItem() {
			return selected;
		}

		@Override
		public int getSize() {
			return content.length;
		}

		@Override
		public String getElementAt(int index) {
			return content[index];
		}

		@Override
		public void addElement(String item) {
			insertElementAt(item, content.length);
		}

		@Override
		public void removeElement(Object obj) {
			// Only the first matching entry is removed; an absent item is ignored.
			int index = ArrayUtils.firstMatchingEntry(content, (String) obj);
			if(index == -1) return;

			removeElementAt(index);
		}

		@Override
		public void insertElementAt(String item, int index) {
			// The array is replaced before the event fires, so listeners already see the new size.
			content = ArrayUtils.insertAt(content, item, index);
			fireIntervalAdded(this, index, index);
		}

		@Override
		public void removeElementAt(int index) {
			// Moves the selection to the first remaining entry before the removal shifts the indices.
			// When the only entry is removed, the selection is cleared.
			if(index == getSelectedIndex()) setSelectedItem(content.length == 1 ? null : content[index == 0 ? 1 : 0]);
			content = ArrayUtils.deleteAt(content, index);
			fireIntervalRemoved(this, index, index);
		}
	}
}
