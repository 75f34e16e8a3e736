/*
 * Checked exception, unrelated to java.io's class of the same name, whose message is always the
 * fixed German text.
 */
package exceptions;

public final class FileNotFoundException extends Exception {

	private static final long serialVersionUID = -2511803661675368111L;

	@Override
	public final String getMessage() {
		return "Datei nicht gefunden.";
	}
}
