/*
 * Converts Java floats and doubles to and from the hexadecimal floating-point format (sign bit,
 * 7-bit excess-64 exponent of 16, 24-bit or 56-bit fraction). CFloat and CDouble use it when a
 * record's floating-point format is 0.
 */
package com.ibm.record.ctypes;

import java.io.IOException;

public final class Float390 {
	private static final long DOUBLE_SIGN_MASK = 0x8000000000000000l;
	private static final long DOUBLE_EXPONENT_MASK = 0x7FF0000000000000l;
	private static final long DOUBLE_MANTISSA_MASK = 0x000FFFFFFFFFFFFFl;
	private static final long DOUBLE_MANTISSA_MSB_MASK = 0x0010000000000000l;
	private static final long DOUBLE_BIAS = 1022;
	private static final int S390_DOUBLE_BIAS = 64;
	private static final long S390_DOUBLE_EXPONENT_MASK = 0x7F00000000000000l;
	private static final long S390_DOUBLE_MANTISSA_MASK = 0x00FFFFFFFFFFFFFFl;
	private static final int FLOAT_SIGN_MASK = 0x80000000;
	private static final int FLOAT_EXPONENT_MASK = 0x7F800000;
	private static final int FLOAT_MANTISSA_MASK = 0x007FFFFF;
	private static final int FLOAT_MANTISSA_MSB_MASK = 0x00800000;
	private static final int FLOAT_BIAS = 126;
	private static final int S390_FLOAT_BIAS = 64;
	private static final int S390_FLOAT_EXPONENT_MASK = 0x7F000000;
	private static final int S390_FLOAT_MANTISSA_MASK = 0x00FFFFFF;

	private Float390() {
	}

	/**
	* Converts a double from an IEEE 754 double into S/390 hexadecimal format.
	* @exception IOException if the value is outside the S/390 range.
	**/
	public static long doubleToS390LongBits(double value) throws IOException
	{
		long bits = Double.doubleToLongBits(value);
		long exponent = 0l;
		long mantissa = 0l;

		boolean positive = (bits & DOUBLE_SIGN_MASK) == 0;
		if ((bits & ~DOUBLE_SIGN_MASK) == 0)
			return bits; // +0 and -0 keep their bit patterns

		// Convert from IEEE (excess 1022, base 2) to hex (excess 64, base 16)
		exponent = (bits & DOUBLE_EXPONENT_MASK) >>> 52; // Get exponent, not yet biased
		exponent = exponent - DOUBLE_BIAS; // Unbias exponent, this keeps the sign
		mantissa = bits & DOUBLE_MANTISSA_MASK; // Get mantissa leaving implied msb

		// Handle the case where it is a factor of 4
		long extra = Math.abs(exponent) % 4;
		long bias = Math.abs(exponent) / 4;
		if ((exponent > 0) && (extra != 0))
			bias++; // If not a multiple of 4
		if (exponent < 0)
			bias = -bias;

		bias = bias + S390_DOUBLE_BIAS; // Bias the exponent

		long returnValue = mantissa;
		if (exponent > -DOUBLE_BIAS)
			returnValue = returnValue | DOUBLE_MANTISSA_MSB_MASK;
		else
			returnValue = returnValue << 1;
		returnValue = returnValue << 3;

		if (extra > 0)
		{
			if (exponent > 0)
				returnValue = returnValue >>> (4 - extra); // Need to shift right to align exponents
			else
			{
				if ((exponent == -DOUBLE_BIAS) && ((returnValue & 0x00F0000000000000l) == 0))
				{ // Denormalized
					returnValue = returnValue << 4;
					bias = bias - 1;
				}
				returnValue = returnValue >>> extra; // Need to shift right to align exponents
			}
		}

		/*
		 * This normalizes the mantissa, i.e. shifting the result left by 4 bits
		 * until a 1 appears in the top hex digit.
		 */
		if (exponent == -DOUBLE_BIAS) // only denormalized numbers need normalization
		{
			while ((returnValue != 0) && ((returnValue & 0x00F0000000000000l) == 0))
			{
				returnValue = returnValue << 4;
				bias = bias - 1;
			}
		}

		if (bias > 127)
			throw new IOException("Number outside of range for double precision S/390 Float");
		if (bias < 0)
			return 0; // Round to zero

		exponent = (bias & 0x007F) << 56;
		if (positive == false)
			exponent = exponent | DOUBLE_SIGN_MASK;

		return exponent | returnValue;
	}

	/**
	 * Converts a float from an IEEE 754 float into S/390 hexadecimal format.
	 **/
	public static int floatToS390IntBits(float value) throws IOException
	{
		int bits = Float.floatToIntBits(value);
		int exponent = 0;
		int mantissa = 0;

		boolean positive = (bits & FLOAT_SIGN_MASK) == 0;
		if ((bits & ~FLOAT_SIGN_MASK) == 0)
			return bits; // +0 and -0 keep their bit patterns
		if ((bits & FLOAT_EXPONENT_MASK) == FLOAT_EXPONENT_MASK)
			throw new IOException("Number outside of range for single precision S/390 Float");

		// Convert from IEEE (excess 126, base 2) to hex (excess 64, base 16)
		exponent = (bits & FLOAT_EXPONENT_MASK) >>> 23; // Get exponent, not yet biased
		exponent = exponent - FLOAT_BIAS; // Unbias exponent, this keeps the sign
		mantissa = bits & FLOAT_MANTISSA_MASK; // Get mantissa leaving implied msb

		if (exponent > -FLOAT_BIAS)
			mantissa = mantissa | FLOAT_MANTISSA_MSB_MASK;

		// Handle the case where it is a factor of 4
		int extra = Math.abs(exponent) % 4;
		int bias = Math.abs(exponent) / 4;
		if ((exponent > 0) && (extra != 0))
			bias = bias + 1; // If not a multiple of 4
		if (exponent < 0)
			bias = -bias;

		bias = bias + S390_FLOAT_BIAS; // Bias the exponent

		bits = mantissa;
		if (extra > 0)
		{
			if (exponent > 0)
				bits = bits >>> (4 - extra); // Need to shift right to align exponents
			else
			{
				if ((exponent == -FLOAT_BIAS) && ((bits & 0x00F00000) == 0))
				{ // Denormalized
					bits = bits << 4;
					bias = bias - 1;
				}
				bits = bits >>> extra; // Need to shift right to align exponents
			}
		}

		/*
		    This normalizes the mantissa, i.e. shifting the result left by 4 bits until a 1 appears in the top hex digit.
			*/
		if (exponent == -FLOAT_BIAS) // only denormalized numbers need normalization
		{
			bits = bits << 1;
			while ((bits != 0) && ((bits & 0x00F00000) == 0))
			{
				bits = bits << 4;
				bias = bias - 1;
			}
		}

		exponent = (bias & 0x007F) << 24;
		mantissa = exponent | bits;
		if (positive == false)
			mantissa = mantissa | FLOAT_SIGN_MASK;

		return mantissa;
	}

	/*
	 * Converts S/390 hexadecimal single-precision bits into a float.
	 **/
	public static float intS390BitsToFloat(int value) throws IOException
	{

		int result = 0;
		int exponent = 0;
		int mantissa = 0;

		boolean positive = (value & FLOAT_SIGN_MASK) == 0;

		if ((value & ~FLOAT_SIGN_MASK) == 0)
		{
			if (positive)
				return 0;
			else
				return -0.0f;
		}

		mantissa = (value & S390_FLOAT_MANTISSA_MASK);
		exponent = ((value & S390_FLOAT_EXPONENT_MASK) >> 24) - S390_FLOAT_BIAS;
		exponent = exponent * 4;

		// Normalize: shift left until the msb of the mantissa is one
		while ((mantissa != 0) && ((mantissa & FLOAT_MANTISSA_MSB_MASK) == 0))
		{
			mantissa = mantissa << 1;
			exponent = exponent - 1;
		}

		// Need to clean up exponent and need to get the mantissa in denormalized form
		// assuming exponent is too small for denormalization
		if (exponent <= -FLOAT_BIAS)
		{
			mantissa = mantissa >> 1;
			while (exponent < -FLOAT_BIAS)
			{
				exponent = exponent + 1;
				mantissa = mantissa >> 1;
			}
		}

		// Check underflow
		if (exponent < -149)
			return 0; // Round underflow to zero

		// Check overflow
		if (exponent > 128)
		{
			if (positive == true)
				return Float.POSITIVE_INFINITY;
			else
				return Float.NEGATIVE_INFINITY;
		}

		if (positive == false)
			result = result | FLOAT_SIGN_MASK;

		int bias = exponent + FLOAT_BIAS;
		result = result | (bias << 23);
		result = result | (mantissa & FLOAT_MANTISSA_MASK);

		return Float.intBitsToFloat(result);
	}

	/*
	 * Converts S/390 hexadecimal double-precision bits into a double.
	 */
	public static double longS390BitsToDouble(long value) throws IOException
	{

		long result = 0l;
		long exponent = 0l;
		long mantissa = 0l;

		boolean positive = (value & DOUBLE_SIGN_MASK) == 0;

		if ((value & ~DOUBLE_SIGN_MASK) == 0)
		{
			if (positive)
				return 0;
			else
				return -0.0d;
		}

		mantissa = (value & S390_DOUBLE_MANTISSA_MASK);

		exponent = ((value & S390_DOUBLE_EXPONENT_MASK) >> 56) - S390_DOUBLE_BIAS;
		exponent = exponent * 4;

		// Normalize the 56-bit fraction until its msb is one, then drop the 3 bits a double has no room for
		while ((mantissa != 0) && ((mantissa & (DOUBLE_MANTISSA_MSB_MASK << 3)) == 0))
		{
			mantissa = mantissa << 1;
			exponent = exponent - 1;
		}
		mantissa = mantissa >> 3;

		// Need to clean up exponent and need to get the mantissa in denormalized form
		// assuming exponent is too small for denormalization
		if (exponent <= -DOUBLE_BIAS)
		{
			mantissa = mantissa >> 1;
			while (exponent < -DOUBLE_BIAS)
			{
				exponent = exponent + 1;
				mantissa = mantissa >> 1;
			}
		}

		// Check underflow
		if (exponent < -1045)
			return 0; // Round underflow to zero

		// Check overflow
		if (exponent > 1024)
		{
			if (positive == true)
				return Double.POSITIVE_INFINITY;
			else
				return Double.NEGATIVE_INFINITY;
		}

		if (positive == false)
			result = result | DOUBLE_SIGN_MASK;

		long bias = exponent + DOUBLE_BIAS;
		result = result | (bias << 52);
		result = result | (mantissa & DOUBLE_MANTISSA_MASK);

		return Double.longBitsToDouble(result);
	}
}
