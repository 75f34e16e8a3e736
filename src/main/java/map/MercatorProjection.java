package map;

/**
 * <pre>
 *     Web Mercator projection between latitude/longitude and the world pixels
 *     of a zoom level. The world of zoom level z is 256 * 2^z pixels wide and
 *     high; x runs from 0 (180°W) to the width (180°E), y from 0 (85.05°N) to
 *     the height (85.05°S).
 * </pre>
 */
public final class MercatorProjection
{
    /** Latitudes beyond this limit lie outside the square world and are clamped to it. */
    private static final double MAX_LATITUDE = 85.05112877980659;
    
    
    private MercatorProjection( )
    {}
    
    
    public static int getMaxPixels( int zoom )
    {
        // Fits an int up to zoom 22; at zoom 23 the shift reaches the sign bit. Zoom 19 gives
        // 134217728.
        return 256 << zoom;
    }
    
    
    public static int getTileAmount( int zoom )
    {
        return 1 << zoom;
    }
    
    
    public static int lonToX( double lon, int zoom )
    {
        return ( int ) Math.round( ( lon + 180.0 ) / 360.0 * getMaxPixels( zoom ) );
    }
    
    
    public static int latToY( double lat, int zoom )
    {
        double sin = Math.sin( Math.toRadians( Math.max( -MAX_LATITUDE, Math.min( MAX_LATITUDE, lat ) ) ) );
        // Latitude 0 gives sin 0 and log 1 = 0, so y is half the height, e.g. 128 at zoom 0.
        return ( int ) Math.round( ( 0.5 - Math.log( ( 1.0 + sin ) / ( 1.0 - sin ) ) / ( 4.0 * Math.PI ) ) 
                                   * getMaxPixels( zoom ) );
    }
    
    
    public static double xToLon( int x, int zoom )
    {
        return x * 360.0 / getMaxPixels( zoom ) - 180.0;
    }
    
    
    public static double yToLat( int y, int zoom )
    {
        // Inverse of latToY: y 0 gives n = π and about 85.0511°.
        double n = Math.PI - 2.0 * Math.PI * y / getMaxPixels( zoom );
        return Math.toDegrees( Math.atan( Math.sinh( n ) ) );
    }
}
