package com.ibm.record;

/**
Code page, endian and floating point format of a record.
*/
public interface IRecordAttributes extends Cloneable {
	int BIGENDIAN = 0;
	int LITTLEENDIAN = 1;
	int IBMFLOATINGPOINTFORMAT = 0;
	int IEEEFLOATINGPOINTFORMAT = 1;
	Object clone();
}
