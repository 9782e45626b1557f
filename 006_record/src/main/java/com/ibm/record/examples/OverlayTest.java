/*
 * Builds a C-style record with two top-level byte fields followed by a union whose members are two
 * person-name records, two byte fields and an address record. Values are written at the top level
 * and, through path arrays, into the union. The raw bytes are printed after changes so that the
 * shared union storage can be seen. Because union members overlap, writing through one member's
 * path can change what another member's path reads back.
 */
package com.ibm.record.examples;

import com.ibm.record.DynamicRecord;
import com.ibm.record.Field;
import com.ibm.record.NestedRecordField;
import com.ibm.record.OverlayField;
import com.ibm.record.OverlayType;
import com.ibm.record.RecordException;
import com.ibm.record.ctypes.CLanguageRecordType;
import com.ibm.record.ctypes.CLanguageUnionType;

public class OverlayTest {
    
    public static void
    main(String [] args)
    { 
	try {
	    CLanguageRecordType rt = new CLanguageRecordType();
	    
	    OverlayType layout = new CLanguageUnionType();
	    layout.addField(new NestedRecordField(new PersonNameRecordType(),
						  "Employee"));
	    // The union's EmployeeAge and SpouseAge are separate from the same-named top-level fields
	    // added below. A plain name reaches the top-level field, and a path starting with Overlay
	    // reaches the union member.
	    layout.addField(new Field(new StringByte(), "EmployeeAge"));
	    layout.addField(new NestedRecordField(new PersonNameRecordType(),
						  "Spouse"));
	    layout.addField(new Field(new StringByte(), "SpouseAge"));
	    layout.addField(new NestedRecordField(new AddressRecordType(),
						  "Address"));
	    
	    OverlayField overlay = new OverlayField(layout, "Overlay");
	    rt.addField(new Field(new StringByte(), "EmployeeAge"));
	    rt.addField(new Field(new StringByte(), "SpouseAge"));
	    rt.addField(overlay);
	    
	    // The record comes with its own buffer here, so no setBytes call follows.
	    DynamicRecord rec = (DynamicRecord) rt.newRecordWithBytes();
	    
	    String[] empFPath = {"Overlay", "Employee", "FirstName"};
	    String[] empMPath = {"Overlay", "Employee", "MiddleInitial"};
	    String[] empLPath = {"Overlay", "Employee", "LastName"};
	    String[] sizeFPath = {"Overlay", "Spouse", "FirstName"};
	    String[] sizeMPath = {"Overlay", "Spouse", "MiddleInitial"};
	    String[] sizeLPath = {"Overlay", "Spouse", "LastName"};
	    String[] stnoPath = {"Overlay", "Address", "Street",
				     "StreetNumber"};
	    String[] stnmPath = {"Overlay", "Address", "Street", "StreetName"};
	    String[] apPath = {"Overlay", "Address", "Street", "Apartment"};
	    String[] ctyPath = {"Overlay", "Address", "City"};
	    String[] sizeAPath = {"Overlay", "SpouseAge"};
	    String[] empAPath = {"Overlay", "EmployeeAge"};
	    byte empAge = 55;
	    byte sizeAge = 29;
	    
	    rec.setByte("EmployeeAge", empAge);
	    rec.setByte("SpouseAge", sizeAge);
	    
	    rec.setObject(empFPath, "Hank");
	    rec.setObject(empMPath, "A");
	    rec.setObject(empLPath, "Hill");
	    
	    rec.printTo(System.out);
	    
	    // Every union member starts at the union's first byte, so this one-byte write lands on
	    // storage the Employee record also occupies; reading empFPath next shows the effect.
	    rec.setByte(sizeAPath, (byte) 40);
	    
	    // new String decodes the record bytes with the platform default charset.
	    System.out.println("BYTES> " + new String(rec.getBytes()));
	    
	    String empF = (String) rec.getObject(empFPath);
	    System.out.println("empFirst " + empF);
	    
	    rec.setObject(empFPath, "Frank");
	    
	    System.out.println("BYTES> " + new String(rec.getBytes()));
	    
	    String empFirst = (String) rec.getObject(empFPath);
	    System.out.println("empFirst " + empFirst);
	} catch (RecordException re) {
	    System.out.println(re);
	}
    }
    
}
