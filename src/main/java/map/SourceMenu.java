/*
 * Stacks the thirteen source items at one fixed height under its own layout and shows a vertical
 * scroll bar only when the panel is shorter than their sum. The bar's value, changed by dragging
 * or by mouseWheelMoved, is the pixel offset by which Layout shifts the items up; each change
 * revalidates the panel so that the layout runs again.
 */
package map;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JPanel;
import javax.swing.JScrollBar;

import listener.defaults.DefaultLayoutManager;

import map.popup.source.AbstractItem;
import map.popup.source.ArcGisSatellite;
import map.popup.source.MapTilerSatellite;
import map.popup.source.OSM;
import map.popup.source.ThunderforestAtlas;
import map.popup.source.ThunderforestCycle;
import map.popup.source.ThunderforestLandscape;
import map.popup.source.ThunderforestMobileAtlas;
import map.popup.source.ThunderforestNeighborhood;
import map.popup.source.ThunderforestOutdoors;
import map.popup.source.ThunderforestPioneer;
import map.popup.source.ThunderforestSpinalMap;
import map.popup.source.ThunderforestTransport;
import map.popup.source.ThunderforestTransportDark;

/**
 * <pre>
 *     The list of tile sources on the map, opened by the source button. The
 *     items are its direct children, in the order of the context menu's
 *     "Kartentyp" submenu: index 2 is MapTiler and 3 to 12 are Thunderforest.
 *     When the map gives it less than its preferred height it scrolls.
 * </pre>
 */
public class SourceMenu extends JPanel implements MouseWheelListener
{
    private static final long  serialVersionUID = 3905521746983301276L;
    /**
     * The array order is the top-to-bottom display order, and the enabling methods address entries
     * by index.
     */
    private final AbstractItem[] items          = new AbstractItem[13];
    private final JScrollBar   scrollBar        = new JScrollBar( JScrollBar.VERTICAL );
    private int                scrollAmount     = 25;
    
    
    public SourceMenu( )
    {
        items[0] = new OSM();
        items[1] = new ArcGisSatellite();
        items[2] = new MapTilerSatellite();
        items[3] = new ThunderforestAtlas();
        items[4] = new ThunderforestMobileAtlas();
        items[5] = new ThunderforestCycle();
        items[6] = new ThunderforestLandscape();
        items[7] = new ThunderforestNeighborhood();
        items[8] = new ThunderforestOutdoors();
        items[9] = new ThunderforestPioneer();
        items[10] = new ThunderforestSpinalMap();
        items[11] = new ThunderforestTransport();
        items[12] = new ThunderforestTransportDark();
        setLayout( new Layout() );
        for ( int i = 0; i < items.length; ++i )
        {
            add( items[i] );
        }
        // Added after the items, so it is the last child; Layout puts it at the right edge over
        // the full height.
        add( scrollBar );
        scrollBar.addAdjustmentListener( event -> revalidate() );
        addMouseWheelListener( this );
        setVisible( false );
    }
    
    
    @Override
    public Dimension getPreferredSize( )
    {
        // Item 0's size stands for every item and the scroll bar's width is not counted; for
        // example, 13 items 25 pixels high give a preferred height of 325.
        Dimension item = items[0].getPreferredSize();
        return new Dimension( item.width, item.height * items.length );
    }
    
    
    @Override
    public final void mouseWheelMoved( MouseWheelEvent event )
    {
        // A wheel turned up gives a negative rotation, so one notch up with scrollAmount 25 lowers
        // the value by 25; JScrollBar keeps the value inside its range.
        scrollBar.setValue( scrollBar.getValue() + event.getWheelRotation() * scrollAmount );
    }
    
    
    /**
     * No range check: zero stops wheel scrolling and a negative amount reverses its direction.
     */
    public void setScrollAmount( int scrollAmount )
    {
        this.scrollAmount = scrollAmount;
    }
    
    
    public void setMapTilerEnabled( )
    {
        items[2].setEnabled( true );
    }
    
    
    public void setThunderforestEnabled( )
    {
        for ( int i = 3; i < items.length; ++i )
        {
            items[i].setEnabled( true );
        }
    }
    
    
    /**
     * The scroll bar is shown only when the items do not fit; the items are then moved up by its
     * value.
     */
    private final class Layout implements DefaultLayoutManager
    {
        @Override
        public final void layoutContainer( Container parent )
        {
            int width       = getWidth(),
                height      = getHeight(),
                itemHeight  = items[0].getPreferredSize().height,
                totalHeight = itemHeight * items.length;
            // For example, 13 items of 25 pixels need 325 pixels, so a 300-pixel panel scrolls and
            // a 325-pixel one does not.
            boolean scroll  = height < totalHeight;
            scrollBar.setVisible( scroll );
            if ( scroll )
            {
                int barWidth = scrollBar.getPreferredSize().width;
                // The value is capped at the largest reachable offset because the panel may have
                // grown since the last scroll; for a total of 325 and a height of 300 that offset
                // is 25. Extent height and maximum totalHeight size the thumb to the visible part.
                scrollBar.setValues( Math.min( scrollBar.getValue(), totalHeight - height ), height, 0, totalHeight );
                scrollBar.setBounds( width - barWidth, 0, barWidth, height );
                width -= barWidth;
            }
            // Items start above the top edge by the scroll value, so a value of 25 hides the first
            // 25-pixel item.
            int yPos = scroll ? -scrollBar.getValue() : 0;
            for ( int i = 0; i < items.length; ++i, yPos += itemHeight )
            {
                items[i].setBounds( 0, yPos, width, itemHeight );
            }
        }
    }
}
