package filter;

import exceptions.UncheckedException;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

import utility.ArrayUtils;

public abstract class AbstractFilter extends DocumentFilter {

	
	/**
	 * A single event object is reused for every notification, so listeners must read its message
	 * at once rather than keep it.
	 */
	protected FilterEvent event = new FilterEvent(this);
	protected FilterListener[] listeners = {};
	
	
	/**
	 * Returns the whole text of the filtered document.
	 * 
	 * @param fb		the filter bypass of the document.
	 * @return			the current document text.
	 */
	protected String getCurrentText(FilterBypass fb) {
		// Reads the full text, from offset 0 up to the document length.
		try {
			var doc = fb.getDocument();
			return doc.getText(0, doc.getLength());
		} catch (BadLocationException exception) {
			// The range always lies inside the document, so this exception is not expected. It is
			// rethrown unchecked so callers need not declare it.
			throw new UncheckedException();
		}
	}
	
	
	/**
	 * Returns the text as it would look after inserting the string at the offset.
	 */
	protected String prepareInsert(String currentText, int offset, String string) {
		// Builds the text the document would hold after the edit, so subclasses can validate the
		// result before the document changes. Example: "12" with "3" inserted at offset 1 gives
		// "132".
		return new StringBuilder(currentText.length() + string.length()).append(currentText).insert(offset, string).toString();
	}
	
	
	/**
	 * Returns the text as it would look after replacing the given range with the string.
	 */
	protected String prepareReplace(String currentText, int offset, int length, String string) {
		// Example: "1234" with offset 1, length 2 and string "x" gives "1x4".
		return new StringBuilder(currentText.length() - length + string.length()).append(currentText).replace(offset, offset + length, string).toString();
	}
	
	
	/**
	 * Returns the text as it would look after removing the given range.
	 */
	protected String prepareRemove(String currentText, int offset, int length) {
		return new StringBuilder(currentText.length() - length).append(currentText).delete(offset, offset + length).toString();
	}
	
	
	/**
	 * Tests whether the insertion is allowed.
	 */
	protected abstract boolean checkInsert(FilterBypass fb, int offset, String string) throws BadLocationException;

	
	/**
	 * Tests whether the replacement is allowed.
	 */
	protected abstract boolean checkReplace(FilterBypass fb, int offset, int length, String string) throws BadLocationException;
	
	
	/**
	 * Tests whether the removal is allowed.
	 */
	protected abstract boolean checkRemove(FilterBypass fb, int offset, int length) throws BadLocationException;
	
	
	@Override
	public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
		if (checkRemove(fb, offset, length)) {
			fb.remove(offset, length);			
			fireInputAllowed();
		} else {
			fireInputBlocked();
		}
	}
	
	
	@Override
	public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
		if (checkInsert(fb, offset, string)) {
			fb.insertString(offset, string, attr);
			fireInputAllowed();
		} else {
			fireInputBlocked();
		}
	}
	
	
	@Override
	public void replace(FilterBypass fb, int offset, int length, String string, AttributeSet attr) throws BadLocationException {
		if (checkReplace(fb, offset, length, string)) {
			fb.replace(offset, length, string, attr);
			fireInputAllowed();
		} else {
			fireInputBlocked();
		}
	}
	

	/**
	 * Runs through all listeners and invokes the <i>inputAllowed(event)</i> method.
	 */
	protected void fireInputAllowed() {
		// Clears any message from an earlier block, so allowed events carry a null message.
		event.message = null;
		
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].inputAllowed(event);
		}
	}
	
	
	/**
	 * Runs through all listeners and invokes the <i>inputBlocked(event)</i> method.
	 */
	protected void fireInputBlocked() {
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].inputBlocked(event);
		}
	}
	
	
	/**
	 * Attaches a filter listener to this filter.
	 * 
	 * @param listener	the new filter listener to be attached to this filter.
	 */
	public void addFilterListener(FilterListener listener) {
		// Listeners live in an array that is replaced on every change, so a notification loop
		// already running keeps iterating the old array.
		listeners = ArrayUtils.append(listeners, listener);
	}
	
	
	/**
	 * Removes a filter listener from this filter.
	 * 
	 * @param listener	the filter listener to be removed.
	 */
	public void removeFilterListener(FilterListener listener) {
		listeners = ArrayUtils.delete(listeners, listener);
	}
}
