package map;

import java.awt.Color;

/**
 * <pre>
 *     A location: a latitude/longitude point that the map marks with a pin of
 *     the given colour. For the display the world pixels of the pin's tip are
 *     held for every zoom level 0..19.
 * </pre>
 */
public class Location
{
    protected final double lat;
    protected final double lon;
    protected Color        color;
    protected int[]        x;
    protected int[]        y;
    
    
    public Location( double lat, double lon, Color color )
    {
        this.lat = lat;
        this.lon = lon;
        this.color = color;
    }
    
    
    /**
     * Holds one entry per zoom level 0..19, indexed by zoom. x and y are null until this runs, and
     * again after clearXYCoordinates.
     */
    protected void calculateXYCoordinates( )
    {
        x = new int[20];
        y = new int[20];
        for ( int zoom = 0; zoom < 20; ++zoom )
        {
            x[zoom] = MercatorProjection.lonToX( lon, zoom );
            y[zoom] = MercatorProjection.latToY( lat, zoom );
        }
    }
    
    
    protected void clearXYCoordinates( )
    {
        x = null;
        y = null;
    }
}
