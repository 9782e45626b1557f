package com.ibm.ivj.eab.record.terminal;

/**
 * Implemented by the terminal types ended by a delimiter byte.
 */
public interface IDelimitedTerminalType
{
}
