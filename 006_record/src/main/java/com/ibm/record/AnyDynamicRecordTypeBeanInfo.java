/*
 * Describes AnyDynamicRecordType to the JavaBeans introspector with localized texts and two
 * properties: a hidden, read-only recordAttributesClass, and bidiAttributes, which gets its own
 * property editor. getAdditionalBeanInfo pulls in the superclass's bean info, so the packing hint
 * described for AnyComposedType is listed as well. Classes are loaded on first use through
 * classForName and cached in static fields. A method not found by its exact signature is then
 * searched for by name and parameter count.
 */
package com.ibm.record;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class AnyDynamicRecordTypeBeanInfo
  extends SimpleBeanInfo
{
  private static String copyright = "(c) Copyright Example Vendor 1998.";
  /**
   * Parameter type used to find setBidiAttributes by exact signature.
   */
  static Class bidiAttributesObjectClass;
  /**
   * Editor class registered for the bidiAttributes property.
   */
  static Class bidiAttributesObjectEditorClass;
  static Class anyDynamicRecordTypeClass;
  public PropertyDescriptor bidiAttributesPropertyDescriptor()
  {
    PropertyDescriptor beanProperty = null;
    try
    {
      try
      {
        Method getter = null;
        Method setter = null;
        String propertyName="bidiAttributes";
        try
        {
          Class[] argsClasses0 = new Class[0];
          getter = getBeanClass().getMethod("getBidiAttributes", argsClasses0);
        }
        catch (Throwable e)
        {
          handleException(e);
          getter = findMethod(getBeanClass(), "getBidiAttributes", 0);
        }
        try
        {
          Class[] argsClasses1 = new Class[1];
          // The exact lookup needs the interface as the parameter type; the class is loaded once
          // and then cached.
          argsClasses1[0] = (bidiAttributesObjectClass == null ? (bidiAttributesObjectClass = classForName("com.ibm.record.IBidiAttributesObject")) : bidiAttributesObjectClass);
          setter = getBeanClass().getMethod("setBidiAttributes", argsClasses1);
        }
        catch (Throwable e)
        {
          handleException(e);
          setter = findMethod(getBeanClass(), "setBidiAttributes", 1);
        }
        beanProperty = new PropertyDescriptor(propertyName, getter, setter);
      }
      catch (Throwable e)
      {
        handleException(e);
        // This fallback relies on the get/set naming convention of the bean class.
        beanProperty = new PropertyDescriptor("bidiAttributes", getBeanClass());
       }
      beanProperty.setDisplayName(RecordResource.instance().getString("RECBADN"));
      beanProperty.setShortDescription(RecordResource.instance().getString("RECBASD"));
      // Loading the editor class can throw NoClassDefFoundError. It is caught below, and the
      // descriptor is still returned without an editor.
      beanProperty.setPropertyEditorClass(bidiAttributesObjectEditorClass == null ? (bidiAttributesObjectEditorClass = classForName("com.ibm.record.BidiAttributesObjectEditor")) : bidiAttributesObjectEditorClass);
    }
    catch (Throwable e)
    {
      handleException(e);
    }
    return beanProperty;
  }
  /**
   * Returns the first public method with the given name and parameter count, regardless of
   * parameter types; null if there is none or reflection fails.
   */
  public static Method findMethod(Class c, String name, int args)
  {
    try
    {
      Method[] methods = c.getMethods();
      for (int i=0; i < methods.length; i++)
      {
        Method method = methods[i];
        if(method.getParameterTypes().length != args)
        {
          continue;
        }
        if (method.getName().equals(name))
        {
          return method;
        }
      }
      return null;
    }
    catch (Throwable e)
    {
      return null;
    }
  }
  public BeanInfo[] getAdditionalBeanInfo()
  {
    BeanInfo[] updatedBeanInfo = null;
    Class defaultStrategy = null;
    BeanInfo bi = null;
    try
    {      
      // Resolves to the superclass AnyComposedType, whose bean info describes the packing hint.
      defaultStrategy = getBeanDescriptor().getBeanClass().getSuperclass();
    }
    catch (Throwable e)
    {
      return null;
    }
    try
    {
      bi = Introspector.getBeanInfo(defaultStrategy);
    }
    catch (IntrospectionException ie)
    {
      bi = null;
    }
    if (bi != null)
    {
      updatedBeanInfo=new BeanInfo[1];
      updatedBeanInfo[0] = bi;
    }
    return updatedBeanInfo;
  }
  public static Class getBeanClass()
  {
    return anyDynamicRecordTypeClass == null ? (anyDynamicRecordTypeClass = classForName("com.ibm.record.AnyDynamicRecordType")) : anyDynamicRecordTypeClass;
  }
  public static String getBeanClassName()
  {
    return "com.ibm.record.AnyDynamicRecordType";
  }
  public BeanDescriptor getBeanDescriptor()
  {
    BeanDescriptor beanDescriptor = null;
    try
    {
      Class beanClass = anyDynamicRecordTypeClass == null ? (anyDynamicRecordTypeClass = classForName("com.ibm.record.AnyDynamicRecordType")) : anyDynamicRecordTypeClass;
      beanDescriptor = new BeanDescriptor(beanClass);
      beanDescriptor.setDisplayName(RecordResource.instance().getString("RECADRTDN"));
      beanDescriptor.setShortDescription(RecordResource.instance().getString("RECADRTSD"));
    
    }
    catch (Throwable e) { }
    return beanDescriptor;
  }
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    PropertyDescriptor[] properties=null;
    int index = 0;
    try
    {
      // Two slots in a fixed order; a descriptor method that swallowed its own failure leaves null
      // in its slot.
      properties = new PropertyDescriptor[2];
      properties[index++]=recordAttributesClassPropertyDescriptor();
      properties[index++]=bidiAttributesPropertyDescriptor();
    }
    catch (Throwable e)
    {
      handleException(e);
      properties = null;
    }
    return properties;
  }
  private void handleException(Throwable e) {}

  public PropertyDescriptor recordAttributesClassPropertyDescriptor()
  {
    PropertyDescriptor beanProperty = null;
    try
    {
      try
      {
        Method getter = null;
        Method setter = null;
        String propertyName="recordAttributesClass";
        try
        {
          Class[] argsClasses0 = new Class[0];
          getter = getBeanClass().getMethod("getRecordAttributesClass", argsClasses0);
        }
        catch (Throwable e)
        {
          handleException(e);
          getter = findMethod(getBeanClass(), "getRecordAttributesClass", 0);
        }
        // The setter stays null, so the property is read-only; no setter is looked up.
        beanProperty = new PropertyDescriptor(propertyName, getter, setter);
      }
      catch (Throwable e)
      {
        handleException(e);
        // Used only when the getter-based descriptor cannot be built.
        beanProperty = new PropertyDescriptor("recordAttributesClass", getBeanClass());
      }
      beanProperty.setDisplayName(RecordResource.instance().getString("RECADRTRACDN"));
      beanProperty.setShortDescription(RecordResource.instance().getString("RECADRTRACSD"));
      beanProperty.setExpert(true);
      // Hidden and expert, so builder tools leave it out of normal property lists.
      beanProperty.setHidden(true);
    }
    catch (Throwable e)
    {
      handleException(e);
    }
    return beanProperty;
  }
  static Class classForName(String name)
  {
    try
    {
      // ClassNotFoundException becomes NoClassDefFoundError, which callers catching Throwable
      // still absorb.
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
