package filter;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

import utility.ArrayUtils;

/**
 * The Composite filter is used to filter multiple filters. It allows to combine all filters to one single filter. This is useful when
 * you have a text field that has, for example, an <i>IntegerFilter</i> applied to it, but you want to limit the amount of characters
 * that can be inserted. Using a <i>CompositeFilter</i> builds the solution to this.
 * <p>
 * The filter listeners attached to the <i>CompositeFilter</i> receive the blocking event of whichever filter rejected the input,
 * so there is no need to attach the filter listener to each filter by itself.
 * <p>
 * The <i>filter.checkXY(fb, offset, ...)</i> methods of all filters are invoked before any text is inserted into the text component.
 * 
 * @see AbstractFilter
 */
public class CompositeFilter extends AbstractFilter {

	
	/**
	 * Checks run in array order, and the first filter that rejects the edit stops the chain.
	 */
	private AbstractFilter[] filters = {};
	
	
	/**
	 * Constructs the composite filter object.
	 */
	public CompositeFilter() {}
	
	
	/**
	 * Constructs the composite filter object and attaches the specified filters to it.
	 * 
	 * @param filters	the abstract filters to be attached.
	 */
	public CompositeFilter(AbstractFilter... filters) {
		// Keeps the varargs array itself; a caller who changes that array afterwards changes this
		// filter's chain.
		this.filters = filters;
	}
	
	
	/**
	 * Runs through all listeners and invokes the <i>inputBlocked(event)</i> method with the event of the specified filter.
	 */
	protected final void fireInputBlocked(AbstractFilter filter) {
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].inputBlocked(filter.event);
		}
	}
	
	
	@Override
	public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
		// Every filter only checks the edit here. The document changes once, through the
		// composite, and only after all filters accept.
		for (int i = 0; i < filters.length; i++) {
			var filter = filters[i];
			if (!filter.checkInsert(fb, offset, string)) {
				fireInputBlocked(filter);
				return;
			}
		}
		
		fb.insertString(offset, string, attr);
		fireInputAllowed();
	}
	
	
	@Override
	public void replace(FilterBypass fb, int offset, int length, String string, AttributeSet attr) throws BadLocationException {
		for (int i = 0; i < filters.length; i++) {
			var filter = filters[i];
			if (!filter.checkReplace(fb, offset, length, string)) {
				fireInputBlocked(filter);
				return;
			}
		}
		
		fb.replace(offset, length, string, attr);
		fireInputAllowed();
	}
	
	
	@Override
	public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
		for (int i = 0; i < filters.length; i++) {
			var filter = filters[i];
			if (!filter.checkRemove(fb, offset, length)) {
				fireInputBlocked(filter);
				return;
			}
		}
		
		fb.remove(offset, length);
		fireInputAllowed();
	}
	
	
	/**
	 * Attaches a filter listener to this filter.
	 * 
	 * @param listener	the new filter listener to be attached to this filter.
	 */
	@Override
	public final void addFilterListener(FilterListener listener) {
		listeners = ArrayUtils.append(listeners, listener);
	}
	
	
	/**
	 * Removes a filter listener from this filter.
	 * 
	 * @param listener	the filter listener to be removed.
	 */
	@Override
	public final void removeFilterListener(FilterListener listener) {
		listeners = ArrayUtils.delete(listeners, listener);
	}

	
	/**
	 * These checks are never used by the composite itself. They return false so a composite nested
	 * in another composite blocks every edit.
	 */
	@Override
	protected boolean checkInsert(FilterBypass fb, int offset, String string) throws BadLocationException {return false;}

	@Override
	protected boolean checkReplace(FilterBypass fb, int offset, int length, String string) throws BadLocationException {return false;}

	@Override
	protected boolean checkRemove(FilterBypass fb, int offset, int length) throws BadLocationException {return false;}
}
