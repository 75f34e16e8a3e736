/*
 * Unchecked runtime exception with no message and no added state.
 */
package exceptions;

public final class UncheckedException extends RuntimeException {

	private static final long serialVersionUID = 7974285855420038562L;

}
