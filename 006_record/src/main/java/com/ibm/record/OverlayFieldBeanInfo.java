/*
 * Gives JavaBeans introspection the metadata for OverlayField: a descriptor named from the record
 * resource bundle, an empty property list, and the superclass's bean info as additional info. The
 * class is loaded by name once and cached, and getAdditionalBeanInfo reaches the superclass
 * through getBeanDescriptor.
 */
package com.ibm.record;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class OverlayFieldBeanInfo extends SimpleBeanInfo {
   private static String copyright = "(c) Copyright Example Software 1998.";


public BeanInfo[] getAdditionalBeanInfo() {
   BeanInfo[] additionalInfo = null;
   BeanInfo info = null;
   Class superClass;

   try {
      superClass = getBeanDescriptor().getBeanClass().getSuperclass();
   }
   catch (Throwable ex) {
      return null;
   }

   // An introspection failure is ignored and leaves info null, so no additional bean info is
   // returned.
   try {
      info = Introspector.getBeanInfo(superClass);
   }
   catch (IntrospectionException iex) {
   }

   if (info != null) {
      additionalInfo = new BeanInfo[1];
      additionalInfo[0] = info;
   }

   return additionalInfo;
}



static Class overlayFieldClass = null;

public static Class getBeanClass() {
   return (overlayFieldClass == null)
          ? (overlayFieldClass = classForName("com.ibm.record.OverlayField"))
          : overlayFieldClass;
}


public static String getBeanClassName() {
   return "com.ibm.record.OverlayField";
}


public BeanDescriptor getBeanDescriptor() {
   BeanDescriptor descriptor = null;
   try {
      descriptor = new BeanDescriptor(getBeanClass());
      descriptor.setDisplayName(RecordResource.instance().getString("RECOFDN"));
      descriptor.setShortDescription(RecordResource.instance().getString("RECOFSD"));
   }
   catch (Throwable ex) {
   }

   return descriptor;
}


public PropertyDescriptor[] getPropertyDescriptors() {
   PropertyDescriptor props[] = new PropertyDescriptor[0];
   return props;
}



static Class classForName(String className) {
   try {
      return Class.forName(className);
   }
   catch (ClassNotFoundException cnfex) {
      // Turns the checked ClassNotFoundException into an error, so getBeanClass needs no throws
      // clause.
      throw new NoClassDefFoundError(cnfex.getMessage());
   }
}

}
