/*
 * Provides a JavaBeans property editor for a record field's or dynamic record type's Bidi
 * attributes. It supplies a custom editor component, a text form and a Java initialization
 * expression. All three read from a single dialog launcher created in the constructor and owned by
 * this editor. The launcher gets the editor as its property editor, so a button press opens a
 * dialog seeded with the editor's current value. The one-argument constructor also sets that value
 * and shows the launcher in its own frame.
 */
package com.ibm.record;

import com.ibm.record.util.BeanDialogLauncher;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;

import javax.swing.JFrame;

/**
 	A property editor for the BidiAttributesObject type.  
 	@see java.beans.PropertyEditorManager
 	@see java.beans.PropertyEditorSupport
 	@see com.ibm.record.BidiAttributesObject
*/


public class BidiAttributesObjectEditor extends PropertyEditorSupport {
	private static String copyrights = "(c) Copyright Example Vendor 2000.";

	/**
	 * Created by both constructors and returned by getCustomEditor, so getAsText and
	 * getJavaInitializationString always see the same field and type as the visible component.
	 */
	private BidiAttributesObjectEditorDialogLauncher dialogLauncher = null;

	/**
	 	Creates a BidiAttributesObjectEditor.
	 */	
	public BidiAttributesObjectEditor(){
		// The editor is passed twice: once as the typed owner and once as the PropertyEditor whose
		// value the dialog is seeded from.
		dialogLauncher = new BidiAttributesObjectEditorDialogLauncher(this, this);
	}
	
	/**
	 	Creates a dialog box where you can set and view a BidiAttributesObject.
	 */
	public BidiAttributesObjectEditor(BidiAttributesObject bidiAttributes) {
		dialogLauncher = new BidiAttributesObjectEditorDialogLauncher(this, this);
		// The value is set before the frame is built, so the launcher's first action already sees
		// it through getValue.
		setValue(bidiAttributes);

		JFrame frame = new JFrame();
		frame.getContentPane().setLayout(new BorderLayout());

		frame.getContentPane().add(dialogLauncher);

		frame.pack();
		frame.setVisible(true);
	}
	
	/**
		Returns the Bidi attributes of a field as a string.
		
		@return	The Bidi attributes as a string or an empty string if none set.
	 */
	public String getAsText() {
		// A field takes priority; the record type is consulted only when no field is available.
		IAnyField field = dialogLauncher.getField();
		IBidiAttributesObject obj = null;
		
		if (field == null)
		{
			IAnyType type = dialogLauncher. getType();
			
			// Only a dynamic record type carries Bidi attributes here; any other type, or none,
			// leaves obj null and yields "".
			if (type != null && (type instanceof IAnyDynamicRecordType))
				obj = ((IAnyDynamicRecordType)type).getBidiAttributes();
		}
		else
			obj = field.getBidiAttributes();

		if (obj == null)
			return "";

		return obj.toString();
	}

	/**
	 	Returns the property's <code>Component</code>.
	 */
	public Component getCustomEditor() {
		return dialogLauncher;
	}

	/**
	 	Generates a string for the Bidi attributes that can be used to initialize the Bidi attributes.
	 */
	public String getJavaInitializationString() {
		IAnyField field = dialogLauncher.getField();
		IBidiAttributesObject obj = null;
		
		if (field == null)
		{
			IAnyType type = dialogLauncher.getType();
			
			if (type != null && (type instanceof IAnyDynamicRecordType))
				obj = ((IAnyDynamicRecordType)type).getBidiAttributes();
		}
		else
			obj = field.getBidiAttributes();

		// The literal text null is returned, not an empty string, so generated code compiles as a
		// null assignment.
		if (obj == null)
			return "null";
		
		StringBuffer sb = new StringBuffer("new com.ibm.record.BidiAttributesObject(");
		
		// Each of the five switches maps one numeric attribute to a constant name, and unknown
		// codes fall back to the first listed default. For example, text type 1, orientation 1,
		// swapping 1, numerals 0 and text shapes 0 produce TYPE_VISUAL, ORIENTATION_RTL, SWAP_NO,
		// NUMERALS_NOMINAL and TEXT_NOMINAL.
		switch (obj.getTypeOfText())
		{
		case 1 :
			sb.append("com.ibm.record.IBidiAttributesObject.TYPE_VISUAL, ");
			break;
		
		case 0 : 
			sb.append("com.ibm.record.IBidiAttributesObject.TYPE_IMPLICIT, ");
			break;
			
		default : 
			sb.append("com.ibm.record.IBidiAttributesObject.TYPE_IMPLICIT, ");
		}
		
		
		switch (obj.getOrientation())
		{
		case 0 : 
			sb.append("com.ibm.record.IBidiAttributesObject.ORIENTATION_LTR, ");
			break;
			
		case 1 :
			sb.append("com.ibm.record.IBidiAttributesObject.ORIENTATION_RTL, ");
			break;
			
		case 2 : 
			sb.append("com.ibm.record.IBidiAttributesObject.ORIENTATION_CONTEXT_LTR, ");
			break;
			
		case 3 :
			sb.append("com.ibm.record.IBidiAttributesObject.ORIENTATION_CONTEXT_RTL, ");
			break;
			
		default :
			sb.append("com.ibm.record.IBidiAttributesObject.ORIENTATION_LTR, ");
		}
		
		
		switch (obj.getSymmetricSwapping())
		{
		case 0 : 
			sb.append("com.ibm.record.IBidiAttributesObject.SWAP_YES, ");
			break;
			
		case 1 :
			sb.append("com.ibm.record.IBidiAttributesObject.SWAP_NO, ");
			break;
			
		default :
			sb.append("com.ibm.record.IBidiAttributesObject.SWAP_YES, ");
		}
		
		
		switch (obj.getNumeralShapes())
		{
		case 0 : 
			sb.append("com.ibm.record.IBidiAttributesObject.NUMERALS_NOMINAL, ");
			break;
			
		case 1 :
			sb.append("com.ibm.record.IBidiAttributesObject.NUMERALS_NATIONAL, ");
			break;
			
		case 2 : 
			sb.append("com.ibm.record.IBidiAttributesObject.NUMERALS_CONTEXTUAL, ");
			break;
			
		default :
			sb.append("com.ibm.record.IBidiAttributesObject.NUMERALS_NOMINAL, ");
		}
		
		
		// This last group closes the constructor call with ")" instead of ", ", so the argument
		// order must stay text type, orientation, swapping, numerals, text shapes.
		switch (obj.getTextShapes())
		{
		case 0 : 
			sb.append("com.ibm.record.IBidiAttributesObject.TEXT_NOMINAL)");
			break;
			
		case 1 :
			sb.append("com.ibm.record.IBidiAttributesObject.TEXT_SHAPED)");
			break;

		case 2 :
			sb.append("com.ibm.record.IBidiAttributesObject.TEXT_INITIAL)");
			break;

		case 3 :
			sb.append("com.ibm.record.IBidiAttributesObject.TEXT_MIDDLE)");
			break;

		case 4 :
			sb.append("com.ibm.record.IBidiAttributesObject.TEXT_FINAL)");
			break;

		case 5 :
			sb.append("com.ibm.record.IBidiAttributesObject.TEXT_ISOLATED)");
			break;
			
		default :
			sb.append("com.ibm.record.IBidiAttributesObject.TEXT_NOMINAL)");
		}	
		
		return sb.toString();
	}

	/**
 	 	Returns true since the BidiAttributesObjectEditor does provide a custom editor. 
	 */	
	public boolean supportsCustomEditor() {
		return true;
	}

/**
 * Acts as the button component returned by getCustomEditor and listens to its own action events.
 * It opens one dialog at a time, centered over the enclosing frame.
 */
static class BidiAttributesObjectEditorDialogLauncher extends BeanDialogLauncher implements ActionListener
{
 	private PropertyEditor pe_ = null;
 	private boolean isDialogVisible = false;
	private final BidiAttributesObjectEditor editor;
	
 	protected BidiAttributesObjectEditorDialogLauncher(final BidiAttributesObjectEditor editor, PropertyEditor pe)
 	{
		this.editor = editor;
 		pe_ = pe;
 		// The launcher registers itself, so its own button presses reach actionPerformed below.
 		this.addActionListener(this);
 	}

 	public void actionPerformed(ActionEvent e)
 	{
 		// Launch the dialog.
 		if ((e.getSource() == this) && (e.getActionCommand().equals("buttonPushed")))
  		{
  			// Don't let them click this button a hundred times, opening 
  			// a hundred dialogs.
  			if (isDialogVisible)
  				return;
  			
  			// Set before the dialog is built, so a repeated press while it is shown returns early.
  			isDialogVisible = true;

    		JFrame frame = getFrame();
    		BidiAttributesObjectEditorDialog dlg = new BidiAttributesObjectEditorDialog(frame, pe_.getValue(), this.pe_);
    		Point pt = frame.getLocation();
    		Dimension dim = frame.getSize();
    		// Computes the frame's center point. A frame at (100,100) sized 400x300 has its center
    		// at (300,250).
    		pt = new Point(pt.x + (dim.width / 2), pt.y + (dim.height / 2));
    	
    		// Packing must come before reading the dialog size, or the size used for centering
    		// would not be the laid-out one. A 200x100 dialog over the frame above is then placed
    		// at (200,200).
    		dlg.pack();
    		dim = dlg.getSize();
    		pt = new Point(pt.x - (dim.width / 2), pt.y - (dim.height / 2));
    		dlg.setLocation(pt);
    		dlg.setVisible(true);

			// The flag is cleared once setVisible returns, so the next press can open a new
			// dialog.
			isDialogVisible = false;
    	}
    	else
    	{
    		// Pass along stuff we don't process.
    		super.actionPerformed(e);
    	}
	}
}
}
