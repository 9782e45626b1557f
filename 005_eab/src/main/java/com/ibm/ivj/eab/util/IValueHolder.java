package com.ibm.ivj.eab.util;

/**
 * Holds a value.
 */
public interface IValueHolder
{
}
