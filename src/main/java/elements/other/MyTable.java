/*
 * Table with its own keyboard navigation: arrow keys move a one-row or one-cell selection, and
 * shift or ctrl with an arrow extends it. setupMaps installs the interface's default maps first,
 * then binds each stroke to one of eight inner actions. Each action beeps instead of moving when
 * the table has no rows, when the move would pass an edge, or, for the extending actions, when
 * single selection is set. With nothing selected, an action selects a starting cell and scrolls it
 * into view. Typing does not start cell editing.
 */
package elements.other;

import elements.IFocusableComponent;

import inputHandling.DefaultAction;
import inputHandling.Keys;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

public class MyTable extends JTable implements IFocusableComponent,Keys {

	private static final long serialVersionUID=-9051550268507940720L;

	// constructors
	public MyTable() {
		// Client property read by the Swing table UI so that plain keystrokes do not start editing
		// a cell.
		putClientProperty("JTable.autoStartsEdit",Boolean.FALSE);
	}

	public MyTable(TableModel dm) {
		super(dm);
		putClientProperty("JTable.autoStartsEdit",Boolean.FALSE);
	}

	// KEYBOARD MAPPING
	@Override public void setupMaps(JComponent c,InputMap im,ActionMap am) {
		IFocusableComponent.super.setupMaps(c,im,am);
		addDefaultActions();
	}

	protected void addDefaultActions() {
		// by default register all needed ActionListeners for the table
		// prepare all button-actions (so objects have to be generated as little times as possible):

		addAction(this,NONE_UP_STROKE,"up",new ActionUp());

		// One instance serves shift and ctrl, and both strokes are registered under the same
		// action name, so ctrl+up extends just like shift+up.
		ActionModifierUp ah_up2=new ActionModifierUp();
		addAction(this,SHIFT_UP_STROKE,"shift_up",ah_up2);
		addAction(this,CTRL_UP_STROKE,"shift_up",ah_up2);

		addAction(this,NONE_DOWN_STROKE,"down",new ActionDown());

		ActionModifierDown ah_down2=new ActionModifierDown();
		// Shift and ctrl with down share one extending action.
		addAction(this,SHIFT_DOWN_STROKE,"shift_down",ah_down2);
		addAction(this,CTRL_DOWN_STROKE,"ctrl_down",ah_down2);

		addAction(this,NONE_LEFT_STROKE,"left",new ActionLeft());

		ActionModifierLeft ah_left2=new ActionModifierLeft();
		addAction(this,SHIFT_LEFT_STROKE,"shift_left",ah_left2);
		addAction(this,CTRL_LEFT_STROKE,"ctrl_left",ah_left2);

		addAction(this,NONE_RIGHT_STROKE,"right",new ActionRight());

		ActionModifierRight ah_right2=new ActionModifierRight();
		addAction(this,SHIFT_RIGHT_STROKE,"shift_right",ah_right2);
		addAction(this,CTRL_RIGHT_STROKE,"ctrl_right",ah_right2);
	}

	/** moves the selection up */
	protected class ActionUp extends DefaultAction {
		@Override public final void actionPerformed(ActionEvent e) {
			if(getRowCount() == 0) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			// Lead row of the row selection; -1 means no row is selected yet.
			int index=selectionModel.getLeadSelectionIndex();

			// With no selection the top-left cell is chosen, through changeSelection in cell mode,
			// or otherwise by setting row 0 and column 0 separately.
			if(index == -1) {
				if(getCellSelectionEnabled()) changeSelection(0,0,false,false);
				else {
					setRowSelectionInterval(0,0);
					setColumnSelectionInterval(0,0);
				}
				scrollOriginToVisible(MyTable.this,getCellRect(0,0,true),null,true);
			} else if(index == 0) {
				Toolkit.getDefaultToolkit().beep();
			} else {
				// Only the row interval is replaced, so the column selection stays. The view
				// scrolls to the new row at the first selected column; for example, lead 3 selects
				// row 2.
				setRowSelectionInterval(index - 1,index - 1); // selection move back one upwards
				scrollOriginToVisible(MyTable.this,getCellRect(index - 1,getSelectedColumns()[0],true),null,true);
			}
		}
	}

	/** extends the selection upward */
	protected class ActionModifierUp extends DefaultAction {
		@Override public final void actionPerformed(ActionEvent e) {
			// Extending needs at least one row and a selection mode other than single selection.
			if(getRowCount() == 0 || selectionModel.getSelectionMode() == ListSelectionModel.SINGLE_SELECTION) {
				Toolkit.getDefaultToolkit().beep();
				return;
			} // noting to expand to
			int index=selectionModel.getLeadSelectionIndex();

			if(index == -1) {// noting to expand from
				if(getCellSelectionEnabled()) changeSelection(0,0,false,false);
				else {
					setRowSelectionInterval(0,0);
					setColumnSelectionInterval(0,0);
				}
				scrollOriginToVisible(MyTable.this,getCellRect(0,0,true),null,true);
			} else if(index == 0) {// at the "end"
				Toolkit.getDefaultToolkit().beep();
			} else {
				// With toggle false and extend true, changeSelection selects from the anchor to
				// the new lead at the last selected column; for example, anchor and lead at row 5
				// give rows 4 to 5.
				changeSelection(index - 1,getSelectedColumns()[getSelectedColumnCount() - 1],false,true); // index - 1 can't be -1 at this point
			}
		}
	}

	/** moves the selection down */
	protected class ActionDown extends DefaultAction {
		@Override public final void actionPerformed(ActionEvent e) {
			int rows=getRowCount();
			if(rows == 0) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			int index=selectionModel.getLeadSelectionIndex();

			// Unlike ActionUp, an empty selection starts at the last row: with 5 rows, row 4 and
			// column 0 are chosen.
			if(index == -1) {
				if(getCellSelectionEnabled()) changeSelection(rows - 1,0,false,false);
				else {
					setRowSelectionInterval(rows - 1,rows - 1);
					setColumnSelectionInterval(0,0);
				}
				scrollOriginToVisible(MyTable.this,getCellRect(rows - 1,0,true),null,true);
			} else if(index == rows - 1) {
				Toolkit.getDefaultToolkit().beep();
			} else {
				// Cell mode keeps the selected column, while row mode replaces only the row
				// interval. The scroll target always uses column 0.
				if(getCellSelectionEnabled()) changeSelection(index + 1,getSelectedColumn(),false,false);
				else setRowSelectionInterval(index + 1,index + 1);
				scrollOriginToVisible(MyTable.this,getCellRect(index + 1,0,true),null,true);
			}
		}
	}

	/** extends the selection downward */
	protected class ActionModifierDown extends DefaultAction {
		@Override public final void actionPerformed(ActionEvent e) {
			int rows=getRowCount();
			if(rows == 0 || selectionModel.getSelectionMode() == ListSelectionModel.SINGLE_SELECTION) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			int index=selectionModel.getLeadSelectionIndex();

			// As in ActionDown, with nothing selected the last row is selected instead of
			// extending.
			if(index == -1) {
				if(getCellSelectionEnabled()) changeSelection(rows - 1,0,false,false);
				else {
					setRowSelectionInterval(rows - 1,rows - 1);
					setColumnSelectionInterval(0,0);
				}
				scrollOriginToVisible(MyTable.this,getCellRect(rows - 1,0,true),null,true);
			} else if(index == rows - 1) {
				Toolkit.getDefaultToolkit().beep();
			} else {
				// Extends from the anchor down to one row lower, at the last selected column.
				changeSelection(index + 1,getSelectedColumns()[getSelectedColumnCount() - 1],false,true);
			}
		}
	}

	/** moves the selection left */
	protected class ActionLeft extends DefaultAction {
		@Override public final void actionPerformed(ActionEvent e) {
			int rows=getRowCount();
			// Horizontal moves need cell selection or column selection; with neither, or with no
			// rows, the action only beeps.
			if(rows == 0 || !getCellSelectionEnabled() && !getColumnSelectionAllowed()) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			// Lowest selected column, or -1 when no column is selected.
			int col=getSelectedColumn();
			if(col == -1) {
				if(getCellSelectionEnabled()) changeSelection(0,0,false,false);
				else {
					setColumnSelectionInterval(0,0);
					setRowSelectionInterval(0,0);
				}
				scrollOriginToVisible(MyTable.this,getCellRect(0,0,true),null,true); // jump to selected cell
			} else if(col == 0) {
				Toolkit.getDefaultToolkit().beep();
			} else {
				// The lead row stays; for example, row 2 at column 3 moves to row 2 at column 2.
				if(getCellSelectionEnabled()) changeSelection(selectionModel.getLeadSelectionIndex(),col - 1,false,false); // col - 1 can't be -1 at this point
				else setColumnSelectionInterval(col - 1,col - 1); // col - 1 can't be -1 at this point
				scrollOriginToVisible(MyTable.this,getCellRect(selectionModel.getLeadSelectionIndex(),col - 1,true),null,true); // jump to selected cell
			}
		}
	}

	/** extends the selection to the left */
	protected class ActionModifierLeft extends DefaultAction {
		@Override public final void actionPerformed(ActionEvent e) {
			int rows=getRowCount();
			if(rows == 0 || !getCellSelectionEnabled() && !getColumnSelectionAllowed()) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			// Uses the column lead instead of the lowest selected column, so repeated presses
			// continue from the last column reached.
			int col=columnModel.getSelectionModel().getLeadSelectionIndex(); // detects if something is selected
			if(col == -1) {
				if(getCellSelectionEnabled()) changeSelection(0,0,false,false);
				else {
					setColumnSelectionInterval(0,0);
					setRowSelectionInterval(0,0);
				}
				scrollOriginToVisible(MyTable.this,getCellRect(0,0,true),null,true);
			} else if(col == 0) {
				Toolkit.getDefaultToolkit().beep();
			} else {
				// Extends from the column anchor to one column left of the lead; with anchor 2 and
				// lead 4, columns 2 to 3 remain selected.
				changeSelection(selectionModel.getLeadSelectionIndex(),col - 1,false,true);
			}
		}
	}

	/** moves the selection right */
	protected class ActionRight extends DefaultAction {
		@Override public final void actionPerformed(ActionEvent e) {
			int rows=getRowCount();
			if(rows == 0 || !getColumnSelectionAllowed() && !getCellSelectionEnabled()) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			int col=getSelectedColumn();
			int cols=getColumnCount();
			// With no selection, the top row and the last column are chosen; with 4 columns that
			// is column 3.
			if(col == -1) {
				if(getCellSelectionEnabled()) changeSelection(0,cols - 1,false,false);
				else {
					setColumnSelectionInterval(cols - 1,cols - 1);
					setRowSelectionInterval(0,0);
				}
				scrollOriginToVisible(MyTable.this,getCellRect(0,cols - 1,true),null,true);
			} else if(col == cols - 1) {
				Toolkit.getDefaultToolkit().beep();
			} else {
				// Cell mode keeps the lead row and moves one column right, while column mode
				// replaces only the column interval.
				if(getCellSelectionEnabled()) changeSelection(selectionModel.getLeadSelectionIndex(),col + 1,false,false); // col + 1 can't be -1 at this point
				else setColumnSelectionInterval(col + 1,col + 1); // col + 1 can't be -1 at this point
				scrollOriginToVisible(MyTable.this,getCellRect(selectionModel.getLeadSelectionIndex(),col + 1,true),null,true);
			}
		}
	}

	/** extends the selection to the right */
	protected class ActionModifierRight extends DefaultAction {
		@Override public final void actionPerformed(ActionEvent e) {
			int rows=getRowCount();
			if(rows == 0 || !getCellSelectionEnabled() && !getColumnSelectionAllowed()) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			// Column lead, read as in ActionModifierLeft, so the extension grows from the last
			// column reached.
			int col=columnModel.getSelectionModel().getLeadSelectionIndex();
			int cols=getColumnCount();
			if(col == -1) {
				if(getCellSelectionEnabled()) changeSelection(0,cols - 1,false,false);
				else {
					setColumnSelectionInterval(cols - 1,cols - 1);
					setRowSelectionInterval(0,0);
				}
				scrollOriginToVisible(MyTable.this,getCellRect(0,cols - 1,true),null,true);
			} else if(col == cols - 1) {
				Toolkit.getDefaultToolkit().beep();
			} else {
				// Extends from the column anchor to one column right of the lead, keeping the lead
				// row.
				changeSelection(selectionModel.getLeadSelectionIndex(),col + 1,false,true);
			}
		}
	}
}
