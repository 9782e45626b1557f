package com.ibm.record;

/**
A type made of other types.
*/
public interface IAnyComposedType extends IAnyType {
	void pack(int packingHint);
}
