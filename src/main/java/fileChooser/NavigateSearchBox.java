/*
 * Text box of the file chooser that keeps a history of up to 25 distinct earlier searches in its
 * drop-down. Enter accepts a pending autocompletion, takes the highlighted popup entry, or asks
 * the chooser to start a search, in that order of priority. Only a successful start records the
 * text. Escape first closes an open popup and only on a later press leaves the search. Tab moves
 * from the delete warning toggle through this box to the search button.
 */
package fileChooser;

import elements.IFocusableComponent;
import elements.comboBox.SearchTextBox;

import icons.IconLoader;

import inputHandling.DefaultAction;
import inputHandling.Keys;
import inputHandling.TabHandler;

import interfaces.Borders;
import interfaces.Dimensions;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import utility.TextUtils;

/**
 * {@code SearchTextBox} Komponente im {@code FileChooser} zum Speichern von Suchanfragen.
 */
final class NavigateSearchBox extends SearchTextBox implements Borders, ComponentSearch, Keys, TabHandler, Dimensions {
	private static final long serialVersionUID = 6318591879097864084L;

	/**
	 * Oldest entry first, and addToSearchList keeps duplicates out.
	 */
	ArrayList<String> searches = new ArrayList<>();

	NavigateSearchBox() {
		final InputField field = getInputField();
		// Typed input is capped at 255 characters.
		field.installInputCounter(255, true);
		// Icon
		field.putClientProperty("JTextField.leadingIcon", IconLoader.loadIcon("search.png"));
		field.setBorder(B_EMPTY_LEFT_8);
		// Standard Text
		setDefaultText("Suche...");
		// Maximale sichtbare Reihen
		setMaximumRowCount(5);
		setPreferredSize(D_150_25);
		setToolTipText("Suche [Strg + F]");
	}

	@Override
	protected final void overrideActions() {
		super.overrideActions();
		final InputField field = getInputField();
		// Action zum direkten Starten einer Suche
		field.addAction(field, NONE_ENTER_STROKE, "enter", new ActionEnter());
		// Action für hinausspringen aus ComboBox
		field.addAction(field, NONE_ESCAPE_STROKE, "esc", new ActionEscape());
	}

	@Override
	public final IFocusableComponent tabForward() {
		return getFileChooser(this).navigateSearch;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getFileChooser(this).navigateWarnDelete;
	}

	/**
	 * Trägt die aktuelle Suche in die Liste mit letzten Suchen ein. Bereits bekannte Suchanfragen werden
	 * ignoriert.
	 */
	final void addToSearchList() {
		// The text passes through removeSpaces before the duplicate check, so inputs that differ
		// only in what it strips count as one search.
		final String searchedText = TextUtils.removeSpaces(getText());
		if (searches.contains(searchedText)) return; // bereits bekannt
		searches.add(searchedText);
		// Adding a 26th entry drops the oldest, so the list never exceeds 25. For example, entries
		// 1 to 25 plus a new one become 2 to 26.
		if (searches.size() == 26) searches.remove(0); // Entferne erstes Element
		// The whole list replaces the combo box data each time, so the drop-down mirrors searches.
		replaceData(searches);
	}

	private final class ActionEnter extends DefaultAction implements ComponentSearch {

		@Override
		public void actionPerformed(final ActionEvent event) {
			if (listener.hasAutoCompleted())
				listener.acceptAutoComplete();
			else {
				if (isPopupVisible()) {
					// The list highlight is copied into the combo selection before the popup
					// closes, so this Enter picks an entry without searching.
					setSelectedIndex(getList().getSelectedIndex());
					hidePopup();
				} else {
					if (getFileChooser(NavigateSearchBox.this).startSearch()) addToSearchList();
				}
			}
		}
	}

	private final class ActionEscape extends DefaultAction implements ComponentSearch {

		@Override
		public void actionPerformed(final ActionEvent event) {
			if (isPopupVisible())
				hidePopup();
			else {
				final FileChooser chooser = getFileChooser(NavigateSearchBox.this);
				// Passes the current path from createPath() to exitSearch, as a cancel click on
				// the search button does.
				chooser.exitSearch(chooser.createPath(), true);
			}
		}
	}

}
