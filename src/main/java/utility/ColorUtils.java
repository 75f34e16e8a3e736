package utility;

import java.awt.Color;

/** Helpers for colours. HSL values are fractions from 0 to 1; HEX strings have six digits without a sign. */
public final class ColorUtils {

    /** Mixes the two colours; a weight of 0 gives {@code first}, 1 gives {@code second}. */
    public final static Color mix(final Color first, final Color second, final float weight) {
        return new Color(mix(first.getRed(), second.getRed(), weight), mix(first.getGreen(), second.getGreen(), weight),
                mix(first.getBlue(), second.getBlue(), weight), mix(first.getAlpha(), second.getAlpha(), weight));
    }

    private final static int mix(final int first, final int second, final float weight) {
        // E.g. 0 and 255 at weight 0.5 give 128. A weight outside 0..1 can leave 0..255, and Color
        // then throws IllegalArgumentException.
        return Math.round(first + (second - first) * weight);
    }

    /** The colour with the given alpha from 0 to 255. */
    public final static Color setAlpha(final Color color, final int alpha) {
        return new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
    }

    /** Whether the colour is dark enough that white text reads better on it than black. */
    public final static boolean isDark(final Color color) {
        // Luma weights per channel: pure green (about 150) counts as light, pure blue (about 29)
        // as dark.
        return 0.299 * color.getRed() + 0.587 * color.getGreen() + 0.114 * color.getBlue() < 128;
    }

    public final static String RGBtoHEX(final int r, final int g, final int b) {
        // Each value must lie in 0..255 to give two digits; 255,128,0 gives "FF8000".
        return String.format("%02X%02X%02X", r, g, b);
    }

    public final static int[] HEXtoRGB(final String hex) {
        // "FF8000" gives 255,128,0. A leading "#" throws NumberFormatException, and only the low
        // 24 bits are used.
        final int rgb = Integer.parseInt(hex, 16);
        return new int[] { (rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF };
    }

    public final static Color HEXtoRGBColor(final String hex) {
        final int[] rgb = HEXtoRGB(hex);
        return new Color(rgb[0], rgb[1], rgb[2]);
    }

    /** Hue, saturation and lightness of the colour. */
    public final static float[] RGBtoHSL(final int r, final int g, final int b) {
        final float red = r / 255f, green = g / 255f, blue = b / 255f;
        final float max = Math.max(red, Math.max(green, blue)), min = Math.min(red, Math.min(green, blue));
        final float delta = max - min, lightness = (max + min) / 2;
        float hue = 0, saturation = 0;
        if (delta != 0) {
            saturation = delta / (1 - Math.abs(2 * lightness - 1));
            // The +6 keeps the hue from going negative when blue exceeds green.
            if (max == red) hue = ((green - blue) / delta + 6) % 6;
            else if (max == green) hue = (blue - red) / delta + 2;
            else hue = (red - green) / delta + 4;
            hue /= 6;
        }
        // The min covers float rounding above 1. Grey gives hue and saturation 0.
        return new float[] { hue, Math.min(saturation, 1), lightness };
    }

    /** The packed RGB value of the colour with the given hue, saturation and lightness. */
    public final static int HSLtoRGB(final float hue, final float saturation, final float lightness) {
        final float chroma = (1 - Math.abs(2 * lightness - 1)) * saturation;
        // Hue wraps, so 1.25 acts as 0.25 and -0.25 as 0.75; h lies in 0..6.
        final float h = (hue - (float) Math.floor(hue)) * 6;
        final float x = chroma * (1 - Math.abs(h % 2 - 1)), m = lightness - chroma / 2;
        final float[] rgb;
        switch ((int) h) {
            case 0: rgb = new float[] { chroma, x, 0 }; break;
            case 1: rgb = new float[] { x, chroma, 0 }; break;
            case 2: rgb = new float[] { 0, chroma, x }; break;
            case 3: rgb = new float[] { 0, x, chroma }; break;
            case 4: rgb = new float[] { x, 0, chroma }; break;
            default: rgb = new float[] { chroma, 0, x };
        }
        // No alpha bits are set. E.g. hue 0, saturation 1 and lightness 0.5 give 0xFF0000.
        return (Math.round((rgb[0] + m) * 255) << 16) | (Math.round((rgb[1] + m) * 255) << 8) | Math.round((rgb[2] + m) * 255);
    }
}
