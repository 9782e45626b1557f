package com.ibm.record;

/**
A hand-written record.
*/
public interface ICustomRecord extends IRecord {
}
