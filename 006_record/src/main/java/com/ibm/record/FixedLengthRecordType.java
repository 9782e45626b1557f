package com.ibm.record;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Defines an object that represents a fixed-length record type
 */
public abstract class FixedLengthRecordType
extends AnyFixedLengthRecordType
implements IFixedLengthRecordType, Serializable  {
	private static java.lang.String copyright = "(c) Copyright IBM Corporation 1998, 1999."; static final long serialVersionUID = 7226047218087513529L;
	protected int size_ = 0;
	protected int padFieldCounter_ = 0;
	private static final String PADFIELDHEADER = "__IVJ_PADFIELD_";
	private static final String PADFIELDTRAILER = "__";


public FixedLengthRecordType() {
	super();
}
public FixedLengthRecordType(int alignmentHint) {
	super(alignmentHint);
}
/**
 *      Add padding to a record.
 *
 *      @param      int numBytes The number of padding bytes.
 *      @exception  IllegalArgumentException if the number of
 *                  padding bytes is not valid.
 */
public void addPadding(int numBytes) throws IllegalArgumentException {

	PaddingType e1 = new PaddingType( numBytes );	// create anonymous type
	Field e2 = null;
	try {
		e2 = new Field( e1 );
	} catch( RecordFieldTypeNotValidException e ) {}
	e2.setName(createPaddingFieldName());

	try {
		addField( e2 );
	} catch( RecordException e) {}
}
/**
 *      Add padding to a record at a specified field.
 *
 *      @param  numBytes The number of padding bytes to add.
 *      @param  afterFieldName The name of the field to add the
 *      padding after.
 *      @exception  RecordFieldNotFoundException If a field is not found with
 *      the given name. @exception IllegalArgumentException if the number
 *      of padding bytes is not valid.
 */
public void addPaddingAfter(int numBytes, String afterFieldName) throws IllegalArgumentException, RecordFieldNotFoundException {

	PaddingType e1 =  new PaddingType( numBytes );	 // create anonymous type
	Field e2 = null;
	try {
		e2 = new Field( e1 );
	} catch( RecordFieldTypeNotValidException e ) {}
	e2.setName(createPaddingFieldName());

	try {
		addFieldAfter( e2, afterFieldName );
	} catch( RecordFieldNotFoundException e) {
		throw e;
	} catch( RecordException e) {}
}
	/**
	 *		Indicates if the type is convertible from an object.
	 *		@return boolean true.
	 */
	public boolean canConvertFromObject() {
		return true;
	}
	/**
	 *		Indicates if the type is convertible to an object.
	 *		@return boolean true.
	 */
	public boolean canConvertToObject() {
		return true;
	}
	/**
	 *		Performs a shallow copy of this type.
	 * 		@return Object The new record type object.
	 */
	public Object clone() {

		FixedLengthRecordType o = null;

		o = (FixedLengthRecordType)super.clone();
		return o;
	}
	/**
	 *		Creates a name for a padding field that is unlikely to conflict
	 *		with a user given field name.
	 */
	public String createPaddingFieldName()
	{
		StringBuffer sb = new StringBuffer(PADFIELDHEADER);
		sb.append(padFieldCounter_);
		sb.append(PADFIELDTRAILER);
		String s = new String(sb);
		++padFieldCounter_;
		return s;
	}

	/**
	 *		Compares this object to the specified object.
	 *      The result is <code>true</code> if and only if the
	 *      argument is not <code>null</code> and is an
	 *      <code>FixedLengthRecordType</code> object that
	 *      contains the same data as this object.
	 *		
	 *		@param	o	The object to compare this <code>FixedLengthRecordType</code>
	 *					against.
	 *		@return boolean True if they are the same object.
	 *			False if they are not the same object.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;

		if (this == o)
			return true;
		if (!(o instanceof FixedLengthRecordType))
			return false;
		if (!super.equals(o)) {
			return false;
		}
		FixedLengthRecordType comparedType = (FixedLengthRecordType)o;
		if (this.size_ != comparedType.size_)
			return false;
		// check the padding field counter
		if ( padFieldCounter_ != comparedType.padFieldCounter_)
			return false;
		return true;
	}
	public Object getObject( IRecord record, int offset )
		throws RecordConversionUnsupportedException, 
		RecordConversionFailureException
	{
		try
		{
			// get copy of attributes and type
			IRecordAttributes attributes = (IRecordAttributes)
				record.getRecordAttributes().clone();
			IAnyDynamicRecordType type = (IAnyDynamicRecordType)this.clone();
			
			// adjust offset
			int newOffset = offset + record.getAlignmentOffset();
			
			// generate record object
			Object newRecord = null;
			if (type.getClass().getName().indexOf('$') == -1)
				newRecord = type.newRecord( attributes, 0, newOffset);
			else
				newRecord = type.newRecord( attributes, 0, newOffset, record);
			
			// copy over data
			int size = this.getSize();
			byte[] bytes = new byte[size];
			System.arraycopy(record.getBytes(), offset, bytes, 0, size);
			((IRecord)newRecord).setRawBytes(bytes);
			return newRecord;
		}
		catch(Exception e)
		{
			throw new RecordConversionFailureException();
		}
	}
	/**
	 *		Returns the Class object associated with instances of the
	 *		corresponding IRecordAttributes class.
	 */
	public abstract Class getRecordAttributesClass();
	public int getSize()
	{
		return size_;
	}
	/**
	 *		Packs all of the fields in this type with no extra spacing. Optimizes
	 *		the record size.
	 */
	public void pack(int startingDelta) {

		int offset = 0;
		IFieldEnumeration se1 = fields();						
		while (se1.hasMoreFields()) {
			IAnyField e = se1.nextField();						

			// increase offset to align offset (and size) of field
			int alignment = java.lang.Math.min(e.getType().getAlignmentHint(), packingHint_);
			while (offset % alignment != 0) ++offset;

			// set field offset
			e.setRelativeOffset(offset);
			// pack fields 
			IAnyType fieldType = e.getType();
			if (fieldType instanceof IAnyComposedType) {
				((IAnyComposedType)fieldType).pack(offset);
			}
			offset += e.getSize();
		}

		// adjust type size to conform to alignment rules
		int alignment = Math.min(this.getAlignmentHint(), this.getPackingHint());
		while (offset % alignment != 0) ++offset;		
		size_ = offset;
	}
	/**
	 *		This method sets the bytes contained in <code>record</code>  from
	 *		<code>offset</code> to the object <code>o</code>.
	 *		<code>setObject</code> must be implemented if this method is 
	 *		implemented.
	 *		This method should only be implemented in simple cases in which
	 *		this <code>RecordType</code> can copy bytes directly to <code>bytes</code>.
	 *		
	 * 		@param record The record to which this type object belongs.
	 *      @param offset The offset into the byte array of the record.
	 * 		@param o The value to set the data to.
	 */
	public void setObject( IRecord record, int offset, Object o )
	throws RecordConversionFailureException, RecordConversionUnsupportedException
	{
		try
		{
		IDynamicRecord obj = (IDynamicRecord)o;
		
		// Check to see if the type is identical.
		// If not then try to convert it
		
		if ( !(obj.getRecordType().equals(this)) )
		{
			// Try to convert the data; only array records (kinds 4 and 5) qualify
			
			if( ((record.getRecordKind( ) == 4 ) || 
			  ( record.getRecordKind( ) == 5 )) &&
			 
			 ((obj.getRecordKind( ) == 4 ) ||
			  ( obj.getRecordKind( ) == 5 )) )
			{
				
				IAnyDynamicRecordType a1 = (IAnyDynamicRecordType)obj.getRecordType();
				IDynamicRecord r1 = (IDynamicRecord)record;
				// Update the array dimensions in the target type.
				updateArrayDimensions(obj, a1, r1, this);
				// Check the type again 
				if ( !(obj.getRecordType().equals(this)) )
				{
				  // Refresh the record to get back to its orginal state
				
				  byte[] origBytes = record.getBytes();
				  record.setBytes(origBytes);
				  throw new RecordConversionUnsupportedException();
				}
			}
			else
			  throw new RecordConversionUnsupportedException();  
		}
		
		int size = getSize();
		System.arraycopy(obj.getBytes(), obj.getStartingOffset(), record.getBytes(), offset, size );
		}
		catch(RecordConversionUnsupportedException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			throw new RecordConversionFailureException();
		}
	}
	
  private void updateArrayDimensions(IDynamicRecord sourceRecord,
  		IAnyDynamicRecordType sourceType, IDynamicRecord targetRecord, IAnyDynamicRecordType targetType )
  {
  	
  	// process the fields in each type
  	IFieldEnumeration sourceEnum = sourceType.fields();
  	IFieldEnumeration targetEnum = targetType.fields();
  	
  	while (sourceEnum.hasMoreFields()) {
  		IAnyField sourceField = sourceEnum.nextField();
  		IAnyField targetField = targetEnum.nextField();
  			
  		if ((sourceField instanceof INestedRecordField) ||
  			(sourceField instanceof IOverlayField)) {
  				
  				// process nested field type by calling recursively
  				updateArrayDimensions(sourceRecord, (IAnyDynamicRecordType)sourceField.getType(), targetRecord,
  					(IAnyDynamicRecordType)targetField.getType());
  			}
  		else 
  			if (sourceField instanceof IVariableSizeArrayDimensionField) {
  				
  				// update variable size array dimension fields. 
  				IVariableSizeArrayDimensionField sourceFieldType = (IVariableSizeArrayDimensionField)sourceField;
  				IVariableSizeArrayDimensionField targetFieldType = (IVariableSizeArrayDimensionField)targetField;
  				
  				Vector sourceVector = sourceFieldType.getArrayFieldNames();
  				Vector targetVector = targetFieldType.getArrayFieldNames();
  				Enumeration eleSource = sourceVector.elements();
  				Enumeration eleTarget = targetVector.elements();
  				
  				while ( eleSource.hasMoreElements() ) {
  					
	  				String[] array1 = (String[])eleSource.nextElement();
	  				String[] array2 = (String[])eleTarget.nextElement();
	  				IArrayField sourceArray = (IArrayField)(sourceRecord.getField(array1));
	  				IArrayField targetArray = (IArrayField)(targetRecord.getField(array2));
	  				
	  				IArrayType sourceArrayType = (IArrayType)sourceArray.getType();
	  				IArrayType targetArrayType = (IArrayType)targetArray.getType();
	  				
	  				int[] dims1 = sourceArrayType.getDimensions();
	  				int[] dims2 = targetArrayType.getDimensions();
	  				dims2[0] = dims1[0];
  				}
  				// reset offsets and sizes
  				IAnyDynamicRecordType aT = (IAnyDynamicRecordType)targetRecord.getRecordType();
			    aT.pack( targetRecord.getAlignmentOffset() );
  			}

  	}
  	
  }
}
