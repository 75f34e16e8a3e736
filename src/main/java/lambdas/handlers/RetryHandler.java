package lambdas.handlers;

import java.awt.Component;

/** Decides whether a failed attempt is tried again; {@code true} means retry. */
@FunctionalInterface
public interface RetryHandler {
	/**
	 * Takes an Exception rather than a Throwable, unlike CrashHandler.crash.
	 */
	boolean retry(Exception exception, int retryCount, Component relative);
}
