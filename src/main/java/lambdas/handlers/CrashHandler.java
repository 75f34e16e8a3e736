package lambdas.handlers;

/** Is told of an exception that the program cannot go on from. */
@FunctionalInterface
public interface CrashHandler {
	/**
	 * Takes a Throwable, so errors as well as exceptions fit.
	 */
	void crash(Throwable throwable);
}
