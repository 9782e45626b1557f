// Stand-in for the AS/400 client library's data type interface: converts a Java value to and from host bytes.
package com.ibm.as400.access;

public interface AS400DataType {

    int getByteLength();

    byte[] toBytes(Object javaValue);

    int toBytes(Object javaValue, byte[] as400Value, int offset);

    Object toObject(byte[] as400Value);

    Object toObject(byte[] as400Value, int offset);
}
