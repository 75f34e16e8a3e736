/*
 * Text field for the new file name. After every document change it recomputes its text width and
 * asks the parent FileLine to re-lay out. Tab navigation goes to the enclosing FileLine, and
 * gaining focus selects all text.
 */
package fileLine;

import elements.IFocusableComponent;
import elements.text.MyTextField;

import inputHandling.Keys;
import inputHandling.TabHandler;

import interfaces.Borders;
import interfaces.Colors;

import java.awt.event.FocusEvent;

import javax.swing.event.DocumentEvent;

import listener.TextListener;
import listener.defaults.DefaultFocusListener;

import utility.TextUtils;

public class NameField extends MyTextField implements Borders, Colors, DefaultFocusListener, Keys, TabHandler {
	private static final long serialVersionUID = 1556929666495296980L;
	/**
	 * Stays 0 until the first document change; until then FileLine's layout falls back to its
	 * 25-pixel floor.
	 */
	private int textWidth = 0;

	NameField() {
		setBackground(C_UI_BACKGROUND_DARKER);
		setBorder(B_BOTTOM_LAYOUT_1);
		setOpaque(false);
		setToolTipText("Neuer Dateiname");
		getDocument().addDocumentListener(new Listener());

		addFocusListener(this);
	}

	@Override
	public IFocusableComponent tabForward() {
		// The parent must be a FileLine, otherwise the cast throws.
		return ((FileLine)getParent()).tabForward();
	}

	@Override
	public IFocusableComponent tabPrevious() {
		return ((FileLine)getParent()).tabPrevious();
	}

	protected int getTextWidth() {
		return textWidth;
	}

	@Override
	public void focusGained(FocusEvent arg0) {
		selectAll();
	}

	private final class Listener extends TextListener {
		@Override
		protected final void textChanged(DocumentEvent event) {
			// Adds 2 pixels of margin, so text measuring 40 yields 42.
			textWidth = TextUtils.stringWidth(getText(), getFont()) + 2;
			getParent().revalidate();
			getParent().repaint();
		}
	}
}
