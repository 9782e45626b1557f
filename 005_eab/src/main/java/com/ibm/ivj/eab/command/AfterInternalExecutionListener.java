package com.ibm.ivj.eab.command;

/**
 * Notified by a Command after the internal execution, successful or not.
 */
public interface AfterInternalExecutionListener extends java.util.EventListener
{
void afterInternalExecution(CommandEvent event);
}
