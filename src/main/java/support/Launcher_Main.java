package support;

import data.FileConstants;

import dialog.popup.MessagePopup;

import javax.swing.SwingUtilities;

import other.defaults.DefaultMain;

public final class Launcher_Main extends DefaultMain implements FileConstants {

	
	/**
	 * Main method.
	 * 
	 * @param args		the application commands.
	 */
	public final static void main(String[] args) {
		// Runs the start on the event dispatch thread, because start may open a Swing dialog.
		SwingUtilities.invokeLater(() -> start(args));
	}
	
	
	/**
	 * Starts the launcher if it was invoked with the expected single argument.
	 * 
	 * @param args		the application commands.
	 */
	private final static void start(String[] args) {		
		// Exactly one argument is accepted, and it must equal the marker checked below. Anything
		// else shows the error dialog and exits.
		if (args.length != 1) {
			showErrorDialog();
			return;
		}
				
		if (!"wor-launcher".equals(args[0])) {
			showErrorDialog();
			return;
		}
		
		new LauncherStarter().start();
	}
	
	
	/**
	 * Displays an error dialog informing the user that the application cannot be started directly.
	 */
	private final static void showErrorDialog() {
		var text1 = "Cannot start the optimizer.";
		var text2 = "Please use the intended start program.";
		
		new MessagePopup(text1, text2);
		System.exit(0);
	}
}
