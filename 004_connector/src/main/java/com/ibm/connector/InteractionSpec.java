package com.ibm.connector;

/**
 * Describes one interaction executed by a Communication.
 */
public interface InteractionSpec
{
}
