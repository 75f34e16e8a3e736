package stubs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The stand-in server (stubs/StubServer.java) for a test class: serves {@code served} on port 443, with the
 * stores and hosts file that stubs/stores.sh makes beside the pom's jdk.net.hosts.file.
 */
public final class StandInServer {

	private final Process process;

	/** The server's output, one line a request. */
	public final Path log;

	/** Starts the server and waits until it listens. */
	public StandInServer(Path served, String logName) throws Exception {
		Path run = Path.of(System.getProperty("jdk.net.hosts.file")).getParent();
		assertEquals(0, new ProcessBuilder("bash", "stubs/stores.sh", run.toString()).inheritIO().start().waitFor());
		log = run.resolve(logName);
		process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Djava.awt.headless=true",
			"stubs/StubServer.java", served.toString(), run.resolve("keystore.p12").toString()).redirectErrorStream(true).redirectOutput(log.toFile()).start();
		while (!Files.readString(log).contains("on port 443")) {
			assertTrue(process.isAlive(), () -> "stand-in server: " + log);
			Thread.sleep(200);
		}
	}

	/** Stops the server and waits, so the port is free for a later test's stand-in. */
	public void stop() throws Exception {
		process.destroy();
		process.waitFor();
	}
}
