package com.ibm.ivj.eab.command;

/**
 * Notified by a Command after a successful execution.
 */
public interface ExecutionSuccessfulListener extends java.util.EventListener
{
void executionSuccessful(CommandEvent event);
}
