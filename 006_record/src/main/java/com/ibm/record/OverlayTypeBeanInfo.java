/*
 * Publishes JavaBeans metadata for the abstract OverlayType: a descriptor whose display name and
 * short description come from the record resource bundle, and the superclass's bean info as
 * additional info. It lists no properties of its own. The bean class is resolved by name on first
 * use and cached in a static field.
 */
package com.ibm.record;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class OverlayTypeBeanInfo extends SimpleBeanInfo {
   private static String copyright = "(c) Copyright Example Software 1998.";


public BeanInfo[] getAdditionalBeanInfo() {
   BeanInfo[] additionalInfo = null;
   BeanInfo info = null;
   Class superClass;

   try {
      superClass = getBeanDescriptor().getBeanClass().getSuperclass();
   }
   catch (Throwable ex) {
      // Reached when the descriptor is null or the class can't be loaded; callers then get no
      // additional info.
      return null;
   }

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



static Class overlayTypeClass = null;

public static Class getBeanClass() {
   return (overlayTypeClass == null)
          ? (overlayTypeClass = classForName("com.ibm.record.OverlayType"))
          : overlayTypeClass;
}


public static String getBeanClassName() {
   return "com.ibm.record.OverlayType";
}


public BeanDescriptor getBeanDescriptor() {
   BeanDescriptor descriptor = null;
   try {
      descriptor = new BeanDescriptor(getBeanClass());
      descriptor.setDisplayName(RecordResource.instance().getString("RECOTDN"));
      descriptor.setShortDescription(RecordResource.instance().getString("RECOTSD"));
   }
   catch (Throwable ex) {
   }

   return descriptor;
}


public PropertyDescriptor[] getPropertyDescriptors() {
   // The empty array, unlike null, declares explicitly that this level has no properties, so
   // properties come only through the additional bean info.
   PropertyDescriptor props[] = new PropertyDescriptor[0];
   return props;
}



static Class classForName(String className) {
   try {
      return Class.forName(className);
   }
   catch (ClassNotFoundException cnfex) {
      throw new NoClassDefFoundError(cnfex.getMessage());
   }
}

}
