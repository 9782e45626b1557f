package com.ibm.record;

/**
A fixed length type made of other types.
*/
public interface IFixedLengthComposedType extends IFixedLengthType, IAnyComposedType {
}
