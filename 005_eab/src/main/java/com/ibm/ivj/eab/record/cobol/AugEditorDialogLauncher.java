/*
 * A button that shows the current aug as its label and, when pushed, opens the aug editor dialog
 * centred over the parent frame. Once the modal dialog closes, it refreshes the label from the
 * property editor.
 */
package com.ibm.ivj.eab.record.cobol;

import com.ibm.record.util.BeanDialogLauncher;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyEditor;

import javax.swing.JFrame;

/**
 * Button that launches the aug editor dialog.
 */

class AugEditorDialogLauncher extends BeanDialogLauncher implements ActionListener {
    private static String copyrights = "(c) Copyright Acme Corporation 1998.";
	private PropertyEditor pe_ = null;
	private boolean isDialogVisible = false;

protected AugEditorDialogLauncher(PropertyEditor pe) {
	super();
	pe_ = pe;
	addActionListener(this);
	setLabel(pe_.getAsText());
}
/**
 * Open the aug editor dialog centered over the parent frame when the button is pushed.
 * @param event java.awt.event.ActionEvent
 */
public void actionPerformed(ActionEvent event) {
	
	// Only the button's own push opens the dialog; any other event, such as the dialog's Cancel
	// notice, goes to the superclass handler.
	if ((event.getSource() == this) && 
		    (event.getActionCommand().equals("buttonPushed"))) {
			    	
		// The flag blocks a second dialog while one is already open.
		if (isDialogVisible)
			return;
		else
			isDialogVisible = true;

		JFrame parent = getFrame();
		AugEditorDialog dialog = new AugEditorDialog(parent, getType(), (String) pe_.getValue(), pe_);
		dialog.addActionListener(this);
		dialog.setTitle(CobolRecordToolResource.instance().getString("AUGE0023"));	

		Point startPoint  = parent.getLocation();
		Dimension sz = parent.getSize();
		// For example, a parent at (100,50) of size 800x600 gives a centre of (500,350); a 300x200
		// dialog is then placed at (350,250).
		Point centerPoint = new Point(sz.width / 2 + startPoint.x, sz.height / 2 + startPoint.y);

		dialog.pack();
		dialog.setProperSize();

		sz = dialog.getSize();
		dialog.setLocation(new Point(centerPoint.x - sz.width / 2, centerPoint.y - sz.height / 2));	
		// setVisible on this modal dialog blocks until it is closed, so the label update below
		// sees the value OK stored.
		dialog.setVisible(true);
		setLabel(pe_.getAsText());
			    
		isDialogVisible = false;	    	
	} else
		super.actionPerformed(event);
}
}
