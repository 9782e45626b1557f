/*
 * Decodes three fixed-width text records through two views of one layout. One is a custom record
 * with typed getters and setters, the other a dynamic record addressed by field names and path
 * arrays. For each text it prints the employee last name, the age and the spouse last name, then
 * the bytes before and after two setters run. Each pass turns the strings into fresh byte arrays,
 * so edits made in the custom pass never reach the dynamic pass.
 */
package com.ibm.record.examples;

import com.ibm.record.DynamicRecord;
import com.ibm.record.Field;
import com.ibm.record.NestedRecordField;
import com.ibm.record.RecordException;
import com.ibm.record.ctypes.CLanguageRecordType;

public class PersonTestApp {
    
    public static void main(String argv[]) {

        String person1 =
	    "John H Doe         25"
	    + "Jane M Doe         21    3"
	    + "Main St.       Anytown   ";
        String person2 =
	    "LarryDDSmith       43"
	    + "Mary A Smith       40     P.O.Box 3"
	    + "      Othertown ";
	String person3 =
	    "DarylLLSmith       35"
	    + "Marg   Simpson     32   25"
	    + "Spring Ave   25Swingtown ";
	String[] records = { person1, person2, person3 };
	
	try {
	    // The order of addField calls fixes each field's place in the bytes: employee name,
	    // employee age, spouse name, spouse age, then address.
	    CLanguageRecordType t = new CLanguageRecordType();
	    t.addField(new NestedRecordField(new PersonNameRecordType(),
					     "Employee"));
	    t.addField(new Field(new StringByte(), "EmployeeAge"));
	    t.addField(new NestedRecordField(new PersonNameRecordType(),
					     "Spouse"));
	    t.addField(new Field(new StringByte(), "SpouseAge"));
	    t.addField(new NestedRecordField(new AddressRecordType(), "Address"));
	    
	    DynamicRecord rec = (DynamicRecord) t.newRecord();
	    String[] empFPath = {"Employee", "FirstName"};
	    String[] empMPath = {"Employee", "MiddleInitial"};
	    String[] empLPath = {"Employee", "LastName"};
	    String[] sizeFPath = {"Spouse", "FirstName"};
	    String[] sizeMPath = {"Spouse", "MiddleInitial"};
	    String[] sizeLPath = {"Spouse", "LastName"};
	    String[] stnoPath = {"Address", "Street", "StreetNumber"};
	    String[] stnmPath = {"Address", "Street", "StreetName"};
	    String[] apPath = {"Address", "Street", "Apartment"};
	    String[] ctyPath = {"Address", "City"};
	    
	    EmployeeCustomRecord cr = (EmployeeCustomRecord)
		EmployeeCustomRecord.getCustomRecordType().newRecord();
	    
	    System.out.println("CUSTOM RECORD:");
	    
	    for (int i = 0; i < records.length; i++) {
		byte[] b = records[i].getBytes();
		
		// Attaches b to the record; printing b again after the two setters shows whether the edits
		// reached this same array.
		cr.setBytes(b);
		System.out.println(cr.getEmployeeLastName() + " (" +
				   cr.getEmployeeAge() + ") " +
				   cr.getSpouseLastName());
		
		System.out.println("OLD> " + new String(b));
		
		cr.setEmployeeAge((byte) 20);
		cr.setSpouseLastName("Jones");
		
		System.out.println("NEW> " + new String(b));
		
		System.out.println();
	    }
	    
	    System.out.println("DYNAMIC RECORD:");
	    for (int i = 0; i < records.length; i++) {
		// String.getBytes returns a new array on every call, so this pass starts from the unedited
		// text.
		byte[] b = records[i].getBytes();
		
		rec.setBytes(b);
		System.out.println(rec.getObject(empLPath) + " (" +
				   rec.getByte("EmployeeAge") + ") " +
				   rec.getObject(sizeLPath));
		
		System.out.println("OLD> " + new String(b));
		
		rec.setByte("EmployeeAge", (byte) 55);
		rec.setObject(sizeLPath, "Hill");
		
		System.out.println("NEW> " + new String(b));
		
		System.out.println();
	    }
	} catch (RecordException re) {
	    System.out.println(re);
	}
    }
}
