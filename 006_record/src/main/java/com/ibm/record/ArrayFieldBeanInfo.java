package com.ibm.record;

import java.beans.BeanDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;

/**
Class is responsible for providing information about 
the ArrayField.
**/
public class ArrayFieldBeanInfo   
extends java.beans.SimpleBeanInfo
{
    private static String copyright =
        "(c) Copyright Sample Vendor 1998.";

    ////////////////////////////////////////////////////////////////////////
    // Implements BeanInfo
    ////////////////////////////////////////////////////////////////////////


    /**
    Answer the bean information that is associated with this bean.
    The base class includes bean information that is associated with
    an ArrayField base field.
    @return The base class bean information.
    **/
    public java.beans.BeanInfo[] getAdditionalBeanInfo()
    {
        java.beans.BeanInfo beanInfo = null;
        Class c = null;
        try
        {
            c = getBeanDescriptor().getBeanClass().getSuperclass();
        }
        catch (Throwable e)
        {
            return null;
        }
        
        try
        {
            beanInfo = Introspector.getBeanInfo(c);
        }
        catch (IntrospectionException e)
        {
            /* ignore */
        }

        if (beanInfo != null)
        {
            java.beans.BeanInfo[] bi =
                new java.beans.BeanInfo[1];
            bi[0] = beanInfo;
            return bi;
        }
        else
        {
            return null;
        }
    }

    
    static Class arrayFieldClass;

    public static Class getBeanClass()
    {
        return arrayFieldClass == null ?
               (arrayFieldClass = loadClass("com.ibm.record.ArrayField")) :
               arrayFieldClass;
    }

    
    public static String getBeanClassName()
    {
        return "com.ibm.record.ArrayField";
    }

    
    public BeanDescriptor getBeanDescriptor()
    {
        BeanDescriptor beanDescriptor = null;
        try {
            beanDescriptor = new BeanDescriptor(arrayFieldClass == null ?
                                                (arrayFieldClass = loadClass("com.ibm.record.ArrayField")) :
                                                arrayFieldClass);
            beanDescriptor.setDisplayName(RecordResource.instance().getString("RECARFDN"));
            beanDescriptor.setShortDescription(RecordResource.instance().getString("RECARFSD"));
        }
        catch (Throwable e)
        {
            /* ignore */
        }
        
        return beanDescriptor;
    }

    
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        /* Empty because there are no unique properties.
           The properties are provided by the base class. */
        return new PropertyDescriptor[0];
    }


    ////////////////////////////////////////////////////////////////////////
    // Other methods
    ////////////////////////////////////////////////////////////////////////


    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


} // end of ArrayFieldBeanInfo class
