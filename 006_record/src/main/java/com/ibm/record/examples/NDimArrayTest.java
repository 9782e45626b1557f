/*
 * Builds a C-style record layout that holds two arrays, a 4x3x2 array of 20-wide fixed strings and
 * a 4x2 byte array, fills both and prints them back. The string array is written in one setObject
 * call and read back whole. The byte array is written and read one element at a time through index
 * arrays. The record needs a buffer of getSize() bytes before any setter runs. A final pass swaps
 * two string elements in each outer row through single-element gets and sets, then reprints every
 * element by index.
 */
package com.ibm.record.examples;

import com.ibm.record.ArrayField;
import com.ibm.record.DynamicRecord;
import com.ibm.record.RecordException;
import com.ibm.record.RowMajorArrayType;
import com.ibm.record.ctypes.CLanguageRecordType;

public class NDimArrayTest {
    
    public static void main(String argv[]) {
	try {
	    String personInfoFieldName = "personal_info";

           	    String ageFieldName = "ages";

    
           	    // Each outer row is one household: [0] holds a first and last name, [1] the wife's
           	    // first and maiden name, and [2] a street name and its type. These six strings
           	    // match the six printed columns, and the array's shape must equal nameDimensions.
           	    String[][][] first_names = {
           		{{"Harry", "Smith"}, {"Patty", "Taylor"}, {"Elliot", "St."}},
           		{{"John", "Clyde"}, {"Susan", "Pitts"}, {"Confederation", "Blvd."}},
           		{{"Peter", "Thompson"}, {"Chris", "Johnson"}, {"Earl Grey", "Rd."}},
           		{{"Don", "Stephen"}, {"Mary", "King"}, {"Talbot", "Ave."}}
           	    };
        
           	    byte ages[][] = {
           		{28, 25},
           		{34, 37},
           		{29, 29},
           		{32, 31}	 
           	    };

                CLanguageRecordType type = new CLanguageRecordType();

                FixedString nameElement = new FixedString(20);
                // Row-major order makes the last index vary fastest, so element [r][row][col] is
                // at linear position (r*3+row)*2+col. For example, [1][2][1] is element 11 of 24.
                int[] nameDimensions = {4, 3, 2};
                RowMajorArrayType nameArray = new RowMajorArrayType(nameDimensions, nameElement);
                ArrayField personInfoField = new ArrayField(nameArray, personInfoFieldName);
                StringByte byteElement = new StringByte();
                int[] ageDimensions = {4, 2};
                RowMajorArrayType ageArray = new RowMajorArrayType(ageDimensions, byteElement);
		ArrayField ageField = new ArrayField(ageArray, ageFieldName);
                type.addField(personInfoField);
		type.addField(ageField);		
		DynamicRecord record = (DynamicRecord) type.newRecord();
                // Gives the record a zero-filled buffer sized to the finished layout; it comes
                // after both addField calls so the size covers both arrays.
                record.setBytes (new byte[record.getSize()]);

	         record.setObject(personInfoFieldName, first_names);
               // The bounds 4 and 2 repeat ageDimensions and must change along with it.
               for (int r = 0; r < 4; r++) {
                    for (int c = 0; c < 2; c++) {
                         record.setByte(ageFieldName, new int[]{ r, c }, ages[r][c]);
                    }
               }
               Object[][][] personal_info_returned = (Object[][][]) record.getObject(personInfoFieldName);
               System.out.println("First Name\t\t\tLast Name\t\t\tWife Name\t\t\tMaiden Name\t\t\tStreet\t\t\tType");
               System.out.println("----------\t\t\t---------\t\t\t---------\t\t\t-----------\t\t\t------\t\t\t----");
               // Walks the returned array in row-major order, so each printed line holds the six
               // strings of one outer row.
               for (int r = 0; r < 4; r++) {
                    for (int row = 0; row < 3; row++) {
                         for (int col = 0; col < 2; col++) {
                              System.out.print(personal_info_returned[r][row][col] + "\t\t\t");
                         }
                    }
                    System.out.println("");
               }
               System.out.println("");
               System.out.println("");
               System.out.println("Age\t\t\tWife's Age");
               System.out.println("----\t\t\t----------");
               for (int r = 0; r < 4; r++) {
                    for (int c = 0; c < 2; c++) {
                         int[] ageIndices = { r, c };
                         System.out.print(record.getByte(ageFieldName, ageIndices) + "\t\t\t");
                    }
                    System.out.println("");
               }
               System.out.println("");
               System.out.println("");
               for (int r = 0; r < 4; r++) {
          		    // {r,0,1} is the last name and {r,1,1} the maiden name of row r. tmp keeps the
          		    // old last name before the first set overwrites it, which completes a
          		    // three-step swap.
          		    int[] index1 = { r, 0, 1};
          		    int[] index2 = { r, 1, 1};
          		    Object tmp = record.getObject(personInfoFieldName, index1);
          		    record.setObject(personInfoFieldName, index1, record.getObject(personInfoFieldName, index2));
          		    record.setObject(personInfoFieldName, index2, tmp);
               }
               System.out.println("After Interchanging Last Names with Maiden Names");
               System.out.println("First Name\t\t\tLast Name\t\t\tWife Name\t\t\tMaiden Name\t\t\tStreet\t\t\tType");
               System.out.println("----------\t\t\t---------\t\t\t---------\t\t\t-----------\t\t\t------\t\t\t----");
               // Reads each element through its own index array rather than the whole-array
               // getObject, so the output shows the swapped values as the record now holds them.
               for (int r = 0; r < 4; r++) {
                    for (int row = 0; row < 3; row++) {
                         for (int col = 0; col < 2; col++) {
                              int[] index = { r, row, col };
                              System.out.print(record.getObject(personInfoFieldName, index) + "\t\t\t");
                         }
                    }
                    System.out.println("");
               }	
	    }	
	    catch (RecordException e) {
		// Any failure from the record layer ends the run with only the exception printed.
		System.out.println(e);
	    }    	        
    }
}
