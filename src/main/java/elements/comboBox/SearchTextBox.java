/*
 * A combo box whose editable text field filters a list of strings by case-insensitive prefix and
 * autocompletes the typed text with the first match. The strings live in content, with lowercase
 * copies in searchData; doSearch copies up to maxFoundData matches into listElements and their
 * content positions into dataIndices, and SearchModel serves these as the rows. The inner Handler
 * hears the field's document, focus, mouse, popup and action events, runs the search, shows the
 * popup and appends the completion as a selected tail. Programmatic text changes clear
 * listenerActive so that the next textChanged skips the search and turns the flag back on. Enter,
 * Tab and Shift+Tab are rebound on the text field so that they accept a pending completion.
 */
package elements.comboBox;

import elements.IFocusableComponent;
import elements.text.MyTextField;

import inputHandling.DefaultAction;
import inputHandling.Keys;
import inputHandling.TabHandler;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.ComboBoxEditor;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.PopupMenuEvent;

import listener.TextListener;
import listener.defaults.DefaultFocusListener;
import listener.defaults.DefaultMouseListener;
import listener.defaults.DefaultPopupMenuListener;

import utility.ArrayUtils;

/**
 * JComboBox for searching a list of Strings.
 *
 */
public class SearchTextBox extends MyLabelBox implements Keys {
	/**
     * generated Serial Version UID
     */
    private static final long serialVersionUID = 1105490420468323833L;
    
    /**
     * Field initializers run before the constructor body calls setup, so this handler already
     * exists when the InputField constructor registers it.
     */
    protected Handler listener = new Handler();
	protected JList<?> list = getList();
	protected int maxFoundData = 10;
	/**
	 * Holds the requested row limit; the combo box's real maximumRowCount is recomputed from the
	 * hit count by doSearch.
	 */
	protected int maxRows = maximumRowCount;
	protected int foundData = 0;
	protected String[] searchData = new String[0];
	protected String[] listElements = new String[0];
	protected int[] dataIndices = new int[0];
	
	public SearchTextBox() {
		super();
		setup();
    }
    
    public SearchTextBox(String... data) {
    	super(data);
    	setup();
	}
	
	public SearchTextBox(ArrayList<String> data) {
		super(data.toArray(new String[data.size()]));
		setup();
	}
	
	/**
	 * The editor has to be installed before the model and before its action listeners are
	 * stripped, because both later steps reach it through getInputField.
	 */
	protected void setup() {
	    setEditable(true);
	    setEditor(new InputField());
	    setModel(new SearchModel());
	    removeMouseWheelListener(handler);
	    addPopupMenuListener(listener);
	    addActionListener(listener);
	    // Removes every action listener the input field has at this point.
	    ActionListener[] listeners = getInputField().getActionListeners();
	    for (int i = 0; i < listeners.length; ++i)
	    	getInputField().removeActionListener(listeners[i]);
	    // searchData must be built first, because initializeHelpers copies its entries into
	    // listElements.
	    initializeSearchData();
	    initializeHelpers();
	}

    /**
     * Sizes both helper arrays to min(maxFoundData, content.length), so 25 entries with a limit of
     * 10 give 10 rows and 3 entries give 3. A negative limit makes the array creation throw.
     */
    protected void initializeHelpers() {
        foundData = Math.min(maxFoundData, content.length);
        listElements = new String[foundData];
        dataIndices = new int[foundData];
        for (int i = 0; i < foundData; ++i) {
        	listElements[i] = searchData[i];
        	dataIndices[i] = i;
        }
    }
	
	protected void initializeSearchData() {
        searchData = new String[content.length];
        for (int i = 0; i < content.length; ++i)
        	searchData[i] = content[i].toLowerCase();
    }
	
	public void setMaxFoundData(int maxFoundData) {
		this.maxFoundData = maxFoundData;
		initializeHelpers();
	}
	
	public int getMaxData() {
		return maxFoundData;
	}
	
	public void replaceData(ArrayList<String> data) {
		replaceData(data.toArray(new String[data.size()]));
	}
	
	/**
	 * Clones the array, so later writes to the caller's array do not change the rows; the text is
	 * then cleared.
	 */
	public void replaceData(String[] data) {
		content = data.clone();
		initializeSearchData();
		initializeHelpers();
		clearText();
	}
	
	/**
	 * Only stores the limit; doSearch passes the clamped value to the superclass.
	 */
	@Override
    public void setMaximumRowCount(int maximumRowCount) {
	    maxRows = maximumRowCount;
    }
	
	@Override
    public int getMaximumRowCount() {
	    return maxRows;
    }
	
	public void setDefaultText(String text) {
	    putClientProperty("JTextField.placeholderText", text);
    }
	
	public void installInputCounter(int maxInputLength, boolean addLimitFilter) {
	    getInputField().installInputCounter(maxInputLength, addLimitFilter);
    }
	
	public InputField getInputField() {
		return (InputField) editor;
    }
	
    public String getText() {
		return getInputField().getText();
    }
	
	/**
	 * Clears the flag so the resulting document event does not reopen the popup; the search then
	 * runs directly to refresh the rows.
	 */
	public void setTextWithoutListener(String text) {
	    listener.listenerActive = false;
	    getInputField().setText(text);
	    doSearch();
    }
	
	public void clearText() {
		// Setting empty text on an empty document fires no event, so clearing the flag here would
		// leave it off and swallow the next real edit.
		if (getInputField().getText().isEmpty())
			return;
		// With the popup visible the search still runs, and because the text is now empty
		// textChanged hides the popup.
		if (!isPopupVisible())
			listener.listenerActive = false;
		getInputField().setText("");
	}

    /**
     * For content {"Apple", "apricot", "Banana"} and the text "AP", the lowercase text "ap"
     * matches indices 0 and 1, giving foundData 2, listElements {"Apple", "apricot"} and
     * dataIndices {0, 1}.
     */
    protected void doSearch() {
    	String text = getInputField().getText().toLowerCase();
    	if (text.isEmpty()) {
    		// With no text, the first maxFoundData entries are listed in their original case.
    		for (int i = 0; i < searchData.length && i < maxFoundData; ++i) {
    			listElements[i] = content[i];
    			dataIndices[i] = i;
    		}
    		foundData = Math.min(content.length, maxFoundData);
    	} else {
    		foundData = 0;
    		for (int i = 0; i < searchData.length && foundData < maxFoundData; ++i)
    			if (searchData[i].startsWith(text)) {
    				listElements[foundData] = content[i];
    				dataIndices[foundData++] = i;
    			}
    	}
    	// JComboBox fires its property change only when the old and new counts differ, so zeroing
    	// the field first makes sure the popup is resized. The new count is at least 1.
    	maximumRowCount = 0;
    	super.setMaximumRowCount(Math.max(1, Math.min(foundData, maxRows)));
	}
	
	@Override
	public void setupMaps(JComponent comp, InputMap inputMap, ActionMap actionMap) {
	    // Bindings go to the field first, then to the superclass, and overrideActions runs last so
	    // its Enter and Tab actions replace any earlier ones.
	    InputField field = getInputField();
	    field.setupMaps(field, inputMap, actionMap);
	    super.setupMaps(comp, inputMap, actionMap);
	    overrideActions();
	}
	
	@Override
	public void addAction(JComponent comp, KeyStroke key, Object id, Action action) {
		InputField field = getInputField();
		field.addAction(field, key, id, action);
	}
	
	protected void overrideActions() {
		InputField field = getInputField();
		addAction(field, NONE_ENTER_STROKE, "enter", new ActionEnter());
		addAction(field, NONE_TAB_STROKE, "tab", new ActionTabNext());
		addAction(field, SHIFT_TAB_STROKE, "shift_tab", new ActionTabPrevious());
	}
	
	protected class Handler extends TextListener implements ActionListener, DefaultFocusListener, DefaultMouseListener, DefaultPopupMenuListener, DocumentListener {

		boolean listenerActive = true;
		boolean autoCompleted = false;
		
        @Override
		protected void textChanged(DocumentEvent e) {
			// A one-shot skip: the first event after a programmatic change only turns the flag
			// back on.
			if (!listenerActive) {
				listenerActive = true;
				return;
			}
			doSearch();
			setPopupVisible(getInputField().getText().length() > 0);
		}
		
		@Override
		public void insertUpdate(DocumentEvent e) {
			super.insertUpdate(e);
        	if (listenerActive)
        		SwingUtilities.invokeLater(() -> autoComplete(e));
        }

        /**
         * For "ap" typed as an insert at offset 1 of length 1, pos is 2 and the first match
         * "Apple" gives the tail "ple". The text becomes "apple", and the caret goes to 5 and is
         * then moved back to 2, so "ple" stays selected and the next keystroke replaces it.
         */
        protected void autoComplete(DocumentEvent e) {
        	if (foundData == 0) {
        		autoCompleted = false;
        		return;
            }
            int pos = e.getOffset() + e.getLength();
            String end = listElements[0].substring(pos);
            StringBuffer sb = new StringBuffer(getInputField().getText().substring(0, pos));
            sb.insert(pos, end);
            listenerActive = false;
            getInputField().setText(sb.toString());
            getInputField().setCaretPosition(pos + end.length());
            getInputField().moveCaretPosition(pos);
            // Only a non-empty tail counts as a pending completion.
            autoCompleted = !end.isEmpty();
        }

		@Override
		public void focusGained(FocusEvent e) {
			// Selecting everything lets the first keystroke replace the old text.
			getInputField().selectAll();
			doSearch();
			if (!isPopupVisible())
				setPopupVisible(getInputField().getText().length() > 0 || listElements.length > 0);
		}

		@Override
		public void focusLost(FocusEvent e) {
			// Leaving the field commits a pending completion, so the selected tail is kept.
			if (autoCompleted)
		    	acceptAutoComplete();
		}

		@Override
		public void mousePressed(MouseEvent e) {
			if (getInputField().hasFocus() && !isPopupVisible()) {
				doSearch();
				setPopupVisible(getInputField().getText().length() > 0 || listElements.length > 0);
			}
		}

		@Override
		public final void actionPerformed(ActionEvent e) {
			// Any action event from the combo box drops a pending completion.
			autoCompleted = false;
		}

        @Override
		public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            // No row starts highlighted, which is what ActionEnter tests to tell an unconfirmed
            // completion from a row chosen with the keys.
            setSelectedIndex(-1);
        }
		
		public boolean hasAutoCompleted() {
			return autoCompleted;
		}
		
		public void acceptAutoComplete() {
			setSelectedIndexWithoutListener(0);
			listenerActive = false;
			// Replaces the typed prefix with the stored entry, so "ap" plus "ple" becomes "Apple".
			getInputField().setText(listElements[0]);
			hidePopup();
			autoCompleted = false;
		}
    }
	
	public class InputField extends MyTextField implements ComboBoxEditor {
	    /**
         * generated Serial Version UID
         */
        private static final long serialVersionUID = 5197649368848234350L;
        
        InputField() {
			super();
			addFocusListener(listener);
			addMouseListener(listener);
			getDocument().addDocumentListener(listener);
		}

		@Override
		public Component getEditorComponent() {
			return this;
		}

		@Override
		public void setItem(Object anObject) {
			if (anObject != null) {
				listener.listenerActive = false;
				setText(anObject.toString());
			}
		}

		@Override
		public Object getItem() {
			// Returns the raw text, so the edited value can be a string that is not in the list.
			return getText();
		}
	}
	
	protected class SearchModel extends Model {
		/**
         * generated Serial Version UID
         */
        private static final long serialVersionUID = 5485045157384107327L;

        protected SearchModel() {
			super();
		}

		@Override
		public int getSize() {
			// Never returns 0: with no hits a single row shows the typed text, as getElementAt
			// does.
			return Math.max(1, foundData);
		}

		@Override
		public String getElementAt(int i) {
			return foundData > 0 ? content[dataIndices[i]] : getInputField().getText();
		}

		@Override
		public void insertElementAt(String item, int index) {
			// The index refers to content. Afterwards the helpers show the unfiltered first rows.
			content = ArrayUtils.insertAt(content, item, index);
			initializeSearchData();
			initializeHelpers();
			fireIntervalAdded(this, index, index);
		}

		@Override
		public void removeElement(Object obj) {
			// The index found in content is a row only while no search filters the rows.
			initializeHelpers();
			super.removeElement(obj);
		}

		@Override
		public void removeElementAt(int i) {
			// Moves the selection to the first remaining row before the selected row is removed.
			if (i == getSelectedIndex())
				setSelectedItem(foundData == 1 ? null : getElementAt(i == 0 ? 1 : 0));
			// A row below foundData is mapped back to its content position; any other index is
			// used as a content index.
			content = ArrayUtils.deleteAt(content, i < foundData ? dataIndices[i] : i);
			initializeSearchData();
			initializeHelpers();
			fireIntervalRemoved(this, i, i);
		}
	}
	
	private final class ActionEnter extends DefaultAction {
        @Override
        public void actionPerformed(ActionEvent e) {
        	// A pending completion with no highlighted row is accepted. Otherwise Enter selects
        	// the highlighted row and closes an open popup, or opens a closed one.
        	if (listener.autoCompleted && getList().getSelectedIndex() == -1) {
        		listener.acceptAutoComplete();
        	} else if (isPopupVisible()) {
        		setSelectedIndex(getList().getSelectedIndex());
        		hidePopup();
        	} else
        		showPopup();
        }
    }
	
	private final class ActionTabNext extends DefaultAction {
        @Override
        public final void actionPerformed(ActionEvent e) {
        	// Does the same steps as acceptAutoComplete before moving on. Focus goes to the next
        	// component only when this box is a TabHandler that returns one; otherwise it beeps.
        	if (listener.autoCompleted) {
        		setSelectedIndexWithoutListener(0);
    			listener.listenerActive = false;
    			getInputField().setText(listElements[0]);
    			hidePopup();
    			listener.autoCompleted = false;
    		}
        	IFocusableComponent comp;
        	if (SearchTextBox.this instanceof TabHandler && (comp = ((TabHandler) SearchTextBox.this).tabForward()) != null)
        		comp.focus(comp);
        	else
        		Toolkit.getDefaultToolkit().beep();
        }
    }
	
	private final class ActionTabPrevious extends DefaultAction {
        @Override
        public final void actionPerformed(ActionEvent e) {
        	// The mirror of ActionTabNext, but it moves focus backwards through tabPrevious.
        	if (listener.autoCompleted) {
        		setSelectedIndexWithoutListener(0);
    			listener.listenerActive = false;
    			getInputField().setText(listElements[0]);
    			hidePopup();
    			listener.autoCompleted = false;
    		}
        	IFocusableComponent comp;
        	if (SearchTextBox.this instanceof TabHandler && (comp = ((TabHandler) SearchTextBox.this).tabPrevious()) != null)
        		comp.focus(comp);
        	else
        		Toolkit.getDefaultToolkit().beep();
        }
    }
}
