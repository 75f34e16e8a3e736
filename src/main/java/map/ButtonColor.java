package map;

import colorChooser.ColorChooserListener;
import colorChooser.dialog.ColorChooserDialog;

import java.awt.Color;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Changes the track colour through the colour chooser, showing each colour on the tracks while it
 * is picked.
 */
final class ButtonColor extends ButtonAbstract implements ColorChooserListener
{
    private static final long serialVersionUID = -4935318829097746203L;
    /**
     * One dialog per button, reused on every click.
     */
    ColorChooserDialog        dialog           = new ColorChooserDialog();
    
    
    ButtonColor( Map map )
    {
        super( map, "Trackfarbe ändern" );
    }
    
    
    @Override
    final void action( )
    {
        Window ancestor = SwingUtilities.getWindowAncestor( this );
        // Remembered before the chooser opens, because colorChanged sets the colour while the
        // user previews.
        Color originalColor = map.getTrackColor();
        // Added just before open and removed right after, so colorChanged moves the map's colour
        // only during this call.
        dialog.addColorChooserListener( this );
        dialog.setOwner( ancestor );
        Color color = dialog.open( originalColor, ancestor );
        dialog.removeColorChooserListener( this );
        // A null colour means the dialog was cancelled, so the preview is rolled back.
        map.setTrackColor( color == null ? originalColor : color );
    }
    
    
    /**
     * Applies each picked colour at once as a preview; action() settles the final colour.
     */
    @Override
    public final void colorChanged( Color color )
    {
        map.setTrackColor( color );
    }
}
