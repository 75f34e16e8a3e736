package filter;

/**
 * The FilterListener can be attached to any filter.
 * 
 * @see javax.swing.text.DocumentFilter
 * @see AbstractFilter
 * @see FilterEvent
 */
public interface FilterListener {
	
	
	/**
	 * Invoked when the attached filter blocks the inserted/replaced/removed text.
	 * 
	 * @param event		the event providing additional information.
	 */
	public default void inputBlocked(FilterEvent event) {}
	
	
	/**
	 * Invoked when the attached filter allows the inserted/replaced/removed text.
	 * 
	 * @param event		the event providing additional information.
	 */
	public default void inputAllowed(FilterEvent event) {}
}
