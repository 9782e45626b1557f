/*
 * A record type whose fields are found by name or walked in order; the newRecord overloads take
 * attributes, size, alignment offset and optionally a cache.
 */
package com.ibm.record;

/**
A record type made of named fields.
*/
public interface IAnyDynamicRecordType extends IAnyComposedType, IRecordType {
	IAnyField fieldAt(String name);
	IFieldEnumeration fields();
	IBidiAttributesObject getBidiAttributes();
	Class getRecordAttributesClass();
	IRecord newRecord(IRecordAttributes attributes, int size, int alignmentOffset);
	IRecord newRecord(IRecordAttributes attributes, int size, int alignmentOffset, Object cache);
}
