package com.ibm.record;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Vector;

public class RowMajorArrayType
	extends FixedLengthComposedType
	implements IArrayType, Serializable {

	private static String copyright		= "(c) Copyright Sample Vendor 1998, 1999.";

	protected IFixedLengthType baseType_	= null;
	/**
	 * The size of each dimension, in row major order (the last
	 * dimension changes fastest).  An array of 5 rows with 4
	 * elements each has the dimensions {5,4}.
	 */
	protected int dimensions_[]				= null;

	protected static final int OBJECT_ARRAY	= 0;
	protected static final int BOOLEAN_ARRAY	= 1;
	protected static final int BYTE_ARRAY	= 2;
	protected static final int CHAR_ARRAY	= 3;
	protected static final int DOUBLE_ARRAY	= 4;
	protected static final int FLOAT_ARRAY	= 5;
	protected static final int INT_ARRAY		= 6;
	protected static final int LONG_ARRAY	= 7;
	protected static final int SHORT_ARRAY	= 8;
	protected static final int STRING_ARRAY	= 9;
	protected static final int BIGDECIMAL_ARRAY = 10;
	
	static Class stringClass;
	static Class bigDecimalClass;
	static Class objectClass;
	
	static final long serialVersionUID = 6130295589006033813L;

protected RowMajorArrayType() {
	super();
}
/**
 * Create an array type with the given dimensions.  The
 * dimensions list is arranged "row major".  That is, for this
 * array:
 *
 * <p><code>[][][][]<br>
 * [][][][]<br>
 * [][][][]<br>
 * [][][][]<br>
 * [][][][]</code>
 *
 * <p>The dimensions would be 5,4.
 *
 * <p>The base type field is set to NULL  (you MUST set the base type before
 * you begin to use this system).
 *
 * <p>
 * @param dimensions  The dimensions for this array, in row major form.
 * <p>
 */
public RowMajorArrayType(int[] dimensions) { 
	super();
	dimensions_	= dimensions;
}
/**
 * Create an array type with the given dimensions.  The
 * dimensions list is arranged "row major".  That is, for this
 * array:
 *
 * <p><code>[][][][]<br>
 * [][][][]<br>
 * [][][][]<br>
 * [][][][]<br>
 * [][][][]</code>
 *
 * <p>The dimensions would be 5,4.
 *
 * <p>The base type field is set to NULL  (you MUST set the base type before
 * you begin to use this system).
 *
 * <p>
 * @param dimensions  The dimensions for this array, in row major form.
 * @param alignmentHint  The alignment hint for this array
 * <p>
 */
public RowMajorArrayType(int[] dimensions, int alignmentHint) { 
	super(alignmentHint);
	dimensions_	= dimensions;
}
/**
 * Create an array type with the given dimensions.  The
 * dimensions list is arranged "row major".  That is, for this
 * array:
 *
 * <p><code>[][][][]<br>
 * [][][][]<br>
 * [][][][]<br>
 * [][][][]<br>
 * [][][][]</code>
 *
 * <p>The dimensions would be 5,4.
 *
 * <p>
 * @param alignmentHint  The alignment hint for this array
 * @param baseType  The base type for array elements
 * @param dimensions  The dimensions for this array, in row major form.
 * <p>
 * @exception RecordArrayBaseTypeNotValidException  The base type supplied is itself an array type.
 */
public RowMajorArrayType(int[] dimensions, int alignmentHint, IFixedLengthType baseType) throws RecordArrayBaseTypeNotValidException { 
	super(alignmentHint);
	setBaseType(baseType);
	dimensions_	= dimensions;
}
/**
 * Create an array type with the given dimensions.  The
 * dimensions list is arranged "row major".  That is, for this
 * array:
 *
 * <p><code>[][][][]<br>
 * [][][][]<br>
 * [][][][]<br>
 * [][][][]<br>
 * [][][][]</code>
 *
 * <p>The dimensions would be 5,4.
 *
 * <p>
 * @param baseType  The base type for array elements
 * @param dimensions  The dimensions for this array, in row major form.
 * <p>
 * @exception RecordArrayBaseTypeNotValidException  The base type supplied is itself an array type.
 */
public RowMajorArrayType(int[] dimensions, IFixedLengthType baseType) throws RecordArrayBaseTypeNotValidException { 
	super();
	setBaseType(baseType);
	dimensions_	= dimensions;
}
/**
 * Calculate the array dimensions of an unknown object
 */
protected int[] calculateArrayDimensions(Object object) {

	Vector dimensions	= new Vector();
	int size;

	size	= Array.getLength(object);

	dimensions.addElement(new Integer(size));
	object	= (size > 0) ? Array.get(object, 0) : null;

	if (object != null && object.getClass().isArray()) {
		calculateArrayDimensions(object, dimensions);
	}

	size		= 0;
	int array[]	= new int[dimensions.size()];

	for (Enumeration e = dimensions.elements() ; e.hasMoreElements() ; ) {
		array[size++] = ((Integer) e.nextElement()).intValue();
	}
	return array;
}
private void calculateArrayDimensions(Object object, Vector dimensions) {

	int size	= Array.getLength(object);
	dimensions.addElement(new Integer(size));
	object	= (size > 0) ? Array.get(object, 0) : null;
	if (object != null && object.getClass().isArray()) {
		calculateArrayDimensions(object, dimensions);
	}
}
public boolean canConvertFromObject() {
	return true;
}
public boolean canConvertToObject() {
	return true;
}
/**
 * Determine if the given object is the appropriate constant value of this array type, given the
 * record containing the type.  For arrays, this
 * means that the object is of the right type, and each
 * element is the right type, etc.
 *
 * <p>Note that there is no difference in the underlying
 * storage used for arrays with different numbers of
 * elements in each dimension.  That is, an array defined
 * as <code>byte[100]</code> can contain 100 bytes.  But
 * an array defined as <code>byte[10][10]</code> can also
 * contain 100 bytes.
 *
 * <p>
 * @param record  The record containing this type (this is used to look up any referenced field attributes like the field length)
 * @param offset  The offset of this type in the record
 * @param object  The object to check for correctness
 * @return    TRUE if the object is a valid object for this type, FALSE otherwise
 */
public boolean checkConstantValue(IRecord record, int offset, Object object) {

	int level	= 0;
	int elementLength	= baseType_.getSize();

	int foundDimensions[]	= calculateArrayDimensions(object);

	Object array[]	= (Object[]) object;
	int length		= foundDimensions[level];

	if (foundDimensions.length > dimensions_.length) {
		return false;
	}

	for (int i=0; i<foundDimensions.length; i++) {
		if (foundDimensions[i] > dimensions_[i]) {
			return false;
		}
	}

	int subOffsetBase	= 1;
	for (int i=level+1; i<dimensions_.length; i++) {
		subOffsetBase = subOffsetBase * dimensions_[i];
	}

	for (int i=0; i<length; i++) {
		if (level+1 < foundDimensions.length) {
			if (!checkConstantValue(record, offset+(i*subOffsetBase*elementLength), array[i], level+1, elementLength, foundDimensions)) {
				return false;
			}
		} else {
			if (!baseType_.checkConstantValue(record, offset+(i*subOffsetBase*elementLength), array[i])) {
				return false;
			}
		}
	}
	return true;
}
private boolean checkConstantValue(IRecord record, int offset, Object object, int level, int elementLength, int foundDimensions[]) {

	int length	= foundDimensions[level];
	Object array[]	= (Object[]) object;
	int subOffsetBase	= 1;

	for (int i=level+1; i<dimensions_.length; i++) {
		subOffsetBase = subOffsetBase * dimensions_[i];
	}

	for (int i=0; i<length; i++) {
		if (level+1 < foundDimensions.length) {
			if (!checkConstantValue(record, offset+(i*subOffsetBase*elementLength), array[i], level+1, elementLength, foundDimensions)) {
				return false;
			}
		} else {
			if (!baseType_.checkConstantValue(record, offset+(i*subOffsetBase*elementLength), array[i])) {
				return false;
			}
		}
	}
	return true;
}
public Object clone() {

	RowMajorArrayType clonedObject	= (RowMajorArrayType) super.clone();
	if (baseType_ != null) {
		clonedObject.baseType_	= (IFixedLengthType) baseType_.clone();
	}

	if (dimensions_ != null) {
		clonedObject.dimensions_	= new int[dimensions_.length];
		for (int i=0; i<dimensions_.length; i++) {
			clonedObject.dimensions_[i]	= dimensions_[i];
		}
	}
	return clonedObject;
}
public boolean equals(Object object) {

	if (object == null) {
		return false;
	}

	if (this == object) {
		return true;
	}

	if (object instanceof RowMajorArrayType == false) {
		return false;
	}

	if (super.equals(object) == false) {
		return false;
	}

	RowMajorArrayType other = (RowMajorArrayType) object;

	if ((dimensions_ == null) ^ (other.dimensions_ == null)) {
		return false;
	}

	if (dimensions_ != null) {
		if (dimensions_.length != other.dimensions_.length) {
			return false;
		}
		for (int i=0; i<dimensions_.length; i++) {
			if (dimensions_[i] != other.dimensions_[i]) {
				return false;
			}
		}
	}

	if ((baseType_ == null) ^ (other.baseType_ == null)) {
		return false;
	}

	if (baseType_ == null) {
		return true;
	}
	
	if (!baseType_.equals(other.baseType_)) {
		return false;
	}

	return true;
}
/**
 * Get the alignment hint that tells "how big" the
 * alignment is to be.  This is the alignment hint of
 * the base type.  An alignment hint of 4 is
 * often at "int" alignment.  But alignment depends
 * upon the platform. A hint of 8 is often an
 * aligment for "doubles".
 */
public int getAlignmentHint() {
	return baseType_.getAlignmentHint();
}
private Object getArray(IRecord record, int offset, int level, int elementLength, Class componentType, int typeConstant) throws RecordConversionUnsupportedException, RecordConversionFailureException {

	int newDimensions[]	= new int[dimensions_.length-level];
	for (int i=level; i<dimensions_.length; i++) {
		newDimensions[i-level]	= dimensions_[i];
	}

	int length					= dimensions_[level];
	Object newArray				= Array.newInstance(componentType, newDimensions);
	int subOffsetBase			= 1;

	for (int i=level+1; i<dimensions_.length; i++) {
		subOffsetBase = subOffsetBase * dimensions_[i];
	}

	for (int i=0; i<length; i++) {
		if (level+1 < dimensions_.length) {
			Array.set(newArray, i, getArray(record, offset+(i*subOffsetBase*elementLength), level+1, elementLength, componentType, typeConstant));
		} else {
			switch (typeConstant) {
				case OBJECT_ARRAY:
					Array.set(newArray,i,baseType_.getObject(record, offset+(i*elementLength)));
					break;
				case BOOLEAN_ARRAY:
					Array.setBoolean(newArray,i,baseType_.getBoolean(record, offset+(i*elementLength)));
					break;
				case BYTE_ARRAY:
					Array.setByte(newArray,i,baseType_.getByte(record, offset+(i*elementLength)));
					break;
				case CHAR_ARRAY:
					Array.setChar(newArray,i,baseType_.getChar(record, offset+(i*elementLength)));
					break;
				case DOUBLE_ARRAY:
					Array.setDouble(newArray,i,baseType_.getDouble(record, offset+(i*elementLength)));
					break;
				case FLOAT_ARRAY:
					Array.setFloat(newArray,i,baseType_.getFloat(record, offset+(i*elementLength)));
					break;
				case INT_ARRAY:
					Array.setInt(newArray,i,baseType_.getInt(record, offset+(i*elementLength)));
					break;
				case LONG_ARRAY:
					Array.setLong(newArray,i,baseType_.getLong(record, offset+(i*elementLength)));
					break;
				case SHORT_ARRAY:
					Array.setShort(newArray,i,baseType_.getShort(record, offset+(i*elementLength)));
					break;
				case STRING_ARRAY:
					Array.set(newArray,i,baseType_.getString(record, offset+(i*elementLength)));
					break;
				case BIGDECIMAL_ARRAY:
					Array.set(newArray,i, baseType_.getBigDecimal(record, offset+(i*elementLength)));
					break;
				default:
					break;
			}
		}
	}

	return newArray;
}
/**
 * Get the object representation of this type (an array object to the appropriate size) from the given record.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param componentType  The primitive type that is
 *			contained within the final dimension
 *			of the array we return.  Use the
 *			wrapping classes on this object
 *			description (e.g., use Integer.TYPE
 *			to return an array of ints/Integers).
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 */
public Object getArray(IRecord record, int offset, Class componentType) throws RecordConversionUnsupportedException, RecordConversionFailureException {

	int level					= 0;
	Object array				= Array.newInstance(componentType, dimensions_);
	int subOffsetBase			= 1;

	for (int i=level+1; i<dimensions_.length; i++) {
		subOffsetBase = subOffsetBase * dimensions_[i];
	}

	int elementLength	= baseType_.getSize();

	int typeConstant	= OBJECT_ARRAY;

	if (componentType == Boolean.TYPE) {
		typeConstant = BOOLEAN_ARRAY;
	} else if (componentType == Byte.TYPE) {
		typeConstant = BYTE_ARRAY;
	} else if (componentType == Character.TYPE) {
		typeConstant = CHAR_ARRAY;
	} else if (componentType == Double.TYPE) {
		typeConstant = DOUBLE_ARRAY;
	} else if (componentType == Float.TYPE) {
		typeConstant = FLOAT_ARRAY;
	} else if (componentType == Integer.TYPE) {
		typeConstant = INT_ARRAY;
	} else if (componentType == Long.TYPE) {
		typeConstant = LONG_ARRAY;
	} else if (componentType == Short.TYPE) {
		typeConstant = SHORT_ARRAY;
	} else if (componentType == (stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass)) {	//$NON-NLS-1$
		typeConstant = STRING_ARRAY;
	} else if (componentType == (bigDecimalClass == null ? bigDecimalClass = loadClass("java.math.BigDecimal") : bigDecimalClass)) {	//$NON-NLS-1$
		typeConstant = BIGDECIMAL_ARRAY;
	}

	for (int i=0; i<dimensions_[level]; i++) {
		if (level+1 < dimensions_.length) {
			Array.set(array, i, getArray(record, offset+(i*subOffsetBase*elementLength), level+1, elementLength, componentType, typeConstant));
		} else {
			switch (typeConstant) {
				case OBJECT_ARRAY:
					Array.set(array,i,baseType_.getObject(record, offset+(i*elementLength)));
					break;
				case BOOLEAN_ARRAY:
					Array.setBoolean(array,i,baseType_.getBoolean(record, offset+(i*elementLength)));
					break;
				case BYTE_ARRAY:
					Array.setByte(array,i,baseType_.getByte(record, offset+(i*elementLength)));
					break;
				case CHAR_ARRAY:
					Array.setChar(array,i,baseType_.getChar(record, offset+(i*elementLength)));
					break;
				case DOUBLE_ARRAY:
					Array.setDouble(array,i,baseType_.getDouble(record, offset+(i*elementLength)));
					break;
				case FLOAT_ARRAY:
					Array.setFloat(array,i,baseType_.getFloat(record, offset+(i*elementLength)));
					break;
				case INT_ARRAY:
					Array.setInt(array,i,baseType_.getInt(record, offset+(i*elementLength)));
					break;
				case LONG_ARRAY:
					Array.setLong(array,i,baseType_.getLong(record, offset+(i*elementLength)));
					break;
				case SHORT_ARRAY:
					Array.setShort(array,i,baseType_.getShort(record, offset+(i*elementLength)));
					break;
				case STRING_ARRAY:
					Array.set(array,i, baseType_.getString(record, offset+(i*elementLength)));
					break;
				case BIGDECIMAL_ARRAY:
					Array.set(array,i,baseType_.getBigDecimal(record, offset+(i*elementLength)));
					break;
				default:
					break;
			}
		}
	}

	return array;
}
/**
 * Get the base type of the
 * array, that is, that data type
 * of each and every element in the
 * array.
 *
 * <p>
 * @return The base type of this object
 */
public IFixedLengthType getBaseType() {
	return baseType_;
}
/**
 * Get the &quot;BigDecimal&quot; object at the index into
 * an N-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100 by 100, thenthe first element of
 * your array is obtained with an index of {0,0} and
 * the last element of the array is accessed with an
 * index of {99,99}.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param indices  The index for the element in this N-dimension array that we are
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  An index value is outside of the length of that index/dimension.
 *			
 */
public BigDecimal getBigDecimal(IRecord record, int offset, int indices[]) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(indices) + offset;
	return baseType_.getBigDecimal(record, elementOffset);
}
/**
 * Get the &quot;BigDecimal&quot; object at the index into
 * an one-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100, then the first element of
 * your array is obtained with an index of 0 and
 * the last element of the array is accessed with an
 * index of 99.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param index  The index for the element in this one-dimension array
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  The index value is outside of the length of that index/dimension.
 *			
 */
public BigDecimal getBigDecimal(IRecord record, int offset, int index) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(index) + offset;
	return baseType_.getBigDecimal(record, elementOffset);
}
/**
 * Get the &quot;boolean&quot; object at the index into
 * an N-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100 by 100, thenthe first element of
 * your array is obtained with an index of {0,0} and
 * the last element of the array is accessed with an
 * index of {99,99}.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param indices  The index for the element in this N-dimension array that we are
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  An index value is outside of the length of that index/dimension.
 *			
 */
public boolean getBoolean(IRecord record, int offset, int indices[]) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(indices) + offset;
	return baseType_.getBoolean(record, elementOffset);
}
/**
 * Get the &quot;boolean&quot; object at the index into
 * an one-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100, then the first element of
 * your array is obtained with an index of 0 and
 * the last element of the array is accessed with an
 * index of 99.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param index  The index for the element in this one-dimension array
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  The index value is outside of the length of that index/dimension.
 *			
 */
public boolean getBoolean(IRecord record, int offset, int index) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(index) + offset;
	return baseType_.getBoolean(record, elementOffset);
}
/**
 * Get the &quot;byte&quot; object at the index into
 * an N-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100 by 100, thenthe first element of
 * your array is obtained with an index of {0,0} and
 * the last element of the array is accessed with an
 * index of {99,99}.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param indices  The index for the element in this N-dimension array that we are
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  An index value is outside of the length of that index/dimension.
 *			
 */
public byte getByte(IRecord record, int offset, int indices[]) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(indices) + offset;
	return baseType_.getByte(record, elementOffset);
}
/**
 * Get the &quot;byte&quot; object at the index into
 * an one-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100, then the first element of
 * your array is obtained with an index of 0 and
 * the last element of the array is accessed with an
 * index of 99.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param index  The index for the element in this one-dimension array
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  The index value is outside of the length of that index/dimension.
 *			
 */
public byte getByte(IRecord record, int offset, int index) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(index) + offset;
	return baseType_.getByte(record, elementOffset);
}
/**
 * Get the &quot;char&quot; object at the index into
 * an N-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100 by 100, thenthe first element of
 * your array is obtained with an index of {0,0} and
 * the last element of the array is accessed with an
 * index of {99,99}.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param indices  The index for the element in this N-dimension array that we are
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  An index value is outside of the length of that index/dimension.
 *			
 */
public char getChar(IRecord record, int offset, int indices[]) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(indices) + offset;
	return baseType_.getChar(record, elementOffset);
}
/**
 * Get the &quot;char&quot; object at the index into
 * an one-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100, then the first element of
 * your array is obtained with an index of 0 and
 * the last element of the array is accessed with an
 * index of 99.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param index  The index for the element in this one-dimension array
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  The index value is outside of the length of that index/dimension.
 *			
 */
public char getChar(IRecord record, int offset, int index) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(index) + offset;
	return baseType_.getChar(record, elementOffset);
}
/**
 * Get the dimensions of this array, as an "int" array.  See the
 * description of the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>
 * @return The dimensions of this array.
 */
public int[] getDimensions() {
	return dimensions_;
}
/**
 * Get the &quot;double&quot; object at the index into
 * an N-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100 by 100, thenthe first element of
 * your array is obtained with an index of {0,0} and
 * the last element of the array is accessed with an
 * index of {99,99}.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param indices  The index for the element in this N-dimension array that we are
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  An index value is outside of the length of that index/dimension.
 *			
 */
public double getDouble(IRecord record, int offset, int indices[]) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(indices) + offset;
	return baseType_.getDouble(record, elementOffset);
}
/**
 * Get the &quot;double&quot; object at the index into
 * an one-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100, then the first element of
 * your array is obtained with an index of 0 and
 * the last element of the array is accessed with an
 * index of 99.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param index  The index for the element in this one-dimension array
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  The index value is outside of the length of that index/dimension.
 *			
 */
public double getDouble(IRecord record, int offset, int index) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(index) + offset;
	return baseType_.getDouble(record, elementOffset);
}
/**
 * Calculate the offset of the element at the given indices,
 * relative to the start of this array.
 *
 * <p>
 * @param indices  The index for the element in this N-dimension array that we are
 * @exception ArrayIndexOutOfBoundsException  An index value is outside of the length of that index/dimension.
 *			
 */
public int getElementOffset(int indices[]) throws ArrayIndexOutOfBoundsException {
	return getElementOffset(indices, dimensions_, getElementSize());
}
static public int getElementOffset(int indices[], int dimensions[], int elementLength) throws ArrayIndexOutOfBoundsException {

	if (dimensions.length != indices.length) {
		throw new ArrayIndexOutOfBoundsException();
	}
	int offset			= 0;
	int subOffsetBase	= 1;

	for (int i=0; i<dimensions.length; i++) {
		if ((indices[i] < 0) || (indices[i] >= dimensions[i])) {
			throw new ArrayIndexOutOfBoundsException(indices[i]);
		}

		subOffsetBase = 1;
		for (int j=i+1; j<dimensions.length; j++) {
			subOffsetBase = subOffsetBase * dimensions[j];
		}
		offset += indices[i] * subOffsetBase;
	}
	return (offset * elementLength);
}
/**
 * Calculate the offset of the element at the given index
 * of a one-dimension array, relative to the start of this array.
 *
 * <p>
 * @param index  The index for the element in this one-dimension element type
 * @exception ArrayIndexOutOfBoundsException  An index value is outside of the length of that index/dimension.
 *			
 */
public int getElementOffset(int index) throws ArrayIndexOutOfBoundsException {
	return getElementOffset(index, dimensions_, getElementSize());
}
static public int getElementOffset(int index, int dimensions[], int elementLength) throws ArrayIndexOutOfBoundsException {

	if (dimensions.length != 1) {
		throw new ArrayIndexOutOfBoundsException();
	}
	if ((index < 0) || (index >= dimensions[0])) {
		throw new ArrayIndexOutOfBoundsException(index);
	}
	return (index*elementLength);
}
/**
 * Get the size of each element of the array,
 * that is, the size of the base type.
 *
 * <p>
 * @return The length, in bytes, for each element.
 */
public int getElementSize() {
	return (baseType_.getSize());
}
/**
 * Get the &quot;float&quot; object at the index into
 * an N-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100 by 100, thenthe first element of
 * your array is obtained with an index of {0,0} and
 * the last element of the array is accessed with an
 * index of {99,99}.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param indices  The index for the element in this N-dimension array that we are
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  An index value is outside of the length of that index/dimension.
 *			
 */
public float getFloat(IRecord record, int offset, int indices[]) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(indices) + offset;
	return baseType_.getFloat(record, elementOffset);
}
/**
 * Get the &quot;float&quot; object at the index into
 * an one-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100, then the first element of
 * your array is obtained with an index of 0 and
 * the last element of the array is accessed with an
 * index of 99.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param index  The index for the element in this one-dimension array
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  The index value is outside of the length of that index/dimension.
 *			
 */
public float getFloat(IRecord record, int offset, int index) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(index) + offset;
	return baseType_.getFloat(record, elementOffset);
}
/**
 * Get the &quot;int&quot; object at the index into
 * an N-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100 by 100, thenthe first element of
 * your array is obtained with an index of {0,0} and
 * the last element of the array is accessed with an
 * index of {99,99}.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param indices  The index for the element in this N-dimension array that we are
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  An index value is outside of the length of that index/dimension.
 *			
 */
public int getInt(IRecord record, int offset, int indices[]) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(indices) + offset;
	return baseType_.getInt(record, elementOffset);
}
/**
 * Get the &quot;int&quot; object at the index into
 * an one-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100, then the first element of
 * your array is obtained with an index of 0 and
 * the last element of the array is accessed with an
 * index of 99.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param index  The index for the element in this one-dimension array
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  The index value is outside of the length of that index/dimension.
 *			
 */
public int getInt(IRecord record, int offset, int index) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(index) + offset;
	return baseType_.getInt(record, elementOffset);
}
/**
 * Get the &quot;long&quot; object at the index into
 * an N-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100 by 100, thenthe first element of
 * your array is obtained with an index of {0,0} and
 * the last element of the array is accessed with an
 * index of {99,99}.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param indices  The index for the element in this N-dimension array that we are
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  An index value is outside of the length of that index/dimension.
 *			
 */
public long getLong(IRecord record, int offset, int indices[]) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(indices) + offset;
	return baseType_.getLong(record, elementOffset);
}
/**
 * Get the &quot;long&quot; object at the index into
 * an one-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100, then the first element of
 * your array is obtained with an index of 0 and
 * the last element of the array is accessed with an
 * index of 99.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param index  The index for the element in this one-dimension array
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  The index value is outside of the length of that index/dimension.
 *			
 */
public long getLong(IRecord record, int offset, int index) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(index) + offset;
	return baseType_.getLong(record, elementOffset);
}
/**
 * Get the object-like representation of this type (an array object to the appropriate size) from the given record.
 *
 * <p>
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 */
public Object getObject(IRecord record, int offset) throws RecordConversionUnsupportedException, RecordConversionFailureException {

	int level					= 0;
	Object array				= Array.newInstance(objectClass == null ? objectClass = loadClass("java.lang.Object") : objectClass, dimensions_);	//$NON-NLS-1$
	int subOffsetBase			= 1;

	for (int i=level+1; i<dimensions_.length; i++) {
		subOffsetBase = subOffsetBase * dimensions_[i];
	}

	int elementOffset	= baseType_.getSize();

	for (int i=0; i<dimensions_[level]; i++) {
		if (level+1 < dimensions_.length) {
			Array.set(array, i, getObject(record, offset+(i*subOffsetBase*elementOffset), level+1, elementOffset));
		} else {
			Array.set(array,i,baseType_.getObject(record, offset+(i*elementOffset)));
		}
	}
	return array;
}
/**
 * Get the &quot;object&quot; object at the index into
 * an N-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100 by 100, thenthe first element of
 * your array is obtained with an index of {0,0} and
 * the last element of the array is accessed with an
 * index of {99,99}.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param indices  The index for the element in this N-dimension array that we are
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  An index value is outside of the length of that index/dimension.
 *			
 */
public Object getObject(IRecord record, int offset, int indices[]) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(indices) + offset;
	return baseType_.getObject(record, elementOffset);
}
/**
 * Get the &quot;object&quot; object at the index into
 * an one-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100, then the first element of
 * your array is obtained with an index of 0 and
 * the last element of the array is accessed with an
 * index of 99.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param index  The index for the element in this one-dimension array
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  The index value is outside of the length of that index/dimension.
 *			
 */
public Object getObject(IRecord record, int offset, int index) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(index) + offset;
	return baseType_.getObject(record, elementOffset);
}
private Object getObject(IRecord record, int offset, int level, int elementLength) throws RecordConversionUnsupportedException, RecordConversionFailureException {

	int newDimensions[]	= new int[dimensions_.length-level];
	for (int i=level; i<dimensions_.length; i++) {
		newDimensions[i-level]	= dimensions_[i];
	}

	Object array[]				= (Object[]) Array.newInstance(objectClass == null ? objectClass = loadClass("java.lang.Object") : objectClass, newDimensions);	//$NON-NLS-1$
	int length					= dimensions_[level];
	int subOffsetBase			= 1;

	for (int i=level+1; i<dimensions_.length; i++) {
		subOffsetBase = subOffsetBase * dimensions_[i];
	}

	for (int i=0; i<length; i++) {
		if (level+1 < dimensions_.length) {
			array[i] = getObject(record, offset+(i*subOffsetBase*elementLength), level+1, elementLength);
		} else {
			array[i] = baseType_.getObject(record, offset+(i*elementLength));
		}
	}
	return array;
}
/**
 * Get the &quot;short&quot; object at the index into
 * an N-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100 by 100, thenthe first element of
 * your array is obtained with an index of {0,0} and
 * the last element of the array is accessed with an
 * index of {99,99}.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param indices  The index for the element in this N-dimension array that we are
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  An index value is outside of the length of that index/dimension.
 *			
 */
public short getShort(IRecord record, int offset, int indices[]) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(indices) + offset;
	return baseType_.getShort(record, elementOffset);
}
/**
 * Get the &quot;short&quot; object at the index into
 * an one-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100, then the first element of
 * your array is obtained with an index of 0 and
 * the last element of the array is accessed with an
 * index of 99.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param index  The index for the element in this one-dimension array
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  The index value is outside of the length of that index/dimension.
 *			
 */
public short getShort(IRecord record, int offset, int index) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(index) + offset;
	return baseType_.getShort(record, elementOffset);
}
/**
 * Get the size of this array, by multiplying
 * all the dimensions together, then multiplying that product
 * by the element size.
 *
 * <p>
 * @return The size of the array: total elements in all dimensions times the element size
 */
public int getSize() {

	int arraySize	= 1;
	for (int i=0; i<dimensions_.length; i++) {
		arraySize = arraySize * dimensions_[i];
	}
	return (arraySize * baseType_.getSize());
}
/**
 * Get the &quot;String&quot; object at the index into
 * an N-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100 by 100, thenthe first element of
 * your array is obtained with an index of {0,0} and
 * the last element of the array is accessed with an
 * index of {99,99}.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param indices  The index for the element in this N-dimension array that we are
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  An index value is outside of the length of that index/dimension.
 *			
 */
public String getString(IRecord record, int offset, int indices[]) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(indices) + offset;
	return baseType_.getString(record, elementOffset);
}
/**
 * Get the &quot;String&quot; object at the index into
 * an one-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100, then the first element of
 * your array is obtained with an index of 0 and
 * the last element of the array is accessed with an
 * index of 99.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param index  The index for the element in this one-dimension array
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  The index value is outside of the length of that index/dimension.
 *			
 */
public String getString(IRecord record, int offset, int index) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(index) + offset;
	return baseType_.getString(record, elementOffset);
}
public void pack(int alignement) {
	if (baseType_ instanceof IFixedLengthComposedType) {
		((IFixedLengthComposedType) baseType_).pack(alignement);
	}
}
private void setArray(IRecord record, int offset, Object array, int level, int elementLength, int typeConstant) throws RecordConversionFailureException, RecordConversionUnsupportedException {

	int length					= dimensions_[level];
	if (length != Array.getLength(array)) {
		throw new RecordConversionUnsupportedException();
	}

	int subOffsetBase			= 1;

	for (int i=level+1; i<dimensions_.length; i++) {
		subOffsetBase = subOffsetBase * dimensions_[i];
	}

	for (int i=0; i<length; i++) {
		if (level+1 < dimensions_.length) {
			setArray(record, offset+(i*subOffsetBase*elementLength), Array.get(array, i), level+1, elementLength, typeConstant);
		} else {
			switch (typeConstant) {
				case OBJECT_ARRAY:
					baseType_.setObject(record, offset+(i*elementLength),Array.get(array, i));
					break;
				case BOOLEAN_ARRAY:
					baseType_.setBoolean(record, offset+(i*elementLength),Array.getBoolean(array, i));
					break;
				case BYTE_ARRAY:
					baseType_.setByte(record, offset+(i*elementLength),Array.getByte(array, i));
					break;
				case CHAR_ARRAY:
					baseType_.setChar(record, offset+(i*elementLength),Array.getChar(array, i));
					break;
				case DOUBLE_ARRAY:
					baseType_.setDouble(record, offset+(i*elementLength),Array.getDouble(array, i));
					break;
				case FLOAT_ARRAY:
					baseType_.setFloat(record, offset+(i*elementLength),Array.getFloat(array, i));
					break;
				case INT_ARRAY:
					baseType_.setInt(record, offset+(i*elementLength),Array.getInt(array, i));
					break;
				case LONG_ARRAY:
					baseType_.setLong(record, offset+(i*elementLength),Array.getLong(array, i));
					break;
				case SHORT_ARRAY:
					baseType_.setShort(record, offset+(i*elementLength),Array.getShort(array, i));
					break;
				case STRING_ARRAY:
					baseType_.setString(record, offset+(i*elementLength),(String) Array.get(array, i));
					break;
				case BIGDECIMAL_ARRAY:
					baseType_.setBigDecimal(record, offset+(i*elementLength),(BigDecimal) Array.get(array, i));
					break;
				default:
					break;
			}
		}
	}
}
/**
 * Set the object representation of this type (an array object) into the given record.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param object  The record object that we want to translate
 *			THIS HAS TO BE AN ARRAY OF THE SAME DIMENSIONS!
 * @param componentType  The primitive type that is
 *			contained within the final dimension
 *			of the array we are given.  Use the
 *			wrapping classes on this object
 *			description (e.g., use Integer.TYPE
 *			to return an array of ints/Integers).
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of type BigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 */
public void setArray(IRecord record, int offset, Object object, Class componentType) throws RecordConversionFailureException, RecordConversionUnsupportedException {

	if (!object.getClass().isArray()) {
		throw new RecordConversionUnsupportedException();
	}

	int level					= 0;
	int elementLength			= baseType_.getSize();
	int length					= dimensions_[level];
	if (length != Array.getLength(object)) {
		throw new RecordConversionUnsupportedException();
	}
	int subOffsetBase			= 1;

	int typeConstant	= OBJECT_ARRAY;

	if (componentType == Boolean.TYPE) {
		typeConstant = BOOLEAN_ARRAY;
	} else if (componentType == Byte.TYPE) {
		typeConstant = BYTE_ARRAY;
	} else if (componentType == Character.TYPE) {
		typeConstant = CHAR_ARRAY;
	} else if (componentType == Double.TYPE) {
		typeConstant = DOUBLE_ARRAY;
	} else if (componentType == Float.TYPE) {
		typeConstant = FLOAT_ARRAY;
	} else if (componentType == Integer.TYPE) {
		typeConstant = INT_ARRAY;
	} else if (componentType == Long.TYPE) {
		typeConstant = LONG_ARRAY;
	} else if (componentType == Short.TYPE) {
		typeConstant = SHORT_ARRAY;
	} else if (componentType == (stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass)) {	//$NON-NLS-1$
		typeConstant = STRING_ARRAY;
	} else if (componentType == (bigDecimalClass == null ? bigDecimalClass = loadClass("java.math.BigDecimal") : bigDecimalClass)) {	//$NON-NLS-1$
		typeConstant = BIGDECIMAL_ARRAY;
	}

	for (int i=level+1; i<dimensions_.length; i++) {
		subOffsetBase = subOffsetBase * dimensions_[i];
	}

	for (int i=0; i<length; i++) {
		if (level+1 < dimensions_.length) {
			setArray(record, offset+(i*subOffsetBase*elementLength), Array.get(object, i), level+1, elementLength, typeConstant);
		} else {
			switch (typeConstant) {
				case OBJECT_ARRAY:
					baseType_.setObject(record, offset+(i*elementLength), Array.get(object, i));
					break;
				case BOOLEAN_ARRAY:
					baseType_.setBoolean(record, offset+(i*elementLength), Array.getBoolean(object, i));
					break;
				case BYTE_ARRAY:
					baseType_.setByte(record, offset+(i*elementLength), Array.getByte(object, i));
					break;
				case CHAR_ARRAY:
					baseType_.setChar(record, offset+(i*elementLength), Array.getChar(object, i));
					break;
				case DOUBLE_ARRAY:
					baseType_.setDouble(record, offset+(i*elementLength), Array.getDouble(object, i));
					break;
				case FLOAT_ARRAY:
					baseType_.setFloat(record, offset+(i*elementLength), Array.getFloat(object, i));
					break;
				case INT_ARRAY:
					baseType_.setInt(record, offset+(i*elementLength), Array.getInt(object, i));
					break;
				case LONG_ARRAY:
					baseType_.setLong(record, offset+(i*elementLength), Array.getLong(object, i));
					break;
				case SHORT_ARRAY:
					baseType_.setShort(record, offset+(i*elementLength), Array.getShort(object, i));
					break;
				case STRING_ARRAY:
					baseType_.setString(record, offset+(i*elementLength), (String) Array.get(object, i));
					break;
				case BIGDECIMAL_ARRAY:
					baseType_.setBigDecimal(record, offset+(i*elementLength), (BigDecimal) Array.get(object, i));
					break;
				default:
					break;
			}
		}
	}
}
/**
 * Set the base type for the elements of this array.
 *
 * <p>The base type must be FIXED LENGTH and must
 * not itself be an array type.
 *
 * <p>
 * @param baseType A RecordType object that describes the base elements of the record
 * @exception RecordArrayBaseTypeNotValidException  The base type supplied is itself an array type.
 */
public void setBaseType(IFixedLengthType baseType_) throws RecordArrayBaseTypeNotValidException {

	if (baseType_ instanceof IArrayType) {
		throw new RecordArrayBaseTypeNotValidException(baseType_.toString());
	}

	IFixedLengthType oldbaseType_	= this.baseType_;
	this.baseType_	= baseType_;

	if (changes_ != null) {
		changes_.firePropertyChange("baseType", oldbaseType_, this.baseType_);	//$NON-NLS-1$
	}
}
/**
 * Set the &quot;BigDecimal&quot; object at the index into
 * an N-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100 by 100, thenthe first element of
 * your array is obtained with an index of {0,0} and
 * the last element of the array is accessed with an
 * index of {99,99}.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param indices  The index for the element in this N-dimension array that we are
 * @param value  The new value to insert into this field
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  An index value is outside of the length of that index/dimension.
 *			
 */
public void setBigDecimal(IRecord record, int offset, int indices[], BigDecimal value) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(indices) + offset;
	baseType_.setBigDecimal(record, elementOffset, value);
}
/**
 * Set the &quot;BigDecimal&quot; object at the index into
 * an one-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100, then the first element of
 * your array is obtained with an index of 0 and
 * the last element of the array is accessed with an
 * index of 99.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param index  The index for the element in this one-dimension array
 * @param value  The new value to insert into this field
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  The index value is outside of the length of that index/dimension.
 *			
 */
public void setBigDecimal(IRecord record, int offset, int index, BigDecimal value) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(index) + offset;
	baseType_.setBigDecimal(record, elementOffset, value);
}
/**
 * Set the &quot;boolean&quot; object at the index into
 * an N-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100 by 100, thenthe first element of
 * your array is obtained with an index of {0,0} and
 * the last element of the array is accessed with an
 * index of {99,99}.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param indices  The index for the element in this N-dimension array that we are
 * @param value  The new value to insert into this field
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  An index value is outside of the length of that index/dimension.
 *			
 */
public void setBoolean(IRecord record, int offset, int indices[], boolean value) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(indices) + offset;
	baseType_.setBoolean(record, elementOffset, value);
}
/**
 * Set the &quot;boolean&quot; object at the index into
 * an one-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100, then the first element of
 * your array is obtained with an index of 0 and
 * the last element of the array is accessed with an
 * index of 99.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param index  The index for the element in this one-dimension array
 * @param value  The new value to insert into this field
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  The index value is outside of the length of that index/dimension.
 *			
 */
public void setBoolean(IRecord record, int offset, int index, boolean value) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(index) + offset;
	baseType_.setBoolean(record, elementOffset, value);
}
/**
 * Set the &quot;byte&quot; object at the index into
 * an N-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100 by 100, thenthe first element of
 * your array is obtained with an index of {0,0} and
 * the last element of the array is accessed with an
 * index of {99,99}.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param indices  The index for the element in this N-dimension array that we are
 * @param value  The new value to insert into this field
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  An index value is outside of the length of that index/dimension.
 *			
 */
public void setByte(IRecord record, int offset, int indices[], byte value) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(indices) + offset;
	baseType_.setByte(record, elementOffset, value);
}
/**
 * Set the &quot;byte&quot; object at the index into
 * an one-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100, then the first element of
 * your array is obtained with an index of 0 and
 * the last element of the array is accessed with an
 * index of 99.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param index  The index for the element in this one-dimension array
 * @param value  The new value to insert into this field
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  The index value is outside of the length of that index/dimension.
 *			
 */
public void setByte(IRecord record, int offset, int index, byte value) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(index) + offset;
	baseType_.setByte(record, elementOffset, value);
}
/**
 * Set the &quot;char&quot; object at the index into
 * an N-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100 by 100, thenthe first element of
 * your array is obtained with an index of {0,0} and
 * the last element of the array is accessed with an
 * index of {99,99}.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param indices  The index for the element in this N-dimension array that we are
 * @param value  The new value to insert into this field
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  An index value is outside of the length of that index/dimension.
 *			
 */
public void setChar(IRecord record, int offset, int indices[], char value) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(indices) + offset;
	baseType_.setChar(record, elementOffset, value);
}
/**
 * Set the &quot;char&quot; object at the index into
 * an one-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100, then the first element of
 * your array is obtained with an index of 0 and
 * the last element of the array is accessed with an
 * index of 99.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param index  The index for the element in this one-dimension array
 * @param value  The new value to insert into this field
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  The index value is outside of the length of that index/dimension.
 *			
 */
public void setChar(IRecord record, int offset, int index, char value) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(index) + offset;
	baseType_.setChar(record, elementOffset, value);
}
/**
 * Set the dimensions for this array.  This used
 * for multi-dimenional arrays and is in &quot;row major&quot;
 * format (the last dimension changes fastest).  Given
 * a 100 by 100 array, to access the hundredth
 * element of the second row, you would ask for the
 * index {1,99}.
 *
 * <p>See the class description for how the indexing
 * works.
 *
 * <p>
 * @param dimensions  The int array that has the size of each dimension of this array
 */
public void setDimensions(int[] dimensions) { 

	int oldDimensions[]	= dimensions_;
	dimensions_			= dimensions;

	if (changes_ != null) {
		changes_.firePropertyChange("dimensions", oldDimensions, dimensions_);	//$NON-NLS-1$
	}
}
/**
 * Set the double &quot;object&quot; at the index into
 * an N-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100 by 100, thenthe first element of
 * your array is obtained with an index of {0,0} and
 * the last element of the array is accessed with an
 * index of {99,99}.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param indices  The index for the element in this N-dimension array that we are
 * @param value  The new value to insert into this field
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  An index value is outside of the length of that index/dimension.
 *			
 */
public void setDouble(IRecord record, int offset, int indices[], double value) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(indices) + offset;
	baseType_.setDouble(record, elementOffset, value);
}
/**
 * Set the &quot;double&quot; object at the index into
 * an one-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100, then the first element of
 * your array is obtained with an index of 0 and
 * the last element of the array is accessed with an
 * index of 99.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param index  The index for the element in this one-dimension array
 * @param value  The new value to insert into this field
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  The index value is outside of the length of that index/dimension.
 *			
 */
public void setDouble(IRecord record, int offset, int index, double value) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(index) + offset;
	baseType_.setDouble(record, elementOffset, value);
}
/**
 * Set the &quot;float&quot; object at the index into
 * an N-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100 by 100, thenthe first element of
 * your array is obtained with an index of {0,0} and
 * the last element of the array is accessed with an
 * index of {99,99}.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param indices  The index for the element in this N-dimension array that we are
 * @param value  The new value to insert into this field
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  An index value is outside of the length of that index/dimension.
 *			
 */
public void setFloat(IRecord record, int offset, int indices[], float value) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(indices) + offset;
	baseType_.setFloat(record, elementOffset, value);
}
/**
 * Set the &quot;float&quot; object at the index into
 * an one-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100, then the first element of
 * your array is obtained with an index of 0 and
 * the last element of the array is accessed with an
 * index of 99.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param index  The index for the element in this one-dimension array
 * @param value  The new value to insert into this field
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  The index value is outside of the length of that index/dimension.
 *			
 */
public void setFloat(IRecord record, int offset, int index, float value) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(index) + offset;
	baseType_.setFloat(record, elementOffset, value);
}
/**
 * Set the initial value of this array type into the given record.
 *
 * <p>The object must be an array with no more dimensions
 * than this type, and no dimension may be larger than the
 * matching dimension of this type.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param object  The array object holding the initial values
 */
public void setInitialValue(IRecord record, int offset, Object object) throws RecordConversionFailureException, RecordConversionUnsupportedException {

	if (!object.getClass().isArray()) {
		throw new RecordConversionUnsupportedException();
	}

	int level					= 0;
	int elementLength			= baseType_.getSize();

	int foundDimensions[]	= calculateArrayDimensions(object);

	int length					= foundDimensions[level];
	if (foundDimensions.length > dimensions_.length) {
		throw new RecordConversionUnsupportedException();
	}

	for (int i=0; i<foundDimensions.length; i++) {
		if (foundDimensions[i] > dimensions_[i]) {
			throw new RecordConversionUnsupportedException();
		}
	}

	int subOffsetBase			= 1;

	for (int i=level+1; i<dimensions_.length; i++) {
		subOffsetBase = subOffsetBase * dimensions_[i];
	}

	for (int i=0; i<length; i++) {
		if (level+1 < foundDimensions.length) {
			setInitialValue(record, offset+(i*subOffsetBase*elementLength), Array.get(object, i), level+1, elementLength, foundDimensions);
		} else {
			baseType_.setInitialValue(record, offset+(i*subOffsetBase*elementLength), Array.get(object, i));
		}
	}
}
private void setInitialValue(IRecord record, int offset, Object object, int level, int elementLength, int foundDimensions[]) throws RecordConversionFailureException, RecordConversionUnsupportedException {

	int length					= foundDimensions[level];

	int subOffsetBase			= 1;

	for (int i=level+1; i<dimensions_.length; i++) {
		subOffsetBase = subOffsetBase * dimensions_[i];
	}

	for (int i=0; i<length; i++) {
		if (level+1 < foundDimensions.length) {
			setInitialValue(record, offset+(i*subOffsetBase*elementLength), Array.get(object, i), level+1, elementLength, foundDimensions);
		} else {
			baseType_.setInitialValue(record, offset+(i*subOffsetBase*elementLength), Array.get(object, i));
		}
	}
}
/**
 * Set the &quot;int&quot; object at the index into
 * an N-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100 by 100, thenthe first element of
 * your array is obtained with an index of {0,0} and
 * the last element of the array is accessed with an
 * index of {99,99}.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param indices  The index for the element in this N-dimension array that we are
 * @param value  The new value to insert into this field
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  An index value is outside of the length of that index/dimension.
 *			
 */
public void setInt(IRecord record, int offset, int indices[], int value) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(indices) + offset;
	baseType_.setInt(record, elementOffset, value);
}
/**
 * Set the &quot;int&quot; object at the index into
 * an one-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100, then the first element of
 * your array is obtained with an index of 0 and
 * the last element of the array is accessed with an
 * index of 99.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param index  The index for the element in this one-dimension array
 * @param value  The new value to insert into this field
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  The index value is outside of the length of that index/dimension.
 *			
 */
public void setInt(IRecord record, int offset, int index, int value) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(index) + offset;
	baseType_.setInt(record, elementOffset, value);
}
/**
 * Set the &quot;long&quot; object at the index into
 * an N-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100 by 100, thenthe first element of
 * your array is obtained with an index of {0,0} and
 * the last element of the array is accessed with an
 * index of {99,99}.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param indices  The index for the element in this N-dimension array that we are
 * @param value  The new value to insert into this field
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  An index value is outside of the length of that index/dimension.
 *			
 */
public void setLong(IRecord record, int offset, int indices[], long value) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(indices) + offset;
	baseType_.setLong(record, elementOffset, value);
}
/**
 * Set the &quot;long&quot; object at the index into
 * an one-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100, then the first element of
 * your array is obtained with an index of 0 and
 * the last element of the array is accessed with an
 * index of 99.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param index  The index for the element in this one-dimension array
 * @param value  The new value to insert into this field
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  The index value is outside of the length of that index/dimension.
 *			
 */
public void setLong(IRecord record, int offset, int index, long value) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(index) + offset;
	baseType_.setLong(record, elementOffset, value);
}
/**
 * Set the &quot;Object&quot; object at the index into
 * an N-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100 by 100, thenthe first element of
 * your array is obtained with an index of {0,0} and
 * the last element of the array is accessed with an
 * index of {99,99}.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param indices  The index for the element in this N-dimension array that we are
 * @param value  The new value to insert into this field
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  The index value is outside of the length of that index/dimension.
 *			
 */
public void setObject(IRecord record, int offset, int indices[], Object value) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(indices) + offset;
	baseType_.setObject(record, elementOffset, value);
}
/**
 * Set the &quot;Object&quot; object at the index into
 * an one-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100, then the first element of
 * your array is obtained with an index of 0 and
 * the last element of the array is accessed with an
 * index of 99.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param index  The index for the element in this one-dimension array
 * @param value  The new value to insert into this field
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  The index value is outside of the length of that index/dimension.
 *			
 */
public void setObject(IRecord record, int offset, int index, Object value) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(index) + offset;
	baseType_.setObject(record, elementOffset, value);
}
/**
 * Set the object representation of this type (an array object) into the given record.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param object  The record object that we want to translate
 *			THIS HAS TO BE AN ARRAY OF THE SAME DIMENSIONS!
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 */
public void setObject(IRecord record, int offset, Object object) throws RecordConversionFailureException, RecordConversionUnsupportedException {

	if (!object.getClass().isArray()) {
		throw new RecordConversionUnsupportedException();
	}

	int level					= 0;
	int elementLength			= baseType_.getSize();
	int length					= dimensions_[level];
	Object array[]				= (Object[]) object;
	if (length != array.length) {
		throw new RecordConversionUnsupportedException();
	}
	int subOffsetBase			= 1;

	for (int i=level+1; i<dimensions_.length; i++) {
		subOffsetBase = subOffsetBase * dimensions_[i];
	}

	for (int i=0; i<length; i++) {
		if (level+1 < dimensions_.length) {
			setObject(record, offset+(i*subOffsetBase*elementLength), array[i], level+1, elementLength);
		} else {
			baseType_.setObject(record, offset+(i*elementLength), array[i]);
		}
	}
}
private void setObject(IRecord record, int offset, Object object, int level, int elementLength) throws RecordConversionFailureException, RecordConversionUnsupportedException {

	int length					= dimensions_[level];
	Object array[]				= (Object[]) object;
	if (length != array.length) {
		throw new RecordConversionUnsupportedException();
	}

	int subOffsetBase			= 1;

	for (int i=level+1; i<dimensions_.length; i++) {
		subOffsetBase = subOffsetBase * dimensions_[i];
	}

	for (int i=0; i<length; i++) {
		if (level+1 < dimensions_.length) {
			setObject(record, offset+(i*subOffsetBase*elementLength), array[i], level+1, elementLength);
		} else {
			baseType_.setObject(record, offset+(i*elementLength), array[i]);
		}
	}
}
/**
 * Set the &quot;short&quot; object at the index into
 * an N-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100 by 100, thenthe first element of
 * your array is obtained with an index of {0,0} and
 * the last element of the array is accessed with an
 * index of {99,99}.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param indices  The index for the element in this N-dimension array that we are
 * @param value  The new value to insert into this field
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  An index value is outside of the length of that index/dimension.
 *			
 */
public void setShort(IRecord record, int offset, int indices[], short value) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(indices) + offset;
	baseType_.setShort(record, elementOffset, value);
}
/**
 * Set the &quot;short&quot; object at the index into
 * an one-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100, then the first element of
 * your array is obtained with an index of 0 and
 * the last element of the array is accessed with an
 * index of 99.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param index  The index for the element in this one-dimension array
 * @param value  The new value to insert into this field
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  The index value is outside of the length of that index/dimension.
 *			
 */
public void setShort(IRecord record, int offset, int index, short value) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(index) + offset;
	baseType_.setShort(record, elementOffset, value);
}
/**
 * Set the &quot;String&quot; object at the index into
 * an N-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100 by 100, thenthe first element of
 * your array is obtained with an index of {0,0} and
 * the last element of the array is accessed with an
 * index of {99,99}.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param indices  The index for the element in this N-dimension array that we are
 * @param value  The new value to insert into this field
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  An index value is outside of the length of that index/dimension.
 *			
 */
public void setString(IRecord record, int offset, int indices[], String value) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(indices) + offset;
	baseType_.setString(record, elementOffset, value);
}
/**
 * Set the &quot;String&quot; object at the index into
 * an one-dimension array.  See the description of
 * the dimension ordering at the top of this class
 * (dimensions_ member).
 *
 * <p>Note that the indexes are zero relative!  If your
 * dimension is 100, then the first element of
 * your array is obtained with an index of 0 and
 * the last element of the array is accessed with an
 * index of 99.
 *
 * <p>
 * @param record The record containing this type
 * @param offset The offset in the containing record of the start of this type
 * @param index  The index for the element in this one-dimension array
 * @param value  The new value to insert into this field
 * @exception RecordConversionUnsupportedException  The object type that you want the result in does not have a conversion from/to this field type.
 * @exception RecordConversionFailureException  The object cannot be converted to/from the type you want.  This exception is more direct than RecordConversionUnsupportedException
 *			(Unsupported is the fact that you attempted to convert a CHAR field to an object
 *			of type BigInteger, and that conversion is not supported).  This field is more
 *			direct (Fail is because you have a field of type CHAR and a field of typeBigInteger,
 *			but the field contains data that cannot be represented by a BigInteger object).
 * @exception ArrayIndexOutOfBoundsException  The index value is outside of the length of that index/dimension.
 *			
 */
public void setString(IRecord record, int offset, int index, String value) throws RecordConversionFailureException, RecordConversionUnsupportedException, ArrayIndexOutOfBoundsException {

	int elementOffset	= getElementOffset(index) + offset;
	baseType_.setString(record, elementOffset, value);
}
	static Class loadClass(String newClassName) {

		try {
			return Class.forName(newClassName);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
