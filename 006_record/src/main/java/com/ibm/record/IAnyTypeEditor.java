/*
 * A JavaBeans property editor that picks which concrete IAnyType implementation a property holds.
 * setTypeSetInfo flattens the type sets into one list and builds a combo box of class names, which
 * getCustomEditor returns; until it is called the custom editor is null. Choosing an entry in the
 * combo reaches actionPerformed, which creates a fresh instance of that class and fires a change
 * event. setAsText and setValue take the other two routes in and keep curIndex_ and the combo
 * selection in step with type_.
 */
package com.ibm.record;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

public class IAnyTypeEditor implements java.beans.PropertyEditor, ActionListener {
	private static String copyright = "(c) Copyright Sample Vendor 1998.";

	IAnyType type_ = null;
	ITypeSetInfo[] tsi_;
	ITypeInfo[] ti_;
	/**
	 * Index into ti_ of the entry matching type_, or -1 when none. actionPerformed falls back to
	 * it when creating a new instance fails.
	 */
	int curIndex_;
	javax.swing.JComboBox cb_ = null;
	java.beans.PropertyChangeSupport pcs_ = new java.beans.PropertyChangeSupport(this);

	public IAnyTypeEditor() {
		curIndex_ = -1;
	}

	public void actionPerformed(ActionEvent e) {
		// JComboBox sends the action command "comboBoxChanged" when its selection changes; other
		// sources and commands are ignored.
		if (e.getSource() == cb_ && e.getActionCommand().equals("comboBoxChanged")) {
			IAnyType oldType = type_;

			int i = cb_.getSelectedIndex();
			ITypeInfo ti = ti_[i];
			try {	
				// Each selection builds a new instance with the no-argument constructor, so
				// nothing from the previous value carries over.
				type_ = (IAnyType)ti.getBeanDescriptor().getBeanClass().newInstance();
				curIndex_ = i;
				pcs_.firePropertyChange(null, oldType, type_);
			} catch (Exception exception) {
				// type_ and curIndex_ change only after newInstance returns, so on failure they
				// keep the last good value and the combo is moved back to it.
				cb_.setSelectedIndex(curIndex_);
			}
		}
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		pcs_.addPropertyChangeListener(listener);
	}

	public String getAsText() {
		// Gives the string "null" when no value is set.
		if (type_ == null) { return type_ + ""; }
		else return type_.getClass().getName();
	}

	public Component getCustomEditor() {
		return cb_;
	}

	public String getJavaInitializationString() {
		return "";
	}

	public String[] getTags() {
		return null;
	}

	public ITypeSetInfo[] getTypeSetInfo() {
		return tsi_;	
	}

	public Object getValue() {
		return type_;
	}

	public boolean isPaintable() {
		return false;
	}

	public void paintValue(Graphics gfx, Rectangle box) {
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		pcs_.removePropertyChangeListener(listener);
	}

	/**
	 * With a list, text must equal the fully qualified class name of one entry. Naming the class
	 * already held keeps the existing instance and fires no event. Throws if no entry matched or
	 * none of the matching entries could be created.
	 */
	public void setAsText(String text) throws IllegalArgumentException {
		if (ti_ != null) {
			boolean found = false;
			for (int i = 0; i < ti_.length; i++) {
				ITypeInfo ti = ti_[i];
				IAnyType oldType = null;
				try {	
					java.lang.Class cls = ti.getBeanDescriptor().getBeanClass();
					if (cls.getName().equals(text)) {
						if (type_ == null || type_.getClass() != cls) {
							oldType = type_;
							type_ = (IAnyType)cls.newInstance();
							pcs_.firePropertyChange(null, oldType, type_);
						}
						if (cb_ != null) {
							cb_.setSelectedIndex(i);
						}
						found = true;
						break;
					}
				} catch (Exception exception) {
					// Restores the previous value and goes on scanning the rest of the list.
					type_ = oldType;
				}
			}
			if (found == false) {
				throw new IllegalArgumentException();
			}
		}
		else {
			// With no list, any class name that loads and casts to IAnyType is accepted.
			IAnyType oldType = null;
			try {
				oldType = type_;
				type_ = (IAnyType)java.lang.Class.forName(text).newInstance();
				pcs_.firePropertyChange(null, oldType, type_);
			} catch (Exception e) {
				type_ = oldType;
				throw new IllegalArgumentException();
			}
		}
	}

	/**
	 * Entries from every set are appended in order, so combo index i always names the class of
	 * ti_[i]. Each call replaces cb_ with a new combo box.
	 */
	public void setTypeSetInfo(ITypeSetInfo[] tsi) {
		tsi_ = tsi;
		java.util.Vector v = new java.util.Vector();
		for (int r = 0; r < tsi_.length; r++) {
			ITypeInfo[] ti = tsi_[r].getTypeInfo();
			for (int s = 0; s < ti.length; s++) {
				v.addElement(ti[s]);
			}
		}
		ti_ = new ITypeInfo[v.size()];
		String[] ch = new String[ti_.length];
		for (int i = 0; i < v.size(); i++) {
			ti_[i] = (ITypeInfo)v.elementAt(i);
			ch[i] = ti_[i].getBeanDescriptor().getBeanClass().getName();
		}
		cb_ = new javax.swing.JComboBox(ch);
		cb_.addActionListener(this);
	}

	public void setValue(Object value)	 {
		if (value instanceof IAnyType) {
			// Despite the names, oldType holds the incoming value and newType holds the current
			// one.
			IAnyType oldType = (IAnyType)value;
			IAnyType newType = this.type_; // Default to original type

			int index = -1;
			if (ti_ != null) {
				ITypeInfo ti = null;
				String className = oldType.getClass().getName();
				for (int i = 0; i < ti_.length; i++) {
					if (ti_[i].getBeanDescriptor().getBeanClass().getName().equals(className)) {
						ti = ti_[i];
						index = i;
						break;
					}
				}
				// A value whose class is not in the list is ignored, with no event.
				if (ti == null) return;
			}

			try {	
				type_ = oldType;
				curIndex_ = index;
				pcs_.firePropertyChange(null, newType, oldType);
				// The listener is detached while the selection moves, so the programmatic change
				// does not reach actionPerformed and replace the given instance with a new one.
				cb_.removeActionListener(this);
				cb_.setSelectedIndex(curIndex_);
				cb_.addActionListener(this);
			} catch (Exception exception) {
				if (cb_ != null) {
					cb_.setSelectedIndex(curIndex_);
				}
			}
		}
	}

	public boolean supportsCustomEditor() {
		return true;
	}
}
