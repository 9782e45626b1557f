package com.ibm.connector.as400;

import com.ibm.as400.access.AS400;
import com.ibm.connector.Communication;
import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.ConnectionSpecManagementProperties;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * @vc.integer 10 @vc.constraints(minimum=0)
 * @vc.metadata SETTINGS CRMFactory.html
 * @vc.metadata SETTINGS CRMAlias.html
 * @vc.metadata SETTINGS CustomLogonLogoff
 * @vc.metadata SETTINGS ConnectionSpecManagement
 * @vc.view anchors="visualGroup,mofGroup,attributesGroup" default="visualGroup"

 * @vc.designer.hint Attribute ( target="metadata" filter="FromMethod" group="ConnectionSpecManagement" name="Method" component="vceel:/B=SVT_25" bl="true" frequent="false" catalog="vceel:/bean.catalog" _templateCompile="true" _winName="Method" _winBLMask="-1" _winFreqMask="-3" _winNotifListMask="-1" _winTargetMask="-1" )
 * @vc.attribute metaName="Class" group="ConnectionSpecManagement" target="metadata"
 * @vc.attribute metaName="GenerateDO" group="init" target="metadata" name="False"
 */
public class AS400ConnectionSpec implements ConnectionSpec,	ConnectionSpecManagementProperties {
	public static final String Copyright = // 56 chars in line
	            "(C) Copyright IBM Corp. 2000, 2005  All Rights Reserved.";
	// Type of PCML loading.
		// retains old (CLASSPATH) version
		public final static int PCML_CLASSPATH_LOADING = 0;	
		// uses EAR project loader
		public final static int PCML_LOADER_LOADING = 1;	

	private String _logonLogoffClassName = "";
	private String server = null;
	private String logonID = "";
	private String logonPassword = "";
	private String _strProjectName = "";
	private String _strCurLib = null;
	private String _strInitCmd = null;
	private AS400 _as400;
	private String[] _as400LibList = null;
	private String[] _as400LibListPos = null;
	private int _iHitCount = 0;
	
	private AS400Communication _communication = null;
	private ClassLoader _pcmlLoader = null;
	private int _iPcmlLoadingType = PCML_LOADER_LOADING;
	private boolean _bET400Mode = false; // normal mode(false) vs et400 emulation mode(true)
	private boolean _bJavaAppMode = false; // java app mode(true), webmode(false)
	// enable/disable host program calling
	private boolean _bsetHostProgramCall = true;
	
	private boolean _bPasswordEncoding = false;
	
	
	// setup for SSO
	private boolean sso = false;
	private String ssoJNDI = ""; // SSO enabled Connection Factory for WebSheres
	private String ssoAppEid = "";
	private HttpServletRequest ssoHttpServletRequest = null; // SSO Request
	private ServletContext servletContext = null;
	
	/**
	 * 
	 * @return AS400Communication
	 */
	public AS400Communication getAS400Communication(){
		return _communication;
	}

	/**
	 * Creates a Communication for this connection specification.
	 *
	 * The ConnectionSpec by which the Communication will connect to the
	 * back-end system
	 *
	 * @return the Communication created for this connection specification.
	 */
	public Communication createCommunication() {
		AS400Communication sc = new AS400Communication();
		sc.setConnectionSpec(this);

		_communication = sc; // register communication

		return sc;
	}


	/**
	 * Returns a hash code value for this object.
	 *
	 * @return a hash code value for this object.
	 */
	public int hashCode() {
		return new StringBuffer()
			.append(server)
			.append(logonID)
			.append(_strProjectName)
			.toString().hashCode();
	}

	/**
	 * Returns true if the specified object is equal to this object.
	 *
	 * @param object
	 *            the object to compare with.
	 * @return true if the specified object is equal to this object; otherwise
	 *         false.
	 */
	public boolean equals(Object object) {
		boolean bEqual = false;
		if( object instanceof AS400ConnectionSpec && ((AS400ConnectionSpec)object).hashCode() == hashCode() )
			bEqual = ((AS400ConnectionSpec)object).getKey().compareTo(getKey())==0;

		return bEqual;
	}

	/**
	 * Returns the ConnectionSpec as a String.
	 *
	 * @return the String account of this object.
	 */
	public String toString() {
		return "AS/400 ConnectionSpec";
	}

	/**
	 * Gets the amount of time, in milliseconds, a Managed should be allowed to
	 * run under control of the connection manager before being timed out.
	 *
	 * @return the amount of time, in milliseconds, a Managed should be allowed
	 *         to run.
	 */
	public long getConnectionTimeout() {
		return 0;
	}

	/**
	 * Returns a key suitable for locating pooled Connections with the same
	 * characteristics as the one represented by this object.
	 *
	 * @return the key to match a unique set of Connections.
	 */
	public String getKey() {
		return new StringBuffer()
		.append(server)
		.append(logonID)
		.append(_strProjectName)
		.toString();

	}

/**
		 * Gets the logon ID for the currently active host connection.
		 *
		 * @return the logon ID of the currently active host connection.
		 */
		public String getLogonID() {
			return logonID;
		}

	/**
	 * Returns the implementation class name of the LogonLogoff implementation.
	 *
	 * @return the non-null implementation class name, delimited by commas where
	 *         multiple names exist.
	 *
	 * @vc.object metaName="TripleDotChooser"
	 * @vc.object-attribute metaName="TripleDotChooser" name="doSubPackages" value="false"
	 * @vc.object-attribute metaName="TripleDotChooser" name="delimiter" value="semicolon"
	 */
	public String getLogonLogoffClassName() {
		return _logonLogoffClassName;
	}

	/**
	 * Gets the logon password for the currently active host connection.
	 *
	 * @return the logon password of the currently active host connection.
	 */
	public String getLogonPassword() {
		return logonPassword;
	}

	/**
	 * Returns the maximum number of open connections that should be held by the
	 * connection manager.
	 *
	 * @return the maximum number of open connections.
	 *
	 * @vc.integer 0 @vc.constraints(minimum=0)
	 */
	public long getMaxConnections() {
		return 0;
	}

	/**
	 * Returns the minimum number of connections that should be held by the
	 * connection manager.
	 *
	 * @return the minimum number of connections to be held by the connection
	 *         manager.
	 *
	 * @vc.integer 10 @vc.constraints(minimum=0)
	 */
	public long getMinConnections() {
		return 10;
	}

	/**
	 * Gets the amount of time, in milliseconds, that the connection manager
	 * should wait between each examination of its free connection pool.
	 *
	 * @return the length of time, in milliseconds, that the connection manager
	 *         should wait between each examination of its free connection pool.
	 * @see #setUnusedTimeout(long)
	 *
	 * @vc.integer 0 @vc.constraints(minimum=0)
	 * @vc.metadata SETTINGS timeIntervalSpinnerWidget
	 */
	public long getReapTime() {
		return 0;
	}

	/**
	 * Gets the server host name or TCP/IP address for the currently active TCP
	 * connection.
	 *
	 * @return the host name or TCP/IP address of the currently active TCP
	 *         connection.
	 */
	public String getServer() {
		return server;
	}

	/**
	 * Gets the amount of time, in milliseconds, the connection manager should
	 * wait between each examination of its free pool to remove excess free
	 * connections.
	 *
	 * @return the amount of idle time in milliseconds that a connection should
	 *         wait before it is made available for reuse by the connection
	 *         manager.
	 * @see #setReapTime(long)
	 *
	 * @vc.integer 0 @vc.constraints(minimum=0)
	 * @vc.metadata SETTINGS timeIntervalSpinnerWidget
	 */
	public long getUnusedTimeout() {
		return 0;
	}

	/**
	 * Sets the amount of time in milliseconds, a Managed should be allowed to
	 * run under control of the connection manager before being timed out.
	 *
	 * @param connectionTimeout
	 *            the amount of time in milliseconds, a Managed should be
	 *            allowed to run.
	 */
	public void setConnectionTimeout(long connectionTimeout) {
	}

	/**
	 * Sets the logon ID to be used for the connection.
	 *
	 * @param logonID
	 *            the logon ID to be used for the connection.
	 */
	public void setLogonID(String logonID) {
		this.logonID = logonID;
	}

	/**
	 * Sets the comma delimited implementation class name of the LogonLogoff
	 * interface implementation for the registered, user-supplied LogonLogoff.
	 *
	 * @param logonLogoffClassName
	 *            the comma delimited implementation class name of the
	 *            LogonLogoff interface that is to be used by the connection.
	 */
	public void setLogonLogoffClassName(String logonLogoffClassName) {
		_logonLogoffClassName = logonLogoffClassName;

	}

	/**
	 * Sets the password to be used for the connection.
	 *
	 * @param logonPassword
	 *            the password to be used for the connection.
	 */
	public void setLogonPassword(String logonPassword) {
		this.logonPassword = logonPassword;
	}

	/**
	 * Sets the maximum number of open connections that should be held by the
	 * connection manager.
	 *
	 * @param maxConnections
	 *            the maximum number of open connections.
	 */
	public void setMaxConnections(long maxConnections) {
	}

	/**
	 * Sets the minimum number of connections that should be held by the
	 * connection manager.
	 *
	 * @param minConnections
	 *            the minimum number of connections that should be held by the
	 *            connection manager.
	 */
	public void setMinConnections(long minConnections) {
	}

	/**
	 * Sets the amount of time, in milliseconds, that the connection manager
	 * should wait between each examination of its free connection pool.
	 *
	 * @param reapTime
	 *            the length of time, in milliseconds, that the connection
	 *            manager should wait between each examination of its free
	 *            connection pool.
	 * @see #setUnusedTimeout(long)
	 */
	public void setReapTime(long reapTime) {
	}

	/**
	 * Sets the server host name or TCP/IP address to be used for the
	 * connection.
	 *
	 * @param server
	 *            the host name or TCP/IP address to be used for the connection.
	 */
	public void setServer(String server) {
		this.server = server;
	}
	
	/**
	 * Sets project name (in ET400 Mode, it is the conversion mapping file name)
	 */
	public void setProjectName(String _strProjectName) {
		this._strProjectName = _strProjectName;
	}
	
	/**
	 * Gets the project name (in ET400 Mode, it is the conversion mapping file name)
	 */
	public String getProjectName() {
		return _strProjectName;
	}
	
	/**
	 * Sets the AS400 object
	 */
	public void setAS400Object(AS400 _as400) {
		this._as400 = _as400;
	}

	/**
	 * Sets the AS400 Library list
	 */
	public void setAS400LibList(String[] _as400LibList) {
		this._as400LibList = _as400LibList;
	}
	
	/**
	 * Gets the AS400 Library list
	 */
	public String[] getAS400LibList() {
		return _as400LibList;
	}

	/**
	 * Sets the AS400 Library list positions
	 */
	public void setAS400LibListPositions(String[] _as400LibListPos) {
		this._as400LibListPos = _as400LibListPos;
	}
	
	/**
	 * Gets the AS400 Library list positions
	 */
	public String[] getAS400LibListPositions() {
		return _as400LibListPos;
	}
	
	/**
	 * Sets the AS400 Current library
	 */
	public void setCurrentLibrary(String _strCurLib) {
		this._strCurLib = _strCurLib;
	}

	/**
	 * Gets the AS400 Current library
	 */
	public String getCurrentLibrary() {
		return _strCurLib;
	}
	
	/**
	 * Sets the AS400 initial command
	 */
	public void setInitialCommand(String _strInitCmd) {
		this._strInitCmd = _strInitCmd;
	}
	
	/**
	 * Gets the AS400 initial command
	 */
	public String getInitialCommand() {
		return _strInitCmd;
	}
	
	/**
	 * Gets the AS400 object as connection spec
	 */
	public AS400 getAS400Object() {
		return _as400;
	}

	/**
	 * Sets the pcml stream loader for the connection spec.
	 */
	public void setPcmlDocumentLoader(ClassLoader pcmlLoader) {
		this._pcmlLoader = pcmlLoader;
	}

	/**
	 * Gets the pcml stream loader for the connection spec.
	 */
	public ClassLoader getPcmlDocumentLoader() {
		return _pcmlLoader;
	}

	/**
	 * Gets the PCML loading type for the connection spec.
	 */
	public int getPcmlLoadingType() {
		return _iPcmlLoadingType;
	}

	/**
	 * Sets the PCML loading type for the connection spec.
	 */
	public void setPcmlLoadingType(int pcmlLoadingType) {
		this._iPcmlLoadingType = pcmlLoadingType;
	}

	/**
	 * Sets the et400 emulation mode (true) or the normal mode (false)
	 */
	public void setET400Mode(boolean bET) {
		_bET400Mode = bET;
	}

	/**
	 * whether it is et400 emulation mode (true) or the normal mode (false)
	 */
	public boolean isET400Mode() {
		return _bET400Mode;
	}

	/**
	 * Sets the java app mode (true) or the web mode (false)
	 */
	public void setJavaAppMode(boolean bJavaApp) {
		_bJavaAppMode = bJavaApp;
	}

	/**
	 * whether it is JavaApp mode (true) or the web mode (false)
	 */
	public boolean isJavaAppMode() {
		return _bJavaAppMode;
	}

	/**
	 * Sets the Host Program Call mode
	 */
	public void setHostProgramCall(boolean bset) {
		_bsetHostProgramCall = bset;
	}

	/**
	 * whether it is Host Program Call mode
	 */
	public boolean isHostProgramCall() {
		return _bsetHostProgramCall;
	}

	/**
	 * Sets the Password Encoding mode
	 */
	public void setPasswordEncoding(boolean passwordEncoding) {
		_bPasswordEncoding = passwordEncoding;
	}	
	
	/**
	 * whether it is Password Encoding mode
	 */
	public boolean getPasswordEncoding() {
		return _bPasswordEncoding;
	}
	
	/* (non-Javadoc)
	 * @see ConnectionSpecManagementProperties#setUnusedTimeout(long)
	 */
	public void setUnusedTimeout(long unusedTimeout) {
	}

	public void hit() {
		_iHitCount++;	
	}

	public int getHitCount(){
		return _iHitCount;
	}
	/**
	 * Determines whether the connection for this resource reference is in single sign on mode
	 *
	 * @ see isSso
	 */	
	public boolean isSso(){
		return this.sso;
	}
	
	/**
	 * Returns the JNDI name of the connection factory for single sign-on mode
	 *
	 * @ see getSsoJNDI
	 */		
	public String getSsoJNDI(){
		return this.ssoJNDI;
	}

	/**
	 * Returns the AppEId of the connection factory for single sign-on mode
	 *
	 * @ see getSsoAppEid
	 */		
	public String getSsoAppEid(){
		return this.ssoAppEid;
	}
	
	/**
	 * Determines whether the connection for this resource reference uses single sign on mode
	 *
	 * @param sso
	 */	
	public void setSso(boolean sso){
		this.sso = sso;
	}
	
	/**
	 * set the JNDI name of the connection factory for single sign-on mode
	 *
	 * @ see setSsoJNDI
	 * @param ssoJNDI
	 * 					  (a string contains JNDI name of sso enabled connection factory)
	 */		
	public void setSsoJNDI(String ssoJNDI){
		this.ssoJNDI = ssoJNDI;
	}
	
	/**
	 * set the AppEID of the connection factory for single sign-on mode
	 *
	 * @param appEID
	 * 					  (a string contains the AppEID of sso enabled connection factory)
	 */		
	public void setSsoAppEid(String appEID){
		this.ssoAppEid = appEID;
	}
	
	/**
	 * set the request for single sign-on mode
	 *
	 * @param req
	 * 
	 */		
	public void setSsoHttpServletRequest(HttpServletRequest req){
		this.ssoHttpServletRequest = req;
	}
	
	/**
	 * get the request for single sign-on mode
	 * 
	 */	
	public HttpServletRequest getSsoHttpServletRequest(){
		return this.ssoHttpServletRequest;
	}
	
	
	/**
	 * get the servlet context 
	 *
	 * @ see getServletContext
	 * 
	 */	
	public ServletContext getServletContext(){
		return this.servletContext;
	}
	
	/**
	 * set the servlet context
	 *
	 * @param context
	 * 
	 */	
	public void setServletContext(ServletContext context){
		this.servletContext = context;
	}
}
