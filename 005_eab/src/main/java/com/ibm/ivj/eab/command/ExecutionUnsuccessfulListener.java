package com.ibm.ivj.eab.command;

/**
 * Notified by a Command after a failed execution; removing __ComIbmIvjEabCommand_Exception from the event handles the failure.
 */
public interface ExecutionUnsuccessfulListener extends java.util.EventListener
{
void executionUnsuccessful(CommandEvent event);
}
