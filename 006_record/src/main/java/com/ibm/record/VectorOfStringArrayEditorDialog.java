package com.ibm.record;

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
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

class VectorOfStringArrayEditorDialog extends JDialog implements ActionListener
{
	private static String copyrights     = "(c) Copyright Acme Software 1999.";
	protected Vector vector_;
	protected Vector workingVector;
	protected PropertyEditor pe_ = null;
	protected boolean changeOccurred =  false;
	private boolean isStringArrayEditorDialogVisible = false;

	protected JTable table;
	protected Vector data;
	protected int currentIndex;
	protected Vector columnNames;
	protected JScrollPane scrollPane;
	protected JButton ok_;
	protected JButton cancel_;
	protected JButton newItemButton_;
	protected JButton removeButton_;
	protected JButton editButton_;
	protected GridBagLayout fLayout;
	protected GridBagConstraints fConstraints;
	protected JFrame jreFrame;

	/**
	* This constructor is the standard constructor for this dialog.
	*
	* @param jreFrame the frame used to position this dialog.
	* @param vector_ java.util.Vector the vector object that is being represented.
	* @param pe_ the property editor that receives the edited vector.
	*/
	protected VectorOfStringArrayEditorDialog(JFrame jreFrame, Vector vector_, PropertyEditor pe_)
	{
		super(jreFrame,true);
		this.jreFrame = jreFrame;
		this.pe_      = pe_;

		this.vector_ = vector_;
		if (this.vector_ != null)
			workingVector = (Vector)this.vector_.clone();

		fLayout = new GridBagLayout();
		fConstraints = new GridBagConstraints();
		fConstraints.anchor = GridBagConstraints.NORTHWEST;
		fConstraints.fill = GridBagConstraints.BOTH;
		fConstraints.insets = new Insets(2,2,2,2);
		JPanel panel = (JPanel)getContentPane();
		panel.setLayout(fLayout);

		VectorTableModel vectorModel = new VectorTableModel(this);
		// create the table
		table = new JTable(vectorModel);
		table.setPreferredScrollableViewportSize(new Dimension(250, 70));
		table.setShowHorizontalLines(true);
		table.setShowVerticalLines(true);
		// only allow one row at a time to be selected
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		ListSelectionModel rowSM = null;
		table.getColumnModel().getColumn(0).setMinWidth(1);
		table.getColumnModel().getColumn(1).setMinWidth(5);
		// create the scroll pane
		scrollPane = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setSize(scrollPane.getSize());
		scrollPane.updateUI();
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new GridLayout(5,1,10,5));

		// create all of the buttons
		editButton_ =  new JButton(RecordResource.instance().getString("RECVOSAEEDITITEM"));
		buttonPanel.add(editButton_);
		newItemButton_ =  new JButton(RecordResource.instance().getString("RECVOSAENEWITEM"));

		buttonPanel.add(newItemButton_);
		removeButton_ =  new JButton(RecordResource.instance().getString("RECVOSAEREMOVE"));
		buttonPanel.add(removeButton_);
		ok_ = new JButton(RecordResource.instance().getString("RECVOSAEOK"));
		buttonPanel.add(ok_);
		cancel_ = new JButton(RecordResource.instance().getString("RECVOSAECANCEL"));
		buttonPanel.add(cancel_);


		editButton_.addActionListener(this);
		newItemButton_.addActionListener(this);
		removeButton_.addActionListener(this);
		ok_.addActionListener(this);
		cancel_.addActionListener(this);
		int y=1;
		// add the scroll pane
		addToCell(panel,scrollPane,0,y,1,1,1,0);
		// add the button panel
		addToCell(panel,buttonPanel,1,y,1,1,0,0);


	}
	/**
	 * Event handler for events that occur on this button.
	 *
	 * @param ev java.awt.event.ActionEvent the event that has occurred.
	 */
	public void actionPerformed(ActionEvent ev)
	{
		Object source = ev.getSource();

		if (source == ok_)
	        {
			if (this.changeOccurred)
			{
				// modify the part of the vector that was changed
				//   by this event.
				table.getModel();
				pe_.setValue(workingVector);
			}
			setVisible(false);
			dispose();
	        } else if (source == cancel_)
		{
			setVisible(false);
			dispose();
		} else if (source == editButton_)
		{
			int row = table.getSelectedRow();
			// ignore unselects
			if (row >= currentIndex) row = -1;
			if (row == -1)
				return; // no row selected, do nothing
			if (isStringArrayEditorDialogVisible)
				return;
			isStringArrayEditorDialogVisible = true;
			String[] value = (String[])workingVector.elementAt(row);
			StringArrayEditorDialog dialog =
				new StringArrayEditorDialog(jreFrame, value, this, row);
			dialog.setTitle(RecordResource.instance().getString("RECSAETITLE"));
			// position the dialog in the center of the frame
			Point p = jreFrame.getLocation();
			Dimension d = jreFrame.getSize();
			p = new Point(p.x+d.width/2, p.y+d.height/2);
			dialog.pack();
			d = dialog.getSize();
			dialog.setLocation(new Point(p.x-d.width/2, p.y-d.height/2));
			this.setEnabled(false);
			dialog.setVisible(true);
			updateTable();
			isStringArrayEditorDialogVisible = false;
			this.setEnabled(true);
		}
		else if (source == newItemButton_)
		{
			Vector row = new Vector();
			row.addElement(new Integer(currentIndex));
			currentIndex++;
			String[] newObject = new String[0];
			row.addElement("");
			// add it to the table
			data.addElement(row);
			updateTable();
			workingVector.addElement(newObject);
			this.changeOccurred = true;
		}
		else if (source == removeButton_)
		{
			int row = -1;
			row = table.getSelectedRow();
			// ignore unselects
			if (row >= currentIndex) row = -1;
			// remove from the table model
			if (row != -1)
			{
				if (currentIndex >= 1)
					currentIndex--;

				data.removeElementAt(row);
				workingVector.removeElementAt(row);

				// decrement the index values for all
				// index values beyond the deleted row.
				for (int i = row; i < currentIndex; i++)
				{
					Integer intVal = (Integer)(((Vector)data.elementAt(i)).elementAt(0));
					((Vector)data.elementAt(i)).setElementAt(new Integer(intVal.intValue()-1),0);
				}

			} else
			{
				// no row selected, remove the last row
				if (currentIndex >= 1)
				{
					currentIndex--;
					data.removeElementAt(currentIndex);
					workingVector.removeElementAt(currentIndex);
				}
			}

			updateTable();

			// modify the part of the vector that was changed
			//   by this event.
			changeOccurred = true;
	   }
	}
	/**
	 * Add an AWT component to the dialog panel.
	 *
	 * @param panel JPanel containing this component
	 * @param component the AWT component to addToCell
	 * @param x the x position of the component
	 * @param y the y position of the component
	 * @param width the width of the component
	 * @param height the height of the component
	 * @param rx the x size weight of the component
	 * @param ry the y size weight of the component
	 */
	protected void addToCell(JPanel panel, Component component, int x, int y,
					 int width, int height, int rx, int ry)
	{
		fConstraints.gridx = x;
		fConstraints.gridy = y;
		fConstraints.gridwidth = width;
		fConstraints.gridheight = height;
		fConstraints.weightx = rx;
		fConstraints.weighty = ry;
		fLayout.setConstraints(component,fConstraints);
		panel.add(component);
	}
	/**
	 * Return a String that represents the contents of an array
	 *  of Strings 
	 *  @param strings String[], [] of Strings to be used to build 
	 *               a string representation.
	 */
	protected String buildStringArrayRepresentation(String[] strings)
	{
		StringBuffer representation = new StringBuffer();
		// first add the first element
		if (strings.length > 0)
			representation.append("\""+strings[0]+"\"");
		// add the data of the string array
		for (int i = 1; i < strings.length; i++)
			representation.append(", \""+strings[i]+"\"");
		return representation.toString();
	}
	/**
	 * Modify the contents of an element in the Vector this
	 * dialog represents. 
	 * @param value String[] value of the new String array
	 * @param index int value of the index of the element to 
	 *          be modified. 
	 */
	public void setVectorElement(String[] value, int index)
	{
		workingVector.setElementAt(value, index);
		// change to column value for this index in the table
		Vector row = (Vector)data.elementAt(index);
		row.removeElementAt(1);
		String val = buildStringArrayRepresentation(value);
		row.addElement(val);
		changeOccurred = true;
	}
	/**
	 * Updates the display of the table and scroll pane 
	 * after a change occurs to the data in the table model.
	 */
	protected void updateTable()
	{
		// need to update the display
		table.revalidate();
		table.repaint();
		scrollPane.repaint();
	}

	static class VectorTableModel extends AbstractTableModel
	{
		private final VectorOfStringArrayEditorDialog dialog;
		public VectorTableModel(VectorOfStringArrayEditorDialog dialog)
		{
			this.dialog = dialog;
			dialog.data = new Vector();
                         // add all of the vector elements to the data
                         // of the table model
                          int i = 0;
                          Vector row;
                          while (i < dialog.vector_.size())
                         {
                               row = new Vector();
                               row.addElement(new Integer(i));
			       row.addElement(dialog.buildStringArrayRepresentation((String[])dialog.vector_.elementAt(i)));
                              dialog.data.addElement(row);
                              i++;
                          }
                          dialog.currentIndex = i;
			 dialog.columnNames = new Vector();
			 dialog.columnNames.addElement(RecordResource.instance().getString("RECVOSAEINDEX"));
			 dialog.columnNames.addElement(RecordResource.instance().getString("RECVOSAEVALUE"));

		}
		public Class getColumnClass(int col)
		{
			return getValueAt(0, col).getClass();
		}
		public int getColumnCount()
		{
			return dialog.columnNames.size();
		}
		public String getColumnName(int column)
		{
			return (String)dialog.columnNames.elementAt(column);
		}
		public int getRowCount()
		{
			return dialog.data.size();
		}
		public Object getValueAt(int row, int col)
		{
			Vector r = (Vector)dialog.data.elementAt(row);
			return r.elementAt(col);
		}
		public boolean isCellEditable(int row, int col)
		{
			return false;
		}

	}
}
