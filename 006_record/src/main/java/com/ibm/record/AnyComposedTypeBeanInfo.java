/*
 * Describes AnyComposedType to the JavaBeans introspector: a bean descriptor with localized
 * display texts, one expert, bound property for the packing hint, and the superclass's bean info
 * so inherited properties are listed too. Methods are first looked up by exact signature, with a
 * fallback that matches on name and parameter count. The bean class is loaded through classForName
 * on first use and cached in a static field.
 */
package com.ibm.record;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class AnyComposedTypeBeanInfo
  extends SimpleBeanInfo
{
  private static String copyright = "(c) Copyright Example Vendor 1998.";
  /**
   * Cached Class object, filled on first use by getBeanClass or getBeanDescriptor; until then it
   * is null.
   */
  static Class anyComposedTypeClass;
  /**
   * Returns the first public method whose name and parameter count match, ignoring parameter
   * types; null when none matches or reflection throws. In this class it is called only after an
   * exact getMethod lookup has failed.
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
      // If the descriptor could not be built it is null, the call chain throws here, and no
      // additional info is returned.
      defaultStrategy = getBeanDescriptor().getBeanClass().getSuperclass();
    }
    catch (Throwable e)
    {
      return null;
    }
    try
    {
      // Introspecting the superclass adds its properties, which this class does not describe
      // itself.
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
    return anyComposedTypeClass == null ? (anyComposedTypeClass = classForName("com.ibm.record.AnyComposedType")) : anyComposedTypeClass;
  }
  public static String getBeanClassName()
  {
    return "com.ibm.record.AnyComposedType";
  }
  public BeanDescriptor getBeanDescriptor()
  {
    BeanDescriptor beanDescriptor = null;
    try
    {
      Class beanClass = anyComposedTypeClass == null ? (anyComposedTypeClass = classForName("com.ibm.record.AnyComposedType")) : anyComposedTypeClass;
      beanDescriptor = new BeanDescriptor(beanClass);
      beanDescriptor.setDisplayName(RecordResource.instance().getString("RECACTDN"));
      beanDescriptor.setShortDescription(RecordResource.instance().getString("RECACTSD"));
    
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
      // Sized for exactly one descriptor; if packingHintPropertyDescriptor swallowed its own
      // failure, the slot holds null rather than the whole array being dropped.
      properties = new PropertyDescriptor[1];
      properties[index++]=packingHintPropertyDescriptor();
    }
    catch (Throwable e)
    {
      handleException(e);
      properties = null;
    }
    return properties;
  }
  private void handleException(Throwable e) {}

  public PropertyDescriptor packingHintPropertyDescriptor()
  {
    PropertyDescriptor beanProperty = null;
    try
    {
      try
      {
        Method getter = null;
        Method setter = null;
        String propertyName="packingHint";
        try
        {
          Class[] argsClasses0 = new Class[0];
          getter = getBeanClass().getMethod("getPackingHint", argsClasses0);
        }
        catch (Throwable e)
        {
          handleException(e);
          getter = findMethod(getBeanClass(), "getPackingHint", 0);
        }
        try
        {
          Class[] argsClasses1 = new Class[1];
          argsClasses1[0] = Integer.TYPE;
          setter = getBeanClass().getMethod("setPackingHint", argsClasses1);
        }
        catch (Throwable e)
        {
          handleException(e);
          setter = findMethod(getBeanClass(), "setPackingHint", 1);
        }
        // Either accessor may still be null after a failed fallback; if this constructor then
        // throws, the convention-based constructor below is tried.
        beanProperty = new PropertyDescriptor(propertyName, getter, setter);
      }
      catch (Throwable e)
      {
        handleException(e);
        beanProperty = new PropertyDescriptor("packingHint", getBeanClass());
      }
      // Marked bound because setPackingHint fires a property change event named packingHint when
      // listeners are registered.
      beanProperty.setBound(true);
      beanProperty.setDisplayName(RecordResource.instance().getString("RECACTPHDN"));
      beanProperty.setShortDescription(RecordResource.instance().getString("RECACTPHSD"));
      beanProperty.setExpert(true);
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
      // A missing class is rethrown as NoClassDefFoundError, an Error, which the Throwable
      // handlers of the descriptor methods still catch.
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
