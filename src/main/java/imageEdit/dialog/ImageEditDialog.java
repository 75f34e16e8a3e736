package imageEdit.dialog;

import colorChooser.dialog.ColorChooserDialog;

import elements.IFocusableComponent;
import elements.container.MyPanel;
import elements.container.MyScrollPane;
import elements.other.MySeparator;
import elements.windows.MyDialog;

import fileChooser.dialog.FileChooserDialog;

import imageEdit.ImageEditor;
import imageEdit.ImageEditorParent;

import inputHandling.MainActionMap;
import inputHandling.MainInputMap;

import interfaces.Borders;
import interfaces.Dimensions;
import interfaces.Spaces;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import utility.LayoutUtils;

/**{@code JDialog} mit {@code Buttons} und {@code ImageEditor} darin.
 * <p>
 * Hat einen {@code ImageEditor} sowie die Buttons 'Ok' und 'Abbrechen'.
 * </p>
 * <p>
 * Die Buttons reagieren nur mit <code>Alt</code>, der Maus oder ohne modifiers_.
 * </p>
 *
 */
public class ImageEditDialog extends MyDialog implements Borders,Dimensions,ImageEditorParent,Spaces {

	private static final long	serialVersionUID	= -4238565053425123836L;

	/**Werte für {@link #option}: ob {@link #open(Image,String,Component)}
	 * das bearbeitete Bild oder <code>null</code> zurückgibt.
	 */
	public static final boolean OPTION_CANCEL=false,OPTION_ACCEPT=true;


    /**InputMap für die Tastenkürzel der Buttons.
     *
     */
    MainInputMap input=new MainInputMap();
    /**ActionMap für die Tastenkürzel der Buttons.
     *
     */
    MainActionMap action=new MainActionMap();


    /*
     * Komponenten
     */

	protected MyPanel mainPanel=new MyPanel();

	/**
	 * Created only in createComponents, so it is null until the constructor has run.
	 */
	protected MyScrollPane mainScroll;

	protected ImageEditor editor;

	protected MySeparator separator=new MySeparator(SwingConstants.HORIZONTAL);

	/**
	 * Field initializers run before the constructor body, so input and action exist when the
	 * buttons register their shortcuts.
	 */
	protected ButtonOk okButton=new ButtonOk(input,action);
	protected ButtonCancel cancelButton=new ButtonCancel(input,action);


	/**Für Methode {@link #open(Image,String,Component)}, zeigt bzw. speichert, ob bei Rückgabe Änderungen übernommen
	 * und welche als neues Bild zurückgegeben werden sollen oder nicht.
	 */
	protected boolean option;


	/**
	 * Without file and color chooser dialogs; both can be set later through the setters.
	 */
	public ImageEditDialog(){ this(null,null); }

	/**Konstruktor.
	 *
	 * @param fileChooserDialog das {@link FileChooserDialog} für den Editor oder <code>null</code>.
	 * @param colorChooserDialog der {@link ColorChooserDialog} für den Editor oder <code>null</code>.
	 */
	public ImageEditDialog(final FileChooserDialog fileChooserDialog,final ColorChooserDialog colorChooserDialog){ super();
		// Order matters: createGUI lays out editor and mainScroll, and setupThis asks the editor
		// for its focus component.
		createComponents(fileChooserDialog,colorChooserDialog);
		createGUI();
		setupThis();
	}

	/**Erzeugt {@link #mainScroll} und {@link #editor}; der Editor erhält die {@code preferredSize} {@code D_800_600}.
	 *
	 * @param fileChooserDialog das {@link FileChooserDialog} für den Editor oder <code>null</code>.
	 * @param colorChooserDialog der {@link ColorChooserDialog} für den Editor oder <code>null</code>.
	 */
	protected void createComponents(final FileChooserDialog fileChooserDialog,final ColorChooserDialog colorChooserDialog){
        mainScroll=new MyScrollPane(mainPanel);
        mainScroll.setBorder(B_TOP_BLACK_2);
        editor=new ImageEditor(fileChooserDialog,colorChooserDialog);
        editor.setPreferredSize(D_800_600);
        // The editor's shortcuts go into the same maps as the buttons', so the TAB actions cover
        // all of them.
        editor.setupMaps(input,action);
	}

	protected void createGUI(){ final LayoutUtils l=new LayoutUtils(mainPanel);
		// Only the editor has weight in both directions, so it takes the extra space on resize;
		// the buttons keep D_BUTTON.
		l.GBBoth(editor,0,0,10,1,1,2,1,S_5_5_2_5);
        l.GBHor(separator,0,1,11,1,0,2,1,S_2_5_2_5);
        // Cancel in column 0 and Ok in column 1 of the bottom row, below the editor and separator
        // that span both columns.
        l.GBNone(cancelButton,0,2,13,1,0,1,1,S_2_5_5_2);
        l.GBNone(okButton,1,2,13,0,0,1,1,S_2_2_5_5);
        add(mainScroll);
	}

    protected void setupThis(){
        initFocus(this,editor.getDefaultFocusableComponent());
        // DISPOSE_ON_CLOSE, so window closing without Ok leaves option at OPTION_CANCEL.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setDominant(true);
    }


	/**Wenn Return <code>OPTION_CANCEL</code>, wird <code>null</code> zurückgegeben, wenn <code>OPTION_ACCEPT</code>, das aktuell bearbeitet Bild.
	 *
	 * @param originalImage original
	 * @param displayText der im Editor angezeigte Text.
	 * @param relative relativ zu diesem Object erscheint der Dialog.
	 * @return <code>null</code> oder das bearbeitete Bild.
	 */
	public Image open(final Image originalImage,final String displayText,final Component relative){
        // Reset on every open, so closing through the window frame or a second open never returns
        // a stale accept.
        option=OPTION_CANCEL;
        { final IFocusableComponent defaultComp=editor.getDefaultFocusableComponent();
            defaultComp.focus(defaultComp);
        }
        editor.setDisplayText(displayText);
        editor.setOriginalImage(originalImage);
        // Fokus erst nach dem Anzeigen setzen.
        SwingUtilities.invokeLater(()->okButton.focus(editor.getDefaultFocusableComponent()));
        pack();
        ensureScreenBounds();
        setLocationRelativeTo(relative);
        // open() reads option right after this call, which only works if setVisible blocks until
        // the dialog is closed.
        setVisible(true);
        // option true means OPTION_ACCEPT; any other ending returns null.
        return !option ? null : editor.getEditedImage();
	} //# Ende open(...)

	public void setDisplayText(final String text){ editor.setDisplayText(text); }

	public void setScrollAmount(final int scrollVertical,final int scrollHorizontal){
        // The scroll amount goes to both the outer scroll pane and the editor, so both scroll at
        // the same rate.
        mainScroll.setScrollAmount(scrollVertical,scrollHorizontal);
        editor.setScrollAmount(scrollVertical,scrollHorizontal);
	}

	public void setFileChooserDialog(final FileChooserDialog thisFileChooserDialog){ editor.setFileChooserDialog(thisFileChooserDialog); }

	public void setColorChooserDialog(final ColorChooserDialog thisColorChooserDialog){ editor.setColorChooserDialog(thisColorChooserDialog); }

	public Image getOriginalImage(){ return editor.getOriginalImage(); }

	public void setOriginalImage(final Image originalImage){ editor.setOriginalImage(originalImage); }

	public Image getEditedImage(){ return editor.getEditedImage(); }

	/**Verwirft die Bilder des Editors.
	 *
	 */
	public void clearImages(){ editor.clearImages(); }

	public void clearCache(){ editor.clearCache(); }

	public void setCacheSize(final int cacheSize){ editor.setCacheSize(cacheSize); }

	public void setEditorBackground(final Color background){ editor.setEditorBackground(background); }

} // Ende class ImageEditDialog
