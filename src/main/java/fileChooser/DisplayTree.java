/*
 * Shows the folders of the file chooser as a lazily loaded Swing tree with an invisible root,
 * whose children are the file system roots, and keeps two maps between paths and tree nodes.
 * Folders that have subfolders get a placeholder child. It is swapped for real subfolder nodes
 * when the folder is about to expand, or when expandPath walks through it. FileTreeNode.insert and
 * remove keep both maps in step with every structural change. The chooser drives the tree through
 * expandPath, refresh, refreshRoots, selectFile and folderRenamed. Selection, rename, delete and
 * focus events flow back to the chooser, and the flags selectionListenerActive,
 * expandListenerActive and doVisualUpdates suppress the resulting feedback loops.
 */
package fileChooser;

import elements.IFocusableComponent;
import elements.other.MyLabel;
import elements.other.MyTree;

import inputHandling.DefaultAction;
import inputHandling.Keys;
import inputHandling.TabHandler;

import interfaces.Borders;
import interfaces.Dimensions;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.HashMap;

import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.CellEditorListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import listener.defaults.DefaultComponentListener;
import listener.defaults.DefaultFocusListener;
import listener.defaults.DefaultTreeWillExpandListener;

import utility.FileUtils;
import utility.ImageUtils;
import utility.TextUtils;

final class DisplayTree extends MyTree implements ComponentSearch, DefaultComponentListener, Keys, TabHandler {
	
	private static final long serialVersionUID = -5721553235868161753L;
	
	
	
	/**
	 * Hidden root of the model; its children are the nodes built from chooser.listRoots, sorted by
	 * display name.
	 */
	DummyNode invisibleRoot = new DummyNode();
	FileChooser chooser;
	FileSystemView view;
	/**
	 * Set to false around programmatic selection changes so that valueChanged does not push the
	 * selection back into the chooser.
	 */
	boolean selectionListenerActive = true;
	/**
	 * Set to false while expandPath expands rows itself, because it has already replaced the
	 * placeholder children and treeWillExpand would otherwise list the folder a second time.
	 */
	boolean expandListenerActive = true;
	/**
	 * While false, expandPath, refresh and selectFile return at once, so chooser updates started
	 * from inside this tree do not redraw or re-select it.
	 */
	boolean doVisualUpdates = true;
	
	/**
	 * Both maps hold only nodes with a real file (placeholders are skipped in insert) and are
	 * updated in insert, remove and the rename code; expandPath and selectFile rely on them to
	 * find a node from a Path.
	 */
	HashMap<Path, FileTreeNode> pathToNode = new HashMap<>();
	HashMap<FileTreeNode, Path> nodeToPath = new HashMap<>();
	
	
	
	/**
	 * The model root must be set before refreshRoots, because adding the root nodes and reloading
	 * them goes through that model.
	 */
	DisplayTree(FileSystemView view, FileChooser chooser) {
		this.chooser = chooser;
		this.view = view;
		
		setUI(new UI());
		
		((DefaultTreeModel) treeModel).setRoot(invisibleRoot);
		
		refreshRoots(null);
		
		setCellEditor(new Editor());
		setCellRenderer(new Renderer());
		// With this set, an edit interrupted by a selection change or similar is committed through
		// Editor.stopCellEditing instead of being cancelled.
		setInvokesStopCellEditing(true);
		setRootVisible(false);
		setRowHeight(25);
		
		Handler handler = new Handler();
		addFocusListener(handler);
		addTreeSelectionListener(handler);
		addTreeWillExpandListener(handler);
	}
	
	
	
	/**
	 * Reports the root as visible even though setRootVisible(false) is called in the constructor,
	 * so the hidden root is never painted while the tree code treats it as shown.
	 */
	@Override
	public boolean isRootVisible() {
		return true;
	}
	
	/**
	 * Disables the selection listener so that clearing the selection does not reach the chooser as
	 * a user selection.
	 */
	@Override
	public final void clearSelection() {
		selectionListenerActive = false;
		super.clearSelection();
		selectionListenerActive = true;
	}
	
	@Override
	public final void setupMaps(JComponent component, InputMap inputMapParent, ActionMap actionMapParent) {
		super.setupMaps(component, inputMapParent, actionMapParent);
		
		addAction(this, NONE_F2_STROKE, "none_f2", new ActionRename());
		addAction(this, NONE_DELETE_STROKE, "del", new ActionDelete());
	}
	
	@Override
	public final void componentResized(ComponentEvent event) {
		getUI().stopEditing(this);
	}
	
	@Override
	public final IFocusableComponent tabForward() {
		return chooser.navigateRoots;
	}
	
	@Override
	public final IFocusableComponent tabPrevious() {
		return chooser.navigateRefresh;
	}
	
	
	
	/**
	 * With a null path, checks that every current root is shown and that the counts match, and
	 * resets the chooser if not. Otherwise it walks from the path's root down one name at a time,
	 * filling placeholders and expanding each level. For C:\a\b (two names) it visits C:\, C:\a
	 * and C:\a\b, then looks up null after the last level and stops. A missing intermediate folder
	 * makes it beep, reset the chooser to the roots and return false.
	 */
	final boolean expandPath(Path path) {
		if (!doVisualUpdates) return true;
		
		if (path == null) {
			// no path: check that the displayed roots are still current
			boolean rootsOk = true;
			
			File[] roots = chooser.listRoots();
			for (int i = 0; i < roots.length; i++)
				if (!pathToNode.containsKey(roots[i].toPath())) {
					rootsOk = false;
					break;
				}
			
			// if roots were changed after the FileSystemView collected them, the number may differ
			if ((roots.length != invisibleRoot.getChildCount()) || !rootsOk) {
				Toolkit.getDefaultToolkit().beep();
				chooser.resetToRoots();
			}
			
			// call this so that the tree is scrolled to the top-left (if it is scrollable)
			SwingUtilities.invokeLater(() -> {
				searchScrollpaneParent(this).scrollToTopLeft();
			});
			
			return rootsOk;
			
		} else {
			FileTreeNode parentNode = invisibleRoot;
			Path root = path.getRoot();
			
			FileTreeNode child = pathToNode.get(path.getRoot());
			if (child == null) // root of path not in view
				return false;
			TreePath tp = null;
			
			DefaultTreeModel model = (DefaultTreeModel) treeModel;
			
			final int size = path.getNameCount();
			// Runs size + 1 times: once for the root and once per name element, so the final
			// folder itself is also expanded.
			for (int folder = 0; folder <= size; folder++) {
				// invisible root's children (the computer roots) are already in tree
				if (child.getChildCount() != 0 && child.getChildAt(0) instanceof DummyNode)
					// replace the dummy child with the real subfolders
					prepareNodeForExpand(child);
				
				tp = new TreePath(model.getPathToRoot(child));
				parentNode = child;
				
				child = pathToNode.get(folder == size ? null : root.resolve(path.subpath(0, folder + 1)));
				
				if (child == null && folder != size) {
					// folder and its ancestors not in view
					Toolkit.getDefaultToolkit().beep();
					chooser.resetToRoots();
					return false;
				}
				
				// Calls the inherited TreePath overload, with the expand listener off because the
				// placeholder was already replaced above.
				if (!isExpanded(tp)) {
					expandListenerActive = false;
					expandPath(tp);
					expandListenerActive = true;
				}
			}
			
			// force view to display end of path
			int row = tp != null ? getRowForPath(tp) : 0;
			// Scrolls so the last folder and as many of its children as fit are visible;
			// getRowForPath returns -1 for a hidden row, which still passes this check.
			if (row < getRowCount())
				ensureRowsAreVisible(row, row + parentNode.getChildCount());
		}
		
		return true;
	}
	
	/**
	 * Rebuilds the top level from the given roots, or from chooser.listRoots when null;
	 * removeAllChildren goes through the overridden remove, so the old roots and their subtrees
	 * leave the maps.
	 */
	final void refreshRoots(File[] roots) {
		invisibleRoot.removeAllChildren();
		
		if (roots == null)
			roots = chooser.listRoots();
		ArrayList<FileTreeNode> nodeList = new ArrayList<>(roots.length);
		
		for (int i = 0; i < roots.length; i++) {
			FileTreeNode node = new FileTreeNode(roots[i]);
			node.isHidden = false; // nodes for roots can not be hidden
			nodeList.add(node);
			
			if (hasSubfolder(roots[i]))
				node.add(new DummyNode());
		}
		
		sortList(nodeList);
		
		for (int i = 0, size = nodeList.size(); i < size; i++)
			invisibleRoot.add(nodeList.get(i));
		
		invisibleRoot.reload();
	}
	
	/**
	 * Rebuilds one folder's children (the top level when parentPath is null) from the given
	 * directories or a fresh filtered listing. It remembers which descendants were expanded before
	 * clearing and re-expands those that still exist afterwards, because removing the children
	 * drops their expansion state. Any exception during re-expansion is ignored.
	 */
	final void refresh(Path parentPath, File[] files) {
		if (!doVisualUpdates) return;
		
		if (files == null)
			files = chooser.filterDirectories(chooser.listFilesWithFilter(parentPath));
		
		FileTreeNode parentNode = parentPath == null ? invisibleRoot : pathToNode.get(parentPath);
		Path[] expanded =  getExpandedPaths(parentNode);
		parentNode.removeAllChildren();
		
		ArrayList<FileTreeNode> nodeList = new ArrayList<>(files.length);
		for (int i = 0; i < files.length; i++) {
			FileTreeNode node = new FileTreeNode(files[i]);
			nodeList.add(node);
			
			if (hasSubfolder(files[i]))
				node.add(new DummyNode());
		}
		
		sortList(nodeList);
		
		for (int i = 0, size = nodeList.size(); i < size; i++)
			parentNode.add(nodeList.get(i));
		
		parentNode.reload();
		
		try {
			for (int i = 0; i < expanded.length; i++) {
				if (Files.exists(expanded[i], LinkOption.NOFOLLOW_LINKS))
					expandPath(expanded[i]);
			}
		} catch (Exception e) {}
	}
	
	
	
	/**
	 * Lists and sorts the real subfolders of a node and installs them in place of its placeholder
	 * child, giving each new child a placeholder of its own when it has subfolders.
	 */
	private final void prepareNodeForExpand(FileTreeNode node) {
		// replace the dummy node with the real subfolders
		File[] files = chooser.filterDirectories(chooser.listFilesWithFilter(node.file.toPath()));
		
		node.removeAllChildren();
		
		ArrayList<FileTreeNode> nodeList = new ArrayList<>(files.length);
		for (int i = 0; i < files.length; i++) {
			FileTreeNode newNode = new FileTreeNode(files[i]);
			nodeList.add(newNode);
			
			if (hasSubfolder(files[i]))
				newNode.add(new DummyNode());
		}
		
		sortList(nodeList);
		
		for (int i = 0, size = nodeList.size(); i < size; i++)
			node.add(nodeList.get(i));
		
		node.reload();
	}
	
	/**
	 * Lists the folder's children through the chooser's filter and keeps only directories, so
	 * building one level reads every child directory once more.
	 */
	private final boolean hasSubfolder(File file) {
		File[] files = chooser.listFilesWithFilter(file.toPath());
		files = chooser.filterDirectories(files);
		if (files.length > 0)
			return true;
		return false;
	}
	
	private final void sortList(ArrayList<FileTreeNode> list) {
		// Orders nodes by display name, ignoring case.
		Collections.sort(list, (ftn1, ftn2) -> ftn1.displayName.toLowerCase().compareTo(ftn2.displayName.toLowerCase()));
	}
	
	/**
	 * Collects the file paths of the node and its expanded descendants; the result is empty when
	 * nothing under the node is expanded.
	 */
	private final Path[] getExpandedPaths(FileTreeNode node) {
		Enumeration<TreePath> expanded = getExpandedDescendants(new TreePath(node.getPath()));
		if (expanded == null)
			return new Path[0];
		
		ArrayList<Path> paths = new ArrayList<>();
		
		while (expanded.hasMoreElements()) {
			TreePath tp = expanded.nextElement();
			FileTreeNode ftn = (FileTreeNode) tp.getLastPathComponent();
			if (ftn.file != null)
				paths.add(ftn.file.toPath());
		}
		
		return paths.toArray(new Path[paths.size()]);
	}
	
	/**
	 * Moves an already renamed node to its new path in both maps and rewrites its descendants'
	 * paths. The parent is rebuilt only when the new name no longer sits between its siblings;
	 * otherwise only this node's subtree is reloaded.
	 */
	final void folderRenamed(Path oldPath, Path newPath) {
		FileTreeNode node = pathToNode.get(oldPath);
		if (node == null)
			return;
		
		node.file = newPath.toFile();
		node.updateDisplayInfo();
		
		pathToNode.remove(oldPath);
		nodeToPath.remove(node);
		pathToNode.put(newPath, node);
		nodeToPath.put(node, newPath);
		
		node.updateChildrenAfterRename();
		
		// re-sort the parent if the new name breaks the order of its siblings
		FileTreeNode parentNode = (FileTreeNode) node.getParent();
		FileTreeNode previousNode = (FileTreeNode) parentNode.getChildBefore(node);
		FileTreeNode nextNode = (FileTreeNode) parentNode.getChildAfter(node);
		// This neighbour check compares display names with case, unlike sortList.
		if (previousNode != null && previousNode.displayName.compareTo(node.displayName) >= 0
				|| nextNode != null && nextNode.displayName.compareTo(node.displayName) <= 0) {
			refresh(parentNode.file.toPath(), null);
			return;
		}
		
		node.reload();
	}
	
	/**
	 * Selects the node for a path without notifying the chooser and scrolls it into view; a null
	 * path clears the selection, and a path with no node in the tree is ignored.
	 */
	final void selectFile(Path path) {
		if (!doVisualUpdates) return;
		
		if (path == null) {
			clearSelection();
			return;
		}
		
		FileTreeNode node = pathToNode.get(path);
		if (node == null)
			return;
		
		TreePath tp = new TreePath(((DefaultTreeModel) treeModel).getPathToRoot(node));
		selectionListenerActive = false;
		selectionModel.setSelectionPath(tp);
		selectionListenerActive = true;
		
		int row = getRowForPath(tp);
		ensureRowsAreVisible(row, row);
	}
	
	
	
	/**
	 * F2 action; turns editing on for the lead selected row, and Editor.isCellEditable then
	 * decides whether that row may be renamed.
	 */
	final class ActionRename extends DefaultAction implements ComponentSearch {
		
		@Override
		public final void actionPerformed(ActionEvent event) {
			int index = getLeadSelectionRow();
			if (index == -1)
				return;
			
			// editing only starts while the tree is editable
			setEditable(true);
			startEditingAtPath(getPathForRow(index));
		}
	}
	
	/**
	 * Delete action; asks the chooser for confirmation, then deletes each selected folder tree.
	 */
	private final class ActionDelete extends DefaultAction implements ComponentSearch {
		
		@Override
		public final void actionPerformed(ActionEvent event) {
			int[] rows = getSelectionRows();
			if (rows == null || rows.length == 0)
				return;
			
			if (!chooser.shouldDeleteFile())
				return;
			
			// Read before the deletions so the chooser can be moved to the parent if the folder it
			// shows is removed.
			Path currentPath = chooser.createPath();
			clearSelection();
			
			Path[] deletedPaths = new Path[rows.length];
			String name = null;
			// Rows are still valid here because no node is rebuilt until every selected row has
			// been handled; parents are refreshed only in the second loop.
			for (int i = 0; i < rows.length; i++) {
				FileTreeNode node = (FileTreeNode) getPathForRow(rows[i]).getLastPathComponent();
				
				try {
					name = node.displayName;
					boolean success = deleteFile(node);
					if (success)
						deletedPaths[i] = node.file.toPath();
				} catch (Exception exception) {
					Toolkit.getDefaultToolkit().beep();
					chooser.showErrorTextDialog(exception, "Fehler beim L\u00f6schen (" + name + ").");
				}
			}
			
			for (int i = 0; i < deletedPaths.length; i++) {
				if (deletedPaths[i] == null)
					continue;
				
				Path parent = deletedPaths[i].getNameCount() == 0 ? deletedPaths[i].getRoot() : deletedPaths[i].getParent();
				if (deletedPaths[i].equals(currentPath))
					chooser.setSelectedFile(parent.toAbsolutePath().toString(), true);
				
				if (Files.exists(parent, LinkOption.NOFOLLOW_LINKS))
					refresh(parent, null);
			}
		}
		
		/**
		 * A path without name elements is a file system root; it is refused with a dialog and
		 * reported as not deleted.
		 */
		private final boolean deleteFile(FileTreeNode node) throws Exception {
			Path path = node.file.toPath();
			if (path.getNameCount() == 0) {
				chooser.showRootDeleteDenied(node.displayName);
				return false;
			}
			
			FileUtils.deleteDirectory(path);
			return true;
		}
	}
	
	/**
	 * Single label reused to paint every row: display name and icon of the node, selection colours
	 * when selected, and a brighter background on the hovered row.
	 */
	private final class Renderer extends MyLabel implements Borders, Dimensions, TreeCellRenderer {
		
		private static final long serialVersionUID = 5461903724550283062L;
		
		
		
		private final static Color FOREGOUND = UIManager.getColor("List.foreground");
		private final static Color BACKGROUND = UIManager.getColor("List.background");
		/**
		 * Falls back to null when the look and feel defines no list background.
		 */
		private final static Color BACKGROUND_HOVER = BACKGROUND != null ? BACKGROUND.brighter() : BACKGROUND;
		private final static Color SELCTION_FOREGROUND = UIManager.getColor("List.selectionForeground");
		private final static Color SELECTION_BACKGROUND = UIManager.getColor("List.selectionBackground");
		
		
		
		private Renderer() {
			setBorder(B_EMPTY_LEFT_RIGHT_5);
			setIconTextGap(5);
			setOpaque(true);
		}
		
		
		
		@Override
		public final Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
			FileTreeNode node = (FileTreeNode) value;
			
			setIcon(node.icon);
			setText(node.displayName);
			
			if (!isSelected) {
				setForegroundConditional(this, FOREGOUND);
				setBackgroundConditional(this, row == hoverIndex ? BACKGROUND_HOVER : BACKGROUND);
			} else {
				setForegroundConditional(this, SELCTION_FOREGROUND);
				setBackgroundConditional(this, SELECTION_BACKGROUND);
			}
			
			return this;
		}
		
		
		
		/**
		 * The renderer is only stamped onto the tree's graphics, so layout and repaint requests on
		 * it are turned into no-ops.
		 */
		@Override
		public final void validate() {}
		
		@Override
		public void invalidate() {}
		
		@Override
		public void repaint() {}
		
		@Override
		public void revalidate() {}
		
		@Override
		public void repaint(long tm, int x, int y, int width, int height) {}
		
		@Override
		public void repaint(Rectangle r) {}
	}
	
	/**
	 * Rename field used as the tree's cell editor. It renames the folder on disk itself in
	 * stopCellEditing instead of handing a value to the model. accept and abort end the edit
	 * through the tree UI, since listener registration is a no-op here.
	 */
	private final class Editor extends DisplayRenameField implements TreeCellEditor {
		
		private static final long serialVersionUID = 8689593824757022425L;
		
		
		
		private FileTreeNode editedNode = null;
		
		
		
		@Override
		final void accept() {
			DisplayTree.this.getUI().stopEditing(DisplayTree.this);
		}
		
		@Override
		final void abort() {
			DisplayTree.this.getUI().cancelEditing(DisplayTree.this);
		}
		
		
		
		@Override
		public final Object getCellEditorValue() {
			// Null because the rename is applied to the file system and nodes directly, never
			// through the tree model.
			return null;
		}
		
		@Override
		public final boolean isCellEditable(EventObject anEvent) {
			Object[] pathComponents = getSelectionPath().getPath();
			
			if (pathComponents.length < 3) {
				Toolkit.getDefaultToolkit().beep();
				
				Object root = pathComponents.length == 2 ? pathComponents[1] : null;
				chooser.showRootRenameDenied(root != null ? ((FileTreeNode) root).displayName : "Unbekanntes Laufwerk");
				DisplayTree.this.setEditable(false);
				return false;
			}
			
			editedNode = (FileTreeNode) pathComponents[pathComponents.length - 1];
			return true;
		}
		
		@Override
		public final boolean shouldSelectCell(EventObject anEvent) {
			return true;
		}
		
		/**
		 * Always returns true so the edit always ends. Blank input (after removing spaces) or an
		 * unchanged name only turns editing off. A successful move updates the node; if the new
		 * name is filtered out as hidden, the parent is refreshed and becomes the chooser's path
		 * and selection. Otherwise the maps are updated and the last element of chooser.path is
		 * replaced. The doVisualUpdates flag keeps the chooser's redraw from touching the tree
		 * during these calls.
		 */
		@Override
		public final boolean stopCellEditing() {
			if (!DisplayTree.this.isEditable())
				return true;
			
			String name = TextUtils.removeSpaces(getText());
			if (name.isEmpty()) {
				editedNode = null;
				DisplayTree.this.setEditable(false);
				return true;
			}
			
			Path oldPath = editedNode.file.toPath();
			// Resolves the new name beside the old folder, using the root directly when the folder
			// sits right under it.
			Path newPath = oldPath.getNameCount() == 1 ? oldPath.getRoot().resolve(name) : oldPath.getParent().resolve(name);
			
			try {
				if (oldPath.equals(newPath)) {
					editedNode = null;
					DisplayTree.this.setEditable(false);
					return true;
				}
				
				Files.move(oldPath, newPath);
				
				editedNode.file = newPath.toFile();
				editedNode.updateDisplayInfo();
				
				if (editedNode.isHidden) {
					editedNode = null;
					DisplayTree.this.setEditable(false);
					
					// the renamed folder is now hidden: refresh its parent and move there
					Path parentPath = newPath.getNameCount() == 1 ? newPath.getRoot() : newPath.getParent();
					refresh(parentPath, null);
					
					doVisualUpdates = false;
					chooser.setPath(parentPath);
					selectFile(parentPath);
					doVisualUpdates = true;
					
				} else {
					editedNode = null;
					DisplayTree.this.setEditable(false);
					folderRenamed(oldPath, newPath);
					
					// replace the last path element with the new name
					doVisualUpdates = false;
					chooser.path.remove(chooser.path.size() - 1);
					chooser.path.add(name);
					chooser.firePathChanged();
					doVisualUpdates = true;
				}
			} catch (FileAlreadyExistsException exception) {
				editedNode = null;
				DisplayTree.this.setEditable(false);
				
				chooser.showFileRenameAlreadyExists(name);
				
			} catch (Exception exception) {
				editedNode = null;
				DisplayTree.this.setEditable(false);
				
				chooser.showErrorTextDialog(exception, "Fehler beim Umbenennen (" + name + ").\n" + oldPath.toAbsolutePath().toString());
			}
			
			return true;
		}
		
		@Override
		public final void cancelCellEditing() {
			if (!DisplayTree.this.isEditable())
				return;
			
			editedNode = null;
			DisplayTree.this.setEditable(false);
		}
		
		
		
		@Override
		public final Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded,
				boolean leaf, int row) {
			// Starts from the real file name rather than the system display name, because the text
			// becomes the new file name.
			setText(((FileTreeNode) getPathForRow(row).getLastPathComponent()).file.getName());
			return this;
		}
		
		
		
		@Override
		public final void addCellEditorListener(CellEditorListener l) {}
		
		@Override
		public final void removeCellEditorListener(CellEditorListener l) {}
	}
	
	/**
	 * Listener for this tree: focus marks the tree as the chooser's last used component, expansion
	 * loads subfolders on demand, and user selection moves the chooser to the chosen folder.
	 */
	private final class Handler implements DefaultFocusListener, DefaultTreeWillExpandListener, TreeSelectionListener {
		
		@Override
		public final void focusGained(FocusEvent event) {
			chooser.lastSelected = DisplayTree.this;
		}
		
		@Override
		public final void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
			// expandPath turns this off when it has already loaded the node's children.
			if (!expandListenerActive)
				return;
			
			FileTreeNode node = (FileTreeNode) event.getPath().getLastPathComponent();
			prepareNodeForExpand(node);
		}
		
		@Override
		public final void valueChanged(TreeSelectionEvent event) {
			int[] rows = getSelectionRows();
			
			// Skips programmatic changes and events that leave no row selected.
			if (!selectionListenerActive || rows == null || rows.length == 0)
				return;
			
			chooser.exitSearch(null, false);
			
			FileTreeNode node = (FileTreeNode) event.getPath().getLastPathComponent();
			
			try {
				// may throw an exception
				if (node.file.exists()) {
					doVisualUpdates = false;
					chooser.setSelectedFile(node.file.getAbsolutePath(), true);
					doVisualUpdates = true;
				} else {
					Toolkit.getDefaultToolkit().beep();

					chooser.showFileMissingDialog(node.displayName);
					chooser.resetToRoots();
				}
			} catch (Exception exception) {
				Toolkit.getDefaultToolkit().beep();
				
				chooser.showErrorTextDialog(exception, "Fehler beim Anzeigen.\n" + node.file.getAbsolutePath());
				chooser.resetToRoots();
			}
		}
	}
	
	/**
	 * Tree node for one folder, holding its file, whether the chooser's filter hides it, and its
	 * cached display name and icon. Its insert and remove overrides keep pathToNode and nodeToPath
	 * consistent for every real node.
	 */
	class FileTreeNode extends DefaultMutableTreeNode {
		
		private static final long serialVersionUID = -1794193367058546268L;
		
		
		
		File file;
		boolean isHidden;
		String displayName;
		ImageIcon icon;
		
		
		
		/**
		 * Used only by DummyNode, which leaves file null.
		 */
		private FileTreeNode() {}
		
		private FileTreeNode(File file) {
			super();
			
			this.file = file;
			updateDisplayInfo();
		}
		
		
		
		/**
		 * Refreshes the hidden flag from the chooser filter, and takes name and icon from the
		 * chooser caches keyed by path, asking the FileSystemView on a miss. Only names and
		 * ImageIcons are cached; other icons are converted each time, and a missing icon uses the
		 * chooser's default file icon.
		 */
		private final void updateDisplayInfo() {
			isHidden = !chooser.filter.accept(file);
			displayName = chooser.name.get(file.toPath());
			if (displayName == null) {
				displayName = view.getSystemDisplayName(file);
				chooser.name.put(file.toPath(), displayName);
			}
			icon = chooser.icon.get(file.toPath());
			if (icon == null) {
				Icon ic = view.getSystemIcon(file);
				if (ic instanceof ImageIcon ii) {
					icon = ii;
					chooser.icon.put(file.toPath(), ii);
				} else if (ic != null)
					icon = ImageUtils.iconToImageIcon(ic);
				else
					icon = chooser.iconDefaultFile;
			}
		}
		
		// moves all descendants to the renamed path and updates the maps
		private final void updateChildrenAfterRename() {
			// Recurses through loaded descendants and skips placeholder children, which have no
			// file or map entry.
			Path thisNodesPath = file.toPath();
			
			Enumeration<TreeNode> children = children();
			while (children.hasMoreElements()) {
				FileTreeNode child = (FileTreeNode) children.nextElement();
				
				if (child instanceof DummyNode)
					continue;
				
				Path oldPath = child.file.toPath();
				Path newPath = thisNodesPath.resolve(child.file.getName());
				
				pathToNode.remove(oldPath);
				nodeToPath.remove(child);
				
				pathToNode.put(newPath, child);
				nodeToPath.put(child, newPath);
				
				child.file = newPath.toFile();
				child.updateDisplayInfo();
				child.updateChildrenAfterRename();
			}
		}
		
		final void reload() {
			((DefaultTreeModel) treeModel).reload(this);
		}
		
		/**
		 * Drops map entries for the given nodes and their loaded subtrees, descending only when
		 * the first child has a file, i.e. is not a placeholder.
		 */
		private final void removeFromMaps(Enumeration<?> children) {
			while (children.hasMoreElements()) {
				FileTreeNode node = (FileTreeNode) children.nextElement();
				
				if (node.getChildCount() > 0 && ((FileTreeNode) node.getChildAt(0)).file != null)
					removeFromMaps(node.children());
				
				// even if there is a child in this node that wasnt removed (dummy node has file == null)
				// this will remove maps for this node (that definitely had a file)
				Path p = nodeToPath.remove(node);
				pathToNode.remove(p);
			}
		}
		
		@Override
		public final void insert(MutableTreeNode child, int index) {
			FileTreeNode childNode = (FileTreeNode) child;
			if (childNode.file == null) {
				// dummy nodes are not mapped
				super.insert(child, index);
				return;
			}
			
			Path p = childNode.file.toPath();
			pathToNode.put(p, childNode);
			nodeToPath.put(childNode, p);
			
			super.insert(child, index);
		}
		
		@Override
		public final void remove(int index) {
			// remove the child and its subtree from the maps
			removeFromMaps(Collections.enumeration(Collections.singletonList(getChildAt(index))));
			
			super.remove(index);
		}
	}
	
	/**
	 * Placeholder child: it makes a folder with subfolders show an expand handle without listing
	 * those subfolders yet, and is never entered into the maps.
	 */
	final class DummyNode extends FileTreeNode {
		
		private static final long serialVersionUID = 9112446950288391983L;
		
		
		
		private DummyNode() {
			super();

			file = null;
			displayName = null;
			icon = null;
			isHidden = false;
		}
	}
	
	/**
	 * Tree UI that paints a hover background under the hovered row and places the rename field
	 * after the node's icon across the visible width.
	 */
	private final class UI extends MyTree.UI {
		
		private final static Color HOVER_COLOR = UIManager.getColor("List.background") != null ?
				UIManager.getColor("List.background").brighter() : null;
		
		
		
		private UI() {}
		
		
		
		@Override
		protected final void paintRow(Graphics g, Rectangle clipBounds, Insets insets, Rectangle bounds, TreePath path,
				int row, boolean isExpanded, boolean hasBeenExpanded, boolean isLeaf) {
			if (row == hoverIndex) {
				g.setColor(HOVER_COLOR != null ? HOVER_COLOR : getBackground());
				g.fillRect(0, bounds.y, getWidth(), bounds.height);
			}
			
			// paint the editing row like any other row
			int oldEditingRow = editingRow;
			// With editingRow cleared, the base painter draws the row being edited like any other
			// row, so the node stays visible under the field.
			editingRow = -1;
			
			super.paintRow(g, clipBounds, insets, bounds, path, row, isExpanded, hasBeenExpanded, isLeaf);
			
			editingRow = oldEditingRow;
		}
		
		@Override
		protected boolean startEditing(TreePath path, MouseEvent event) {
			boolean retVal = super.startEditing(path, event);
			if (!isEditable())
				return retVal;
			
			// For a node at x 40 with a visible width of 300, the field starts at 65 and is 235
			// wide; 25 is the room left for the icon.
			Rectangle nodeBounds = getPathBounds(tree, path);
			
			final int iconInsets = 25;
			
			// let the editor start after the icon and span the visible width
			editingComponent.setBounds(nodeBounds.x + iconInsets,
					nodeBounds.y,
					getVisibleRect().width - nodeBounds.x - iconInsets, nodeBounds.height);
			editingComponent.repaint();
			
			return retVal;
		}
	}
}
