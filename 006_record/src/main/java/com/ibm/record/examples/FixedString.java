/*
 * Stores a Java String in a record as a fixed-width text field of n bytes, padded on the right with
 * spaces; reading trims the padding. The array examples use it as their element type.
 */
package com.ibm.record.examples;

import com.ibm.record.FixedLengthType;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;

/**
 * This is an example of a type class holding text of a fixed number of bytes.
 * Like StringByte it uses the default charset and extends FixedLengthType.
 */
public class FixedString extends FixedLengthType
{
   private int length_;

   public FixedString(int length)
   {
      length_ = length;
   }

   public boolean canConvertFromObject() { return true; }
   public boolean canConvertFromString() { return true; }
   public boolean canConvertToObject() { return true; }
   public boolean canConvertToString() { return true; }

   public int getAlignmentHint() { return 1; } // no alignment

   public int getSize() { return length_; }

   public Object getObject(IRecord record, int offset)
   {
      return getString(record, offset);
   }

   public String getString(IRecord record, int offset)
   {
      return new String(record.getBytes(), offset, length_).trim();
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
      if (! (value instanceof String)) {
        throw new RecordConversionUnsupportedException();
      }
      setString(record, offset, (String) value);
   }

   public void setString(IRecord record, int offset, String s)
     throws RecordConversionFailureException
   {
      byte[] data = record.getBytes();
      byte[] temp = s.getBytes();
      if (temp.length > length_)
      {
         throw new RecordConversionFailureException();
      }
      byte b_space = new String(" ").getBytes()[0];
      for (int i = 0; i < length_; i++)
      {
         data[offset + i] = (i < temp.length) ? temp[i] : b_space;
      }
   }
}
