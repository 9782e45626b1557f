package com.ibm.ivj.eab.record.terminal;

/**
 * Implemented by the types of the elements of a terminal record.
 */
public interface ITerminalElementType extends com.ibm.record.IAnyType
{
}
