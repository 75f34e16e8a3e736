package imageEdit.dialog;

import java.awt.Component;

import javax.swing.JComponent;

/**Benötigte Komponenten von einer ihrer Subkomponenten-Instanzen her finden.
 *
 */
public interface ComponentSearch {

    /**Gibt das zugehörige, übergeordnete {@link ImageEditDialog} zurück.
     *
     * @param thisComponent die ArbeitsInstanz.
     * @return das {@link ImageEditDialog} der ArbeitsInstanz.
     */
    public default ImageEditDialog getEditDialog(final JComponent thisComponent){ Component c=thisComponent;
        // Walks up the parent chain; the component must sit inside an ImageEditDialog, or c turns
        // null and the instanceof loop ends in a NullPointerException.
        while(!(c instanceof ImageEditDialog)){ c=c.getParent(); }
        return (ImageEditDialog)c;
    }

} // Ende interface ComponentSearch
