/*
 * Checks DefaultData's AES round trips for files and strings, the wrong-password path with its
 * retry dialog, and the SHA-256 and BCrypt hashes. All files are written into a temporary
 * directory.
 */
package other.defaults;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dialogs.text.decision.DecisionText;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mindrot.jbcrypt.BCrypt;

/** Encryption and hashes of DefaultData on files made for the test. */
class DefaultDataTest {

	@TempDir
	Path dir;

	@Test
	void fileEncryptedWithAesIsDecryptedToTheSameBytes() throws Exception {
		Path plain = dir.resolve("daten.txt"), encrypted = dir.resolve("daten.aes"), decrypted = dir.resolve("zurueck.txt");
		// The umlauts make the plain text contain multi-byte characters, which must come back byte
		// for byte.
		Files.writeString(plain, "Geheime Daten \u00e4\u00f6\u00fc");
		char[] password = "Passwort".toCharArray();

		assertTrue(DefaultData.encryptFileAES(plain, encrypted, password, null));
		// The encrypted file must differ from the plain one, so a plain copy would fail here.
		assertFalse(Arrays.equals(Files.readAllBytes(plain), Files.readAllBytes(encrypted)));
		assertTrue(DefaultData.decryptFileAES(encrypted, decrypted, password, null));
		assertArrayEquals(Files.readAllBytes(plain), Files.readAllBytes(decrypted));
	}

	@Test
	void wrongPasswordFailsAndClosingTheRetryDialogProceeds() {
		String encrypted = DefaultData.encryptStringAES("geheim", "richtig".toCharArray(), null);
		assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
			// Decryption runs on another thread because a wrong password opens a retry dialog that
			// blocks until it is closed.
			CompletableFuture<String> result = CompletableFuture.supplyAsync(() -> DefaultData.decryptStringAES(encrypted, "falsch".toCharArray(), null));
			// the retry dialog is closed as with its close button
			while (!result.isDone()) {
				// Disposes each showing DecisionText as its close button would, until decryption
				// returns.
				for (Window window : Window.getWindows())
					if (window instanceof DecisionText && window.isShowing()) SwingUtilities.invokeAndWait(window::dispose);
				Thread.sleep(50);
			}
			// Closing the dialog instead of retrying gives null.
			assertNull(result.get());
		});
	}

	@Test
	void hashesMatchKnownValues() {
		// The expected value is the widely known SHA-256 of "abc", in lowercase hex.
		assertEquals("3a985da74fe225b2045c172d6bd390bd855f086e3e9d525b46bfe24511431532", DefaultData.hashSHA_256("abc".toCharArray(), null));
		String hash = DefaultData.hashBCrypt("abc".toCharArray(), 4, null);
		// The prefix holds the BCrypt version and the cost of 4 that was passed in.
		assertTrue(hash.startsWith("$2a$04$"));
		// The hash is checked with the library itself, so the right password matches and a
		// one-letter change does not.
		assertTrue(BCrypt.checkpw("abc", hash));
		assertFalse(BCrypt.checkpw("abd", hash));
	}
}
