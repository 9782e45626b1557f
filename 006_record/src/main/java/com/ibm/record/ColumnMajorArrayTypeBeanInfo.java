package com.ibm.record;

import java.beans.BeanDescriptor;

/**
 * BeanInfo for {@link ColumnMajorArrayType}.
 */
public class ColumnMajorArrayTypeBeanInfo extends java.beans.SimpleBeanInfo
{
  private static String copyright = "(c) Copyright Acme Systems 1998.";

  static private Class columnMajorArrayTypeClass;

  /** 
   * Implements java.beans.BeanInfo.getAdditionalBeanInfo():
   * <p>
   * Return all of the BeanInfo objects used in describing the bean. This enables BeanInfo getPropertyDescriptors to
   * collect properties in all of the base classes besides just their own.
   * </p>
   */
  public java.beans.BeanInfo[] getAdditionalBeanInfo()
  {
    java.beans.BeanInfo[] cbi = null;
    java.beans.BeanInfo bi = null;
    Class sc = null;

    try
    {
      //Get the super class (parent class).
      sc = ((getBeanDescriptor()).getBeanClass()).getSuperclass();
    }
    catch (Throwable uncaughtException)
    {
      return null;
    }

    try
    {
      //Get the bean information object for the super class.
      bi = java.beans.Introspector.getBeanInfo(sc);
    }
    catch (java.beans.IntrospectionException uncaughtException)
    {
    }

    //Set return variable.
    if (bi != null)
    {
      cbi = new java.beans.BeanInfo[1];

      //Set the stack return variable.
      cbi[0] = bi;

      return cbi;
    }

    return null;
  }

  /**
   * Returns the bean class described by this BeanInfo.
   */
  static public Class getBeanClass()
  {
    return columnMajorArrayTypeClass == null ? (columnMajorArrayTypeClass = loadClass("com.ibm.record.ColumnMajorArrayType")) : columnMajorArrayTypeClass;
  }

  public static String getBeanClassName()
  {
    return "com.ibm.record.ColumnMajorArrayType";
  }

  /**
   * Implements java.beans.BeanInfo.getBeanDescriptor
   */
  public BeanDescriptor getBeanDescriptor()
  {
    BeanDescriptor description = null;

    try
    {
      //Create a new bean information descriptor based on the bean class.
      description = new BeanDescriptor(getBeanClass());

      description.setDisplayName(RecordResource.instance().getString("RECCMATDN"));
      description.setShortDescription(RecordResource.instance().getString("RECCMATSD"));
    }
    catch (Throwable uncaughtException)
    {
    }

    return description;
  }

  /**
   * Implement java.beans.BeanInfo.getPropertyDescriptors()
   */
  public java.beans.PropertyDescriptor[] getPropertyDescriptors()
  {
    //Create an empty properties descriptors array.
    java.beans.PropertyDescriptor[] pd = new java.beans.PropertyDescriptor[0];

    return pd;
  }
  
  // loads a class by name, reporting a missing class as NoClassDefFoundError
  static Class loadClass(String clientClass)
  {
    Class cls = null;

    try
    {
      cls = Class.forName(clientClass);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
    return cls;
  }
}
