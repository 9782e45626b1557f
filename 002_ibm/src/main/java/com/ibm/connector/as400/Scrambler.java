/*
 * Decodes a password by mapping each printable character through a fixed substitution table; only
 * the first 10 characters are kept.
 */
package com.ibm.connector.as400;

/**
 * Decodes passwords stored with the table-based password encoding.
 */
public class Scrambler {
	private static int[] DESCM_TBL = {0, 21, 43, 34, 14, 38, 61, 50, 8, 9, 30, 66, 32, 36, 19, 78, 24, 26, 84, 72, 87, 74, 46, 28, 68, 12, 1, 59, 35, 93, 33, 49, 3, 73, 80, 15, 5, 92, 45, 70, 52, 18, 16, 79, 60, 25, 69, 42, 11, 20, 44, 53, 48, 7, 81, 31, 77, 86, 63, 29, 40, 2, 55, 83, 58, 88, 13, 62, 22, 75, 23, 67, 71, 17, 76, 94, 57, 6, 90, 47, 41, 10, 27, 37, 91, 64, 39, 85, 4, 51, 89, 54, 82, 56, 65};

  // Reverses the table-based scrambling of up to 10 printable characters.
  public static String unScramble( String password ) {
  
     char[] temp = new char[11];
     
     int ind;
     int len = password.length();
     // Longer input is cut to 10 characters; a null password throws NullPointerException.
     if ( len > 10 )
       len = 10;
  
     for ( ind=0; ind<len; ++ind )
       temp[ind] = password.charAt(ind);
  
     for ( ind=0; ind<len; ++ind ) {
        // A code from 32 to 126 becomes DESCM_TBL[code - 32] + 32; any other character passes
        // through unchanged.
        if ( (temp[ind]>31) && (temp[ind]<127) )
  				temp[ind]=(char)(DESCM_TBL[temp[ind]-32]+32);
     }
  
     String unscramed = new String( temp, 0, len );
     return unscramed;
   
  }
}
