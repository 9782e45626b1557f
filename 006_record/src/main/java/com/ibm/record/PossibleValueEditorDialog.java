/*
 * Modal dialog that edits a field's possible values, a mapping from String key to Object[] values,
 * on a working copy. The constructor copies the field's entries into hashtable_, and
 * PossibleValueTableModel mirrors them into data as rows of [key, text]. The Edit, New and Remove
 * buttons and in-place key edits change hashtable_ and data together and set changeOccurred. Only
 * OK with changeOccurred set writes back to the field: it removes every old key, then puts every
 * entry of hashtable_. Cancel just closes, and the field stays untouched. The element editor gets
 * this dialog, the key and the row index, and setKeyValue updates a key's values and its row text
 * together.
 */
package com.ibm.record;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyEditor;
import java.util.Enumeration;
import java.util.Hashtable;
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

/**
 * This class is the dialog used to display and edit all the possible values for a field
 */
 
 class PossibleValueEditorDialog
 	extends JDialog
 	implements ActionListener {
 		
	private static String copyrights = "(c) Copyright Acme Widgets 1999.";


	protected PropertyEditor pe_					=					null;
	/**
	 * Gates the write-back on OK; every mutating action sets it, and it is never cleared.
	 */
	protected boolean				changeOccurred	=					false;
	private boolean 				isPossibleValueElementEditorDialogVisible = false;
	private	IAnyField field_								=					null;
	/**
	 * Working copy of key to Object[] pairs; the field itself is changed only on OK.
	 */
	private Hashtable			hashtable_						=					null;
	protected JTable		table;
	/**
	 * Rows are two-element Vectors [key, text], first in the hashtable's enumeration order at
	 * construction, then appended by New.
	 */
	protected Vector		data;
	/**
	 * Number of rows in data; a selected row at or beyond it is treated as no selection.
	 */
	protected int				currentIndex;
	protected Vector		columnNames;
	protected JScrollPane	scrollPane;
	protected JButton		ok_;
	protected JButton		cancel_;

	protected JButton		newItemButton_;
	protected JButton		removeButton_;
	protected JButton		editButton_;
	
	protected GridBagLayout fLayout;
	protected GridBagConstraints fConstraints;
	protected JFrame		jreFrame;
	static Class objectClass;
	/**
	 * Constructor of the class
	 */
	protected PossibleValueEditorDialog(JFrame frame, PropertyEditor pe, IAnyField field) {

		// The second argument makes the dialog modal, so the caller's setVisible blocks until OK
		// or Cancel disposes it.
		super(frame, true);
		
		jreFrame	=	frame;
		
		
		// remember the PropertyEditor associated with the dialog
		pe_	=	pe;
		
		// make a copy of the current data 
		hashtable_	=	new Hashtable();
		
		// remember the field associated with the data
		field_	=	field;
		
		// make a local copy of the data
		Enumeration enumeration					=	field_.possibleValueKeys();
		// The entries must be in hashtable_ before the table model below is built, because its
		// constructor reads them.
		if (enumeration != null)
			while (enumeration.hasMoreElements())	{
				String key						=	(String)enumeration.nextElement();
				Object values[]	 = field_.getPossibleValue(key);
				hashtable_.put(key,values);
			}
			
		// Create GridBag Layout and Constraints
		fLayout = new GridBagLayout();
		fConstraints = new GridBagConstraints();
		fConstraints.anchor = 18;
		fConstraints.fill = 1;
		fConstraints.insets = new Insets(2,2,2,2);

		// set this Dialog layout
		JPanel content	=	(JPanel) getContentPane();
		content.setLayout(fLayout);

		// Build the table of possible values
		// Create a PossibleValueTableModel (see below) and use it to create a JTable
		PossibleValueTableModel tableModel = new PossibleValueTableModel(this);
	 	table = new JTable(tableModel);
		table.setPreferredScrollableViewportSize(new Dimension(250, 70));
		table.setShowHorizontalLines(true);
		table.setShowVerticalLines(true);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		JTextField tf = new JTextField();
		tf.setBorder(new LineBorder(Color.black));
		TableCellEditor editor = new RecordTableCellEditor(tf,table);
		Class objClass;
		if (objectClass == null) 
			objectClass = classForName("java.lang.Object");
		objClass = objectClass;
		// Both columns hold Strings, and JTable looks up editors through the superclass chain, so
		// registering the editor for Object covers the editable key column.
		table.setDefaultEditor(objClass,editor);

		table.getColumnModel().getColumn(0).setMinWidth(1);
		table.getColumnModel().getColumn(1).setMinWidth(5);
	
		// Add the JTable to a JScrollPane; attach this later to the main Panel
		scrollPane = new JScrollPane(table,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

		scrollPane.setSize(scrollPane.getSize());
		scrollPane.updateUI();

		// Create a Panel with a Grid layout
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new GridLayout(5, 1, 10, 5));

		// add the buttons
		buttonPanel.add(editButton_	=	new JButton(RecordResource.instance().getString("RECPVSEEDITITEM")));	
		buttonPanel.add(newItemButton_	=	new JButton(RecordResource.instance().getString("RECPVSENEWITEM")));
		buttonPanel.add(removeButton_	=	new JButton(RecordResource.instance().getString("RECPVSEREMOVE")));
		buttonPanel.add(ok_	=	new JButton(RecordResource.instance().getString("RECPVSEOK")));		
		buttonPanel.add(cancel_	=	new JButton(RecordResource.instance().getString("RECPVSECANCEL")));
	
		
		editButton_.addActionListener(this);
		newItemButton_.addActionListener(this);
		removeButton_.addActionListener(this);
		ok_.addActionListener(this);
		cancel_.addActionListener(this);


		// now attach the JScrollPane to the main panel 
		addToCell(content,scrollPane,0,1,1,1,1,0);
		// and the buttonPanel
		addToCell(content,buttonPanel,1,1,1,1,0,0);
		
	}
	

	public void actionPerformed(ActionEvent e)	{
		
		Object o = e.getSource();
		// press Ok button -> save the possible values in the field
		if (o == ok_)	{
			// take into account values only if changeOccurred
			if (changeOccurred)	{
			
				// first, we must clear all the current possible values
				Enumeration old = null;
				// Clearing every old key first makes removed or renamed keys disappear from the
				// field, not only the ones still present.
				old = field_.possibleValueKeys();
				if (old != null) {
					while (old.hasMoreElements()) {
						String key = (String) old.nextElement();
						field_.removePossibleValue(key);
					}
				}
				// now, simply put back all the values we have created
				Enumeration enumeration = hashtable_.keys();
				while (enumeration.hasMoreElements()) {
					String key = (String) enumeration.nextElement();
					Object [] p = (Object[]) hashtable_.get(key);
					field_.putPossibleValue(key, p);
				}
			}	
				// OK closes the dialog whether or not anything changed.
				setVisible(false);
				dispose();
			} 
			
		// press Cancel button -> Cancel the changes
		else if(o == cancel_)	{
			setVisible(false);
			dispose();
		} 
		// press the edit button -> edit the given possible value
		else if (o == editButton_ ) {
				
				// take a valid index
				int selectedRow = table.getSelectedRow();
				// A selection of -1 means no row; indexes past currentIndex are also treated that
				// way, and Edit then does nothing.
				if (selectedRow	>= currentIndex)
					selectedRow	=	-1;

				if (selectedRow ==	-1) 
					return;
					
				if (isPossibleValueElementEditorDialogVisible)
					return;
				isPossibleValueElementEditorDialogVisible	=	true;
				Vector row = (Vector) data.elementAt(selectedRow);
				String key = (String) row.elementAt(0);
				
				Object[] values = (Object[]) hashtable_.get(key);
				PossibleValueElementEditorDialog dialog	=	new PossibleValueElementEditorDialog(jreFrame,values,this,key, selectedRow);
				dialog.setTitle(RecordResource.instance().getString("RECPVETITLE"));
			
				// Reset display location on dialog its frame
				Point frameLoc	=	jreFrame.getLocation();
				Dimension frameSize	=	jreFrame.getSize();
				Point dialogLoc	=	new Point(frameLoc.x + frameSize.width/2, frameLoc.y	+	frameSize.height/2);
				dialog.pack();
				Dimension dialogSize;
				dialogSize	=	dialog.getSize();
				dialog.setLocation(new Point(dialogLoc.x - dialogSize.width/2, dialogLoc.y - dialogSize.height/2));
				// This dialog is disabled while the element dialog is shown, and the table is
				// refreshed once it returns, picking up any change made through setKeyValue.
				setEnabled(false);
				dialog.setVisible(true);
				updateTable();
				isPossibleValueElementEditorDialogVisible	=	false;
				setEnabled(true);
		}
		// press the New Item button -> add a new Item in the table of Possible Values
		else if(o	==	newItemButton_)	{
		
			// the default key will be "key0", etc
			Vector newItem	=	new Vector();
			// Picks the first unused key of the form "key" plus a counter: with key0 and key1
			// present, the loop tries key0, key1, then takes key2. The new row shows "" and maps
			// to an empty values array.
			currentIndex++;
			String key	= "key";
			int    i	=	0;
	
			while (true) {
				String s	=	key + i++;
				Object object	=	hashtable_.get(s);
				if (object == null) {
					newItem.addElement(s);
					newItem.addElement("");
					Object[] values	=	new	Object[0];
					// the new item has now been added to the main vector
					data.addElement(newItem);
					updateTable();
					hashtable_.put(s, values);
					changeOccurred	=	true;
					break;
				}
			}
		} 
		// press the Remove button -> remove the current possible value
		else if (o	==	removeButton_)	{
			// take a valid index
			int selectedRow = table.getSelectedRow();
			if (selectedRow	>= currentIndex)
				selectedRow	=	-1;

			// With no valid selection the last row is dropped, e.g. with 3 rows currentIndex goes
			// to 2 and data[2] and its key are removed; with no rows nothing happens.
			if (selectedRow ==	-1) {
				// in that case, just clear the last row
				if (currentIndex	>= 1) {
					currentIndex--;
					Vector row = (Vector) data.elementAt(currentIndex);
					String key = (String) row.elementAt(0);
					data.removeElementAt(currentIndex);
					hashtable_.remove(key);
				}
			}
			else	{
				// in that case, remove the current possible value
				if (currentIndex	>= 1) {
					currentIndex--;
				}
				Vector row = (Vector) data.elementAt(selectedRow);
				String key = (String) row.elementAt(0);
				data.removeElementAt(selectedRow);
				hashtable_.remove(key);
			}
			updateTable();
			changeOccurred	=	true;
		
		}

		
	}
	
	protected void addToCell(JPanel panel, Component component, int gridx, int gridy, int gridwidth, int gridheight, int weightx, int weighty) {
		fConstraints.gridx = gridx;
		fConstraints.gridy = gridy;
		fConstraints.gridwidth = gridwidth;
		fConstraints.gridheight = gridheight;
		fConstraints.weightx = weightx;
		fConstraints.weighty = weighty;

		fLayout.setConstraints(component,fConstraints);
		panel.add(component);
	}

	/**
	 * Quotes each value and separates them with ", "; an IRangeObject becomes its bounds, e.g.
	 * {"A", range 1..5} gives "A", "1, 5" with both items in quotes. An empty array gives "".
	 */
	protected String buildStringRepresentation(Object [] values) {
		StringBuffer buffer = new StringBuffer();
		for (int i=0; i<values.length; i++) {
			if (i > 0) buffer.append(", ");
			if (values[i] instanceof IRangeObject) 
				buffer.append("\"" + ((IRangeObject)values[i]).getLowerRange() +", "+((IRangeObject)values[i]).getUpperRange()+"\"");
			else 
				buffer.append("\"" + (values[i]).toString()+"\"");
		}
		return buffer.toString();
	}
	/**
	 * rowNumber must index the row whose key is key; the row's text cell is replaced by removing
	 * and re-adding element 1, which keeps the row two elements long. The table is not repainted
	 * here.
	 */
	public void setKeyValue(Object values[], String key, int rowNumber ) {
		hashtable_.put(key,values);
		
		// first remove the Object[] representation of the value
		Vector row = (Vector) data.elementAt(rowNumber);
		row.removeElementAt(1);
		// then, convert it to a String representation, and store it
		String stringValue = buildStringRepresentation(values);
		row.addElement(stringValue);
		changeOccurred = true;
	}

	/*
	 * refresh the display of the table
	 */
	protected void updateTable() {
		// Called after every change to data so that the JTable re-reads the model and shows added,
		// removed or edited rows.
		table.revalidate();
		table.repaint();
		scrollPane.repaint();
	}
			
	
	class PossibleValueTableModel extends AbstractTableModel	 {
	
		/**
		 * Fills the outer dialog's data, currentIndex and columnNames rather than fields of its
		 * own, so the outer dialog and the model share the same rows.
		 */
		public PossibleValueTableModel (PossibleValueEditorDialog	dialog) {
			data	=	new Vector();
			Enumeration enumeration = hashtable_.keys();
			int size	=	0;
			while (enumeration.hasMoreElements()) {
				size++;
				Vector row = new Vector();
				String key = (String) enumeration.nextElement();
				row.addElement(key);
				Object value = ( buildStringRepresentation ((Object[])hashtable_.get(key)) );
				row.addElement(value);
				data.addElement(row);
			}
			currentIndex	=	size;
			columnNames = new Vector();
			columnNames.addElement(RecordResource.instance().getString("RECPVSEKEY"));
			columnNames.addElement(RecordResource.instance().getString("RECPVSEVALUE"));	

		}
		/*
		 * the column class is the same as the class of the first element in the column
		 */
		public Class getColumnClass(int col)	{
			// Takes the class from row 0, so it gives String for both columns when rows exist.
			return getValueAt(0,col).getClass();
		}
		public int getColumnCount()		{
			return columnNames.size();
		}
		public String getColumnName(int col)	{
			return (String) columnNames.elementAt(col);
		}
		public int getRowCount()	{ 
			return data.size(); 
		}
		
		public Object getValueAt(int row, int col)	{
			return ((Vector) data.elementAt(row)).elementAt(col); }
			
		/*
		 * only the key column is editable in place
		 */
		public boolean isCellEditable(int row, int col)	{
			// Only the key column is editable; values change through the Edit button.
			if (col>0) return false;
			else return true;
		}
		/*
		 * Perform modification
		 */
		public void setValueAt(Object aValue, int row, int col)	{

			// make sure the Key is unique, else reject the modification
			String key = (String)aValue;
			Object	o = hashtable_.get(key);
			if(o != null)	return;
			// retrieve the values associated with the old key
			String oldKey = (String)getValueAt(row,col);
			Object[] values = (Object[]) hashtable_.get(oldKey);
			// remove its entry in the hashtable of possible values
			hashtable_.remove(oldKey);
			// add an entry with the new key
			hashtable_.put(key,values);
			// and finally, change the label displayed for the key
			((Vector)data.elementAt(row)).setElementAt(aValue,col);			
			changeOccurred = true;
		}
	}
	
	/**
     *  Returns the <code>Class</code> object associated with the class or
     *  interface with the given string name.  Invoking this method is
     *  equivalent to:
     *  <blockquote><pre>
     *  Class.forName(className)
     *  </pre></blockquote>
     *
     *  @param className the fully qualified name of the desired class.
     *  @return the <code>Class</code> object for the class with the
     *  specified name.
     *  @exception NoClassDefFoundError if the class cannot be found
     */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
}
