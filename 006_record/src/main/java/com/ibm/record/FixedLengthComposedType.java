package com.ibm.record;

import java.io.Serializable;

/**
 * This abstract class provides the structure and functionality to allow
 * IFixedLengthComposedType elements to store more than one piece of data.<br>
 * <br>
 * As such these types are denoted as groups of items and their size characteristics determined
 * from the compound data items contained therein.
 */
public abstract class FixedLengthComposedType extends FixedLengthType implements IFixedLengthComposedType, Serializable
{

   private static String copyright =
                "(c) Copyright Sample Software Group 1998, 1999.";

   static final long serialVersionUID = -7351018160840642989L;

   /**
    * Packing hint which specifies how the composed data items should be stored.
    */
   protected int packingHint_;

   /**
    * Constructor
    */
   public FixedLengthComposedType()
   {
      // default packing boundary of eight bytes
      packingHint_ = 8;
   }

   /**
    * Constructor which initializes the packing/padding boundary of this object.<br>
    * @param packingHint Boundary to use for packing/padding.
    */
   public FixedLengthComposedType(int packingHint)
   {
      packingHint_ = packingHint;
   }

   /**
    * <br>
    * @see Object#clone
    * @return Object The clone of this object.
    */
   public Object clone()
   {
      return (FixedLengthComposedType) super.clone();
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

      if (!(other instanceof FixedLengthComposedType))
      {
         return false;
      }

      if (!super.equals(other))
      {
         return false;
      }

      FixedLengthComposedType otherType = (FixedLengthComposedType) other;
      if (packingHint_ != otherType.packingHint_)
      {
         return false;
      }

      return true;
   }

   /**
    * Gets the alignment of the type for the current packing hint.<br>
    * @return int The alignment value for the type with the corresponding packing
    * hint.<br>
    * @see #getPackingHint
    */
   public abstract int getAlignmentHint();

   /**
    * Get the boundary used in the packing of the type.<br>
    * @see #setPackingHint
    * @return int Packing value.
    */
   public int getPackingHint()
   {
      return packingHint_;
   }

   /**
    * Gets the size of the type within a fixed length record.<br>
    * @return int The size of this type in bytes.
    */
   public abstract int getSize();

   /**
    * Lays out the pieces of data within the composed type using the given packing boundary.<br>
    * @param packingHint Boundary to use for packing/padding.
    */
   public abstract void pack(int packingHint);

   /**
    * Sets the boundary used in the packing of the structure and notifies listeners of the change.<br>
    * @param packingHint Boundary to use for packing/padding.
    */
   public void setPackingHint(int packingHint)
   {
      int oldValue = packingHint_;
      packingHint_ = packingHint;

      if (changes_ != null)
      {
         changes_.firePropertyChange("packingHint",
                                     new Integer(oldValue),
                                     new Integer(packingHint_));
      }
   }
}
