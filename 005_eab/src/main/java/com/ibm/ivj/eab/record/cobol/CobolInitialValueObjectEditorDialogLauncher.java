package com.ibm.ivj.eab.record.cobol;

import com.ibm.record.util.BeanDialogLauncher;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyEditor;

import javax.swing.JFrame;

/**
 * Launches the initial value editor dialog for a property editor.
 */
class CobolInitialValueObjectEditorDialogLauncher extends BeanDialogLauncher implements ActionListener {
	private static String copyrights = "(c) Copyright Example Vendor 1998.";
	
	private PropertyEditor pe_ = null;
	private boolean isDialogVisible = false;
	
/**
 * CobolInitialValueObjectEditorDialogLauncher constructor.
 */
protected CobolInitialValueObjectEditorDialogLauncher(PropertyEditor pe_) {

	this.pe_ = pe_;
	
	if (this.pe_ != null) {
		((CobolInitialValueObjectEditor) this.pe_).type_ = getType();
	}		
	
	addActionListener(this);
}
/**
 * Opens the editor dialog when the launcher button is pushed.
 * @param e java.awt.event.ActionEvent
 */
public void actionPerformed(ActionEvent e) {
	if (e.getSource() == this && e.getActionCommand().equals("buttonPushed")) {
		if(isDialogVisible) {
			return;
		}
		
		isDialogVisible = true;
		JFrame frame = getFrame();
		CobolInitialValueObjectEditorDialog dialog = 
			new CobolInitialValueObjectEditorDialog(frame, getType(), pe_.getValue(), pe_);
		dialog.addActionListener(this);
		dialog.setTitle(CobolRecordToolResource.instance().getString("CTIV0000"));
		
		// position dialog so it appears in the middle of the frame
		Point p1 = frame.getLocation();
		Dimension d = frame.getSize();
		Point p2 = new Point( d.width / 2 + p1.x, d.height / 2 + p1.y);
		dialog.pack();
		dialog.setProperSize();
		Dimension d2 = dialog.getSize();
		dialog.setLocation(new Point(p2.x - (d2.width / 2), p2.y - (d2.height / 2)));			
				
		dialog.setVisible(true);	
		setLabel(pe_.getAsText());
		isDialogVisible = false;
	}
	else {
		super.actionPerformed(e);
	}
}
}
