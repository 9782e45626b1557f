package com.ibm.ivj.eab.command;

/**
 * Implemented by all Commands.
 */
public interface ICommand
{
}
