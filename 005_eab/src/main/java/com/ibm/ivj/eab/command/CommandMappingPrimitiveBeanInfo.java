/*
 * Describes the CommandMappingPrimitive bean to the JavaBeans introspector, through descriptors
 * built by reflection. Each factory method first asks for the exact public signature with
 * getMethod. If that throws, it falls back to findMethod, which matches by name and parameter
 * count only. It then wraps the result in a descriptor with fixed parameter names.
 * getMethodDescriptors, getPropertyDescriptors and getEventSetDescriptors gather these factories
 * into arrays, and getAdditionalBeanInfo chains in the superclass's BeanInfo. Class objects are
 * cached lazily in the static fields through loadClass, and every caught failure goes to
 * handleException, whose body is empty, so failures show up only as null results.
 */
package com.ibm.ivj.eab.command;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class CommandMappingPrimitiveBeanInfo extends SimpleBeanInfo {
static final String copyright = "(c) Copyright Sample Vendor 1998, 2000.";
    /**
     * These static fields cache Class objects on first use. Each one stays null until some factory
     * runs the "field != null ? field : (field = loadClass(...))" idiom. After that, every later
     * call reuses the stored Class and does not call Class.forName again.
     */
    static Class classIMapper;
    static Class classPropertyChangeListener;
    static Class classCommandEvent;
    static Class classString;
    static Class classCommandMappingPrimitive;
    static Class classEnumeration;
    static Class classCommand;
    static Class classPropertyChangeEvent;
    static Class classObject;

/**
 * Describes addObjectMapperAssociation(Object, IMapper) with two parameters shown as "key" and
 * "value". It returns null only if every fallback below fails too.
 */
public MethodDescriptor addObjectMapperAssociation_javalangObject_comibmivjeabmapperIMapperMethodDescriptor() {
    MethodDescriptor result = null;
    try {
        Method method = null;
        try {
            Class[] parms = new Class[2];
            // loadClass throws NoClassDefFoundError for a missing class. That is an Error, not an
            // Exception, so it is caught by the catch(Throwable) that follows, and the fallback
            // still runs.
            parms[0] = (classObject != null) ? classObject : (classObject = loadClass("java.lang.Object"));
            parms[1] = (classIMapper != null) ? classIMapper : (classIMapper = loadClass("com.ibm.ivj.eab.mapper.IMapper"));
            // getMethod matches the exact parameter types and searches public methods, including
            // inherited ones. It throws NoSuchMethodException when, for example, the second
            // parameter is declared with a different type.
            method = getBeanClass().getMethod("addObjectMapperAssociation", parms);
        } catch (Throwable exception) {
            handleException(exception);
            // The fallback ignores parameter types and takes the first public method named
            // addObjectMapperAssociation with two parameters. It can return null, and the
            // descriptor construction below then runs with that null.
            method = findMethod(getBeanClass(), "addObjectMapperAssociation", 2);
        }
        try {
            ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[2];

            // The programmatic name stays "arg1" while the display name carries the readable
            // label. Tools that show display names will list this parameter as "key".
            parameterDescriptors[0] = new ParameterDescriptor();
            parameterDescriptors[0].setName("arg1");
            parameterDescriptors[0].setDisplayName("key");

            parameterDescriptors[1] = new ParameterDescriptor();
            parameterDescriptors[1].setName("arg2");
            parameterDescriptors[1].setDisplayName("value");

            // If building the descriptor with parameter information throws, the catch below
            // retries without it. If that retry also throws, the outer catch leaves result null.
            result = new MethodDescriptor(method, parameterDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            // This plain descriptor has the same method but no ParameterDescriptor array, so the
            // "key"/"value" labels are lost.
            result = new MethodDescriptor(method);
        }
    } catch (Throwable exception) {
        handleException(exception);
    }
    return result;
}

/**
 * Describes addPropertyChangeListener(PropertyChangeListener) as a plain method. The same add
 * method is looked up again for the event set in propertyChangeEventSetDescriptor.
 */
public MethodDescriptor addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() {
    MethodDescriptor result = null;
    try {
        Method method = null;
        try {
            Class[] parms = new Class[1];
            // This shares the classPropertyChangeListener cache with the event-set and
            // listener-method factories, so whichever of them runs first does the load.
            parms[0] = (classPropertyChangeListener != null) ? classPropertyChangeListener : (classPropertyChangeListener = loadClass("java.beans.PropertyChangeListener"));
            method = getBeanClass().getMethod("addPropertyChangeListener", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "addPropertyChangeListener", 1);
        }
        try {
            ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];

            parameterDescriptors[0] = new ParameterDescriptor();
            parameterDescriptors[0].setName("arg1");
            // Both the name and the display name are the generic "arg1", so tools show no readable
            // label for the listener parameter.
            parameterDescriptors[0].setDisplayName("arg1");

            result = new MethodDescriptor(method, parameterDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            result = new MethodDescriptor(method);
        }
    } catch (Throwable exception) {
        handleException(exception);
    }
    return result;
}

/**
 * Describes afterExecute(CommandEvent), with its single parameter labelled "commandEvent".
 */
public MethodDescriptor afterExecute_comibmivjeabcommandCommandEventMethodDescriptor() {
    MethodDescriptor result = null;
    try {
        Method method = null;
        try {
            Class[] parms = new Class[1];
            // The CommandEvent class is resolved by name at run time. A missing class turns into
            // NoClassDefFoundError, which is caught, and the search then falls back to findMethod
            // by name and arity.
            parms[0] = (classCommandEvent != null) ? classCommandEvent : (classCommandEvent = loadClass("com.ibm.ivj.eab.command.CommandEvent"));
            method = getBeanClass().getMethod("afterExecute", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "afterExecute", 1);
        }
        try {
            ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];

            parameterDescriptors[0] = new ParameterDescriptor();
            parameterDescriptors[0].setName("arg1");
            parameterDescriptors[0].setDisplayName("commandEvent");

            result = new MethodDescriptor(method, parameterDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            result = new MethodDescriptor(method);
        }
    } catch (Throwable exception) {
        handleException(exception);
    }
    return result;
}

/**
 * Describes beforeExecute(CommandEvent). It mirrors afterExecute and uses the same cached
 * CommandEvent class and the same "commandEvent" label.
 */
public MethodDescriptor beforeExecute_comibmivjeabcommandCommandEventMethodDescriptor() {
    MethodDescriptor result = null;
    try {
        Method method = null;
        try {
            Class[] parms = new Class[1];
            parms[0] = (classCommandEvent != null) ? classCommandEvent : (classCommandEvent = loadClass("com.ibm.ivj.eab.command.CommandEvent"));
            method = getBeanClass().getMethod("beforeExecute", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "beforeExecute", 1);
        }
        try {
            ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];

            parameterDescriptors[0] = new ParameterDescriptor();
            parameterDescriptors[0].setName("arg1");
            parameterDescriptors[0].setDisplayName("commandEvent");

            result = new MethodDescriptor(method, parameterDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            result = new MethodDescriptor(method);
        }
    } catch (Throwable exception) {
        handleException(exception);
    }
    return result;
}

/**
 * Describes the no-argument execute method. An empty ParameterDescriptor array is passed so that
 * the descriptor explicitly records zero parameters.
 */
public MethodDescriptor executeMethodDescriptor() {
    MethodDescriptor result = null;
    try {
        Method method = null;
        try {
            // A zero-length type array makes getMethod look only for the no-argument overload of
            // execute.
            Class[] parms = new Class[0];
            method = getBeanClass().getMethod("execute", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "execute", 0);
        }
        try {
            ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];

            result = new MethodDescriptor(method, parameterDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            result = new MethodDescriptor(method);
        }
    } catch (Throwable exception) {
        handleException(exception);
    }
    return result;
}

/**
 * Scans every public method of targetClass, including inherited ones, and returns the first whose
 * name matches and whose parameter count equals numParameters. For example, findMethod(beanClass,
 * "setInput", 1) returns a one-argument setInput whatever its parameter type. getMethods gives no
 * defined order, so with two overloads of the same arity the one returned is not fixed.
 */
public static Method findMethod(Class targetClass, String methodName, int numParameters) {
    try {
        // Any Throwable here or in the loop is swallowed, for example the NullPointerException
        // from a null targetClass. The method then reports "not found" by returning null.
        Method[] methods = targetClass.getMethods();
        for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];
            Class[] params = method.getParameterTypes();
            // Only the name and the count of parameters are compared. Parameter types are never
            // checked, which is what lets this serve as a loose fallback when the exact getMethod
            // lookup fails.
            if (params.length == numParameters && method.getName().equals(methodName))
                return method;
        }
    } catch (Throwable exception) {
    }
    return null;
}

/**
 * Describes firePropertyChange(String, Object, Object), with its three parameters labelled
 * generically "arg1" to "arg3".
 */
public MethodDescriptor firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor() {
    MethodDescriptor result = null;
    try {
        Method method = null;
        try {
            Class[] parms = new Class[3];
            parms[0] = (classString != null) ? classString : (classString = loadClass("java.lang.String"));
            // The first reference to classObject may load it. By the next line the field is set,
            // so the third slot reuses the cached Class without another lookup.
            parms[1] = (classObject != null) ? classObject : (classObject = loadClass("java.lang.Object"));
            parms[2] = (classObject != null) ? classObject : (classObject = loadClass("java.lang.Object"));
            method = getBeanClass().getMethod("firePropertyChange", parms);
        } catch (Throwable exception) {
            handleException(exception);
            // The arity-based fallback picks any public firePropertyChange with three parameters.
            // Overloads with other parameter types but the same count are therefore candidates
            // too.
            method = findMethod(getBeanClass(), "firePropertyChange", 3);
        }
        try {
            ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[3];

            parameterDescriptors[0] = new ParameterDescriptor();
            parameterDescriptors[0].setName("arg1");
            parameterDescriptors[0].setDisplayName("arg1");

            parameterDescriptors[1] = new ParameterDescriptor();
            parameterDescriptors[1].setName("arg2");
            parameterDescriptors[1].setDisplayName("arg2");

            parameterDescriptors[2] = new ParameterDescriptor();
            parameterDescriptors[2].setName("arg3");
            parameterDescriptors[2].setDisplayName("arg3");

            result = new MethodDescriptor(method, parameterDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            result = new MethodDescriptor(method);
        }
    } catch (Throwable exception) {
        handleException(exception);
    }
    return result;
}

/**
 * This method returns an array of BeanInfo objects that describe the BeanInfo for the superclass.
 */
public BeanInfo[] getAdditionalBeanInfo() {
    // Returns either null or a one-element array that holds the superclass's BeanInfo, so the
    // introspector merges inherited features with those described here.
    BeanInfo[] result = null;
    BeanInfo superClassBeanInfo = null;
    Class superClass;
    try {
        // getBeanDescriptor returns null when the bean class cannot be loaded. The resulting
        // NullPointerException is caught here, and the method returns null, meaning no additional
        // BeanInfo.
        superClass = getBeanDescriptor().getBeanClass().getSuperclass();
    } catch (Throwable exception) {
        return null;
    }

    try {
        // Introspector.getBeanInfo looks up or builds BeanInfo for the superclass by its own
        // rules. An IntrospectionException is turned into "no additional info" and is not
        // propagated.
        superClassBeanInfo = Introspector.getBeanInfo(superClass);
    } catch (IntrospectionException ie) {
        superClassBeanInfo = null;
    }

    if (superClassBeanInfo != null) {
        result = new BeanInfo[1];
        result[0] = superClassBeanInfo;
    }
    return result;
}

/**
 * This method returns the bean class
 */
public static Class getBeanClass() {
    // The bean class is loaded once and then served from classCommandMappingPrimitive. Nothing
    // here catches the NoClassDefFoundError from loadClass, so callers rely on their own
    // catch(Throwable) blocks.
    return (classCommandMappingPrimitive != null) ? classCommandMappingPrimitive : (classCommandMappingPrimitive = loadClass("com.ibm.ivj.eab.command.CommandMappingPrimitive"));
}

/**
 * This method returns the bean name
 */
public static String getBeanClassName() {
    // Returns a constant string and does not touch the class cache, so unlike getBeanClass it
    // never triggers class loading.
    return "com.ibm.ivj.eab.command.CommandMappingPrimitive";
}

public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor result = null;
    try {
        // This repeats the lazy caching that getBeanClass does, and it shares the same field. A
        // failure to load the class is swallowed and reported as a null descriptor.
        result = new BeanDescriptor((classCommandMappingPrimitive != null) ? classCommandMappingPrimitive : (classCommandMappingPrimitive = loadClass("com.ibm.ivj.eab.command.CommandMappingPrimitive")));
    } catch (Throwable exception) {
        // Continue
    }
    return result;
}

public EventSetDescriptor[] getEventSetDescriptors() {
    EventSetDescriptor[] result;
    try {
        // The array always has one slot. propertyChangeEventSetDescriptor catches its own failures
        // and returns null, so a failure there yields an array holding null, not a null array.
        result = new EventSetDescriptor[1];
        result[0] = propertyChangeEventSetDescriptor();
    } catch (Throwable exception) {
        handleException(exception);
        result = null;
    }
    return result;
}

/**
 * Describes the no-argument getInput method. The same reader is also used as the read method in
 * inputPropertyDescriptor.
 */
public MethodDescriptor getInputMethodDescriptor() {
    MethodDescriptor result = null;
    try {
        Method method = null;
        try {
            Class[] parms = new Class[0];
            method = getBeanClass().getMethod("getInput", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getInput", 0);
        }
        try {
            ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];

            result = new MethodDescriptor(method, parameterDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            result = new MethodDescriptor(method);
        }
    } catch (Throwable exception) {
        handleException(exception);
    }
    return result;
}

/**
 * Describes the no-argument getMappedObjects method, which is also the reader for the
 * mappedObjects property.
 */
public MethodDescriptor getMappedObjectsMethodDescriptor() {
    MethodDescriptor result = null;
    try {
        Method method = null;
        try {
            Class[] parms = new Class[0];
            method = getBeanClass().getMethod("getMappedObjects", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getMappedObjects", 0);
        }
        try {
            ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];

            result = new MethodDescriptor(method, parameterDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            result = new MethodDescriptor(method);
        }
    } catch (Throwable exception) {
        handleException(exception);
    }
    return result;
}

/**
 * Collects the sixteen method descriptors in a fixed order. Every factory catches all of its own
 * Throwables, so a factory that fails leaves a null entry in its slot, not an empty result.
 */
public MethodDescriptor[] getMethodDescriptors() {
    try {
        // The size 16 must match the number of assignments below. If a factory is added without
        // growing the array, an ArrayIndexOutOfBoundsException is caught and the whole method
        // returns null.
        MethodDescriptor[] result = new MethodDescriptor[16];

        result[0] = addObjectMapperAssociation_javalangObject_comibmivjeabmapperIMapperMethodDescriptor();
        result[1] = addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor();
        result[2] = afterExecute_comibmivjeabcommandCommandEventMethodDescriptor();
        result[3] = beforeExecute_comibmivjeabcommandCommandEventMethodDescriptor();
        result[4] = executeMethodDescriptor();
        result[5] = firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor();
        result[6] = getInputMethodDescriptor();
        result[7] = getMappedObjectsMethodDescriptor();
        result[8] = getOutputMethodDescriptor();
        result[9] = getParentCommandMethodDescriptor();
        result[10] = removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor();
        result[11] = setInput_javalangObjectMethodDescriptor();
        result[12] = setMappedObjects_javautilEnumerationMethodDescriptor();
        result[13] = setOutput_javalangObjectMethodDescriptor();
        result[14] = setParentCommand_comibmivjeabcommandCommandMethodDescriptor();
        result[15] = toStringMethodDescriptor();

        return result;
    } catch (Throwable exception) {
        handleException(exception);
        return null;
    }
}

/**
 * Describes the no-argument getOutput method, which is also the reader for the output property.
 */
public MethodDescriptor getOutputMethodDescriptor() {
    MethodDescriptor result = null;
    try {
        Method method = null;
        try {
            Class[] parms = new Class[0];
            method = getBeanClass().getMethod("getOutput", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getOutput", 0);
        }
        try {
            ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];

            result = new MethodDescriptor(method, parameterDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            result = new MethodDescriptor(method);
        }
    } catch (Throwable exception) {
        handleException(exception);
    }
    return result;
}

/**
 * Describes the no-argument getParentCommand method, which is also the reader for the
 * parentCommand property.
 */
public MethodDescriptor getParentCommandMethodDescriptor() {
    MethodDescriptor result = null;
    try {
        Method method = null;
        try {
            Class[] parms = new Class[0];
            method = getBeanClass().getMethod("getParentCommand", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "getParentCommand", 0);
        }
        try {
            ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];

            result = new MethodDescriptor(method, parameterDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            result = new MethodDescriptor(method);
        }
    } catch (Throwable exception) {
        handleException(exception);
    }
    return result;
}

/**
 * Publishes four bound properties: input, mappedObjects, output and parentCommand. As with the
 * method array, a property whose factory failed shows up as a null element.
 */
public PropertyDescriptor[] getPropertyDescriptors() {
    try {
        PropertyDescriptor[] result = new PropertyDescriptor[4];
        result[0] = inputPropertyDescriptor();
        result[1] = mappedObjectsPropertyDescriptor();
        result[2] = outputPropertyDescriptor();
        result[3] = parentCommandPropertyDescriptor();
        return result;
    } catch (Throwable exception) {
        handleException(exception);
        return null;
    }
}

/**
 * Errors are ignored.
 */
private void handleException(Throwable exception) {
}

/**
 * Builds the bound "input" property from getInput() and setInput(Object). Each accessor is looked
 * up exactly first and then by name and arity.
 */
public PropertyDescriptor inputPropertyDescriptor() {
    PropertyDescriptor result = null;
    try {
        try {
            Method readMethod = null;
            try {
                Class[] parms = new Class[0];
                readMethod = getBeanClass().getMethod("getInput", parms);
            } catch (Throwable exception) {
                handleException(exception);
                readMethod = findMethod(getBeanClass(), "getInput", 0);
            }
            Method writeMethod = null;
            try {
                Class[] parms = new Class[1];
                parms[0] = (classObject != null) ? classObject : (classObject = loadClass("java.lang.Object"));
                writeMethod = getBeanClass().getMethod("setInput", parms);
            } catch (Throwable exception) {
                handleException(exception);
                writeMethod = findMethod(getBeanClass(), "setInput", 1);
            }
            // The three-argument PropertyDescriptor constructor checks that the reader and writer
            // fit together. If it throws, the catch below rebuilds the descriptor from the
            // property name alone.
            result = new PropertyDescriptor("input", readMethod, writeMethod);
        } catch (Throwable exception) {
            handleException(exception);
            // This constructor lets the library derive the accessor names from "input" and the
            // bean class. It discards the methods found above.
            result = new PropertyDescriptor("input", getBeanClass());
        }
        // Both construction paths reach this call. If both failed, result is null, the call
        // throws, the outer catch swallows it, and the method returns null.
        result.setBound(true);
    } catch (Throwable exception) {
        handleException(exception);
    }

    return result;
}

/**
 * Builds the bound "mappedObjects" property. Its writer takes a java.util.Enumeration, not an
 * Object.
 */
public PropertyDescriptor mappedObjectsPropertyDescriptor() {
    PropertyDescriptor result = null;
    try {
        try {
            Method readMethod = null;
            try {
                Class[] parms = new Class[0];
                readMethod = getBeanClass().getMethod("getMappedObjects", parms);
            } catch (Throwable exception) {
                handleException(exception);
                readMethod = findMethod(getBeanClass(), "getMappedObjects", 0);
            }
            Method writeMethod = null;
            try {
                Class[] parms = new Class[1];
                // The Enumeration class is cached in classEnumeration and shared with
                // setMappedObjects_javautilEnumerationMethodDescriptor.
                parms[0] = (classEnumeration != null) ? classEnumeration : (classEnumeration = loadClass("java.util.Enumeration"));
                writeMethod = getBeanClass().getMethod("setMappedObjects", parms);
            } catch (Throwable exception) {
                handleException(exception);
                writeMethod = findMethod(getBeanClass(), "setMappedObjects", 1);
            }
            result = new PropertyDescriptor("mappedObjects", readMethod, writeMethod);
        } catch (Throwable exception) {
            handleException(exception);
            // This fallback derives the accessors from the name "mappedObjects" when the explicit
            // reader and writer pair is rejected or cannot be built.
            result = new PropertyDescriptor("mappedObjects", getBeanClass());
        }
        result.setBound(true);
    } catch (Throwable exception) {
        handleException(exception);
    }

    return result;
}

/**
 * Builds the bound "output" property from getOutput() and setOutput(Object). Its lookup and
 * fallback steps match those of the input property.
 */
public PropertyDescriptor outputPropertyDescriptor() {
    PropertyDescriptor result = null;
    try {
        try {
            Method readMethod = null;
            try {
                Class[] parms = new Class[0];
                readMethod = getBeanClass().getMethod("getOutput", parms);
            } catch (Throwable exception) {
                handleException(exception);
                readMethod = findMethod(getBeanClass(), "getOutput", 0);
            }
            Method writeMethod = null;
            try {
                Class[] parms = new Class[1];
                parms[0] = (classObject != null) ? classObject : (classObject = loadClass("java.lang.Object"));
                writeMethod = getBeanClass().getMethod("setOutput", parms);
            } catch (Throwable exception) {
                handleException(exception);
                writeMethod = findMethod(getBeanClass(), "setOutput", 1);
            }
            result = new PropertyDescriptor("output", readMethod, writeMethod);
        } catch (Throwable exception) {
            handleException(exception);
            result = new PropertyDescriptor("output", getBeanClass());
        }
        // Marks "output" as bound, so tools expect a property-change event when it is set. If both
        // descriptors failed, this throws on null and the method returns null.
        result.setBound(true);
    } catch (Throwable exception) {
        handleException(exception);
    }

    return result;
}

/**
 * Builds the bound "parentCommand" property. Its writer takes a Command, which is loaded by name
 * into classCommand.
 */
public PropertyDescriptor parentCommandPropertyDescriptor() {
    PropertyDescriptor result = null;
    try {
        try {
            Method readMethod = null;
            try {
                Class[] parms = new Class[0];
                readMethod = getBeanClass().getMethod("getParentCommand", parms);
            } catch (Throwable exception) {
                handleException(exception);
                readMethod = findMethod(getBeanClass(), "getParentCommand", 0);
            }
            Method writeMethod = null;
            try {
                Class[] parms = new Class[1];
                // If the Command class cannot be loaded, NoClassDefFoundError is caught, and
                // findMethod picks any one-argument setParentCommand.
                parms[0] = (classCommand != null) ? classCommand : (classCommand = loadClass("com.ibm.ivj.eab.command.Command"));
                writeMethod = getBeanClass().getMethod("setParentCommand", parms);
            } catch (Throwable exception) {
                handleException(exception);
                writeMethod = findMethod(getBeanClass(), "setParentCommand", 1);
            }
            result = new PropertyDescriptor("parentCommand", readMethod, writeMethod);
        } catch (Throwable exception) {
            handleException(exception);
            result = new PropertyDescriptor("parentCommand", getBeanClass());
        }
        result.setBound(true);
    } catch (Throwable exception) {
        handleException(exception);
    }

    return result;
}

/**
 * Builds the single "propertyChange" event set. It first describes the listener's propertyChange
 * method, then finds the bean's add and remove listener methods, and finally joins them in one
 * EventSetDescriptor.
 */
public EventSetDescriptor propertyChangeEventSetDescriptor() {
    EventSetDescriptor result = null;
    try {
        try {
            MethodDescriptor[] methodDescriptors = new MethodDescriptor[1];
            // The listener method descriptor is built first because the explicit constructor below
            // takes it as part of the set. If that factory failed, the array holds null.
            methodDescriptors[0] = propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor();
            Method addListenerMethod = null;
            try {
                Class[] parms = new Class[1];
                parms[0] = (classPropertyChangeListener != null) ? classPropertyChangeListener : (classPropertyChangeListener = loadClass("java.beans.PropertyChangeListener"));
                addListenerMethod = getBeanClass().getMethod("addPropertyChangeListener", parms);
            } catch (Throwable exception) {
                handleException(exception);
                addListenerMethod = findMethod(getBeanClass(), "addPropertyChangeListener", 1);
            }
            Method removeListenerMethod = null;
            try {
                Class[] parms = new Class[1];
                parms[0] = (classPropertyChangeListener != null) ? classPropertyChangeListener : (classPropertyChangeListener = loadClass("java.beans.PropertyChangeListener"));
                removeListenerMethod = getBeanClass().getMethod("removePropertyChangeListener", parms);
            } catch (Throwable exception) {
                handleException(exception);
                removeListenerMethod = findMethod(getBeanClass(), "removePropertyChangeListener", 1);
            }
            // This constructor takes the already resolved add and remove Method objects. If it
            // throws, for example because one of them is null, the catch rebuilds the set from
            // method names instead.
            result = new EventSetDescriptor("propertyChange", (classPropertyChangeListener != null) ? classPropertyChangeListener : (classPropertyChangeListener = loadClass("java.beans.PropertyChangeListener")), methodDescriptors, addListenerMethod, removeListenerMethod);
        } catch (Throwable exception) {
            handleException(exception);
            String[] listenerMethodNames = new String[1];
            listenerMethodNames[0] = "propertyChange";
            // The name-based constructor resolves propertyChange, addPropertyChangeListener and
            // removePropertyChangeListener itself, against the bean class and the listener type.
            // If it also throws, the outer catch leaves result null.
            result = new EventSetDescriptor(getBeanClass(), "propertyChange", (classPropertyChangeListener != null) ? classPropertyChangeListener : (classPropertyChangeListener = loadClass("java.beans.PropertyChangeListener")), listenerMethodNames, "addPropertyChangeListener", "removePropertyChangeListener");
        }
    } catch (Throwable exception) {
        handleException(exception);
    }
    return result;
}

/**
 * Describes the propertyChange(PropertyChangeEvent) method of the listener interface, labelled
 * "evt", for use as the event set's listener method.
 */
public MethodDescriptor propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor() {
    MethodDescriptor result = null;
    try {
        Method method = null;
        try {
            Class[] parms = new Class[1];
            parms[0] = (classPropertyChangeEvent != null) ? classPropertyChangeEvent : (classPropertyChangeEvent = loadClass("java.beans.PropertyChangeEvent"));
            // This lookup runs on PropertyChangeListener, not on the bean class, because the event
            // set describes methods that listeners implement.
            method = ((classPropertyChangeListener != null) ? classPropertyChangeListener : (classPropertyChangeListener = loadClass("java.beans.PropertyChangeListener"))).getMethod("propertyChange", parms);
        } catch (Throwable exception) {
            handleException(exception);
            // The fallback searches the listener interface as well, again matching by name and one
            // parameter.
            method = findMethod(((classPropertyChangeListener != null) ? classPropertyChangeListener : (classPropertyChangeListener = loadClass("java.beans.PropertyChangeListener"))), "propertyChange", 1);
        }
        try {
            ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];

            parameterDescriptors[0] = new ParameterDescriptor();
            parameterDescriptors[0].setName("arg1");
            parameterDescriptors[0].setDisplayName("evt");

            result = new MethodDescriptor(method, parameterDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            result = new MethodDescriptor(method);
        }
    } catch (Throwable exception) {
        handleException(exception);
    }
    return result;
}

/**
 * Describes removePropertyChangeListener(PropertyChangeListener) as a plain method. The same
 * remove method is also passed to the event set.
 */
public MethodDescriptor removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() {
    MethodDescriptor result = null;
    try {
        Method method = null;
        try {
            Class[] parms = new Class[1];
            parms[0] = (classPropertyChangeListener != null) ? classPropertyChangeListener : (classPropertyChangeListener = loadClass("java.beans.PropertyChangeListener"));
            method = getBeanClass().getMethod("removePropertyChangeListener", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "removePropertyChangeListener", 1);
        }
        try {
            ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];

            parameterDescriptors[0] = new ParameterDescriptor();
            parameterDescriptors[0].setName("arg1");
            parameterDescriptors[0].setDisplayName("arg1");

            result = new MethodDescriptor(method, parameterDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            result = new MethodDescriptor(method);
        }
    } catch (Throwable exception) {
        handleException(exception);
    }
    return result;
}

/**
 * Describes setInput(Object), with its parameter labelled "input". The same writer is used in
 * inputPropertyDescriptor.
 */
public MethodDescriptor setInput_javalangObjectMethodDescriptor() {
    MethodDescriptor result = null;
    try {
        Method method = null;
        try {
            Class[] parms = new Class[1];
            parms[0] = (classObject != null) ? classObject : (classObject = loadClass("java.lang.Object"));
            method = getBeanClass().getMethod("setInput", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "setInput", 1);
        }
        try {
            ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];

            parameterDescriptors[0] = new ParameterDescriptor();
            parameterDescriptors[0].setName("arg1");
            parameterDescriptors[0].setDisplayName("input");

            result = new MethodDescriptor(method, parameterDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            result = new MethodDescriptor(method);
        }
    } catch (Throwable exception) {
        handleException(exception);
    }
    return result;
}

/**
 * Describes setMappedObjects(Enumeration), with its parameter labelled "mappedObjects".
 */
public MethodDescriptor setMappedObjects_javautilEnumerationMethodDescriptor() {
    MethodDescriptor result = null;
    try {
        Method method = null;
        try {
            Class[] parms = new Class[1];
            parms[0] = (classEnumeration != null) ? classEnumeration : (classEnumeration = loadClass("java.util.Enumeration"));
            method = getBeanClass().getMethod("setMappedObjects", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "setMappedObjects", 1);
        }
        try {
            ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];

            parameterDescriptors[0] = new ParameterDescriptor();
            parameterDescriptors[0].setName("arg1");
            parameterDescriptors[0].setDisplayName("mappedObjects");

            result = new MethodDescriptor(method, parameterDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            result = new MethodDescriptor(method);
        }
    } catch (Throwable exception) {
        handleException(exception);
    }
    return result;
}

/**
 * Describes setOutput(Object), with its parameter labelled "output".
 */
public MethodDescriptor setOutput_javalangObjectMethodDescriptor() {
    MethodDescriptor result = null;
    try {
        Method method = null;
        try {
            Class[] parms = new Class[1];
            parms[0] = (classObject != null) ? classObject : (classObject = loadClass("java.lang.Object"));
            method = getBeanClass().getMethod("setOutput", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "setOutput", 1);
        }
        try {
            ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];

            parameterDescriptors[0] = new ParameterDescriptor();
            parameterDescriptors[0].setName("arg1");
            parameterDescriptors[0].setDisplayName("output");

            result = new MethodDescriptor(method, parameterDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            result = new MethodDescriptor(method);
        }
    } catch (Throwable exception) {
        handleException(exception);
    }
    return result;
}

/**
 * Describes setParentCommand(Command), with its parameter labelled "parentCommand".
 */
public MethodDescriptor setParentCommand_comibmivjeabcommandCommandMethodDescriptor() {
    MethodDescriptor result = null;
    try {
        Method method = null;
        try {
            Class[] parms = new Class[1];
            parms[0] = (classCommand != null) ? classCommand : (classCommand = loadClass("com.ibm.ivj.eab.command.Command"));
            method = getBeanClass().getMethod("setParentCommand", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "setParentCommand", 1);
        }
        try {
            ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];

            parameterDescriptors[0] = new ParameterDescriptor();
            parameterDescriptors[0].setName("arg1");
            parameterDescriptors[0].setDisplayName("parentCommand");

            result = new MethodDescriptor(method, parameterDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            result = new MethodDescriptor(method);
        }
    } catch (Throwable exception) {
        handleException(exception);
    }
    return result;
}

/**
 * Describes toString. getMethod searches inherited public methods, so this resolves even if the
 * bean only inherits toString from Object.
 */
public MethodDescriptor toStringMethodDescriptor() {
    MethodDescriptor result = null;
    try {
        Method method = null;
        try {
            Class[] parms = new Class[0];
            method = getBeanClass().getMethod("toString", parms);
        } catch (Throwable exception) {
            handleException(exception);
            method = findMethod(getBeanClass(), "toString", 0);
        }
        try {
            ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];

            result = new MethodDescriptor(method, parameterDescriptors);

        } catch (Throwable exception) {
            handleException(exception);
            result = new MethodDescriptor(method);
        }
    } catch (Throwable exception) {
        handleException(exception);
    }
    return result;
}

/**
 * Loads a class by name; a missing class is rethrown as NoClassDefFoundError.
 */
static Class loadClass(String className) {
    // Class.forName resolves the name with the class loader that loaded this BeanInfo class. A
    // missing class becomes NoClassDefFoundError, an unchecked Error, which lets the caching
    // expressions call this method without declaring or catching a checked exception.
    try {
        return Class.forName(className);
    } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
}
}
