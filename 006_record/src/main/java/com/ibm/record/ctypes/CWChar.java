package com.ibm.record.ctypes;

import com.ibm.record.FixedLengthType;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;
import com.ibm.record.RecordException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

/**
 * A type which encapsulates a C/C++ language 'wchar_t' data type.
 * <p>
 * The wchar_t is encoded in the code page of the record's
 * CLanguageRecordAttributes.
 */

public class CWChar  extends FixedLengthType  implements Serializable
{
    private static String copyright = "(c) Copyright IBM Corporation 1998, 1999.";
    static final long serialVersionUID = 3536163117125417024L;

/**
 * The number of bytes in this type.
 **/
    private static final int  size_ =  2;

/**
* Returns true if this type can be obtained from a byte.
*
* @return                true if this type can be obtained from a byte.
**/
    public  boolean canConvertFromByte ()
    {
      return true;
    }

/**
* Returns true if this type can be obtained from a char.
*
* @return                true if this type can be obtained from a char.
**/
    public  boolean canConvertFromChar ()
    {
      return true;
    }

/**
* Returns true if this type can be obtained from an object.
*
* @return                true if this type can be obtained from an object.
**/
    public  boolean canConvertFromObject ()
    {
      return true;
    }

/**
* Returns true if this type can be obtained from a string.
*
* @return                true if this type can be obtained from a string.
**/
    public  boolean canConvertFromString ()
    { return true; }

/**
* Returns true if this type can be converted to a BigDecimal.
*
* @return                True if this type can be converted to a BigDecimal.
**/
    public  boolean canConvertToBigDecimal ()
    { return true; }

/**
* Returns true if this type can be converted to a char.
*
* @return                True if this type can be converted to a char.
**/
    public  boolean canConvertToChar ()
    { return true; }

/**
* Returns true if this type can be converted to a double.
*
* @return                true if this type can be converted to a double.
**/
    public  boolean canConvertToDouble ()
    { return true; }

/**
* Returns true if this type can be converted to a float.
*
* @return                true if this type can be converted to a float.
**/
    public  boolean canConvertToFloat ()
    { return true; }

/**
* Returns true if this type can be converted to an int.
*
* @return                true if this type can be converted to an int.
**/
    public  boolean canConvertToInt ()
    { return true; }

/**
* Returns true if this type can be converted to a long.
*
* @return                true if this type can be converted to a long.
**/
    public  boolean canConvertToLong ()
    { return true; }

/**
* Returns true if this type can be converted to an Object.
*
* @return                true if this type can be converted to an Object.
**/
    public  boolean canConvertToObject ()
    { return true; }

/**
* Returns true if this type can be converted to a short.
*
* @return                true if this type can be converted to a short.
**/
    public  boolean canConvertToShort ()
    { return true; }

/**
* Returns true if this type can be converted to a String.
*
* @return                true if this type can be converted to a String.
**/
    public  boolean canConvertToString ()
    { return true; }

/**
* Checks the specified constant value and returns whether it is equal to the
* value represented by this type.  The constant value must be a Character.
*
* @param       record The constant field's record.
* @param   bytes  The value to check.
* @param   object  The value to compare to.
* @return                true if the values are equal, false otherwise.
**/
    public  boolean checkConstantValue (IRecord record, byte[] bytes, Object object)
    {
        return testConstantValue (record, bytes, object);
    }

/**
* Checks the specified constant value and returns whether it is equal to the
* value represented by this type.  The constant value must be a Character.
*
* @param       record The constant field's record.
* @param   offset  The offset to check.
* @param   object  The value to compare to.
* @return                true if the values are equal, false otherwise.
**/
    public  boolean checkConstantValue (IRecord record, int offset, Object object)
    {
        return testConstantValue (record, offset, object);
    }

/**
* Transforms a java char into the bytes to represent this type.
*
* @param   record The field's record.  This is used to get the code page and
*                                does not affect the underlying raw bytes of the record.
* @param   value  The value to transform.
* @return        The transformed java char.
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public static byte[]  fromChar (IRecord record, char value) throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        byte[] bytes;                              // Bytes as returned by getBytes method.
        byte[] tempBytes;                          // Used if we have to pad for 2 byte type.

        try
        {
            // encode the char into bytes
            ByteArrayOutputStream baos = new ByteArrayOutputStream();        // Will contain the bytes of this wchar_t.
            CLanguageRecordAttributes ra = (CLanguageRecordAttributes)(record.getRecordAttributes());
            OutputStreamWriter osw = new OutputStreamWriter(baos, ra.getCodePage());

            osw.write(value);
            osw.flush();
            bytes = baos.toByteArray ();              // Get bytes by writing the bits
            if (bytes.length > size_)
                throw new RecordConversionUnsupportedException (Integer.toString (bytes.length));
            tempBytes = bytes;
            if (bytes.length == 1)                                         // If and only if the java char turned out to be one byte
            {
                bytes = new byte[2];
                bytes [0] = tempBytes [0];
                bytes [1] = 0;
            }

        }
        catch (UnsupportedEncodingException uee)
        {
          throw new RecordConversionUnsupportedException(uee.getMessage());
        }
        catch (IOException ioe)
        {
          throw new RecordConversionFailureException(ioe.getMessage());
        }
        return (bytes);
    }

/**
* Transforms a java char into the bytes to represent this type and stores them in the record.
*
* @param   record The field's record.  The transformed value is placed into this record's
*                                underlying raw byte array.
* @param   offset The offset into the record's underlying byteSequence.
* @param   value  The value to transform.
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public static void fromChar (IRecord record, int offset, char value) throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        try
        {
            // encode the char into bytes
            ByteArrayOutputStream baos = new ByteArrayOutputStream();        // Will contain the bytes of this wchar_t.
            CLanguageRecordAttributes ra = (CLanguageRecordAttributes)(record.getRecordAttributes());
            OutputStreamWriter osw = new OutputStreamWriter(baos, ra.getCodePage());

            osw.write(value);
            osw.flush();

            byte[] bytes = baos.toByteArray ();              // Get bytes by writing the bits
            int numOfBytes = bytes.length;
            if (numOfBytes > size_)
                throw new RecordConversionUnsupportedException (Integer.toString (numOfBytes));

            byte[] rawbytes = record.getRawBytes ();
            System.arraycopy (bytes, 0, rawbytes, offset, numOfBytes);
            if (numOfBytes==1)
            {
                rawbytes [offset+1] = 0;
            }
        }
        catch (UnsupportedEncodingException uee)
        {
          throw new RecordConversionUnsupportedException(uee.getMessage());
        }
        catch (IOException ioe)
        {
          throw new RecordConversionFailureException(ioe.getMessage());
        }
    }

/**
* Transforms an initial value object and stores it in the specified location.
* The object must be an instance of java.lang.Character.
*
* @param   record The field's record.  The transformed value is placed into this record's
*                                underlying raw byte array.
* @param   offset The offset into the record's underlying byteSequence.
* @param   value  The initial value to transform.
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public static void fromInitialValue (IRecord record, int offset, Object value) throws RecordConversionFailureException,RecordConversionUnsupportedException
    {
      if (!(value instanceof Character))
        throw new RecordConversionUnsupportedException();
      fromChar(record, offset, ((Character)value).charValue());
    }

/**
* Transforms an initial value object.  The object must be an instance of java.lang.Character.
*
* @param   record The field's record.  This is used to get the code page and
*                                does not affect the underlying raw bytes of the record.
* @param   value  The initial value to transform.
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
* @return        The transformed char.
**/
    public static byte[]  fromInitialValue (IRecord record, Object value) throws RecordConversionFailureException,RecordConversionUnsupportedException
    {
      if (!(value instanceof Character))
        throw new RecordConversionUnsupportedException();
      return fromChar(record,((Character)value).charValue());
    }

/**
 Used by the DataMapper to determine how much padding to add to a field
 to achieve proper alignment.
 @return  The alignment hint as n, where n is a power of 2 and the
          field should be aligned on a n byte boundary within the
          RecordAttributes byteSequence.
**/
    public int getAlignmentHint ()
    {
        return (2);
    }

/**
* Returns the data the is represented by this type as a BigDecimal.
*
* @param   record The field's record.
* @param   bytes  The bytes of the object.
*
* @return        The BigDecimal.
*
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public  BigDecimal getBigDecimal (IRecord record, byte[] bytes) throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        return BigDecimal.valueOf (toChar (record, bytes));
    }

/**
* Returns the data the is represented by this type as a BigDecimal.
*
* @param   record The field's record.
* @param   offset The offset into the record's underlying byteSequence.
*
* @return        The BigDecimal.
*
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public  BigDecimal getBigDecimal (IRecord record, int offset) throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        return BigDecimal.valueOf (toChar (record, offset));
    }

/**
* Returns the data the is represented by this type as a char.
*
* @param   record The field's record.
* @param   bytes  The bytes of the object.
*
* @return        The char.
*
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public  char getChar (IRecord record, byte[] bytes) throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        return (toChar (record, bytes));
    }

/**
* Returns the data the is represented by this type as a char.
*
* @param   record The field's record.
* @param   offset The offset into the record's underlying byteSequence.
*
* @return        The char.
*
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public  char getChar (IRecord record, int offset) throws RecordConversionFailureException, RecordConversionUnsupportedException
    {

        return (toChar (record, offset));
    }

/**
* Returns the data the is represented by this type as a double.
*
* @param   record The field's record.
* @param   bytes  The bytes of the object.
*
* @return        The double.
*
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public  double getDouble (IRecord record, byte[] bytes) throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        return (toChar (record, bytes));
    }

/**
* Returns the data the is represented by this type as a double.
*
* @param   record The field's record.
* @param   offset The offset into the record's underlying byteSequence.
*
* @return        The double.
*
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public  double getDouble (IRecord record, int offset) throws RecordConversionFailureException
    {
        return (toChar (record, offset));
    }

/**
* Returns the data the is represented by this type as a float.
*
* @param   record The field's record.
* @param   bytes  The bytes of the object.
*
* @return        The float.
*
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public  float getFloat (IRecord record, byte[] bytes) throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        return (toChar (record, bytes));
    }

/**
* Returns the data the is represented by this type as a float.
*
* @param   record The field's record.
* @param   offset The offset into the record's underlying byteSequence.
*
* @return        The float.
*
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public  float getFloat (IRecord record, int offset) throws RecordConversionFailureException
    {
        return (toChar (record, offset));
    }

/**
* Returns the data the is represented by this type as a int.
*
* @param   record The field's record.
* @param   bytes  The bytes of the object.
*
* @return        The int.
*
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public  int getInt (IRecord record, byte[] bytes) throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        return (toChar (record, bytes));
    }

/**
* Returns the data the is represented by this type as a int.
*
* @param   record The field's record.
* @param   offset The offset into the record's underlying byteSequence.
*
* @return        The int.
*
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public  int getInt (IRecord record, int offset) throws RecordConversionFailureException
    {
        return (toChar (record, offset));
    }

/**
* Returns the data the is represented by this type as a long.
*
* @param   record The field's record.
* @param   bytes  The bytes of the object.
*
* @return        The long.
*
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public  long getLong (IRecord record, byte[] bytes) throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        return (toChar (record, bytes));
    }

/**
* Returns the data the is represented by this type as a long.
*
* @param   record The field's record.
* @param   offset The offset into the record's underlying byteSequence.
*
* @return        The long.
*
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public  long getLong (IRecord record, int offset) throws RecordConversionFailureException
    {
        return (toChar (record, offset));
    }

/**
* Returns the data the is represented by this type as an Object.
*
* @param   record The field's record.
* @param   bytes  The bytes of the object.
*
* @return        The Object.
*
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public  Object getObject (IRecord record, byte[] bytes) throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        char tmpValue;

        tmpValue = toChar (record, bytes);
        return (new Character (tmpValue));
    }

/**
* Returns the data the is represented by this type as an Object.
*
* @param   record The field's record.
* @param   offset The offset into the record's underlying byteSequence.
*
* @return        The Object.
*
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public  Object getObject (IRecord record, int offset) throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        char tmpValue;

        tmpValue = toChar (record, offset);
        return (new Character (tmpValue));
    }

/**
* Returns the data the is represented by this type as a short.
*
* @param   record The field's record.
* @param   bytes  The bytes of the object.
*
* @return        The short.
*
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public  short getShort (IRecord record, byte[] bytes) throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        return ((short)toChar (record, bytes));
    }

/**
* Returns the data the is represented by this type as a short.
*
* @param   record The field's record.
* @param   offset The offset into the record's underlying byteSequence.
*
* @return        The short.
*
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public  short getShort (IRecord record, int offset) throws RecordConversionFailureException
    {
        return ((short)toChar (record, offset));
    }

/**
 Returns the number of bytes represented by this DataType
 as mapped to its underlying byte aray.
 @return  The number of bytes that this object represents.
**/
    public int getSize ()
    {
        return (size_);
    }

/**
* Returns the data the is represented by this type as a String.
*
* @param   record The field's record.
* @param   bytes  The bytes of the object.
*
* @return        The String.
*
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public  String getString (IRecord record, byte[] bytes) throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        char tmpValue;

        tmpValue = toChar (record, bytes);
        return (new Character (tmpValue).toString ());
    }

/**
* Returns the data the is represented by this type as a String.
*
* @param   record The field's record.
* @param   offset The offset into the record's underlying byteSequence.
*
* @return        The String.
*
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public  String getString (IRecord record, int offset) throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        char tmpValue;

        tmpValue = toChar (record, offset);
        return (new Character (tmpValue).toString ());
    }

/**
* Transforms a byte into the bytes to represent this type.
*
* @param       value                The value to be transformed.
* @param   record               The field's record.  This is used to get the code page and
*                               does not affect the underlying raw bytes of the record.
* @exception       RecordConversionUnsupportedException If the type cannot accept byte conversions.
* @exception       RecordConversionFailureException        If the conversion process fails.
* @return        The transformed bytes.
**/
    public  byte[] setByte (IRecord record, byte value) throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        return (fromChar (record, (char) value));
    }

/**
* Sets a byte representation of the object into the field's underlying raw bytes in the record.
*
* @param       value                The value to be transformed.
* @param   record               The field's record.  The transformed value is placed into this record's
*                               underlying raw byte array.
* @param   offset               The offset into the record's underlying byteSequence.
* @exception       RecordConversionUnsupportedException If the type cannot accept byte conversions.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public  void setByte (IRecord record, int offset, byte value) throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        fromChar (record, offset, (char) value);
    }

/**
* Transforms a java char into the bytes to represent this type.
*
* @param   record The field's record.  This is used to get the code page and
*                                does not affect the underlying raw bytes of the record.
* @param   value  The value to transform.
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
* @return        The transformed char.
**/
    public  byte[] setChar (IRecord record, char value) throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        return (fromChar (record, value));
    }

/**
* Transforms a java char into the bytes to represent this type and stores them in the record.
*
* @param   record The field's record.  The transformed value is placed into this record's
*                                underlying raw byte array.
* @param   offset The offset into the record's underlying byteSequence.
* @param   value  The value to transform.
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public  void setChar (IRecord record, int offset, char value) throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        fromChar (record, offset, value);
    }

/**
* Transforms an initial value object and stores it in the specified location.
*
* @param   record The field's record.  The transformed value is placed into this record's
*                                underlying raw byte array.
* @param   offset The offset into the record's underlying byteSequence.
* @param   value  The initial value to transform.
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public  void setInitialValue (IRecord record, int offset, Object value) throws RecordConversionFailureException,RecordConversionUnsupportedException
    {
        fromInitialValue (record, offset, value);
    }

/**
* Transforms an initial value object.
*
* @param   record The field's record.  This is used to get the code page and
*                                does not affect the underlying raw bytes of the record.
* @param   value  The initial value to transform.
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
* @return        The transformed char.
**/
    public  byte[] setInitialValue (IRecord record, Object value) throws RecordConversionFailureException,RecordConversionUnsupportedException
    {
        return (fromInitialValue (record, value));
    }

/**
* Transforms an object and stores it in the specified location.
* The object must be an instance of java.lang.Character.
*
* @param       value                The value to be transformed.
* @param   record               The field's record.  The transformed value is placed into this record's
*                               underlying raw byte array.
* @param   offset               The offset into the record's underlying byteSequence.
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public  void setObject (IRecord record, int offset,  Object value ) throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        if (!(value instanceof Character))
            throw new RecordConversionUnsupportedException();
        fromChar(record, offset,((Character) value).charValue());
    }

/**
* Transforms an object.  The object must be an instance of java.lang.Character.
*
* @param       value                The value to be transformed.
* @param   record               The field's record.  This is used to get the code page and
*                               does not affect the underlying raw bytes of the record.
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
* @return        The transformed char.
**/
    public  byte[] setObject (IRecord record,  Object value ) throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        if (!(value instanceof Character))
            throw new RecordConversionUnsupportedException();
        return (fromChar(record, ((Character) value).charValue()));
    }

/**
* Sets the value as a String representation of a char.
*
* @param       record                The field's record.  The transformed value is placed into this record's
*                                underlying raw byte array.
* @param       offset                The offset into the record's underlying byteSequence.
* @param       string                The String representation of a single character.
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
**/
    public  void setString (IRecord record, int offset, String string)  throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        int stringLength;                  // Length of the String

        stringLength = string.length ();
        if (stringLength  != 1)                 // Ensure the string is only one character long
            throw new RecordConversionFailureException (Integer.toString (stringLength ));
        fromChar (record, offset, string.charAt (0));
    }

/**
* Transforms a String representation of a char into the bytes to represent this type.
*
* @param       record                The field's record.  This is used to get the code page and
*                                does not affect the underlying raw bytes of the record.
* @param       string                The String representation of a single character.
* @exception       RecordConversionUnsupportedException If the conversion cannot be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
* @return        byte[]                The transformed char.
**/
    public  byte[] setString (IRecord record, String string)  throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        int stringLength = string.length ();                  // Length of the String
        if (stringLength  != 1)                 // Ensure the string is only one character long
            throw new RecordConversionFailureException (Integer.toString (stringLength ));
        return (fromChar (record, string.charAt (0)));
    }

/**
* Checks the specified constant value and returns whether it is equal to the
* value represented by this type.  The constant value must be a Character;
* any other object, or a failed conversion, gives false.
*
* @param       record The constant field's record.
* @param   bytes  The value to check.
* @param   object  The value to compare to.
* @return                true if the values are equal, false otherwise.
**/
    public static boolean testConstantValue (IRecord record, byte[] bytes, Object object)
    {
        boolean result = false;

        if (object instanceof Character)
        {
            char value = ((Character)object).charValue ();
            try
            {
              result = (!(value != toChar (record, bytes)));
            }
            catch (RecordException e)
            {
            }
        }
        return (result);
    }

/**
* Checks the specified constant value and returns whether it is equal to the
* value represented by this type.  The constant value must be a Character;
* any other object, or a failed conversion, gives false.
*
* @param       record The constant field's record.
* @param   offset The offset into the record's underlying byteSequence.
* @param   object  The value to compare to.
* @return                true if the values are equal, false otherwise.
**/
    public static boolean testConstantValue (IRecord record, int offset, Object object)
    {
        boolean result = false;
        if (object instanceof Character)
        {
        char value = ((Character)object).charValue ();
        try
        {
          result = (!(value != toChar (record, offset)));
        }
        catch (RecordException e)
        {
        }
        }
        return (result);
    }

/**
* Transforms a value into its char represented equivalent.
*
* @param   record        The field's record.  This is used to get the code page and
* does not affect the underlying raw bytes of the record.
* @param   value The value to transform.
* @exception       RecordConversionUnsupportedException If the conversion ca not be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
* @see com.ibm.record.RecordConversionUnsupportedException
* @see com.ibm.record.RecordConversionFailureException
**/
    public static char toChar (IRecord record, byte[] value) throws RecordConversionFailureException,RecordConversionUnsupportedException
    {
        char char_;                                 // The decoded java char
        try
        {
            ByteArrayInputStream bais = new ByteArrayInputStream(value,0,2);
            CLanguageRecordAttributes ra = (CLanguageRecordAttributes) record.getRecordAttributes();
            InputStreamReader isr = new InputStreamReader(bais, ra.getCodePage());

            int code = isr.read();
            if(code == -1)
              throw new RecordConversionFailureException();
            char_ = (char)code;
        }
        catch (UnsupportedEncodingException uee)
        {
          throw new RecordConversionUnsupportedException(uee.getMessage());
        }
        catch (IOException ioe)
        {
          throw new RecordConversionFailureException(ioe.getMessage());
        }

        return (char_);
    }

/**
* Transforms a value into its char represented equivalent.
*
* @param   record        The field's record.  This is used to get the code page and
* does not affect the underlying raw bytes of the record.
* @param   offset        The offset into the record's underlying byteSequence.
* @exception       RecordConversionUnsupportedException If the conversion ca not be performed.
* @exception       RecordConversionFailureException        If the conversion process fails.
* @see com.ibm.record.RecordConversionUnsupportedException
* @see com.ibm.record.RecordConversionFailureException
**/
    public static char toChar (IRecord record, int offset) throws RecordConversionFailureException, RecordConversionUnsupportedException
    {
        char char_;                                 // The decoded java char
        try
        {
            ByteArrayInputStream bais = new ByteArrayInputStream(record.getRawBytes(),offset,2);
            CLanguageRecordAttributes ra = (CLanguageRecordAttributes) record.getRecordAttributes();
            InputStreamReader isr = new InputStreamReader(bais, ra.getCodePage());

            int code = isr.read();
            if(code == -1)
              throw new RecordConversionFailureException();
            char_ = (char)code;
        }
        catch (UnsupportedEncodingException uee)
        {
          throw new RecordConversionUnsupportedException(uee.getMessage());
        }
        catch (IOException ioe)
        {
          throw new RecordConversionFailureException(ioe.getMessage());
        }

        return (char_);
    }
}
