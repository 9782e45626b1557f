package com.ibm.ivj.eab.command;

import com.ibm.connector.infrastructure.RuntimeContext;

import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionFactory;
import javax.resource.cci.Interaction;
import javax.resource.cci.Record;
import javax.resource.spi.ManagedConnectionFactory;

public class CommandCommunicationPrimitive implements com.ibm.ivj.eab.command.ICommandPrimitive, java.io.Serializable {

 // Static fields
private static java.util.ResourceBundle resCommandResourceBundle = ResourceBundle.getBundle("com.ibm.ivj.eab.command.CommandResourceBundle");
static final String copyright = "(c) Copyright IBM Corporation 1998, 2000";
/**
 * Constants for JNDI lookup
 */
private static final String   lookupPrefix             = "java:comp/env/";
private static final String   emptyString              = "";
static final long serialVersionUID = -2368169609505891179L;
 /**
* This is a change listening helper.
* NOTE: This member is not serialized
*/
protected transient java.beans.PropertyChangeSupport propertyChange = new java.beans.PropertyChangeSupport(this);
/**
 * fieldInteractionSpec, ref: public void setInteractionSpec(com.ibm.connector.InteractionSpec newInteractionSpec)
 *                              public com.ibm.connector.InteractionSpec getInteractionSpec()
 */
private com.ibm.connector.InteractionSpec fieldInteractionSpec = null;
/**
 * fieldNewInteractionSpec, ref: public void setNewInteractionSpec(javax.resource.cci.InteractionSpec newInteractionSpec)
 *                              public javax.resource.cci.InteractionSpec getNewInteractionSpec()
 */
private javax.resource.cci.InteractionSpec fieldNewInteractionSpec = null;
/**
 * fieldInput, ref: public void setInput(Object newInput)
 *                  public Object getInput()
 */
private Object fieldInput = null;
/**
 * fieldOutput, ref: public void setOutput(Object newOutput)
 *                   public Object getOutput()
 */
private Object fieldOutput = null;
/**
 * fieldInternalBeforeAfter, ref: public void setInternalBeforeAfter(boolean newInternalBeforeAfter)
 *                                public boolean getInternalBeforeAfter()
 */
private boolean fieldInternalBeforeAfter = false;
/**
 * fieldParentCommand, ref: public void setParentCommand(Command newParentCommand)
 *                          public Command getParentCommand()
 */
private Command fieldParentCommand = null;
 /*
* variables for EIS interactions
*/
 /**
* Connector connection factory used to obtain the EIS connection
*/
private ConnectionFactory fieldConnectionFactory = null;
 /**
* fieldConnection contains the EIS connection
*/
private Connection fieldConnection = null;
/**
 * fieldInteraction, ref: public void setInteraction(javax.resource.cci.Interaction newInteraction)
 *                        public javax.resource.cci.Interaction getInteraction()
 */
private Interaction fieldInteraction = null;
/**
 * Keep track of whether we added the interaction ourselves, or it was an external one
 */
private boolean isExternalInteraction = false;
private boolean disconnectInteraction = true;

 /**
* ref: public void setCommunication(com.ibm.connector.Communication newCommunication)
*      public com.ibm.connector.Communication getCommunication()
*/
private com.ibm.connector.Communication fieldCommunication = null;
/**
 * ref: public void setDisconnectCommunication(boolean newDisconnectCommunication)
 *      public boolean getDisconnectCommunication()
 */
private boolean fieldDisconnectCommunication = true;
/**
 * Tracks whether "fieldCommunication" is external, or internal to this primitive.
 */
private boolean fieldIsExternalCommunication = false;
/**
 * fieldConnectionSpec, ref: public void setConnectionSpec(com.ibm.connector.ConnectionSpec newConnectionSpec)
 *                           public com.ibm.connector.ConnectionSpec getConnectionSpec()
 */
private com.ibm.connector.ConnectionSpec fieldConnectionSpec = null;
/**
 * fieldConnectionFactoryConfiguration, ref: public void setConnectionFactoryConfiguration(IConnectionFactoryConfiguration newConnectionFactoryConfiguration)
 *                                           public IConnectionFactoryConfiguration getConnectionFactoryConfiguration()
 */
private IConnectionFactoryConfiguration fieldConnectionFactoryConfiguration = null;
/**
 * logWriter, ref: protected void setLogWriter(PrintWriter newLogWriter)
 *                 protected PrintWriter getLogWriter()
 */
private PrintWriter logWriter = null;
/**
 * CommandCommunicationPrimitive constructor.
 */
public CommandCommunicationPrimitive() {
   super();
}
/**
* addPropertyChangeListener method comment.
*/
public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
   propertyChange.addPropertyChangeListener(listener);
}
/**
 * Dispatches to the CCF2 or the old afterExecute.
 */
public void afterExecute(CommandEvent newEvent) {
   if (fieldParentCommand.isCcf2Command()){
	   newAfterExecute(newEvent);
   } else {
   	   oldAfterExecute(newEvent);
   }
   
}
/**
 * Dispatches to the CCF2 or the old beforeExecute.
 */
public void beforeExecute(CommandEvent newEvent) {
   if (fieldParentCommand.isCcf2Command()){
	   // if flag is alread on
	   newBeforeExecute(newEvent);
   } else {
   	   // flag is off
   	   // check if NEW properties are set
   	   if (this.getConnectionFactoryConfiguration() != null) {
   	   	// Turn on flag!
   	   	(fieldParentCommand).ccf2Command = true;
   	   	newBeforeExecute(newEvent); 
   	   } else if (this.getInteraction() != null) {
   	   	// Turn on flag!
   	   	(fieldParentCommand).ccf2Command = true;
   	   	newBeforeExecute(newEvent);   	   	  
   	   } else {
		oldBeforeExecute(newEvent);   	   	   	   
   	   }
   }
}
/**
 * Dispatches to the CCF2 or the old execute.
 */
public void execute() {
   if (fieldParentCommand.isCcf2Command()){
   	newExecute();
   } else {
   	oldExecute();
   }

}
/** 
 * Fires a property change to the registered listeners.
 */
public void firePropertyChange(String arg1, Object arg2, Object arg3) {
   propertyChange.firePropertyChange(arg1, arg2, arg3);
}
/**
 * Returns the value of the 'communication' property.
 * @return Communication
 */
public com.ibm.connector.Communication getCommunication() {
   return fieldCommunication;
}
/**
 * getConnectionFactoryConfiguration method comment.
 */
public IConnectionFactoryConfiguration getConnectionFactoryConfiguration() {
   return fieldConnectionFactoryConfiguration;
}
/**
 * getConnectionSpec method comment.
 */
public com.ibm.connector.ConnectionSpec getConnectionSpec() {
   return fieldConnectionSpec;
}
/**
 * Returns the 'current' trace level: from the parent command for CCF2 commands,
 * otherwise via the RAS Service.
 */
public int getCurrentTraceLevel()
{
	if (fieldParentCommand.isCcf2Command()) {
		return (fieldParentCommand).getCurrentTraceLevel();
	} else {
	    return RuntimeContext.getCurrent().getRASService().getTraceLevel();
	}
}
/**
 * getDisconnectCommunication method comment.
 */
public boolean getDisconnectCommunication() {
   return fieldDisconnectCommunication;
}
/**
 * @return java.lang.Object
 */
public java.lang.Object getInput() {
   return fieldInput;
}
/**
 * getInteraction method comment.
 */
public Interaction getInteraction() {
   return fieldInteraction;
}
/**
 * getInteractionSpec method comment.
 */
public com.ibm.connector.InteractionSpec getInteractionSpec() {
   return fieldInteractionSpec;
}
/**
 * Returns the value of the 'internalBeforeAfter' property.
 */
public boolean getInternalBeforeAfter() {
   return fieldInternalBeforeAfter;
}
/**
 * getLogWriter method comment.
 */
protected java.io.PrintWriter getLogWriter() {
	return logWriter;
} 
/**
 * Returns the CCF2 interaction specification.
 */
public javax.resource.cci.InteractionSpec getNewInteractionSpec() {
	return fieldNewInteractionSpec;
}
/**
 * @return java.lang.Object
 */
public java.lang.Object getOutput() {
   return fieldOutput;
}
/**
 * Returns the command owning this primitive.
 */
public Command getParentCommand() {
   return fieldParentCommand;
}
public boolean isDisconnectInteraction() {
	return disconnectInteraction;
}
/**
 * Private method for Logging errors
 */
private void logError(String errorMessage)
{
	if (this.fieldParentCommand.isCcf2Command()) {  
		if (logWriter != null)  {
			logWriter.println(errorMessage);
	    	logWriter.flush();
		}  
	} else { 
		RuntimeContext.getCurrent().getRASService().logError(errorMessage);
	}
}
/**
 * Private method for Logging trace messages
 */
private void logTraceInfo(String traceMessage)
{
	if (this.fieldParentCommand.isCcf2Command()) {  
		if (logWriter != null)  {
			logWriter.println(traceMessage);
	    	logWriter.flush();
		}  
	} else { 
		RuntimeContext.getCurrent().getRASService().logTraceInfo(traceMessage);
	}
}
/**
 * new afterExecute, (CCF2 Code)
 */
private void newAfterExecute(CommandEvent newEvent) {
   // NOTE:  To facilitate, the use of control values, the primitive is not going fire any property changes.
   // Determine the trace level.
   int traceLevel = getCurrentTraceLevel();
   // Entry Tracing
   if (traceLevel >= 2) {                // NORMAL
   	   this.logTraceInfo("->  [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".afterExecute(CommandEvent)]");
   }
   if (traceLevel == 3) {               // DETAILED
   	   this.logTraceInfo(this.toStringShort());
   }
   if (traceLevel >= 4) {               // VERY DETAILED
   	   this.logTraceInfo(this.toString());     
   }
   
   Object exception = newEvent.getPropertyNamed("__ComIbmIvjEabCommand_Exception");
   if (exception != null) {
      //some kind of exception was thrown. cleanup and exit
      //try to close the interaction and connection
   	  if (getInteraction() != null && !isExternalInteraction){
   		try{
   			getInteraction().close();
   		}catch(Throwable e){
   		}
   		try{
   			fieldConnection.close();
   		}catch(Throwable e){
   		}
   		fieldInteraction = null;
   	  }	
      return;
   }

   // if the interaction is returnable: return the interaction in the commandevent and close connection
   // if the interaction not to be disconnected, return the interaction in the commandevent
   // if interaction to be disconnected, close the interaction and the connection
   // on exception, close the connection and throw an exception from primitive

   Object o = null;
   if(!getInternalBeforeAfter()){
       // if we added the interaction in the beforeExecute, then this is internal and we should
	   // close the interaction which was not already closed in execute
       
       if (! isExternalInteraction ){
       	   if ( isDisconnectInteraction() && (getInteraction() != null)) {
	      	  try {
	      	      getInteraction().close();
	      	      fieldInteraction = null;
	      	      fieldConnection.close();
	      	  } 
	      	  catch (javax.resource.ResourceException e) {
		      	  if (traceLevel >= 1) {
		      	  	  this.logTraceInfo("    [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".afterExecute(CommandEvent) error: Unable to stop communication.]");
		      	  }
			      throw new CommandException(resCommandResourceBundle.getString("IVJC0866"));
	      	  }          	   
      	   }
      	   
      	   Interaction interaction = getInteraction();
           if(interaction != null) {
             if(isExternalInteraction) { 
               newEvent.setPropertyNamed("__ComIbmIvjEabCommand_Interaction", interaction);
             } else {
	           // interaction will be put back is not disconnected
               if(!isDisconnectInteraction()) {
                 newEvent.setPropertyNamed("__ComIbmIvjEabCommand_Interaction", interaction);
               }
             }
           }
            
       }else{
           // We started with an external Interaction.  If true, then place the
           // interaction in the event to be consumured by another primitive.
           
		   if (getInteraction() != null) {
		      newEvent.setPropertyNamed("__ComIbmIvjEabCommand_Interaction", getInteraction());
		   }
       }
    }else{
       // We started with an external Interaction.  If true, then place the
       // interaction in the event to be consumured by another primitive.
       
       if (getInteraction() != null) {
          newEvent.setPropertyNamed("__ComIbmIvjEabCommand_Interaction", getInteraction());
       }
    }
	// Exit Tracing
	if (traceLevel >= 2) {                // NORMAL
		this.logTraceInfo("<-  [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".afterExecute(CommandEvent)]");
	}	
}
/**
 * new beforeExecute, (CCF2 Code), using the ConnectionFactoryConfiguration property
 */
private void newBeforeExecute(CommandEvent newEvent) {

   // NOTE:  To facilitate, the use of control values, the primitive is not going fire any property changes.
   // Determine the trace level.
   int traceLevel = getCurrentTraceLevel();
   // Entry Tracing
   if (traceLevel >= 2) {                // NORMAL
	   this.logTraceInfo("->  [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".beforeExecute(CommandEvent)]");	
   }
   if (traceLevel >= 3) {               // DETAILED
   	   this.logTraceInfo(this.toStringShort());
   }
   if (traceLevel >= 4) {               // VERY DETAILED	
   	   this.logTraceInfo(this.toString());
   }	
	
   Interaction possibleInteraction = (Interaction)newEvent.getPropertyNamed("__ComIbmIvjEabCommand_Interaction");
   
   if(!getInternalBeforeAfter()){
       // use an interaction passed in through the event, if there is one
       if(possibleInteraction != null) {
         // we started with an existing interaction, so we will complete transaction
         fieldInteraction = possibleInteraction;
         isExternalInteraction = true;
       }else{
       // we are not awaiting an external interaction
       }
      
   	  if (getInteraction() == null) {
   	  	  IConnectionFactoryConfiguration ccf2factoryConfig = this.getConnectionFactoryConfiguration();
   	  	  if (ccf2factoryConfig != null) {  
   	  	  		String resRefName = ccf2factoryConfig.getRes_ref_name(); 
   	  	  		String resType = ccf2factoryConfig.getRes_type();
   	  	  		String contextFactoryName = null;
      	  		if (resRefName != null && !resRefName.equals("")) {  // JNDI usable to lookup ConnectionFactory
                  if (resType == null || resType.equals(""))  {
		              this.logError(resCommandResourceBundle.getString("IVJC0873"));
		              throw new CommandException(resCommandResourceBundle.getString("IVJC0873"));
                  }
                  try { 
           	   	     // Try JNDI lookup and instantiation
           	   	     Hashtable env = null;
           	   	     javax.naming.Context ctx = null;
           	   	     contextFactoryName = ccf2factoryConfig.getContextFactoryName();
           	   	     if (contextFactoryName != null && !contextFactoryName.equals("") ) {
           	   	         env = new Hashtable(11);
           	   	         env.put(Context.INITIAL_CONTEXT_FACTORY, contextFactoryName);
           	   	     }
           	   	     try {
           	   	   		if (env != null) {
           	   	     		ctx = new InitialContext(env);
           	   	     	} else {
           	   	     		ctx = new InitialContext();
           	   	     	}
           	   	     	if ( ctx != null )	{
           	   	     		fieldConnectionFactory = (ConnectionFactory)ctx.lookup("java:comp/env/"+resRefName);
           	   	     	if ( fieldConnectionFactory == null )	{
           	   	     		this.logTraceInfo("Lookup of the ConnectionFactory failed");
           	   	     		throw new javax.naming.NamingException();
           	   	     	}
           	   	     	else	{
           	   	     		try   {
           	   	     		  if ( !(Class.forName(resType).isInstance(fieldConnectionFactory))) {
					      		     this.logError(resCommandResourceBundle.getString("IVJC0867"));
		                             throw new CommandException(resCommandResourceBundle.getString("IVJC0867"));
		          			    }
		          			  } catch (ClassNotFoundException e) {
		         				     this.logError(resCommandResourceBundle.getString("IVJC0867"));
						    	     throw new CommandException(resCommandResourceBundle.getString("IVJC0867"));
		   	     	    	  }
           	   	     		}
           	   	     	}
           	   	     	else	{
           	   	     		this.logTraceInfo("Cannot create InitialContext");
           	   	     		throw new javax.naming.NamingException();
           	   	     	}
					   if (traceLevel >= 3) {
	   	     	          this.logTraceInfo("JNDI lookup successfull: " + fieldConnectionFactory);
           	   	     	}
           	   	     	ctx.close();
           	   	     } catch (javax.naming.NamingException ex) {
           	   	     	// try again without "java:comp/env/" prefix
           	   	    	try { 
           	   	    		if ( ctx == null )	{
           	   	    			throw new javax.naming.NamingException();
           	   	    		}
           	   	    		else fieldConnectionFactory = (ConnectionFactory)ctx.lookup(resRefName);
           	   	    		if ( fieldConnectionFactory == null ) {
           	   	    			this.logTraceInfo("Lookup of the ConnectionFactory failed");
           	   	    			throw new javax.naming.NamingException();
           	   	    		} else { 
           	   	    			try   {
		          			  		  if ( !(Class.forName(resType).isInstance(fieldConnectionFactory))) {
					      		         this.logError(resCommandResourceBundle.getString("IVJC0867"));
		                		         throw new CommandException(resCommandResourceBundle.getString("IVJC0867"));
		          			  		  }
		          			  		} catch (ClassNotFoundException e) {
		         			    	 	this.logError(resCommandResourceBundle.getString("IVJC0867"));
						    		 	throw new CommandException(resCommandResourceBundle.getString("IVJC0867"));
		   	     		        	}
							   if (traceLevel >= 3) {
	   	     	                  this.logTraceInfo("JNDI lookup successfull: " + fieldConnectionFactory);
           	   	     	  		}
           	   	     	  		ctx.close();
           	   	    		}
           	   	    	} catch (javax.naming.NamingException ex2)	{
           	   	    		if (traceLevel >= 1) {
           	   	    			this.logTraceInfo("Naming exception during ConnectionFactory lookup");
           	   	    		}
           				  	// get the config from configuration file and create the MCF and connectionFactory
        					// catch connectionFactoryConfiguration
        					ManagedConnectionFactory mcf = null;
        					try	{
                        		mcf = ccf2factoryConfig.getManagedConnectionFactory();
        					}
        					catch (javax.resource.ResourceException resex3)	{
		         			   	this.logError(resCommandResourceBundle.getString("IVJC0870"));
										throw new CommandException(	resCommandResourceBundle.getString("IVJC0870") 
																+ " " 
																+ resex3.getLocalizedMessage());
        					}
        					if (mcf == null) {
									this.logError(resCommandResourceBundle.getString("IVJC0869"));
									throw new CommandException(resCommandResourceBundle.getString("IVJC0869"));
        					} else { 
        						try	{
        							fieldConnectionFactory = (ConnectionFactory)mcf.createConnectionFactory();
        						}
        						catch (javax.resource.ResourceException resex3)	{
		         			   		this.logError(resCommandResourceBundle.getString("IVJC0869"));
										throw new CommandException(resCommandResourceBundle.getString("IVJC0869"));
        						}
        					}
           	   	  	 	}
           		     }  // catch (javax.naming.NamingException ex)
           		     finally {
           		     	if (ctx != null) {
           		     		try { ctx.close(); } catch (javax.naming.NamingException closeEx) { }
           		     	}
           		     }
           		
           		     javax.resource.cci.ConnectionSpec cs = ccf2factoryConfig.getConnectionSpec();
           		     if (cs != null) {
           		   	   fieldConnection = fieldConnectionFactory.getConnection(cs);
           		     } else {
           		   	   fieldConnection = fieldConnectionFactory.getConnection();
           		     }	 
           		     try {
           		     	fieldInteraction = fieldConnection.createInteraction();
           		     } catch (javax.resource.ResourceException ex5) {
           		     	try { fieldConnection.close(); } catch (javax.resource.ResourceException ex6) { }
           		     	throw ex5;
           		     }
           		   } catch (javax.resource.ResourceException ex4) {
						this.logError(resCommandResourceBundle.getString("IVJC0870"));
						throw new CommandException(resCommandResourceBundle.getString("IVJC0870"));
           		   }
      	  		   
      	  		} else {  // don't have JNDI reference
   	  	  			// get the config from configuration file and create the MCF and connectionFactory
        			// catch connectionFactoryConfiguration
        			ManagedConnectionFactory mcf = null;
        			try	{
                		mcf = ccf2factoryConfig.getManagedConnectionFactory();
        			}
        			catch (javax.resource.ResourceException resex3)	{
		         	   	this.logError(resCommandResourceBundle.getString("IVJC0870"));
							throw new CommandException(	resCommandResourceBundle.getString("IVJC0870") 
														+ " " 
														+ resex3.getLocalizedMessage());
        			}
        			if (mcf != null) {
        				try	{
        					fieldConnectionFactory = (ConnectionFactory)mcf.createConnectionFactory();
           		   			javax.resource.cci.ConnectionSpec cs = ccf2factoryConfig.getConnectionSpec();
           		   			if (cs != null) {
           		   				fieldConnection = fieldConnectionFactory.getConnection(cs);
           		   			} else {
           		   	 			fieldConnection = fieldConnectionFactory.getConnection();
           		   			}	 
           		   			try {
           		   				fieldInteraction = fieldConnection.createInteraction();
           		   			} catch (javax.resource.ResourceException ex5) {
           		   				try { fieldConnection.close(); } catch (javax.resource.ResourceException ex6) { }
           		   				throw ex5;
           		   			}
           				} catch (javax.resource.ResourceException resex3) {
		         			   this.logError(resCommandResourceBundle.getString("IVJC0870"));
							   throw new CommandException(	resCommandResourceBundle.getString("IVJC0870") 
														+ " " 
														+ resex3.getLocalizedMessage());
						}   
        			}
      	  		}
   	  	  } 
   	  	} // end if (getInteraction() == null;

   } else {
	  if (possibleInteraction != null) {
	    // internal connection not used
	    fieldInteraction = possibleInteraction;   	
      }
   } 
   // Exit Tracing
   if (traceLevel >= 2) {                // NORMAL
   	   this.logTraceInfo("<-  [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".beforeExecute(CommandEvent)]");
   }   
}
/**
 * execute method for CCF2, using the ConnectionFactoryConfiguration property.
 */
private void newExecute() {
   
    // Determine the trace level
   int traceLevel = getCurrentTraceLevel();

   // Entry Tracing
   if (traceLevel >= 2) {                // NORMAL
   	   this.logTraceInfo("->  [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".execute()]");
   }   
   if (traceLevel >= 4) {                // VERY DETAILED
      this.logTraceInfo(this.toString());
   }
   if (traceLevel == 3) {               // DETAILED
   	  this.logTraceInfo(this.toStringShort());
   }
   
   // Next, validate the pre-conditions
   // That is, make sure that we have an interaction.
   if (getInteraction() == null) {
      this.logError(resCommandResourceBundle.getString("IVJC0871"));
      throw new CommandException(resCommandResourceBundle.getString("IVJC0871"));
   }
   // That is, make sure that we have an interaction specification.
   if (getNewInteractionSpec() == null) {
      this.logError(resCommandResourceBundle.getString("IVJC0865__InteractionSpeci"));
      throw new CommandException(resCommandResourceBundle.getString("IVJC0865__InteractionSpeci"));
   }  
   
   // Next, execute the interaction. 
   try {
      getInteraction().execute(getNewInteractionSpec(), (Record)getInput(), (Record)getOutput());
   } catch (javax.resource.ResourceException ex) {
      // Log the resource exception.
   	  if (traceLevel >= 1) {
   	  	this.logTraceInfo("    [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".execute() error: execute throws ResourceException]");
   	  }
      
      try {
         getInteraction().close();  // seems connection is not closed automatically, it should be
         if (fieldConnection != null )
         		fieldConnection.close();
      } catch(javax.resource.ResourceException ex2){
   	     if (traceLevel >= 1) {
   	        this.logTraceInfo("    [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".execute() error: close after exception in exectue failed]");
   	     }
      }
      // If there was an exception, then wrap it in a CommandException.
      throw new CommandException(resCommandResourceBundle.getString("IVJC0872") + " " + ex.getMessage());
   }
   
    // Exit Tracing
   if (traceLevel >= 4) {                // VERY DETAILED
      this.logTraceInfo(this.toString());
   }
   if (traceLevel == 3) {               // DETAILED
   	this.logTraceInfo(this.toStringShort());
   }   
   if (traceLevel >= 2) {                // NORMAL
   	   this.logTraceInfo("<-  [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".execute()]");
   }   
}
/**
 * afterExecute for the old (Communication based) connector.
 */
private void oldAfterExecute(CommandEvent newEvent) {
   // NOTE:  To facilitate, the use of control values, the primitive is not going fire any property changes.
   // Determine the trace level.
   int traceLevel = getCurrentTraceLevel();
   // Entry Tracing
   if (traceLevel >= 2) {                // NORMAL
   	   this.logTraceInfo("->  [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".afterExecute(CommandEvent)]");
   }
   if (traceLevel == 3) {               // DETAILED
   	   this.logTraceInfo(this.toStringShort());
   }
   if (traceLevel >= 4) {               // VERY DETAILED
   	   this.logTraceInfo(this.toString());     
   }
   
   Object exception = newEvent.getPropertyNamed("__ComIbmIvjEabCommand_Exception");
   if (exception != null) {
      //some kind of exception was thrown. cleanup and exit
      //try to close the connection
      if (getCommunication() != null && !fieldIsExternalCommunication){
         try {
            getCommunication().disconnect();
         }
         catch (Throwable t) {
            
         }
         fieldCommunication = null;
      }
      return;
   }

   // if the communication is returnable: return the communication in the commandevent and disconnect
   // if the communication not to be disconnected, return the communication in the commandevent
   // if communication to be disconnected, disconnect
   // on exception, disconnect and throw an exception from primitive

   
   Object o = null;
   if(!getInternalBeforeAfter()){
       // if we added the communication in the beforeExecute, then this is internal and we should
       // disconnect the communication which was not already disconnected in execute
       
       if (! fieldIsExternalCommunication ){
      	   if (getDisconnectCommunication() &&( getCommunication() != null)) {
      	  	  try {
      	      		getCommunication().disconnect();
      	      		fieldCommunication = null;
      	      	}catch(com.ibm.connector.NotConnectedException nce){}
      	      	catch(com.ibm.connector.CommunicationException e) {
          	 	  if (traceLevel >= 1) {
          	  	  	this.logTraceInfo("    [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".afterExecute(CommandEvent) error: Unable to stop communication.]");
          	  	  }
		     	  throw new RuntimeException(resCommandResourceBundle.getString("IVJC0855__Unable_to_stop_c"));
      	  }          	   
          }

          com.ibm.connector.Communication communication = getCommunication();
          if (communication != null) {
            if(fieldIsExternalCommunication) { 
              newEvent.setPropertyNamed("__ComIbmIvjEabCommand_Communication", communication);
            } else {
	          // Communication will be put back is not disconnected
              if(!getDisconnectCommunication()) {
                newEvent.setPropertyNamed("__ComIbmIvjEabCommand_Communication", communication);
              }
            }
          }
            
       }else{
          // We started with an external Communication.  If true, then place the
          // communication in the event to be consumured by another primitive.
          
		  if (getCommunication() != null) {
			 newEvent.setPropertyNamed("__ComIbmIvjEabCommand_Communication", getCommunication());
		  }
       }
   }else{
      // We started with an external Communication.  If true, then place the
      // communication in the event to be consumured by another primitive.
          
      if (getCommunication() != null) {
         newEvent.setPropertyNamed("__ComIbmIvjEabCommand_Communication", getCommunication());
      }
   }
	// Exit Tracing
	if (traceLevel >= 2) {                // NORMAL
		this.logTraceInfo("<-  [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".afterExecute(CommandEvent)]");
	}
}
/**
 * beforeExecute for the old (Communication based) connector.
 */
private void oldBeforeExecute(CommandEvent newEvent) {

// NOTE:  To facilitate, the use of control values, the primitive is not going fire any property changes.
// Determine the trace level.
int traceLevel = getCurrentTraceLevel();
// Entry Tracing
if (traceLevel >= 2) {                // NORMAL
	this.logTraceInfo("->  [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".beforeExecute(CommandEvent)]");	
}
if (traceLevel == 3) {               // DETAILED
	this.logTraceInfo(this.toStringShort());
}
if (traceLevel >= 4) {               // VERY DETAILED	
	this.logTraceInfo(this.toString());
}	
	
com.ibm.connector.Communication possibleCommunication = (com.ibm.connector.Communication)newEvent.getPropertyNamed("__ComIbmIvjEabCommand_Communication");

   if(!getInternalBeforeAfter()){

      // use a communication passed in through the event, if there is one
      if(possibleCommunication != null) {
         // we started with an existing communication, so we will complete transaction
			fieldCommunication = possibleCommunication;
			fieldIsExternalCommunication = true;
         }else{
            // we are not awaiting an external communication
         }
      
      if(getCommunication() == null){
         if(getConnectionSpec() != null){
            // we have a connection spec so we will create our own communication
            fieldCommunication = getConnectionSpec().createCommunication();
               try{
                  getCommunication().connect();
               } catch (com.ibm.connector.LogonException e) {
      	   	        if (traceLevel >= 1) {
      	   	        	this.logTraceInfo("    [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".beforeExecute(CommandEvent) error: connect throws LogonException]");
      	   	        }
      	   	        throw e;
      	   	      } catch (com.ibm.connector.NoConnectionAvailableException e) {
      	   	        if (traceLevel >= 1) {
      	   	        	this.logTraceInfo("    [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".beforeExecute(CommandEvent) error: connect throws NoConnectionAvailableException]");
      	   	        }
      	            throw e;
      	    
      	   	      } catch (com.ibm.connector.AlreadyConnectedException e) {
      	   	        if (traceLevel >= 1) {
      	   	        	this.logTraceInfo("    [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".beforeExecute(CommandEvent) error: connect throws AlreadyConnectedException]");
      	   	        }
      	   	        throw e;
      	   	      } catch (com.ibm.connector.CommunicationException e) {
      	   	        if (traceLevel >= 1) {
      	   	        	this.logTraceInfo("    [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".beforeExecute(CommandEvent) error: connect throws CommunicationException]");
      	   	        }
      	   	        throw e;
      	   	      }
      	   	}
      	  }else{
      	  	// nothing passed in, so nothing passed out.
      	  	// may be okay if we set the interaction somehow
      	  }
   	  } else {
		if (possibleCommunication != null) {
			// internal connection not used
			fieldCommunication = possibleCommunication;   	
		        }
	  }   	
   // Exit Tracing
   if (traceLevel >= 2) {                // NORMAL
   	   this.logTraceInfo("<-  [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".beforeExecute(CommandEvent)]");
   }   
}
/**
 * execute method for the old (Communication based) connector.
 */
private void oldExecute() {

// Determine the trace level
 int traceLevel = getCurrentTraceLevel();

// Entry Tracing
if (traceLevel >= 2) {                // NORMAL
	this.logTraceInfo("->  [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".execute()]");
}   
if (traceLevel == 3) {               // DETAILED
	this.logTraceInfo(this.toStringShort());
}
if (traceLevel >= 4) {                // VERY DETAILED
	this.logTraceInfo(this.toString());
}
   
   // Next, validate the pre-conditions
   // That is, make sure that we have a communication.
   if (getCommunication() == null) {
      this.logError(resCommandResourceBundle.getString("IVJC0864__Communication_no"));
	  if (traceLevel >= 1) {
	  	this.logTraceInfo("    [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".execute() error: Communication not provided]");
	  }
      throw new ExecutionException(resCommandResourceBundle.getString("IVJC0864__Communication_no"));
   }
   // That is, make sure that we have an interaction specification.
   if (getInteractionSpec() == null) {
      this.logError(resCommandResourceBundle.getString("IVJC0865__InteractionSpeci"));
	  if (traceLevel >= 1) {
	  	this.logTraceInfo("    [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".execute() error: InteractionSpecification not provided]");
	}
      throw new ExecutionException(resCommandResourceBundle.getString("IVJC0865__InteractionSpeci"));
   }  
   
   // Next, execute the interaction over the communication. 
   try {
      getCommunication().execute(getInteractionSpec(),getInput(),getOutput());
   } catch (com.ibm.connector.ConnectorException ex) {
      // Log the connector exception.
   	  if (traceLevel >= 1) {
   	  	this.logTraceInfo("    [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".execute() error: execute throws ConnectorException]");
   	  }
      
      try {
         getCommunication().disconnect();                           
      } catch(Exception ex2){
   	     if (traceLevel >= 1) {
   	        this.logTraceInfo("    [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".execute() error: disconnect after exception in exectue failed]");
   	     }
      }
      // If there was an exception, then re-throw it as is.
      throw ex;
   }
   
   // Exit Tracing
   if (traceLevel >= 4) {                // VERY DETAILED
      this.logTraceInfo(this.toString());
   }
   if (traceLevel == 3) {               // DETAILED
   	  this.logTraceInfo(this.toStringShort());
   }   
   if (traceLevel >= 2) {                // NORMAL
   	   this.logTraceInfo("<-  [com.ibm.ivj.eab.command.CommandCommunicationPrimitive@" + hashCode() + ".execute()]");   
   }
}
/**
 * Used to re-instantiate change listener helper.
 * @param ois Stream from which the beans is read
 */
private void readObject(java.io.ObjectInputStream ois)
   throws java.io.IOException, java.lang.ClassNotFoundException {

   ois.defaultReadObject();

   propertyChange = new java.beans.PropertyChangeSupport(this);
}
/**
* removePropertyChangeListener method comment.
*/
public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
   propertyChange.removePropertyChangeListener(listener);
}
/**
 * Sets the value of the 'communication' property.
 * @param newCommunication com.ibm.connector.Communication The 'communication' property value.
 */
public void setCommunication(com.ibm.connector.Communication newCommunication) {
   fieldIsExternalCommunication = true;
   com.ibm.connector.Communication oldValue = fieldCommunication;
   fieldCommunication = newCommunication;
   firePropertyChange("communication", oldValue, newCommunication);
}
/**
 * setConnectionFactoryConfiguration method comment.
 */
public void setConnectionFactoryConfiguration(IConnectionFactoryConfiguration newConnectionFactoryConfig) {
   com.ibm.ivj.eab.command.IConnectionFactoryConfiguration oldValue = fieldConnectionFactoryConfiguration;
   fieldConnectionFactoryConfiguration = newConnectionFactoryConfig;
   firePropertyChange("connectionFactoryConfiguration", oldValue, newConnectionFactoryConfig);
}
/**
 * setConnectionSpec method comment.
 */
public void setConnectionSpec(com.ibm.connector.ConnectionSpec newConnectionSpec) {
   com.ibm.connector.ConnectionSpec oldValue = fieldConnectionSpec;
   fieldConnectionSpec = newConnectionSpec;
   firePropertyChange("connectionSpec", oldValue, newConnectionSpec);
}
/**
 * setDisconnectCommunication method comment.
 */
public void setDisconnectCommunication(boolean newDisconnectCommunication) {
   boolean oldValue = fieldDisconnectCommunication;
   fieldDisconnectCommunication = newDisconnectCommunication;
   firePropertyChange("disconnectCommunication", new Boolean(oldValue), new Boolean(newDisconnectCommunication));
}
public void setDisconnectInteraction(boolean newDisconnectInteraction) {
   disconnectInteraction = newDisconnectInteraction;
}
/**
 * @param newInput java.lang.Object
 */
public void setInput(java.lang.Object newInput) {
   java.lang.Object oldValue = fieldInput;
   fieldInput = newInput;
   firePropertyChange("input", oldValue, newInput);
}
/**
 * setInteraction method comment.
 */
public void setInteraction(Interaction newInteraction) {
   isExternalInteraction = true;
   Interaction oldValue = fieldInteraction;
   fieldInteraction = newInteraction;
   firePropertyChange("interaction", oldValue, newInteraction);
}
/**
 * setInteractionSpec method comment.
 */
public void setInteractionSpec(com.ibm.connector.InteractionSpec newInteractionSpec) {
   com.ibm.connector.InteractionSpec oldValue = fieldInteractionSpec;
   fieldInteractionSpec = newInteractionSpec;
   firePropertyChange("interactionSpec", oldValue, newInteractionSpec);
}
/**
 * Sets the value of the 'internalBeforeAfter' property.
 */
public void setInternalBeforeAfter(boolean newInternalBeforeAfter) {
   boolean oldValue = fieldInternalBeforeAfter;
	fieldInternalBeforeAfter = newInternalBeforeAfter;
	firePropertyChange("internalBeforeAfter", new java.lang.Boolean(oldValue), new java.lang.Boolean(newInternalBeforeAfter));
}
/**
 * setLogWriter method comment. 
 */
protected void setLogWriter(java.io.PrintWriter newLogWriter) {
	logWriter = newLogWriter;
}
/**
 * setNewInteractionSpec method comment.
 */
public void setNewInteractionSpec(javax.resource.cci.InteractionSpec newInteractionSpec) {
	javax.resource.cci.InteractionSpec oldValue = fieldNewInteractionSpec;
	fieldNewInteractionSpec = newInteractionSpec;
	firePropertyChange("newInteractionSpec", oldValue, newInteractionSpec);
}
/**
 * @param newOutput java.lang.Object
 */
public void setOutput(java.lang.Object newOutput) {
   
   if(fieldOutput != null){
      try { // don't loose the record
         SelectorRecord record = (SelectorRecord)fieldOutput;
         return;
      }catch(ClassCastException ex){
         java.lang.Object oldValue = fieldOutput;
         fieldOutput = newOutput;
         firePropertyChange("output", oldValue, newOutput);
      }
   }else{
      java.lang.Object oldValue = fieldOutput;
      fieldOutput = newOutput;
      firePropertyChange("output", oldValue, newOutput);
   }
}
/**
 * Sets the command owning this primitive.
 * @param newParentCommand com.ibm.ivj.eab.command.Command
 */
public void setParentCommand(Command newParentCommand) {
   // Record the old value.
   Command oldValue = fieldParentCommand;
   // Set the new value
   fieldParentCommand = newParentCommand;
   // Fire the property change.
   firePropertyChange("parentCommand", oldValue, newParentCommand);   
}
/**
 * toString method comment.
 */
public String toString() {
	// Safety first.
	String string = "";
	try {
		// Step 1: Create the string buffer.
		java.io.StringWriter strWriter = new java.io.StringWriter();
		if (strWriter == null) return string;
		// Step 2: Create the print writer.
		java.io.PrintWriter prtWriter = new java.io.PrintWriter(strWriter, true);
		if (prtWriter == null) return string;
		// Now the good stuff, dump the state.
		prtWriter.println("    [com.ibm.ivj.eab.command.CommandCommunicationPrimitive]");
		//
		com.ibm.ivj.eab.util.BeanDumper.setIndentation("        ");
		prtWriter.println("      fieldInput: ");
		if (this.fieldInput != null) {
			prtWriter.println("        [" + com.ibm.ivj.eab.util.BeanDumper.toString(this.fieldInput) + "        ]");
		} else {
			prtWriter.println("        [" + "null" + "]");
		}
		//
		prtWriter.println("      fieldOutput: ");
		if (this.fieldOutput != null) {
			prtWriter.println("        [" + com.ibm.ivj.eab.util.BeanDumper.toString(this.fieldOutput) + "        ]");
		} else {
			prtWriter.println("        [" + "null" + "]");
		}
		//
		prtWriter.println("      fieldInteractionSpec: ");
		if (this.fieldInteractionSpec != null) {
			prtWriter.println("        [" + com.ibm.ivj.eab.util.BeanDumper.toString(this.fieldInteractionSpec) + "        ]");
		} else {
			prtWriter.println("        [" + "null" + "]");
		}
		// Back to the base level.
		com.ibm.ivj.eab.util.BeanDumper.setIndentation("    ");
		//		
		prtWriter.println("      fieldDisconnectCommunication: ");
		prtWriter.println("        [" + new Boolean(this.disconnectInteraction).toString() + "        ]");
		//		
		prtWriter.println("      fieldInternalBeforeAfter: ");
		prtWriter.println("        [" + new Boolean(this.fieldInternalBeforeAfter).toString() + "        ]");
		//
		prtWriter.println("      fieldIsExternalCommunication: ");
		prtWriter.println("        [" + new Boolean(this.isExternalInteraction).toString() + "        ]");
 		// Step 5: Convert the string writer into a string.
		string = strWriter.toString();
	} catch (Exception ex) {
	}
	// Done
	return string;
}
/**
 * toStringShort method comment.
 */
public String toStringShort() {
	// Safety first.
	String string = "";
	try {
		// Step 1: Create the string buffer.
		java.io.StringWriter strWriter = new java.io.StringWriter();
		if (strWriter == null) return string;
		// Step 2: Create the print writer.
		java.io.PrintWriter prtWriter = new java.io.PrintWriter(strWriter, true);
		if (prtWriter == null) return string;
		// Now the good stuff, dump the state.
		prtWriter.println("    [com.ibm.ivj.eab.command.CommandCommunicationPrimitive]");
		//
		com.ibm.ivj.eab.util.BeanDumper.setIndentation("        ");
		prtWriter.println("      fieldInput: ");
		if (this.fieldInput != null) {
			prtWriter.println("        [" + this.fieldInput.getClass().getName() + "@" + this.fieldInput.hashCode() + "        ]");
		} else {
			prtWriter.println("        [ null ]");
		}
		//
		prtWriter.println("      fieldOutput: ");
		if (this.fieldOutput != null) {
			prtWriter.println("        [" + this.fieldOutput.getClass().getName() + "@" + this.fieldOutput.hashCode() + "        ]");
		} else {
			prtWriter.println("        [ null ]");
		}
		//
		prtWriter.println("      fieldConnectionSpec: ");
		if (this.fieldConnectionSpec != null) {
			prtWriter.println("        [" + this.fieldConnectionSpec.getClass().getName() + "@" + this.fieldConnectionSpec.hashCode() + "        ]");
		} else {
			prtWriter.println("        [ null ]");
		}
		//
		prtWriter.println("      fieldInteractionSpec: ");
		if (this.fieldInteractionSpec != null) {
			prtWriter.println("        [" + this.fieldInteractionSpec.getClass().getName() + "@" + this.fieldInteractionSpec.hashCode() + "        ]");
		} else {
			prtWriter.println("        [ null ]");
		}
		//		
		prtWriter.println("      fieldCommunication: ");
		if (this.fieldCommunication != null) {
			prtWriter.println("        [" + this.fieldCommunication.getClass().getName() + "@" + this.fieldCommunication.hashCode() + "        ]");
		} else {
			prtWriter.println("        [ null ]");
		}
		//
		// Back to the base level.
		com.ibm.ivj.eab.util.BeanDumper.setIndentation("    ");
		//
		prtWriter.println("      fieldDisconnectCommunication: ");
		prtWriter.println("        [" + new Boolean(this.fieldDisconnectCommunication).toString() + "        ]");
		//
		
		prtWriter.println("      fieldInternalBeforeAfter: ");
		prtWriter.println("        [" + new Boolean(this.fieldInternalBeforeAfter).toString() + "        ]");
		//
		prtWriter.println("      fieldIsExternalCommunication: ");
		prtWriter.println("        [" + new Boolean(this.fieldIsExternalCommunication).toString() + "        ]");
		
 		// Step 5: Convert the string writer into a string.
		string = strWriter.toString();
	} catch (Exception ex) {
	}
	// Done
	return string;
}
}
