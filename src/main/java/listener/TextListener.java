package listener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** A {@code DocumentListener} that hands every change of the text to {@link #textChanged(DocumentEvent)}. */
public abstract class TextListener implements DocumentListener {

	/** Called after text was inserted or removed. */
	protected abstract void textChanged(DocumentEvent e);

	@Override
	public void insertUpdate(DocumentEvent e) { textChanged(e); }

	@Override
	public void removeUpdate(DocumentEvent e) { textChanged(e); }

	/** Attribute changes of plain documents leave the text as it is. */
	@Override
	public void changedUpdate(DocumentEvent e) {}
}
