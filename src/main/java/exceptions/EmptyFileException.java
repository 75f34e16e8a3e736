/*
 * Checked exception that adds no message, no cause and no state of its own.
 */
package exceptions;

public final class EmptyFileException extends Exception {

	private static final long serialVersionUID = 4727756382746640043L;

}
