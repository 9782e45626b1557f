/*
 * Edits one JTable cell at a time with either a JComboBox or a JTextField, keeping per-component
 * behavior in an EditorDelegate subclass built by the matching constructor. The table asks
 * isCellEditable and shouldSelectCell whether an event starts editing, then
 * getTableCellEditorComponent loads the value and attaches a listener to the cell's TableColumn.
 * Enter or a text-field action goes through fireEditingStopped, which lets the delegate repaint,
 * detaches that listener and notifies CellEditorListeners; cancel follows the same path. So
 * getTableCellEditorComponent must run before stop or cancel, since tableColumn is null until
 * then.
 */
package com.ibm.record;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.EventObject;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

/**
 * Implements the whole TableCellEditor interface itself, keeping its own listener list, event
 * object and click threshold.
 */
public class RecordTableCellEditor implements TableCellEditor {
	
	
	private static String copyrights = "(c) Copyright Sample Vendor 1999.";
	
	/**
	 * table is used by the delegate to repaint the editor's area when editing stops.
	 */
	private JTable table = null;
	/**
	 * row and column record the cell last passed to getTableCellEditorComponent.
	 */
	private int row, column;
	private TableColumn tableColumn = null;
	/**
	 * Attached to tableColumn while a cell is being edited; both are replaced on each
	 * getTableCellEditorComponent call and detached when editing stops or is canceled.
	 */
	private PropertyChangeListener propChangeListener = null;
	
	protected EventListenerList listenerList = new EventListenerList();
	
	/**
	 * Created on the first notification and then reused for every later one; its source is always
	 * this editor.
	 */
	transient protected ChangeEvent changeEvent = null;

	protected JComponent editorComponent;
	protected EditorDelegate delegate;
	/**
	 * Minimum mouse click count before editing begins: 1 for combo boxes, while the text-field
	 * constructor sets 2.
	 */
	protected int clickCountToStart = 1;
	
	
	public RecordTableCellEditor(JComboBox comboBox, JTable table) {
		super();
		this.editorComponent = comboBox;		
		this.table = table;
		delegate = new EditorDelegate() {

			// Records the value in the delegate and also selects it in the combo box.
			public void setValue(Object value) {
				super.setValue(value);
				((JComboBox)editorComponent).setSelectedItem(value);
			}

			public Object getCellEditorValue() {
				return ((JComboBox)editorComponent).getSelectedItem();
			}

			// Only AWT events start editing from a combo box; a null event fails the instanceof
			// test and returns false.
			public boolean startCellEditing(EventObject anEvent) {

				if (anEvent instanceof AWTEvent) {
					return true;
				}
				
				return false;
			}	// startCellEditing
			
				
		};	// delegate
		
		// An editable combo box receives typed keys in its editor component, not in the combo
		// itself, so the Enter-key listener goes on that inner component.
		if (comboBox.isEditable()) {
			Component component = (
				(JComboBox)editorComponent).getEditor().getEditorComponent();
			component.addKeyListener(delegate);
		}
		else {
			((JComboBox)editorComponent).addKeyListener(delegate);
		}

	}
	
	public RecordTableCellEditor(JTextField textField, JTable table) {

		super();
		
		this.editorComponent = textField;		
		this.table = table;

		// text fields need two clicks to start editing
		clickCountToStart = 2;

		delegate = new EditorDelegate() {

			// null becomes an empty string, so text from a previously edited cell is not left in
			// the field.
			public void setValue(Object value) {
				super.setValue(value);
				if (value != null) {
					((JTextField)editorComponent).setText(value.toString());
				}
				else {
					((JTextField)editorComponent).setText("");
				}
			}

			public Object getCellEditorValue() {
				return ((JTextField)editorComponent).getText();
			}

			// With no event, focus moves to the field so typing goes straight to it; editing
			// always starts.
			public boolean startCellEditing(EventObject anEvent) {
				if (anEvent == null) {
					editorComponent.requestFocus();
				}
				return true;
			}
				
		};

		((JTextField)this.editorComponent).addActionListener(delegate);

	}
	
	/** Add a listener to the list that's notified when editing
	 * stops or is canceled. 
	 * @param listener the CellEditorListener
	 */
	public void addCellEditorListener(CellEditorListener listener) {
		// The listener type is resolved by name once and cached in cellEditorListenerClass; add,
		// remove and both fire methods compare against this same Class object.
		listenerList.add(
			(cellEditorListenerClass == null ? 
				(cellEditorListenerClass = 
				classForName("javax.swing.event.CellEditorListener")) : 
				cellEditorListenerClass), 
			listener);
	}

	/** Tell the editor to cancel editing and not accept any partially
	 * edited value. 
	 */
	public void cancelCellEditing() {
		fireEditingCanceled();
	}

	/** Notify all listeners that have registered interest for
	 * notification on this event type.  The event instance 
	 * is lazily created. 
	 */
	protected void fireEditingCanceled() {
		// The delegate acts before the column listener is removed; tableColumn must be non-null,
		// which needs an earlier getTableCellEditorComponent call.
		delegate.cancelCellEditing();
		tableColumn.removePropertyChangeListener(propChangeListener);
	
		// Guaranteed to return a non-null array
		Object[] listeners = listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length-2; i>=0; i-=2) {
			// EventListenerList stores pairs of type then listener, so i steps by 2 from the last
			// pair; with two listeners the array has length 4 and i visits 2, then 0.
			if (listeners[i]==
					(cellEditorListenerClass == null ? 
						(cellEditorListenerClass = 
						classForName("javax.swing.event.CellEditorListener"))
						: cellEditorListenerClass)) {
				// Lazily create the event:
				if (changeEvent == null)
					changeEvent = new ChangeEvent(this);
				((CellEditorListener)listeners[i+1]).editingCanceled(changeEvent);
			}          
		}
	}


	/** Notify all listeners that have registered interest for
	 * notification on this event type.  The event instance 
	 * is lazily created. 
	 * @return true if editing was stopped; false otherwise
	 */
	protected boolean fireEditingStopped() {
		// If the delegate refuses, listeners are not told and the column listener stays attached,
		// so editing goes on.
		if (!delegate.stopCellEditing()) {
			return false;
		}

		tableColumn.removePropertyChangeListener(propChangeListener);
	
		// Guaranteed to return a non-null array
		Object[] listeners = listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]==
					(cellEditorListenerClass == null ? 
						(cellEditorListenerClass = 
						classForName("javax.swing.event.CellEditorListener")) : 
						cellEditorListenerClass)) {
				// Lazily create the event:
				if (changeEvent == null)
					changeEvent = new ChangeEvent(this);
				((CellEditorListener)listeners[i+1]).editingStopped(changeEvent);
			}          
		}
		
		return true;
	}

	/** Return the value contained in the editor */
	public Object getCellEditorValue() {
		return delegate.getCellEditorValue();
	}

	/**
	 * Returns the number of clicks needed to start editing.
	 * @return the number of clicks needed to start editing
	 */
	public int getClickCountToStart() {
		return clickCountToStart;
	}

	public Component getComponent() {
		return editorComponent;
	}
	
	/** Set an initial value for the editor and keep the editor sized to
	 * the cell when the column width changes.
	 */
	public Component getTableCellEditorComponent(JTable table, 
	                                             Object value,
	                                             boolean isSelected,
	                                             int row, 
	                                             int column) {
		this.row = row;
		this.column = column;
		// Looks up the TableColumn by view column index in the column model of the table passed to
		// this call.
		this.tableColumn = table.getColumnModel().getColumn(column);
		propChangeListener = new PropertyChangeListener() {

			/**
			 * Sets the bounds for the editor component to the cell's size.
			 */
			public void propertyChange(PropertyChangeEvent anEvent) {
				// Resizes the editor to the cell rectangle when an event with this property name
				// arrives, using the table, row and column given to this call.
				if (anEvent.getPropertyName().equals("width")) {
					editorComponent.setBounds(table.getCellRect(row, column, false));
				}
			}
			
		};
		// Attached each time editing starts and removed in the fire methods.
		tableColumn.addPropertyChangeListener(propChangeListener);
		delegate.setValue(value);
		return editorComponent;
	}

	/** Returns true if the cell can be edited for the given event.
	 */
	public boolean isCellEditable(EventObject anEvent) {
		// A null event, as from a programmatic edit, is left to the delegate to decide.
		if (anEvent == null) {
			return delegate.isCellEditable(anEvent);
		}
		
		// For example, a text-field editor needs 2 clicks, so a single click (count 1) is
		// rejected, while a double click passes on to the delegate, which accepts it.
		if ((anEvent instanceof MouseEvent) && 
				((MouseEvent)anEvent).getClickCount() < clickCountToStart) {
			return false;
		}
		
		return delegate.isCellEditable(anEvent);
	}

	/** Remove a listener from the list that's notified 
	 */
	public void removeCellEditorListener(CellEditorListener listener) {
		listenerList.remove(
			(cellEditorListenerClass == null ? 
				(cellEditorListenerClass = 
				classForName("javax.swing.event.CellEditorListener"))
				: cellEditorListenerClass), 
			listener);
	}

	/**
	 * Specifies the number of clicks needed to start editing.
	 * @param count an int specifying the number of clicks needed to start editing
	 * @see #getClickCountToStart
	 */
	public void setClickCountToStart(int count) {
		clickCountToStart = count;
	}

	/** Ask the editor if it can select the specified cell */
	public boolean shouldSelectCell(EventObject anEvent) {

		boolean select = true;
		
		// The delegate's startCellEditing runs only for events that passed isCellEditable, and its
		// result decides whether the cell is selected.
		if (isCellEditable(anEvent)) {
			if ((anEvent == null) || ((MouseEvent)anEvent).getClickCount() 
					>= clickCountToStart) {
				select = delegate.startCellEditing(anEvent);
			}
		}
		return select;
	}
	
	/** Tell the editor to stop editing and accept any partially 
	 * edited value as the value of the editor. 
	 */
	public boolean stopCellEditing() {
		return fireEditingStopped();
	}


	/**
	 * Base behavior shared by both editor kinds, and the key and action listener that ends
	 * editing; as an inner class it reaches editorComponent, table and fireEditingStopped of its
	 * editor.
	 */
	protected class EditorDelegate implements ActionListener, KeyListener {

		protected Object value;
		
		public Object getCellEditorValue() {
			return value;
		}

		public void setValue(Object value) {
			this.value = value;
		}
		
		public boolean isCellEditable(EventObject anEvent) {
			return true;
		}
		
		public boolean startCellEditing(EventObject anEvent) {
			return true;
		}

		public boolean stopCellEditing() {
			
			// Repaints the area the editor covered, so the cell redraws once editing stops.
			table.repaint(editorComponent.getBounds());
			
			return true;
			
		}
		
		public void cancelCellEditing() {
		}

		/**
		 * The text field fires an action on Enter, which commits the edit through the same path as
		 * stopCellEditing.
		 */
		public void actionPerformed(ActionEvent e) {
			fireEditingStopped();
		}

		public void keyPressed(java.awt.event.KeyEvent e) {
		}

		public void keyReleased(java.awt.event.KeyEvent e) {
			// Enter is handled on key release and commits the edit for combo boxes.
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				fireEditingStopped();
			}
		}

		public void keyTyped(java.awt.event.KeyEvent e) {
		}

	}

	/**
	 * Cached Class for CellEditorListener, filled on first use by classForName; static, so all
	 * editors share it.
	 */
	static Class cellEditorListenerClass;
	static Class classForName(String name) { 
		try {
			return Class.forName(name);
		} 
		catch (ClassNotFoundException x) {
			// A missing class becomes an Error, not a checked exception, so callers need no throws
			// clause.
			throw new NoClassDefFoundError (x.getMessage());
		}
	}	

}	// Class
