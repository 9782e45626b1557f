package com.ibm.ivj.eab.command;

/**
 * Notified by a Command when the internal execution starts.
 */
public interface InternalExecutionStartingListener extends java.util.EventListener
{
void internalExecutionStarting(CommandEvent event);
}
