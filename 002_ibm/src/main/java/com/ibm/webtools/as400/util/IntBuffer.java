/*
 * Wraps one mutable int so several holders of the same object see each other's updates, as the
 * trace code's per-thread indent depth does.
 */
package com.ibm.webtools.as400.util;

public
class IntBuffer
{

	public static final String Copyright = "(C) Copyright Acme Widgets Inc. 2000, 2002  All Rights Reserved."; //$NON-NLS-1$

public
	int i_Value;


public
	IntBuffer()
	{
		// A new buffer starts at zero, which the trace output reads as no indentation.
		i_Value = 0;
	}

public
	IntBuffer(int i)
	{
		i_Value = i;
	}

public int getIntValue()
{
	return i_Value;
}

public void setIntValue(int v)
{
	i_Value = v;
}

}
