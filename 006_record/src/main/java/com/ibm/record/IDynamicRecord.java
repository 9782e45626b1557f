package com.ibm.record;

/**
A record whose fields are reached by name.
*/
public interface IDynamicRecord extends IRecord {
	IAnyField getField(String[] path);
	int getInt(String[] path);
}
