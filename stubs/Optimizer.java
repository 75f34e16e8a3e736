// STAND-IN, not part of the product: the optimizer program that the launcher starts
// (java -jar optimizer.jar <md5 of the jar>). It writes the argument it got to optimizer-arg.txt beside
// its jar, then prints -1, the launcher's signal to exit. run-launcher.sh builds it into optimizer.jar.

import java.nio.file.Files;
import java.nio.file.Path;

public class Optimizer {

	public static void main(String[] args) throws Exception {
		Path jar = Path.of(Optimizer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		Files.writeString(jar.resolveSibling("optimizer-arg.txt"), String.join(" ", args));
		System.out.println(-1);
	}
}
