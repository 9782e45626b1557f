package com.ibm.ivj.eab.mapper;

/**
 * Maps business beans into a command's input record and its output record
 * into business beans.
 */
public interface IMapper
{
/**
 * Fills the input record from the beans, before the command executes.
 */
void mapFromOutputBeans(Object inputRecord);
/**
 * Builds the beans from the output record, after the command executes.
 */
java.util.Enumeration mapToOutputBeans(Object outputRecord);
}
