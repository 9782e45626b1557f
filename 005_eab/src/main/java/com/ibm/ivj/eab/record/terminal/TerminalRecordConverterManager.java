/*
 * Static helpers that turn primitive, BigDecimal and byte[] field values into and out of their
 * String form, and that put fixed-width byte fields into, or take them out of, a larger byte
 * buffer. Every problem the code detects is rethrown as RecordConversionFailureException, so
 * callers handle a single failure type. Injection runs numberOfPadsToBeAdded first and then
 * fillBytes on each side of the copied content. Extraction runs numberOfPadsToBeRemoved and copies
 * only the bytes between the pads. Justification codes are 1 for left, 2 for right and 3 for
 * centered, and no state is kept between calls.
 */
package com.ibm.ivj.eab.record.terminal;

import com.ibm.record.RecordConversionFailureException;

import java.io.Serializable;
import java.math.BigDecimal;

class TerminalRecordConverterManager implements Serializable {

static final String copyright = "Licensed Material - Property of Example Corp.\nExample Corp.(R) VisualAge(TM) for Java(TM) Version 2.0\n(C) Copyright Example Corp. 1997, 1998 - All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.";
/**
 * Fixed so that the serialized form of this class stays compatible across builds.
 */
static final long serialVersionUID = 5606308889567832651L;


/**
 * Private, so the class is never instantiated and its static methods are the whole interface.
 */
private TerminalRecordConverterManager() {
	super();
}


public static String convertBigDecimalToString(BigDecimal bigDecimal) {
	return bigDecimal.toString();
}


public static String convertBooleanToString(boolean value, String trueString, String falseString) {
	return value ? trueString : falseString;
}


/**
 * Converts a byte[] to a String.
 */
public static String convertByteArrayToString(byte[] value, boolean justifyRight) throws RecordConversionFailureException {
	try {
		// Decodes with the platform default charset; a null array raises NullPointerException,
		// which becomes a conversion failure.
		return new String(value);
	} catch (NullPointerException nullPointer) {
		throw new RecordConversionFailureException();
	}
}


/**
 * Converts a byte to a String.
 */
public static String convertByteToString(byte value) {
	return Byte.toString(value);
}


/**
 * Converts a char to a String.
 */
public static String convertCharToString(char value) {
	char[] charValues = new char[1];
	charValues[0] = value;
	return new String(charValues);
}


/**
 * Converts a double to a String with decimalPlaces fractional digits, rounding half up.
 */
public static String convertDoubleToString(double value, int decimalPlaces) throws com.ibm.record.RecordConversionFailureException {
	// Negative place counts are rejected before any work is done.
	if (decimalPlaces < 0) throw new RecordConversionFailureException();
	try {
		// new BigDecimal(double) keeps the exact binary value of the double and throws
		// NumberFormatException for NaN or infinity, which the catch below turns into a conversion
		// failure.
		BigDecimal bigDecimal = new BigDecimal(value);
		// The sign is taken here because the digits are built from the absolute value and the '-'
		// is prepended afterwards.
		int valueSign = bigDecimal.signum();
		// Gives the rounded value as an integer scaled by 10^decimalPlaces: for -3.14159 with 2
		// places, 3.14159 becomes 314.159, adding 0.5 gives 314.659, and truncation leaves "314".
		String bigIntegerString = bigDecimal.abs(). // Work with absolute value.
			movePointRight(decimalPlaces).  // Shift the decimal point right
		                                    // by decimalPlaces. Then,
		                                    // round half up that number.
			add(new BigDecimal(0.5)).
			toBigInteger().toString();      // Convert to string.
		StringBuffer stringBuffer = new StringBuffer();
		// Marks where the fraction digits start: 1 for "314" with 2 places, and zero or negative
		// when the value is below one.
		int firstFractionalDigitIndex = bigIntegerString.length() - decimalPlaces;
		if (valueSign == -1) stringBuffer.append('-');
		// With no integer digits a single 0 is written, otherwise the leading digits are, giving
		// "-3" in the example.
		if (firstFractionalDigitIndex <= 0)
			stringBuffer.append('0');
		else
			stringBuffer.append(bigIntegerString.substring(0, firstFractionalDigitIndex));
		if (decimalPlaces > 0) {
			stringBuffer.append('.');
			// Restores leading fraction zeros that the integer string lost: 0.05 with 3 places
			// gives "50" and index -1, so one 0 is added and the result is "0.050".
			while (firstFractionalDigitIndex < 0) {
				stringBuffer.append('0');
				firstFractionalDigitIndex++;
			}
			// The loop leaves the index at 0 or above, so the remaining digits ("14" in the first
			// example) complete the fraction.
			stringBuffer.append(bigIntegerString.substring(firstFractionalDigitIndex, bigIntegerString.length()));
		}
		return stringBuffer.toString();
	} catch (NumberFormatException numberFormat) {
		throw new RecordConversionFailureException();
	}
}


public static String convertFloatToString(float value, int decimalPlaces) throws com.ibm.record.RecordConversionFailureException {
	// The float is widened to double, so its exact binary value is what gets rounded; 0.1f lies
	// slightly above 0.1 but still prints as "0.10" with 2 places.
	return TerminalRecordConverterManager.convertDoubleToString(value, decimalPlaces);
}


/**
 * Converts an int to a String.
 */
public static String convertIntToString(int value) {
	return Integer.toString(value);
}


public static String convertLongToString(long value) {
	return Long.toString(value);
}


/**
 * Converts a short to a String.
 */
public static String convertShortToString(short value) {
	return Short.toString(value);
}


public static BigDecimal convertStringToBigDecimal(String value) throws com.ibm.record.RecordConversionFailureException {
	try {
		return new BigDecimal(value);
	} catch (NumberFormatException numberFormat) {
		throw new RecordConversionFailureException();
	}
}


public static boolean convertStringToBoolean(String value, String trueString, String falseString) throws com.ibm.record.RecordConversionFailureException {
	try {
		// Matching is exact and case-sensitive, and trueString is tested first, so when both
		// strings are equal the result is true. A null value fails through the
		// NullPointerException catch.
		if (value.equals(trueString)) return true;
		if (value.equals(falseString)) return false;
		throw new RecordConversionFailureException();
	} catch (NullPointerException nullPointer) {
		throw new RecordConversionFailureException();
	}
}


/**
 * Converts a String to a byte.
 */
public static byte convertStringToByte(String value) throws RecordConversionFailureException {
	try {
		// Out-of-range text such as "300", or text that is not a number, raises
		// NumberFormatException and becomes a conversion failure.
		return Byte.parseByte(value);
	} catch (NumberFormatException numberFormat) {
		throw new RecordConversionFailureException();
	}
}


/**
 * Converts a String to a byte[].
 */
public static byte[] convertStringToByteArray(String value, boolean justifyRight) throws RecordConversionFailureException {
	try {
		// Encodes with the platform default charset; a null value becomes a conversion failure.
		return value.getBytes();
	} catch (NullPointerException nullPointer) {
		throw new RecordConversionFailureException();
	}
}


/**
 * Converts a String to a char.
 */
public static char convertStringToChar(String value) throws RecordConversionFailureException {
	try {
		// Exactly one character is required; empty, longer or null input all reach the throw
		// below.
		if (value.length() == 1) {
			return value.charAt(0);
		}
	} catch (NullPointerException nullPointer) {
		// fall through
	}
	throw new RecordConversionFailureException();
}


public static double convertStringToDouble(String value, int decimalPlaces) throws com.ibm.record.RecordConversionFailureException {
	// Same rule for negative place counts as in convertDoubleToString.
	if (decimalPlaces < 0) throw new RecordConversionFailureException();
	try {
		return new Double(value).doubleValue();
	} catch (NumberFormatException numberFormat) {
		throw new RecordConversionFailureException();
	}
}


public static float convertStringToFloat(String value, int decimalPlaces) throws com.ibm.record.RecordConversionFailureException {
	if (decimalPlaces < 0) throw new RecordConversionFailureException();
	try {
		return new Float(value).floatValue();
	} catch (NumberFormatException numberFormat) {
		throw new RecordConversionFailureException();
	}
}


/**
 * Converts a String to an int.
 */
public static int convertStringToInt(String value) throws RecordConversionFailureException {
	try {
		// A null value also fails here, because parseInt reports it as a NumberFormatException.
		return Integer.parseInt(value);
	} catch (NumberFormatException numberFormat) {
		throw new RecordConversionFailureException();
	}
}


public static long convertStringToLong(String value) throws com.ibm.record.RecordConversionFailureException {
	try {
		return Long.parseLong(value);
	} catch (NumberFormatException numberFormat) {
		throw new RecordConversionFailureException();
	}
}


/**
 * Converts a String to a short.
 */
public static short convertStringToShort(String value) throws RecordConversionFailureException {
	try {
		return Short.parseShort(value);
	} catch (NumberFormatException numberFormat) {
		throw new RecordConversionFailureException();
	}
}


/**
 * Extracts from dataArray a byte[] starting at startIndex and continuing for numberOfBytes, then trims off any padBytes at the
 * (left, right, or both, depending on justification).
 */
public static byte[] extractByteArray(byte[] dataArray, int startIndex, int numberOfBytes, int justification, byte padByte) throws RecordConversionFailureException {
	// Example: a 6-byte field with two content bytes and two pad bytes on each side, justification
	// 3, gives pads {2, 2}, so 2 bytes are copied starting at startIndex + 2.
	int[] pads = numberOfPadsToBeRemoved(dataArray, startIndex, numberOfBytes, justification, padByte);
	byte[] outBytes = new byte[numberOfBytes - pads[0] - pads[1]];
	System.arraycopy(dataArray, startIndex + pads[0], outBytes, 0, outBytes.length);
	return outBytes;
}


/**
 * Sets bytes in byteArray starting at startIndex and continuing for numberOfFillBytes to fillByte.
 */
public static void fillBytes(byte fillByte, byte[] byteArray, int startIndex, int numberOfFillBytes) throws ArrayIndexOutOfBoundsException {
	// A zero or negative count writes nothing.
	if (numberOfFillBytes <= 0) {
		return;
	}
	// Seeds one filled byte, then doubles the filled run by copying it onto the bytes just after
	// it; the source and destination ranges never overlap.
	byteArray[startIndex] = fillByte;
	int segmentLength = 1;
	while ((segmentLength * 2) <= numberOfFillBytes) {
		System.arraycopy(byteArray, startIndex, byteArray, startIndex + segmentLength, segmentLength);
		segmentLength *= 2;
	}
	// Copies the remainder, which is never longer than the run already filled. For 5 bytes the run
	// grows 1, 2, 4 and this copy adds the last byte, so the number of copies grows with the
	// logarithm of the length.
	System.arraycopy(byteArray, startIndex, byteArray, startIndex + segmentLength, numberOfFillBytes - segmentLength);
}


/**
 * Inserts all the bytes in inputByteArray into outputByteArray starting at startIndex, within a width of targetLength.  Fill byte is added at the
 * (left, right, or both, depending on justification), so that the injected bytes are targetLength wide (beginning at startIndex index).
 */
public static void injectByteArray(byte[] inputByteArray, byte[] outputByteArray, int startIndex, int targetLength, int justification, byte padByte) throws RecordConversionFailureException {
	// Pads are computed before anything is written, so a null or too-long input fails without
	// changing outputByteArray.
	int[] pads = numberOfPadsToBeAdded(inputByteArray, targetLength, justification, padByte);
	int leftPadEnd = startIndex + pads[0];
	int contentEnd = leftPadEnd + inputByteArray.length;
	// Left pad, then content, then right pad together fill exactly targetLength bytes from
	// startIndex when the justification is 1, 2 or 3.
	TerminalRecordConverterManager.fillBytes(padByte, outputByteArray, startIndex, pads[0]);
	System.arraycopy(inputByteArray, 0, outputByteArray, leftPadEnd, inputByteArray.length);
	TerminalRecordConverterManager.fillBytes(padByte, outputByteArray, contentEnd, pads[1]);
}


/**
 * Calculates and returns an int[] of length 2 indicating the number of pad bytes to be injected to correctly represent inputByteArray
 * in allottedLength, justified according to justification.  The first int is the number of pad bytes on the left side of inputByteArray.
 * The second int is the number of pad bytes on the right side.
 */
public static int[] numberOfPadsToBeAdded(byte[] inputByteArray, int allottedLength, int justification, byte padByte) throws RecordConversionFailureException {
	if (inputByteArray == null) {
		throw new RecordConversionFailureException();
	}
	int[] pads = new int[] {0, 0};
	int numberOfPadBytes = allottedLength - inputByteArray.length;
	if (numberOfPadBytes < 0) {
		throw new RecordConversionFailureException();
	}
	// Codes other than 1, 2 or 3 leave both counts at 0, so only the input bytes are written.
	switch (justification) {
	case 1: // left justified
		pads[1] = numberOfPadBytes;
		break;
	case 2: // right justified
		pads[0] = numberOfPadBytes;
		break;
	case 3: // centered
		// An odd remainder puts the extra pad on the right: 5 pad bytes split into 2 on the left
		// and 3 on the right.
		pads[0] = numberOfPadBytes / 2;
		pads[1] = numberOfPadBytes - pads[0];
		break;
	}
	return pads;
}


/**
 * Calculates and returns an int[] of length 2 indicating the number of pad bytes to be trimmed to correctly represent dataArray
 * at startIndex, in numberOfBytes, justified according to justification.  The first int is the number of pad bytes on the left.  The second int
 * is the number of pad bytes on the right.
 */
public static int[] numberOfPadsToBeRemoved(byte[] dataArray, int startIndex, int numberOfBytes, int justification, byte padByte) throws RecordConversionFailureException {
	if (numberOfBytes < 0) {
		throw new RecordConversionFailureException();
	}
	int fromIndex = startIndex;
	int toIndex = startIndex + numberOfBytes - 1;
	try {
		// Centered fields are trimmed at both ends; codes other than 1, 2 or 3 trim nothing and
		// give {0, 0}.
		if (justification == 2 || justification == 3) {
			// Trim from left.
			while (fromIndex <= toIndex && dataArray[fromIndex] == padByte) {
				fromIndex++;
			}
		}
		// The fromIndex <= toIndex guard stops on an all-pad field: with 4 pad bytes and code 3,
		// the left loop takes all four and the result is {4, 0}.
		if (justification == 1 || justification == 3) {
			// Trim from right.
			while (fromIndex <= toIndex && dataArray[toIndex] == padByte) {
				toIndex--;
			}
		}
	} catch (Exception exception) {
		// A null array, or a range that runs past its end, surfaces while bytes are read and
		// becomes a conversion failure.
		throw new RecordConversionFailureException();
	}
	// The right count is the distance from the field's last index back to toIndex.
	return new int[] {fromIndex - startIndex, numberOfBytes + startIndex - toIndex - 1};
}
}
