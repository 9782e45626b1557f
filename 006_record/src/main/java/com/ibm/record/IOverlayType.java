package com.ibm.record;

/**
A record type whose fields share the same bytes.
*/
public interface IOverlayType extends IAnyFixedLengthRecordType {
}
