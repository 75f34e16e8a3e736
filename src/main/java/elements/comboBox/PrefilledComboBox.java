package elements.comboBox;

import elements.other.MyLabel;
import elements.other.MySeparator;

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

/*
 * A combo-box whose first element is a top string (see getTopString),
 * followed by a separator (a null entry, rendered as a separator and
 * skipped when moving the selection) and then the actual content.
 * Content indices passed to the content methods are relative to the
 * first element after the separator.
 *
 * This component is most useful to select from amongst already
 * existing values, but not to edit them or add new ones, see a normal
 * combo-box for that instead.
 * The combo-box is disabled while it holds no content.
 */
public abstract class PrefilledComboBox extends MyComboBox<String> {
	private static final long serialVersionUID = 3372725343725350311L;

	/**
	 * Layout: [0] top string, [1] null separator, [2..] content. All public content indices are
	 * shifted by two.
	 */
	protected String[] content = new String[0];

	public PrefilledComboBox() {
		// Make sure to add the top string and the separator.
		content = new String[getContentSize() + 2];
		// The top string, replaced in checkEnabled.
		content[0] = "";
		// The delimiter.
		content[1] = null;

		// Finalize.
		setRenderer(new Renderer());
		setModel(new Model());

		// Add the remaining content.
		if(content.length > 2) {
			String[] addedContent = getContent();
			System.arraycopy(addedContent, 0, content, 2, addedContent.length);
		}
		// Make sure to set the selection index after instantiating the model.
		setSelectedIndex(0);
		checkEnabled();
	}

	/**
	 * Refreshes the top string and enables the box only when it holds content. A selection on the
	 * top string or no selection is reset to index 0 without firing events.
	 */
	public void checkEnabled() {
		boolean hasContent = content.length > 2;
		content[0] = getTopString(hasContent);
		setEnabled(hasContent);
		if(getSelectedIndex() == 0 || getSelectedIndex() == -1) setSelectedIndexWithoutListener(0);
	}

	// Content.
	public void addContent(String text, int index) {
		((Model) getModel()).insertElementAt(text, index);
		// Three entries means this was the first content item, so the box gets its top string and
		// is enabled again.
		if(content.length == 3) checkEnabled();
	}
	public void setContent(String text, int index) {
		// Remember.
		String string = content[index + 2];
		String selectedItem = (String) dataModel.getSelectedItem();

		// Replace.
		content[index + 2] = text;
		// Update.
		if(string.equals(selectedItem)) dataModel.setSelectedItem(text);

		// Repaint.
		repaint();
	}
	public void swapContent(int index1, int index2) {
		ArrayUtils.swap(content, index1 + 2, index2 + 2);
		// Repaint.
		repaint();
	}
	public void removeContent(int index) {
		((Model) getModel()).removeElementAt(index);
		// Two entries means the last content item is gone, so the box goes back to the empty top
		// string and is disabled.
		if(content.length == 2) checkEnabled();
	}
	public void moveContent(int startIndex, int targetIndex) {
		ArrayUtils.move(content, startIndex + 2, targetIndex + 2);
		// Repaint.
		repaint();
	}

	protected abstract int getContentSize();
	protected abstract String[] getContent();
	protected abstract String getTopString(boolean contentAvailable);

	private final class Model extends AbstractListModel<String> implements MutableComboBoxModel<String> {
		private static final long serialVersionUID = -8054861471922326722L;

		private String selectedItem;

		private Model() {
			// Runs before the content is filled, so the initial selection is the top string.
			selectedItem = content[0];
		}

		@Override
		public final void setSelectedItem(Object anItem) {
			// A null selection, which is also the separator value, falls back to the top string.
			if(anItem == null) selectedItem = content[0];
			else selectedItem = (String) anItem;
			// Signal to the selection event listeners that the selection has changed.
			fireContentsChanged(this, -1, -1);
		}

		@Override
		public final String getSelectedItem() {
			return selectedItem;
		}

		@Override
		public final int getSize() {
			return content.length;
		}

		@Override
		public final String getElementAt(int index) {
			return content[index];
		}

		@Override
		public final void addElement(String item) {
			// Appends at the end, with no shift, since the end is past the separator anyway.
			content = ArrayUtils.append(content, item);
			fireIntervalAdded(this, content.length - 1, content.length - 1);
		}

		@Override
		public final void removeElement(Object obj) {
			// Get index.
			int index = ArrayUtils.firstMatchingEntry(content, (String) obj);
			// The index is searched in the whole array, so it is converted back to a content
			// index. Passing the top string would remove the separator.
			if(index == -1) return;

			// removeElementAt adds the offset of two again.
			removeElementAt(index - 2);
		}

		@Override
		public final void insertElementAt(String item, int index) {
			// We insert at an offset of two.
			index += 2;

			content = ArrayUtils.insertAt(content, item, index);
			fireIntervalAdded(this, index, index);
		}

		@Override
		public final void removeElementAt(int index) {
			// Content starts at an offset of two.
			index += 2;

			// Reselects the top string before the removal shifts the indices.
			if(index == getSelectedIndex()) setSelectedIndex(0);
			content = ArrayUtils.deleteAt(content, index);
			fireIntervalRemoved(this, index, index);
		}
	}

	private final class Renderer extends MyLabel implements Dimensions, ListCellRenderer<String> {
		private static final long serialVersionUID = -6616653924462644632L;

		private static final Color FOREGOUND = UIManager.getColor("List.foreground");
		private static final Color BACKGROUND = UIManager.getColor("List.background");
		private static final Color SELCTION_FOREGROUND = UIManager.getColor("List.selectionForeground");
		private static final Color SELECTION_BACKGROUND = UIManager.getColor("List.selectionBackground");

		private MySeparator separator = new MySeparator(0);

		private Renderer() {
			setPreferredSize(D_0_25);
		}

		@Override
		public final Component getListCellRendererComponent(JList<? extends String> list, String value, int index,
				boolean isSelected, boolean cellHasFocus) {
			// Null entries are the separator and get their own component.
			if(value == null) return separator;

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
}
