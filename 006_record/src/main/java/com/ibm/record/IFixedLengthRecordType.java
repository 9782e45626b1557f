package com.ibm.record;

/**
A record type of fixed length laid out field after field.
*/
public interface IFixedLengthRecordType extends IAnyFixedLengthRecordType {
}
