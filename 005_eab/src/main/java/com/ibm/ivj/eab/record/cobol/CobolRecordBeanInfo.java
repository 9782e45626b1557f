package com.ibm.ivj.eab.record.cobol;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class CobolRecordBeanInfo extends SimpleBeanInfo 
{


  	private static String copyrights = "(c) Copyright Sample Vendor 1998.";
/**
 * This method retrieves the public Method of the indicated class with the
 * indicated name and number of arguments, or null if there is none.
 */
public static java.lang.reflect.Method findMethod(Class clazz, 
						  String name, 
						  int num) 
{
    try {
        Method[] methods = clazz.getMethods();
        for (int i=0;i<methods.length;i++) {
            Method meth = methods[i];
            if (meth.getParameterTypes().length == num &&
                meth.getName().equals(name))
                return meth;
        }
    } catch (Throwable t) {};
    return null;
}
/**
 * This method returns the additional BeanInfo (in this case, the BeanInfo of the
 * described bean's super class), or null if it is not available.
 * @return BeanInfo[]
 */
public BeanInfo[] getAdditionalBeanInfo() {
    BeanInfo bi = null;
    Class superCls = null;

    try {
        Class beanCls = getBeanDescriptor().getBeanClass();
        superCls = beanCls.getSuperclass();
    } 
    catch (Throwable t) {
        return null;
    }

    try {
        bi = Introspector.getBeanInfo(superCls);
    } 
    catch (IntrospectionException e) {}

    if(bi != null) {
        BeanInfo[] bis = {bi};
        return bis;
    } 
    else {
        return null;
    }
}
/**
 * This method returns the class defined by the individual bean.
 * @return java.lang.Class
 */
public static java.lang.Class getBeanClass() 
{

    if(cobolRecordClass == null)
    {
        cobolRecordClass = loadClass(getBeanClassName());
    }

    return cobolRecordClass;

}
/**
 * This method returns the name of the class that the bean defines.  This name is
 * the fully qualified name (including package name) of the class.
 * @return java.lang.String
 */
public static java.lang.String getBeanClassName()
{
  return "com.ibm.ivj.eab.record.cobol.CobolRecord";
}
/**
 * This method returns the bean descriptor for the indicated bean, with its
 * display name and short description taken from the tool resources, or null
 * if it cannot be created.
 * @return java.beans.BeanDescriptor
 */
public BeanDescriptor getBeanDescriptor() 
{
  
    BeanDescriptor descr = null;  

    try 
    {
  	descr = new BeanDescriptor(getBeanClass());
     
  	descr.setDisplayName(CobolRecordToolResource.instance().getString("CRDN"));
  	descr.setShortDescription(CobolRecordToolResource.instance().getString("CRSD"));

    }
    catch (Throwable t) {}

    return descr;
}
/**
 * This method returns the property descriptors for this bean; it defines none.
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor [] getPropertyDescriptors() 
{
    try 
    {

	return (new PropertyDescriptor[]  {
	});

    }
    catch (Throwable t) 
    {
        handleException(t); 
    }
 
    return null;
}
private void handleException(Throwable exception) 
{
}
/**
 * This method loads the class with the indicated name.
 * @return java.lang.Class
 */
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

    /** The com.ibm.ivj.eab.record.cobol.CobolRecord class object. */
    private static Class cobolRecordClass;
}
