/*
 * Lays out int, char, long long, short, int and char fields under a packing hint and fills the
 * record with dots. It prints the record before and after setting five fields, so any bytes
 * between fields that are not written stay visible as dots. Char2 is never set and stays as dots.
 */
package com.ibm.record.examples;

import com.ibm.record.DynamicRecord;
import com.ibm.record.Field;
import com.ibm.record.RecordException;
import com.ibm.record.ctypes.CChar;
import com.ibm.record.ctypes.CInt;
import com.ibm.record.ctypes.CLanguageRecordType;
import com.ibm.record.ctypes.CLongLong;
import com.ibm.record.ctypes.CShort;

public class PackTest {
    
    public static void main(String argv[]) {
	try {
	    CLanguageRecordType rt;
	    rt = new CLanguageRecordType();
	    // The packing hint defaults to 4 and is replaced by a first argument. A non-numeric
	    // argument throws NumberFormatException, which the RecordException handler does not catch.
	    int i = 4;
	     // specify Packing on command-line
	    if (argv.length != 0)
		 i = Integer.parseInt(argv[0]);
	    
	    rt.setPackingHint(i);
	    rt.addField(new Field(new CInt(), "IntOne"));
	    rt.addField(new Field(new CChar(), "Char"));
	    rt.addField(new Field(new CLongLong(), "Long"));
	    rt.addField(new Field(new CShort(), "Short"));
	    rt.addField(new Field(new CInt(), "IntTwo"));
	    
	    rt.addField(new Field(new CChar(), "Char2"));
	    DynamicRecord rec = (DynamicRecord) rt.newRecord();
	    
	    // The size is read only after all six fields are added, so the dot fill covers the whole
	    // layout.
	    int sz = rec.getSize();
	    byte[] b = new byte[sz];
	    
	    // fill it with something ....
	    for (i = 0; i < sz; ++i)
		b[i] = '.';
	    
	    rec.setBytes(b);
	    rec.printTo(System.out);
	    
	    // 0xF8 is 248, 0xB1 is 177 and 0x45 is 69, the numbers the getters below print back.
	    rec.setInt("IntOne", 0xF8);
	    rec.setChar("Char", 'H');
	    rec.setLong("Long", 135792468L);
	    rec.setShort("Short", (short) 0xB1);
	    rec.setInt("IntTwo", 0x45);
	    
	    rec.printTo(System.out);
	    
	    System.out.println("IntOne:  " + rec.getInt("IntOne"));
	    System.out.println("Char:  " + rec.getChar("Char"));
	    System.out.println("Long:  " + rec.getLong("Long"));
	    System.out.println("Short:  " + rec.getShort("Short"));
	    System.out.println("IntTwo:  " + rec.getInt("IntTwo"));
	} catch (RecordException re) {
	    System.out.println(re);
	}
    }
}
