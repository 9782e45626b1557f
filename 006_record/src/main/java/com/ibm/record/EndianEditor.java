/*
 * Lets a JavaBeans property editor show and set an integer byte-order property as one of two
 * localized labels. The integer value is used directly as an index into the label table, which
 * also serves as the tag list. Text, tags and value therefore agree only for values 0 and 1.
 */
package com.ibm.record;

import java.beans.PropertyEditorSupport;

/**
 * Provides support for handling big-endian and little-endian, 
 * which are defined as constants in {@link IRecordAttributes} 
 * (IRecordAttributes.LITTLEENDIAN IRecordAttributes.BIGENDIAN).
**/

public class EndianEditor
extends PropertyEditorSupport
{
   private static String copyright = "(c) Copyright Example Vendor 1998, 1999.";
   
   // Index 0 is big-endian, index 1 is little-endian.
   private static String[] endians_ =
   {
      RecordResource.instance().getString("RECRABENDIAN"),
      RecordResource.instance().getString("RECRALENDIAN")
   };

   /**
    * Constructor.
   **/
   public EndianEditor()
   {
      super();
   }

   /**
    * Constructor.
    * 
    * @param source The source.
   **/
   public EndianEditor(Object source)
   {
      super(source);
   }
   
   /**
    * Get the attributes in String form.
    * 
    * @return The attributes in String form.
   **/
   public String getAsText()
   {
      // The value must be an Integer of 0 or 1; any other number overruns the two-entry table and
      // throws.
      int value = ((Integer)getValue()).intValue();
      return endians_[value];
   }
   
   /**
    * Get the attributes initializer string.
    * 
    * @return The attributes initializer string.
   **/
   public String getJavaInitializationString()
   {
      int value = ((Integer)getValue()).intValue();
      
      // Only 0 maps to BIGENDIAN; any other value yields the LITTLEENDIAN constant.
      if (value == 0)
      {
         return "com.ibm.record.IRecordAttributes.BIGENDIAN";
      }
      else
      {
         return "com.ibm.record.IRecordAttributes.LITTLEENDIAN";
      }
   }

   /**
    * Get the endian tags.
    * 
    * @return The endian tags.
   **/
   public String[] getTags()
   {
      // Returns the shared static array itself, not a copy.
      return endians_;
   }

   /**
    * Set the attributes as text.
    * 
    * @param text The attributes as text.
   **/
   public void setAsText(String text)
   throws IllegalArgumentException
   {
      // Any text other than the exact big-endian label, a misspelling included, selects 1. A null
      // text throws NullPointerException.
      if (text.equals(endians_[0]))
      {
         setValue(new Integer(0));
      }
      else
      {  
         setValue(new Integer(1));
      }
   }
}
