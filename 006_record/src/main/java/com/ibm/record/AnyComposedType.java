/*
 * Holds the packing hint shared by composed record types and leaves alignment, size and packing to
 * subclasses. The hint starts at 8 unless a constructor supplies one. It takes part in equality,
 * and when it is set, any registered listeners are told through the bound property packingHint.
 */
package com.ibm.record;

import java.io.Serializable;

/** 
 * A generic record type for complex record types. This is
 * the base abstract class for {@link AnyDynamicRecordType}.
 * 
 * @see AnyDynamicRecordType
 * 
 */
public abstract class AnyComposedType extends AnyType implements IAnyComposedType, Serializable
{
  private static String copyright = "(c) Copyright Example Vendor 1998, 1999.";
  static final long serialVersionUID = -6147060041915168657L;
  
  /**
   * Stored without any range check, so zero or negative values are kept as given; subclasses read
   * it directly.
   */
  protected int packingHint_;

  /*************** Constructors *****************/

  /** 
  * Empty constructor that sets the packing hint to <b>8</b>. 
  */
  public AnyComposedType()
  {
    packingHint_ = 8;
  }

  /**
   * Constructor
   * 
   * @param packingHint An integer value that 
   *   is used in packing algorithms.
   */
  public AnyComposedType(int packingHint)
  {
    packingHint_ = packingHint;
  }
  
  public Object clone()
  {
    // Narrows the object returned by the inherited clone to this type.
    return (AnyComposedType)super.clone();
  }
  
  public boolean equals(Object o)
  {
    if (o == null)
      return false;
    
    if (this == o)
      return true;
    
    if (!(o instanceof AnyComposedType))
      return false;
    
    // Two composed types are equal only when the inherited comparison passes and their packing
    // hints match.
    if (!super.equals(o))
      return false;

    AnyComposedType val = (AnyComposedType)o;
    
    if (packingHint_ != val.packingHint_)
      return false;
      
    return true;
  }

  /** 
   * Gets the alignment needed by the contents of the record.
   *
   * @return The alignment hint.
   */ 
  public abstract int getAlignmentHint();
  
  /** 
   * Gets the packing hint controlling the packing algorithms.
   * @return The packing hint.
   */
  public int getPackingHint()
  {
    return packingHint_;
  }

  public abstract int getSize();

  /**
   * Causes the record type to be packed.
   */
  public abstract void pack(int packingHint);

  /** 
   * Sets the packing hint controlling the packing algorithms.
   * @param packingHint The new packing hint.
   */
  public void setPackingHint(int packingHint)
  {
    int oldval = packingHint_;
    packingHint_ = packingHint;
    // Listeners are told only when a change support object exists; the old and new hints are boxed
    // because the event carries objects.
    if (changes_ != null)
      changes_.firePropertyChange("packingHint",
                                  new Integer(oldval),
                                  new Integer(packingHint_));
  }
}
