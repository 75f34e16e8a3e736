package lambdas.handlers;

/** A piece of work without arguments, result or checked exceptions. */
@FunctionalInterface
public interface DefaultLambda {
	/**
	 * Fits any no-argument lambda or method reference that returns nothing.
	 */
	void doStuff();
}
