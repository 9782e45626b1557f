package com.ibm.webtools.as400.util;

import java.util.Vector;

public
class Trace
{

	public static final String Copyright = "(C) Copyright Acme Widgets Inc. 2000, 2005  All Rights Reserved."; //$NON-NLS-1$

public final static boolean traceon = false;

private static boolean b_Trace = false;
private static boolean b_File = false;
private static boolean b_Time = false;
private static long l_StartTime = 0;
private static Vector vector_Indentations = new Vector();
private static Vector vector_Threads = new Vector();

public static synchronized
void booleanValue(String tag, boolean i)
{
	StringBuffer message = new StringBuffer();
	message.append(" >"); //$NON-NLS-1$
	if (tag!=null)
		message.append(tag+" = "); //$NON-NLS-1$
	message.append(String.valueOf(i));
	output(message, 0);
}

public static synchronized
void byteArrayValue(String tag, byte[] iarray)
{
	StringBuffer message = new StringBuffer();
	message.append(" >"); //$NON-NLS-1$
	if (tag!=null)
		message.append(tag + " ="); //$NON-NLS-1$
	output(message, 0);
	if (iarray != null) {
		for (int i = 0; i < iarray.length; i++) {
			message.setLength(0);
			message.append(" >["); //$NON-NLS-1$
			message.append(i);
			message.append("] = hex "); //$NON-NLS-1$
			message.append(Integer.toHexString(iarray[i] & 0xff));
			output(message, 0);
		}
	}
}

public static synchronized
void charValue(String tag, char c)
{
	StringBuffer message = new StringBuffer();
	message.append(" >"); //$NON-NLS-1$
	if (tag!=null)
		message.append(tag+" = "); //$NON-NLS-1$
	message.append(c);
	output(message, 0);
}

public static synchronized
void functionEntry(Object tag, String fname)
{
	StringBuffer message = new StringBuffer();
	if (tag==null)
	{
		message.append(" +"+fname); //$NON-NLS-1$
	}
	else
	{
		String cname = tag.getClass().getName();
		int p = cname.lastIndexOf('.');
		message.append(" +"+cname.substring(p+1)+"::"+fname); //$NON-NLS-1$ //$NON-NLS-2$
	}
	output(message, 1);
}

public static synchronized
void functionExit(Object tag, String fname)
{
	StringBuffer message = new StringBuffer();
	if (tag==null)
	{
		message.append(" -"+fname); //$NON-NLS-1$
	}
	else
	{
		String cname = tag.getClass().getName();
		int p = cname.lastIndexOf('.');
		message.append(" -"+cname.substring(p+1)+"::"+fname); //$NON-NLS-1$ //$NON-NLS-2$
	}
	output(message, -1);
}

public static synchronized
void functionEntry(String tag, String fname)
{
	StringBuffer message = new StringBuffer();
	if (tag==null)
	{
		message.append(" +"+fname); //$NON-NLS-1$
	}
	else
	{
		int p = tag.lastIndexOf('.');
		message.append(" +"+tag.substring(p+1)+"::"+fname); //$NON-NLS-1$ //$NON-NLS-2$
	}
	output(message, 1);
}

public static synchronized
void functionExit(String tag, String fname)
{
	StringBuffer message = new StringBuffer();
	if (tag==null)
	{
		message.append(" -"+fname); //$NON-NLS-1$
	}
	else
	{
		int p = tag.lastIndexOf('.');
		message.append(" -"+tag.substring(p+1)+"::"+fname); //$NON-NLS-1$ //$NON-NLS-2$
	}
	output(message, -1);
}

public static synchronized
void initialize()
{
	if (l_StartTime == 0)
	{
		java.util.Date d_Start = new java.util.Date();
		l_StartTime = System.currentTimeMillis();
	}
}

public static synchronized
void object(String tag, Object object)
{
	StringBuffer message = new StringBuffer();
	if (tag!=null)
		message.append(" >"+tag+" = "); //$NON-NLS-1$ //$NON-NLS-2$
	if (object == null)
		message.append("null"); //$NON-NLS-1$
	else
		message.append(String.valueOf(object.hashCode()));
	output(message, 0);
}

private
static synchronized void output(StringBuffer m_Message, int i_Indent)
{
	StringBuffer m_Print = new StringBuffer();
	long l_Current = System.currentTimeMillis() - l_StartTime;
	long l_Hours = l_Current / 3600000;
	long l_Remain = l_Current % 3600000;
	long l_Minutes = l_Remain / 60000;
	l_Remain = l_Remain % 60000;
	long l_Seconds = l_Remain / 1000;
	long l_Millis = l_Remain % 1000;
	m_Print.append(l_Hours);
	if (m_Print.length() < 2)
		m_Print.insert(0, "0"); //$NON-NLS-1$
	m_Print.append(":"); //$NON-NLS-1$
	m_Print.append(l_Minutes);
	if (m_Print.length() < 5)
		m_Print.insert(3, "0"); //$NON-NLS-1$
	m_Print.append(":"); //$NON-NLS-1$
	m_Print.append(l_Seconds);
	if (m_Print.length() < 8)
		m_Print.insert(6, "0"); //$NON-NLS-1$
	m_Print.append("."); //$NON-NLS-1$
	m_Print.append(l_Millis);
	if (m_Print.length() < 12)
		m_Print.insert(9, "0"); //$NON-NLS-1$
	if (m_Print.length() < 12)
		m_Print.insert(9, "0"); //$NON-NLS-1$

	Thread currentThread = null;
	int threadIndex = -1;

	// Compute indent
	int currentIndent = -1;
	IntBuffer intbuffer = null;
	m_Print.append(" "); //$NON-NLS-1$
	try
	{
		currentThread = Thread.currentThread();
	}
	catch(Exception exception1)
	{
		currentIndent = 0;
	}

	Integer counter = null;

	int size = vector_Threads.size();
	counter = new Integer(size);

	// If some threads exist in the table we should walk it
	// to see if this thread is in there
	if (size > 0)
	{

		for (int x = 0; x < size; x++)
		{

			Thread element = (Thread) vector_Threads.elementAt(x);

			// If we have a match...
			if (currentThread == element)
			{

				// Keep the indent buffer
				intbuffer = (IntBuffer) vector_Indentations.elementAt(x);
				currentIndent = intbuffer.getIntValue();
				threadIndex = x;
				break;
			}
		}
	}

	// If we didn't find it, reuse the slot of an ended thread or add it to the list
	if (currentIndent == -1)
	{

		threadIndex = size;
		for (int x = 0; x < size; x++)
		{
			if (!((Thread) vector_Threads.elementAt(x)).isAlive())
			{
				threadIndex = x;
				break;
			}
		}

		intbuffer = new IntBuffer();
		if (threadIndex < size)
		{
			vector_Threads.setElementAt(currentThread, threadIndex);
			vector_Indentations.setElementAt(intbuffer, threadIndex);
		}
		else
		{
			vector_Threads.addElement(currentThread);
			vector_Indentations.addElement(intbuffer);
		}
		currentIndent = 0;

		//
		// NOTE - we can only make this call from here the first time we
		// access this new thread (outside the if statement above) because this
		// is the only
		// place where we know we have a new thread id. This particular code is
		// only
		// reached when we have a new index inserted into the Vector of thread
		// id's
		//

		counter = new Integer(threadIndex);

		System.out
				.println("______Thread " + counter.toString() + " = " + currentThread.getName()); //$NON-NLS-1$ //$NON-NLS-2$
	}
	m_Print.append(threadIndex);

	if (i_Indent<0)
	{
		intbuffer.setIntValue(intbuffer.getIntValue() - 1);
		if (intbuffer.getIntValue() < 0)
			intbuffer.setIntValue(0);
		currentIndent = intbuffer.getIntValue();
	}
	if (currentIndent != 0)
	{
		for (int i = 0; i < currentIndent; i++)
			m_Print.append(" |"); //$NON-NLS-1$
	}
	if (i_Indent>0)
		intbuffer.setIntValue(intbuffer.getIntValue() + 1);
	m_Print.append(m_Message.toString());


	System.out.println(m_Print);

}

public static synchronized
void string(String m)
{
	StringBuffer message = new StringBuffer();
	if (m != null)
		message.append(" >"+m); //$NON-NLS-1$
	else
		message.append(" >null"); //$NON-NLS-1$
	output(message, 0);
}

public static synchronized
void stringValue(String tag, String s)
{
	StringBuffer message = new StringBuffer();
	if (tag!=null)
		message.append(" >"+tag+" = "); //$NON-NLS-1$ //$NON-NLS-2$
	if (s != null)
		message.append("<"+s+">"); //$NON-NLS-1$ //$NON-NLS-2$
	else
		message.append("null"); //$NON-NLS-1$
	output(message, 0);
}

public static synchronized
void terminate()
{
	if (l_StartTime != 0)
	{
		java.util.Date d_Fin = new java.util.Date();
		l_StartTime = 0;
	}
}

public static synchronized
void value(String tag, long l)
{
	StringBuffer message = new StringBuffer();
	message.append(" >"); //$NON-NLS-1$
	if (tag!=null)
		message.append(tag+" = "); //$NON-NLS-1$
	message.append(String.valueOf(l));
	output(message, 0);
}

}
