package com.ibm.record;

/**
A field of a simple type.
*/
public interface IField extends IAnyField {
	boolean isPadding();
}
