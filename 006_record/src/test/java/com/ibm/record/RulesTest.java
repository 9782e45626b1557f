package com.ibm.record;

import static org.junit.Assert.*;

import com.ibm.record.ctypes.*;
import com.ibm.record.examples.variableLength.VariableLengthDelimitedString;
import java.io.IOException;
import org.junit.Test;

/** Layout, conversion and error rules the record jobs rest on. */
public class RulesTest {

  @Test
  public void hexadecimalFloatConversions() throws IOException {
    assertEquals(0x41100000, Float390.floatToS390IntBits(1.0f));
    assertEquals(0xC276A000, Float390.floatToS390IntBits(-118.625f));
    assertEquals(0x413243F6A8885A30L, Float390.doubleToS390LongBits(Math.PI));
    assertEquals(-118.625f, Float390.intS390BitsToFloat(0xC276A000), 0);
    assertEquals(Math.PI, Float390.longS390BitsToDouble(0x413243F6A8885A30L), 0);
    assertEquals(0, Float390.doubleToS390LongBits(1e-80));
    assertEquals(Float.POSITIVE_INFINITY, Float390.intS390BitsToFloat(0x7FFFFFFF), 0);
    assertEquals(1.0000000000000002, Float390.longS390BitsToDouble(0x4110000000000001L), 0);
    for (double d : new double[] {0.1, 1.0 / 3, Math.E, 1e-10, 1e70}) assertEquals(d, Float390.longS390BitsToDouble(Float390.doubleToS390LongBits(d)), 0);
    assertEquals(Math.scalb(1f, -128), Float390.intS390BitsToFloat(0x21100000), 0);
    assertEquals(3e-39f, Float390.intS390BitsToFloat(Float390.floatToS390IntBits(3e-39f)), 0);
    for (double d : new double[] {1e76, Double.NaN, Double.NEGATIVE_INFINITY}) {
      try {
        Float390.doubleToS390LongBits(d);
        fail("" + d);
      } catch (IOException e) {
      }
    }
    try {
      Float390.floatToS390IntBits(Float.POSITIVE_INFINITY);
      fail();
    } catch (IOException e) {
    }
  }

  @Test
  public void fieldsKeepToTheirWidth() {
    CLanguageRecordType t = new CLanguageRecordType();
    t.addField(new Field(new CString(3), "s"));
    t.addField(new Field(new CWChar(), "w"));
    DynamicRecord r = (DynamicRecord) t.newRecordWithBytes(new CLanguageRecordAttributes(0, "UTF-8", 1), 0, 1);
    System.arraycopy("abc".getBytes(), 0, r.getBytes(), 0, 3);
    try {
      r.getString("s");
      fail();
    } catch (RecordConversionFailureException e) {
    }
    try {
      r.setChar("w", '\u4e2d');
      fail();
    } catch (RecordConversionUnsupportedException e) {
    }
  }

  @Test
  public void unionShrinksAndPadsWithWideBlanks() {
    CLanguageUnionType u = new CLanguageUnionType();
    u.addField(new Field(new CInt(), "i"));
    u.addField(new ArrayField(new CLanguageArrayType(new int[] {8}, new CInt()), "big"));
    u.pack(8);
    assertEquals(32, u.getSize());
    u.removeField("big");
    u.pack(8);
    assertEquals(4, u.getSize());

    CLanguageRecordType t = new CLanguageRecordType();
    t.addField(new Field(new CPadWideString(3), "s"));
    for (String cp : new String[] {"UTF-16BE", "UTF-16LE"}) {
      DynamicRecord r = (DynamicRecord) t.newRecordWithBytes(new CLanguageRecordAttributes(0, cp, 1), 0, 8);
      r.setString("s", "v");
      assertEquals("v", r.getString("s"));
    }
  }

  @Test
  public void delimitersStayOnAndDumpShowsHighBytes() throws IOException {
    VariableLengthDelimitedString s = new VariableLengthDelimitedString();
    assertEquals(3, s.retrieveBytes(null, "One".getBytes(), 0).numBytesUsed_);
    assertEquals(4, s.retrieveBytes(null, "One/Two".getBytes(), 0).numBytesUsed_);
    IRecord e = new CLanguageRecordType().newRecordWithBytes(new CLanguageRecordAttributes(0, "Cp037", 1), 0, 1);
    assertEquals(4, s.retrieveBytes(e, "One/Two".getBytes("Cp037"), 0).numBytesUsed_);

    CLanguageRecordType t = new CLanguageRecordType();
    t.addField(new Field(new CByte(), "b"));
    IRecord r = t.newRecordWithBytes();
    r.getBytes()[0] = (byte) 0xE9;
    StringBuffer sb = new StringBuffer();
    Record.dumpBytes(sb, r);
    assertTrue(sb.toString(), sb.toString().contains("|\u00e9"));
  }

  public static class Nested extends CustomRecord {
  }

  @Test
  public void arraysHashesAndNestedRecordClasses() {
    for (IArrayType at : new IArrayType[] {new CLanguageArrayType(new int[] {2, 3}, new CInt()), new ColumnMajorArrayType(new int[] {2, 3}, new CInt())}) {
      CLanguageRecordType t = new CLanguageRecordType();
      ArrayField f = new ArrayField(at, "a");
      f.setInitialValue(new int[] {5, 6});
      t.addField(f);
      assertEquals(6, ((DynamicRecord) t.newRecordWithBytes()).getInt("a", new int[] {1, 0}));
    }

    CLanguageRecordType t = new CLanguageRecordType();
    VariableSizeArrayDimensionField d = new VariableSizeArrayDimensionField(new CInt(), "n");
    d.setArrayFieldNames(new java.util.Vector(java.util.List.of(new String[] {"x"}, new String[] {"y"})));
    d.setInitialValue(Integer.valueOf(2));
    t.addField(d);
    t.addField(new ArrayField(new CLanguageArrayType(new int[] {5}, new CInt()), "x"));
    t.addField(new ArrayField(new CLanguageArrayType(new int[] {5}, new CInt()), "y"));
    t.newRecordWithBytes();
    assertEquals(5, d.getMaximumArraySize());

    Object[] a = {new IntegerRange(1, 2), new StringRange("a", "b"), new DoubleRange(-0.0, 1), new CInt(), new CLanguageRecordAttributes()};
    Object[] b = {new IntegerRange(1, 2), new StringRange("a", "b"), new DoubleRange(0.0, 1), new CInt(), new CLanguageRecordAttributes()};
    for (int i = 0; i < a.length; i++) assertEquals(a[i].hashCode(), b[i].hashCode());
    assertTrue(new CustomRecordType(Nested.class, 4).newRecord() instanceof Nested);
  }

  @Test
  public void clonesAndErrors() {
    Field f = new Field(new CInt(), "f");
    CLanguageRecordType t = new CLanguageRecordType();
    t.addField(f);
    IRecord r = t.newRecordWithBytes();
    Object[] all = {f.clone(), f.getType().clone(), ((Record) r).clone(), r.getRecordAttributes().clone(), new BidiAttributesObject().clone(),
      new IntegerRange(1, 2).clone(), new CustomRecordType(CustomRecord.class, 4).clone()};
    for (Object o : all) assertNotNull(o);

    try {
      t.fieldAt("none");
      fail();
    } catch (RecordFieldNotFoundException e) {
    }
    try {
      ((DynamicRecord) r).getBoolean("f");
      fail();
    } catch (RecordConversionUnsupportedException e) {
    }
    try {
      t.addField(new Field(new CInt(), "f"));
      fail();
    } catch (RecordFieldNameAlreadyExistsException e) {
    }
  }
}
