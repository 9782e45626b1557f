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
 * BeanInfo for <code>CChar</code> 
**/
public class CCharBeanInfo extends SimpleTypeInfo {
   private static String copyright =
    "(c) Copyright Acme Vendor 1998.";

  /**
   * The public constructor puts this BeanInfo into
   * type set constrained mode.
  **/
  public CCharBeanInfo () {
    setTypeSetConstrained( true );
  }

  /**
   * Returns an array of Java beans that provide additional information
   * about the Java bean for what is being exposed in
   * <code>getBeanDescriptor()</code>.
   *
   * @return An array of BeanInfos or <code>null</code> if there
   *     aren't any.
   * @see #getBeanDescriptor
   */
  public BeanInfo[] getAdditionalBeanInfo() {
    BeanInfo[] result = null;
    Class thisClass = null;
    BeanInfo superInfo = null;
    try {
      thisClass = getBeanDescriptor().getBeanClass();
    } catch (Throwable exception) {
      return null;
    }
    try {
      superInfo = Introspector.getBeanInfo(thisClass.getSuperclass());
    } catch (IntrospectionException exception) { 
      // IGNORE THIS EXCEPTION.
    }
    if (superInfo != null) {
      BeanInfo[] results = new BeanInfo[1];
      results[0] = superInfo;
      result = results;
    }
    return result;
  } 

  /**
   * Gets the <code>Class</code> object for the class represented
   * by this <code>BeanInfo</code> class.
   *
   * @return The internal Class object for this class.
   */
  public static Class getBeanClass() {
    return ccharClass == null ?
       (ccharClass = loadClass("com.ibm.record.ctypes.CChar")) : ccharClass;
  } 

  /**
   * Gets the name of the actual Java class exposed by this 
   * <code>BeanInfo</code>.
   *
   * @return The class name.
   */
  public static String getBeanClassName() {
    return "com.ibm.record.ctypes.CChar";
  }

  /**
   * Gets a <code>BeanDescriptor</code> that describe the Java
   * bean supported by this info class.
   *
   * @return The descriptor.
   */
  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor result = null;
    try {
      result = new BeanDescriptor(ccharClass == null ? (ccharClass = loadClass("com.ibm.record.ctypes.CChar")) : ccharClass);
        result.setDisplayName(CTypesResource.instance().getString( "CTCCDN" ));
        result.setShortDescription(CTypesResource.instance().getString( "CTCCSD" ));
    } 
    catch (Throwable exception) { 
      // IGNORE THIS EXCEPTION.
    }
    return result;
  }

  /**
   * Returns a <code>PropertyEditor</code> for the value of the 
   * constant value of this primitive data type.
   *
   * @param owningType The type that has this constant value type
   *  as an attribute.
   * @return The editor.
   */
  public PropertyEditor getConstantValueEditor( IAnyType owningType ) {
    return new CCharInitialValueObjectEditor();
  } 

  /**
   * Returns a <code>PropertyEditor</code> for the value of the 
   *  initial value of this primitive data type.
   *
   * @param owningType The type that has this initial value type
   *  as an attribute.
   * @return The editor.
   */
  public PropertyEditor getInitialValueEditor( IAnyType owningType ) {
    return new CCharInitialValueObjectEditor();
  } 

  /**
   * Returns a list of the property descriptors. 
   * There are no additional properties for <code>CChar</code>.
   * 
   * @return an empty array of property descriptors.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    return new PropertyDescriptor[0];
  } 

  /**
   * Returns the primary TypeSet that this type is related to.
   * 
   * @return An array holding the TypeSetInfo for the primary TypeSet
   *  this type is related to.
  **/
  public ITypeSetInfo[] getTypeSet() {
    ITypeSetInfo[] value = new ITypeSetInfo[1];
    value[0] = CLanguageBaseTypeSetInfo.instance();
    return value;
  } 

  // Cached Class used in this BeanInfo.
  static Class ccharClass;

  /**
   * Loads a class
  **/
  static Class loadClass( String classname ) {
    try {
      return Class.forName( classname );
    } catch (ClassNotFoundException exception) {
      throw new NoClassDefFoundError( exception.getMessage() );
    }
  }
}
