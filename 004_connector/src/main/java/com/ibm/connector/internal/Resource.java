package com.ibm.connector.internal;

/**
 * A resource registered with a coordinator.
 */
public interface Resource
{
    boolean isTwoPhaseCapable();

    int prepare();

    void commitOnePhase();

    void rollback();
}
