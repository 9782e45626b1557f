package com.ibm.record.util;

/**
Walks an ordered dictionary in both directions.
*/
public interface IOrderedDictionaryEnumerator extends java.util.Enumeration {
	Object element();
	int indexOfKey();
	boolean isValid();
	Object locate(Object key);
	boolean setToFirst();
	boolean setToLast();
	boolean setToNext();
	boolean setToPrevious();
}
