/*
 * Checked exception that carries an int code, set once in the constructor and read back through
 * getCode.
 */
package exceptions;

public final class IntegerException extends Exception {

	private static final long serialVersionUID = -7255638596692219197L;

	private int code;

	public IntegerException(int code) {
		this.code = code;
	}

	public final int getCode() {
		return code;
	}
}
