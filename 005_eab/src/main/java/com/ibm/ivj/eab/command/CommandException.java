package com.ibm.ivj.eab.command;

/**
 * This exception should be extended if information caused
 * from an error in command execution needs to be relayed up
 * to the calling class.
 */
public class CommandException extends java.lang.RuntimeException
{
	static final String copyright           = "(c) Copyright Example Vendor 1998.";
	/**
	 * A default constructor is created that calls the
	 * RuntimeException constructor.
	 */
	public CommandException() {
		super();
	}
	/**
	 * A constructor is created that calls the RuntimeException
	 * constructor with the message value passed in.
	 * 
	 * @param message java.lang.String
	 */
	public CommandException(String message) {
		super(message);
	}
}
