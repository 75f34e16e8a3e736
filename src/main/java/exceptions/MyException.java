/*
 * Checked exception that pairs an integer error code with a StringBuilder of cause text, which
 * getMessage returns as a string. Constructors without a code use -1, and null text becomes an
 * empty builder, so the cause is never null. appendCause extends the text in place and returns the
 * same exception, so calls can be chained before throwing.
 */
package exceptions;

public class MyException extends Exception {

	private static final long serialVersionUID = 3369960813900029927L;

	private int errorcode;
	private StringBuilder cause;

	public MyException() {
		this("");
	}

	public MyException(String cause) {
		this(-1, cause);
	}

	public MyException(StringBuilder cause) {
		this(-1, cause);
	}

	public MyException(int errorcode) {
		this(errorcode, "");
	}

	public MyException(int errorcode, String cause) {
		this.errorcode = errorcode;
		this.cause = new StringBuilder(cause == null ? "" : cause);
	}

	public MyException(int errorcode, StringBuilder cause) {
		this.errorcode = errorcode;
		// Stores the caller's builder itself, not a copy, so later edits through either reference
		// show up in getMessage.
		this.cause = cause == null ? new StringBuilder("") : cause;
	}

	public int getErrorcode() {
		return errorcode;
	}

	public String getCauseAsString() {
		return cause.toString();
	}

	public StringBuilder getCauseAsBuilder() {
		return cause;
	}

	public MyException appendCause(String text) {
		cause.append(text);
		return this;
	}

	public MyException appendCause(StringBuilder text) {
		cause.append(text);
		return this;
	}

	@Override
	public String getMessage() {
		return getCauseAsString();
	}
}
