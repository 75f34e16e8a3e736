/*
 * One button both starts and cancels a search in the enclosing file chooser, and the icon alone
 * decides which role it has. With an icon set, a click starts a search. Without one, it paints a
 * cross and a click cancels the running search. The tooltip and action() both use the same icon
 * test, so the label always names what a click will do. Tab order runs from the search box through
 * this button to the display list.
 */
package fileChooser;

import elements.IFocusableComponent;
import elements.buttons.MyButton;

import inputHandling.DefaultAction;
import inputHandling.Keys;
import inputHandling.TabHandler;

import interfaces.Colors;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;

import listener.defaults.DefaultMouseListener;

/**
 * Button im {@code FileChooser} zum Starten und Abbrechen einer Suche.
 */
final class NavigateSearch extends MyButton implements Colors, ComponentSearch, DefaultMouseListener, Keys,
																										NavigateButton, TabHandler {
	private static final long serialVersionUID = -4754674550303930656L;

	/**
	 * Set by the mouse enter and exit handlers, and read only when painting the cross to pick the
	 * highlight colour.
	 */
	private boolean mouseIn = false;

	ImageIcon searchIcon;

	NavigateSearch() {
		setup(this, "search_colored.png");
		// The cast expects setup to have installed an ImageIcon, and that reference is kept in
		// searchIcon.
		searchIcon = (ImageIcon) getIcon();
	}

	@Override
	protected final void paintComponent(final Graphics g) {
		super.paintComponent(g);
		// Returning right after the superclass paint leaves the icon as the only drawing, so the
		// cross is drawn only in the iconless cancel state.
		if (getIcon() != null) return; // Standard Icon gezeichnet
		final Graphics2D g2d = (Graphics2D) g;
		// ohne Icon wird ein Kreuz zum Abbrechen gezeichnet, beim Hovern hervorgehoben
		g2d.setColor(mouseIn ? C_UI_CLOSE : C_UI_ICON);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setStroke(new BasicStroke(1.9f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		// The two diagonals run between pixel coordinates 8 and 17 on both axes, which gives an X
		// of about 9 by 9 pixels.
		g2d.drawLine(8, 8, 17, 17);
		g2d.drawLine(8, 17, 17, 8);
	}

	@Override
	public final String getToolTipText() {
		return getIcon() == null ? "Suche abbrechen [Alt + S]" : "Suche starten [Alt + S]";
	}

	@Override // zusätzlich eine Escape-Aktion registrieren
	public final void setupMapsAlt(final JComponent component, final InputMap inptuMapParent,
																 final ActionMap actionMapParent, final int shortcut) {
		super.setupMapsAlt(component, inptuMapParent, actionMapParent, shortcut);
		// Escape is bound to this button itself, after the superclass has registered the Alt
		// shortcut in the given maps.
		addAction(this, NONE_ESCAPE_STROKE, "esc", new ActionEscape());
	}

	@Override
	public final void mouseEntered(final MouseEvent event) {
		mouseIn = true;
		// A repaint is needed because the cross colour depends on mouseIn, and without it the
		// highlight would only change on an unrelated repaint.
		repaint();
	}

	@Override
	public final void mouseExited(final MouseEvent event) {
		mouseIn = false;
		repaint();
	}

	@Override
	public final IFocusableComponent tabForward() {
		return getFileChooser(this).displayList;
	}

	@Override
	public final IFocusableComponent tabPrevious() {
		return getFileChooser(this).navigateSearchBox;
	}

	@Override
	public final void action() {
		final FileChooser chooser = getFileChooser(this);
		// The search text is added to the history only when startSearch reports success.
		if (getIcon() != null) {
			// Suche soll gestartet werden
			if (chooser.startSearch()) chooser.navigateSearchBox.addToSearchList();
		} else {
			// Abbruch einer laufenden Suche
			chooser.exitSearch(chooser.createPath(), true);
		}
	}

	final class ActionEscape extends DefaultAction implements Keys {

		@Override
		public final void actionPerformed(final ActionEvent event) {
			final FileChooser chooser = getFileChooser(NavigateSearch.this);
			// In search mode Escape passes null as the path to exitSearch, unlike a cancel click,
			// which passes createPath(). Outside search mode the Escape stroke is handed on
			// through toParent.
			if (chooser.displayList.isSearchMode)
				chooser.exitSearch(null, true);
			else NavigateSearch.this.toParent(NavigateSearch.this, NONE_ESCAPE_STROKE);
		}
	}

}
