/*
 * Checks a text initial value against a COBOL type's usage clause and picture string. It returns a
 * message from the tool resource bundle when the value is rejected, or null when it is accepted.
 * validateInitialValue picks the path. For numeric items it goes by usage, either to a digit and
 * decimal check against the expanded picture or to a float, double or decimal parse. For other
 * items it classifies the expanded picture by its characters and sends the value to the matching
 * length or character check. expandPic runs before every picture classifier, because a repeat
 * count such as X(5) holds characters that the classifiers reject.
 */
package com.ibm.ivj.eab.record.cobol;

import com.ibm.record.IAnyType;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Validates initial and figurative values of COBOL types against their
 * picture strings and usage clauses.
 */

public class CobolInitialValueObjectEditorLogic {
	private static final String ZERO = CobolRecordToolResource.instance().getString("CTIV0008");
	private static final String QUOTE = CobolRecordToolResource.instance().getString("CTIV0009");
	private static final String SQUOTE = CobolRecordToolResource.instance().getString("CTIV0010");
	private static final String SPACE = CobolRecordToolResource.instance().getString("CTIV0011");

	/**
	 * COMP is matched in validateInitialValue by equality or as a prefix followed by a colon, so a
	 * longer usage text that merely begins with COMP falls through to the COMP1, COMP2 and COMP3
	 * tests.
	 */
	private static final String DISPLAY = CobolRecordToolResource.instance().getString("AUGE0000");
	private static final String COMP = CobolRecordToolResource.instance().getString("AUGE0001");
	private static final String SIGN = CobolRecordToolResource.instance().getString("AUGE0024");
	private static final String COMP1 = CobolRecordToolResource.instance().getString("AUGE0002");
	private static final String COMP2 = CobolRecordToolResource.instance().getString("AUGE0004");
	private static final String COMP3 = CobolRecordToolResource.instance().getString("AUGE0006");
public CobolInitialValueObjectEditorLogic() {
	super();
}
/**
 * The pic is already expanded, so its length is the item's character count. For example, pic AAAA
 * accepts "AB C" but rejects "AB1" at the digit. The length test runs first, so a value that is
 * too long gets the length message even if it also holds digits.
 */
private static String checkAlphabetic(String pic, String value) {
	// Verify that the value fits the pic and holds only letters and spaces
	int picLength = pic.length();
	int valueLength = value.length();
	if (valueLength > picLength) {
		return CobolRecordToolResource.instance().getString("CTIV0018");
	}
	for (int i = 0; i < valueLength; i++) {
		char c = value.charAt(i);
		if (!Character.isLetter(c)
			&& !(c == ' ')) {
			return CobolRecordToolResource.instance().getString("CTIV0019");
		}
	}
	return null;
}
private static String checkAlphaNumeric(String pic, String value) {
	// Only the length is compared, and any characters are accepted.
	if (value.length() > pic.length()) {
		return CobolRecordToolResource.instance().getString("CTIV0018");
	}
	return null;
}
private static String checkAlphaNumericEdited(String pic, String value) {
		int valueLength = value.length();
		int picLength = pic.length();
		// The insertion characters B, 0 and / take positions that the value does not supply, so
		// pic XX/XX allows 4 characters.
		int allowed = picLength;
	for (int i = 0; i < picLength; i++) {
		char c = pic.charAt(i);
		if (c == 'B' || c == '0' || c == '/')
			allowed--;
	}
	if (valueLength > allowed) {
		return CobolRecordToolResource.instance().getString("CTIV0018");
	}
	return null;
}
private static String checkCOMP1(String value) {
	Float f = null;
	try {
		// Text that parses but is beyond float range, such as 1E39, becomes infinity and gets the
		// range message, while unparsable text gets the format message.
		f = new Float(value);
		return f.isInfinite() || f.isNaN()
			? CobolRecordToolResource.instance().getString("CTIV0017")
			: null;
	} catch (NumberFormatException ex) {
		return CobolRecordToolResource.instance().getString("CTIV0006");
	}
}
private static String checkCOMP2(String value) {
	Double d = null;
	try {
		// Same rule at double range, where for example 1E309 becomes infinity.
		d = new Double(value);
		return d.isInfinite() || d.isNaN()
			? CobolRecordToolResource.instance().getString("CTIV0017")
			: null;
	} catch (NumberFormatException ex) {
		return CobolRecordToolResource.instance().getString("CTIV0006");
	}
}
private static String checkCOMP3(String value) {
	BigDecimal d = null;
	BigInteger power = null;
	// This checks only that the value parses as a decimal, optionally in E notation; the parsed
	// number is not compared with any picture.
	try {
		String s = new String(value);
		//	Conversion routine does not like leading +
		if (s.length() > 0 && (s.charAt(0)) == '+') {
			s = s.substring(1);
		}
		s = s.toUpperCase();
		// Scientific notation handler
		int i = 0;
		// Upper-casing first means a lower-case e is handled too. The mantissa before E is parsed
		// as BigDecimal and the exponent after an optional '+' as BigInteger, so 1.5E+2 gives 1.5
		// moved right 2 places, which is 150. An empty mantissa, as in E5, throws and gets the
		// format message.
		if ((i = s.indexOf('E')) != -1) {
			d = new BigDecimal(s.substring(0, i));
			power = null;
			if (i + 1 < s.length() && s.charAt(i + 1) == '+')
				power = new BigInteger(s.substring(i + 2, s.length()));
			else
				power = new BigInteger(s.substring(i + 1, s.length()));
			d = d.movePointRight(power.intValue());
		} else {
			d = new BigDecimal(s);
		}
	} catch (NumberFormatException ex) {
		return CobolRecordToolResource.instance().getString("CTIV0006");
	}
	return null;
}
private static String checkDBCS(String pic, String value) {
		int picLength = pic.length();
		// Each B in a DBCS picture is an insertion position, so GGBGG allows 4 characters.
		int allowed = picLength;
	for (int i = 0; i < picLength; i++) {
		char c = pic.charAt(i);
		if (c == 'B')
			allowed--;
	}
	if (value.length() > allowed)
		return CobolRecordToolResource.instance().getString("CTIV0018");
	else
		return null;
}
private static String checkExternalDecimal(String pic, String value, int numberOfNines) {

	// Only one leading sign is stripped, and the leading-zero loop keeps at least one character.
	// So -007.5 becomes 7.5, which counts as 2 digits, and 000 becomes 0.
	if (value.startsWith("+") || value.startsWith("-"))
		value = value.substring(1);
	while (value.startsWith("0") && value.length() > 1) {
		value = value.substring(1);
	}

	// The digit count is tested before the character test, so a value that is too long and also
	// non-numeric gets the digit-count message.
	if (getNumberOfDigits(value) > getNumberOfDigitsAllowed(pic, numberOfNines))
		return CobolRecordToolResource.instance().getString("CTIV0015");
	else if (!isNumericIV(value))
		return CobolRecordToolResource.instance().getString("CTIV0012");
	if (!isDecimalOk(value, pic))
		return CobolRecordToolResource.instance().getString("CTIV0016");

	return null;
}
private static String checkNumericEdited(String pic, String value) {
	// Reduces the edited picture to a plain digit picture and then reuses checkExternalDecimal
	// with a nine count computed here.
	char previousChar = '0';
	int picLength = pic.length();
	StringBuffer buf = new StringBuffer(); ;

	for (int i = 0; i < picLength; i++) {
		char currentChar = pic.charAt(i);
		// The insertion characters 0, / and , are dropped, and B is dropped too unless it follows
		// D, which keeps the DB sign symbol whole.
		if (currentChar != '0' && currentChar != '/' && currentChar != ',' && currentChar != 'B') {
			buf.append(currentChar);
		}
		if (currentChar == 'B') {
			if (previousChar == 'D') {
				buf.append(currentChar);
			}
		}
		previousChar = currentChar;
	}
	String s = buf.toString();
	int len = s.length();

	// Picture string validation
	// Count # of different floating point characters
	int dollar = 0, plus = 0, minus = 0, star = 0, z = 0;
	for (int i = 0; i < len; i++) {
		switch (s.charAt(i)) {
			case '$' :
				dollar++;
				break;
			case '+' :
				plus++;
				break;
			case '-' :
				minus++;
				break;
			case '*' :
				star++;
				break;
			case 'Z' :
				z++;
				break;
		}
	}

	// A repeated $, + or - is a floating insertion string. Its first occurrence is removed as the
	// symbol's own position and the rest become digits. For example, $$$9.99 gives 999.99 with len
	// going from 7 to 6.
	if ((dollar <= 1 && plus <= 1 && minus <= 1) == false) {
		int symbolCount = 0;
		if (dollar > 1)
			symbolCount = '$';
		else if (plus > 1)
			symbolCount = '+';
		else
			symbolCount = '-';
		int currentIndex = s.indexOf(symbolCount);
		String modifiedFront = null;
		if (currentIndex == 0) {
			modifiedFront = s.substring(1);
		} else {
			modifiedFront =
				s.substring(0, currentIndex) + s.substring(currentIndex + 1, s.length());
		}
		len--; // Decrement # of characters
		s = modifiedFront.replace((char) symbolCount, '9');
	} else { // Replace every * or Z with 9
		// When both * and Z appear, only * is turned into 9. For example, ZZ9.99 becomes 999.99.
		if (star > 0 || z > 0) {
			if (star > 0) {
				s = s.replace('*', '9');
			}
			else if (z > 0) {
				s = s.replace('Z', '9');
			}
		}
	}

	// Check for CR/DB
	if (s.endsWith("CR") || s.endsWith("DB")) {
		len -= 2;
		s = s.substring(0, len);
	} else if (s.endsWith("+") || s.endsWith("-")) {
		len--;
		s = s.substring(0, len);
	} else if (s.startsWith("+") || s.startsWith("-")) {
		len--;
		s = s.substring(1);
	}
	//Check for $
	if (s.startsWith("$")) {
		len--;
		s = s.substring(1);
	}
	// Turning the point into V lets isDecimalOk treat the printed point as the implied decimal
	// position. For example, $$$9.99 ends as 999V99 with 5 nines.
	String digitsPic = s.replace('.', 'V');

	// Determine the number of digits
	int numberOfNines = 0;
	// len has been lowered with every removal above, so it equals the length of digitsPic.
	for (int i = 0; i < len; i++) {
		if (digitsPic.charAt(i) == '9')
			numberOfNines++;
	}

	return checkExternalDecimal(digitsPic, value, numberOfNines);
}
private static boolean contains(String s, char key) {
	if (s.indexOf(key) != -1)
		return true;
	return false;
}
private static String expandPic(String pic) {
	// Each c(n) becomes n copies of c: the character before '(' was already appended, so n-1 more
	// are added. For example, 9(3)V99 gives 999V99, and a picture missing its ')' is returned
	// unchanged.
	StringBuffer b = new StringBuffer(); // Create original string buffer
	int max = pic.length();
	char currentchar; // Current character
	for (int i = 0; i < max; i++) {
		currentchar = pic.charAt(i);
		if (currentchar == '(') {
			char character_to_replicate = pic.charAt(i - 1); // Character to Replicate go back one.
			int end = pic.indexOf(')', i);
			if (end == -1)
				return pic; // No end found
			int number = new Integer(pic.substring(i + 1, end)).intValue();
			i = end; // Move index to end
			number--;
			for (int j = number; j > 0; j--) {
				b.append(character_to_replicate); // Replicate left most character
			}
		} else {
			b.append(currentchar);
		}
	}
	return b.toString();
}
private static int getNumberOfDigits(String value) {
	// The count is the length minus each '.', so 12.34 gives 4.
	int numberOfDigits = value.length();
	for (int i = 0; i < value.length(); i++) {
		if (value.charAt(i) == '.') {
			numberOfDigits--;
		}
	}
	return numberOfDigits;
}
/**
 * Returns the number of nines plus the number of P scaling positions in the pic.
 */
private static int getNumberOfDigitsAllowed(String pic, int numberOfNines) {
	// For example, 99PP with 2 nines allows 4 digits.
	int numberOfDigits = numberOfNines;
	String realPic = pic.toUpperCase();
	for (int i = 0; i < realPic.length(); i++) {
		if (realPic.charAt(i) == 'P') {
			numberOfDigits++;
		}
	}
	return numberOfDigits;
}
private static boolean isAlphabetic(String pic) {
	int max = pic.length();
	for(int i = 0; i < max; i++) {
		if(pic.charAt(i) != 'A')
			return false;
	}
	return true;
}
private static boolean isAlphaNumeric(String pic) {
	int max = pic.length();
	for (int i = 0; i < max; i++) {
		char temp = pic.charAt(i);
		if (temp != 'A' && temp != '9' && temp != 'X') // No editing
			return false;
	}
	return true;
}
private static boolean isAlphaNumericEdited(String pic) {

	int max = pic.length();
	//Characterstics
	for (int i = 0; i < max; i++) {
		char c = pic.charAt(i);
		// The picture qualifies only if it holds at least one A or X together with at least one B,
		// 0 or /; a picture made only of A, 9 and X is left to isAlphaNumeric.
		if (c != 'A' && c != '9' && c != 'X' && c != 'B' && c != '0' && c != '/')
			return false; // 1) characters are only combinations of these characters
	}
	//Qualified as ALPHANUMERIC-EDITED
	if ((contains(pic, 'A') || contains(pic, 'X'))
		&& (contains(pic, 'B') || contains(pic, '0') || contains(pic, '/')))
		return true;
	return false;
}
private static boolean isDBCS(String pic) {
	int max = pic.length();
	for (int i = 0; i < max; i++) {
		char temp = pic.charAt(i);
		if (temp != 'G' && temp != 'B' && temp != 'N') // No editing
			return false;
	}
	return true;
}
private static boolean isDecimalOk(String value, String pic) {
	String stringWithoutS;
	// The sign position S is not a digit, so it is dropped before the P and V layout is read.
	if (pic.charAt(0) == 'S')
		stringWithoutS = pic.substring(1); // Delete S
	else
		stringWithoutS = new String(pic);

	boolean pPresent = contains(stringWithoutS, 'P');
	boolean vPresent = contains(stringWithoutS, 'V');
	boolean pointPresent = contains(value, '.');

	// A P reached before any 9 means the scaling positions sit left of the digits, so the value
	// must be 0 or begin with '.'. Trailing P positions add zeros on the right, so any point is
	// rejected.
	if (pPresent) {
		boolean leadingP = false;
		int max = stringWithoutS.length();
		//First check to see if the P is leading or trailing
		for (int i = 0; i < max; i++) {
			char c = stringWithoutS.charAt(i);
			if (c == 'P') {
				leadingP = true;
				break;
			} else if (c == '9')
				break;
		}
		if (stringWithoutS.startsWith("V"))
			stringWithoutS.substring(1); // As in VPP (.00PP)
		else if (stringWithoutS.endsWith("V"))
			stringWithoutS.substring(0, stringWithoutS.length() - 1);
		//Picture = PPPPPPP (7 P's) Picture = .0000000
		if (leadingP) {
			if (value.equals("0"))
				return true;
			//Any leading values must be 0.0000... to 0.9999...
			if (value.charAt(0) == '.')
				return true;
			else
				return false;

		} else {
			//Value cannot contain . since scaling position will put . to the left
			if (pointPresent)
				return false;
			else
				return true;
		}
	} else if (vPresent) {
		// The digit counts before and after the point must fit the digits before and after V. For
		// example, with 999V99, 12.34 passes but 12.345 fails with 3 digits after the point.
		if (pointPresent) { // Check for proper location of '.'
			int count = 0;
			int max = stringWithoutS.length();
			for (int i = 0; i < max; i++) {
				char c = stringWithoutS.charAt(i);
				if (c == 'V')
					break;
				count++;
			}
			int digitsBeforeV = count;
			int digitsAfterV = stringWithoutS.length() - (count + 1);
			count = 0;
			max = value.length();
			for (int i = 0; i < max; i++) {
				char c = value.charAt(i);
				if (c == '.')
					break;
				count++;
			}
			int digitsAfterDecimal = value.length() - (count + 1);
			if (count <= digitsBeforeV) { // digits before decimal <= digits before V
				// AND
				if (digitsAfterDecimal > digitsAfterV) // digits after decimal <= digits after V
					return false;
			} else {
				return false;
			}
		} else {
			// With no point, the whole value must fit before V, so 99V9 accepts 12 but rejects
			// 123.
			int max = stringWithoutS.length();
			int count = 0;
			for (int i = 0; i < max; i++) {
				char c = stringWithoutS.charAt(i);
				if (c == 'V')
					break;
				count++;
			}
			if (value.length() > count)
				return false;
		}
	} else { // No V
		// Without V the picture has no fractional digits, so any point fails.
		if (pointPresent)
			return false;
	}

	return true;
}
private static boolean isExternalFloatingPoint(String pic) {
	boolean result = true;
	int max = pic.length();
	for (int i = 0; i < max; i++) {
		char temp = pic.charAt(i);
		// Only 9, + , -, E, V and . are allowed, and at least one E is required, as in +9.99E+99.
		if (temp != '9' && temp != '+' && temp != '-' && temp != 'E' && temp != 'V' && temp != '.') // No editing
			result = false; // Some invalid characters
	}
	if (result) {
		result = contains(pic, 'E');
	}
	return result;
}
/**
 * Returns whether the pic holds only numeric-edited picture characters.
 */
private static boolean isNumericEdited(String pic) {
	int max = pic.length();
	for (int i = 0; i < max; i++) {
		char c = pic.charAt(i);
		if (c != 'B'
			&& c != 'P'
			&& c != 'V'
			&& c != 'Z'
			&& c != '9'
			&& c != '0'
			&& c != '/'
			&& c != ','
			&& c != '.'
			&& c != '+'
			&& c != '-'
			&& c != '*'
			&& c != '$'
			&& c != 'C'
			&& c != 'R'
			&& c != 'D')
			return false; // 1) characters are only combinations of these characters
	}
	return true;
}
private static boolean isNumericIV(String value) {
	boolean decimalPointFound = false;

	// The value may hold digits and at most one '.', so 1.2.3 fails and an empty value passes.
	for (int i = 0; i < value.length(); i++) {
		if (Character.isDigit(value.charAt(i)) == false) {
			if (value.charAt(i) == '.')
				if (decimalPointFound == true) {
					return false;
				} else
					decimalPointFound = true;
			else
				return false;
		}
	}
	return true;
}
/**
 * validateFigurativeValue method to check valid figurative value.
 */
protected static String validateFigurativeValue(String value, IAnyType basicType) {
	// The value itself is never examined; only the picture decides, and a type that is not a
	// CobolType gets the type message.
	if (basicType != null && basicType instanceof CobolType) {
		String pic = ((CobolType) basicType).getPic().toUpperCase();

		if (pic == null || pic.equals(""))
			return null;

		// Figurative values are not allowed for external floating point pictures
		String expandedPic = expandPic(pic);
		if (isExternalFloatingPoint(expandedPic) == true) {
			return CobolRecordToolResource.instance().getString("CTIV0020");
		}
	} else {
		return CobolRecordToolResource.instance().getString("CTIV0014");
	}
	return null;
}
/**
 * Checks the initial value against the usage and picture of the type.
 * Returns an error message, or null if the value is accepted.
 */
protected static String validateInitialValue(String value, IAnyType basicType) {
	// A null value is rejected before the type is checked, so both validators can report different
	// messages for the same type.
	if (value == null) {
		return CobolRecordToolResource.instance().getString("CTIV0013");
	}

	if (basicType != null && basicType instanceof CobolType) {
		CobolType cobolType = (CobolType) basicType;
		String aug = cobolType.getAug().toUpperCase();
		String pic = cobolType.getPic().toUpperCase();

		// Any result other than 8 takes the numeric branch.
		boolean isNumericItem =
			(cobolType.getJavaEquivalentCobolType() != 8);
		if (isNumericItem) {
			if (aug == null || aug.equals(""))
				return null;

			if (aug.startsWith(DISPLAY)
				|| aug.equals(COMP)
				|| aug.startsWith(COMP + ":")
				|| aug.startsWith(SIGN)) {

				if (pic == null || pic.equals(""))
					return null;

				String expandedPic = expandPic(pic);
				// This uses the type's own nine count, while the numeric-edited path counts nines
				// from its reduced picture.
				return checkExternalDecimal(expandedPic, value, cobolType.getNumberOfNines());
			} else if (aug.startsWith(COMP1)) {
				return checkCOMP1(value);
			} else if (aug.startsWith(COMP2)) {
				return checkCOMP2(value);
			} else if (aug.startsWith(COMP3)) {
				// A usage matching none of these texts falls through to the final return, which
				// accepts the value.
				return checkCOMP3(value);
			}
		} else {
			if (pic == null || pic.equals("")) {
				return null; // Can't be checked
			}

			String expandedPic = expandPic(pic);
			// The order of tests matters: an all-A picture also qualifies as alphanumeric, and a
			// picture such as 999 also passes isNumericEdited, so the earlier test wins.
			if (isAlphabetic(expandedPic) == true)
				return checkAlphabetic(expandedPic, value);
			else if (isAlphaNumeric(expandedPic) == true)
				return checkAlphaNumeric(expandedPic, value);
			else if (isAlphaNumericEdited(expandedPic) == true)
				return checkAlphaNumericEdited(expandedPic, value);
			else if (isNumericEdited(expandedPic) == true)
				return checkNumericEdited(expandedPic, value);
			else if (isDBCS(expandedPic) == true)
				return checkDBCS(expandedPic, value);
			else if (isExternalFloatingPoint(expandedPic) == true)
				return CobolRecordToolResource.instance().getString("CTIV0020");
			else {
				// A picture that fits no class is accepted without a check.
				return null;
			}
		}
	} else {
		return CobolRecordToolResource.instance().getString("CTIV0014");
	}
	return null;
}
}
