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
  * <p>
  * Bean information for {@link CString}, the C null-terminated string type.
  */

public class CStringBeanInfo extends SimpleTypeInfo {
 private static String copyright =  "(c) Copyright Sample Vendor 2000.";

  /**
    * The default constructor. 
    */
  public CStringBeanInfo() {
    setTypeSetConstrained(true);
  }



  /**
   * Returns the BeanInfo of the superclass of the bean class.
   *
   * @return An array of length 1 holding the superclass BeanInfo,
   * or null if it cannot be obtained.
   */

  public BeanInfo[] getAdditionalBeanInfo() {
    BeanInfo info = null;
    Class clazz;
    try {
      clazz = getBeanDescriptor().getBeanClass().getSuperclass();        
    }
    catch(Throwable t0) {
      return null;
    }
    try {
     info = Introspector.getBeanInfo(clazz);
    } catch (IntrospectionException ex) { 
    }
    if (info != null) {
      BeanInfo[] beanInfo = new BeanInfo[1];
      beanInfo[0] = info;
      return beanInfo;
    }
    return null;
  }


  /**
   * Returns the class described by this BeanInfo.
   *
   * @return the instance class for the BeanInfo.
   * @see CString
   */

  public static Class getBeanClass() {
      return cachedCStringClass == null ? (cachedCStringClass = loadClass("com.ibm.record.ctypes.CString")) : cachedCStringClass;
  }



  /**
   * Returns the name of the class described by this BeanInfo.
   *
   * @return the instance class name for the BeanInfo.
   * @see CString
   */

  public static String getBeanClassName() {
    return "com.ibm.record.ctypes.CString";
  }



  /**
   * Retrieve a descriptor of the standard bean type that this item represents.
   *
   * @return the BeanDescriptor for this object, or null if it cannot be created.
   */

  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor d = null;
    try {
      d = new BeanDescriptor(cachedCStringClass == null ?
                             (cachedCStringClass =
                              loadClass("com.ibm.record.ctypes.CString")) :
                             cachedCStringClass);
      d.setDisplayName(CTypesResource.instance().getString("CTCSTRDN"));
      d.setShortDescription(CTypesResource.instance().getString("CTCSTRSD"));
    }
    catch(Throwable t0) {
    }
    return d;
  }

  /**
   * Returns the property editor for a constant value of this item.
   *
   * @param param IAnyType
   * @return PropertyEditor for String.class
   */

  public PropertyEditor getConstantValueEditor(IAnyType param) {
    return PropertyEditorManager.findEditor(cachedStringClass == null ?
                                            (cachedStringClass = loadClass("java.lang.String")) :
                                            cachedStringClass);
  }

  /**
   * Returns the property editor for the initial value of this item.
   *
   * @param param IAnyType
   * @return PropertyEditor for String.class
   */

  public PropertyEditor getInitialValueEditor(IAnyType param) {
    return PropertyEditorManager.findEditor(cachedStringClass == null ?
                                            (cachedStringClass = loadClass("java.lang.String")) :
                                            cachedStringClass);
  }

  /**
   * This method returns an array of property descriptors.
   *
   * @return An array of property descriptors describing the bean's properties.
   */

  public PropertyDescriptor[] getPropertyDescriptors() {
    return new PropertyDescriptor[] { stringLengthPropertyDescriptor() };
  }


  /**
   * Obtain a String representation of the Java code necessary to instantiate this object.
   *
   * @param param IAnyType
   * @return The init parameters in String form
   */

  public String getStaticAccessorParmString(IAnyType param) {
    return Integer.toString(((CString)param).getStringLength());
  }

  /**
   * Return the type sets that the class defaults to.
   *
   * @return array holding the C language base type set
   */

  public ITypeSetInfo[] getTypeSet() {
    ITypeSetInfo[] typesets = new ITypeSetInfo[1];
    typesets[0] = CLanguageBaseTypeSetInfo.instance();
    return typesets;
  }




  // Exceptions are deliberately ignored.
  private void handleException(Throwable t) {
  }

  /**
   * Returns whether or not this item should be bidiTransformed if the user
   * so requests.
   *
   * @param param IAnyType
   * @return true if bidiTransform is possible.
   */

  public boolean isBidiTransformable(IAnyType param) {
    return true;
  }

  //-----------------------------------------------------------------

   public PropertyDescriptor stringLengthPropertyDescriptor() {
    PropertyDescriptor targetPropertyDescriptor = null;
    try {
      // try to load the methods for this property
      try {
        Method readMethod = null;
        try {
          Class[] emptyClassArray = {};
          readMethod = getBeanClass().getMethod("getStringLength", emptyClassArray);
        } catch (Throwable t0) {
          handleException(t0);
          readMethod = findMethod(getBeanClass(), "getStringLength", 0);
        }
        Method writeMethod = null;
        try {
          Class[] intClassArray = {int.class};
          writeMethod = getBeanClass().getMethod("setStringLength", intClassArray);
        } catch (Throwable t1) {
          handleException(t1);
          writeMethod = findMethod(getBeanClass(), "setStringLength", 1);
        }
        targetPropertyDescriptor = 
          new PropertyDescriptor("stringLength", readMethod, 
                                 writeMethod);
      } catch (Throwable t) {
        handleException(t);
        //try just the PropertyDescriptor constructor which uses the naming convention
        targetPropertyDescriptor = 
          new PropertyDescriptor("stringLength", getBeanClass());
      }
      targetPropertyDescriptor.setDisplayName(CTypesResource.instance().getString("CTCSTRSLDN"));
      targetPropertyDescriptor.setShortDescription(CTypesResource.instance().getString("CTCSTRSLSD"));
      targetPropertyDescriptor.setHidden(false);
    } catch (Throwable t2) {
      handleException(t2);
    }
    return targetPropertyDescriptor;
  }

public static Method findMethod(Class bean, String methodName, int argCount) {
  try {
    Method[] methods = bean.getMethods();
    for (int i=0; i<methods.length; i++) {
      if (methods[i].getParameterTypes().length == argCount) {
        if (methods[i].getName().equals(methodName)) {
          return methods[i];
        }
      }
    }
  } catch (Throwable t) { 
  }
  return null;
}

    static Class cachedCStringClass;
    static Class cachedStringClass;
    static Class loadClass(String className) {
	try {
	    return Class.forName(className);
	}
	catch(ClassNotFoundException cnfe) {
	    throw new NoClassDefFoundError(cnfe.getMessage());
	}
    }
    
}
