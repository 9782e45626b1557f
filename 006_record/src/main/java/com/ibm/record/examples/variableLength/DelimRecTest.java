/*
 * Builds a three-field delimited record, packs it, edits one byte in a copy of the packed bytes,
 * then parses the copy into a new record and prints each field so the two outputs can be compared.
 */
package com.ibm.record.examples.variableLength;

import com.ibm.record.DynamicRecord;
import com.ibm.record.Field;
import com.ibm.record.Record;
import com.ibm.record.RecordException;
import com.ibm.record.VariableLengthRecordType;

/**
 * This example is a test to ensure that the VariableLengthDelimitedString class
 * works.
 * 
 */
public class DelimRecTest {

  static public void main(String args[]) {

    try {
      String fldName1 = new String("field1");
      String fldName2 = new String("field2");
      String fldName3 = new String("field3");

      // This record type's packageBytes appends a percent sign after the record's bytes.
      VariableLengthRecordType recType = new DelimiterRecordType('%');

      recType.addField(new Field(new VariableLengthDelimitedString(), fldName1));
      recType.addField(new Field(new VariableLengthDelimitedString(), fldName2));
      // With false, field3 gets no trailing slash when packaged, though parsing it still stops at
      // a slash if one follows.
      recType.addField(new Field(new VariableLengthDelimitedString(false), fldName3));
      DynamicRecord rec = new DynamicRecord(recType);

      rec.setObject(fldName1, "One");
      rec.setObject(fldName2, "Two");
      rec.setObject(fldName3, "Three");

      rec.getBytes();
      Record.dumpBytes(System.out, rec);
      System.out.println(rec.getObject(fldName1));
      System.out.println(rec.getObject(fldName2));
      System.out.println(rec.getObject(fldName3));
      System.out.println();

      byte bbbb[] = rec.getBytes();
      // Editing a copy means the change below cannot reach the array that getBytes returned.
      byte xxxx[] = new byte[bbbb.length];

      System.arraycopy(bbbb, 0, xxxx, 0, bbbb.length);

      // Byte 0 is the first byte of field1's text, so after the reparse only field1's printed
      // value should differ.
      xxxx[0] = 72;

      rec = new DynamicRecord(recType);

      rec.setBytes(xxxx);
      Record.dumpBytes(System.out, rec);
      System.out.println(rec.getObject(fldName1));
      System.out.println(rec.getObject(fldName2));
      System.out.println(rec.getObject(fldName3));

    } catch (RecordException e) {
      System.out.println(e);
    }
  }
}
