/*
 * Stores a Java byte in a record as a fixed four-byte text field: the decimal form of the value,
 * right-justified and padded on the left with spaces. Every setter (setInitialValue, setObject,
 * setString, setByte) ends in the static fromByte, and every getter (getObject, getString,
 * getByte) starts from the static toByte, so the text layout is defined in just those two places.
 * getSize reports the same four-byte width that both conversions read and write.
 */
package com.ibm.record.examples;

import com.ibm.record.FixedLengthType;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;

/**
 * This is an example of a type class for an existing Java type.
 * This example uses four bytes to store the string representation
 * of the numeric value of the Java byte to be stored.
 * Normal getters and setters are added to the generic interface methods.
 * This is optional.
 * This example extends FixedLengthType.
 * This class must be in the class path for the annotation in the StringByteBeanInfo class to be used.
 * The BeanInfo class is located at run time by appending "BeanInfo" to the class name.
 * This example is very sloppy in error checking.
 */
 
public class StringByte extends FixedLengthType
{
   // Require 4 characters for the string
   static final int length_ = 4;
   
   /**
    * Each flag answers true for a conversion that a matching get or set method below carries out.
    */
   public boolean canConvertFromByte() { return true; }
   public boolean canConvertFromObject() { return true; }
   public boolean canConvertFromString() { return true; }
   public boolean canConvertToByte() { return true; }
   public boolean canConvertToObject() { return true; }
   public boolean canConvertToString() { return true; }
   
   /**
    * Converts a Java byte to a string and stores the result in the record.
    *
    * @param record    The record in which to store the value.
    * @param offset    The offset into the record's byte data at which to put the byte.
    * @param b         The Java byte.
    */  
   public static void fromByte(IRecord record, int offset, byte b)
   throws RecordConversionFailureException
   {
      // The text is written into the array returned by record.getBytes(), starting at offset, so
      // offset plus four must lie inside it.
      byte[] data = record.getBytes();
      // Byte.toString yields at most four characters, and "-128" is the longest, so the length
      // check only trips if the default charset encodes these characters in more than one byte
      // each.
      byte[] temp = Byte.toString(b).getBytes();
      int tlength = temp.length;
      if (tlength > length_)
      {
         throw new RecordConversionFailureException();
      }
      byte b_space = new String(" ").getBytes()[0];
      // All four bytes are blanked first so that a shorter value never leaves digits behind from
      // an earlier, longer one.
      for (int i = 0; i < length_; i++)
      {
         data[offset + i] = b_space;
      }
      // right-justify the digits in the field
      for (int i = 1; i <= tlength; i++)
      {
         // Copies from the end of the text to the end of the field: for b = -5 the text is "-5", i
         // = 1 puts '5' at offset + 3 and i = 2 puts '-' at offset + 2, leaving two spaces in
         // front.
         data[offset + length_ - i] = temp[tlength - i];
      }
   }

   public int getAlignmentHint() { return 1; } // no alignment

   public byte getByte(IRecord record, int offset)
   throws RecordConversionFailureException
   {
      return toByte(record, offset);
   }

   public Object getObject(IRecord record, int offset)
   throws RecordConversionFailureException
   {
      return new Byte(getByte(record, offset));
   }

   public int getSize() { return length_; }

   public String getString(IRecord record, int offset)
   throws RecordConversionFailureException
   {
      return Byte.toString(getByte(record, offset));
   }

   public void setByte(IRecord record, int offset, byte b)
     throws RecordConversionFailureException
   {
      fromByte(record, offset, b);
   }

   public void setInitialValue(IRecord record, int offset, Object value)
     throws RecordConversionFailureException,
            RecordConversionUnsupportedException
   {
      setObject(record, offset, value);
   }

   public void setObject(IRecord record, int offset, Object value)
     throws RecordConversionFailureException,
            RecordConversionUnsupportedException
   {
      // A null value fails this test too, so it is reported as unsupported.
      if (! (value instanceof Byte)) {
        throw new RecordConversionUnsupportedException();
      }
      setByte(record, offset, ((Byte) value).byteValue());
   }

   public void setString(IRecord record, int offset, String s)
     throws RecordConversionFailureException,
            RecordConversionUnsupportedException
   {
      try {
        // Byte.valueOf accepts only decimal -128 to 127, so "300" or "abc" raises
        // NumberFormatException, which is rethrown as a conversion failure with the same message.
        setByte(record, offset, Byte.valueOf(s).byteValue());
      } catch (NumberFormatException nfe) {
        throw new RecordConversionFailureException(nfe.getMessage());
      }
   }
   
   /**
    * Converts to a byte from the string format.
    * All the white space is trimmed.
    * @param record    The record containing the data.
    * @param offset    The offset into the record's byte data at which our data is located.
    * @return   The Java byte.
    */
   public static byte toByte(IRecord record, int offset)
   throws RecordConversionFailureException
   {
      // Reads exactly four bytes from offset in the default charset and trims the padding before
      // parsing; unlike setString, a field that does not parse raises NumberFormatException
      // unchanged.
      return Byte.valueOf(new String(record.getBytes(), offset, length_).trim()).byteValue();
   }
}
