/*
 * Renders a tiled map as a Swing component whose view is a world-pixel offset (x, y) at a zoom
 * level, with optional grid, track lines and location markers drawn over the tiles. Setters change
 * the offset, zoom, overlays or tile source, set the matching dirty flags and schedule a repaint.
 * paintComponent first wraps x and clamps y. It then picks a wrap-around, anti-meridian or normal
 * path and rebuilds only the layer images that are flagged or no longer match the component size.
 * Mouse dragging, the wheel, key bindings and the overlay buttons drive the same move and zoom
 * methods, while a nested layout manager pins the controls to the map's visible top and bottom
 * edges.
 */
package map;

import colorChooser.dialog.ColorChooserDialog;

import elements.IComponent;

import inputHandling.DefaultAction;
import inputHandling.Keys;

import interfaces.Colors;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;

import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;

import listener.defaults.DefaultLayoutManager;
import listener.defaults.DefaultMouseListener;
import listener.defaults.DefaultMouseMotionListener;

import map.popup.Popup;

import other.EventFactory;

import utility.ArrayUtils;
import utility.ImageUtils;
import utility.LayoutUtils;
import utility.NumberUtils;

/**
 * <pre>
 *     A map component that shows map tiles, tracks and locations
 *     and supports moving and zooming.
 * </pre>
 */
public class Map extends JComponent implements Colors, IComponent, Keys, MapConstants
{
    private static final long serialVersionUID = -5337821498618842839L;
    /**
     * Horizontal world-pixel offset of the view's left edge at the current zoom; paintComponent
     * wraps it with checkX, so callers may store values outside the map width.
     */
    public int                x;
    /**
     * Vertical world-pixel offset of the view's top edge. checkY keeps it in 0..maxPixels - height
     * when the map is taller than the component, and in maxPixels - height..0 otherwise, so a
     * negative y means the map is drawn -y pixels below the top.
     */
    public int                y;
    /**
     * Current zoom level; the wheel handler and the plus/minus actions keep it in 0..19, and it
     * indexes the per-zoom coordinate arrays of tracks and locations.
     */
    public int                zoom;
    /**
     * Pixel size of the whole map at zoom, used as both its width and its height; it must change
     * together with zoom, as setPositionMap does, because every wrap and clamp is computed from
     * it.
     */
    private int               maxPixels;
    /**
     * Supplies tiles by column, row and zoom and holds the download and source settings that the
     * setters below forward to it.
     */
    protected TileController  controller       = new TileController( this );
    protected BasicStroke     strokeTrack      = new BasicStroke( 2f );
    /**
     * One shape instance reused for every location: prepare rebuilds it in place, so it must be
     * called right before each fill.
     */
    protected Marker          marker           = new Marker();
    /**
     * Replaced by a new array on add and remove; changeTrack writes into it in place.
     */
    protected Track[]         tracks           = new Track[0];
    protected Location[]      locations        = new Location[0];
    protected boolean         showTracks       = true;
    protected boolean         showLocations    = true;
    protected boolean         showGrid         = true;
    protected boolean         showCoordinates  = true;
    protected boolean         showLegend       = true;
    protected Color           gridColor        = C_BLACK;
    protected Color           trackColor       = C_BLACK;
    protected CoordinatePanel coordinatePanel  = new CoordinatePanel();
    protected CoordinateListener coordinateListener = new CoordinateListener();
    protected SourceMenu      sourceMenu       = new SourceMenu();
    protected Popup           popup            = new Popup();
    protected ButtonSource    sourceButton     = new ButtonSource( this );
    protected ButtonRefresh   refreshButton    = new ButtonRefresh( this );
    protected ButtonCoordinates coordinatesButton = new ButtonCoordinates( this );
    protected ButtonGrid      gridButton       = new ButtonGrid( this );
    protected ButtonLegend    legendButton     = new ButtonLegend( this );
    protected ButtonLocations locationsButton  = new ButtonLocations( this );
    protected ButtonTracks    tracksButton     = new ButtonTracks( this );
    protected ButtonColor     colorButton      = new ButtonColor( this );
    protected LegendPanel     legendPanel      = new LegendPanel( this );
    protected MouseHandler    mouseHandler     = new MouseHandler();
    /**
     * Dirty flags for the three cached layers. A builder returns its cached image only when its
     * flag is clear and the image matches the component size, and clears the flag after
     * rebuilding.
     */
    protected boolean         needsMapRepaint  = true;
    protected boolean        needsTrackRepaint    = true;
    protected boolean        needsLocationRepaint = true;
    /**
     * The 1x1 start images are replaced on the first paint because the dirty flags start set.
     */
    protected BufferedImage   mapImage         = new BufferedImage( 1, 1, BufferedImage.TYPE_INT_ARGB );
    protected BufferedImage   trackImage       = new BufferedImage( 1, 1, BufferedImage.TYPE_INT_ARGB );
    protected BufferedImage   locationImage    = new BufferedImage( 1, 1, BufferedImage.TYPE_INT_ARGB );
    
    
    /**
     * Starts at latitude 0, longitude 0, zoom 0.
     */
    public Map( )
    { this( 0.0,0.0,0 ); }

    
    /**
     * Field initializers, which create all child components, run before this body. maxPixels is
     * set from zoom before anything reads it, and x and y put the given point at the view's
     * top-left corner, not its center.
     */
    public Map( double lat, double lon, int zoom )
    {
        this.zoom = zoom;
        maxPixels = MercatorProjection.getMaxPixels( zoom );
        x = MercatorProjection.lonToX( lon, zoom );
        y = MercatorProjection.latToY( lat, zoom );
        createGUI();
        setupThis();
    }
    
    
    /**
     * Adds the buttons, panels and source menu without giving them a size; Layout.layoutContainer
     * places every one of them.
     */
    private final void createGUI( )
    {
        setComponentPopupMenu( popup );
        add( sourceMenu );
        add( sourceButton );
        add( colorButton );
        add( refreshButton );
        add( coordinatesButton );
        add( gridButton );
        add( legendButton );
        add( locationsButton );
        add( tracksButton );
        add( legendPanel );
        add( coordinatePanel );
    }

    
    /**
     * Installs the drag and wheel handler and the coordinate readout; the readout listeners are
     * added here because showCoordinates starts true, and setShowCoordinates later adds or removes
     * them as a pair.
     */
    private final void setupThis( )
    {
        addMouseMotionListener( mouseHandler );
        addMouseListener( mouseHandler );
        addMouseWheelListener( mouseHandler );
        addMouseListener( coordinateListener );
        addMouseMotionListener( coordinateListener );
        // Matches paintComponent, which fills the whole area with the background before drawing.
        setOpaque( true );
        setLayout( new Layout() );
    }

    
    /**
     * Builds the frame off screen: normalizes x and y, picks one of three cases, stacks the map
     * layer and the visible overlays into one image, then fills the background and draws that
     * image. Example: with maxPixels 256 and an 800-wide view the first case applies; with
     * maxPixels 2048, x 1800 and width 500, 2300 exceeds 2048 and the anti-meridian case applies;
     * otherwise the normal case.
     */
    @Override
    protected final void paintComponent( Graphics g )
    {
        int width   = getWidth(),
            height  = getHeight();
        // checkY needs the current height; both must run before yOffset and the case test read x
        // and y.
        checkX(); checkY( height );
        // Example: y 300 gives 44, the part of the first tile row above the view; y -94, a map
        // shorter than the view, gives -94, which later shifts the tiles 94 pixels down.
        int yOffset = ( y > 0 ) ? ( y % 256 ) : y; //offset of the tiles if the full tile height embedded in the current viewport is smaller than the viewport height
        BufferedImage wholeImage;
        if ( width > maxPixels ) //may occur if lowest zoom level is active and the width of the viewport is larger than the whole map
        {
            wholeImage = new BufferedImage( width, height, BufferedImage.TYPE_INT_ARGB );
            Graphics2D gImage = wholeImage.createGraphics();
            //map
            gImage.drawImage( createWholeMap( width, height, yOffset ), 0, 0, null );
            //track
            if ( showTracks ) gImage.drawImage( createWholeTrack( width, height ), 0, 0, null );
            //locations
            if ( showLocations ) gImage.drawImage( createWholeLocation( width, height ), 0, 0, null );
            gImage.dispose();
        }
        else if ( ( x + width ) > maxPixels ) //when the viewport overlaps the anti-meridian
        {
            wholeImage = new BufferedImage( width, height, BufferedImage.TYPE_INT_ARGB );
            Graphics2D gImage = wholeImage.createGraphics();
            //map
            gImage.drawImage( createAntiMeridianMap( width, height, yOffset ), 0, 0, null );
            //track
            if ( showTracks ) gImage.drawImage( createAntiMeridianTrack( width, height ), 0, 0, null );
            //locations
            if ( showLocations ) gImage.drawImage( createAntiMeridianLocation( width, height ), 0, 0, null );
            gImage.dispose();
        }
        else
        {
            wholeImage = new BufferedImage( width, height, BufferedImage.TYPE_INT_ARGB );
            Graphics2D gImage = wholeImage.createGraphics();
            //map
            gImage.drawImage( createNormalMap( width, height, yOffset ), 0, 0, null ); 
            //track
            if ( showTracks ) gImage.drawImage( createNormalTrack( width, height ), 0, 0, null ); 
            //locations
            if ( showLocations ) gImage.drawImage( createNormalLocation( width, height ), 0, 0, null );
            gImage.dispose();
        }
        // The background shows wherever the map does not cover the view, such as above and below a
        // map shorter than the component.
        g.setColor( getBackground() );
        g.fillRect( 0, 0, width, height );
        g.drawImage( wholeImage, 0, 0, null );
    }

    
    /**
     * Used when the view is wider than the whole map. Draws every column of the needed rows once
     * into a strip maxPixels wide, places copies starting at -x and maxPixels - x, then copies the
     * second one further right as often as needed. Example: maxPixels 512, x 100, width 1300:
     * copies start at -100 and 412, repeatAmountX = ceil(1400 / 512) - 2 = 1, so one more lands at
     * 924 and covers up to 1436.
     */
    private final BufferedImage createWholeMap( int width, int height, int yOffset )
    {
        if ( !needsMapRepaint && mapImage.getWidth() == width && mapImage.getHeight() == height )
        {
            return mapImage;
        }
        // Rows needed to cover the height plus the hidden part of the first row, rounded up and
        // capped at the map's row count. Example: height 600, yOffset 44 gives 644 / 256 = 2
        // remainder 132, so 3 rows.
        int maxTileAmount = MercatorProjection.getTileAmount( zoom ),
            tileAmountY = ( ( height + yOffset ) / 256 ) 
                        + ( ( ( height + yOffset ) % 256 == 0 ) ? 0 : 1 );
        tileAmountY = Math.min( maxTileAmount, tileAmountY );
        BufferedImage img = new BufferedImage( width, height, BufferedImage.TYPE_INT_ARGB ),
                      wholeMap;
        Graphics2D g = img.createGraphics();

        //one-time creation of one full map that will be used to create all full maps
        wholeMap = new BufferedImage( maxPixels, height, BufferedImage.TYPE_INT_ARGB );
        Graphics2D gMap = wholeMap.createGraphics();
        gMap.setColor( gridColor );
        // A negative yOffset moves the tiles down to the map's screen position; a positive one
        // hides the top part of the first row.
        gMap.translate( 0, -yOffset );
        // Starts at the tile row containing y; for y <= 0 that is row 0.
        for ( int row = Math.max( y / 256, 0 ), end = row + tileAmountY, tileY = 0; row < end; ++row, tileY += 256 )
        {
            for ( int column = 0, tileX = 0; column < maxTileAmount; ++column, tileX += 256 )
            {
                gMap.drawImage( controller.getTile( column, row, zoom ), tileX, tileY, null );
                if ( showGrid )
                {
                    gMap.drawLine( tileX, tileY, tileX + 256 - 1, tileY ); //horizontal line
                    gMap.drawLine( tileX, tileY, tileX, tileY + 256 - 1 ); //vertical line
                }
            }
        }
        gMap.dispose();
        //end of full map creation

        
        g.translate( -x, 0 ); 
        g.drawImage( wholeMap, 0, 0, null );
        // Second copy; the graphics stay translated so the copyArea calls below are relative to
        // it.
        g.translate( maxPixels, 0 );
        g.drawImage( wholeMap, 0, 0, null );

        int repeatAmountX = ( x + width ) / maxPixels + ( ( ( x + width ) % maxPixels == 0 ) ? 0 : 1) - 2;
        if ( repeatAmountX > 0 )
        {
            for( int i = 0; i < repeatAmountX; ++i )
            {
                // Copies the strip at the second copy's position (i + 1) map widths further right,
                // reusing drawn pixels instead of fetching and drawing tiles again.
                g.copyArea( 0, 0, maxPixels, height, ( i + 1 ) * maxPixels, 0 );
            }
        }
        
        // The per-tile lines draw only each tile's top and left edges, so the view needs closing
        // lines at the map's bottom and at the right edge when that edge falls on a tile boundary.
        if ( showGrid )
        {
            g.setColor( gridColor );
            // Undoes both earlier translations so the border lines are in view coordinates.
            g.translate( x - maxPixels, 0 );
            // A bottom line is drawn only when the map's bottom is inside the view: the map is no
            // taller than the view, or y puts the view's bottom exactly on the map's bottom.
            if ( height >= maxPixels || ( height + y ) == maxPixels )
            {
                // Last pixel row of the drawn tiles; -yOffset adds the downward shift used when y
                // is not positive.
                int yBottom = -yOffset + tileAmountY * 256 - 1;
                g.drawLine( 0, yBottom, width, yBottom ); 
            }
            if ( ( ( x + width ) % 256 ) == 0 )
            {
                // This local x shadows the field and is the view's last pixel column.
                int x = width - 1;
                g.drawLine( x, -yOffset, x, -yOffset + tileAmountY * 256 ); 
            }
        }
        g.dispose();
        
        // Kept for reuse until a flag is set or the component size changes.
        mapImage = img;
        needsMapRepaint = false;
        return img;
    }
    
    
    /**
     * Draws each track's polylines once per map copy in the view, moving one map width right
     * between copies. Track coordinates are world pixels for the current zoom, so translating by
     * -x, -y puts them on screen. Segments with fewer than two points draw nothing.
     */
    private final BufferedImage createWholeTrack( int width, int height )
    {
        if ( !needsTrackRepaint && trackImage.getWidth() == width && trackImage.getHeight() == height )
        {
            return trackImage;
        }
        BufferedImage img = new BufferedImage( width, height, BufferedImage.TYPE_INT_ARGB );
        Graphics2D g = img.createGraphics();
        g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
        g.setColor( trackColor );
        g.setStroke( strokeTrack );
        g.translate( -x, -y );
        // Copies needed: ceil((x + width) / maxPixels), e.g. 3 for x 100, width 1300, maxPixels
        // 512; unlike the map count, the first copy is included.
        int repeatAmountX = ( x + width ) / maxPixels + ( ( ( x + width ) % maxPixels == 0 ) ? 0 : 1 );
        for ( int i = 0; i < repeatAmountX; ++i ) //draw the tracks once for every repetition of the map
        {
            for ( int trackIndex = 0; trackIndex < tracks.length; ++trackIndex )
            {
                // Per zoom, each track holds an array of segments; segment h of x and of y are
                // read as paired point lists whose consecutive points are joined.
                int[][] xSegment = tracks[trackIndex].x[zoom],
                        ySegment = tracks[trackIndex].y[zoom];
                for ( int h = 0; h < xSegment.length; ++h )
                {
                    int[] xPos = xSegment[h],
                          yPos = ySegment[h];
                    // previous trails j by one, so each pass draws the line from point j - 1 to
                    // point j.
                    for ( int j = 1, previous = 0; j < xPos.length; ++j, ++previous )
                    {
                        g.drawLine( xPos[previous], yPos[previous], xPos[j], yPos[j] );
                    }
                }
            }
            g.translate( maxPixels, 0 );
        }
        g.dispose();
        trackImage = img;
        needsTrackRepaint = false;
        return img;
    }
    
    
    /**
     * Same per-copy loop as the track layer, but places the shared marker at each location's pixel
     * for this zoom and fills it in that location's color.
     */
    private final BufferedImage createWholeLocation( int width, int height )
    {
        if ( !needsLocationRepaint && locationImage.getWidth() == width && locationImage.getHeight() == height )
        {
            return locationImage;
        }
        BufferedImage img = new BufferedImage( width, height, BufferedImage.TYPE_INT_ARGB );
        Graphics2D g = img.createGraphics();
        g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
        g.translate( -x, -y );
        int repeatAmountX = ( x + width ) / maxPixels + ( ( ( x + width ) % maxPixels == 0 ) ? 0 : 1 );
        for ( int i = 0; i < repeatAmountX; ++i ) //draw the locations once for every repetition of the map
        {
            for ( int locationIndex = 0; locationIndex < locations.length; ++locationIndex )
            {
                marker.prepare( locations[locationIndex].x[zoom],
                                locations[locationIndex].y[zoom] );
                g.setColor( locations[locationIndex].color );
                g.fill( marker );
            }
            g.translate( maxPixels, 0 );
        }
        g.dispose();
        locationImage = img;
        needsLocationRepaint = false;
        return img;
    }
    
    
    /**
     * Used when the view runs past the map's right edge but is not wider than the map. The left
     * part shows the last columns up to the edge and the right part restarts at column 0. Example:
     * maxPixels 1024, x 900, width 400: xOffset 132, the edge falls at view x 124, so one left
     * column, 3, spans -132..124 and ceil(276 / 256) = 2 right columns start at 124.
     */
    private final BufferedImage createAntiMeridianMap( int width, int height, int yOffset )
    {
        if ( !needsMapRepaint && mapImage.getWidth() == width && mapImage.getHeight() == height )
        {
            return mapImage;
        }
        BufferedImage img = new BufferedImage( width, height, BufferedImage.TYPE_INT_ARGB );
        Graphics2D g = img.createGraphics();
        g.setColor( gridColor );
        // antimeridianPosX is the view x where the map's right edge falls; tileAmountLeft is that
        // width rounded up to whole tiles.
        int maxTileAmount    = MercatorProjection.getTileAmount( zoom ),
            tileAmountY      = ( ( height + yOffset ) / 256 ) 
                             + ( ( ( height + yOffset ) % 256 == 0 ) ? 0 : 1 ),
            xOffset          = x % 256,
            antimeridianPosX = maxPixels - x,
            tileAmountLeft   = antimeridianPosX / 256 
                             + ( ( antimeridianPosX % 256 == 0 ) ? 0 : 1 );
        tileAmountY = Math.min( maxTileAmount, tileAmountY );
        // Both parts start from this translation, so the first left tile begins xOffset pixels
        // before the view's left edge.
        g.translate( -xOffset, -yOffset );
          
        //left part of viewport
        for ( int row = Math.max( y / 256, 0 ), end = row + tileAmountY, tileY = 0; row < end; ++row, tileY += 256 )
        {
            // Starts tileAmountLeft columns before the last so the final column ends at the edge.
            for ( int column = maxTileAmount - tileAmountLeft, tileX = 0; column < maxTileAmount; ++column, tileX += 256 )
            {
                g.drawImage( controller.getTile( column, row, zoom ), tileX, tileY, null );
                if ( showGrid )
                {
                    g.drawLine( tileX, tileY, tileX + 256 - 1, tileY ); //horizontal line
                    g.drawLine( tileX, tileY, tileX, tileY + 256 - 1 ); //vertical line
                }
            }
        }
          
        //right part of viewport
        int rightWidth       = width - antimeridianPosX,
            tileAmountRight  = rightWidth / 256
                             + ( ( rightWidth % 256 == 0 ) ? 0 : 1 );
        // Adding xOffset cancels the earlier shift and antimeridianPosX moves column 0 to the
        // edge, so the total x translation equals antimeridianPosX.
        g.translate( xOffset + antimeridianPosX, 0 );
        for ( int row = Math.max( y / 256, 0 ), end = row + tileAmountY, tileY = 0; row < end; ++row, tileY += 256 )
        {
            for ( int column = 0, tileX = 0; column < tileAmountRight; ++column, tileX += 256 )
            {
                g.drawImage( controller.getTile( column, row, zoom ), tileX, tileY, null );
                if ( showGrid )
                {
                    g.drawLine( tileX, tileY, tileX + 256 - 1, tileY ); //horizontal line
                    g.drawLine( tileX, tileY, tileX, tileY + 256 - 1 ); //vertical line
                }
            }
        }
        
        //grid border lines for viewport
        if ( showGrid )
        {
            // Back to an x translation of zero; the vertical -yOffset shift remains, which is why
            // yBottom here has no yOffset term.
            g.translate( -antimeridianPosX, 0 );
            if ( height >= maxPixels || ( height + y ) == maxPixels )
            {
                int yBottom = tileAmountY * 256 - 1;
                g.drawLine( 0, yBottom, width, yBottom ); 
            }
            if ( ( ( x + width ) % 256 ) == 0 )
            {
                int x = width - 1;
                g.drawLine( x, 0, x, tileAmountY * 256 ); 
            }
        }
        g.dispose();
        
        mapImage = img;
        needsMapRepaint = false;
        return img;
    }

    
    /**
     * Draws all tracks twice, at their world position and one map width further right, so lines
     * near the map's right edge appear in the view's left part and lines near its left edge appear
     * after the edge.
     */
    private final BufferedImage createAntiMeridianTrack( int width, int height )
    {
        if ( !needsTrackRepaint && trackImage.getWidth() == width && trackImage.getHeight() == height )
        {
            return trackImage;
        }
        BufferedImage img = new BufferedImage( width, height, BufferedImage.TYPE_INT_ARGB );
        Graphics2D g = img.createGraphics();
        g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
        g.setColor( trackColor );
        g.setStroke( strokeTrack );
        g.translate( -x, -y );
        for ( int trackIndex = 0; trackIndex < tracks.length; ++trackIndex ) //left part
        {
            int[][] xSegment = tracks[trackIndex].x[zoom],
                    ySegment = tracks[trackIndex].y[zoom];
            for ( int h = 0; h < xSegment.length; ++h )
            {
                int[] xPos = xSegment[h],
                      yPos = ySegment[h];
                for ( int j = 1, previous = 0; j < xPos.length; ++j, ++previous )
                {
                    g.drawLine( xPos[previous], yPos[previous], xPos[j], yPos[j] );
                }
            }
        }
        g.translate( maxPixels, 0 );
        for ( int trackIndex = 0; trackIndex < tracks.length; ++trackIndex ) //right part
        {
            int[][] xSegment = tracks[trackIndex].x[zoom],
                    ySegment = tracks[trackIndex].y[zoom];
            for ( int h = 0; h < xSegment.length; ++h )
            {
                int[] xPos = xSegment[h],
                      yPos = ySegment[h];
                for ( int j = 1, previous = 0; j < xPos.length; ++j, ++previous )
                {
                    g.drawLine( xPos[previous], yPos[previous], xPos[j], yPos[j] );
                }
            }
        }
        g.dispose();
        
        trackImage = img;
        needsTrackRepaint = false;
        return img;
    }
 
    
    /**
     * Location version of the two-pass drawing; both passes use the shared marker and each
     * location's color.
     */
    private final BufferedImage createAntiMeridianLocation( int width, int height )
    {
        if ( !needsLocationRepaint && locationImage.getWidth() == width && locationImage.getHeight() == height )
        {
            return locationImage;
        }
        BufferedImage img = new BufferedImage( width, height, BufferedImage.TYPE_INT_ARGB );
        Graphics2D g = img.createGraphics();
        g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
        g.translate( -x, -y );
        for ( int locationIndex = 0; locationIndex < locations.length; ++locationIndex ) //left part
        {
            marker.prepare( locations[locationIndex].x[zoom],
                            locations[locationIndex].y[zoom] );
            g.setColor( locations[locationIndex].color );
            g.fill( marker );
        }
        g.translate( maxPixels, 0 );
        for ( int locationIndex = 0; locationIndex < locations.length; ++locationIndex ) //right part
        {
            Location p = locations[locationIndex];
            g.setColor( p.color );
            marker.prepare( p.x[zoom], p.y[zoom] );
            g.fill( marker );
        }
        g.dispose();
        
        locationImage = img;
        needsLocationRepaint = false;
        return img;
    }

    
    /**
     * Used when the view lies within one map width. Draws only the columns and rows in view,
     * starting at the tiles containing x and y. Example: x 300, width 800: xOffset 44 and ceil(844
     * / 256) = 4 columns, indices 1 to 4, the first drawn 44 pixels left of the view.
     */
    private final BufferedImage createNormalMap( int width, int height, int yOffset )
    {
        if ( !needsMapRepaint && mapImage.getWidth() == width && mapImage.getHeight() == height )
        {
            return mapImage;
        }
        BufferedImage img = new BufferedImage( width, height, BufferedImage.TYPE_INT_ARGB );
        Graphics2D g = img.createGraphics();
        g.setColor( gridColor );
        int maxTileAmount = MercatorProjection.getTileAmount( zoom ),
            tileAmountY = ( ( height + yOffset ) / 256 ) 
                        + ( ( ( height + yOffset ) % 256 == 0 ) ? 0 : 1 ),
            xOffset   = x % 256,
            tileAmountX = ( width + xOffset ) / 256
                        + ( ( ( width + xOffset ) % 256 == 0 ) ? 0 : 1 );
        tileAmountY = Math.min( maxTileAmount, tileAmountY );
        g.translate( -xOffset, -yOffset );
        // Here row is only a counter; tileY is the tile row index and yPos its pixel position,
        // unlike the loops of the other map builders.
        for ( int row = 0, tileY = Math.max( y / 256, 0 ), yPos = 0; row < tileAmountY; ++row, ++tileY, yPos += 256 )
        {
            for ( int column = 0, tileX = x / 256, xPos = 0; column < tileAmountX; ++column, ++tileX, xPos += 256 )
            {
                g.drawImage( controller.getTile( tileX, tileY, zoom ), xPos, yPos, null );
                if ( showGrid )
                {
                    g.drawLine( xPos, yPos, xPos + 256 - 1, yPos ); //horizontal line
                    g.drawLine( xPos, yPos, xPos, yPos + 256 - 1 ); //vertical line
                }
            }
        }

        //grid border lines for viewport
        if ( showGrid )
        {
            // Cancels the x shift only; the vertical -yOffset translation stays for the border
            // lines.
            g.translate( xOffset, 0 );
            if ( height >= maxPixels || ( height + y ) == maxPixels )
            {
                int yBottom = tileAmountY * 256 - 1;
                g.drawLine( 0, yBottom, width, yBottom ); 
            }
            if ( ( ( x + width ) % 256 ) == 0 )
            {
                int x = width - 1;
                g.drawLine( x, 0, x, tileAmountY * 256 ); 
            }
        }
        g.dispose();
        
        mapImage = img;
        needsMapRepaint = false;
        return img;
    }
    
    
    /**
     * Single pass over every track, since the view does not reach a second copy of the map.
     */
    private final BufferedImage createNormalTrack( int width, int height )
    {
        if ( !needsTrackRepaint && trackImage.getWidth() == width && trackImage.getHeight() == height )
        {
            return trackImage;
        }
        BufferedImage img = new BufferedImage( width, height, BufferedImage.TYPE_INT_ARGB );
        Graphics2D g = img.createGraphics();
        g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
        g.setColor( trackColor );
        g.setStroke( strokeTrack );
        g.translate( -x, -y );
        for ( int trackIndex = 0; trackIndex < tracks.length; ++trackIndex )
        {
            int[][] xSegment = tracks[trackIndex].x[zoom],
                    ySegment = tracks[trackIndex].y[zoom];
            for ( int h = 0; h < xSegment.length; ++h )
            {
                int[] xPos = xSegment[h],
                      yPos = ySegment[h];
                for ( int j = 1, previous = 0; j < xPos.length; ++j, ++previous )
                {
                    g.drawLine( xPos[previous], yPos[previous], xPos[j], yPos[j] );
                }
            }
        }
        g.dispose();
        
        trackImage = img;
        needsTrackRepaint = false;
        return img;
    }
 
    
    /**
     * Single pass placing each location's marker at its pixel for the current zoom.
     */
    private final BufferedImage createNormalLocation( int width, int height )
    {
        if ( !needsLocationRepaint && locationImage.getWidth() == width && locationImage.getHeight() == height )
        {
            return locationImage;
        }
        BufferedImage img = new BufferedImage( width, height, BufferedImage.TYPE_INT_ARGB );
        Graphics2D g = img.createGraphics();
        g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
        g.translate( -x, -y );
        for ( int locationIndex = 0; locationIndex < locations.length; ++locationIndex )
        {
            marker.prepare( locations[locationIndex].x[zoom],
                            locations[locationIndex].y[zoom] );
            g.setColor( locations[locationIndex].color );
            g.fill( marker );
        }
        g.dispose();

        locationImage = img;
        needsLocationRepaint = false;
        return img;
    }
    
    
    /**
     * Wraps x into one map width. Example with maxPixels 512: -100 becomes -100 % 512 + 512 = 412,
     * and 1100 becomes 76. Values from 0 to maxPixels stay unchanged, so x can equal maxPixels,
     * which paintComponent then handles in the anti-meridian case.
     */
    private final void checkX( ) //if x is out of bounds, set it to the nearest valid x
    {
        if ( x < 0 )
        {
            x = x % maxPixels + maxPixels;
        }
        else if ( x > maxPixels )
        {
            x = x % maxPixels;
        }
    }
    
    
    /**
     * Clamps y instead of wrapping it, as the map does not repeat vertically. When the map is no
     * taller than height, y is kept in maxPixels - height..0; with height 700 and maxPixels 512, y
     * 20 becomes 0 and y -300 becomes -188, which puts the map's bottom on the view's bottom.
     * Otherwise y is kept in 0..maxPixels - height.
     */
    protected final void checkY( int height ) //if y is out of bounds, set it to the nearest valid y
    {
        if ( maxPixels <= height )
        {
            if( y > 0 )
            {
                y = 0;
            }
            else if ( ( -y + maxPixels ) > height )
            {
                y = -( height - maxPixels );
            }
        }
        else
        {
            int yMax = maxPixels - height;
            if ( y < 0 )
            {
                y = 0;
            }
            else if ( y > yMax )
            {
                y = yMax;
            }
        }
    }
    
    
    /**
     * Marks all three layers dirty and schedules a paint; used after any change of position or
     * zoom, since every layer depends on x, y and zoom.
     */
    public void repaintAll( )
    {
        needsMapRepaint = true;
        needsTrackRepaint = true;
        needsLocationRepaint = true;
        repaint();
    }
    
    
    /**
     * Converts at the current zoom; the longitude lands at the view's left edge, not its center.
     */
    public void setLongitude( double lon )
    {
        setXMap( MercatorProjection.lonToX( lon, zoom ) );
    }
    
    
    /**
     * No range check here; paintComponent wraps the value.
     */
    protected void setXMap( int x )
    {
        this.x = x;
        repaintAll();
    }
    
    
    /**
     * Puts the latitude's pixel at the view's top edge; checkY clamps it on the next paint or
     * layout.
     */
    public void setLatitude( double lat )
    {
        setYMap( MercatorProjection.latToY( lat, zoom ) );
    }
    
    
    /**
     * Layout uses -y for the control positions only when the component is taller than the map, so
     * only then does a y change need a new layout.
     */
    protected void setYMap( int y )
    {
        this.y = y;
        if ( getHeight() > maxPixels )
        {
            revalidate();
        }
        repaintAll();
    }

    
    /**
     * Zooms around the component's center.
     */
    public void setZoomMap( int newZoom )
    {
        setZoomMap( getWidth() / 2, getHeight() / 2, newZoom );
    }
    
    
    /**
     * Keeps the world point under (xCenter, yCenter) under that same view point by taking its
     * fraction of the old map size and scaling it to the new one. Example: maxPixels 512 to 1024,
     * x 100, xCenter 300: (400 / 512) * 1024 - 300 = 500. Pending tile jobs for the old zoom are
     * cancelled first.
     */
    protected void setZoomMap( int xCenter, int yCenter, int newZoom )
    {
        controller.cancelJobs();
        int maxPixelsNew = MercatorProjection.getMaxPixels( newZoom );
        double percentX = ( double )( x + xCenter ) / maxPixels;
        int x = ( int )( percentX * maxPixelsNew ) - xCenter;
        double percentY = ( double )( y + yCenter ) / maxPixels;
        int y = ( int )( percentY * maxPixelsNew ) - yCenter;
        setPositionMap( x, y, newZoom );
    }

    
    /**
     * Unlike setLongitude and setLatitude, this centers the point by subtracting half the view
     * width and height.
     */
    public void setPointMap( double lon, double lat )
    {
        double x = MercatorProjection.lonToX( lon, zoom ) - getWidth() / 2;
        double y = MercatorProjection.latToY( lat, zoom ) - getHeight() / 2;
        setPointMap( ( int ) x, ( int ) y );
    }

    
    /**
     * Sets both offsets at once; dragging and centering go through here.
     */
    protected void setPointMap( int x, int y )
    {
        this.x = x;
        this.y = y;
        if ( getHeight() > maxPixels )
        {
            revalidate();
        }
        repaintAll();
    }
    
    
    /**
     * x and y must already be in the new zoom's pixels. The layout is refreshed when the map is
     * shorter than the component before or after the change, since the controls follow the map's
     * edges then; zoom and maxPixels are switched together afterwards.
     */
    protected void setPositionMap( int x, int y, int newZoom )
    {
        this.x = x;
        this.y = y;
        int height = getHeight(),
            maxPixelsNew = MercatorProjection.getMaxPixels( newZoom );
        if ( height > maxPixels || height > maxPixelsNew )
        {
            revalidate();
        }
        zoom = newZoom;
        maxPixels = maxPixelsNew;
        repaintAll();
    }
    
    
    /**
     * Steps up one tile row, snapping to a tile boundary first. Example: y 300 moves to 256, and y
     * 256 moves to 0. A map no taller than the view is just pinned to its top.
     */
    public void moveUp( )
    {
        if ( maxPixels <= getHeight() )
        {
            setYMap( 0 );
            return;
        }
        int offset = y % 256;
        if ( offset != 0 )
        {
            setYMap( y - offset );
            return;
        }
        setYMap( y - 256 );
    }
    
    
    /**
     * Snaps x to the tile boundary left of it or, if already on one, steps one tile; a negative
     * result is wrapped on the next paint.
     */
    public void moveLeft( )
    {
        int offset = x % 256;
        if ( offset != 0 )
        {
            setXMap( x - offset );
            return;
        }
        setXMap( x - 256 );
    }
    
    
    /**
     * Moves so the view's bottom edge lands on the next tile boundary below it. Example: y 300,
     * height 600: 900 % 256 = 132, so y becomes 424 and the bottom sits at 1024. A map no taller
     * than the view is pinned to the view's bottom.
     */
    public void moveDown( )
    {
        int height = getHeight();
        if ( maxPixels <= height )
        {
            setYMap( -( height - maxPixels ) );
            return;
        }
        int offset = ( y + height ) % 256;
        if ( offset != 0 )
        {
            setYMap( y - offset + 256 );
            return;
        }
        setYMap( y + 256 );
    }
    
    
    /**
     * Right-hand counterpart of moveDown: aligns the view's right edge with the next tile
     * boundary, e.g. x 300, width 600 gives offset 132 and x 424.
     */
    public void moveRight( )
    {
        int width = getWidth();
        int offset = ( x + width ) % 256;
        if ( offset != 0 )
        {
            setXMap( x - offset + 256 );
            return;
        }
        setXMap( x + 256 );
    }    

    
    /**
     * Forwards the vertical amount to the source menu and both amounts to the dialog held by the
     * color button.
     */
    public void setScrollAmount( int verticalScrollAmount, int horizontalScrollAmount )
    {
        sourceMenu.setScrollAmount( verticalScrollAmount );
        colorButton.dialog.setScrollAmount( verticalScrollAmount, horizontalScrollAmount );
    }
    
    
    /**
     * The track prepares its display coordinates before it is listed; only the track layer is
     * marked dirty.
     */
    public void addTrack( Track track )
    {
        track.prepareForDisplay();
        tracks = ArrayUtils.append( tracks, track );
        needsTrackRepaint = true;
        repaint();
    }

    
    /**
     * clearXYCoordinates runs on the track even when it is not in the list; a repaint follows only
     * when the array got shorter.
     */
    public void removeTrack( Track track )
    {
        int oldLength = tracks.length;
        track.clearXYCoordinates();
        tracks = ArrayUtils.delete( tracks, track );
        if ( oldLength != tracks.length )
        {
            needsTrackRepaint = true;
            repaint();
        }
    }
    
    
    /**
     * No repaint when the list is already empty.
     */
    public void removeAllTracks( )
    {
        if ( tracks.length != 0 )
        {
            tracks = new Track[0];
            needsTrackRepaint = true;
            repaint();
        }
    }
    
    
    /**
     * Replaces oldTrack at its index, keeping the order; if oldTrack is not listed, newTrack is
     * appended through addTrack instead.
     */
    public void changeTrack( Track oldTrack, Track newTrack )
    {
        int index = ArrayUtils.firstMatchingEntry( tracks, oldTrack );
        if ( index == -1 )
        {
            needsTrackRepaint = true;
            addTrack( newTrack );
            return;
        }
        oldTrack.clearXYCoordinates();
        newTrack.prepareForDisplay();
        tracks[index] = newTrack;
        needsTrackRepaint = true;
        repaint();
    }

    
    /**
     * Looks for the highest zoom, from 19 down, at which the track's extent fits the view, and
     * centers that extent. A track with several segments is measured across the anti-meridian. If
     * nothing fits, zoom 0 is used.
     */
    public void centerTrack( Track track )
    {
        int height  = getHeight(),
            width   = getWidth();
        // The segment count is read at the current zoom.
        if ( ( track.x[zoom].length - 1 ) == 0 ) //if the track has only one segment
        {
            for ( int zoom = 19; zoom >= 0; --zoom ) //check every zoom level to find a position that has enough room for the whole track
            {
                // The code treats yMax as the extent's top row, so yMin - yMax is its height.
                int diffX = track.xMax[zoom] - track.xMin[zoom],
                    diffY = track.yMin[zoom] - track.yMax[zoom];
                if ( ( diffX <= width ) && ( diffY <= height ) )
                {   
                    // Half of the spare room on each side. Example: view 800 x 600, extent 300 x
                    // 200: the extent starts 250 pixels from the left and 200 from the top.
                    int remainderX = ( width - diffX ) / 2,
                        remainderY = ( height - diffY ) / 2;
                    setPositionMap( track.xMin[zoom] - remainderX,
                                    track.yMax[zoom] - remainderY, zoom );
                    return;
                }
            }
            setPositionMap( 0, -( height - maxPixels ) / 2, 0 ); //as a fallback, use the lowest zoom level and a normalized y
        }
        else
        {
            for ( int zoom = 19; zoom >= 0; --zoom )
            {
                // This local maxPixels shadows the field and is the map width at the zoom being
                // tested.
                int maxPixels = MercatorProjection.getMaxPixels( zoom ),
                    left      = maxPixels,
                    right     = 0;
                if ( track.x[zoom][0][track.x[zoom][0].length - 1] == maxPixels ) //if the track starts on the left side of the anti-meridian
                {
                    // Even-indexed segments, on the right-hand part of the map, give the smallest
                    // x; the search stops at 0, which cannot be beaten.
                    outer:
                    for ( int i = 0; i < track.x[zoom].length; i += 2 ) 
                    {
                        int[] points = track.x[zoom][i];
                        for ( int h = 0; h < points.length; ++h )
                        {
                            left = Math.min( left, points[h] );
                            if ( left == 0 )
                            {
                                break outer;
                            }
                        }
                    }
                    // Odd-indexed segments, continuing from x 0 after the crossing, give the
                    // largest x; the search stops at maxPixels, the upper bound.
                    outer:
                    for ( int i = 1; i < track.x[zoom].length; i += 2 ) 
                    {
                        int[] points = track.x[zoom][i];
                        for ( int h = 0; h < points.length; ++h )
                        {
                            right = Math.max( right, points[h] );
                            if ( right == maxPixels )
                            {
                                break outer;
                            }
                        }
                    }
                }
                else
                {
                    // Here the first segment does not end at the right edge, so the roles swap:
                    // even-indexed segments give right and odd-indexed ones give left.
                    outer:
                    for ( int i = 0; i < track.x[zoom].length; i += 2 )
                    {
                        int[] points = track.x[zoom][i];
                        for ( int h = 0; h < points.length; ++h )
                        {
                            right = Math.max( right, points[h] );
                            if ( right == maxPixels )
                            {
                                break outer;
                            }
                        }
                    }
                    outer:
                    for ( int i = 1; i < track.x[zoom].length; i += 2 )
                    {
                        int[] points = track.x[zoom][i];
                        for ( int h = 0; h < points.length; ++h )
                        {
                            left = Math.min( left, points[h] );
                            if ( left == 0 )
                            {
                              break outer;
                            }
                        }
                    }
                }

                // left below right means the two parts overlap once wrapped, so the track is wider
                // than the whole map at this zoom.
                if ( left < right ) //if the track starts on the left side and ends on the right side of the anti-meridian
                {
                    for ( int z = 19; z >= 0; --z ) //find the highest zoom level at which the whole map width fits into the viewport
                    {
                        int pixels = MercatorProjection.getMaxPixels( z );
                        if ( width >= pixels )
                        {
                            int diffY = track.yMin[z] - track.yMax[z],
                                remainderX = ( width  - pixels ) / 2,
                                remainderY = ( height - diffY ) / 2;
                            // pixels - remainderX puts the map's left edge remainderX pixels into
                            // the view, e.g. width 1300, pixels 1024: remainder 138, x 886, and
                            // the paint takes the whole-map case.
                            setPositionMap( pixels - remainderX, 
                                            track.yMax[z] - remainderY, z );
                            return;
                        }
                    }
                    setPositionMap( 0, -( height - maxPixels ) / 2, 0 );
                    return;
                }
                else //if the track does not touch the anti-meridan
                {
                    // Span from left to the right edge plus 0 to right. Example: maxPixels 1024,
                    // left 900, right 100 gives 224, and x = left - remainderX puts the view
                    // across the anti-meridian.
                    int diffX = Math.min( maxPixels - left + right, maxPixels ), //the minimum ensures that the width is never bigger than (maxPixels)
                        diffY = track.yMin[zoom] - track.yMax[zoom];
                    if ( ( diffX <= width ) && ( diffY <= height ) )
                    {   
                        int remainderX = ( width - diffX ) / 2,
                            remainderY = ( height - diffY ) / 2;
                        setPositionMap( left - remainderX,
                                        track.yMax[zoom] - remainderY, zoom );
                        return;
                    }
                }
            }
            // Fallback when no zoom level fits the track.
            setPositionMap( 0, -( height - maxPixels ) / 2, 0 );
        }
    }
    
    
    /**
     * The location computes its pixel coordinates before it is listed; only the location layer is
     * marked dirty.
     */
    public void addLocation( Location location )
    {
        location.calculateXYCoordinates();
        locations = ArrayUtils.append( locations, location );
        needsLocationRepaint = true;
        repaint();
    }

    
    /**
     * clearXYCoordinates runs even when the location is not listed; a repaint follows only when
     * the array got shorter.
     */
    public void removeLocation( Location location )
    {
        int oldLength = locations.length;
        location.clearXYCoordinates();
        locations = ArrayUtils.delete( locations, location );
        if ( oldLength != locations.length )
        {
            needsLocationRepaint = true;
            repaint();
        }
    }

    
    /**
     * Replaces oldLocation at its index; if it is not listed, newLocation is appended through
     * addLocation.
     */
    public void changeLocation( Location oldLocation, Location newLocation )
    {
        int index = ArrayUtils.firstMatchingEntry( locations, oldLocation );
        if ( index == -1 )
        {
            needsLocationRepaint = true;
            addLocation( newLocation );
            return;
        }
        oldLocation.clearXYCoordinates();
        newLocation.calculateXYCoordinates();
        locations[index] = newLocation;
        needsLocationRepaint = true;
        repaint();
    }
  
    
    /**
     * location.x[zoom] is a world pixel, so subtracting half the view size centers it.
     */
    public void centerLocation( Location location )
    {
        setPointMap( location.x[zoom] - getWidth() / 2,
                     location.y[zoom] - getHeight() / 2 );
    }

    
    /**
     * Same centering as setPointMap(double, double), but with latitude as the first argument.
     */
    public void centerCoordinates( double lat, double lon )
    {
        setPointMap( MercatorProjection.lonToX( lon, zoom ) - getWidth() / 2, 
                     MercatorProjection.latToY( lat, zoom ) - getHeight() / 2 );
    }
    
    
    /**
     * The flag alone decides whether paintComponent draws the layer; the layer is marked dirty
     * only when there are tracks to draw.
     */
    public void setShowTracks( boolean showTracks )
    {
        if ( this.showTracks == showTracks )
        {
            return;
        }
        this.showTracks = showTracks;
        if ( tracks.length > 0 )
        {
            needsTrackRepaint = true;
            repaint();
        }
    }
   
    
    /**
     * Location counterpart of setShowTracks.
     */
    public void setShowLocations( boolean showLocations )
    {
        if ( this.showLocations == showLocations )
        {
            return;
        }
        this.showLocations = showLocations;
        if ( locations.length > 0 )
        {
            needsLocationRepaint = true;
            repaint();
        }
    }

    
    /**
     * The grid is drawn into the map layer, so that layer is rebuilt.
     */
    public void setShowGrid( boolean showGrid )
    {
        if ( this.showGrid == showGrid )
        {
            return;
        }
        this.showGrid = showGrid;
        needsMapRepaint = true;
        repaint();
    }
    
    
    /**
     * The equality check keeps the listeners from being added twice. When the readout is turned
     * on, a synthetic mouse-moved event at the pointer's position fills it at once instead of
     * waiting for the next move.
     */
    public void setShowCoordinates( boolean showCoordinates )
    {
        if ( this.showCoordinates == showCoordinates )
        {
            return;
        }
        this.showCoordinates = showCoordinates;
        if ( showCoordinates )
        {
            addMouseListener( coordinateListener );
            addMouseMotionListener( coordinateListener );
            Point point = LayoutUtils.mouseFromScreenToComponent( this ); //simulate a movement of the mouse
            coordinateListener.mouseMoved( EventFactory.createMouseMovedEvent( this, 0, point.x, point.y ) );
        }
        else
        {
            removeMouseListener( coordinateListener );
            removeMouseMotionListener( coordinateListener );
        }
        coordinatePanel.setVisible( showCoordinates );
        repaint();
    }
    
    
    /**
     * Shows or hides the legend panel; no layer is rebuilt.
     */
    public void setShowLegend( boolean showLegend )
    {
        if ( this.showLegend == showLegend )
        {
            return;
        }
        this.showLegend = showLegend;
        legendPanel.setVisible( showLegend );
        repaint();
    }
    
    
    /**
     * The following setters only pass download and cache settings to the tile controller and do
     * not repaint.
     */
    public void setDownloadDelay( long delay )
    {
        controller.downloadDelay = delay;
    }
    
    
    public void setDownloadAttempts( int attempts )
    {
        controller.maxDownloadAttempts = attempts;
    }
    
    
    public void setDownloadTimeout( int timeout )
    {
        controller.downloadTimeout = timeout;
    }
    
    
    public void setDownloadThreads( int amount )
    {
        controller.setDownloadThreads( amount );
    }
    
    
    public void setUserAgent( String userAgent )
    {
        controller.userAgent = userAgent;
    }
    
    
    public void setCacheSize( int size )
    {
        controller.setCacheSize( size );
    }
    
    
    public void setTrackColor( Color color ) 
    {
        trackColor = color;
        needsTrackRepaint = true;
        repaint();
    }
    
    
    public Color getTrackColor( )
    {
        return trackColor;
    }

    
    /**
     * Sets the icon for the source button.
     * @param icon ImageIcon object
     */
    public void setSourceIcon( ImageIcon icon )
    {
        sourceButton.setIcon( icon );
    }


    /**
     * Sets the icon for the source button when hovered. (mouse over)
     * @param icon ImageIcon object
     */
    public void setSourceHoverIcon( ImageIcon icon )
    {
        // The same icon serves both the rollover and the pressed state.
        sourceButton.setRolloverIcon( icon );
        sourceButton.setPressedIcon( icon );
    }

    
    /**
     * Sets the icon for the refresh button.
     * @param icon ImageIcon object
     */
    public void setRefreshIcon( ImageIcon icon )
    {
        refreshButton.setIcon( icon );
    }


    /**
     * Sets the icon for the refresh button when hovered. (mouse over)
     * @param icon ImageIcon object
     */
    public void setRefreshHoverIcon( ImageIcon icon )
    {
        refreshButton.setRolloverIcon( icon );
        refreshButton.setPressedIcon( icon );
    }

    
    /**
     * Sets the icon for the coordinates button.
     * @param icon ImageIcon object
     */
    public void setCoordinatesIcon( ImageIcon icon )
    {
        coordinatesButton.setIcon( icon );
    }


    /**
     * Sets the icon for the coordinate button when hovered. (mouse over)
     * @param icon ImageIcon object
     */
    public void setCoordinatesHoverIcon( ImageIcon icon )
    {
        coordinatesButton.setRolloverIcon( icon );
        coordinatesButton.setPressedIcon( icon );
    }

 
    /**
     * Sets the icon for the grid button.
     * @param icon ImageIcon object
     */
    public void setGridIcon( ImageIcon icon )
    {
        gridButton.setIcon( icon );
    }


    /**
     * Sets the icon for the grid button when hovered. (mouse over)
     * @param icon ImageIcon object
     */
    public void setGridHoverIcon( ImageIcon icon )
    {
        gridButton.setRolloverIcon( icon );
        gridButton.setPressedIcon( icon );
    }

    
    /**
     * Sets the icon for the legend button.
     * @param icon ImageIcon object
     */
    public void setLegendIcon( ImageIcon icon )
    {
        legendButton.setIcon( icon );
    }


    /**
     * Sets the icon for the legend button when hovered. (mouse over)
     * @param icon ImageIcon object
     */
    public void setLegendHoverIcon( ImageIcon icon )
    {
        legendButton.setRolloverIcon( icon );
        legendButton.setPressedIcon( icon );
    }

    
    /**
     * Sets the icon for the locations button.
     * @param icon ImageIcon object
     */
    public void setLocationsIcon( ImageIcon icon )
    {
        locationsButton.setIcon( icon );
    }


    /**
     * Sets the icon for the locations button when hovered. (mouse over)
     * @param icon ImageIcon object
     */
    public void setLocationsHoverIcon( ImageIcon icon )
    {
        locationsButton.setRolloverIcon( icon );
        locationsButton.setPressedIcon( icon );
    }


    
    /**
     * Sets the icon for the color button.
     * @param icon ImageIcon object
     */
    public void setColorIcon( ImageIcon icon )
    {
        colorButton.setIcon( icon );
    }


    /**
     * Sets the icon for the color button when hovered. (mouse over)
     * @param icon ImageIcon object
     */
    public void setColorHoverIcon( ImageIcon icon )
    {
        colorButton.setRolloverIcon( icon );
        colorButton.setPressedIcon( icon );
    }


    
    /**
     * Sets the icon for the tracks button.
     * @param icon ImageIcon object
     */
    public void setTracksIcon( ImageIcon icon )
    {
        tracksButton.setIcon( icon );
    }


    /**
     * Sets the icon for the tracks button when hovered. (mouse over)
     * @param icon ImageIcon object
     */
    public void setTracksHoverIcon( ImageIcon icon )
    {
        tracksButton.setRolloverIcon( icon );
        tracksButton.setPressedIcon( icon );
    }

    
    /**
     * Sets the icon for the color chooser dialog.
     * @param icon ImageIcon object
     */
    public void setProgramIcon( ImageIcon icon )
    {
        // The icon's image becomes the window icon of the dialog held by the color button.
        colorButton.dialog.setIconImage( icon.getImage() );
    }
    
    
    /**
     * Changes only the toggle button's visibility; whether tracks are drawn is unchanged.
     */
    public void setShowTracksButton( boolean showButton )
    {
        tracksButton.setVisible( showButton );
    }
    
    
    public void setShowLocationsButton( boolean showButton )
    {
        locationsButton.setVisible( showButton );
    }

    
    /**
     * A null key is ignored. Otherwise the key is stored and the matching entries are enabled in
     * both the popup and the source menu.
     */
    public void setThunderforestAPIKey( String key )
    {
        if ( key == null )
        {
            return;
        }
        controller.thunderforestAPIKey = key;
        ((Popup) getComponentPopupMenu()).setThunderforestEnabled();
        sourceMenu.setThunderforestEnabled();
    }
    
    
    public void setMapTilerAPIKey( String key )
    {
        if ( key == null )
        {
            return;
        }
        controller.mapTilerAPIKey = key;
        ((Popup) getComponentPopupMenu()).setMapTilerEnabled();
        sourceMenu.setMapTilerEnabled();
    }

    
    /**
     * Keeps the controller's current default image and changes only its background color.
     */
    public void setTileBackground( Color color )
    {
        controller.setDefaultTile( controller.defaultImage, color );
    }

    
    /**
     * Keeps the controller's current background color and replaces only the default image.
     */
    public void setTileImage( ImageIcon icon )
    {
        controller.setDefaultTile( ImageUtils.imageIconToBufferedImage( icon ),
                                   controller.background );
    }

    
    /**
     * Setting the current source does nothing. Otherwise pending downloads are cancelled and the
     * tile cache is emptied before the source changes and the map layer is rebuilt.
     */
    public void setTileSource( int source )
    {
        if ( controller.mapSource == source )
        {
            return;
        }
        controller.cancelJobs();
        controller.clearCache();
        controller.mapSource = source;
        needsMapRepaint = true;
        repaint();
    }
    
    
    /**
     * Replaces the dialog that setScrollAmount and setProgramIcon reach through the color button.
     */
    public void setColorChooserDialog( ColorChooserDialog dialog )
    {
        colorButton.dialog = dialog;
    }
    

    
    /**
     * A location pin built as an Area: a rounded tip, two sides widening upward and a cubic cap,
     * minus a circular hole. All offsets are pixels from the location point, with the tip just
     * above it.
     */
    private final class Marker extends Area
    {
        private final Path2D.Double  path = new Path2D.Double();
        private final Ellipse2D.Double hole = new Ellipse2D.Double();
        private static final int BOTTOM_WIDTH = 3; //bounds of the marker
        private static final int BOTTOM_HEIGHT = BOTTOM_WIDTH * 2;
        private static final int SIDE_HEIGHT = 15;
        private static final int SIDE_WIDTH = 8;
        private static final int CAP_HEIGHT = 8;
        private static final int CAP_WIDTH = 2;
        private static final int HOLE_RADIUS = 3;
       
        /**
         * Clears the previous shape first, since one instance serves all locations. The quadratic
         * bottom has its control point at (x, y), so the outline's lowest point is y - 3; the
         * cap's control points are 29 pixels above y.
         */
        private final void prepare( int x, int y )
        {
            reset();
            path.reset();
            
            //draw the outline of the marker (the top is a cubic curve
            //instead of a semi-circle)
            path.moveTo( x + BOTTOM_WIDTH, y - BOTTOM_HEIGHT );
            path.quadTo( x, y, x - BOTTOM_WIDTH, y - BOTTOM_HEIGHT );
            path.lineTo( x - SIDE_WIDTH, y - SIDE_HEIGHT );
            path.curveTo( x - SIDE_WIDTH - CAP_WIDTH, y - BOTTOM_HEIGHT - SIDE_HEIGHT - CAP_HEIGHT, //p1
                          x + SIDE_WIDTH + CAP_WIDTH, y - BOTTOM_HEIGHT - SIDE_HEIGHT - CAP_HEIGHT, //p2
                          x + SIDE_WIDTH, y - SIDE_HEIGHT );
            path.closePath();
            
            //draw the hole in the marker
            hole.x      = x - HOLE_RADIUS;
            // Works out to y - 20, so the 6-pixel hole spans y - 20 to y - 14, centered on x.
            hole.y      = y - CAP_HEIGHT - SIDE_HEIGHT - CAP_HEIGHT + 10 + 1;
            hole.width  = 2 * HOLE_RADIUS;
            hole.height = hole.width;
            
            add( new Area( path ) );
            subtract( new Area( hole ) );
        }
    }
    
    
    /**
     * Drags the view and zooms with the wheel; mouseStart is updated on every accepted drag, so
     * each event moves the view by the distance since the previous one.
     */
    private final class MouseHandler implements DefaultMouseListener, DefaultMouseMotionListener, MouseWheelListener
    {
        private Point mouseStart;
        
        @Override
        public final void mousePressed( MouseEvent event )
        {
            mouseStart = event.getPoint();
        }
        
        
        @Override
        public final void mouseDragged( MouseEvent event )
        {
            // Exact match: only the left button, with no other buttons or modifier keys held,
            // drags.
            if ( event.getModifiersEx() != InputEvent.BUTTON1_DOWN_MASK )
            {
                return;
            }
            Point p = event.getPoint();
            // mouseStart is not updated for points outside, so the next point inside moves the
            // view by the whole distance from the last accepted one.
            if ( !contains( p ) )
            {
                return;
            }
            // Moving the pointer right gives a negative xDiff, lowering x so the map follows the
            // pointer.
            int xDiff = mouseStart.x - p.x,
                yDiff = mouseStart.y - p.y;
            mouseStart = p;
            setPointMap( x + xDiff, y + yDiff );
        }
        

        @Override
        public final void mouseWheelMoved( MouseWheelEvent event )
        {
            // Any held modifier key or button turns off wheel zoom.
            if ( event.getModifiersEx() != 0 )
            {
                return;
            }
            if ( event.getWheelRotation() == 0 ) return;
            // Negative rotation zooms in around the pointer and positive zooms out; going past 19
            // or below 0 only beeps.
            if ( event.getWheelRotation() < 0 )
            {
                if ( zoom == 19 )
                {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
                setZoomMap( event.getX(), event.getY(), zoom + 1 );
            }
            else
            {
                if ( zoom == 0 )
                {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
                setZoomMap( event.getX(), event.getY(), zoom - 1 );
            }
        }
    }
    
    
    /**
     * Shows the latitude and longitude under the pointer in the coordinate panel, or N/A when the
     * pointer is off the map or leaves the component.
     */
    final class CoordinateListener implements DefaultMouseListener, MouseMotionListener
    {
        /**
         * Remembers that N/A is already shown, so repeated moves outside the map do not set the
         * panel again.
         */
        private boolean outsideMap = false;
        
        @Override
        public final void mouseDragged( MouseEvent event )
        {
            calculate( event.getPoint() );
        }
        
        
        @Override
        public final void mouseMoved( MouseEvent event )
        {
            calculate( event.getPoint() );
        }
        
        
        @Override
        public final void mouseExited( MouseEvent event )
        {
            coordinatePanel.setLat( "N/A" );
            coordinatePanel.setLon( "N/A" );
        }

        
        private final void calculate( Point p )
        {
            // Only a non-positive y can leave empty rows above or below the map; otherwise checkY
            // keeps the map covering the whole height.
            if ( y <= 0 )
            {
                // The map occupies view rows -y to -y + maxPixels. Example: y -94, maxPixels 512:
                // rows 94 to 606.
                int yStart = -y,
                    yEnd   = yStart + maxPixels;
                if ( p.y < yStart || p.y > yEnd )
                {
                    if ( !outsideMap )
                    {
                        coordinatePanel.setLat( "N/A" );
                        coordinatePanel.setLon( "N/A" );
                        outsideMap = true;
                    }
                    return;
                }
            }
            outsideMap = false;
            // Adding the view offset gives world pixels; x is wrapped with % maxPixels because the
            // map repeats horizontally. Both results are rounded to six decimals.
            double lat = NumberUtils.round6( MercatorProjection.yToLat( p.y + y, zoom ) ),
                   lon = NumberUtils.round6( MercatorProjection.xToLon( ( p.x + x ) % maxPixels, zoom ) );
            // The sign becomes a hemisphere letter; exactly 0 latitude shows as S and exactly 0
            // longitude as E.
            coordinatePanel.setLat( new StringBuilder( 11 ).append( Math.abs( lat ) )
                                                           .append( lat > 0.0 ? "°N" : "°S" ).toString() );
            coordinatePanel.setLon( new StringBuilder( 12 ).append( Math.abs( lon ) )
                                                           .append( lon < 0.0 ? "°W" : "°E" ).toString() );
        }
    }
    
    
    /**
     * Places every child with fixed sizes and 5-pixel margins. The top and bottom anchors follow
     * the map's visible edges, so when the map is shorter than the component, the controls sit on
     * the map rather than in the empty band.
     */
    private final class Layout implements DefaultLayoutManager
    {
        @Override
        public final void layoutContainer( Container parent )
        {
            int width  = getWidth(),
                height = getHeight();
            // Clamps y first because the anchors below are computed from it.
            checkY( height );
            // Example: height 700, maxPixels 512, y -94: top anchor 99, bottom anchor min(695,
            // 601) = 601. With a positive y the anchors are 5 and height - 5.
            int yPosTop     = Math.max( 5, -y + 5 ),
                yPosBottom  = Math.min( height - 5, -y - 5 + maxPixels );

            //buttons section
            Dimension coordinateDim = coordinatePanel.getPreferredSize();
            coordinatePanel.setBounds( 5, yPosTop, coordinateDim.width, coordinateDim.height ); 
            legendPanel.setBounds( width - 5 - 110, yPosBottom - 25, 
                                   110, 25 );
            sourceButton.setBounds( 5, yPosBottom - 25, 
                                    25, 25 );
            colorButton.setBounds( 5 + 25 + 5, yPosBottom - 25, 
                                   25, 25 );
            Dimension sourceMenuDim = sourceMenu.getPreferredSize();
            // The source menu grows upward from the bottom anchor and is limited to the component
            // width minus margins and to the room above the anchor.
            sourceMenu.setBounds( 5, Math.max( 5, yPosBottom - sourceMenuDim.height ), 
                                  Math.min( width - ( 5 + 5 ), sourceMenuDim.width ), 
                                  Math.min( ( yPosBottom - 5 ), sourceMenuDim.height ) );
            // Right-hand column from the top: refresh, coordinates, grid, legend, tracks,
            // locations, each 30 pixels below the one before.
            refreshButton.setBounds( width - 5 - 25, yPosTop,
                                     25, 25 );
            coordinatesButton.setBounds( width - 5 - 25, yPosTop + 5 + 25, 
                                         25, 25 );
            gridButton.setBounds( width - 5 - 25, yPosTop + 5 + 25 + 5 + 25,
                                  25, 25 );
            legendButton.setBounds( width - 5 - 25, yPosTop + 5 + 25 + 5 + 25 + 5 + 25,
                                    25, 25 );
            tracksButton.setBounds( width - 5 - 25 , yPosTop + 5 + 25 + 5 + 25 + 5 + 25 + 5 + 25, 
                                    25, 25 );
            locationsButton.setBounds( width - 5 - 25 , yPosTop + 5 + 25 + 5 + 25 + 5 + 25 + 5 + 25 + 5 + 25,
                                       25, 25 );
        }
    }

    
    /**
     * Binds the main and numpad plus and minus keys and the four arrow keys into the given maps;
     * both plus strokes share one action instance, as do both minus strokes.
     */
    public void setupMaps( JComponent thisComponent, InputMap inputParent, ActionMap actionParent )
    {
        ActionPlus plusAction = new ActionPlus();
        Keys.addAction( inputParent, actionParent, NONE_PLUS_STROKE, "plus", plusAction );
        Keys.addAction( inputParent, actionParent, NONE_NUMPAD_PLUS_STROKE, "plus", plusAction );
       
        ActionMinus minusAction = new ActionMinus();
        Keys.addAction( inputParent, actionParent, NONE_MINUS_STROKE, "minus", minusAction );
        Keys.addAction( inputParent, actionParent, NONE_NUMPAD_MINUS_STROKE, "minus", minusAction );
        
        Keys.addAction( inputParent, actionParent, NONE_UP_STROKE, "up", new ActionUp() );
        Keys.addAction( inputParent, actionParent, NONE_LEFT_STROKE, "left", new ActionLeft() );
        Keys.addAction( inputParent, actionParent, NONE_DOWN_STROKE, "down", new ActionDown() );
        Keys.addAction( inputParent, actionParent, NONE_RIGHT_STROKE, "right", new ActionRight() );
    }
    
    
    /**
     * Zooms in around the view center, beeping at 19.
     */
    private final class ActionPlus extends DefaultAction implements MapConstants
    {
        @Override
        public final void actionPerformed( ActionEvent event )
        {
            if ( zoom != 19 )
            {
                setZoomMap( zoom + 1 );
                return;
            }
            Toolkit.getDefaultToolkit().beep();
        }
    }


    /**
     * Zooms out around the view center, beeping at 0.
     */
    private final class ActionMinus extends DefaultAction
    {
        @Override
        public final void actionPerformed( ActionEvent event )
        {
            if ( zoom != 0 )
            {
                setZoomMap( zoom - 1 );
                return;
            }
            Toolkit.getDefaultToolkit().beep();
        }
    }


    /**
     * The arrow actions call the tile-stepping move methods above.
     */
    private final class ActionUp extends DefaultAction
    {
        @Override
        public final void actionPerformed( ActionEvent event )
        {
            moveUp();
        }
    }


    private final class ActionLeft extends DefaultAction
    {
        @Override
        public final void actionPerformed( ActionEvent event )
        {
            moveLeft();
        }
    }


    private final class ActionDown extends DefaultAction
    {
        @Override
        public final void actionPerformed( ActionEvent event )
        {
            moveDown();
        }
    }


    private final class ActionRight extends DefaultAction
    {
        @Override
        public final void actionPerformed( ActionEvent event )
        {
            moveRight();
        }
    }
}
