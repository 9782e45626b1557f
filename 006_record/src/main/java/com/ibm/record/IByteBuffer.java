package com.ibm.record;

/**
Holds bytes that can be checked before they are taken.
*/
public interface IByteBuffer {
	boolean checkBytes(byte[] bytes);
	byte[] getBytes();
	void setBytes(byte[] bytes);
}
