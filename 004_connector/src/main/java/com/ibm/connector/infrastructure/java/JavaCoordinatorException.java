package com.ibm.connector.infrastructure.java;

import com.ibm.connector.ConnectorException;

import java.util.Vector;

/** 
 * Thrown when the Java coordinator fails to commit or roll back resources.
 */
public class JavaCoordinatorException extends ConnectorException
{
	static final String copyright =
	"(c) Copyright Sample Works 1998.";

    /**
     * Stores the processed Resources prior to the exception.
     */
    Vector processed = null;

    /**
     * Stores the unprocessed Resources prior to the exception.
     */
    Vector notProcessed = null;

    /**
     * Constructor.
     */
    public JavaCoordinatorException()
    {
    }

    /**
     * Constructor.
     * @param message The reason why this exception is being thrown.
     */
    public JavaCoordinatorException(String message)
    {
        super(message);
    }

    /**
     * Constructor.
     * @param message The reason why this exception is being thrown.
     * @param processedList List of resources that were processed successfully
     *                      before the exception was thrown.
     * @param notProcessedList List of resources that were not yet processed
     *                      at the time of the exception.
     */
    public JavaCoordinatorException(String message, Vector processedList, 
                                    Vector notProcessedList)
    {
        super(message);
        this.processed = processedList;
        this.notProcessed = notProcessedList;
    }

	public Vector getNotProcessed()
	{
		return (this.notProcessed);
	}

	public Vector getProcessed()
	{
		return (this.processed);
	}
}
