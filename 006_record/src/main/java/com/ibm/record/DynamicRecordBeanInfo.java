/*
 * Describes the DynamicRecord class to JavaBeans tools with a localized name and short
 * description. It declares no properties of its own and exposes the superclass's introspected info
 * as additional bean info. The Class object is loaded by name on first use and kept in a static
 * field for later calls.
 */
package com.ibm.record;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * This class provides bean information for the {@link DynamicRecord} bean.
**/
public class DynamicRecordBeanInfo extends SimpleBeanInfo
{
   /**
    * The copyright statement.
   **/
   private static String copyright = "(c) Copyright Example Vendor 1998.";

   /**
    * Cached bean class to speed up initialization of this class.
   **/
   static Class dynamicRecordBeanClass;
 
   /**
    * Wraps the superclass's bean info in a one-element array. It returns null if the descriptor is
    * missing or introspection fails, so tools then use this class's info alone.
    */
   public BeanInfo[] getAdditionalBeanInfo()
   {
      BeanInfo superBeanInfo = null;
      Class superBeanClass = null;
      
      try
      {
         // A null descriptor from a failed class load throws NullPointerException here, and the
         // catch turns that into a null result.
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
      // First call loads and caches the class; later calls return the cached value. Racing first
      // calls may each load it, with the same Class as the result.
      return (dynamicRecordBeanClass == null) ? (dynamicRecordBeanClass = classForName("com.ibm.record.DynamicRecord")) : dynamicRecordBeanClass;
   }

   /**
    * Get the bean class name.
    *
    * @return The fully qualified name of the bean class.
   **/
   public static String getBeanClassName()
   {
      return "com.ibm.record.DynamicRecord";
   }

   public BeanDescriptor getBeanDescriptor()
   {
      BeanDescriptor dd = null;
      
      try
      {
         dd = new BeanDescriptor(getBeanClass());
         dd.setDisplayName(RecordResource.instance().getString("RECDRECDN"));
         // Should either lookup fail, the swallowed exception leaves the descriptor with only the
         // class and its default name.
         dd.setShortDescription(RecordResource.instance().getString("RECDRECSD"));
      }
      catch (Throwable t)
      {
      }

      return dd;
   }

   public PropertyDescriptor[] getPropertyDescriptors()
   {
      // Empty rather than null, so no properties are attributed to this class directly and
      // introspectors don't derive any by reflection.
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
         // Surfaces a missing class as an Error. getBeanDescriptor catches Throwable and so
         // returns null instead of failing.
         throw new NoClassDefFoundError(exception.getMessage());
      }
      
      return classObject;
   }
}
