package com.ibm.record;

import java.io.PrintStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Vector;

public class DynamicRecord extends Record implements IDynamicRecord,
															Serializable {
	private static String copyright = "(c) Copyright Example Company 1998, 1999.";
	
        static final long serialVersionUID =-3117498659791970220L;

	/**
	 * The recordType
	 */
	protected IAnyDynamicRecordType recordType_;
	/**
	 * The recordKind used to indicate whether the record has a fixed layout
	 * (1), is a variable length record (2), has a variable record field (3),
	 * a variable array field (4) or both (5).
	 */
	protected int recordKind_;

	/**
	 * Creates a DynamicRecord without a record type.
	 */
	protected DynamicRecord() {
		super();
		recordType_ = null;
		recordKind_ = 1;
	}

	/**
	 * Creates a DynamicRecord of the given record type, with record
	 * attributes created from the record type's attributes class.
	 * 
	 * @param recordType IAnyDynamicRecordType
	 */
	public DynamicRecord(IAnyDynamicRecordType recordType) {
		super();
		setRecordType(recordType);
		try {
			setRecordAttributes((IRecordAttributes) recordType
										.getRecordAttributesClass().newInstance());
		}
		catch (IllegalAccessException exception) {
			throw new InternalError(exception.getMessage());
		}
		catch (InstantiationException exception) {
			throw new InternalError(exception.getMessage());
		}
	}

	/**
	 * Creates a DynamicRecord of the given record type holding the given
	 * bytes.
	 * 
	 * @param recordType IAnyDynamicRecordType
	 * @param bytes byte[]
	 */
	public DynamicRecord(IAnyDynamicRecordType recordType, byte[] bytes) {
		super();

		setRecordType(recordType);
		try {
			setRecordAttributes((IRecordAttributes) recordType
										.getRecordAttributesClass().newInstance());
		}
		catch (IllegalAccessException exception) {
			throw new InternalError(exception.getMessage());
		}
		catch (InstantiationException exception) {
			throw new InternalError(exception.getMessage());
		}
		setBytes(bytes);
	}

	/**
	 * Creates a DynamicRecord of the given record type over the given bytes.
	 * 
	 * @param recordType IAnyDynamicRecordType
	 * @param bytes byte[]
	 * @param recordAttributes IRecordAttributes
	 * @param offset int
	 * @param length int
	 */
	public DynamicRecord(IAnyDynamicRecordType recordType, byte[] bytes,
										IRecordAttributes recordAttributes, int offset, int length)
										throws IllegalArgumentException, RecordException {
		super(bytes, recordAttributes, offset, length);

		setRecordType(recordType);
	}

	/**
	 * Creates a DynamicRecord of the given record type with the given record
	 * attributes.
	 * 
	 * @param recordType IAnyDynamicRecordType
	 * @param recordAttributes IRecordAttributes
	 * @param offset int
	 * @param length int
	 * @exception IllegalArgumentException
	 */
	public DynamicRecord(IAnyDynamicRecordType recordType,
										IRecordAttributes recordAttributes, int offset, int length)
										throws IllegalArgumentException, RecordException{
		super(recordAttributes, offset, length);

		setRecordType(recordType);
	}

	/**
	 * Checks whether the given bytes fit this record: the size has to match
	 * unless the record is variable length, and every field has to hold its
	 * constant value. The current bytes are restored afterwards.
	 * 
	 * @return boolean
	 * @param bytes byte[]
	 */
	public boolean checkBytes(byte[] bytes) {
		if (bytes == null) {
			return false;
		}
		byte[] currentBytes = getBytes();
		disableNotification();
		setBytes(bytes);
		if (getRecordKind() == 2
				|| getSize() == bytes.length) {
			IFieldEnumeration fieldEnum = recordType_.fields();
			while (fieldEnum.hasMoreFields()) {
				if (!fieldEnum.nextField().checkConstantValue(this, 0)) {
					setBytes(currentBytes);
					enableNotification();
					return false;
				}
			}
		}
		else {
			setBytes(currentBytes);
			enableNotification();
			return false;
		}
		setBytes(currentBytes);
		enableNotification();
		return true;
	}

	/**
	 * Creates a clone of the Record instance with a clone of its record type.
	 * 
	 * @return A clone of this record instance.
	 */
	public Object clone() {
		DynamicRecord ObjectClone = (DynamicRecord) super.clone();

		if (recordType_ != null) {
			ObjectClone.recordType_ = (IAnyDynamicRecordType) recordType_
										.clone();
		}

		return ObjectClone;
	}

	/**
	 * Compare this DynamicRecord with the passed in Object. Return true or false
	 * to indicate equality of objects.
	 * 
	 * @param object The Object to compare for equality with this
	 *            DynamicRecord.
	 * @return true when Object.equals(Object o) with this record instance and
	 *         the passed in object
	 */
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}

		if (this == object) {
			return true;
		}

		if (!(object instanceof DynamicRecord)) {
			return false;
		}

		if (!super.equals(object)) {
			return false;
		}

		DynamicRecord anotherDynamicRecord = (DynamicRecord) object;

		// check if recordKind_ are the same
		if (recordKind_ != anotherDynamicRecord.recordKind_) {
			return false;
		}

		// check if both is null or both is not null
		if ((recordType_ == null) ^ (anotherDynamicRecord.recordType_ == null)) {
			return false;
		}

		if (recordType_ == null) {
			return true;
		}

		// compare the recordType_
		if (!recordType_.equals(anotherDynamicRecord.recordType_)) {
			return false;
		}

		return true;
	}

	/**
	 * Generic method used to get an array field from the record.
	 * 
	 * @return An unpacked array
	 * @param namePath A String containing the array fields path to the record.
	 * @param arrayClass A class defining the type of array to return.
	 * @exception RecordException
	 *                Thrown if the user tries to access a non-existant field.
	 * @exception RecordConversionUnsupportedException
	 *                Is thrown if the user attempts to get values from an
	 *                invalid field.
	 * @exception RecordConversionFailureException
	 *                is thrown if the user attempts to get values from an
	 *                invalid field.
	 * 
	 * @see IRecord#getArray(java.lang.String, java.lang.Class)
	 */
	public Object getArray(String[] namePath, Class arrayClass)
										throws RecordFieldNotFoundException,
										RecordConversionUnsupportedException,
										RecordConversionFailureException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return ((IArrayField) fieldData.field_).getArray(this,
									fieldData.parentOffset_, arrayClass);
	}

	/**
	 * @see IRecord#getArray(String,Class)
	 */
	public Object getArray(String pathName, Class arrayClass)
										throws RecordFieldNotFoundException,
										RecordConversionUnsupportedException,
										RecordConversionFailureException {
		return ((IArrayField) recordType_.fieldAt(pathName)).getArray(this,
									0, arrayClass);
	}

	/**
	 * @see IRecord#getBigDecimal(String[])
	 */
	public BigDecimal getBigDecimal(String namePath[])
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return fieldData.field_.getBigDecimal(this, fieldData.parentOffset_);
	}

	/**
	 * @see IRecord#getBigDecimal(String[], int[])
	 */
	public BigDecimal getBigDecimal(String namePath[],
										int arrayIndexList[])
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return ((IArrayField) fieldData.field_).getBigDecimal(this,
									fieldData.parentOffset_, arrayIndexList);
	}

	/**
	 * @see IRecord#getBigDecimal(String[],int)
	 */
	public BigDecimal getBigDecimal(String namePath[], int arrayIndex)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return ((IArrayField) fieldData.field_).getBigDecimal(this,
									fieldData.parentOffset_, arrayIndex);
	}

	/**
	 * Returns an java.math.BigDecimal from the xmitRecord starting at the
	 * pathName.
	 * 
	 * @param pathName String
	 * @return java.math.BigDecimal
	 */
	public BigDecimal getBigDecimal(String pathName)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return recordType_.fieldAt(pathName).getBigDecimal(this, 0);
	}

	/**
	 * @see IRecord#getBigDecimal(String,int[])
	 */
	public BigDecimal getBigDecimal(String pathName, int[] arrayIndexList)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return ((IArrayField) recordType_.fieldAt(pathName)).getBigDecimal(
									this, 0, arrayIndexList);
	}

	/**
	 * Returns an java.math.BigDecimal from the xmitRecord starting at the
	 * pathName and the array index of this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndex int
	 * @return java.math.BigDecimal
	 */
	public BigDecimal getBigDecimal(String pathName, int arrayIndex)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return ((IArrayField) recordType_.fieldAt(pathName)).getBigDecimal(
									this, 0, arrayIndex);
	}

	/**
	 * Returns a <b>boolean </b> from the xmitRecord starting at the
	 * sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @return <b>boolean </b>
	 */
	public boolean getBoolean(String namePath[])
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return fieldData.field_.getBoolean(this, fieldData.parentOffset_);
	}

	/**
	 * @see IRecord#getBoolean(String[],int[])
	 */
	public boolean getBoolean(String namePath[], int[] arrayIndexList)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return ((IArrayField) fieldData.field_).getBoolean(this,
									fieldData.parentOffset_, arrayIndexList);
	}

	/**
	 * Returns a <b>boolean </b> from the xmitRecord starting at the
	 * sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndex int
	 * @return <b>boolean </b>
	 */
	public boolean getBoolean(String namePath[], int arrayIndex)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return ((IArrayField) fieldData.field_).getBoolean(this,
									fieldData.parentOffset_, arrayIndex);
	}

	/**
	 * Returns a <b> boolean </b> from the xmitRecord starting at the
	 * pathName.
	 * 
	 * @param pathName java.lang.String
	 * @return <b> boolean </b>
	 */
	public boolean getBoolean(String pathName)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return recordType_.fieldAt(pathName).getBoolean(this, 0);
	}

	/**
	 * @see IRecord#getBoolean(String,int[])
	 */
	public boolean getBoolean(String pathName, int[] arrayIndexList)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return ((IArrayField) recordType_.fieldAt(pathName)).getBoolean(this,
									0, arrayIndexList);
	}

	/**
	 * Returns a <b> boolean </b> from the xmitRecord starting at the pathName
	 * and the array index of this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndex int
	 * @return <b> boolean </b>
	 */
	public boolean getBoolean(String pathName, int arrayIndex)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return ((IArrayField) recordType_.fieldAt(pathName)).getBoolean(this,
									0, arrayIndex);
	}

	/**
	 * Returns a <b>byte </b> from the xmitRecord starting at the
	 * sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @return <b>byte </b>
	 */
	public byte getByte(String namePath[])
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return fieldData.field_.getByte(this, fieldData.parentOffset_);
	}

	/**
	 * @see IRecord#getByte(String[],int[])
	 */
	public byte getByte(String namePath[], int[] arrayIndexList)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return ((IArrayField) fieldData.field_).getByte(this,
									fieldData.parentOffset_, arrayIndexList);
	}

	/**
	 * Returns a <b>byte </b> from the xmitRecord starting at the
	 * sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @return <b>byte </b>
	 */
	public byte getByte(String namePath[], int arrayIndex)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return ((IArrayField) fieldData.field_).getByte(this,
									fieldData.parentOffset_, arrayIndex);
	}

	/**
	 * Returns a <b> byte </b> from the xmitRecord starting at the
	 * pathName.
	 * 
	 * @param pathName java.lang.String
	 * @return <b> byte </b>
	 */
	public byte getByte(String pathName)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return recordType_.fieldAt(pathName).getByte(this, 0);
	}

	/**
	 * @see IRecord#getByte(String,int[])
	 */
	public byte getByte(String pathName, int[] arrayIndexList)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return ((IArrayField) recordType_.fieldAt(pathName)).getByte(this, 0,
									arrayIndexList);
	}

	/**
	 * Returns a <b> byte </b> from the xmitRecord starting at the pathName
	 * and the array index of this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndex int
	 * @return <b> byte </b>
	 */
	public byte getByte(String pathName, int arrayIndex)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return ((IArrayField) recordType_.fieldAt(pathName)).getByte(this, 0,
									arrayIndex);
	}

	/**
	 * Returns a <b>char </b> from the xmitRecord starting at the
	 * sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @return <b>char </b>
	 */
	public char getChar(String namePath[])
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return fieldData.field_.getChar(this, fieldData.parentOffset_);
	}

	/**
	 * @see IRecord#getChar(String[],int[])
	 */
	public char getChar(String namePath[], int[] arrayIndexList)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return ((IArrayField) fieldData.field_).getChar(this,
									fieldData.parentOffset_, arrayIndexList);
	}

	/**
	 * Returns a <b>char </b> from the xmitRecord starting at the
	 * sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndex int
	 * @return <b>char </b>
	 */
	public char getChar(String namePath[], int arrayIndex)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return ((IArrayField) fieldData.field_).getChar(this,
									fieldData.parentOffset_, arrayIndex);
	}

	/**
	 * Returns a <b> char </b> from the xmitRecord starting at the pathName.
	 * 
	 * @param pathName java.lang.String
	 * @return <b> char </b>
	 */
	public char getChar(String pathName)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return recordType_.fieldAt(pathName).getChar(this, 0);
	}

	/**
	 * @see IRecord#getChar(String,int[])
	 */
	public char getChar(String pathName, int[] arrayIndexList)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return ((IArrayField) recordType_.fieldAt(pathName)).getChar(this, 0,
									arrayIndexList);
	}

	/**
	 * Returns a <b> char </b> from the xmitRecord starting at the pathName
	 * and the array index of this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndex int
	 * @return <b> char </b>
	 */
	public char getChar(String pathName, int arrayIndex)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return ((IArrayField) recordType_.fieldAt(pathName)).getChar(this, 0,
									arrayIndex);
	}

	/**
	 * Returns a <b>double </b> from the xmitRecord starting at the
	 * sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @return <b>double </b>
	 */
	public double getDouble(String namePath[])
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return fieldData.field_.getDouble(this, fieldData.parentOffset_);
	}

	/**
	 * @see IRecord#getDouble(String[],int[])
	 */
	public double getDouble(String namePath[], int[] arrayIndexList)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return ((IArrayField) fieldData.field_).getDouble(this,
									fieldData.parentOffset_, arrayIndexList);
	}

	/**
	 * Returns a <b>double </b> from the xmitRecord starting at the
	 * sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndex int
	 * @return <b>double </b>
	 */
	public double getDouble(String namePath[], int arrayIndex)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return ((IArrayField) fieldData.field_).getDouble(this,
									fieldData.parentOffset_, arrayIndex);
	}

	/**
	 * Returns a <b> double </b> from the xmitRecord starting at the
	 * pathName.
	 * 
	 * @param pathName java.lang.String
	 * @return <b> double </b>
	 */
	public double getDouble(String pathName)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return recordType_.fieldAt(pathName).getDouble(this, 0);
	}

	/**
	 * @see IRecord#getDouble(String,int[])
	 */
	public double getDouble(String pathName, int[] arrayIndexList)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return ((IArrayField) recordType_.fieldAt(pathName)).getDouble(this,
									0, arrayIndexList);
	}

	/**
	 * Returns a <b> double </b> from the xmitRecord starting at the pathName
	 * and the array index of this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndex int
	 * @return <b> double </b>
	 */
	public double getDouble(String pathName, int arrayIndex)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return ((IArrayField) recordType_.fieldAt(pathName)).getDouble(this,
									0, arrayIndex);
	}

	/**
	 * Returns a DataField specified by the namePath.
	 * 
	 * @return Field This field was identified by the namePath.
	 * @param namePath This is a string sequence that identifies a field.
	 * @exception RecordException
	 *                This exception is thrown if the user attempts to
	 *                retrieve a non-existent Record Field.
	 */
	public IAnyField getField(String[] namePath)
										throws RecordFieldNotFoundException {
		IAnyField field = null;
		IArrayType arrayType;
		int[] dimensions;
		int numberOfElements = namePath.length;

		if (numberOfElements == 0) {
			throw new RecordFieldNotFoundException();
		}

		// Pull the first field
		field = recordType_.fieldAt(namePath[0]);
		// find the name path.
		for (int i = 1; i < numberOfElements; i++) {
			// check if field is a nestedrecord field
			if (field instanceof INestedRecordField) {
				field = ((IAnyDynamicRecordType) (field.getType()))
											.fieldAt(namePath[i]);
			} // check if field is an overlay field
			else if (field instanceof IOverlayField) {
				field = ((IOverlayType) field.getType())
											.fieldAt(namePath[i]);
			} // check if field is an array field
			else if (field instanceof IArrayField) {
				arrayType = (IArrayType) field.getType();
				// allocates enough space to handle multi-dim arrays.
				dimensions = arrayType.getDimensions();
				int arrayIndex[] = new int[dimensions.length];
				// throw an exception if the number of dimensions of arrays is
				// greater than the number of the elements (arrayindex inclusive) 
				// the user has give in the namePath.
				if (((i + dimensions.length) > (numberOfElements - 1))) {
					throw new RecordFieldNotFoundException(
										namePath[i - 1]);
				}
				int j = 0;
				while (j < dimensions.length) {
					arrayIndex[j] = Integer.parseInt(namePath[i]);
					i++;
					j++;
				}
				IFixedLengthType fixedLengthType = arrayType
											.getBaseType();
				if (fixedLengthType instanceof IAnyDynamicRecordType) {
					field = ((IAnyDynamicRecordType) fixedLengthType)
												.fieldAt(namePath[i]);
				} else if (fixedLengthType instanceof IOverlayType) {
					field = ((IOverlayType) fixedLengthType)
												.fieldAt(namePath[i]);
				} else {
					// must be one of the primitives, since the next
					// sequential namePath does not match the path name.
					throw new RecordFieldNotFoundException(
										namePath[i]);
				}
			} else {
				// must be one of the primitives, since the next sequential
				// namePath does not match the path name.
				throw new RecordFieldNotFoundException(namePath[i]);
			}
		}
		return field;
	}

	/**
	 * Returns the field identified by the namePath together with the offset
	 * of its parent within this record.
	 * 
	 * @return com.ibm.record.FieldData
	 * @param namePath String[]
	 * @exception com.ibm.record.RecordFieldNotFoundException
	 *                If the namePath does not identify a field.
	 */
	public FieldData getFieldAndParentOffset(String[] namePath)
										throws RecordFieldNotFoundException {
		IAnyField field = null;
		IArrayType arrayType;
		int parentOffset;
		int[] dimensions;
		int numberOfElements = namePath.length;

		if (numberOfElements == 0) {
			throw new RecordFieldNotFoundException();
		}

		// Pull the first field
		field = recordType_.fieldAt(namePath[0]);
		parentOffset = 0;

		for (int i = 1; i < numberOfElements; i++) {
			if (field instanceof INestedRecordField) {
				IAnyDynamicRecordType nestedRecordType = (IAnyDynamicRecordType) (field
											.getType());
				parentOffset += field.getRelativeOffset();
				field = nestedRecordType.fieldAt(namePath[i]);
			} else if (field instanceof IOverlayField) {
				IOverlayType overlayType = (IOverlayType) (field
											.getType());
				parentOffset += field.getRelativeOffset();
				field = overlayType.fieldAt(namePath[i]);
			} else if (field instanceof IArrayField) {
				arrayType = (IArrayType) field.getType();
				parentOffset += field.getRelativeOffset();
				// allocates enough space to handle multi-dim arrays.
				dimensions = arrayType.getDimensions();
				int arrayIndex[] = new int[dimensions.length];
				// throw an exception if the number of dimensions of arrays is
				// greater than the number of the elements( arrayindex inclusive ) 
				// the user has give in the namePath.
				if (((i + dimensions.length) > (numberOfElements - 1))) {
					throw new RecordFieldNotFoundException(
										namePath[i - 1]);
				}
				int j = 0;
				while (j < dimensions.length) {
					arrayIndex[j] = Integer.parseInt(namePath[i]);
					i++;
					j++;
				}
				parentOffset += arrayType.getElementOffset(arrayIndex);
				IFixedLengthType fixedLengthType = arrayType
											.getBaseType();
				if (fixedLengthType instanceof IAnyDynamicRecordType) {
					field = ((IAnyDynamicRecordType) fixedLengthType)
												.fieldAt(namePath[i]);
				} else if (fixedLengthType instanceof IOverlayType) {
					field = ((IOverlayType) fixedLengthType)
												.fieldAt(namePath[i]);
				} else {
					// must be one of the primitives, since the next
					// sequential namePath does not match the path name.
					throw new RecordFieldNotFoundException(
										namePath[i]);
				}
			} else {
				// must be one of the primitives, since the next sequential
				// namePath does not match the path name.
				throw new RecordFieldNotFoundException(namePath[i]);
			}
		}
		return new FieldData(field, parentOffset);
	}

	/**
	 * Returns a <b> float </b> from the xmitRecord starting at the
	 * sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @return <b> float </b>
	 */
	public float getFloat(String namePath[])
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return fieldData.field_.getFloat(this, fieldData.parentOffset_);
	}

	/**
	 * @see IRecord#getFloat(String[],int[])
	 */
	public float getFloat(String namePath[], int[] arrayIndexList)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return ((IArrayField) fieldData.field_).getFloat(this,
									fieldData.parentOffset_, arrayIndexList);
	}

	/**
	 * Returns a <b> float </b> from the xmitRecord starting at the
	 * sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @return <b> float </b>
	 */
	public float getFloat(String namePath[], int arrayIndex)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return ((IArrayField) fieldData.field_).getFloat(this,
									fieldData.parentOffset_, arrayIndex);
	}

	/**
	 * Returns a <b> float </b> from the xmitRecord starting at the
	 * pathName.
	 * 
	 * @param pathName java.lang.String
	 * @return <b> float </b>
	 */
	public float getFloat(String pathName)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return recordType_.fieldAt(pathName).getFloat(this, 0);
	}

	/**
	 * @see IRecord#getFloat(String,int[])
	 */
	public float getFloat(String pathName, int[] arrayIndexList)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return ((IArrayField) recordType_.fieldAt(pathName)).getFloat(this,
									0, arrayIndexList);
	}

	/**
	 * Returns a <b> float </b> from the xmitRecord starting at the pathName
	 * and the array index of this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndex int
	 * @return <b> float </b>
	 */
	public float getFloat(String pathName, int arrayIndex)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return ((IArrayField) recordType_.fieldAt(pathName)).getFloat(this,
									0, arrayIndex);
	}

	/**
	 * Returns a <b>int </b> from the xmitRecord starting at the sequential
	 * namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @return <b>int </b>
	 */
	public int getInt(String namePath[]) throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return fieldData.field_.getInt(this, fieldData.parentOffset_);
	}

	/**
	 * @see IRecord#getInt(String[],int[])
	 */
	public int getInt(String namePath[], int[] arrayIndexList)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return ((IArrayField) fieldData.field_).getInt(this,
									fieldData.parentOffset_, arrayIndexList);
	}

	/**
	 * Returns a <b>int </b> from the xmitRecord starting at the sequential
	 * namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @return <b>int </b>
	 */
	public int getInt(String namePath[], int arrayIndex)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return ((IArrayField) fieldData.field_).getInt(this,
									fieldData.parentOffset_, arrayIndex);
	}

	/**
	 * Returns a <b> int </b> from the xmitRecord starting at the pathName.
	 * 
	 * @param pathName java.lang.String
	 * @return <b> int </b>
	 */
	public int getInt(String pathName) throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return recordType_.fieldAt(pathName).getInt(this, 0);
	}

	/**
	 * @see IRecord#getInt(String,int[])
	 */
	public int getInt(String pathName, int[] arrayIndexList)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return ((IArrayField) recordType_.fieldAt(pathName)).getInt(this, 0,
									arrayIndexList);
	}

	/**
	 * Returns a <b> int </b> from the xmitRecord starting at the pathName
	 * and the array index of this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndex int
	 * @return <b> int </b>
	 */
	public int getInt(String pathName, int arrayIndex)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return ((IArrayField) recordType_.fieldAt(pathName)).getInt(this, 0,
									arrayIndex);
	}

	/**
	 * Returns a <b>long </b> from the xmitRecord starting at the sequential
	 * namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @return <b>long </b>
	 */
	public long getLong(String namePath[]) throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return fieldData.field_.getLong(this, fieldData.parentOffset_);
	}

	/**
	 * @see IRecord#getLong(String[],int[])
	 */
	public long getLong(String namePath[], int[] arrayIndexList)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return ((IArrayField) fieldData.field_).getLong(this,
									fieldData.parentOffset_, arrayIndexList);
	}

	/**
	 * Returns a <b>long </b> from the xmitRecord starting at the sequential
	 * namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @return <b>long </b>
	 */
	public long getLong(String namePath[], int arrayIndex)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return ((IArrayField) fieldData.field_).getLong(this,
									fieldData.parentOffset_, arrayIndex);
	}

	/**
	 * Returns a <b> long </b> field from the xmitRecord starting at the
	 * pathName.
	 * 
	 * @param pathName java.lang.String
	 * @return <b> long </b>
	 */
	public long getLong(String pathName) throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return recordType_.fieldAt(pathName).getLong(this, 0);
	}

	/**
	 * @see IRecord#getLong(String,int[])
	 */
	public long getLong(String pathName, int[] arrayIndexList)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return ((IArrayField) recordType_.fieldAt(pathName)).getLong(this, 0,
									arrayIndexList);
	}

	/**
	 * Returns a <b> long </b> field from the xmitRecord starting at the
	 * pathName and the array index of this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndex int
	 * @return <b> long </b>
	 */
	public long getLong(String pathName, int arrayIndex)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return ((IArrayField) recordType_.fieldAt(pathName)).getLong(this, 0,
									arrayIndex);
	}

	/**
	 * Returns a java.lang.Object from the xmitRecord starting at the
	 * sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @return java.lang.Object
	 */
	public Object getObject(String namePath[])
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return fieldData.field_.getObject(this, fieldData.parentOffset_);
	}

	/**
	 * @see IRecord#getObject(String[],int[])
	 */
	public Object getObject(String namePath[], int[] arrayIndexList)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return ((IArrayField) fieldData.field_).getObject(this,
									fieldData.parentOffset_, arrayIndexList);
	}

	/**
	 * Returns a java.lang.Object from the xmitRecord starting at the
	 * sequential namePath.
	 * 
	 * @param namePath String[]
	 * @param arrayIndex int
	 * @return java.lang.Object
	 */
	public Object getObject(String namePath[], int arrayIndex)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return ((IArrayField) fieldData.field_).getObject(this,
									fieldData.parentOffset_, arrayIndex);
	}

	/**
	 * Returns a java.lang.Object from the xmitRecord starting at the
	 * pathName.
	 * 
	 * @param pathName java.lang.String
	 * @return java.lang.Object
	 */
	public Object getObject(String pathName)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return recordType_.fieldAt(pathName).getObject(this, 0);
	}

	/**
	 * @see IRecord#getObject(String,int[])
	 */
	public Object getObject(String pathName, int[] arrayIndexList)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return ((IArrayField) recordType_.fieldAt(pathName)).getObject(this,
									0, arrayIndexList);
	}

	/**
	 * Returns a java.lang.Object from the xmitRecord starting at the pathName
	 * and the array index of this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndex int
	 * @return java.lang.Object
	 */
	public Object getObject(String pathName, int arrayIndex)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return ((IArrayField) recordType_.fieldAt(pathName)).getObject(this,
									0, arrayIndex);
	}

	/**
	 * Returns the offset within this record of the parent of the field
	 * identified by the namePath.
	 * 
	 * @return int
	 * @param namePath String[]
	 * @exception com.ibm.record.RecordFieldNotFoundException
	 *                If the namePath does not identify a field.
	 */
	public int getParentOffset(String[] namePath)
										throws RecordFieldNotFoundException {

		IAnyField field = null;
		IArrayType arrayType;
		int parentOffset;
		int[] dimensions;
		int numberOfElements = namePath.length;

		if (numberOfElements == 0) {
			throw new RecordFieldNotFoundException();
		}

		// Pull the first field
		field = recordType_.fieldAt(namePath[0]);
		parentOffset = 0;

		for (int i = 1; i < numberOfElements; i++) {
			if (field instanceof INestedRecordField) {
				IAnyDynamicRecordType nestedRecordType = (IAnyDynamicRecordType) (field
											.getType());
				parentOffset += field.getRelativeOffset();
				field = nestedRecordType.fieldAt(namePath[i]);
			} else if (field instanceof IOverlayField) {
				IOverlayType overlayType = (IOverlayType) (field
											.getType());
				parentOffset += field.getRelativeOffset();
				field = overlayType.fieldAt(namePath[i]);
			} else if (field instanceof IArrayField) {
				arrayType = (IArrayType) field.getType();
				parentOffset += field.getRelativeOffset();
				// allocates enough space to handle multi-dim arrays.
				dimensions = arrayType.getDimensions();
				int arrayIndex[] = new int[dimensions.length];
				// throw an exception if the number of dimensions of arrays is
				// greater than the number of the elements( arrayindex inclusive ) 
				// the user has give in the namePath.
				if (((i + dimensions.length) > (numberOfElements - 1))) {
					throw new RecordFieldNotFoundException(
										namePath[i - 1]);
				}
				int j = 0;
				while (j < dimensions.length) {
					arrayIndex[j] = Integer.parseInt(namePath[i]);
					i++;
					j++;
				}
				parentOffset += arrayType.getElementOffset(arrayIndex);
				IFixedLengthType fixedLengthType = arrayType
											.getBaseType();
				if (fixedLengthType instanceof IAnyDynamicRecordType) {
					field = ((IAnyDynamicRecordType) fixedLengthType)
												.fieldAt(namePath[i]);
				} else if (fixedLengthType instanceof IOverlayType) {
					field = ((IOverlayType) fixedLengthType)
												.fieldAt(namePath[i]);
				} else {
					// must be one of the primitives, since the next
					// sequential namePath does not match the path name.
					throw new RecordFieldNotFoundException(
										namePath[i]);
				}
			} else {
				// must be one of the primitives, since the next sequential
				// namePath does not match the path name.
				throw new RecordFieldNotFoundException(namePath[i]);
			}
		}
		return parentOffset;
	}

	/**
	 * Returns a java.lang.Object from the object's possible values. This can
	 * be used to convert a numerical value to a Java Language object like a
	 * String, or to provide human readable form to a possible record value.
	 * Typically, invoking this method with the <i>pathName </i> and the
	 * possible value of a field and an <i>key </i> will return a single
	 * object that can be used anywhere in the Java Language where that value
	 * is relevant. The typical example is retrieving a String value for some
	 * returned value field that has many possible values. This provides a
	 * convenient way to convert the possible value to the String that can be
	 * displayed on a user interface, or used in another Java language
	 * interface.
	 * 
	 * @param namePath java.lang.String[]
	 * @param key java.lang.String
	 * @return java.lang.Object
	 */
	public Object getPossibleValue(String[] namePath, String key)
										throws RecordFieldNotFoundException,
										RecordPossibleValueKeyNotFoundException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		Object[] value = fieldData.field_.getPossibleValue(key);
		if (value == null) {
			throw new RecordPossibleValueKeyNotFoundException(key);
		} else {
			return ((value[0] instanceof IRangeObject) ? (((IRangeObject) value[0])
										.getLowerRange())
										: value[0]);
		}
	}

	/**
	 * Returns a java.lang.Object from the object's possible values. This can
	 * be used to convert a numerical value to a Java Language object like a
	 * String, or to provide human readable form to a possible record value.
	 * Typically, invoking this method with the <i>pathName </i> and the
	 * possible value of a field and an <i>key </i> will return a single
	 * object that can be used anywhere in the Java Language where that value
	 * is relevant. The typical example is retrieving a String value for some
	 * returned value field that has many possible values. This provides a
	 * convenient way to convert the possible value to the String that can be
	 * displayed on a user interface, or used in another Java language
	 * interface.
	 * 
	 * @param pathName java.lang.String
	 * @param key java.lang.String
	 * @return java.lang.Object
	 */
	public Object getPossibleValue(String pathName, String key)
										throws RecordFieldNotFoundException,
										RecordPossibleValueKeyNotFoundException {
		Object[] value = recordType_.fieldAt(pathName).getPossibleValue(key);
		if (value == null) {
			throw new RecordPossibleValueKeyNotFoundException(key);
		} else {
			return ((value[0] instanceof IRangeObject) ? (((IRangeObject) value[0])
										.getLowerRange())
										: value[0]);
		}
	}

	/**
	 * Returns a simple array of java.lang.Objects from the object's possible
	 * values. This can be used to convert a numerical value to a Java
	 * Language object like a String, or to provide human readable form to a
	 * possible record value. Typically, invoking this method with the <i>pathName </i> and <i>key </i>
	 * representing a particular field and property of that field will return
	 * an array of objects that can be used anywhere in the Java Language
	 * where that value is relevant. The typical example is retrieving a
	 * String value for some returned value field that has many possible
	 * values. This provides a convenient way to convert the possible value to
	 * the Strings that can be displayed on a user interface, or used in
	 * another Java language interface.
	 * 
	 * @param namePath java.lang.String[]
	 * @param key java.lang.String
	 * @return java.lang.Object[]
	 */
	public Object[] getPossibleValues(String[] namePath, String key)
										throws RecordFieldNotFoundException,
										RecordPossibleValueKeyNotFoundException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		Object[] value = fieldData.field_.getPossibleValue(key);
		if (value == null) {
			throw new RecordPossibleValueKeyNotFoundException(key);
		} else {
			return value;
		}
	}

	/**
	 * Returns a simple array of java.lang.Objects from the object's possible
	 * values. This can be used to convert a numerical value to a Java
	 * Language object like a String, or to provide human readable form to a
	 * possible record value. Typically, invoking this method with the <i>pathName </i> and <i>key </i>
	 * representing a particular field and property of that field will return
	 * an array of objects that can be used anywhere in the Java Language
	 * where that value is relevant. The typical example is retrieving a
	 * String value for some returned value field that has many possible
	 * values. This provides a convenient way to convert the possible value to
	 * the Strings that can be displayed on a user interface, or used in
	 * another Java language interface.
	 * 
	 * @param pathName java.lang.String
	 * @param key java.lang.String
	 * @return java.lang.Object[]
	 */
	public Object[] getPossibleValues(String pathName, String key)
										throws RecordFieldNotFoundException,
										RecordPossibleValueKeyNotFoundException {
		Object[] value = recordType_.fieldAt(pathName).getPossibleValue(key);
		if (value == null) {
			throw new RecordPossibleValueKeyNotFoundException(key);
		} else {
			return value;
		}
	}

	/**
	 * Returns the recordKind. The recordKind indicates the kind of this
	 * record: 1 for a fixed layout, 2 for a variable length record type, 3
	 * when it contains a variable length sub-record, 4 when it contains a
	 * variable size array and 5 when it contains both.
	 * 
	 * @return int
	 */
	public int getRecordKind() {
		return recordKind_;
	}

	/**
	 * Get the com.ibm.record.IAnyDynamicRecordType which defines this Record's
	 * Record Type.
	 * 
	 * @return com.ibm.record.IRecordType
	 */
	public IRecordType getRecordType() {
		return recordType_;
	}

	/**
	 * Return the primitive short that identifies the field at the dataStream
	 * fieldPath.
	 * 
	 * @return short
	 * @param namePath java.lang.String[]
	 */
	public short getShort(String namePath[])
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return fieldData.field_.getShort(this, fieldData.parentOffset_);
	}

	/**
	 * @see IRecord#getShort(String[],int[])
	 */
	public short getShort(String namePath[], int[] arrayIndexList)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return ((IArrayField) fieldData.field_).getShort(this,
									fieldData.parentOffset_, arrayIndexList);
	}

	/**
	 * Return the primitive short that identifies the field at the dataStream
	 * fieldPath.
	 * 
	 * @return short
	 * @param namePath java.lang.String[]
	 */
	public short getShort(String namePath[], int arrayIndex)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return ((IArrayField) fieldData.field_).getShort(this,
									fieldData.parentOffset_, arrayIndex);
	}

	/**
	 * Return the primitive short that identifies the field at the dataStream
	 * fieldPath.
	 * 
	 * @return short
	 * @param pathName java.lang.String
	 */
	public short getShort(String pathName) throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return recordType_.fieldAt(pathName).getShort(this, 0);
	}

	/**
	 * @see IRecord#getShort(String,int[])
	 */
	public short getShort(String pathName, int[] arrayIndexList)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return ((IArrayField) recordType_.fieldAt(pathName)).getShort(this,
									0, arrayIndexList);
	}

	/**
	 * Return the primitive short that identifies the field at the dataStream
	 * fieldPath.
	 * 
	 * @return short
	 * @param pathName java.lang.String
	 */
	public short getShort(String pathName, int arrayIndex)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return ((IArrayField) recordType_.fieldAt(pathName)).getShort(this,
									0, arrayIndex);
	}

	/**
	 * Get the size of this record.
	 * 
	 * @return int
	 */
	public int getSize() {
		if (recordType_ == null) {
			return 0;
		} else {
			return (recordType_.getSize() + startingOffset_);
		}
	}

	/**
	 * Return a string that identifies the field at the dataStream fieldPath.
	 * 
	 * @return java.lang.String
	 * @param namePath java.lang.String[]
	 */
	public String getString(String namePath[])
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return fieldData.field_.getString(this, fieldData.parentOffset_);
	}

	/**
	 * @see IRecord#getString(String[],int[])
	 */
	public String getString(String namePath[], int[] arrayIndexList)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return ((IArrayField) fieldData.field_).getString(this,
									fieldData.parentOffset_, arrayIndexList);
	}

	/**
	 * Return a string that identifies the field at the dataStream fieldPath.
	 * 
	 * @return java.lang.String
	 * @param namePath java.lang.String[]
	 * @param arrayIndex int
	 */
	public String getString(String namePath[], int arrayIndex)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return ((IArrayField) fieldData.field_).getString(this,
									fieldData.parentOffset_, arrayIndex);
	}

	/**
	 * Return a string that identifies the field at the dataStream fieldPath.
	 * 
	 * @return java.lang.String
	 * @param pathName java.lang.String
	 */
	public String getString(String pathName)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return recordType_.fieldAt(pathName).getString(this, 0);
	}

	/**
	 * @see IRecord#getString(String,int[])
	 */
	public String getString(String pathName, int[] arrayIndexList)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return ((IArrayField) recordType_.fieldAt(pathName)).getString(this,
									0, arrayIndexList);
	}

	/**
	 * Return a string that identifies the field at the dataStream fieldPath.
	 * 
	 * @return java.lang.String
	 * @param pathName java.lang.String
	 * @param arrayIndex int
	 */
	public String getString(String pathName, int arrayIndex)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		return ((IArrayField) recordType_.fieldAt(pathName)).getString(this,
									0, arrayIndex);
	}

	/**
	 * Returns whether the record type, searched recursively through its
	 * nested and overlay fields, contains a variable size array dimension
	 * field. Array field paths of such a field that cannot be resolved from
	 * this record are cut to the names after the unresolved one.
	 * 
	 * @param recordType IAnyDynamicRecordType
	 */
	protected boolean hasVariableSizedArray(IAnyDynamicRecordType recordType) {
		boolean flag = false;

		IFieldEnumeration fieldEnum = recordType.fields();
		while (fieldEnum.hasMoreFields()) {
			IAnyField field = fieldEnum.nextField();
			if ((field instanceof INestedRecordField)
										|| (field instanceof IOverlayField)) {
				if (hasVariableSizedArray((IAnyDynamicRecordType) field
											.getType()))
											flag = true;
			} else if (field instanceof IVariableSizeArrayDimensionField) {
				// Paths of the array fields sized by this dimension field
				Vector v = (((IVariableSizeArrayDimensionField) field)
											.getArrayFieldNames());

				Enumeration e2 = v.elements();

				while (e2.hasMoreElements()) {
					String[] arrayDimensionNames = (String[]) (e2
												.nextElement());
					try {
						IArrayField arrayDim = (IArrayField) (getField(arrayDimensionNames));
					} catch (RecordFieldNotFoundException e) {
						String exceptionName = e.getMessage();
						int count = 0;
						for (count = 0; (count < arrayDimensionNames.length)
													&& !(exceptionName
																.equals(arrayDimensionNames[count]));)
													count++;
						String[] removeParentPaths = new String[arrayDimensionNames.length
													- count - 1];
						for (int i = 0; i < removeParentPaths.length; i++) {
							removeParentPaths[i] = arrayDimensionNames[i
														+ count + 1];
						}

						v.setElementAt(removeParentPaths, v
													.indexOf(arrayDimensionNames));
					}
				}
				flag = true;
			}
		}

		return flag;
	}

	/**
	 * Returns whether the record type, searched recursively through its
	 * nested and overlay fields, contains a variable length record type.
	 * 
	 * @param recordType IAnyDynamicRecordType
	 */
	protected boolean hasVariableSubRecord(IAnyDynamicRecordType recordType) {
		IFieldEnumeration fieldEnum = recordType.fields();
		while (fieldEnum.hasMoreFields()) {
			IAnyField field = fieldEnum.nextField();
			if ((field instanceof INestedRecordField)
										|| (field instanceof IOverlayField)) {
				IAnyDynamicRecordType fieldRecordType = 
					(IAnyDynamicRecordType) field.getType();
				if (fieldRecordType instanceof IVariableLengthRecordType) {
					return true;
				} else {
					if (hasVariableSubRecord(fieldRecordType)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Returns a <b> boolean </b> from the object's possible values. This can
	 * be used check that a value is valid for a particular field. This is
	 * useful with fields that have valid ranges, or possible values to
	 * represent user defined fields (represented as integer values).
	 * Typically, invoking this method with the <i>pathName </i> and <i>key </i>
	 * representing a particular field and property of that field will verify
	 * that a supplied object is a valid value for that field. The typical
	 * example is retrieving a String value for some returned value field that
	 * has many possible values. This provides a convenient way to convert the
	 * possible value to the String that can be displayed on a user interface,
	 * or used in another Java language interface.
	 * 
	 * @param namePath java.lang.String[]
	 * @param key java.lang.String
	 * @param possibleValue java.lang.Object
	 * @return <b> boolean </b>
	 */
	public boolean isPossibleValue(String namePath[], String key,
										Object possibleValue)
										throws RecordFieldNotFoundException,
										RecordPossibleValueKeyNotFoundException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		return fieldData.field_.isPossibleValue(key, possibleValue);
	}

	/**
	 * Returns a <b> boolean </b> from the object's possible values. This can
	 * be used check that a value is valid for a particular field. This is
	 * useful with fields that have valid ranges, or possible values to
	 * represent user defined fields (represented as integer values).
	 * Typically, invoking this method with the <i>pathName </i> and <i>key </i>
	 * representing a particular field and property of that field will verify
	 * that a supplied object is a valid value for that field. The typical
	 * example is retrieving a String value for some returned value field that
	 * has many possible values. This provides a convenient way to convert the
	 * possible value to the String that can be displayed on a user interface,
	 * or used in another Java language interface.
	 * 
	 * @param pathName java.lang.String
	 * @param key java.lang.String
	 * @param possibleValue java.lang.Object
	 * @return <b> boolean </b>
	 */
	public boolean isPossibleValue(String pathName, String key,
										Object possibleValue)
										throws RecordFieldNotFoundException,
										RecordPossibleValueKeyNotFoundException {
		return recordType_.fieldAt(pathName).isPossibleValue(key, possibleValue);
	}

	/**
	 * Print the nameOffset of the Record. The Name Offset is the name and
	 * relative offset of each field of the record type, nested fields
	 * indented.
	 * 
	 * @param recordType com.ibm.record.IAnyDynamicRecordType
	 * @param numberOfTabs int
	 * @param buffer java.lang.StringBuffer
	 */
	private static void printNameOffset(IAnyDynamicRecordType recordType,
										int numberOfTabs, StringBuffer buffer) {

		for (int lp1 = 0; lp1 < numberOfTabs; lp1++) {
			buffer.append("   ");
		}
		buffer.append("------------------------------");
		buffer.append("\n");
		IFieldEnumeration fieldEnum = recordType.fields();
		while (fieldEnum.hasMoreFields()) {
			IAnyField field = fieldEnum.nextField();
			for (int lp1 = 0; lp1 < numberOfTabs; lp1++) {
				buffer.append("   ");
			}
			buffer.append(field.getName() + ":" + "  "
										+ field.getRelativeOffset());
			buffer.append("\n");
			if ((field instanceof INestedRecordField)
										|| (field instanceof IOverlayField)) {
				IAnyDynamicRecordType fieldRecordType = 
					(IAnyDynamicRecordType) field.getType();
				numberOfTabs += 1;
				printNameOffset(fieldRecordType, numberOfTabs, buffer);
				numberOfTabs -= 1;
			}
		}
		for (int lp1 = 0; lp1 < numberOfTabs; lp1++) {
			buffer.append("   ");
		}
		buffer.append("------------------------------");
		buffer.append("\n");
	}

	/**
	 * @see IRecord#printTo
	 */
	public void printTo(PrintStream printStream) {
		StringBuffer buffer = new StringBuffer();

		printStream.println("==============================");
		printNameOffset(recordType_, 0, buffer);
		printStream.println(buffer.toString());
		printStream.println("==============================");
		printStream.println();

		dumpBytes(printStream, this);
	}

	/**
	 * Generic method used to set an array field in the record.
	 * 
	 * @param namePath A String containing the array fields path to the record.
	 * @param arrayValue A object is the array that will be stored in the record.
	 * @param arrayClass A class defining the type of the array.
	 * @exception RecordException
	 *                Thrown if the user tries to access a non-existant field.
	 * @exception RecordConversionUnsupportedException
	 *                Is thrown if the user attempts to set values in an
	 *                invalid field.
	 * @exception RecordConversionFailureException
	 *                is thrown if the user attempts to set values in an
	 *                invalid field.
	 * 
	 * @see IRecord#setArray(java.lang.String, Object, java.lang.Class)
	 */
	public void setArray(String[] namePath, Object arrayValue, Class arrayClass)
										throws RecordFieldNotFoundException,
										RecordConversionUnsupportedException,
										RecordConversionFailureException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		((IArrayField) fieldData.field_).setArray(this, fieldData.parentOffset_,
									arrayValue, arrayClass);
	}

	/**
	 * Generic method used to set an array field in the record.
	 * 
	 * @param pathName A String containing the array fields path to the record.
	 * @param arrayValue A object is the array that will be stored in the record.
	 * @param arrayClass A class defining the type of the array.
	 * @exception RecordException
	 *                Thrown if the user tries to access a non-existant field.
	 * @exception RecordConversionUnsupportedException
	 *                Is thrown if the user attempts to set values in an
	 *                invalid field.
	 * @exception RecordConversionFailureException
	 *                is thrown if the user attempts to set values in an
	 *                invalid field.
	 * 
	 * @see IRecord#setArray(java.lang.String, Object, java.lang.Class)
	 */
	public void setArray(String pathName, Object arrayValue, Class arrayClass)
										throws RecordFieldNotFoundException,
										RecordConversionUnsupportedException,
										RecordConversionFailureException {
		((IArrayField) recordType_.fieldAt(pathName)).setArray(this, 0,
									arrayValue, arrayClass);
	}

	/**
	 * Sets a java.math.BigDecimal starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndexList int[]
	 * @param value java.math.BigDecimal
	 */
	public void setBigDecimal(String namePath[], int[] arrayIndexList,
										BigDecimal value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		((IArrayField) fieldData.field_).setBigDecimal(this,
									fieldData.parentOffset_, arrayIndexList, value);
	}

	/**
	 * Sets a java.math.BigDecimal starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndex int
	 * @param value java.math.BigDecimal
	 */
	public void setBigDecimal(String namePath[], int arrayIndex, BigDecimal value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		((IArrayField) fieldData.field_).setBigDecimal(this,
									fieldData.parentOffset_, arrayIndex, value);
	}

	/**
	 * Sets a java.math.BigDecimal integer starting at the sequential
	 * namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param value java.math.BigDecimal
	 */
	public void setBigDecimal(String namePath[], BigDecimal value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		fieldData.field_.setBigDecimal(this, fieldData.parentOffset_, value);
	}

	/**
	 * Sets a java.math.BigDecimal starting at the pathName and the array
	 * index of this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndexList int[]
	 * @param value java.math.BigDecimal
	 */
	public void setBigDecimal(String pathName, int[] arrayIndexList,
										BigDecimal value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		((IArrayField) recordType_.fieldAt(pathName)).setBigDecimal(this, 0,
									arrayIndexList, value);
	}

	/**
	 * Sets a java.math.BigDecimal starting at the pathName and the array
	 * index of this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndex int
	 * @param value java.math.BigDecimal
	 */
	public void setBigDecimal(String pathName, int arrayIndex, BigDecimal value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		((IArrayField) recordType_.fieldAt(pathName)).setBigDecimal(this, 0,
									arrayIndex, value);
	}

	/**
	 * Sets a java.math.BigDecimal starting at the pathName.
	 * 
	 * @param pathName java.lang.String
	 * @param value java.math.BigDecimal
	 */
	public void setBigDecimal(String pathName, BigDecimal value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		recordType_.fieldAt(pathName).setBigDecimal(this, 0, value);
	}

	/**
	 * Sets a <b>boolean </b> starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndexList int[]
	 * @param value boolean
	 */
	public void setBoolean(String namePath[], int[] arrayIndexList, boolean value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		((IArrayField) fieldData.field_).setBoolean(this,
									fieldData.parentOffset_, arrayIndexList, value);
	}

	/**
	 * Sets a <b>boolean </b> starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndex int
	 * @param value boolean
	 */
	public void setBoolean(String namePath[], int arrayIndex, boolean value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		((IArrayField) fieldData.field_).setBoolean(this,
									fieldData.parentOffset_, arrayIndex, value);
	}

	/**
	 * Sets a <b>boolean </b> starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param value boolean
	 */
	public void setBoolean(String namePath[], boolean value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		fieldData.field_.setBoolean(this, fieldData.parentOffset_, value);
	}

	/**
	 * Sets a <b>boolean </b> starting at the pathName and the array index
	 * of this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndexList int[]
	 * @param value boolean
	 */
	public void setBoolean(String pathName, int[] arrayIndexList, boolean value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		((IArrayField) recordType_.fieldAt(pathName)).setBoolean(this, 0,
									arrayIndexList, value);
	}

	/**
	 * Sets a <b>boolean </b> starting at the pathName and the array index
	 * of this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndex int
	 * @param value boolean
	 */
	public void setBoolean(String pathName, int arrayIndex, boolean value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		((IArrayField) recordType_.fieldAt(pathName)).setBoolean(this, 0,
									arrayIndex, value);
	}

	/**
	 * Sets a <b>boolean </b> starting at the pathName.
	 * 
	 * @param pathName java.lang.String
	 * @param value boolean
	 */
	public void setBoolean(String pathName, boolean value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		recordType_.fieldAt(pathName).setBoolean(this, 0, value);
	}

	/**
	 * Sets a <b>byte </b> starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndexList int[]
	 * @param value byte
	 */
	public void setByte(String namePath[], int[] arrayIndexList, byte value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		((IArrayField) fieldData.field_).setByte(this, fieldData.parentOffset_,
									arrayIndexList, value);
	}

	/**
	 * Sets a <b>byte </b> starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param value byte
	 */
	public void setByte(String namePath[], byte value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		fieldData.field_.setByte(this, fieldData.parentOffset_, value);
	}

	/**
	 * Sets a <b>byte </b> starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndex int
	 * @param value byte
	 */
	public void setByte(String namePath[], int arrayIndex, byte value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		((IArrayField) fieldData.field_).setByte(this, fieldData.parentOffset_,
									arrayIndex, value);
	}

	/**
	 * Sets a <b>byte </b> starting at the pathName and the array index of
	 * this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndexList int[]
	 * @param value byte
	 */
	public void setByte(String pathName, int[] arrayIndexList, byte value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		((IArrayField) recordType_.fieldAt(pathName)).setByte(this, 0,
									arrayIndexList, value);
	}

	/**
	 * Sets a <b>byte </b> starting at the pathName.
	 * 
	 * @param pathName java.lang.String
	 * @param value byte
	 */
	public void setByte(String pathName, byte value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		recordType_.fieldAt(pathName).setByte(this, 0, value);
	}

	/**
	 * Sets a <b>byte </b> starting at the pathName and the array index of
	 * this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndex int
	 * @param value byte
	 */
	public void setByte(String pathName, int arrayIndex, byte value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		((IArrayField) recordType_.fieldAt(pathName)).setByte(this, 0,
									arrayIndex, value);
	}

	/**
	 * Sets a <b>char </b> starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndexList int[]
	 * @param value char
	 */
	public void setChar(String namePath[], int[] arrayIndexList, char value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		((IArrayField) fieldData.field_).setChar(this, fieldData.parentOffset_,
									arrayIndexList, value);
	}

	/**
	 * Sets a <b>char </b> starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param value char
	 */
	public void setChar(String namePath[], char value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		fieldData.field_.setChar(this, fieldData.parentOffset_, value);
	}

	/**
	 * Sets a <b>char </b> starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndex int
	 * @param value char
	 */
	public void setChar(String namePath[], int arrayIndex, char value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		((IArrayField) fieldData.field_).setChar(this, fieldData.parentOffset_,
									arrayIndex, value);
	}

	/**
	 * Sets a <b>char </b> starting at the pathName and the array index of
	 * this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndexList int[]
	 * @param value char
	 */
	public void setChar(String pathName, int[] arrayIndexList, char value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		((IArrayField) recordType_.fieldAt(pathName)).setChar(this, 0,
									arrayIndexList, value);
	}

	/**
	 * Sets a <b>char </b> starting at the pathName.
	 * 
	 * @param pathName java.lang.String
	 * @param value char
	 */
	public void setChar(String pathName, char value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		recordType_.fieldAt(pathName).setChar(this, 0, value);
	}

	/**
	 * Sets a <b>char </b> starting at the pathName and the array index of
	 * this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndex int
	 * @param value char
	 */
	public void setChar(String pathName, int arrayIndex, char value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		((IArrayField) recordType_.fieldAt(pathName)).setChar(this, 0,
									arrayIndex, value);
	}

	/**
	 * Sets a <b>double </b> starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndexList int[]
	 * @param value double
	 */
	public void setDouble(String namePath[], int[] arrayIndexList, double value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		((IArrayField) fieldData.field_).setDouble(this,
									fieldData.parentOffset_, arrayIndexList, value);
	}

	/**
	 * Sets a <b>double </b> starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param value double
	 */
	public void setDouble(String namePath[], double value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		fieldData.field_.setDouble(this, fieldData.parentOffset_, value);
	}

	/**
	 * Sets a <b>double </b> starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndex int
	 * @param value double
	 */
	public void setDouble(String namePath[], int arrayIndex, double value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		((IArrayField) fieldData.field_).setDouble(this,
									fieldData.parentOffset_, arrayIndex, value);
	}

	/**
	 * Sets a <b>double </b> starting at the pathName and the array index
	 * of this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndexList int[]
	 * @param value double
	 */
	public void setDouble(String pathName, int[] arrayIndexList, double value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		((IArrayField) recordType_.fieldAt(pathName)).setDouble(this, 0,
									arrayIndexList, value);
	}

	/**
	 * Sets a <b>double </b> starting at the pathName.
	 * 
	 * @param pathName java.lang.String
	 * @param value double
	 */
	public void setDouble(String pathName, double value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		recordType_.fieldAt(pathName).setDouble(this, 0, value);
	}

	/**
	 * Sets a <b>double </b> starting at the pathName and the array index
	 * of this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndex int
	 * @param value double
	 */
	public void setDouble(String pathName, int arrayIndex, double value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		((IArrayField) recordType_.fieldAt(pathName)).setDouble(this, 0,
									arrayIndex, value);
	}

	/**
	 * Sets a <b> float </b> starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndexList int[]
	 * @param value float
	 */
	public void setFloat(String namePath[], int[] arrayIndexList, float value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		((IArrayField) fieldData.field_).setFloat(this,
									fieldData.parentOffset_, arrayIndexList, value);
	}

	/**
	 * Sets a <b> float </b> starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param value float
	 */
	public void setFloat(String namePath[], float value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		fieldData.field_.setFloat(this, fieldData.parentOffset_, value);
	}

	/**
	 * Sets a float starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndex int
	 * @param value float
	 */
	public void setFloat(String namePath[], int arrayIndex, float value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		((IArrayField) fieldData.field_).setFloat(this,
									fieldData.parentOffset_, arrayIndex, value);
	}

	/**
	 * Sets a <b> float </b> starting at the pathName and the array index
	 * of this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndexList int[]
	 * @param value float
	 */
	public void setFloat(String pathName, int[] arrayIndexList, float value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		((IArrayField) recordType_.fieldAt(pathName)).setFloat(this, 0,
									arrayIndexList, value);
	}

	/**
	 * Sets a <b> float </b> starting at the pathName.
	 * 
	 * @param pathName java.lang.String
	 * @param value float
	 */
	public void setFloat(String pathName, float value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		recordType_.fieldAt(pathName).setFloat(this, 0, value);
	}

	/**
	 * Sets a <b> float </b> starting at the pathName and the array index
	 * of this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndex int
	 * @param value float
	 */
	public void setFloat(String pathName, int arrayIndex, float value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		((IArrayField) recordType_.fieldAt(pathName)).setFloat(this, 0,
									arrayIndex, value);
	}

	/**
	 * This sets the intials values for each field based on the Initial values
	 * set in the compiler. This method should be used with caution, used
	 * improperly one could loose data.
	 * 
	 * @exception RecordException
	 *                The exception thrown is bundled from RecordExceptions
	 *                thrown by the setInitialValue(Record) methods of each
	 *                field the Record (method is taking in).
	 * @see IRecord#setInitialValues
	 */
	public void setInitialValues() throws RecordConversionFailureException,
										RecordConversionUnsupportedException {
		if ((getRecordKind() == 2)
										|| (bytes_ != null)) {
			IFieldEnumeration fieldEnum = recordType_.fields();
			while (fieldEnum.hasMoreFields()) {
				fieldEnum.nextField().setInitialValue(this, 0);
			}
		}
	}

	/**
	 * Sets a <b>int </b> starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndexList int[]
	 * @param value int
	 */
	public void setInt(String namePath[], int[] arrayIndexList, int value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		((IArrayField) fieldData.field_).setInt(this, fieldData.parentOffset_,
									arrayIndexList, value);
	}

	/**
	 * Sets a <b>int </b> starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param value int
	 */
	public void setInt(String namePath[], int value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		fieldData.field_.setInt(this, fieldData.parentOffset_, value);
	}

	/**
	 * Sets a <b>int </b> starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndex int
	 * @param value int
	 */
	public void setInt(String namePath[], int arrayIndex, int value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException
										{
		FieldData fieldData = getFieldAndParentOffset(namePath);
		((IArrayField) fieldData.field_).setInt(this, fieldData.parentOffset_,
									arrayIndex, value);
	}

	/**
	 * Sets a <b>int </b> starting at the pathName and the array index of
	 * this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndexList int[]
	 * @param value int
	 */
	public void setInt(String pathName, int[] arrayIndexList, int value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		((IArrayField) recordType_.fieldAt(pathName)).setInt(this, 0,
									arrayIndexList, value);
	}

	/**
	 * Sets a <b>int </b> starting at the pathName.
	 * 
	 * @param pathName java.lang.String
	 * @param value int
	 */
	public void setInt(String pathName, int value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		recordType_.fieldAt(pathName).setInt(this, 0, value);
	}

	/**
	 * Sets a <b>int </b> starting at the pathName and the array index of
	 * this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndex int
	 * @param value int
	 */
	public void setInt(String pathName, int arrayIndex, int value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		((IArrayField) recordType_.fieldAt(pathName)).setInt(this, 0,
									arrayIndex, value);
	}

	/**
	 * Sets a <b>long </b> starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndexList int[]
	 * @param value long
	 */
	public void setLong(String namePath[], int[] arrayIndexList, long value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		((IArrayField) fieldData.field_).setLong(this,
									fieldData.parentOffset_, arrayIndexList, value);
	}

	/**
	 * Sets a <b>long </b> starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndex int
	 * @param value long
	 */
	public void setLong(String namePath[], int arrayIndex, long value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		((IArrayField) fieldData.field_).setLong(this,
									fieldData.parentOffset_, arrayIndex, value);
	}

	/**
	 * Sets a <b>long </b> starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param value long
	 */
	public void setLong(String namePath[], long value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		fieldData.field_.setLong(this, fieldData.parentOffset_, value);
	}

	/**
	 * Sets a <b>long </b> starting at the pathName and the array index of
	 * this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndexList int[]
	 * @param value long
	 */
	public void setLong(String pathName, int[] arrayIndexList, long value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		((IArrayField) recordType_.fieldAt(pathName)).setLong(this, 0,
									arrayIndexList, value);
	}

	/**
	 * Sets a <b>long </b> starting at the pathName and a specific array
	 * index.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndex int
	 * @param value long
	 */
	public void setLong(String pathName, int arrayIndex, long value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		((IArrayField) recordType_.fieldAt(pathName)).setLong(this, 0,
									arrayIndex, value);
	}

	/**
	 * Sets a <b>long </b> starting at the pathName.
	 * 
	 * @param pathName java.lang.String
	 * @param value long
	 */
	public void setLong(String pathName, long value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		recordType_.fieldAt(pathName).setLong(this, 0, value);
	}

	/**
	 * Sets a java.lang.Object starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndexList int[]
	 * @param value java.lang.Object
	 */
	public void setObject(String namePath[], int[] arrayIndexList, Object value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		((IArrayField) fieldData.field_).setObject(this,
									fieldData.parentOffset_, arrayIndexList, value);
	}

	/**
	 * Sets a java.lang.Object starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndex int
	 * @param value java.lang.Object
	 */
	public void setObject(String namePath[], int arrayIndex, Object value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		((IArrayField) fieldData.field_).setObject(this,
									fieldData.parentOffset_, arrayIndex, value);
	}

	/**
	 * Sets a java.lang.Object starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param value java.lang.Object
	 */
	public void setObject(String namePath[], Object value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		fieldData.field_.setObject(this, fieldData.parentOffset_, value);
	}

	/**
	 * Sets a java.lang.Object starting at the pathName and the array index
	 * of this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndexList int[]
	 * @param value java.lang.Object
	 */
	public void setObject(String pathName, int[] arrayIndexList, Object value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		((IArrayField) recordType_.fieldAt(pathName)).setObject(this, 0,
									arrayIndexList, value);
	}

	/**
	 * Sets a java.lang.Object starting at the pathName and the array index
	 * of this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndex int
	 * @param value java.lang.Object
	 */
	public void setObject(String pathName, int arrayIndex, Object value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		((IArrayField) recordType_.fieldAt(pathName)).setObject(this, 0,
									arrayIndex, value);
	}

	/**
	 * Sets a java.lang.Object starting at the pathName.
	 * 
	 * @param pathName java.lang.String
	 * @param value java.lang.Object
	 */
	public void setObject(String pathName, Object value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		recordType_.fieldAt(pathName).setObject(this, 0, value);
	}

	/**
	 * Set the recordType field with the recordType passed in. The recordType
	 * has to be a com.ibm.record.IAnyDynamicRecordType. The record kind is
	 * derived from it.
	 * 
	 * @param recordType IRecordType
	 * @exception IllegalArgumentException
	 *                When the recordType passed in is null, not a
	 *                com.ibm.record.IAnyDynamicRecordType, or does not match
	 *                the record attributes.
	 */
	public void setRecordType(IRecordType recordType)
										throws IllegalArgumentException {
		// Do not allow null or instances of IRecordType that are not dynamic
		// types
		if (recordType == null) {
			throw new IllegalArgumentException();
		} else if (!(recordType instanceof IAnyDynamicRecordType)) {
			throw new IllegalArgumentException(recordType.getClass()
										.getName());
		}

		recordType_ = (IAnyDynamicRecordType) recordType;

		if (recordType_ instanceof IVariableLengthRecordType) {
			recordKind_ = 2;
		} 
		else 
		{
			recordKind_ = 1;
			// check to see if the record contains a variable length
			// sub-record field or a variable length array field.
			boolean hasVariableLengthRecord = false;
			boolean hasVariableLengthArray = false;
			hasVariableLengthRecord = hasVariableSubRecord(recordType_);
			hasVariableLengthArray = hasVariableSizedArray(recordType_);

			if (hasVariableLengthRecord) 
			{
				recordKind_ = 3;
			}
			if (hasVariableLengthArray) 
			{
				if (hasVariableLengthRecord) {
					recordKind_ = 5;
				} else {
					recordKind_ = 4;
				}
			}
		}
		// should not have this wrong record attribute since it's built 
		// based on the corresponding recordType_.
		IRecordAttributes recordAttributes = getRecordAttributes();
		if ((recordAttributes != null)
										&& (!recordType_.getRecordAttributesClass()
																	.isInstance(recordAttributes))) {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Sets a <b>short </b> starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndexList int[]
	 * @param value short
	 */
	public void setShort(String namePath[], int[] arrayIndexList, short value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		((IArrayField) fieldData.field_).setShort(this, fieldData.parentOffset_,
									arrayIndexList, value);
	}

	/**
	 * Sets a <b>short </b> starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndex int
	 * @param value short
	 */
	public void setShort(String namePath[], int arrayIndex, short value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		((IArrayField) fieldData.field_).setShort(this, fieldData.parentOffset_,
									arrayIndex, value);
	}

	/**
	 * Sets a <b>short </b> starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param value short
	 */
	public void setShort(String namePath[], short value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		fieldData.field_.setShort(this, fieldData.parentOffset_, value);
	}

	/**
	 * Sets a <b>short </b> starting at the pathName and the array index of
	 * this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndexList int[]
	 * @param value short
	 */
	public void setShort(String pathName, int[] arrayIndexList, short value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		((IArrayField) recordType_.fieldAt(pathName)).setShort(this, 0,
									arrayIndexList, value);
	}

	/**
	 * Sets a <b>short </b> starting at the pathName and the array index of
	 * this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndex int
	 * @param value short
	 */
	public void setShort(String pathName, int arrayIndex, short value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		((IArrayField) recordType_.fieldAt(pathName)).setShort(this, 0,
									arrayIndex, value);
	}

	/**
	 * Sets a <b>short </b> starting at the pathName.
	 * 
	 * @param pathName java.lang.String
	 * @param value short
	 */
	public void setShort(String pathName, short value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		recordType_.fieldAt(pathName).setShort(this, 0, value);
	}

	/**
	 * Sets a java.lang.String starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndexList int[]
	 * @param value java.lang.String
	 */
	public void setString(String namePath[], int[] arrayIndexList, String value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		((IArrayField) fieldData.field_).setString(this,
									fieldData.parentOffset_, arrayIndexList, value);
	}

	/**
	 * Sets a java.lang.String starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param arrayIndex int
	 * @param value java.lang.String
	 */
	public void setString(String namePath[], int arrayIndex, String value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		((IArrayField) fieldData.field_).setString(this,
									fieldData.parentOffset_, arrayIndex, value);
	}

	/**
	 * Sets a java.lang.String starting at the sequential namePath.
	 * 
	 * @param namePath java.lang.String[]
	 * @param value java.lang.String
	 */
	public void setString(String namePath[], String value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		FieldData fieldData = getFieldAndParentOffset(namePath);
		fieldData.field_.setString(this, fieldData.parentOffset_, value);
	}

	/**
	 * Sets a java.lang.String starting at the pathName and the array index
	 * of this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndexList int[]
	 * @param value java.lang.String
	 */
	public void setString(String pathName, int[] arrayIndexList, String value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		((IArrayField) recordType_.fieldAt(pathName)).setString(this, 0,
									arrayIndexList, value);
	}

	/**
	 * Sets a java.lang.String starting at the pathName and the array index
	 * of this field.
	 * 
	 * @param pathName java.lang.String
	 * @param arrayIndex int
	 * @param value java.lang.String
	 */
	public void setString(String pathName, int arrayIndex, String value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		((IArrayField) recordType_.fieldAt(pathName)).setString(this, 0,
									arrayIndex, value);
	}

	/**
	 * Sets a java.lang.String starting at the pathName.
	 * 
	 * @param pathName java.lang.String
	 * @param value java.lang.String
	 */
	public void setString(String pathName, String value)
										throws RecordFieldNotFoundException,
										RecordConversionFailureException,
										RecordConversionUnsupportedException {
		recordType_.fieldAt(pathName).setString(this, 0, value);
	}

	/**
	 * Returns the record's description followed by the field names with
	 * their offsets and a dump of the bytes.
	 * 
	 * @return java.lang.String
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(super.toString());
		buffer.append("\n");
		buffer.append("\n");
		buffer.append("==============================");
		buffer.append("\n");
		printNameOffset(recordType_, 0, buffer);
		buffer.append("==============================");
		buffer.append("\n");
		buffer.append("\n");
		dumpBytes(buffer, this);
		return buffer.toString();
	}
}
