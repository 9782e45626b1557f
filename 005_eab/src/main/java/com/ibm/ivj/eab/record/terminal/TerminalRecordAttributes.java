package com.ibm.ivj.eab.record.terminal;

/**
 * The record attributes of the terminal records.
 */
public class TerminalRecordAttributes extends com.ibm.record.BasicRecordAttributes
{
}
