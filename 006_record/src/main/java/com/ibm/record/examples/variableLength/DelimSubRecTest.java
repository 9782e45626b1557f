/*
 * Builds a percent-delimited record whose middle field is a space-delimited subrecord of four
 * slash-delimited strings. It sets every leaf by field name or by path, then prints the packed
 * bytes and reads each value back.
 */
package com.ibm.record.examples.variableLength;

import com.ibm.record.DynamicRecord;
import com.ibm.record.Field;
import com.ibm.record.NestedRecordField;
import com.ibm.record.Record;
import com.ibm.record.RecordException;
import com.ibm.record.VariableLengthRecordType;

/**
 * This example is a test to ensure that the VariableLengthDelimitedString class
 * works.
 * 
 */
public class DelimSubRecTest {

  static public void main(String args[]) {

    String jasmine = new String("One Gumby/Pokey/Wallace/Grommit Three");

    try {
      String fldName1 = new String("field1");
      String fldName2 = new String("field2");
      String fldName3 = new String("field3");
      String subName1 = new String("sub1");
      String subName2 = new String("sub2");
      String subName3 = new String("sub3");
      String subName4 = new String("sub4");
      // Each path names the outer field first and the subrecord field second, which is how the
      // nested sub fields are addressed.
      String paths1[] = { "field2", "sub1" };
      String paths2[] = { "field2", "sub2" };
      String paths3[] = { "field2", "sub3" };
      String paths4[] = { "field2", "sub4" };

      // create the record's subrecord

      VariableLengthRecordType subRecType = new DelimiterRecordType(' ');
      subRecType.addField(new Field(new VariableLengthDelimitedString(), subName1));
      subRecType.addField(new Field(new VariableLengthDelimitedString(), subName2));
      subRecType.addField(new Field(new VariableLengthDelimitedString(), subName3));
      // sub4 gets no trailing slash; the space that the subrecord's type appends ends it instead.
      subRecType.addField(new Field(new VariableLengthDelimitedString(false), subName4));

      // create the record type, including the sub-rec just created

      VariableLengthRecordType recType = new DelimiterRecordType('%');

      // field1 is packaged with a trailing space rather than a slash.
      recType.addField(new Field(new VariableLengthDelimitedString(' '), fldName1));
      recType.addField(new NestedRecordField(subRecType, fldName2));
      // field3 uses a space delimiter but appends none; as the last field, the record's percent
      // sign ends it.
      recType.addField(new Field(new VariableLengthDelimitedString(' ', false), fldName3));
      DynamicRecord rec = new DynamicRecord(recType);

      rec.setString(fldName1, "One");
      rec.setString(fldName3, "Three");

      rec.setString(paths1, "Gumby");
      rec.setString(paths2, "Pokey");
      rec.setString(paths3, "Wallace");
      rec.setString(paths4, "Grommit");

      byte[] bbb = rec.getBytes();
      // new String(bbb) decodes with the platform default charset, which can differ from the
      // record's code page.
      System.out.println(new String(bbb));
      System.out.println();
      Record.dumpBytes(System.out, rec);

      System.out.println(rec.getString(fldName1));
      System.out.println(rec.getString(fldName3));
      // The bars around each value make any stray space or slash left by parsing visible.
      System.out.println("|" + rec.getString(paths1) + "|");
      System.out.println("|" + rec.getString(paths2) + "|");
      System.out.println("|" + rec.getString(paths3) + "|");
      System.out.println("|" + rec.getString(paths4) + "|");
      System.out.println();

    } catch (RecordException e) {
      System.out.println(e);
    }
  }
}
