package com.ibm.ivj.eab.command;

import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.ivj.eab.mapper.IMapper;
import com.ibm.ivj.eab.util.BeanDumper;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *
 * A CommandMappingPrimitive represents a collection of 1 to n IMappers within
 * a supermapper construct and is composed into a Command to Map BldBeans to input obj
 * and output obj.
 *
 * @see IMapper
 * @see Command
 *
 */

public class CommandMappingPrimitive implements ICommandPrimitive,
      java.io.Serializable {
    static final String copyright =  "(c) Copyright IBM Corporation 1998, 2000.";
    static final long serialVersionUID = -8552524265679433250L;
    
/**
 * CommandMappingPrimitive constructor
 */
public CommandMappingPrimitive() {
   super();
} // end of CommandMappingPrimitive()

   protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
   private Vector fieldMappedObjects = null;                  // Vector
   private Object fieldInput = null;                          // Object
   private Object fieldOutput = null;                         // Object
   private transient Hashtable objectMapperAssociations = new Hashtable();  // Hashtable
   private com.ibm.ivj.eab.command.Command fieldParentCommand = null;         // Command
   private PrintWriter logWriter;

/**
 * Appends an object to the mapped objects, creating the vector if needed.
 * @param mappedObject java.lang.Object
 */
private void addMappedObject(Object mappedObject) {
   if (null == fieldMappedObjects)
   {
      fieldMappedObjects =
          new Vector();
   } // end if

   fieldMappedObjects.addElement(mappedObject);
} // end of addMappedObject(Object)

/**
 * Appends every element of the enumeration to the mapped objects.
 * @param mappedObjects java.util.Enumeration
 */
private void addMappedObjects(Enumeration mappedObjects)
{
     while (mappedObjects.hasMoreElements())
     {
          addMappedObject(mappedObjects.nextElement());
     } // end while
} // end of addMappedObjects(Enumeration)

/**
 * Adds an object mapper to the object mapper association table.
 * @param newObject java.lang.Object
 */
public void addObjectMapperAssociation(Object newObject, IMapper anObjectMapper) {

     int traceLevel = 
          RuntimeContext
               .getCurrent()
               .getRASService()
               .getTraceLevel();

     if (traceLevel >= 2) {

          RuntimeContext
               .getCurrent()
               .getRASService()
               .logTraceInfo(
                    "->  [com.ibm.ivj.eab.command.CommandMappingPrimitive@" +
                    this.hashCode() +
                    ".addObjectMapperAssociation()]");

     } // end if

     if (traceLevel == 3) {

          RuntimeContext
               .getCurrent()
               .getRASService()
               .logTraceInfo(
                    this.toStringShort());

     } // end if

     if (traceLevel >= 4) {

          RuntimeContext
               .getCurrent()
               .getRASService()
               .logTraceInfo(
                    this.toString());

     } // end if

     if ((newObject != null) && (anObjectMapper != null)) {
          objectMapperAssociations.put(newObject, anObjectMapper);
     } // end if

     if (traceLevel >= 2) {

          RuntimeContext
               .getCurrent()
               .getRASService()
               .logTraceInfo(
                    "<-  [com.ibm.ivj.eab.command.CommandMappingPrimitive@" +
                    this.hashCode() +
                    ".addObjectMapperAssociation()]");

     } // end if
}

/**
 * Add a PropertyChangeListener to the listener list. The listener is registered for all properties.
 * @param listener PropertyChangeListener
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
   propertyChange.addPropertyChangeListener(listener);
} // end of addPropertyChangeListener(PropertyChangeListener)

/**
 * Post-execution behavior: maps the output object and publishes the
 * mapped objects on the event, unless the event carries an exception.
 */
public void afterExecute(CommandEvent event) {

     int traceLevel =
          getCurrentTraceLevel();

     if (traceLevel >= 2) {

          logTraceInfo(
               "->  [com.ibm.ivj.eab.command.CommandMappingPrimitive@" +
               this.hashCode() +
               ".afterExecute(CommandEvent)]");

     } // end if

     if (traceLevel == 3) {

          logTraceInfo(
               this.toStringShort());

     } // end if

     if (traceLevel >= 4) {

          logTraceInfo(
               this.toString());

     } // end if

     Object aCommandPhase =
          event.getPropertyNamed("__ComIbmIvjEabCommand_Exception");

     if (aCommandPhase != null) {

          if (traceLevel >= 2) {

               logTraceInfo(
                    "<-  [com.ibm.ivj.eab.command.CommandMappingPrimitive@" +
                    this.hashCode() +
                    ".afterExecute(CommandEvent)]");

          } // end if

          return;

     } // end if

     Enumeration e = null;

     if ( (getOutput() != null) &&
          (objectMapperAssociations.containsKey(getOutput()) ) )
     {
          e = ((IMapper) objectMapperAssociations.get(getOutput()))
                     .mapToOutputBeans(getOutput());
     } // end if

     if (e != null) {
          addMappedObjects(e);
     } // end if

     if (fieldMappedObjects != null) {

          event.setPropertyNamed(
               "__ComIbmIvjEabCommand_MappedObjects",
               fieldMappedObjects);

     } // end if

     if (traceLevel >= 2) {

          logTraceInfo(
               "<-  [com.ibm.ivj.eab.command.CommandMappingPrimitive@" +
               this.hashCode() +
               ".afterExecute(CommandEvent)]");

     } // end if
} // end of afterExecute(CommandEvent)

/**
 * Pre-execution behavior: takes the mapped objects from the event, maps
 * them into the input object and checks the parent command's input state.
 */
public void beforeExecute(CommandEvent event) {

     int traceLevel =
          getCurrentTraceLevel();

     if (traceLevel >= 2) {

          logTraceInfo(
               "->  [com.ibm.ivj.eab.command.CommandMappingPrimitive@" +
               this.hashCode() +
               ".beforeExecute(CommandEvent)]");

     } // end if

     if (traceLevel == 3) {

          logTraceInfo(
               this.toStringShort());

     } // end if

     if (traceLevel >= 4) {

          logTraceInfo(
               this.toString());

     } // end if

     Vector x =
          (Vector)event.getPropertyNamed(
               "__ComIbmIvjEabCommand_MappedObjects");

     if (x != null) {
          setMappedObjects(x.elements());
     } // end if
     else {
          fieldMappedObjects = null;
     } // end else

     if ( (getInput() != null) &&
          (objectMapperAssociations.containsKey(getInput()) ) )
     {
          ((IMapper) objectMapperAssociations.get(getInput()))
               .mapFromOutputBeans(getInput());
     } // end if

     getParentCommand().checkInputState();

     if (traceLevel >= 2) {

          logTraceInfo(
               "<-  [com.ibm.ivj.eab.command.CommandMappingPrimitive@" +
               this.hashCode() +
               ".beforeExecute(CommandEvent)]");

     } // end if
} // end of beforeExecute(CommandEvent)

/**
 * Does nothing; the mapping is done before and after execution.
 */
public void execute() {
} // end of execute()

  /**
   * Fires a property change to all listeners that a bound value has been changed.
   */
  public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    propertyChange.firePropertyChange(propertyName, oldValue, newValue);
  }

/**
 * Returns the trace level of the parent command for CCF2 commands,
 * otherwise the trace level of the runtime context.
 */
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
 * getInput method returns the generic object, probably a BldBean,
 * associated with this mapping operation.
 *
 * @return java.lang.Object
 */
public Object getInput() {
   return fieldInput;
} // end of getInput()

/**
 * Returns the writer used for logging by CCF2 commands.
 */
protected java.io.PrintWriter getLogWriter() {
   return logWriter;
} // end of getLogWriter()

/**
 * getMappedObjects method returns the objects associated with the Command that
 * this primitive fires in a vector as returned by an Enumeration.
 *
 * @return java.util.Enumeration
 */
public Enumeration getMappedObjects() {
   if (fieldMappedObjects == null)
   {
      return null;
   } // end if

   return fieldMappedObjects.elements();
} // end of getMappedObjects()

/**
 * getOutput method aquires a Java object that is mapped by the
 * collection of IMapper objects this Primitive composes.  the
 * Java object which is returned is the type of the output parameter
 * of the Command to which this Primitive is associated.  This can be
 * polymorphic so it is returned as a Java object.
 *
 * @return java.lang.Object
 */
public Object getOutput() {
   return fieldOutput;
} // end of getOutput()

/**
 * Returns the command this primitive belongs to.
 * @return com.ibm.ivj.eab.command.Command
 */
public com.ibm.ivj.eab.command.Command getParentCommand() {
   return fieldParentCommand;
} // end of getParentCommand()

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
   On deserialization, restore state, recreate non-serializable objects.
   @param s ObjectInputStream, the stream from which this object is deserialized.
   @exception IOException, the object could not be restored.
   @exception ClassNotFoundException, the class for the object being restored cannot be found.
   */
  private void readObject( java.io.ObjectInputStream s )
                         throws IOException, ClassNotFoundException {
    s.defaultReadObject();
    propertyChange = new PropertyChangeSupport(this);
    objectMapperAssociations = new Hashtable();
  } // end of readObject(ObjectInputStream)

/**
 * Removes an object mapper from the object mapper association table.
 * @param oldObject java.lang.Object
 */
public void removeObjectMapperAssociation(Object oldObject)
{

     int traceLevel = getCurrentTraceLevel();

     if (traceLevel >= 2) {

          logTraceInfo(
               "->  [com.ibm.ivj.eab.command.CommandMappingPrimitive@" +
               this.hashCode() +
               ".removeObjectMapperAssociation()]");

     } // end if

     if (traceLevel == 3) {

          logTraceInfo(
               this.toStringShort());

     } // end if

     if (traceLevel >= 4) {

          logTraceInfo(
               this.toString());

     } // end if

     if (   (oldObject != null) &&
            (objectMapperAssociations.containsKey(oldObject))  )
     {
            objectMapperAssociations.remove(oldObject);
     } // end if

     if (traceLevel >= 2) {

          logTraceInfo(
               "<-  [com.ibm.ivj.eab.command.CommandMappingPrimitive@" +
               this.hashCode() +
               ".removeObjectMapperAssociation()]");

     } // end if
} // end of removeObjectMapperAssociation(Object)

/**
 * Remove a PropertyChangeListener from the listener list. This removes a PropertyChangeListener that
 * was registered for all properties.
 * @param listener PropertyChangeListener
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
   propertyChange.removePropertyChangeListener(listener);
} // end of removePropertyChangeListener(PropertyChangeListener)

/**
 * setInput method takes a generic object, presumably some sort
 * of BLDBean or ArrayList of beans, which will be mapped from
 * values stored within the output object.
 *
 * @param newInput java.lang.Object
 */
public void setInput(Object newInput) {
   Object oldValue = fieldInput;
   fieldInput = newInput;
   firePropertyChange("input", oldValue, newInput);
} // end of setInput(Object)

/**
 * Sets the writer used for logging by CCF2 commands.
 */
protected void setLogWriter(java.io.PrintWriter newLogWriter) {
   logWriter = newLogWriter;
} // end of setLogWriter(PrintWriter)

/**
 * setMappedObjects method takes a Enumeration of BLDBeans returned
 * by the mapping operation as mapped from the output type of the
 * Command this Primitive is associated.
 *
 * @param newMappedObjects java.util.Enumeration
 */
public void setMappedObjects(Enumeration newMappedObjects)
{
   Vector oldValue = fieldMappedObjects;
   fieldMappedObjects = new Vector();
   addMappedObjects(newMappedObjects);
   firePropertyChange("mappedObjects", oldValue, fieldMappedObjects);
} // end of setMappedObjects(Enumeration)

/**
 * setOutput method takes a generic object, presumably some sort
 * of BLDBean or ArrayList of beans, which will be mapped to values
 * stored within the input object.
 *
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
public void setParentCommand(com.ibm.ivj.eab.command.Command newParentCommand) {
   Object oldValue = fieldParentCommand;
   fieldParentCommand = newParentCommand;
   firePropertyChange("parentCommand", oldValue, newParentCommand);
} // end of setParentCommand(Command)

/**
 * toString method returns this objects attribute values in a String by returning
 * the String value of the fieldInput and fieldOutput objects as
 * calculated by the BeanDumper.toString(Object) method.
 */
public String toString() {
String out = "";

   try
   {
      java.io.StringWriter aStringWriter =
          new java.io.StringWriter();

      if (aStringWriter == null)
      {
          return out;
      } // end if

      PrintWriter dumpWriter =
        new PrintWriter(aStringWriter, true);

      if (dumpWriter == null)
      {
        return out;
      } // end if

      dumpWriter.println("    [com.ibm.ivj.eab.command.CommandMappingPrimitive]");

      //
      // Set the indentation string for the Bean Dumper.
      //
      BeanDumper.setIndentation("        ");

      dumpWriter.println("      fieldInput: ");
      if (fieldInput != null)
      {
         dumpWriter.println("        [" + BeanDumper.toString(fieldInput) + "        ]");
      } // end if
      else
      {
         dumpWriter.println("        [null]");
      } // end else

      dumpWriter.println("      fieldOutput: ");
      if (fieldOutput != null)
      {
          dumpWriter.println("        [" + BeanDumper.toString(fieldOutput) + "        ]");
      } // end if
      else
      {
          dumpWriter.println("        [null]");
      } // end else

      dumpWriter.println("      objectMapperAssociations: ");

      BeanDumper.setIndentation("    ");

      if (objectMapperAssociations != null)
      {
          dumpWriter.println("        [" + objectMapperAssociations.toString() + "        ]");
      } // end if
      else
      {
          dumpWriter.println("        null        ]");
      } // end else

      dumpWriter.println("      fieldMappedObjects: ");
      if (fieldMappedObjects != null)
      {
          dumpWriter.println("        [" + fieldMappedObjects.toString() + "        ]");
      } // end if
      else
      {
          dumpWriter.println("        null        ]");
      } // end else

      out =
        aStringWriter.toString();

   } // end try
   catch (Exception e)
   {
   } // end catch

   return out;
} // end of toString()

/**
 * Returns a short dump of this object's attributes, listing objects by
 * class name and hash code only.
 */
public String toStringShort() {
String out = "";

   try
   {

      java.io.StringWriter aStringWriter =
          new java.io.StringWriter();

      if (aStringWriter == null)
      {
          return out;
      } // end if

      PrintWriter dumpWriter =
        new PrintWriter(aStringWriter, true);

      if (dumpWriter == null)
      {
        return out;
      } // end if

      dumpWriter.println("    [com.ibm.ivj.eab.command.CommandMappingPrimitive]");

      //
      // Set the indentation string for the Bean Dumper.
      //
      BeanDumper.setIndentation("        ");

      dumpWriter.println("      fieldInput: ");
      if (fieldInput != null)
      {
          dumpWriter.println(
              "        [" +
              fieldInput.getClass().getName() +
              "@" +
              fieldInput.hashCode() +
              "        ]");
      } // end if
      else
      {
          dumpWriter.println("        [ null ]");
      } // end else

      dumpWriter.println("      fieldOutput: ");
      if (fieldOutput != null)
      {
          dumpWriter.println(
              "        [" +
              fieldOutput.getClass().getName() +
              "@" +
              fieldOutput.hashCode() +
              "        ]");
      } // end if
      else
      {
          dumpWriter.println("        [ null ]");
      } // end else

      dumpWriter.println("      objectMapperAssociations: ");

      BeanDumper.setIndentation("    ");

      if (objectMapperAssociations != null)
      {
          dumpWriter.println("        [");

          Enumeration oma =
              objectMapperAssociations.keys();

          Object currentObject;
          Object theBeanMapper;

          while (oma.hasMoreElements())
          {
              currentObject = oma.nextElement();
              theBeanMapper = objectMapperAssociations.get(currentObject);

              dumpWriter.println(
                  "        {" +
                  currentObject.getClass().getName() +
                  "@" +
                  currentObject.hashCode() +
                  " = " +
                  theBeanMapper.getClass().getName() +
                  "@" +
                  theBeanMapper.hashCode() +
                  "}");

          } // end while
          dumpWriter.println("        ]");
      } // end if
      else
      {
          dumpWriter.println("        [null        ]");
      } // end else

      dumpWriter.println("      fieldMappedObjects: ");
      if (fieldMappedObjects != null)
      {
          dumpWriter.println("        [");

          Enumeration mappedObjs =
              fieldMappedObjects.elements();

          Object mappedObj;

          while (mappedObjs.hasMoreElements())
          {
              mappedObj = mappedObjs.nextElement();
              dumpWriter.println(
                  "        " +
                  mappedObj.getClass().getName() +
                  "@" +
                  mappedObj.hashCode());

          }
          dumpWriter.println("        ]");
      } // end if
      else
      {
          dumpWriter.println("        [null        ]");
      } // end else

      out =
        aStringWriter.toString();

   } // end try
   catch (Exception e)
   {

   } // end catch

   return out;
} // end of toStringShort()
}
