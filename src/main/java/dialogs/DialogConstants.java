package dialogs;

/**
 * The <b>DialogConstants</b> interface provides the default constants that are
 * used for dialog panes as integers.
 */
public interface DialogConstants {
	/**
	 * A constant whose integer value stands for a dialog with an error.
	 */
	public int DIALOG_ERROR = 0;

	/**
	 * A constant whose integer value stands for a dialog with a warning.
	 */
	public int DIALOG_WARN = 1;

	/**
	 * A constant whose integer value stands for a dialog with an information.
	 */
	public int DIALOG_INFO = 2;
}
