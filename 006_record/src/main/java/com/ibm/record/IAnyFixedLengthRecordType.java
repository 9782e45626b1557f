package com.ibm.record;

/**
A record type of fixed length.
*/
public interface IAnyFixedLengthRecordType extends IAnyDynamicRecordType, IFixedLengthComposedType {
}
