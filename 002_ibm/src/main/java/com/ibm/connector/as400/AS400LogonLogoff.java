/*
 * Signs a connector connection on to the host and tears the session down again. logon picks an
 * AS400 object in one of three ways: it takes a caller-provided object in ET400 mode, builds one
 * from an identity token got through a JNDI-located J2C connection factory when SSO is on, or
 * builds one from a profile and password. It stores that object in the logon info items, runs job
 * setup commands through one CommandCall, and then builds a ProgramCallDocument for the project
 * name. logoff drops all host services and rebuilds the document for the same AS400 object.
 * Failures surface as LogonExceptionWrapper, with an HTML message from toHtml and an error code
 * string whose first word names the kind of failure.
 */
package com.ibm.connector.as400;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;
import com.ibm.connector.LogonException;
import com.ibm.connector.internal.LogonInfoItems;
import com.ibm.eim.token.IdentityToken;
import com.ibm.jca.idtoken.ConnectionFactoryImpl;
import com.ibm.jca.idtoken.ConnectionSpecImpl;
import com.ibm.jca.idtoken.IdentityTokenFactory;
import com.ibm.webtools.as400.util.Trace;

import java.beans.PropertyVetoException;
import java.net.URL;
import java.net.URLClassLoader;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionMetaData;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Holds no instance state, so one instance can serve any number of connections; everything it
 * reads or writes lives in the connection, its spec and the logon info items.
 */
public class AS400LogonLogoff {
   	public static final String Copyright = "(C) Copyright Example Company 2000, 2005  All Rights Reserved.";

	
    //*************************************************************************
   	// Method :  logoff()
   	// Function : Perform user logoff at the iSeries Host.
   	// Parameters :
   	// Input :  Connection object
   	//**************************************************************************
	public void logoff(AS400Connection connection)
	{
		// The info items are the holder whose document is replaced below; the AS400 object itself
		// is kept, not recreated.
		AS400LogonInfoItems logonInfoItems = connection.getLogonInfoItems();		
		AS400 as400System = connection.getAS400System();
		
		// On disconnect, recreate the ProgramCallDocument.
		AS400ConnectionSpec connectionSpec = (AS400ConnectionSpec) connection.getConnectionSpec();
	    String projectName = connectionSpec.getProjectName();
	    // Services are dropped before the new document is built, so the document is created
	    // against the same AS400 object after its services are closed.
	    as400System.disconnectAllServices();
	    
		// Only the spec's PCML loader is used here, unlike logon, which may build a loader under
		// Tomcat; a null loader selects the two-argument constructor.
		ClassLoader classLoader = connectionSpec.getPcmlDocumentLoader();
		try {
			ProgramCallDocument programCallDocument = null;
			if (classLoader != null) {
				programCallDocument = new ProgramCallDocument(as400System, projectName, classLoader);
			}
			else {
				programCallDocument = new ProgramCallDocument(as400System, projectName);
			}	    
		    logonInfoItems.setPgmCallDoc(programCallDocument);
		}
		catch (PcmlException e) {} // ignore		
	}
	
    //*************************************************************************
   	// Method :  logon()
   	// Function : get AS400 connection. If it is not available, establish the AS400 connection
   	//            Set the LogonInfoItems object with the logon info
   	// Parameters :
   	// Input :  Connection object
   	//          LogonInfoItmes
   	//**************************************************************************
	public void logon(AS400Connection connection, LogonInfoItems logonInfoItems) throws LogonException {
        // Collects a readable record of each step in order; it is embedded in later error
        // messages, so each step appends to it rather than replacing it.
        String logonSignonInfo = "";
        
		AS400ConnectionSpec connectionSpec = (AS400ConnectionSpec)connection.getConnectionSpec();
        AS400 as400System = connection.getAS400System();
		Scrambler scrambler = new Scrambler();
		// Set only on the path that creates an AS400 from the spec outside ET400 mode; it later
		// decides whether the Tomcat class loader search runs, so the ET400 path and reused
		// connections always use the spec's loader.
		ServletContext servletContext = null;
		
    	// Get the system
		if (as400System == null)
        {
	       	// A new AS400 object is made only when the connection has none; otherwise the existing
	       	// one is reused and only the job setup and document steps below run again.
	       	if (connectionSpec.isET400Mode()) {
				// The caller's object is used as is: no profile, password or GUI property is set
				// on it here.
				as400System = connectionSpec.getAS400Object();  // caller-provided AS400 object
				if (as400System != null) {
					logonSignonInfo += (" Signon information from caller-provided as400 object : \n Host=[" 
	    					+ as400System.getSystemName() + "], LogonID=[" + as400System.getUserId() + "]\n");     			
				}				
	 		}
	 		else {
	 			servletContext = connectionSpec.getServletContext();
	 			
	 			if (connectionSpec.isSso()) {

	 				// The user has logged in to the Web application.
	 				// The same user's credentials are used for signing
	 				// on to iSeries via Single Signon (SSO).
	 				
	 				// Use SSO JNDI name to connect to iSeries.
	 				
					String ssoJNDI         = connectionSpec.getSsoJNDI();
					// The application EID and server name are read up front so every error code
					// below can quote the server.
					String ssoAppEid       = connectionSpec.getSsoAppEid();	 				
					String systemInfo      = connectionSpec.getServer();

					String userProtocol    = null;
					HttpServletRequest ssoHttpServletRequest = connectionSpec.getSsoHttpServletRequest();
					String userType        = null;
					String userId          = null;
					// Tracing of the SSO steps is on only when the context init parameter
					// WDT_FLGERRORDETAILS equals "true" in any case; any failure while reading it,
					// such as a null request, leaves tracing off.
					boolean traceOn = false;
					try {
						String errorFlag = ssoHttpServletRequest.getSession().getServletContext().getInitParameter("WDT_FLGERRORDETAILS");
						if (errorFlag != null && errorFlag.equalsIgnoreCase("true"))
						{
							traceOn = true;
						}						
					}
					catch (Exception ex) {
						// ignore
					}
					if (traceOn) {
	 					Trace.string("Webtools Single Signon authentication:");
	 					Trace.stringValue("    Resource reference", ssoJNDI);
	 					Trace.stringValue("    Application EID", ssoAppEid);
					}
					
					// Connection Specification properties.
					// These are passed to the resource adaptor:
					//   - Source instance ID.
					//   - Source application ID.
					ConnectionSpecImpl spec = null;
					
					// Connect to JNDI to get the connection factory
					ConnectionFactoryImpl connFactory = null;
	 				try {
	 					InitialContext initCtx = new InitialContext();
	 					// The name is resolved relative to the component environment, so an
	 					// ssoJNDI of "jca/idtoken" is looked up as "java:comp/env/jca/idtoken".
	 					connFactory = (ConnectionFactoryImpl) initCtx.lookup("java:comp/env/" + ssoJNDI);
	 				} 
	 				catch (NamingException ex) {
	 					// A lookup failure becomes error code LOGON_SSO_JNDI, quoting both the
	 					// server and the reference name.
	 					String errorMessage = "<SSO-WIW> Unable to locate JNDI resource reference: \"" + ssoJNDI + "\"\n"
	 										+ "          Please check its definition in Web Deployment descriptor.\n"
	 										+ "          Exception: " + ex.getLocalizedMessage() + "\n";
	 					Trace.string(errorMessage);
	 					ex.printStackTrace();
	 					LogonExceptionWrapper logonException = new LogonExceptionWrapper(toHtml(errorMessage));
	 					logonException.setLinkedException(ex);
	 					logonException.setErrorCode("LOGON_SSO_JNDI '" + systemInfo + "' '" + ssoJNDI + "'");
	 					throw logonException;
	 				}
					if (traceOn) {
	 					Trace.string("... Success locating resource reference.");
					}

					// Get the idToken!
					IdentityToken identityToken;
	 				try {

		                // Connect to resource adaptor, passing connection parameters from the servlet object.
		                spec = new com.ibm.jca.idtoken.ConnectionSpecImpl();
		                // The instance ID comes from the factory itself and the application EID
		                // from the spec; both must be on the spec before getConnection uses it.
		                spec.setSourceInstanceID(connFactory.generateInstanceID());  // get an 'instance' id
		                spec.setSourceApplicationID(ssoAppEid);
				
						// Open the connection
						Connection conn = connFactory.getConnection(spec);
						try {

						// Get the user name of the principal from the CCI ConnectionMetaData object.
						ConnectionMetaData metaData = conn.getMetaData();
						// A null user name is thrown as a LogonException so that it reaches the
						// dedicated catch below, which comes before the generic Exception catch;
						// the inner finally still closes the connection first.
						userId = metaData.getUserName();
						if (userId == null) {
		 					throw new LogonException("");
						}

						// Call the generateIdentityToken() method of the IdentityTokenFactory
						// to obtain the Identity token.
						identityToken = ((IdentityTokenFactory) conn).generateIdentityToken();

						} finally {
						// Must close the connection.
						conn.close();
						}
	 				} 
	 				catch (LogonException ex) {
	 					// No user name was obtained for the principal, which
	 					// probably means the user has not properly signed-on to the web application.
	 					String errorMessage = "<SSO-WIW> A user name was not fed to the J2C connector.\n"
							                + "          Web security may not be configured correctly.\n"
							                + "          Ensure that web resource is protected.\n";
	 					Trace.string(errorMessage);
	 					LogonExceptionWrapper logonException = new LogonExceptionWrapper(toHtml(errorMessage));
	 					logonException.setLinkedException(ex);
	 					logonException.setErrorCode("LOGON_SSO_J2C '" + systemInfo + "'");
	 					throw logonException;
	 				}
	 				catch (javax.resource.spi.SecurityException ex) {
	 					// Security exception probably has to do with the fact that 
	 					//  a JAAS Subject was not fed to the J2C resource adaptor.
	 					String errorMessage = "<SSO-WIW> JAAS Subject object was not passed to the J2C connector.\n"
							                + "          Web security may not be configured correctly.\n"
							                + "          Ensure that web resource is protected.\n";
	 					// A security exception from the resource adapter gets its own code,
	 					// LOGON_SSO_JAAS.
	 					Trace.string(errorMessage);
	 					ex.printStackTrace();
	 					LogonExceptionWrapper logonException = new LogonExceptionWrapper(toHtml(errorMessage));
	 					logonException.setLinkedException(ex);
	 					logonException.setErrorCode("LOGON_SSO_JAAS '" + systemInfo + "'");
	 					throw logonException;
	 				}
	 				catch (Exception ex) {
						// Any other failure while getting the token, including one from closing
						// the connection, is reported as LOGON_SSO_ITOK.
						String errorMessage = "<SSO-WIW> Unexpected exception while trying to get identity token.\n"
									        + "          Exception: " + ex.getLocalizedMessage()  + "\n";
						Trace.string(errorMessage);
	 					ex.printStackTrace();
	 					LogonExceptionWrapper logonException = new LogonExceptionWrapper(toHtml(errorMessage));
	 					logonException.setLinkedException(ex);
	 					logonException.setErrorCode("LOGON_SSO_ITOK '" + systemInfo + "'");
	 					throw logonException;
	 				}

					if (traceOn) {
	 					Trace.string("... Success mapping user [" + userId + "] to an iSeries idToken object on [" + systemInfo + "].");
					}  

	 				try {
	 					// Use the IdentityToken object to create an instance of the AS400 class
	 					as400System = new AS400(systemInfo);
	 					// The token bytes take the place of a user profile and password.
	 					// Connecting the command service inside this try means a token sign-on
	 					// failure is reported here as LOGON_SSO_AS400 rather than in the command
	 					// stage.
	 					as400System.setIdentityToken(identityToken.toBytes());
	 					as400System.setGuiAvailable(false);
						as400System.connectService(AS400.COMMAND);
	 				}
	 				catch (Exception ex) {
						String errorMessage = "<SSO-WIW> Unable to create AS400 object.\n"
									        + "          Operation Failed with the following exception: " + ex.getLocalizedMessage() + "\n";
						Trace.string(errorMessage);
	 					ex.printStackTrace();
	 					LogonExceptionWrapper logonException = new LogonExceptionWrapper(toHtml(errorMessage));
	 					logonException.setLinkedException(ex);
	 					logonException.setErrorCode("LOGON_SSO_AS400 '" + systemInfo + "'");
	 					throw logonException;
	 				}
					if (traceOn) {
	 					Trace.string("... And finally, success authenticating to the Toolbox with the idToken!");
					}

	 				// We've successfully signed on with the Identity token!
					logonSignonInfo += " Single signon information : JNDI=[" + ssoJNDI + "]\n";
	 				
	 			}  // End if connectionSpec.isSso().
				else {
			        // Not using Single Signon!
					String currentSystemInfo = connectionSpec.getServer();
	 				String profile    = connectionSpec.getLogonID();
					String password   = connectionSpec.getLogonPassword();
					
					// The password is turned back into clear text only when the spec says it was
					// stored encoded.
					if (connectionSpec.getPasswordEncoding()) {
	    				password = Scrambler.unScramble (password);
	    			}
					
					// Building the object only records host, profile and password; the sign-on is
					// checked later by validateSignon.
					as400System = new AS400(currentSystemInfo, profile, password);
					
					try {
						// The GUI property is true only in Java application mode, so the Toolbox
						// may show its own dialogs there; in every other mode it is off.
						if (connectionSpec.isJavaAppMode()) {
							as400System.setGuiAvailable(true);  // set GUI property
						}
						else {
							as400System.setGuiAvailable(false);  // set non-GUI property							
						}						
	    			}
	    			catch ( PropertyVetoException e ){
	    				// A vetoed property change aborts the logon with code LOGON_AS400, quoting
	    				// host and profile.
	    				String parmValueItems = 
							  "<BR>**  ERROR : Unable to create AS400 object with exception ** : \n" 
		    				+e.getLocalizedMessage() + "\n"
		    				+ "<BR> " + logonSignonInfo + "\n"
		    				+ "<BR>Check the host name, logon ID and password...\n"
		    				+ "<BR> host name = [" + currentSystemInfo + "],\r\n"
		    				+ "<BR> logon ID = [" + profile + "],\r\n"
		    				+ "<BR> logonPassword length = [" + password.length() + "].\r\n";
	    				
	    				Trace.string(parmValueItems);
	    				LogonExceptionWrapper logonException = new LogonExceptionWrapper(toHtml(parmValueItems));
	    				logonException.setLinkedException(e);
	    				logonException.setErrorCode("LOGON_AS400 '" + currentSystemInfo + "' '" + profile + "'");
	    				throw logonException;
	    			}
				    // The sign-on line is added only after the property was set, so a failed
				    // attempt never records it here.
				    logonSignonInfo += (" Signon information : Host=[" + currentSystemInfo + "], LogonID=[" + profile + "]\n");     			
				}
    		}
    	}
		((AS400LogonInfoItems)logonInfoItems).setAS400System(as400System);

		// --- Get the signon info from connection spec object ---
	    String projectName = connectionSpec.getProjectName();
		// All setup values are read once from the spec before any command runs.
		String[]  libArray        = connectionSpec.getAS400LibList();
		String[]  libArrayPos     = connectionSpec.getAS400LibListPositions();
		String    currentLib      = connectionSpec.getCurrentLibrary();
		String    initialCommand  = connectionSpec.getInitialCommand();
	    logonSignonInfo += " ProjectName = [" + projectName + "]\n";

	    // --- Construct a CommandCall object ---
	    CommandCall commandCall = new com.ibm.as400.access.CommandCall(as400System);

	    try {
	    	// On the SSO path the command service is already connected. Only the non-SSO path
	    	// checks the sign-on explicitly, so a bad profile or password fails here with an
	    	// AS400SecurityException.
	    	as400System.connectService(AS400.COMMAND);
	    	
	    	if (!connectionSpec.isSso()) {
		    	as400System.validateSignon();
	    	}

	        // --- Change job attribute ---
	    	String command =  "CHGJOB INQMSGRPY(*DFT)" ;
	        commandCall.run(command);
	        Trace.string(" Running iSeries host command : "+ command);
	        // message retrieval from host command call
	        logonSignonInfo += " Running iSeries host command : "+ command;
	    	// Each command's host messages are traced and appended to the record right after it
	    	// runs.
	    	logonSignonInfo = showHostCommandMessage(commandCall, logonSignonInfo);

	        // --- Change library list ---
			if (libArray != null) {
				// Positions are used only when they are non-null, non-empty and exactly as many as
				// the libraries. For example, libraries {A,B} with positions {*FIRST} give
				// "ADDLIBLE A" and "ADDLIBLE B", while {*FIRST,*LAST} give "ADDLIBLE A *FIRST" and
				// "ADDLIBLE B *LAST".
				if ((libArrayPos == null) || (libArrayPos.length <=0) || (libArrayPos.length != libArray.length)) {
					// use the default position
					for (int i=0; i<libArray.length; i++) {
						command = "ADDLIBLE "+libArray[i];
						Trace.string(" Running iSeries host command : "+ command);
				        logonSignonInfo += " Running iSeries host command : ADDLIBLE " + libArray[i] + "\n";             
				        commandCall.run(command);
			        	logonSignonInfo = showHostCommandMessage(commandCall, logonSignonInfo);
					}
				} else {
					for (int i=0; i<libArray.length; i++) {
						command = "ADDLIBLE "+libArray[i]+ " "+ libArrayPos[i];
						Trace.string(" Running iSeries host command : "+ command);
				        logonSignonInfo += " Running iSeries host command : ADDLIBLE "+ " " + libArray[i] + " " + libArrayPos[i] + "\n"; 
				        commandCall.run(command);
			        	logonSignonInfo = showHostCommandMessage(commandCall, logonSignonInfo);
					}
				}
			}

	        // --- Current library ---
	        if (currentLib != null) {
	        	// An empty value does nothing and "*CRTDFT" is passed through. Any other value
	        	// starting with '*' is skipped, while a name such as MYLIB becomes CHGCURLIB
	        	// CURLIB(MYLIB).
	        	if (currentLib.length() <= 0) {
	        	} else if (currentLib.equals("*CRTDFT")) {
	            	command = "CHGCURLIB CURLIB(*CRTDFT)";
	    			Trace.string(" Running iSeries host command : "+ command);
	    			logonSignonInfo += " Running iSeries host command : "+ command + "\n";
		            commandCall.run(command);
	    			logonSignonInfo = showHostCommandMessage(commandCall, logonSignonInfo);
	        	} else {
	        		if (currentLib.charAt(0) != '*') {
	        			command = "CHGCURLIB "+"CURLIB"+"("+ currentLib +")";
	                	Trace.string(" Running iSeries host command : "+ command);
		    			logonSignonInfo += " Running iSeries host command : "+ command + "\n";
	    	            commandCall.run("CHGCURLIB CURLIB( "+ currentLib + ")");
	    				logonSignonInfo = showHostCommandMessage(commandCall, logonSignonInfo);
	        		}
	        	}
	        }
	        // Initial Host Command
	        if (initialCommand != null) {
	        	// An empty initial command is skipped; otherwise the text is run exactly as
	        	// configured.
	        	if (initialCommand.length() <= 0) {
	        	} else {
	        			Trace.string(" Running iSeries host initial command : "+ initialCommand);
	        			logonSignonInfo += " Running iSeries host initial command : "+ initialCommand;
	    	            commandCall.run(initialCommand);
	    				logonSignonInfo = showHostCommandMessage(commandCall, logonSignonInfo);
	        		}
	        	}
	        
	        } catch (AS400SecurityException e) {
		        // The CommandCall still holds the last command it was given, so the message names
		        // the step that was running when security failed.
		        String command =  commandCall.getCommand();
				String connMsg = "<BR>**  AS/400 Host Signon Error ** : \n"
		    			+ "<BR> Signon error occurs when running iSeries host command, " + command +" : "
		    			+e.getLocalizedMessage()+ "\n"
		    			+ "<BR> " + logonSignonInfo + "\n"
		    			+ "<BR>Check the host name, logon ID and password.\n";
		    	Trace.string(connMsg);
		    	LogonExceptionWrapper logonException = new LogonExceptionWrapper(toHtml(connMsg));
		    	// The security return code selects the error code: 7 gives PASSWORD_EXPIRED; 6, 8,
		    	// 9 or 10 give PASSWORD_INCORRECT; 31 gives USERID_DISABLE; 28 or 32 give
		    	// USERID_UNKNOWN; any other code gives LOGON_INIT_CMD naming the command.
		    	logonException.setLinkedException(e);
		    	
		    	// Map the security return code to a logon error code
		    	if (e.getReturnCode() == 7) {
		    		logonException.setErrorCode("LOGON_PASSWORD_EXPIRED '" + connectionSpec.getServer() + "' '" + connectionSpec.getLogonID() + "'");
		    	}
		    	else if (e.getReturnCode() == 8
		    			|| e.getReturnCode() == 10
		    			|| e.getReturnCode() == 9
		    			|| e.getReturnCode() == 6) {
		    		logonException.setErrorCode("LOGON_PASSWORD_INCORRECT '" + connectionSpec.getServer() + "' '" + connectionSpec.getLogonID() + "'");
		    	}
		    	else if (e.getReturnCode() == 31) {
		    		logonException.setErrorCode("LOGON_USERID_DISABLE '" + connectionSpec.getServer() + "' '" + connectionSpec.getLogonID() + "'");
		    	}
		    	else if (e.getReturnCode() == 28
		    			|| e.getReturnCode() == 32) {
		    		logonException.setErrorCode("LOGON_USERID_UNKNOWN '" + connectionSpec.getServer() + "' '" + connectionSpec.getLogonID() + "'");
		    	}
		    	else {
			    	logonException.setErrorCode("LOGON_INIT_CMD '" + commandCall.getCommand() + "'");
		    	} 	
		    	
		    	throw logonException;
	        } catch (Throwable e) {
		        String command =  commandCall.getCommand();
		        
		    	Trace.string(" Error running iSeries host command, " + command + " : " + e);
		        
	    		// Collects the host messages left by the last command and adds them to the record
	    		// before the error is built.
	    		AS400Message[] messageList = commandCall.getMessageList();
	    		for(int i = 0; i < messageList.length; i++)
	    		{
	    		  String theMessageID     = messageList[i].getID();
	    		  String theMessageText   = messageList[i].getText();
	    			  
		      	  Trace.string(theMessageID + " - " + theMessageText);
		      	  logonSignonInfo += " Host Error message :\n"; 
		      	  logonSignonInfo += ("   " + theMessageID + " : " + theMessageText + "\n");                   	    				    	  
		      	  logonSignonInfo = " Error running iSeries host command, " + command +" :\n" + logonSignonInfo;
	    		}
	    		String connMsg = " Error running iSeries host command, " + command + " : " + e.getLocalizedMessage() + "\n" + logonSignonInfo;
	    		LogonExceptionWrapper logonException = new LogonExceptionWrapper(toHtml(connMsg));
	    		// Only an Exception can be linked to the wrapper; any other Throwable is reported
	    		// through its message alone.
	    		if (e instanceof Exception) {
	    			logonException.setLinkedException((Exception) e);
	    		}
	    		// A null command selects LOGON_AS400 with host and profile; otherwise
	    		// LOGON_INIT_CMD names the command.
	    		logonException.setErrorCode(command == null ? "LOGON_AS400 '" + connectionSpec.getServer() + "' '" + connectionSpec.getLogonID() + "'" : "LOGON_INIT_CMD '" + command + "'");
	    		throw logonException;
	        }
	        
		// --- Choose the class loader for the ProgramCallDocument ---
        ClassLoader classLoader = null;
	    // The Tomcat search runs only when a servlet context was taken from the spec in this call
	    // and the container name contains "tomcat".
	    if ((servletContext != null) && isRunningTomcat(servletContext)) {
		 	//  Under Tomcat, use a ClassLoader rooted at the directory above WEB-INF/classes/
			//	when one can be found; otherwise use the context class loader.
			ClassLoader parentLoader = Thread.currentThread().getContextClassLoader();
			classLoader = parentLoader;
			// Only a URLClassLoader exposes URLs to search. Given "file:/app/WEB-INF/classes/",
			// the match is at index 10, so the new loader is rooted at "file:/app/" with the
			// context loader as parent. The first matching URL wins, and a match at index 0 is
			// ignored.
			if (parentLoader instanceof URLClassLoader) {
				try {					
					URL[] urls = ((URLClassLoader)parentLoader).getURLs();
					int webInfPos = -1;
					for (int i=0; i<urls.length; i++) {
						webInfPos = urls[i].toString().indexOf("WEB-INF/classes/");
						if (webInfPos > 0) {
					        URL[] urls2 = new URL[1];
					        urls2[0] = new URL(urls[i].toString().substring(0, webInfPos));
					        classLoader = new URLClassLoader(urls2, parentLoader);					        
					        break;
						}
					}
				}
				catch (Exception ex) {
					// If building the loader fails, the context class loader chosen above stays in
					// use.
					Trace.string(" Unable to create ClassLoader : " + ex);
				}
			}
		}
		else {
			// Used outside Tomcat and whenever no servlet context was set; it may be null.
			classLoader = connectionSpec.getPcmlDocumentLoader();
		}
		
		// create PCML ProgramCallDocument object
		try {
			ProgramCallDocument programCallDocument = null;
			// A null loader selects the two-argument constructor.
			if (classLoader != null) {
				programCallDocument = new ProgramCallDocument(as400System, projectName, classLoader);
			}
			else {
				programCallDocument = new ProgramCallDocument(as400System, projectName);
			}
			
	        ((AS400LogonInfoItems) logonInfoItems).setPgmCallDoc(programCallDocument);
	    }
	    catch (PcmlException ex) {
			// A PCML failure always aborts the logon with LOGON_INIT_PCML. The message holds only
			// the project name, not the earlier record.
			Trace.string(" Unable to create ProgramCallDocument : " + ex);
	    	logonSignonInfo = " Error in processing ProgramCall project : ProjectName = [" + projectName + "]\n";
	    	LogonExceptionWrapper logonException = new LogonExceptionWrapper(logonSignonInfo);
	    	logonException.setLinkedException(ex);
	    	logonException.setErrorCode("LOGON_INIT_PCML '" + connectionSpec.getServer() + "' '" + connectionSpec.getLogonID() + "'");
	    	throw logonException;
	    }
		catch (Exception ex) {
	    	// Any other failure aborts the logon only when the spec asks for host program calls;
	    	// otherwise logon returns normally and no new document is stored.
	    	if (connectionSpec.isHostProgramCall()) {	     
	    		Trace.string(" Exception caught in creating ProgramCallDocument : " + ex);
		    	logonSignonInfo = " Error in processing ProgramCall project : ProjectName = [" + projectName + "]\n";
		    	LogonExceptionWrapper logonException = new LogonExceptionWrapper(logonSignonInfo);
		    	logonException.setLinkedException(ex);
		    	logonException.setErrorCode("LOGON_UNKNOWN '" + connectionSpec.getServer() + "' '" + connectionSpec.getLogonID() + "'");
		    	throw logonException;
	        }
		}		
	}

	/*************************************************************************
	 * Method : showHostCommandMessage()
	 * Function : Trace the messages returned by the host command, return message with them appended
	 * Parameter :
	 * Input : CommandCall commandCall, String message
	***************************************************************************/
	private String showHostCommandMessage(CommandCall commandCall, String message) {
		// Appends "ID - text" for every message with no separator between entries; for example "X"
		// with messages A and B becomes "XA - textAB - textB". An empty message list returns the
		// input unchanged.
		AS400Message[] messageList = commandCall.getMessageList();
		for (int i=0; i<messageList.length; i++) {
  		  	String theMessageID     = messageList[i].getID();
  		  	String theMessageText   = messageList[i].getText();
    		String details = theMessageID + " - " + theMessageText;
    		Trace.string(details);
	      	message += details;
		}
		return message;
	}
    	
	/**
	 * Method:  toHtml
	 * Description:  Converts a string to an HTML string prefixed with <BR>,
	 *               where line breaks are replaced with <BR>.
	 */
  
	public String toHtml(String istr) {
		// Every "\n" becomes "<BR>" after a leading "<BR>". For example, "a\nb\n" becomes
		// "<BR>a<BR>b<BR>", and text with no newline becomes "<BR>" plus the text; "\r" is left in
		// place.
		String oHtmlString = "<BR>";
		int lEolnIndex = istr.indexOf("\n");
		if (lEolnIndex < 0) {
			oHtmlString += istr;
		} 
		else {
			while (lEolnIndex >=0) {
				oHtmlString += istr.substring(0, lEolnIndex) + "<BR>";
				istr = istr.substring(lEolnIndex+1);
				lEolnIndex = istr.indexOf("\n");
			}
			oHtmlString += istr;
		}
		return oHtmlString;
	}
	
	/**
	 * Method: isRunningTomcat
	 * Description:  Uses the ServletContext.getServerInfo() method
	 *               to determine if the application is running in a Tomcat web container.
	**/
    public static final boolean isRunningTomcat(ServletContext servletContext) {
    	// A case-insensitive substring match on the container name; a null context or null server
    	// info gives false.
    	String containerName = getWebContainerName(servletContext);
    	if (containerName != null) {
        	return (containerName.toLowerCase().indexOf("tomcat") >= 0);
    	}
    	return false;
    }
    

	/**
	 * Method: getWebContainerName
	 * Description:  Returns the web container name from ServletContext.getServerInfo(),
	 *               without the part after the last '/'.
	**/
    public static final String getWebContainerName(ServletContext servletContext) {    	
    	if (servletContext != null) {
	    	String serverInfo = servletContext.getServerInfo();
	    	if (serverInfo != null) {
	    		// Everything from the last slash on is cut, so "Server/1.0" gives "Server"; a
	    		// slash at index 0, as in "/x", leaves the string whole.
	    		int nSlash = serverInfo.lastIndexOf('/');
	    		if (nSlash > 0) {
	                return serverInfo.substring(0, nSlash);
	    		}
	    		return serverInfo;
	    	}
    	}
    	return null;
    }

}
