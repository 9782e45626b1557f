/*
 * Stores five names and five ages in two column-major one-dimensional array fields of a C-style
 * record and prints them as a table. With one dimension, column-major and row-major order give the
 * same element positions, so the output matches the row-major form of this program. The buffer is
 * sized after both fields are added, so it covers both arrays.
 */
package com.ibm.record.examples;

import com.ibm.record.ArrayField;
import com.ibm.record.ColumnMajorArrayType;
import com.ibm.record.DynamicRecord;
import com.ibm.record.RecordException;
import com.ibm.record.ctypes.CLanguageRecordType;

public class OneDimArrayColumnTest {
    
    public static void main(String argv[]) {
	try {
	    String nameFieldName = "names";
	    String ageFieldName = "ages";
	    CLanguageRecordType type = new CLanguageRecordType();
	    FixedString nameElement = new FixedString(20);
	    int[] nameDimensions = {5};
	    ColumnMajorArrayType nameArray = new ColumnMajorArrayType(nameDimensions,
							 nameElement);
	    ArrayField nameField = new ArrayField(nameArray, nameFieldName);
	    StringByte byteElement = new StringByte();
	    int[] ageDimensions = {5};
	    ColumnMajorArrayType ageArray = new ColumnMajorArrayType(ageDimensions,
							byteElement);
	    ArrayField ageField = new ArrayField(ageArray, ageFieldName);
	    type.addField(nameField);
	    type.addField(ageField);
	    DynamicRecord record = (DynamicRecord) type.newRecord();
	    record.setBytes (new byte[record.getSize()]);
	    
	    String[] first_names = {"Harry", "John", "Peter", "Mike", "Chris"};
	    byte ages[] = {8, 3, 29, 32, 69};
	    
	    // Index i pairs first_names[i] with ages[i]; both source arrays and both field dimensions
	    // must hold at least five entries.
	    for (int i = 0; i < 5; i++) {
		record.setObject(nameFieldName, i, first_names[i]);
		record.setByte(ageFieldName, i, ages[i]);
	    }
	    
	    System.out.println("Name\t\t\tAge");
	    System.out.println("----\t\t\t---");
	    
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
