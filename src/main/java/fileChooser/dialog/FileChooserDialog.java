package fileChooser.dialog;

import elements.IFocusableComponent;
import elements.container.MyPanel;
import elements.container.MyScrollPane;
import elements.other.MySeparator;
import elements.windows.MyDialog;

import fileChooser.FileChooser;
import fileChooser.FileChooserListener;
import fileChooser.FileChooserParent;

import inputHandling.Keys;
import inputHandling.MainActionMap;
import inputHandling.MainInputMap;

import interfaces.Borders;
import interfaces.Dimensions;
import interfaces.Spaces;

import java.awt.Component;
import java.awt.event.FocusListener;
import java.io.FileFilter;

import javax.swing.SwingUtilities;

import utility.LayoutUtils;

/**
 * FileChooser Dialog für den Nutzer zur Auswahl einer (oder nur eines Verzeichnis) bzw. mehrerer Dateien.
 */
public class FileChooserDialog extends MyDialog
																implements Borders, Dimensions, FileChooserParent, Keys, Spaces {
	private static final long serialVersionUID = 5311498295881695986L;

	/**
	 * A boolean option is used, so open() can return it directly.
	 */
	public static final boolean OPTION_CANCEL = false; // Abbrechen
	public static final boolean OPTION_ACCEPT = true; // bestätigen

	MainInputMap input = new MainInputMap();
	MainActionMap action = new MainActionMap();

	protected MyPanel mainPanel = new MyPanel();
	protected MyScrollPane mainScroll;

	protected FileChooser chooser;

	protected MySeparator separator = new MySeparator(0);

	protected ButtonOk okButton = new ButtonOk(input, action);
	protected ButtonCancel cancelButton = new ButtonCancel(input, action);

	protected boolean option = OPTION_CANCEL;

	protected String originalTitle = "";

	/**
	 * Erzeugt einen neuen FileChooser Dialog
	 */
	public FileChooserDialog() {
		// Escape runs the cancel button's action, so it closes the dialog with the cancel result.
		// Here cancelButton is already set by its field initializer.
		Keys.addAction(input, action, NONE_ESCAPE_STROKE, "esc", cancelButton.getEnterAction(cancelButton));
		// Komponenten erzeugen
		createComponents();
		// GridbagLayouts
		createGUI();
		// für component, dialog setup
		setupThis();
	}

	protected void createComponents() {
		// The chooser sits in mainPanel, which is wrapped in a scroll pane because the dialog may
		// be smaller than the preferred size.
		mainScroll = new MyScrollPane(mainPanel);
		mainScroll.setBorder(B_TOP_BLACK_2);
		// FileChooser Element
		chooser = new FileChooser();
		chooser.setPreferredSize(D_800_400);
		// The chooser gets the dialog's maps, so its shortcuts work anywhere in the dialog.
		chooser.setupMaps(input, action);
	}

	/**
	 * Aufbau der GUI des Dialogs.
	 */
	protected void createGUI() {
		final LayoutUtils l = new LayoutUtils(mainPanel);
		// The chooser spans both columns and takes all extra space; cancel and ok share the bottom
		// row.
		l.GBBoth(chooser, 0, 0, 10, 1.0, 1.0, 2, 1, S_5_5_2_5);
		l.GBHor(separator, 0, 1, 11, 1.0, 0.0, 2, 1, S_2_5_2_5);
		// Cancel takes the horizontal weight, which pushes both buttons to the right.
		l.GBNone(cancelButton, 0, 2, 13, 1.0, 0.0, 1, 1, S_2_5_5_2);
		l.GBNone(okButton, 1, 2, 13, 0.0, 0.0, 1, 1, S_2_2_5_5);
		add(mainScroll);
	}

	/**
	 * Initialisiert Fokus, Schließverhalten und Listener des Dialogs.
	 */
	protected void setupThis() {
		initFocus(this, chooser.getDefaultFocusableComponent());
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setDominant(true);
		// This listener accepts and closes when a file is selected, and keeps the title in sync
		// with the path.
		chooser.addFileChooserListener(new MyFileChooserListener());
	}

	@Override
	public IFocusableComponent tabPrevious() {
		return okButton;
	}

	@Override
	public IFocusableComponent tabForward() {
		return cancelButton;
	}

	@Override // Originaltitel merken, an den der aktuelle Pfad angehängt wird
	public void setTitle(final String title) {
		// The base title is stored so the path suffix is always appended to it, never to an
		// earlier suffix.
		originalTitle = title;
		super.setTitle(title);
	}

	public void setAcceptText(final String text) {
		okButton.setText(text);
	}

	public void setAcceptTooltip(final String text) {
		// A null tooltip removes it; otherwise the shortcut hint is appended.
		okButton.setToolTipText(text == null ? null : text + " [Alt + O]");
	}

	/**
	 * Zeigt den Dateiauswahl Dialog an.
	 *
	 * @return {@code true} wenn eine Datei gewählt wurde, andernfalls {@code false}, wenn der Dialog
	 * abgebrochen/auf x geklickt wurde.
	 */
	public boolean open() {
		return open(null);
	}

	/**
	 * Zeigt den Dateiauswahl Dialog an.
	 *
	 * @param relative {@link Component} zum positionieren des Dialogs.
	 * @return {@code true} wenn eine Datei gewählt wurde, andernfalls {@code false}, wenn der Dialog
	 * abgebrochen/auf x geklickt wurde.
	 */
	public boolean open(final Component relative) {
		return open(null, relative);
	}

	/**
	 * Zeigt den Dateiauswahl Dialog an.
	 *
	 * @param directoryPath Pfad, welcher voreingestellt werden soll. Wenn {@code null}, werden die Laufwerke
	 *                      angezeigt.
	 * @param relative      {@link Component} zum positionieren des Dialogs.
	 * @return {@code true} wenn eine Datei gewählt wurde, andernfalls {@code false}, wenn der Dialog
	 * abgebrochen/auf x geklickt wurde.
	 */
	public boolean open(final String directoryPath, final Component relative) {
		// Reset on every call, so closing the window by other means than ok counts as cancel.
		option = OPTION_CANCEL;
		// super is called so originalTitle keeps only the base title, for example "Open |
		// Laufwerke" when no path is given.
		super.setTitle(originalTitle + " | " + (directoryPath == null ? "Laufwerke" : directoryPath));
		// Bei erneutem Öffnen zurücksetzen auf Anfangsposition / Standard Einstellungen
		final IFocusableComponent defaultComp = chooser.getDefaultFocusableComponent();
		defaultComp.focus(defaultComp);
		// The focus is moved to the default component before the reset.
		chooser.resetChooser();
		// Ordner und ggf. Selektion setzen
		chooser.setSelectedFile(directoryPath, true);
		// invokeLater, damit der Fokus erst nach setVisible() gesetzt wird
		SwingUtilities.invokeLater(() -> okButton.focus(chooser.getDefaultFocusableComponent()));
		pack(); // da Größe nicht statisch
		ensureScreenBounds(); // Fenster ist nicht über Bildschirmgrenzen hinaus
		setLocationRelativeTo(relative);
		// For a dominant dialog, setVisible presumably blocks until it closes, so option then
		// holds the final result.
		setVisible(true);
		return option;
	}

	/**
	 * Setzt die Cache Größe des FileChoosers.
	 *
	 * @param cacheSize Größe, wie viele Verzeichnisinhalte maximal gespeichert werden.
	 */
	public void setCacheSize(final int cacheSize) {
		chooser.setCacheSize(cacheSize);
	}

	/**
	 * Setzt den Dateiauswahl Browser zurück.
	 */
	public void resetChooser() {
		chooser.resetChooser();
	}

	public void setMultiSelectionAllowed(final boolean isAllowed) {
		chooser.setMultiSelectionAllowed(isAllowed);
	}

	public void setShowHidden(final boolean showHidden) {
		chooser.setShowHidden(showHidden);
	}

	public boolean isShowHidden() {
		return chooser.isShowHidden();
	}

	/**
	 * Setzt die benötigten Klicks zum Auswählen einer Datei.
	 *
	 * @param clickCount Anzahl an benötigten Klicks auf ein Objekt.
	 */
	public void setSelectClickCount(final int clickCount) {
		chooser.setSelectClickCount(clickCount);
	}

	/**
	 * Setzt, ob nur ein Verzeichnis gewählt werden soll.
	 *
	 * @param onlyDirectories {@code true}, wenn nur Verzeichnisse gewählt werden sollen.
	 */
	public void setOnlyDirectories(final boolean onlyDirectories) {
		chooser.setOnlyDirectories(onlyDirectories);
	}

	/**
	 * Setzt die ScrollBar Geschwindigkeit in vertikaler und horizontaler Richtung.
	 *
	 * @param scrollVer Geschwindigkeit um die die vertikale ScrollBar bewegt wird.
	 * @param scrollHor Geschwindigkeit um die die horizontale ScrollBar bewegt wird.
	 */
	public void setScrollAmount(final int scrollVer, final int scrollHor) {
		mainScroll.setScrollAmount(scrollVer, scrollHor);
		chooser.setScrollAmount(scrollVer, scrollHor);
	}

	/**
	 * Setzt/aktiviert das Warnfenster zum löschen von Dateien/Verzeichnissen
	 */
	public void setWarnDelete(final boolean warnDelete) {
		chooser.setWarnDelete(warnDelete);
	}

	/**
	 * Setzt die gewählte Datei bzw. das gewählte Verzeichnis vor dem Öffnen.
	 *
	 * @param filepath Pfad zur gewünschten Datei bzw. zum gewünschten Verzeichnis.
	 * @param doOpen   Ob das Verzeichnis geöffnet werden soll.
	 * @return Ergebnis des FileChoosers, ob der Pfad gesetzt werden konnte.
	 */
	public boolean setSelectedFile(final String filepath, final boolean doOpen) {
		return chooser.setSelectedFile(filepath, doOpen);
	}

	/**
	 * Bekommt eine oder mehrere gewählte Dateien.
	 *
	 * @return Dateipfade der gewählten Dateien.
	 */
	public String[] getSelectedFiles() {
		return chooser.getSelectedFiles();
	}

	/**
	 * Bekommt eine gewählte Datei.
	 *
	 * @return Dateipfad der gewählten Datei.
	 */
	public String getSelectedFile() {
		return chooser.getSelectedFile();
	}

	/**
	 * Bekommt den Pfad des momentanen Verzeichnissinhalts.
	 *
	 * @return Pfad des gewählten Verzeichnis oder {@code null} wenn zu {@code "Laufwerke"} bzw. Dateisystem Root
	 * navigiert wurde.
	 */
	public String getSelectedPath() {
		return chooser.getSelectedPath();
	}

	/**
	 * Fügt einen Listener für Änderungen des Pfads und gewählte Dateien hinzu.
	 *
	 * @param listener Listener für diverse Nutzereingaben des FileChooser.
	 */
	public void addFileChooserListener(final FileChooserListener listener) {
		chooser.addFileChooserListener(listener);
	}

	/**
	 * Entfernt einen Listener für Änderungen des Pfads und gewählte Dateien.
	 *
	 * @param listener Listener für diverse Nutzereingaben des FileChooser.
	 */
	public void removeFileChooserListener(final FileChooserListener listener) {
		chooser.removeFileChooserListener(listener);
	}

	/**
	 * Fügt einen Filter für Dateien oder Verzeichnisse hinzu.
	 *
	 * @param filter Entscheidet, ob eine Datei oder ein Verzeichnis angezeigt wird.
	 */
	public void addFileFilter(final FileFilter filter) {
		chooser.addFileFilter(filter);
	}

	/**
	 * Entfernt einen Filter für Dateien oder Verzeichnisse.
	 */
	public void removeFileFilter(final FileFilter filter) {
		chooser.removeFileFilter(filter);
	}

	/**
	 * Fügt einen Filter für einen einfach geschriebenen Dateinamen hinzu.
	 *
	 * @param includedName Einfacher Namenfilter für Dateinamen.
	 */
	public void addFileNameFilter(final String includedName) {
		chooser.addFileNameFilter(includedName);
	}

	/**
	 * Fügt Filter für einfach geschriebene Dateinamen hinzu.
	 *
	 * @param includedNames Einfache Namenfilter für Dateinamen.
	 * @see FileChooserDialog#addFileNameFilter(String)
	 */
	public void addFileNameFilter(final String... includedNames) {
		chooser.addFileNameFilter(includedNames);
	}

	/**
	 * Entfernt einen Filter für einen einfach geschriebenen Dateinamen.
	 */
	public void removeFileNameFilter(final String includedName) {
		chooser.removeFileNameFilter(includedName);
	}

	/**
	 * Entfernt alle Namensfilter.
	 *
	 * @see FileChooserDialog#addFileNameFilter(String)
	 */
	public void removeAllFileNameFilter() {
		chooser.removeAllFileNameFilters();
	}

	/**
	 * Entfernt alle Namensfilter und fügt diese ersetzend die neuen angegebenen hinzu.
	 *
	 * @see FileChooserDialog#addFileNameFilter(String...)
	 */
	public void replaceFileNameFilters(final String... includedNames) {
		chooser.replaceFileNameFilters(includedNames);
	}

	@Override
	public void addFocusListener(final FocusListener listener) {
		// Focus listeners go to the chooser instead of the dialog window.
		chooser.addFocusListener(listener);
	}

	/**
	 * Schließt den Dialog bei Dateiauswahl und aktualisiert den Titel bei Pfadänderung.
	 */
	private final class MyFileChooserListener implements FileChooserListener {

		@Override
		public final void fileSelected() {
			// As with the ok button, the option is set before closing, so open() returns the
			// accept result.
			option = OPTION_ACCEPT;
			closeWindow(FileChooserDialog.this);
		}

		@Override
		public final void pathChanged() {
			final String path = chooser.getSelectedPath();
			// super is used so the stored base title is not overwritten by the version with the
			// path.
			FileChooserDialog.super
							.setTitle(originalTitle + " | " + (path == null ? "Laufwerke" : path));
		}
	}

}
