package example;

/**
 * The library's example: one case per library job, each doing the caller's part only.
 * Run against the built classes and jars, for example:
 * java -cp "target/classes:target/lib/*" example/LibraryExample.java colorChooser
 */
public class LibraryExample {

	public static void main(String[] args) throws Exception {
		String name = args.length > 0 ? args[0] : "";
		switch (name) {
			// CASES
			default -> System.out.println("Unknown case: " + name);
		}
	}

	// METHODS
}
