package com.ibm.connector.connectionmanager;

/**
 * Work run periodically by a TaskTimer.
 */
public interface Task
{
    void executeTask();
}
