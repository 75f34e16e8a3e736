package map;

import interfaces.Colors;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import other.Cache;

/**
 * <pre>
 *     Fetches and caches the 256x256 tiles of the map's current source.
 *     A tile that is not in the cache yet is queued for download and the
 *     default tile is shown in its place; when it has arrived the map is
 *     repainted.
 * </pre>
 */
public class TileController implements Colors, MapConstants
{
    protected int           mapSource           = 0;
    /**
     * Milliseconds slept before every download attempt, the first one included.
     */
    protected long          downloadDelay       = 0;
    protected int           maxDownloadAttempts = 3;
    /**
     * Milliseconds, applied to connecting and to reading separately.
     */
    protected int           downloadTimeout     = 10000;
    protected String        userAgent;
    protected String        thunderforestAPIKey;
    protected String        mapTilerAPIKey;
    protected BufferedImage defaultImage;
    protected Color         background          = C_GRAY_198;
    private BufferedImage   defaultTile;
    /**
     * Read and written only under the lock on this object, since download threads put tiles into
     * it.
     */
    private Cache<String, BufferedImage> cache  = new Cache<>( 200 );
    /** Keys of the tiles that are queued or downloading, so that every repaint does not queue them again. */
    private final Set<String> pending           = ConcurrentHashMap.newKeySet();
    private final ThreadPoolExecutor executor;
    private final Map       map;
    
    
    public TileController( Map map )
    {
        this.map = map;
        // With an unbounded queue the pool never grows past its core size, so core and maximum
        // size change together. The daemon threads do not keep the program alive.
        executor = new ThreadPoolExecutor( 2, 2, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), runnable ->
        {
            Thread thread = new Thread( runnable, "map tile download" );
            thread.setDaemon( true );
            return thread;
        } );
        // Runs after the field initialisers, so defaultImage is still null here and the first
        // default tile is plain background colour.
        defaultTile = createDefaultTile( defaultImage, background );
    }
    
    
    /**
     * The key holds the source too, so that a download still running after a source change does
     * not put its tile among the tiles of the new source.
     */
    public Image getTile( int column, int row, int zoom )
    {
        // E.g. source 0, zoom 12, column 2200 and row 1343 give "0/12/2200/1343".
        String key = mapSource + "/" + zoom + "/" + column + "/" + row;
        BufferedImage tile;
        synchronized ( this )
        {
            tile = cache.get( key );
        }
        if ( tile != null )
        {
            return tile;
        }
        // Only the first request for a key queues a job. Later repaints get the default tile until
        // that job ends.
        if ( pending.add( key ) )
        {
            executor.execute( new Job( key, String.format( TILE_URLS[mapSource], zoom, column, row, 
                                                           mapSource == 2 ? mapTilerAPIKey : thunderforestAPIKey ) ) );
        }
        return defaultTile;
    }
    
    
    /**
     * Drops the queued downloads; downloads already running finish.
     */
    public void cancelJobs( )
    {
        ArrayList<Runnable> jobs = new ArrayList<>();
        executor.getQueue().drainTo( jobs );
        for ( Runnable job : jobs )
        {
            // Only Job objects are handed to the executor, so the cast holds. Freed keys can be
            // queued again by the next getTile.
            pending.remove( ( ( Job ) job ).key );
        }
    }
    
    
    public synchronized void clearCache( )
    {
        cache.clear();
    }
    
    
    /**
     * An amount below 1 makes setMaximumPoolSize throw IllegalArgumentException.
     */
    public void setDownloadThreads( int amount )
    {
        // The core size may never be larger than the maximum size, so the order depends on the
        // direction of the change.
        if ( amount > executor.getMaximumPoolSize() )
        {
            executor.setMaximumPoolSize( amount );
            executor.setCorePoolSize( amount );
        }
        else
        {
            executor.setCorePoolSize( amount );
            executor.setMaximumPoolSize( amount );
        }
    }
    
    
    /**
     * The cache's limit is fixed, so a new cache is made and the newest tiles are kept.
     */
    public synchronized void setCacheSize( int size )
    {
        Cache<String, BufferedImage> newCache = new Cache<>( size );
        newCache.putAll( cache );
        cache = newCache;
    }
    
    
    public void setDefaultTile( BufferedImage image, Color background )
    {
        defaultImage = image;
        this.background = background;
        defaultTile = createDefaultTile( image, background );
        map.repaintAll();
    }
    
    
    /**
     * The default tile is the background colour with the image in its centre.
     */
    private static BufferedImage createDefaultTile( BufferedImage image, Color background )
    {
        BufferedImage tile = new BufferedImage( 256, 256, BufferedImage.TYPE_INT_ARGB );
        Graphics2D g = tile.createGraphics();
        g.setColor( background );
        g.fillRect( 0, 0, 256, 256 );
        if ( image != null )
        {
            // A 100 px wide image starts at x 78. One wider than 256 px gets a negative offset and
            // is cut at the edges.
            g.drawImage( image, ( 256 - image.getWidth() ) / 2, ( 256 - image.getHeight() ) / 2, null );
        }
        g.dispose();
        return tile;
    }
    
    
    /**
     * Downloads one tile with up to maxDownloadAttempts tries, each after downloadDelay
     * milliseconds. A tile that could not be had is left out of the cache, so it is asked for
     * again at a later repaint.
     */
    private final class Job implements Runnable
    {
        private final String key;
        private final String url;
        
        private Job( String key, String url )
        {
            this.key = key;
            this.url = url;
        }
        
        
        @Override
        public final void run( )
        {
            try
            {
                // With maxDownloadAttempts at 0 or below, no request is made and only the key is
                // freed.
                for ( int attempt = 0; attempt < maxDownloadAttempts; ++attempt )
                {
                    BufferedImage tile = download();
                    if ( tile != null )
                    {
                        synchronized ( TileController.this )
                        {
                            cache.put( key, tile );
                        }
                        SwingUtilities.invokeLater( map::repaintAll );
                        return;
                    }
                }
            }
            finally
            {
                // The key is freed on success and failure alike; otherwise a failed tile would
                // never be requested again.
                pending.remove( key );
            }
        }
        
        
        private final BufferedImage download( )
        {
            try
            {
                Thread.sleep( downloadDelay );
                HttpURLConnection connection = ( HttpURLConnection ) new URI( url ).toURL().openConnection();
                connection.setConnectTimeout( downloadTimeout );
                connection.setReadTimeout( downloadTimeout );
                if ( userAgent != null )
                {
                    connection.setRequestProperty( "User-Agent", userAgent );
                }
                // Any status other than 200 counts as a failed attempt.
                if ( connection.getResponseCode() != HttpURLConnection.HTTP_OK )
                {
                    connection.disconnect();
                    return null;
                }
                try ( InputStream input = connection.getInputStream() )
                {
                    // ImageIO.read gives null for data that no reader knows, which also counts as
                    // a failed attempt.
                    return ImageIO.read( input );
                }
            }
            catch ( Exception e )
            {
                return null;
            }
        }
    }
}
