/*
 * Describes a read-only record-type bean to builder tools. It supplies a bean descriptor, two
 * property descriptors (arraySize and recordAttributesClass) whose display texts come from
 * CobolRecordToolResource, the superclass's BeanInfo as additional info, and a one-entry type set.
 * The bean class is loaded by name on first use and cached in the static field that getBeanClass
 * and getBeanDescriptor share. Each property descriptor is built from the public no-argument
 * getter, found by reflection, with no setter. Failures are passed to handleException, which
 * discards them, so callers may receive null descriptors.
 */
package com.ibm.ivj.eab.record.cobol;

import com.ibm.record.ITypeSetInfo;
import com.ibm.record.SimpleTypeInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/**
 * The BeanInfo for CobolDynamicRecordType beans.
 */
public class CobolDynamicRecordTypeBeanInfo extends SimpleTypeInfo {
    private static String copyrights =
        "(c) Copyright IBM Corporation 1998.";
    static Class cobolDynamicRecordTypeClass;

    public CobolDynamicRecordTypeBeanInfo() {
        super ();
        // Uses the inherited SimpleTypeInfo setter to mark the type set as constrained; getTypeSet
        // supplies that set.
        setTypeSetConstrained(true);
    }

    public PropertyDescriptor arraySizePropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Object g;
                Object s;
                s = null;
                try {
                    Class cArgs[] = new Class[0];
                    // getMethod throws NoSuchMethodException when there is no public no-argument
                    // getter, and the catch below then falls back to a name scan.
                    g = getBeanClass().getMethod("getArraySize", cArgs);
                } catch (Throwable t) {
                    handleException(t);
                    g = findMethod(getBeanClass(),
                                   "getArraySize",
                                   0);
                }
                // The write method is null, so the descriptor exposes the property as read-only.
                pd = new PropertyDescriptor("arraySize", (Method) g, (Method) s);
            } catch (Throwable t) {
                handleException(t);
                // This bean-convention constructor needs both a getter and a setter. If either is
                // missing it throws, the outer catch takes over, and the method returns null.
                pd = new PropertyDescriptor("arraySize", getBeanClass());
            }
            if (pd != null) {
                pd.setDisplayName(CobolRecordToolResource.instance().getString("CDRTASDN"));
                pd.setShortDescription(CobolRecordToolResource.instance().getString("CDRTASSD"));
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }

    /**
     * Returns the first public method, inherited ones included, that matches both the name and the
     * parameter count. It returns null when none matches or when anything is thrown. getMethods
     * has no fixed order, so with same-count overloads the match is arbitrary.
     */
    public static Method findMethod(Class cls, String methodName, int numberOfParams) {
        try {
            Class tmpCls = cls;

            Method methodsArray[] = tmpCls.getMethods();
            for (int i = 0; i < methodsArray.length; i++) {
                Method meth = methodsArray[i];
                if (meth.getParameterTypes().length != numberOfParams)
                    continue;

                String name = meth.getName();

                if (name.equals(methodName))
                    return meth;
            }

            return null;

        } catch (Throwable t) {
        }
        return null;
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        Class superCls = null;
        BeanInfo superBI = null;
        try {
            // If getBeanDescriptor returned null, the resulting exception is caught and no
            // additional BeanInfo is offered.
            superCls = this.getBeanDescriptor().getBeanClass().getSuperclass();
        } catch (Throwable e) {
            return (null);
        }
        try {
            // An IntrospectionException leaves superBI null, so the method returns null instead of
            // an array.
            superBI = Introspector.getBeanInfo(superCls);
        } catch (IntrospectionException e) {
        };
        if (superBI != null) {
            BeanInfo superBIArray[] = new BeanInfo[1];
            superBIArray[0] = superBI;
            return (superBIArray);
        }
        return (null);
    }

    public static Class getBeanClass() {
        // The first call loads and caches the class. A missing class surfaces as
        // NoClassDefFoundError from loadClass and is not caught here.
        return (cobolDynamicRecordTypeClass == null) ?
               (cobolDynamicRecordTypeClass = loadClass("com.ibm.ivj.eab.record.cobol.CobolDynamicRecordType")) : cobolDynamicRecordTypeClass;
    }

    public static String getBeanClassName() {
        return ("com.ibm.ivj.eab.record.cobol.CobolDynamicRecordType");
    }

    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = null;
        try {
            // Shares the getBeanClass cache, but every error is swallowed here, so bd can come
            // back null.
            bd = new java.beans.BeanDescriptor((cobolDynamicRecordTypeClass == null) ?
                    (cobolDynamicRecordTypeClass = loadClass("com.ibm.ivj.eab.record.cobol.CobolDynamicRecordType")) : cobolDynamicRecordTypeClass);
            bd.setDisplayName(CobolRecordToolResource.instance().getString("CDRTDN"));
            bd.setShortDescription(CobolRecordToolResource.instance().getString("CDRTSD"));
        } catch (Throwable e) {}
        return (bd);
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // Either entry may be null if building that descriptor failed.
            java.beans.PropertyDescriptor rv[] = {arraySizePropertyDescriptor(), recordAttributesClassPropertyDescriptor( )};
            return (rv);
        } catch (Throwable t) {
            handleException(t);
            return (null);
        }
    }

    public ITypeSetInfo[] getTypeSet() {
        ITypeSetInfo[] typeSet = new ITypeSetInfo[1];
        typeSet[0] = CobolLanguageTypeSetInfo.instance();

        return typeSet;
    }

    /**
     * Intentionally empty, so every failure routed here is silent.
     */
    private void handleException(Throwable t) {}

    public PropertyDescriptor recordAttributesClassPropertyDescriptor() {
        PropertyDescriptor pd = null;
        try {
            try {
                Object g;
                Object s;
                s = null;
                try {
                    Class cArgs[] = new Class[0];
                    g = getBeanClass().getMethod("getRecordAttributesClass", cArgs);
                } catch (Throwable t) {
                    handleException(t);
                    g = findMethod(getBeanClass(),
                                   "getRecordAttributesClass",
                                   0);
                }
                pd = new PropertyDescriptor("recordAttributesClass", (Method) g, (Method) s);
            } catch (Throwable t) {
                handleException(t);
                pd = new PropertyDescriptor("recordAttributesClass", getBeanClass());
            }
            if (pd != null) {
                pd.setDisplayName(CobolRecordToolResource.instance().getString("CLRATDN"));
                pd.setShortDescription(CobolRecordToolResource.instance().getString("CLRATSD"));
            }
        } catch (Throwable t) {
            handleException(t);
        }
        return pd;
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e) {
            // The checked exception is turned into an Error, so callers need no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
