/*
 * Checked exception that adds no message and no state beyond its serialization id.
 */
package exceptions;

public final class EmptyException extends Exception {

	private static final long serialVersionUID = 3119073555475286309L;

}
