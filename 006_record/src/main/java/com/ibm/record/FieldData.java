package com.ibm.record;

/**
 * Field data object associated with a field contains no logic but merely data
 */
public class FieldData
{
   private static String copyright =
                "(c) Copyright Sample Software Group 1998.";

   /**
    * Field within this data object
    */
   public IAnyField field_;

   /**
    * Offset of this field within the parent in which it exists at present
    */
   public int parentOffset_;

   /**
    * Constructor to initialise object with no state
    */
   public FieldData()
   {
      field_ = null;
      parentOffset_ = 0;
   }

   /**
    * Constructor
    * @param field The field to associate with this data
    * @param currentParentOffset The current offset from within the parent where this data exists
    */
   public FieldData(IAnyField field, int currentParentOffset)
   {
      field_ = field;
      parentOffset_ = currentParentOffset;
   }

   /**
    * <br>
    * @see Object#equals
    * @param other The other object being compared to this object.
    * @return boolean Returns a true result if the parameter other object represents the same
    * value as this object.
    */
   public boolean equals(Object other)
   {
      if (other == null)
      {
         return false;
      }

      if (this == other)
      {
         return true;
      }

      if (!(other instanceof FieldData))
      {
         return false;
      }
      FieldData otherFieldData = (FieldData) other;

      if (parentOffset_ != otherFieldData.parentOffset_)
      {
         return false;
      }

      // make sure both or neither is null
      if ((field_  == null) ^
          (otherFieldData.field_  == null))
      {
         return false;
      }

      if (field_ == null)
      {
         return true;
      }

      if (!field_.equals(otherFieldData.field_))
      {
         return false;
      }

      return true;
   }

   /**
    * <br>
    * @see Object#hashCode
    * @return int A hash code consistent with equals.
    */
   public int hashCode()
   {
      return parentOffset_;
   }

   /**
    * Gets the field associated with this data
    * @return Field This data is associated with
    */
   public IAnyField getField()
   {
      return field_;
   }

   /**
    * Gets the offset within the parent where this field exists in the record buffer
    * @return Offset within parent record buffer
    */
   public int getParentOffset()
   {
      return parentOffset_;
   }

   /**
    * Sets the field for this data to be associated with.
    * @param field The field that this data is to provide a layer for
    */
   public void setField(IAnyField field)
   {
      field_ = field;
   }

   /**
    * Sets the offset within the enclosing parent of this field that this data exists
    * at.
    * @param currentParentOffset The offset in the records buffer
    */
   public void setParentOffset(int currentParentOffset)
   {
      parentOffset_ = currentParentOffset;
   }
}
