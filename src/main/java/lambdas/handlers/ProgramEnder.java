package lambdas.handlers;

/** Ends the program. */
@FunctionalInterface
public interface ProgramEnder {
	/**
	 * Takes no exit code, so the implementation decides how to end.
	 */
	void endProgram();
}
