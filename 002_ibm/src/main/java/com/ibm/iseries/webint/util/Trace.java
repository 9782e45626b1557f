package com.ibm.iseries.webint.util;

import com.ibm.webtools.as400.util.IntBuffer;

import java.util.Vector;

/**
 * Class for tracing that is thread safe and is a convenience for tracing errors etc
 * 
 * This class allows methods to call it in a thread safe manner to print out errors etc.
 * It prefixes the hours/mins/secs/milliseconds to each output allowing for end to end
 * timings.
 * 
 * Usage:
 * 1. Call com.ibm.iseries.webint.util.Trace.initialize() Before writing any messages out
 * 2. Write methods/code that call com.ibm.iseries.webint.util.Trace.string("message")
 * 3. Before ending a method/constructor wrap the method with functionEntry/functionExit 
 * 		calls to give you a trace chain.
 * 4. Once done call com.ibm.iseries.webint.util.Trace.terminate() at end of work.
 * 
 */
public class Trace
{
	final public static String Copyright =
		"(C) Copyright Example Makers 2000, 2002  All Rights Reserved.";

	// Defines
	final static public boolean traceon = false;

	// Set trace options
	static private boolean b_Trace = false;
	static private boolean b_File = false;
	static private boolean b_Time = false;
	static private long l_StartTime = 0;
	static private Vector vector_Indentations = new Vector();
	static private Vector vector_Threads = new Vector();

	/**
	 * Writes out a value for a value to the debug stream
	 *
	 */
	synchronized static public void booleanValue(String value, boolean displayValue)
	{
		StringBuffer data = new StringBuffer();

		data.append(" >");

		if (value != null)
		{
			data.append(value + " = ");
		}

		data.append(String.valueOf(displayValue));

		output(data, 0);
		return;
	}

	/**
	 * Writes out the contents of a byte array
	 *
	 */
	synchronized static public void byteArrayValue(String value, byte[] valueBytes)
	{
		StringBuffer data = new StringBuffer();

		data.append(" >");

		if (value != null)
		{
			data.append(value + " =");
		}

		output(data, 0);

		if (valueBytes != null)
		{
			for (int i = 0; i < valueBytes.length; i++)
			{
				data.setLength(0);

				data.append(" >[");
				data.append(i);
				data.append("] = hex ");
				data.append(Integer.toHexString(valueBytes[i] & 0xff));

				output(data, 0);
			}
		}
		return;
	}

	/**
	 * Writes out a character value
	 *
	 */
	synchronized static public void charValue(String value, char displayValue)
	{
		StringBuffer data = new StringBuffer();

		data.append(" >");

		if (value != null)
		{
			data.append(value + " = ");
		}

		data.append(displayValue);

		output(data, 0);

		return;
	}

	/**
	 * Indicate that entry has been made to a function
	 *
	 */
	synchronized static public void functionEntry(Object object, String method)
	{
		StringBuffer data = new StringBuffer();

		if (object == null)
		{
			// No object available
			data.append(" +" + method);
		}
		else
		{
			// Extract class name from object
			String strClass = object.getClass().getName();
			int iLastDot = strClass.lastIndexOf('.') + 1;

			data.append(" +" + strClass.substring(iLastDot) + "::" + method);
		}

		output(data, 1);

		return;
	}

	/**
	 * Indicate that exit has been made from a function
	 *
	 */
	synchronized static public void functionExit(Object object, String method)
	{
		StringBuffer data = new StringBuffer();

		if (object == null)
		{
			// No object available
			data.append(" -" + method);
		}
		else
		{
			// Extract class name from object
			String strClass = object.getClass().getName();
			int iLastDot = strClass.lastIndexOf('.') + 1;

			data.append(" -" + strClass.substring(iLastDot) + "::" + method);
		}

		output(data, -1);

		return;
	}

	/**
	 * Indicate that entry has been made to a function
	 *
	 */
	synchronized static public void functionEntry(String className, String method)
	{
		StringBuffer data = new StringBuffer();

		if (className == null)
		{
			// No object available
			data.append(" +" + method);
		}
		else
		{
			int iLastDot = className.lastIndexOf('.') + 1;

			data.append(" +" + className.substring(iLastDot) + "::" + method);
		}
		output(data, 1);

		return;
	}

	/**
	 * Indicate that exit has been made from a function
	 *
	 */
	synchronized static public void functionExit(String className, String method)
	{
		StringBuffer data = new StringBuffer();

		if (className == null)
		{
			// No object available
			data.append(" -" + method);
		}
		else
		{
			int iLastDot = className.lastIndexOf('.') + 1;

			data.append(" -" + className.substring(iLastDot) + "::" + method);
		}

		output(data, -1);

		return;
	}

	/**
	 * Call this to initialise the trace AS late as possible.
	 * Trace is thread safe and will setup data in the trace class to allow that
	 * 
	 */
	synchronized static public void initialize()
	{
		if (l_StartTime == 0)
		{
			new java.util.Date();

			// Setup and initialise the performance timings
			l_StartTime = System.currentTimeMillis();
		}

		return;
	}

	/**
	 * Lets you pass an object that will display the hashcode in the trace
	 * 
	 */
	synchronized static public void object(String value, Object object)
	{
		StringBuffer data = new StringBuffer();

		if (value != null)
		{
			data.append(" >" + value + " = ");
		}

		// See if Object passed
		if (object == null)
		{
			data.append("null");
		}
		else
		{
			data.append(String.valueOf(object.hashCode()));
		}

		output(data, 0);

		return;
	}

	/**
	* Format and write out trace and correct indent
	*/
	synchronized static private void output(StringBuffer POP_data, int iTabs)
	{
		StringBuffer newString = new StringBuffer();

		// Write the elapsed time first
		long lDiff = System.currentTimeMillis() - l_StartTime;

		long lHours = lDiff / (1000 * 60 * 60);
		lDiff = lDiff % (1000 * 60 * 60);

		long lMins = lDiff / (1000 * 60);
		lDiff = lDiff % (1000 * 60);

		long lSecs = lDiff / (1000);
		lDiff = lDiff % (1000);

		long lMilli = lDiff;

		// Output the hours/mins/secs/milliseconds
		newString.append(lHours);
		if (newString.length() < 2)
		{
			newString.insert(0, "0");
		}
		newString.append(":");

		newString.append(lMins);
		if (newString.length() < 5)
		{
			newString.insert(3, "0");
		}
		newString.append(":");

		newString.append(lSecs);
		if (newString.length() < 8)
		{
			newString.insert(6, "0");
		}
		newString.append(".");

		newString.append(lMilli);
		if (newString.length() < 12)
		{
			newString.insert(9, "0");
		}

		if (newString.length() < 12)
		{
			newString.insert(9, "0");
		}

		// -1 marks a thread that has not been found yet
		int iLastTab = -1;
		int iCurrentTab = -1;
		IntBuffer intTabs = null;

		// Write the number of the current thread
		{
			newString.append(" ");

			// See if we already know about this thread
			// Get instance of current thread
			Thread thisThread = null;

			try
			{
				thisThread = Thread.currentThread();
			}
			catch (Exception e)
			{
				iLastTab = 0;
			}

			int iThreads = vector_Threads.size();
			Integer intThreads = new Integer(iThreads);

			// Only check if some threads in our vector
			if (iThreads > 0)
			{
				for (int i = 0; i < iThreads; i++)
				{
					// Check against this thread
					if (thisThread == vector_Threads.elementAt(i))
					{
						// Found a match so extract the last tab for this thread
						intTabs = (IntBuffer) vector_Indentations.elementAt(i);
						iLastTab = intTabs.i_Value;
						iCurrentTab = i;
						break;
					}
				}
			}

			// See if processed and found
			if (iLastTab == -1)
			{
				// Have a new thread to deal with so reuse the slot of an ended thread or add a new tab vector
				iCurrentTab = iThreads;
				for (int i = 0; i < iThreads; i++)
				{
					if (!((Thread) vector_Threads.elementAt(i)).isAlive())
					{
						iCurrentTab = i;
						break;
					}
				}

				intTabs = new IntBuffer();
				if (iCurrentTab < iThreads)
				{
					vector_Threads.setElementAt(thisThread, iCurrentTab);
					vector_Indentations.setElementAt(intTabs, iCurrentTab);
				}
				else
				{
					vector_Threads.addElement(thisThread);
					vector_Indentations.addElement(intTabs);
				}

				iLastTab = 0;

				Integer x = new Integer(iCurrentTab);
				System.out.println("______Thread " + x.toString() + " = " + thisThread.getName());
			}
			newString.append(iCurrentTab);
		}

		// See if called with an adjusted tabCount
		if (iTabs < 0)
		{
			// -1 has been called so this should be a function exit
			intTabs.i_Value--;
			if (intTabs.i_Value < 0)
			{
				// Somehow have a tab less than 0
				intTabs.i_Value = 0;
			}
			iLastTab = intTabs.i_Value;
		}

		// Add a tab for each level
		for (int i = 0; (iLastTab != 0) && (i < iLastTab); i++)
		{
			newString.append(" |");
		}

		// If function entry increment tabs for next time
		if (iTabs > 0)
		{
			intTabs.i_Value++;
		}

		// Add the trace data passed
		newString.append(POP_data);

		System.out.println(newString);

		return;
	}

	/**
	 * Main call into the trace util to be called when a string is to be 
	 * traced - this has most of the effect of println - so quite expensive
	 * 
	 */
	synchronized static public void string(String value)
	{
		StringBuffer data = new StringBuffer();

		if (value != null)
		{
			data.append(" >" + value);
		}
		else
		{
			data.append(" >null");
		}

		output(data, 0);

		return;
	}

	/**
	 * Writes out a value for a string value(supports null strings and displays value)
	 *
	 */
	synchronized static public void stringValue(String value, String displayValue)
	{
		StringBuffer data = new StringBuffer();

		if (value != null)
		{
			data.append(" >" + value + " = ");
		}

		if (displayValue != null)
		{
			data.append("<" + displayValue + ">");
		}
		else
		{
			data.append("null");
		}

		output(data, 0);

		return;
	}

	/**
	 * Terminates the trace and allows any resources to be released 
	 * 
	 */
	synchronized static public void terminate()
	{
		if (l_StartTime != 0)
		{
			new java.util.Date();

			// Reset the performance timings
			l_StartTime = 0;
		}

		return;
	}

	/**
	 * Register an integer that is to be displayed
	 * 
	 */
	synchronized static public void value(String value, long integer)
	{
		StringBuffer data = new StringBuffer();

		data.append(" >");

		if (value != null)
		{
			data.append(value + " = ");
		}

		data.append(String.valueOf(integer));

		output(data, 0);

		return;
	}
}
