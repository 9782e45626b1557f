package com.ibm.ivj.eab.command;

@SuppressWarnings("serial")
public class InvalidInputStateException extends CommandException {
	static final String copyright = "(c) Copyright Example Corporation 1998.";

	/**
	 * Constructs a new invalid input state exception with no detail message.
	 */
	public InvalidInputStateException() {
		super();	
	}

	/**
	 * Constructs a new invalid input state exception with the specified detail message.
	 * 
	 * A detail message is a String that describes this particular exception.
	 * 
	 * @param message The detail message.
	 * 
	 * @see Exception#getMessage()
	 */
	public InvalidInputStateException(String message) {
		super(message);	
	}
}
