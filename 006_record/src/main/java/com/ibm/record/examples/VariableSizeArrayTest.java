/*
 * Builds a C-style record layout that mixes scalar fields, an int array, a char array and an array
 * of five nested records, each holding a three-int array. An int field, VarField, is registered as
 * a dimension field for those arrays. The program creates a record, fills the scalars and the char
 * array, then prints the record, the first nested element and the length of that element's inner
 * array. It then sets VarField to 1 and repeats the same prints, so any effect of the dimension
 * field shows as a difference between the two outputs. Any exception ends the run with the
 * exception printed.
 */
package com.ibm.record.examples;

import com.ibm.record.ArrayField;
import com.ibm.record.DynamicRecord;
import com.ibm.record.Field;
import com.ibm.record.VariableSizeArrayDimensionField;
import com.ibm.record.ctypes.CChar;
import com.ibm.record.ctypes.CDouble;
import com.ibm.record.ctypes.CFloat;
import com.ibm.record.ctypes.CInt;
import com.ibm.record.ctypes.CLanguageArrayType;
import com.ibm.record.ctypes.CLanguageRecordType;
import com.ibm.record.ctypes.CLong;
import com.ibm.record.ctypes.CLongLong;
import com.ibm.record.ctypes.CShort;
import com.ibm.record.ctypes.CWChar;

import java.util.Vector;

/**
 *  VariableSizeArrayTest is a test program for variable size array dimensions
 */
public class VariableSizeArrayTest {
  public static void main(String[] args)
  {
    try
    {
      CLanguageRecordType rec = new CLanguageRecordType();

      rec.addField(new Field(new CInt(), "Integer"));

      //add a variable field
      VariableSizeArrayDimensionField varField = 
               new VariableSizeArrayDimensionField(new CInt(), "VarField");
      // Each array names a field as a path of components; s4 walks into element "0" of CompArray
      // and then to that element's ArrayInner field.
      String[] s1 = {"Array"};
      String[] s2 = {"CharArray"};
      String[] s3 = {"CompArray"};
      String[] s4 = {"CompArray", "0", "ArrayInner"};
      Vector fieldNames = new Vector();
      fieldNames.addElement(s1);
      fieldNames.addElement(s2);
      fieldNames.addElement(s3);
      fieldNames.addElement(s4);
      // The paths are registered before any of these arrays exists in rec; all four refer to
      // fields added further down.
      varField.setArrayFieldNames(fieldNames);
      rec.addField(varField);

      //just add a bunch of fields
      rec.addField(new Field(new CChar(), "Char"));
      rec.addField(new Field(new CLong(), "Long"));
      rec.addField(new Field(new CShort(), "Short"));
      rec.addField(new Field(new CDouble(), "Double"));
      rec.addField(new Field(new CFloat(), "Float"));
      rec.addField(new Field(new CWChar(), "WideChar"));
      rec.addField(new Field(new CLongLong(), "LongLong"));

      //Add a simple (int) array
      CInt ci = new CInt();
      int[] dim1 = {8};
      CLanguageArrayType cat = new CLanguageArrayType(dim1, ci);
      rec.addField(new ArrayField(cat, "Array"));

      //Add a simple (char) array
      CChar cc = new CChar();
      int[] dim2 = {8};
      CLanguageArrayType cat2 = new CLanguageArrayType(dim2, cc);
      rec.addField(new ArrayField(cat2, "CharArray"));

      //add a compound array
      CInt ci2 = new CInt();
      int[] dim4 = {3};
      int[] dim3 = {5};
      CLanguageRecordType innerRec = new CLanguageRecordType();
      CLanguageArrayType cat4 = new CLanguageArrayType(dim4, ci2);
      innerRec.addField(new ArrayField(cat4, "ArrayInner"));
      CLanguageArrayType cat3 = new CLanguageArrayType(dim3, innerRec);
      rec.addField(new ArrayField(cat3, "CompArray"));

      // The layout has to be complete at this point, because every name set or read below refers
      // to a field added above.
      DynamicRecord dr = (DynamicRecord)rec.newRecordWithBytes();

      dr.setInt("Integer", 6);
      dr.setChar("Char", 'H');
      dr.setInt("Long", 69);
      dr.setShort("Short", (short)3);
      dr.setDouble("Double", 32.4);
      dr.setFloat("Float", (float)67.4);
      dr.setChar("WideChar", 'A');
      dr.setLong("LongLong", 234464);

      char[] mychar = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h'};
      // Eight chars fill every element of CharArray, which was declared with dimension 8.
      dr.setArray(s2, mychar, char.class);

      dr.printTo(System.out);
      System.out.println();

      // ArrayInner was declared with 3 ints, and the printed length shows how many the current
      // layout yields.
      int[] intarray = (int[])dr.getArray(s4, int.class);
      DynamicRecord innerDr = (DynamicRecord)dr.getObject(s3, 0);
      innerDr.printTo(System.out);
      System.out.println();
      System.out.println("Integer array length is: " + intarray.length);

      // This is the only change made between the first and second halves of the output.
      dr.setInt("VarField", 1);
      dr.printTo(System.out);
      System.out.println();

      int[] intarray2 = (int[])dr.getArray(s4, int.class);
      innerDr = (DynamicRecord)dr.getObject(s3, 0);
      innerDr.printTo(System.out);
      System.out.println();
      System.out.println("Integer array length is: " + intarray2.length);
    } catch (Exception e)
    {
      System.out.println(e);
    }

  }
}
