package com.ibm.ivj.eab.command;

@SuppressWarnings("serial")
public class InvalidTriggerStateException extends CommandException {
	static final String copyright = "(c) Copyright Example Corporation 1998.";

	/**
	 * Constructs a new invalid trigger state exception with no detail message.
	 */
	public InvalidTriggerStateException() {
		super();	
	}
	
	/**
	 * Constructs a new invalid trigger state exception with the specified detail 
	 * message.
	 * 
	 * A detail message is a String that describes this particular exception.
	 * 
	 * @param message The detail message.
	 * 
	 * @see Exception#getMessage
	 */
	public InvalidTriggerStateException(String message) {
		super(message);	
	}

}
