/*
 * Stores five names in a row-major array of 20-wide fixed strings and five ages in a row-major
 * byte array inside one C-style record, then reads each pair back by position and prints it. For
 * one-dimensional arrays, the single-element setObject, setByte and getter calls take a plain int
 * index instead of an index array.
 */
package com.ibm.record.examples;

import com.ibm.record.ArrayField;
import com.ibm.record.DynamicRecord;
import com.ibm.record.RecordException;
import com.ibm.record.RowMajorArrayType;
import com.ibm.record.ctypes.CLanguageRecordType;

public class OneDimArrayTest {
    
    public static void main(String argv[]) {
	try {
	    String nameFieldName = "names";
	    String ageFieldName = "ages";
	    CLanguageRecordType type = new CLanguageRecordType();
	    FixedString nameElement = new FixedString(20);
	    int[] nameDimensions = {5};
	    RowMajorArrayType nameArray = new RowMajorArrayType(nameDimensions,
							 nameElement);
	    ArrayField nameField = new ArrayField(nameArray, nameFieldName);
	    StringByte byteElement = new StringByte();
	    int[] ageDimensions = {5};
	    RowMajorArrayType ageArray = new RowMajorArrayType(ageDimensions,
							byteElement);
	    ArrayField ageField = new ArrayField(ageArray, ageFieldName);
	    type.addField(nameField);
	    type.addField(ageField);
	    DynamicRecord record = (DynamicRecord) type.newRecord();
	    // The zero-filled buffer must be set before any setter runs; its length comes from
	    // getSize() after both fields are added.
	    record.setBytes (new byte[record.getSize()]);
	    
	    String[] first_names = {"Harry", "John", "Peter", "Mike", "Chris"};
	    byte ages[] = {8, 3, 29, 32, 69};
	    
	    for (int i = 0; i < 5; i++) {
		record.setObject(nameFieldName, i, first_names[i]);
		record.setByte(ageFieldName, i, ages[i]);
	    }
	    
	    System.out.println("Name\t\t\tAge");
	    System.out.println("----\t\t\t---");
	    
	    // Reading back through the record rather than the source arrays shows what the fields
	    // actually hold.
	    for (int i = 0; i < 5; i++) {
		
		    System.out.println(record.getObject(nameFieldName, i) +
						   "\t\t\t" + record.getByte(ageFieldName, i));

	    }
	}
	catch (RecordException e) {
	    System.out.println(e);
	}
    }
}
