package com.ibm.ivj.eab.command;

import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * An abstract class designed to give {@link Command} classes the ability to 
 * forward CommandEvents to {@link Trigger Trigger} classes or to other 
 * {@link Navigator Navigator} classes.
 *
 */
@SuppressWarnings("serial")
public abstract class Navigator extends Command implements Serializable {

	static final String copyright = "(c) Copyright Example Corporation 1998.";
	static final long serialVersionUID = -1780228242677941851L;
	
	/**
	 * Forward a success {@link CommandEvent} to a {@link Trigger}
	 * 
	 * @param anEvent return CommandEvent
	 */
	abstract public void returnExecutionSuccessful(CommandEvent anEvent);
	
	/**
	 * Forward an unsuccessful {@link CommandEvent} to a Trigger
	 * @param anEvent return CommandEvent
	 */
	abstract public void returnExecutionUnsuccessful(CommandEvent anEvent);
	
	
	/*
	 * The transient propertyChange object is null after deserialization,
	 * so a new instance is created here.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		propertyChange = new PropertyChangeSupport(this);
	}
	
}
