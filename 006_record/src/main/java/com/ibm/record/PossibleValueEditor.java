/*
 * Provides a property editor for a field's possible values: it shows them as a comma-separated
 * list of keys and offers a button as its custom editor. Pressing the button opens a modal
 * PossibleValueEditorDialog on the field obtained from the launcher. The editor never holds a
 * value itself, because getValue returns null and setValue ignores its argument, so the field
 * reached through the launcher is its only state. Once the dialog closes, the button label is
 * refreshed from getAsText.
 */
package com.ibm.record;

import com.ibm.record.util.BeanDialogLauncher;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;
import java.util.Enumeration;

import javax.swing.JFrame;

public class PossibleValueEditor
	extends PropertyEditorSupport {

		private static String copyrights = "(c) Copyright Acme Widgets 1999.";
		
		private PossibleValueEditorDialogLauncher dialogLauncher	=	null;

		
		
	public PossibleValueEditor () {
		super();
		dialogLauncher	=	new PossibleValueEditorDialogLauncher(this,this);
	}
	
	/**
	 * Gives "" when no field is attached or it has no possible values; otherwise the keys are
	 * joined in enumeration order, e.g. keys key0 and key1 give "key0, key1".
	 */
	public String getAsText() {
		IAnyField field	=	dialogLauncher.getField();
		if (field == null) {
			return "";
		}
		if (!field.hasPossibleValue())	
			return "";
		StringBuffer buf = new StringBuffer();
		Enumeration	enumeration	=	field.possibleValueKeys();
		boolean first = true;
		while (enumeration.hasMoreElements()) {
			if (first) 
				first = false;
			else
				buf.append(", ");
			String key	=	(String) enumeration.nextElement();
			buf.append(key);
		}
		return buf.toString();
	}
	
	public java.awt.Component getCustomEditor() {
		return dialogLauncher;
	}

	public Object getValue() {
		return null;
	}
	public void setValue(Object arg1) {
	}
	public boolean supportsCustomEditor () {
		return true;
	}

	/**
	 * Button that launches the dialog used to edit the possible values of a field
	 */
	
	static class PossibleValueEditorDialogLauncher
		extends BeanDialogLauncher
		implements ActionListener {

		private PropertyEditor pe_					=	null;
		/**
		 * Set while the dialog is open so that repeated button events cannot open a second dialog.
		 */
		private boolean	isDialogVisible	=	false;
	  

	/**
 	 * Constructor of the class
 	 */
 	protected PossibleValueEditorDialogLauncher(PossibleValueEditor editor, PropertyEditor pe)	{
		super();
		pe_	=	pe;
		addActionListener(this);
	}

	public void actionPerformed(ActionEvent e)	{
		// if button pushed, show the dialog
		if (e.getSource() == this	&& e.getActionCommand().equals("buttonPushed")) {
			// The dialog is modal, so setVisible below blocks until it closes; the label update
			// and flag reset therefore run only after editing ends.
			if (isDialogVisible)
				return;
			isDialogVisible	=	true;
			JFrame frame = getFrame();
			PossibleValueEditorDialog dialog = new PossibleValueEditorDialog(frame,pe_,getField());
			dialog.setTitle(RecordResource.instance().getString("RECPVSETITLE"));
		
			// Center the dialog on the frame.
			Point frameLoc = frame.getLocation();
			Dimension frameSize = frame.getSize();
			// Centers the dialog on the frame: a frame at (100,100) sized 400x300 has its center
			// at (300,250), so a 200x100 dialog is placed at (200,200). pack must run first so
			// that getSize returns the real dialog size.
			Point dialogLoc = new Point(frameLoc.x + frameSize.width/2, frameLoc.y + frameSize.height/2);

			dialog.pack();
			Dimension dialogSize;
			dialogSize = dialog.getSize();
			dialog.setLocation(new Point(dialogLoc.x - dialogSize.width/2, dialogLoc.y - dialogSize.height/2));
			dialog.setVisible(true);
			setLabel(pe_.getAsText());
			isDialogVisible = false;
		}
		// otherwise, default handling
		else 
			super.actionPerformed(e);
	}


	}
}
