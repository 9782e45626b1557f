/*
 * Property editor for a Byte. It shows the value as a single printable ASCII character, or as 0x
 * followed by unsigned hex digits, and setAsText parses either form back into a Byte.
 */
package com.ibm.record.ctypes;

import java.beans.PropertyEditorSupport;

public class CByteInitialValueObjectEditor extends PropertyEditorSupport {

  private static String copyright = "(c) Copyright Example Vendor 2000.";

  /**
   * Default constructor.
   **/
  public CByteInitialValueObjectEditor() {
    super();
  }


  /**
   * An object source constructor.
   *
   * @param source   The source for the object edits.
   **/
  public CByteInitialValueObjectEditor(Object source) {
    super(source);
  }

    /**
     * Returns the Byte value as a String.  If the value is a printable
     * ASCII character then it is converted into a String, otherwise the value
     * is displayed in hex.  The constructed String may therefore take
     * either of the following forms:
     *
     * <br>"c" - where the original value is the char for the character c.  0x20 <= 
     *            c < 0x7F.
     * <br>"0xhexdigits" - original value is not a displayable character.
     *
     * @return   String   The string value.
     **/
    public String getAsText() {
      if (getValue() == null) {
          // A null value is shown as the text null, because string concatenation turns null into
          // that word.
          return ""+getValue();
      }
    	java.lang.Byte o = (java.lang.Byte)getValue();

      String result = null;

    	// printable ASCII characters
    	if (o.byteValue() >= 32 && o.byteValue() < 0x7F) {
      	// Bytes 0x20 through 0x7E map directly to the same char. Bytes 0x80 to 0xFF are negative
      	// as a signed byte, so they fall to the hex branch.
      	result = String.valueOf((char)o.byteValue());
    	}

			// any other byte values are displayed numerically.
			else {
				// Masking with 0xFF gives the unsigned value, so -1 shows as 0xff and 10 as 0xa,
				// in lower case and without padding.
				result = "0x" +Integer.toHexString(o.byteValue() & 0xFF);
			}

  		return result;
  }


  /**
   * Returns a Java expression that constructs the current Byte value.
   **/
  public String getJavaInitializationString() {
  	java.lang.Byte o = (java.lang.Byte)getValue();
  	String result = null;

  	result = "new java.lang.Byte((byte)" + o + ")";
  		return result;
  }


  /**
   * Sets the Byte value from a string.  Two forms of strings are accepted:
   * <br>    "x" - a single character, whose encoding in the default
   *               code page must be exactly one byte.
   * <br>"0xhexdigits" - a hexadecimal value of at most 0xFF.
   *
   * @param value   The string to be converted to a Byte value.
   * @exception IllegalArgumentException     The String was improperly formed.  It means
   *               that the input String could not be transformed into a Byte value.
   **/
  public void setAsText(String value) throws IllegalArgumentException {
		if (value.length() == 1) {
			// A one-char string is encoded with the platform default charset. A char that takes
			// more than one byte in that charset is rejected.
			byte[] data = value.getBytes();
			if (data.length == 1)
				setValue(new Byte(data[0]));
			else throw new IllegalArgumentException(value);
		}

		else if (value.startsWith("0x") || value.startsWith("0X")) {
			try {
				// Parses the hex digits after the prefix; 0xFF becomes the byte -1 after the cast.
				// 0x100 or non-hex text raises IllegalArgumentException; the inner exception is
				// caught and rethrown with the same message.
				int parseInt = Integer.parseInt(value.substring(2), 16);
				if (parseInt >= 0 && parseInt <= 0xFF)
					setValue(new Byte((byte)parseInt));
				else throw new IllegalArgumentException(value);
  		}
			catch (Exception e) {
				throw new IllegalArgumentException(value);
			}
		} else throw new IllegalArgumentException(value);
	}

}
