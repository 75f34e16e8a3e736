/*
 * Runs FileSynchronize.downloadFileList and then synchronizeFiles against a StandInServer over the
 * folder served, with DataLocator.appDataPath moved to a second temporary folder and a
 * LauncherFrame built for the progress bar and popups. One test expects the local folders to end
 * up matching the served ones. The other two serve a hand-written list and expect an error popup
 * and local files left as they were. Files under served stay from test to test, but the served
 * list is deleted after each one.
 */
package data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import application.LauncherFrame;

import elements.other.MyProgressBar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.StandInServer;

/**
 * Runs the launcher's sync against the stand-in server (stubs/StubServer.java), which serves
 * {@code served} as https://updates.example/. The JVM settings come from the pom's surefire argLine.
 */
class FileSynchronizeTest {

	/**
	 * Static TempDir fields are shared by every test in the class, so files written by one test
	 * are still there for the next.
	 */
	@TempDir
	static Path served;

	@TempDir
	static Path appData;

	private static StandInServer server;

	@BeforeAll
	static void startServerAndFrame() throws Exception {
		server = new StandInServer(served, "test-server.log");
		// The sync writes under this folder's wor_optimizer directory, which is where the
		// assertions read.
		DataLocator.appDataPath = appData.toString();
		SwingUtilities.invokeAndWait(() -> LauncherData.mainframe = new LauncherFrame(new ImageIcon(new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB))));
	}

	@AfterAll
	static void stop() throws Exception {
		server.stop();
		SwingUtilities.invokeAndWait(() -> LauncherData.mainframe.dispose());
	}

	@AfterEach
	void removeServedList() throws Exception {
		// Without this, a list written by servedList would also be served to every later test.
		Files.deleteIfExists(served.resolve("program/file_list.txt"));
	}

	@Test
	void localFoldersFollowServedOnes() throws Exception {
		write(served.resolve("program/data/hero/missing.txt"), "missing");
		write(served.resolve("program/data/hero/changed.txt"), "new");
		write(served.resolve("program/data/hero/same.txt"), "same");
		write(served.resolve("program/image/hero/class/class_1.png"), "class");
		write(served.resolve("program/optimizer.jar"), "jar");
		Path hero = appData.resolve("wor_optimizer/data/hero");
		write(hero.resolve("changed.txt"), "old");
		write(hero.resolve("same.txt"), "same");
		write(hero.resolve("extra.txt"), "extra");
		// A fixed old modification time shows later whether same.txt was written again.
		hero.resolve("same.txt").toFile().setLastModified(1_000_000L);

		FileSynchronize.downloadFileList();
		// The expected result is that missing.txt is added, changed.txt is replaced, same.txt is
		// kept and extra.txt is deleted because it is not served.
		assertTrue(FileSynchronize.synchronizeFiles());

		try (var files = Files.list(hero)) {
			assertEquals(List.of("changed.txt", "missing.txt", "same.txt"), files.map(f -> f.getFileName().toString()).sorted().toList());
		}
		assertEquals("new", Files.readString(hero.resolve("changed.txt")));
		assertEquals("missing", Files.readString(hero.resolve("missing.txt")));
		// a file whose MD5 matches is not downloaded again
		assertEquals(1_000_000L, hero.resolve("same.txt").toFile().lastModified());
		assertEquals("class", Files.readString(appData.resolve("wor_optimizer/image/hero/class/class_1.png")));
		assertEquals("jar", Files.readString(appData.resolve("wor_optimizer/program/optimizer.jar")));
		// The bar is read on the event thread and must stand at 100 once the sync has returned.
		SwingUtilities.invokeAndWait(() -> assertEquals(100, find(LauncherData.mainframe, MyProgressBar.class).get(0).getValue()));
	}

	@Test
	void listWithUnknownEntryIsRefused() throws Exception {
		write(served.resolve("program/image/hero/rarity/rarity_1.png"), "rarity");
		write(appData.resolve("wor_optimizer/image/hero/rarity/kept.png"), "kept");
		// parsed from the end: the known entry is read before the unknown one refuses the list
		servedList("<unknown_files>", "</unknown_files>", "<image_hero_rarity>", "<file>", "<name>rarity_1.png</name>", "<md5>0</md5>", "</file>", "</image_hero_rarity>");
		// The watcher starts before the sync, so it is already polling when the popup appears.
		var popup = closeNextPopup();

		FileSynchronize.downloadFileList();
		FileSynchronize.synchronizeFiles();

		assertEquals("Error downloading the file list.", popup.get(10, TimeUnit.SECONDS));
		// rarity_1.png was read before the refusal but is not downloaded. kept.png, which the list
		// does not name, is not deleted, so a refused list changes nothing.
		assertFalse(Files.exists(appData.resolve("wor_optimizer/image/hero/rarity/rarity_1.png")));
		assertTrue(Files.exists(appData.resolve("wor_optimizer/image/hero/rarity/kept.png")));
	}

	@Test
	void nameLeavingItsFolderIsNotDownloaded() throws Exception {
		write(served.resolve("program/data/escape.txt"), "escape");
		// From data/hero, ../escape.txt would resolve to data/escape.txt. synchronizeFiles must
		// return false with the hero data error and write nothing there.
		servedList("<data_hero>", "<file>", "<name>../escape.txt</name>", "<md5>0</md5>", "</file>", "</data_hero>");
		var popup = closeNextPopup();

		FileSynchronize.downloadFileList();
		assertFalse(FileSynchronize.synchronizeFiles());

		assertEquals("Error updating hero data.", popup.get(10, TimeUnit.SECONDS));
		assertFalse(Files.exists(appData.resolve("wor_optimizer/data/escape.txt")));
	}

	/** Serves the given lines as the file list for one sync, instead of the list built from the folder. */
	private static void servedList(String... lines) throws Exception {
		write(served.resolve("program/file_list.txt"), String.join("\n", lines));
	}

	private static void write(Path file, String text) throws Exception {
		Files.createDirectories(file.getParent());
		Files.writeString(file, text);
	}

	/** Waits for the next popup, closes it and gives its first text. */
	private static CompletableFuture<String> closeNextPopup() {
		// Polls every 100 ms on a pool thread. An interrupt completes the future with null instead
		// of a text.
		return CompletableFuture.supplyAsync(() -> {
			while (true) {
				for (Window window : Window.getWindows()) {
					if (window instanceof dialog.popup.MessagePopup && window.isShowing()) {
						// The first JLabel found is taken as the message. dispose is queued on the
						// event thread because this loop runs off it.
						String text = find(window, JLabel.class).get(0).getText();
						SwingUtilities.invokeLater(window::dispose);
						return text;
					}
				}
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return null;
				}
			}
		});
	}

	/**
	 * Matching components are also searched inside, so nested components of the same type are all
	 * returned, depth first.
	 */
	private static <T> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component))
				found.add(type.cast(component));
			if (component instanceof Container inner)
				found.addAll(find(inner, type));
		}
		return found;
	}
}
