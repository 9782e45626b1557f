/*
 * Describes the CustomRecordType class to JavaBeans tools: a descriptor with a localized name and
 * short description, and a single read-only 'size' property backed by getSize. The bean class is
 * loaded by name once and cached. sizePropertyDescriptor layers fallbacks, so a failed lookup
 * yields a weaker descriptor rather than an exception.
 */
package com.ibm.record;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * This class provides bean information for the {@link CustomRecordType} bean.
**/
public class CustomRecordTypeBeanInfo extends SimpleBeanInfo
{
   /**
    * The copyright statement.
   **/
   private static String copyright = "(c) Copyright Example Vendor 1998.";

   /**
    * Cached bean class to speed up initialization of this class.
   **/
   static Class customRecordTypeBeanClass;
 
   /**
    * Determines a method.  A method will be found if it has the same name and 
    * number of parameters.
    */
   public static Method findMethod(Class aClass, String methodName, int args)
   {
      // Scans public methods, inherited ones included, and returns the first whose name and
      // parameter count match. getMethods has no fixed order, so among same-arity overloads the
      // one picked is unspecified. Any failure, including a null class, yields null.
      try
      {
         Method methods[] = aClass.getMethods();
      
         for (int i = 0; i < methods.length; i++)
         {
            Method method = methods[i];
            Class types[] = method.getParameterTypes();
            if (types.length == args && method.getName().equals(methodName))
               return method;
         }
      }
      catch (Throwable t)
      {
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
      // Lazy static cache; the first call loads the class by name and later calls reuse it.
      return (customRecordTypeBeanClass == null) ? (customRecordTypeBeanClass = classForName("com.ibm.record.CustomRecordType")) : customRecordTypeBeanClass;
   }

   /**
    * Get the bean class name.
    *
    * @return The fully qualified name of the bean class.
   **/
   public static String getBeanClassName()
   {
      return "com.ibm.record.CustomRecordType";
   }

   public BeanDescriptor getBeanDescriptor()
   {
      BeanDescriptor dd = null;
      
      try
      {
         dd = new BeanDescriptor(getBeanClass());
         dd.setDisplayName(RecordResource.instance().getString("RECCRTDN"));
         // A failure in these resource lookups is swallowed and leaves the descriptor with its
         // default name. If the class itself can't be loaded, the method returns null.
         dd.setShortDescription(RecordResource.instance().getString("RECCRTSD"));
      }
      catch (Throwable t)
      {
      }

      return dd;
   }

   public PropertyDescriptor[] getPropertyDescriptors()
   {
      try
      {
         // Size is the only property exposed.
         PropertyDescriptor rv[] = { sizePropertyDescriptor()  };
         return rv;
      }
      catch (Throwable t)
      {
         handleException(t);
         return null;
      }
   }

   /**
    * Handles any unexpected exceptions thrown during the init method
    * of this bean.
    * 
    * @param t The exception thrown.
   **/
   private void handleException(Throwable t)
   {
   }
   
   
   public PropertyDescriptor sizePropertyDescriptor()
   {
      PropertyDescriptor pd = null;
      
      try // major top level try
      {
   
         try   // normal try
         {
   
            Method readMethod = null;
            
            try   // get read method
            {
               Class emptyParms[] = {};
               // Exact lookup of a public no-argument getSize; if it fails, findMethod retries by
               // the same name and arity.
               readMethod = getBeanClass().getMethod("getSize", emptyParms);	       
            }
            catch (Throwable t)
            {
               handleException(t);
               readMethod = findMethod(getBeanClass(), "getSize", 0);	       
            }
            
            // read-only property
            pd = new PropertyDescriptor("size", readMethod, null);	          
            
         }
         catch (Throwable t)
         {
            handleException(t);
            // Last resort: standard introspection by property name on the bean class. If this also
            // throws, the outer catch leaves pd null.
            pd = new PropertyDescriptor("size", getBeanClass());
         }
   
         // Localized labels are applied to whichever descriptor was built. A failure here is
         // caught below, and the descriptor is returned without them.
         pd.setDisplayName(RecordResource.instance().getString("RECRTSZDN"));
         pd.setShortDescription(RecordResource.instance().getString("RECRTSZSD"));
   
      }
      catch (Throwable t)  // major top level try
      {
         handleException(t);
      }

      return pd;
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
         throw new NoClassDefFoundError(exception.getMessage());
      }
      
      return classObject;
   }
   
}
