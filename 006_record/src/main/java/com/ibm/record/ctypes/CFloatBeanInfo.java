/*
 * Supplies JavaBeans metadata for the CFloat type handler: a bean descriptor with a localized
 * display name and description, the default float property editor for constant and initial values,
 * no properties of its own, and the C-language base type set as its only type set. The CFloat
 * class is loaded by name on first use and cached in a static field shared by getBeanClass and
 * getBeanDescriptor. getAdditionalBeanInfo builds on that descriptor to pull in introspected
 * information for CFloat's superclass.
 */
package com.ibm.record.ctypes;

import com.ibm.record.SimpleTypeInfo;

public class CFloatBeanInfo extends SimpleTypeInfo {
    /**
     * Cached CFloat class, null until getBeanClass or getBeanDescriptor first loads it.
     */
    static java.lang.Class cFloatClass;
    private static String copyright = "(c) Copyright Acme Corporation 1998.";

    public CFloatBeanInfo() {
        super();
        this.setTypeSetConstrained(true);
    }

    /**
     * Returns null, not an empty array, when the descriptor or its class cannot be obtained or
     * when introspecting the superclass fails. The Throwable catch also covers a null descriptor.
     */
    public java.beans.BeanInfo[] getAdditionalBeanInfo() {
        java.lang.Class superClass = null;
        java.beans.BeanInfo info = null;
        try {
            superClass = this.getBeanDescriptor().getBeanClass().getSuperclass();
        }
        catch (Throwable e) {
            return null;
        }
        try {
            info = java.beans.Introspector.getBeanInfo(superClass);
        }
        catch (java.beans.IntrospectionException e) {
        }
        if (info != null) {
            java.beans.BeanInfo[] bi = new java.beans.BeanInfo[1];
            bi[0] = info;
            return bi;
        }
        return null;
    }
    public static Class getBeanClass() {
        return cFloatClass == null
                ? cFloatClass = classForName("com.ibm.record.ctypes.CFloat") : cFloatClass;
    }
    public static String getBeanClassName() {
        return "com.ibm.record.ctypes.CFloat";
    }

    /**
     * Any failure, including a missing resource string, is swallowed, so the result may be null or
     * a descriptor lacking its name or description.
     */
    public java.beans.BeanDescriptor getBeanDescriptor() {
        java.beans.BeanDescriptor bd = null;
        try {
            bd = new java.beans.BeanDescriptor(cFloatClass == null
                    ? cFloatClass = classForName("com.ibm.record.ctypes.CFloat") : cFloatClass);

            bd.setDisplayName(CTypesResource.instance().getString("CTCFDN"));
            bd.setShortDescription(CTypesResource.instance().getString("CTCFSD"));
        }
        catch (Throwable e) {
        }
        return bd;
    }

    /**
     * Constant and initial values share the editor registered for the primitive float type, which
     * may be null if none is registered.
     */
    public java.beans.PropertyEditor getConstantValueEditor(com.ibm.record.IAnyType theAnyType) {
        return java.beans.PropertyEditorManager.findEditor(float.class);
    }
    public java.beans.PropertyEditor getInitialValueEditor(com.ibm.record.IAnyType theAnyType) {
        return java.beans.PropertyEditorManager.findEditor(float.class);
    }
    public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
        return new java.beans.PropertyDescriptor[0];
    }
    public com.ibm.record.ITypeSetInfo[] getTypeSet() {
        com.ibm.record.ITypeSetInfo[] ti = new com.ibm.record.ITypeSetInfo[1];
        ti[0] = CLanguageBaseTypeSetInfo.instance();
        return ti;
    }
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the
     * loader can be called inside the conditional expressions above.
     */
    static Class classForName(String theClassName) {
        try {
            return Class.forName(theClassName);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
