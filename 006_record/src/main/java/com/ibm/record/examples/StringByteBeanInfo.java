/*
 * Describes StringByte to JavaBeans introspection: a bean descriptor with a display name, plus
 * read-only size and alignmentHint properties bound to StringByte's getSize and getAlignmentHint
 * getters. The described class is looked up by name through Class.forName once and kept in a
 * static field that both getBeanClass and getBeanDescriptor fill on first use.
 */
package com.ibm.record.examples;

import com.ibm.record.SimpleTypeInfo;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/**
 * This the beaninfo class for the StringByte class.
 * These methods return explicit values for the
 * BeanDescriptor and PropertyDescriptors.
 * 
 * This class must be found on the class path for the annotation in the StringByte class to be used.
 */

public class StringByteBeanInfo extends SimpleTypeInfo
{
  public PropertyDescriptor alignmentHintPropertyDescriptor() {
    try {
      // Any failure, including a NoClassDefFoundError from loadClass, is caught below and yields a
      // null descriptor, which then appears as a null entry in getPropertyDescriptors; the null
      // write method makes the property read-only.
      Method method = getBeanClass().getMethod("getAlignmentHint", new Class[] {});
      PropertyDescriptor pd = new PropertyDescriptor("alignmentHint", method, null);
      pd.setDisplayName("Alignment Hint"); //$NON-NLS-1$
      pd.setShortDescription("Specifies the boundary alignment to use for this type"); //$NON-NLS-1$
      return pd;
    } catch (Throwable t) {
      return null;
    }
  }
  
  /**
   * Shared by getBeanClass and getBeanDescriptor and null until the first lookup.
   */
  static Class cachedBeanClass = null;
  public static Class getBeanClass() {
    return cachedBeanClass == null ? cachedBeanClass = loadClass(getBeanClassName()) : cachedBeanClass;
  }

  public static String getBeanClassName() {
    return "com.ibm.record.examples.StringByte"; //$NON-NLS-1$
  }

  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor bd;
    // Unlike the property methods, this method does not catch a failed class lookup, so the
    // NoClassDefFoundError reaches the caller.
    bd = new BeanDescriptor(cachedBeanClass == null
        ? cachedBeanClass = loadClass(getBeanClassName())
        : cachedBeanClass);
    bd.setDisplayName("Byte As String"); //$NON-NLS-1$
    bd.setShortDescription("Byte number represented as a string"); //$NON-NLS-1$
    return bd;
  }

  public PropertyDescriptor[] getPropertyDescriptors() {  
    return new PropertyDescriptor[] {
      sizePropertyDescriptor(),
      alignmentHintPropertyDescriptor(),
    };
  }

  public PropertyDescriptor sizePropertyDescriptor() {
    try {
      Method method = getBeanClass().getMethod("getSize", new Class[] {});
      PropertyDescriptor pd = new PropertyDescriptor("size", method, null);
      pd.setDisplayName("Size"); //$NON-NLS-1$
      pd.setShortDescription("Storage size allocated for this type"); //$NON-NLS-1$
      return pd;
    } catch (Throwable t) {
      return null;
    }
  }

  static Class loadClass(String name)
  {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
