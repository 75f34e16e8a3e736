package inputHandling;

import java.beans.PropertyChangeListener;

import javax.swing.Action;

/**Standard-{@link Action} ohne Eigenschaften, immer aktiviert; nur <code>actionPerformed</code> ist zu implementieren.
 *
 */
public abstract class DefaultAction implements Action {

	/**
	 * @return <code>null</code>
	 */
	@Override
	public final Object getValue(final String key){ return null; }

	/**
	 * @return <code>true</code>
	 */
	@Override
	public final boolean isEnabled(){ return true; }


	/**
	 * Values and enabled state are fixed: putValue and setEnabled change nothing, and listeners
	 * are never kept or notified.
	 */
	@Override
    public final void putValue(final String key,final Object value){}

	@Override
    public final void setEnabled(final boolean b){}

	@Override
    public final void addPropertyChangeListener(final PropertyChangeListener listener){}

	@Override
    public final void removePropertyChangeListener(final PropertyChangeListener listener){}

} // Ende class DefaultAction
