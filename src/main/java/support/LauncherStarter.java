/*
 * Prepares the launcher and starts the optimizer as a separate Java process. Because it extends
 * Thread, run executes off the event thread: it silences logging, applies the layout, stores the
 * local app-data path and loads the splash icon. It then creates the frame on the event thread. A
 * worker thread syncs the files and launches optimizer.jar, and a reader thread ends the launcher
 * when the child's output calls for it.
 */
package support;

import application.LauncherFrame;

import data.DataLocator;
import data.FileConstants;
import data.FileSynchronize;
import data.LauncherData;

import dialog.popup.MessagePopup;

import exceptions.MyException;

import icons.IconLoader;

import interfaces.Constants;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.logging.LogManager;

import javax.swing.SwingUtilities;

import utility.CryptUtils;

final class LauncherStarter extends Starter implements Constants, FileConstants {	
	
	
	/**
	 * Initializes the layout, locates the program data and opens the launcher frame.
	 */
	@Override
	public final void run() {
		// Resetting removes every handler from the loggers, so library logging produces no output.
		LogManager.getLogManager().reset();
			
		initializeLayout();

		try {
			DataLocator.appDataPath = System.getenv("LOCALAPPDATA");
		} catch (Exception exception) {
			var text1 = "Error locating program data.";
			var text2 = "Cannot start the optimizer.";
			
			try {
				// invokeAndWait is safe here because run is not on the event thread; it waits for
				// the popup before the exit.
				SwingUtilities.invokeAndWait(() -> new MessagePopup(text1, text2));
			} catch (Exception ignored) {}
			
			System.exit(0);
			return;
		}
		
		var splashIcon = IconLoader.loadIcon("icon/splash.png", SCREEN_WIDTH/3, SCREEN_HEIGHT/3, LauncherData.class);
		
		SwingUtilities.invokeLater(() -> {
			LauncherData.mainframe = new LauncherFrame(splashIcon);
			// File syncing and the process launch run on their own thread so the new frame stays
			// responsive.
			new Thread(() -> synchronizeFilesAndStartOptimizer()).start();
		});
	}
	
	
	/**
	 * Synchronizes the program files, then starts the optimizer in a separate process and exits
	 * once the optimizer reports -1 or its output ends with an error.
	 */
	private final void synchronizeFilesAndStartOptimizer() {
		FileSynchronize.downloadFileList();
		FileSynchronize.synchronizeFiles();
		
		new Thread(() -> {
			// The dot string grows from one to five dots and resets when it reaches six, one step
			// every 250 ms; this loop never ends and only stops with System.exit.
			for (var dot = "."; true;) {
				try {					
					LauncherData.mainframe.updateProgress("Starting optimizer" + dot);
					dot += ".";
					if (dot.length() == 6) {
						dot = ".";
					}
					Thread.sleep(250);
				} catch (Exception ignored) {}
			}
		}).start();
		
		try {
			var javaHome = System.getProperty("java.home");
			
			if (javaHome == null) {
				throw new MyException("Cannot find the java home path.");
			}
			
			var javaPath = javaHome + File.separator + "bin" + File.separator + "java.exe";
			var optimizerPath = DataLocator.pathToProgramFile("optimizer.jar");
			
			// The child gets the jar path in the program folder plus the MD5 checksum of
			// optimizerPath as its single program argument.
			var processBuilder = new ProcessBuilder(javaPath, "-jar", DataLocator.pathToProgramFolder() + File.separator + "optimizer.jar", CryptUtils.getMD5Checksum(optimizerPath));
			
			var process = processBuilder.start();
						
		    new Thread(() -> {
		    	try (var inputReader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
		    		var line = "-1";
			    	while ((line = inputReader.readLine()) != null) {
			            // Each output line must parse as an integer; -1 exits at once, a
			            // non-numeric line throws into the catch and exits, and end of stream
			            // exits too.
			            if (Integer.parseInt(line) == -1) {
			            	System.exit(0);	
			            }
			        }
			    	System.exit(0);
		    	} catch (Exception ignored) {				
					System.exit(0);
				}
		    }).start();
		} catch (Exception exception) {
			var text1 = "Error starting the optimizer.";
			var text2 = exception.getMessage();
			
			try {
				SwingUtilities.invokeAndWait(() -> new MessagePopup(LauncherData.mainframe, text1, text2));
			} catch (Exception ignored) {}
			
			System.exit(0);
		}
	}
}
