/*
 * Turns failures into German error dialogs and tells callers whether to try again. Each retry
 * helper formats the exception with TextUtils.prepareErrorForDisplay and hands the text to
 * showRetryDialog, which returns REPEAT only when the user picks the retry button. A count of zero
 * or less shows just a message and yields PROCEED. Dialogs open directly on the Swing event
 * thread, while other threads queue them there and wait for the answer.
 */
package other;

import dialogs.DialogConstants;
import dialogs.text.decision.DecisionText;
import dialogs.text.message.MessageText;

import exceptions.MyException;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;

import javax.swing.SwingUtilities;

import lambdas.handlers.RetryHandler;

import utility.TextUtils;

public class ErrorHandler implements DialogConstants{
	
	/**
	 * Tells the caller to attempt the failed operation again.
	 */
	public static final boolean REPEAT = true;
	/**
	 * Tells the caller to carry on without another attempt.
	 */
	public static final boolean PROCEED = false;
	
	private ErrorHandler() {}
	
	public static final boolean showRetryDialog(String message, int retryCount, Component relative) {
		return showRetryDialog(0, message, retryCount, relative);
	}
	
	public static final boolean showRetryDialog(int type, String message, int retryCount, Component relative) {
		// On the event thread the dialog opens directly, because waiting here for a task queued to
		// this same thread would never return.
		if(SwingUtilities.isEventDispatchThread()) {
			// Zero or negative counts leave no retries, so only a message appears and PROCEED is
			// returned.
			if (retryCount > 0) {
				return showDecisionDialog(type, message, retryCount, relative);
			} else {
				showInfoDialog(type, message, relative);
				return false;
			}
		} else {
			RunnableFuture<Boolean> rf;
			if (retryCount>0) {
				// Both branches wrap a Callable<Boolean>, which is why showInfoDialog returns a
				// value.
				rf = new FutureTask<>(() -> showDecisionDialog(type, message, retryCount, relative));
			} else {
				rf = new FutureTask<>(() -> showInfoDialog(type, message, relative));
			}
			
			// The task runs later on the event thread, and get blocks this thread until it has
			// finished.
			SwingUtilities.invokeLater(rf);
			
			try {
				return rf.get().booleanValue();
			} catch (Exception e) {
				return false;
			}
		}
	}
	
	private static final boolean showDecisionDialog(int type, String message, int retryCount, Component relative) {
		// Button 0 is retry and shows the remaining count, e.g. retryCount 2 gives "Erneut (2)".
		String[] buttons = {"Erneut (" + retryCount + ")", "Fortfahren"};
		int[] shortcuts = {KeyEvent.VK_E, KeyEvent.VK_F};
		String[] toolTips = {"Erneut versuchen [Alt + E]", "Fehler ignorieren und fortfahren [Alt + F]"};
		
		// Only index 0 means retry; any other result of open, including the second button,
		// proceeds.
		if (new DecisionText(type, relative, message, buttons, toolTips, shortcuts, 1, 1).open()==0) {
			return REPEAT;
		}
		return PROCEED;
	}
	
	private static final boolean showInfoDialog(int type, String message, Component relative) {
		// Builds the message dialog; the result is always PROCEED.
		new MessageText(type, relative, message);
		return PROCEED;
	}
	
	public static final boolean retryPathDetermination(Exception exception, int retryCount) {
		// With a count of 0 the text also announces that the program will end.
		String text = TextUtils.prepareErrorForDisplay(exception, retryCount != 0 ? 
				"Fehler beim Bestimmen des Programmpfades." :
				"Fehler beim Bestimmen des Programmpfades.\nDas Programm wird beendet.");	
		return ErrorHandler.showRetryDialog(text, retryCount, null);
	}
	
	/**
	 * This text ignores retryCount and warns of display errors instead.
	 */
	public static final boolean retryLayoutInitialization(Exception exception, int retryCount) {
		String text = TextUtils.prepareErrorForDisplay(
				exception,
				"Fehler beim Festlegen des Layouts.\nEs kann zu Anzeigefehlern kommen.");
		return ErrorHandler.showRetryDialog(text, retryCount, null);
	}
	
	/**
	 * Overload that passes null as the parent component.
	 */
	public static final boolean retryFileAccess(Exception exception, String filepath, int retryCount) {
			return retryFileAccess(exception, filepath, retryCount, null);
	}
	
	public static final boolean retryFileAccess(Exception exception, String filepath, int retryCount, Component relative) {
		String text = TextUtils.prepareErrorForDisplay(
			exception,
			"Fehler beim Zugriff.\n" + filepath);
		return ErrorHandler.showRetryDialog(text, retryCount, relative);
	}
	
	public static final boolean retryFileSave(Exception exception, String filepath, int retryCount, Component relative) {
		String text = TextUtils.prepareErrorForDisplay(
			exception,
			"Fehler beim Speichern.\n" + filepath);
		return ErrorHandler.showRetryDialog(text, retryCount, relative);
	}
	
	public static final boolean retryFileMove(Exception exception, String source, String dest, int retryCount, Component relative) {
		String text = TextUtils.prepareErrorForDisplay(
			exception,
			"Fehler beim Verschieben von:\n" + source + "\nnach:\n" + dest);
		return ErrorHandler.showRetryDialog(text, retryCount, relative);
	}
	
	public static final boolean retryFileZip(Exception exception, int retryCount, Component relative) {
		String text = TextUtils.prepareErrorForDisplay(
			exception,
			"Fehler beim Komprimieren.");
		return ErrorHandler.showRetryDialog(text, retryCount, relative);
	}
	
	public static final boolean retryFileDelete(Exception exception, String filepath, int retryCount, Component relative) {
		String text = TextUtils.prepareErrorForDisplay(
				exception,
				"Fehler beim Löschen.\n" + filepath);
		return ErrorHandler.showRetryDialog(text, retryCount, relative);
	}
	
	/**
	 * Decode errors take MyException instead of any Exception.
	 */
	public static final boolean retryFileDecode(MyException exception, String filepath, int retryCount) {
		return retryFileDecode(exception, filepath, retryCount, null);
	}
	
	public static final boolean retryFileDecode(MyException exception, String filepath, int retryCount, Component relative) {
		String text = TextUtils.prepareErrorForDisplay(
			exception,
			"Fehler beim Interpretieren von Daten.\n" + filepath);
		return ErrorHandler.showRetryDialog(text, retryCount, relative);
	}
	
	public static final boolean retryDirectoryCreate(Exception exception, String filepath, int retryCount, Component relative) {
		String text = TextUtils.prepareErrorForDisplay(
				exception, "Fehler beim Erstellen.\n" + filepath);
		return ErrorHandler.showRetryDialog(text, retryCount, relative);
	}
	
	/**
	 * Offers no retry: only the message dialog, and nothing is returned.
	 */
	public static final void filePermissionRequestFailed(Exception exception, Component relative) {
		String text = TextUtils.prepareErrorForDisplay(
			exception,
			"Fehler beim Erhalten des Dateizugriffs.");
		ErrorHandler.showInfoDialog(0, text, relative);
	}
	
	public static final boolean retryDataEncryption(Exception exception, int retryCount, Component relative) {
		String text = TextUtils.prepareErrorForDisplay(exception, "Fehler beim Verschlüsseln.");
		return ErrorHandler.showRetryDialog(text, retryCount, relative);
	}
	
	public static final boolean retryDataHash(Exception exception, int retryCount, Component relative) {
		String text = TextUtils.prepareErrorForDisplay(exception, "Fehler beim Hashen.");
		return ErrorHandler.showRetryDialog(text, retryCount, relative);
	}
	
	public static final boolean retryDataDecryption(Exception exception, int retryCount, Component relative) {
		String text = TextUtils.prepareErrorForDisplay(exception, "Fehler beim Entschlüsseln.");
		return ErrorHandler.showRetryDialog(text, retryCount, relative);
	}
	
	public static final void clipboradCopyFailed(Exception exception, Component relative) {
		String text = TextUtils.prepareErrorForDisplay(
			exception,
			"Fehler beim Kopieren.");
		ErrorHandler.showInfoDialog(0, text, relative);
	}
	
	/**
	 * These factories return the exception without throwing it, so the caller throws it where
	 * needed.
	 */
	public static final MyException missingData() {
		return new MyException("Fehlende Daten.");
	}
	
	public static final MyException unknownKey(String key) {
		return new MyException("Unbekannte Bezeichnung: " + key);
	}
	
	public static final MyException doubledName(String name) {
		return new MyException("Doppelter Name: " + name);
	}	
	
	public static final class Handler implements RetryHandler{

		@Override
		public final boolean retry(Exception exception, int retryCount, Component relative) {
			// Shows exception.getMessage() as is, without the formatting the static helpers apply.
			return ErrorHandler.showRetryDialog(exception.getMessage(), retryCount, relative);
		}
	}
}
