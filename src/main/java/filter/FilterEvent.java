package filter;

import javax.swing.text.DocumentFilter;

/**
 * The FilterEvent is used to provide several additional information to the FilterListener in his <i>inputBlocked(event)</i> and
 * <i>inputAllowed(event)</i> methods.
 * 
 * @see FilterListener
 */
public class FilterEvent {

	
	/**
	 * The message associated to the event.
	 */
	public String message;
	
	
	/**
	 * The filter on which the event has occurred.
	 */
	public DocumentFilter filter; 
	
	
	/**
	 * Constructs the filter event.
	 * 
	 * @param filter	the filter on which the event has occurred.
	 */
	public FilterEvent(AbstractFilter filter) {
		// Used by the filters for their own shared event object.
		this.filter = filter;
	}
	
	
	/**
	 * Constructs the filter event.
	 * 
	 * @param filter	the filter on which the event has occurred.
	 */
	public FilterEvent(DocumentFilter filter) {
		// Allows events for any DocumentFilter, not only subclasses of AbstractFilter.
		this.filter = filter;
	}
	

	/**
	 * Constructs the filter event.
	 * 
	 * @param filter	the filter on which the event has occurred.
	 * @param message	the message of the event.
	 */
	public FilterEvent(DocumentFilter filter, String message) {
		this.filter = filter;
		this.message = message;
	}
}
