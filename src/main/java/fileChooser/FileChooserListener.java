/*
 * Chooser callbacks with empty defaults, so implementers override only what they need.
 */
package fileChooser;

public interface FileChooserListener {

	public default void pathChanged() { }

	public default void fileSelected() { }
}
