package com.ibm.record;

/**
A field holding a record.
*/
public interface INestedRecordField extends IAnyField {
}
