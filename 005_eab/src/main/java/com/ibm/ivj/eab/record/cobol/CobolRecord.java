package com.ibm.ivj.eab.record.cobol;

public class CobolRecord extends com.ibm.record.DynamicRecord implements java.io.Serializable {
	private static String copyrights = "Licensed Material - Property of IBM IBM(R) VisualAge(TM) for Java(TM) Version 3.0 (C) Copyright IBM Corp. 1998, 1999 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	static final long serialVersionUID = -1330623749560112598L;

	protected boolean initialized_ = false;
	protected boolean doConversion_ = true;

	protected final static  short CODEPAGE_TYPE = 0;
	protected final static  short COMPILER_TYPE = 1;
	protected final static  short FLOATINGPOINT_TYPE = 2;
	protected final static  short MACHINE_TYPE = 3;
	protected final static  short REMOTEENDIAN_TYPE = 4;
	protected final static  short REMOTEINTENDIAN_TYPE = 5;
/**
 * Constructs a new record with the default COBOL record attributes.
 */
 protected CobolRecord() {    
    setRecordAttributes(new CobolRecordAttributes("8859_1", CobolRecordAttributes.LITTLEENDIAN, CobolRecordAttributes.LITTLEENDIAN, CobolRecordAttributes.IEEEFLOATINGPOINTFORMAT, CobolRecordAttributes.NT, CobolRecordAttributes.VACOBOL));
}

/**
 * Constructs a new record associated with the designated record type. 
 * @param rt The type of the new record.
 */
public CobolRecord(com.ibm.record.IAnyFixedLengthRecordType rt) {
    super(rt);
    setRecordAttributes(new CobolRecordAttributes("8859_1", CobolRecordAttributes.LITTLEENDIAN, CobolRecordAttributes.LITTLEENDIAN, CobolRecordAttributes.IEEEFLOATINGPOINTFORMAT, CobolRecordAttributes.NT, CobolRecordAttributes.VACOBOL));
}

/**
 * Constructs a new record associated with the type designated by <em>rt</em> and with backing storage <em>storage</em>.
 * @param rt The type of the new record.
 * @param storage The storage (byte array) in which the record will be backed.
 */
public CobolRecord(com.ibm.record.IAnyFixedLengthRecordType rt, byte[] storage) {
    super(rt, storage);
    setRecordAttributes(new CobolRecordAttributes("8859_1", CobolRecordAttributes.LITTLEENDIAN, CobolRecordAttributes.LITTLEENDIAN, CobolRecordAttributes.IEEEFLOATINGPOINTFORMAT, CobolRecordAttributes.NT, CobolRecordAttributes.VACOBOL));
}

/**
 * Constructs a new record associated with the type designated by <em>rt</em>, with backing storage <em>storage</em>
 * and the given record attributes.
 * @param rt The type of the new record.
 * @param storage The storage (byte array) in which the record will be backed.
 * @param recordAttributes The attributes of the new record.
 */
public CobolRecord(com.ibm.record.IAnyFixedLengthRecordType rt, byte[] storage, com.ibm.record.IRecordAttributes recordAttributes, int startingPos, int length) throws java.lang.IllegalArgumentException, com.ibm.record.RecordException {
    super(rt, storage, recordAttributes, startingPos, length);
}

/**
 * Constructs a new record associated with the type designated by <em>rt</em> and the given record attributes.
 * @param rt The type of the new record.
 * @param recordAttributes The attributes of the new record.
 */
public CobolRecord(com.ibm.record.IAnyFixedLengthRecordType rt, com.ibm.record.IRecordAttributes recordAttributes, int startingPos, int length) throws java.lang.IllegalArgumentException, com.ibm.record.RecordException {
    super(rt, recordAttributes, startingPos, length);
}

/**
* Creates and returns a copy of this object.  
* @return The cloned Record.
*/
public Object clone() {
  return (CobolRecord) super.clone();
}
/**
 * Converts the elements of a one dimensional array field to the required attribute value.
 * @param field the array field
 * @param anyType the base type of the array
 * @param base int
 * @param length number of elements
 * @param type the kind of attribute to convert
 * @param encoding the target code page
 * @param valueRequired the target attribute value
 * @exception com.ibm.record.RecordException The exception description.
 */
private void convertArrayValues(com.ibm.record.IArrayField field, com.ibm.record.IAnyType anyType, int base, int length, short type, String encoding, int valueRequired) throws com.ibm.record.RecordException {
	int i;
	
	// getJavaEquivalentCobolType: 3 short, 4 int, 5 long, 6 float, 7 double, 9 BigDecimal
	switch (type) {
		case CODEPAGE_TYPE :
			if (((CobolType) anyType).convertCodePage()) {
				String oldEncoding = ((CobolRecordAttributes) recordAttributes_).getCodePage();
				for (i=0; i<length; i++){					
					Object value = field.getObject(this, base, i);
					((CobolRecordAttributes) recordAttributes_).setCodePage(encoding);
					field.setObject(this, base, i, value);
					((CobolRecordAttributes) recordAttributes_).setCodePage(oldEncoding);
				}					
			}
			break;
		case COMPILER_TYPE :
			if (((CobolType) anyType).convertCompiler()) {
				int oldCompiler = ((CobolRecordAttributes) recordAttributes_).getCompiler();
				switch (((CobolType) anyType).getJavaEquivalentCobolType()) {
					case 4:
						for (i=0; i<length; i++){					
							int value = field.getInt(this, base, i);
							((CobolRecordAttributes) recordAttributes_).setCompiler(valueRequired);
							field.setInt(this, base, i, value);
							((CobolRecordAttributes) recordAttributes_).setCompiler(oldCompiler);
						}					
						break;
					case 7:
						for (i=0; i<length; i++){					
							double value = field.getDouble(this, base, i);
							((CobolRecordAttributes) recordAttributes_).setCompiler(valueRequired);
							field.setDouble(this, base, i, value);
							((CobolRecordAttributes) recordAttributes_).setCompiler(oldCompiler);
						}					
						break;
					case 5:
						for (i=0; i<length; i++){					
							long value = field.getLong(this, base, i);
							((CobolRecordAttributes) recordAttributes_).setCompiler(valueRequired);
							field.setLong(this, base, i, value);
							((CobolRecordAttributes) recordAttributes_).setCompiler(oldCompiler);
						}					
						break;
					case 3:
						for (i=0; i<length; i++){					
							short value = field.getShort(this, base, i);
							((CobolRecordAttributes) recordAttributes_).setCompiler(valueRequired);
							field.setShort(this, base, i, value);
							((CobolRecordAttributes) recordAttributes_).setCompiler(oldCompiler);
						}					
						break;				
				}
			}
			break;
		case FLOATINGPOINT_TYPE :
			if (((CobolType) anyType).convertFloatingPoint()) {
				int oldFloatingPointFormat = ((CobolRecordAttributes) recordAttributes_).getFloatingPointFormat();
				switch (((CobolType) anyType).getJavaEquivalentCobolType()) {
					case 7:
						for (i=0; i<length; i++){					
							double value = field.getDouble(this, base, i);
							((CobolRecordAttributes) recordAttributes_).setFloatingPointFormat(valueRequired);
							field.setDouble(this, base, i, value);
							((CobolRecordAttributes) recordAttributes_).setFloatingPointFormat(oldFloatingPointFormat);
						}					
						break;
					case 6:
						for (i=0; i<length; i++){					
							float value = field.getFloat(this, base, i);
							((CobolRecordAttributes) recordAttributes_).setFloatingPointFormat(valueRequired);
							field.setFloat(this, base, i, value);
							((CobolRecordAttributes) recordAttributes_).setFloatingPointFormat(oldFloatingPointFormat);
						}					
						break;
				}
			}							
			break;
		case MACHINE_TYPE:
			if (((CobolType) anyType).convertMachine()) {
				int oldMachine = ((CobolRecordAttributes) recordAttributes_).getMachine();
				switch (((CobolType) anyType).getJavaEquivalentCobolType()) {
					case 4:
						for (i=0; i<length; i++){					
							int value = field.getInt(this, base, i);
							((CobolRecordAttributes) recordAttributes_).setMachine(valueRequired);
							field.setInt(this, base, i, value);
							((CobolRecordAttributes) recordAttributes_).setMachine(oldMachine);
						}					
						break;
					case 7:
						for (i=0; i<length; i++){					
							double value = field.getDouble(this, base, i);
							((CobolRecordAttributes) recordAttributes_).setMachine(valueRequired);
							field.setDouble(this, base, i, value);
							((CobolRecordAttributes) recordAttributes_).setMachine(oldMachine);
						}					
						break;
					case 5:
						for (i=0; i<length; i++){					
							long value = field.getLong(this, base, i);
							((CobolRecordAttributes) recordAttributes_).setMachine(valueRequired);
							field.setLong(this, base, i, value);
							((CobolRecordAttributes) recordAttributes_).setMachine(oldMachine);
						}					
						break;
					case 3:
						for (i=0; i<length; i++){					
							short value = field.getShort(this, base, i);
							((CobolRecordAttributes) recordAttributes_).setMachine(valueRequired);
							field.setShort(this, base, i, value);
							((CobolRecordAttributes) recordAttributes_).setMachine(oldMachine);
						}					
						break;				
					case 9:
						for (i=0; i<length; i++){
							java.math.BigDecimal value = field.getBigDecimal(this, base, i);
							((CobolRecordAttributes) recordAttributes_).setMachine(valueRequired);
							field.setBigDecimal(this, base, i, value);
							((CobolRecordAttributes) recordAttributes_).setMachine(oldMachine);
						}
						break;
				}
			}					
			break;
		case REMOTEENDIAN_TYPE:
			if (((CobolType) anyType).convertEndian()) {
				int oldEndian = ((CobolRecordAttributes) recordAttributes_).getEndian();
				switch (((CobolType) anyType).getJavaEquivalentCobolType()) {
					case 4:
						for (i=0; i<length; i++){					
							int value = field.getInt(this, base, i);
							((CobolRecordAttributes) recordAttributes_).setEndian(valueRequired);
							field.setInt(this, base, i, value);
							((CobolRecordAttributes) recordAttributes_).setEndian((short) oldEndian);							
						}					
						break;					
					case 7:
						for (i=0; i<length; i++){					
							double value = field.getDouble(this, base, i);
							((CobolRecordAttributes) recordAttributes_).setEndian(valueRequired);
							field.setDouble(this, base, i, value);
							((CobolRecordAttributes) recordAttributes_).setEndian((short) oldEndian);							
						}					
						break;
					case 6:
						for (i=0; i<length; i++){					
							float value = field.getFloat(this, base, i);
							((CobolRecordAttributes) recordAttributes_).setEndian(valueRequired);
							field.setFloat(this, base, i, value);
							((CobolRecordAttributes) recordAttributes_).setEndian((short) oldEndian);							
						}					
						break;
					case 5:
						for (i=0; i<length; i++){					
							long value = field.getLong(this, base, i);
							((CobolRecordAttributes) recordAttributes_).setEndian(valueRequired);
							field.setLong(this, base, i, value);
							((CobolRecordAttributes) recordAttributes_).setEndian((short) oldEndian);							
						}					
						break;
					case 3:
						for (i=0; i<length; i++){					
							short value = field.getShort(this, base, i);
							((CobolRecordAttributes) recordAttributes_).setEndian(valueRequired);
							field.setShort(this, base, i, value);
							((CobolRecordAttributes) recordAttributes_).setEndian((short) oldEndian);							
						}					
						break;				
					case 9:
						for (i=0; i<length; i++){
							java.math.BigDecimal value = field.getBigDecimal(this, base, i);
							((CobolRecordAttributes) recordAttributes_).setEndian(valueRequired);
							field.setBigDecimal(this, base, i, value);
							((CobolRecordAttributes) recordAttributes_).setEndian((short) oldEndian);
						}
						break;
				}
			}
			break;
		case REMOTEINTENDIAN_TYPE:
			if (((CobolType) anyType).convertIntEndian()) {			
				int oldRemoteIntEndian = ((CobolRecordAttributes) recordAttributes_).getRemoteIntEndian();
				switch (((CobolType) anyType).getJavaEquivalentCobolType()) {
					case 4:
						for (i=0; i<length; i++){					
							int value = field.getInt(this, base, i);
							((CobolRecordAttributes) recordAttributes_).setRemoteIntEndian(valueRequired);
							field.setInt(this, base, i, value);                        
							((CobolRecordAttributes) recordAttributes_).setRemoteIntEndian(oldRemoteIntEndian);							
						}					
						break;					
					case 3:
						for (i=0; i<length; i++){					
							short value = field.getShort(this, base, i);
							((CobolRecordAttributes) recordAttributes_).setRemoteIntEndian(valueRequired);
							field.setShort(this, base, i, value);
							((CobolRecordAttributes) recordAttributes_).setRemoteIntEndian(oldRemoteIntEndian);							
						}					
						break;				
				}
			}
			break;	 			
	}
	
}
/**
 * Converts the fields of a nested record located at <em>base</em>.
 * @param rt the nested record type
 * @param base the offset of the nested record
 * @param type the kind of attribute to convert
 * @param encoding the target code page
 * @param valueRequired the target attribute value
 * @exception com.ibm.record.RecordException The exception description.
 */
private void convertRecord(CobolDynamicRecordType rt, int base, short type, String encoding, int valueRequired) throws com.ibm.record.RecordException {
	com.ibm.record.IAnyField field;
	int offset, size;
	
	com.ibm.record.IFieldEnumeration enumeration = rt.fields();
	while (enumeration.hasMoreFields()) {
		field = enumeration.nextField();
		com.ibm.record.IAnyType anyType = field.getType();
		offset = base + field.getRelativeOffset();
		if (anyType instanceof com.ibm.record.IFixedLengthComposedType) {
			if (anyType instanceof CobolDynamicRecordType) 
				convertRecord((CobolDynamicRecordType) anyType, offset, type, encoding, valueRequired);
			else if (anyType instanceof CobolArrayType) {
				int elementNumber[] = ((CobolArrayType) anyType).getDimensions();
				com.ibm.record.IFixedLengthType baseType = ((CobolArrayType) anyType).getBaseType();
				if (baseType instanceof CobolType) 
					// case of one dimensional array
					convertArrayValues((com.ibm.record.IArrayField) field, baseType, base, elementNumber[0], type, encoding, valueRequired);
				else if (baseType instanceof CobolDynamicRecordType) {
					int recordSize = ((CobolDynamicRecordType) baseType).getArraySize();
					for (int i=0; i<elementNumber[0]; i++)
						convertRecord((CobolDynamicRecordType) baseType, offset + i * recordSize, type, encoding, valueRequired);
				}
			}
			else if (anyType instanceof CobolOverlayType) {
			}
		}
		else  // primitive types within a cobol dynamic record
			convertValue(field, anyType, base, type, encoding, valueRequired);		
	}
}
/**
 * Converts all fields of this record to the required attribute value.
 */
private void convertRecord(short type, String encoding, int valueRequired) throws com.ibm.record.RecordException {
	com.ibm.record.IFieldEnumeration enumeration;
	com.ibm.record.IAnyField field;
	int position;

	enumeration = recordType_.fields();
	while (enumeration.hasMoreFields()) {
		field = enumeration.nextField();
		com.ibm.record.IAnyType anyType = field.getType();
		position = field.getRelativeOffset();
		if (anyType instanceof com.ibm.record.IFixedLengthComposedType) {
			if (anyType instanceof CobolDynamicRecordType)
				convertRecord((CobolDynamicRecordType) anyType, position, type, encoding, valueRequired);
			else if (anyType instanceof CobolArrayType) {
				int elementNumber[] = ((CobolArrayType) anyType).getDimensions();
				com.ibm.record.IFixedLengthType baseType = ((CobolArrayType) anyType).getBaseType();
				if (baseType instanceof CobolType) 
					// case of one dimensional array
					convertArrayValues((com.ibm.record.IArrayField) field, baseType, 0, elementNumber[0], type, encoding, valueRequired);
				else if (baseType instanceof CobolDynamicRecordType) {
					int recordSize = ((CobolDynamicRecordType) baseType).getArraySize();
					for (int i=0; i<elementNumber[0]; i++)
						convertRecord((CobolDynamicRecordType) baseType, position + i * recordSize, type, encoding, valueRequired);
				}
			}
			else if (anyType instanceof CobolOverlayType) {
			}
		}
		else  // primitive types within a cobol dynamic record
			convertValue(field, anyType, 0, type, encoding, valueRequired);
	}

}
/**
 * Converts a single field value to the required attribute value.
 * @param field the field
 * @param anyType the type of the field
 * @param base int
 * @param type the kind of attribute to convert
 * @param encoding the target code page
 * @param valueRequired the target attribute value
 * @exception com.ibm.record.RecordException The exception description.
 */
private void convertValue(com.ibm.record.IAnyField field, com.ibm.record.IAnyType anyType, int base, short type,  String encoding, int valueRequired) throws com.ibm.record.RecordException {
	// getJavaEquivalentCobolType: 3 short, 4 int, 5 long, 6 float, 7 double, 9 BigDecimal
	switch (type) {
		case CODEPAGE_TYPE :
			if (((CobolType) anyType).convertCodePage()) {				
				Object value = field.getObject(this, base);
				String oldEncoding = ((CobolRecordAttributes) recordAttributes_).getCodePage();
				((CobolRecordAttributes) recordAttributes_).setCodePage(encoding);	
				field.setObject(this, base, value);
				((CobolRecordAttributes) recordAttributes_).setCodePage(oldEncoding);
			}
			break;
		case COMPILER_TYPE :
			if (((CobolType) anyType).convertCompiler()) {
				int oldCompiler = ((CobolRecordAttributes) recordAttributes_).getCompiler();
				switch (((CobolType) anyType).getJavaEquivalentCobolType()) {
					case 4: 
						int value1 = field.getInt(this, base);
						((CobolRecordAttributes) recordAttributes_).setCompiler(valueRequired);	
						field.setInt(this, base, value1);
						break;
					case 7: 
						double value2 = field.getDouble(this, base);
						((CobolRecordAttributes) recordAttributes_).setCompiler(valueRequired);	
						field.setDouble(this, base, value2);
						break;
					case 5: 
						long value3 = field.getLong(this, base);
						((CobolRecordAttributes) recordAttributes_).setCompiler(valueRequired);	
						field.setLong(this, base, value3);
						break;
					case 3: 
						short value4 = field.getShort(this, base);
						((CobolRecordAttributes) recordAttributes_).setCompiler(valueRequired);	
						field.setShort(this, base, value4);
						break;
				}
				((CobolRecordAttributes) recordAttributes_).setCompiler(oldCompiler);	

			}
			break;
		case FLOATINGPOINT_TYPE :
			if (((CobolType) anyType).convertFloatingPoint()) {
				int oldFloatingPointFormat = ((CobolRecordAttributes) recordAttributes_).getFloatingPointFormat();
				switch (((CobolType) anyType).getJavaEquivalentCobolType()) {
					case 7: 
						double value5 = field.getDouble(this, base);
						((CobolRecordAttributes) recordAttributes_).setFloatingPointFormat(valueRequired);
						field.setDouble(this, base, value5);
						break;
					case 6: 
						float value6 = field.getFloat(this, base);
						((CobolRecordAttributes) recordAttributes_).setFloatingPointFormat(valueRequired);
						field.setFloat(this, base, value6);
						break;
				}						
				((CobolRecordAttributes) recordAttributes_).setFloatingPointFormat(oldFloatingPointFormat);					
			}
			break;
		case MACHINE_TYPE :
			if (((CobolType) anyType).convertMachine()) {			
				int oldMachine = ((CobolRecordAttributes) recordAttributes_).getMachine();				
				switch (((CobolType) anyType).getJavaEquivalentCobolType()) {
					case 4:
						int value7 = field.getInt(this, base);
						((CobolRecordAttributes) recordAttributes_).setMachine(valueRequired);
						field.setInt(this, base, value7);
						break;												
					case 7:
						double value8 = field.getDouble(this, base);
						((CobolRecordAttributes) recordAttributes_).setMachine(valueRequired);
						field.setDouble(this, base, value8);
						break;
					case 5:
						long value9 = field.getLong(this, base);
						((CobolRecordAttributes) recordAttributes_).setMachine(valueRequired);
						field.setLong(this, base, value9);
						break;
					case 3:
						short value10 = field.getShort(this, base);
						((CobolRecordAttributes) recordAttributes_).setMachine(valueRequired);
						field.setShort(this, base, value10);
						break;										
					case 9:
						java.math.BigDecimal value11 = field.getBigDecimal(this, base);
						((CobolRecordAttributes) recordAttributes_).setMachine(valueRequired);
						field.setBigDecimal(this, base, value11);
						break;
				} 
				((CobolRecordAttributes) recordAttributes_).setMachine(oldMachine);													
			}
			break;
		case REMOTEENDIAN_TYPE :			
			if (((CobolType) anyType).convertEndian()) {
				int oldEndian = ((CobolRecordAttributes) recordAttributes_).getEndian();
				switch (((CobolType) anyType).getJavaEquivalentCobolType()) {
					case 4:
						int value1 = field.getInt(this, base);
						((CobolRecordAttributes) recordAttributes_).setEndian(valueRequired);
						field.setInt(this, base, value1);
						break;					
					case 7:
						double value2 = field.getDouble(this, base);
						((CobolRecordAttributes) recordAttributes_).setEndian(valueRequired);
						field.setDouble(this, base, value2);
						break;
					case 6:
						float value3 = field.getFloat(this, base);
						((CobolRecordAttributes) recordAttributes_).setEndian(valueRequired);
						field.setFloat(this, base, value3);
						break;
					case 5:
						long value4 = field.getLong(this, base);
						((CobolRecordAttributes) recordAttributes_).setEndian(valueRequired);
						field.setLong(this, base, value4);
						break;		
					case 3:
						short value5 = field.getShort(this, base);
						((CobolRecordAttributes) recordAttributes_).setEndian(valueRequired);
						field.setShort(this, base, value5);
						break;		
					case 9:
						java.math.BigDecimal value6 = field.getBigDecimal(this, base);
						((CobolRecordAttributes) recordAttributes_).setEndian(valueRequired);
						field.setBigDecimal(this, base, value6);
						break;
				}				
				((CobolRecordAttributes) recordAttributes_).setEndian((short) oldEndian);						
			}			
			break;
		case REMOTEINTENDIAN_TYPE :
			if (((CobolType) anyType).convertIntEndian()) {
				int oldRemoteIntEndian = ((CobolRecordAttributes) recordAttributes_).getRemoteIntEndian(); 
				switch (((CobolType) anyType).getJavaEquivalentCobolType()) {
					case 4:
						int value1 = field.getInt(this, base);
						((CobolRecordAttributes) recordAttributes_).setRemoteIntEndian(valueRequired);
						field.setInt(this, base, value1);                        
						break;					
					case 3:
						short value2 = field.getShort(this, base);
						((CobolRecordAttributes) recordAttributes_).setRemoteIntEndian(valueRequired);
						field.setShort(this, base, value2);
						break;					
				}								
				((CobolRecordAttributes) recordAttributes_).setRemoteIntEndian(oldRemoteIntEndian);			
			}
			break;
	}
}
/**
 * Disables data conversion when record attributes change.
 */
public void disableConversion() {
   doConversion_ = false;
}
/**
 * Enables data conversion when record attributes change.
 */
public void enableConversion() {
   doConversion_ = true;
}
/**
 * Indicates whether some other object is "equal to" this one. The
 *         superclass comparison must succeed, the other object must be
 *         a <code>CobolRecord</code>, and both must have the same
 *         initialization state.
 *
 */
public boolean equals(Object other) {
	if (!super.equals(other)) return false;
	if (!(other instanceof CobolRecord)) return false;
	if (initialized_ != ((CobolRecord) other).initialized_) return false;	
	return true;
}
/**
 * @return java.lang.String
 */

public String getCodePage() {
    return ((CobolRecordAttributes) recordAttributes_).getCodePage();
}
/**
 * @return int
 */
public int getCompiler() {
return ((CobolRecordAttributes) recordAttributes_).getCompiler();
}
/**
 * @return int
 */
public int getEndian() {
    return ((CobolRecordAttributes) recordAttributes_).getEndian();
}
/**
 * @return int
 */
public int getFloatingPointFormat() {
    return ((CobolRecordAttributes) recordAttributes_).getFloatingPointFormat();
}
/**
 * @return int
 */
public int getMachine() {
return ((CobolRecordAttributes) recordAttributes_).getMachine();
}
/**
 * @return int
 */
public int getRemoteIntEndian() {
    return ((CobolRecordAttributes) recordAttributes_).getRemoteIntEndian();
}
/**
 * Marks this record as initialized.
 */
protected void initialized() {
	initialized_ = true;
}
/**
 * @param codePage java.lang.String
 */
public void setCodePage(String codePage) throws com.ibm.record.RecordException, java.lang.IllegalArgumentException {
	// validate the input encoding
		try {
			byte[] b = {0x0C, 0x22};
			new String(b, codePage);			
		}
		catch (java.io.UnsupportedEncodingException ex) {
			throw new IllegalArgumentException(CobolRecordResource.instance().getString("IVJC0224E", codePage));			
		}		// check if code page conversion is required
	if (initialized_){	// if conversion is required but is disabled do nothing
	   if (doConversion_) {
		  if (!codePage.equals(this.getCodePage())) {
			// convert the record data to the new code page
			try {
				convertRecord(CODEPAGE_TYPE, codePage, 0);		
			}
			catch (com.ibm.record.RecordException ex) {
				throw new CodePageConversionException(CobolRecordResource.instance().getString("IVJC0218E"));				
			}		
		  }
	   }	
	}
	if (recordAttributes_ != null) {
		 ((CobolRecordAttributes) recordAttributes_).setCodePage(codePage);
	}

}
/**
 * @param compiler int
 */
public void setCompiler(int compiler) throws com.ibm.record.RecordException{
	// check if the input is valid
	if (!(compiler < 0 || compiler > 2)){
		if (initialized_){
			// check if conversion is required and doConversion_ is enabled
			if (doConversion_){
				if(compiler != this.getCompiler())
					convertRecord(COMPILER_TYPE, "", compiler);			
			}
		}
		if (recordAttributes_ != null) {
		    ((CobolRecordAttributes) recordAttributes_).setCompiler(compiler);
        }
		}
	else {
		throw new com.ibm.record.RecordConversionUnsupportedException(CobolRecordResource.instance().getString("IVJC0220E", new Integer(compiler).toString()));
	}
}
/**
 * @param endian int
 */
public void setEndian(int endian) throws com.ibm.record.RecordException {
	
	// check if the input is valid
	if (!(endian < 0 || endian > 1)){
		if (initialized_){
			// check if conversion is required and doConversion_ is enabled
			if (doConversion_){
				if(endian != this.getEndian())
					convertRecord(REMOTEENDIAN_TYPE, "", endian);			
			}
		}
		if (recordAttributes_ != null) {
		    ((CobolRecordAttributes) recordAttributes_).setEndian(endian);
        }		
	}
	else {
		throw new com.ibm.record.RecordConversionUnsupportedException(CobolRecordResource.instance().getString("IVJC0222E", new Integer(endian).toString()));
	}

}
/**
 * @param floatingPointFormat int
 */
public void setFloatingPointFormat(int floatingPointFormat) throws com.ibm.record.RecordException{
	// check if the input is valid
	if ((floatingPointFormat < 0 || floatingPointFormat > 1))
		throw new com.ibm.record.RecordConversionUnsupportedException(CobolRecordResource.instance().getString("IVJC0244E", new Integer(floatingPointFormat).toString()));
	else {
		if (initialized_){
		    // check if conversion is required and doConversion_ is enabled
		    if (doConversion_){
			    if(floatingPointFormat != this.getFloatingPointFormat())
					    convertRecord(FLOATINGPOINT_TYPE, "", floatingPointFormat);			
		    }
	    }
	    if (recordAttributes_ != null) {
		    ((CobolRecordAttributes) recordAttributes_).setFloatingPointFormat(floatingPointFormat);		
        }
    }
}
public void setInitialValues() throws com.ibm.record.RecordConversionFailureException, com.ibm.record.RecordConversionUnsupportedException
{
   super.setInitialValues();
   initialized();
}
/**
 * @param machine int
 */
public void setMachine(int machine) throws com.ibm.record.RecordException{
	// check if the input is valid
	if (!(machine < 0 || machine > 4)){
		if (initialized_){
			// check if conversion is required and doConversion_ is enabled
			if (doConversion_){
				// conversion is only needed when switching to or from machine 0 or 4
				if((machine != this.getMachine()) && ((machine == 0) || (0 == this.getMachine()) || (machine == 4) || (4 == this.getMachine())))
					convertRecord(MACHINE_TYPE, "", machine);			
			}
		}
		if (recordAttributes_ != null) {
		 	((CobolRecordAttributes) recordAttributes_).setMachine(machine);
        }
	}
	else {	
		throw new com.ibm.record.RecordConversionUnsupportedException(CobolRecordResource.instance().getString("IVJC0221E", new Integer(machine).toString()));
	}

}
/**
 * @param remoteIntEndian int
 */
public void setRemoteIntEndian(int remoteIntEndian) throws com.ibm.record.RecordException {
	// check if the input is valid
	if (!(remoteIntEndian < 0 || remoteIntEndian > 1)){
		if (initialized_){
			// check if conversion is required and doConversion_ is enabled
			if (doConversion_){
				if(remoteIntEndian != this.getRemoteIntEndian())
					convertRecord(REMOTEINTENDIAN_TYPE, "", remoteIntEndian);			
			}
		}		
		if (recordAttributes_ != null) {
		    ((CobolRecordAttributes) recordAttributes_).setRemoteIntEndian(remoteIntEndian);
        }		
	}
	else {
		throw new com.ibm.record.RecordConversionUnsupportedException(CobolRecordResource.instance().getString("IVJC0223E", new Integer(remoteIntEndian).toString()));
	}	
}
}
