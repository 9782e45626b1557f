/*
 * Supplies JavaBeans metadata for BasicRecordAttributes: a bean descriptor with localized text,
 * and three bound property descriptors (codePage, endian, floatingPointFormat), each given its own
 * editor class. Each property method first looks up the getter and setter by exact signature. If
 * that fails, it searches by name and parameter count with findMethod. If building from those
 * methods fails, it lets PropertyDescriptor introspect the bean class itself. The bean, String and
 * editor Class objects are loaded on first use through loadClass and cached in static fields.
 * Errors go to handleException, which does nothing, so methods return null or partly set-up
 * descriptors instead of throwing.
 */
package com.ibm.record;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/**
 * Extends SimpleBeanInfo, so every BeanInfo method not overridden here returns that class's null
 * defaults.
 */
public class BasicRecordAttributesBeanInfo   
extends java.beans.SimpleBeanInfo
{
    private static String copyright =
        "(c) Copyright Sample Vendor 1998.";

    ////////////////////////////////////////////////////////////////////////
    // Implements BeanInfo
    ////////////////////////////////////////////////////////////////////////
    
    
    static Class stringClass;
    
    /**
     * The outer try keeps a descriptor that was already built even if a later step (resource
     * lookup or editor loading) throws. The result is null only when both ways of constructing it
     * fail.
     */
    public PropertyDescriptor codePagePropertyDescriptor()
    {   
        PropertyDescriptor propertyDescriptor = null;
        try {
            try {
                Method readMethod = null;
                try {
                    // An empty argument array makes getMethod look for the no-argument getCodePage
                    // only.
                    Class[] readMethodArgs = new Class[0];
                    readMethod = 
                        getBeanClass().getMethod("getCodePage", readMethodArgs);
                }
                catch (Throwable e)
                {
                    // Fall back to searching the methods directly.
                    handleException(e);
                    // findMethod matches only on name and arity, and returns null if nothing
                    // matches.
                    readMethod = findMethod(getBeanClass(), "getCodePage", 0);
                }
                
                Method writeMethod = null;
                try {
                    Class[] writeMethodArgs = new Class[1];
                    // The String class is loaded once and cached in stringClass, so the lookup
                    // asks for exactly setCodePage(String).
                    writeMethodArgs[0] = stringClass == null ? 
                                         (stringClass = loadClass("java.lang.String")) : stringClass;
                    writeMethod = 
                        getBeanClass().getMethod("setCodePage", writeMethodArgs);
                }
                catch (Throwable e)
                {
                    // Fall back to searching the methods directly.
                    handleException(e);
                    writeMethod = findMethod(getBeanClass(), "setCodePage", 1);
                }
                
                // Passing the methods explicitly skips the naming-convention lookup that the
                // fallback below relies on.
                propertyDescriptor = new PropertyDescriptor("codePage",
                                                                    readMethod,
                                                                    writeMethod);
            }
            catch (Throwable e)
            {
                // Fall back to introspecting the bean class.
                handleException(e);
                // This constructor finds the accessors by naming convention on getBeanClass(). If
                // it throws, the exception reaches the outer catch and propertyDescriptor stays
                // null.
                propertyDescriptor = new PropertyDescriptor("codePage",
                                                                    getBeanClass());
            }
            // Marked bound because setCodePage fires a "codePage" property change whenever
            // listeners are registered.
            propertyDescriptor.setBound(true);
            propertyDescriptor.setDisplayName(RecordResource.instance().getString("RECBRACPDN"));
            propertyDescriptor.setShortDescription(RecordResource.instance().getString("RECBRACPSD"));
            // If loadClass throws NoClassDefFoundError here, the outer catch still returns the
            // descriptor, but without a property editor.
            propertyDescriptor.setPropertyEditorClass(codePageEditorClass == null ?
                                                          (codePageEditorClass = loadClass("com.ibm.record.CodePageEditor")) :
                                                          codePageEditorClass);
        }
	catch (Throwable e)
        {
            handleException(e);
        }
        
        return propertyDescriptor;
    }

    
    /**
     * Same three-step lookup as codePagePropertyDescriptor, applied to getEndian and setEndian.
     */
    public PropertyDescriptor endianPropertyDescriptor()
    {   
        PropertyDescriptor propertyDescriptor = null;
        try {
            try {
                Method readMethod = null;
                try {
                    Class[] readMethodArgs = new Class[0];
                    readMethod = 
                        getBeanClass().getMethod("getEndian", readMethodArgs);
                }
                catch (Throwable e)
                {
                    // Fall back to searching the methods directly.
                    handleException(e);
                    readMethod = findMethod(getBeanClass(), "getEndian", 0);
                }
                
                Method writeMethod = null;
                try {
                    Class[] writeMethodArgs = new Class[1];
                    // The primitive int.class is required: the setter takes int, so asking for
                    // Integer.class would not match.
                    writeMethodArgs[0] = int.class;
                    writeMethod = 
                        getBeanClass().getMethod("setEndian", writeMethodArgs);
                }
                catch (Throwable e)
                {
                    // Fall back to searching the methods directly.
                    handleException(e);
                    writeMethod = findMethod(getBeanClass(), "setEndian", 1);
                }
                
                propertyDescriptor = new PropertyDescriptor("endian",
                                                                    readMethod,
                                                                    writeMethod);
            }
            catch (Throwable e)
            {
                // Fall back to introspecting the bean class.
                handleException(e);
                propertyDescriptor = new PropertyDescriptor("endian",
                                                                    getBeanClass());
            }
            // setEndian fires "endian" changes with the old and new values boxed as Integer.
            propertyDescriptor.setBound(true);
            propertyDescriptor.setDisplayName(RecordResource.instance().getString("RECBRAENDN"));
            propertyDescriptor.setShortDescription(RecordResource.instance().getString("RECBRAENSD"));
            propertyDescriptor.setPropertyEditorClass(endianEditorClass == null ?
                                                          (endianEditorClass = loadClass("com.ibm.record.EndianEditor")) :
                                                          endianEditorClass);
        }
	catch (Throwable e)
        {
            handleException(e);
        }
        
        return propertyDescriptor;
    }
    
    /**
    Search for a method with the specified name and number of parameters.
    @param clazz Class to search.
    @param methodName Name of method to find in clazz.
    @param numParameters Find a method with this many parameters.
    @return the matching method, or null if none is found.
    **/
    static public Method findMethod(Class clazz, String methodName, int numParameters)
    {
        // The catch returns null for any failure, including a null clazz, where getMethods throws
        // NullPointerException.
        try
        {
            // Get all the methods.
            Method[] methods = clazz.getMethods();
            // getMethods lists public methods, inherited ones included, in no fixed order, so the
            // first match among same-arity overloads is arbitrary. For example, findMethod(cls,
            // "setEndian", 1) returns setEndian(int).
            for (int i = 0; i < methods.length; i++)
	        {
                // Get the Method object.
                Method method = methods[i];

                // Get list of its parameters.
                Class[] params = method.getParameterTypes();


                // If parameters and name match, we are done.
                if (((params.length == numParameters) &&
                     (method.getName().equals(methodName))))
                    return method;
            }
        }
        catch (Throwable e) { /* ignore */ }
        // Could not find the method we are looking for.
	    return null;
    }


    /**
     * These editor Class caches start null and are filled by the matching property descriptor
     * method on its first successful load.
     */
    static Class codePageEditorClass;
    
    static Class endianEditorClass;
    
    static Class floatingPointEditorClass;
    
    /**
     * Same fallback chain as the other two properties, for getFloatingPointFormat and
     * setFloatingPointFormat(int).
     */
    public PropertyDescriptor floatingPointFormatPropertyDescriptor()
    {   
        PropertyDescriptor propertyDescriptor = null;
        try {
            try {
                Method readMethod = null;
                try {
                    Class[] readMethodArgs = new Class[0];
                    readMethod = 
                        getBeanClass().getMethod("getFloatingPointFormat", readMethodArgs);
                }
                catch (Throwable e)
                {
                    // Fall back to searching the methods directly.
                    handleException(e);
                    readMethod = findMethod(getBeanClass(), "getFloatingPointFormat", 0);
                }
                
                Method writeMethod = null;
                try {
                    Class[] writeMethodArgs = new Class[1];
                    writeMethodArgs[0] = int.class;
                    writeMethod = 
                        getBeanClass().getMethod("setFloatingPointFormat", writeMethodArgs);
                }
                catch (Throwable e)
                {
                    // Fall back to searching the methods directly.
                    handleException(e);
                    writeMethod = findMethod(getBeanClass(), "setFloatingPointFormat", 1);
                }
                
                propertyDescriptor = new PropertyDescriptor("floatingPointFormat",
                                                                    readMethod,
                                                                    writeMethod);
            }
            catch (Throwable e)
            {
                // Fall back to introspecting the bean class.
                handleException(e);
                propertyDescriptor = new PropertyDescriptor("floatingPointFormat",
                                                                    getBeanClass());
            }
            // setFloatingPointFormat fires "floatingPointFormat" changes, which is why the
            // property is marked bound.
            propertyDescriptor.setBound(true);
            propertyDescriptor.setDisplayName(RecordResource.instance().getString("RECBRAFPDN"));
            propertyDescriptor.setShortDescription(RecordResource.instance().getString("RECBRAFPSD"));
            propertyDescriptor.setPropertyEditorClass(floatingPointEditorClass == null ?
                                                          (floatingPointEditorClass = loadClass("com.ibm.record.FloatingPointEditor")) :
                                                          floatingPointEditorClass);
        }
	catch (Throwable e)
        {
            handleException(e);
        }
        
        return propertyDescriptor;
    }
    
    
    /**
     * Shared cache for getBeanClass and getBeanDescriptor, which both fill it on first use.
     */
    static Class basicRecordAttributesClass;
    
    /**
     * Static, so it loads the bean class without needing an instance.
     */
    public static Class getBeanClass()
    {
        return basicRecordAttributesClass == null ?
               (basicRecordAttributesClass = loadClass("com.ibm.record.BasicRecordAttributes")) :
               basicRecordAttributesClass;
    }

    
    /**
     * Returns the name without loading the class, unlike getBeanClass.
     */
    public static String getBeanClassName()
    {
        return "com.ibm.record.BasicRecordAttributes";
    }

    
    /**
     * Loads the bean class through the same cache. A failed class load leaves the result null; a
     * failed resource lookup leaves a descriptor that is missing its display name or description.
     */
    public BeanDescriptor getBeanDescriptor()
    {
        BeanDescriptor beanDescriptor = null;
        try {
            beanDescriptor = new BeanDescriptor(basicRecordAttributesClass == null ?
                                                (basicRecordAttributesClass = loadClass("com.ibm.record.BasicRecordAttributes")) :
                                                basicRecordAttributesClass);
            beanDescriptor.setDisplayName(RecordResource.instance().getString("RECBRADN"));
            beanDescriptor.setShortDescription(RecordResource.instance().getString("RECBRASD"));
        }
        catch (Throwable e)
        {
            /* ignore */
        }
        
        return beanDescriptor;
    }

    
    /**
     * The array always holds three entries in a fixed order, but any entry can be null because
     * each builder swallows its own failures.
     */
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        try
        {
            PropertyDescriptor[] propertyDescriptors =
                { codePagePropertyDescriptor(),
                  endianPropertyDescriptor(),
                  floatingPointFormatPropertyDescriptor() };
            return propertyDescriptors;
        }
        catch (Throwable e)
        {
            // Reached only if a builder throws something its own catch does not handle; callers
            // then see null rather than an empty array.
            handleException(e);
            return null;
        }
    }
    
    
    ////////////////////////////////////////////////////////////////////////
    // Other methods
    ////////////////////////////////////////////////////////////////////////


    // Exceptions are deliberately ignored.
    private void handleException(Throwable t)
    {
    }


    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it can
     * be called inside the caching conditional expressions without a throws clause.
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

    ////////////////////////////////////////////////////////////////////////
    // Indexed Properties
    ////////////////////////////////////////////////////////////////////////

    // No indexed properties.
    
}
