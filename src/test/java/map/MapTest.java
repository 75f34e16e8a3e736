package map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.StandInServer;

/**
 * The map against the stand-in server (stubs/StubServer.java), which draws every tile it is asked
 * for. The JVM settings come from the pom's surefire argLine.
 */
class MapTest {

	@TempDir
	static Path served;

	private static StandInServer server;

	@BeforeAll
	static void startServer() throws Exception {
		server = new StandInServer(served, "map-server.log");
	}

	@AfterAll
	static void stop() throws Exception {
		server.stop();
	}

	@Test
	void mapFetchesAndPaintsTheTilesOfItsView() throws Exception {
		// top-left corner at world pixel (256, 256) of zoom 2: the view shows tiles 1 and 2 of rows 1 and 2
		JFrame[] frame = new JFrame[1];
		Map[] map = new Map[1];
		SwingUtilities.invokeAndWait(() -> {
			// 256 is the border between tiles 0 and 1 of 256 pixels, so a 512 view from there
			// covers tiles 1 and 2 in both axes.
			map[0] = new Map(MercatorProjection.yToLat(256, 2), MercatorProjection.xToLon(256, 2), 2);
			map[0].setUserAgent("MapTest");
			map[0].setPreferredSize(new Dimension(512, 512));
			frame[0] = new JFrame();
			frame[0].add(map[0]);
			frame[0].pack();
			frame[0].setVisible(true);
		});
		try {
			BufferedImage[] painted = new BufferedImage[1];
			// Parts not yet loaded show this color; the four sample points lie one in each tile.
			int placeholder = map[0].controller.background.getRGB();
			waitFor(() -> {
				painted[0] = paint(map[0]);
				return painted[0].getRGB(70, 70) != placeholder && painted[0].getRGB(326, 70) != placeholder
					&& painted[0].getRGB(70, 326) != placeholder && painted[0].getRGB(326, 326) != placeholder;
			});
			for (int column = 1; column <= 2; column++) {
				for (int row = 1; row <= 2; row++) {
					String url = "https://tile.openstreetmap.org/2/" + column + "/" + row + ".png";
					// The expected pixels come from the same tile URL the map loads.
					BufferedImage tile = ImageIO.read(new URI(url).toURL());
					// Tile 1 starts at view 0, because the view starts at world pixel 256.
					int left = (column - 1) * 256, top = (row - 1) * 256;
					// the middle of each tile, clear of the map's buttons and panels
					for (int x = 64; x < 192; x++)
						for (int y = 64; y < 192; y++)
							assertEquals(tile.getRGB(x, y), painted[0].getRGB(left + x, top + y), url + " at " + x + "," + y);
					// Each tile must appear in the server log as answered with 200.
					assertTrue(Files.readString(server.log).contains("200 tile.openstreetmap.org/2/" + column + "/" + row + ".png"));
				}
			}
		} finally {
			SwingUtilities.invokeAndWait(() -> frame[0].dispose());
		}
	}

	@Test
	void cacheKeepsOnlyTheNewestTiles() throws Exception {
		TileController controller = new Map().controller;
		controller.setCacheSize(2);
		// Until a tile is loaded, getTile returns this placeholder; calling it starts the load.
		Image placeholder = controller.getTile(0, 0, 1);
		// loaded one after the other, so that they enter the cache in this order
		for (int[] tile : new int[][] { { 0, 0 }, { 0, 1 }, { 1, 0 } })
			waitFor(() -> controller.getTile(tile[0], tile[1], 1) != placeholder);
		// tile 0/0 was the first of three, so it has left the cache
		assertSame(placeholder, controller.getTile(0, 0, 1));
		assertNotSame(placeholder, controller.getTile(0, 1, 1));
		assertNotSame(placeholder, controller.getTile(1, 0, 1));
		// With room for one, only the newest tile, 1,0, stays.
		controller.setCacheSize(1);
		assertSame(placeholder, controller.getTile(0, 1, 1));
		assertNotSame(placeholder, controller.getTile(1, 0, 1));
	}

	private static BufferedImage paint(Map map) throws Exception {
		BufferedImage image = new BufferedImage(512, 512, BufferedImage.TYPE_INT_ARGB);
		SwingUtilities.invokeAndWait(() -> {
			var g = image.createGraphics();
			map.paint(g);
			g.dispose();
		});
		return image;
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		// 15 seconds per condition; after that the test fails with "timed out".
		long end = System.currentTimeMillis() + 15000;
		while (!condition.call()) {
			assertTrue(System.currentTimeMillis() < end, "timed out");
			Thread.sleep(100);
		}
	}
}
