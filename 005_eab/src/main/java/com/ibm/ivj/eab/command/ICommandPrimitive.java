package com.ibm.ivj.eab.command;

/**
 * Implemented by the primitives a Command is composed of.
 */
public interface ICommandPrimitive
{
}
