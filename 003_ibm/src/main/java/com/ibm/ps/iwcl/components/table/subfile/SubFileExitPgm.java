package com.ibm.ps.iwcl.components.table.subfile;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.ErrorCompletingRequestException;
import com.ibm.as400.access.ObjectDoesNotExistException;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.ServiceProgramCall;
import com.ibm.iseries.webint.WebIntRuntimeSupport;

import java.beans.PropertyVetoException;
import java.io.CharConversionException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.http.HttpSession;

/**
 *
 * This class will call exit program (or say service program method)
 *
 */

public class SubFileExitPgm {

	public final static String Copyright =
		"(C) Copyright IBM Corp. 2000, 2004  All Rights Reserved.";

	public final static int RC_EXITPGM_OK = 0;
	public final static int RC_EXITPGM_DATACONVERSION = -1;
	public final static int RC_EXITPGM_PROPERTY_VETO = -2;
	public final static int RC_EXITPGM_OBJ_NOT_EXIST = -3;
	public final static int RC_EXITPGM_INTERRUPTED = -4;
	public final static int RC_EXITPGM_IOEXCEPTION = -5;
	public final static int RC_EXITPGM_ERR_COMPLETION = -6;
	public final static int RC_EXITPGM_SECURITY = -7;
	public final static int RC_EXITPGM_GENERAL_PROC = -8;

	protected AS400 xas400;
	protected String xstrExitPgmName;
	protected SubFileExitPgmParam xExitPgmParam;

	// message list and exception from host
	protected AS400Message[] xHostMsgList=null;
	protected Throwable xException=null;

	public SubFileExitPgm(AS400 wAs400, String exitPgmName, SubFileExitPgmParam exitPgmParam)
	{
		xas400 = wAs400;
		xstrExitPgmName = exitPgmName;
		xExitPgmParam = exitPgmParam;
	}

	/**
	 * Will call procedure in service program to initialized subfile
	 */
	public int callInit(HttpSession session, String wsSFID) throws Exception
	{
		int rc;
		rc = callServiceProgram("INIT", session, wsSFID);

		return rc;
	}

	/**
	 * Will call procedure in service program to turn page up
	 */
	public int callPageUp(HttpSession session, String wsSFID) throws Exception
	{
		int rc;
		rc = callServiceProgram("PGUP", session, wsSFID);

		return rc;
	}

	/**
	 * Will call procedure in service program to turn page down
	 */
	public int callPageDown(HttpSession session, String wsSFID) throws Exception
	{
		int rc;
		rc = callServiceProgram("PGDN", session, wsSFID);
		return rc;
	}


	/**
	 * Will call procedure in service program to clean up subfile user space and information space etc.
	 */
	public int callCleanup(HttpSession session, String wsSFID) throws Exception
	{
		int rc;
		rc = callServiceProgram("CLUP", session, wsSFID);

		return rc;
	}



	public void setExitPgmParamObject(SubFileExitPgmParam exitParamObj)
	{
		xExitPgmParam = exitParamObj;
	}

	public static void main(String[] args)
	{
	}

	// start of utility functions



	/**
	 * Calling the service program that runs on the AS/400
	 * this procedure is only for calling exit programe
	 */
	protected int callServiceProgram(String exitName, HttpSession session, String wsSFID) throws Exception
	{

		try
		{
			ProgramParameter[] param;

			param = xExitPgmParam.genParameters(wsSFID, session);

			ServiceProgramCall spc = new ServiceProgramCall(xas400, xstrExitPgmName, param);

			// Set the name of the procedure to be called.
			spc.setProcedureName(exitName);
			spc.setReturnValueFormat(0);
			//Add webintrt_subfile job info to consle //
			WebIntRuntimeSupport.getInstance(session, true).printSubfileJobInfoToConsole(wsSFID);
			if (spc.run() != true) {
				// Keep the host messages.
				xHostMsgList = spc.getMessageList();

				return RC_EXITPGM_GENERAL_PROC;
			}
			else
			{
				return RC_EXITPGM_OK;
			}

		}
		catch(CharConversionException ex)
		{
			xException = ex;
			return RC_EXITPGM_DATACONVERSION;
		}
		catch(UnsupportedEncodingException ex2)
		{
			xException = ex2;
			return RC_EXITPGM_DATACONVERSION;
		}
		catch(PropertyVetoException ex3)
		{
			xException = ex3;
			return RC_EXITPGM_PROPERTY_VETO;
		}
		catch(InterruptedException ex4)
		{
			xException = ex4;
			return RC_EXITPGM_INTERRUPTED;
		}
		catch(IOException ex5)
		{
			xException = ex5;
			return RC_EXITPGM_IOEXCEPTION;
		}
		catch(ObjectDoesNotExistException ex6)
		{
			xException = ex6;
			return RC_EXITPGM_OBJ_NOT_EXIST;
		}
		catch(ErrorCompletingRequestException ex7)
		{
			xException = ex7;
			return RC_EXITPGM_ERR_COMPLETION;
		}
		catch(AS400SecurityException ex8)
		{
			xException = ex8;
			return RC_EXITPGM_SECURITY;
		}

	}

}
