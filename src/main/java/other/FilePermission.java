/*
 * Takes an exclusive lock on a lock file and keeps it through the open RandomAccessFile and its
 * FileLock. requestFilePermission creates the parent folders, opens the file and tries the lock,
 * returning the holder only while the lock is held and null otherwise. Errors and a lock held
 * elsewhere both let the user retry through dialogs, up to three more times. releaseFilePermission
 * frees the lock and closes the file, with the same retry dialogs on failure.
 */
package other;

import dialogs.popup.decision.DecisionPopup;
import dialogs.text.decision.DecisionText;
import dialogs.text.message.MessageText;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.file.Files;
import java.nio.file.Paths;

import utility.TextUtils;

public final class FilePermission{
	/**
	 * Both stay open while permission is held, and releaseFilePermission closes them.
	 */
	private RandomAccessFile access;
	private FileLock lock;
	
	private FilePermission() {}
	
	public static final FilePermission requestFilePermission(String pathToLockFile, Component relative) {
		return new FilePermission().processRequest(pathToLockFile, relative);
	}
	
	private final FilePermission processRequest(String pathToLockFile, Component relative) {
		// i counts the retries left: four attempts, from 3 down to 0, with i shown in the retry
		// button label.
		for (int i=3; i>=0; i--) {
			try {
	    		Files.createDirectories(Paths.get(pathToLockFile).getParent());
				File file = new File(pathToLockFile);
				access = new RandomAccessFile(file, "rw");
				// tryLock returns null at once when another program holds the file; a lock already
				// held in this JVM throws OverlappingFileLockException instead, and both cases
				// lead to the denied popup.
				lock = access.getChannel().tryLock();
				if (lock != null) 
					return this;
			}catch(OverlappingFileLockException ofle) {
				//lock bereits vorhanden von diesem erzeugt
			}
	    	catch (Exception e) {
	        	String text = TextUtils.prepareErrorForDisplay(
	        		e, 
	        		"Fehler beim Erbenten des Dateizugriffs.");
	        	// On the last attempt there is only a message and no retry.
	        	if (i != 0) {
				   	String[] buttons = {"Erneut (" + i + ")", "Ok"}; 
				   	String[] tooltips = {"Erneut versuchen den Dateizugriff zu erhalten [Alt + E]", 
				   			"Fortfahren und später erneut versuchen [Alt + O]"};
					int[] shortcuts = {KeyEvent.VK_E, KeyEvent.VK_O};
				   	int decision = new DecisionText(
				   		0,
				   		relative,
				   		text, 
				   		buttons, tooltips, shortcuts, 1,1).open();
					if (decision == 0)
						continue;
					return null;
				 }else {
					 new MessageText(0, relative, text);
					 return null;
				 }
		    }
			// Reached when the lock was not obtained; choosing retry continues the loop.
			String text1 = "Dateizugriff verweigert.";
			String text2 = "Es werden aktuell Daten bearbeitet.";
			String[] buttons = {"Erneut (" + i + ")", "Ok"}; 
			String[] tooltips = {"Erneut versuchen den Dateizugriff zu erhalten [Alt + E]", 
					"Fortfahren und später erneut versuchen [Alt + O]"};
			int[] shortcuts = {KeyEvent.VK_E, KeyEvent.VK_O};
			int decision = new DecisionPopup(
				0, 
				relative, 
				text1,
		        text2, 
		        buttons, tooltips, shortcuts, 1, 1)
			.open();
			if (decision != 0)
				return null;
		}
		// Also reached when retry is chosen on the last pass: with i at 0 the button reads "Erneut
		// (0)" but still ends in null.
		return null;
	}
	
	public final boolean releaseFilePermission(Component relative) {
		// Same countdown as the request. Instances exist only with a held lock, since the request
		// returns null otherwise.
		for (int i=3; i>=0; i--) {
			try {
				lock.release();
				access.close();
				return true;
        	}catch (Exception e) {
        		String text = TextUtils.prepareErrorForDisplay(
        			e,
        			"Fehler beim Abgeben des Dateizugriffs.\n" +
			        		"Bis zu einem Programm-Neustart können keine Dateien mehr bearbeitet werden.");
        		if (i != 0) {
        			String[] buttons = {"Erneut (" + i + ")", "Ok"}; 
				   	String[] tooltips = {"Dateifreigabe erneut versuchen [Alt + E]", 
				   			"Fortfahren ohne die Möglichkeit, weitere Dateien zu speichern oder bearbeiten [Alt + O]"};
					int[] shortcuts = {KeyEvent.VK_E, KeyEvent.VK_O};
					int decision = new DecisionText(
						0,
						relative,
						text, 
						buttons, tooltips, shortcuts, 0, 1).open();
					if (decision == 0)
						continue;
					// After the final message the loop ends and false is returned.
					return false;
        		}else
        			new MessageText(0, relative, text);
        	}
		}
		return false;
	}
}
