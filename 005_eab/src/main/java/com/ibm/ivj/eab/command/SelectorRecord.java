package com.ibm.ivj.eab.command;

import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.ivj.eab.util.BeanDumper;
import com.ibm.ivj.eab.util.Set;
import com.ibm.record.IByteBuffer;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.resource.cci.Record;
import javax.resource.cci.Streamable;

/**
 * Provides an implementation for the IByteBuffer interface without binary data mapping logic.
 * The bytes given to setBytes are checked against each record added as a selectable
 * record; the matching record receives the bytes and becomes the object property.
 * <p>
 * <em>However</em>, it is very important to note that the selectableRecords provided to
 * add is a <em>Set</em> implementation and thus is not ordered or guaranteed. This means
 * that two objects that both match will ultimately result in problems receiving data in
 * a listener... so please make sure your subclasses of IByteBuffer return false on checkBytes
 * if they do not specifically match the incoming data stream.
 * <p>
 * <p>
 * <i>Example</i>
 * <ul>
 *   SelectorRecord toConvert = new SelectorRecord();
 * <br>toConvert.addSelectableRecord(new HaveCreditRecord());
 * <br>toConvert.addSelectableRecord(new RejectionReason());
 * <br>toConvert.addSelectableRecord(new Acknowledgement());
 * <br>toConvert.setBytes(<byte array>);
 * <br>//Going to assume we know the scheme:
 * <br>RejectionReason anObject = (RejectionReason) toConvert.getObject();
 * <br>if (anObject == toConvert) {
 * <br>  logTraceInfo("No candidate records were found must build a custom logic");
 * <br>}
 * <br>logTraceInfo("I'm thinking that our content is" + anObject);
 * <p>
 * <p>
 *
 */
@SuppressWarnings({"rawtypes", "unchecked", "unused"})
public class SelectorRecord implements IByteBuffer, Serializable, Record, Streamable {
	
	private static ResourceBundle resCommandResourceBundle = ResourceBundle.getBundle("com.ibm.ivj.eab.command.CommandResourceBundle");
	static final String copyright = "(c) Copyright Example Corporation 1998, 2000.";
	static final long serialVersionUID = 1934055327148602524L;
	
	protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);

	//The selectable record that matched, or this record if none did
	private Object fieldObject = null;
	
	//The candidate records the bytes are checked against
	private Set selectableRecords = new Set(10);
	//multiple outputs that each matched...
	private Vector invalidOutput = new Vector();
	
    private Command fieldParentCommand = new CommunicationCommand();
    
    private String name = "SelectorRecord";
    private String descr = "Runtime Record used in EAB Commands to support multiple outputs";
    
    private PrintWriter logWriter;
/**
 * SelectorRecord constructor; registers itself as the initial object.
 */
public SelectorRecord() {
	super();
	setObject(this);
}

/**
 * To add a listener to the bound properties of this object.
 * 
 * @param listener The PropertyChangeListener
 * 
 * @see java.beans.PropertyChangeListener
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
    propertyChange.addPropertyChangeListener(listener);
}

/**
 * Add a record to our set that we will be checking bytes against.
 * 
 * @param newRecord a new IByteBuffer to add to the set
 */
public void addSelectableRecord (IByteBuffer newRecord) {
	int currentLogLevel = getCurrentTraceLevel();
	if (currentLogLevel >= 2) {logTraceInfo("->  [com.ibm.ivj.eab.command.SelectorRecord@" + hashCode() + ".addSelectableRecord(IByteBuffer)]");}
    if (currentLogLevel == 3) {
		logTraceInfo(this.toStringShort());    
    }
    if (currentLogLevel >= 4) {
    	logTraceInfo(this.toString());
    }
	if (newRecord != null) {
		selectableRecords.add(newRecord);
	}
	if (currentLogLevel >= 2) {logTraceInfo("<-  [com.ibm.ivj.eab.command.SelectorRecord@" + hashCode() + ".addSelectableRecord(IByteBuffer)]");}
}

/**
 * This method is used during a receive operation. It is invoked to 
 * determine if one or more classes map to the same data stream.
 * @param bytes byte[] The byte array to check against
 * @return boolean true if this instance can accept this data stream.
 */
public boolean checkBytes(byte[] bytes) {
	int currentLogLevel = getCurrentTraceLevel();
	if (currentLogLevel >= 2) {logTraceInfo("->  [com.ibm.ivj.eab.command.SelectorRecord@" + hashCode() + ".checkBytes(byte[])]");}
	if (currentLogLevel == 3) {
		logTraceInfo(this.toStringShort());
	}
	if (currentLogLevel >= 4) {
		logTraceInfo(this.toString());
	}
	boolean result = false;
	Enumeration selectables = selectableRecords.elements();
	while (selectables.hasMoreElements()) {
		IByteBuffer current = (IByteBuffer) selectables.nextElement();
		boolean currentResult = current.checkBytes(bytes);
	    if (currentResult) {
		  	if (result) {
		  	//We already found a match so bail here
				return true;
			}
			result =currentResult;
		}
	}

	if (currentLogLevel >= 2) {logTraceInfo("<-  [com.ibm.ivj.eab.command.SelectorRecord@" + hashCode() + ".checkBytes(byte[])]");}
	return result;
}

/**
 * There is technically no way to clone these objects at this time.
 * 
 * This will return a null.
 * 
 * @return always null
 */
public Object clone() {
	return null;
}

private String dumpBytes(byte bytes[]) {
	StringBuffer dumpedBytes = new StringBuffer();
	int length = 0;
	if (bytes != null) {
		length = bytes.length;
	}
	//Round the length up to a multiple of 16
	int i = length;
	int bytesPerRow = 16;
	char cached[] = new char[bytesPerRow];
	while (i % bytesPerRow != 0) {
		i++;
	}
	if (bytes == null) {return null;}
	int cacheIndex = 0;
	for (int u=1; u<=i; u++) {
		if (u> length) {
			dumpedBytes.append(Integer.toHexString(0));
			dumpedBytes.append(Integer.toHexString(0));
			cached[cacheIndex] = 0;
		} else {
			int hi = (bytes[u-1] & 0xf0) >> 4;
			int lo = (bytes[u-1] & 0x0f);
			dumpedBytes.append(Integer.toHexString(hi));
			dumpedBytes.append(Integer.toHexString(lo));
			cached[cacheIndex] = (char) bytes[u-1];
		}
		if (u % 4 == 0) {
			dumpedBytes.append(" ");
		}
		if (u % bytesPerRow == 0) {
			dumpedBytes.append(" |");
			for (int l=0; l<bytesPerRow; l++) {
				if (Character.isIdentifierIgnorable(cached[l])) {
					dumpedBytes.append(".");
				}else {
					dumpedBytes.append(cached[l]);
				}
			}
			dumpedBytes.append("|");
			dumpedBytes.append("\n");
			cacheIndex = 0;
		}else {
			cacheIndex++;
		}
	}
	dumpedBytes.append("\n");
	
	return dumpedBytes.toString();
}

/**
 * To report changes in the bound properties to registered listeners.
 * 
 * @param propertyName  The name of the property.
 * @param oldVal Previous value of the bound properties.
 * @param newVal New value of the bound properties.
 * 
 * @see java.beans.PropertyChangeSupport#firePropertyChange
 */
public void firePropertyChange(String propertyName, Object oldVal, Object newVal) {
        propertyChange.firePropertyChange(propertyName, oldVal, newVal);
}

/**
 * Returns the longest byte array among the selectable records.
 * @return the longest byte array of the selectable records, or a one-byte array if none is longer
 */
public byte[] getBytes() {
	int currentLogLevel = getCurrentTraceLevel();
	if (currentLogLevel >= 2) {logTraceInfo("->  [com.ibm.ivj.eab.command.SelectorRecord@" + hashCode() + ".getBytes()]");}
	if (currentLogLevel >= 3) {
		logTraceInfo(this.toString());
	}
	byte[] result = null;
	Enumeration selectables = selectableRecords.elements();
	byte[] smallest = new byte[1];
	while (selectables.hasMoreElements()) {
		IByteBuffer current = (IByteBuffer) selectables.nextElement();
		byte[] currentResult = current.getBytes();
		if (smallest.length < currentResult.length) {
			smallest = currentResult;
		}
	}
	result = smallest;
	if (currentLogLevel >= 3) {logTraceInfo("<-  [com.ibm.ivj.eab.command.SelectorRecord@" + hashCode() + ".getBytes()]");}
	return result;
}

/**
 * Method to return the current trace log level
 * @return the current trace level
*/
public int getCurrentTraceLevel() {
	if (fieldParentCommand.isCcf2Command()) {
		return fieldParentCommand.getCurrentTraceLevel();
	} else {
		return RuntimeContext.getCurrent().getRASService().getTraceLevel();
	}
}

/**
 * Getter for property invalidOutput.
 * @return Vector
 */
protected Vector getInvalidOutput() {
	return invalidOutput;
}

/**
 * Gets the logWriter.
 * @return java.io.PrintWriter
 */
protected PrintWriter getLogWriter() {
	return logWriter;
}

/**
 * Method will return the object that is set in the object property.
 * @return the matched record, or this record if none matched
 */
public Object getObject() {
	return fieldObject;
}

/**
 * Method returns the name of this record
 * @return the name of this record
 */
public String getRecordName() {
	return name;
}

/**
 * Returns a short description
 * @return the short description of this record
 */
public String getRecordShortDescription() {
	return descr;
}

private void logError(String error) {
	if (fieldParentCommand.isCcf2Command()) {
		if (logWriter != null) {
			logWriter.println(error);
			logWriter.flush();
		}
	} else {
		RuntimeContext.getCurrent().getRASService().logError(error);
	}	
}


private void logTraceInfo(String traceInfo) {
	if (fieldParentCommand.isCcf2Command()) {
		if (logWriter != null) {
			logWriter.println(traceInfo);
			logWriter.flush();
		}
	} else {
		RuntimeContext.getCurrent().getRASService().logTraceInfo(traceInfo);
	}	
}

/**
 * This method is an implementation of the Streamable interface. This method
 * will read bytes from an InputStream using the available method of 
 * InputStream. setBytes(byte[]) will then be invoked with the data
 * from the input stream.
 */
public void read (InputStream istream) throws IOException{ 
	byte[] buffer = new byte[istream.available()];
	int offset = 0;
	while (offset < buffer.length) {
		int count = istream.read(buffer, offset, buffer.length - offset);
		if (count < 0) {
			break;
		}
		offset += count;
	}
	if (offset < buffer.length) {
		byte[] readBytes = new byte[offset];
		System.arraycopy(buffer, 0, readBytes, 0, offset);
		buffer = readBytes;
	}
	this.setBytes(buffer);
	return;
}

private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	in.defaultReadObject();
	propertyChange = new PropertyChangeSupport(this);
}

/**
 * To remove a listener from the bound properties of this object.
 * 
 * @param listener  The PropertyChangeListener
 * 
 * @see java.beans.PropertyChangeListener
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
    propertyChange.removePropertyChangeListener(listener);
}

/**
 * Sets the bytes of the underlying implementer. We will go through all of our 
 * selectable records and attempt to checkBytes on them. The first matching
 * candidate found receives the bytes and is set as the object.
 *
 * If two or more records claim the bytes as candidates, an error is logged and
 * the matching records are added to the invalidOutput Vector together with the
 * bytes; the first candidate found is still used.
 *
 * If no candidates are returned the SelectorRecord is set as the object and the
 * incoming bytes are set into the invalidOutput Vector
 *
 * @param bytes the bytes to distribute to the matching record
 */
public void setBytes(byte[] bytes) {
    int currentLogLevel = getCurrentTraceLevel();
	if (currentLogLevel >= 2) {logTraceInfo("->  [com.ibm.ivj.eab.command.SelectorRecord@" + hashCode() + ".setBytes(byte[])]");}
	if (currentLogLevel == 3) {
		logTraceInfo(this.toStringShort());				
	}
	if (currentLogLevel >= 4) {
		logTraceInfo(this.toString());
	}
	boolean result = false;
	boolean multipleCandidates = false;
	IByteBuffer lastOne = null;
	int firstInvalid = invalidOutput.size();
	Enumeration selectables = selectableRecords.elements();
	while (selectables.hasMoreElements()) {
		IByteBuffer current = (IByteBuffer) selectables.nextElement();
		boolean currentResult = current.checkBytes(bytes);
	  	if (currentResult) {
	  		if (multipleCandidates) {
	  			//We already found an invalid match lets just continue
	  			setInvalidOutput(current);
	  		} else {
	  			if (result) {
	  				//we found a second candidate for the same bytes
	  				multipleCandidates = true;
					setInvalidOutput(bytes);
					setInvalidOutput(lastOne);
					setInvalidOutput(current);       		  					
	  			} else {
	  				result = currentResult;
	  				lastOne = current;
	  			}
	  		}
		}
	}
	if (multipleCandidates) {
		logError( resCommandResourceBundle.getString("IVJC0866__SelectorRecord.s"));
		if (currentLogLevel >= 1) {
			logTraceInfo("    [com.ibm.ivj.eab.command.SelectorRecord@" + hashCode() + ".setBytes(byte[]) error: more then one candidate matches.]");
		}
		logTraceInfo("    Returned byte array:");
		logTraceInfo(dumpBytes(bytes));
		logTraceInfo("    Matching outputs:");
		logTraceInfo(invalidOutput.elementAt(firstInvalid + 1).toString());
		logTraceInfo(invalidOutput.elementAt(firstInvalid + 2).toString());
		//We don't know what kind of object we should register in this so lets register
		//ourself initially
		setObject(this);
	}
	
	//Only the selected record gets the bytes, so a record whose checkBytes
	//wrongly matched does not pick them up
	if (lastOne != null) {
		lastOne.setBytes(bytes);
		setObject(lastOne);
	} else {
		setObject(this);
		setInvalidOutput(bytes);
	}
	if (currentLogLevel >= 2) { logTraceInfo("<-  [com.ibm.ivj.eab.command.SelectorRecord@" + hashCode() + ".setBytes(byte[])]");}
}

/**
 * Method to add objects to a vector that houses all of the invalid
 * outputs
 */
private void setInvalidOutput(Object newInvalid) {
	invalidOutput.addElement(newInvalid);
}

/**
 * Sets the logWriter.
 * @param logWriter The logWriter to set
 */
protected void setLogWriter(PrintWriter logWriter) {
	this.logWriter = logWriter;
}

/**
 * Method to set the object associate with the set bytes.
 * @param newObject An object that this set of bytes represents.
 */
public void setObject(java.lang.Object newObject) {
	Object old = fieldObject;
	fieldObject = newObject;
	firePropertyChange("object", old, newObject);
}

/**
 * Method to set the name of this record.
 * @param newName this record's name
*/
public void setRecordName(String newName) {
	name = newName;
}

/**
 * Sets the short description of this record.
 * @param description the short description
*/
public void setRecordShortDescription(java.lang.String description) {
	descr = description;
}

/**
 * Debug method to output information
 * @return java.lang.String
 */
public String toString() {
    String font = "";
    try {
        StringWriter writer = new StringWriter();
        if (writer == null){
            return font;
        } else {
            PrintWriter printWriter = new PrintWriter(writer, true);
            if (printWriter == null) {
            	return font;
            } else {
                printWriter.println("[com.ibm.ivj.eab.command.SelectorRecord]");
                printWriter.println("  fieldObject: ");
                if (fieldObject != this) {
                	printWriter.println("    [" + BeanDumper.toString(fieldObject) + "    ]");                    	
                } else {
                    printWriter.println("[    com.ibm.ivj.eab.command.SelectorRecord" + hashCode() + "    ]");
                }
                printWriter.println("  selectableRecords: ");
                if (selectableRecords != null) {
                	printWriter.println("    [" + selectableRecords.toString() + "    ]");                    	
                } else {
                	printWriter.println("    [null    ]");
                }
                printWriter.println("  invalidOutput: ");
                if (invalidOutput != null) {
                	printWriter.println("    [" + invalidOutput.toString() + "    ]");                    	
                } else {
                	printWriter.println("    [null    ]");
                }
                font = writer.toString();
                return font;
            }
        }
    } catch  (Exception e) {
        return font;
    }
}

public String toStringShort() {
	String font = "";
	try {
	     StringWriter writer = new StringWriter();
	     if (writer == null){
	         return font;
	    } else {
	        PrintWriter printWriter = new PrintWriter(writer, true);
	        if (printWriter == null) {
	         	return font;
	        } else {
	            printWriter.println("[com.ibm.ivj.eab.command.SelectorRecord]");
	            printWriter.println("  fieldObject: ");
	            if (fieldObject != this) {
	            	printWriter.println("    [" + fieldObject.getClass().getName() + "@" + fieldObject.hashCode() +  "    ]");
	            } else {
	                printWriter.println("[    com.ibm.ivj.eab.command.SelectorRecord" + hashCode() + "    ]");
	            }
	            printWriter.println("  selectableRecords: ");
	            if (selectableRecords != null) {
	            	Enumeration selectables = selectableRecords.elements();
	            	
	            	printWriter.println("     [");
	            	while (selectables.hasMoreElements()) {
	            		Object current = selectables.nextElement();
	            		printWriter.println("     " + current.getClass().getName()  + "@" + current.hashCode());
	            	}
	            	printWriter.println("     ]");                    	
	            } else {
	            	printWriter.println("    [null    ]");
	            }
	            printWriter.println("  invalidOutput: ");
	            if (invalidOutput != null) {
	            	printWriter.println("    [" + invalidOutput.toString() + "    ]");                    	
	            } else {
	            	printWriter.println("    [null    ]");
	            }
	            font = writer.toString();
	            return font;
	        }
	    }
	} catch  (Exception e) {
		return font;
	}
}

/**
 * This method is an implementation of the Streamable interface. This method
 * will write the result of getBytes() to the stream passed in.
 */
public void write (OutputStream ostream)  throws IOException {
	ostream.write(getBytes());
	return;
}
}
