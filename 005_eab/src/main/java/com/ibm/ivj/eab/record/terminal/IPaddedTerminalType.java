package com.ibm.ivj.eab.record.terminal;

/**
 * Implemented by the terminal types padded to their size; the padding policies.
 */
public interface IPaddedTerminalType
{
	int NO_PADS = 0;
	int TRAILING_PADS = 1;
	int LEADING_PADS = 2;
	int CENTERING_PADS = 3;
}
