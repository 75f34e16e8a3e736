/*
 * Checks that ColorUtils converts RGB to HSL and to hex text and back, so each color survives a
 * round trip unchanged.
 */
package utility;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class ColorUtilsTest {

	@Test
	void hslRoundTripAtTheHueEdges() {
		// red is hue 0; 255,0,1 lies just below 360; magenta is the last sixth
		assertArrayEquals(new float[] { 0, 1, 0.5f }, ColorUtils.RGBtoHSL(255, 0, 0));
		// The hue fraction times 360 must truncate to 359, not wrap to 0.
		assertEquals(359, (int) (ColorUtils.RGBtoHSL(255, 0, 1)[0] * 360));
		// Gray has zero saturation, so its hue value must not matter on the way back.
		for (Color c : new Color[] { Color.RED, new Color(255, 0, 1), Color.MAGENTA, new Color(255, 128, 0), Color.GRAY }) {
			float[] hsl = ColorUtils.RGBtoHSL(c.getRed(), c.getGreen(), c.getBlue());
			assertEquals(c, new Color(ColorUtils.HSLtoRGB(hsl[0], hsl[1], hsl[2])));
		}
		// hue 360 is red again
		assertEquals(Color.RED, new Color(ColorUtils.HSLtoRGB(1f, 1f, 0.5f)));
	}

	@Test
	void hexRoundTrip() {
		assertEquals("FF8000", ColorUtils.RGBtoHEX(255, 128, 0));
		// Each channel is two uppercase digits, so 0 becomes "00" and 10 becomes "0A".
		assertEquals("000AFF", ColorUtils.RGBtoHEX(0, 10, 255));
		// Parsing accepts lowercase digits.
		assertArrayEquals(new int[] { 0, 10, 255 }, ColorUtils.HEXtoRGB("000aff"));
		assertEquals(new Color(255, 128, 0), ColorUtils.HEXtoRGBColor("FF8000"));
	}
}
