package listener;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A {@code DocumentListener} that hands the changes of the text to {@link #textChanged(DocumentEvent)}, once and
 * later on the event thread: a {@code setText} (a remove and an insert) gives one call, and a listener that
 * changes the text from {@code insertUpdate} still sees its own flags as they were.
 */
public abstract class TextListener implements DocumentListener {

	/** True while a call of {@code textChanged} is queued. */
	private boolean queued;

	/** Called after text was inserted or removed. */
	protected abstract void textChanged(DocumentEvent e);

	@Override
	public void insertUpdate(DocumentEvent e) { queue(e); }

	@Override
	public void removeUpdate(DocumentEvent e) { queue(e); }

	/** Attribute changes of plain documents leave the text as it is. */
	@Override
	public void changedUpdate(DocumentEvent e) {}

	private void queue(DocumentEvent e) {
		// Later events are dropped until the queued call runs; textChanged gets only the first
		// event, e.g. the remove of a setText.
		if(queued) return;
		queued = true;
		// Cleared first, so edits made in textChanged queue a fresh call.
		SwingUtilities.invokeLater(() -> { queued = false; textChanged(e); });
	}
}
