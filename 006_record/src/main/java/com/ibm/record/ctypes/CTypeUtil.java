/*
 * Converts between Java primitives and big-endian byte arrays, most significant byte first, and
 * offers small byte helpers. Floats and doubles travel through their int and long bit patterns,
 * and chars through shorts. endianSwap reverses an array in place, so a caller can turn either
 * layout into the other. Each read method uses only the first 2, 4 or 8 bytes of its array.
 */
package com.ibm.record.ctypes;

/**
 * Helpful utilities used by classes in com.ibm.record.ctypes
 *
 */

class CTypeUtil
{

  public static char convertFromByteToChar(byte[] b)
  {
    return (char)convertFromByteToShort(b);
  }

  public static double convertFromByteToDouble(byte[] b)
  {
    return Double.longBitsToDouble(convertFromByteToLong(b));
  }

  public static float convertFromByteToFloat(byte[] b)
  {
    return Float.intBitsToFloat(convertFromByteToInt(b));
  }

  public static int convertFromByteToInt(byte[] b)
  {
    // Shifting left 24 and then unsigned right drops the sign bits a byte gains when it widens to
    // int, so byte 0xFF at b[2] gives 0x0000FF00. For example, {0x12,0x34,0x56,0x78} gives
    // 0x12345678.
    return (b[0]<<24>>>0)
            |(b[1]<<24>>>8)
            |(b[2]<<24>>>16)
            |(b[3]<<24>>>24);
  }

  public static long convertFromByteToLong(byte[] b)
  {
    // The mask after each shift clears the sign-extension bits that the cast to long copies upward
    // from negative bytes.
    return (((long)b[0])<<56&0xff00000000000000L)
           |(((long)b[1])<<48&0x00ff000000000000L)
           |(((long)b[2])<<40&0x0000ff0000000000L)
           |(((long)b[3])<<32&0x000000ff00000000L)
           |(((long)b[4])<<24&0x00000000ff000000L)
           |(((long)b[5])<<16&0x0000000000ff0000L)
           |(((long)b[6])<<8&0x000000000000ff00L)
           |(((long)b[7])&0x00000000000000ffL);
  }

  public static short convertFromByteToShort(byte[] b)
  {
    // This uses the same shift trick as for int, so {0x12,0x34} gives 0x1234.
    return (short)((b[0]<<24>>>16)|(b[1]<<24>>>24));
  }

  public static byte[] convertToByte(char c)
  {
    byte[] b = new byte[2];
    b[0] = (byte)(((short)c&0xff00)>>>8);
    b[1] = (byte)((short)c&0x00ff);
    return b;
  }

  public static byte[] convertToByte(double d)
  {
    (new Double(d)).doubleValue();
    return convertToByte(Double.doubleToLongBits(d));
  }

  public static byte[] convertToByte(float f)
  {
    (new Float(f)).floatValue();
    return convertToByte(Float.floatToIntBits(f));
  }

  public static byte[] convertToByte(int i)
  {
    byte[] b = new byte[4];
    b[0] = (byte)((i&0xff000000)>>>24);
    b[1] = (byte)((i&0x00ff0000)>>>16);
    b[2] = (byte)((i&0x0000ff00)>>>8);
    b[3] = (byte)(i&0x000000ff);
    return b;
  }

  public static byte[] convertToByte(long l)
  {
    byte[] b = new byte[8];
    b[0] = (byte)((l&0xff00000000000000L)>>>56);
    b[1] = (byte)((l&0x00ff000000000000L)>>>48);
    b[2] = (byte)((l&0x0000ff0000000000L)>>>40);
    b[3] = (byte)((l&0x000000ff00000000L)>>>32);
    b[4] = (byte)((l&0x00000000ff000000L)>>>24);
    b[5] = (byte)((l&0x0000000000ff0000L)>>>16);
    b[6] = (byte)((l&0x000000000000ff00L)>>>8);
    b[7] = (byte)(l&0x00000000000000ffL);
    return b;
  }

  public static byte[] convertToByte(short s)
  {
    byte[] b = new byte[2];
    b[0] = (byte)((s&0xff00)>>>8);
    b[1] = (byte)(s&0x00ff);
    return b;
  }

  /** The text without the padding characters at its end. */
  public static String trimPadding(String s, char paddingChar)
  {
    int end = s.length();
    // The loop stops at 0, so a string made only of padding gives an empty string.
    while (end > 0 && s.charAt(end - 1) == paddingChar)
      --end;
    return s.substring(0, end);
  }

  public static void endianSwap(byte[] b)
  {
    // With an odd length the middle byte stays put, and an empty array is left unchanged.
    for(int i1 = 0, i2 = b.length-1; i1<i2; ++i1, --i2)
    {
      byte temp = b[i1];
      b[i1] = b[i2];
      b[i2] = temp;
    }
  }

  /**
   * Replicates a byte value numberOfTimes times starting at offset,
   * doubling the copied block on each pass.
   */
  public static void fillBytes(byte valueToReplicate, byte[] bytes, int offset, int numberOfTimes) throws ArrayIndexOutOfBoundsException
  {
    if(numberOfTimes>0)
    {
      int shift = 1;
      bytes[offset] = valueToReplicate;
      // Each pass copies the filled block just after itself, which doubles it without overlap. For
      // 5 copies the filled length goes 1, 2, 4, and the last copy adds 5-4=1. Zero or fewer
      // copies write nothing.
      while(2*shift<=numberOfTimes)
      {
        System.arraycopy(bytes, offset, bytes, offset+shift, shift);
        shift<<=1;
      }
      System.arraycopy(bytes, offset, bytes, offset+shift, numberOfTimes-shift);
    }
  }
}
