/*
 * Describes CobolType as a JavaBean for property sheets, and answers type-specific queries for it.
 * getPropertyDescriptors builds descriptors for aug, pic and preferredType, plus the read-only
 * staticGetterMethod and staticSetterMethod. Each descriptor is built the same way: an exact
 * reflective lookup, then a looser lookup by name and parameter count through findMethod, then
 * plain introspection by property name. Labels come from CobolRecordToolResource keys. Class
 * objects are cached lazily in static fields filled through loadClass. The static-method,
 * attribute-string and bidi queries cast their IAnyType argument to CobolType, so callers must
 * pass a CobolType.
 */
package com.ibm.ivj.eab.record.cobol;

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
 * This is the BeanInfo class for the CobolType class.
 */
public class CobolTypeBeanInfo extends SimpleTypeInfo {
  private static String copyrights = "(c) Copyright IBM Corporation 1998.";
  /**
   * Lazily filled Class caches: each starts null, is set by loadClass on first use, and is reused
   * afterwards.
   */
  static java.lang.Class stringClass;
  static java.lang.Class augEditorClass;
  static java.lang.Class cobolTypeClass;
  static java.lang.Class cobolInitialValueObjectClass;
  static java.lang.Class picEditorClass;
  static java.lang.Class classClass;
  static java.lang.Class preferredTypePropertyEditorClass;

/**
 * Create a new CobolTypeBeanInfo object.
 */
public CobolTypeBeanInfo() {
  // Sets the inherited constrained flag; the type set itself is the one-element array that
  // getTypeSet returns.
  setTypeSetConstrained(true);
}

/**
 * Returns the PropertyDescriptor object for the aug property.
 *
 * @return PropertyDescriptor
 */
public PropertyDescriptor augPropertyDescriptor() {
  // Stays null only if every construction path below throws.
  PropertyDescriptor descriptor = null;

  try {
    try {
        	Object x = null;
        	Method m0 = null;
            try {
                Class params[] = {};
                // Exact lookup of a public no-argument getAug; if it throws, findMethod takes any
                // public getAug with no parameters, and that may yield null.
                m0 = getBeanClass().getMethod("getAug", params);
            }
            catch (Throwable th) {
                handleException(th);
                m0 = findMethod(getBeanClass(), "getAug", 0);
            } 
            Object y = null;
            Method m1 = null;
            try {
                // The setter is first looked up with exactly one String parameter; the fallback
                // accepts any public one-argument setAug.
                Class params[] = {(stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass};
                m1 = getBeanClass().getMethod("setAug", params);
            }
            catch (Throwable th) {
                handleException(th);
                m1 = findMethod(getBeanClass(), "setAug", 1);
            } 
        // If this constructor rejects the methods found, the outer catch falls back to standard
        // introspection of getAug/setAug by property name.
        descriptor = new PropertyDescriptor("aug", m0, m1);
    }
    catch (Throwable th) {
      handleException(th);
  	  descriptor = new PropertyDescriptor("aug", getBeanClass());
    }

    // The resource keys give the localized label and tooltip; a failure here is swallowed and
    // leaves the default display name.
    descriptor.setDisplayName(com.ibm.ivj.eab.record.cobol.CobolRecordToolResource.instance().getString("CTAUGDN"));
    descriptor.setShortDescription(com.ibm.ivj.eab.record.cobol.CobolRecordToolResource.instance().getString("CTAUGSD"));
  }
  catch (Throwable th) {
    handleException(th);
  }

  // Set outside the try blocks, so the editor is attached even when localization failed; loadClass
  // throws NoClassDefFoundError if AugEditor cannot be found.
  descriptor.setPropertyEditorClass((augEditorClass == null) ? (augEditorClass = loadClass("com.ibm.ivj.eab.record.cobol.AugEditor")) : augEditorClass );

  return descriptor;
}
/**
 * Returns the first public method of the class with the given name and
 * number of parameters, or null if there is none.
 */
public static java.lang.reflect.Method findMethod(Class cls, String name, int args) {

      // getMethods covers inherited public methods, and its order is unspecified, so with
      // overloads of the same arity the chosen one is not fixed; any Throwable, such as a null
      // cls, gives null.
      try {
        java.lang.reflect.Method methods[] = cls.getMethods();            

        for (int i = 0; i < methods.length; ++i)
          if ((methods[i].getParameterTypes().length == args) &&
              (methods[i].getName().equals(name)))
            return methods[i];
  
        return null;
      }  
      catch (Throwable th) {
        return null;
      }
}
/**
 * Returns the BeanInfo of the bean's superclass, ignoring IntrospectionExceptions.
 */
public BeanInfo [] getAdditionalBeanInfo() {
  // Returns null rather than an empty array when there is nothing to add.
  BeanInfo [] rc = null;
  BeanInfo bi = null;
  Class c = null;

  try {
    // Fails, and so returns null, when getBeanDescriptor returned null because CobolType could not
    // be loaded.
    c = getBeanDescriptor().getBeanClass().getSuperclass();
  }
  catch (Throwable th) {
    return null;
  }

  try {
    // An IntrospectionException leaves bi null, so the method returns null instead of a
    // one-element array.
    bi = Introspector.getBeanInfo(c);
  }
  catch (IntrospectionException e) { }

  if (bi != null) {
    rc = new BeanInfo[1];
    rc[0] = bi;
  }

  return rc;
}
public static Class getBeanClass() {
  // Shares the cobolTypeClass cache with getBeanDescriptor, so the class is loaded at most once
  // through either path.
  return (cobolTypeClass == null) ? (cobolTypeClass = loadClass("com.ibm.ivj.eab.record.cobol.CobolType")) : cobolTypeClass;
}
public static String getBeanClassName() {
  return "com.ibm.ivj.eab.record.cobol.CobolType";
}
/**
 * Returns the BeanDescriptor for CobolType.
 * @return A BeanDescriptor for CobolType.
 */
public BeanDescriptor getBeanDescriptor() {
  BeanDescriptor descriptor = null;
  
  try {
    // Any failure, in loading the class or in reading a resource, yields null or a partly labelled
    // descriptor, because the catch is empty.
    descriptor = new BeanDescriptor((cobolTypeClass == null) ? (cobolTypeClass = loadClass("com.ibm.ivj.eab.record.cobol.CobolType")) : cobolTypeClass);
    descriptor.setDisplayName(com.ibm.ivj.eab.record.cobol.CobolRecordToolResource.instance().getString("CTDN"));
    descriptor.setShortDescription(com.ibm.ivj.eab.record.cobol.CobolRecordToolResource.instance().getString("CTSD"));
  }
  catch (Throwable th) { }

  return descriptor;
}
/**
 * Return a CobolConstantValueObjectEditor object.
 */
public PropertyEditor getConstantValueEditor(IAnyType anyType) {
  // A fresh editor on every call; anyType is not consulted.
  return new com.ibm.ivj.eab.record.cobol.CobolConstantValueObjectEditor();
}
/**
 * Return the CobolInitialValueObject PropertyEditor
 */
public PropertyEditor getInitialValueEditor(IAnyType anyType) {
  // Asks the PropertyEditorManager registry, which returns null when no editor is registered or
  // found for CobolInitialValueObject.
  return PropertyEditorManager.findEditor((cobolInitialValueObjectClass == null) ? (cobolInitialValueObjectClass = loadClass("com.ibm.ivj.eab.record.cobol.CobolInitialValueObject")) : cobolInitialValueObjectClass);
}
/**
 * Returns the PropertyDescriptors for CobolType.
 *
 * @return PropertyDescriptor[] An array of property descriptors.
 */
public PropertyDescriptor[] getPropertyDescriptors() {
  try {
    // Array order is the order presented; any Throwable while building one descriptor, for example
    // NoClassDefFoundError from loading an editor class, makes the whole result null.
    return new PropertyDescriptor[] {
      augPropertyDescriptor(),
      picPropertyDescriptor(),
      preferredTypePropertyDescriptor(),
      staticGetterMethodPropertyDescriptor(),
      staticSetterMethodPropertyDescriptor(),
    };
  }
  catch (Throwable th) {
    handleException(th);
    return null;
  }
}
/**
 * Get's the non-type specific storage attributes. 
 * @return The attributes used to access the storage of this type.
 */
public String getStaticAccessorParmString(IAnyType anyType) {
  // The cast throws ClassCastException for any IAnyType that is not a CobolType; the static-method
  // queries below share this precondition.
  return ((CobolType)anyType).getAttributesString();
}
/**
 * Return the static ConstantValueMethod.
 */
public java.lang.reflect.Method getStaticConstantValueMethod(IAnyType anyType) {
  return ((CobolType)anyType).getStaticConstantValueMethod();
}
/**
 * Return the Static Getter Method for CobolType.
 */
public java.lang.reflect.Method getStaticGetterMethod(IAnyType anyType) {
  // Like the neighbouring static-method queries, it answers directly from the CobolType instance,
  // with nothing cached here.
  return ((CobolType)anyType).getStaticGetterMethod();
}
/**
 * Return the static InitialValueMethod.
 */
public java.lang.reflect.Method getStaticInitialValueMethod(IAnyType anyType) {
  return ((CobolType)anyType).getStaticInitialValueMethod();
}
public java.lang.reflect.Method getStaticSetterMethod(IAnyType anyType) {
  return ((CobolType)anyType).getStaticSetterMethod();
}
/**
 * Return the TypeSetInfo objects for this CobolType object.
 *
 * @return ITypeSetInfo [] An array of CobolTypeSetInfo objects.
 * @see CobolTypeSetInfo
 */
public ITypeSetInfo [] getTypeSet() {
  // A new array on every call, always holding the shared CobolTypeSetInfo singleton.
  ITypeSetInfo [] infos = new ITypeSetInfo[1];

  infos[0] = CobolTypeSetInfo.instance();

  return infos;
}
/**
 * Ignores the exception.
 */
private void handleException(Throwable th) {
}
/**
 * This method indicates whether the given type should be transformed by the BidiUtility.
 * @param anyType The type we are seeking to discover whether should be transformed.
 * @return boolean A boolean indicating whether the given type should be transformed by the BidiUtility.
 */
public boolean isBidiTransformable(IAnyType anyType) {
  // Read straight from the CobolType; non-CobolType arguments fail the cast.
  return ((CobolType)anyType).getIsBidiTransformable();
}
/**
 * Returns the PropertyDescriptor object for the pic property.
 *
 * @return PropertyDescriptor
 */
public PropertyDescriptor picPropertyDescriptor() {
  // Follows the same three-step lookup as augPropertyDescriptor, using getPic and setPic(String).
  PropertyDescriptor descriptor = null;

  try {
    try {
        	Object x = null;
        	Method m0 = null;
            try {
                Class params[] = {};
                m0 = getBeanClass().getMethod("getPic", params);
            }
            catch (Throwable th) {
                handleException(th);
                m0 = findMethod(getBeanClass(), "getPic", 0);
            } 
            Object y = null;
            Method m1 = null;
            try {
                Class params[] = {(stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass};
                m1 = getBeanClass().getMethod("setPic", params);
            }
            catch (Throwable th) {
                handleException(th);
                m1 = findMethod(getBeanClass(), "setPic", 1);
            } 
        descriptor = new PropertyDescriptor("pic", m0, m1);
    }
    catch (Throwable th) {
      handleException(th);
  	  descriptor = new PropertyDescriptor("pic", getBeanClass());
    }

    descriptor.setDisplayName(com.ibm.ivj.eab.record.cobol.CobolRecordToolResource.instance().getString("CTPICDN"));
    descriptor.setShortDescription(com.ibm.ivj.eab.record.cobol.CobolRecordToolResource.instance().getString("CTPICSD"));
  }
  catch (Throwable th) {
    handleException(th);
  }

  // PicEditor writes text back through CobolType.setPic, so validation of picture strings happens
  // there.
  descriptor.setPropertyEditorClass((picEditorClass == null) ? (picEditorClass = loadClass("com.ibm.ivj.eab.record.cobol.PicEditor")) : picEditorClass);

  return descriptor;
}
/**
 * Returns the PropertyDescriptor object for the preferredType property.
 *
 * @return PropertyDescriptor
 */
public PropertyDescriptor preferredTypePropertyDescriptor() {
  // Same lookup pattern; the property type here is Class, not String.
  PropertyDescriptor descriptor = null;

  try {
    try {
        	Object x = null;
        	Method m0 = null;
            try {
                Class params[] = {};
                m0 = getBeanClass().getMethod("getPreferredType", params);
            }
            catch (Throwable th) {
                handleException(th);
                m0 = findMethod(getBeanClass(), "getPreferredType", 0);
            } 
            Object y = null;
            Method m1 = null;
            try {
                // setPreferredType takes a java.lang.Class, matching the Class values produced by
                // PreferredTypePropertyEditor.
                Class params[] = {(classClass == null) ? (classClass = loadClass("java.lang.Class")) : classClass};
                m1 = getBeanClass().getMethod("setPreferredType", params);
            }
            catch (Throwable th) {
                handleException(th);
                m1 = findMethod(getBeanClass(), "setPreferredType", 1);
            } 
        descriptor = new PropertyDescriptor("preferredType", m0, m1);
    }
    catch (Throwable th) {
      handleException(th);
  	  descriptor = new PropertyDescriptor("preferredType", getBeanClass());
    }

    descriptor.setDisplayName(com.ibm.ivj.eab.record.cobol.CobolRecordToolResource.instance().getString("CTPTYPEDN"));
    descriptor.setShortDescription(com.ibm.ivj.eab.record.cobol.CobolRecordToolResource.instance().getString("CTPTYPESD"));
  }
  catch (Throwable th) {
    handleException(th);
  }

  // The editor turns type names such as int or java.math.BigDecimal into Class values and back.
  descriptor.setPropertyEditorClass((preferredTypePropertyEditorClass == null) ? (preferredTypePropertyEditorClass = loadClass("com.ibm.ivj.eab.record.cobol.PreferredTypePropertyEditor")) : preferredTypePropertyEditorClass);

  return descriptor;
}
/**
 * Construct the staticGetterMethodPropertyDescriptor.
 */
public PropertyDescriptor staticGetterMethodPropertyDescriptor() {
  // Read-only property: only a getter is looked up and no editor is attached.
  PropertyDescriptor descriptor = null;

  try {
    try {
        	Object x = null;
        	Method m0 = null;
            try {
                Class params[] = {};
                m0 = getBeanClass().getMethod("getStaticGetterMethod", params);
            }
            catch (Throwable th) {
                handleException(th);
                m0 = findMethod(getBeanClass(), "getStaticGetterMethod", 0);
            } 
        // A null write method marks the descriptor read-only.
        descriptor = new PropertyDescriptor("staticGetterMethod", m0, null);
    }
    catch (Throwable th) {
      handleException(th);
    	descriptor = new PropertyDescriptor("staticGetterMethod", getBeanClass());
    }

    descriptor.setDisplayName(com.ibm.ivj.eab.record.cobol.CobolRecordToolResource.instance().getString("CTGETDN"));
    descriptor.setShortDescription(com.ibm.ivj.eab.record.cobol.CobolRecordToolResource.instance().getString("CTGETSD"));
  }
  catch (Throwable th) {
    handleException(th);
  }

  return descriptor;
}
/**
 * Construct the staticSetterMethodPropertyDescriptor.
 */
public PropertyDescriptor staticSetterMethodPropertyDescriptor() {
  // Mirrors staticGetterMethodPropertyDescriptor for the getStaticSetterMethod accessor.
  PropertyDescriptor descriptor = null;

  try {
    try {
        	Object x = null;
        	Method m0 = null;
            try {
                Class params[] = {};
                m0 = getBeanClass().getMethod("getStaticSetterMethod", params);
            }
            catch (Throwable th) {
                handleException(th);
                m0 = findMethod(getBeanClass(), "getStaticSetterMethod", 0);
            } 
        descriptor = new PropertyDescriptor("staticSetterMethod", m0, null);
    }
    catch (Throwable th) {
      handleException(th);
    	descriptor = new PropertyDescriptor("staticSetterMethod", getBeanClass());
    }

    descriptor.setDisplayName(com.ibm.ivj.eab.record.cobol.CobolRecordToolResource.instance().getString("CTSETDN"));
    descriptor.setShortDescription(com.ibm.ivj.eab.record.cobol.CobolRecordToolResource.instance().getString("CTSETSD"));
  }
  catch (Throwable th) {
    handleException(th);
  }

  return descriptor;
}
/**
 * Converts the String-oriented class name to a java.lang.Class object.
 */
static java.lang.Class loadClass(String className) {
	try {
		// Wraps ClassNotFoundException in the unchecked NoClassDefFoundError, so the lazy-cache
		// expressions that call this need no try blocks.
		return Class.forName(className);
	}
	catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}
}
