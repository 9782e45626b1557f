package com.ibm.record.util;

import com.ibm.record.IAnyType;

/**
Knows the type it edits.
*/
public interface IKnowsIAnyType {
	IAnyType getIAnyType();
	void setIAnyType(IAnyType type);
}
