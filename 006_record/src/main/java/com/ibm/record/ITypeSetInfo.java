package com.ibm.record;

/**
Describes a set of types to a builder.
*/
public interface ITypeSetInfo {
	ITypeInfo[] getTypeInfo();
}
