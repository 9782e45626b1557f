package com.ibm.ivj.eab.record.cobol;

import com.ibm.record.IAnyField;
import com.ibm.record.IAnyFixedLengthRecordType;
import com.ibm.record.IAnyType;
import com.ibm.record.IFieldEnumeration;
import com.ibm.record.IFixedLengthType;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;
import com.ibm.record.RowMajorArrayType;

import java.io.Serializable;
import java.lang.reflect.Array;

/**
 * Create a subclass of RowMajorArrayType, so we can constrain the dimensions
 * to one.
 */
public class CobolArrayType extends RowMajorArrayType implements CobolRecordType, Serializable{
//---------------------------------------
// copyright statement
//---------------------------------------
private static String copyrights = "(c) Copyright IBM Corporation 1998, 1999.";

//------------------------------------
// serial version ID
//------------------------------------

/**
 * This value represents the class version. Should be changed as the class
 * changes via a serializable way.
 */
static final long serialVersionUID = 5720418831791750159L;
private   String           level     = new String();

/**
 * Creates an array type without dimensions.
 */
public CobolArrayType() 
{
  super();
}

/**
 * Creates an array type; only one dimension is allowed.
 * @param dimensions int[]
 */
public CobolArrayType(int[] dimensions) 
{
   super(dimensions);
   if (dimensions.length != 1)
      throw new CobolRecordException();
}

/**
 * Creates an array type; only one dimension is allowed.
 * @param dimensions int[]
 * @param packingSize int
 */
public CobolArrayType(int[] dimensions, int packingSize) 
{
   super(dimensions, packingSize);
   if (dimensions.length != 1)
      throw new CobolRecordException();
}

/**
 * Creates an array type; only one dimension is allowed.
 * @param dimensions int[]
 * @param packingSize int
 * @param baseType com.ibm.record.IFixedLengthType
 */
public CobolArrayType(int[] dimensions, int packingSize, IFixedLengthType baseType) 
{
   super(dimensions, packingSize, baseType);
   if (dimensions.length != 1)
      throw new CobolRecordException();
}

/**
 * Creates an array type; only one dimension is allowed.
 * @param dimensions int[]
 * @param baseType com.ibm.record.IFixedLengthType
 */
public CobolArrayType(int[] dimensions, IFixedLengthType baseType) 
{
   super(dimensions, baseType);
   if (dimensions.length != 1)
      throw new CobolRecordException();
}

/**
 * Checks the constant value against every element of the array.
 * @param record com.ibm.record.IRecord
 * @param offset int
 * @param value java.lang.Object
 * @return boolean
 */
public final boolean checkConstantValue(IRecord record, int offset, Object value) 
{
   if (!(value instanceof String))
      return false;

   int elementSize = getElementSize();
   int[] dims = getDimensions();
   
   for (int i = 0; i < dims[0]; ++i)
      if (!baseType_.checkConstantValue(record, offset + (i * elementSize), value))
         return false;
   return true;
}

/**
 * @return java.lang.Object
 */
public Object clone() 
{
   return (CobolArrayType) super.clone();
}

/**
 * @return boolean
 * @param o java.lang.Object
 */
public boolean equals(Object o) 
{
	if (o == null)
		 return false;
		 
	if (this == o)
		 return true;
		 
	if (!(o instanceof CobolArrayType)) 
		 return false;
	
	CobolArrayType t = (CobolArrayType)o;
	
	if (getAlignmentHint() != t.getAlignmentHint())
		 return false;
		 
	if (packingHint_ != t.packingHint_)
		 return false;
		 
	if((dimensions_ == null) ^ (t.dimensions_ == null)) 
		 return false;
		 
	if(dimensions_ != null && dimensions_.length != t.dimensions_.length)
		 return false;
		 
	for (int i = 0; dimensions_ != null && i < dimensions_.length; i++) {
		 if(dimensions_[i] != t.dimensions_[i])
			  return false;
		 }
	
	if ((baseType_ == null) ^ (t.baseType_ == null))
		 return false;
		 
	if (baseType_ == null)
		 return true;
		 
	if (baseType_ instanceof CobolDynamicRecordType) {
		 if (!((CobolDynamicRecordType)baseType_).equals(t.baseType_, true))
			  return false;
		 }
	else {
		 if (!baseType_.equals(t.baseType_))
			  return false;
		 }
		 
	return true;
}

/**
 * Returns the alignment of the first elementary item, limited by the packing hint.
 * @return int
 */
public int getAlignmentHint() {
	 IAnyType baseType = getBaseType();
	 
	 while (baseType instanceof CobolOverlayType ||
			  baseType instanceof CobolDynamicRecordType ||
			  baseType instanceof CobolArrayType) {
		 if (baseType instanceof CobolArrayType)
			  baseType = ((CobolArrayType)baseType).getBaseType();

		 if ((baseType instanceof CobolOverlayType) ||
			  (baseType instanceof CobolDynamicRecordType)) {
			  IAnyFixedLengthRecordType recType = (IAnyFixedLengthRecordType)baseType;
			  IFieldEnumeration e = recType.fields();
			  if (!e.hasMoreFields())
					return 1;
			  IAnyField field = e.field();
			  baseType = field.getType();
			  }
		 }
	 return Math.min(baseType.getAlignmentHint(), packingHint_);
}

/**
 * Reads the array elements from the record.
 * @param record com.ibm.record.IRecord
 * @param offset int
 * @param componentClass java.lang.Class
 * @return java.lang.Object
 * @exception com.ibm.record.RecordConversionUnsupportedException
 * @exception com.ibm.record.RecordConversionFailureException
 */
public final Object getArray(IRecord record, int offset, Class componentClass)
  throws RecordConversionUnsupportedException, RecordConversionFailureException
{
     
  int dim = 0;
  Object targetArray = Array.newInstance(componentClass, dimensions_);
  int elementsPerDim = 1;
  for (int d = dim + 1; d < dimensions_.length; ++d)
     elementsPerDim *= dimensions_[d];

  // Read each element of the sub-array.
  //
  int localOffset;
  int elementSize = getElementSize();
  int conversionType = 0;
  if (componentClass == Boolean.TYPE)
     conversionType = 1;
  else if (componentClass == Byte.TYPE)
     conversionType = 2;
  else if (componentClass == Character.TYPE)
     conversionType = 3;
  else if (componentClass == Double.TYPE)
     conversionType = 4;
  else if (componentClass == Float.TYPE)
     conversionType = 5;
  else if (componentClass == Integer.TYPE)
     conversionType = 6;
  else if (componentClass == Long.TYPE)
     conversionType = 7;
  else if (componentClass == Short.TYPE)
     conversionType = 8;
  else if (componentClass == (stringClass==null?(stringClass=classForName("java.lang.String")):stringClass))
     conversionType = 9;
  else if (componentClass == (bigDecimalClass==null?(bigDecimalClass=classForName("java.math.BigDecimal")):bigDecimalClass))
     conversionType = 10;
     
  for (int i = 0; i < dimensions_[dim]; ++i) {
     localOffset = offset + (i * elementSize);
     switch (conversionType) { 
        case 0 :
           Array.set(targetArray, i, baseType_.getObject(record, localOffset));
           break;   
        case 1 :
           Array.setBoolean(targetArray, i, baseType_.getBoolean(record, localOffset));
           break;
        case 2 :
           Array.setByte(targetArray, i, baseType_.getByte(record, localOffset));
           break;
        case 3 :
           Array.setChar(targetArray, i, baseType_.getChar(record, localOffset));
           break;
        case 4 :
           Array.setDouble(targetArray, i, baseType_.getDouble(record, localOffset));
           break;
        case 5 :
           Array.setFloat(targetArray, i, baseType_.getFloat(record, localOffset));
           break;
        case 6 :
           Array.setInt(targetArray, i, baseType_.getInt(record, localOffset));
           break;
        case 7 :
           Array.setLong(targetArray, i, baseType_.getLong(record, localOffset));
           break;
        case 8 :
           Array.setShort(targetArray, i, baseType_.getShort(record, localOffset));
           break;
        case 9 :
           Array.set(targetArray, i, baseType_.getString(record, localOffset));
           break;
        case 10 :
           Array.set(targetArray, i, baseType_.getBigDecimal(record, localOffset));
           break;
     }            
  }          
  return targetArray;
}

/**
 * Returns the size of one element, including the padding of nested records.
 * @return int
 */
public final int getElementSize() 
{
   if (baseType_ instanceof CobolDynamicRecordType)
      return ((CobolDynamicRecordType)baseType_).getArraySize();
   else
      if (baseType_ instanceof CobolOverlayType)
         return ((CobolOverlayType)baseType_).getArraySize();
      else
         return baseType_.getSize();
}

/**
 * @return java.lang.String
 */
public String getLevel() 
{
	return level;
}

/**
 * @return int
 */
public int getPaddingHint() 
{
   int paddingHint = 1;
   IFixedLengthType bt = baseType_;

   if (bt instanceof CobolDynamicRecordType)
      paddingHint = ((CobolDynamicRecordType)bt).getPaddingHint();      
   else
      if (bt instanceof CobolArrayType)
         paddingHint = ((CobolArrayType)bt).getPaddingHint();
      else
         if (bt instanceof CobolOverlayType)
            paddingHint = ((CobolOverlayType)bt).getPaddingHint();
         else
            paddingHint = ((CobolType)bt).getPaddingHint();

   return paddingHint;
}

/**
 * @return int
 */
public final int getSize()
{
   int size;
   int elementsPerDim = 1;
   for (int i = 0; i < dimensions_.length; ++i)
      elementsPerDim *= dimensions_[i];

   if (baseType_ instanceof CobolDynamicRecordType)
      size = ((CobolDynamicRecordType)baseType_).getArraySize() * elementsPerDim;
   else
      size = getElementSize() * elementsPerDim;
   
   return size;
}


/**
 * Packs the base type if it is a COBOL record type.
 * @param baseOffset int
 * @param baseRecordFlag boolean
 */
public final void pack(int baseOffset, boolean baseRecordFlag)
{
   if (getBaseType() instanceof CobolRecordType)
      ((CobolRecordType)getBaseType()).pack(baseOffset, true);
}

/**
 * Sets the initial value of every element of the array.
 * @param record com.ibm.record.IRecord
 * @param offset int
 * @param content java.lang.Object
 * @exception com.ibm.record.RecordConversionFailureException
 * @exception com.ibm.record.RecordConversionUnsupportedException
 */
public final void setInitialValue(IRecord record, int offset, Object content)
  throws RecordConversionFailureException, RecordConversionUnsupportedException
{
  // Write each element of the sub-array.
  //        
  int size = getElementSize();
  int[] dims = getDimensions();
  for (int i = 0; i < dims[0]; ++i)
    baseType_.setInitialValue(record, offset + (i * size), content);
}

/**
 * Stores the level as a string of at least two digits.
 * @param newLevelAsInt int
 */
public void setLevel(int newLevelAsInt) 
{   
	level = new Integer(newLevelAsInt).toString();
	
	if (level.length() == 1)
		level = "0"+level;
}

static Class stringClass;
static Class bigDecimalClass;

static Class classForName(String name) {
	try {
		return Class.forName(name);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}
}
