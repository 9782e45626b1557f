/*
 * Builds the parameter list for an exit service program procedure: a 10-character host text
 * subfile id, optionally followed by a record buffer whose fields are filled from HTTP session
 * attributes. Callers first register each field with addField, which appends a field description
 * to the record format and links the field name to a session variable name, and then call
 * doneAddingFields to create the record. On each genParameters call the record is refreshed from
 * the session before its bytes are passed by value. Conversion problems are recorded on the
 * SubFileControl as a message id, message variables and exception, then thrown.
 */
package com.ibm.ps.iwcl.components.table.subfile;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400PackedDecimal;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.AS400ZonedDecimal;
import com.ibm.as400.access.CharacterFieldDescription;
import com.ibm.as400.access.FieldDescription;
import com.ibm.as400.access.PackedDecimalFieldDescription;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.Record;
import com.ibm.as400.access.RecordFormat;
import com.ibm.as400.access.ZonedDecimalFieldDescription;
import com.ibm.etools.iseries.util.Trace;

import java.io.CharConversionException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.Hashtable;

import javax.servlet.http.HttpSession;

/**
 * This class will work on handling parameter in exit program
 */


public class SubFileExitPgmParam {

	public final static String Copyright =
		"(C) Copyright IBM Corp. 2000, 2004  All Rights Reserved.";

	/**
	 * Type codes accepted by addField; any other value leaves createFieldDescription returning
	 * null.
	 */
	public final static int TYPE_PACKED_DECIMAL = 1;
	public final static int TYPE_ZONED_DECIMAL = 2;
	public final static int TYPE_STRING = 3;


	protected AS400 xas400;
	protected RecordFormat xrcdFmt=null;
	protected Record xrcd=null;

	// hashtable to keep the name of the record field (key)
	// and the session variable name (item) linked to the
	// record field
	protected Hashtable xht=null;
	/**
	 * Supplies the host system and receives message id, variables and exception when session data
	 * cannot be placed in the record.
	 */
	protected SubFileControl xCtrl = null;


	public SubFileExitPgmParam(SubFileControl Ctrl)
	{
		xas400 = Ctrl.getAS400();
		xrcdFmt = new RecordFormat();
		xht = new Hashtable();
		xCtrl = Ctrl;
	}

	/**
	 * For strings fieldLen is the host text length; for the decimal types it is the digit count,
	 * with decimalPlace of them after the point. Adding the same field name again replaces its
	 * session link.
	 */
	public void addField(String fieldName, int fieldType, int fieldLen,
		int decimalPlace, String sessionVarName)
	{
		FieldDescription fieldDescription;
		fieldDescription = createFieldDescription(fieldName, fieldType,
														fieldLen, decimalPlace);
		xrcdFmt.addFieldDescription(fieldDescription);
		updateSessionLink(fieldName, sessionVarName);


	}

	/**
	 * Until this runs xrcd stays null, so genParameters sends only the subfile id parameter.
	 */
	public void doneAddingFields()
	{
		xrcd = xrcdFmt.getNewRecord();
	}
	/**
	 *  To generate program parameters
	 *  1. Subfile id
	 *  2. Record (optional) - may not present
	 */
	public ProgramParameter[] genParameters(String wsSFID, HttpSession session) throws CharConversionException,
								UnsupportedEncodingException, Exception
	{

		ProgramParameter[] param;

		// if the parameter is with user defined data
		if (xrcd != null) {
			// The second slot holds the user record, so its size depends on whether
			// doneAddingFields has been called.
			param = new ProgramParameter[2];
		} else {
			param = new ProgramParameter[1];
		}
		param[0] = genSFIDParam(wsSFID);

		if (xrcd != null) {
			// generate paramters for the user data structure
			param[1] = genParam2(session);
		}

		return param;
	}




	// to generate field descriptions
	protected FieldDescription createFieldDescription(String fieldName,
										int fieldType,
										int fieldLen,
										int decimalPlace)
	{
		FieldDescription fieldDescription=null;

		if (fieldType == SubFileExitPgmParam.TYPE_STRING) {
			AS400Text textType = new AS400Text (fieldLen, xas400);
			fieldDescription = new CharacterFieldDescription(textType, fieldName);
		}
		else if (fieldType == SubFileExitPgmParam.TYPE_PACKED_DECIMAL) {
			// For example fieldLen 7 and decimalPlace 2 holds values up to 99999.99, packed into 4
			// bytes.
			AS400PackedDecimal packedType = new AS400PackedDecimal(fieldLen, decimalPlace);
			fieldDescription = new PackedDecimalFieldDescription(packedType, fieldName);
		}
		else if (fieldType == SubFileExitPgmParam.TYPE_ZONED_DECIMAL) {
			AS400ZonedDecimal zonedType = new AS400ZonedDecimal(fieldLen, decimalPlace);
			fieldDescription = new ZonedDecimalFieldDescription(zonedType, fieldName);
		}


		return fieldDescription;

	}

	/**
	 * To generate parameter 1
	 */
	protected ProgramParameter genParam1(String val)
	{
		ProgramParameter pp = null;

		AS400Text xToHost;

		// create the datatype to convert the input string
		// to a java byte array.
		xToHost = new AS400Text(50, xas400);

		try
		{
			pp = new ProgramParameter();
			pp.setInputData( xToHost.toBytes(val) );
			pp.setParameterType(ProgramParameter.PASS_BY_VALUE);
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
		}

		return pp;
	}

	/**
	 * To generate parameter of the subfile id
	 */
	protected ProgramParameter genSFIDParam(String val)
	{
		ProgramParameter pp = null;

		byte[] mydata = null ;

		// Conversion happens outside the try, so a conversion error here reaches the caller
		// instead of being printed.
		mydata = SubFileExitPgmParam.getAS400SFID(val, xas400) ;

		try
		{
			pp = new ProgramParameter();
			pp.setInputData( mydata );
			pp.setParameterType(ProgramParameter.PASS_BY_VALUE);
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
		}

		return pp;
	}

	static byte[] getAS400SFID(String val, AS400 work_xas400)
	{
		byte[] tmpStr = null ;
		AS400Text xToHost;

		// subfile id is passed as 10 host characters
		xToHost = new AS400Text(10, work_xas400);
		tmpStr = xToHost.toBytes(val) ;

		return tmpStr;
	}

	/**
	 * To generate parameter 2 (if there is a user data structure defined).
	 */
	protected ProgramParameter genParam2(HttpSession session) throws CharConversionException,
										UnsupportedEncodingException, Exception
	{

		ProgramParameter pp = null;


		// update the contents of the record with the latest data
		// in the session
		updateRecordWithSessionData(session);

		// getContents returns the whole record in host format, laid out in the order the fields
		// were added.
		pp = new ProgramParameter(xrcd.getContents());
		try {
			pp.setParameterType(ProgramParameter.PASS_BY_VALUE);
		}
		catch(Exception e) {
			System.out.println(e.toString());
		}

		return pp;
	}

	/**
	 * This method will update the record data (the buffer)
	 * directly with data got from session variables.
	 */
	protected void updateRecordWithSessionData(HttpSession session) throws Exception
	{
		FieldDescription[] fdAry;
		FieldDescription fd;
		String wsFieldName;
		String wsSessionVarName;

		BigDecimal bd;
		fdAry = xrcdFmt.getFieldDescriptions();


		for (int i=0; i < fdAry.length; i++)
		{
			fd = fdAry[i];
			// get the field name and the
			// corresponding link to session variable
			wsFieldName = fd.getFieldName();
			// A field with no session link is skipped and keeps whatever value the record already
			// held.
			wsSessionVarName = (String) xht.get(wsFieldName);

			if (wsSessionVarName != null)
			{
				// get the value of the variable from session
				Object valueFromSession = null;
				String[] ValueFromSession_s=null;
				try
				{
					// The attribute may be stored as a String array, as form values are, or as a
					// single String; the failed cast falls back to wrapping the String so only
					// element 0 is ever used.
					ValueFromSession_s =(String [])session.getAttribute(wsSessionVarName);
				}
				catch(ClassCastException CCExcep)
				{
					ValueFromSession_s = new String[1];
					ValueFromSession_s[0] = (String) session.getAttribute(wsSessionVarName);
				}

				// A missing attribute comes back as null from the array cast, so it ends here; the
				// String fallback always yields a one-element array.
				if (ValueFromSession_s == null)
				{
					Exception Excep = new Exception("** Subfile Error ** : the value for parameter name, ["+
							wsFieldName+"] cannot be found in the associated session variable, ["+wsSessionVarName+"].\n" +
							"check the name of the session variable name defined in 'Parameters' page of \n" +
							"Subfile Table and the corresponding session variable name of the input field defined\n" +
							"Web Interaction Wizard.\n");
					String[] msgVars = new String[3];
					msgVars[0] = xCtrl.xstrSFUniqueID;
					msgVars[1] = wsFieldName;
					msgVars[2] = wsSessionVarName;
					xCtrl.setMsgId("IWTS0008E");
					xCtrl.setMsgVar(msgVars);
					xCtrl.setMsgException(Excep);
						throw Excep;

				}
				// Only the first value is used even when the session holds several.
				String ValueFromSession = ValueFromSession_s[0];
				// customer may give decimal number in integer format.
				// need to convert it back.
				if ( (fd instanceof CharacterFieldDescription) )
				{
						xrcd.setField(wsFieldName, ValueFromSession);
				}
				else if ( (fd instanceof PackedDecimalFieldDescription) ||
							(fd instanceof ZonedDecimalFieldDescription) ) {
					try{
						// Text such as "12" or "12.50" parses; "12a" raises NumberFormatException
						// and is reported below.
						bd = new BigDecimal(ValueFromSession);
						xrcd.setField(wsFieldName, bd);
					}
					catch(NumberFormatException ex){
						Exception Excep = new Exception ("** Subfile Error ** : parameter name = ["+wsFieldName+"]\n"
														+" of PackedDecimal or ZonedDecimal: \n"
														+" with value of : "+ValueFromSession+"\n"
														+" caused NumberFormatException : "+ex.toString()+"\n"
														+"Check the datatype of the field defined in Subfile Table,\n"
														+"and the datatype of the field defined on host.\n");
						String[] msgVars = new String[2];
						msgVars[0] = xCtrl.xstrSFUniqueID;
						msgVars[1] = wsFieldName;
						xCtrl.setMsgId("IWTS0009E");
						xCtrl.setMsgVar(msgVars);
						xCtrl.setMsgException(Excep);
						throw Excep;
					}
					catch(Exception ex1){
						Exception Excep = new Exception ("** Subfile Error ** : parameter name = ["+wsFieldName+"]\n"
														+" of PackedDecimal or ZonedDecimal: \n"
														+" with value of : "+ValueFromSession+"\n"
														+" caused Exception : "+ex1.toString()+"\n"
														+"Check the datatype of the field defined in Subfile Table,\n"
														+"and the datatype of the field defined on host.\n");
						String[] msgVars = new String[2];
						msgVars[0] = xCtrl.xstrSFUniqueID;
						msgVars[1] = wsFieldName;
						xCtrl.setMsgId("IWTS0009E");
						xCtrl.setMsgVar(msgVars);
						xCtrl.setMsgException(Excep);
						throw Excep;
					}
				}
				else{
					// Reached for descriptions other than character, packed or zoned; unlike the
					// other errors it is only traced, not recorded on the control.
					Exception Excep =  new Exception ("** Subfile Error ** : parameter name = ["+wsFieldName+"]\n"
													 +" is an undefined field. \n");
					Trace.string(Excep.getMessage());
					throw Excep;
				}
			}

		}
	}


	// protected functions to update info
	protected void updateSessionLink(String fieldName, String sessionVarName)
	{
		// Hashtable rejects null, so a null field or session variable name throws
		// NullPointerException here.
		xht.put(fieldName, sessionVarName);
	}

	protected String getSessionLink(String fieldName)
	{
		return (String) xht.get(fieldName);
	}

}
