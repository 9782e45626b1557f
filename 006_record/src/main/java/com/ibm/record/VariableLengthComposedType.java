/*
 * Abstract base for composed record types of variable length; it adds an alignment hint to what
 * AnyComposedType provides and leaves getSize and pack to subclasses. The hint takes part in
 * equals, and when changes_ is set, each update is reported as an "alignmentHint" property change.
 */
package com.ibm.record;

import java.io.Serializable;

public abstract class VariableLengthComposedType
  extends AnyComposedType
  implements IVariableLengthType,
             Serializable {

  private static String copyright =
                        "(c) Copyright Example Vendor 1998, 1999.";

  static final long serialVersionUID = 536617875260477981L;
  protected int alignmentHint_;

  public VariableLengthComposedType() {
    // New instances start with a hint of 1.
    alignmentHint_ = 1;
  }

  public Object clone() {
    return super.clone();
  }

  public boolean equals(Object obj) {
    if (obj == null) return false;
    if (this == obj) return true;
    if (! (obj instanceof VariableLengthComposedType)) return false;
    // super.equals runs first, so two instances with equal hints still differ if the inherited
    // comparison fails.
    if (super.equals(obj) == false) return false;
    VariableLengthComposedType comparee = (VariableLengthComposedType) obj;
    if (alignmentHint_ != comparee.alignmentHint_) return false;
    return true;
  }

  public int getAlignmentHint() {
    return alignmentHint_;
  }

  public abstract int getSize();

  public abstract void pack(int bytestring);

  public void setAlignmentHint(int newAlignment) {
    // The old value is kept before the assignment so listeners get both values: going from 1 to 4
    // reports old value 1 and new value 4.
    int oldAlignment = alignmentHint_;
    alignmentHint_ = newAlignment;
    if (changes_ != null) {
      changes_.firePropertyChange("alignmentHint",
                                new Integer(oldAlignment),
                                new Integer(alignmentHint_));
    }
  }

}
