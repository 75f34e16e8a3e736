/*
 * Checks that Track.prepareForDisplay splits a track where it crosses the antimeridian into one
 * pixel polyline per side, for each zoom. x and y hold the pixel segments per zoom, and yMax and
 * yMin its vertical extent.
 */
package map;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TrackTest {

	@Test
	void trackGoingEastIsSplitAtTheRightBorder() {
		// Latitudes first, then longitudes. From 178 to -178 the track covers 2 degrees on each
		// side of 180, so the crossing lies halfway between -18 and -16, at latitude -17.
		Track track = new Track(new double[] { -18.0, -16.0, -15.0 }, new double[] { 178.0, -178.0, -177.0 });
		track.prepareForDisplay();
		for (int zoom : new int[] { 0, 5, 19 }) {
			int max = MercatorProjection.getMaxPixels(zoom),
				split = MercatorProjection.latToY(-17.0, zoom);
			assertEquals(2, track.x[zoom].length);
			// The first part ends on the right border, and the second starts on the left border at
			// x 0.
			assertArrayEquals(new int[] { MercatorProjection.lonToX(178.0, zoom), max }, track.x[zoom][0]);
			assertArrayEquals(new int[] { 0, MercatorProjection.lonToX(-178.0, zoom), MercatorProjection.lonToX(-177.0, zoom) }, track.x[zoom][1]);
			// Both parts share the crossing row, the end of the first and the start of the second.
			assertEquals(split, track.y[zoom][0][1]);
			assertEquals(split, track.y[zoom][1][0]);
			// yMax is the top (northernmost) pixel, yMin the bottom one
			assertEquals(MercatorProjection.latToY(-15.0, zoom), track.yMax[zoom]);
			assertEquals(MercatorProjection.latToY(-18.0, zoom), track.yMin[zoom]);
		}
	}

	@Test
	void trackGoingWestIsSplitAtTheLeftBorder() {
		// From -179 to 179 going west the crossing is halfway, at latitude 11. The first part ends
		// at x 0, and the second starts at max.
		Track track = new Track(new double[] { 10.0, 12.0 }, new double[] { -179.0, 179.0 });
		track.prepareForDisplay();
		int max = MercatorProjection.getMaxPixels(3),
			split = MercatorProjection.latToY(11.0, 3);
		assertEquals(2, track.x[3].length);
		assertArrayEquals(new int[] { MercatorProjection.lonToX(-179.0, 3), 0 }, track.x[3][0]);
		assertArrayEquals(new int[] { max, MercatorProjection.lonToX(179.0, 3) }, track.x[3][1]);
		assertArrayEquals(new int[] { MercatorProjection.latToY(10.0, 3), split }, track.y[3][0]);
		assertArrayEquals(new int[] { split, MercatorProjection.latToY(12.0, 3) }, track.y[3][1]);
	}
}
