package map;

import java.util.ArrayList;

/**
 * <pre>
 *     A track: a line through latitude/longitude points that the map draws.
 *     For the display its world pixels are held for every zoom level 0..19,
 *     split into segments where the track crosses the 180th meridian.
 * </pre>
 */
public class Track
{
    protected final double[] lat;
    protected final double[] lon;
    protected int[][][]      x;
    protected int[][][]      y;
    protected int[]          xMin;
    protected int[]          xMax;
    protected int[]          yMin;
    protected int[]          yMax;
    
    
    /**
     * lat and lon are read pairwise over lat.length, so lon needs at least as many entries.
     */
    public Track( double[] lat, double[] lon )
    {
        this.lat = lat;
        this.lon = lon;
    }
    
    
    /**
     * Two neighbouring points more than 180° of longitude apart are joined the short way, across
     * the 180th meridian. The segment ends on the meridian at the side of the first point (x = 0
     * or x = maxPixels) and the next segment starts on it at the other side, both at the latitude
     * where the line crosses it.
     */
    protected void prepareForDisplay( )
    {
        ArrayList<ArrayList<double[]>> segments = new ArrayList<>();
        ArrayList<double[]> segment = new ArrayList<>();
        segments.add( segment );
        for ( int i = 0; i < lat.length; ++i )
        {
            // A jump of exactly 180° is not split.
            if ( i > 0 && Math.abs( lon[i] - lon[i - 1] ) > 180.0 )
            {
                // E.g. from lon 170 to -170: edge is 180 and lonNext 190. The crossing lies
                // halfway, so latEdge is the mean of the two latitudes.
                double edge    = ( lon[i - 1] > 0.0 ) ? 180.0 : -180.0,
                       lonNext = lon[i] + 2.0 * edge,
                       latEdge = lat[i - 1] + ( lat[i] - lat[i - 1] ) * ( edge - lon[i - 1] ) / ( lonNext - lon[i - 1] );
                segment.add( new double[] { latEdge, edge } );
                segment = new ArrayList<>();
                segments.add( segment );
                segment.add( new double[] { latEdge, -edge } );
            }
            segment.add( new double[] { lat[i], lon[i] } );
        }
        
        // Every zoom level has the same segment count.
        x = new int[20][segments.size()][];
        y = new int[20][segments.size()][];
        xMin = new int[20];
        xMax = new int[20];
        yMin = new int[20];
        yMax = new int[20];
        for ( int zoom = 0; zoom < 20; ++zoom )
        {
            // xMax and yMin start at 0 from the new arrays. With no points, xMin and yMax stay at
            // MAX_VALUE over one empty segment.
            xMin[zoom] = Integer.MAX_VALUE;
            yMax[zoom] = Integer.MAX_VALUE;
            for ( int s = 0; s < segments.size(); ++s )
            {
                ArrayList<double[]> points = segments.get( s );
                int[] xPos = new int[points.size()],
                      yPos = new int[points.size()];
                for ( int p = 0; p < xPos.length; ++p )
                {
                    xPos[p] = MercatorProjection.lonToX( points.get( p )[1], zoom );
                    yPos[p] = MercatorProjection.latToY( points.get( p )[0], zoom );
                    // yMin belongs to the lowest latitude, which is the largest pixel y.
                    xMin[zoom] = Math.min( xMin[zoom], xPos[p] );
                    xMax[zoom] = Math.max( xMax[zoom], xPos[p] );
                    yMin[zoom] = Math.max( yMin[zoom], yPos[p] );
                    yMax[zoom] = Math.min( yMax[zoom], yPos[p] );
                }
                x[zoom][s] = xPos;
                y[zoom][s] = yPos;
            }
        }
    }
    
    
    protected void clearXYCoordinates( )
    {
        x = null;
        y = null;
        xMin = null;
        xMax = null;
        yMin = null;
        yMax = null;
    }
}
