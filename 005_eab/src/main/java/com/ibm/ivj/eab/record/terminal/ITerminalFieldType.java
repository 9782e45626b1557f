package com.ibm.ivj.eab.record.terminal;

/**
 * Implemented by the text field types of a terminal record.
 */
public interface ITerminalFieldType extends ITerminalElementType
{
}
