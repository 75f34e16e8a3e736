/*
 * Unchecked exception that carries an arbitrary object to whoever catches it. The object is set in
 * the constructor and can be replaced later with setObject.
 */
package exceptions;

public final class UncheckedObjectException extends RuntimeException {

	private static final long serialVersionUID = 343909276385447361L;

	private Object object;

	public UncheckedObjectException(Object object) {
		this.object = object;
	}

	public final Object getObject() {
		return object;
	}

	public final void setObject(Object object) {
		this.object = object;
	}
}
