package com.ibm.ivj.eab.record.terminal;

import com.ibm.record.FixedLengthType;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;

import java.io.Serializable;

/**
 * A Fixed length (1 byte) field that describes terminal type attributes.
 * This is done by looking at a set of bits in the unsigned byte.
 */
public class FixedLengthTerminalAttributeType extends FixedLengthType implements ITerminalElementType, Serializable 
{
   static final String copyright = "Licensed Material - Property of IBM\nIBM(R) VisualAge(TM) for Java(TM) Version 2.0\n(C) Copyright IBM Corp. 1997, 1998 - All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.";
        static final long serialVersionUID = -7367898977057363033L;
	private Class preferredType;
	private byte expectedValue;
/**
 * Creates a type with an expected value of zero that prefers Byte objects.
 */
public FixedLengthTerminalAttributeType() 
{
   this((byte) 0x00);
}
/**
 * Creates a type with the given expected value that prefers Byte objects.
 */
public FixedLengthTerminalAttributeType(byte expectedValue) 
{
   this(Byte.class, expectedValue);
}
/**
 * Creates a type with the given preferred type and expected value.
 */
public FixedLengthTerminalAttributeType(Class preferredType, byte expectedValue)
{
   this.preferredType = preferredType;
   this.expectedValue = expectedValue;
}
/**
 * Does the field support conversion to a boolean.
 *
 * @return boolean
 */
public boolean canConvertToBoolean() 
{
   return true;
}
/**
 * Does the field support conversion to a byte.
 *
 * @return boolean
 */
public boolean canConvertToByte() 
{
   return true;
}
/**
 * Does the field support conversion to a char.
 * 
 *
 * @return boolean
 */
public boolean canConvertToChar() 
{
   return true;
}
/**
 * Does the field support conversion to an object.
 * @return boolean
 */
public boolean canConvertToObject() 
{
   return true;
}
public Object clone()
{
   return (FixedLengthTerminalAttributeType) super.clone();
}
/**
 * The field is aligned on single bytes.
 */
public int getAlignmentHint()
{
	return 1;
}
/**
 * Convert the specified field to a boolean.
 * @param record com.ibm.record.IRecord
 * @param index The index as which the element values begins at
 * @return boolean
 *
 * @exception com.ibm.record.RecordConversionFailureException
 */
public boolean getBoolean(IRecord record, int index)
	throws RecordConversionFailureException 
{
	return toBoolean(record, index, getExpectedValue());
}
/**
 * Convert the specified field to a byte.
 *
 * @return byte
 * @param record com.ibm.record.IRecord
 * @param index The index as which the element values begins at
 * @exception com.ibm.record.RecordConversionFailureException
 */
public byte getByte(IRecord record, int index)
	throws RecordConversionFailureException 
{
	return toByte(record, index);
}
/**
 * Convert the specified field to a char.
 */
public char getChar(IRecord record, int index)
	throws com.ibm.record.RecordConversionUnsupportedException, RecordConversionFailureException 
{
	return toChar(record, index);
}
/**
 * This is the value is expected to equal.
 * @return byte
 */
public byte getExpectedValue() 
{
	return expectedValue;
}
/**
 * Convert the specified field to an object of the preferred type.
 */
public Object getObject(IRecord record, int index)
	throws com.ibm.record.RecordConversionUnsupportedException, RecordConversionFailureException 
{
	return toObject(record, index, getExpectedValue(), getPreferredType());
}
/**
 * The type that this type will try to match.
 * @return java.lang.Class
 */
public java.lang.Class getPreferredType() 
{
	return preferredType;
}
/**
 * The field is one byte long.
 */
public int getSize() 
{
	return 1;
}
/**
 * Set the bit values expected. IE. the value tested against this object equals
 * when ANDed with this byte.
 * @param newExpectedValue byte
 */
public void setExpectedValue(byte newExpectedValue)
{
	expectedValue = newExpectedValue;
}
/**
 * Set the type that this field is converted to, firing a property change.
 * @param newPreferredType java.lang.Class
 */
public void setPreferredType(java.lang.Class newPreferredType)
{
	Class oldPreferredType = preferredType;
	preferredType = newPreferredType;
	if(changes_ != null)
		changes_.firePropertyChange("preferredType", oldPreferredType, newPreferredType);
}
/**
 * This method will apply to the passed in object.  If the passed in object is an instant match for
 * this element type then true is returned.
 * @return boolean
 * @param r com.ibm.record.IRecord
 * @param index int
 * @param e java.lang.Object
 * @param expectedValue byte
 */
public static boolean testConstantValue(IRecord r, int index, Object e, byte expectedValue)
	throws com.ibm.record.RecordConversionUnsupportedException, RecordConversionFailureException 
{
	try 
	{
		return toObject(r, index, expectedValue, e.getClass()).equals(e);
	} 
	catch (NullPointerException ex) 
	{
		throw new RecordConversionFailureException();
	}
}
/**
 * Convert the specified fields ToBoolean.
 * @return boolean
 * @param r com.ibm.record.IRecord
 * @param index The index as which the element values begins at
 * @param expectedValue byte
 */
public static boolean toBoolean(IRecord r, int index, byte expectedValue)
	throws RecordConversionFailureException 
{
	// We compare the masked bits against the passed in value.
	byte AND_MASK = (byte)0x3d; // 0011 1101  we ignore bits 2, and 7.
	return ((byte)(AND_MASK & toByte(r, index)) ==
					   (byte)(AND_MASK & expectedValue));
}
/**
 * Convert the specified field to a byte.
 *
 * @return byte
 * @param r com.ibm.record.IRecord
 * @param index The index as which the element values begins at
 * @exception com.ibm.record.RecordConversionFailureException
 */
public static byte toByte(IRecord r, int index)
	throws RecordConversionFailureException 
{
	try 
	{
		return (r.getRawBytes())[index];
	} 
	catch (Exception e) 
	{
		throw new RecordConversionFailureException();
	}
}
/**
 * Convert the specified field to a char.
 * 
 *
 * @return char
 * @param r com.ibm.record.IRecord
 * @param index The index as which the element values begins at
 * @exception com.ibm.record.RecordConversionFailureException
 */
public static char toChar(IRecord r, int index)
	throws RecordConversionFailureException 
{
	return (char)(toByte(r, index));
}
/**
 * Convert the specified field to an Object.
 *
 * @return java.lang.Object
 * @param r com.ibm.record.IRecord
 * @param index The index as which the element values begins at
 * @param expectedValue byte
 * @param preferredClass java.lang.Class
 * @exception com.ibm.record.RecordConversionUnsupportedException
 */
public static java.lang.Object toObject(IRecord r, int index, byte expectedValue, java.lang.Class preferredClass)
	throws com.ibm.record.RecordConversionUnsupportedException, RecordConversionFailureException 
{
	
	if (preferredClass == (booleanClass == null ? (booleanClass = classForName("java.lang.Boolean")) : booleanClass)) 
  {
		return new Boolean(toBoolean(r, index, expectedValue));
	} 
  else 
    if (preferredClass == (byteClass == null ? (byteClass = classForName("java.lang.Byte")) : byteClass)) 
    {
      // The default is to test and provide the value as a byte object.
      return new Byte(toByte(r, index));
	} 
  else 
    if (preferredClass == (characterClass == null ? (characterClass = classForName("java.lang.Character")) : characterClass)) 
    {
      // test the preferredClass and provide the correct object type.
      return new Character(toChar(r, index));
    } 
  else 
  {
	  throw new RecordConversionUnsupportedException();
	}
} 
static Class byteClass;
static Class booleanClass;
static Class characterClass;
/**
 * Loads the named class, turning a missing class into a NoClassDefFoundError.
 */
static Class classForName(String className) 
{
	try 
  {
		return Class.forName(className);
	} 
  catch (ClassNotFoundException ex) 
	{
		throw new NoClassDefFoundError(ex.getMessage());
	}
}
}
