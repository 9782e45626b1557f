/*
 * Holds one mutable int that holders share by reference; it starts at 0, and Trace keeps one per
 * thread as its nesting depth.
 */
package com.ibm.etools.iseries.util;

public class IntBuffer
{
  public int i_Value;
  
  public IntBuffer()
  {
    this.i_Value = 0;
  }
  
  public IntBuffer(int i_Value)
  {
    this.i_Value = i_Value;
  }
  
  public int getIntValue()
  {
    return this.i_Value;
  }
  
  public void setIntValue(int i_Value)
  {
    this.i_Value = i_Value;
  }
}
