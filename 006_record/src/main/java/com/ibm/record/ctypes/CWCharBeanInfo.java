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

/**
 * Describes attributes, property descriptors, and methods of
 * {@link com.ibm.record.ctypes.CWChar CWChar}.
 * <p>
 * Do not reference this class directly.
 */

public class CWCharBeanInfo  extends SimpleTypeInfo
{
  private static String copyright = "(c) Copyright IBM Corporation 1998.";
  static Class cwCharClass;

  public CWCharBeanInfo()
  {
    super();
    setTypeSetConstrained(true);
  }
  
/**
 Allows you to return a set of additional information beyond what is provided by default.
 Additional beans returned by this call will be layered on top of any information
 collected for the superclasses.

 @return The additional BeanInfo, or null if none.
**/
public  BeanInfo[]  getAdditionalBeanInfo ()
{
  BeanInfo[]      valueArray = null;
  BeanDescriptor  beanDescriptor;
  Class           beanClass  = null;
  BeanInfo        info;

  beanDescriptor = getBeanDescriptor ();
  try { beanClass = beanDescriptor.getBeanClass().getSuperclass(); } catch (Throwable t) { return (null); }

  info = null;
  try { info = Introspector.getBeanInfo (beanClass); } catch (IntrospectionException e) {}

  if (info != null)
  {
    valueArray = new BeanInfo[1];
    valueArray[0] = info;
  }
  return (valueArray);
}

    /**
        Returns the Class of the main bean for this BeanInfo.
        @return  The default bean class.
     **/
public static Class getBeanClass ()
{
  return ((cwCharClass == null) ?
          (cwCharClass = loadClass ("com.ibm.record.ctypes.CWChar"))
          : cwCharClass);
}


/**
 Returns the fully qualified name of the main bean for this BeanInfo.
 @return The fully qualified bean class name.
 **/
public static String getBeanClassName ()
{
  return ("com.ibm.record.ctypes.CWChar");
}


/**
 Returns a BeanDescription which provides additional information
 about this java bean.
 @return      The Bean Descriptor or null if "the class can be expected to work" better.
 **/
public BeanDescriptor getBeanDescriptor ()
{
  BeanDescriptor      returnDescriptor = null;

  try
  {
  returnDescriptor = new BeanDescriptor ((cwCharClass == null) ? (cwCharClass = loadClass ("com.ibm.record.ctypes.CWChar")) : cwCharClass );
  returnDescriptor.setDisplayName (CTypesResource.instance().getString ("CTCWCDN"));
  returnDescriptor.setShortDescription (CTypesResource.instance().getString ("CTCWCSD"));
  }
  catch (Throwable t)
  {
  }
  return (returnDescriptor);
}

/**
 Returns a property editor for the constant value of a field.
 @param      field       The field type.
 @return                The property editor.
 **/
public PropertyEditor getConstantValueEditor (IAnyType field)
{
  return (new CWCharInitialValueObjectEditor());
}

/**
 Returns a property editor for the initial value of a field.
 @param      field       The field type.
 @return                The property editor.
 **/
public PropertyEditor getInitialValueEditor (IAnyType field)
{
  return (new CWCharInitialValueObjectEditor());
}

/**
        Retrieves an explicit list of property descriptors for this java bean.
        @return       An empty array of PropertyDescriptor's.
     **/
    public  PropertyDescriptor[] getPropertyDescriptors ()
    {
        return (new PropertyDescriptor[] {});
    }

/**
        Complex types have to return the list of supported type sets at this point.
        @return     The supported type sets.
 */
    public ITypeSetInfo[] getTypeSet ()
    {
        ITypeSetInfo[]      valueArray = new ITypeSetInfo[1];
        valueArray[0] = CLanguageBaseTypeSetInfo.instance ();
        return (valueArray);
    }


static Class loadClass (String name)
{
  try { return (Class.forName (name)); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError (e.getMessage()); }
}
}
