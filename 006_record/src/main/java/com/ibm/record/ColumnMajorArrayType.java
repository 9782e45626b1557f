package com.ibm.record;

import java.lang.reflect.Array;

/**
 * A ColumnMajorArrayType is an array type that is repeated and is stored in column major order.
 */
public class ColumnMajorArrayType extends RowMajorArrayType implements java.io.Serializable
{
  private static String copyright = "(c) Copyright Acme Systems 1998, 1999.";
 
  static final long serialVersionUID = 2581190547907247196L;

  /**
   * Construct an empty ColumnMajorArrayType.
   */
  protected ColumnMajorArrayType()
  {
    super();
  }

  /**
   * Construct an ColumnMajorArrayType with the specified dimensions.
   * 
   * @param dimensions
   *          Dimension of the array type
   */
  public ColumnMajorArrayType(int[] dimensions)
  {
    super(dimensions);
  }

  /**
   * Construct an ColumnMajorArrayType with the specified dimensions and arrayLen.
   * 
   * @param dimensions
   *          Dimension of the array type
   * @param arrayLen
   *          Array length in bytes
   */
  public ColumnMajorArrayType(int[] dimensions, int arrayLen)
  {
    super(dimensions, arrayLen);
  }

  /**
   * Construct an ColumnMajorArrayType with the specified dimensions, arrayLen, and baseType.
   * 
   * @param dimensions
   *          Dimension of the array type
   * @param arrayLen
   *          Array length in bytes
   * @param baseType
   *          Base type
   */
  public ColumnMajorArrayType(int[] dimensions, int arrayLen, IFixedLengthType baseType) throws RecordArrayBaseTypeNotValidException
  {
    super(dimensions, arrayLen, baseType);
  }

  /**
   * Construct an ColumnMajorArrayType with the specified dimensions and baseType.
   * 
   * @param dimensions
   *          Dimension of the array type
   * @param baseType
   *          Base type
   */
  public ColumnMajorArrayType(int[] dimensions, IFixedLengthType baseType) throws RecordArrayBaseTypeNotValidException
  {
    super(dimensions, baseType);
  }

  /**
   * This method checks if a value is equal to a constant object using the information of this IFixedLengthType.
   * 
   * @param record
   *          the byte array from which the value is extracted
   * @param offset
   *          the offset of the field
   * @param value
   *          the constant value in object
   * 
   * @return boolean the object equals to the value represented by the byte array
   */
  public boolean checkConstantValue(IRecord record, int offset, Object value)
  {
    int currentDim = 0;
    int eltsize = baseType_.getSize();

    // get the dimension of value
    int[] valueDimensions = calculateArrayDimensions(value);
    Object[] vector = (Object[]) value;

    int length = valueDimensions[currentDim];

    // number of dimensions of value should be <= number of dimensions of top level array
    if (valueDimensions.length > dimensions_.length)
    {
      return false;
    }

    // the length of each dimension of value should be <= the length of each dimension of this field
    for (int i = 0; i < valueDimensions.length; i++)
    {
      if (valueDimensions[i] > dimensions_[i])
      {
        return false;
      }
    }

    for (int i = 0; i < length; i++)
    {
      if (currentDim + 1 < valueDimensions.length)
      {
        if (!this.checkConstantValue(record, offset + (i * eltsize), vector[i], currentDim + 1, eltsize, valueDimensions)) return false;
      }
      else
      {
        if (!baseType_.checkConstantValue(record, offset + (i * eltsize), vector[i])) return false;
      }
    }

    return true;
  }

  // go through each dimension of value, and then get(set) element from(to) record for each dimension
  // call a recursive method
  private boolean checkConstantValue(IRecord record, int offset, Object value, int currentDim, int eltsize, int[] valueDimensions)
  {
    int length = valueDimensions[currentDim];

    Object[] vector = (Object[]) value;
    // need to jump to next element in column major order:
    // for example: a in 3-d array a[3][2][1], result is stored as a[0][0][0] a[1][0][0] a[2][0][0]
    // a[0][1][0] a[1][1][0] a[2][1][0]
    int multiplier = 1;
    for (int i = 0; i < currentDim; i++)
    {
      multiplier = multiplier * dimensions_[i];
    }

    for (int i = 0; i < length; i++)
    {
      if (currentDim + 1 < valueDimensions.length)
      {
        if (!checkConstantValue(record, offset + (i * multiplier * eltsize), vector[i], currentDim + 1, eltsize, valueDimensions)) return false;
      }
      else
      {
        int eltOffset = offset + (i * multiplier * eltsize);
        if (!baseType_.checkConstantValue(record, eltOffset, vector[i])) return false;
      }
    }

    return true;
  }

  /**
   * Returns a new object that is equal to this object.
   * 
   * @return Copy of this object
   */
  public Object clone()
  {
    return (ColumnMajorArrayType) super.clone();
  }

  /**
   * Two array types are equal if they both have the same dimensions and base type.
   * 
   * @param obj
   *          The object being compared to "this" for equals
   * 
   * @return The objects are the same or not
   */
  public boolean equals(Object obj)
  {
    if (obj == null) return false;

    if (this == obj) return true;

    if (!(obj instanceof ColumnMajorArrayType)) return false;

    if (!super.equals(obj)) return false;

    return true;
  }

  // go through each dimension of record, and then get(set) element from(to) object("java type") for each dimension
  // call a recursive method
  private Object getArray(IRecord record, int offset, int currentDim, int eltsize, Class componentType, int index)
      throws RecordConversionUnsupportedException, RecordConversionFailureException
  {
    int[] javadimensions = new int[dimensions_.length - currentDim];
    for (int i = currentDim; i < dimensions_.length; i++)
    {
      javadimensions[i - currentDim] = dimensions_[currentDim];
    }
    Object vector = Array.newInstance(componentType, javadimensions);

    int length = dimensions_[currentDim];

    // need to jump to next element in column major order:
    // for example: a in 3-d array a[3][2][1], result is stored as a[0][0][0] a[1][0][0] a[2][0][0]
    // a[0][1][0] a[1][1][0] a[2][1][0]
    int multiplier = 1;
    for (int i = 0; i < currentDim; i++)
    {
      multiplier = multiplier * dimensions_[i];
    }

    for (int i = 0; i < length; i++)
    {
      if (currentDim + 1 < dimensions_.length)
        Array.set(vector, i, this.getArray(record, offset + (i * multiplier * eltsize), currentDim + 1, eltsize, componentType, index));
      else
      {
        int eltOffset = offset + (i * multiplier * eltsize);
        switch (index)
        {
          case OBJECT:
            Array.set(vector, i, baseType_.getObject(record, eltOffset));
            break;
          case BOOLEAN:
            Array.setBoolean(vector, i, baseType_.getBoolean(record, eltOffset));
            break;
          case BYTE:
            Array.setByte(vector, i, baseType_.getByte(record, eltOffset));
            break;
          case CHAR:
            Array.setChar(vector, i, baseType_.getChar(record, eltOffset));
            break;
          case DOUBLE:
            Array.setDouble(vector, i, baseType_.getDouble(record, eltOffset));
            break;
          case FLOAT:
            Array.setFloat(vector, i, baseType_.getFloat(record, eltOffset));
            break;
          case INT:
            Array.setInt(vector, i, baseType_.getInt(record, eltOffset));
            break;
          case LONG:
            Array.setLong(vector, i, baseType_.getLong(record, eltOffset));
            break;
          case SHORT:
            Array.setShort(vector, i, baseType_.getShort(record, eltOffset));
            break;
          case STRING:
            Array.set(vector, i, baseType_.getString(record, eltOffset));
            break;
          case BIGDECIMAL:
            Array.set(vector, i, baseType_.getBigDecimal(record, eltOffset));
            break;
        }
      }
    }

    return vector;

  }

  /**
   * This method gets the array value as an object of specified component class.
   * Type conversion is performed if the natural type of the field is not compatible with the specified class.
   * 
   * @param record
   *          the byte array from which the value is extracted
   *  
   * @param offset
   *          the position to start get value
   *  
   * @param componentType
   *          the desired return component type of the value
   * 
   * @return Object the array of java value from a byte array
   * 
   * @exception RecordConversionUnsupportedException
   *              the datatype is not supported
   * 
   * @exception RecordConversionFailureException
   *              The conversion has failed.
   */
  public Object getArray(IRecord record, int offset, Class componentType)
      throws RecordConversionUnsupportedException, RecordConversionFailureException
  {
    int currentDim = 0;
    int eltsize = baseType_.getSize();

    // get the datatype of "java type"
    int index = OBJECT;

    // create a object with "java type" from dimensions_
    Object vector = Array.newInstance(componentType, dimensions_);

    // get the datatype of "java type"
    if (componentType == java.lang.Boolean.TYPE) index = BOOLEAN;
    else if (componentType == java.lang.Byte.TYPE) index = BYTE;
    else if (componentType == java.lang.Character.TYPE) index = CHAR;
    else if (componentType == java.lang.Double.TYPE) index = DOUBLE;
    else if (componentType == java.lang.Float.TYPE) index = FLOAT;
    else if (componentType == java.lang.Integer.TYPE) index = INT;
    else if (componentType == java.lang.Long.TYPE) index = LONG;
    else if (componentType == java.lang.Short.TYPE) index = SHORT;
    else if (componentType == (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass)) index = STRING;
    else if (componentType == (bigDecimalClass == null ? (bigDecimalClass = loadClass("java.math.BigDecimal")) : bigDecimalClass)) index = BIGDECIMAL;

    int length = dimensions_[currentDim];

    for (int i = 0; i < length; i++)
    {
      if (currentDim + 1 < dimensions_.length)
        Array.set(vector, i, this.getArray(record, offset + (i * eltsize), currentDim + 1, eltsize, componentType, index));
      else
      {
        switch (index)
        {
          case OBJECT:
            Array.set(vector, i, baseType_.getObject(record, offset + (i * eltsize)));
            break;
          case BOOLEAN:
            Array.setBoolean(vector, i, baseType_.getBoolean(record, offset + (i * eltsize)));
            break;
          case BYTE:
            Array.setByte(vector, i, baseType_.getByte(record, offset + (i * eltsize)));
            break;
          case CHAR:
            Array.setChar(vector, i, baseType_.getChar(record, offset + (i * eltsize)));
            break;
          case DOUBLE:
            Array.setDouble(vector, i, baseType_.getDouble(record, offset + (i * eltsize)));
            break;
          case FLOAT:
            Array.setFloat(vector, i, baseType_.getFloat(record, offset + (i * eltsize)));
            break;
          case INT:
            Array.setInt(vector, i, baseType_.getInt(record, offset + (i * eltsize)));
            break;
          case LONG:
            Array.setLong(vector, i, baseType_.getLong(record, offset + (i * eltsize)));
            break;
          case SHORT:
            Array.setShort(vector, i, baseType_.getShort(record, offset + (i * eltsize)));
            break;
          case STRING:
            Array.set(vector, i, baseType_.getString(record, offset + (i * eltsize)));
            break;
          case BIGDECIMAL:
            Array.set(vector, i, baseType_.getBigDecimal(record, offset + (i * eltsize)));
            break;
        }
      }
    }

    return vector;
  }

  /**
   * This method gets the element offset from the array specified by the index.
   * 
   * @param index
   *          the index of the element in the array
   * 
   * @return int the element offset from the array
   * 
   * @exception ArrayIndexOutOfBoundsException
   */
  public int getElementOffset(int[] index) throws ArrayIndexOutOfBoundsException
  {
    return getElementOffset(index, getDimensions(), getElementSize());
  }

  /**
   * This method gets the element offset from the array specified by the index.
   * 
   * @param index
   *          the index of the element in the array
   * @param dimensions
   *          the dimensions of the array
   * @param eltSize
   *          the size of the element type of the array
   * 
   * @return int the element offset from the array
   * 
   * @exception ArrayIndexOutOfBoundsException
   */
  public static int getElementOffset(int[] index, int[] dimensions, int eltSize) throws ArrayIndexOutOfBoundsException
  {
    //Checking if Array bounds/index is out of bounds.
    if (dimensions.length != index.length)
    {
      throw (new ArrayIndexOutOfBoundsException());
    }

    int mult = 1;
    int result = 0;

    for (int i = 0; i < dimensions.length; i++)
    {
      //Checking if Array bounds/index is out of bounds.
      if ((index[i] < 0) || (index[i] >= dimensions[i]))
      {
        throw new ArrayIndexOutOfBoundsException(index[i]);
      }
      mult = 1;
      for (int j = 0; j < i; j++)
      {
        mult = mult * dimensions[j];
      }
      result = mult * index[i] + result;
    }
    return result * eltSize;
  }

  /**
   * This method gets the Object with of "java type".
   * 
   * @return Object the object of array of java value from a byte array
   * 
   * @exception RecordConversionUnsupportedException
   *              the datatype is not supported
   * 
   * @exception RecordConversionFailureException
   *              The conversion has failed.
   */
  public Object getObject(IRecord record, int offset) throws RecordConversionUnsupportedException, RecordConversionFailureException
  {
    int currentDim = 0;

    // create a object with "java type" from dimensions_
    Object vector = Array.newInstance(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass, dimensions_);

    int eltsize = baseType_.getSize();
    for (int i = 0; i < dimensions_[currentDim]; i++)
    {
      if (currentDim + 1 < dimensions_.length)
        Array.set(vector, i, this.getObject(record, offset + (i * eltsize), currentDim + 1, eltsize));
      else
        Array.set(vector, i, baseType_.getObject(record, offset + (i * eltsize)));
    }

    return vector;
  }

  private Object getObject(IRecord record, int offset, int currentDim, int eltsize) throws RecordConversionUnsupportedException,
      RecordConversionFailureException
  {
    int[] javadimensions = new int[dimensions_.length - currentDim];
    for (int i = currentDim; i < dimensions_.length; i++)
    {
      javadimensions[i - currentDim] = dimensions_[currentDim];
    }

    // create a object with "java type" from dimensions_
    Object[] vector = (Object[]) Array.newInstance(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass, javadimensions);

    int length = dimensions_[currentDim];

    // need to jump to next element in column major order:
    // for example: a in 3-d array a[3][2][1], result is stored as a[0][0][0] a[1][0][0] a[2][0][0]
    // a[0][1][0] a[1][1][0] a[2][1][0]
    int multiplier = 1;
    for (int i = 0; i < currentDim; i++)
    {
      multiplier = multiplier * dimensions_[i];
    }

    for (int i = 0; i < length; i++)
    {
      if (currentDim + 1 < dimensions_.length)
        vector[i] = this.getObject(record, offset + (i * multiplier * eltsize), currentDim + 1, eltsize);
      else
      {
        int eltOffset = offset + (i * multiplier * eltsize);
        vector[i] = baseType_.getObject(record, eltOffset);
      }
    }

    return vector;

  }

  /**
   * This method sets the array value from "java type" with specified component type.
   * 
   * @param record
   *          the byte array to which the value is set
   * @param offset
   *          The offset of the field
   * @param array
   *          the array of values represented as "java type"
   * @param currentDim
   *          the current dimension of array that need to set the value
   * @param eltsize
   *          the element size
   * @param index
   *          the datatype index
   */
  private void setArray(IRecord record, int offset, Object array, int currentDim, int eltsize, int index) throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    int length = dimensions_[currentDim];

    // the length of the array should match the length of the current dimension
    if (length != Array.getLength(array)) throw new RecordConversionUnsupportedException();

    // need to jump to next element in column major order:
    // for example: a in 3-d array a[3][2][1], result is stored as a[0][0][0] a[1][0][0] a[2][0][0]
    // a[0][1][0] a[1][1][0] a[2][1][0]
    int multiplier = 1;
    for (int i = 0; i < currentDim; i++)
    {
      multiplier = multiplier * dimensions_[i];
    }

    for (int i = 0; i < length; i++)
    {
      if (currentDim + 1 < dimensions_.length)
        this.setArray(record, offset + (i * multiplier * eltsize), Array.get(array, i), currentDim + 1, eltsize, index);
      else
      {
        int eltOffset = offset + (i * multiplier * eltsize);
        switch (index)
        {
          case OBJECT:
            baseType_.setObject(record, eltOffset, Array.get(array, i));
            break;
          case BOOLEAN:
            baseType_.setBoolean(record, eltOffset, Array.getBoolean(array, i));
            break;
          case BYTE:
            baseType_.setByte(record, eltOffset, Array.getByte(array, i));
            break;
          case CHAR:
            baseType_.setChar(record, eltOffset, Array.getChar(array, i));
            break;
          case DOUBLE:
            baseType_.setDouble(record, eltOffset, Array.getDouble(array, i));
            break;
          case FLOAT:
            baseType_.setFloat(record, eltOffset, Array.getFloat(array, i));
            break;
          case INT:
            baseType_.setInt(record, eltOffset, Array.getInt(array, i));
            break;
          case LONG:
            baseType_.setLong(record, eltOffset, Array.getLong(array, i));
            break;
          case SHORT:
            baseType_.setShort(record, eltOffset, Array.getShort(array, i));
            break;
          case STRING:
            baseType_.setString(record, eltOffset, (String) Array.get(array, i));
            break;
          case BIGDECIMAL:
            baseType_.setBigDecimal(record, eltOffset, (java.math.BigDecimal) Array.get(array, i));
            break;
        }
      }
    }
  }

  /**
   * This method sets the array value from "java type" with specified component type.
   * 
   * @param record
   *          the byte array to which the value is set
   * @param offset
   *          The offset of the field
   * @param array
   *          the array of values represented as "java type"
   * @param componentType
   *          the component type of values in the array
   * 
   * @exception RecordConversionFailureException
   *              Converting to or from the record object has failed.
   * @exception RecordConversionUnsupportedException
   *              the datatype is not supported
   */
  public void setArray(IRecord record, int offset, Object array, Class componentType) throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    // object to be set should be an array
    if (!array.getClass().isArray()) throw new RecordConversionUnsupportedException();

    int currentDim = 0;
    int eltsize = baseType_.getSize();
    int length = dimensions_[currentDim];

    // the length of the array should match the length of the first dimension
    if (length != Array.getLength(array)) throw new RecordConversionUnsupportedException();

    // get the datatype of "java type"
    int index = OBJECT;
    if (componentType == java.lang.Boolean.TYPE) index = BOOLEAN;
    else if (componentType == java.lang.Byte.TYPE) index = BYTE;
    else if (componentType == java.lang.Character.TYPE) index = CHAR;
    else if (componentType == java.lang.Double.TYPE) index = DOUBLE;
    else if (componentType == java.lang.Float.TYPE) index = FLOAT;
    else if (componentType == java.lang.Integer.TYPE) index = INT;
    else if (componentType == java.lang.Long.TYPE) index = LONG;
    else if (componentType == java.lang.Short.TYPE) index = SHORT;
    else if (componentType == (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass)) index = STRING;
    else if (componentType == (bigDecimalClass == null ? (bigDecimalClass = loadClass("java.math.BigDecimal")) : bigDecimalClass)) index = BIGDECIMAL;

    for (int i = 0; i < length; i++)
    {
      if (currentDim + 1 < dimensions_.length)
        this.setArray(record, offset + (i * eltsize), Array.get(array, i), currentDim + 1, eltsize, index);
      else
      {
        switch (index)
        {
          case OBJECT:
            baseType_.setObject(record, offset + (i * eltsize), Array.get(array, i));
            break;
          case BOOLEAN:
            baseType_.setBoolean(record, offset + (i * eltsize), Array.getBoolean(array, i));
            break;
          case BYTE:
            baseType_.setByte(record, offset + (i * eltsize), Array.getByte(array, i));
            break;
          case CHAR:
            baseType_.setChar(record, offset + (i * eltsize), Array.getChar(array, i));
            break;
          case DOUBLE:
            baseType_.setDouble(record, offset + (i * eltsize), Array.getDouble(array, i));
            break;
          case FLOAT:
            baseType_.setFloat(record, offset + (i * eltsize), Array.getFloat(array, i));
            break;
          case INT:
            baseType_.setInt(record, offset + (i * eltsize), Array.getInt(array, i));
            break;
          case LONG:
            baseType_.setLong(record, offset + (i * eltsize), Array.getLong(array, i));
            break;
          case SHORT:
            baseType_.setShort(record, offset + (i * eltsize), Array.getShort(array, i));
            break;
          case STRING:
            baseType_.setString(record, offset + (i * eltsize), (String) Array.get(array, i));
            break;
          case BIGDECIMAL:
            baseType_.setBigDecimal(record, offset + (i * eltsize), (java.math.BigDecimal) Array.get(array, i));
            break;
        }
      }
    }
  }

  /**
   * This method sets the initial array value from "java type".
   * 
   * @param record
   *          the byte array to which the value is set
   * @param offset
   *          The offset of the field
   * @param value
   *          the array of values represented as "java type"
   * 
   * @exception RecordConversionFailureException
   *              Converting to or from the record object has failed.
   * 
   * @exception RecordConversionUnsupportedException
   *              the datatype is not supported
   */
  public void setInitialValue(IRecord record, int offset, Object value) throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    // object to be set should be an array
    if (!value.getClass().isArray()) throw new RecordConversionUnsupportedException();

    int currentDim = 0;
    int eltsize = baseType_.getSize();

    // get the dimension of value
    int[] valueDimensions = calculateArrayDimensions(value);
    int length = valueDimensions[currentDim];

    // number of dimensions of value should be <= number of dimensions of top level array
    if (valueDimensions.length > dimensions_.length) throw new RecordConversionUnsupportedException();

    // the length of each dimension of value should be <= the length of each dimension of this field
    for (int i = 0; i < valueDimensions.length; i++)
    {
      if (valueDimensions[i] > dimensions_[i]) throw new RecordConversionUnsupportedException();
    }

    for (int i = 0; i < length; i++)
    {
      if (currentDim + 1 < valueDimensions.length)
        this.setInitialValue(record, offset + (i * eltsize), Array.get(value, i), currentDim + 1, eltsize, valueDimensions);
      else
        baseType_.setInitialValue(record, offset + (i * eltsize), Array.get(value, i));
    }
  }

  // go through each dimension of value, and then get(set) element from(to) record for each dimension
  // call a recursive method
  private void setInitialValue(IRecord record, int offset, Object value, int currentDim, int eltsize, int[] valueDimensions) throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    int length = valueDimensions[currentDim];

    // need to jump to next element in column major order:
    // for example: a in 3-d array a[3][2][1], result is stored as a[0][0][0] a[1][0][0] a[2][0][0]
    // a[0][1][0] a[1][1][0] a[2][1][0]
    int multiplier = 1;
    for (int i = 0; i < currentDim; i++)
    {
      multiplier = multiplier * dimensions_[i];
    }

    for (int i = 0; i < length; i++)
    {
      if (currentDim + 1 < valueDimensions.length)
        this.setInitialValue(record, offset + (i * multiplier * eltsize), Array.get(value, i), currentDim + 1, eltsize, valueDimensions);
      else
      {
        int eltOffset = offset + (i * multiplier * eltsize);
        baseType_.setInitialValue(record, eltOffset, Array.get(value, i));
      }
    }
  }

  /**
   * This method sets the array value from its object counterpart.
   * 
   * @param record
   *          the byte array to which the value is set
   * @param offset
   *          the byte array offset from which the value is extracted
   * @param array
   *          value to be set on the arrays
   * 
   * @exception RecordConversionFailureException
   *              the conversion has failed
   * 
   * @exception RecordConversionUnsupportedException
   *              the array length does not match
   */
  public void setObject(IRecord record, int offset, Object array) throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    if (!array.getClass().isArray()) throw new RecordConversionUnsupportedException();

    int currentDim = 0;
    int eltsize = baseType_.getSize();
    int length = dimensions_[currentDim];

    Object[] vector = (Object[]) array;

    // the length of the array should match the length of the first dimension
    if (length != vector.length) throw new RecordConversionUnsupportedException();

    for (int i = 0; i < length; i++)
    {
      if (currentDim + 1 < dimensions_.length)
        this.setObject(record, offset + (i * eltsize), vector[i], currentDim + 1, eltsize);
      else
        baseType_.setObject(record, offset + (i * eltsize), vector[i]);
    }
  }

  // go through each dimension of value, and then get(set) element from(to) record for each dimension
  // call a recursive method
  private void setObject(IRecord record, int offset, Object array, int currentDim, int eltsize) throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
    int length = dimensions_[currentDim];

    Object[] vector = (Object[]) array;

    // the length of the array should match the length of the current dimension
    if (length != vector.length) throw new RecordConversionUnsupportedException();

    // need to jump to next element in column major order:
    // for example: a in 3-d array a[3][2][1], result is stored as a[0][0][0] a[1][0][0] a[2][0][0]
    // a[0][1][0] a[1][1][0] a[2][1][0]
    int multiplier = 1;
    for (int i = 0; i < currentDim; i++)
    {
      multiplier = multiplier * dimensions_[i];
    }

    for (int i = 0; i < length; i++)
    {
      if (currentDim + 1 < dimensions_.length)
        this.setObject(record, offset + (i * multiplier * eltsize), vector[i], currentDim + 1, eltsize);
      else
      {
        int eltOffset = offset + (i * multiplier * eltsize);
        baseType_.setObject(record, eltOffset, vector[i]);
      }
    }
  }

  static private Class stringClass;
  static private Class bigDecimalClass;
  static private Class objectClass;

  // Constant to indicate the data type of each element
  private static final int BOOLEAN = 1;
  private static final int BYTE = 2;
  private static final int CHAR = 3;
  private static final int DOUBLE = 4;
  private static final int FLOAT = 5;
  private static final int INT = 6;
  private static final int LONG = 7;
  private static final int OBJECT = 0;
  private static final int SHORT = 8;
  private static final int STRING = 9;
  private static final int BIGDECIMAL = 10;
  
  // loads a class by name, reporting a missing class as NoClassDefFoundError
  static Class loadClass(String clientClass)
  {
    Class cls = null;

    try
    {
      cls = Class.forName(clientClass);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
    return cls;
  }

}
