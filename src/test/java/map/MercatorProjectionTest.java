/*
 * Checks that the Mercator conversions between degrees and world pixels invert each other and map
 * the world's edges onto its borders. Each test loops over the same zoom levels, from the smallest
 * to a deep one.
 */
package map;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MercatorProjectionTest {

	private static final int[] ZOOMS = { 0, 1, 7, 19 };

	@Test
	void pixelsSurviveTheWayToDegreesAndBack() {
		for (int zoom : ZOOMS) {
			int max = MercatorProjection.getMaxPixels(zoom);
			// The pixels include 0 and max itself, so both borders and the middle must survive the
			// round trip exactly.
			for (int pixel : new int[] { 0, 1, max / 3, max / 2, max - 1, max }) {
				assertEquals(pixel, MercatorProjection.lonToX(MercatorProjection.xToLon(pixel, zoom), zoom), "x " + pixel + " zoom " + zoom);
				assertEquals(pixel, MercatorProjection.latToY(MercatorProjection.yToLat(pixel, zoom), zoom), "y " + pixel + " zoom " + zoom);
			}
		}
	}

	@Test
	void degreesSurviveTheWayToPixelsAndBackWithinAPixel() {
		for (int zoom : ZOOMS) {
			// The tolerance is the width of one pixel in degrees of longitude at this zoom, and it
			// shrinks as the zoom grows.
			double pixelDegrees = 360.0 / MercatorProjection.getMaxPixels(zoom);
			for (double lat : new double[] { -85.0, -33.86, 0.0, 48.137, 85.0 })
				assertEquals(lat, MercatorProjection.yToLat(MercatorProjection.latToY(lat, zoom), zoom), pixelDegrees, "lat " + lat + " zoom " + zoom);
			for (double lon : new double[] { -180.0, -71.06, 0.0, 11.58, 180.0 })
				assertEquals(lon, MercatorProjection.xToLon(MercatorProjection.lonToX(lon, zoom), zoom), pixelDegrees, "lon " + lon + " zoom " + zoom);
		}
	}

	@Test
	void edgesOfTheWorldAreItsBorders() {
		for (int zoom : ZOOMS) {
			int max = MercatorProjection.getMaxPixels(zoom);
			assertEquals(0, MercatorProjection.lonToX(-180.0, zoom));
			assertEquals(max, MercatorProjection.lonToX(180.0, zoom));
			// The equator falls on the middle row.
			assertEquals(max / 2, MercatorProjection.latToY(0.0, zoom));
			// beyond 85.0511° the square world ends: the poles lie on its top and bottom border
			assertEquals(0, MercatorProjection.latToY(90.0, zoom));
			assertEquals(max, MercatorProjection.latToY(-90.0, zoom));
			// yToLat of the top and bottom rows gives the cut-off latitude of the square world, to
			// four decimals.
			assertEquals(85.0511, MercatorProjection.yToLat(0, zoom), 1e-4);
			assertEquals(-85.0511, MercatorProjection.yToLat(max, zoom), 1e-4);
		}
	}
}
