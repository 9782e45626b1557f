package com.ibm.record;

/**
Describes a type to a builder.
*/
public interface ITypeInfo extends java.beans.BeanInfo {
}
