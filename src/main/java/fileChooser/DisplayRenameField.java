/*
 * Abstract inline name editor for the chooser. Enter (the field's action event), Tab and focus
 * loss all call accept, and Escape calls abort; subclasses implement both. A document filter
 * rejects any insert or replace that contains \ / : * ? " < > |, and beeps instead. While
 * initialDisplay is true, gaining focus selects only the part before the last dot, and the first
 * Left or Right arrow clears that selection.
 */
package fileChooser;

import elements.text.ITextComponent;
import elements.text.MyTextField;

import inputHandling.DefaultAction;
import inputHandling.Keys;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.regex.Pattern;

import javax.swing.KeyStroke;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

import listener.defaults.DefaultFocusListener;

abstract class DisplayRenameField extends MyTextField implements ActionListener, DefaultFocusListener, Keys {

	private static final long serialVersionUID = 3434398007441533701L;

	/**
	 * Makes focus gain select only the base name and makes the arrow keys clear that selection.
	 * The arrow keys reset it to false, and nothing in this class sets it true.
	 */
	boolean initialDisplay;

	DisplayRenameField() {
		initialDisplay = false;

		installInputCounter(255, true);

		// Tab is bound to accept the edit, not to move focus; Escape aborts it.
		addAction(this, NONE_TAB_STROKE, "tab", new AcceptAction());
		addAction(this, NONE_ESCAPE_STROKE, "esc", new AbortAction());

		// Registered as its own ActionListener, so the action event a text field fires on Enter
		// also accepts.
		addActionListener(this);

		addFocusListener(this);

		((AbstractDocument) getDocument()).setDocumentFilter(new RenameFilter());
	}

	/**
	 * Supplies the handler that takes over arrow-key handling while initialDisplay is true.
	 */
	@Override
	public final ITextComponent.Handler createHandler() {
		return new SelectionHandler();
	}

	/**
	 * Always reports the binding as handled, whatever super returned, so Swing treats every key as
	 * used by this field and doesn't offer it to ancestor bindings.
	 */
	@Override
	protected final boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
		super.processKeyBinding(ks, e, condition, pressed);
		return true;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		accept();
	}

	@Override
	public final void focusGained(FocusEvent event) {
		// Example: for "report.txt" with initialDisplay set, lastIndexOf gives 6, so select(0, 6)
		// highlights "report" and leaves ".txt" unselected. "archive" gives -1 and selects
		// everything.
		int endingIndex = getText().lastIndexOf(".");
		if (endingIndex == -1 || !initialDisplay) { // no `.` or not the initial display
			selectAll();
		} else {
			select(0, endingIndex);
		}
	}

	@Override
	public final void focusLost(FocusEvent event) {
		accept();
	}

	/**
	 * Called on Enter, Tab and focus loss.
	 */
	abstract void accept();

	/**
	 * Called only on Escape.
	 */
	abstract void abort();

	private final class SelectionHandler extends ITextComponent.Handler {

		public SelectionHandler() { }

		@Override
		public final void keyPressed(KeyEvent event) {
			// Once the initial display ends, every key goes to the inherited handler. Before that,
			// only Left and Right are handled, and other keys skip the inherited keyPressed
			// entirely.
			if (!initialDisplay) {
				super.keyPressed(event);
				return;
			}
			int code = event.getKeyCode();
			if (code == KeyEvent.VK_LEFT) {
				// cancel the initial selection and jump to the left side of the text
				select(0, 0);
				initialDisplay = false;
				event.consume();
			} else if (code == KeyEvent.VK_RIGHT) {
				// cancel the initial selection and keep the caret at its end
				int oldCaretPos = getCaretPosition();
				select(0, 0);
				setCaretPosition(oldCaretPos);
				initialDisplay = false;
				event.consume();
			}
		}
	}

	private final class AcceptAction extends DefaultAction {

		public AcceptAction() { }

		@Override
		public final void actionPerformed(ActionEvent event) {
			DisplayRenameField.this.accept();
		}
	}

	private final class AbortAction extends DefaultAction {

		public AbortAction() { }

		@Override
		public final void actionPerformed(ActionEvent event) {
			abort();
		}
	}

	private final class RenameFilter extends DocumentFilter {

		public RenameFilter() { }

		// regular expression matching the forbidden characters: \ / : * ? " < > |
		private static final String INVALID_CHARS_REGEX = "[\\\\/:*?\"<>|]";

		/**
		 * Deletions pass through unchecked, since removing text can't add a forbidden character.
		 */
		@Override
		public void remove(DocumentFilter.FilterBypass fb, int offset, int length) throws BadLocationException {
			fb.remove(offset, length);
		}

		@Override
		public void insertString(DocumentFilter.FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
			// Rejects the whole string if any character is forbidden, so pasting "a:b" inserts
			// nothing and only beeps.
			if (Pattern.compile(INVALID_CHARS_REGEX).matcher(string).find()) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			fb.insertString(offset, string, attr);
		}

		@Override
		public void replace(DocumentFilter.FilterBypass fb, int offset, int length, String string, AttributeSet attr) throws BadLocationException {
			// Typing over a selection arrives here. When the new text is rejected, the selected
			// text stays as it was.
			if (Pattern.compile(INVALID_CHARS_REGEX).matcher(string).find()) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			fb.replace(offset, length, string, attr);
		}
	}
}
