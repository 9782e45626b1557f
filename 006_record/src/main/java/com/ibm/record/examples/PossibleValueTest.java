/*
 * Attaches named possible-value sets to four scalar fields of a C-style record. It then builds a
 * record that also holds int, char and nested-record arrays, sets sample values, and queries those
 * sets through the record. Each set pairs a name with an Object array that holds either explicit
 * values or a single range object, and each query names both the field and the set. The checks
 * print whether each candidate belongs, the value from getPossibleValue and every entry from
 * getPossibleValues.
 */
package com.ibm.record.examples;

import com.ibm.record.ArrayField;
import com.ibm.record.CharacterRange;
import com.ibm.record.DynamicRecord;
import com.ibm.record.Field;
import com.ibm.record.IntegerRange;
import com.ibm.record.StringRange;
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

public class PossibleValueTest {

    public static void
	main(String [] args)
    {
	try {

	    // Create record type
	    CLanguageRecordType csw =  new CLanguageRecordType();

	    // Create leaves and test possible values on them alone
	    String IntegerName = new String("Integer");
	    String CharName  = new String("Char");
	    String LongName = new String("Long");
	    String WideCharName = new String("WideChar");
	    // Create possible value names
	    String const1 = new String("const");
	    String const2 = new String("constChar");

	    String const3 = new String("constLongs");
	    String const4 = new String("constString");


	    Field integer = new Field(new CInt(), IntegerName);
	    Field charf = new Field(new CChar(), CharName);
	    Field longf = new Field(new CLong(), LongName);
	    Field wc = new Field(new CWChar(), WideCharName);
	    // add possible values to leaves

	    Integer[] pvtest = new Integer[5];
	    for (int i = 0; i <5; i++) {
		pvtest[i] = new Integer(i);

	    }
	    integer.putPossibleValue(const1, pvtest);
	    
	    // char
	    CharacterRange charRange = new CharacterRange('A', 'z');
	    Object[] pvchars = new Object[1];
	    pvchars[0] = charRange;


	    charf.putPossibleValue(const2, pvchars);

	    // This range is attached to the CLong field, and the queries below pass Integer candidates
	    // to it.
	    IntegerRange intRange = new IntegerRange(-3,7);
	    Object[] pvlongs = new Object[1];
	    pvlongs[0] = intRange;
	    longf.putPossibleValue(const3, pvlongs);

	    // The string range is attached to the wide-char field, and the candidate checked against
	    // it below is a two-character String.
	    StringRange stringRange = new StringRange("ab", "xy");
	    Object[] pvstrings = new Object[1];
	    pvstrings[0] = stringRange;
	    wc.putPossibleValue(const4, pvstrings);
	    
	    // Create  some additional fields
	    Field shortf = new Field(new CShort(), "Short");
	    Field doublef = new Field(new CDouble(), "Double");
	    Field floatf  = new Field(new CFloat(), "Float");
	    Field longLong = new Field(new CLongLong(), "LongLong");
	    
	    // Add the fields to the root
	    csw.addField(integer);
	     csw.addField(charf);

	    csw.addField(longf);

	    csw.addField(shortf);
	    csw.addField(doublef);
	    csw.addField(floatf);
	    csw.addField(wc);
	    csw.addField(longLong);

	    CInt cib = new CInt();
	    int[] dim = { 8 }; 
	    CLanguageArrayType cia = new CLanguageArrayType(dim, cib);
	    csw.addField(new ArrayField(cia, "Array"));

	    // array of chars
	    CChar cblw = new CChar();
	    int[] dim2 = { 8 };
	    CLanguageArrayType ca = new CLanguageArrayType (dim2, cblw);
	    csw.addField(new ArrayField(ca, "CharArray"));
	    
	    // array of nested records
	    CInt cit = new CInt();
	    int[] dim3 = {3};
	    int [] dim4 = {5};
	    // childCsw serves as an array element type, so CompArray holds five records that each
	    // contain three ints.
	    CLanguageRecordType childCsw = new CLanguageRecordType();
	    CLanguageArrayType cia3 = new CLanguageArrayType(dim3, cit);
	    childCsw.addField(new ArrayField(cia3, "ArrayInner"));
	    CLanguageArrayType cstruct = new CLanguageArrayType(dim4, childCsw);
	    csw.addField(new ArrayField(cstruct, "CompArray"));

	    // The record is created with its own buffer, so the setters can run at once.
	    DynamicRecord rec = (DynamicRecord) csw.newRecordWithBytes();
	    // values
	    rec.setInt(IntegerName, 6);
	    rec.setChar(CharName, 'H');
	    // LongName is written with setInt even though its field type is CLong.
	    rec.setInt(LongName, 69);
	    rec.setShort("Short", (short) 3);
	    rec.setDouble("Double", 32.4);
	    rec.setFloat("Float", 67.4f);

	    rec.setChar(WideCharName, 'A');
	    rec.setLong("LongLong", 234464);


	    char[] cArray = {'a','b', 'c', 'd', 'e', 'f','g','h'};
	    // The path array names the top-level CharArray field. cArray has exactly the eight
	    // elements given by dim2, and char.class gives the element type.
	    rec.setArray(new String[] {"CharArray"},cArray, char.class);
	    rec.printTo(System.out);

	    // possible values

	   System.out.println();

	   // Of the candidates 0 to 10, values 0 to 4 are in the listed set and values 5 to 10 are
	   // not.
	   for (int i = 0; i < 11; i++) {
	       Integer j = new Integer(i);
	       
	       if (rec.isPossibleValue(IntegerName, const1, j)) 
		   System.out.println(i + " : " + "is a possible value");
	       else
		   System.out.println(i + " : " + "is NOT a possible value");

	   }

	   // Each cast on a getPossibleValue result fixes the class expected for that set. A mismatch
	   // raises ClassCastException, which falls through to the final handler.
	   Integer ti = (Integer) rec.getPossibleValue(IntegerName, const1);
	   System.out.println(const1 + " is: " + ti);

	   Object[] tarre = rec.getPossibleValues(IntegerName, const1);
	   System.out.println("Values are:");
	   for (int i = 0; i < tarre.length; i++) { 
	       System.out.println(tarre[i]);

	   }

	   
	   System.out.println();
	   // char
	   Character charg = new Character('f');
	  
	  // 'f' lies between 'A' and 'z' in char order.
	  if (rec.isPossibleValue(CharName,  const2, charg))
	       System.out.println(charg + " : " + "is a possible value");
	   else    
	       System.out.println(charg + " : " + "is NOT a possible value");

	  Character tc = (Character)  rec.getPossibleValue(CharName, const2);
	  System.out.println(const2 + " is: " + tc);

	   Object[] tarrc = rec.getPossibleValues(CharName, const2);
	   System.out.println("Values are:");
	   for (int i = 0; i < tarrc.length; i++) { 
	       System.out.println(tarrc[i]);
	   }
	   
	   System.out.println();   
	   // long stuff
	  for (int i = -1; i < 11; i++) {
	       Integer j = new Integer(i);

	       if (rec.isPossibleValue(LongName, const3, j)) 
		   System.out.println(i + " : " + "is a possible value");
	       else
		   System.out.println(i + " : " + "is NOT a possible value");
	       
	   }

	  Integer tl =  (Integer) rec.getPossibleValue(LongName, const3);
	  System.out.println(const3 + " is: " + tl);

	  Object[] tarrl = rec.getPossibleValues(LongName, const3);
	  System.out.println("Values are:");
	   for (int i = 0; i < tarrl.length; i++) { 
	       System.out.println(tarrl[i]);
	   }

	   System.out.println();   
	   // string stuff
	   String stg = new String("hg");		  
	   // Under String comparison, "hg" sorts after "ab" and before "xy".
	   if (rec.isPossibleValue(WideCharName, const4, stg)) 
	       System.out.println(stg + " : " + "is a possible value");
	   else
	       System.out.println(stg + " : " + "is NOT a possible value");

	   String ts =  (String) rec.getPossibleValue(WideCharName, const4);
	   System.out.println(const4 + " is: " + ts);

	   Object[] tars = rec.getPossibleValues(WideCharName, const4);
	   System.out.println("Values are:");
	   for (int i = 0; i < tars.length; i++) { 
	       System.out.println(tars[i]);
	   }
	   
       } catch (Exception ee) {
	   // The handler catches Exception rather than only RecordException, so failed casts also end
	   // here with just the exception printed.
	   System.out.println(ee);
       }
    }

}
