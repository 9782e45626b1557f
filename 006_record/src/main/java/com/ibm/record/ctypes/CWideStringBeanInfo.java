package com.ibm.record.ctypes;

import com.ibm.record.IAnyType;
import com.ibm.record.ITypeSetInfo;
import com.ibm.record.SimpleTypeInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.lang.reflect.Method;

/** 
 * Represents the information of <code>CWideString</code>.
 **/
public class CWideStringBeanInfo
       extends SimpleTypeInfo
{ static Class wideStringClass;
  static Class stringClass;
private static String copyright = "(c) Copyright Example Vendor 2000.";
/** 
 * Constructs a newly allocated <code>CWideStringBeanInfo</code> object
 * representing associated <code>CWideString</code> default properties.
 **/
public CWideStringBeanInfo()
{   setTypeSetConstrained(true);
}

/**
 * Finds a public method of the class by name and parameter count.
 * Returns null if no method matches.
 **/
public static Method findMethod(Class aClass, String methodName, int parmCount)
{ 
    try {
        Method[] methods = aClass.getMethods();
        for (int i=0; i<methods.length;i++)
        {
            Method m = methods[i];
            Class [] parms = m.getParameterTypes();
            if (parms.length != parmCount)
               continue;
            if (!m.getName().equals(methodName))
               continue;
            return m;
        }
    } catch (Throwable t) {}
    return null;
}

/** 
 * Returns an array with one <code>BeanInfo</code>, describing the superclass
 * of the associated <code>IAnyType</code> class, or null if none is available.
 * @see SimpleTypeInfo#getAdditionalBeanInfo
 **/
public java.beans.BeanInfo[] getAdditionalBeanInfo()
{ 
    BeanInfo ret = null;
    Class superClass;

    try 
    {
        superClass = getBeanDescriptor().getBeanClass().getSuperclass();
    } catch (Throwable e) {
        return null;
    }
    try {
        ret = Introspector.getBeanInfo(superClass);
    } catch (IntrospectionException unavailable) {}
    if (ret != null)
    {
        BeanInfo [] bs = new BeanInfo[1];
        bs[0] = ret;
        return bs;
    }
    else 
       return null;
}

/** 
 * Returns the <code>CWideString</code> class object, loading it on first use.
 **/
public static Class getBeanClass()
{ return (wideStringClass != null) ? wideStringClass : (wideStringClass = classForName("com.ibm.record.ctypes.CWideString")); }

/** 
 * Returns the <code>CWideString</code> class name.
 **/
public static String getBeanClassName()
{ return "com.ibm.record.ctypes.CWideString"; }

/** 
 * Returns a descriptor associated with the bean of <code>CWideString</code>.
 * @see SimpleTypeInfo#getBeanDescriptor
 **/
public BeanDescriptor getBeanDescriptor()
{
   BeanDescriptor result = null;
   try {
       result = new BeanDescriptor(getBeanClass());
       result.setDisplayName(CTypesResource.instance().getString("CTCWSTRDN"));
       result.setShortDescription(CTypesResource.instance().getString("CTCWSTRSD"));
   } catch (Throwable t) {
   }
   return result;
}

/** 
 * Returns an editor used for the constant value associated with an
 * <code>IAnyType</code>.
 * @param which <code>IAnyType</code> of interest
 * @return editor the <code>String</code> used for the constant value associated
 * with the <code>CWideString</code> class
 * @see SimpleTypeInfo#getConstantValueEditor
 **/
public PropertyEditor getConstantValueEditor(IAnyType which)
{ 
    return PropertyEditorManager.findEditor((stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")));
}

/**
 *  Return the editor that would be used to edit initial values for
 *  this IAnyType.
 **/
public PropertyEditor getInitialValueEditor(IAnyType aType)
{   return PropertyEditorManager.findEditor((stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")));
}

/** 
 * Returns an array of PropertyDescriptors associated with
 * the <code>CWideString</code> class object.
 * @see SimpleTypeInfo#getPropertyDescriptors
 **/
public PropertyDescriptor[] getPropertyDescriptors()
{
    return new PropertyDescriptor[] { stringLengthPropertyDescriptor() };
}

public String getStaticAccessorParmString(IAnyType which)
{   return Integer.toString(((CWideString)which).getStringLength());
}

/** 
 * Returns an array of ITypeSetInfo for this type.
 **/
public ITypeSetInfo[] getTypeSet()
{
    ITypeSetInfo[] rv = new ITypeSetInfo[1];
    rv[0] = CLanguageBaseTypeSetInfo.instance();
    return rv;
}

/** 
 * Handle an exception that occurred while looking for the property.
 **/
private void handleException(Throwable ex)
{
}

/** 
 * Returns <code>true</code>: this type is bidi transformable.
 *
 * @return true if an <code>IAnyType</code> is bidi transformable
 * @see IAnyType
 */
public boolean isBidiTransformable(IAnyType aType) 
{
   return true;
}

/** 
 * Returns a <code>PropertyDescriptor</code> associated with the string length.
 * @see SimpleTypeInfo#getPropertyDescriptors
 **/
public PropertyDescriptor stringLengthPropertyDescriptor()
{
   PropertyDescriptor ret = null;

   try 
   {
      try 
      {
         Method read = null;
         Method write = null;
         try 
         {
            Class[] args = new Class[0];
            read = getBeanClass().getMethod("getStringLength", args);
         }
         catch (Throwable e)
         {
            handleException(e);
            read = findMethod(getBeanClass(), "getStringLength", 0);
         }
         try 
         {
            Class[] args = new Class[1];
            args[0] = Integer.TYPE;
            write = getBeanClass().getMethod("setStringLength", args);
         }
         catch (Throwable e)
         {
            handleException(e);
            write = findMethod(getBeanClass(), "setStringLength", 1);
         }
         ret = new PropertyDescriptor("stringLength", read, write);
      }
      catch (Throwable e)
      {
         handleException(e);
         ret = new PropertyDescriptor("stringLength", getBeanClass());
      }
      ret.setDisplayName(CTypesResource.instance().getString("CTCSTRSLDN"));
      ret.setShortDescription(CTypesResource.instance().getString("CTCSTRSLSD"));
      ret.setHidden(false);

   }
   catch (Throwable e)
   {
      handleException(e);
   }
   return ret;
}

static Class classForName (String className) {
    try {
        return Class.forName(className);
    } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
}
}
