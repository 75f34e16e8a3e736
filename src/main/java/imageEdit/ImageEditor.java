/*
 * Builds a Swing image-editing panel: a toolbar row with a text display, undo/redo,
 * colour/background/reset controls, cut and accept-cut, and mirror and rotate buttons, laid out by
 * grid-bag above a scroll pane that holds an ImagePanel. The images, the cut mode and the cache
 * belong to imagePanel, and the editor reads and writes those fields directly. Cutting works in
 * steps: startCut enables the accept button and puts the panel into cut mode, then acceptCut or
 * abortCut deselects cut, disables accept and ends the mode on the panel. Keyboard handling comes
 * from setupMaps, which links the editor's own InputMap and ActionMap to parent maps and registers
 * Escape, Ctrl+V and the button shortcuts. Escape either aborts a running cut or runs the parent's
 * Escape action, and Ctrl+V loads one image file or clipboard image as the new original.
 */
package imageEdit;

import colorChooser.dialog.ColorChooserDialog;

import dialogs.popup.message.MessagePopup;
import dialogs.text.message.MessageText;

import elements.IFocusableComponent;
import elements.container.MyPanel;
import elements.container.MyScrollPane;
import elements.other.MyLabelSlide;
import elements.other.MySeparator;

import fileChooser.dialog.FileChooserDialog;

import inputHandling.DefaultAction;
import inputHandling.Keys;

import interfaces.Borders;
import interfaces.Colors;
import interfaces.Dimensions;
import interfaces.Spaces;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import utility.ColorUtils;
import utility.LayoutUtils;
import utility.TextUtils;

/**
 * Ein Bild-Bearbeiten-Gbjekt
 *
 */
public class ImageEditor extends MyPanel implements Borders, Colors, Dimensions,
        IFocusableComponent, Keys, Spaces {

    /** ID-Nr. für Serialisierung */
    private static final long serialVersionUID = -8015301817108896829L;

    // Objektfelder
    /** Input-Map des Objektes */
    final InputMap input = new InputMap();
    /** Action-Map des Objektes */
    final ActionMap action = new ActionMap();

    // Grafische Objekte
    /** Die Anzeige von Menu-Beschriftungen und Anweisungen */
    MyLabelSlide displayLabel;
    /** Trennbalken */
    MySeparator separator0 = new MySeparator(SwingConstants.VERTICAL);
    /** Rückgängig-Button */
    UndoUndoButton undoButton = new UndoUndoButton();
    /** Wiederherstellen-Button */
    UndoRedoButton redoButton = new UndoRedoButton();
    /** Trennbalken */
    MySeparator separator1 = new MySeparator(SwingConstants.VERTICAL);
    /** Farbe-Ändern-Button */
    ButtonControlChange controlChange = new ButtonControlChange();
    /** Editor-Hintergrund-setzen-Button */
    ButtonControlBackground controlBackground = new ButtonControlBackground(this);
    /** Zurücksetzen-Button */
    ButtonControlReset controlReset = new ButtonControlReset();
    /** Trennbalken */
    MySeparator separator2 = new MySeparator(SwingConstants.VERTICAL);
    /** Ausschneiden / Beschneiden */
    ButtonTransformCut cut = new ButtonTransformCut();
    /** Ausschneiden annehmen / Beschneiden annehmen */
    ButtonTransformCutAccept acceptCut = new ButtonTransformCutAccept();
    /** Trennbalken */
    MySeparator separator3 = new MySeparator(SwingConstants.VERTICAL);
    /** An vertikaler Achse spiegeln */
    ButtonTransformMirrorHorizontal mirrorHorizontal= new ButtonTransformMirrorHorizontal();
    /** An horizontaler Achse spiegeln */
    ButtonTransformMirrorVertical mirrorVertical = new ButtonTransformMirrorVertical();
    /** Uhrzeigersinn */
    ButtonTransformRotateClockwise rotateClockwise = 
            new ButtonTransformRotateClockwise();
    /** Gegen-Uhrzeigersinn */
    ButtonTransformRotateCounterclockwise rotateCounterclockwise = 
            new ButtonTransformRotateCounterclockwise();
    /** Scroll-Pane für Bild-Anzeige */
    MyScrollPane imageScroll;
    /** Panel zum zeichnen des Bildes */
    ImagePanel imagePanel = new ImagePanel();
    /** Dialog zur Datei-Auswahl */
    FileChooserDialog fileChooser;
    /** Dialog zur Farben-Auswahl */
    ColorChooserDialog colorChooser;

    /**
     * Konstruktor für ein Bild-Bearbeiten-Gbjekt
     */
    public ImageEditor() {
        // Passes null for both dialogs, so the two-argument constructor creates a default file
        // chooser and a default colour chooser.
        this(null, null);
    }

    /**
     * Konstruktor für ein Bild-Bearbeiten-Gbjekt
     * @param fileChooserDialog
     * @param colorChooserDialog
     */
    public ImageEditor(FileChooserDialog fileChooserDialog, 
            ColorChooserDialog colorChooserDialog) {
        super();
        // A null argument is replaced here by a new default dialog.
        this.fileChooser = (fileChooserDialog == null) ? new FileChooserDialog() : fileChooserDialog;
        this.colorChooser = (colorChooserDialog == null) ? new ColorChooserDialog() : colorChooserDialog;
        // createComponents must run before createGUI, because the layout adds displayLabel and
        // imageScroll, which stay null until they are created there; the buttons and separators
        // already exist as field initialisers.
        createComponents();
        createGUI();
    }

    /**
     * Bild-Bearbeiten-Komponenten erzeugen
     */
    private final void createComponents() {
        // Anzeige
        displayLabel = new MyLabelSlide();
        displayLabel.setPreferredSize(D_0_25);

        // Bild-Scroll-Fenster
        imageScroll = new MyScrollPane(imagePanel);
        imageScroll.setBorder(B_EMPTY);
        imageScroll.setPreferredSize(D_0_0);
    }

    /**
     * Bild-Bearbeiten-Gui erzeugen
     */
    private final void createGUI() {
        LayoutUtils l = new LayoutUtils(this);
        // The label is the only toolbar cell with horizontal weight 1.0, so it takes all extra
        // width and pushes the buttons in columns 1 to 15 to the right.
        l.GBHor(displayLabel, 0, 0, GridBagConstraints.NORTHWEST, 1.0, 0.0, 1, 1,
                S_0_0_2_2);
        l.GBVer(separator0, 1, 0, GridBagConstraints.NORTH, 0.0, 0.0, 1, 1,
                S_0_2_2_2);
        l.GBNone(undoButton, 2, 0, GridBagConstraints.NORTHEAST, 0.0, 0.0, 1, 1,
                S_0_2_2_2);
        l.GBNone(redoButton, 3, 0, GridBagConstraints.NORTHEAST, 0.0, 0.0, 1, 1,
                S_0_2_2_2);
        l.GBVer(separator1, 4, 0, GridBagConstraints.NORTH, 0.0, 0.0, 1, 1,
                S_0_2_2_2);
        l.GBNone(controlChange, 5, 0, GridBagConstraints.NORTH, 0.0, 0.0, 1, 1,
                S_0_2_2_2);
        l.GBNone(controlBackground, 6, 0, GridBagConstraints.NORTH, 0.0, 0.0, 1, 1,
                S_0_2_2_2);
        l.GBNone(controlReset, 7, 0, GridBagConstraints.NORTH, 0.0, 0.0, 1, 1,
                S_0_2_2_2);
        l.GBVer(separator2, 8, 0, GridBagConstraints.NORTH, 0.0, 0.0, 1, 1,
                S_0_2_2_2);
        l.GBNone(cut, 9, 0, GridBagConstraints.NORTHEAST, 0.0, 0.0, 1, 1,
                S_0_2_2_2);
        l.GBNone(acceptCut, 10, 0, GridBagConstraints.NORTHEAST, 0.0, 0.0, 1, 1,
                S_0_2_2_2);
        l.GBVer(separator3, 11, 0, GridBagConstraints.NORTH, 0.0, 0.0, 1, 1,
                S_0_2_2_2);
        l.GBNone(mirrorHorizontal, 12, 0, GridBagConstraints.NORTHEAST, 0.0, 0.0, 1, 1,
                S_0_2_2_2);
        l.GBNone(mirrorVertical, 13, 0, GridBagConstraints.NORTHEAST, 0.0, 0.0, 1, 1,
                S_0_2_2_2);
        l.GBNone(rotateClockwise, 14, 0, GridBagConstraints.NORTHEAST, 0.0, 0.0, 1, 1,
                S_0_2_2_2);
        l.GBNone(rotateCounterclockwise, 15, 0, GridBagConstraints.NORTHEAST, 0.0, 0.0, 1, 1,
                S_0_2_2_0);
        // The scroll pane sits in row 1 and spans all 16 toolbar columns (0 to 15). It is the only
        // cell with vertical weight, so it takes all extra height; adding a toolbar column would
        // need this span raised to match.
        l.GBBoth(imageScroll, 0, 1, GridBagConstraints.CENTER, 1.0, 1.0, 16, 1,
                S_2_0_0_0);
    }

    /**
     * Schneide-Modus starten
     */
    final void startCut() {
        // Ausschneiden-Buttons aktivieren
        acceptCut.setEnabled(true);
        // Focus moves to the newly enabled accept button so the cut can be confirmed from the
        // keyboard straight away.
        acceptCut.requestFocusInWindow();
        // Schneide-Modus im Bild-Panel starten
        imagePanel.startCut();
    }

    /**
     * Schneide-Modus abbrechen
     */
    public final void abortCut(JComponent focusedComponent) {
        // Ausschneiden-Button deaktivieren
        cut.setSelected(false);
        // setOriginalImage and clearImages pass null, which leaves focus where it is; the Escape
        // action passes the cut button so focus returns there.
        if (focusedComponent != null)
            focusedComponent.requestFocusInWindow();
        // Any focus change is requested before the accept button is disabled, so the accept button
        // does not keep focus while it is disabled.
        acceptCut.setEnabled(false);
        // Schneide-Modus im Bild-Panel abbrechen
        imagePanel.abortCut();
    }

    /**
     * Zuschneiden durchführen
     */
    final void acceptCut() {
        // Ausschneiden-Button deaktivieren
        cut.setSelected(false);
        // Focus is sent back to the cut button before the accept button it came from is disabled.
        cut.requestFocusInWindow();
        acceptCut.setEnabled(false);
        // Zuschneiden im Bild-Panel übernehmen
        imagePanel.acceptCut();
    }

    /*
     * Maps
     */

    /**
     * Richtet die Maps ein
     * @param inputMapParent
     * @param actionMapParent
     */
    @Override
    public void setupMaps(InputMap inputMapParent, ActionMap actionMapParent) {
        // Verkettung zu übergeordneten Maps setzen
        input.setParent(inputMapParent);
        // With the parents set, any stroke not bound in these maps is resolved through the parent
        // maps; the Escape action below also reads these parents to pass Escape on.
        action.setParent(actionMapParent);
        // Input-Map befüllen
        Keys.addAction(input, action, NONE_ESCAPE_STROKE, "esc",
                new ActionAbortCut());
        Keys.addAction(input, action, CTRL_V_STROKE, "ctrl_v",
                new ActionPaste());
        // Undo and redo are bound with Ctrl+Z and Ctrl+Y through setupMapsCtrl, while the control
        // and transform buttons use setupMapsAlt with their own key codes.
        undoButton.setupMapsCtrl(undoButton, input, action, KeyEvent.VK_Z);
        redoButton.setupMapsCtrl(redoButton, input, action, KeyEvent.VK_Y);
        controlChange.setupMapsAlt(controlChange, input, action, KeyEvent.VK_C);
        controlBackground.setupMapsAlt(controlBackground, input, action, KeyEvent.VK_H);
        controlReset.setupMapsAlt(controlReset, input, action, KeyEvent.VK_R);
        cut.setupMapsAlt(cut, input, action, KeyEvent.VK_X);
        // acceptCut is registered without any key code, unlike every other button here.
        acceptCut.setupMaps(acceptCut, input, action);
        // Each mirror and rotate button gets two key codes. For example, rotate clockwise takes
        // VK_PLUS and the keypad VK_ADD, so either plus key triggers it.
        mirrorHorizontal.setupMapsAlt(mirrorHorizontal, input, action, KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT);
        mirrorVertical.setupMapsAlt(mirrorVertical, input, action, KeyEvent.VK_UP, KeyEvent.VK_DOWN);
        rotateClockwise.setupMapsAlt(rotateClockwise, input, action, KeyEvent.VK_PLUS, KeyEvent.VK_ADD);
        rotateCounterclockwise.setupMapsAlt(rotateCounterclockwise, input, action, KeyEvent.VK_MINUS, KeyEvent.VK_SUBTRACT);
    }

    /*
     * Focus-Listener
     */

    /**
     * Fügt den Schaltflächen den Focus-Listener hinzu
     * @param listener
     */
    @Override
    public void addFocusListener(FocusListener listener) {
        // Schaltflächen, welche auswertbar sind
        controlChange.addFocusListener(listener);
        // Only the colour/background/reset buttons and the mirror/rotate buttons get the listener;
        // undo, redo, cut and accept-cut do not, and the panel itself does not either, because
        // super is not called.
        controlBackground.addFocusListener(listener);
        controlReset.addFocusListener(listener);
        mirrorHorizontal.addFocusListener(listener);
        mirrorVertical.addFocusListener(listener);
        rotateClockwise.addFocusListener(listener);
        rotateCounterclockwise.addFocusListener(listener);
    }

    /*
     * Public Methoden
     */

    /**
     * Setzt den Anzeigetext
     * @param text
     */
    public void setDisplayText(String text) {
        displayLabel.setText(text);
    }

    /**
     * Legt die Scroll-Geschwindigkeit fest
     * @param scrollVertical
     * @param scrollHorizontal
     */
    public void setScrollAmount(int scrollVertical, int scrollHorizontal) {
        imageScroll.setScrollAmount(scrollVertical, scrollHorizontal);
    }

    /**
     * Legt einen neuen File-Chooser-Dialog fest
     * @param fileChooserDialog
     */
    public void setFileChooserDialog(FileChooserDialog fileChooserDialog) {
        // Unlike the constructor, this stores the argument as given, including null.
        this.fileChooser = fileChooserDialog;
    }

    /**
     * Legt einen neuen Farben-Chooser-Dialog fest
     * @param colorChooserDialog
     */
    public void setColorChooserDialog(ColorChooserDialog colorChooserDialog) {
        // Unlike the constructor, a null argument is stored as it is and is not replaced by a
        // default dialog.
        this.colorChooser = colorChooserDialog;
    }

    /**
     * Gibt das ursprüngliche Bild zurück
     * @return Bild oder null
     */
    public Image getOriginalImage() {
        // Reads the panel's field directly; it is null after clearImages.
        return imagePanel.originalImage;
    }

    /**
     * Legt das Originalbild fest, initialisiert soweit nötig
     * @param image
     */
    public void setOriginalImage(Image image) {
        // Any running cut is ended first, so the new image never appears with cut mode still
        // active and the accept button still enabled.
        abortCut(null);
        imagePanel.setOriginalImage(image);
    }

    /**
     * Gibt das jetzige Bild zurück
     * @return Bild oder null
     */
    public Image getEditedImage() {
        // Reads the panel's adjusted image, which is null after clearImages.
        return imagePanel.adjustedImage;
    }

    /**
     * Löscht alle Bilder
     */
    public void clearImages() {
        // The cut ends before the images are dropped; the panel's cache is left as it is and is
        // emptied only by clearCache.
        abortCut(null);
        imagePanel.originalImage = null;
        imagePanel.adjustedImage = null;
        imagePanel.displayedImage = null;
        // The fields are set directly and bypass any panel setter, so the repaint is needed to
        // draw the now empty panel.
        imagePanel.repaint();
    }
    
    /**
     * Setzt die Anzahl der zurückverfolgbaren Bilder
     * @param size
     */
    public void setCacheSize(int size) {
        imagePanel.cache.setSize(size);
    }
    
    /**
     * Löscht den Cache
     */
    public void clearCache() {
        // Only the panel's cache is emptied; the original, adjusted and displayed images stay.
        imagePanel.cache.clear();
    }
    
    /**
     * Setzt den Hintergrund des Editors
     * @param color
     */
    public void setEditorBackground(Color color) {
        imagePanel.setBackground(color);
        // The background button shows the chosen colour itself, and the next line picks white text
        // on a dark colour and black text on a light one, as ColorUtils.isDark decides.
        controlBackground.setBackground(color);
        controlBackground.setForeground(ColorUtils.isDark(color) ? C_WHITE : C_BLACK); 
    }

    /*
     * Getter-Methoden
     */

    /**
     * Gibt das erste fokussierbare Component zurück
     * @return
     */
    @Override
    public IFocusableComponent getFirstFocusableComponent() {
        // Undo is the leftmost focusable button (column 2) and rotate counterclockwise the
        // rightmost (column 15), matching the toolbar order.
        return undoButton;
    }

    /**
     * Gibt das letzte fokussierbare Component zurück
     * @return
     */
    @Override
    public IFocusableComponent getLastFocusableComponent() {
        return rotateCounterclockwise;
    }

    /**
     * Gibt das standardmäßige fokussierbare Component zurück
     * @return
     */
    @Override
    public IFocusableComponent getDefaultFocusableComponent() {
        return controlChange;
    }

    /*
     * Aktion 1
     */

    /**
     * Aktions-Klasse für Abschneiden abbrechen
     */
    private final class ActionAbortCut extends DefaultAction implements Keys {

        /**
         * Klassenmethode zur Ausführung bei Bedarf
         * @param e
         */
        @Override
        public final void actionPerformed(ActionEvent e) {

            // Im Zuschneide-Modus?
            if (ImageEditor.this.imagePanel.isCutting) {
                // Passing the cut button returns focus to it once cut mode ends.
                ImageEditor.this.abortCut(ImageEditor.this.cut);
            } else {
                // Esc an die übergeordneten Maps weitergeben; die eigenen Maps führen wieder hierher
                Object key = input.getParent() == null ? null : input.getParent().get(NONE_ESCAPE_STROKE);
                // The parent map's binding for Escape is looked up and that action is run
                // directly. If there is no parent input map or it has no Escape binding, Escape
                // does nothing outside cut mode.
                if (key != null)
                    action.getParent().get(key).actionPerformed(e);
            }
        }
    }

    /*
     * Aktion 2
     */

    /**
     * Aktions-Klasse für Paste
     */
    private final class ActionPaste extends DefaultAction implements Keys {

        /**
         * Klassenmethode zur Ausführung bei Bedarf
         * @param e
         */
        @Override
        public final void actionPerformed(ActionEvent e) {
            // Clipboard abrufen
            Transferable content = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
            // Leer?
            if (content == null) {
                // An empty clipboard only beeps and returns; Ctrl+V is not passed on to the parent
                // in this case.
                Toolkit.getDefaultToolkit().beep();
                return;
            }
            // Bild abrufen
            Image img;
            try {
                // img starts as null so that clipboard content with neither a file list nor an
                // image flavour falls through to the forwarding at the end.
                img = null;
                // Kopiert können mehrere Dateien sein, soll nur Bild-Datei erlaubt sein
                if (content.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                    // File lists are checked first, so when the clipboard offers both a file list
                    // and image data, the file is used.
                    @SuppressWarnings("unchecked")
                    List<File>fileList = (List<File>)content.getTransferData(DataFlavor.javaFileListFlavor);
                    // Zero files or several files are refused with a popup; copying two image
                    // files, for example, gives size 2 and the message that exactly one image can
                    // be pasted.
                    if (fileList.size() != 1) {
                        Toolkit.getDefaultToolkit().beep();
                        final String pre = "Fehler beim Einfügen des Bildes.";
                        final String msg = "Es kann nur genau ein Bild eingefügt werden.";
                        new MessagePopup(JOptionPane.OK_OPTION, SwingUtilities.getWindowAncestor(ImageEditor.this), pre, msg);
                        return;
                    }
                    // Muss Bild-Format haben 
                    img = ImageIO.read(fileList.get(0));
                    // ImageIO.read returns null when no installed reader can decode the file, so
                    // an unsupported format is reported here and does not arrive as an exception.
                    if (img == null) {
                        Toolkit.getDefaultToolkit().beep();
                        final String pre = "Das Dateiformat wird nicht unterstützt.";
                        final String msg = "Bitte Format ändern oder andere Datei wählen.";
                        new MessagePopup(JOptionPane.OK_OPTION, SwingUtilities.getWindowAncestor(ImageEditor.this), pre, msg);
                        return;
                    }
                    // Dateipfad anzeigen
                    ImageEditor.this.setDisplayText(fileList.get(0).getAbsolutePath());
                } else if (content.isDataFlavorSupported(DataFlavor.imageFlavor)) {
                    // Direkt importiertes Bild
                    img = (Image)content.getTransferData(DataFlavor.imageFlavor);
                    // A pasted file shows its absolute path, while direct image data has no path
                    // and shows a fixed text instead.
                    if (img != null)
                        ImageEditor.this.setDisplayText("Bild eingefügt");
                }
                if (img != null) {
                    // This calls the panel's setOriginalImage directly rather than the editor's
                    // public method, so abortCut is not called before the new image is set.
                    ImageEditor.this.imagePanel.setOriginalImage(img);
                    return;
                }
            } catch (Exception ex) {
                // Any exception while reading the clipboard or the file, such as an I/O error or
                // an unsupported flavour, ends in an error text dialog, and the key is not
                // forwarded.
                Toolkit.getDefaultToolkit().beep();
                new MessageText(JOptionPane.OK_OPTION, SwingUtilities.getWindowAncestor(ImageEditor.this),
                        TextUtils.prepareErrorForDisplay(ex, "Fehler beim Einfügen des Bildes."));
                return;
            }
            // Einfügen nicht möglich -> Fokus mit diesem Key zum übergeordneten Container
            if (!ImageEditor.this.toParent(ImageEditor.this, CTRL_V_STROKE))
                Toolkit.getDefaultToolkit().beep();
        }
    }
}
