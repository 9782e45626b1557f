package com.ibm.ivj.eab.record.terminal;

/**
 * Implemented by the terminal record types.
 */
public interface ITerminalRecordType
{
}
