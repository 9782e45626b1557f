package com.ibm.connector;

/**
 * An InteractionSpec with a mode.
 */
public interface InteractionSpecModeProperties
{
    int getMode();

    void setMode(int mode);
}
