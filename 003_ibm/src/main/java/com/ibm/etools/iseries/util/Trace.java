/*
 * Writes timestamped trace lines to standard output, one per call. Each public method builds a
 * message in a StringBuffer and passes it to output. That method prefixes the message with the
 * time elapsed since initialize, a number for the calling thread and one " |" per nesting level.
 * The functionEntry methods raise the calling thread's depth after their line is printed, and the
 * functionExit methods lower it before, so matching entries and exits line up. Call initialize
 * first, because elapsed time is measured from l_StartTime. Every method is synchronized on the
 * class, so lines from different threads never interleave and the shared per-thread vectors are
 * never updated concurrently.
 */
package com.ibm.etools.iseries.util;

import java.util.Date;
import java.util.Vector;

public class Trace
{
  public static final boolean traceon = false;
  /**
   * Start of the elapsed-time clock, where 0 means not started. initialize sets it only while it
   * is 0, and terminate puts it back to 0.
   */
  private static long l_StartTime = 0L;
  /**
   * Kept parallel to vector_Threads: the IntBuffer at index i is the nesting depth of the thread
   * at index i, and that index is the thread number printed on each line.
   */
  private static Vector vector_Indentations = new Vector();
  private static Vector vector_Threads = new Vector();
  
  /**
   * Prints " >name = true" or " >name = false"; a null name leaves out the label.
   */
  public static synchronized void booleanValue(String string_Name, boolean b_Value)
  {
    StringBuffer stringbuffer_Trace = new StringBuffer();
    stringbuffer_Trace.append(" >");
    if (string_Name != null) {
      stringbuffer_Trace.append(string_Name + " = ");
    }
    stringbuffer_Trace.append(String.valueOf(b_Value));
    
    output(stringbuffer_Trace, 0);
  }
  
  /**
   * Prints a header line and then one line per byte as " >[i] = hex x", with no zero padding. For
   * example, 0x0A prints "a". A null array prints only the header.
   */
  public static synchronized void byteArrayValue(String string_Name, byte[] bytes_Value)
  {
    StringBuffer stringbuffer_Trace = new StringBuffer();
    stringbuffer_Trace.append(" >");
    if (string_Name != null) {
      stringbuffer_Trace.append(string_Name + " =");
    }
    output(stringbuffer_Trace, 0);
    if (bytes_Value != null) {
      for (int i = 0; i < bytes_Value.length; i++)
      {
        stringbuffer_Trace.setLength(0);
        stringbuffer_Trace.append(" >[");
        stringbuffer_Trace.append(i);
        stringbuffer_Trace.append("] = hex ");
        // Masking turns the signed byte into 0..255. Without it, byte -1 would widen to int -1 and
        // print "ffffffff" instead of "ff".
        int i_Temp = bytes_Value[i] & 0xFF;
        stringbuffer_Trace.append(Integer.toHexString(i_Temp));
        
        output(stringbuffer_Trace, 0);
      }
    }
  }
  
  public static synchronized void charValue(String string_Name, char char_Value)
  {
    StringBuffer stringbuffer_Trace = new StringBuffer();
    stringbuffer_Trace.append(" >");
    if (string_Name != null) {
      stringbuffer_Trace.append(string_Name + " = ");
    }
    stringbuffer_Trace.append(char_Value);
    
    output(stringbuffer_Trace, 0);
  }
  
  /**
   * The runtime class of the object is used, so a subclass shows its own name. lastIndexOf returns
   * -1 for a class with no package, and adding 1 gives 0, so the whole name is kept.
   */
  public static synchronized void functionEntry(Object object_Source, String string_Function)
  {
    StringBuffer stringbufferTrace = new StringBuffer();
    if (object_Source == null)
    {
      stringbufferTrace.append(" +" + string_Function);
    }
    else
    {
      String string_FullName = object_Source.getClass().getName();
      int i_Pos = string_FullName.lastIndexOf('.') + 1;
      String string_ClassName = string_FullName.substring(i_Pos);
      stringbufferTrace.append(" +" + string_ClassName + "::" + string_Function);
    }
    output(stringbufferTrace, 1);
  }
  
  /**
   * Action -1 makes output lower the depth before printing, so this line gets the same indentation
   * as the matching entry line.
   */
  public static synchronized void functionExit(Object object_Source, String string_Function)
  {
    StringBuffer stringbufferTrace = new StringBuffer();
    if (object_Source == null)
    {
      stringbufferTrace.append(" -" + string_Function);
    }
    else
    {
      String string_FullName = object_Source.getClass().getName();
      int i_Pos = string_FullName.lastIndexOf('.') + 1;
      String string_ClassName = string_FullName.substring(i_Pos);
      stringbufferTrace.append(" -" + string_ClassName + "::" + string_Function);
    }
    output(stringbufferTrace, -1);
  }
  
  /**
   * Takes a class name as a string and strips the package in the same way, for example "a.b.Foo"
   * becomes "Foo".
   */
  public static synchronized void functionEntry(String string_ClassName, String string_Function)
  {
    StringBuffer stringbufferTrace = new StringBuffer();
    if (string_ClassName == null)
    {
      stringbufferTrace.append(" +" + string_Function);
    }
    else
    {
      int i_Pos = string_ClassName.lastIndexOf('.') + 1;
      string_ClassName = string_ClassName.substring(i_Pos);
      stringbufferTrace.append(" +" + string_ClassName + "::" + string_Function);
    }
    output(stringbufferTrace, 1);
  }
  
  public static synchronized void functionExit(String string_ClassName, String string_Function)
  {
    StringBuffer stringbufferTrace = new StringBuffer();
    if (string_ClassName == null)
    {
      stringbufferTrace.append(" -" + string_Function);
    }
    else
    {
      int i_Pos = string_ClassName.lastIndexOf('.') + 1;
      string_ClassName = string_ClassName.substring(i_Pos);
      stringbufferTrace.append(" -" + string_ClassName + "::" + string_Function);
    }
    output(stringbufferTrace, -1);
  }
  
  /**
   * Does nothing if the clock is already running, so repeated calls do not reset elapsed times.
   */
  public static synchronized void initialize()
  {
    if (l_StartTime == 0L)
    {
      Date dateNow = new Date();
      l_StartTime = System.currentTimeMillis();
    }
  }
  
  /**
   * Prints the object's hashCode, not its toString. When the name is null, the " >" marker is also
   * left out.
   */
  public static synchronized void object(String string_Name, Object object_Value)
  {
    StringBuffer stringbuffer_Trace = new StringBuffer();
    if (string_Name != null) {
      stringbuffer_Trace.append(" >" + string_Name + " = ");
    }
    if (object_Value == null) {
      stringbuffer_Trace.append("null");
    } else {
      stringbuffer_Trace.append(String.valueOf(object_Value.hashCode()));
    }
    output(stringbuffer_Trace, 0);
  }
  
  private static synchronized void output(StringBuffer stringbufferTrace, int i_TraceAction)
  {
    StringBuffer stringbufferPrint = new StringBuffer();
    // Splits elapsed milliseconds into fields. For example, 3,723,045 ms gives 1 h, 2 min, 3 s and
    // 45 ms. If initialize was never called, the start is 0 and the value counts from the epoch.
    long l_ElpsTime = System.currentTimeMillis() - l_StartTime;
    long lHrs = l_ElpsTime / 3600000L;
    l_ElpsTime %= 3600000L;
    long lMins = l_ElpsTime / 60000L;
    l_ElpsTime %= 60000L;
    long lSecs = l_ElpsTime / 1000L;
    long lMilSecs = l_ElpsTime % 1000L;
    
    // Each length check pads one field to two digits at a fixed offset: "1" becomes "01", "01:2"
    // becomes "01:02" and "01:02:3" becomes "01:02:03". The offsets assume hours have two digits.
    stringbufferPrint.append(lHrs);
    if (stringbufferPrint.length() < 2) {
      stringbufferPrint.insert(0, "0");
    }
    stringbufferPrint.append(":");
    stringbufferPrint.append(lMins);
    if (stringbufferPrint.length() < 5) {
      stringbufferPrint.insert(3, "0");
    }
    stringbufferPrint.append(":");
    stringbufferPrint.append(lSecs);
    if (stringbufferPrint.length() < 8) {
      stringbufferPrint.insert(6, "0");
    }
    stringbufferPrint.append(".");
    stringbufferPrint.append(lMilSecs);
    // Milliseconds need up to two pad zeros, hence the second check. "01:02:03.45" becomes
    // "01:02:03.045", and "01:02:03.5" becomes "01:02:03.005" after both inserts.
    if (stringbufferPrint.length() < 12) {
      stringbufferPrint.insert(9, "0");
    }
    if (stringbufferPrint.length() < 12) {
      stringbufferPrint.insert(9, "0");
    }
    // -1 marks a thread that was not found in vector_Threads.
    int i_Indent = -1;
    int i_ThreadPos = -1;
    IntBuffer intbufferIndent = null;
    
    stringbufferPrint.append(' ');
    Thread threadCurrent = null;
    try
    {
      threadCurrent = Thread.currentThread();
    }
    catch (Exception exceptionCurrent)
    {
      i_Indent = 0;
    }
    int i_MaxThreads = vector_Threads.size();
    if (i_MaxThreads > 0) {
      // Linear search by identity. The matching index gives both the depth holder and the printed
      // thread number.
      for (int i = 0; i < i_MaxThreads; i++) {
        if (threadCurrent == vector_Threads.elementAt(i))
        {
          intbufferIndent = (IntBuffer)vector_Indentations.elementAt(i);
          i_Indent = intbufferIndent.getIntValue();
          i_ThreadPos = i;
          break;
        }
      }
    }
    // A new thread is appended to both vectors at the same index, so they stay parallel. Its
    // number is the old size, and a line such as "______Thread 0 = main" announces the mapping
    // once. Entries are never removed.
    if (i_Indent == -1)
    {
      vector_Threads.addElement(threadCurrent);
      intbufferIndent = new IntBuffer();
      vector_Indentations.addElement(intbufferIndent);
      i_Indent = 0;
      i_ThreadPos = i_MaxThreads;
      
      Integer integer_ThreadNumber = new Integer(i_ThreadPos);
      System.out.println("______Thread " + integer_ThreadNumber.toString() + " = " + threadCurrent.getName());
    }
    stringbufferPrint.append(i_ThreadPos);
    // An exit lowers the depth before the bars are written, clamping at 0 so an unmatched exit
    // cannot go negative.
    if (i_TraceAction < 0)
    {
      intbufferIndent.setIntValue(intbufferIndent.getIntValue() - 1);
      if (intbufferIndent.getIntValue() < 0) {
        intbufferIndent.setIntValue(0);
      }
      i_Indent = intbufferIndent.getIntValue();
    }
    // Writes one " |" per level; for example, depth 2 gives " | |".
    if (i_Indent != 0) {
      for (int i = 0; i < i_Indent; i++) {
        stringbufferPrint.append(" |");
      }
    }
    // An entry raises the depth only after its own bars are written. The entry line stays at the
    // caller's depth, and the lines that follow are one level deeper.
    if (i_TraceAction > 0)
    {
      i_Indent = intbufferIndent.getIntValue();
      intbufferIndent.setIntValue(i_Indent + 1);
    }
    stringbufferPrint.append(stringbufferTrace);
    // The printed line looks like "00:00:01.250 0 | >x = 5": the time, a space, the thread number,
    // the bars, then the message.
    System.out.println(stringbufferPrint);
  }
  
  /**
   * Prints the text after " >", or " >null" when it is null.
   */
  public static synchronized void string(String string_Value)
  {
    StringBuffer stringbuffer_Trace = new StringBuffer();
    if (string_Value != null) {
      stringbuffer_Trace.append(" >" + string_Value);
    } else {
      stringbuffer_Trace.append(" >null");
    }
    output(stringbuffer_Trace, 0);
  }
  
  /**
   * Wraps the value in angle brackets so leading and trailing spaces show. A null value prints as
   * plain null, and a null name also drops the " >" marker.
   */
  public static synchronized void stringValue(String string_Name, String string_Value)
  {
    StringBuffer stringbuffer_Trace = new StringBuffer();
    if (string_Name != null) {
      stringbuffer_Trace.append(" >" + string_Name + " = ");
    }
    if (string_Value != null) {
      stringbuffer_Trace.append("<" + string_Value + ">");
    } else {
      stringbuffer_Trace.append("null");
    }
    output(stringbuffer_Trace, 0);
  }
  
  /**
   * Resets the clock to 0, so the next initialize starts timing again.
   */
  public static synchronized void terminate()
  {
    if (l_StartTime != 0L)
    {
      Date dateNow = new Date();
      l_StartTime = 0L;
    }
  }
  
  /**
   * Takes a long, so int, short and byte arguments widen and print as plain decimal.
   */
  public static synchronized void value(String string_Name, long l_Value)
  {
    StringBuffer stringbuffer_Trace = new StringBuffer();
    stringbuffer_Trace.append(" >");
    if (string_Name != null) {
      stringbuffer_Trace.append(string_Name + " = ");
    }
    stringbuffer_Trace.append(String.valueOf(l_Value));
    
    output(stringbuffer_Trace, 0);
  }
}
