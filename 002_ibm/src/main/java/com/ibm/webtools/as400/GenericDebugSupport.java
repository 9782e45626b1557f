/*
 * Runs a per-session listener thread that turns any incoming connection on a free local port into
 * a session flag asking for a debug start call. The constructor opens the socket before it starts
 * the thread, so run always has a socket to accept on. When the session drops the object,
 * valueUnbound clears the loop flag and closes the socket, and the accept call fails, which ends
 * the thread. getJobNumber is a separate static helper that calls a system program and turns its
 * fixed-layout reply into three slash-separated parts.
 */
package com.ibm.webtools.as400;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.BinaryConverter;
import com.ibm.as400.access.CharConverter;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.Trace;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

public class GenericDebugSupport implements Runnable, HttpSessionBindingListener
{
  public static final String Copyright =
    "(C) Copyright Example Corp. 2002, 2004  All Rights Reserved.";

  protected ServerSocket xsocket;
  protected HttpSession xSession;
  /**
   * Cleared by valueUnbound from another thread so the accept loop stops after the socket is
   * closed.
   */
  protected boolean xbContinue = true;
  protected Thread xthrdListen;

  /**
   * Retrieves the job identification through QWCRTVCA and returns its
   * parts joined by '/', or null if it could not be retrieved.
   */
  public static String getJobNumber(AS400 sys)
  {
    // It stays null on every failure path, so callers must handle a null job number.
    String strRval = null;
    try
    {
      ProgramParameter[] parmlist = new ProgramParameter[6];
      byte[] jobInfoReceiver = new byte[46];
      // Parameter 0 is output only: its length is the receiver size, and parameter 1 tells the
      // program that same size as a 4-byte integer.
      parmlist[0] = new ProgramParameter(jobInfoReceiver.length);
      byte[] buf = new byte[4];
      BinaryConverter.intToByteArray(jobInfoReceiver.length, buf, 0);
      parmlist[1] = new ProgramParameter(buf);
      buf = new byte[8];
      CharConverter c1 = new CharConverter(sys.getCcsid(), sys);
      c1.stringToByteArray("RTVC0100", buf);
      parmlist[2] = new ProgramParameter(buf);
      buf = new byte[4];
      BinaryConverter.intToByteArray(1, buf, 0);
      parmlist[3] = new ProgramParameter(buf);
      buf = new byte[4];
      BinaryConverter.intToByteArray(1009, buf, 0);
      parmlist[4] = new ProgramParameter(buf);
      // A 17-byte buffer with its first 4 bytes set to zero is passed as input and can be written
      // back up to 17 bytes.
      buf = new byte[17];
      BinaryConverter.intToByteArray(0, buf, 0);
      parmlist[5] = new ProgramParameter(buf, 17);
      ProgramCall pc = new ProgramCall(sys);
      pc.setSystem(sys);
      if (!pc.run("/QSYS.LIB/QWCRTVCA.PGM", parmlist))
      {
        if (Trace.isTraceOn() && Trace.isTraceErrorOn())
        {
          Trace.log(Trace.ERROR, "Unable to retrieve job information.");
          AS400Message[] messagelist = pc.getMessageList();
          for (int ii = 0; ii < messagelist.length; ++ii)
          {
            Trace.log(Trace.ERROR, messagelist[ii].toString());
          }
        }
      }
      else
      {
        byte[] jobInfoArray = parmlist[0].getOutputData();
        if (Trace.isTraceOn() && Trace.isTraceDiagnosticOn())
        {
          Trace.log(Trace.DIAGNOSTIC, "Job information retrieved:",
                    jobInfoArray);
        }
        int offset = 0;
        // The reply's first 4 bytes hold the count of attributes returned; anything other than
        // exactly one is treated as failure and returns null.
        int numberOfAttributesRetrieved = BinaryConverter.byteArrayToInt(jobInfoArray,
                                                                         offset);
        if (numberOfAttributesRetrieved != 1)
        {
          if (Trace.isTraceOn() && Trace.isTraceErrorOn())
          {
            Trace.log(Trace.ERROR, "Unexpected number of job " +
                      "attributes retrieved:",
                      numberOfAttributesRetrieved);
          }
        }
        else
        {
          // The text begins 20 bytes in (offset 0 plus 16 plus 4) and is read as 26 characters in
          // the system's CCSID.
          String jobInfo = c1.byteArrayToString(jobInfoArray, offset + 16 + 4, 26);
          // The 26 characters are split as 10, 10 and 6 and joined in reverse order with blanks
          // trimmed; for example "A" padded to 10, "B" padded to 10 and "C" padded to 6 give
          // "C/B/A".
          strRval = "" + jobInfo.substring(20).trim();
          strRval = strRval + "/" + jobInfo.substring(10, 20).trim();
          strRval = strRval + "/" + jobInfo.substring(0, 10).trim();
        }
      }
    }
    catch (Exception e)
    {
      if (Trace.isTraceOn() && Trace.isTraceErrorOn())
      {
        Trace.log(Trace.ERROR, "Exception when retrieving job " +
                  "information", e);
      }
    }
    return strRval;
  }

  public GenericDebugSupport(HttpSession Session) 
                                throws IOException
  {
    debugmsg("Ctor running");
    xSession = Session;
    createSocket();
    // The thread starts inside the constructor, so the listener is already accepting by the time
    // the servlet reads its address and port.
    xthrdListen = new Thread(this);
    xthrdListen.start();
    debugmsg("Ctor exiting");
  }

  public String getSocketAddr()
  {
    return xsocket.getInetAddress().getHostName();
  }

  public int getSocketPort()
  {
    return xsocket.getLocalPort();
  }

  public void valueBound(HttpSessionBindingEvent event)
  {
   //noop
  }

  public void valueUnbound(HttpSessionBindingEvent event)
  {
    // The socket is closed only if a listener thread was created; the flag is cleared first so the
    // loop does not call accept again after the close.
    if (xthrdListen != null)
    {
       try 
       {
         xbContinue = false;
         xsocket.close(); // will cause the thread to jump out of the blocking accept call
       }
       catch (Exception ignore)
       {
       }
    }
  }

  /**
   * Accepts connections and flags in the session that a debug start call is wanted.
   */
  public void run()
  {
     try
     {
       debugmsg("thread starts running");
       while (xbContinue == true)
       {
          debugmsg("thread enters loop");
          // Blocks until a client connects or the socket is closed by valueUnbound.
          Socket s1 = xsocket.accept();
          debugmsg("thread get socket from accept(), updates session var...");
          // No data is read: the connection itself is the signal, and each connection sets the
          // flag to true again.
          xSession.setAttribute(GenericDebugServlet.STR_SESSIONVAR_CALL_DEBUGSTART, new Boolean(true));
          s1.close();
       }
     }
     catch (IOException e)
     {
       // A closed socket ends up here, so the message is also logged on a normal shutdown, and the
       // thread then exits.
       debugmsg("IOException:" + e.toString());
     }
  }

  protected void createSocket()
                                  throws IOException
  {
      xsocket = new ServerSocket(0); // create a socket at any available port
  }

  protected void debugmsg(String msg)
  {
    System.out.println("GenericDebugSupport: " + msg);
  }

}
