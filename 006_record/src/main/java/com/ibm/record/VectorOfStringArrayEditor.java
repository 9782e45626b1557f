package com.ibm.record;

import com.ibm.record.util.BeanDialogLauncher;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * This class is used to edit properties of type java.util.Vector.
 * The vector is a collection of String[]. 
 * The custom editor allows for creation of new elements, as well as 
 * modification and removal of existing elements. 
 *
 */

public class VectorOfStringArrayEditor extends PropertyEditorSupport
{
	private static String copyrights     =
		"(c) Copyright Acme Software 1999.";

	private VectorOfStringArrayEditorDialogLauncher dialogLauncher = null;

	/**
	 * This constructor is required for PropertyEditors. It
	 * creates an VectorOfStringArrayEditorDialogLauncher object that
	 * launches the VectorOfStringArrayEditorDialog
	 */
	public VectorOfStringArrayEditor()
	{
		dialogLauncher = new VectorOfStringArrayEditorDialogLauncher(this,this);
	}
	/**
	 * A representation of this vector
	 *
	 * @return String A text representation of this vector
	 */
	public String getAsText()
	{
		if (!(getValue() instanceof java.util.Vector))
			return null;

		StringBuffer s = new java.lang.StringBuffer();
		java.util.Vector v = (java.util.Vector)getValue();

		for (int i = 0; i < v.size(); i++)
		{
			// separate each element of the vector by commas
			// to provide for readability.
			if (i != 0)
				s.append(", ");
			// add the open curly brace for each element of the vector
			s.append("{");
			if (!(v.elementAt(i) instanceof java.lang.String[]))
				return null;
			String[] ar = (String[])v.elementAt(i);
			for (int j = 0; j < ar.length; j++)
			{
				// separate each element of each arrayby commas to provide readability.
				if (j != 0)
					s.append(", ");
				// append a representation of the String
				s.append("\""+ar[j]+"\"");
			}
			// add the close curly brace for each element of the vector
			s.append("}");
		}

		return s.toString();
	}

	/**
	 * @return java.awt.Componenet the custom editor component, in this case
	 *         the dialog launcher.
	 */
	public Component getCustomEditor()
	{
		return dialogLauncher;
	}
	/**
	 * This method returns the appropriate Java code used to create the
	 * object that this Vector represents.
	 *
	 * @return String Java code that creates an object that this
	 *                String array represents
	 */
	public String getJavaInitializationString()
	{
	  if (!(getValue() instanceof java.util.Vector))
		 return "";

	  StringBuffer s = new java.lang.StringBuffer();
	  java.util.Vector v = (java.util.Vector)getValue();

	  s.append("(java.util.Vector) new java.util.Vector() { public synchronized Object clone() { ");

	  for (int i = 0; i < v.size(); i++)
	  {
		 if (!(v.elementAt(i) instanceof java.lang.String[]))
			return "";

		 // append the java method call to add each element to the vector
		 s.append("addElement(new String[]{");

		 String[] ar = (String[])v.elementAt(i);

		 for (int j = 0; j < ar.length; j++)
		 {
								// separate each element by a comma to allow for readability
			if (j != 0)
			   s.append(",");
			// add the java code representation of the String, its quotes and backslashes escaped
			s.append("\"" + ar[j].replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
		 }
							   // add the method closure to the initialization code
		 s.append("});");

	  }

	  s.append("return this; } }.clone()");

	  return s.toString();
	}

	/**
	 * @return boolean true, indicates that this editor supports custom editors
	 */
	public boolean supportsCustomEditor()
	{
		return true;
	}

	static class VectorOfStringArrayEditorDialogLauncher
		extends BeanDialogLauncher
		implements ActionListener
	{
		private java.beans.PropertyEditor pe_ = null;
		private boolean isDialogVisible;
		private final VectorOfStringArrayEditor outerEditor;

		/**
		 * Constructor for the VectorOfStringArrayEditorDialogLAuncher
		 *
		 * @param editor VectorOfStringArrayEditor the enclosing editor.
		 * @param propertyEditor PropertyEditor the editor with which this dialog launcher
		 *                       is associated.
		 */
		protected VectorOfStringArrayEditorDialogLauncher(VectorOfStringArrayEditor editor, PropertyEditor propertyEditor)
		{
			super();
			this.outerEditor = editor;
			this.isDialogVisible = false;
			pe_ = propertyEditor;
			addActionListener(this);
		}

		/**
		* Event handler for events that occur on this button.
		*
		* @param ev java.awt.event.ActionEvent the event that has occurred.
		*/
		public void actionPerformed(ActionEvent ev)
		{
			if (ev.getSource() == this && ev.getActionCommand().equals("buttonPushed"))
			{
				if (isDialogVisible == true)
					return;
				isDialogVisible = true;
				JFrame jreFrame = getFrame();
				Vector vector = (Vector)pe_.getValue();
				if (vector == null)
					vector = new Vector();

				VectorOfStringArrayEditorDialog dialog = new VectorOfStringArrayEditorDialog(jreFrame, vector, pe_);
				dialog.setTitle(RecordResource.instance().getString("RECVOSAETITLE"));
				// position the dialog in the center of the frame
				Point p = jreFrame.getLocation();
				Dimension d = jreFrame.getSize();
				p = new Point(p.x+d.width/2, p.y+d.height/2);
				dialog.pack();
				d = dialog.getSize();
				dialog.setLocation(new Point(p.x-d.width/2, p.y-d.height/2));
				dialog.setVisible(true);
				setLabel(pe_.getAsText());
				isDialogVisible = false;
			} else
			{
			   super.actionPerformed(ev);
			}
		}
	}
}
