package com.ibm.ivj.eab.command;

@SuppressWarnings("serial")
public class ExecutionException extends CommandException {
	static final String copyright = "(c) Copyright Example Corporation 1998.";

	/**
	 * Constructs a new execution exception with no detail message.
	 */
	public ExecutionException() {
		super();	
	} 

	/**
	 * Constructs a new execution exception with the specified detail message.
	 * 
	 * A detail message is a String that describes this particular exception.
	 * 
	 * @param message The detail message.
	 * 
	 * @see Exception#getMessage
	 */
	public ExecutionException(String message) {
		super(message);	
	}
}
