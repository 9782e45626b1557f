package com.ibm.ps.iwcl.core.cell;

import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.form.Option;

import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.DefaultSingleSelectionModel;
import javax.swing.ListModel;
import javax.swing.SingleSelectionModel;

/**
 * A cell implementation for combo boxes.
 */
public class DefaultComboBoxCell extends AWCell
{
   public static final String Copyright="(C) Copyright IBM Corp. 2002, 2004  All Rights Reserved.";

   private String delimiter   = ";";
   private Vector optNames    = new Vector(5,5);
   private Vector optVals     = new Vector(5,5);
   private DefaultListModel listModel = new DefaultListModel();
   private SingleSelectionModel selectionModel = new DefaultSingleSelectionModel();
   private int selection = 0;

   /**
    * Set delimiter.
    * @param _d - delimiter
    */
   public void setDelimiter(String _d)
   {
       if (_d != null && ! "".equals(_d))
       {
          delimiter = _d;
       }
   }

   /**
    * Returns the delimiter.
    * @return delimiter
    */
   public String getDelimiter()
   {
      return delimiter;
   }

   /**
    * Set list options.
    * @param _lopt - List options.
    */
   public void setOptions( String _lopt )
   {
      String token = new String();
      String value = _lopt;
      int index = -1;
      int enump = 0;
      int i = 0;
      listModel.clear();
      optNames.clear();
      optVals.clear();
      selection = 0;
      while(( index = value.indexOf(delimiter)) >= 0)
      { //store in local vectors
         if ( index == 0) token = "";
         else token = value.substring(0,index);
         enump ++;
         if (enump == 1)
         {
            optNames.addElement(token);
         }
         else if (enump == 2)
         {
            optVals.addElement(token);
         }
         else
         {
            if (token.equalsIgnoreCase("true"))
            {
               selection = i;
            }
            enump = 0;
            i++;
         }
         value = value.substring(index + delimiter.length());
      }
      if (value.length() > 0)
      { //add remaining string
         token = value;
         enump ++;
         if (enump == 1)
         {
            optNames.addElement(token);
         }
         else if (enump == 2)
         {
            optVals.addElement(token);
         }
         else
         {
            if (token.equalsIgnoreCase("true"))
            {
               selection = i;
            }
         }
      }
      for(i=0; i<optNames.size(); i++)
      {
         listModel.addElement(new Option((String)optVals.elementAt(i), (String)optNames.elementAt(i)));
      }
   }

   /**
    * Returns the list model.
    * @return ListModel - listModel.
    */
   public ListModel getListModel()
   { return listModel; }

   /**
    * Returns the single selection model.
    */
   public SingleSelectionModel getSelectionModel()
   { return selectionModel; }

   /**
    * Returns the index of the option values for a given string.
    * @param _val - string to be searched in the option values.
    * @return index of the option values.
    */
   public int indexOfOptVals(String _val)
   {
      return optVals.indexOf(_val);
   }

   /**
    * Returns the selection.
    * @return selection.
    */
   public int getSelection()
   {
      if (selection <= 0)
      {
         selection = 0; //if not valid selection, set to 0
      }
      return selection;
   }

}
