/*
 * Drives FileChooser and FileChooserDialog against a temporary folder that is refilled before each
 * test. Components are built and changed through invokeAndWait on the event thread, and file
 * system assertions run on the test thread afterwards. A call that shows a modal dialog does not
 * return until the dialog closes. Such calls are therefore queued with invokeLater, and the test
 * thread locates the dialog's components by polling showing windows with find. Actions are fired
 * directly from the list's action map instead of through key presses.
 */
package fileChooser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static javax.swing.SwingUtilities.invokeAndWait;

import dialogs.popup.decision.DecisionPopup;

import fileChooser.dialog.FileChooserDialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The chooser on a folder of its own; modal dialogs are answered from the test thread, each test within a time limit. */
class FileChooserTest {

	/**
	 * This is the upper bound for tests that wait on a modal dialog, so a hang fails the test
	 * instead of blocking the run.
	 */
	private static final Duration LIMIT = Duration.ofSeconds(30);

	@TempDir
	Path dir;

	/**
	 * Bericht.txt, Daten.csv and Altbericht.txt hold one byte each. Ordner and the hidden
	 * .versteckt each hold one further Bericht file, which the search test relies on.
	 */
	@BeforeEach
	void files() throws Exception {
		Files.writeString(dir.resolve("Bericht.txt"), "b");
		Files.writeString(dir.resolve("Daten.csv"), "d");
		Files.writeString(dir.resolve("Altbericht.txt"), "a");
		Files.writeString(Files.createDirectory(dir.resolve("Ordner")).resolve("Bericht2.txt"), "b2");
		Files.writeString(Files.createDirectory(dir.resolve(".versteckt")).resolve("Bericht3.txt"), "b3");
	}

	@Test
	void fileChosenInTheDialogIsReturned() {
		assertTimeoutPreemptively(LIMIT, () -> {
			CompletableFuture<String> chosen = new CompletableFuture<>();
			SwingUtilities.invokeLater(() -> {
				FileChooserDialog dialog = new FileChooserDialog();
				// open runs modally, so complete is reached only after the dialog closes. A cancel
				// yields the marker string instead of a path.
				chosen.complete(dialog.open(dir.toString(), null) ? dialog.getSelectedFile() : "cancelled");
			});
			// Polls until the chooser inside the dialog is showing. The predicate accepts the
			// first FileChooser found.
			FileChooser chooser = find(FileChooser.class, c -> true);
			// Enter on the selected row, as a double click does
			invokeAndWait(() -> {
				chooser.displayList.selectFile(dir.resolve("Daten.csv"));
				chooser.displayList.getActionMap().get("enter").actionPerformed(null);
			});
			// get blocks until the open call has returned on the event thread.
			assertEquals(dir.resolve("Daten.csv").toString(), chosen.get());
		});
	}

	@Test
	void renameRefusesForbiddenCharactersAndListsTheNewName() throws Exception {
		FileChooser chooser = chooser();
		invokeAndWait(() -> {
			chooser.displayList.selectFile(dir.resolve("Bericht.txt"));
			// F2 starts the inline rename, which makes the editor component a text field.
			chooser.displayList.getActionMap().get("none_f2").actionPerformed(null);
			JTextComponent field = (JTextComponent) chooser.displayList.getEditorComponent();
			// A name with a colon is refused, so the field keeps the old name, as the next
			// assertion checks.
			field.setText("Be:richt.txt");
			assertEquals("Bericht.txt", field.getText());
			field.setText("Brief.txt");
			// Committing the edit renames the file on disk and replaces the old name in names.
			chooser.displayList.getCellEditor().stopCellEditing();
		});
		assertTrue(Files.exists(dir.resolve("Brief.txt")));
		assertTrue(chooser.displayList.names.contains("Brief.txt"));
		assertFalse(chooser.displayList.names.contains("Bericht.txt"));
	}

	@Test
	void newFolderIsMadeAndOpensUnderItsName() throws Exception {
		FileChooser chooser = chooser();
		invokeAndWait(() -> chooser.displayList.addNewFolder());
		// the rename of the new row starts later on the event thread
		invokeAndWait(() -> {
			((JTextComponent) chooser.displayList.getEditorComponent()).setText("Neu");
			chooser.displayList.getCellEditor().stopCellEditing();
		});
		assertTrue(Files.isDirectory(dir.resolve("Neu")));
		// Enter on the new folder row makes it the chooser's selected path, as the assertion
		// checks.
		invokeAndWait(() -> {
			chooser.displayList.selectFile(dir.resolve("Neu"));
			chooser.displayList.getActionMap().get("enter").actionPerformed(null);
		});
		assertEquals(dir.resolve("Neu").toString(), chooser.getSelectedPath());
	}

	@Test
	void sizeSortsSmallestFirstAscendingAndLargestFirstDescending() throws Exception {
		// The sizes are Gross.txt 12 bytes, Mittel.txt 8 bytes and Daten.csv 1 byte, while Ordner
		// is a folder.
		Files.writeString(dir.resolve("Gross.txt"), "zwoelf Bytes");
		Files.writeString(dir.resolve("Mittel.txt"), "achtByte");
		FileChooser chooser = chooser();
		// Column 3 is toggled as the size column. The first toggle sorts ascending, with the
		// folder before the one-byte file, and the second toggle reverses the order.
		invokeAndWait(() -> chooser.displayList.getRowSorter().toggleSortOrder(3));
		invokeAndWait(() -> assertEquals(List.of("Ordner", "Daten.csv", "Mittel.txt", "Gross.txt"), sizesApart(chooser)));
		invokeAndWait(() -> chooser.displayList.getRowSorter().toggleSortOrder(3));
		invokeAndWait(() -> assertEquals(List.of("Gross.txt", "Mittel.txt", "Daten.csv", "Ordner"), sizesApart(chooser)));
	}

	@Test
	void deleteWaitsForTheWarning() throws Exception {
		FileChooser chooser = chooser();
		Path file = dir.resolve("Daten.csv");
		assertTimeoutPreemptively(LIMIT, () -> {
			// The first round answers Abbrechen and the file must survive, then the second round
			// answers Löschen. The delete action is queued with invokeLater because the warning is
			// modal and blocks until it is answered.
			for (String answer : List.of("Abbrechen", "Löschen")) {
				SwingUtilities.invokeLater(() -> {
					chooser.displayList.selectFile(file);
					chooser.displayList.getActionMap().get("del").actionPerformed(null);
				});
				// Waiting for the labelled button inside a DecisionPopup means the file is checked
				// while the warning is still open.
				AbstractButton button = find(AbstractButton.class, b -> b.getText().equals(answer)
						&& SwingUtilities.getWindowAncestor(b) instanceof DecisionPopup);
				assertTrue(Files.exists(file));
				invokeAndWait(button::doClick);
				// The empty task lets the event thread finish any work queued after the click
				// before the next round or the final check.
				invokeAndWait(() -> {});
			}
			assertFalse(Files.exists(file));
		});
	}

	@Test
	void searchListsNamesStartingWithTheTextBelowTheFolderWithoutHiddenOnesAndADeletedHitLeavesTheOthers() throws Exception {
		FileChooser chooser = chooser();
		invokeAndWait(() -> {
			// Filling the box without its listener leaves the single start to startSearch. The
			// upper-case text shows that the match ignores case.
			chooser.navigateSearchBox.setTextWithoutListener("BER");
			assertTrue(chooser.startSearch());
		});
		((Thread) chooser.searcher).join(LIMIT.toMillis());
		// Joining the searcher thread waits for its results. Altbericht.txt is missing because it
		// does not start with the text, and Bericht3.txt because it lies under the hidden folder.
		invokeAndWait(() -> assertEquals(List.of("Bericht.txt", "Bericht2.txt"), chooser.displayList.names.stream().sorted().toList()));
		invokeAndWait(() -> {
			// With the warning off, del deletes at once and no modal popup blocks the event
			// thread.
			chooser.setWarnDelete(false);
			chooser.displayList.selectFile(dir.resolve("Ordner/Bericht2.txt"));
			chooser.displayList.getActionMap().get("del").actionPerformed(null);
			// Only the deleted hit leaves the list, and the other search result stays instead of
			// the folder being listed again.
			assertEquals(List.of("Bericht.txt"), chooser.displayList.names);
		});
		assertFalse(Files.exists(dir.resolve("Ordner/Bericht2.txt")));
	}

	@Test
	void backAfterTheHistoryIsFullReturnsToTheFolderJustLeft() throws Exception {
		Path inner = Files.createDirectory(dir.resolve("Ordner/Unter"));
		FileChooser chooser = chooser();
		invokeAndWait(() -> {
			// The history holds two entries. After visiting Ordner, Unter and dir, going back must
			// still reach Unter, the folder just left.
			chooser.setCacheSize(2);
			chooser.setPath(dir.resolve("Ordner"));
			chooser.setPath(inner);
			chooser.setPath(dir);
			chooser.navigateBack();
			assertEquals(inner, chooser.createPath());
		});
	}

	/** The listed names without the two files as large as Daten.csv. */
	private static List<String> sizesApart(FileChooser chooser) {
		// Bericht.txt and Altbericht.txt are as large as Daten.csv. Leaving them out keeps only
		// rows whose order by size is unambiguous.
		return chooser.displayList.names.stream().filter(name -> !name.contains("ericht")).toList();
	}

	/**
	 * The array carries the instance out of the lambda. setupMaps runs before any test reads the
	 * action map entries.
	 */
	private FileChooser chooser() throws Exception {
		FileChooser[] chooser = new FileChooser[1];
		invokeAndWait(() -> {
			chooser[0] = new FileChooser(dir.toString());
			chooser[0].setupMaps(null, null);
		});
		return chooser[0];
	}

	/** Waits for a component of that type in a showing window. */
	private static <T extends Component> T find(Class<T> type, Predicate<T> test) throws Exception {
		// This loop has no limit of its own, so each caller wraps it in assertTimeoutPreemptively.
		while (true) {
			for (Window window : Window.getWindows()) {
				// Only showing windows are searched, so closed popups from earlier rounds are
				// skipped.
				T found = window.isShowing() ? find(window, type, test) : null;
				if (found != null) return found;
			}
			Thread.sleep(100);
		}
	}

	/**
	 * Searches children depth first and returns the first match in component order, or null.
	 */
	private static <T extends Component> T find(Container container, Class<T> type, Predicate<T> test) {
		for (Component child : container.getComponents()) {
			if (type.isInstance(child) && test.test(type.cast(child))) return type.cast(child);
			T found = child instanceof Container c ? find(c, type, test) : null;
			if (found != null) return found;
		}
		return null;
	}
}
