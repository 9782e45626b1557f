package com.ibm.ivj.eab.command;

import java.util.Vector;

@SuppressWarnings("serial")
public class InvalidOutputStateException extends CommandException {
	static final String copyright = "(c) Copyright Example Corporation 1998.";
	
	private Vector invalidOutput;

	/**
	 * Constructs a new invalid output state exception with no detail 
	 * message.
	 */
	public InvalidOutputStateException() {
		super();
		invalidOutput = new Vector();
	}

	/**
	 * Constructs a new invalid output state exception with the 
	 * specified detail message.
	 * 
	 * A detail message is a String that describes this particular exception.
	 * 
	 * @param message The detail message.
	 * @see Exception#getMessage
	 */
	public InvalidOutputStateException(String message) {
		super(message);
		invalidOutput = new Vector();
	}
	
	
	/**
	 * Returns a structure of the invalid output objects that caused this
	 * exception to be thrown. The actual objects are stored in a Vector.
	 * I.e. to access the first invalid output object use:
	 * <pre>
	 * InvalidOutputStateException ioe;
	 *    ...catch (InvalidOutputStateException e){
	 *          ioe = e;
	 *       }
	 * Vector problemObjects = ioe.getInvalidOutput()
	 * Object firstInvalidObject = problemObjects.elementAt(0)
	 * </pre>
	 * 
	 * @return A vector holding the invalid output objects.
	 */
	public Vector getInvalidOutput() {
		return invalidOutput;
	}
	
	
	protected void setInvalidOutput (Vector invalidOutput) {
		this.invalidOutput = invalidOutput;
	}
}
