/*
 * Describes the CustomRecord class to JavaBeans tools: a descriptor with a localized display name
 * and short description, no properties of its own, and the superclass's introspected bean info as
 * additional info. The bean class is loaded by name once and cached in a static field.
 * getAdditionalBeanInfo goes through getBeanDescriptor to reach that class.
 */
package com.ibm.record;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * This class provides bean information for the {@link CustomRecord} bean.
**/
public class CustomRecordBeanInfo extends SimpleBeanInfo
{
   /**
    * The copyright statement.
   **/
   private static String copyright = "(c) Copyright Example Vendor 1998.";

   /**
    * Cached bean class to speed up initialization of this class.
   **/
   static Class customRecordBeanClass;
 
   /**
    * Returns a one-element array holding the superclass's bean info. It returns null when the
    * descriptor or superclass can't be resolved or introspection fails, and tools then see only
    * this class's info.
    */
   public BeanInfo[] getAdditionalBeanInfo()
   {
      BeanInfo superBeanInfo = null;
      Class superBeanClass = null;
      
      try
      {
         // getBeanDescriptor returns null if loading failed, so the NullPointerException from the
         // chained call is caught here and ends the method with null.
         superBeanClass = getBeanDescriptor().getBeanClass().getSuperclass();
      }
      catch (Throwable t)
      {
         return null;
      }
      
      try
      {
         superBeanInfo = Introspector.getBeanInfo(superBeanClass);
      }
      catch (IntrospectionException exception)
      {
      }
      
      if (superBeanInfo != null)
      {
         BeanInfo[] addlBeanInfo = new BeanInfo[1];
         addlBeanInfo[0] = superBeanInfo;
         return addlBeanInfo;
      }
            
      return null;
   }
   
   /**
    * Get the bean class.
    *
    * @return The Class object for the bean class.
   **/
   public static Class getBeanClass()
   {
      // Lazy cache: the first call loads the class by name and later calls reuse it. The check is
      // unsynchronized, so concurrent first calls may each load it, with the same resulting Class.
      return (customRecordBeanClass == null) ? (customRecordBeanClass = classForName("com.ibm.record.CustomRecord")) : customRecordBeanClass;
   }

   /**
    * Get the bean class name.
    *
    * @return The fully qualified name of the bean class.
   **/
   public static String getBeanClassName()
   {
      return "com.ibm.record.CustomRecord";
   }

   public BeanDescriptor getBeanDescriptor()
   {
      BeanDescriptor dd = null;
      
      try
      {
         dd = new BeanDescriptor(getBeanClass());
         // Failures in these resource lookups are swallowed below, so the descriptor can come back
         // holding the class but without its display name or description.
         dd.setDisplayName(RecordResource.instance().getString("RECCRECDN"));
         dd.setShortDescription(RecordResource.instance().getString("RECCRECSD"));
      }
      catch (Throwable t)
      {
      }

      return dd;
   }

   public PropertyDescriptor[] getPropertyDescriptors()
   {
      // An empty array rather than null means this class itself declares no properties, so
      // introspectors do not fall back to reflection for them.
      return new PropertyDescriptor[0];
   }

   /**
    * Return the Class object for the named class.
    * 
    * @param  name The fully qualified name of the class to be loaded.
    * 
    * @return The Class object for the named class.
   **/
   static Class classForName(String name)
   {
      Class classObject = null;
      
      try
      {
         classObject = Class.forName(name);
      }
      catch (ClassNotFoundException exception)
      {
         // A missing class is rethrown as an Error, so a caller that catches only Exception will
         // not intercept it; getBeanDescriptor catches Throwable and does.
         throw new NoClassDefFoundError(exception.getMessage());
      }
      
      return classObject;
   }
}
