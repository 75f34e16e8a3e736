package fileChooser;

import dialogs.popup.decision.DecisionPopup;
import dialogs.popup.message.MessagePopup;
import dialogs.text.message.MessageText;

import elements.IFocusableComponent;
import elements.container.MultiSplitPane;
import elements.container.MyPanel;
import elements.container.MyScrollPane;
import elements.other.MyLabelSlide;
import elements.other.MyProgressBar;
import elements.other.MySeparator;

import icons.IconLoader;

import inputHandling.Keys;

import interfaces.Borders;
import interfaces.Colors;
import interfaces.Dimensions;
import interfaces.Spaces;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileFilter;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;
import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.TreeSelectionModel;

import utility.ArrayUtils;
import utility.ColorUtils;
import utility.LayoutUtils;
import utility.TextUtils;

public class FileChooser extends MyPanel implements Borders, Colors, Dimensions, Keys, Spaces {

	private static final long serialVersionUID = -413000024234953653L;



	/** Kürzel aller Bild-Datei-Endungen. */
	public static final String[] FILTER_IMAGE = new String[] {"png", "jpg", "jpeg", "tif", "tiff", "emf", "bmp" };



	/** Enthaelt alle InputMaps für diese Komponente. */
	final InputMap input = new InputMap();
	/** Enthaelt alle ActionMaps für diese Komponente. */
	final ActionMap action = new ActionMap();



	/** Speichert die angeklickten Verzeichnisse liniear. */
	PathCache cache = new PathCache(10);

	/** Enthält Filter mit denen Dateien bzw. Verzeichnisse für die Anzeige gefiltert werden können. */
	Filter filter = new Filter();

	/** Repräsentiert ein einlesendes System-Icon was genutzt wird so lange die Icons noch nicht eingelesen wurden. */
	ImageIcon iconDefaultFile;

	FileChooserListener[] listener = new FileChooserListener[0];

	/** Speichert alle Strings des Pfades der angeklickten Dateien. */
	ArrayList<String> path = new ArrayList<String>();

	/** Wird benutzt um System-Icons zu erhalten. */
	FileSystemView view = FileSystemView.getFileSystemView();

	/** Reagiert auf Änderungen des Pfades und aktualisiert die einzelnen Ansichten. */
	Handler handler = new Handler();

	/** Lange Liste in denen spezielle Eigenschaften und Werte von Dateien gespeichert werden. */
	Cache<String> name = new Cache<String>();
	Cache<ImageIcon> icon = new Cache<ImageIcon>();

	/** Faden der die aktuelle Suche durchführt. */
	Searcher searcher = new Searcher(0, null, "");

	/** Zeitstempel der den Start der aktuellen Suche festhält. */
	long searchStart = 0;

	/** Beinhaltet die Komponente die zuletzt selektiert wurde. */
	Object lastSelected = null;

	NavigateBack navigateBack = new NavigateBack();
	NavigateForward navigateForward = new NavigateForward();
	NavigateUp navigateUp = new NavigateUp();
	NavigateRefresh navigateRefresh = new NavigateRefresh();

	MultiSplitPane split;

	MyScrollPane treeScroll;
	MyScrollPane displayScroll;
	MyPanel navigatePanel = new MyPanel();

	NavigateDesktop navigateDesktop;
	NavigateRoots navigateRoots;

	NavigateExplorer navigateExplorer = new NavigateExplorer();
	NavigateNewFolder navigateNewFolder = new NavigateNewFolder();
	NavigateRename navigateRename = new NavigateRename();
	NavigateHidden navigateHidden = new NavigateHidden();
	NavigateClickCount navigateClickCount = new NavigateClickCount();
	NavigateWarnDelete navigateWarnDelete = new NavigateWarnDelete();

	NavigateSearchBox navigateSearchBox = new NavigateSearchBox();
	MyProgressBar navigateSearchBar;
	NavigateSearch navigateSearch = new NavigateSearch();

	MySeparator separator1 = new MySeparator(1);
	MySeparator separator2 = new MySeparator(1);

	MyLabelSlide pathLabel;

	DisplayTree displayTree = new DisplayTree(view, this);

	protected MyScrollPane listScroll;
	DisplayList displayList = new DisplayList(view, this);



	boolean showHidden = true, onlyDirectories = true, deleteConfirmation = false, multiSelectionAllowed = true;

	/**
	 * Erstellt eine neue Instanz des Dateiwählers.
	 */
	public FileChooser() {
		this(null);
	}

	/**
	 * Erstellt eine neue Instanz des Dateiwählers.<br>
	 * Sollte ein gültiger Pfad (als String) übergeben werden gilt der auf der Festplatte ausgewählte Pfad als initial selektiert.
	 * @param path (String) Absoluter Pfad auf der Festplatte als String der als selektiert angesehen wird bei initialem Start des Dateiwählers.
	 */
	public FileChooser(String path) {

		super();

		iconDefaultFile = IconLoader.loadIcon("loading.png");

		/*B_Führe Methoden aus.*/
		createComponents();
		createGUI();
		// setupThis must come after createGUI, because its setters touch navigation components and
		// call navigateRefresh. The setters return early on unchanged values, so the field
		// defaults differ from the intended defaults on purpose: this forces every setter to
		// apply.
		setupThis();

		/*B_Konvertiere String zu Pfad.*/
		Path initialPath;
		try {
			initialPath = path != null ? Paths.get(path) : null;
		} catch (Exception e) {
			initialPath = null;
		}

		/*B_Abfrage: Setze den Pfad.*/
		if(initialPath == null)
			firePathChanged();
		else {
			setPath(initialPath);
			// The drive list is fired directly because setPath(null) on an empty path fires
			// nothing.
			lastSelected = displayTree;
		}

	}



	/*B_Methoden: Hilfsmethoden*/

	/**
	 * Erzeugt alle Komponenten.
	 */
	private final void createComponents() {

		navigateRoots = new NavigateRoots(iconDefaultFile);
		navigateDesktop = new NavigateDesktop(iconDefaultFile);

		navigateSearchBar = new MyProgressBar();
		navigateSearchBar.setBackground(new Color(0, 0, 0, 0));
		navigateSearchBar.setForeground(ColorUtils.setAlpha(navigateSearchBar.getForeground(), 150));
		navigateSearchBar.setPreferredSize(D_0_20);
		navigateSearchBar.setVisible(false);

		pathLabel = new MyLabelSlide();
		pathLabel.setBorder(new CompoundBorder(B_LINE_LAYOUT_1, B_EMPTY_LEFT_RIGHT_5));
		pathLabel.setIconTextGap(5);
		pathLabel.setPreferredSize(D_250_25);

		treeScroll = new MyScrollPane(displayTree);
		treeScroll.addComponentListener(displayTree);
		treeScroll.setBorder(B_TOP_LEFT_BOTTOM_LAYOUT_1);
		treeScroll.setPreferredSize(D_0_0);

		displayScroll = new MyScrollPane(navigatePanel);
		displayScroll.setBorder(B_EMPTY);
		displayScroll.setPreferredSize(D_0_0);

		split = new MultiSplitPane(true);
		split.setDividerSize(3);
		split.setGripColor(C_BLACK);

		listScroll = new MyScrollPane(displayList);
		listScroll.addComponentListener(displayList);
		listScroll.setBorder(B_TOP_RIGHT_BOTTOM_LAYOUT_1);
		listScroll.setPreferredSize(D_0_0);

	}

	/**
	 * Erzeugt das Layout.
	 */
	private final void createGUI() {

		LayoutUtils l = new LayoutUtils(this);

		/*B_Hinzufügen aller Navigationshilfen.*/
		l.GBNone(navigateBack, 	 0, 0, 11, 0.0, 0.0, 1, 1, S_0_0_2_0);
		l.GBNone(navigateForward,1, 0, 11, 0.0, 0.0, 1, 1, S_0_0_2_0);
		l.GBNone(navigateUp, 	 2, 0, 11, 0.0, 0.0, 1, 1, S_0_0_2_2);
		l.GBBoth(pathLabel, 	 3, 0, 11, 1.0, 0.0, 1, 1, S_0_2_2_2);
		l.GBNone(navigateRefresh,4, 0, 11, 0.0, 0.0, 1, 1, S_0_2_2_0);
		l.GBBoth(split, 		 0, 1, 10, 1.0, 1.0, 5, 1, S_2_0_0_0);

		l.setNewContainer(navigatePanel);

		l.GBNone(navigateRoots, 	 0, 0, 11, 0.0, 0.0, 1, 1, S_0_2_2_0);
		l.GBNone(navigateDesktop, 	 1, 0, 11, 0.0, 0.0, 1, 1, S_0_0_2_0);
		l.GBVer (separator1, 	     2, 0, 11, 0.0, 0.0, 1, 1, S_2_2_4_2);
		l.GBNone(navigateExplorer,	 3, 0, 11, 0.0, 0.0, 1, 1, S_0_0_2_0);
		l.GBNone(navigateNewFolder,	 4, 0, 11, 0.0, 0.0, 1, 1, S_0_0_2_0);
		l.GBNone(navigateRename,	 5, 0, 11, 0.0, 0.0, 1, 1, S_0_0_2_0);
		l.GBNone(navigateHidden,	 6, 0, 11, 0.0, 0.0, 1, 1, S_0_0_2_0);
		l.GBNone(navigateClickCount, 7, 0, 11, 0.0, 0.0, 1, 1, S_0_0_2_0);
		l.GBNone(navigateWarnDelete, 8, 0, 11, 0.0, 0.0, 1, 1, S_0_0_2_0);
		l.GBVer (separator2,         9, 0, 11, 0.0, 0.0, 1, 1, S_0_2_2_2);

		l.GBHor (navigateSearchBar,	   	   10, 0, 17, 1.0, 0.0, 1, 1,  S_0_0_2_2);
		l.GBHor (navigateSearchBox,	   	   10, 0, 11, 1.0, 0.0, 1, 1, S_0_0_2_2);
		l.GBNone(navigateSearch, 		   11, 0, 11, 0.0, 0.0, 1, 1, S_0_2_2_0);

		l.GBBoth(listScroll, 0, 1, 10, 1.0, 1.0, 12, 1, S_2_0_0_0);



		/*B_Hinzufügen der Splitpanes.*/
		split.addSplitComponent(treeScroll,0.25F);
		split.addSplitComponent(displayScroll,0.75F);

	}

	/**
	 * Führt einige Änderungen durch.<br>
	 * Muss nach {@link FileChooser#createComponents()} und {@link FileChooser#createGUI()} aufgerufen werden.
	 */
	private final void setupThis() {
		setMultiSelectionAllowed(false);
		setOnlyDirectories(false);
		setShowHidden(false);
		setSelectClickCount(2);
		setWarnDelete(true);

		addFileChooserListener(handler);
	}

	/**
	 * Setzt den neuen Pfad und befüllt alle Anzeigen sowie Navigation.
	 * @param path (Path) Pfad der gesetzt wird.
	 * @return True wenn der Pfad gesetzt werden konnte.
	 */
	final boolean setPath(Path path) {

		// A null path means the drive list. If the drive list is already shown, nothing is fired;
		// only the first history entry is recorded when the history is still empty.
		if(this.path.isEmpty() && path == null) {

			if(cache.size() == 0)
				cache.addToCache();

			return true;

		} else if(path == null) {

			this.path.clear();
			firePathChanged();
			return true;

		}

		try {

			Path oldPath = createPath();

			/*B_Abfrage: Neuer Pfad ist gleich altem Pfad.*/
			if(oldPath != null && path.equals(oldPath)) {

				if(cache.size() == 0)
					cache.addToCache();

				return true;

			/*B_Abfrage: Neuer Pfad existiert nicht.*/
			} if(Files.notExists(path, LinkOption.NOFOLLOW_LINKS)) {

				// A drive root has no file name, so its root string is shown in the message
				// instead.
				showFileMissingDialog(path.getNameCount() == 0 ? path.getRoot().toString() : path.getFileName().toString());
				resetToRoots();
				return false;

			} else {

				this.path.clear();

				/*B_Entferne Dateinamen oder setze ggf. überhaupt nicht.*/
				if(Files.isRegularFile(path, LinkOption.NOFOLLOW_LINKS))
					path = path.getParent();

				/*B_Befülle Ausgangsdaten.*/
				{
					this.path.ensureCapacity(path.getNameCount());
					// this.path[0] is always the root string, and the elements after it are the
					// individual name parts. Example: C:\a\b gives ["C:\", "a", "b"].
					this.path.add(path.getRoot().toString());
					int size = path.getNameCount();
					for(int i = 0;i < size;i++)
						this.path.add(path.getName(i).toString());
				}

				/*B_Update Dateiliste und Pfadanzeige.*/
				firePathChanged();

			}

			return true;

		} catch (Exception e) {

			showErrorTextDialog(e, "Fehler beim Auswählen von:\n" + path.toAbsolutePath());
			resetToRoots();
			return false;

		}

	}

	/**
	 * Erzeugt aus den Pfaden einen Pfad.
	 * @return (Path) Zum Pfad hinzugefügter Pfad oder null wenn Pfad leer ist.
	 */
	final Path createPath() {

		if(path.isEmpty())
			return null;

		StringBuilder pathBuilder = new StringBuilder();

		int size = path.size();
		for(int i = 0;i < size;i++) {
			pathBuilder.append(path.get(i));
			pathBuilder.append(File.separator);
		}

		// The trailing separator is cut off again. Because the root string already ends in a
		// separator, C:\ followed by a gives "C:\\a" before the cut, and Paths.get normalizes the
		// doubled separator.
		return Paths.get(pathBuilder.substring(0,pathBuilder.length() - File.separator.length()));


	}

	final void navigateBack() {
		exitSearch(null, false);
		cache.goBack();
	}

	final void navigateForward() {
		exitSearch(null, false);
		cache.goForward();
	}

	final void navigateUp() {

		exitSearch(null, false);

		/*B_Wechsle zu übergeordnetem Ordner.*/
		Path oldPath = createPath();
		int nameCount = oldPath.getNameCount();
		// From a directory directly under a drive, this moves to the drive itself; from a drive,
		// it moves to the drive list, which is null. The old directory is then selected in the new
		// listing.
		setPath( nameCount == 0 ? null : nameCount == 1 ? oldPath.getRoot() : oldPath.getParent());

		displayList.selectFile(oldPath);

	}

	final void navigateRefresh() {

		exitSearch(null, false);

		displayTree.refresh(null, null);

		firePathChanged();

		displayList.clearSelection();
		displayTree.clearSelection();

	}

	final void resetToRoots() {

		displayList.hoverIndex = -1;
		displayList.lastClickIndex = -1;
		displayList.clearSelection();
		displayTree.clearHoverIndex();
		displayTree.clearSelection();
		lastSelected = null;

		path.clear();
		File[] files = listRoots();
		displayList.displayFiles(files);
		displayTree.refreshRoots(files);
		// The handler is switched off while resetting, because pathChanged would list the roots
		// again and add an entry to the history. Other listeners are still notified.
		handler.active = false;
		firePathChanged();
		handler.active = true;

	}

	final File[] listRoots() {
		return listFiles(null);
	}

	final File[] listFiles(Path path) {

		try {

			/*B_Abfrage: Pfad ist null. -> Liste Root-Laufwerke.*/
			if(path == null) {

				File[] roots = File.listRoots();
				if(roots == null)
					return new File[0];

				ArrayList<File> presentRoots = new ArrayList<File>(roots.length);
				for(int i = 0;i < roots.length;i++)
					if(roots[i].canRead())
						presentRoots.add(roots[i]);

				return presentRoots.toArray(new File[presentRoots.size()]);

			}

			File[] files = path.toFile().listFiles();
			if(files != null)
				return files;
			else
				return new File[0];

		} catch (Exception e) {

			showErrorTextDialog(e, "Fehler beim Suchen von Dateien.\n" + path.toAbsolutePath());

			return new File[0];

		}

	}

	final File[] listFilesWithFilter(Path path) {

		try {

			/*B_Abfrage: Pfad ist null. -> Liste Laufwerke.*/
			if(path == null) {

				File[] roots = File.listRoots();
				if(roots == null)
					return new File[0];

				return roots;

			}

			File[] files = path.toFile().listFiles(filter);
			if(files != null)
				return files;
			else
				return new File[0];


		} catch (Exception e) {

			showErrorTextDialog(e, "Fehler beim Suchen von Dateien.\n" + path.toAbsolutePath());

			return new File[0];

		}

	}

	final File[] filterWithCurrentFilter(File[] files) {

		ArrayList<File> list = new ArrayList<File>(files.length);

		for (int i = 0; i < files.length; i++) {
			if(filter.accept(files[i]))
				list.add(files[i]);
		}

		return list.toArray(new File[list.size()]);

	}

	final File[] filterDirectories(File[] files) {

		ArrayList<File> list = new ArrayList<File>(files.length);

		for(int i = 0;i < files.length;i++)
			if(files[i].isDirectory())
				list.add(files[i]);

		File[] result = new File[list.size()];
		return list.toArray(result);

	}

	final void showFileMissingDialog(String filename) {
		showMessagePopup("Fehler beim Auswählen (" + filename + ")", "Die Datei existiert nicht mehr.");
	}

	final void showRootRenameDenied(String name) {
		showMessagePopup("Fehler beim Umbenennen (" + name + ").", "Laufwerke können nicht umbenannt werden.");
	}

	final void showRootDeleteDenied(String name) {
		showMessagePopup("Fehler beim Löschen (" + name + ").", "Laufwerke können nicht gelöscht werden.");
	}

	final void showFileRenameAlreadyExists(String name) {
		showMessagePopup("Fehler beim Umbenennen (" + name + ").", "Die Datei existiert bereits.");
	}

	final void showMessagePopup(String text1 , String text2) {

		Window parentWindow = SwingUtilities.getWindowAncestor(this);
		// When the owning window is hidden, its owner is used as the parent instead, so the popup
		// still has a visible anchor.
		if(parentWindow != null && !parentWindow.isShowing())
			parentWindow = parentWindow.getOwner();

		new MessagePopup(0, parentWindow, text1, text2);

	}

	final void showErrorTextDialog(Exception e, String message) {

		Window parentWindow = SwingUtilities.getWindowAncestor(this);
		if(parentWindow != null && !parentWindow.isShowing())
			parentWindow = parentWindow.getOwner();

		new MessageText(0, parentWindow, TextUtils.prepareErrorForDisplay(e, message));

	}

	final boolean shouldDeleteFile() {

		if(!deleteConfirmation)
			return true;

		String text1 = "Das Löschen kann nicht rückgängig gemacht werden.";
		String text2 = "Trotzdem löschen?";

		String[] buttons = new String[]{"Abbrechen","Löschen"};
		String[] tooltips = new String[]{"Abbrechen ohne zu löschen [A]", "Fortfahren und löschen [L]"};
		int[] shortcuts = new int[]{KeyEvent.VK_A, KeyEvent.VK_L};

		int selectedButtonIndex = new DecisionPopup(1, SwingUtilities.getWindowAncestor(this), text1, text2, buttons, tooltips, shortcuts, 1, 0).open();

		// Index 1 is "Löschen". Closing the popup in any other way counts as cancel.
		if(selectedButtonIndex == 1)
			return true;
		else
			return false;

	}



	/*B_Methoden: Hilfsmethoden bezüglich der Suche*/

	final boolean startSearch() {

		String name = TextUtils.removeSpaces(navigateSearchBox.getText());
		if(name.isEmpty()) {
			navigateSearchBox.focus(navigateSearchBox);
			Toolkit.getDefaultToolkit().beep();
			return false;
		}

		Path path = createPath();
		if(path == null) {
			showMessagePopup("Suche nicht möglich.", "Kann nicht alle Laufwerke durchsuchen.");
			navigateSearchBox.focus(navigateSearchBox);
			return false;
		}

		navigateSearch.setIcon(null);
		navigateSearchBar.setVisible(true);
		navigateSearchBar.setIndeterminate(true);

		pathLabel.setIcon(navigateSearch.searchIcon);
		pathLabel.setText("Suche: " + name);

		displayList.setToSearchMode();

		navigatePanel.revalidate();
		navigatePanel.repaint();

		searchStart = System.currentTimeMillis();

		searcher.interrupt();
		searcher = new Searcher(searchStart,path,name);
		searcher.start();

		return true;

	}

	final void exitSearch(Path path, boolean setFiles) {

		// This does nothing outside search mode, so navigation methods can call it without any
		// check.
		if(!displayList.isSearchMode)
			return;

		searcher.startTime = searchStart + 1;
		searcher.interrupt();

		navigateSearch.setIcon(navigateSearch.searchIcon);
		navigateSearchBar.setVisible(false);
		navigateSearchBar.setIndeterminate(false);

		displayList.setToDisplayMode();

		if(!setFiles)
			return;

		/*B_Selektiere den Pfad mit der angegebenen PfadDatei.*/
		if(path == null)
			path = createPath();

		/*B_Konvertiere gegebenenfalls die Pfaddatei.*/
		if(Files.isRegularFile(path, LinkOption.NOFOLLOW_LINKS))
			path = path.getNameCount() == 1 ? path.getRoot() : path.getParent();

		this.path.clear();
		setPath(path);

	}

	private final void searchFinished() {
		navigateSearchBar.setVisible(false);
		navigateSearchBar.setIndeterminate(false);
		navigatePanel.revalidate();
		navigatePanel.repaint();
	}



	/*B_Methoden: FileChooserListener*/

	protected void firePathChanged() {

		for(int i = 0;i < listener.length;i++)
			listener[i].pathChanged();

	}

	protected void fireFileSelected() {

		for(int i = 0;i < listener.length;i++)
			listener[i].fileSelected();

	}



	/*B_Methoden: Implementation von Actionmaps*/

	public void setupMaps(InputMap inputParent, ActionMap actionParent) {

		/*B_null ist zulässig.*/
		input.setParent(inputParent);
		action.setParent(actionParent);

		navigateBack.setupMaps(navigateBack, input, action, new KeyStroke[] {KeyStroke.getKeyStroke(KeyEvent.VK_LEFT,KeyEvent.ALT_DOWN_MASK), KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0) });
		navigateForward.setupMapsAlt(navigateForward, input, action, KeyEvent.VK_RIGHT);
		navigateUp.setupMapsAlt(navigateUp, input, action, KeyEvent.VK_UP);
		navigateRefresh.setupMapsAlt(navigateRefresh, input, action, KeyEvent.VK_R);

		navigateRoots.setupMapsAlt(navigateRoots, input, action, KeyEvent.VK_L);
		navigateDesktop.setupMapsAlt(navigateDesktop, input, action, KeyEvent.VK_D);
		navigateExplorer.setupMapsAlt(navigateExplorer, input, action, KeyEvent.VK_E);
		navigateNewFolder.setupMapsAlt(navigateNewFolder, input, action, KeyEvent.VK_N);
		navigateRename.setupMapsAlt(navigateRename, input, action, KeyEvent.VK_U);
		navigateHidden.setupMapsAlt(navigateHidden, input, action, KeyEvent.VK_V);
		navigateClickCount.setupMapsAlt(navigateClickCount, input, action, KeyEvent.VK_C);
		navigateWarnDelete.setupMapsAlt(navigateWarnDelete, input, action, KeyEvent.VK_W);

		navigateSearchBox.setupMapsCtrl(navigateSearchBox, input, action, KeyEvent.VK_F);
		navigateSearch.setupMapsAlt(navigateSearch, input, action, KeyEvent.VK_S);

		displayTree.setupMaps(displayTree, input, action);
		displayList.setupMaps(displayList, input, action);

	}



	/*B_Methoden: Fokussierbare Komponenten*/

	public IFocusableComponent getFirstFocusableComponent() {
		// This picks the first enabled navigation button. Refresh is the fallback because it is
		// never disabled here.
		return navigateBack.isEnabled() ? navigateBack : navigateForward.isEnabled() ? navigateForward : navigateUp.isEnabled() ? navigateUp : navigateRefresh;
	}

	public IFocusableComponent getLastFocusableComponent() {
		return displayList;
	}

	public IFocusableComponent getDefaultFocusableComponent() {
		return displayList;
	}



	/*B_Methoden: Getter & Setter*/

	/**
	 * Setzt die Anzahl der letzten gespeicherten Pfade die betrachtet werden.
	 * @param cacheSize (int) Anzahl der letzten Pfade.
	 */
	public void setCacheSize(int cacheSize) {
		cache.changeSize(cacheSize);
	}

	/**
	 * Setzt alle Ansichten und Zustände zurück sowie alle Selektionen.
	 */
	public void resetChooser() {

		cache.clear();
		path.clear();
		lastSelected = null;
		displayList.clearSelection();
		displayTree.clearSelection();

		File[] roots = listRoots();
		displayList.displayFiles(roots);
		displayTree.refreshRoots(roots);

	}

	/**
	 * Erlaubt das Markieren von mehreren Dateien.
	 * @param isAllowed (boolean) Wenn true darf nachträglich eine Mehrfachauswahl getätigt werden.
	 */
	public void setMultiSelectionAllowed(boolean isAllowed) {

		if(multiSelectionAllowed == isAllowed)
			return;

		multiSelectionAllowed = isAllowed;

		displayList.clearSelection();
		displayList.getSelectionModel().setSelectionMode(isAllowed ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);

		displayTree.clearSelection();
		displayTree.getSelectionModel().setSelectionMode(isAllowed ? TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION : TreeSelectionModel.SINGLE_TREE_SELECTION);

	}

	/**
	 * Legt fest ob alle verborgenen Dateien angezeigt werden.
	 * @param showHidden (boolean) Wenn true werden alle verborgenen/versteckten Dateien angezeigt.
	 */
	public void setShowHidden(boolean showHidden) {

		if(this.showHidden == showHidden)
			return;

		exitSearch(null, true);

		this.showHidden = showHidden;
		navigateHidden.setSelected(showHidden);

		// Showing hidden files means removing the hidden filter. The exitSearch call before it
		// returns to display mode so the refreshed listing is valid.
		if(showHidden)
			removeFileFilter(filter.hidden);
		else
			addFileFilter(filter.hidden);

		navigateRefresh();

	}

	public boolean isShowHidden() {
		return showHidden;
	}

	/**
	 * Legt die ClickCount für einen Doppelklick fest.<br>
	 * Standard ist ein Doppelklick.
	 * @param clickCount (int) Die ClickCount (1, 2, ...).
	 */
	public void setSelectClickCount(int clickCount) {

		if(clickCount == displayList.selectClickCount)
			return;

		displayList.selectClickCount = clickCount;
		navigateClickCount.setSelected(clickCount == 2);

	}

	/**
	 * Nur Verzeichnisse werden dargestellt.
	 * @param onlyDirectories (boolean) Wenn true werden nur Verzeichnisse dargestellt.
	 */
	public void setOnlyDirectories(boolean onlyDirectories) {

		if(this.onlyDirectories == onlyDirectories)
			return;

		this.onlyDirectories = onlyDirectories;

		if(onlyDirectories)
			addFileFilter(filter.directory);
		else
			removeFileFilter(filter.directory);

		navigateRefresh();

	}

	/**
	 * Setzt die horizontale und vertikale Scrollgeschwindigkeit in Pixel.
	 * @param scrollVer (int) Vertikale Scrollgeschwindigkeit in Pixel, die pro Stufe gescrollt wird.
	 * @param scrollHor (int) Horizontale Scrollgeschwindigkeit in Pixel, die pro Stufe gescrollt wird.
	 */
	public void setScrollAmount(int scrollVer, int scrollHor) {
		listScroll.setScrollAmount(scrollVer, scrollHor);
		treeScroll.setScrollAmount(scrollVer, scrollHor);
		displayScroll.setScrollAmount(scrollVer, scrollHor);
	}

	/**
	 * Beim Löschen von Dateien kommt eine Sicherheitsabfrage ob wirklich gelöscht werden soll.
	 * @param warnDelete (boolean) Wenn true kommt eine Sicherheitsabfrage.
	 */
	public void setWarnDelete(boolean warnDelete) {

		if(deleteConfirmation == warnDelete)
			return;

		deleteConfirmation = warnDelete;
		navigateWarnDelete.setSelected(warnDelete);

	}

	/**
	 * Setzt die Anzeige auf einen Pfad.<br>
	 * In der rechten Liste wird die gegebene Datei selektiert.<br>
	 * Im linken Baum wird das übergeordnete Verzeichnis selektiert.<br>
	 * Handelt es sich bei der gegebenen Datei um ein Verzeichnis so kann über den Parameter festgelegt werden ob dieses Verzeichnis geöffnet und
	 * in der linken Baumansicht selektiert wird.
	 * @param filepath (String) Pfad der Datei/des Verzeichnisses.
	 * @param openDirectory (boolean) Wenn true wird das Verzeichnis geöffnet und in der linken Baumansicht selektiert.
	 * @return Wurde die Datei erfolgreich gesetzt.
	 */
	public boolean setSelectedFile(String filepath, boolean openDirectory) {

		try {

			lastSelected = null;
			if(filepath == null)
				return setPath(null);

			Path path = Paths.get(filepath);

			/*B_Abfrage: Selektierter Pfad existiert nicht mehr.*/
			if(Files.notExists(path, LinkOption.NOFOLLOW_LINKS)) {

				Toolkit.getDefaultToolkit().beep();
				showFileMissingDialog(path.getNameCount() == 0 ? path.getRoot().toString() : path.getFileName().toString());
				resetToRoots();
				return false;

				/*B_Abfrage: Pfad sind Laufwerke.*/
			} else if(path.getNameCount() == 0) {

				if(!openDirectory) {

					boolean success = setPath(null);
					if(success) {
						lastSelected = displayList;
						displayList.selectFile(path);
					}

					return success;

				} else {

					boolean success = setPath(path);
					if(success) {
						lastSelected = displayTree;
						displayTree.selectFile(path);
					}

					return success;

				}

				/*B_Abfrage: Pfad existiert ganz normal.*/
			} else {

				/*B_Abfrage: Ordner ist verborgen.*/
				if(Files.isHidden(path) && !showHidden)
					return false;

				/*B_Abfrage: Pfad ist ein Ordner.*/
				if(Files.isDirectory(path, LinkOption.NOFOLLOW_LINKS) && openDirectory) {

					boolean success = setPath(path);
					if(success) {
						lastSelected = displayTree;
						displayTree.selectFile(path);
					}

					return success;

				}

				Path parent = path.getParent();
				// success is ignored for the selection calls that follow. If setPath fails it has
				// already reset to the drive list.
				boolean success = setPath(parent);

				lastSelected = displayList;
				displayList.selectFile(path);
				displayTree.selectFile(parent);

				return success;

			}

		} catch (Exception e) {

			Toolkit.getDefaultToolkit().beep();

			showErrorTextDialog(e, "Fehler beim Anzeigen.\n" + filepath);
			resetToRoots();
			return false;

		}

	}

	/**
	 * Ermittelt alle selektierten Dateien in der rechten Liste.
	 * @return (String[]) Array aller selektierten Dateien im vorangegangen Format.
	 */
	public String[] getSelectedFiles() {

		int[] indices = displayList.getSelectionModel().getSelectedIndices();
		if(indices.length == 0)
			return new String[0];

		String[] result = new String[indices.length];
		for(int i = 0;i < result.length;i++)
			result[i] = displayList.files.get(indices[i]).getAbsolutePath();

		return result;

	}

	/**
	 * Ermittelt die zuletzt angeklickte Datei.
	 * @return (String) Dateipfad (in absoluter Form) als String oder null wenn keine Datei selektiert wurde.
	 */
	public String getSelectedFile() {

		int index = displayList.getSelectionModel().getLeadSelectionIndex();
		if(index == -1)
			return null;

		return displayList.files.get(index).getAbsolutePath();

	}

	/**
	 * Ermittelt den aktuellen Pfad.<br>
	 * @return (String) Pfad in absoluter Form oder null wenn kein Pfad gesetzt ist.
	 */
	public String getSelectedPath() {

		Path path = createPath();
		return path == null ? null : path.toAbsolutePath().toString();

	}



	/*B_Methoden: Implementation von Dateithemen*/

	/**
	 * Fügt einen <code>FileChooserListener</code> hinzu.
	 * @param listener (FileChooserListener) Listener.
	 */
	public void addFileChooserListener(FileChooserListener listener) {
		this.listener = ArrayUtils.append(this.listener, listener);
	}

	/**
	 * Entfernt einen <code>FileChooserListener</code>.
	 * @param listener (FileChooserListener) Listener.
	 */
	public void removeFileChooserListener(FileChooserListener listener) {
		this.listener = ArrayUtils.delete(this.listener, listener);
	}

	/**
	 * Fügt einen FileFilter hinzu.<br>
	 * Wenn alle Filter <code>true</code> returnen so kann die Datei bzw. Verzeichnis angezeigt bzw. besucht werden
	 * @param filter (FileFilter) Neuer Filter.
	 */
	public void addFileFilter(FileFilter filter) {
		this.filter.filters.add(filter);
		navigateRefresh();
	}

	/**
	 * Löscht einen FileFilter.
	 * @param filter (FileFilter) Zu entfernender Filter.
	 */
	public void removeFileFilter(FileFilter filter) {
		this.filter.filters.remove(filter);
		navigateRefresh();
	}

	/**
	 * Fügt eine Endung zum {@link NameFilter} hinzu.<br>
	 * Mithilfe dieser können bestimmte Dateiendungen nicht in der Liste angezeigt werden.
	 * @param includedNames (String) Die Dateiendung die nicht deaktiviert wird.
	 */
	public void addFileNameFilter(String includedNames) {
		filter.names.addEnding(includedNames);
		navigateRefresh();
	}

	/**
	 * Fügt Endungen zum {@link NameFilter} hinzu.<br>
	 * Mithilfe dieser können bestimmte Dateiendungen nicht in der Liste angezeigt werden.
	 * @param includedNames (String...) Die Dateiendungen die nicht deaktiviert werden.
	 */
	public void addFileNameFilter(String... includedNames) {

		for (int i = 0; i < includedNames.length; i++)
			filter.names.addEnding(includedNames[i]);

		navigateRefresh();

	}

	/**
	 * Entfernt angegebene Dateiendung vom {@link NameFilter}.
	 * @param includedNames (String) Die zu entfernende Dateiendung.
	 */
	public void removeFileNameFilter(String includedNames) {
		filter.names.removeEnding(includedNames);
		navigateRefresh();
	}

	/**
	 * Entfernt alle Dateiendungen vom {@link NameFilter} und lässt diesen als Filter entfallen.
	 * Dieser Filter fügt sich selbst wieder hinzu wenn Filter per {@link FileChooser#addFileNameFilter(String)} hinzugefügt werden.
	 */
	public void removeAllFileNameFilters() {
		filter.names.clear();
		navigateRefresh();
	}

	/**
	 * Entfernt alle bestehenden Dateiendungen vom {@link NameFilter} und setzt neue.
	 * @param includedNames (String...) Die Dateiendungen die nicht deaktiviert werden.
	 */
	public void replaceFileNameFilters(String... includedNames) {
		filter.names.clear();
		addFileNameFilter(includedNames);
	}



	/*B_Methoden: Implementation von Focustheme*/

	/**
	 * Fügt bestimmten beinhalteten Komponenten der Kategorien
	 * <ul>
	 * <li>Navigation</li>
	 * <li>Einstellungen</li>
	 * <li>Anzeigen</li>
	 * </ul>
	 * einen <code>FocusListener</code> hinzu.
	 * @param listener (FocusListener) Listener.
	 */
	@Override
	public void addFocusListener(FocusListener listener) {

		navigateBack.addFocusListener(listener);
		navigateForward.addFocusListener(listener);
		navigateUp.addFocusListener(listener);
		navigateRefresh.addFocusListener(listener);

		navigateRoots.addFocusListener(listener);
		navigateDesktop.addFocusListener(listener);
		navigateExplorer.addFocusListener(listener);

		navigateNewFolder.addFocusListener(listener);
		navigateRename.addFocusListener(listener);
		navigateHidden.addFocusListener(listener);

		navigateClickCount.addFocusListener(listener);
		navigateWarnDelete.addFocusListener(listener);

		navigateSearchBox.addFocusListener(listener);
		navigateSearch.addFocusListener(listener);

		displayTree.addFocusListener(listener);
		displayList.addFocusListener(listener);

	}



	/*B_Klassen*/

	/**
	 * Reagiert auf Änderungen des Pfades und handhabt somit die einzelnen Ansichten der Dateien.<br>
	 * Bei der Änderung des Pfades werden alle Änderungsbezogene Darstellungen bzw. Änderungen durchgeführt wie:
	 * <ul>
	 * <li>Pfadlabel</li>
	 * <li>Navigation</li>
	 * <li>Listeninhalt</li>
	 * <li>Baum</li>
	 * </ul>
	 *
	 */
	private final class Handler implements FileChooserListener {

		/** Wenn false kann die Änderung des Pfades nicht detektiert werden. */
		boolean active = true;

		@Override
		public final void pathChanged() {

			/*B_Abfrage: Listener deabonniert.*/
			if(!active)
				return;

			Path currentPath = createPath();

			/*B_Setze Pfadanzeige und Pfadicon.*/
			if(currentPath == null) {
				pathLabel.setText("");
				try {
					pathLabel.setIcon(view.getSystemIcon(view.getRoots()[0]));
				} catch (Exception e) {
					pathLabel.setIcon(iconDefaultFile);
				}
			} else {
				pathLabel.setText(currentPath.toAbsolutePath().toString());
				try {
					pathLabel.setIcon(view.getSystemIcon(currentPath.getRoot().toFile()));
				} catch (Exception e) {
					pathLabel.setIcon(iconDefaultFile);
				}
			}

			/*B_Abfrage: Navigation nach oben ist möglich.*/
			boolean enabled = !path.isEmpty();
			// Focus is moved before navigateUp is disabled, so keyboard focus is not lost on the
			// drive list.
			if(!enabled) if(navigateUp.hasFocus()) navigateRefresh.requestFocusInWindow();
			navigateUp.setEnabled(enabled);

			/*B_Addiere Pfad in Cache.*/
			cache.addToCache();

			try {

				File[] files = listFiles(currentPath);

				/*B_Finde alle Inhalte.*/
				displayList.displayFiles(filterWithCurrentFilter(files));

				/*B_Zeige Nachfolgerpfad an.*/
				boolean success = displayTree.expandPath(currentPath == null ? null : currentPath.getNameCount() == 0 ? currentPath.getRoot() : currentPath.getParent());
				if(success)
					displayTree.selectFile(currentPath);

			} catch (Exception ex) {

				Toolkit.getDefaultToolkit().beep();
				showErrorTextDialog(ex,"Fehler beim Anzeigen eines Pfades.\n" + (currentPath == null ? "Laufwerke" : currentPath));
				resetToRoots();

			}

		}

	}

	/**
	 * Filter der bestimmte Dateien nicht anzeigt.
	 */
	final class Filter implements FileFilter {

		final ArrayList<FileFilter> filters = new ArrayList<FileFilter>();

		final HiddenFilter hidden = new HiddenFilter();
		final DirectoryFilter directory = new DirectoryFilter();
		final NameFilter names = new NameFilter();

		@Override
		public final boolean accept(File f) {

			try {

				/*B_Abfrage: Es existieren keine Anzeigebeschränkungen.*/
				if(filters.isEmpty()) return true;

				for(int i = filters.size() - 1;i >= 0;i--)
					if(!filters.get(i).accept(f)) if(f.toPath().getNameCount() != 0) return false;

				return true;

			} catch (Exception e) {
				// Any exception while checking a file, such as a denied access, hides that file.
				return false;
			}

		}

	}

	/**
	 * Filtert Dateien nach ihrer Endung.<br>
	 * Verzeichnisse werden weiterhin angezeigt.
	 */
	private final class NameFilter implements FileFilter {

		/** Erhält die Dateiendungen. */
		private final HashSet<String> ending = new HashSet<String>();

		private NameFilter() {}

		/**
		 * Gesetzte Dateiendungen werden in der Liste angezeigt.
		 * @param ending (String) Neue Dateiendung.
		 */
		private void addEnding(String ending) {

			// The name filter adds itself to the active list only when its first ending arrives,
			// and removeEnding and clear take it out again. An empty name filter therefore never
			// hides anything.
			if(this.ending.isEmpty())
				filter.filters.add(filter.names);

			this.ending.add(ending.toLowerCase());

		}

		/**
		 * Gesetzte Dateiendungen werden nicht in der Liste angezeigt.
		 * @param ending (String) Die zu entfernende Dateiendung.
		 */
		private void removeEnding(String ending) {

			this.ending.remove(ending.toLowerCase());

			if(this.ending.isEmpty())
				filter.filters.remove(filter.names);

		}

		/**
		 * Löscht alle Elemente der NameCollection und deaktiviert den Filtervorgang.<br>
		 * Dieser Vorgang fügt sich automatisch wieder hinzu wenn wieder eine Endung gesetzt wird.
		 */
		private final void clear() {

			if(ending.isEmpty())
				return;

			ending.clear();
			filter.filters.remove(filter.names);

		}

		/*Vertrag: Wenn true so ist die Datei dennoch ein erlaubtes Anzeigeelement.*/
		@Override
		public final boolean accept(File file) {

			try {

				/*B_Abfrage: Datei ist ein Verzeichnis.*/
				if(file.isDirectory())
					return true;

				String name = file.getName();
				// Only the text after the last dot counts as the ending. Example: "a.tar.GZ" gives
				// "gz". A name without a dot gives an empty ending, which matches only if an empty
				// ending was added.
				String ending = name.contains(".") ? name.substring(name.lastIndexOf(".") + 1,name.length()) : "";

				return this.ending.contains(ending.toLowerCase());

			} catch (Exception e) {
				return false;
			}

		}

	}

	/**
	 * Filter der unsichtbare Dateien nicht anzeigt.
	 */
	private final class HiddenFilter implements FileFilter {

		@Override
		public final boolean accept(File file) {

			try {

				/*B_Abfrage: Datei ist verborgen.*/
				if(file.isHidden() && file.toPath().getNameCount() != 0)
					return false;

				return true;

			} catch (Exception e) {
				return false;
			}

		}

	}

	/**
	 * Filter der Dateien nicht anzeigt.
	 */
	private final class DirectoryFilter implements FileFilter {

		@Override
		public final boolean accept(File file) {

			try {
				return file.isDirectory();
			} catch (Exception e) {
				return false;
			}

		}

	}

	/**
	 * Liste der zuletzt gespeicherten Pfade bis zu einer maximalen {@link PathCache#size} Anzahl.
	 */
	private final class PathCache extends LinkedList<String> {

		private static final long serialVersionUID = -3190466144154821988L;

		private PathCache(int size) {
			this.size = size;
		}

		private int size;

		/** Beinhaltet den Index an dem der Cache hinzufügt (nicht der Eintrag). */
		private int cacheAddIndex = 0;

		private boolean disabled = false;

		/**
		 * Verändert die Größe des Caches neu.
		 * @param newSize (int) Neue maximale Größe des Caches.
		 */
		private final void changeSize(int newSize) {
			clear();
			size = newSize;
		}

		/** Entfernt alle Pfade aus dem Cache und deaktiviert die Buttons zum Navigieren. */
		@Override
		public final void clear() {

			if(navigateBack.hasFocus() || navigateForward.hasFocus())
				navigateRefresh.requestFocusInWindow();

			cacheAddIndex = 0;
			navigateBack.setEnabled(false);
			navigateForward.setEnabled(false);
			super.clear();

		}

		/** Addiert den aktuellen Pfad an den Cache.<br> Nur wenn der Pfad sich verändert hat wird dieser addiert. */
		private final void addToCache() {

			/*B_Abfrage: Dateien sollen nicht im Cache vorhanden sein.*/
			if(size == 0 || disabled)
				return;

			Path currentPath = createPath();
			String path = currentPath == null ? null : currentPath.toAbsolutePath().toString();

			/*B_Abfrage: Letzter Pfad befindet sich auch im Cache.*/
			if(size() > 0) {
				// cacheAddIndex counts entries up to and including the current one, so the current
				// path is at cacheAddIndex - 1. Example: with entries A, B, C and cacheAddIndex 2,
				// the current path is B and C can be reached with forward.
				String lastPath = get(cacheAddIndex - 1);

				/*B_Abfrage: Der neue angeklickte Pfad ist gleich.*/
				if(lastPath == null && path == null || lastPath != null && lastPath.equals(path))
					return;
			}

			int currentSize = size();

			/*B_Abfrage: Cache hat die maximale Größe erreicht.*/
			if(cacheAddIndex == size) {

				removeFirst();
				currentSize--;
				cacheAddIndex--;

			}

			/*B_Abfrage: Aktueller max Index und aktuelle Position ist nicht gleich. -> Lösche alle folgenden Pfade.*/
			if(cacheAddIndex != currentSize)
				subList(cacheAddIndex,currentSize).clear();

			add(path);
			cacheAddIndex++;

			boolean enabled = size() > 1;

			/*B_Abfrage: Navigieren zurück ist möglich.*/
			if((!enabled && navigateBack.hasFocus()) || navigateForward.hasFocus())
				navigateRefresh.requestFocusInWindow();

			navigateBack.setEnabled(enabled);
			navigateForward.setEnabled(false);

		}

		/**
		 * Springt einen Schritt zurück.
		 */
		private final void goBack() {

			cacheAddIndex--;
			navigateForward.setEnabled(true);

			// At index 1 the current entry is the first one, so going further back is not
			// possible.
			if(cacheAddIndex == 1) {
				if(navigateBack.hasFocus())
					navigateForward.requestFocusInWindow();
				navigateBack.setEnabled(false);
			}

			// This blocks addToCache while setPath runs, because the pathChanged listener would
			// otherwise record the back step as a new entry and cut off the forward entries.
			disabled = true;

			String newPath = get(cacheAddIndex - 1);
			setPath(newPath != null ? Paths.get(newPath) : null);

			disabled = false;

		}

		/**
		 * Springt einen Schritt nach vorn.
		 */
		private final void goForward() {

			cacheAddIndex++;
			navigateBack.setEnabled(true);

			// When the cursor reaches size(), the current entry is the newest one and forward is
			// no longer possible.
			if(cacheAddIndex == size()) {
				if(navigateForward.hasFocus())
					navigateBack.requestFocusInWindow();
				navigateForward.setEnabled(false);
			}

			disabled = true;

			String newPath = get(cacheAddIndex - 1);
			setPath(newPath != null ? Paths.get(newPath) : null);

			disabled = false;

		}

	}

	/**
	 * Hält lange Liste von Dateieigenschaften um Berechnungen wie Icons nur einmal durchführen zu müssen.
	 * @param <V> Datentyp der in der Liste ist.
	 */
	final class Cache<V> extends LinkedHashMap<Path, V> {

		private static final long serialVersionUID = 2658902948614714113L;

		private Cache() {
			super(1334);
		}

		@Override
		protected final boolean removeEldestEntry(Map.Entry<Path, V> eldest) {

			// This evicts in insertion order once more than 1000 entries are held. The initial
			// capacity of 1334 is about 1000 / 0.75, so reaching the limit does not cause a
			// rehash.
			if(size() > 1000)
				return true;

			return false;

		}

	}

	/**
	 * Sucht in einem eigenen Faden nach Dateien und Verzeichnissen.
	 */
	private final class Searcher extends Thread {

		private long startTime;
		private Path searchPath;
		private String searchName;

		private Searcher(long startTime, Path searchPath, String searchName) {
			this.startTime = startTime;
			this.searchPath = searchPath;
			this.searchName = searchName.toLowerCase();
		}

		@SuppressWarnings("synthetic-access")
		@Override
		public final void run() {
			listFilesAndCompare(searchPath);
			SwingUtilities.invokeLater(() -> {
				// This runs on the event thread and finishes the UI only if no newer search has
				// started or the search has not been cancelled in the meantime.
				if(startTime == searchStart) searchFinished();
			});
		}

		private final void listFilesAndCompare(final Path path) {

			/*B_Abfrage: Faden wurde kurzerhand gestoppt.*/
			if(isInterrupted())
				return;

			File[] files = listFilesWithFilter(path);

			for(int i = 0;i < files.length;i++) {

				/*B_Abfrage: Datei ist Suchtreffer.*/
				if(files[i].getName().toLowerCase().startsWith(searchName)) {

					final int index = i;
					SwingUtilities.invokeLater(() -> {

						if(startTime == searchStart)
							fileFound(files[index]);

					});

					try {
						// Each hit is followed by a 100 ms pause. An InterruptedException clears
						// the interrupt flag, so the flag is set again; the next recursive call
						// then sees isInterrupted() and stops.
						Thread.sleep(100);
					} catch (Exception e) {
						/*B_Unterbrechung erhalten, damit die Suche abbricht.*/
						interrupt();
					}

				}

				// The search recurses into every entry, files included. For a plain file,
				// listFiles returns null, which becomes an empty array, so the recursion ends
				// there.
				listFilesAndCompare(files[i].toPath());

			}

		}

		@SuppressWarnings("synthetic-access")
		private final void fileFound(File file) {

			/*B_Abfrage: Zu viele Dateien sind bereits in der Liste.*/
			if(displayList.files.size() > 50) {
				// searcher is the field, and the field refers to the running Searcher. Setting
				// startTime to searchStart + 1 also makes later queued hits drop out.
				searcher.interrupt();
				startTime = searchStart + 1;
				searchFinished();
				showMessagePopup("Zu viele Dateien gefunden (> 100)", "Bitte Suche eingrenzen und neu starten.");

			/*B_Abfrage: Zu viele Dateien sind noch nicht in der Liste.*/
			} else {
				displayList.addRow(file);
			}

		}

	}

}
