/*
 * A property editor for int[] values that edits them in a modal dialog instead of as text.
 * getCustomEditor returns a launcher button. Pushing it opens IntArrayEditorDialog, whose table
 * shows an index column and a value column backed by the dialog's data Vector. OK copies the value
 * column into a new int[] and passes it to the editor's setValue, which fires the change. The
 * launcher then relabels itself with getAsText. setAsText does nothing, so text input never
 * changes the value.
 */
package com.ibm.record;

import com.ibm.record.util.BeanDialogLauncher;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;

public class IntArrayEditor extends PropertyEditorSupport {

    private static String copyright = "(c) Copyright Sample Vendor 1998, 1999.";
    IntArrayEditorDialogLauncher dialogLauncher = null;

    /**
     * Modal dialog that lists one row per array element, with buttons to add, remove, accept or
     * discard.
     */
    static class IntArrayEditorDialog extends JDialog implements ActionListener {
	Vector actionListeners_;
	PropertyEditor pe_;
	IAnyType type_;
	int[] dimensions_;

	/**
	 * Rows of [Integer index, Integer value]. The table model reads and writes this Vector
	 * directly.
	 */
	Vector data;
	Vector columnNames;	
	JTable table;
	JPanel superContentPane;
	JScrollPane scrollPane;
	JButton newItemButton_;
	JButton removeButton_;
	JButton ok_;
	JButton cancel_;
	/**
	 * Count of rows and the index given to the next new row. Adding and removing rows keeps it
	 * equal to data.size().
	 */
	int currentIndex;

	/**
	 * Holds no storage of its own: the constructor fills the dialog's data and column names. For
	 * example, dimensions {4, 7} gives rows [0, 4] and [1, 7] and sets currentIndex to 2.
	 */
	static class DimensionsTableModel extends AbstractTableModel {
		private final IntArrayEditorDialog dialog;
		
		public DimensionsTableModel (IntArrayEditorDialog dialog) {
			this.dialog = dialog;
			dialog.data = new Vector();
			int i;
			for (i = 0; i < dialog.dimensions_.length; i ++){
				Vector row = new Vector();
				row.addElement (new Integer(i));
				row.addElement (new Integer (dialog.dimensions_[i]));
				dialog.data.addElement(row);
			}
			dialog.currentIndex = i;
			dialog.columnNames = new Vector();
			dialog.columnNames.addElement (RecordResource.instance().getString("RECIAEINDEX"));
			dialog.columnNames.addElement (RecordResource.instance().getString("RECIAEVALUE"));
		}
		 
		public int getColumnCount() {
		    return dialog.columnNames.size();
		}
		
		public int getRowCount() {
		    return dialog.data.size();
		}
		
		public String getColumnName(int col) {
		    return (String)dialog.columnNames.elementAt(col);
		}
		
		public Object getValueAt(int row, int col) {
		    return ((Vector)dialog.data.elementAt(row)).elementAt(col);
		}
		
		public Class getColumnClass(int c) {
			return getValueAt(0, c).getClass();
		}
		
		public boolean isCellEditable(int row, int col) {
		    // Only the value column can be edited; the index column is derived from row position.
		    if (col < 1)
			    return false;
		    return true;
		}
		
		public void setValueAt(Object value, int row, int col) {
			// Values arrive from the cell editor as Strings. Only positive integers are stored:
			// "5" replaces the cell, while "0", "-3" or "x" leave the old value in place with no
			// message.
			if (((Vector)dialog.data.elementAt(0)).elementAt(col) instanceof Integer) {
				try {
					Integer newData = new Integer((String)value);
					if (newData.intValue() > 0)
						((Vector)dialog.data.elementAt(row)).setElementAt (newData, col);
				} catch (NumberFormatException ex) {
				}
			} else {
				((Vector)dialog.data.elementAt(row)).setElementAt (value, col);
			}
		}
	}

	protected GridBagLayout fLayout;
	protected GridBagConstraints fConstraints;

	public IntArrayEditorDialog (JFrame frame, Object type, int[] dimensions, PropertyEditor pe) {
		super (frame, true);
		currentIndex = 0;
		actionListeners_ = new Vector();
		pe_ = pe;
		type_ = (IAnyType)type;
		dimensions_ = dimensions;

		fLayout = new GridBagLayout();
		fConstraints = new GridBagConstraints();
		fConstraints.anchor = GridBagConstraints.NORTHWEST;
		fConstraints.fill = GridBagConstraints.BOTH;
		fConstraints.insets = new Insets(2,2,2,2);

		superContentPane = (JPanel)super.getContentPane();
		superContentPane.setLayout (fLayout);

		// The model's constructor reads dimensions_, so the model has to be built after that field
		// is assigned.
		TableModel dataModel = new DimensionsTableModel (this);

		table = new JTable (dataModel);
		table.setPreferredScrollableViewportSize (new Dimension (150, 70));
		table.setShowHorizontalLines (true);
		table.setShowVerticalLines (true);
		table.setSelectionMode (ListSelectionModel.SINGLE_SELECTION);

		JTextField tf = new JTextField ();
		tf.setHorizontalAlignment (JTextField.RIGHT);
		tf.setBorder (new LineBorder (Color.black));
		// Registered for Number. JTable looks up default editors through the superclass chain, so
		// the Integer columns reach this editor.
		table.setDefaultEditor (classForName("java.lang.Number"),
					new RecordTableCellEditor (tf, table));
		RecordTableCellEditor cellEditor;

		cellEditor = null;

		table.getColumnModel().getColumn(0).setMinWidth(1);
		table.getColumnModel().getColumn(1).setMinWidth(3);


		scrollPane = new JScrollPane(table,
					     ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
					     ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setSize (scrollPane.getSize());
		scrollPane.updateUI();
		
		newItemButton_ = new JButton (RecordResource.instance().getString("RECIAENEWITEM"));
		newItemButton_.addActionListener (this);
		removeButton_ = new JButton (RecordResource.instance().getString("RECIAEREMOVE"));
		removeButton_.addActionListener (this);

		JPanel removePane = new JPanel();
		removePane.setLayout (new GridLayout(0, 1));
		removePane.add (newItemButton_);
		removePane.add (removeButton_);

		ok_ = new JButton (RecordResource.instance().getString("RECIAEOK"));
		ok_.addActionListener (this);
		cancel_ = new JButton (RecordResource.instance().getString("RECIAECANCEL"));
		cancel_.addActionListener (this);

		JPanel buttonPane = new JPanel();
		buttonPane.setLayout (new FlowLayout(FlowLayout.LEFT, 5, 5));
		buttonPane.add (ok_);
		buttonPane.add (cancel_);


		// The table sits at grid cell (1,1), spans 5 by 4 and takes all spare space. The add and
		// remove buttons sit at x=7. The OK and Cancel row sits at y=7, where a gridwidth of 0 is
		// GridBagConstraints.REMAINDER.
		int x = 1; int y = 1; int swidth = 5; int sheight = 4; int wx = 1; int wy = 1;
		addToCell (superContentPane, scrollPane, x, y, swidth, sheight, wx, wy);

		x = x + 6; y = 1; swidth = 1; sheight = 1; wx = 0; wy = 0;
		addToCell (superContentPane, removePane, x, y, swidth, sheight, wx, wy);
 
		x = 1; y = y + 6; swidth = 0; sheight = 1; wx = 0; wy = 0;
		addToCell (superContentPane, buttonPane, x, y, swidth, sheight, wx, wy);
    }


	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();

		if (source == ok_) {
			// An edit still in progress is committed first, passing through the same positive-only
			// filter in setValueAt, so typed but unconfirmed input is not lost.
			if (table.isEditing()) {
				int aColumn = table.getEditingColumn();
				int aRow = table.getEditingRow();
				TableCellEditor tce = table.getDefaultEditor (table.getColumnClass (aColumn));
				Object o = tce.getCellEditorValue();
				table.setValueAt (o, aRow, aColumn);
			}
			
			Vector newDim = new Vector();
			for (int i = 0 ; i < table.getRowCount(); i++){
				newDim.addElement (table.getValueAt(i, 1));
			}

			// Each cell holds an Integer, so converting it through its string gives back the same
			// int.
			dimensions_ = new int[newDim.size()];
			for (int i = 0; i < newDim.size(); i++) {
				dimensions_[i] = (new Integer (newDim.elementAt(i).toString())).intValue();
			}
			// setValue on the owning editor fires the property change. Cancel skips this step, so
			// the editor's value stays as it was.
			pe_.setValue (dimensions_);
			this.setVisible (false);
			this.dispose();

		} else if (source == cancel_) {
			this.setVisible (false);
			this.dispose();

		} else if (source == newItemButton_) {
			// A new row gets the next index and the value 0.
			Vector newRow = new Vector();
			newRow.addElement (new Integer(currentIndex));
			newRow.addElement (new Integer("0"));
			currentIndex ++;
			data.addElement (newRow);
			table.revalidate();
			scrollPane.repaint();

		} else if (source == removeButton_) {
			// Editing stops before rows shift, so a pending edit lands in its own row and not in
			// the row that moves into its place.
			if (table.isEditing()) {
				table.getCellEditor().stopCellEditing();
			}
			// getSelectedRow gives -1 with no selection; an index past the last row is treated the
			// same way.
			int targetIndex = table.getSelectedRow();
			if (targetIndex >= currentIndex)
				targetIndex = -1;
			// The selected row goes and every later row's index drops by one. Example: removing
			// row 1 of rows 0 to 3 renumbers old rows 2 and 3 as 1 and 2, and currentIndex becomes
			// 3.
			if (targetIndex != -1){
				if (currentIndex >= 1)
					currentIndex = currentIndex - 1;
				data.removeElementAt (targetIndex);
				for (int i = targetIndex; i < currentIndex; i++) {
					Integer temp = (Integer)((Vector)data.elementAt(i)).elementAt (0);
					((Vector)data.elementAt(i)).setElementAt (new Integer(temp.intValue() - 1), 0);
				}
			} else {
				// With no selection, the last row is removed; with no rows left, nothing happens.
				if (currentIndex >= 1) {
					currentIndex = currentIndex - 1;
					data.removeElementAt (currentIndex);
				}
			}
			table.revalidate();
			table.repaint();
			scrollPane.repaint();
		}
	}

	public void addActionListener(ActionListener a) {
	    // Registers each listener once at most.
	    if (!actionListeners_.contains(a)) {
		actionListeners_.addElement(a);
	    }
	}

	/**
	 * One fConstraints object is reused for every component; GridBagLayout.setConstraints stores a
	 * copy, so later changes do not touch components already placed.
	 */
	public void addToCell(JPanel panel, 
				Component component, 
				int x, 
				int y, 
				int swidth, 
				int sheight, 
				int wx, 
				int wy) {
		fConstraints.gridx = x;
		fConstraints.gridy = y;
		fConstraints.gridwidth = swidth;
		fConstraints.gridheight = sheight;
		fConstraints.weightx = wx;
		fConstraints.weighty = wy;

		fLayout.setConstraints (component, fConstraints);
		panel.add (component);
	}

	public void removeActionListener(ActionListener a) {
		actionListeners_.removeElement(a);
	}
    }

    /**
     * The button returned as the custom editor. It opens the dialog and shows the current value as
     * its label.
     */
    static class IntArrayEditorDialogLauncher extends BeanDialogLauncher implements ActionListener {
	PropertyEditor pe_;
	boolean isDialogVisible_;

	public IntArrayEditorDialogLauncher (PropertyEditor pe) {
	    pe_ = null;
	    isDialogVisible_ = false;
	    pe_ = pe;
	    this.addActionListener(this);
	    this.setLabel (pe_.getAsText());
	}

	public void actionPerformed (ActionEvent e) {
	    if (e.getSource() == this) {
		// Only this button's own "buttonPushed" event opens the dialog; every other event goes to
		// the superclass.
		if (!e.getActionCommand().equals("buttonPushed")) {
		    super.actionPerformed (e);
		    return;
		}
	    } else {
		super.actionPerformed (e);
		return;
	    }

	    // Stops a second dialog from opening while one is already showing.
	    if (isDialogVisible_) {
		return;
	    }
	    isDialogVisible_ = true;

	    JFrame frame = this.getFrame();

	    IntArrayEditorDialog d =
		new IntArrayEditorDialog (
			frame,
			this.getType(),
			pe_.getValue() == null ? new int[0] : (int[])pe_.getValue(),
			pe_);
	    d.addActionListener(this);
		
	    d.setTitle (RecordResource.instance().getString("RECIAETITLE"));
	    Point location = frame.getLocation();
	    Dimension size = frame.getSize();

	    // Centres the dialog over the frame. Example: a frame at (100,100) of size 400x300 has its
	    // centre at (300,250), so a 200x150 dialog goes to (200,175).
	    Point containerAt = new Point (location.x + size.width / 2,
					   location.y + size.height / 2);

	    d.pack();
	    Dimension dSize = d.getSize();
	    d.setLocation (new Point (containerAt.x - dSize.width/2,
				      containerAt.y - dSize.height/2));

	    // The dialog is modal, so this call blocks until OK or Cancel disposes it; the label
	    // refresh then shows any new value.
	    d.setVisible(true);
	    this.setLabel (pe_.getAsText());
	    isDialogVisible_ = false;
	}
    }

    PropertyChangeSupport pcs_;

    public IntArrayEditor() {
	// The launcher's constructor calls getAsText at once, while value_ is still null.
	dialogLauncher = new IntArrayEditorDialogLauncher (this);
	pcs_ = new PropertyChangeSupport(this);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
	pcs_.addPropertyChangeListener (listener);
    }

    /**
     * Formats {1, 2, 3} as "{1, 2, 3}" and an empty array as "{}"; gives null when no value is
     * set.
     */
    public String getAsText() {
	if (value_ == null)
	    return null;

	StringBuffer sb = new StringBuffer();
	sb.append("{");
	for (int i = 0; i < value_.length; i++) {
	    if (i == 0) {
		sb.append (value_[i]);
	    }
	    else {
		sb.append(", " + value_[i]);
	    }
	}
	sb.append("}");

	return sb.toString();
    }

    public Component getCustomEditor() {
	return dialogLauncher;
    }

    /**
     * Builds source text such as "new int[]{1,2,3}", or "" when no value is set.
     */
    public String getJavaInitializationString() {
	if (this.getValue() == null) {
	    return "";
	}

	int[] value = (int[])this.getValue();

	StringBuffer s = new StringBuffer();
	s.append("new int[]{");
	for (int i = 0; i < value.length; i++) {
	    if (i != 0) {
		s.append(",");
	    }
	    s.append(value[i]);
	}
	s.append("}");
	return s.toString();
    }

    public Object getValue() {
	return value_;
    }

    /**
     * Holds the array passed to setValue, not a copy of it.
     */
    int[] value_ = null;

    public void removePropertyChangeListener(PropertyChangeListener listener) {
	pcs_.removePropertyChangeListener (listener);
    }

    public void setAsText(String text) {
    }

    public void setValue(Object value) {
	int[] oldValue = value_;
	// Any value other than an int[] or null throws ClassCastException. PropertyChangeSupport sends
	// no event when the old and new values are equal and non-null, which for arrays means the same
	// array object.
	value_ = (int[])value;
	pcs_.firePropertyChange (null, oldValue, value_);
    }

    public boolean supportsCustomEditor() {
	return true;
    }

    /**
     * Turns the checked exception into an Error, so the call can be used inline when registering
     * the table editor.
     */
    static Class classForName(String className) {

	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
