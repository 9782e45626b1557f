package com.ibm.record;

/**
A record type whose length depends on its data.
*/
public interface IVariableLengthRecordType extends IAnyDynamicRecordType {
	boolean hasFixedSize();
}
