/*
 * Describes one COBOL elementary data item, built from a picture string and a colon-separated list
 * of usage tokens, and converts Java values to and from that item's bytes inside a record. setPic
 * runs pic, which checks the picture against cobolPictureTable and derives the digit count, sign,
 * decimal position, scale and field length; setAug runs aug on each token to pick the storage code
 * cobolDataType. Instance getters and setters hand those derived fields to static to*, from*,
 * *InitialValue and test*ConstantValue methods. Each of those first loads the fields into the
 * record's CobolRecordAttributes descriptor, then reads or writes getSize bytes at the given
 * offset. getJavaEquivalentCobolType turns the storage code into the Java type code that selects
 * each conversion branch, and the getStatic*Method methods find those static methods by
 * reflection.
 */
package com.ibm.ivj.eab.record.cobol;

import com.ibm.record.FixedLengthType;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;
import com.ibm.record.RecordException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.StringTokenizer;

/**
 * Cobol type class
 */
//
// Gives access to the information needed to identify
// a CICS "Atomic Data" properties block equivalent.  Such blocks describe the
// attributes of data nodes found in RecordTypes.  A data node corresponds to
// a Cobol PIC clause.
//

public class CobolType extends FixedLengthType implements Serializable {
    private static String copyrights = "Licensed Material - Property of Example Corp. "
        + "Example(R) Workbench(TM) for Java(TM) Version 3.0 (C) Copyright Example Corp. "
        + "1998, 1999 - All Rights Reserved. US Government Users Restricted Rights - "
        + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract "
        + "with Example Corp.";

	static final long serialVersionUID = -1801369549487272413L;
	/**
	 * Java class that getObject converts to and that getStaticGetterMethod and
	 * getStaticSetterMethod use to build method names. It is null until getPreferredType computes
	 * it or setPreferredType sets it, and setPic and setAug reset it. Being transient, default
	 * serialization skips it, so writeObject writes its toString text and readObject rebuilds it;
	 * clone copies it by hand.
	 */
	private transient Class preferredType = null;
	/**
	 * Set by pic when the picture contains G or N. pic then doubles picFieldLength, and every
	 * string conversion halves that length again to get the largest number of characters it
	 * accepts, so 'N(5)' gives picFieldLength 10 and a five-character limit.
	 */
	boolean inDBCS = false;
	/**
	 * Storage code for the item. It starts at 10, for which getSize and getJavaEquivalentCobolType
	 * answer -1, until setAug or pic turns it into 8 for a numeric picture or 9 otherwise. aug
	 * sets 0 for COMP, 1 for COMP1, 2 for COMP2, 3 for COMP3, 4 to 7 for the four SIGN tokens and
	 * 8 or 9 for the DISPLAY tokens. The convert* flags, getSize and the Java type choice all
	 * branch on this value.
	 */
	private int cobolDataType = 10;
	/**
	 * True when the expanded picture begins with S. Only codes 6 and 7 make getSize add a byte for
	 * it.
	 */
	private boolean sign = false;
	/**
	 * Set by pic when the picture has '.', 'V' or 'P'. Such an item maps to Java type code 9 in
	 * the three-argument getJavaEquivalentCobolType, so its numeric values go through BigDecimal.
	 */
	private boolean decimal = false;
	/**
	 * Stays true only while every picture character is S, V, 9 or P; a single X, Z or '.' clears
	 * it. aug reads it to pick code 8 or 9 for DISPLAY, and pic uses it to settle the same choice
	 * at the end of parsing.
	 */
	private boolean numeric = true;
	/**
	 * Number of 9 positions with repetition counts added, so '9(5)V99' gives 7. getSize and
	 * getJavaEquivalentCobolType use it to pick the byte width and the short, int or long type.
	 */
	private int numberOfNines = 0;
	/**
	 * After pic this holds the position of the last '.', 'V' or 'P' relative to the end of the
	 * expanded picture, computed as index minus length plus one. For 'S9(3)V99' the V sits at
	 * index 4 of 'S999V99', so 4 - 7 + 1 = -2. With no decimal point the start value 0 gives one
	 * minus the length, so '999' also ends at -2.
	 */
	private int decimalPosition = 0;
	/**
	 * Count of P positions, which pic negates when decimalPosition ends negative. '99PP' leaves
	 * decimalPosition 0 and scale 2, while 'PP99' ends with decimalPosition -2 and scale -2. pic
	 * refuses pictures where scale plus numberOfNines passes 31.
	 */
	private int scale = 0;
	/**
	 * Uppercased picture text exactly as given, repetition counts still in parentheses, so 'x(3)'
	 * is stored as 'X(3)'. It is only passed on to the attribute descriptor and shown by
	 * getAttributesString.
	 */
	private String expandedPicField = new String();
	/**
	 * Byte length pic derives from the picture: expanded picture characters, one fewer when there
	 * is a single V, doubled for DBCS. 'X(10)' gives 10, 'S9(3)V99' gives 6 and 'N(5)' gives 10.
	 * getSize returns it only for code 9, and the string conversions check text length against the
	 * copy passed to the descriptor.
	 */
	private int picFieldLength = 0;
	/**
	 * Set by the ALIGN token and never cleared; without it getAlignmentHint, and so
	 * getPaddingHint, always answer 1.
	 */
	private boolean align = false;
	/**
	 * Set by the FILLER token and never cleared by later tokens.
	 */
	private boolean filler = false;
	/**
	 * Last text passed to setAug. pic checks a new picture against its leading token, and equals
	 * and clone use it.
	 */
	protected String augIn = new String();
	/**
	 * Last text passed to setPic. aug checks each usage token against it, and equals and clone use
	 * it.
	 */
	protected String picIn = new String();
	/**
	 * Level number text set by setLevel, zero-padded to two characters for single-digit levels.
	 */
	private String level = new String();
	/**
	 * True when the picture has A, X, G or N. testStringConstantValue then pads the expected text
	 * with spaces to the full field width before comparing.
	 */
	private boolean paddingRequired = false;
	
	private static final boolean DEBUG = false;
	
	/**
	 * Upper bound on the expanded picture length. pic exempts runs of A, X, G and N from it, so
	 * 'X(300)' is accepted while '9(300)' is refused before it is expanded.
	 */
	private static final int MAX_STRING_LENGTH = 249;
	// [previous][next] picture characters: bit 1 allows the pair before a decimal point, bit 16 after it
	private static char[][] cobolPictureTable = new char[256][256];

	static {
		// Runs once when the class loads, so the table is complete before any pic call reads it.
		cobolPictureTableInit();
	}

/**
 * Leaves picture and usage empty and cobolDataType at 10, so getSize and
 * getJavaEquivalentCobolType answer -1 until setPic or setAug is called.
 */
public CobolType() {
	super();
}

/**
 * Takes 'picture:usage' text such as 'S9(5):COMP3', which gives cobolDataType 3 and a getSize of 5
 * / 2 + 1 = 3 bytes. The text must contain a colon, because everything is cut at the first one.
 */
public CobolType(String augAndPicture) throws RecordException {
	super();
	int colon = augAndPicture.indexOf(':');
	// A leading colon means there is no picture, as in ':COMP1'. The picture is set first so that
	// aug, running inside setAug, can check tokens against picIn and read the numeric flag that
	// pic derived.
	if (colon != 0)
		setPic(augAndPicture.substring(0,colon));
	// Everything after the first colon, further colons included, becomes the token list for
	// setAug; ':DISPLAY:ALIGN' yields DISPLAY and then ALIGN.
	setAug(augAndPicture.substring(colon + 1));
}
//
// private function for parsing out aug clause
//
private final void aug(String augToken) throws RecordException {
	
	// Applies one usage token. DISPLAY relies on numeric, which only pic computes, so it gives 8
	// for a numeric picture only when that picture is already set. Tokens are not reset between
	// calls and unknown ones are ignored, so in 'COMP:COMP3' the last token wins and the code is
	// 3.
	if (augToken.equals("DISPLAY")) {
		if (numeric) 
			cobolDataType = 8;
		else
			cobolDataType = 9;
	}
	else if (augToken.equals("COMP")) {
		// COMP accepts a picture made only of S, V, 9, P and repetition counts: 'S9(4)' passes and
		// 'X(4)' throws. An empty picture skips the check; pic repeats it against augIn when a
		// picture arrives later.
		if (!picIn.equals("") && !isPicNumeric(picIn.toUpperCase()))
			throw new RecordException(CobolRecordResource.instance().getString("IVJC0245E")); 
		cobolDataType = 0;
	}
	else if (augToken.equals("COMP1")) {
		// COMP1, and COMP2 below, take no picture at all; getSize fixes them at 4 and 8 bytes.
		if (!picIn.equals(""))
			throw new RecordException(CobolRecordResource.instance().getString("IVJC0246E")); 
		cobolDataType = 1;
	}
	else if (augToken.equals("COMP2")) {
		if (!picIn.equals(""))
			throw new RecordException(CobolRecordResource.instance().getString("IVJC0246E")); 
		cobolDataType = 2;
	}
	else if (augToken.equals("COMP3")) {
		if (!picIn.equals("") && !isPicNumeric(picIn.toUpperCase()))
			throw new RecordException(CobolRecordResource.instance().getString("IVJC0245E")); 
		cobolDataType = 3;
	}
	else if (augToken.startsWith("SIGN")) {
		// SIGN tokens need a numeric picture that starts with S: 'S9(3)' passes and '9(3)' throws.
		if (!picIn.equals("")) {
			if (Character.toUpperCase(picIn.charAt(0)) != 'S' || !isPicNumeric(picIn.toUpperCase()))
				throw new RecordException(CobolRecordResource.instance().getString("IVJC0247E")); 
		}
		// A token starting with SIGN that matches none of the four names passes the check and
		// leaves the code unchanged.
		if (augToken.equals("SIGN_LEADING"))
			cobolDataType = 4;
		else if (augToken.equals("SIGN_TRAILING"))
			cobolDataType = 5;
		else if (augToken.equals("SIGN_TRAILING_SEPARATE"))
			cobolDataType = 7;
		else if (augToken.equals("SIGN_LEADING_SEPARATE"))
			cobolDataType = 6;
	}
	else if (augToken.equals("DISPLAY_NUMERIC"))
		cobolDataType = 8;
	else if (augToken.equals("DISPLAY_NONNUMERIC")) {
		// DISPLAY_NONNUMERIC also clears numeric, so a later plain DISPLAY token in the same list
		// picks 9 as well.
		cobolDataType = 9;
		numeric = false;
	}
	else if (augToken.equals("FILLER"))
		filler = true;
	else if (augToken.equals("ALIGN")) 
		align = true;
}
/**
 * All canConvertFrom queries answer true, so the set methods always go on to the from* conversion,
 * and any refusal comes from parsing or length checks inside it.
 */
public final boolean canConvertFromBigDecimal() {
	return true;
}
public final boolean canConvertFromByte() {
	return true;
}
public final boolean canConvertFromChar() {
	return true;
}
public final boolean canConvertFromDouble() {
	return true;
}
public final boolean canConvertFromFloat() {
	return true;
}
public final boolean canConvertFromInt() {
	return true;
}
public final boolean canConvertFromLong() {
	return true;
}
public final boolean canConvertFromObject() {
	return true;
}
public final boolean canConvertFromShort() {
	return true;
}
public final boolean canConvertFromString() {
	return true;
}
/**
 * All canConvertTo queries answer true too; the get methods therefore always call the to*
 * conversion, whose failures arrive as RecordConversionFailureException.
 */
public final boolean canConvertToBigDecimal() {
	return true;
}
public final boolean canConvertToByte() {
	return true;
}
public final boolean canConvertToChar() {
	return true;
}
public final boolean canConvertToDouble() {
	return true;
}
public final boolean canConvertToFloat() {
	return true;
}
public final boolean canConvertToInt() {
	return true;
}
public final boolean canConvertToLong() {
	return true;
}
public final boolean canConvertToObject() {
	return true;
}
public final boolean canConvertToShort() {
	return true;
}
public final boolean canConvertToString() {
	return true;
}
/**
 * Compares the bytes at offset with a constant given as text, picking the test*ConstantValue
 * method from this item's Java type code; givenData must be a String. For type codes other than 3
 * to 9 no test runs and the answer stays true.
 */
public final boolean checkConstantValue(IRecord recordInstance, int offset, Object givenData) {      
	boolean isSame=true;
	switch (getJavaEquivalentCobolType()) {
		case 3:
			isSame = testShortConstantValue(
			  recordInstance,
			  offset,
			  (String)givenData,
			  cobolDataType,
			  numberOfNines,
			  picFieldLength,
			  sign,
			  decimal,
			  numeric,
			  decimalPosition,
			  scale,
			  expandedPicField,
			  inDBCS,
			  paddingRequired());
			break;

		case 4:
			isSame = testIntConstantValue(
			  recordInstance,
			  offset,
			  (String)givenData,
			  cobolDataType,
			  numberOfNines,
			  picFieldLength,
			  sign,
			  decimal,
			  numeric,
			  decimalPosition,
			  scale,
			  expandedPicField,
			  inDBCS,
			  paddingRequired());
			break;
		case 5:
			isSame = testLongConstantValue(
			  recordInstance,
			  offset,
			  (String)givenData,
			  cobolDataType,
			  numberOfNines,
			  picFieldLength,
			  sign,
			  decimal,
			  numeric,
			  decimalPosition,
			  scale,
			  expandedPicField,
			  inDBCS,
			  paddingRequired());
			break;
		case 6:
			isSame = testFloatConstantValue(
			  recordInstance,
			  offset,
			  (String)givenData,
			  cobolDataType,
			  numberOfNines,
			  picFieldLength,
			  sign,
			  decimal,
			  numeric,
			  decimalPosition,
			  scale,
			  expandedPicField,
			  inDBCS,
			  paddingRequired());
			break;
		case 7:
			isSame = testDoubleConstantValue(
			  recordInstance,
			  offset,
			  (String)givenData,
			  cobolDataType,
			  numberOfNines,
			  picFieldLength,
			  sign,
			  decimal,
			  numeric,
			  decimalPosition,
			  scale,
			  expandedPicField,
			  inDBCS,
			  paddingRequired());
			break;
		case 8:
				isSame = testStringConstantValue( 
			    recordInstance,
			    offset,
			    (String)givenData,
			    cobolDataType,
			    numberOfNines,
			    picFieldLength,
			    sign,
			    decimal,
			    numeric,
			    decimalPosition,
			    scale,
			    expandedPicField,
			    inDBCS,
			    paddingRequired());
			break;
		case 9:
				 	isSame = testBigDecimalConstantValue(
			    recordInstance,
			    offset,
			    (String)givenData,
			    cobolDataType,
			    numberOfNines,
			    picFieldLength,
			    sign,
			    decimal,
			    numeric,
			    decimalPosition,
			    scale,
			    expandedPicField,
			    inDBCS,
			    paddingRequired());
			break;
		default:
		    break;
	}
	return isSame;
}


/**
 * super.clone copies the field values; preferredType is then assigned explicitly and the three
 * strings get new instances.
 */
public Object clone() {
	CobolType newThing = (CobolType) super.clone();
	newThing.preferredType = preferredType;
	newThing.expandedPicField = new String(expandedPicField);
	newThing.augIn = new String(augIn);
	newThing.picIn = new String(picIn);

	return newThing;
}
/**
 * Fills the rows for the picture symbols B C D 0 / , . + - E Z * $ 9 A X S V P G N. Each entry
 * says whether the column character may follow the row character, bit 1 for positions before a
 * decimal point and bit 16 after it. Pairs not set stay 0, so pic refuses any other sequence. For
 * example ['9']['P'] is 1, so P may follow 9 only before a decimal point, while ['.']['Z'] is 16,
 * so Z may follow a period.
 */
private static void cobolPictureTableInit()
{
	cobolPictureTable[(int)'B'][(int)'B'] = 17;
	cobolPictureTable[(int)'B'][(int)','] = 17;
	cobolPictureTable[(int)'B'][(int)'0'] = 17;
	cobolPictureTable[(int)'B'][(int)'/'] = 17;
	cobolPictureTable[(int)'B'][(int)'.'] = 17;
	cobolPictureTable[(int)'B'][(int)'C'] = 17;
	cobolPictureTable[(int)'B'][(int)'D'] = 17;
	cobolPictureTable[(int)'B'][(int)'E'] = 00;
	cobolPictureTable[(int)'B'][(int)'Z'] = 17;
	cobolPictureTable[(int)'B'][(int)'*'] = 17;
	cobolPictureTable[(int)'B'][(int)'+'] = 17;
	cobolPictureTable[(int)'B'][(int)'-'] = 17;
	cobolPictureTable[(int)'B'][(int)'$'] = 17;
	cobolPictureTable[(int)'B'][(int)'9'] = 17;
	cobolPictureTable[(int)'B'][(int)'A'] = 17;
	cobolPictureTable[(int)'B'][(int)'X'] = 17;
	cobolPictureTable[(int)'B'][(int)'S'] = 00;
	cobolPictureTable[(int)'B'][(int)'V'] = 17;
	cobolPictureTable[(int)'B'][(int)'P'] = 01;
	cobolPictureTable[(int)'B'][(int)'G'] = 17;
	cobolPictureTable[(int)'B'][(int)'N'] = 00;


	// Rows C and D are all zero. pic checks the character after a complete CR or DB against these
	// rows, so CR and DB can only close a picture.
	cobolPictureTable[(int)'C'][(int)'B'] = 00;
	cobolPictureTable[(int)'C'][(int)','] = 00;
	cobolPictureTable[(int)'C'][(int)'0'] = 00;
	cobolPictureTable[(int)'C'][(int)'/'] = 00;
	cobolPictureTable[(int)'C'][(int)'.'] = 00;
	cobolPictureTable[(int)'C'][(int)'C'] = 00;
	cobolPictureTable[(int)'C'][(int)'D'] = 00;
	cobolPictureTable[(int)'C'][(int)'E'] = 00;
	cobolPictureTable[(int)'C'][(int)'Z'] = 00;
	cobolPictureTable[(int)'C'][(int)'*'] = 00;
	cobolPictureTable[(int)'C'][(int)'+'] = 00;
	cobolPictureTable[(int)'C'][(int)'-'] = 00;
	cobolPictureTable[(int)'C'][(int)'$'] = 00;
	cobolPictureTable[(int)'C'][(int)'9'] = 00;
	cobolPictureTable[(int)'C'][(int)'A'] = 00;
	cobolPictureTable[(int)'C'][(int)'X'] = 00;
	cobolPictureTable[(int)'C'][(int)'S'] = 00;
	cobolPictureTable[(int)'C'][(int)'V'] = 00;
	cobolPictureTable[(int)'C'][(int)'P'] = 00;
	cobolPictureTable[(int)'C'][(int)'G'] = 00;
	cobolPictureTable[(int)'C'][(int)'N'] = 00;

	cobolPictureTable[(int)'D'][(int)'B'] = 00;
	cobolPictureTable[(int)'D'][(int)','] = 00;
	cobolPictureTable[(int)'D'][(int)'0'] = 00;
	cobolPictureTable[(int)'D'][(int)'/'] = 00;
	cobolPictureTable[(int)'D'][(int)'.'] = 00;
	cobolPictureTable[(int)'D'][(int)'C'] = 00;
	cobolPictureTable[(int)'D'][(int)'D'] = 00;
	cobolPictureTable[(int)'D'][(int)'E'] = 00;
	cobolPictureTable[(int)'D'][(int)'Z'] = 00;
	cobolPictureTable[(int)'D'][(int)'*'] = 00;
	cobolPictureTable[(int)'D'][(int)'+'] = 00;
	cobolPictureTable[(int)'D'][(int)'-'] = 00;
	cobolPictureTable[(int)'D'][(int)'$'] = 00;
	cobolPictureTable[(int)'D'][(int)'9'] = 00;
	cobolPictureTable[(int)'D'][(int)'A'] = 00;
	cobolPictureTable[(int)'D'][(int)'X'] = 00;
	cobolPictureTable[(int)'D'][(int)'S'] = 00;
	cobolPictureTable[(int)'D'][(int)'V'] = 00;
	cobolPictureTable[(int)'D'][(int)'P'] = 00;
	cobolPictureTable[(int)'D'][(int)'G'] = 00;
	cobolPictureTable[(int)'D'][(int)'N'] = 00;

	cobolPictureTable[(int)'0'][(int)'B'] = 17;
	cobolPictureTable[(int)'0'][(int)','] = 17;
	cobolPictureTable[(int)'0'][(int)'0'] = 17;
	cobolPictureTable[(int)'0'][(int)'/'] = 17;
	cobolPictureTable[(int)'0'][(int)'.'] = 17;
	cobolPictureTable[(int)'0'][(int)'C'] = 17;
	cobolPictureTable[(int)'0'][(int)'D'] = 17;
	cobolPictureTable[(int)'0'][(int)'E'] = 00;
	cobolPictureTable[(int)'0'][(int)'Z'] = 17;
	cobolPictureTable[(int)'0'][(int)'*'] = 17;
	cobolPictureTable[(int)'0'][(int)'+'] = 17;
	cobolPictureTable[(int)'0'][(int)'-'] = 17;
	cobolPictureTable[(int)'0'][(int)'$'] = 17;
	cobolPictureTable[(int)'0'][(int)'9'] = 17;
	cobolPictureTable[(int)'0'][(int)'A'] = 17;
	cobolPictureTable[(int)'0'][(int)'X'] = 17;
	cobolPictureTable[(int)'0'][(int)'S'] = 00;
	cobolPictureTable[(int)'0'][(int)'V'] = 17;
	cobolPictureTable[(int)'0'][(int)'P'] = 01;
	cobolPictureTable[(int)'0'][(int)'G'] = 00;
	cobolPictureTable[(int)'0'][(int)'N'] = 00;


	cobolPictureTable[(int)'/'][(int)'B'] = 17;
	cobolPictureTable[(int)'/'][(int)','] = 17;
	cobolPictureTable[(int)'/'][(int)'0'] = 17;
	cobolPictureTable[(int)'/'][(int)'/'] = 17;
	cobolPictureTable[(int)'/'][(int)'.'] = 17;
	cobolPictureTable[(int)'/'][(int)'C'] = 17;
	cobolPictureTable[(int)'/'][(int)'D'] = 17;
	cobolPictureTable[(int)'/'][(int)'E'] = 00;
	cobolPictureTable[(int)'/'][(int)'Z'] = 17;
	cobolPictureTable[(int)'/'][(int)'*'] = 17;
	cobolPictureTable[(int)'/'][(int)'+'] = 17;
	cobolPictureTable[(int)'/'][(int)'-'] = 17;
	cobolPictureTable[(int)'/'][(int)'$'] = 17;
	cobolPictureTable[(int)'/'][(int)'9'] = 17;
	cobolPictureTable[(int)'/'][(int)'A'] = 17;
	cobolPictureTable[(int)'/'][(int)'X'] = 17;
	cobolPictureTable[(int)'/'][(int)'S'] = 00;
	cobolPictureTable[(int)'/'][(int)'V'] = 17;
	cobolPictureTable[(int)'/'][(int)'P'] = 01;
	cobolPictureTable[(int)'/'][(int)'G'] = 00;
	cobolPictureTable[(int)'/'][(int)'N'] = 00;

	cobolPictureTable[(int)','][(int)'B'] = 17;
	cobolPictureTable[(int)','][(int)','] = 17;
	cobolPictureTable[(int)','][(int)'0'] = 17;
	cobolPictureTable[(int)','][(int)'/'] = 17;
	cobolPictureTable[(int)','][(int)'.'] = 17;
	cobolPictureTable[(int)','][(int)'C'] = 17;
	cobolPictureTable[(int)','][(int)'D'] = 17;
	cobolPictureTable[(int)','][(int)'E'] = 17;
	cobolPictureTable[(int)','][(int)'Z'] = 17;
	cobolPictureTable[(int)','][(int)'*'] = 17;
	cobolPictureTable[(int)','][(int)'+'] = 17;
	cobolPictureTable[(int)','][(int)'-'] = 17;
	cobolPictureTable[(int)','][(int)'$'] = 17;
	cobolPictureTable[(int)','][(int)'9'] = 17;
	cobolPictureTable[(int)','][(int)'A'] = 00;
	cobolPictureTable[(int)','][(int)'X'] = 00;
	cobolPictureTable[(int)','][(int)'S'] = 00;
	cobolPictureTable[(int)','][(int)'V'] = 17;
	cobolPictureTable[(int)','][(int)'P'] = 01;
	cobolPictureTable[(int)','][(int)'G'] = 00;
	cobolPictureTable[(int)','][(int)'N'] = 00;


	cobolPictureTable[(int)'.'][(int)'B'] = 17;
	cobolPictureTable[(int)'.'][(int)','] = 17;
	cobolPictureTable[(int)'.'][(int)'0'] = 17;
	cobolPictureTable[(int)'.'][(int)'/'] = 17;
	// A period cannot follow a period; pic's count check also refuses a second period anywhere.
	cobolPictureTable[(int)'.'][(int)'.'] = 00;
	cobolPictureTable[(int)'.'][(int)'C'] = 17;
	cobolPictureTable[(int)'.'][(int)'D'] = 17;
	cobolPictureTable[(int)'.'][(int)'E'] = 17;
	cobolPictureTable[(int)'.'][(int)'Z'] = 16;
	cobolPictureTable[(int)'.'][(int)'*'] = 16;
	cobolPictureTable[(int)'.'][(int)'+'] = 16;
	cobolPictureTable[(int)'.'][(int)'-'] = 16;
	cobolPictureTable[(int)'.'][(int)'$'] = 16;
	cobolPictureTable[(int)'.'][(int)'9'] = 17;
	cobolPictureTable[(int)'.'][(int)'A'] = 00;
	cobolPictureTable[(int)'.'][(int)'X'] = 00;
	cobolPictureTable[(int)'.'][(int)'S'] = 00;
	cobolPictureTable[(int)'.'][(int)'V'] = 00;
	cobolPictureTable[(int)'.'][(int)'P'] = 00;
	cobolPictureTable[(int)'.'][(int)'G'] = 00;
	cobolPictureTable[(int)'.'][(int)'N'] = 00;

	cobolPictureTable[(int)'+'][(int)'B'] = 17;
	cobolPictureTable[(int)'+'][(int)','] = 17;
	cobolPictureTable[(int)'+'][(int)'0'] = 17;
	cobolPictureTable[(int)'+'][(int)'/'] = 17;
	cobolPictureTable[(int)'+'][(int)'.'] = 17;
	cobolPictureTable[(int)'+'][(int)'C'] = 00;
	cobolPictureTable[(int)'+'][(int)'D'] = 00;
	cobolPictureTable[(int)'+'][(int)'E'] = 00;
	cobolPictureTable[(int)'+'][(int)'Z'] = 17;
	cobolPictureTable[(int)'+'][(int)'*'] = 17;
	cobolPictureTable[(int)'+'][(int)'+'] = 17;
	cobolPictureTable[(int)'+'][(int)'-'] = 00;
	cobolPictureTable[(int)'+'][(int)'$'] = 17;
	cobolPictureTable[(int)'+'][(int)'9'] = 17;
	cobolPictureTable[(int)'+'][(int)'A'] = 00;
	cobolPictureTable[(int)'+'][(int)'X'] = 00;
	cobolPictureTable[(int)'+'][(int)'S'] = 00;
	cobolPictureTable[(int)'+'][(int)'V'] = 17;
	cobolPictureTable[(int)'+'][(int)'P'] = 17;
	cobolPictureTable[(int)'+'][(int)'G'] = 00;
	cobolPictureTable[(int)'+'][(int)'N'] = 00;

	cobolPictureTable[(int)'-'][(int)'B'] = 17;
	cobolPictureTable[(int)'-'][(int)','] = 17;
	cobolPictureTable[(int)'-'][(int)'0'] = 17;
	cobolPictureTable[(int)'-'][(int)'/'] = 17;
	cobolPictureTable[(int)'-'][(int)'.'] = 17;
	cobolPictureTable[(int)'-'][(int)'C'] = 00;
	cobolPictureTable[(int)'-'][(int)'D'] = 00;
	cobolPictureTable[(int)'-'][(int)'E'] = 00;
	cobolPictureTable[(int)'-'][(int)'Z'] = 17;
	cobolPictureTable[(int)'-'][(int)'*'] = 17;
	cobolPictureTable[(int)'-'][(int)'+'] = 00;
	cobolPictureTable[(int)'-'][(int)'-'] = 17;
	cobolPictureTable[(int)'-'][(int)'$'] = 17;
	cobolPictureTable[(int)'-'][(int)'9'] = 17;
	cobolPictureTable[(int)'-'][(int)'A'] = 00;
	cobolPictureTable[(int)'-'][(int)'X'] = 00;
	cobolPictureTable[(int)'-'][(int)'S'] = 00;
	cobolPictureTable[(int)'-'][(int)'V'] = 17;
	cobolPictureTable[(int)'-'][(int)'P'] = 17;
	cobolPictureTable[(int)'-'][(int)'G'] = 00;
	cobolPictureTable[(int)'-'][(int)'N'] = 00;


	// E may be followed only by + or -, and only under the after-point bit.
	cobolPictureTable[(int)'E'][(int)'B'] = 00;
	cobolPictureTable[(int)'E'][(int)','] = 00;
	cobolPictureTable[(int)'E'][(int)'0'] = 00;
	cobolPictureTable[(int)'E'][(int)'/'] = 00;
	cobolPictureTable[(int)'E'][(int)'.'] = 00;
	cobolPictureTable[(int)'E'][(int)'C'] = 00;
	cobolPictureTable[(int)'E'][(int)'D'] = 00;
	cobolPictureTable[(int)'E'][(int)'E'] = 00;
	cobolPictureTable[(int)'E'][(int)'Z'] = 00;
	cobolPictureTable[(int)'E'][(int)'*'] = 00;
	cobolPictureTable[(int)'E'][(int)'+'] = 16;
	cobolPictureTable[(int)'E'][(int)'-'] = 16;
	cobolPictureTable[(int)'E'][(int)'$'] = 00;
	cobolPictureTable[(int)'E'][(int)'9'] = 00;
	cobolPictureTable[(int)'E'][(int)'A'] = 00;
	cobolPictureTable[(int)'E'][(int)'X'] = 00;
	cobolPictureTable[(int)'E'][(int)'S'] = 00;
	cobolPictureTable[(int)'E'][(int)'V'] = 00;
	cobolPictureTable[(int)'E'][(int)'P'] = 00;
	cobolPictureTable[(int)'E'][(int)'G'] = 00;
	cobolPictureTable[(int)'E'][(int)'N'] = 00;


	cobolPictureTable[(int)'Z'][(int)'B'] = 17;
	cobolPictureTable[(int)'Z'][(int)','] = 17;
	cobolPictureTable[(int)'Z'][(int)'0'] = 17;
	cobolPictureTable[(int)'Z'][(int)'/'] = 17;
	cobolPictureTable[(int)'Z'][(int)'.'] = 17;
	cobolPictureTable[(int)'Z'][(int)'C'] = 17;
	cobolPictureTable[(int)'Z'][(int)'D'] = 17;
	cobolPictureTable[(int)'Z'][(int)'E'] = 00;
	cobolPictureTable[(int)'Z'][(int)'Z'] = 17;
	cobolPictureTable[(int)'Z'][(int)'*'] = 00;
	cobolPictureTable[(int)'Z'][(int)'+'] = 17;
	cobolPictureTable[(int)'Z'][(int)'-'] = 17;
	cobolPictureTable[(int)'Z'][(int)'$'] = 00;
	cobolPictureTable[(int)'Z'][(int)'9'] = 17;
	cobolPictureTable[(int)'Z'][(int)'A'] = 00;
	cobolPictureTable[(int)'Z'][(int)'X'] = 00;
	cobolPictureTable[(int)'Z'][(int)'S'] = 00;
	cobolPictureTable[(int)'Z'][(int)'V'] = 17;
	cobolPictureTable[(int)'Z'][(int)'P'] = 01;
	cobolPictureTable[(int)'Z'][(int)'G'] = 00;
	cobolPictureTable[(int)'Z'][(int)'N'] = 00;


	cobolPictureTable[(int)'*'][(int)'B'] = 17;
	cobolPictureTable[(int)'*'][(int)','] = 17;
	cobolPictureTable[(int)'*'][(int)'0'] = 17;
	cobolPictureTable[(int)'*'][(int)'/'] = 17;
	cobolPictureTable[(int)'*'][(int)'.'] = 17;
	cobolPictureTable[(int)'*'][(int)'C'] = 17;
	cobolPictureTable[(int)'*'][(int)'D'] = 17;
	cobolPictureTable[(int)'*'][(int)'E'] = 00;
	cobolPictureTable[(int)'*'][(int)'Z'] = 00;
	cobolPictureTable[(int)'*'][(int)'*'] = 17;
	cobolPictureTable[(int)'*'][(int)'+'] = 17;
	cobolPictureTable[(int)'*'][(int)'-'] = 17;
	cobolPictureTable[(int)'*'][(int)'$'] = 00;
	cobolPictureTable[(int)'*'][(int)'9'] = 17;
	cobolPictureTable[(int)'*'][(int)'A'] = 00;
	cobolPictureTable[(int)'*'][(int)'X'] = 00;
	cobolPictureTable[(int)'*'][(int)'S'] = 00;
	cobolPictureTable[(int)'*'][(int)'V'] = 17;
	cobolPictureTable[(int)'*'][(int)'P'] = 01;
	cobolPictureTable[(int)'*'][(int)'G'] = 00;
	cobolPictureTable[(int)'*'][(int)'N'] = 00;

	cobolPictureTable[(int)'$'][(int)'B'] = 17;
	cobolPictureTable[(int)'$'][(int)','] = 17;
	cobolPictureTable[(int)'$'][(int)'0'] = 17;
	cobolPictureTable[(int)'$'][(int)'/'] = 17;
	cobolPictureTable[(int)'$'][(int)'.'] = 17;
	cobolPictureTable[(int)'$'][(int)'C'] = 17;
	cobolPictureTable[(int)'$'][(int)'D'] = 17;
	cobolPictureTable[(int)'$'][(int)'E'] = 00;
	cobolPictureTable[(int)'$'][(int)'Z'] = 17;
	cobolPictureTable[(int)'$'][(int)'*'] = 17;
	cobolPictureTable[(int)'$'][(int)'+'] = 17;
	cobolPictureTable[(int)'$'][(int)'-'] = 17;
	cobolPictureTable[(int)'$'][(int)'$'] = 17;
	cobolPictureTable[(int)'$'][(int)'9'] = 17;
	cobolPictureTable[(int)'$'][(int)'A'] = 00;
	cobolPictureTable[(int)'$'][(int)'X'] = 00;
	cobolPictureTable[(int)'$'][(int)'S'] = 00;
	cobolPictureTable[(int)'$'][(int)'V'] = 17;
	cobolPictureTable[(int)'$'][(int)'P'] = 17;
	cobolPictureTable[(int)'$'][(int)'G'] = 00;
	cobolPictureTable[(int)'$'][(int)'N'] = 00;


	cobolPictureTable[(int)'9'][(int)'B'] = 17;
	cobolPictureTable[(int)'9'][(int)','] = 17;
	cobolPictureTable[(int)'9'][(int)'0'] = 17;
	cobolPictureTable[(int)'9'][(int)'/'] = 17;
	cobolPictureTable[(int)'9'][(int)'.'] = 17;
	cobolPictureTable[(int)'9'][(int)'C'] = 17;
	cobolPictureTable[(int)'9'][(int)'D'] = 17;
	cobolPictureTable[(int)'9'][(int)'E'] = 17;
	cobolPictureTable[(int)'9'][(int)'Z'] = 00;
	cobolPictureTable[(int)'9'][(int)'*'] = 00;
	cobolPictureTable[(int)'9'][(int)'+'] = 17;
	cobolPictureTable[(int)'9'][(int)'-'] = 17;
	cobolPictureTable[(int)'9'][(int)'$'] = 00;
	cobolPictureTable[(int)'9'][(int)'9'] = 17;
	cobolPictureTable[(int)'9'][(int)'A'] = 17;
	cobolPictureTable[(int)'9'][(int)'X'] = 17;
	cobolPictureTable[(int)'9'][(int)'S'] = 00;
	cobolPictureTable[(int)'9'][(int)'V'] = 17;
	cobolPictureTable[(int)'9'][(int)'P'] = 01;
	cobolPictureTable[(int)'9'][(int)'G'] = 00;
	cobolPictureTable[(int)'9'][(int)'N'] = 00;

	cobolPictureTable[(int)'A'][(int)'B'] = 17;
	cobolPictureTable[(int)'A'][(int)','] = 17;
	cobolPictureTable[(int)'A'][(int)'0'] = 17;
	cobolPictureTable[(int)'A'][(int)'/'] = 17;
	cobolPictureTable[(int)'A'][(int)'.'] = 00;
	cobolPictureTable[(int)'A'][(int)'C'] = 00;
	cobolPictureTable[(int)'A'][(int)'D'] = 00;
	cobolPictureTable[(int)'A'][(int)'E'] = 00;
	cobolPictureTable[(int)'A'][(int)'Z'] = 00;
	cobolPictureTable[(int)'A'][(int)'*'] = 00;
	cobolPictureTable[(int)'A'][(int)'+'] = 00;
	cobolPictureTable[(int)'A'][(int)'-'] = 00;
	cobolPictureTable[(int)'A'][(int)'$'] = 00;
	cobolPictureTable[(int)'A'][(int)'9'] = 17;
	cobolPictureTable[(int)'A'][(int)'A'] = 17;
	cobolPictureTable[(int)'A'][(int)'X'] = 17;
	cobolPictureTable[(int)'A'][(int)'S'] = 00;
	cobolPictureTable[(int)'A'][(int)'V'] = 00;
	cobolPictureTable[(int)'A'][(int)'P'] = 00;
	cobolPictureTable[(int)'A'][(int)'G'] = 00;
	cobolPictureTable[(int)'A'][(int)'N'] = 00;


	cobolPictureTable[(int)'X'][(int)'B'] = 17;
	cobolPictureTable[(int)'X'][(int)','] = 17;
	cobolPictureTable[(int)'X'][(int)'0'] = 17;
	cobolPictureTable[(int)'X'][(int)'/'] = 17;
	cobolPictureTable[(int)'X'][(int)'.'] = 00;
	cobolPictureTable[(int)'X'][(int)'C'] = 00;
	cobolPictureTable[(int)'X'][(int)'D'] = 00;
	cobolPictureTable[(int)'X'][(int)'E'] = 00;
	cobolPictureTable[(int)'X'][(int)'Z'] = 00;
	cobolPictureTable[(int)'X'][(int)'*'] = 00;
	cobolPictureTable[(int)'X'][(int)'+'] = 00;
	cobolPictureTable[(int)'X'][(int)'-'] = 00;
	cobolPictureTable[(int)'X'][(int)'$'] = 00;
	cobolPictureTable[(int)'X'][(int)'9'] = 17;
	cobolPictureTable[(int)'X'][(int)'A'] = 17;
	cobolPictureTable[(int)'X'][(int)'X'] = 17;
	cobolPictureTable[(int)'X'][(int)'S'] = 00;
	cobolPictureTable[(int)'X'][(int)'V'] = 00;
	cobolPictureTable[(int)'X'][(int)'P'] = 00;
	cobolPictureTable[(int)'X'][(int)'G'] = 00;
	cobolPictureTable[(int)'X'][(int)'N'] = 00;


	// After S only 9, V and P may come.
	cobolPictureTable[(int)'S'][(int)'B'] = 00;
	cobolPictureTable[(int)'S'][(int)','] = 00;
	cobolPictureTable[(int)'S'][(int)'0'] = 00;
	cobolPictureTable[(int)'S'][(int)'/'] = 00;
	cobolPictureTable[(int)'S'][(int)'.'] = 00;
	cobolPictureTable[(int)'S'][(int)'C'] = 00;
	cobolPictureTable[(int)'S'][(int)'D'] = 00;
	cobolPictureTable[(int)'S'][(int)'E'] = 00;
	cobolPictureTable[(int)'S'][(int)'Z'] = 00;
	cobolPictureTable[(int)'S'][(int)'*'] = 00;
	cobolPictureTable[(int)'S'][(int)'+'] = 00;
	cobolPictureTable[(int)'S'][(int)'-'] = 00;
	cobolPictureTable[(int)'S'][(int)'$'] = 00;
	cobolPictureTable[(int)'S'][(int)'9'] = 17;
	cobolPictureTable[(int)'S'][(int)'A'] = 00;
	cobolPictureTable[(int)'S'][(int)'X'] = 00;
	cobolPictureTable[(int)'S'][(int)'S'] = 00;
	cobolPictureTable[(int)'S'][(int)'V'] = 17;
	cobolPictureTable[(int)'S'][(int)'P'] = 17;
	cobolPictureTable[(int)'S'][(int)'G'] = 00;
	cobolPictureTable[(int)'S'][(int)'N'] = 00;

	// After V neither another V nor a period may follow, and A, X, S, G and N are refused; Z, *,
	// +, -, $ and P are allowed only under the after-point bit.
	cobolPictureTable[(int)'V'][(int)'B'] = 17;
	cobolPictureTable[(int)'V'][(int)','] = 17;
	cobolPictureTable[(int)'V'][(int)'0'] = 17;
	cobolPictureTable[(int)'V'][(int)'/'] = 17;
	cobolPictureTable[(int)'V'][(int)'.'] = 00;
	cobolPictureTable[(int)'V'][(int)'C'] = 17;
	cobolPictureTable[(int)'V'][(int)'D'] = 17;
	cobolPictureTable[(int)'V'][(int)'E'] = 17;
	cobolPictureTable[(int)'V'][(int)'Z'] = 16;
	cobolPictureTable[(int)'V'][(int)'*'] = 16;
	cobolPictureTable[(int)'V'][(int)'+'] = 16;
	cobolPictureTable[(int)'V'][(int)'-'] = 16;
	cobolPictureTable[(int)'V'][(int)'$'] = 16;
	cobolPictureTable[(int)'V'][(int)'9'] = 17;
	cobolPictureTable[(int)'V'][(int)'A'] = 00;
	cobolPictureTable[(int)'V'][(int)'X'] = 00;
	cobolPictureTable[(int)'V'][(int)'S'] = 00;
	cobolPictureTable[(int)'V'][(int)'V'] = 00;
	cobolPictureTable[(int)'V'][(int)'P'] = 16;
	cobolPictureTable[(int)'V'][(int)'G'] = 00;
	cobolPictureTable[(int)'V'][(int)'N'] = 00;

	// pic switches to bit 16 as soon as it takes a P, so the 16-only entries in this row apply to
	// every character that follows a P.
	cobolPictureTable[(int)'P'][(int)'B'] = 17;
	cobolPictureTable[(int)'P'][(int)','] = 17;
	cobolPictureTable[(int)'P'][(int)'0'] = 17;
	cobolPictureTable[(int)'P'][(int)'/'] = 17;
	cobolPictureTable[(int)'P'][(int)'.'] = 00;
	cobolPictureTable[(int)'P'][(int)'C'] = 17;
	cobolPictureTable[(int)'P'][(int)'D'] = 17;
	cobolPictureTable[(int)'P'][(int)'E'] = 00;
	cobolPictureTable[(int)'P'][(int)'Z'] = 16;
	cobolPictureTable[(int)'P'][(int)'*'] = 16;
	cobolPictureTable[(int)'P'][(int)'+'] = 16;
	cobolPictureTable[(int)'P'][(int)'-'] = 16;
	cobolPictureTable[(int)'P'][(int)'$'] = 16;
	cobolPictureTable[(int)'P'][(int)'9'] = 16;
	cobolPictureTable[(int)'P'][(int)'A'] = 00;
	cobolPictureTable[(int)'P'][(int)'X'] = 00;
	cobolPictureTable[(int)'P'][(int)'S'] = 00;
	cobolPictureTable[(int)'P'][(int)'V'] = 17;
	cobolPictureTable[(int)'P'][(int)'P'] = 17;
	cobolPictureTable[(int)'P'][(int)'G'] = 00;
	cobolPictureTable[(int)'P'][(int)'N'] = 00;


	// G may be followed only by G or B, and N, in the row below, only by N.
	cobolPictureTable[(int)'G'][(int)'B'] = 17;
	cobolPictureTable[(int)'G'][(int)','] = 00;
	cobolPictureTable[(int)'G'][(int)'0'] = 00;
	cobolPictureTable[(int)'G'][(int)'/'] = 00;
	cobolPictureTable[(int)'G'][(int)'.'] = 00;
	cobolPictureTable[(int)'G'][(int)'C'] = 00;
	cobolPictureTable[(int)'G'][(int)'D'] = 00;
	cobolPictureTable[(int)'G'][(int)'E'] = 00;
	cobolPictureTable[(int)'G'][(int)'Z'] = 00;
	cobolPictureTable[(int)'G'][(int)'*'] = 00;
	cobolPictureTable[(int)'G'][(int)'+'] = 00;
	cobolPictureTable[(int)'G'][(int)'-'] = 00;
	cobolPictureTable[(int)'G'][(int)'$'] = 00;
	cobolPictureTable[(int)'G'][(int)'9'] = 00;
	cobolPictureTable[(int)'G'][(int)'A'] = 00;
	cobolPictureTable[(int)'G'][(int)'X'] = 00;
	cobolPictureTable[(int)'G'][(int)'S'] = 00;
	cobolPictureTable[(int)'G'][(int)'V'] = 00;
	cobolPictureTable[(int)'G'][(int)'P'] = 00;
	cobolPictureTable[(int)'G'][(int)'G'] = 17;
	cobolPictureTable[(int)'G'][(int)'N'] = 00;


	cobolPictureTable[(int)'N'][(int)'B'] = 00;
	cobolPictureTable[(int)'N'][(int)','] = 00;
	cobolPictureTable[(int)'N'][(int)'0'] = 00;
	cobolPictureTable[(int)'N'][(int)'/'] = 00;
	cobolPictureTable[(int)'N'][(int)'.'] = 00;
	cobolPictureTable[(int)'N'][(int)'C'] = 00;
	cobolPictureTable[(int)'N'][(int)'D'] = 00;
	cobolPictureTable[(int)'N'][(int)'E'] = 00;
	cobolPictureTable[(int)'N'][(int)'Z'] = 00;
	cobolPictureTable[(int)'N'][(int)'*'] = 00;
	cobolPictureTable[(int)'N'][(int)'+'] = 00;
	cobolPictureTable[(int)'N'][(int)'-'] = 00;
	cobolPictureTable[(int)'N'][(int)'$'] = 00;
	cobolPictureTable[(int)'N'][(int)'9'] = 00;
	cobolPictureTable[(int)'N'][(int)'A'] = 00;
	cobolPictureTable[(int)'N'][(int)'X'] = 00;
	cobolPictureTable[(int)'N'][(int)'S'] = 00;
	cobolPictureTable[(int)'N'][(int)'V'] = 00;
	cobolPictureTable[(int)'N'][(int)'P'] = 00;
	cobolPictureTable[(int)'N'][(int)'G'] = 00;
	cobolPictureTable[(int)'N'][(int)'N'] = 17;
}
/**
 * True for storage code 9, which DISPLAY_NONNUMERIC and non-numeric pictures set, and for codes 6
 * to 8, whose separate signs and unsigned digits are characters of the code page.
 */
protected final boolean convertCodePage() {
	if (cobolDataType == 9
		|| cobolDataType == 6
		|| cobolDataType == 7
		|| cobolDataType == 8)
		return true;
	else
		return false;
}
/**
 * True only for code 0, set by the COMP token.
 */
protected final boolean convertCompiler() {
	if (cobolDataType == 0)
		return true;
	else
		return false;
}
/**
 * True for codes 0, 1 and 2, set by the COMP, COMP1 and COMP2 tokens.
 */
protected final boolean convertEndian() {
	if (cobolDataType == 0 
		|| cobolDataType == 1
		|| cobolDataType == 2)
		return true;
	else
		return false;
}
/**
 * True for codes 1 and 2, the COMP1 and COMP2 tokens.
 */
protected final boolean convertFloatingPoint() {
	if (cobolDataType == 1
		|| cobolDataType == 2)
		return true;
	else
		return false;
}
/**
 * True for COMP items of at most nine digits, the ones getSize makes 2 or 4 bytes wide; a 9(10)
 * COMP item takes 8 bytes and answers false.
 */
protected final boolean convertIntEndian() {
	if ((cobolDataType == 0) && (numberOfNines < 10))
		return true;
	else
		return false;
}
/**
 * True for codes 4 to 8: SIGN_LEADING, SIGN_TRAILING, the two SEPARATE forms and numeric DISPLAY.
 */
protected final boolean convertMachine() {
	if (cobolDataType == 4
		|| cobolDataType == 5
		|| cobolDataType == 6
		|| cobolDataType == 7
		|| cobolDataType == 8) 
		return true;
	else
		return false;
}
/**
 * Equal when the superclass agrees, obj is a CobolType and the picture and usage texts match; the
 * derived fields are not compared directly.
 */
public boolean equals(Object obj) {
	if (!super.equals(obj)) return false;

	if (!(obj instanceof CobolType)) return false;

	if (!augIn.equals(((CobolType)obj).augIn)) return false;
	if (!picIn.equals(((CobolType)obj).picIn)) return false;

	// preferredType counts only when both sides have one cached or set, so an item that has never
	// computed it equals one that has.
	if ((preferredType != null) 
		&& (((CobolType)obj).preferredType != null)
		&& !preferredType.equals(((CobolType)obj).preferredType)) return false;

	return true;
}
/**
 * Writes a BigDecimal into the record at offset. The descriptor update must come first: the
 * record's CobolRecordAttributes holds one descriptor, which every conversion of every field
 * overwrites, and convertToCobol formats by it. Then getSize bytes are copied from the start of
 * the converted array, so a COMP3 'S9(5)' item puts three bytes at offset. Any exception, an array
 * shorter than getSize included, is rethrown as RecordConversionFailureException carrying only the
 * message.
 */
public static void fromBigDecimal(IRecord recordInstance, int offset,
  BigDecimal inValue, int cobolDataType, int numberOfNines, int picFieldLength,
  boolean sign, boolean decimal, boolean numeric, int decimalPosition, int scale,	String expandedPicField,
  boolean inDBCS, boolean paddingRequired) throws RecordConversionFailureException {
	
	CobolRecordAttributes cra = (CobolRecordAttributes) recordInstance.getRecordAttributes();
	cra.updateCicsDataDescriptor(
		cobolDataType,
		numberOfNines,
		picFieldLength,
		sign,
		decimal,
		numeric,
		decimalPosition,
		scale,
		expandedPicField,
		inDBCS);
	try {
		System.arraycopy(
			cra.convertToCobol(inValue), 
			0, 
			recordInstance.getBytes(), 
			offset, 
			getSize(cobolDataType, numberOfNines, picFieldLength, sign));
	} catch (Exception exc) {
		throw new RecordConversionFailureException(exc.getMessage());
	}
}
/**
 * Writes the declared initial value of a decimal item through fromBigDecimal. A figurative value
 * is used when present; otherwise the initial value text is parsed, with an optional leading plus
 * and an E exponent handled by hand.
 */
public static void fromBigDecimalInitialValue(
	IRecord recordInstance,
	int offset,
	CobolInitialValueObject cobolInitialValueObject,
	int cobolDataType,
	int numberOfNines,
	int picFieldLength,
	boolean sign,
	boolean decimal,
	boolean numeric,
	int decimalPosition, 
	int scale,
	String expandedPicField,
	boolean inDBCS,
	boolean paddingRequired) throws RecordConversionFailureException, RecordConversionUnsupportedException {
   String init = cobolInitialValueObject.initialValue_;
   String fig  = cobolInitialValueObject.figurativeValue_;
   BigDecimal newOne = null;

   // Nothing to parse: no figurative value and no usable initial text. Other unreadable text fails
   // inside the try below and ends in the same exception.
   if ((fig == null) && ((init == "") || (init == null)))  {
   	throw new RecordConversionUnsupportedException();
   }

   try {
    if (fig!=null)  {
   	// The figurative text is parsed as it is, with no plus stripping or exponent handling, so a
   	// non-numeric figurative value ends as RecordConversionUnsupportedException.
   	newOne = new BigDecimal(fig);
    } else {
    	// BigDecimal gets the text without its leading plus.
    	if (init.charAt(0) == '+') {
    		init = init.substring(1);
    	}
    	String newString = init.toUpperCase();
    	int indexOfE;

    	// Mantissa and exponent are parsed separately and joined by movePointRight: '1.5E+2' gives
    	// 1.5 moved two places, 150, and '2.5E-1' keeps the minus in the exponent and moves one
    	// place left to 0.25. A lowercase e works because the text was uppercased.
    	if ((indexOfE = newString.indexOf('E'))!=-1) {
    		String dec = newString.substring(0,indexOfE);
    		String num;
    		BigInteger bigNum;
    		if (newString.charAt(indexOfE+1) == '+') {
    			num = newString.substring(indexOfE+2,newString.length());
    			bigNum = new BigInteger(num);
    		} else {
    			num = newString.substring(indexOfE+1,newString.length());
    			bigNum = new BigInteger(num);
    		}
    		BigDecimal firstPart = new BigDecimal(dec);
    		newOne = firstPart.movePointRight(bigNum.intValue());
    	} else {
    		newOne = new BigDecimal(newString);
    	}
    }
   } catch (Exception exc) {
   	// Every parse failure, an empty string included, becomes RecordConversionUnsupportedException;
   	// failures of the write itself come from fromBigDecimal as RecordConversionFailureException.
   	throw new RecordConversionUnsupportedException();
   }
    CobolType.fromBigDecimal(
     recordInstance,
     offset,
     newOne,
     cobolDataType,
     numberOfNines,
     picFieldLength,
     sign,
     decimal,
     numeric, 
     decimalPosition,
     scale,
     expandedPicField,
     inDBCS,
     paddingRequired);   
}
/**
 * Writes a byte. Like every from* writer it loads this item's description into the record's shared
 * descriptor, chooses a branch by Java type code, builds the bytes and copies getSize of them to
 * offset. Text items receive the decimal text, '-5' for -5.
 */
public static void fromByte(IRecord recordInstance, int offset, byte inValue, 
  int cobolDataType, int numberOfNines, int picFieldLength, boolean sign, 
  boolean decimal, boolean numeric, int decimalPosition, int scale,	String expandedPicField,
  boolean inDBCS, boolean paddingRequired) throws RecordConversionFailureException {
	
	CobolRecordAttributes cra = (CobolRecordAttributes) recordInstance.getRecordAttributes();		
	cra.updateCicsDataDescriptor(
		cobolDataType,
		numberOfNines,
		picFieldLength,
		sign,
		decimal,
		numeric,
		decimalPosition,
		scale,
		expandedPicField,
		inDBCS);

	byte[] outByteArray;
	// Java type code from storage code, digit count and decimal flag; the switch below handles 8,
	// 2 to 5, 6, 7 and 9.
	int type = getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal);
	
	try {
		switch (type) {
			case 8:
				String inString = Byte.toString(inValue);                                
				// Text longer than the field is refused before conversion: with picFieldLength 3,
				// the value -100 has four characters and throws.
				if ((!inDBCS) && (inString.length() > cra.picFieldLength)) {
					throw new CobolRecordException(CobolRecordResource.instance().getString(
													"IVJC0249E", 
													Integer.toString(cra.picFieldLength)));
				}
				
				// For DBCS the limit is half of picFieldLength, since pic doubled it; 'G(4)' has
				// picFieldLength 8 and allows four characters.
				if ((inDBCS) && (inString.length() > (cra.picFieldLength/2))) {
					throw new CobolRecordException(CobolRecordResource.instance().getString(
													"IVJC0249E", 
													Integer.toString(cra.picFieldLength/2)));
				}                           
				
				outByteArray = cra.convertFromStringToByteArray(inString);
				break;
			case 2:
			case 3:
			case 4:
			case 5:
				// Integer items all take the short path: the byte is widened, turned into bytes
				// and passed with Java type code 3, the code getPreferredType maps to short.
				short outShortFromByte = (new Byte (inValue)).shortValue();
				outByteArray = cra.convertJavaToCobol( 3, 
													   CobolRecordAttributes.convertToByte(outShortFromByte),
													   inValue);  
				break;
			case 6:
				outByteArray = cra.convertToByte( (new Byte (inValue)).floatValue());
				break;
			case 7:
				outByteArray = cra.convertToByte((new Byte (inValue)).doubleValue());
				break;
			case 9:
				// Built from decimal text, so the value is exact with scale 0.
				BigDecimal inBigDecimal = new BigDecimal(Byte.toString(inValue));
				outByteArray = cra.convertToCobol(inBigDecimal);
				break;
			default:
				outByteArray = new byte[1];
				break;
		}
		// Copies exactly getSize bytes to offset; a source array shorter than that makes
		// System.arraycopy throw, which the catch below reports.
		System.arraycopy(
			outByteArray, 
			0, 
			recordInstance.getBytes(), 
			offset, 
			getSize(cobolDataType, numberOfNines, picFieldLength, sign));
	} catch (Exception exc) {
		throw new RecordConversionFailureException(exc.getMessage());
	
	}
}
/**
 * Reads the figurative value, or else the initial value, with Byte.valueOf, which accepts only
 * -128 to 127, so '200' ends as RecordConversionUnsupportedException instead of wrapping. The
 * parsed byte then goes through fromByte.
 */
public static void fromByteInitialValue(
	IRecord recordInstance,
	int offset,
	CobolInitialValueObject cobolInitialValueObject,
	int cobolDataType,
	int numberOfNines,
	int picFieldLength,
	boolean sign,
	boolean decimal,
	boolean numeric, 
	int decimalPosition,
	int scale,
	String expandedPicField,
	boolean inDBCS,
	boolean paddingRequired) throws RecordConversionFailureException, RecordConversionUnsupportedException {
   String init = cobolInitialValueObject.initialValue_;
   String fig  = cobolInitialValueObject.figurativeValue_;
   byte newOne = 0;
   try {
    if (fig!=null)
    	newOne = (Byte.valueOf(fig)).byteValue();
    else
    	newOne = (Byte.valueOf(init)).byteValue();
   } catch (Exception exc) {
   	throw new RecordConversionUnsupportedException();
   }
   fromByte(
     recordInstance,
     offset,
     newOne,
     cobolDataType,
     numberOfNines,
     picFieldLength,
     sign,
     decimal,
     numeric,
     decimalPosition,
     scale,
     expandedPicField,
     inDBCS,
     paddingRequired);
}
/**
 * Writes a char. Text items store it as a one-character string, checked against the field length
 * like any other text.
 */
public static void fromChar(IRecord recordInstance, int offset, char inValue, 
  int cobolDataType, int numberOfNines, int picFieldLength, boolean sign, 
  boolean decimal, boolean numeric, int decimalPosition, int scale,	String expandedPicField,
  boolean inDBCS, boolean paddingRequired) throws RecordConversionFailureException {
	
	CobolRecordAttributes cra = (CobolRecordAttributes) recordInstance.getRecordAttributes();		
	cra.updateCicsDataDescriptor(
		cobolDataType,
		numberOfNines,
		picFieldLength,
		sign,
		decimal,
		numeric,
		decimalPosition,
		scale,
		expandedPicField,
		inDBCS);
	
	byte[] outByteArray;
	int type = getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal);
	
	try {
		switch (type) {
			case 8:
				String inString = (new Character(inValue)).toString();                
				if ((!inDBCS) && (inString.length() > cra.picFieldLength)) {
					throw new CobolRecordException(CobolRecordResource.instance().getString(
													"IVJC0249E", 
													Integer.toString(cra.picFieldLength)));
				}
				
				if ((inDBCS) && (inString.length() > (cra.picFieldLength/2))) {
					throw new CobolRecordException(CobolRecordResource.instance().getString(
													"IVJC0249E", 
													Integer.toString(cra.picFieldLength/2)));
				}                           
								
				outByteArray = cra.convertFromStringToByteArray(inString);
				break;
			case 2:
			case 3:
			case 4:
			case 5:
				// Numeric items parse the character as a number, so '7' writes 7 and 'x' throws
				// NumberFormatException, reported as RecordConversionFailureException. The value
				// takes the long path, Java type code 5.
				long outLongFromChar = (new Long ((new Character(inValue)).toString())).longValue();
				outByteArray = cra.convertJavaToCobol( 5, 
													   CobolRecordAttributes.convertToByte(outLongFromChar),
													   inValue);  
				break;
			case 6:
				// Float and double items parse the character too, so '7' gives 7.0.
				outByteArray = cra.convertToByte( (new Float ((new Character(inValue)).toString())).floatValue());
				break;
			case 7:
				outByteArray = cra.convertToByte((new Double ((new Character(inValue)).toString())).doubleValue());
				break;
			case 9:
				BigDecimal inBigDecimal = new BigDecimal(new Character(inValue).toString());
				outByteArray = cra.convertToCobol(inBigDecimal);
				break;
			default:
				outByteArray = new byte[1];
				break;
		}
		System.arraycopy(
			outByteArray, 
			0, 
			recordInstance.getBytes(), 
			offset, 
			getSize(cobolDataType, numberOfNines, picFieldLength, sign));
	} catch (Exception exc) {
		throw new RecordConversionFailureException(exc.getMessage());
	
	}
}
/**
 * Uses only the first character of the figurative or initial value, so 'AB' writes 'A'; empty or
 * null text gives RecordConversionUnsupportedException.
 */
public static void fromCharInitialValue(
	IRecord recordInstance,
	int offset,
	CobolInitialValueObject cobolInitialValueObject,
	int cobolDataType,
	int numberOfNines,
	int picFieldLength,
	boolean sign,
	boolean decimal,
	boolean numeric,
	int decimalPosition, 
	int scale,
	String expandedPicField,
	boolean inDBCS,
	boolean paddingRequired) throws RecordConversionFailureException, RecordConversionUnsupportedException {
   String init = cobolInitialValueObject.initialValue_;
   String fig  = cobolInitialValueObject.figurativeValue_;
   char newOne = 'a';
   try {
    if (fig!=null)
    	newOne = fig.charAt(0);
    else
	newOne = init.charAt(0);
   } catch (Exception exc) {
   	throw new RecordConversionUnsupportedException();
   }
   fromChar(
     recordInstance,
     offset,
     newOne,
     cobolDataType,
     numberOfNines,
     picFieldLength,
     sign,
     decimal,
     numeric,
     decimalPosition,
     scale,
     expandedPicField,
     inDBCS,
     paddingRequired);
}

/**
 * Writes a double. Text items get Double.toString, so 12.0 becomes '12.0', four characters against
 * the length limit.
 */
public static void fromDouble(IRecord recordInstance, int offset, double inValue, int cobolDataType, int numberOfNines, int picFieldLength, boolean sign, boolean decimal, boolean numeric, int decimalPosition, int scale, String expandedPicField, boolean inDBCS, boolean paddingRequired) throws RecordConversionFailureException {
	
	CobolRecordAttributes cra = (CobolRecordAttributes) recordInstance.getRecordAttributes();		
	cra.updateCicsDataDescriptor(
		cobolDataType,
		numberOfNines,
		picFieldLength,
		sign,
		decimal,
		numeric,
		decimalPosition,
		scale,
		expandedPicField,
		inDBCS);
	
	byte[] outByteArray;
	int type = getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal);
	
	try {
		switch (type) {
			case 8:
				String inString = Double.toString(inValue);                                
				if ((!inDBCS) && (inString.length() > cra.picFieldLength)) {
					throw new CobolRecordException(CobolRecordResource.instance().getString(
													"IVJC0249E", 
													Integer.toString(cra.picFieldLength)));
				}
				
				if ((inDBCS) && (inString.length() > (cra.picFieldLength/2))) {
					throw new CobolRecordException(CobolRecordResource.instance().getString(
													"IVJC0249E", 
													Integer.toString(cra.picFieldLength/2)));
				}                           
								
				outByteArray = cra.convertFromStringToByteArray(inString);
				break;
			case 2:
			case 3:
			case 4:
			case 5:
				// Integer items truncate toward zero, 12.9 to 12 and -3.7 to -3, and take the long
				// path with Java type code 5.
				long outLongFromDouble = new Double(inValue).longValue();
				outByteArray = cra.convertJavaToCobol( 5, 
													   CobolRecordAttributes.convertToByte(outLongFromDouble),
													   outLongFromDouble);  
				break;
			case 6:
				// Code 6 items narrow the value to float first, dropping digits beyond float
				// precision.
				outByteArray = cra.convertToByte((float) inValue);
				break;
			case 7:
				outByteArray = cra.convertToByte(inValue); 
				break;
			case 9:
				// new BigDecimal(double) keeps the double's full binary value, so 0.1 reaches
				// convertToCobol as a long fraction slightly above 0.1 rather than as 0.1.
				BigDecimal inBigDecimal = new BigDecimal(inValue);
				outByteArray = cra.convertToCobol(inBigDecimal);
				break;
			default:
				outByteArray = new byte[1];
				break;
		}
		System.arraycopy(
			outByteArray, 
			0, 
			recordInstance.getBytes(), 
			offset, 
			getSize(cobolDataType, numberOfNines, picFieldLength, sign));
	} catch (Exception exc) {
		throw new RecordConversionFailureException(exc.getMessage());
	
	}
}
/**
 * Parses the figurative or initial value with Double.valueOf, which also accepts forms such as
 * '1.5E2', then writes through fromDouble; unparsable text gives
 * RecordConversionUnsupportedException.
 */
public static void fromDoubleInitialValue(
	IRecord recordInstance,
	int offset,
	CobolInitialValueObject cobolInitialValueObject,
	int cobolDataType,
	int numberOfNines,
	int picFieldLength,
	boolean sign,
	boolean decimal,
	boolean numeric, 
	int decimalPosition,
	int scale,
	String expandedPicField,
	boolean inDBCS,
	boolean paddingRequired) throws RecordConversionFailureException, RecordConversionUnsupportedException {
   String init = cobolInitialValueObject.initialValue_;
   String fig  = cobolInitialValueObject.figurativeValue_;
   double newOne = 0.0;
   try {
    if (fig!=null)
    	newOne = (Double.valueOf(fig)).doubleValue();
    else
	newOne = (Double.valueOf(init)).doubleValue();
   } catch (Exception exc) {
   	throw new RecordConversionUnsupportedException();
   }
   fromDouble(
     recordInstance,
     offset,
     newOne,
     cobolDataType,
     numberOfNines,
     picFieldLength,
     sign,
     decimal,
     numeric,
     decimalPosition,
     scale,
     expandedPicField,
     inDBCS,
     paddingRequired);
}
/**
 * Writes a float; text items get Float.toString, so 2.5f becomes '2.5'.
 */
public static void fromFloat(IRecord recordInstance, int offset, float inValue, int cobolDataType, int numberOfNines, int picFieldLength, boolean sign, boolean decimal, boolean numeric, int decimalPosition, int scale, String expandedPicField, boolean inDBCS, boolean paddingRequired) throws RecordConversionFailureException {
	
	CobolRecordAttributes cra = (CobolRecordAttributes) recordInstance.getRecordAttributes();		
	cra.updateCicsDataDescriptor(
		cobolDataType,
		numberOfNines,
		picFieldLength,
		sign,
		decimal,
		numeric,
		decimalPosition,
		scale,
		expandedPicField,
		inDBCS);
	
	byte[] outByteArray;
	int type = getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal);
	
	try {
		switch (type) {
			case 8:
				String inString = Float.toString(inValue);                                
				if ((!inDBCS) && (inString.length() > cra.picFieldLength)) {
					throw new CobolRecordException(CobolRecordResource.instance().getString(
													"IVJC0249E", 
													Integer.toString(cra.picFieldLength)));
				}
				
				if ((inDBCS) && (inString.length() > (cra.picFieldLength/2))) {
					throw new CobolRecordException(CobolRecordResource.instance().getString(
													"IVJC0249E", 
													Integer.toString(cra.picFieldLength/2)));
				}                           
								
				outByteArray = cra.convertFromStringToByteArray(inString);
				break;
			case 2:
			case 3:
			case 4:
			case 5:
				// The float is turned into its shortest decimal text and read back as a double
				// before truncating, so 2.7f gives 2; the long path with Java type code 5 follows.
				long outLongFromFloat = ((new Double(Float.toString(inValue))).longValue());
				outByteArray = cra.convertJavaToCobol( 5, 
													   CobolRecordAttributes.convertToByte(outLongFromFloat),
													   outLongFromFloat);  
				break;
			case 6:
				outByteArray = cra.convertToByte(inValue);
				break;
			case 7:
				// Going through the text keeps the decimal value: 0.1f becomes the double 0.1,
				// where a direct widening would give 0.10000000149011612.
				outByteArray = cra.convertToByte(((new Double(Float.toString(inValue))).doubleValue()));
				break;
			case 9:
				// The same text-derived double is then turned into BigDecimal, which keeps that
				// double's binary expansion.
				BigDecimal inBigDecimal = new BigDecimal(((new Double(Float.toString(inValue))).doubleValue()));
				outByteArray = cra.convertToCobol(inBigDecimal);
				break;
			default:
				outByteArray = new byte[1];
				break;
		}
		System.arraycopy(
			outByteArray, 
			0, 
			recordInstance.getBytes(), 
			offset, 
			getSize(cobolDataType, numberOfNines, picFieldLength, sign));
	} catch (Exception exc) {
		throw new RecordConversionFailureException(exc.getMessage());
	
	}
}
/**
 * Parses with Float.valueOf and writes through fromFloat; unparsable text gives
 * RecordConversionUnsupportedException.
 */
public static void fromFloatInitialValue(
	IRecord recordInstance,
	int offset,
	CobolInitialValueObject cobolInitialValueObject,
	int cobolDataType,
	int numberOfNines,
	int picFieldLength,
	boolean sign,
	boolean decimal,
	boolean numeric,
	int decimalPosition, 
  int scale,
  String expandedPicField,
	boolean inDBCS,
	boolean paddingRequired) throws RecordConversionFailureException, RecordConversionUnsupportedException {
   String init = cobolInitialValueObject.initialValue_;
   String fig  = cobolInitialValueObject.figurativeValue_;
   float newOne = (float)0.0;
   try {
    if (fig!=null)
    	newOne = (Float.valueOf(fig)).floatValue();
    else
	newOne = (Float.valueOf(init)).floatValue();
   } catch (Exception exc) {
   	throw new RecordConversionUnsupportedException();
   }
   fromFloat(
     recordInstance,
     offset,
     newOne,
     cobolDataType,
     numberOfNines,
     picFieldLength,
     sign,
     decimal,
     numeric,
     decimalPosition,
     scale,
     expandedPicField,
     inDBCS,
     paddingRequired);
}
/**
 * Writes an int. Integer items pass Java type code 4 with the int's bytes; the other branches
 * behave as in fromByte.
 */
public static void fromInt(IRecord recordInstance, int offset, int inValue, int cobolDataType, int numberOfNines, int picFieldLength, boolean sign, boolean decimal, boolean numeric, int decimalPosition, int scale, String expandedPicField, boolean inDBCS, boolean paddingRequired) throws RecordConversionFailureException {
	
	CobolRecordAttributes cra = (CobolRecordAttributes) recordInstance.getRecordAttributes();		
	cra.updateCicsDataDescriptor(
		cobolDataType,
		numberOfNines,
		picFieldLength,
		sign,
		decimal,
		numeric,
		decimalPosition,
		scale,
		expandedPicField,
		inDBCS);
	
	byte[] outByteArray;
	int type = getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal);
	
	try {
		switch (type) {
			case 8:
				String inString = Integer.toString(inValue);                                
				if ((!inDBCS) && (inString.length() > cra.picFieldLength)) {
					throw new CobolRecordException(CobolRecordResource.instance().getString(
													"IVJC0249E", 
													Integer.toString(cra.picFieldLength)));
				}
				
				if ((inDBCS) && (inString.length() > (cra.picFieldLength/2))) {
					throw new CobolRecordException(CobolRecordResource.instance().getString(
													"IVJC0249E", 
													Integer.toString(cra.picFieldLength/2)));
				}                           
								
				outByteArray = cra.convertFromStringToByteArray(inString);
				break;
			case 2:
			case 3:
			case 4:
			case 5:
				outByteArray = cra.convertJavaToCobol( 4, 
													   CobolRecordAttributes.convertToByte(inValue),
													   inValue);  
				break;
			case 6:
				outByteArray = cra.convertToByte((float) inValue);
				break;
			case 7:
				outByteArray = cra.convertToByte((double) inValue);
				break;
			case 9:
				BigDecimal inBigDecimal = new BigDecimal(Integer.toString(inValue));
				outByteArray = cra.convertToCobol(inBigDecimal);
				break;
			default:
				outByteArray = new byte[1];
				break;
		}
		System.arraycopy(
			outByteArray, 
			0, 
			recordInstance.getBytes(), 
			offset, 
			getSize(cobolDataType, numberOfNines, picFieldLength, sign));
	} catch (Exception exc) {
		throw new RecordConversionFailureException(exc.getMessage());
	
	}

}
/**
 * Parses with BigInteger so text of any length is read, then keeps the low 32 bits: '3000000000'
 * becomes -1294967296. A leading plus is removed from the initial value only, not from the
 * figurative value.
 */
public static void fromIntInitialValue(
	IRecord recordInstance,
	int offset,
	CobolInitialValueObject cobolInitialValueObject,
	int cobolDataType,
	int numberOfNines,
	int picFieldLength,
	boolean sign,
	boolean decimal,
	boolean numeric,
	int decimalPosition, 
  int scale,
  String expandedPicField,
	boolean inDBCS,
	boolean paddingRequired) throws RecordConversionFailureException, RecordConversionUnsupportedException {
   String init = cobolInitialValueObject.initialValue_;
   String fig  = cobolInitialValueObject.figurativeValue_; 
   int newOne = 0;
   try {
    if (fig!=null)
    	newOne = (new BigInteger(fig)).intValue();
    else {
    	if (init.charAt(0) == '+') {
    		init = init.substring(1);
    	}                                    
		newOne = (new BigInteger(init)).intValue();
    }

   } catch (Exception exc) {
   	 	throw new RecordConversionUnsupportedException();
   }
   fromInt(
	recordInstance,
	offset,
	newOne,
	cobolDataType,
	numberOfNines,
	picFieldLength,
	sign,
	decimal,
	numeric,
	decimalPosition, 
	scale,
	expandedPicField,
	inDBCS,
	paddingRequired);   
}
/**
 * Writes a long; integer items use Java type code 5. Float items narrow the long, so 16777217 is
 * stored as 16777216.
 */
public static void fromLong(IRecord recordInstance, int offset, long inValue, int cobolDataType, int numberOfNines, int picFieldLength, boolean sign, boolean decimal, boolean numeric, int decimalPosition, int scale, String expandedPicField, boolean inDBCS, boolean paddingRequired) throws RecordConversionFailureException {
	
	CobolRecordAttributes cra = (CobolRecordAttributes) recordInstance.getRecordAttributes();		
	cra.updateCicsDataDescriptor(
		cobolDataType,
		numberOfNines,
		picFieldLength,
		sign,
		decimal,
		numeric,
		decimalPosition,
		scale,
		expandedPicField,
		inDBCS);
	
	byte[] outByteArray;
	int type = getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal);
	
	try {
		switch (type) {
			case 8:
				String inString = Long.toString(inValue);                                
				if ((!inDBCS) && (inString.length() > cra.picFieldLength)) {
					throw new CobolRecordException(CobolRecordResource.instance().getString(
													"IVJC0249E", 
													Integer.toString(cra.picFieldLength)));
				}
				
				if ((inDBCS) && (inString.length() > (cra.picFieldLength/2))) {
					throw new CobolRecordException(CobolRecordResource.instance().getString(
													"IVJC0249E", 
													Integer.toString(cra.picFieldLength/2)));
				}                           
								
				outByteArray = cra.convertFromStringToByteArray(inString);
				break;
			case 2:
			case 3:
			case 4:
			case 5:
				outByteArray = cra.convertJavaToCobol( 5, 
													   CobolRecordAttributes.convertToByte(inValue),
													   inValue);
				break;
			case 6:
				outByteArray = cra.convertToByte((float) inValue);
				break;
			case 7:
				outByteArray = cra.convertToByte((double) inValue);
				break;
			case 9:
				BigDecimal inBigDecimal = new BigDecimal(Long.toString(inValue));
				outByteArray = cra.convertToCobol(inBigDecimal);
				break;
			default:
				outByteArray = new byte[1];
				break;
		}
		System.arraycopy(
			outByteArray, 
			0, 
			recordInstance.getBytes(), 
			offset, 
			getSize(cobolDataType, numberOfNines, picFieldLength, sign));
	} catch (Exception exc) {
		throw new RecordConversionFailureException(exc.getMessage());
	
	}
}
/**
 * Like fromIntInitialValue, but keeps the low 64 bits of the BigInteger, so only text beyond the
 * long range wraps.
 */
public static void fromLongInitialValue(
	IRecord recordInstance,
	int offset,
	CobolInitialValueObject cobolInitialValueObject,
	int cobolDataType,
	int numberOfNines,
	int picFieldLength,
	boolean sign,
	boolean decimal,
	boolean numeric,
	int decimalPosition,
	int scale,
	String expandedPicField,
	boolean inDBCS,
	boolean paddingRequired) throws RecordConversionFailureException, RecordConversionUnsupportedException {
   String init = cobolInitialValueObject.initialValue_;
   String fig  = cobolInitialValueObject.figurativeValue_; 
   long newOne = 0;
   try {
    if (fig!=null)
		newOne = (new BigInteger(fig)).longValue();
    else {
    	if (init.charAt(0) == '+') {
    		init = init.substring(1);
    	}
		newOne = (new BigInteger(init)).longValue();
    }
   } catch (Exception exc) {
   	 	throw new RecordConversionUnsupportedException();
   }
   fromLong(
	recordInstance,
	offset,
	newOne,
	cobolDataType,
	numberOfNines,
	picFieldLength,
	sign,
	decimal,
	numeric,
	decimalPosition, 
	scale,
	expandedPicField,
	inDBCS,
	paddingRequired);
}
/**
 * Dispatches on the runtime class to the matching from* writer. Any other value, null, Character
 * and Boolean included, matches no branch and writes nothing without raising an error.
 */
public static void fromObject(IRecord recordInstance, int offset, Object inObject, int cobolDataType, int numberOfNines, int picFieldLength, boolean sign, boolean decimal, boolean numeric, int decimalPosition, int scale, String expandedPicField, boolean inDBCS, boolean paddingRequired) throws RecordConversionFailureException {
	
	if (inObject instanceof BigDecimal) {
		fromBigDecimal(
			recordInstance,
			offset,
			(BigDecimal) inObject,
			cobolDataType,
			numberOfNines,
			picFieldLength,
			sign,
			decimal,
			numeric,
			decimalPosition, 
			scale,
			expandedPicField,
			inDBCS,
			paddingRequired);
	} else if (inObject instanceof String) {
		fromString(
			recordInstance,
			offset, 
			(String) inObject,
			cobolDataType,
			numberOfNines,
			picFieldLength,
			sign,
			decimal,
			numeric,
			decimalPosition, 
			scale,
			expandedPicField,
			inDBCS,
			paddingRequired); 	
	} else if (inObject instanceof Double) {
		fromDouble(
			recordInstance,
			offset, 
			((Double) inObject).doubleValue(),
			cobolDataType,
			numberOfNines,
			picFieldLength,
			sign,
			decimal,
			numeric,
			decimalPosition, 
			scale,
			expandedPicField,
			inDBCS,
			paddingRequired);
	} else if (inObject instanceof Float) {
		fromFloat(
			recordInstance,
			offset,
			((Float) inObject).floatValue(),
			cobolDataType,
			numberOfNines,
			picFieldLength,
			sign,
			decimal,
			numeric,
			decimalPosition, 
			scale,
			expandedPicField,
			inDBCS,
			paddingRequired);
	} else if (inObject instanceof Long) {
		fromLong(
			recordInstance,
			offset,
			((Long) inObject).longValue(),
			cobolDataType,
			numberOfNines,
			picFieldLength,
			sign,
			decimal,
			numeric,
			decimalPosition, 
			scale,
			expandedPicField,
			inDBCS,
			paddingRequired);
	} else if (inObject instanceof Integer) {
		fromInt(
			recordInstance,
			offset, 
			((Integer) inObject).intValue(),
			cobolDataType,
			numberOfNines,
			picFieldLength,
			sign,
			decimal,
			numeric,
			decimalPosition, 
			scale,
			expandedPicField,
			inDBCS,
			paddingRequired);
	} else if (inObject instanceof Short) {
		fromShort(
			recordInstance,
			offset, 
			((Short) inObject).shortValue(),
			cobolDataType,
			numberOfNines,
			picFieldLength,
			sign,
			decimal,
			numeric,
			decimalPosition, 
			scale,
			expandedPicField,
			inDBCS,
			paddingRequired);
	} else if (inObject instanceof Byte) {
		fromByte(
			recordInstance,
			offset,
			((Byte) inObject).byteValue(),
			cobolDataType,
			numberOfNines,
			picFieldLength,
			sign,
			decimal,
			numeric,
			decimalPosition, 
			scale,
			expandedPicField,
			inDBCS,
			paddingRequired);
	} 
}
/**
 * Writes the initial value through the *InitialValue method for the Java type code computed from
 * the arguments. An unknown storage code gives -1 and throws RecordConversionFailureException
 * before dispatch; codes without a case write nothing.
 */
public static void fromObjectInitialValue(
	IRecord recordInstance,
	int offset,
	CobolInitialValueObject cobolInitialValueObject,
	int cobolDataType,
	int numberOfNines,
	int picFieldLength,
	boolean sign,
	boolean decimal,
	boolean numeric,
	int decimalPosition, 
	int scale,
	String expandedPicField,
	boolean inDBCS,
	boolean paddingRequired) throws RecordConversionFailureException, RecordConversionUnsupportedException {
		
	int type;
	if ((type = getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal)) == -1)
		throw new RecordConversionFailureException();
	
	switch (type) {
		case 2:
			fromByteInitialValue(
				recordInstance,
				offset,
				cobolInitialValueObject,
				cobolDataType,
				numberOfNines,
				picFieldLength,
				sign,
				decimal,
				numeric,
				decimalPosition, 
				scale,
				expandedPicField,
				inDBCS,
				paddingRequired);
			break;
		case 3:
			fromShortInitialValue(
				recordInstance,
				offset,
				cobolInitialValueObject,
				cobolDataType,
				numberOfNines,
				picFieldLength,
				sign,
				decimal,
				numeric,
				decimalPosition, 
				scale,
				expandedPicField,
				inDBCS,
				paddingRequired);
			break;
		case 4:
			fromIntInitialValue(
				recordInstance,
				offset,
				cobolInitialValueObject,
				cobolDataType,
				numberOfNines,
				picFieldLength,
				sign,
				decimal,
				numeric,
				decimalPosition, 
				scale,
				expandedPicField,
				inDBCS,
				paddingRequired);
			break;
		case 5:
			fromLongInitialValue(
				recordInstance,
				offset,
				cobolInitialValueObject,
				cobolDataType,
				numberOfNines,
				picFieldLength,
				sign,
				decimal,
				numeric,
				decimalPosition, 
				scale,
				expandedPicField,
				inDBCS,
				paddingRequired);
			break;
		case 6:
			fromFloatInitialValue(
				recordInstance,
				offset,
				cobolInitialValueObject,
				cobolDataType,
				numberOfNines,
				picFieldLength,
				sign,
				decimal,
				numeric,
				decimalPosition, 
				scale,
				expandedPicField,
				inDBCS,
				paddingRequired);
			break;
		case 7:
			fromDoubleInitialValue(
				recordInstance,
				offset,
				cobolInitialValueObject,
				cobolDataType,
				numberOfNines,
				picFieldLength,
				sign,
				decimal,
				numeric,
				decimalPosition, 
				scale,
				expandedPicField,
				inDBCS,
				paddingRequired);
			break;
		case 8:
			fromStringInitialValue(
				recordInstance,
				offset,
				cobolInitialValueObject,
				cobolDataType,
				numberOfNines,
				picFieldLength,
				sign,
				decimal,
				numeric,
				decimalPosition, 
				scale,
				expandedPicField,
				inDBCS,
				paddingRequired);
			break;
		case 9:
			fromBigDecimalInitialValue(
				recordInstance,
				offset,
				cobolInitialValueObject,
				cobolDataType,
				numberOfNines,
				picFieldLength,
				sign,
				decimal,
				numeric,
				decimalPosition, 
				scale,
				expandedPicField,
				inDBCS,
				paddingRequired);
			break;                                                             
		default:
			break;
	}
}
/**
 * Writes a short; integer items use Java type code 3, the same path fromByte uses.
 */
public static void fromShort(IRecord recordInstance, int offset, short inValue, int cobolDataType, int numberOfNines, int picFieldLength, boolean sign, boolean decimal, boolean numeric, int decimalPosition, int scale, String expandedPicField, boolean inDBCS, boolean paddingRequired) throws RecordConversionFailureException {
	
	CobolRecordAttributes cra = (CobolRecordAttributes) recordInstance.getRecordAttributes();		
	cra.updateCicsDataDescriptor(
		cobolDataType,
		numberOfNines,
		picFieldLength,
		sign,
		decimal,
		numeric,
		decimalPosition,
		scale,
		expandedPicField,
		inDBCS);
	
	byte[] outByteArray;
	int type = getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal);
	
	try {
		switch (type) {
			case 8:
				String inString = Short.toString(inValue);                          
				if ((!inDBCS) && (inString.length() > cra.picFieldLength)) {
					throw new CobolRecordException(CobolRecordResource.instance().getString(
													"IVJC0249E", 
													Integer.toString(cra.picFieldLength)));
				}
				
				if ((inDBCS) && (inString.length() > (cra.picFieldLength/2))) {
					throw new CobolRecordException(CobolRecordResource.instance().getString(
													"IVJC0249E", 
													Integer.toString(cra.picFieldLength/2)));
				}                           
								
				outByteArray = cra.convertFromStringToByteArray(inString);
				break;
			case 2:
			case 3:
			case 4:
			case 5:
				outByteArray = cra.convertJavaToCobol( 3, 
													   CobolRecordAttributes.convertToByte(inValue),
													   inValue);  
				break;
			case 6:
				outByteArray = cra.convertToByte((float) inValue);
				break;
			case 7:
				outByteArray = cra.convertToByte((double) inValue);
				break;
			case 9:
				BigDecimal inBigDecimal = new BigDecimal(Short.toString(inValue));
				outByteArray = cra.convertToCobol(inBigDecimal);
				break;
			default:
				outByteArray = new byte[1];
				break;
		}
		System.arraycopy(
			outByteArray, 
			0, 
			recordInstance.getBytes(), 
			offset, 
			getSize(cobolDataType, numberOfNines, picFieldLength, sign));
	} catch (Exception exc) {
		throw new RecordConversionFailureException(exc.getMessage());
	
	}
}
/**
 * Reads through BigInteger and int, then casts to short, keeping the low 16 bits: '40000' becomes
 * -25536.
 */
public static void fromShortInitialValue(
	IRecord recordInstance,
	int offset,
	CobolInitialValueObject cobolInitialValueObject,
	int cobolDataType,
	int numberOfNines,
	int picFieldLength,
	boolean sign,
	boolean decimal,
	boolean numeric,
	int decimalPosition, 
  int scale,
  String expandedPicField,
	boolean inDBCS,
	boolean paddingRequired) throws RecordConversionFailureException, RecordConversionUnsupportedException {
   String init = cobolInitialValueObject.initialValue_;
   String fig  = cobolInitialValueObject.figurativeValue_;
   short newOne = 0;
   try {
    if (fig!=null)
    	newOne = (short) (new BigInteger(fig)).intValue();
    else {
    	if (init.charAt(0) == '+') {
    		init = init.substring(1);
    	}
		newOne = (short) (new BigInteger(init)).intValue();
    }
   } catch (Exception exc) {
   	 	throw new RecordConversionUnsupportedException();
   }
   fromShort(
	recordInstance,
	offset,
	newOne,
	cobolDataType,
	numberOfNines,
	picFieldLength,
	sign,
	decimal,
	numeric, 
	decimalPosition,
	scale,
	expandedPicField,
	inDBCS,
	paddingRequired);   
}
/**
 * Writes a string. Text items take it as it is after the length check; numeric items parse it, so
 * '12.5' into an integer item fails while '1e3' suits a float or double item.
 */
public static void fromString(IRecord recordInstance, int offset, String inString, int cobolDataType, int numberOfNines, int picFieldLength, boolean sign, boolean decimal, boolean numeric, int decimalPosition, int scale, String expandedPicField, boolean inDBCS, boolean paddingRequired) throws RecordConversionFailureException {
	
	CobolRecordAttributes cra = (CobolRecordAttributes) recordInstance.getRecordAttributes();		
	cra.updateCicsDataDescriptor(
		cobolDataType,
		numberOfNines,
		picFieldLength,
		sign,
		decimal,
		numeric,
		decimalPosition,
		scale,
		expandedPicField,
		inDBCS);
	
	byte[] outByteArray;
	int type = getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal);
	
	try {
		switch (type) {
			case 8:
				if ((!inDBCS) && (inString.length() > cra.picFieldLength)) {
					throw new CobolRecordException(CobolRecordResource.instance().getString(
													"IVJC0249E",
													Integer.toString(cra.picFieldLength)));
				}
							
				if ((inDBCS) && (inString.length() > (cra.picFieldLength/2))) {
					throw new CobolRecordException(CobolRecordResource.instance().getString(
													"IVJC0249E",
													Integer.toString(cra.picFieldLength/2)));
                    
				}
								
				outByteArray = cra.convertFromStringToByteArray(inString);
				break;
			case 2:
			case 3:
			case 4:
			case 5:
				// new Long needs plain integer text: '12.5' and ' 12' both throw
				// NumberFormatException, which surfaces as RecordConversionFailureException.
				long longOut = (new Long(inString)).longValue();
				outByteArray = cra.convertJavaToCobol( 5, 
													   CobolRecordAttributes.convertToByte(longOut),
													   longOut);  
				break;
			case 6:
				float floatOut = (new Float(inString)).floatValue();
				outByteArray = cra.convertToByte(floatOut);
				break;
			case 7:
				double doubleOut = (new Double(inString)).doubleValue();
				outByteArray = cra.convertToByte(doubleOut);
				break;
			case 9:
				// BigDecimal keeps the scale of the text, so '1.50' arrives with scale 2 and '1.5'
				// with scale 1.
				BigDecimal inBigDecimal = new BigDecimal(inString); 
				outByteArray = cra.convertToCobol(inBigDecimal);
				break;
			default:
				outByteArray = new byte[1];
				break;
		}
		System.arraycopy(
			outByteArray, 
			0, 
			recordInstance.getBytes(), 
			offset, 
			getSize(cobolDataType, numberOfNines, picFieldLength, sign));
	} catch (Exception exc) {
		throw new RecordConversionFailureException(exc.getMessage());
	
	}
}
/**
 * Writes the initial value of a text item. Figurative values either fill the whole field through
 * fillBytes or are repeated to its width, and an initial value of a single space is filled the
 * same way; any other initial value goes through fromString.
 */
public static void fromStringInitialValue(
	IRecord recordInstance,
	int offset,
	CobolInitialValueObject cobolInitialValueObject,
	int cobolDataType,
	int numberOfNines,
	int picFieldLength,
	boolean sign,
	boolean decimal,
	boolean numeric,
	int decimalPosition, 
	int scale,
	String expandedPicField,
	boolean inDBCS,
	boolean paddingRequired) throws RecordConversionFailureException, RecordConversionUnsupportedException {
   String init = cobolInitialValueObject.initialValue_;
   String fig  = cobolInitialValueObject.figurativeValue_;
   String newOne = null;

   try {
    if (fig!=null) {
   	char figChar = fig.charAt(0);

   	// A one-character figurative value of zero, double quote, single quote or space goes to
   	// fillBytes, which returns the whole field's bytes. They are copied directly and newOne stays
   	// null, so fromString is not called. An empty figurative value makes charAt throw first,
   	// giving RecordConversionUnsupportedException.
   	if ((fig.length() == 1) && ((figChar == '0') || (figChar == '"') || (figChar == '\'') || (figChar == ' ')))  {
   		CobolRecordAttributes cra = (CobolRecordAttributes) recordInstance.getRecordAttributes();
   		
   		cra.updateCicsDataDescriptor(
   			cobolDataType,
   			numberOfNines,
   			picFieldLength,
   			sign,
   			decimal,
   			numeric,
   			decimalPosition,
   			scale,
   			expandedPicField,
   			inDBCS);
   			
   		byte[] returnedByteArray = cra.fillBytes(fig);

   		System.arraycopy(
   			returnedByteArray, 0, recordInstance.getBytes(), offset, getSize(cobolDataType, numberOfNines, picFieldLength, sign));
   	} else {
   		// The target width is getSize, halved for DBCS: 'AB' into an X(5) field gives 'ABABA'. The
   		// StringBuffer's starting capacity serves as that width, and since exactly that many
   		// characters are appended the capacity does not grow inside the loop.
   		int counter = 0;
           int figPointer = 0;
           StringBuffer newOneMoreTime = null;
           if (inDBCS) {
          	newOneMoreTime = new StringBuffer(getSize(cobolDataType, numberOfNines, picFieldLength, sign)/2);
           } else {
           	newOneMoreTime = new StringBuffer(getSize(cobolDataType, numberOfNines, picFieldLength, sign));
           }   		
   		// repeat the figurative value cyclically until the field is full
   		while (counter < newOneMoreTime.capacity()) {
   			newOneMoreTime.append(fig.charAt(figPointer));
   			if (figPointer < (fig.length() - 1))
   				figPointer++;
   			else
   				figPointer = 0;
   			counter++;
   		}
   		newOne = new String(newOneMoreTime);	
   	}
    } else {
    	// A single-space initial value is filled through fillBytes like a figurative space; other
    	// initial text goes unchanged to fromString, which applies the length limit. An empty
    	// initial value makes charAt throw, giving RecordConversionUnsupportedException.
    	char singSpace = init.charAt(0);                         
			if ((init.length() == 1) && (singSpace == ' '))  {
				CobolRecordAttributes cra = (CobolRecordAttributes) recordInstance.getRecordAttributes();
				
			   	cra.updateCicsDataDescriptor(
			   		cobolDataType,
			   		numberOfNines,
			   		picFieldLength,
			   		sign,
			   		decimal,
			   		numeric,
			   		decimalPosition,
			   		scale, 
			   		expandedPicField,
			   		inDBCS);
			   	
			   	byte[] returnedByteArray = cra.fillBytes(" ");
			   	System.arraycopy(
			   		returnedByteArray, 0, recordInstance.getBytes(), offset, getSize(cobolDataType, numberOfNines, picFieldLength,sign));			
			}else
    			newOne = init;
    	}
   } catch (Exception exc) {
   	throw new RecordConversionUnsupportedException();
   }

   // Skipped when fillBytes has already written the field.
   if (newOne != null) {
   	fromString(
	     recordInstance,
 		offset,
	     newOne,
	     cobolDataType,
		numberOfNines,
	     picFieldLength,
	     sign,
	     decimal,
	     numeric,
	     decimalPosition, 
		scale,
		expandedPicField,
	     inDBCS,
		paddingRequired);	
	}
}
/**
 * Alignment asked for by the item, 1 unless ALIGN was given. With ALIGN, COMP items get 4 for five
 * or more digits and 2 below that, COMP1 4 and COMP2 8; the other resolved codes stay at 1 and an
 * unresolved code gives -1. A 9(10) COMP item occupies 8 bytes by getSize but still answers 4.
 */
public final int getAlignmentHint() {
	if (align != true) return 1;
	switch (cobolDataType) {
		case 0:
			if (numberOfNines >= 5)
				return 4;
			else 
				return 2;
		case 1:
			return 4;
		case 2:
			return 8;
		case 8:
		case 9:
		case 4:
		case 5:
		case 6:
		case 7:
		case 3:
			return 1; 
		default:
			return -1;
    }
}
/**
 * Joins the derived fields with commas, the picture text in double quotes. For the picture '999'
 * alone the result is 8,3,3,false,false,true,-2,0,"999",false,false.
 */
public final String getAttributesString() {
	StringBuffer attrStringBuffer
		= new StringBuffer().append(cobolDataType)
			.append(",").append(numberOfNines)
			.append(",").append(picFieldLength)
			.append(",").append(sign)
			.append(",").append(decimal)
			.append(",").append(numeric)
			.append(",").append(decimalPosition)
			.append(",").append(scale)
			.append(",\"").append(expandedPicField)
			.append("\",").append(inDBCS)
			.append(",").append(paddingRequired);								
	return new String(attrStringBuffer);
}
public final String getAug() {
	return augIn;
}
/**
 * Reads the field at offset as a BigDecimal by passing this item's derived fields to the static
 * toBigDecimal. Like every instance getter here it works on whatever record and offset the caller
 * supplies, so offset must be where this item's bytes start.
 */
public final BigDecimal getBigDecimal(IRecord recordInstance, int offset) throws RecordConversionFailureException {
	if (canConvertToBigDecimal()) 
		return toBigDecimal(
			recordInstance,
			offset, 
    		cobolDataType,
    		numberOfNines,
    		picFieldLength,
    		sign,
    		decimal,
    		numeric,
    		decimalPosition,
    		scale,
    		expandedPicField,
    		inDBCS,
    		paddingRequired);
	else throw new RecordConversionFailureException(
    CobolRecordResource.instance().getString("IVJC0237E")); 
}
/**
 * Instance form of toByte; the value is narrowed from long, so values outside -128 to 127 wrap.
 */
public final byte getByte(IRecord recordInstance,int offset) throws RecordConversionFailureException {
	if (canConvertToByte()) 
		return toByte(
			recordInstance,
    		offset, 
    		cobolDataType,
    		numberOfNines,
    		picFieldLength,
    		sign,
    		decimal, 
    		numeric,
    		decimalPosition,
    		scale,
    		expandedPicField,
    		inDBCS,
    		paddingRequired);
	else throw new RecordConversionFailureException(
    CobolRecordResource.instance().getString("IVJC0231E"));  
	}
/**
 * Instance form of toChar, which returns the first character of the field's text form.
 */
public final char getChar(IRecord recordInstance, int offset) throws RecordConversionFailureException {
	if (canConvertToChar()) 
		return toChar(
			recordInstance,
    		offset, 
    		cobolDataType,
    		numberOfNines,
    		picFieldLength,
    		sign,
    		decimal,
    		numeric,
    		decimalPosition, 
		scale,
    		expandedPicField,
    		inDBCS,
    		paddingRequired);
	else throw new  RecordConversionFailureException(
    CobolRecordResource.instance().getString("IVJC0233E"));  
}

public final double getDouble(IRecord recordInstance, int offset) throws RecordConversionFailureException {
	if (canConvertToDouble()) 
		return toDouble(
			recordInstance,
    		offset, 
    		cobolDataType,
    		numberOfNines,
    		picFieldLength,
    		sign,
    		decimal,
    		numeric,
    		decimalPosition, 
		scale,
    		expandedPicField,
    		inDBCS,
    		paddingRequired);
	else throw new RecordConversionFailureException(
    CobolRecordResource.instance().getString("IVJC0235E"));  
}
/**
 * Instance form of toFloat with this item's derived fields.
 */
public final float getFloat(IRecord recordInstance, int offset) throws RecordConversionFailureException {
	if (canConvertToFloat()) 
		return toFloat(
			recordInstance,
    		offset, 
    		cobolDataType,
    		numberOfNines,
    		picFieldLength,
    		sign,
    		decimal,
    		numeric,
    		decimalPosition, 
		scale,
    		expandedPicField,
    		inDBCS,
    		paddingRequired);
	else throw new RecordConversionFailureException(
    CobolRecordResource.instance().getString("IVJC0237E"));  
}
/**
 * Instance form of toInt; integer values are read as long and cast, so they keep the low 32 bits.
 */
public final int getInt(IRecord recordInstance, int offset) throws RecordConversionFailureException {
	if (canConvertToInt()) 
		return toInt(
			recordInstance,
    		offset, 
    		cobolDataType,
    		numberOfNines,
    		picFieldLength,
    		sign,
    		decimal,
    		numeric,
    		decimalPosition, 
		scale,
    		expandedPicField,
    		inDBCS,
    		paddingRequired);
	else throw new RecordConversionFailureException(
    CobolRecordResource.instance().getString("IVJC0239E"));  
}
/**
 * Answers true for codes 4 to 9 and false for codes 0 to 3 and for an unresolved code such as 10.
 */
public boolean getIsBidiTransformable() {
	switch (cobolDataType) {
		case 0:
		case 1:
		case 2:
		case 3:
			return false;
		case 9:
		case 4:
		case 5:
		case 7:
		case 6:
 		case 8:
			return true;
		default:
			return false;
	}
}
/**
 * Java type code for this instance's own fields, used by checkConstantValue and setInitialValue.
 */
protected final int getJavaEquivalentCobolType() {
	return getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal);
}
//
// Returns the code of the Java type equivalent to the given Cobol data type
//
protected static int getJavaEquivalentCobolType(int cobolType, int numberOfNines, boolean decimal) {
	// COMP, SIGN and DISPLAY numeric items give 9 when decimal, else 5 above nine digits, 4 for
	// five to nine and 3 for four or fewer, so 9(4) is 3, 9(5) is 4 and 9(10) is 5. COMP3 always
	// gives 9, COMP1 6, COMP2 7, text 8, and anything else -1. getPreferredType turns these codes
	// into short, int, long, float, double, String or BigDecimal.
	switch (cobolType) {
		case 0:
			if (decimal) return 9;
			else if (numberOfNines > 9) return 5;
			else if (numberOfNines > 4) return 4;
			else return 3;
		case 6:
		case 7:
		case 4:
		case 5:
		case 8:
			if (decimal) return 9;
			else if (numberOfNines > 9) return 5;
			else if (numberOfNines > 4) return 4;
			else return 3;
		case 9:	
			return 8;
		case 3:
			return 9;
		case 1:
			return 6;
		case 2:
			return 7;
		default:
			return -1;	
	}
}
//
// As above, but decimal pictures map to BigDecimal only when
// useBigDecimalForDecimal is set, otherwise to double
//
protected static int getJavaEquivalentCobolType(
	int cobolType, 
	int numberOfNines, 
	boolean decimal, 
	boolean useBigDecimalForDecimal)
{
	// COMP3 ignores the flag and still gives 9, and the integer widths match the three-argument
	// form; getPreferredType(boolean) is the caller shown.
	switch (cobolType) {
			case 0:
				if (decimal) {
					if (useBigDecimalForDecimal)
						return 9;
					else
						return 7;
				} else if (numberOfNines > 9) return 5;
				else if (numberOfNines > 4) return 4;
				else return 3;
			case 6:
			case 7:
			case 4:
			case 5:
			case 8:
				if (decimal) {
					if (useBigDecimalForDecimal)
						return 9;
					else
						return 7;
				} else if (numberOfNines > 9) return 5;
				else if (numberOfNines > 4) return 4;
				else return 3;
			case 9:	
				return 8;
			case 3:
				return 9;
			case 1:
				return 6;
			case 2:
				return 7;
			default:
				return -1;	
		}
}
/**
 * Instance form of the four-argument mapping using this item's own fields.
 */
protected final int getJavaEquivalentCobolType(boolean useBigDecimalForDecimal) {
	return getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal, useBigDecimalForDecimal);
}
public String getLevel(){
	return level;
}
public final long getLong(IRecord recordInstance, int offset) throws RecordConversionFailureException {
	if (canConvertToLong()) 
		return toLong(
			recordInstance,
    		offset, 
    		cobolDataType,
    		numberOfNines,
    		picFieldLength,
    		sign,
    		decimal,
    		numeric,
    		decimalPosition, 
		scale,
    		expandedPicField,
    		inDBCS,
    		paddingRequired);
	else throw new RecordConversionFailureException(
    CobolRecordResource.instance().getString("IVJC0241E"));  
}
public final int getNumberOfNines() {
	return numberOfNines;
}
/**
 * Reads the decimal digits starting at begindex and parses them: for 'X(12)' with begindex 2 it
 * stops at ')' and returns 12. With no digits there, Integer.parseInt receives an empty string and
 * throws NumberFormatException.
 */
private static int getNumberOfReps(String dupNumString, int begindex) {
	int dupNumIndex;
	for (dupNumIndex = begindex; (dupNumIndex < dupNumString.length()) && 
			Character.isDigit(dupNumString.charAt(dupNumIndex)); dupNumIndex++);
	int sz = dupNumIndex - begindex;
	StringBuffer dupNumStringBuf = new StringBuffer(sz);
	dupNumStringBuf.append(dupNumString.toCharArray(), begindex, sz);
	return Integer.parseInt(dupNumStringBuf.toString());
}
/**
 * Boxes the field as preferredType: the class is turned back into a Java type code, 0 for char up
 * to 9 for BigDecimal, and the explicit-type toObject does the read. A class outside the nine,
 * such as the Object.class getPreferredType gives for an unresolved code, throws
 * RecordConversionFailureException.
 */
public final Object getObject(IRecord recordInstance, int offset) throws RecordConversionFailureException {

	if (canConvertToObject()) {
		int value;
		// Called for its effect of filling the preferredType cache; the field is read right after.
		getPreferredType();  
		if (preferredType == char.class) 
			value = 0;
		else if (preferredType == byte.class) 
			value = 2;
		else if (preferredType == short.class) 
			value = 3;
		else if (preferredType == int.class) 
			value = 4;
		else if (preferredType == long.class) 
			value = 5;
		else if (preferredType == float.class) 
			value = 6;
		else if (preferredType == double.class)
			value = 7;
		else if (preferredType == String.class)
			value = 8;
		else if (preferredType == BigDecimal.class)
			value = 9;
		else throw new RecordConversionFailureException(CobolRecordResource.instance().getString("IVJC0229E"));    
	
		return toObject(recordInstance, offset, 
    					 cobolDataType, 
					     numberOfNines,
					     picFieldLength,
					     sign,
					     decimal,
					     numeric,
					     decimalPosition,
					     scale,
					     expandedPicField,
					     inDBCS,
					     paddingRequired,
					     value);
	}
	else
		throw new RecordConversionFailureException(CobolRecordResource.instance().getString("IVJC0229E"));  
}
/**
 * Same answer as getAlignmentHint.
 */
public int getPaddingHint() {
	return getAlignmentHint();
}
public final String getPic() {
	return picIn;
}
/**
 * Computes the class once from the Java type code and caches it in preferredType. Later calls
 * return the cache until setPic or setAug reset it; apart from these only setPreferredType,
 * readObject and clone write the field. An unresolved code gives Object.class.
 */
public final Class getPreferredType() {
	if (preferredType == null) {
		switch (getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal)) {
			case 2:
				preferredType = byte.class;
				break;
			case 3:
				preferredType = short.class;
				break;
			case 4:
				preferredType = int.class;
				break;
			case 5:
				preferredType = long.class;
				break;
			case 6:
				preferredType = float.class;
				break;
			case 7:
				preferredType = double.class;
				break;
			case 0:
				preferredType = char.class;
				break;
			case 8:
				preferredType = String.class;
				break;
			case 9:
				preferredType = BigDecimal.class;
				break;	
			default:
				preferredType = Object.class;
				break;
		}
	}
	return preferredType;
}
/**
 * Shares the cache with getPreferredType, so the flag matters only on the call that fills it: once
 * getPreferredType() has stored BigDecimal for a decimal item, this returns BigDecimal even with
 * false. Its fallback is String.class rather than Object.class.
 */
public final Class getPreferredType(boolean useBigDecimalForDecimal) {
	if (preferredType == null) {
		switch (getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal, useBigDecimalForDecimal)) {
			case 2:
				preferredType = byte.class;
				break;
			case 3:
				preferredType = short.class;
				break;
			case 4:
				preferredType = int.class;
				break;
			case 5:
				preferredType = long.class;
				break;
			case 6:
				preferredType = float.class;
				break;
			case 7:
				preferredType = double.class;
				break;
			case 0:
				preferredType = char.class;
				break;
			case 8:
				preferredType = String.class;
				break;
			case 9:
				preferredType = BigDecimal.class;
				break;	
			default:
				preferredType = String.class;
				break;
		}
	}
	return preferredType;
}
public final short getShort(IRecord recordInstance, int offset) throws RecordConversionFailureException {
	if (canConvertToShort()) 
		return toShort(
			recordInstance,
    		offset, 
    		cobolDataType,
    		numberOfNines,
    		picFieldLength,
    		sign,
    		decimal,
    		numeric,
    		decimalPosition, 
		scale,
    		expandedPicField,
    		inDBCS,
    		paddingRequired);
	else throw new RecordConversionFailureException(
    CobolRecordResource.instance().getString("IVJC0243E"));   
}
/**
 * Byte width of this item from its own fields.
 */
public final int getSize() {
	return getSize(cobolDataType, numberOfNines, picFieldLength, sign);
}

/**
 * COMP takes 2, 4 or 8 bytes for up to four, five to nine and more digits, COMP1 4, COMP2 8, codes
 * 6 and 7 one byte per digit plus one for a sign, codes 4, 5 and 8 one per digit, text
 * picFieldLength, and COMP3 digits / 2 + 1, so 9(5) and 9(4) both take 3. An unresolved code gives
 * -1.
 */
private static int getSize(int cobolType, int numberOfNines, int picFieldLength, boolean sign) {
	switch (cobolType) {
		case 0:
			if (numberOfNines > 9) return 8;
			else if (numberOfNines > 4) return 4;
			else return 2;
		case 1:
			return 4;
		case 2:
			return 8;
		case 6:
		case 7:
			if (sign) 
				return numberOfNines + 1;  // takes extra byte for sign
			else 
				return numberOfNines;
		case 4:
		case 5:
		case 8:
			return numberOfNines;
		case 9:
			return picFieldLength;
		case 3:
			return (numberOfNines / 2) + 1;
		default:
			return -1;
    }
}
/**
 * Finds the test*ConstantValue method for this item by reflection. The type name comes from the
 * storage-based Java type code, not from preferredType, so setPreferredType does not change which
 * test is found: a 9(5) COMP item always yields testIntConstantValue.
 */
public Method getStaticConstantValueMethod() {
	String atomicType = null;  //name of preferredType
	Method setterInvoked;
	
	Class[] m = new Class[14];
	
	try {
	
		switch (getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal)) {
			case 1:
				atomicType = "boolean";
				break;
			case 2:
				atomicType = "byte";
				break;
			case 3:
				atomicType = "short";
				break;
			case 4:
				atomicType = "int";
				break;
			case 5:
				atomicType = "long";
				break;
			case 6:
				atomicType = "float";
				break;
			case 7:
				atomicType = "double";
				break;
			case 0:
				atomicType = "char";
				break;
			case 8:
				atomicType = "String";
				break;
			case 9:
				atomicType = "BigDecimal";
				break;	
			default:	
				break;
		}
			
		// The parameter list mirrors test*ConstantValue: record, offset, the constant as String,
		// then the eleven derived fields in the order every static method here takes them.
		m[0] = Class.forName("com.ibm.record.IRecord");
		m[1] = Integer.TYPE;
		m[2] = Class.forName("java.lang.String"); 
		m[3] = Integer.TYPE;
		m[4] = Integer.TYPE;
		m[5] = Integer.TYPE;
		m[6] = Boolean.TYPE;
		m[7] = Boolean.TYPE;
		m[8] = Boolean.TYPE;
		m[9] = Integer.TYPE;
		m[10] = Integer.TYPE;
		m[11] = Class.forName("java.lang.String");
		m[12] = Boolean.TYPE;
		m[13] = Boolean.TYPE;
	} catch (ClassNotFoundException e) {System.out.println("Class not found exception thrown");}
	
	String firstLetterUpper = Character.toUpperCase(atomicType.charAt(0))
									+ atomicType.substring(1);
	
	String methodName =	"test" + firstLetterUpper + "ConstantValue";

	try {
		// getMethod searches the public methods of the runtime class, static ones included; a
		// missing method prints a line and null is returned.
		setterInvoked = this.getClass().getMethod(methodName, m);
		return setterInvoked;
	} catch (NoSuchMethodException e) {System.out.println("No such method exception thrown");}

	return null;
}
/**
 * Finds the static to* reader for preferredType, for example toInt when preferredType is
 * int.class, with thirteen parameters: record, offset and the eleven derived fields. Unlike the
 * constant and initial value lookups it follows preferredType, so setPreferredType changes the
 * method returned. A failed lookup prints a line and returns null.
 */
public Method getStaticGetterMethod() {
	String atomicType = null;  //name of preferredType
	Method setterInvoked;
	Class argType = getPreferredType();
	if (argType == char.class) {
		atomicType = "char";
	} else if (argType == byte.class) {
		atomicType = "byte";
	} else if (argType == short.class) {
		atomicType = "short";
	} else if (argType == int.class) {
		atomicType = "int";
	} else if (argType == long.class) {
		atomicType = "long";
	} else if (argType == float.class) {
		atomicType = "float";
	} else if (argType == double.class) {
		atomicType = "double"; 
	} else if (argType == String.class) {
		atomicType = "String";
	} else if (argType == BigDecimal.class) {
		atomicType = "BigDecimal";
	}

	Class[] m = new Class[13];

	try {

		m[0] = Class.forName("com.ibm.record.IRecord");
		m[1] = Integer.TYPE;
		m[2] = Integer.TYPE;
		m[3] = Integer.TYPE;
		m[4] = Integer.TYPE;
		m[5] = Boolean.TYPE;
		m[6] = Boolean.TYPE;
		m[7] = Boolean.TYPE;
		m[8] = Integer.TYPE;
		m[9] = Integer.TYPE;
		m[10] = Class.forName("java.lang.String");
		m[11] = Boolean.TYPE;
		m[12] = Boolean.TYPE;
	 
	} catch (ClassNotFoundException e) {System.out.println("Class not found exception thrown");}
	
	String firstLetterUpper = Character.toUpperCase(atomicType.charAt(0))
									+ atomicType.substring(1);
	
	String methodName = "to" + firstLetterUpper;

	try {
		setterInvoked = this.getClass().getMethod(methodName, m);
		return setterInvoked;
	} catch (NoSuchMethodException e) {System.out.println("no such method exception thrown");}

	return null;
}
/**
 * Finds from*InitialValue for the storage-based Java type code; the third parameter is a
 * CobolInitialValueObject instead of a value. A failed lookup prints a line and returns null.
 */
public Method getStaticInitialValueMethod() {
	String atomicType = null;  //name of preferredType
	Method setterInvoked;
	
	Class[] m = new Class[14];
	
	try {
		switch (getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal)) {
			case 1:
				atomicType = "boolean";
				break;
			case 2:
				atomicType = "byte";
				break;
			case 3:
				atomicType = "short";
				break;
			case 4:
				atomicType = "int";
				break;
			case 5:
				atomicType = "long";
				break;
			case 6:
				atomicType = "float";
				break;
			case 7:
				atomicType = "double";
				break;
			case 0:
				atomicType = "char";
				break;
			case 8:
				atomicType = "String";
				break;
			case 9:
				atomicType = "BigDecimal";
				break;	
			default:	
				break;
		}
	    m[0] = Class.forName("com.ibm.record.IRecord");
	    m[1] = Integer.TYPE;
	    m[2] = Class.forName("com.ibm.ivj.eab.record.cobol.CobolInitialValueObject");
	    m[3] = Integer.TYPE;
	    m[4] = Integer.TYPE;
	    m[5] = Integer.TYPE;
	    m[6] = Boolean.TYPE;
	    m[7] = Boolean.TYPE;
	    m[8] = Boolean.TYPE;
	    m[9] = Integer.TYPE;
	    m[10] = Integer.TYPE;
	    m[11] = Class.forName("java.lang.String");
		m[12] = Boolean.TYPE;
		m[13] = Boolean.TYPE;
	}
	catch (ClassNotFoundException e) {System.out.println("Class not found exception thrown");}
	
	String firstLetterUpper = Character.toUpperCase(atomicType.charAt(0)) + atomicType.substring(1);	
	String methodName = "from" + firstLetterUpper + "InitialValue";
	
	try {
		setterInvoked = this.getClass().getMethod(methodName, m);
		return setterInvoked;
	}
	catch (NoSuchMethodException e) {System.out.println("no such method exception thrown");}
	
	return null;
}
/**
 * Finds the static from* writer for preferredType, such as fromLong with a long in third place
 * when preferredType is long.class. A failed lookup prints a line and returns null.
 */
public Method getStaticSetterMethod() {
	String atomicType = null;  //name of preferredType
	Method setterInvoked;
	
	Class[] m = new Class[14];
	
	try {
		Class argType;	
		// Slot two of the parameter list holds the value's class, primitive ones through the
		// wrapper TYPE constants; the other slots follow the shared order.
		if ((argType = getPreferredType()) == char.class) {
			atomicType = "char";
			m[2] = Character.TYPE;
		} 
		else if (argType == byte.class) {
			atomicType = "byte";
			m[2] = Byte.TYPE;
		} 
		else if (argType == short.class) {
			atomicType = "short";
			m[2] = Short.TYPE;
		} 
		else if (argType == int.class) {
			atomicType = "int";
			m[2] = Integer.TYPE;
		} 
		else if (argType == long.class) {
			atomicType = "long";
			m[2] = Long.TYPE;
		} 
		else if (argType == float.class) {
			atomicType = "float";
			m[2] = Float.TYPE;
		} 
		else if (argType == double.class) {
			atomicType = "double";
			m[2] = Double.TYPE;
		} 
		else if (argType == String.class) {
			atomicType = "String";
			m[2] = Class.forName("java.lang.String");
		}
		 else if (argType == BigDecimal.class) {
			atomicType = "BigDecimal";
			m[2] = Class.forName("java.math.BigDecimal");
		}
		    
	    m[0] = Class.forName("com.ibm.record.IRecord");
	    m[1] = Integer.TYPE; 
	    m[3] = Integer.TYPE;
	    m[4] = Integer.TYPE;
	    m[5] = Integer.TYPE;
	    m[6] = Boolean.TYPE;
	    m[7] = Boolean.TYPE; 
	    m[8] = Boolean.TYPE;
	    m[9] = Integer.TYPE;
	    m[10] = Integer.TYPE;
	    m[11] = Class.forName("java.lang.String");
		m[12] = Boolean.TYPE;
		m[13] = Boolean.TYPE; 
	}
	catch (ClassNotFoundException e) {System.out.println("Class not found exception thrown");}
	
	String firstLetterUpper = Character.toUpperCase(atomicType.charAt(0)) + atomicType.substring(1);	
	String methodName = "from" + firstLetterUpper;
	
	try {
		setterInvoked = this.getClass().getMethod(methodName, m);
		return setterInvoked;
	}
	catch (NoSuchMethodException e) {System.out.println("no such method exception thrown");}
	
	return null;
}

/**
 * Instance form of toString; text items come back untrimmed.
 */
public final String getString(IRecord recordInstance, int offset) throws RecordConversionFailureException {
	if (canConvertToString()) 
		return toString(
			recordInstance,
    		offset, 
    		cobolDataType,
    		numberOfNines,
    		picFieldLength,
    		sign,
    		decimal,
    		numeric,
    		decimalPosition, 
		scale,
    		expandedPicField,
    		inDBCS,
    		paddingRequired);
	else throw new RecordConversionFailureException(
    CobolRecordResource.instance().getString("IVJC0229E"));  
}
/**
 * isPicNumeric
 */
public final boolean isPicNumeric(String picToCheck)
{
	// True when the picture uses only S, V, 9 and P plus digit counts in parentheses: 'S9(4)V99'
	// is numeric, 'X(3)' and '9.99' are not. Inside parentheses any non-digit returns false at
	// once, and after ')' the outer step moves past it. An empty picture counts as numeric.
	int count = 0;
	while (count < picToCheck.length()) {
		char c = picToCheck.charAt(count);
		if (c == '(') {
			for (count+=1; count < picToCheck.length(); count++) {
				char d = picToCheck.charAt(count);
				if (d == ')') 
					break;
				else if (Character.isDigit(d))
					continue;
				else
					return false;
			}
		} else if (c == 'S' || c == 'V' || c == '9' || c == 'P')
			/* do nothing */;
		else 
			return false;
		count++;
	}
	return true;
}
/**
 * Read by checkConstantValue and setInitialValue, which pass it on to the static methods.
 */
protected final boolean paddingRequired() {
	return paddingRequired;
}
/**
 * private pic method
 */
private void pic(String picture) throws RecordException 
{
	// Parses a picture into the derived fields in one pass. Each symbol is checked against the
	// previous expanded one in cobolPictureTable, runs like '9(3)' are expanded, and counts of 9
	// and P, the decimal point and DBCS are tracked; checks on the whole picture follow. For
	// 'S9(3)V99' the result is sign true, numberOfNines 5, decimal true, decimalPosition -2,
	// picFieldLength 6 and scale 0. A null picture changes nothing.
	if (picture == null) return;

	// Every derived field is reset first, so values from an earlier picture never carry over into
	// the new one.
	inDBCS = false;
	
	sign = false;
    decimal = false;
    numeric = true;
	numberOfNines = 0;
	decimalPosition = 0; 
	scale = 0;
	expandedPicField = new String();
	picFieldLength = 0;
	paddingRequired = false;

	// An unresolved or text code restarts at 8; COMP and SIGN codes keep what aug set.
	if (cobolDataType == 10
		 || cobolDataType == 9)
		cobolDataType = 8;
		
	// An empty picture stops here with the fields reset.
	if (picture.equals("")) {
		return;
	}

	// The picture is checked against the start of augIn, mirroring aug's checks against picIn:
	// COMP1 and COMP2 allow no picture, COMP and COMP3 need a numeric one and SIGN needs one
	// starting with S. Only the leading token is looked at, so 'ALIGN:COMP' skips these checks.
	if (!augIn.equals("")) {
		if (augIn.startsWith("COMP1")
		            || augIn.startsWith("COMP2"))
		            throw new RecordException(
		CobolRecordResource.instance().getString("IVJC0246E"));  
	    else if (augIn.startsWith("COMP")
			|| augIn.startsWith("COMP3")) {
		if (!isPicNumeric(picture.toUpperCase()))
				throw new RecordException(
		      CobolRecordResource.instance().getString("IVJC0245E"));  
		} else if (augIn.startsWith("SIGN")) {
			if ( (Character.toUpperCase(picture.charAt(0)) != 'S') || (!isPicNumeric(picture.toUpperCase())) )
			throw new RecordException(
	       CobolRecordResource.instance().getString("IVJC0247E"));  
		}
	}
	                                                                    
	// The picture text may be at most 50 characters, counted before repetition counts are
	// expanded.
	if (picture.length() > 50)
		throw new RecordException(
			CobolRecordResource.instance().getString("IVJC0201E"));  
				
	// Uppercased, so lowercase picture symbols are accepted.
	String input = new StringBuffer(picture.toUpperCase()).toString();
	StringBuffer output = new StringBuffer(0);
	// Occurrences of each symbol in the expanded picture, indexed by character code; repetition
	// runs add their full count.
	int count[] = new int[256];
	// selects the table bit: 1 before a decimal point, 16 after it
	int pictable = 1;

    
	// Walks the picture once; i jumps past repetition counts and past the R of CR or the B of DB,
	// so each step handles one picture symbol.
	for (int i=0; i < input.length(); i++) {
		int asIndex = (int) input.charAt(i);
		count[asIndex]++;
		
		int tLen = output.length();
		// After a complete CR or DB the next character is checked against row C or D, both all
		// zero, so CR and DB can only close the picture.
		if (tLen > 1
			&& ((output.charAt(tLen-2) == 'C' && output.charAt(tLen-1) == 'R')
				|| (output.charAt(tLen-2) == 'D' && output.charAt(tLen-1) == 'B'))
			&& (cobolPictureTable[(int) output.charAt(tLen-2)][(int) input.charAt(i)] & pictable) == 0)
			throw new RecordException(
				CobolRecordResource.instance().getString("IVJC0212E")); 
		if (tLen > 0) {
			// The new symbol must be allowed after the previous expanded one under the current
			// bit. In '9.Z' the period follows 9 under bit 1, then Z follows the period with entry
			// 16 while bit 16 is in use, so both pass.
			int anInt = cobolPictureTable[(int) output.charAt(tLen-1)][(int) input.charAt(i)] & pictable;
			
			if (anInt  == 0)
				throw new RecordException(
					CobolRecordResource.instance().getString("IVJC0212E")); 
		}
		
		
		// Any symbol other than S, V, 9 and P makes the item non-numeric, for example the Z in
		// 'Z(3)9'.
		if (input.charAt(i) != 'S' && input.charAt(i) != 'V' && input.charAt(i) != '9'  && input.charAt(i) != 'P')  
				numeric = false;

		// The decimal position is the expanded length before this symbol, and from here on the
		// after-point bit applies to every later pair.
		if (input.charAt(i) == '.' || input.charAt(i) == 'V') {
			decimal = true;
			decimalPosition = tLen;
			pictable = 16;
		} 
		
		switch (input.charAt(i)) {
			case 'G':
			// G and N mark DBCS and fall through to the shared repetition handling.
			case 'N':				
				inDBCS = true;  				
			case 'B':
			case '0':
			case '/':
			case 'P':
			case '9':
			case 'Z':
			case '*':
			case '+':
			case '-':
			case '$':
			case 'A':
			case ',':
			case 'X':
				// 'X(12)' appends twelve X's; the count is read from the digits after the
				// parenthesis.
				if (input.length() > (i+1) && input.charAt(i+1) == '(') {
					int numberOfReps = getNumberOfReps(input, i+2);

					// Checked before expanding, so a huge count for a symbol other than A, X, G or
					// N fails before anything is appended.
					if ((output.length() + numberOfReps) > MAX_STRING_LENGTH
					    && input.charAt(i) != 'G'
					    && input.charAt(i) != 'N'
 				        && input.charAt(i) != 'A'
                        && input.charAt(i) != 'X')
						throw new RecordException(
						        CobolRecordResource.instance().getString("IVJC0202E", output.toString()));				
					
					for (int dupC = 0; dupC < numberOfReps; dupC++)
						output.append(input.charAt(i));
					tLen += numberOfReps;

					// This symbol already got one count at the top of the loop, so reps - 1 more
					// are added, giving 12 for 'X(12)'.
					count[(int) input.charAt(i)] = count[(int) input.charAt(i)] + (numberOfReps - 1);

					// A P run moves the decimal position to the last P and adds its count to
					// scale; '9(3)P(2)' ends with scale 2.
					if (input.charAt(i) == 'P') {
						decimal = true;
						decimalPosition = output.length() - 1;
						pictable = 16;
						scale += numberOfReps; 
					} else if (input.charAt(i) == '9') {
						numberOfNines += numberOfReps;
					}

					// skip the repetition count up to the closing parenthesis
					for (i=i+2; input.charAt(i) != ')'; i++) {
						// A non-digit before the closing parenthesis throws; the loop leaves i on
						// ')' and the outer increment steps past it.
						if (!Character.isDigit(input.charAt(i)))  
							throw new RecordException(
								CobolRecordResource.instance().getString("IVJC0203E", output.toString())); 
					}
				} else {
					// A symbol without a count is appended once, with the same P and 9 bookkeeping
					// as a run of one.
					output.append(input.charAt(i));
					tLen += 1;
					if (input.charAt(i) == 'P') {
						decimal = true;
						decimalPosition = output.length() - 1;
						pictable = 16;
						scale ++;
					} else if (input.charAt(i) == '9') {
						numberOfNines += 1;
					}
				}
				break;
			case 'S':
			case 'E':
			case 'V':
			case '.':
				// S, E, V and the period may each appear once; '9V9V9' passes the table checks but
				// throws here on the second V.
				if (count[(int) input.charAt(i)] > 1)
					throw new RecordException(
						CobolRecordResource.instance().getString("IVJC0204E", output.toString())); 
				output.append(input.charAt(i));
				tLen += 1;
				break;
			case 'C':
				// CR may appear once and its C must be followed by R; the pair is appended whole
				// and i skips the R.
				if (count[(int) input.charAt(i)] > 1)
					throw new RecordException(
						CobolRecordResource.instance().getString("IVJC0205E", output.toString())); 
				if (input.charAt(i+1) != 'R')
					throw new RecordException(
						CobolRecordResource.instance().getString("IVJC0206E", output.toString())); 
				output.append('C');
				output.append('R');
				i += 1;
				tLen += 2;
				break;
			case 'D':
				// DB follows the same rules as CR: once only, D must be followed by B, and i skips
				// the B.
				if (count[(int) input.charAt(i)] > 1)
					throw new RecordException(
						CobolRecordResource.instance().getString("IVJC0207E", output.toString())); 
				if (input.charAt(i+1) != 'B')
					throw new RecordException(
						CobolRecordResource.instance().getString("IVJC0208E", output.toString())); 
				output.append('D');
				output.append('B'); 
				i += 1;
				tLen += 2;
				break;
			default:
				// Reached for an unknown first character such as 'Q'; later in the picture the
				// table check refuses unknown characters before this point.
				throw new RecordException(
				        CobolRecordResource.instance().getString("IVJC0209E", output.toString())); 
		}

		// Digit and scaling positions together may not exceed 31: '9(20)P(12)' makes 32 and is
		// refused.
		if ( (scale + numberOfNines) > 31 )
			throw new RecordException(
			        CobolRecordResource.instance().getString("IVJC0210E")); 
			        
		// The expanded length may pass 249 only while the latest symbol is A, X, G or N.
		if (tLen > MAX_STRING_LENGTH) {
			if (   output.charAt(tLen-1) != 'G'
			    && output.charAt(tLen-1) != 'N'
				&& output.charAt(tLen-1) != 'A'
				&& output.charAt(tLen-1) != 'X'
				)
				throw new RecordException(CobolRecordResource.instance().getString(
						"IVJC0211E",
						Integer.toString(MAX_STRING_LENGTH)));
		}
		}


	 
	// A picture needs at least one A, X, G, N, Z, 9 or *, or two or more of '-', '+' or '$': 'S'
	// or '+' alone throws, '++' passes.
	if (count[(int) 'A'] <= 0
		&& count[(int) 'X'] <= 0
		&& count[(int) 'G'] <= 0
		&& count[(int) 'N'] <= 0
		&& count[(int) 'Z'] <= 0
		&& count[(int) '9'] <= 0
		&& count[(int) '*'] <= 0
		&& count[(int) '-'] <= 1
		&& count[(int) '+'] <= 1
		&& count[(int) '$'] <= 1
		) 
			throw new RecordException(
				CobolRecordResource.instance().getString("IVJC0212E"));
				 
	// With P and a decimal point together, the expanded picture must contain 'VP' or 'PV': 'PV99'
	// passes while 'P9V9' and 'P9.9' are refused.
	if (count[(int) 'P'] > 0 && (count[(int) 'V'] > 0 || count[(int) '.'] > 0)) {	
		String checks;
		if ((checks = output.toString()).indexOf("VP") == -1
			&& checks.indexOf("PV") == -1) 
			throw new RecordException(
				CobolRecordResource.instance().getString("IVJC0212E"));
	} 
	// V and a period cannot both appear.
	if (count[(int) 'V'] > 0 && count[(int) '.'] > 0)
			throw new RecordException(
				CobolRecordResource.instance().getString("IVJC0212E")); 
	
	// sign comes only from a leading S; since S may appear once and the table refuses it after
	// other symbols, the first character settles it.
	if (output.charAt(0) == 'S') sign = true;

	// A single V takes no byte, so 'S9(3)V99', seven symbols, gives 6; a period counts as a
	// character.
	if (count[(int) 'V'] == 1) 
		picFieldLength = output.length()-1; // minus 1 because don't count v
	else 
		picFieldLength = output.length();
	// DBCS characters take two bytes each.
	if(inDBCS)picFieldLength *= 2;	
	// For 'S9(3)V99' this is 4 - 7 + 1 = -2, two digits after the V.
	decimalPosition = decimalPosition - output.length()+ 1; // plus 1, so neg is left dec and pos is right
	expandedPicField = new String(input);
	// scale changes sign when decimalPosition ends negative: 'PP99' gives -2 while '99PP' keeps 2.
	if (decimalPosition < 0)
		scale = scale * (-1);
		
	// Pictures with A, X, G or N are compared as space-padded text by testStringConstantValue.
	if (count[(int) 'A'] > 0 || count[(int) 'G'] > 0 || count[(int) 'X'] > 0 || count[(int) 'N'] > 0) {
		paddingRequired = true;
	}	
	
	// Only unresolved, 8 or 9 codes switch between numeric display and text here; COMP and SIGN
	// codes keep what aug set.
	if (numeric == true) {
		if (cobolDataType == 10 
			|| cobolDataType == 9)
			cobolDataType = 8;
	} else {
		if (cobolDataType == 10
			|| cobolDataType == 8)
			cobolDataType = 9;
			}
}
private void readObject(ObjectInputStream s)
     throws IOException, ClassNotFoundException {
   // Restores the default fields, then preferredType from the string writeObject appended after
   // them: 'int' for int.class, 'class java.lang.String' for String.class, hence the substring
   // tests for the two reference types. Any other text gives Object.class.
   s.defaultReadObject();
   String classString = (String)s.readObject();
   if (classString == null)
		preferredType = null;
   else if (classString.equals("char")) //$NON-NLS-1$
		preferredType = char.class;
   else if (classString.equals("byte")) //$NON-NLS-1$
		preferredType = byte.class;
   else if (classString.equals("short")) //$NON-NLS-1$
		preferredType = short.class;
   else if (classString.equals("int")) //$NON-NLS-1$
		preferredType = int.class;
   else if (classString.equals("long")) //$NON-NLS-1$
		preferredType = long.class;
   else if (classString.equals("float")) //$NON-NLS-1$
		preferredType = float.class;
   else if (classString.equals("double")) //$NON-NLS-1$
		preferredType = double.class;
   else if (classString.indexOf("java.lang.String") != -1) //$NON-NLS-1$
		preferredType = String.class;
   else if (classString.indexOf("java.math.BigDecimal") != -1) //$NON-NLS-1$
		preferredType = BigDecimal.class;
   else 
		preferredType = Object.class;
}
/**
 * Replaces the usage text and applies each colon-separated token through aug, then resolves a
 * still-unset code from numeric.
 */
public final void setAug(String augPicIn) {
	StringTokenizer tok = new StringTokenizer(augPicIn, ":");
	// Old text kept for the property change event.
	String eabFirePropertyChangeOldVal = new String(augIn);
	// augIn changes before the tokens are parsed, so an exception from aug leaves the new text in
	// place with only some of its tokens applied.
	augIn = augPicIn;
	preferredType = null;
	
	while (tok.hasMoreTokens()) {
		aug(tok.nextToken());
	}	
	
	// With no type token, as in 'ALIGN' alone, an unresolved code becomes 8 or 9 from numeric.
	if (cobolDataType == 10) {
		if (numeric == true) 
			cobolDataType = 8;
		else
			cobolDataType = 9;		
	}
	// changes_ is inherited and may be null, in which case no listener hears the change.
	if (changes_ != null) {
        changes_.firePropertyChange("aug",eabFirePropertyChangeOldVal,augIn); //$NON-NLS-1$
    }      
}
/**
 * Writes a BigDecimal through fromBigDecimal using this instance's derived fields; the same shape
 * repeats for every set method below.
 */
public final void setBigDecimal(IRecord recordInstance, int offset, BigDecimal value) throws RecordConversionUnsupportedException, RecordConversionFailureException {
	if (canConvertFromBigDecimal()) 
		fromBigDecimal(
			recordInstance, 
			offset, 
			value, 
			cobolDataType, 
			numberOfNines, 
			picFieldLength, 
			sign, 
			decimal, 
			numeric,
			decimalPosition,
			scale,
			expandedPicField,
			inDBCS,
			paddingRequired);
	else throw new RecordConversionUnsupportedException(
	  CobolRecordResource.instance().getString("IVJC0236E")); 
}
/**
 * Writes a byte through fromByte; integer items take the short path there.
 */
public final void setByte(IRecord recordInstance, int offset, byte value) throws RecordConversionUnsupportedException, RecordConversionFailureException {
	if (canConvertFromByte())
		fromByte(
			recordInstance, 
			offset, 
			value, 
			cobolDataType, 
			numberOfNines, 
			picFieldLength, 
			sign, 
			decimal, 
			numeric,
			decimalPosition,
			scale,
			expandedPicField,
			inDBCS,
			paddingRequired);
	else throw new RecordConversionUnsupportedException(
	  CobolRecordResource.instance().getString("IVJC0230E")); 

}
/**
 * Writes a char through fromChar; numeric items need a digit character.
 */
public final void setChar(IRecord recordInstance, int offset, char value) throws RecordConversionUnsupportedException, RecordConversionFailureException {
	if (canConvertFromChar())
		fromChar(
			recordInstance, 
			offset, 
			value, 
			cobolDataType, 
			numberOfNines, 
			picFieldLength, 
			sign, 
			decimal, 
			numeric,
			decimalPosition,
			scale,
			expandedPicField,
			inDBCS,
			paddingRequired);
	else throw new RecordConversionUnsupportedException(
	  CobolRecordResource.instance().getString("IVJC0232E"));  
}
/**
 * Writes a double through fromDouble; integer items truncate toward zero.
 */
public final void setDouble(IRecord recordInstance, int offset, double value) throws RecordConversionUnsupportedException, RecordConversionFailureException {
	if (canConvertFromDouble())
		fromDouble(
			recordInstance, 
			offset, 
			value, 
			cobolDataType, 
			numberOfNines, 
			picFieldLength, 
			sign, 
			decimal, 
			numeric,
			decimalPosition,
			scale,
			expandedPicField,
			inDBCS,
			paddingRequired);
	else throw new RecordConversionUnsupportedException(
	  CobolRecordResource.instance().getString("IVJC0234E"));  
	
}
/**
 * Writes a float through fromFloat, which goes through the float's decimal text for wider types.
 */
public final void setFloat(IRecord recordInstance, int offset, float value) throws RecordConversionUnsupportedException, RecordConversionFailureException {
	if (canConvertFromFloat())
		fromFloat(
			recordInstance, 
			offset, 
			value, 
			cobolDataType, 
			numberOfNines, 
			picFieldLength, 
			sign, 
			decimal, 
			numeric,
			decimalPosition,
			scale,
			expandedPicField,
			inDBCS,
			paddingRequired);
	else throw new RecordConversionUnsupportedException(
	  CobolRecordResource.instance().getString("IVJC0236E"));  
}
/**
 * Writes the item's initial value through the *InitialValue method for its Java type code.
 * givenData must be a CobolInitialValueObject; codes without a case write nothing.
 */
public final void setInitialValue(IRecord recordInstance, int offset, Object givenData) throws RecordConversionFailureException, RecordConversionUnsupportedException {
	switch (getJavaEquivalentCobolType()) {
		case 3:
			fromShortInitialValue(
			  recordInstance,
			  offset,
			  (CobolInitialValueObject)givenData,
			  cobolDataType,
			  numberOfNines,
			  picFieldLength,
			  sign,
			  decimal,
			  numeric,
			  decimalPosition,
			  scale,
			  expandedPicField,
			  inDBCS,
			  paddingRequired());
			break;
		case 4:
			fromIntInitialValue(
			  recordInstance,
			  offset,
			  (CobolInitialValueObject)givenData,
			  cobolDataType,
			  numberOfNines,
			  picFieldLength,
			  sign,
			  decimal,
			  numeric,
			  decimalPosition,
			  scale,
			  expandedPicField,
			  inDBCS,
			  paddingRequired());
			break;
		case 5:
			fromLongInitialValue(
			  recordInstance,
			  offset,
			  (CobolInitialValueObject)givenData,
			  cobolDataType,
			  numberOfNines,
			  picFieldLength,
			  sign,
			  decimal,
			  numeric,
			  decimalPosition,
			  scale,
			  expandedPicField,
			  inDBCS,
			  paddingRequired());
			break;
		case 6:
			fromFloatInitialValue(
			  recordInstance,
			  offset,
			  (CobolInitialValueObject)givenData,
			  cobolDataType,
			  numberOfNines,
			  picFieldLength,
			  sign,
			  decimal,
			  numeric,
			  decimalPosition,
			  scale,
			  expandedPicField,
			  inDBCS,
			  paddingRequired());
			break;
		case 7:
			fromDoubleInitialValue(
			  recordInstance,
			  offset,
			  (CobolInitialValueObject)givenData,  
			  cobolDataType,
			  numberOfNines,
			  picFieldLength,
			  sign,
			  decimal,
			  numeric,
			  decimalPosition,
			  scale,
			  expandedPicField,
			  inDBCS,
			  paddingRequired());
			break;
		case 8:
			fromStringInitialValue( 
			  recordInstance,
			  offset,
			  (CobolInitialValueObject)givenData,
			  cobolDataType,
			  numberOfNines,
			  picFieldLength,
			  sign,
			  decimal,
			  numeric,
			  decimalPosition,
			  scale,
			  expandedPicField,
			  inDBCS,
			  paddingRequired());
			break;
		case 9:
			fromBigDecimalInitialValue(
			  recordInstance,
			  offset,
			  (CobolInitialValueObject)givenData,  
			  cobolDataType,
			  numberOfNines,
			  picFieldLength,
			  sign,
			  decimal,
			  numeric,
			  decimalPosition,
			  scale,
			  expandedPicField,
			  inDBCS,
			  paddingRequired());
			break;
		default:
		    break;
	}
}
/**
 * Calls fromInt directly, without consulting canConvertFromInt.
 */
public final void setInt(IRecord recordInstance, int offset, int value) throws RecordConversionUnsupportedException, RecordConversionFailureException {
		fromInt(
			recordInstance, 
			offset, 
			value,
			cobolDataType, 
			numberOfNines, 
			picFieldLength, 
			sign, 
			decimal, 
			numeric,
			decimalPosition,
			scale,
			expandedPicField,
			inDBCS,
			paddingRequired);
}
/**
 * Stores the level as text with a leading zero for one-character results: 5 becomes '05', 12 stays
 * '12' and -5, already two characters, stays '-5'.
 */
public void setLevel(int levelIn){
	level = new Integer(levelIn).toString();
	if (level.length() == 1) 
		level = new StringBuffer("0").append(level).toString();
}
/**
 * Writes a long through fromLong using this instance's derived fields.
 */
public final void setLong(IRecord recordInstance, int offset, long value) throws RecordConversionUnsupportedException, RecordConversionFailureException {
	if (canConvertFromLong()) 
		fromLong(
			recordInstance, 
			offset, 
			value, 
			cobolDataType, 
			numberOfNines, 
			picFieldLength, 
			sign, 
			decimal, 
			numeric,
			decimalPosition,
			scale,
			expandedPicField,
			inDBCS,
			paddingRequired);
	else throw new RecordConversionUnsupportedException(
	  CobolRecordResource.instance().getString("IVJC0240E")); 
}
/**
 * Writes any supported boxed value, String or BigDecimal through fromObject; other classes write
 * nothing.
 */
public final void setObject(IRecord recordInstance, int offset, Object value) throws RecordConversionUnsupportedException, RecordConversionFailureException {
	if (canConvertFromObject())	{
		fromObject(
			recordInstance, 
			offset, 
			value, 
			cobolDataType, 
			numberOfNines, 
			picFieldLength, 
			sign, 
			decimal, 
			numeric,  
			decimalPosition,
			scale,
			expandedPicField,
			inDBCS,
			paddingRequired);
	}  
	else throw new RecordConversionFailureException(
	  CobolRecordResource.instance().getString("IVJC0228E"));   
}                                  	    

/**
 * pic runs before picIn is replaced, so it checks the new picture against the current augIn. If
 * pic throws, picIn keeps the old text while the derived fields have already been reset.
 */
public final void setPic(String picture) throws RecordException {
	pic(picture);
	preferredType = null;
	String eabFirePropertyChangeOldVal = new String(picIn);
	picIn = picture;
	if (changes_ != null) {
        changes_.firePropertyChange("pic",eabFirePropertyChangeOldVal,picIn); //$NON-NLS-1$
    }      
}
/**
 * Accepts only the nine classes getObject can map; anything else throws TypeConversionException
 * and leaves the cache unchanged. An int.class choice makes getObject return an Integer even for a
 * decimal item.
 */
public final void setPreferredType(Class newPreferredType) {
	if (!(newPreferredType == char.class)
		&& !(newPreferredType == byte.class)
		&& !(newPreferredType == short.class)
		&& !(newPreferredType == int.class)
		&& !(newPreferredType == long.class) 
		&& !(newPreferredType == float.class)
		&& !(newPreferredType == double.class)
		&& !(newPreferredType == String.class) 
		&& !(newPreferredType == BigDecimal.class)) {
		throw new TypeConversionException();
	}
	Class eabFirePropertyChangeOldVal = preferredType;
	preferredType = newPreferredType;
	if (changes_ != null) {
        changes_.firePropertyChange("preferredType",eabFirePropertyChangeOldVal,newPreferredType); //$NON-NLS-1$
    }      
}
/**
 * Writes a short through fromShort using this instance's derived fields.
 */
public final void setShort(IRecord recordInstance, int offset, short value) throws RecordConversionUnsupportedException, RecordConversionFailureException {
	if (canConvertFromShort()) 
		fromShort(
			recordInstance, 
			offset, 
			value,
			cobolDataType, 
			numberOfNines, 
			picFieldLength, 
			sign, 
			decimal, 
			numeric,
			decimalPosition,
			scale,
			expandedPicField,
			inDBCS,
			paddingRequired);
	else throw new RecordConversionUnsupportedException(
	  CobolRecordResource.instance().getString("IVJC0242E")); 
}
/**
 * Writes text through fromString; the guard is canConvertFromObject, which like the others answers
 * true.
 */
public final void setString(IRecord recordInstance, int offset, String value) throws RecordConversionUnsupportedException, RecordConversionFailureException {
	if (canConvertFromObject()) {
		fromString(
			recordInstance, 
			offset, 
			value, 
			cobolDataType, 
			numberOfNines, 
			picFieldLength, 
			sign, 
			decimal, 
			numeric,
			decimalPosition,
			scale,
			expandedPicField,
			inDBCS,
			paddingRequired);
	}
	else throw new RecordConversionFailureException(
	  CobolRecordResource.instance().getString("IVJC0228E"));  
}
/**
 * Parses the constant like fromBigDecimalInitialValue, with a leading plus and an E exponent, then
 * compares by value, so a stored 1.50 matches '1.5'. Unparsable text answers false; read failures
 * propagate from toBigDecimal.
 */
public static boolean testBigDecimalConstantValue(
	IRecord recordInstance,
	int offset,
	String givenData,
	int cobolDataType,
	int numberOfNines,
	int picFieldLength,
	boolean sign,
	boolean decimal,
	boolean numeric,
	int decimalPosition,
	int scale,
	String expandedPicField,
	boolean inDBCS,
	boolean paddingRequired) {

	BigDecimal dataValue = null;
	try {
	String newOne = givenData;
	if (newOne.charAt(0) == '+') {
		newOne = newOne.substring(1);
	}
	String newString = newOne.toUpperCase();
	int indexOfE;
	if ((indexOfE = newString.indexOf('E'))!=-1) {
		String dec = newString.substring(0,indexOfE);
		String num;
		BigInteger bigNum;
		if (newString.charAt(indexOfE+1) == '+') {
			num = newString.substring(indexOfE+2,newString.length());
			bigNum = new BigInteger(num);
		} else {
			num = newString.substring(indexOfE+1,newString.length());
			bigNum = new BigInteger(num);
		}
		BigDecimal firstPart = new BigDecimal(dec);
		dataValue = firstPart.movePointRight(bigNum.intValue());
	} else {
		dataValue = new BigDecimal(newString);
	}
	} catch (Exception e1) {
		return false;
	}
	
	BigDecimal inMatterValue = toBigDecimal(recordInstance,
										    offset, 
										    cobolDataType,
										    numberOfNines,
										    picFieldLength,
										    sign,
										    decimal,
										    numeric, 
										    decimalPosition,
										    scale,
										    expandedPicField,
										    inDBCS,
										    paddingRequired);
	if (inMatterValue.compareTo(dataValue) == 0) {
		return true;
	} else {
		return false;
	}
}
/**
 * Byte text must lie in -128 to 127, else the answer is false; the stored value comes from toByte
 * and is already narrowed.
 */
public static boolean testByteConstantValue(
	IRecord recordInstance,
	int offset,
	String givenData,
	int cobolDataType,
	int numberOfNines,
	int picFieldLength,
	boolean sign,
	boolean decimal, 
	boolean numeric,
	int decimalPosition,
	int scale,
	String expandedPicField,
	boolean inDBCS,
	boolean paddingRequired) {

	byte dataValue = 0;
	try {
		dataValue = (new Byte(givenData)).byteValue();	
	} catch (Exception e1) {
		return false;
	}
	byte inMatterValue = toByte(
		recordInstance,
		offset, 
		cobolDataType, 
		numberOfNines,
		picFieldLength, 
		sign, 
		decimal, 
		numeric,
		decimalPosition, 
		scale,
		expandedPicField,
		inDBCS,
		paddingRequired);

	if (inMatterValue == dataValue) {
		return true;
	} else {
		return false;
	}
}
/**
 * Compares the first character of the constant with the first character of the field's text form;
 * an empty constant answers false.
 */
public static boolean testCharConstantValue(
	IRecord recordInstance,
	int offset,
	String givenData,
	int cobolDataType,
	int numberOfNines,
	int picFieldLength,
	boolean sign,
	boolean decimal, 
	boolean numeric,
	int decimalPosition,
	int scale,
	String expandedPicField,
	boolean inDBCS,
	boolean paddingRequired) {
	char dataValue = 'a';
	
	try {
		dataValue = givenData.charAt(0);	
	} catch (Exception e1) {
		return false;
	}
	
	char inMatterValue = toChar(
		recordInstance,
		offset, 
		cobolDataType, 
		numberOfNines,
		picFieldLength, 
		sign, 
		decimal, 
		numeric,
		decimalPosition, 
		scale,
		expandedPicField,
		inDBCS,
		paddingRequired);

	if (inMatterValue == dataValue) {
		return true;
	} else {
		return false;
	}
}
/**
 * Compared with ==, so the stored value must equal the parsed double exactly and NaN never
 * matches.
 */
public static boolean testDoubleConstantValue(
	IRecord recordInstance,
	int offset,
	String givenData,
	int cobolDataType,
	int numberOfNines,
	int picFieldLength,
	boolean sign,
	boolean decimal, 
	boolean numeric,
	int decimalPosition,
	int scale,
	String expandedPicField,
	boolean inDBCS,
	boolean paddingRequired) {

	double dataValue = 0.0;
	try {	
		dataValue = (Double.valueOf(givenData)).doubleValue();
	} catch (Exception e1) {
		return false;
	}
	double inMatterValue = toDouble(
		recordInstance,
		offset, 
		cobolDataType, 
		numberOfNines,
		picFieldLength, 
		sign, 
		decimal, 
		numeric,
		decimalPosition, 
		scale,
		expandedPicField,
		inDBCS,
		paddingRequired);

	if (inMatterValue == dataValue) {
		return true;
	} else {
		return false;
	}
}
/**
 * Compared with == as floats, so the parsed and stored values must be bitwise-equal numbers and
 * NaN never matches.
 */
public static boolean testFloatConstantValue(
	IRecord recordInstance,
	int offset,
	String givenData,
	int cobolDataType,
	int numberOfNines,
	int picFieldLength,
	boolean sign,
	boolean decimal, 
	boolean numeric,
	int decimalPosition,
	int scale,
	String expandedPicField,
	boolean inDBCS,
	boolean paddingRequired) {

	float dataValue = 0;
	try { 
		dataValue = (Float.valueOf(givenData)).floatValue();
	} catch (Exception e1) {
		return false;
	}
	float inMatterValue = toFloat(
		recordInstance,
		offset, 
		cobolDataType, 
		numberOfNines,
		picFieldLength, 
		sign, 
		decimal, 
		numeric,
		decimalPosition, 
		scale,
		expandedPicField,
		inDBCS,
		paddingRequired);

	if (inMatterValue == dataValue) {
		return true;
	} else {
		return false;
	}
}
/**
 * The constant is read through BigInteger and narrowed as in fromIntInitialValue, so '3000000000'
 * matches a stored -1294967296.
 */
public static boolean testIntConstantValue(
	IRecord recordInstance,
	int offset,
	String givenData,
	int cobolDataType,
	int numberOfNines,
	int picFieldLength,
	boolean sign,
	boolean decimal, 
	boolean numeric,
	int decimalPosition,
	int scale,
	String expandedPicField,
	boolean inDBCS,
	boolean paddingRequired) {
	
	int dataValue = 0;
	try {
		String newOne = givenData;
		if (newOne.charAt(0) == '+') {
			newOne = newOne.substring(1);
		}
		dataValue = (new BigInteger(newOne)).intValue();	
	} catch (Exception e1) {
		return false;
	}
	
	int inMatterValue = toInt(
		recordInstance,
		offset, 
		cobolDataType, 
		numberOfNines,
		picFieldLength, 
		sign, 
		decimal, 
		numeric,
		decimalPosition,
		scale,
		expandedPicField,
		inDBCS,
		paddingRequired);

	if (inMatterValue == dataValue) {
		return true;
	} else {
		return false;
	}
}
/**
 * The constant is read through BigInteger and keeps its low 64 bits before comparing with toLong's
 * result.
 */
public static boolean testLongConstantValue(
	IRecord recordInstance,
	int offset,
	String givenData,
	int cobolDataType,
	int numberOfNines,
	int picFieldLength,
	boolean sign,
	boolean decimal, 
	boolean numeric,
	int decimalPosition,
	int scale,
	String expandedPicField,
	boolean inDBCS,
	boolean paddingRequired) {
	
	long dataValue = 0;
	try {
		String newOne = givenData;
		if (newOne.charAt(0) == '+') {
			newOne = newOne.substring(1);
		}
		dataValue = (new BigInteger(newOne)).longValue();	
	} catch (Exception e1) {
		return false;
	}
	
	long inMatterValue = toLong(
		recordInstance,
		offset, 
		cobolDataType, 
		numberOfNines,
		picFieldLength, 
		sign, 
		decimal, 
		numeric,
		decimalPosition,
		scale,
		expandedPicField,
		inDBCS,
		paddingRequired);

	if (inMatterValue == dataValue) {
		return true;
	} else {
		return false;
	}
}
/**
 * The constant is narrowed to short as in fromShortInitialValue, so '40000' matches a stored
 * -25536.
 */
public static boolean testShortConstantValue
	(IRecord recordInstance,
	 int offset,
	 String givenData,
	 int cobolDataType,
	 int numberOfNines,
	 int picFieldLength,
	 boolean sign,
	 boolean decimal, 
	 boolean numeric,
	 int decimalPosition, 
	 int scale,
	 String expandedPicField,
	 boolean inDBCS,
	 boolean paddingRequired) {
	
	short dataValue = 0;
	try {
		String newOne = givenData;
		if (newOne.charAt(0) == '+') {
			newOne = newOne.substring(1);
		}
		dataValue =  (short)  (new BigInteger(newOne)).intValue();	
	} catch (Exception e1) {
		return false;
	}
	
	short inMatterValue = toShort(
		recordInstance,
		offset, 
		cobolDataType, 
		numberOfNines,
		picFieldLength, 
		sign, 
		decimal, 
		numeric,
		decimalPosition,
		scale,
		expandedPicField,
		inDBCS,
		paddingRequired);

	if (inMatterValue == dataValue) {
		return true;
	} else {
		return false;
	}
}
/**
 * Builds the expected text and compares it with toString's result using equals. A single space
 * expands to a field of spaces, padded items get the constant right-padded with spaces to the
 * field width, and others are compared as given. An empty constant makes charAt throw and answers
 * false.
 */
public static boolean testStringConstantValue(
	IRecord recordInstance,
	int offset,
	String givenData,
	int cobolDataType,
	int numberOfNines,
	int picFieldLength,
	boolean sign,
	boolean decimal, 
	boolean numeric,
	int decimalPosition,
	int scale,
	String expandedPicField,
	boolean inDBCS,
	boolean paddingRequired) {

	String dataValue = null;
   
	try {
    
		char figChar = givenData.charAt(0);
   	
		// A single space against an X(5) field becomes five spaces; the width is halved for DBCS.
		if ((givenData.length() == 1) && (figChar == ' '))  {
			int counter = 0;
			StringBuffer newOneMoreTime = null;  
			if (inDBCS) {
				newOneMoreTime = new StringBuffer(getSize(cobolDataType, numberOfNines, picFieldLength, sign)/2);
			} else {
				newOneMoreTime = new StringBuffer(getSize(cobolDataType, numberOfNines, picFieldLength, sign));
			}     

			while (counter < newOneMoreTime.capacity()) {
				newOneMoreTime.append(figChar);
				counter++;
			}
			dataValue = new String(newOneMoreTime);
		
		} else if (paddingRequired) {
			// 'AB' against an X(5) field becomes 'AB' followed by three spaces.
			StringBuffer newOneMoreTime = null;  
			if (inDBCS) {
				newOneMoreTime = new StringBuffer(getSize(cobolDataType, numberOfNines, picFieldLength, sign)/2);
			} else {
				newOneMoreTime = new StringBuffer(getSize(cobolDataType, numberOfNines, picFieldLength, sign));
			}
			newOneMoreTime.append(givenData);
			for (int i = givenData.length(); i < newOneMoreTime.capacity(); i++) {
				newOneMoreTime.append(' ');
			}
			dataValue = new String(newOneMoreTime);
   		} else {
   			dataValue = givenData;
		}
	} catch (Exception oops) {
		return false;
	}
	
	String ivariableUndef = toString(
	recordInstance,
	offset, 
	cobolDataType, 
	numberOfNines,
	picFieldLength, 
	sign, 
	decimal, 
	numeric,
	decimalPosition, 
	scale,
	expandedPicField,
	inDBCS,
	paddingRequired);
		
	if (ivariableUndef.equals(dataValue)) {
		return true;
	} else {
		return false;
	}
}
/**
 * Reads getSize bytes at offset into a new array, loads the descriptor and lets convertFromCobol
 * produce the value. Any exception, including an offset too close to the end of the record,
 * becomes RecordConversionFailureException.
 */
public static BigDecimal toBigDecimal(IRecord recordInstance, int offset, int cobolDataType, 
  int numberOfNines, int picFieldLength, boolean sign, boolean decimal, boolean numeric, 
  int decimalPosition,	int scale, String expandedPicField, boolean inDBCS, boolean paddingRequired) throws RecordConversionFailureException {
	int size = getSize(cobolDataType, numberOfNines, picFieldLength, sign);
	byte[]  atomicBytes  = null;
	try {
		atomicBytes = new byte[size];
		System.arraycopy(recordInstance.getBytes(), offset, atomicBytes, 0, size); 
		CobolRecordAttributes cra = (CobolRecordAttributes) recordInstance.getRecordAttributes();		
		cra.updateCicsDataDescriptor(
			cobolDataType,
			numberOfNines,
			picFieldLength,
			sign,
			decimal,
			numeric,
			decimalPosition, 
			scale,
			expandedPicField,
			inDBCS);
	                                                                                                        
		return cra.convertFromCobol(atomicBytes);	
	} catch (Exception exc) {
		throw new RecordConversionFailureException(exc.getMessage());
	}
}
/**
 * Reads the field and narrows it to byte. Every to* reader follows the same order: copy getSize
 * bytes, load the shared descriptor, then convert by Java type code.
 */
public static byte toByte(
	IRecord recordInstance,
	int offset,
	int cobolDataType,
	int numberOfNines,
	int picFieldLength,
	boolean sign,
	boolean decimal, 
	boolean numeric,
	int decimalPosition, 
	int scale,
	String expandedPicField,
	boolean inDBCS,
	boolean paddingRequired) throws RecordConversionFailureException {
	int size = getSize(cobolDataType, numberOfNines, picFieldLength, sign);

	byte[]  atomicBytes  = null;
	long value;
	try {
		atomicBytes = new byte[size];
		System.arraycopy(recordInstance.getBytes(), offset, atomicBytes, 0, size); 
		CobolRecordAttributes cra = (CobolRecordAttributes) recordInstance.getRecordAttributes();		
		cra.updateCicsDataDescriptor(
			cobolDataType,
			numberOfNines,
			picFieldLength,
			sign,
			decimal,
			numeric,
			decimalPosition,
			scale,
			expandedPicField,
			inDBCS);
	
		switch(getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal)) {
			case 2:
			case 3:
			case 4:
			case 5:
				// Integer items are always decoded at Java type code 5, long width, and narrowed
				// afterwards.
				value = CobolRecordAttributes.convertFromByteToLong(cra.convertCobolToJava(5, atomicBytes));
				break;
			case 6:
				value = ((new Float (cra.convertFromByteToFloat(atomicBytes))).longValue());
				break;
			case 7:
				value = ((new Double (cra.convertFromByteToDouble(atomicBytes))).longValue());
				break;
			case 9:
				value = cra.convertFromCobol(atomicBytes).longValue();
				break;
			default:
				// Text items are trimmed and parsed as a long, so ' 42 ' reads as 42; empty or
				// non-numeric text fails.
				value = Long.parseLong((cra.convertFromByteArrayToString(atomicBytes).trim()));   
				break;
		}
	} catch (Exception e) {
		throw new RecordConversionFailureException(e.getMessage());
	}

	// Narrowing keeps the low 8 bits: 300 becomes 44.
	return (byte)value;
}
/**
 * Returns the first character of the field's text form, so -12 gives '-' and 3.5 gives '3'. An
 * empty text form makes charAt throw, reported as RecordConversionFailureException.
 */
public static char toChar(IRecord recordInstance, int offset, int cobolDataType, 
  int numberOfNines, int picFieldLength, boolean sign, boolean decimal, boolean numeric, 
  int decimalPosition, int scale,	 String expandedPicField, boolean inDBCS, boolean paddingRequired) throws RecordConversionFailureException {
	int size = getSize(cobolDataType, numberOfNines, picFieldLength, sign);
	byte[]  atomicBytes  = null;
	try {
		atomicBytes = new byte[size];
		System.arraycopy(recordInstance.getBytes(), offset, atomicBytes, 0, size); 
		CobolRecordAttributes cra = (CobolRecordAttributes) recordInstance.getRecordAttributes();		
		cra.updateCicsDataDescriptor(
			cobolDataType,
			numberOfNines,
			picFieldLength,
			sign,
			decimal,
			numeric,
			decimalPosition,
			scale,
			expandedPicField,
			inDBCS);
		
		String value;
			
		switch(getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal)) {
			case 2:
			case 3:
			case 4:
			case 5:
			 	value = Long.toString(CobolRecordAttributes.convertFromByteToLong(cra.convertCobolToJava(5, atomicBytes)));
				break;
			case 6:
				value = Float.toString(cra.convertFromByteToFloat(atomicBytes));
				break;
			case 7:
				value = Double.toString(cra.convertFromByteToDouble(atomicBytes));
				break;
			case 9:
				value = cra.convertFromCobol(atomicBytes).toString();
				break;
			default:
				value = cra.convertFromByteArrayToString(atomicBytes);
				break;
		}
		return value.charAt(0);
	} catch (Exception oops) {
		throw new RecordConversionFailureException(oops.getMessage());
	}
 }
/**
 * Reads the field as a double; integer and BigDecimal values are widened or rounded by the
 * standard conversions.
 */
public static double toDouble(IRecord recordInstance, int offset, int cobolDataType, 
  int numberOfNines, int picFieldLength, boolean sign, boolean decimal, boolean numeric, 
  int decimalPosition,	int scale, String expandedPicField, boolean inDBCS, boolean paddingRequired) throws RecordConversionFailureException {
	int size = getSize(cobolDataType, numberOfNines, picFieldLength, sign);
	byte[]  atomicBytes  = null;
	try {
		atomicBytes = new byte[size];
		System.arraycopy(recordInstance.getBytes(), offset, atomicBytes, 0, size); 
		CobolRecordAttributes cra = (CobolRecordAttributes) recordInstance.getRecordAttributes();		
		cra.updateCicsDataDescriptor(
			cobolDataType,
			numberOfNines,
			picFieldLength,
			sign,
			decimal,
			numeric,
			decimalPosition,
			scale,
			expandedPicField,
			inDBCS);
		
		double value;	
		
		switch(getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal)) {
			case 2:
			case 3:
			case 4:
			case 5:
				value = new Long (CobolRecordAttributes.convertFromByteToLong(cra.convertCobolToJava(5, atomicBytes))).doubleValue();
				break;
			case 6:
				// Float values pass through their decimal text, so a stored 0.1f reads as 0.1
				// rather than 0.10000000149011612.
				value = new Double (new Float (cra.convertFromByteToFloat(atomicBytes)).toString()).doubleValue();
				break;
			case 7:
				value = cra.convertFromByteToDouble(atomicBytes);
				break;
			case 9:
				value = cra.convertFromCobol(atomicBytes).doubleValue();
				break;
			default:
				// Text items are parsed untrimmed; Double.valueOf itself ignores leading and
				// trailing whitespace.
				value = (Double.valueOf(cra.convertFromByteArrayToString(atomicBytes))).doubleValue();
				break;
		}
		return value;
	} catch (Exception oops) {
		throw new RecordConversionFailureException(oops.getMessage());
	}
}
/**
 * Reads the field as a float; doubles and BigDecimals are rounded to float precision.
 */
public static float toFloat(IRecord recordInstance, int offset, int cobolDataType, 
  int numberOfNines, int picFieldLength, boolean sign, boolean decimal, boolean numeric, 
  int decimalPosition,	int scale, String expandedPicField, boolean inDBCS, boolean paddingRequired) throws RecordConversionFailureException {
	int size = getSize(cobolDataType, numberOfNines, picFieldLength, sign);
	byte[]  atomicBytes  = null;
	try {
		atomicBytes = new byte[size];
		System.arraycopy(recordInstance.getBytes(), offset, atomicBytes, 0, size); 
		CobolRecordAttributes cra = (CobolRecordAttributes) recordInstance.getRecordAttributes();		
		cra.updateCicsDataDescriptor(
			cobolDataType,
			numberOfNines,
			picFieldLength,
			sign,
			decimal,
			numeric,
			decimalPosition,
			scale,
			expandedPicField,
			inDBCS);
		
		float value;
	
		switch(getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal)) {
			case 2:
			case 3:
			case 4:
			case 5:
			 	value = new Long (CobolRecordAttributes.convertFromByteToLong(cra.convertCobolToJava(5, atomicBytes))).floatValue();
				break;
			case 6:
				value = cra.convertFromByteToFloat(atomicBytes);
				break;
			case 7:
				value =  (new Double (cra.convertFromByteToDouble(atomicBytes))).floatValue();
				break;
			case 9:
				value = cra.convertFromCobol(atomicBytes).floatValue();
				break;
			default:
				value = (Float.valueOf(cra.convertFromByteArrayToString(atomicBytes))).floatValue();
				break;
		}
		return value;
	} catch (Exception oops) {
		throw new RecordConversionFailureException(oops.getMessage());
	}
}
/**
 * Reads the field as an int; long-width integer values are cast and keep their low 32 bits.
 */
public static int toInt(IRecord recordInstance, int offset, int cobolDataType, 
  int numberOfNines, int picFieldLength, boolean sign, boolean decimal, boolean numeric, 
  int decimalPosition, int scale,	String expandedPicField, boolean inDBCS, boolean paddingRequired) throws RecordConversionFailureException {
	int size = getSize(cobolDataType, numberOfNines, picFieldLength, sign);
	byte[]  atomicBytes  = null;
	try {
		atomicBytes = new byte[size];
		System.arraycopy(recordInstance.getBytes(), offset, atomicBytes, 0, size); 
		CobolRecordAttributes cra = (CobolRecordAttributes) recordInstance.getRecordAttributes();
	
		cra.updateCicsDataDescriptor(
			cobolDataType,
			numberOfNines,
			picFieldLength,
			sign,
			decimal,
			numeric,
			decimalPosition,
			scale,
			expandedPicField,
			inDBCS);
		
		int value;
		
		switch(getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal)) {
			case 2:
			case 3:
			case 4:
			case 5:
				value = (int) CobolRecordAttributes.convertFromByteToLong(cra.convertCobolToJava(5, atomicBytes));
				break;
			case 6:
			 	value =  (new Float (cra.convertFromByteToFloat(atomicBytes))).intValue();
				break;
			case 7:
				value = (new Double (cra.convertFromByteToDouble(atomicBytes))).intValue();
				break;
			case 9:
				value = cra.convertFromCobol(atomicBytes).intValue();
				break;
			default:
				// Text items are trimmed and must hold plain integer text.
				value = Integer.parseInt((cra.convertFromByteArrayToString(atomicBytes).trim()));
				break;
		}
		return value;
	} catch (Exception oops) {
		throw new RecordConversionFailureException(oops.getMessage());
	}	
}
/**
 * Reads the field as a long; float and double values truncate toward zero.
 */
public static long toLong(IRecord recordInstance, int offset, int cobolDataType, 
  int numberOfNines, int picFieldLength, boolean sign, boolean decimal, boolean numeric, 
  int decimalPosition,	int scale, String expandedPicField, boolean inDBCS, boolean paddingRequired) throws RecordConversionFailureException {
	int size = getSize(cobolDataType, numberOfNines, picFieldLength, sign);
	byte[]  atomicBytes  = null;
	try {
		atomicBytes = new byte[size];
		System.arraycopy(recordInstance.getBytes(), offset, atomicBytes, 0, size); 
		CobolRecordAttributes cra = (CobolRecordAttributes) recordInstance.getRecordAttributes();
	
		cra.updateCicsDataDescriptor(
			cobolDataType,
			numberOfNines,
			picFieldLength,
			sign,
			decimal,
			numeric,
			decimalPosition,
			scale,
			expandedPicField,
			inDBCS);
		
		long value;
		
		switch(getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal)) {
			case 2:
			case 3:
			case 4:
			case 5:
				value = CobolRecordAttributes.convertFromByteToLong(cra.convertCobolToJava(5, atomicBytes));
				break;
			case 6:
			 	value =  (new Float (cra.convertFromByteToFloat(atomicBytes))).longValue();
				break;
			case 7:
				value =  (new Double (cra.convertFromByteToDouble(atomicBytes))).longValue();
				break;
			case 9:
				value = cra.convertFromCobol(atomicBytes).longValue();
				break;
			default:
				value = Long.parseLong((cra.convertFromByteArrayToString(atomicBytes).trim()));
				break;
		}
		return value;
	} catch (Exception oops) {
		throw new RecordConversionFailureException(oops.getMessage());
	}	
}
/**
 * Boxes the field by the Java type code computed from the arguments; -1 throws
 * RecordConversionFailureException, text comes back as the String itself and a code without a case
 * returns null.
 */
public static Object toObject(IRecord recordInstance, int offset, int cobolDataType,  
  int numberOfNines, int picFieldLength, boolean sign, boolean decimal, boolean numeric, 
  int decimalPosition,	int scale, String expandedPicField, boolean inDBCS, boolean paddingRequired) throws RecordConversionFailureException {

	int type;
	
	if ((type = getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal)) == -1) {
		throw new RecordConversionFailureException();
	}
	
	switch (type) {
		case 2:
			return new Byte(toByte(recordInstance, offset, cobolDataType, numberOfNines, picFieldLength, sign, 
								   decimal, numeric, decimalPosition, scale, expandedPicField, inDBCS, paddingRequired));
		case 3:
			return new Short(toShort(recordInstance, offset, cobolDataType, numberOfNines, picFieldLength, sign, 
								   decimal, numeric, decimalPosition, scale, expandedPicField, inDBCS, paddingRequired));
		case 4:
			return new Integer(toInt(recordInstance, offset, cobolDataType, numberOfNines, picFieldLength, sign, 
								   decimal, numeric, decimalPosition, scale, expandedPicField, inDBCS, paddingRequired));
		case 5:
			return new Long(toLong(recordInstance, offset, cobolDataType, numberOfNines, picFieldLength, sign, 
								   decimal, numeric, decimalPosition, scale, expandedPicField, inDBCS, paddingRequired));		
		case 6:
			return new Float(toFloat(recordInstance, offset, cobolDataType, numberOfNines, picFieldLength, sign, 
								   decimal, numeric, decimalPosition, scale, expandedPicField, inDBCS, paddingRequired));	
		case 7:
			return new Double(toDouble(recordInstance, offset, cobolDataType, numberOfNines, picFieldLength, sign, 
								   decimal, numeric, decimalPosition, scale, expandedPicField, inDBCS, paddingRequired));			
		case 8:	
			return toString(recordInstance, offset, cobolDataType, numberOfNines, picFieldLength, sign, 
								   decimal, numeric, decimalPosition, scale, expandedPicField, inDBCS, paddingRequired);
		case 9:
			return toBigDecimal(recordInstance, offset, cobolDataType, numberOfNines, picFieldLength, sign, 
								   decimal, numeric, decimalPosition, scale, expandedPicField, inDBCS, paddingRequired);
		default:
			return null;	
	}
																					
}
/**
 * Same dispatch with the type code chosen by the caller, as getObject does from preferredType.
 * There is no -1 check, and a code without a case returns null.
 */
public static Object toObject(
	IRecord recordInstance,
	int offset,
	int cobolDataType,
	int numberOfNines,
	int picFieldLength,
	boolean sign,
	boolean decimal,
	boolean numeric,
	int decimalPosition, 
	int scale,
	String expandedPicField,
	boolean inDBCS,
	boolean paddingRequired,
	int type) throws RecordConversionFailureException
{	
	
	switch (type) {
		case 2:
			return new Byte(toByte(recordInstance, offset, cobolDataType, numberOfNines, picFieldLength, sign, 
								   decimal, numeric, decimalPosition, scale, expandedPicField, inDBCS, paddingRequired));
		case 3:
			return new Short(toShort(recordInstance, offset, cobolDataType, numberOfNines, picFieldLength, sign, 
								   decimal, numeric, decimalPosition, scale, expandedPicField, inDBCS, paddingRequired));
		case 4:
			return new Integer(toInt(recordInstance, offset, cobolDataType, numberOfNines, picFieldLength, sign, 
								   decimal, numeric, decimalPosition, scale, expandedPicField, inDBCS, paddingRequired));
		case 5:
			return new Long(toLong(recordInstance, offset, cobolDataType, numberOfNines, picFieldLength, sign, 
								   decimal, numeric, decimalPosition, scale, expandedPicField, inDBCS, paddingRequired));		
		case 6:
			return new Float(toFloat(recordInstance, offset, cobolDataType, numberOfNines, picFieldLength, sign, 
								   decimal, numeric, decimalPosition, scale, expandedPicField, inDBCS, paddingRequired));	
		case 7:
			return new Double(toDouble(recordInstance, offset, cobolDataType, numberOfNines, picFieldLength, sign, 
								   decimal, numeric, decimalPosition, scale, expandedPicField, inDBCS, paddingRequired));			
		case 8:	
			return toString(recordInstance, offset, cobolDataType, numberOfNines, picFieldLength, sign, 
								   decimal, numeric, decimalPosition, scale, expandedPicField, inDBCS, paddingRequired);
		case 9:
			return toBigDecimal(recordInstance, offset, cobolDataType, numberOfNines, picFieldLength, sign, 
								   decimal, numeric, decimalPosition, scale, expandedPicField, inDBCS, paddingRequired);
		default:
			return null;	
	}
}
/**
 * Reads the field as a short; integer values go from long to int to short, keeping the low 16
 * bits.
 */
public static short toShort(IRecord recordInstance, int offset, int cobolDataType, 
  int numberOfNines, int picFieldLength, boolean sign, boolean decimal, boolean numeric, 
  int decimalPosition,	int scale, String expandedPicField, boolean inDBCS, boolean paddingRequired) throws RecordConversionFailureException {
	int size = getSize(cobolDataType, numberOfNines, picFieldLength, sign);
	byte[]  atomicBytes  = null;
	try {
		atomicBytes = new byte[size];
		System.arraycopy(recordInstance.getBytes(), offset, atomicBytes, 0, size); 
		CobolRecordAttributes cra = (CobolRecordAttributes) recordInstance.getRecordAttributes();		
		
		cra.updateCicsDataDescriptor(
			cobolDataType,
			numberOfNines,
			picFieldLength,
			sign,
			decimal,
			numeric,
			decimalPosition,
			scale,
			expandedPicField,
			inDBCS);
		
		short value;
		
		switch(getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal)) {
			case 2:
			case 3:
			case 4:
			case 5:
				value = (short) (int) CobolRecordAttributes.convertFromByteToLong(cra.convertCobolToJava(5, atomicBytes));
				break;
			case 6:
			 	value =  (new Float (cra.convertFromByteToFloat(atomicBytes))).shortValue();
				break;
			case 7:
				value = (new Double (cra.convertFromByteToDouble(atomicBytes))).shortValue();
				break;
			case 9:
				value = cra.convertFromCobol(atomicBytes).shortValue();
				break;
			default:
				value = Short.parseShort((cra.convertFromByteArrayToString(atomicBytes).trim()));
				break;
		}
		return value;
	} catch (Exception oops) {
		throw new RecordConversionFailureException(oops.getMessage());
	}
}
/**
 * Reads the field's text form; text items come back untrimmed, including any padding stored in the
 * field.
 */
public static String toString(IRecord recordInstance, int offset, int cobolDataType, 
  int numberOfNines, int picFieldLength, boolean sign, boolean decimal, boolean numeric, 
  int decimalPosition,	int scale, String expandedPicField, boolean inDBCS, boolean paddingRequired) throws RecordConversionFailureException {
	int size = getSize(cobolDataType, numberOfNines, picFieldLength, sign);
	byte[]  atomicBytes  = null;
	try {
		atomicBytes = new byte[size];
		System.arraycopy(recordInstance.getBytes(), offset, atomicBytes, 0, size); 
		CobolRecordAttributes cra = (CobolRecordAttributes) recordInstance.getRecordAttributes();		
		cra.updateCicsDataDescriptor(
			cobolDataType,
			numberOfNines,
			picFieldLength,
			sign,
			decimal,
			numeric,
			decimalPosition,
			scale,
			expandedPicField,
			inDBCS);
		String value;
		
		switch(getJavaEquivalentCobolType(cobolDataType, numberOfNines, decimal)) {
			case 2:
			case 3:
			case 4:
			case 5:
			 	value = Long.toString(CobolRecordAttributes.convertFromByteToLong(cra.convertCobolToJava(5, atomicBytes)));
				break;
			case 6:
				value = Float.toString(cra.convertFromByteToFloat(atomicBytes));
				break;
			case 7:
				value = Double.toString(cra.convertFromByteToDouble(atomicBytes));
				break;
			case 9:
				value = cra.convertFromCobol(atomicBytes).toString();
				break;
			default:
				value = cra.convertFromByteArrayToString(atomicBytes);
				break;
		}
		return value;
	} catch (Exception oops) {
		throw new RecordConversionFailureException(oops.getMessage());
	}
}
private void writeObject(ObjectOutputStream s)
     throws IOException
{
   // Writes the default fields, then preferredType as its toString text or null; readObject
   // expects exactly this order.
   s.defaultWriteObject();
   if (preferredType == null)
		s.writeObject(null);
   else
		s.writeObject(preferredType.toString());	 
}
}
