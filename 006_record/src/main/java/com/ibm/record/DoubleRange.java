/*
 * Holds an inclusive range of double bounds behind the IRangeObject interface, which exchanges
 * values as boxed Double objects. The constructor rejects a reversed range, and a static helper
 * shared with the instance method tests membership. The setters accept only Double values, and
 * both bounds default to 0.0.
 */
package com.ibm.record;

/**
 * Implementation of {@link IRangeObject} for double ranges. 
**/
public class DoubleRange
implements IRangeObject
{
   private static String copyright = "(c) Copyright Example Vendor 1999.";
   static final long serialVersionUID = 3380398617924967024L;

   /**
    * The lower range value.
   **/
   protected double lowerRange_ = 0.0;
   /**
    * The upper range value.
   **/
   protected double upperRange_ = 0.0;
   
   public DoubleRange()
   {
      // Intentionally left blank.
   }
   
   /**
    * Constructor.
    * 
    * @param rangeStart The beginning of the range.
    * @param rangeEnd The end of the range.
    * 
    * @exception IllegalArgumentException If rangeEnd is less than rangeStart.
   **/
   public DoubleRange(double rangeStart, double rangeEnd)
   throws IllegalArgumentException
   {
      // Equal bounds are allowed and describe a single value; 1.5 to 1.5 contains only 1.5. The
      // exception message carries the offending end value.
      if (rangeEnd < rangeStart)
      {
         throw new IllegalArgumentException(Double.toString(rangeEnd));
      }
      
      lowerRange_ = rangeStart;
      upperRange_ = rangeEnd;
   }
   
   /**
    * Creates and returns a copy of this object.
    * 
    * @return A clone of this instance.
   **/
   public Object clone()
   {
      Object clonedObject = null;
          
      try
      {
         // Both fields are primitives, so a successful shallow copy shares nothing with the
         // original.
         clonedObject = (DoubleRange)super.clone();
      }
      catch (CloneNotSupportedException e)
      {
         // Should never get to this statement.
         throw new InternalError(e.getMessage());
      }
      
      return clonedObject;
   }
   
   /**
    * Compares 2 DoubleRange objects.
    * 
    * @param object The DoubleRange object to compare to this DoubleRange object 
    *               for equality.
    * 
    * @return <b>true</b> if the object parameter is a DoubleRange object
    *         that has the same properties as this instance; <b>false</b> 
    *         otherwise.
   **/
   public boolean equals(Object object)
   {
      boolean equalsResult = true;
      
      if (object == null)
      {
         equalsResult = false;
      }
      else if (this == object)
      {
         equalsResult = true;
      }
      else if (!(object instanceof DoubleRange))
      {
         equalsResult = false;
      }
      else
      {
         DoubleRange rangeObject = (DoubleRange)object;
         
         // Bounds are compared with !=, so 0.0 and -0.0 count as equal and a NaN bound never
         // matches.
         if (lowerRange_ != rangeObject.lowerRange_)
         {
            equalsResult = false;
         }
         else if (upperRange_ != rangeObject.upperRange_)
         {
            equalsResult = false;
         }
      }
      
      return equalsResult;
   }
   
   public int hashCode()
   {
      // Adding 0.0 folds -0.0 into 0.0, so ranges that equals treats as equal hash alike.
      long lowerBits = Double.doubleToLongBits(lowerRange_ + 0.0);
      long upperBits = Double.doubleToLongBits(upperRange_ + 0.0);
      return (int)(lowerBits ^ (lowerBits >>> 32)) * 31 + (int)(upperBits ^ (upperBits >>> 32));
   }
   
   public Object getLowerRange()
   {
      // Boxes the bound into a new Double on each call, the same form setLowerRange expects back.
      return new Double(lowerRange_);
   }
   
   public Object getUpperRange()
   {
      return new Double(upperRange_);
   }
   
   /**
    * Both ends are inclusive: with 1.0 to 2.0, the values 1.0 and 2.0 are in range and 2.5 is not.
    * A reversed range throws before any test.
    */
   public static boolean isInRange(double rangeStart, double rangeEnd, double value)
   throws IllegalArgumentException
   {
      boolean valueInRange = false;
      
      if (rangeEnd < rangeStart)
      {
         throw new IllegalArgumentException(Double.toString(rangeEnd));
      }

      if (value >= rangeStart && value <= rangeEnd)
      {
         valueInRange = true;
      }
    
      return valueInRange;
   }
   
   public boolean isInRange(Object value)
   {
      boolean valueInRange = false;
      
      // Only a Double qualifies; null, a Float or an Integer returns false rather than throwing.
      if (!(value instanceof Double))
      {
         return false;
      }
      
      double doubleValue = ((Double)value).doubleValue();
      // If the setters have left the lower bound above the upper, the static check throws
      // IllegalArgumentException here.
      valueInRange = isInRange(lowerRange_, upperRange_, doubleValue);
      
      return valueInRange;
   }
   
   public void setLowerRange(Object value)
   throws IllegalArgumentException
   {
      if (!(value instanceof Double))
      {
         throw new IllegalArgumentException(value.toString());
      }
      
      lowerRange_ = ((Double)value).doubleValue();
   }
   
   public void setUpperRange(Object value)
   throws IllegalArgumentException
   {
      if (!(value instanceof Double))
      {
         throw new IllegalArgumentException(value.toString());
      }
      
      upperRange_ = ((Double)value).doubleValue();
   }
}
