package com.ibm.ivj.eab.command;

import java.io.PrintWriter;
import java.io.Serializable;

/** 
 * Command is the abstract class that all Commands extend.  It 
 * performs the routine steps needed to execute a Command.  Each 
 * Command subclass defines the specific steps to perform the 
 * business logic of the Command.
 */
public abstract class Command
implements ICommand, Serializable
{
	static final String copyright           = "(c) Copyright Example Vendor 1998, 2000";
	static final long serialVersionUID = -3210982693516570991L;
	/**
	 * A vector of listeners that will be notified when the proper
	 * event is fired.
	 */
	protected transient java.util.Vector aBeforeInternalExecutionListener             = null;
	/**
	 * A vector of listeners that will be notified when the proper
	 * event is fired.
	 */
	protected transient java.util.Vector aAfterInternalExecutionListener            = null;
	/**
	 * A vector of listeners that will be notified when the proper
	 * event is fired.
	 */
	protected transient java.util.Vector aExecutionSuccessfulListener               = null;
	/**
	 * A vector of listeners that will be notified when the proper
	 * event is fired.
	 */
	protected transient java.util.Vector aExecutionUnsuccessfulListener             = null;
	/**
	 * A vector of listeners that will be notified when the proper
	 * event is fired.
	 */
	protected transient java.util.Vector aInternalExecutionStartingListener         = null;
	protected transient java.beans.PropertyChangeSupport propertyChange = new java.beans.PropertyChangeSupport(this);

	private java.lang.Object fieldInput               = null;
	private java.lang.Object fieldOutput              = null;
	private java.lang.Class fieldExpectedTriggerClass = null;

	public static final String aInput                    = "input";
	public static final String aOutput                   = "output";
	public static final String aMappedObjects            = "mappedObjects";
	public static final String aConnectionSpec = "connectionSpec";
	public static final String aCommunication = "communication";
	public static final String aInteractionSpec = "interactionSpec";
	public static final String aDisconnectCommunication = "disconnectCommunication";
	public static final String aInteraction = "interaction";
	public static final String aManagedConnectionFactory = "managedConnectionFactory";
	private static java.util.ResourceBundle resCommandResourceBundle = java.util.ResourceBundle.getBundle("com.ibm.ivj.eab.command.CommandResourceBundle");
	public static final String emptyString = "";
	protected boolean ccf2Command = false; //Used for deciding to use the toolkit or CCF2 Trace facilities
	private java.io.PrintWriter logWriter=null;   //If CCF2 Writer
	public static int CCF2TRACELEVEL = 0;  //If CCF2, user will need to set this value.
/**
 * public addAfterInternalExecutionListener method
 * 
 * @param listener The AfterInternalExecutionListener that
 * will be added.
 */
public void addAfterInternalExecutionListener(com.ibm.ivj.eab.command.AfterInternalExecutionListener listener)
{
	if ( aAfterInternalExecutionListener == null ) {
		aAfterInternalExecutionListener = new java.util.Vector();
	}	
	aAfterInternalExecutionListener.addElement(listener);
}
/**
 * public addBeforeInternalExecutionListener
 * 
 * @param listener The BeforeInternalExecutionListener that
 * will be added.
 */
public void addBeforeInternalExecutionListener(com.ibm.ivj.eab.command.BeforeInternalExecutionListener listener)
{
	if ( aBeforeInternalExecutionListener == null ) {
		aBeforeInternalExecutionListener = new java.util.Vector();
	}	
	aBeforeInternalExecutionListener.addElement(listener);
}
/**
 * public addExecutionSuccessfulListener method
 * 
 * @param listener The ExecutionSuccessfulListener that
 * will be added.
 */
public void addExecutionSuccessfulListener(com.ibm.ivj.eab.command.ExecutionSuccessfulListener listener)
{
	if ( aExecutionSuccessfulListener == null ) {
		aExecutionSuccessfulListener = new java.util.Vector();
	}	
	aExecutionSuccessfulListener.addElement(listener);
}
/**
 * public addExecutionUnsuccessfulListener method
 * 
 * @param listener The ExecutionUnsuccessfulListener that
 * will be added.
 */
public void addExecutionUnsuccessfulListener(com.ibm.ivj.eab.command.ExecutionUnsuccessfulListener listener)
{
	if ( aExecutionUnsuccessfulListener == null ) {
		aExecutionUnsuccessfulListener = new java.util.Vector();
	}	
	aExecutionUnsuccessfulListener.addElement(listener);
}
/**
 * public addInternalExecutionStartingListener method
 * 
 * @param listener The InternalExecutionStartingListener that
 * will be added.
 */
public void addInternalExecutionStartingListener(com.ibm.ivj.eab.command.InternalExecutionStartingListener listener)
{
	if ( aInternalExecutionStartingListener == null ) {
		aInternalExecutionStartingListener = new java.util.Vector();
	}	
	aInternalExecutionStartingListener.addElement(listener);
}
/**
 * Add a PropertyChangeListener to the listener list. 
 * The listener is registered for all properties. 
 * @param listener  java.beans.PropertyChangeListener  The PropertyChangeListener to be added
 */
public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
	propertyChange.addPropertyChangeListener(listener);
}
/**
 * Allows the Command to confirm that the input is valid. 
 * 
 * @exception com.ibm.ivj.eab.command.InvalidInputStateException
 */
abstract public void checkInputState() throws InvalidInputStateException;
/**
 * Allows a Command to confirm that the trigger is valid. 
 * Throws an InvalidTriggerStateException.
 * 
 * @param trigger java.lang.Object
 */
public void checkTriggerState(Object trigger) throws InvalidTriggerStateException
{
	
	int currentTraceLevel = getCurrentTraceLevel();
	if(currentTraceLevel >= 2)
		logTraceInfo("->  [com.ibm.ivj.eab.command.Command@" + hashCode() +".checkTriggerState()]");
	if(currentTraceLevel == 3)
		logTraceInfo(this.toStringShort());
	if(currentTraceLevel >= 4)
		logTraceInfo(this.toString());
	
	Object input = getInput();
	if ((getExpectedTriggerClass() != null)
	&& (input != null)
	&& (trigger.getClass() != getExpectedTriggerClass())) {
		throw new InvalidTriggerStateException();
	} else if (input == null) {
		try {
			setInput(trigger);
			setInput(null);
		} catch (java.lang.NullPointerException npe) {
			// A Command may be triggered without having its input set.  The input
			// is set only to check that there will not be a ClassCastException;
			// a NullPointerException is ignored.
		} catch (java.lang.ClassCastException cce) {
			throw new InvalidTriggerStateException();
		}
	}
	if(currentTraceLevel >= 2)
		logTraceInfo("<-  [com.ibm.ivj.eab.command.Command@" + hashCode() +".checkTriggerState()]");
}
/**
 * Formats the bytes as a hex dump of 16 bytes per line, followed by
 * their characters.  The last line is padded with zeros.
 */
private String dumpBytes(byte[] aByteArray) {

	StringBuffer msgBuff = new StringBuffer();
	int i,j,plen = 0,padlen;
	char[] dumpstr = new char[16];

	if (aByteArray != null)	{
		plen = aByteArray.length;
	}

	for(padlen=plen; padlen % 16 != 0; padlen++ );

	if (aByteArray == null)	{
		return null;
	}

	j=0; 
	for (i=1; i <= padlen; i++)	{

		if (i <= plen)	{
			int ibyte1 = (aByteArray[i-1] & 0xf0)>>4;
			int ibyte2 = (aByteArray[i-1] & 0x0f);

			msgBuff.append(Integer.toHexString(ibyte1));
			msgBuff.append(Integer.toHexString(ibyte2));

			dumpstr[j] = (char)aByteArray[i-1];
		}
		else	{
			msgBuff.append(Integer.toHexString((byte) 0));
			msgBuff.append(Integer.toHexString((byte) 0));
			dumpstr[j] = (char) 0;
		}

		if (i%4 == 0)	{
			msgBuff.append(" ");
		}
		if (i%16 == 0)	{
			msgBuff.append(" |");

			for(j=0; j <16; j++)	{
				if (Character.isIdentifierIgnorable(dumpstr[j])) {
					msgBuff.append(".");
				} else {
					msgBuff.append(dumpstr[j]);
				}
			}

			msgBuff.append("|");
			msgBuff.append("\n");
			j=0;
		}
		else	{
			j++;
		}
	} 
	msgBuff.append("\n");
	return msgBuff.toString();
}
/**
 * Executes the Command with a new CommandEvent.
 * 
 * @exception com.ibm.ivj.eab.command.InvalidInputStateException
 * @exception com.ibm.ivj.eab.command.ExecutionException
 * @exception com.ibm.ivj.eab.command.InvalidOutputStateException
 */
public void execute()
throws InvalidInputStateException,
ExecutionException,
InvalidOutputStateException
{
	int currentTraceLevel = getCurrentTraceLevel();
	if(currentTraceLevel >= 2)
		logTraceInfo("->  [com.ibm.ivj.eab.command.Command@" + hashCode() +".execute()]");
	if(currentTraceLevel == 3)
		logTraceInfo(this.toStringShort());
	if(currentTraceLevel >= 4)
		logTraceInfo(this.toString());

	CommandEvent event = new CommandEvent(this);
	execute(event);
	if(currentTraceLevel >= 2)
		logTraceInfo("<-  [com.ibm.ivj.eab.command.Command@" + hashCode() +".execute()]");
}
/**
 * Executes the Command, notifying the registered listeners before
 * and after the internal execution.
 * 
 * @exception com.ibm.ivj.eab.command.InvalidInputStateException
 * @exception com.ibm.ivj.eab.command.ExecutionException
 * @exception com.ibm.ivj.eab.command.InvalidOutputStateException
 */
public final void execute (CommandEvent event)
throws InvalidInputStateException,
ExecutionException,
InvalidOutputStateException
{
	int currentTraceLevel = getCurrentTraceLevel();
	if(currentTraceLevel >= 2)
		logTraceInfo("->  [com.ibm.ivj.eab.command.Command@" + hashCode() +".execute(CommandEvent)]");
	if(currentTraceLevel == 3)
		logTraceInfo(this.toStringShort());
	if(currentTraceLevel >= 4)
		logTraceInfo(this.toString());

	// Creating event object, to send before/after info to listeners
	CommandEvent e = new CommandEvent(this);
	e.setPropertyTable(event.getPropertyTable());

	/*
	 * Listeners notified before execution may throw an InvalidTriggerStateException:
	 * if this exception is thrown, nothing else should be executed.  
	 * For that reason, we use a try block to catch this exception 
	 */
	try {
		// Line to notify listeners that execution is about to begin
		fireBeforeInternalExecution(e); 
	} catch (com.ibm.ivj.eab.command.InvalidTriggerStateException ite) {
		if(currentTraceLevel >= 1)
			logTraceInfo("command.exectue(CommandEvent): InvalidTriggerStateException");
		//don't call internalExecute(), executionSuccessful(), or executionUnsuccessful with InvalidTriggerStateException.
		return;  
	}
	try {
		internalExecute();
	} catch (RuntimeException rte) {
		CommandEvent failureEvent = new CommandEvent(this);
		failureEvent.setPropertyNamed("__ComIbmIvjEabCommand_Exception", rte);
		fireAfterInternalExecution(failureEvent);
		fireExecutionUnsuccessful(failureEvent);
		if (failureEvent.existsPropertyNamed("__ComIbmIvjEabCommand_Exception")) {
			// Rethrow an unhandled RuntimeException
			throw rte;
		}
		return;
	}
	if (getOutput() instanceof SelectorRecord) {
		logError(resCommandResourceBundle.getString("IVJC0850__No_output_candid"));
		if(currentTraceLevel >= 1)
			logTraceInfo("   [com.ibm.ivj.eab.command.Command@" + hashCode() +".execute(CommandEvent) error: No output candidate matches data returned from the connector.]");
		InvalidOutputStateException newInvalidOutputStateException = new InvalidOutputStateException();
		newInvalidOutputStateException.setInvalidOutput(((SelectorRecord)getOutput()).getInvalidOutput());
		if(currentTraceLevel >= 1){
			logTraceInfo("   [com.ibm.ivj.eab.command.Command@" + hashCode() +".execute(CommandEvent) error: No output candidate matches data returned from the connector.]");
			logTraceInfo("   Returned byte array:");
			logTraceInfo(dumpBytes((byte[])(newInvalidOutputStateException.getInvalidOutput()).firstElement()));
		}
		CommandEvent failureEvent = new CommandEvent(this);
		// Line to notify event listeners that execution has terminated
		// unsuccessfully.
		failureEvent.setPropertyNamed("__ComIbmIvjEabCommand_Exception", newInvalidOutputStateException);
		fireAfterInternalExecution(failureEvent);
		fireExecutionUnsuccessful(failureEvent);
		if (failureEvent.existsPropertyNamed("__ComIbmIvjEabCommand_Exception")){
			throw newInvalidOutputStateException;
		}
		return;
	}

	// Sending out event object to before/after event listeners
	fireAfterInternalExecution(e);
	fireExecutionSuccessful(e);

	if(currentTraceLevel >= 4)
		logTraceInfo(this.toString());
	if(currentTraceLevel == 3)
		logTraceInfo(this.toStringShort());
	if(currentTraceLevel >= 2)
		logTraceInfo("<-  [com.ibm.ivj.eab.command.Command@" + hashCode() +".execute(CommandEvent)]");
}
/**
 * protected fireAfterInternalExecution method, notifies the
 * AfterInternalExecutionListeners.
 * 
 * @param argCommandEvent CommandEvent
 */
protected void fireAfterInternalExecution(CommandEvent argCommandEvent)
{
	if (aAfterInternalExecutionListener == null) {
		return;
	}
	java.util.Vector currentListeners = (java.util.Vector)aAfterInternalExecutionListener.clone();
	int listenerCount = currentListeners.size();
	com.ibm.ivj.eab.command.AfterInternalExecutionListener currentListener = null;
	for (int i = 0; i < listenerCount; i++) {
		currentListener = (com.ibm.ivj.eab.command.AfterInternalExecutionListener)currentListeners.elementAt(i);
		if (currentListener != null) {
			currentListener.afterInternalExecution(argCommandEvent);
		}
	}
}
/**
 * protected fireBeforeInternalExecution method, notifies the
 * BeforeInternalExecutionListeners.
 * 
 * @param argCommandEvent CommandEvent
 */
protected void fireBeforeInternalExecution(CommandEvent argCommandEvent)
{
	if (aBeforeInternalExecutionListener == null) {
		return;
	}
	java.util.Vector currentListeners = (java.util.Vector)aBeforeInternalExecutionListener.clone();
	int listenerCount = currentListeners.size();
	com.ibm.ivj.eab.command.BeforeInternalExecutionListener currentListener = null;
	for (int i = 0; i < listenerCount; i++) {
		currentListener = (com.ibm.ivj.eab.command.BeforeInternalExecutionListener)currentListeners.elementAt(i);
		if (currentListener != null) {
			currentListener.beforeInternalExecution(argCommandEvent);
		}
	}
}
/**
 * protected fireExecutionSuccessful method, notifies the
 * ExecutionSuccessfulListeners.
 * 
 * @param argCommandEvent CommandEvent
 */
protected void fireExecutionSuccessful(CommandEvent argCommandEvent)
{
	if (aExecutionSuccessfulListener == null) {
		return;
	}
	java.util.Vector currentListeners = (java.util.Vector)aExecutionSuccessfulListener.clone();
	int listenerCount = currentListeners.size();
	com.ibm.ivj.eab.command.ExecutionSuccessfulListener currentListener = null;
	for (int i = 0; i < listenerCount; i++) {
		currentListener = (com.ibm.ivj.eab.command.ExecutionSuccessfulListener)currentListeners.elementAt(i);
		if (currentListener != null) {
			currentListener.executionSuccessful(argCommandEvent);
		}
	}
}
/**
 * protected fireExecutionUnsuccessful method, notifies the
 * ExecutionUnsuccessfulListeners.
 * 
 * @param argCommandEvent CommandEvent
 */
protected void fireExecutionUnsuccessful(CommandEvent argCommandEvent)
{
	if (
	aExecutionUnsuccessfulListener == null) {
		return;
	}
	java.util.Vector currentListeners = (java.util.Vector)aExecutionUnsuccessfulListener.clone();
	int listenerCount = currentListeners.size();
	com.ibm.ivj.eab.command.ExecutionUnsuccessfulListener currentListener = null;
	for (int i = 0; i < listenerCount; i++) {
		currentListener = (com.ibm.ivj.eab.command.ExecutionUnsuccessfulListener)currentListeners.elementAt(i);
		if (currentListener != null) {
			currentListener.executionUnsuccessful(argCommandEvent);
		}
	}
}
/**
 * protected fireInternalExecutionStarting method, notifies the
 * InternalExecutionStartingListeners.
 * 
 * @param argCommandEvent CommandEvent
 */
protected void fireInternalExecutionStarting(CommandEvent argCommandEvent)
{
	if (aInternalExecutionStartingListener == null) {
		return;
	}
	java.util.Vector currentListeners = (java.util.Vector)aInternalExecutionStartingListener.clone();
	int listenerCount = currentListeners.size();
	com.ibm.ivj.eab.command.InternalExecutionStartingListener currentListener = null;
	for (int i = 0; i < listenerCount; i++) {
		currentListener = (com.ibm.ivj.eab.command.InternalExecutionStartingListener)currentListeners.elementAt(i);
		if (currentListener != null) {
			currentListener.internalExecutionStarting(argCommandEvent);
		}
	}
}
  /**
   * Method used to fire PropertyChange event.
   */
  public void firePropertyChange(String prop, Object oldValue, Object newValue) {
    propertyChange.firePropertyChange(prop, oldValue, newValue) ;
}
  
  public int getCurrentTraceLevel(){
	  if(ccf2Command)
		  return CCF2TRACELEVEL;
	  else
		  return com.ibm.connector.infrastructure.RuntimeContext.getCurrent().getRASService().getTraceLevel();
  }
	/**
	 * 
	 * @return java.lang.Class
	 */
	public java.lang.Class getExpectedTriggerClass() {
		return fieldExpectedTriggerClass;
	}
	/**
	 * 
	 * @return java.lang.Object
	 */
	public java.lang.Object getInput() {
		return fieldInput;
	}


	public PrintWriter getLogWriter(){
		return logWriter;
	}
	/**
	 * 
	 * @return java.lang.Object
	 */
	public java.lang.Object getOutput() {
		return fieldOutput;
	}
	public void internalExceptionHandler(Throwable cause){
		int currentTraceLevel = getCurrentTraceLevel();
		if(currentTraceLevel >= 2)
			logTraceInfo("->  [com.ibm.ivj.eab.command.Command@" + hashCode() +".internalExceptionHandler()]");
		if(currentTraceLevel == 3)
			logTraceInfo(this.toStringShort());
		if(currentTraceLevel >= 4)
			logTraceInfo(this.toString());

		if (cause instanceof RuntimeException) {
			throw (RuntimeException)cause;
		} else {
			java.io.ByteArrayOutputStream bOutputStream = new java.io.ByteArrayOutputStream();
			java.io.PrintWriter pWriter = new java.io.PrintWriter(bOutputStream);
			cause.printStackTrace(pWriter);
			pWriter.flush();
			String buffer = bOutputStream.toString();
			buffer = "An error occured, please check stack trace for details." + "\n"+ buffer;
			throw new CommandException(buffer);
		}
	}
	/**
	 * Performs the business logic of the Command.
	 * 
	 * @exception com.ibm.ivj.eab.command.ExecutionException
	 */
	protected abstract void internalExecute() throws ExecutionException;
	/**
	 * 
	 * @return boolean
	 */
	public boolean isCcf2Command() {
		return ccf2Command;
	}
	protected void logError(String errorString){
		if(ccf2Command){
			if (logWriter != null){
				logWriter.println(errorString);
				logWriter.flush();
			}
		}		
		else
			com.ibm.connector.infrastructure.RuntimeContext.getCurrent().getRASService().logError(errorString);
	}
	protected void logTraceInfo(String traceString){
		if(ccf2Command){
			if (logWriter != null){
				logWriter.println(traceString);
				logWriter.flush();
			}
		}		
		else
			com.ibm.connector.infrastructure.RuntimeContext.getCurrent().getRASService().logTraceInfo(traceString);
	}
/**
 * Transient objects need to be re-initalized at this time.
 * 
 */
private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, java.lang.ClassNotFoundException {
	stream.defaultReadObject();
	this.propertyChange = new java.beans.PropertyChangeSupport(this);
}
	/**
	 * public removeAfterInternalExecutionListener method
	 * 
	 * @param listener AfterInternalExecutionListener
	 */
	public void removeAfterInternalExecutionListener(com.ibm.ivj.eab.command.AfterInternalExecutionListener listener)
	{

		if (aAfterInternalExecutionListener != null) {
			aAfterInternalExecutionListener.removeElement(listener);
		}
	}
	/**
	 * public removeBeforeInternalExecutionListener
	 * 
	 * @param listener BeforeInternalExecutionListener
	 */
	public void removeBeforeInternalExecutionListener(com.ibm.ivj.eab.command.BeforeInternalExecutionListener listener)
	{

		if (aBeforeInternalExecutionListener != null) {
			aBeforeInternalExecutionListener.removeElement(listener);
		}
	}
	/**
	 * public removeExecutionSuccessfulListener method
	 * 
	 * @param listener ExecutionSuccessfulListener
	 */
	public void removeExecutionSuccessfulListener(com.ibm.ivj.eab.command.ExecutionSuccessfulListener listener)
	{

		if (aExecutionSuccessfulListener != null) {
			aExecutionSuccessfulListener.removeElement(listener);
		}
	}
	/**
	 * public removeExecutionUnsuccessfulListener method
	 * 
	 * @param listener ExecutionUnsuccessfulListener
	 */
	public void removeExecutionUnsuccessfulListener(com.ibm.ivj.eab.command.ExecutionUnsuccessfulListener listener)
	{

		if (aExecutionUnsuccessfulListener != null) {
			aExecutionUnsuccessfulListener.removeElement(listener);
		}
	}
	/**
	 * public removeInternalExecutionStartingListener method
	 * 
	 * @param listener InternalExecutionStartingListener
	 */
	public void removeInternalExecutionStartingListener(com.ibm.ivj.eab.command.InternalExecutionStartingListener listener)
	{

		if (aInternalExecutionStartingListener != null) {
			aInternalExecutionStartingListener.removeElement(listener);
		}
	}
	/**
	 * Remove a PropertyChangeListener from the listener list. 
	 * This method should be used to remove PropertyChangeListeners 
	 * that were registered for all properties. 
	 * @param listener  java.beans.PropertyChangeListener  The PropertyChangeListener to be removed
	 */
	public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
	propertyChange.removePropertyChangeListener(listener);
	}
	/**
	 * 
	 * @param newCcf2Command boolean
	 */
	public void setCcf2Command(boolean newCcf2Command) {
	ccf2Command = newCcf2Command;
	}
	/**
	 * 
	 * @param newExpectedTriggerClass java.lang.Class
	 */
	public void setExpectedTriggerClass(java.lang.Class newExpectedTriggerClass) {
		Object oldValue = this.fieldExpectedTriggerClass;
		this.fieldExpectedTriggerClass = newExpectedTriggerClass;
		firePropertyChange("expectedTriggerClass", oldValue , newExpectedTriggerClass);
}
	/**
	 * 
	 * @param newInput java.lang.Object
	 */
	public void setInput(java.lang.Object newInput) {
		java.lang.Object oldInput = this.fieldInput;
		this.fieldInput = newInput;
		firePropertyChange(Command.aInput, null , newInput);
	}
	public void setLogWriter(PrintWriter aPrintWriter){
		logWriter = aPrintWriter;
		CCF2TRACELEVEL = 4;
	}
	/**
	 * 
	 * @param newOutput java.lang.Object
	 */
	public void setOutput(java.lang.Object newOutput) {
		java.lang.Object oldOutput = this.fieldOutput;
		this.fieldOutput = newOutput;
		
		/* Call fire property change only if the old value and 
		 * the new value are different.
		 */
		if (this.fieldOutput == oldOutput){
	       return;
		}
		
		firePropertyChange(Command.aOutput, null , newOutput);

	}
	/**
	 * 
	 * @return java.lang.String
	 */
	public String toStringShort() {
		return (new String(Command.emptyString));
	}
}
