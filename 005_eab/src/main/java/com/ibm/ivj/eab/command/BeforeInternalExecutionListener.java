package com.ibm.ivj.eab.command;

/**
 * Notified by a Command before the internal execution; it may throw an InvalidTriggerStateException to stop it.
 */
public interface BeforeInternalExecutionListener extends java.util.EventListener
{
void beforeInternalExecution(CommandEvent event);
}
