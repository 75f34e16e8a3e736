/*
 * Shows the entries of one folder, or a list of search hits, as a five-column table backed by
 * eight parallel lists indexed by row: the File itself plus name, display name, icon, modification
 * date, type, size and creation date. displayFiles and addRow fill those lists through
 * determineData, which takes cached names and icons from the chooser, reads file attributes
 * through NIO and asks the shell for the type name through a JNA binding. removeRow and the Sorter
 * keep every list the same length and in the same order, because the renderers and the model read
 * them directly by row index rather than through cell values. Keyboard actions, the mouse handler
 * and the Editor turn a selection into chooser calls (open, delete, rename, create folder), and
 * every change to the lists is followed by dataUpdated so the table repaints. New-folder mode
 * appends a placeholder row that must stay last until its name is accepted or cancelled.
 */
package fileChooser;

import com.formdev.flatlaf.ui.FlatTableUI;
import com.sun.jna.Native;
import com.sun.jna.Structure;
import com.sun.jna.platform.win32.BaseTSD;
import com.sun.jna.platform.win32.Shell32;
import com.sun.jna.platform.win32.WinDef;
import com.sun.jna.win32.W32APIOptions;

import elements.IFocusableComponent;
import elements.container.MyPanel;
import elements.other.MyLabel;
import elements.other.MyTable;

import exceptions.UncheckedException;

import inputHandling.DefaultAction;
import inputHandling.Keys;
import inputHandling.TabHandler;

import interfaces.Borders;
import interfaces.Dimensions;
import interfaces.Fonts;
import interfaces.Spaces;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.CellEditorListener;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableRowSorter;

import listener.defaults.DefaultComponentListener;
import listener.defaults.DefaultFocusListener;
import listener.defaults.DefaultKeyListener;
import listener.defaults.DefaultMouseListener;
import listener.defaults.DefaultMouseMotionListener;

import utility.DateTimeUtils;
import utility.FileUtils;
import utility.ImageUtils;
import utility.LayoutUtils;
import utility.NumberUtils;
import utility.TextUtils;

final class DisplayList extends MyTable implements ComponentSearch, DefaultComponentListener, Dimensions, Keys, TabHandler {

  private static final long serialVersionUID = 1258458279931054462L;

  /**
   * Placeholder written into every text column when a row's data cannot be read; the Sorter treats
   * it like an empty value, sorting it as 0 in the date and size columns.
   */
  private static final String ERROR = "<Fehler>";

  /* Behaviour */

  Handler handler = new Handler();

  FileChooser chooser;

  FileSystemView view;

  /**
   * Stays null when the native shell32 binding cannot be loaded, in which case determineFileType
   * returns ERROR for every file.
   */
  CustomShell32 shell;


  /**
   * Row-ordered source list; every list below must hold exactly one entry per element here, at the
   * same index.
   */
  ArrayList<File> files = new ArrayList<>();

  /**
   * Plain file name (or root string) used to extend the chooser path on open and as the starting
   * text of the rename editor.
   */
  ArrayList<String> names = new ArrayList<>();

  /**
   * Shell display name shown in the Name column and used by type-ahead search; the new-folder
   * placeholder row holds null here.
   */
  ArrayList<String> displayNames = new ArrayList<>();

  ArrayList<ImageIcon> icons = new ArrayList<>();


  /**
   * Pre-formatted text; the Sorter parses dates back into epoch seconds and sizes back into bytes,
   * so their format must stay readable by DateTimeUtils and NumberUtils.
   */
  ArrayList<String> dates = new ArrayList<>();

  ArrayList<String> types = new ArrayList<>();

  ArrayList<String> sizes = new ArrayList<>();

  ArrayList<String> created = new ArrayList<>();


  /**
   * Row under the mouse, drawn with the brighter hover background; -1 means no row.
   */
  int hoverIndex = -1;

  // for determining if mousePressed happened for the same row
  int lastClickIndex = -1;


  /**
   * Set only by ActionRename when a rename may start; the model reports every cell editable while
   * it is true, and it is cleared whenever the editor is removed.
   */
  boolean editable = false;


  /**
   * While true the last row is the unsaved new-folder placeholder and Sorter.sort does nothing, so
   * that the row keeps its index.
   */
  boolean isNewFolderMode = false;

  /**
   * Switches column 0 to the two-line SearchRenderer, changes what Enter, Escape and Delete do,
   * and goes with the taller row height.
   */
  boolean isSearchMode = false;


  // set enables selection on mouse pressed, set -1 to disable
  int selectClickCount = -1;


  /**
   * The chooser must already own the navigation buttons, caches and path used here and in
   * setupMaps.
   */
  DisplayList(FileSystemView view, FileChooser chooser) {
    this.view = view;
    this.chooser = chooser;
    try {
      // Reading INSTANCE first loads the native library; on a system without shell32 this throws
      // an error derived from LinkageError, which is swallowed so the table still works without
      // type names.
      shell = CustomShell32.INSTANCE;
    } catch (Exception | LinkageError e) {
      // do nothing
    }

    // setup components
    setUI(new UI());
    // Renderers and editor are keyed by the class that Model.getColumnClass reports, so changing
    // search mode switches column 0 between these two renderers.
    setDefaultRenderer(MyLabel.class, new DisplayRenderer());
    setDefaultRenderer(MyPanel.class, new SearchRenderer());
    setDefaultEditor(MyLabel.class, new Editor());
    // The model must be set before the column widths below, because setting it creates the five
    // columns read from columnModel.
    setModel(new Model());

    // setup default
    putClientProperty("terminateEditOnFocusLost", Boolean.FALSE);

    setAutoResizeMode(AUTO_RESIZE_SUBSEQUENT_COLUMNS);

    setColumnSelectionAllowed(false);

    setFillsViewportHeight(true);

    setIntercellSpacing(D_0_0);

    setRowHeight(25);

    setShowVerticalLines(false);

    // UIManager may have no Panel.background entry, so it falls back to the table's own
    // background.
    tableHeader.setBackground(UIManager.getColor("Panel.background") != null ? UIManager.getColor("Panel.background").darker() : getBackground());

    tableHeader.setReorderingAllowed(false);

    // Preferred widths split the Name column (250) from the four narrow detail columns; a minimum
    // of 10 lets the user shrink any column almost completely.
    TableColumn col;
    col = columnModel.getColumn(0);
    col.setMinWidth(10);
    col.setPreferredWidth(250);
    col = columnModel.getColumn(1);
    col.setMinWidth(10);
    col.setPreferredWidth(45);
    col = columnModel.getColumn(2);
    col.setMinWidth(10);
    col.setPreferredWidth(55);
    col = columnModel.getColumn(3);
    col.setMinWidth(10);
    col.setPreferredWidth(45);
    col = columnModel.getColumn(4);
    col.setMinWidth(10);
    col.setPreferredWidth(45);

    // setup behaviour
    Sorter sorter = new Sorter();
    // Called before the sorter is installed: index starts at 0 and order at false, so this toggle
    // flips order to ascending, making the initial listing name-ascending.
    sorter.toggleSortOrder(0);
    setRowSorter(sorter);

    addFocusListener(handler);
    addKeyListener(handler);
    addMouseListener(handler);
    addMouseMotionListener(handler);

  }


  /**
   * Besides the table's own bindings, registers Enter, Ctrl+A, Delete, F2 and Escape under fixed
   * action names; addNewFolder looks up "none_f2" by this name.
   */
  @Override
  public final void setupMaps(JComponent component, InputMap inputMapParent, ActionMap actionMapParent) {
    super.setupMaps(component, inputMapParent, actionMapParent);

    addAction(this, NONE_ENTER_STROKE, "enter", new ActionEnter());
    addAction(this, CTRL_A_STROKE, "ctrl_a", new ActionSelectAll());
    addAction(this, NONE_DELETE_STROKE, "del", new ActionDelete());
    addAction(this, NONE_F2_STROKE, "none_f2", new ActionRename());
    addAction(this, NONE_ESCAPE_STROKE, "esc", new ActionEscape());

    // Left and Right reuse the Enter actions of the chooser's back and forward buttons, so arrow
    // keys navigate history instead of moving between columns.
    addAction(this, NONE_LEFT_STROKE, "left", chooser.navigateBack.getEnterAction(chooser.navigateBack));
    addAction(this, NONE_RIGHT_STROKE, "right", chooser.navigateForward.getEnterAction(chooser.navigateForward));
  }


  /**
   * Replaces the whole listing: the new files are copied in first and data is then derived index
   * by index, since determineData reads files at its index and appends to the other lists, so it
   * must run in ascending order.
   */
  final void displayFiles(File[] files) {
    // reset
    lastClickIndex = -1;
    hoverIndex = -1;

    this.files.ensureCapacity(files.length);
    this.names.ensureCapacity(files.length);
    this.icons.ensureCapacity(files.length);
    this.displayNames.ensureCapacity(files.length);
    this.dates.ensureCapacity(files.length);
    this.types.ensureCapacity(files.length);
    this.sizes.ensureCapacity(files.length);
    this.created.ensureCapacity(files.length);

    this.files.clear();
    this.names.clear();
    this.icons.clear();
    this.displayNames.clear();
    this.dates.clear();
    this.types.clear();
    this.sizes.clear();
    this.created.clear();

    for (int i = 0; i < files.length; i++) {
      this.files.add(files[i]);
    }

    for (int i = 0; i < files.length; i++) {
      determineData(i);
    }


    // notify
    clearSelection();
    // dataUpdated fires a full data change; the scroll to the top is deferred with invokeLater so
    // it runs after the table has been laid out for the new rows.
    dataUpdated();

    SwingUtilities.invokeLater(() -> {
      chooser.listScroll.scrollToTopLeft();
    });
  }


  /**
   * Appends one entry to each of the seven derived lists for files[index]; on any exception the
   * catch block fills whatever is still missing so all lists stay the same length.
   */
  private final void determineData(int index) {
    try {
      // Display Name
      displayNames.add(chooser.name.get(files.get(index).toPath()));

      if (displayNames.get(index) == null) {
        displayNames.set(index, view.getSystemDisplayName(files.get(index)));
        chooser.name.put(files.get(index).toPath(), displayNames.get(index));
      }

      // Icon
      icons.add(chooser.icon.get(files.get(index).toPath()));

      if (icons.get(index) == null) {
        Icon ic = view.getSystemIcon(files.get(index));

        if (ic instanceof ImageIcon ii) {
          icons.set(index, ii);
          chooser.icon.put(files.get(index).toPath(), ii);
        } else if (ic != null) {
          icons.set(index, ImageUtils.iconToImageIcon(ic));
        } else {
          icons.set(index, chooser.iconDefaultFile);
        }
      }


      // Name
      Path p = files.get(index).toPath();
      // A root such as "C:\" has no name elements, so its name is taken from the root string and
      // its dates are left empty.
      boolean isRoot = (p.getNameCount() == 0);
      if (isRoot) {
        names.add(p.getRoot().toString());
      } else {
        names.add(p.getFileName().toString());
      }


      // Attributes
      BasicFileAttributes attr = Files.readAttributes(p, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);

      dates.add(isRoot ? "" : DateTimeUtils.formatDateTimeMinutes(OffsetDateTime.ofInstant(attr.lastModifiedTime().toInstant(), ZoneOffset.systemDefault())));

      // Type
      types.add(determineFileType(files.get(index)));

      // Size
      sizes.add(files.get(index).isDirectory() ? "" : NumberUtils.byteToUnit(attr.size()));

      // Created
      created.add(isRoot ? "" : DateTimeUtils.formatDateTimeMinutes(OffsetDateTime.ofInstant(attr.creationTime().toInstant(), ZoneOffset.systemDefault())));


    } catch (Exception exception) {
      // If the failure happened after some lists were already extended, setOrAdd keeps their valid
      // entries and only fills the rest with ERROR or the default icon.
      setOrAdd(icons, chooser.iconDefaultFile, index);
      setOrAdd(displayNames, ERROR, index);
      setOrAdd(names, ERROR, index);
      setOrAdd(dates, ERROR, index);
      setOrAdd(types, ERROR, index);
      setOrAdd(sizes, ERROR, index);
      setOrAdd(created, ERROR, index);
    }
  }


  // fills a missing entry at the index or appends the item
  private final <T> void setOrAdd(ArrayList<T> list, T item, int index) {
    // A list of size index + 1 already received an entry for this row, so only a null there is
    // replaced; a list of size index is still missing it and gets the item appended. Example:
    // index 3, displayNames has 4 entries, dates has 3, so dates gets ERROR appended.
    if (list.size() == index + 1) {
      list.set(index, list.get(index) == null ? item : list.get(index));
    } else {
      list.add(item);
    }
  }

  /**
   * Asks the Windows shell for the file's type description (for example the text Explorer shows in
   * its Type column) through SHGetFileInfo with the SHGFI_TYPENAME flag.
   */
  private final String determineFileType(File file) {
    if (shell == null) {
      return ERROR;
    }

    String displayName;
    try {
      SHFILEINFO psfi = new SHFILEINFO();
      int usFlags = CustomShell32.SHGFI_TYPENAME;
      // The structure's own byte size is passed as cbFileInfo, which is how the native call knows
      // how much it may fill.
      shell.SHGetFileInfo(file.getAbsolutePath(), 0, psfi, new WinDef.DWORD(psfi.size()), usFlags);
      // Converts the fixed 80-char buffer up to its terminating NUL into a Java string.
      displayName = Native.toString(psfi.szTypeName);

      return displayName;
    } catch (Exception exception) {
      return ERROR;
    }
  }


  /**
   * Appends to the end of the listing without sorting; callers that want sorted order re-sort
   * afterwards, as the Editor does.
   */
  final void addRow(File file) {
    // add
    files.add(file);

    // determine data
    determineData(files.size() - 1);

    // notify
    dataUpdated();
  }


  /**
   * Every parallel list must lose the same index, otherwise later rows would show another file's
   * data.
   */
  final void removeRow(int index) {
    // remove
    files.remove(index);

    names.remove(index);

    icons.remove(index);

    displayNames.remove(index);

    dates.remove(index);

    types.remove(index);

    sizes.remove(index);

    created.remove(index);


    // notify
    clearSelection();
    dataUpdated();
  }


  /**
   * Adds the placeholder row and then, once the table has processed the change, selects that last
   * row and starts the rename editor through the F2 action, so the user types the new folder's
   * name in place.
   */
  final void addNewFolder() {
    isNewFolderMode = true;

    addNewFolderDummyRow();
    // notify
    dataUpdated();

    // select new row
    SwingUtilities.invokeLater(() -> {
      // select row
      int last = files.size() - 1;

      setRowSelectionInterval(last, last);

      // invoke rename (use actionMap directly)
      getActionMap().get("none_f2").actionPerformed(null);
    });
  }


  private final void addNewFolderDummyRow() {
    // add
    files.add(new File(chooser.createPath() + File.separator + "Neuer Ordner"));

    names.add("Neuer Ordner");

    icons.add((ImageIcon) chooser.navigateNewFolder.getIcon());

    // The derived text lists hold null until the folder is created, so the row is removed and
    // listed anew through addRow once a name is accepted.
    displayNames.add(null);

    dates.add(null);

    types.add(null);

    sizes.add(null);

    created.add(null);
  }


  /**
   * Every change to the lists must end here, because the model reads the lists directly and the
   * table learns of changes only through this event.
   */
  private final void dataUpdated() {
    ((AbstractTableModel) dataModel).fireTableDataChanged();
  }


  /**
   * Acts on the row as an opened entry: in search mode it leaves search and passes the path to the
   * chooser; otherwise a file completes the choice and a folder is appended to the chooser path,
   * which then reloads.
   */
  private final void fileSelected(int index) {
    try {
      if (files.get(index).exists()) {
        // behaviour
        if (isSearchMode) {
          chooser.exitSearch(files.get(index).toPath(), true);
        } else {
          if (files.get(index).isFile()) {
            // complete
            chooser.fireFileSelected();
          } else {
            // path changed
            chooser.path.add(names.get(index));

            // notify
            chooser.firePathChanged();
          }
        }
      } else {
        // show error
        Toolkit.getDefaultToolkit().beep();

        // A vanished entry, or any failure while opening, ends in a dialog and a return to the
        // root listing.
        chooser.showFileMissingDialog(displayNames.get(index));

        // reset
        chooser.resetToRoots();
      }
    } catch (Exception exception) {
      // show error
      Toolkit.getDefaultToolkit().beep();

      chooser.showErrorTextDialog(exception, "Fehler beim Auswählen (" + displayNames.get(index) + ").");

      // reset
      chooser.resetToRoots();
    }
  }


  /**
   * Selects and scrolls to the first row whose file path equals the given path; a root path is
   * reduced to its root component so it compares equal to the root entries. Nothing is selected
   * when no row matches.
   */
  final void selectFile(Path path) {
    clearSelection();

    if (path.getNameCount() == 0) {
      // is root
      path = path.getRoot();
    }

    int size = files.size();

    for (int i = 0; i < size; i++) {
      if (path.equals(files.get(i).toPath())) {
        selectionModel.setSelectionInterval(i, i);

        scrollOriginToVisible(this, getCellRect(i, 0, true), null, true);

        return;
      }
    }
  }


  /**
   * Search starts from an empty table; hits are later appended with addRow, and 40 pixels give
   * room for the search renderer's 20- and 15-pixel label rows.
   */
  final void setToSearchMode() {
    isSearchMode = true;
    setRowHeight(40);

    displayFiles(new File[0]);
  }


  /**
   * Rows are not reloaded here; the next displayFiles call fills the table again.
   */
  final void setToDisplayMode() {
    isSearchMode = false;
    setRowHeight(25);
  }


  /* Methods : Interfaces */

  // DefaultComponentListener

  @Override
  public final void componentResized(ComponentEvent event) {
    // While the preferred width fits in the parent, columns stretch to fill it; once it does not,
    // auto-resize is turned off so columns keep their widths and the table can scroll
    // horizontally. Each mode is only set when it changes.
    boolean isWideEnough = (getPreferredSize().width < getParent().getWidth());

    if (isWideEnough && getAutoResizeMode() != AUTO_RESIZE_SUBSEQUENT_COLUMNS) {
      setAutoResizeMode(AUTO_RESIZE_SUBSEQUENT_COLUMNS);
    } else if (!isWideEnough && getAutoResizeMode() != AUTO_RESIZE_OFF) {
      setAutoResizeMode(AUTO_RESIZE_OFF);
    }
  }


  // TabHandler

  @Override
  public final IFocusableComponent tabForward() {
    // Tab moves on to whatever follows the surrounding chooser parent, or nowhere when there is
    // none.
    FileChooserParent parent = getFileChooserParent(this);
    return parent != null ? parent.tabForward() : null;
  }


  @Override
  public final IFocusableComponent tabPrevious() {
    return chooser.navigateSearch;
  }


  // Methods : Override

  // JTable

  @Override
  public final boolean editCellAt(int row, int column, EventObject e) {
    // Outside a rename the editor keeps the default bounds; during a rename it is narrowed to
    // start after the icon.
    boolean retVal = super.editCellAt(row, column, e);

    if (!editable) {
      return retVal;
    }

    Rectangle rect = getCellRect(row, column, false);

    // hard coded icon insets (shift over icon and icon text gap)
    rect.x += 20 + 5;
    rect.width -= 20 + 5;

    editorComp.setBounds(rect);

    editorComp.validate();
    editorComp.repaint();

    return retVal;
  }

  // Classes : Inner

  final class ActionDelete extends DefaultAction implements ComponentSearch {

    @Override
    public final void actionPerformed(ActionEvent event) {
      // getSelectedIndices is ascending; the search-mode removal below walks it backwards so that
      // removing a row does not shift the indices still to be processed.
      int[] indices = selectionModel.getSelectedIndices();

      if (indices.length == 0 || !chooser.shouldDeleteFile()) {
        return;
      }

      Path path;
      try {
        // The parent folder is taken from the first listed file, not the selected one, because
        // outside search mode every row shares the same folder; a root entry gives a null path,
        // which reloads the roots.
        Path p = files.get(0).toPath();

        path = p.getNameCount() == 0 ? null : (p.getNameCount() == 1 ? p.getRoot() : p.getParent());
      } catch (Exception exception) {
        Toolkit.getDefaultToolkit().beep();
        chooser.showMessagePopup("Fehler beim Löschen.",
            "Ein Dateinpfad konnte nicht bestimmt werden.");
        return;
      }

      // reset all current displayed
      clearSelection();

      // Each deletion is tried separately, so one failing entry shows its own dialog and the rest
      // are still deleted.
      for (int i = 0; i < indices.length; i++) {
        try {
          // delete
          deleteFile(indices[i]);
        } catch (Exception exception) {
          Toolkit.getDefaultToolkit().beep();

          chooser.showErrorTextDialog(exception, "Fehler beim Löschen (" + displayNames.get(indices[i]) + ").");
        }
      }

      // Search hits come from several folders, so only the deleted rows are taken out and the
      // searched folder is refreshed in the tree.
      if (isSearchMode) {
        for (int i = indices.length - 1; i >= 0; i--)
          if (!files.get(indices[i]).exists())
            removeRow(indices[i]);
        chooser.displayTree.refresh(chooser.createPath(), null);
        return;
      }

      // reload
      File[] files = chooser.listFiles(path);

      displayFiles(chooser.filterWithCurrentFilter(files));
      chooser.displayTree.refresh(path, chooser.filterDirectories(files));
    }


    /**
     * Roots are refused with a message; anything else is deleted recursively, since
     * FileUtils.deleteDirectory is handed every path, files included.
     */
    private final boolean deleteFile(int index) throws Exception {
      Path path = files.get(index).toPath();
      boolean isRoot = (path.getNameCount() == 0);
      if (isRoot) {
        chooser.showRootDeleteDenied(displayNames.get(index));

        return false;
      }

      // (delete directory with all subfiles)
      FileUtils.deleteDirectory(path);

      return true;
    }
  }

  final class ActionEnter extends DefaultAction implements ComponentSearch {

    @Override
    public final void actionPerformed(ActionEvent event) {

      // One selected row is opened like a double click; several selected rows go straight to the
      // chooser as a finished selection.
      int[] indices = selectionModel.getSelectedIndices();

      if (indices.length == 0) {
        return;
      } else if (indices.length == 1) {
        fileSelected(indices[0]);
      } else {
        chooser.fireFileSelected();
      }
    }
  }

  final class ActionEscape extends DefaultAction implements Keys {

    @Override
    public final void actionPerformed(ActionEvent event) {
      // In search mode Escape leaves search without choosing a hit; otherwise the keystroke is
      // handed on to the parent component.
      if (isSearchMode) {
        chooser.exitSearch(null, true);
      } else {
        toParent(DisplayList.this, NONE_ESCAPE_STROKE);
      }
    }
  }

  final class ActionRename extends DefaultAction implements ComponentSearch {

    @Override
    public final void actionPerformed(ActionEvent event) {
      // start editing the lead selected row
      int index = selectionModel.getLeadSelectionIndex();

      // The lead index is -1 when no row was ever selected.
      if (index == -1) {
        return;
      }

      var rect = getCellRect(index, 0, true);

      scrollOriginToVisible(DisplayList.this, rect, null, true);

      // Renaming needs a current folder; when the chooser yields no path the rows are roots, which
      // cannot be renamed.
      editable = chooser.createPath() != null;

      if (!editable) {
        Toolkit.getDefaultToolkit().beep();

        chooser.showRootRenameDenied(displayNames.get(index));

        return;
      }

      ((Editor) getDefaultEditor(MyLabel.class)).initialDisplay = true;

      // editCellAt uses the just-set editable flag both in the model's isCellEditable and to shift
      // the editor past the icon.
      editCellAt(index, 0);

      ((Editor) getDefaultEditor(MyLabel.class)).requestFocusInWindow();
    }

  }

  final class ActionSelectAll extends DefaultAction implements ComponentSearch {

    @Override
    public final void actionPerformed(ActionEvent event) {
      selectAll();
    }
  }

  private final class DisplayRenderer extends MyLabel implements Borders, Dimensions, TableCellRenderer {

    private static final long serialVersionUID = 7502568014454396684L;


    /**
     * Colours are read once per class load from the look and feel; a missing List.background also
     * leaves the hover colour null.
     */
    private static final Color FOREGOUND = UIManager.getColor("List.foreground");

    private static final Color BACKGROUND = UIManager.getColor("List.background");

    private static final Color BACKGROUND_HOVER = (BACKGROUND != null ? BACKGROUND.brighter() : BACKGROUND);

    private static final Color SELCTION_FOREGROUND = UIManager.getColor("List.selectionForeground");

    private static final Color SELECTION_BACKGROUND = UIManager.getColor("List.selectionBackground");


    private DisplayRenderer() {
      // Behaviour
      setBorder(B_EMPTY_LEFT_RIGHT_5);
      setIconTextGap(5);
      setOpaque(true);
    }


    /**
     * These layout and repaint calls are turned into no-ops because the renderer is only stamped
     * onto the table and never lives in the component tree, so such requests would only cost time.
     */
    @Override
    public final void validate() {

    }


    @Override
    public final void invalidate() {

    }


    @Override
    public final void repaint() {

    }


    @Override
    public final void revalidate() {

    }


    @Override
    public final void repaint(long tm, int x, int y, int width, int height) {

    }


    @Override
    public final void repaint(Rectangle r) {

    }


    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

      // Column 0 ignores the model value (always null) and reads icon and display name for the row
      // directly from the lists.
      if (column == 0) {
        setIcon(icons.get(row));

        setText(displayNames.get(row));
      } else if (value != null) {
        setIcon(null);

        setText(value.toString());
      } else {
        setIcon(null);

        setText(null);
      }


      // Decoration
      if (!isSelected) {
        setForegroundConditional(this, FOREGOUND);

        // Unselected rows use the hover colour only for the row under the mouse, as tracked by the
        // Handler.
        setBackgroundConditional(this, (hoverIndex != row ? BACKGROUND : BACKGROUND_HOVER));
      } else {
        // Selected
        setForegroundConditional(this, SELCTION_FOREGROUND);

        setBackgroundConditional(this, SELECTION_BACKGROUND);
      }


      return this;
    }

  }


  private final class SearchRenderer extends MyPanel implements Dimensions, Fonts, Spaces, TableCellRenderer {

    private static final long serialVersionUID = 8882924242205586454L;


    private static final Color FOREGOUND = UIManager.getColor("List.foreground");

    private static final Color BACKGROUND = UIManager.getColor("List.background");

    private static final Color BACKGROUND_HOVER = (BACKGROUND != null ? BACKGROUND.brighter() : BACKGROUND);

    private static final Color SELCTION_FOREGROUND = UIManager.getColor("List.selectionForeground");

    private static final Color SELECTION_BACKGROUND = UIManager.getColor("List.selectionBackground");


    MyLabel icon = new MyLabel();

    MyLabel name;

    MyLabel path;

    /**
     * Two-line layout: the icon spans both grid rows on the left, the display name sits at the
     * bottom of the upper row and the absolute path at the top of the lower row.
     */
    private SearchRenderer() {
      // Components
      icon.setPreferredSize(D_25_25);

      name = new MyLabel();
      name.setPreferredSize(D_0_20);

      path = new MyLabel();
      path.setFont(SS_P_11);
      path.setPreferredSize(D_0_15);

      // Layout
      LayoutUtils l = new LayoutUtils(this);
      l.GBNone(icon, 0, 0, GridBagConstraints.WEST, 0.0, 1.0, 1, 2, S_0_5_0_0);
      l.GBHor(name, 1, 0, GridBagConstraints.SOUTH, 1.0, 1.0, 1, 1, S_0_0_0_5);
      l.GBHor(path, 1, 1, GridBagConstraints.NORTH, 1.0, 1.0, 1, 1, S_0_0_0_5);

    }


    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

      // Content
      icon.setIcon(icons.get(row));

      name.setText(displayNames.get(row));

      // The full path is shown because search hits come from different folders.
      path.setText((files.get(row) != null ? files.get(row).toPath().toAbsolutePath().toString() : ""));

      // Decoration
      if (!isSelected) {
        setForegroundConditional(this, FOREGOUND);

        setBackgroundConditional(this, (hoverIndex != row ? BACKGROUND : BACKGROUND_HOVER));
      } else {
        // Selected
        setForegroundConditional(this, SELCTION_FOREGROUND);

        setBackgroundConditional(this, SELECTION_BACKGROUND);
      }


      return this;
    }
  }


  /**
   * Rename field used as the table's cell editor; it writes the result to disk itself instead of
   * handing a value back to the table, which is why getCellEditorValue returns null and listeners
   * are ignored.
   */
  private final class Editor extends DisplayRenameField implements TableCellEditor {

    private static final long serialVersionUID = -5764524420992136174L;


    @Override
    final void accept() {
      // Enter in the field goes through stopCellEditing, Escape through cancelCellEditing.
      stopCellEditing();
    }


    @Override
    final void abort() {
      cancelCellEditing();
    }


    @Override
    public final Object getCellEditorValue() {
      return null;
    }


    @Override
    public final boolean isCellEditable(EventObject anEvent) {
      return true;
    }


    @Override
    public final boolean shouldSelectCell(EventObject anEvent) {
      return true;
    }


    /**
     * Turns the typed text into a new path next to the old one and either creates a folder
     * (new-folder mode) or moves the file, then lists the row anew. It always returns true,
     * because failures are reported in dialogs and the edit is cancelled instead of kept open.
     */
    @Override
    public final boolean stopCellEditing() {
      if (!editable) {
        return true;
      }

      String name = TextUtils.removeSpaces(getText());

      // An empty name ends the edit without changes and drops the new-folder placeholder.
      if (name.isEmpty()) {
        if (isNewFolderMode) {
          clearNewFolder();
        }

        removeEditor();

        editable = false;

        return true;
      }

      // add name to path
      Path oldPath = files.get(editingRow).toPath();
      // A one-element path such as "C:\old" resolves against its root; any deeper path resolves
      // against its parent, e.g. "C:\a\old" with name "new" gives "C:\a\new".
      Path newPath = oldPath.getNameCount() == 1 ? oldPath.getRoot().resolve(name) : oldPath.getParent().resolve(name);

      try {
        if (oldPath.equals(newPath) && !isNewFolderMode) {
          // same name, don't even need saving

          removeEditor();

          editable = false;

          return true;
        }

        if (isNewFolderMode) {
          // create a folder
          Files.createDirectory(newPath);
        } else {
          // rename file
          Files.move(oldPath, newPath);
        }


        // update state
        files.set(editingRow, newPath.toFile());

        // The chooser's filter may hide the new name, in which case the row simply disappears from
        // the listing.
        if (!chooser.filter.accept(newPath.toFile())) {
          // hide new or renamed folder
          removeRow(editingRow);
        } else {
          // reset
          clearSelection();

          // determineData appends, so the row is listed anew with the new file's data
          removeRow(editingRow);
          addRow(newPath.toFile());

          // resort if display name changed
          boolean wasNewFolder = isNewFolderMode;
          isNewFolderMode = false;

          ((Sorter) getRowSorter()).sort();

          isNewFolderMode = wasNewFolder;

          selectFile(newPath);
        }

        // notify about folder change
        if (Files.isDirectory(newPath, LinkOption.NOFOLLOW_LINKS)) {
          // A new folder has no tree data yet, so its parent is refreshed; a renamed folder is
          // moved in the tree from the old path to the new one.
          if (isNewFolderMode) {
            // data don't exist yet
            chooser.displayTree.refresh(newPath.getParent(), null);
          } else {
            // rename all
            chooser.displayTree.folderRenamed(oldPath, newPath);
          }
        }
        // stop editing
        removeEditor();

        editable = false;

        isNewFolderMode = false;
      } catch (FileAlreadyExistsException exception) {
        // cancelCellEditing ends new-folder mode, so the mode is read before
        boolean newFolder = isNewFolderMode;
        cancelCellEditing();

        if (newFolder) {
          chooser.showMessagePopup("Fehler beim Erstellen des neuen Ordners (" + name + ").",
              "Dieser Ordner existiert bereits.");
        } else {
          chooser.showFileRenameAlreadyExists(name);
        }
      } catch (Exception exception) {
        boolean newFolder = isNewFolderMode;
        cancelCellEditing();

        if (newFolder) {
          chooser.showErrorTextDialog(exception, "Fehler beim Erstellen des neuen Ordners.\n" + newPath.toAbsolutePath().toString());
        } else {
          chooser.showErrorTextDialog(exception, "Fehler beim Umbenennen (" + name + ").\n" + oldPath.toAbsolutePath().toString());
        }
      }

      return true;
    }


    /**
     * Also reached from accept-time failures; it drops the placeholder row when a new folder was
     * being named.
     */
    @Override
    public final void cancelCellEditing() {
      removeEditor();

      editable = false;

      if (isNewFolderMode) {
        clearNewFolder();
      }
    }


    private final void clearNewFolder() {
      // reset
      clearSelection();

      // Relies on the placeholder being the last row, which holds because sorting is suspended in
      // new-folder mode.
      removeRow(files.size() - 1);

      // notify
      dataUpdated();

      isNewFolderMode = false;
    }


    // Methods : TableCellEditor


    @Override
    public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
      // The editor starts from the plain file name, not the shell display name shown in the cell.
      setText(names.get(row));

      return this;
    }


    /**
     * Listener registration is ignored, so the table is never told through events that editing
     * stopped; the editor calls removeEditor itself.
     */
    @Override
    public final void addCellEditorListener(CellEditorListener l) {

    }


    @Override
    public final void removeCellEditorListener(CellEditorListener l) {

    }
  }


  private final class Handler implements ComponentSearch, DefaultFocusListener, DefaultKeyListener, DefaultMouseListener, DefaultMouseMotionListener {

    // to search file
    private String memory = "";

    private long lastTime = 0;


    @Override
    public final void mouseMoved(MouseEvent event) {
      int newHoverIndex = rowAtPoint(event.getPoint());

      if (newHoverIndex != hoverIndex) {
        hoverIndex = newHoverIndex;

        // repaint
        repaint();
      }
    }


    @Override
    public final void mouseExited(MouseEvent event) {
      hoverIndex = -1;

      repaint();
    }


    // DefaultMouseListener

    @Override
    public final void mousePressed(MouseEvent event) {
      // Only a plain left-button press counts; any extra button or modifier key (Shift, Ctrl)
      // leaves selection to the table's own handling.
      if (event.getButton() != MouseEvent.BUTTON1 || event.getModifiersEx() != InputEvent.BUTTON1_DOWN_MASK) {
        return;
      }

      int index = rowAtPoint(event.getPoint());

      if (index == -1) {
        return;
      }

      // selectClickCount -1 never matches a click count, so opening by mouse is off. With 1 any
      // single press opens the row; with 2 the second click must land on the same row as the one
      // before, e.g. clicks on rows 4 then 4 open row 4, but 3 then 4 do not.
      if (event.getClickCount() == selectClickCount) {
        if (selectClickCount == 1 || lastClickIndex == index) {
          fileSelected(index);
        }
      }

      // set
      lastClickIndex = index;
    }


    // DefaultFocusListener


    @Override
    public final void focusGained(FocusEvent event) {
      chooser.lastSelected = DisplayList.this;
    }


    // DefaultKeyListener


    @Override
    public final void keyTyped(KeyEvent event) {
      if (shouldConsumeEvent(event)) {
        event.consume();
      }

      // long delay without a key activity -> reset
      long time = System.currentTimeMillis();

      // A pause of more than a second starts a new search; e.g. typing "d" then "o" within a
      // second selects the first row whose display name starts with "do".
      if (lastTime + 1000 < time) {
        memory = "";
      }


      // add
      memory += Character.toLowerCase(event.getKeyChar());


      // selection
      lastTime = time;

      int size = displayNames.size();

      for (int i = 0; i < size; i++) {
        // The placeholder row's display name is null until the new folder is created.
        if (displayNames.get(i).toLowerCase().startsWith(memory)) {
          DisplayList.this.setRowSelectionInterval(i, i);

          scrollOriginToVisible(DisplayList.this, getCellRect(i, 0, true), null, true);

          return;
        }
      }
    }

    /**
     * Returns false for the keys bound to actions or used for navigation and focus traversal
     * (Enter, Delete, F2, arrows, Tab, Ctrl+A, Ctrl+F and others), so they still reach their
     * bindings; every other key is consumed so it only feeds type-ahead.
     */
    private boolean shouldConsumeEvent(KeyEvent event) {
      int code = event.getExtendedKeyCode();

      if (code == KeyEvent.VK_ENTER ||
          code == KeyEvent.VK_BACK_SPACE ||
          code == KeyEvent.VK_DELETE ||
          code == KeyEvent.VK_ESCAPE ||
          code == KeyEvent.VK_F2 ||
          code == KeyEvent.VK_UP ||
          code == KeyEvent.VK_DOWN ||
          code == KeyEvent.VK_LEFT ||
          code == KeyEvent.VK_RIGHT ||
          code == KeyEvent.VK_TAB ||
          (event.isControlDown() && code == KeyEvent.VK_F) ||
          (event.isControlDown() && code == KeyEvent.VK_A) ||
          (event.isShiftDown() && code == KeyEvent.VK_TAB)) {
        return false;
      }

      return true;
    }


    @Override
    public final void keyPressed(KeyEvent event) {
      if (shouldConsumeEvent(event)) {
        event.consume();
      }
    }


    @Override
    public final void keyReleased(KeyEvent event) {
      if (shouldConsumeEvent(event)) {
        event.consume();
      }
    }

  }

  private final class Model extends AbstractTableModel {

    private static final long serialVersionUID = -3169672732505784203L;


    @Override
    public final int getRowCount() {
      return files.size();
    }


    @Override
    public final int getColumnCount() {
      return 5;
    }


    @Override
    public final String getColumnName(int columnIndex) {
      String s;
      switch (columnIndex) {
        case 0:
          s = "Name";
          break;
        case 1:
          s = "Datum";
          break;
        case 2:
          s = "Typ";
          break;
        case 3:
          s = "Größe";
          break;
        case 4:
          s = "Erstellt";
          break;
        default:
          throw new UncheckedException();
      }
      return s;
    }


    @Override
    public final Class<?> getColumnClass(int columnIndex) {
      // The renderer for column 0 is chosen by the class reported here, so search mode switches
      // every row to the two-line renderer.
      if (columnIndex == 0) {
        return isSearchMode ? MyPanel.class : MyLabel.class;
      } else {
        return MyLabel.class;
      }
    }


    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
      // Every cell reports the same flag; only column 0 is ever edited, through ActionRename.
      return editable;
    }


    @Override
    public final Object getValueAt(int rowIndex, int columnIndex) {
      // Column 0 carries no value because its renderers read icon and names from the lists by row.
      if (columnIndex == 0) {
        return null;
      } else {
        // column 1, 2, 3, 4
        Object o;
        switch (columnIndex) {
          case 1:
            o = dates.get(rowIndex);
            break;
          case 2:
            o = types.get(rowIndex);
            break;
          case 3:
            o = sizes.get(rowIndex);
            break;
          case 4:
            o = created.get(rowIndex);
            break;
          default:
            throw new UncheckedException();
        }
        return o;
      }
    }

  }


  /**
   * Reorders the backing lists themselves rather than leaving a view-to-model mapping to the
   * superclass, so view row indices stay equal to list indices everywhere else in this class.
   */
  private final class Sorter extends TableRowSorter<Model> {

    private static final boolean ORDER_DESCENDING = false;

    private static final boolean ORDER_ASCENDING = true;


    /**
     * Column last sorted; starts at 0, which the constructor's first toggle relies on.
     */
    private int index;

    private boolean order = ORDER_DESCENDING;


    private Sorter() {
      super((Model) DisplayList.this.getModel());
    }


    /**
     * Clicking the same column again reverses the order, a new column starts ascending; the
     * superclass call records the sort key and leads to sort().
     */
    @Override
    public final void toggleSortOrder(int columnIndex) {
      // set ascending/descending order
      if (columnIndex == index) {
        order = !order;
      } else {
        order = ORDER_ASCENDING;
      }
      index = columnIndex;

      // reset
      clearSelection();
      requestFocusInWindow();

      // notify
      super.toggleSortOrder(columnIndex);
    }


    @Override
    public final void sort() {
      // Skipped while the placeholder row exists so it keeps the last index.
      if (isNewFolderMode) {
        return;
      }

      int[] sortKey;
      switch (index) {
        case 0:
          // The key list is a clone because insertion sort moves its entries, while the original
          // displayNames is still read in its old order to build the sorted lists below.
          sortKey = insertionSortString((ArrayList<String>) displayNames.clone());
          break;
        case 1:
          // Date and size texts are parsed back to numbers so they compare by value rather than as
          // strings; empty and ERROR entries count as 0 and sort with the oldest or smallest.
          ArrayList<Long> epochSeconds = new ArrayList<>(files.size());
          for (int i = 0, size = files.size(); i < size; i++) {
            if (dates.get(i).isEmpty() || ERROR.equals(dates.get(i))) {
              epochSeconds.add(0L);
            } else {
              epochSeconds.add(DateTimeUtils.epochSecondsFromFormattedDateTimeMinutes(dates.get(i)));
            }
          }
          sortKey = insertionSortLong(epochSeconds);
          break;
        case 2:
          sortKey = insertionSortString((ArrayList<String>) types.clone());
          break;
        case 3:
          ArrayList<Long> bytes = new ArrayList<>(files.size());
          for (int i = 0, size = files.size(); i < size; i++) {
            if (sizes.get(i).isEmpty() || ERROR.equals(sizes.get(i))) {
              bytes.add(0L);
            } else {
              bytes.add(NumberUtils.unitToByte(sizes.get(i)));
            }
          }
          sortKey = insertionSortLong(bytes);
          break;
        case 4:
          ArrayList<Long> epochSeconds2 = new ArrayList<>(files.size());
          for (int i = 0, size = files.size(); i < size; i++) {
            if (created.get(i).isEmpty() || ERROR.equals(created.get(i))) {
              epochSeconds2.add(0L);
            } else {
              epochSeconds2.add(DateTimeUtils.epochSecondsFromFormattedDateTimeMinutes(created.get(i)));
            }
          }
          sortKey = insertionSortLong(epochSeconds2);
          break;
        default:
          throw new UncheckedException();
      }


      // sort data
      ArrayList<ImageIcon> sortedIcons = new ArrayList<>(sortKey.length);
      ArrayList<String> sortedNames = new ArrayList<>(sortKey.length);
      ArrayList<String> sortedDisplayNames = new ArrayList<>(sortKey.length);
      ArrayList<String> sortedDates = new ArrayList<>(sortKey.length);
      ArrayList<String> sortedTypes = new ArrayList<>(sortKey.length);
      ArrayList<String> sortedSizes = new ArrayList<>(sortKey.length);
      ArrayList<String> sortedCreated = new ArrayList<>(sortKey.length);

      // sortKey[i] holds the old index of the row that now belongs at position i; files itself was
      // already reordered in place by the insertion sort.
      for (int i = 0; i < sortKey.length; i++) {
        sortedIcons.add(icons.get(sortKey[i]));
        sortedNames.add(names.get(sortKey[i]));
        sortedDisplayNames.add(displayNames.get(sortKey[i]));
        sortedDates.add(dates.get(sortKey[i]));
        sortedTypes.add(types.get(sortKey[i]));
        sortedSizes.add(sizes.get(sortKey[i]));
        sortedCreated.add(created.get(sortKey[i]));
      }

      // The fields are replaced with new lists, so any code holding a reference to an old list
      // sees the previous order.
      icons = sortedIcons;
      names = sortedNames;
      displayNames = sortedDisplayNames;
      dates = sortedDates;
      types = sortedTypes;
      sizes = sortedSizes;
      created = sortedCreated;

      repaint();

    }


    /**
     * Stable insertion sort that moves key entries, files and the original indices together and
     * returns the permutation. Example: keys "b","a" ascending give indices {1, 0}.
     */
    private final int[] insertionSortString(ArrayList<String> sortingArray) {
      int[] indices = new int[files.size()];
      for (int i = 0; i < indices.length; i++) {
        indices[i] = i;
      }

      for (int i = 1, size = files.size(); i < size; i++) {
        String key = sortingArray.get(i);
        File file = files.get(i);
        int keyIndex = indices[i];
        int j = i - 1;
        String temp = key.toLowerCase();
        // Display names of the two files break ties when keys are equal; they are fetched once per
        // outer step, so the tie-breaker for the predecessor stays that of the row at i - 1 while
        // j moves down.
        String jDisplay = view.getSystemDisplayName(files.get(j));
        jDisplay = (jDisplay != null ? jDisplay : "").toLowerCase();
        String keyDisplay = view.getSystemDisplayName(file).toLowerCase();

        while (j >= 0 && compareTo(sortingArray, temp, file, j, jDisplay, keyDisplay) > 0) {
          sortingArray.set(j + 1, sortingArray.get(j));
          files.set(j + 1, files.get(j));
          indices[j + 1] = indices[j];
          j--;
        }
        sortingArray.set(j + 1, key);
        files.set(j + 1, file);
        indices[j + 1] = keyIndex;
      }

      return indices;
    }


    private final int[] insertionSortLong(ArrayList<Long> sortingArray) {
      int[] indices = new int[files.size()];
      for (int i = 0; i < indices.length; i++) {
        indices[i] = i;
      }

      for (int i = 1, size = files.size(); i < size; i++) {
        long key = sortingArray.get(i);
        File file = files.get(i);
        int keyIndex = indices[i];
        int j = i - 1;
        String jDisplay = view.getSystemDisplayName(files.get(j));
        jDisplay = (jDisplay != null ? jDisplay : "").toLowerCase();
        String keyDisplay = view.getSystemDisplayName(file).toLowerCase();

        while (j >= 0 && compareTo(sortingArray, key, file, j, jDisplay, keyDisplay) > 0) {
          sortingArray.set(j + 1, sortingArray.get(j));
          files.set(j + 1, files.get(j));
          indices[j + 1] = indices[j];
          j--;
        }
        sortingArray.set(j + 1, key);
        files.set(j + 1, file);
        indices[j + 1] = keyIndex;
      }

      return indices;
    }


    /**
     * Ascending keeps folders ahead of files, descending keeps files ahead of folders; within the
     * same kind the lower-cased keys decide, then the display names. A positive result moves row j
     * one step down.
     */
    private final int compareTo(ArrayList<String> sortingArray, String key, File keyFile, int j, String jDisplay, String keyDisplay) {
      // order and directory
      int comp;
      if (order == ORDER_ASCENDING) {
        if (files.get(j).isDirectory() && !keyFile.isDirectory()) {
          return -1;
        }
        if (!files.get(j).isDirectory() && keyFile.isDirectory()) {
          return 1;
        }

        comp = sortingArray.get(j).toLowerCase().compareTo(key);
        return comp != 0 ? comp : jDisplay.compareTo(keyDisplay);
      } else {
        // descending ORDER
        if (!files.get(j).isDirectory() && keyFile.isDirectory()) {
          return -1;
        }
        if (files.get(j).isDirectory() && !keyFile.isDirectory()) {
          return 1;
        }

        comp = -sortingArray.get(j).toLowerCase().compareTo(key);
        return comp != 0 ? comp : -jDisplay.compareTo(keyDisplay);
      }
    }


    /**
     * Same rules as the string comparison, applied to numeric keys; equal numbers fall back to the
     * display names.
     */
    private final int compareTo(ArrayList<Long> sortingArray, long key, File keyFile, int j, String jDisplay, String keyDisplay) {
      // order and directory
      int comp;
      if (order == ORDER_ASCENDING) {
        if (files.get(j).isDirectory() && !keyFile.isDirectory()) {
          return -1;
        }
        if (!files.get(j).isDirectory() && keyFile.isDirectory()) {
          return 1;
        }

        if (sortingArray.get(j) == key) {
          return jDisplay.compareTo(keyDisplay);
        }
        return sortingArray.get(j) > key ? 1 : -1;
      } else {
        // descending ORDER
        if (!files.get(j).isDirectory() && keyFile.isDirectory()) {
          return -1;
        }
        if (files.get(j).isDirectory() && !keyFile.isDirectory()) {
          return 1;
        }

        if (sortingArray.get(j) == key) {
          return -jDisplay.compareTo(keyDisplay);
        }
        return sortingArray.get(j) > key ? -1 : 1;
      }
    }
  }

  // Classes : Special
  public class SHFILEINFO extends Structure {

    public WinDef.HICON hIcon;

    public int iIcon;

    public WinDef.DWORD dwAttributes;

    /**
     * Buffer lengths match the native structure, MAX_PATH (260) for the display name and 80 for
     * the type name, so the structure size passed to the call is right.
     */
    public char[] szDisplayName = new char[260];

    public char[] szTypeName = new char[80];


    /**
     * JNA lays the fields out in this order, which must match the native declaration.
     */
    @Override
    protected List<String> getFieldOrder() {
      return Arrays.asList(
          "hIcon",
          "iIcon",
          "dwAttributes",
          "szDisplayName",
          "szTypeName");
    }

  }

  /**
   * Adds the SHGetFileInfo declaration to JNA's Shell32 binding.
   */
  public static interface CustomShell32 extends Shell32 {

    /**
     * SHGFI_TYPENAME asks SHGetFileInfo to fill szTypeName with the file type description.
     */
    public static final int SHGFI_TYPENAME = 1024; // type name

    /**
     * DEFAULT_OPTIONS let JNA pick the Unicode or ANSI entry point and matching string mapping, in
     * line with the char arrays of SHFILEINFO.
     */
    public static final CustomShell32 INSTANCE = Native.load(
        "shell32",
        CustomShell32.class,
        W32APIOptions.DEFAULT_OPTIONS);


    // added to extend jna Shell32 class
    public BaseTSD.DWORD_PTR SHGetFileInfo(String psf, int fileAttributes, SHFILEINFO psfi, WinDef.DWORD cbFileInfo, int uFlags);

  }

  /**
   * Table UI that keeps the editor from being painted over the whole cell; the editor is narrowed
   * by editCellAt and shows through as a child component.
   */
  private final class UI extends FlatTableUI {

    @Override
    public final void paint(Graphics g, JComponent c) {
      // NOTE workaround to prevent the table from painting the whole editor over the entire cell size,
      // that is wrong when using a customized editor
      int oldEditingRow = editingRow;

      // With editingRow at -1 the base paint draws the edited cell like any other row instead of
      // leaving it to the editor, and the real value is put back so editing goes on.
      editingRow = -1;

      super.paint(g, c);

      editingRow = oldEditingRow;
    }

  }

}
