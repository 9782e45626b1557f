/*
 * Prints how C-style records and arrays are laid out under a packing value, which is 8 unless the
 * first argument gives another. Four cases are built in turn: a struct of mixed scalars, a ten-int
 * array, a 10 by 10 int array, and a 10 by 10 array of that same struct. Each case prints its size
 * and fills its bytes with dots so that bytes no field writes stay visible. It then stores known
 * values and passes the bytes, together with a case number from 0 to 3, to testit.foo. A
 * RecordException in any case stops the run and is printed.
 */
package com.ibm.record.examples;

import com.ibm.record.ArrayField;
import com.ibm.record.DynamicRecord;
import com.ibm.record.Field;
import com.ibm.record.RecordException;
import com.ibm.record.ctypes.CChar;
import com.ibm.record.ctypes.CDouble;
import com.ibm.record.ctypes.CFloat;
import com.ibm.record.ctypes.CInt;
import com.ibm.record.ctypes.CLanguageArrayType;
import com.ibm.record.ctypes.CLanguageRecordType;
import com.ibm.record.ctypes.CLongLong;
import com.ibm.record.ctypes.CShort;

public class testAlignment {
  public static void main(String[] args) {
    int alignment = 8;
    if (args.length != 0) {
      // A non-numeric argument throws NumberFormatException here, outside the try, which ends the
      // program.
      alignment = Integer.valueOf(args[0]).intValue();
    }
    try {
      // Declared outside the case blocks because the first block creates it and the later blocks
      // reuse it.
      testit t;
      {
        CLanguageRecordType rec = new CLanguageRecordType();
        rec.setPackingHint(alignment);
        rec.addField(new Field(new CInt(), "IntOne"));
        rec.addField(new Field(new CChar(), "Char"));
        rec.addField(new Field(new CLongLong(), "Long"));
        rec.addField(new Field(new CShort(), "Short"));
        rec.addField(new Field(new CInt(), "IntTwo"));
        rec.addField(new Field(new CChar(), "Char2"));
        rec.addField(new Field(new CDouble(), "Double"));
        rec.addField(new Field(new CFloat(), "Float"));
        
        // Here the dots go into the array that getBytes returns, while the later cases build their
        // own array and hand it over with setBytes.
        DynamicRecord dr = (DynamicRecord)rec.newRecordWithBytes();
        int len = dr.getSize();
        System.out.println("Size of record is: " + len);
        byte[] bytes = dr.getBytes();
        byte dot = '.';
        for (int i = 0; i < len; i++) {
          bytes[i] = dot;
        }
        dr.setInt("IntOne", 248);
        dr.setChar("Char", 'H');
        dr.setLong("Long", 135792468);
        dr.setShort("Short", (short)177);
        dr.setInt("IntTwo", 69);
        dr.setChar("Char2", 'Q');
        dr.setDouble("Double", 395.478);
        dr.setFloat("Float", (float)48.652);
        dr.printTo(System.out);
        // Each field is read back after the dump so it can be compared with the value just stored.
        System.out.println("IntOne:  " + dr.getInt("IntOne"));
        System.out.println("Char:  " + dr.getChar("Char"));
        System.out.println("Long:  " + dr.getLong("Long"));
        System.out.println("Short:  " + dr.getShort("Short"));
        System.out.println("IntTwo:  " + dr.getInt("IntTwo"));
        System.out.println("Char2:  " + dr.getChar("Char2"));
        System.out.println("Double:  " + dr.getDouble("Double"));
        System.out.println("Float:  " + dr.getFloat("Float"));
        t = new testit();
        t.foo(dr.getBytes(), 0);
      }
      {
        CLanguageRecordType rec = new CLanguageRecordType();
        int[] dim = {10};
        CLanguageArrayType rra = new CLanguageArrayType(dim, new CInt());
        // Packing is set on the array type here but not on the enclosing record, unlike in the
        // next two cases.
        rra.setPackingHint(alignment);
        rec.addField(new ArrayField(rra, "theInts"));
                
        DynamicRecord dr = (DynamicRecord) rec.newRecord();
        int len = dr.getSize();
        System.out.println("Size of record is: " + len);
        byte[] bytes = new byte[len];
        byte dot = '.';
        for (int i = 0; i < len; i++) {
          bytes[i] = dot;
        };
        dr.setBytes(bytes);
        for (int i = 0; i < dim[0]; i++) {
          // Element i holds i squared, so element 3 reads 9 and element 9 reads 81.
          dr.setInt("theInts", i, i*i);
        }
        t.foo(dr.getBytes(), 1);
      }
      {
        CLanguageRecordType rec = new CLanguageRecordType();
        rec.setPackingHint(alignment);
        int[] dim = {10, 10};
        CLanguageArrayType rra = new CLanguageArrayType(dim, new CInt());
        rra.setPackingHint(alignment);
        rec.addField(new ArrayField(rra, "theInts2d"));
                
        DynamicRecord dr = (DynamicRecord) rec.newRecord();
        int len = dr.getSize();
        System.out.println("Size of record is: " + len);
        byte[] bytes = new byte[len];
        byte dot = '.';
        for (int i = 0; i < len; i++) {
          bytes[i] = dot;
        };
        dr.setBytes(bytes);
        // One index array serves every element, and both slots are rewritten before each setInt
        // call.
        int[] i2 = new int[2];
        int n = 0;
        for (int i = 0; i < dim[0]; i++) {
          for (int j = 0; j < dim[1]; j++) {
            i2[0] = i;
            i2[1] = j;
            // n counts in row-major order, so element [2][3] receives 2 * 10 + 3 = 23 and the last
            // element, [9][9], receives 99.
            dr.setInt("theInts2d", i2, n);
            n++;
          }
        }
        t.foo(dr.getBytes(), 2);
      }
      {
        // These are the same eight fields as in the first case, used here as the element type of a
        // 10 by 10 array.
        CLanguageRecordType irec = new CLanguageRecordType();
        irec.setPackingHint(alignment);
        irec.addField(new Field(new CInt(), "IntOne"));
        irec.addField(new Field(new CChar(), "Char"));
        irec.addField(new Field(new CLongLong(), "Long"));
        irec.addField(new Field(new CShort(), "Short"));
        irec.addField(new Field(new CInt(), "IntTwo"));
        irec.addField(new Field(new CChar(), "Char2"));
        irec.addField(new Field(new CDouble(), "Double"));
        irec.addField(new Field(new CFloat(), "Float"));
        CLanguageRecordType rec = new CLanguageRecordType();
        rec.setPackingHint(alignment);
        int[] dim = {10, 10};
        CLanguageArrayType rra = new CLanguageArrayType(dim, irec);
        rra.setPackingHint(alignment);
        rec.addField(new ArrayField(rra, "theStructs2d"));
                
        DynamicRecord dr = (DynamicRecord) rec.newRecord();
        int len = dr.getSize();
        System.out.println("Size of record is: " + len);
        byte[] bytes = new byte[len];
        byte dot = '.';
        for (int i = 0; i < len; i++) {
          bytes[i] = dot;
        };
        dr.setBytes(bytes);
        
        // The structure stored into each array element, with IntTwo varied
        DynamicRecord value = (DynamicRecord) irec.newRecord();
        // value is dot-filled and only IntTwo is ever set, so its other fields hold nothing but
        // dots when it is stored.
        len = value.getSize();
        bytes = new byte[len];
        dot = '.';
        for (int i = 0; i < len; i++) {
          bytes[i] = dot;
        };
        value.setBytes(bytes);
        
        int[] i2 = new int[2];
        int n = 0;
        for (int i = 0; i < dim[0]; i++) {
          for (int j = 0; j < dim[1]; j++) {
            i2[0] = i;
            i2[1] = j;
            value.setInt("IntTwo", n);
            // Element [i][j] is stored with IntTwo equal to i * 10 + j; for example, [4][0] gets
            // 40.
            dr.setObject("theStructs2d", i2, value);
            n++;
          }
        }
        t.foo(dr.getBytes(), 3);
      }
    } catch (RecordException e) {
      System.out.println(e);
    }
  }
}
