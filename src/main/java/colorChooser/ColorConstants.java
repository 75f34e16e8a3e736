package colorChooser;

import utility.NumberUtils;

/**
 * Begrenzt Werte der Farbmodelle auf ihren Bereich, z.B. bei Mausbewegungen außerhalb einer Komponente.
 */
public interface ColorConstants
{
	/**
	 * Only the upper limit is passed here; the lower limit is set by NumberUtils.clamp.
	 */
	public default int clamp255(final int value)
	{
		return NumberUtils.clamp(value, 255);
	}
	
	public default int clamp100(final int value)
	{
		return NumberUtils.clamp(value, 100);
	}
	
	public default int clamp360(final int value)
	{
		return NumberUtils.clamp(value, 360);
	}
}
