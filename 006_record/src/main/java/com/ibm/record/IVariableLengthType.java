package com.ibm.record;

/**
A type whose size depends on its data.
*/
public interface IVariableLengthType extends IAnyType {
}
