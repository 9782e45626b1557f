/*
 * Supplies JavaBeans introspection data for CByte. That data is a descriptor whose display name
 * and short description come from CTypesResource, an empty property list, and the superclass's
 * bean info as the only extra info. It also provides CByteInitialValueObjectEditor for both
 * initial and constant values, and the C base type set as the only type set.
 */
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
 * CByteBeanInfo allocates information on the CByte type.  
 * @see CByte
 */
public class CByteBeanInfo extends SimpleTypeInfo {

	private static String copyright = "(c) Copyright Example Vendor 2000.";

	/**
	 * Creates the bean info, constraining the type to its type set.
	 **/
	public CByteBeanInfo() {
  	super();
  	setTypeSetConstrained(true);
  }


	/**
	 * Returns the bean info of the bean's super class as the only
	 * additional bean info.
	 * @return BeanInfo
	 */
  public BeanInfo[] getAdditionalBeanInfo() {
		BeanInfo info = null;
		Class cl = null;
		try {
			// getBeanDescriptor can return null, so this call may throw. Any failure here yields
			// null instead of extra bean info.
			cl = getBeanDescriptor().getBeanClass().getSuperclass();
		} catch (Throwable t) {
			return null;
		}
		try {
			// An introspection failure leaves info null, and the method then returns null.
			info = Introspector.getBeanInfo(cl);
		} catch (IntrospectionException e) {}
		if (info != null) {
			BeanInfo[] infoList = new BeanInfo[1];
			infoList[0] = info;
			return infoList;
		}
		else return null;
  }


  // Cached bean class, loaded on first use.
  static Class cByteClass = null;


  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // Converts the checked lookup failure into an unchecked error so getBeanClass needs no
      // throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**
   * Returns the runtime class of the bean associated with this bean info.
   * @return java.lang.Class
   */
  public static Class getBeanClass() {
    // Loads the class on the first call and caches it in cByteClass; later calls return the cached
    // Class.
    return cByteClass != null? cByteClass :
           (cByteClass = loadClass("com.ibm.record.ctypes.CByte"));
  }


  /**
   * Returns the runtime class's full name of the bean associated with this bean info.
   * @return String
   */
  public static String getBeanClassName() {
    return "com.ibm.record.ctypes.CByte";
  }


  /**
   * Returns a bean descriptor suitable for this type.
   *
   * @return BeanDescriptor   The descriptor object
   **/
  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor bd = null;
    try {
      // Any failure here, including a missing resource string, is swallowed. The result may
      // therefore be null, or a descriptor without a display name or description.
      bd = new BeanDescriptor(getBeanClass());
      bd.setDisplayName(CTypesResource.instance().getString("CTCBDN"));
      bd.setShortDescription(CTypesResource.instance().getString("CTCBSD"));
    } catch(Throwable e) {}
    return bd;
  }


  /**
   * Returns a property editor suitable for this type.
   **/
  public PropertyEditor getConstantValueEditor(IAnyType t) {
    // Returns a new editor on each call; the type argument is not used. getInitialValueEditor
    // below returns the same kind of editor.
    return new CByteInitialValueObjectEditor();
  }


  /**
   * Returns a property editor suitable for this type.
   **/
  public PropertyEditor getInitialValueEditor(IAnyType t) {
    return new CByteInitialValueObjectEditor();
  }


  /**
   * A Byte does not expose any properties.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    return new PropertyDescriptor[0];
  }


  /**
   * Returns the C language base type set.
   *
   * @return TypeSetInfo[] The TypeSets supported by this type.
   **/
  public ITypeSetInfo[] getTypeSet() {
    ITypeSetInfo[] tsi = {CLanguageBaseTypeSetInfo.instance()};
    return tsi;
  }
}
