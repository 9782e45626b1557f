/*
 * Adds two slots to the logon info items, the AS400 system and the program call document.
 * AS400Connection reads them back for connect and execute.
 */
package com.ibm.connector.as400;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.ProgramCallDocument;
import com.ibm.connector.infrastructure.LogonInfo;
import com.ibm.connector.internal.LogonInfoItems;

public class AS400LogonInfoItems extends LogonInfoItems {
	public static final String Copyright = 
		  "(C) Copyright IBM Corp. 2000, 2002  All Rights Reserved.";
	private AS400 _as400 = null;
	/**
	 * Both slots start null and stay null until set; execute skips the call when the document is
	 * null.
	 */
	private ProgramCallDocument _doc = null;
	/**
	 * Constructor for LogonInfoItems.
	 */
	public AS400LogonInfoItems(LogonInfo aLogonInfo) {
		super(aLogonInfo);
	}

	public void setAS400System(AS400 as){
		_as400 = as;
	}
	
	public AS400 getAS400System(){
		return _as400;
	}
	
	public void setPgmCallDoc(ProgramCallDocument doc){
		_doc = doc;
	}
	
	public ProgramCallDocument getPgmCallDoc(){
		return _doc;
	}
	
}
