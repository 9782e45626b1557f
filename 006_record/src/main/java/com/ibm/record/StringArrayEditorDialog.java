/*
 * Shows a modal dialog where the user edits one String array as a two-column table of index and
 * value, then hands the edited array back to a VectorOfStringArrayEditorDialog. The nested table
 * model fills the dialog's data, columnNames and currentIndex fields from the starting array, and
 * it reads and writes rows directly in data. The button handler adds and removes rows in the same
 * Vector and renumbers the index column. OK gathers the value column into a new array and calls
 * setVectorElement on the caller, passing the element number given at construction; Cancel just
 * closes the dialog.
 */
package com.ibm.record;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

public class StringArrayEditorDialog
  extends JDialog
  implements ActionListener {
  private static String copyrights =
                    "(c) Copyright Example Vendor 1999.";

  protected String[] stringArray_;
  /**
   * Position of this array in the caller's list, passed back unchanged to setVectorElement on OK.
   */
  protected int vectorElementNum_;
  protected VectorOfStringArrayEditorDialog vectorEditorDialog_;
  /**
   * Table rows, each a two-element Vector of an Integer index and a value; created by the table
   * model's constructor and then changed in place by actionPerformed.
   */
  protected Vector data;
  protected Vector columnNames;
  /**
   * Row count, set by the model constructor to the starting array's length and kept equal to
   * data.size() by the add and remove handlers.
   */
  protected int currentIndex = 0;
  protected JTable table;
	protected JScrollPane scrollPane;
  protected JButton newItemButton_;
  protected JButton removeButton_;
  protected JButton ok_;
  protected JButton cancel_;
  protected GridBagLayout fLayout;
  protected GridBagConstraints fConstraints;

	/**
	 * sarray must not be null, because the table model reads its length. The model is built before
	 * the JTable because its constructor creates data and columnNames, which the JTable reads as
	 * soon as it receives the model.
	 */
	public StringArrayEditorDialog(JFrame f, String[] sarray,
                                 VectorOfStringArrayEditorDialog caller,
                                 int index) {
		super(f, true);
    stringArray_ = sarray;
    vectorEditorDialog_ = caller;
    vectorElementNum_ = index;
		fLayout = new GridBagLayout();
		fConstraints = new GridBagConstraints();
		fConstraints.anchor = GridBagConstraints.NORTHWEST;
		fConstraints.fill = GridBagConstraints.BOTH;
		fConstraints.insets = new Insets(2, 2, 2, 2);

    JPanel mPanel = null;
    mPanel = (JPanel) super.getContentPane();
    mPanel.setLayout(fLayout);
    // build up the table
    StringArrayEditorDialog.StringArrayEditorTableModel dm =
    new StringArrayEditorDialog.StringArrayEditorTableModel(this);
    table = new JTable(dm);
    table.setPreferredScrollableViewportSize(new Dimension(150, 70));
    table.setShowHorizontalLines(true);
    table.setShowVerticalLines(true);
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    JTextField tf = new JTextField();
    tf.setBorder(new LineBorder(Color.black));
    // The bordered text field edits every column whose class has no more specific default editor;
    // isCellEditable still keeps the index column read-only.
    table.setDefaultEditor(Object.class, new RecordTableCellEditor(tf, table));
    Object obj = null;
    table.getColumnModel().getColumn(0).setMinWidth(1);
    table.getColumnModel().getColumn(1).setMinWidth(3);
		scrollPane = new JScrollPane(table,
          JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
          JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    scrollPane.setSize(scrollPane.getSize());
    scrollPane.updateUI();

    newItemButton_ = new JButton(RecordResource.instance().getString("RECSAENEWITEM"));
		removeButton_ = new JButton(RecordResource.instance().getString("RECSAEREMOVE"));
		ok_ = new JButton(RecordResource.instance().getString("RECSAEOK"));
		cancel_ = new JButton(RecordResource.instance().getString("RECSAECANCEL"));
		newItemButton_.addActionListener(this);
		removeButton_.addActionListener(this);
		ok_.addActionListener(this);
		cancel_.addActionListener(this);

    JPanel controlPane = new JPanel();
    controlPane.setLayout(new GridLayout(0, 1));
    controlPane.add(newItemButton_);
    controlPane.add(removeButton_);

    JPanel bottomPane = new JPanel();
    FlowLayout bottomLayout = new FlowLayout(FlowLayout.LEFT, 5, 5);
    bottomPane.setLayout(bottomLayout);
    bottomPane.add(ok_);
    bottomPane.add(cancel_);

    // The scroll pane sits at column 1, spans 5 columns and 4 rows and takes all extra space
    // (weights 1); the button column sits at x 7; the OK/Cancel row goes 6 rows lower at y 7 with
    // width 0, which is GridBagConstraints.REMAINDER.
    int y = 1, h = 5, h2 = 4, h3 = 1;
    addToCell(mPanel, scrollPane, 1, y, h, h2, 1, 1);
    addToCell(mPanel, controlPane, 7, y, h3, 1, 0, 0);
    y += 6;
    addToCell(mPanel, bottomPane, 1, y, 0, h3, 0, 0);
	}

	public void actionPerformed(ActionEvent event) {
		Object object = event.getSource();
    if (object == ok_) {
      // if we are editing a cell, terminate the editing
      if (table.isEditing() == true) {
        int col = table.getEditingColumn();
        int row = table.getEditingRow();
        Class colClass = table.getColumnClass(col);
        TableCellEditor tce = table.getDefaultEditor(colClass);
        Object newVal = tce.getCellEditorValue();
        table.setValueAt(newVal, row, col);
      }

      // collect all of the elements in the table into an array of strings
      int N = table.getRowCount();
      Vector tmpVec = new Vector();
      for (int i = 0; i < N; i++) {
        String aString = table.getValueAt(i, 1).toString();
        tmpVec.addElement(aString);
      }
      String[] newArray = new String[tmpVec.size()];
      tmpVec.copyInto(newArray);
      stringArray_ = newArray;

      // Only OK reports back to the caller; Cancel disposes the dialog without touching the
      // caller.
      vectorEditorDialog_.setVectorElement(stringArray_, vectorElementNum_);
			setVisible(false);
			dispose();
		}
    else if (object == cancel_) {
			setVisible(false);
		  dispose();
    }
    else if (object == newItemButton_) {
      // A new row gets the next index and an empty value at the end: with rows 0 to 2 present it
      // becomes row 3 and currentIndex becomes 4.
      Vector v = new Vector();
      v.addElement(new Integer(currentIndex));
      currentIndex++;
      v.addElement("");
      data.addElement(v);
      updateTable();
    }
    else if (object == removeButton_) {
      // if we are editing a cell, terminate the editing
      if (table.isEditing() == true) {
        // Stopping the edit commits the pending value before the rows shift, so the value lands in
        // the row it was typed in.
        table.getCellEditor().stopCellEditing();
      }

      // now delete the vector at the selected row
      int row = table.getSelectedRow();
      // getSelectedRow returns -1 when nothing is selected; an index at or past currentIndex is
      // also treated as no selection.
      if (row >= currentIndex) { // ensure that the selected row is valid
        row = -1;
      }
      if (row != -1) {
        if (currentIndex >= 1) {
          currentIndex--;
        }
        data.removeElementAt(row);
        // must iterate over the index column (first Integer of each vector)
        // and subtract 1 from that column for any row after the deleted row
        for (int i = row; i < currentIndex; i++) {
          Vector v = (Vector) data.elementAt(i);
          Integer val = (Integer) v.elementAt(0);
          int valInt = val.intValue();
          int sub1 = valInt - 1;
          Integer newVal = new Integer(sub1);
          v.setElementAt(newVal, 0);
        }
      }
      else {
        // no row selected; just remove the last
        if (currentIndex >= 1) {
          currentIndex--;
          data.removeElementAt(currentIndex);
        }
      }

      updateTable();
    }
	}

	/**
	 * Sets the shared fConstraints for one component and adds it; one constraints object can be
	 * reused because GridBagLayout.setConstraints stores a copy.
	 */
	protected void addToCell(JPanel mP, Component c, int x, int y,
                           int w, int h, int wx, int wy) {
		fConstraints.gridx = x;
		fConstraints.gridy = y;
		fConstraints.gridwidth = w;
		fConstraints.gridheight = h;
		fConstraints.weightx = wx;
		fConstraints.weighty = wy;
		fLayout.setConstraints(c, fConstraints);
		mP.add(c);
	}

  /**
   * The row Vectors are changed directly without firing table-model events, so this method redraws
   * the table with revalidate and repaint.
   */
  protected void updateTable() {
    table.revalidate();
    table.repaint();
	  scrollPane.repaint();
  }

	/**
	 * Adapts the dialog's data and columnNames Vectors for JTable; it keeps no rows of its own, so
	 * every read and write goes straight to the dialog's fields.
	 */
	static class StringArrayEditorTableModel
    extends AbstractTableModel {
		private final StringArrayEditorDialog mod;

  	public StringArrayEditorTableModel(StringArrayEditorDialog editor) {
      mod = editor;
      mod.data = new Vector();
      // setup the data with these values already in it as Vectors
      int counter = 0;
      // counter always equals i, so each row holds its own position as the index along with the
      // matching array entry.
      for (int i = 0; i < mod.stringArray_.length; i++) {
    		Vector newRecord = new Vector();
        Integer indexI = new Integer(i);
        newRecord.addElement(indexI);
        newRecord.addElement(mod.stringArray_[counter]);
        mod.data.addElement(newRecord);
        counter++;
      }
      mod.currentIndex = counter;
      // setup the column names
      mod.columnNames = new Vector();
      String tmpName = RecordResource.instance().getString("RECSAEINDEX");
      mod.columnNames.addElement(tmpName);
      tmpName = RecordResource.instance().getString("RECSAEVALUE");
      mod.columnNames.addElement(tmpName);
    }

		public int getColumnCount() {
			return mod.columnNames.size();
		}

		public int getRowCount() {
			return mod.data.size();
		}

		public String getColumnName(int col) {
			return (String) mod.columnNames.elementAt(col);
		}

  	public Object getValueAt(int row, int col) {
  		Vector r =
      (Vector) mod.data.elementAt(row);
  		return r.elementAt(col);
  	}

  	/**
  	 * The class is read from row 0, so it is the runtime type stored there: Integer for the index
  	 * column and String for the value column as the constructor fills them.
  	 */
  	public Class getColumnClass(int col) {
  		return getValueAt(0, col).getClass();
  	}

  	/**
  	 * Column 0, the index, is read-only, so the numbering that the add and remove handlers
  	 * maintain cannot be changed by hand.
  	 */
  	public boolean isCellEditable(int row, int col) {
      if (col < 1) {
        return false;
		  }
		  return true;
  	}

  	/**
  	 * Writes straight into the row Vector; no table event is fired.
  	 */
  	public void setValueAt(Object value, int row, int col) {
      Vector r =
      (Vector) mod.data.elementAt(row);
  		r.setElementAt(value, col);
  	}
  }
}
