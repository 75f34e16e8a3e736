package imageEdit;

import elements.IFocusableComponent;

/**
 * Interface für übergeordnete Klassen dieses Objektes
 *
 */
public interface ImageEditorParent {

    /**
     * Gibt das vorige IFocusableComponent zurück
     * @return
     */
    default IFocusableComponent tabPrevious() {
        // Hier keines -> Fokus bleibt erhalten
        return null;
    }
    /**
     * Gibt das nächste IFocusableComponent zurück
     * @return
     */
    default IFocusableComponent tabForward() {
        // Hier keines -> Fokus bleibt erhalten
        return null;
    }
}
