package map;

import interfaces.Colors;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;

/**
 * A scale bar, bottom-right on the map: the longest round distance (1, 2 or 5 times a power of
 * ten metres) that fits into 100 pixels at the latitude of the bar.
 */
public class LegendPanel extends JComponent implements Colors
{
    private static final long serialVersionUID = 7741562028135966090L;
    private final Map         map;
    
    
    public LegendPanel( Map map )
    {
        this.map = map;
    }
    
    
    /**
     * Worked example at zoom 10 on the equator with a 110 px wide panel: about 152.87 m per pixel,
     * so maxMeters is 15287 and power 10000. The bar then shows 10 km in 65 pixels.
     */
    @Override
    protected void paintComponent( Graphics graphics )
    {
        int width  = getWidth(),
            height = getHeight();
        // On the equator a pixel of zoom 0 is 40075016.686 m / 256 wide; it shrinks with the
        // cosine of the latitude and halves with every zoom level.
        double lat            = MercatorProjection.yToLat( map.y + getY() + height / 2, map.zoom ),
               metersPerPixel = 40075016.686 / MercatorProjection.getMaxPixels( map.zoom ) * Math.cos( Math.toRadians( lat ) ),
               maxMeters      = ( width - 10 ) * metersPerPixel,
               power          = Math.pow( 10, Math.floor( Math.log10( maxMeters ) ) ),
               meters         = ( maxMeters >= 5 * power ) ? 5 * power : ( maxMeters >= 2 * power ) ? 2 * power : power;
        int barWidth = ( int ) Math.round( meters / metersPerPixel );
        // Distances of 1000 m or more are multiples of 1000, so the cast to whole kilometres drops
        // nothing.
        String text = ( meters >= 1000 ) ? ( long ) ( meters / 1000 ) + " km" : ( long ) meters + " m";
        
        // Drawing on a copy keeps the hint and colour changes out of the caller's Graphics; the
        // copy is disposed at the end.
        Graphics2D g = ( Graphics2D ) graphics.create();
        g.setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON );
        g.setColor( C_GRAY_100_200 );
        g.fillRect( 0, 0, width, height );
        g.setColor( C_WHITE );
        int xStart = width - 5 - barWidth,
            yBar   = height - 5;
        g.drawLine( xStart, yBar, width - 5, yBar );
        g.drawLine( xStart, yBar - 4, xStart, yBar );
        g.drawLine( width - 5, yBar - 4, width - 5, yBar );
        g.drawString( text, width - 5 - g.getFontMetrics().stringWidth( text ), yBar - 5 );
        g.dispose();
    }
}
