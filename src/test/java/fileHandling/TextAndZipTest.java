/*
 * Exercises the text node format and the zip round trip in a temporary folder. WriterTxt writes
 * tag lines into a subfolder that does not exist yet, and ReaderTxt parses them into a tree of
 * Node objects while reporting progress. FileUtils.countLines is checked on a final line without a
 * break. Zipper packs a folder and a single file, Unzipper restores them, and a hand-built archive
 * whose entry points above the target must be refused.
 */
package fileHandling;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import fileHandling.text.Node;
import fileHandling.text.ReaderTxt;
import fileHandling.text.WriterTxt;
import fileHandling.zip.Unzipper;
import fileHandling.zip.Zipper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.FileUtils;

class TextAndZipTest {

	@TempDir
	Path dir;

	@Test
	void nestedNodesWrittenAndReadBack() throws Exception {
		String file = dir.resolve("sub/data.txt").toString();
		int[] progress = new int[1];
		// Sums every progress step the reader reports, and the total is checked against the seven
		// written lines.
		ProgressDisplay display = new ProgressDisplay() {
			@Override
			public void addProgress(int p) { progress[0] += p; }
		};
		// The seven lines form two top-level nodes: window, which holds x and inner, and color.
		new WriterTxt(file).write(new String[] { "<window>", "<x>10</x>", "<inner>", "<name>a b</name>", "</inner>", "</window>", "<color>1,2,3</color>" }, false);

		ArrayList<Node> nodes = new ReaderTxt(file, display, 7).getFileContentsFromFile();
		assertEquals(2, nodes.size());
		Node window = nodes.get(0);
		assertEquals("window", window.getName());
		assertEquals("10", window.getSubnodes().get(0).getValue());
		Node inner = window.getSubnodes().get(1);
		assertEquals("name", inner.getSubnodes().get(0).getName());
		assertEquals("color", nodes.get(1).getName());
		assertEquals(7, progress[0]);

		// the reader's progress steps count the last line also without a line break
		Files.writeString(dir.resolve("last.txt"), "<a>1</a>\n<b>2</b>");
		assertEquals(2, FileUtils.countLines(dir.resolve("last.txt").toString()));
	}

	@Test
	void zippedFolderAndFileUnzipToTheSameFiles() throws Exception {
		Path folder = Files.createDirectories(dir.resolve("folder/deep"));
		Files.writeString(dir.resolve("folder/a.txt"), "first");
		Files.write(folder.resolve("b.bin"), new byte[] { 1, 2, 3 });

		String zip = dir.resolve("out/archive.zip").toString();
		Files.writeString(dir.resolve("single.txt"), "alone");
		// The folder keeps its own name as a top entry in the archive, while the single file lands
		// at the archive root, as the paths under restored show.
		new Zipper(zip, dir.resolve("folder").toString(), dir.resolve("single.txt").toString()).zipFolder(null, 0);
		new Unzipper(zip, dir.resolve("restored").toString()).unzipFolder(null, 0);

		assertEquals("alone", Files.readString(dir.resolve("restored/single.txt")));

		assertEquals("first", Files.readString(dir.resolve("restored/folder/a.txt")));
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(dir.resolve("restored/folder/deep/b.bin")));
	}

	@Test
	void entryLeavingTheTargetIsRefused() throws Exception {
		Path zip = dir.resolve("evil.zip");
		// An entry starting with a parent step would land beside target instead of inside it.
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip.toFile()))) {
			out.putNextEntry(new ZipEntry("../escaped.txt"));
			out.write(1);
			out.closeEntry();
		}
		assertThrows(IOException.class, () -> new Unzipper(zip.toString(), dir.resolve("target").toString()).unzipFolder(null, 0));
		// Besides the exception, nothing may have been written outside the target.
		assertEquals(false, Files.exists(dir.resolve("escaped.txt")));
	}
}
