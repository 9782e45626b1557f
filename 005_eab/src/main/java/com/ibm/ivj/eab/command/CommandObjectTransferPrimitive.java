package com.ibm.ivj.eab.command;

import com.ibm.connector.infrastructure.RuntimeContext;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * 
 * An ObjectTransferPrimitive is used to pull an input object that was just used
 * in an operation and set that object as an output object to this primitive so it
 * can be set as an input object to the next Command in a CommandSequence or 
 * prepared-command-bag.
 * <p>
 * This Primitive supports the Command Sequencing pattern.  An ObjectTransferPrimitive
 * has the capability of reading from the enumeration of <code>CommandEvents</code>
 * in real time as before and after Command behavior occurs "within the context
 * of a Command".  <code>ObjectTransferPrimitive</code> supports this
 * capability as follows:
 * <p>
 * <b>Before Command Execution Behavior:</b>
 * <br>
 * The object found on the CommandEvent is set either as the "input" of this
 * Primitive, after the parent Command has checked its trigger state, or as
 * the "output" of this Primitive if no output is set yet.
 * <p>
 * <b>After Command Execution Behavior:</b>
 * <br>
 * The input or output object is then set into the CommandEvent 
 * so that it will be available to
 * Primitives and Commands which are 
 * performed after this Primitive and Command.
 * 
 * @see Command
 * @see CommandEvent
 * @see ICommandPrimitive
 */
public class CommandObjectTransferPrimitive implements ICommandPrimitive,
                                                          java.io.Serializable
{
   static final String copyright =  "(c) Copyright IBM Corporation 1998, 2000.";
   static final long serialVersionUID = 4284179536953833235L;
/**
 * CommandObjectTransferPrimitive constructor.
 */
public CommandObjectTransferPrimitive()
{
   super();
} // end of CommandObjectTransferPrimitive()

   private Object fieldInput = null;        // java.lang.Object
   protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);

   private java.lang.Object fieldOutput = null;        // java.lang.Object
   private boolean fieldInternalBeforeAfter = false;    // boolean
   private com.ibm.ivj.eab.command.Command fieldParentCommand = null;        // Command   
   private PrintWriter logWriter;

/**
 * Add a PropertyChangeListener to the listener list. 
 * The listener is registered for all properties.
 * @param listener PropertyChangeListener
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
{
	propertyChange.addPropertyChangeListener(listener);
} // end of addPropertyChangeListener(PropertyChangeListener)

/**
 * Post-execution behavior: sets the input or the output object of this
 * primitive on the event.
 */
public void afterExecute(CommandEvent event) {

int traceLevel =
    getCurrentTraceLevel();

   if (traceLevel >= 2) {

      logTraceInfo(
          "->  [" +
          this.toString() +
          ".afterExecute(CommandEvent)]");

   } // end if

   Object aCommandPhase =
        null;

   if (this.getInternalBeforeAfter())
   {
        aCommandPhase = this.getInput();
   } // end if
   else
   {
        aCommandPhase = this.getOutput();
   } // end else

   if (aCommandPhase != null)
   {
        event.setPropertyNamed(
            "__ComIbmIvjEabCommand_Object", aCommandPhase);
   } // end if

   if (traceLevel >= 2) {

      logTraceInfo(
          "<-  [" +
          this.toString() +
          ".afterExecute(CommandEvent)]");

   } // end if

} // end of afterExecute(CommandEvent)

/**
 * Pre-execution behavior: takes the object from the event and sets it as
 * the input or the output of this primitive.
 */
public void beforeExecute(CommandEvent event) {

int traceLevel =
    getCurrentTraceLevel();

   if (traceLevel >= 2) {

      logTraceInfo(
          "->  [" +
          this.toString() +
          ".beforeExecute(CommandEvent)]");

   } // end if

   Object x =
        event.getPropertyNamed(
        "__ComIbmIvjEabCommand_Object");

   if (x != null) {

       if (this.getInternalBeforeAfter() == false) {

            try {

                    // let the parent command validate its trigger state
                    // against the incoming object
                    (this.
                             getParentCommand()).
                             checkTriggerState(x);
                
                    // set the current event property object as the input
                    // to this primitive
                    this.setInput(x);
                
            } // end try
            catch( NullPointerException ive ) {
                    // a NullPointerException from the trigger state
                    // check is ignored
           } // end catch
          
        } // end if
        else
        {
              // only set the object as output if no output
              // is set yet
              if (     (this.getOutput() == null)  )
              {
                   try
                   {
                       // set the incoming object parameter as the
                       // exit-based object set after processing
                       this.setOutput(x);
                   } // end try
                   catch (ClassCastException cce)
                   {
                        throw new InvalidTriggerStateException();
                   } // end catch
              } // end if
         } // end else

   } // end of if

   if (traceLevel >= 2) {

      logTraceInfo(
          "<-  [" +
          this.toString() +
          ".beforeExecute(CommandEvent)]");

      } // end if

} // end of beforeExecute(CommandEvent)

/**
 * Does nothing; the transfer is done before and after execution.
 */
public void execute() {
   // Don't do anything here...
}

/**
 * Fires a property change to all listeners that a bound value has been changed.
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue)
{
	propertyChange.firePropertyChange(propertyName, oldValue, newValue);
}

public int getCurrentTraceLevel() {

   if (fieldParentCommand.isCcf2Command())
   {
      return fieldParentCommand.getCurrentTraceLevel();
   } // end if

   return RuntimeContext
            .getCurrent()
            .getRASService()
            .getTraceLevel();

} // end of getCurrentTraceLevel()

/**
 * Returns the Object that was set as this Command Primitive's input object.
 * @return java.lang.Object
 */
public Object getInput()
{
	return fieldInput;
}

/**
 * Returns the boolean indicating if this Primitive sets the "incoming" command's
 * information (first level) or the "outgoing" command's information as an input
 * object.  
 * <p>
 * When true, an object found on the CommandEvent is set as this primitive's
 * output and the input object is set on the event after execution.
 * <p>
 * When false, an object found on the CommandEvent is set as this primitive's
 * input and the output object is set on the event after execution.
 * 
 * @return boolean
 */
public boolean getInternalBeforeAfter()
{
   return fieldInternalBeforeAfter;
} // end of getInternalBeforeAfter()

/**
 * Returns the writer used for logging by CCF2 commands.
 */
protected PrintWriter getLogWriter()
{

   return logWriter;
   
} // end of getLogWriter()

/**
 * Returns the Object set as this Command Primitive's output object.
 * @return java.lang.Object
 */
public Object getOutput() {
	return fieldOutput;
} // end of getOutput()

/**
 * Returns the command this primitive belongs to.
 * @return com.ibm.ivj.eab.command.Command
 */
public com.ibm.ivj.eab.command.Command getParentCommand()
{
	return fieldParentCommand;
}

private void logError(String message) {

   if (fieldParentCommand.isCcf2Command())
   {
      if (logWriter != null) {
          logWriter.println(message);
          logWriter.flush();
      } // end if
   } // end if
   else
   {
       RuntimeContext
          .getCurrent()
          .getRASService()
          .logError(message);
   } // end else
} // end of logError(String)

private void logTraceInfo(String message) {

   if (fieldParentCommand.isCcf2Command())
   {
      if (logWriter != null) {
          logWriter.println(message);
          logWriter.flush();
      } // end if
   } // end if
   else
   {
       RuntimeContext
          .getCurrent()
          .getRASService()
          .logTraceInfo(message);
   } // end else
} // end of logTraceInfo(String)
  /**
   On deserialization, restore state, recreate non-serializable objects.  The transient propertyChange object must be recreated.
   @param s ObjectInputStream, the stream from which this object is deserialized.
   @exception IOException, the object could not be restored.
   @exception ClassNotFoundException, the class for the object being restored cannot be found.
   */
  private void readObject( java.io.ObjectInputStream s )
                         throws IOException, ClassNotFoundException
  {
    s.defaultReadObject();
    propertyChange = new PropertyChangeSupport(this);
  } // end of readObject(ObjectInputStream)

/**
 * Remove a PropertyChangeListener from the listener list. 
 * This removes a PropertyChangeListener that was registered
 * for all properties.
 * @param listener PropertyChangeListener
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
{
	propertyChange.removePropertyChangeListener(listener);
	
} // end of removePropertyChangeListener(PropertyChangeListener)

/**
 * Sets the primitive's "input" object.  If an input object is already set,
 * the new object is only taken when it is of the same class.
 * @param newInput java.lang.Object
 */
public void setInput(Object newInput)
{
   if ((newInput != null) && (fieldInput != null))
   {
       if (newInput.getClass() == fieldInput.getClass())
       {
          Object oldValue = fieldInput;
          fieldInput = newInput;
          firePropertyChange("input", oldValue, newInput);
       } // end if
   } // end if
   else
   {
      Object oldValue = fieldInput;
      fieldInput = newInput;
      firePropertyChange("input", oldValue, newInput);
   } // end else
} // end of setInput(Object)

/**
 * Sets the flag returned by getInternalBeforeAfter().
 * @param newBeforeAfterBoolean boolean
 * @see #getInternalBeforeAfter()
 */
public void setInternalBeforeAfter(boolean newBeforeAfterBoolean)
{
    boolean oldValue = fieldInternalBeforeAfter;
    fieldInternalBeforeAfter = newBeforeAfterBoolean;
    firePropertyChange(
            "firstLevel",
            new Boolean(oldValue),
            new Boolean(fieldInternalBeforeAfter));
} // end of setInternalBeforeAfter(boolean)

/**
 * Sets the writer used for logging by CCF2 commands.
 */
protected void setLogWriter(PrintWriter newLogWriter)
{
   
   logWriter = newLogWriter;
   
} // end of setLogWriter(PrintWriter)

/**
 * Sets the primitive's "output" object.
 * @param newOutput java.lang.Object
 */
public void setOutput(Object newOutput) {
	Object oldValue = fieldOutput;
	fieldOutput = newOutput;
	firePropertyChange("output", oldValue, newOutput);
} // end of setOutput(Object)

/**
 * Sets the command this primitive belongs to.
 * @param newParentCommand com.ibm.ivj.eab.command.Command
 */
public void setParentCommand(com.ibm.ivj.eab.command.Command newParentCommand)
{
	Object oldValue = fieldParentCommand;
	fieldParentCommand = newParentCommand;
	firePropertyChange("parentCommand", oldValue, newParentCommand);
}

}
