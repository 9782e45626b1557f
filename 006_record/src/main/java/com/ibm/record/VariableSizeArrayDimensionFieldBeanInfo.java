/*
 * Supplies JavaBeans metadata for VariableSizeArrayDimensionField: a bean descriptor, bound
 * property descriptors for arrayFieldNames and maximumArraySize, and the superclass's BeanInfo so
 * inherited properties also appear. Class objects are resolved by name through classForName and
 * cached in static fields on first use. Each accessor is first looked up by exact signature. If
 * that fails, a linear search by name and parameter count is tried, and failing that the
 * descriptor is built by introspecting the bean class. handleException discards every error, so a
 * descriptor can come back null or only partly configured instead of throwing.
 */
package com.ibm.record;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * BeanInfo for VariableSizeArrayDimensionField
 */
public class VariableSizeArrayDimensionFieldBeanInfo extends SimpleBeanInfo
{
    private static String copyright = "(c) Copyright IBM Corporation 1999.";
    /**
     * Lazily filled Class caches: each use tests for null, then loads through classForName and
     * stores the result, so later calls skip the lookup.
     */
    static Class classVector;
    static Class classVectorOfStringArrayEditor;
    static Class classVariableSizeArrayDimensionField;

    public PropertyDescriptor arrayFieldNamesPropertyDescriptor()
    {
        PropertyDescriptor rv = null;
        try
        {
            try
            {
                Method arrayFieldNames_readMethod = null;
                try
                {
                    Class[] argsgetarrayFieldNames_ = {};
                    // An empty argument array selects the no-argument getter; getMethod only sees
                    // public methods.
                    arrayFieldNames_readMethod = getBeanClass().getMethod("getArrayFieldNames", argsgetarrayFieldNames_);
                }
                catch (Throwable exc)
                {
                    handleException(exc);
                    // Fallback that ignores parameter types; findMethod returns the first public
                    // method with this name and one of zero parameters, or null.
                    arrayFieldNames_readMethod = findMethod(getBeanClass(), "getArrayFieldNames",  0);
                }
                Method arrayFieldNames_writeMethod = null;
                try
                {
                    // The parameter class must be exactly java.util.Vector for getMethod to match
                    // setArrayFieldNames(Vector).
                    Class[] argssetarrayFieldNames_ = {classVector==null ? (classVector = classForName("java.util.Vector")) : classVector};
                    arrayFieldNames_writeMethod = getBeanClass().getMethod("setArrayFieldNames", argssetarrayFieldNames_);
                }
                catch (Throwable exc)
                {
                    handleException(exc);
                    arrayFieldNames_writeMethod = findMethod(getBeanClass(), "setArrayFieldNames",  1);
                }
                rv = new PropertyDescriptor("arrayFieldNames", arrayFieldNames_readMethod, arrayFieldNames_writeMethod);
            }
            catch (Throwable exc)
            {
                handleException(exc);
                // If building from the found methods throws, this constructor has the Introspector
                // locate the getter and setter itself by standard naming for the property name.
                rv = new PropertyDescriptor("arrayFieldNames", getBeanClass());
            }
            // Bound because setArrayFieldNames fires an "arrayFieldNames" property change through
            // changes_ when listeners exist.
            rv.setBound(true);
            rv.setDisplayName(RecordResource.instance().getString("RECVSADFAFNDN"));
            rv.setShortDescription(RecordResource.instance().getString("RECVSADFAFNSD"));
            // The property is a Vector of String arrays, which needs a dedicated editor rather
            // than a default one.
            rv.setPropertyEditorClass(classVectorOfStringArrayEditor==null ? (classVectorOfStringArrayEditor = classForName("com.ibm.record.VectorOfStringArrayEditor")) : classVectorOfStringArrayEditor);
        }
        catch (Throwable exc)
        {
            handleException(exc);
        }
        return rv;
    }

    /**
     * Look for method by bletcherous and slow linear search - used as last resort
     */
   public static Method findMethod(Class beanClass, String methodName, int parmcount)
    {
        try
        {
            // getMethods lists public methods including inherited ones, so a superclass method
            // with a matching name and count can be returned.
            Method [] methodArray = beanClass.getMethods();
            for (int i = 0; i < methodArray.length; i++)
            {
                Method targetMethod = methodArray[i];
                Class [] parmTypes = targetMethod.getParameterTypes();
                if (parmTypes.length == parmcount && targetMethod.getName().equals(methodName))
                    return targetMethod;
            }
            return null;
        }
        catch (Throwable exc)
        {
            return null;
        }
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        Class superClass = null;
        BeanInfo superBeanInfo = null;
        BeanInfo[] biArray = null;
        try
        {
            // The bean class's superclass is Field; if the descriptor or class cannot be obtained,
            // no additional info is reported.
            superClass = getBeanDescriptor().getBeanClass().getSuperclass();
        }
        catch (Throwable exc)
        {
           return null;
        }
        try
        {
            // An IntrospectionException leaves superBeanInfo null, which makes the method return
            // null.
            superBeanInfo = Introspector.getBeanInfo(superClass);
        }
        catch (IntrospectionException exc)
        {
        }
        if (superBeanInfo != null)
        {
            biArray = new BeanInfo[1];
            biArray[0] = superBeanInfo;
            return biArray;
        }
        return null;
    }
    public static Class getBeanClass() {
        return classVariableSizeArrayDimensionField==null ? (classVariableSizeArrayDimensionField = classForName("com.ibm.record.VariableSizeArrayDimensionField")) : classVariableSizeArrayDimensionField;
    }

    public static String getBeanClassName() {
        return "com.ibm.record.VariableSizeArrayDimensionField";
    }

    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor beanDescriptor = null;
        try {
            // Uses the same cached Class as getBeanClass; any failure here yields a null
            // descriptor.
            beanDescriptor = new BeanDescriptor(classVariableSizeArrayDimensionField==null ? (classVariableSizeArrayDimensionField = classForName("com.ibm.record.VariableSizeArrayDimensionField")) : classVariableSizeArrayDimensionField);
            beanDescriptor.setDisplayName(RecordResource.instance().getString("RECVSADFDN"));
            beanDescriptor.setShortDescription(RecordResource.instance().getString("RECVSADFSD"));
        } catch (Throwable exc) {
        }
       return beanDescriptor;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
          // Each descriptor method catches its own errors, so a failed property normally shows up
          // as a null element rather than a null array.
          PropertyDescriptor[] pds = new PropertyDescriptor[] {
            arrayFieldNamesPropertyDescriptor(), maximumArraySizePropertyDescriptor(),
          };
          return pds;
        } catch (Throwable exc) {
            handleException(exc);
            return null;
        }
    }

    /**
     * Deliberately empty; every fallback path above depends on this never rethrowing.
     */
    private void handleException(Throwable exc) {
        // exceptions are ignored
    }

    public PropertyDescriptor maximumArraySizePropertyDescriptor()
    {
        PropertyDescriptor rv = null;
        try
        {
            try
            {
                Method maximumArraySize_readMethod = null;
                try
                {
                    Class[] argsgetmaximumArraySize = {};
                    maximumArraySize_readMethod = getBeanClass().getMethod("getMaximumArraySize", argsgetmaximumArraySize);
                }
                catch (Throwable exc)
                {
                    handleException(exc);
                    maximumArraySize_readMethod = findMethod(getBeanClass(), "getMaximumArraySize",  0);
                }

                Method maximumArraySize_writeMethod = null;
                try
                {
                    // Integer.TYPE is the primitive int class, matching setMaximumArraySize(int);
                    // Integer.class would not match.
                    Class[] argssetmaximumArraySize = {Integer.TYPE};
                    maximumArraySize_writeMethod = getBeanClass().getMethod("setMaximumArraySize", argssetmaximumArraySize);
                }
                catch (Throwable exc)
                {
                    handleException(exc);
                    maximumArraySize_writeMethod = findMethod(getBeanClass(), "setMaximumArraySize",  1);
                }

                rv = new PropertyDescriptor("maximumArraySize", maximumArraySize_readMethod, maximumArraySize_writeMethod);
            }
            catch (Throwable exc)
            {
                handleException(exc);
                rv = new PropertyDescriptor("maximumArraySize", getBeanClass());
            }
            rv.setBound(true);
            rv.setDisplayName(RecordResource.instance().getString("RECVSADFMASDN"));
            rv.setShortDescription(RecordResource.instance().getString("RECVSADFMASSD"));
            // Hidden from ordinary property sheets; setInitialValue also writes maxDimensions_ as
            // the smallest first dimension among the dependent arrays.
            rv.setHidden(true);
        }
        catch (Throwable exc)
        {
            handleException(exc);
        }
        return rv;
    }

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException exc)
        {
            // Turns the checked exception into an Error. The catch(Throwable) blocks above still
            // absorb it, but getBeanClass has no handler, so there it propagates to the caller.
            throw new NoClassDefFoundError (exc.getMessage());
        }
    }
}
