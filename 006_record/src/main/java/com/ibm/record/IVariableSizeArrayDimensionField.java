package com.ibm.record;

import java.util.Vector;

/**
A field giving the first dimension of arrays.
*/
public interface IVariableSizeArrayDimensionField extends IField {
	Vector getArrayFieldNames();
	int getMaximumArraySize();
	void setInitialValue(Object value);
}
