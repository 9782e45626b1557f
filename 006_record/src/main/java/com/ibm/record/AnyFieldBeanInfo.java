/*
 * Supplies JavaBeans metadata for the class that getBeanClass returns, so a builder tool sees
 * twelve properties with display names, short descriptions and, for two of them, custom editors.
 * Each descriptor method resolves accessors in three steps: getMethod with the exact parameter
 * type, then findMethod matching only name and parameter count, then PropertyDescriptor's own
 * lookup by naming convention on the bean class. Parameter and editor classes are loaded on first
 * use through loadClass into static fields that all instances share. getPropertyDescriptors
 * gathers the results, and every failure is caught and passed to handleException, so a missing
 * accessor yields a weaker or null descriptor rather than an exception.
 */
package com.ibm.record;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/*
 * AnyField class BeanInfo
 */
public class AnyFieldBeanInfo extends SimpleBeanInfo {
    private static String copyright = "(c) Copyright Example Corp 1999, 2000."; 

    /**
     * Class cache shared by all instances and filled on first use through loadClass. A null value
     * means the class is not loaded yet, so the ternary at each use site loads it once and reuses
     * it after that.
     */
    static Class iBidiAttributesObjectClass = null;
    static Class bidiAttributesObjectEditorClass = null;
    static Class byteArrayClass = null;
    /**
     * Cached java.lang.Object class, shared by the constantValue and initialValue setter lookups,
     * so whichever of them runs first loads it.
     */
    static Class objectClass = null;
    /**
     * Cached bean class, filled by either getBeanClass or getBeanDescriptor, whichever runs first.
     */
    static Class anyFieldClass = null;
    static Class possibleValueEditorClass = null;
    static Class iAnyTypeClass = null;

    /**
     * Builds the bidiAttributes descriptor with getter and setter and attaches the bidi editor
     * class. Returns null only when every way of building the descriptor fails.
     */
    public PropertyDescriptor bidiAttributesPropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        //
        // BidiAttributes property
        //
        try {
            //
            // First try and determine which constructor to use.
            //
            try {
                Method readMethod = null;
                Method writeMethod = null;
                try {
                    Class[] readMethodArgs = new Class[0] ;
                    // An empty argument array asks getMethod for the no-argument getter, and it
                    // finds public methods declared on the bean class or inherited by it.
                    readMethod = getBeanClass().getMethod("getBidiAttributes",readMethodArgs);
                } 
                catch (Throwable generatedExcp1) {
                    handleException(generatedExcp1);
                    // Fallback when the exact lookup throws: it matches on name and parameter
                    // count only, and it yields null if nothing matches.
                    readMethod = findMethod(getBeanClass(), "getBidiAttributes",0);
                }
                try {
                    Class[] writeMethodArgs = new Class[1] ;
                    // The setter's parameter type has to be a Class object for getMethod, so the
                    // interface is loaded by name here and cached for later calls.
                    writeMethodArgs[0] = iBidiAttributesObjectClass == null ? 
                            iBidiAttributesObjectClass = loadClass("com.ibm.record.IBidiAttributesObject"): iBidiAttributesObjectClass;
                    writeMethod = getBeanClass().getMethod("setBidiAttributes",writeMethodArgs);
                } 
                catch (Throwable generatedExcp1) {
                    handleException(generatedExcp1);
                    writeMethod = findMethod(getBeanClass(), "setBidiAttributes",1);
                }
                // A null read or write method here makes PropertyDescriptor describe a write-only
                // or read-only property. If the constructor rejects the pair, the catch below
                // tries the convention-based constructor.
                descriptor = new PropertyDescriptor("bidiAttributes",readMethod,writeMethod);
            } 
            catch (Throwable generatedExcp0) {
                handleException(generatedExcp0);
                // Last resort: PropertyDescriptor looks up isBidiAttributes or getBidiAttributes
                // and setBidiAttributes itself, and it throws if they are missing. That exception
                // goes to the outer catch, which leaves descriptor null.
                descriptor = new PropertyDescriptor("bidiAttributes",getBeanClass());
            }
            //
            // GUI type properties 
            //
            descriptor.setDisplayName(RecordResource.instance().getString("RECBADN"));
            // Display text comes from RecordResource by key. If the lookup throws, the outer catch
            // returns the descriptor with its names only partly set and no editor.
            descriptor.setShortDescription(RecordResource.instance().getString("RECBASD"));
            //
            // Property Editor 
            //
                
            descriptor.setPropertyEditorClass(
                bidiAttributesObjectEditorClass == null ?
                   bidiAttributesObjectEditorClass = loadClass("com.ibm.record.BidiAttributesObjectEditor") : bidiAttributesObjectEditorClass);

        } 
        catch (Throwable generatedExcp1) {
            // Reached when descriptor is still null, where setDisplayName throws, or when the
            // editor class cannot be loaded, because loadClass raises NoClassDefFoundError, which
            // is a Throwable.
            handleException(generatedExcp1);
        }
        return descriptor;
    }

    /**
     * Builds the byteCache descriptor, whose setter takes a byte array, and marks it expert and
     * hidden.
     */
    public PropertyDescriptor byteCachePropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        //
        // ByteCache property
        //
        try {
            //
            // First try and determine which constructor to use.
            //
            try {
                Method readMethod = null;
                Method writeMethod = null;
                try {
                    Class[] readMethodArgs = new Class[0] ;
                    readMethod = getBeanClass().getMethod("getByteCache",readMethodArgs);
                } 
                catch (Throwable generatedExcp1) {
                    handleException(generatedExcp1);
                    readMethod = findMethod(getBeanClass(), "getByteCache",0);
                }
                try {
                    Class[] writeMethodArgs = new Class[1] ;
                    // "[B" is the JVM binary name of byte[], which Class.forName accepts, so this
                    // gives the Class object for the setter's array parameter.
                    writeMethodArgs[0] = byteArrayClass == null ? 
                            byteArrayClass = loadClass("[B"): byteArrayClass;
                    writeMethod = getBeanClass().getMethod("setByteCache",writeMethodArgs);
                } 
                catch (Throwable generatedExcp1) {
                    handleException(generatedExcp1);
                    writeMethod = findMethod(getBeanClass(), "setByteCache",1);
                }
                descriptor = new PropertyDescriptor("byteCache",readMethod,writeMethod);
            } 
            catch (Throwable generatedExcp0) {
                handleException(generatedExcp0);
                descriptor = new PropertyDescriptor("byteCache",getBeanClass());
            }
            //
            // GUI type properties 
            //
            descriptor.setDisplayName(RecordResource.instance().getString("RECAFBCDN"));
            descriptor.setShortDescription(RecordResource.instance().getString("RECAFBCSD"));
            // Expert and hidden both keep this property out of a tool's normal property list.
            descriptor.setExpert(true);
            descriptor.setHidden(true);
        } 
        catch (Throwable generatedExcp1) {
            handleException(generatedExcp1);
        }
        return descriptor;
    }

    /**
     * Builds the constantValue descriptor, with a setter that takes Object, and marks it bound.
     */
    public PropertyDescriptor constantValuePropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        //
        // ConstantValue property
        //
        try {
            //
            // First try and determine which constructor to use.
            //
            try {
                Method readMethod = null;
                Method writeMethod = null;
                try {
                    Class[] readMethodArgs = new Class[0] ;
                    readMethod = getBeanClass().getMethod("getConstantValue",readMethodArgs);
                } 
                catch (Throwable generatedExcp1) {
                    handleException(generatedExcp1);
                    readMethod = findMethod(getBeanClass(), "getConstantValue",0);
                }
                try {
                    Class[] writeMethodArgs = new Class[1] ;
                    writeMethodArgs[0] = objectClass == null ? 
                            objectClass = loadClass("java.lang.Object"): objectClass;
                    writeMethod = getBeanClass().getMethod("setConstantValue",writeMethodArgs);
                } 
                catch (Throwable generatedExcp1) {
                    handleException(generatedExcp1);
                    writeMethod = findMethod(getBeanClass(), "setConstantValue",1);
                }
                descriptor = new PropertyDescriptor("constantValue",readMethod,writeMethod);
            } 
            catch (Throwable generatedExcp0) {
                handleException(generatedExcp0);
                descriptor = new PropertyDescriptor("constantValue",getBeanClass());
            }
            // Bound tells tools that changes to this property fire property-change events, so the
            // bean class has to fire them for listeners to see updates.
            descriptor.setBound(true);
            //
            // GUI type properties 
            //
            descriptor.setDisplayName(RecordResource.instance().getString("RECAFCVDN"));
            descriptor.setShortDescription(RecordResource.instance().getString("RECAFCVSD"));
        } 
        catch (Throwable generatedExcp1) {
            handleException(generatedExcp1);
        }
        return descriptor;
    }

    /**
     * Builds the fieldKind descriptor with an int setter and marks it expert and hidden.
     */
    public PropertyDescriptor fieldKindPropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        //
        // FieldKind property
        //
        try {
            //
            // First try and determine which constructor to use.
            //
            try {
                Method readMethod = null;
                Method writeMethod = null;
                try {
                    Class[] readMethodArgs = new Class[0] ;
                    readMethod = getBeanClass().getMethod("getFieldKind",readMethodArgs);
                } 
                catch (Throwable generatedExcp1) {
                    handleException(generatedExcp1);
                    readMethod = findMethod(getBeanClass(), "getFieldKind",0);
                }
                try {
                    Class[] writeMethodArgs = new Class[1] ;
                    // Primitive parameters use int.class directly and need no loading or caching.
                    writeMethodArgs[0] = int.class;
                    writeMethod = getBeanClass().getMethod("setFieldKind",writeMethodArgs);
                } 
                catch (Throwable generatedExcp1) {
                    handleException(generatedExcp1);
                    writeMethod = findMethod(getBeanClass(), "setFieldKind",1);
                }
                descriptor = new PropertyDescriptor("fieldKind",readMethod,writeMethod);
            } 
            catch (Throwable generatedExcp0) {
                handleException(generatedExcp0);
                descriptor = new PropertyDescriptor("fieldKind",getBeanClass());
            }
            //
            // GUI type properties 
            //
            descriptor.setDisplayName(RecordResource.instance().getString("RECAFFKDN"));
            descriptor.setShortDescription(RecordResource.instance().getString("RECAFFKSD"));
            descriptor.setExpert(true);
            descriptor.setHidden(true);
        } 
        catch (Throwable generatedExcp1) {
            handleException(generatedExcp1);
        }
        return descriptor;
    }
    /*
     * Used to find a method even if it exists in superclass of bean.
     */
    public static java.lang.reflect.Method findMethod(Class beanClass, String methodName, int numberOfParameters) {
        
        // Returns the first public method, declared or inherited, whose name and parameter count
        // match, or null. Parameter types are ignored, so with two overloads of the same arity the
        // result depends on the order of getMethods, which is not fixed.
        try {
            // Loop through all the methods to find this one.
            Method[] methods = beanClass.getMethods();
            for (int methodIndex = 0; methodIndex < methods.length; methodIndex++) { 
                Method method = methods[methodIndex]; 
                // Comparing the count first avoids a string comparison for most candidates. A
                // count of 0 selects getters and a count of 1 selects setters.
                if (method.getParameterTypes().length == numberOfParameters &&
                    method.getName().equals(methodName)) {
                    return method;
                }
            }
            // No match returns null. The caller then passes a null accessor to PropertyDescriptor.
            return null; // couldn't find method
        }
        catch (Throwable exc) {
            // do nothing on error
        }
        // Reached only after a Throwable from reflection, which is caught and dropped, so a failed
        // search also yields null.
        return null; // couldn't find method
    }

    /**
     * Builds the generateAccessor descriptor. Its getter uses the "is" prefix of a boolean
     * property, and the descriptor is marked bound.
     */
    public PropertyDescriptor generateAccessorPropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        //
        // GenerateAccessor property
        //
        try {
            //
            // First try and determine which constructor to use.
            //
            try {
                Method readMethod = null;
                Method writeMethod = null;
                try {
                    Class[] readMethodArgs = new Class[0] ;
                    readMethod = getBeanClass().getMethod("isGenerateAccessor",readMethodArgs);
                } 
                catch (Throwable generatedExcp1) {
                    handleException(generatedExcp1);
                    readMethod = findMethod(getBeanClass(), "isGenerateAccessor",0);
                }
                try {
                    Class[] writeMethodArgs = new Class[1] ;
                    // The boolean.class parameter matches a setter taking the primitive boolean,
                    // not the Boolean wrapper.
                    writeMethodArgs[0] = boolean.class;
                    writeMethod = getBeanClass().getMethod("setGenerateAccessor",writeMethodArgs);
                } 
                catch (Throwable generatedExcp1) {
                    handleException(generatedExcp1);
                    writeMethod = findMethod(getBeanClass(), "setGenerateAccessor",1);
                }
                descriptor = new PropertyDescriptor("generateAccessor",readMethod,writeMethod);
            } 
            catch (Throwable generatedExcp0) {
                handleException(generatedExcp0);
                descriptor = new PropertyDescriptor("generateAccessor",getBeanClass());
            }
            descriptor.setBound(true);
            //
            // GUI type properties 
            //
            descriptor.setDisplayName(RecordResource.instance().getString("RECAFGADN"));
            descriptor.setShortDescription(RecordResource.instance().getString("RECAFGASD"));
        } 
        catch (Throwable generatedExcp1) {
            handleException(generatedExcp1);
        }
        return descriptor;
    }
    
    /**
     * Returns the described class and loads it on the first call. A failed load propagates as
     * NoClassDefFoundError to every descriptor method, and their outer catches absorb it.
     */
    public static Class getBeanClass()
    {
        return anyFieldClass == null ? anyFieldClass = loadClass("com.ibm.record.AnyField"): anyFieldClass;
    }

    /**
     * The name is a literal and is never checked against getBeanClass, so the two have to be
     * changed together.
     */
    public static String getBeanClassName()
    {
        return "com.ibm.record.AnyField";
    }

    /**
     * Describes the bean itself with display text from RecordResource. It returns null if the
     * class fails to load or the constructor throws. If only the text lookup fails, it returns a
     * descriptor with default names.
     */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor descriptor = null;
        //
        // BeanDescriptor
        //
        try {
            // Caches the loaded class in the same field getBeanClass uses, so either method can
            // load it first.
            descriptor = new BeanDescriptor(
            anyFieldClass == null ? 
            anyFieldClass = loadClass("com.ibm.record.AnyField"): anyFieldClass);
            descriptor.setDisplayName(RecordResource.instance().getString("RECAFDN"));
            descriptor.setShortDescription(RecordResource.instance().getString("RECAFSD"));
        } 
        catch (Throwable generatedExcp1) {
        }
        return descriptor;
    }
    /**
     * Builds all twelve descriptors in one pass. Any entry can be null when its own method failed,
     * so code that reads the array has to allow for null elements.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // The array order differs from the order of the methods in the class; bidiAttributes
            // comes last.
            return new PropertyDescriptor[] {
                byteCachePropertyDescriptor(),
                constantValuePropertyDescriptor(),
                fieldKindPropertyDescriptor(),
                initialValuePropertyDescriptor(),
                namePropertyDescriptor(),
                possibleValuesPropertyDescriptor(),
                readOnlyPropertyDescriptor(),
                generateAccessorPropertyDescriptor(),
                relativeOffsetPropertyDescriptor(),
                sizePropertyDescriptor(),
                typePropertyDescriptor(),
                bidiAttributesPropertyDescriptor()
            };
        }
        catch (Throwable exc) {
            handleException(exc);
            // Only a Throwable that escaped a descriptor method lands here, and the whole array is
            // then replaced by null.
            return null;
        }
    }
    /**
     * Every caught exception in this class is passed here. The body is empty, so passing an
     * exception has no effect, and control continues with the next fallback.
     */
    private void handleException(java.lang.Throwable exception) {
    }

    /**
     * Builds the initialValue descriptor with a setter that takes Object, and marks it bound.
     */
    public PropertyDescriptor initialValuePropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        //
        // InitialValue property
        //
        try {
            //
            // First try and determine which constructor to use.
            //
            try {
                Method readMethod = null;
                Method writeMethod = null;
                try {
                    Class[] readMethodArgs = new Class[0] ;
                    readMethod = getBeanClass().getMethod("getInitialValue",readMethodArgs);
                } 
                catch (Throwable generatedExcp1) {
                    handleException(generatedExcp1);
                    readMethod = findMethod(getBeanClass(), "getInitialValue",0);
                }
                try {
                    Class[] writeMethodArgs = new Class[1] ;
                    // Shares the cached Object class with constantValuePropertyDescriptor, so
                    // whichever of them runs first performs the load.
                    writeMethodArgs[0] = objectClass == null ? 
                             objectClass = loadClass("java.lang.Object"): objectClass;
                    writeMethod = getBeanClass().getMethod("setInitialValue",writeMethodArgs);
                } 
                catch (Throwable generatedExcp1) {
                    handleException(generatedExcp1);
                    writeMethod = findMethod(getBeanClass(), "setInitialValue",1);
                }
                descriptor = new PropertyDescriptor("initialValue",readMethod,writeMethod);
            } 
            catch (Throwable generatedExcp0) {
                handleException(generatedExcp0);
                descriptor = new PropertyDescriptor("initialValue",getBeanClass());
            }
            descriptor.setBound(true);
            //
            // GUI type properties 
            //
            descriptor.setDisplayName(RecordResource.instance().getString("RECAFIVDN"));
            descriptor.setShortDescription(RecordResource.instance().getString("RECAFIVSD"));
            
        } 
        catch (Throwable generatedExcp1) {
            handleException(generatedExcp1);
        }
        return descriptor;
    }

    /**
     * Builds the name descriptor from a getter only. writeMethod stays null, so tools show the
     * property as read-only, though it is still marked bound.
     */
    public PropertyDescriptor namePropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        //
        // Name property
        //
        try {
            //
            // First try and determine which constructor to use.
            //
            try {
                Method readMethod = null;
                Method writeMethod = null;

                try {
                    Class[] readMethodArgs = new Class[0] ;
                    readMethod = getBeanClass().getMethod("getName",readMethodArgs);
                } 
                catch (Throwable generatedExcp1) {
                    handleException(generatedExcp1);
                    readMethod = findMethod(getBeanClass(), "getName",0);
                }
                // writeMethod is never assigned in this method, so it is always null here.
                descriptor = new PropertyDescriptor("name",readMethod,writeMethod);
            } 
            catch (Throwable generatedExcp0) {
                handleException(generatedExcp0);
                descriptor = new PropertyDescriptor("name",getBeanClass());
            }
            descriptor.setBound(true);
            //
            // GUI type properties 
            //
            descriptor.setDisplayName(RecordResource.instance().getString("RECAFFNDN"));
            descriptor.setShortDescription(RecordResource.instance().getString("RECAFFNSD"));
        } 
        catch (Throwable generatedExcp1) {
            handleException(generatedExcp1);
        }
        return descriptor;
    }

    /**
     * Builds the possibleValues descriptor with no accessors at all, so only the name, the display
     * text and the PossibleValueEditor class describe it.
     */
    public PropertyDescriptor possibleValuesPropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        //
        // PossibleValues property
        //
        try {
            //
            // First try and determine which constructor to use.
            //
            try {
                Method readMethod = null;
                Method writeMethod = null;
                // Both accessors are null. If the constructor rejects that, the fallback below
                // looks up the accessors by naming convention on the bean class instead.
                descriptor = new PropertyDescriptor("possibleValues",readMethod,writeMethod);
            } 
            catch (Throwable generatedExcp0) {
                handleException(generatedExcp0);
                descriptor = new PropertyDescriptor("possibleValues",getBeanClass());
            }
            //
            // GUI type properties 
            //
            descriptor.setDisplayName(RecordResource.instance().getString("RECAFPVDN"));
            descriptor.setShortDescription(RecordResource.instance().getString("RECAFPVSD"));
            //
            // Property Editor 
            //
                
	descriptor.setPropertyEditorClass(
           possibleValueEditorClass == null ?
           possibleValueEditorClass = loadClass("com.ibm.record.PossibleValueEditor") : possibleValueEditorClass);

        } 
        catch (Throwable generatedExcp1) {
            handleException(generatedExcp1);
        }
        return descriptor;
    }

    /**
     * Builds the readOnly descriptor with an "is" getter and a boolean setter, and marks it bound.
     */
    public PropertyDescriptor readOnlyPropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        //
        // ReadOnly property
        //
        try {
            //
            // First try and determine which constructor to use.
            //
            try {
                Method readMethod = null;
                Method writeMethod = null;
                try {
                    Class[] readMethodArgs = new Class[0] ;
                    readMethod = getBeanClass().getMethod("isReadOnly",readMethodArgs);
                } 
                catch (Throwable generatedExcp1) {
                    handleException(generatedExcp1);
                    readMethod = findMethod(getBeanClass(), "isReadOnly",0);
                }
                try {
                    Class[] writeMethodArgs = new Class[1] ;
                    writeMethodArgs[0] = boolean.class;
                    writeMethod = getBeanClass().getMethod("setReadOnly",writeMethodArgs);
                } 
                catch (Throwable generatedExcp1) {
                    handleException(generatedExcp1);
                    writeMethod = findMethod(getBeanClass(), "setReadOnly",1);
                }
                descriptor = new PropertyDescriptor("readOnly",readMethod,writeMethod);
            } 
            catch (Throwable generatedExcp0) {
                handleException(generatedExcp0);
                descriptor = new PropertyDescriptor("readOnly",getBeanClass());
            }
            descriptor.setBound(true);
            //
            // GUI type properties 
            //
            descriptor.setDisplayName(RecordResource.instance().getString("RECAFRDODN"));
            descriptor.setShortDescription(RecordResource.instance().getString("RECAFRDOSD"));
        } 
        catch (Throwable generatedExcp1) {
            handleException(generatedExcp1);
        }
        return descriptor;
    }

    /**
     * Builds relativeOffset as a read-only descriptor with a getter and no setter. It is not
     * marked bound.
     */
    public PropertyDescriptor relativeOffsetPropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        //
        // RelativeOffset property
        //
        try {
            //
            // First try and determine which constructor to use.
            //
            try {
                Method readMethod = null;
                Method writeMethod = null;
                try {
                    Class[] readMethodArgs = new Class[0] ;
                    readMethod = getBeanClass().getMethod("getRelativeOffset",readMethodArgs);
                } 
                catch (Throwable generatedExcp1) {
                    handleException(generatedExcp1);
                    readMethod = findMethod(getBeanClass(), "getRelativeOffset",0);
                }
                // writeMethod is never assigned in this method, so the descriptor has no setter.
                descriptor = new PropertyDescriptor("relativeOffset",readMethod,writeMethod);
            } 
            catch (Throwable generatedExcp0) {
                handleException(generatedExcp0);
                descriptor = new PropertyDescriptor("relativeOffset",getBeanClass());
            }
            //
            // GUI type properties 
            //
            descriptor.setDisplayName(RecordResource.instance().getString("RECAFRODN"));
            descriptor.setShortDescription(RecordResource.instance().getString("RECAFROSD"));
        } 
        catch (Throwable generatedExcp1) {
            handleException(generatedExcp1);
        }
        return descriptor;
    }

    /**
     * Builds size as a read-only descriptor. It is hidden but, unlike byteCache and fieldKind, not
     * marked expert.
     */
    public PropertyDescriptor sizePropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        //
        // Size property
        //
        try {
            //
            // First try and determine which constructor to use.
            //
            try {
                Method readMethod = null;
                Method writeMethod = null;
                try {
                    Class[] readMethodArgs = new Class[0] ;
                    readMethod = getBeanClass().getMethod("getSize",readMethodArgs);
                } 
                catch (Throwable generatedExcp1) {
                    handleException(generatedExcp1);
                    readMethod = findMethod(getBeanClass(), "getSize",0);
                }
                descriptor = new PropertyDescriptor("size",readMethod,writeMethod);
            } 
            catch (Throwable generatedExcp0) {
                handleException(generatedExcp0);
                descriptor = new PropertyDescriptor("size",getBeanClass());
            }
            //
            // GUI type properties 
            //
            descriptor.setDisplayName(RecordResource.instance().getString("RECAFFSDN"));
            descriptor.setShortDescription(RecordResource.instance().getString("RECAFFSSD"));
            descriptor.setHidden(true);
        } 
        catch (Throwable generatedExcp1) {
            handleException(generatedExcp1);
        }
        return descriptor;
    }

    /**
     * Builds the type descriptor with a getter and a setter that takes the type interface, and
     * marks it bound.
     */
    public PropertyDescriptor typePropertyDescriptor() {
        PropertyDescriptor descriptor = null;
        //
        // Type property
        //
        try {
            //
            // First try and determine which constructor to use.
            //
            try {
                Method readMethod = null;
                Method writeMethod = null;
                try {
                    Class[] readMethodArgs = new Class[0] ;
                    readMethod = getBeanClass().getMethod("getType",readMethodArgs);
                } 
                catch (Throwable generatedExcp1) {
                    handleException(generatedExcp1);
                    readMethod = findMethod(getBeanClass(), "getType",0);
                }
                try {
                    Class[] writeMethodArgs = new Class[1] ;
                    // The interface is loaded by name and cached the same way as the bidi
                    // interface above.
                    writeMethodArgs[0] = iAnyTypeClass == null ? 
                            iAnyTypeClass = loadClass("com.ibm.record.IAnyType"): iAnyTypeClass;
                    writeMethod = getBeanClass().getMethod("setType",writeMethodArgs);
                } 
                catch (Throwable generatedExcp1) {
                    handleException(generatedExcp1);
                    writeMethod = findMethod(getBeanClass(), "setType",1);
                }
                descriptor = new PropertyDescriptor("type",readMethod,writeMethod);
            } 
            catch (Throwable generatedExcp0) {
                handleException(generatedExcp0);
                descriptor = new PropertyDescriptor("type",getBeanClass());
            }
            descriptor.setBound(true);
            //
            // GUI type properties 
            //
            descriptor.setDisplayName(RecordResource.instance().getString("RECAFFTDN"));
            descriptor.setShortDescription(RecordResource.instance().getString("RECAFFTSD"));
        } 
        catch (Throwable generatedExcp1) {
            handleException(generatedExcp1);
        }
        return descriptor;
    }

   /*
    * returns the Class which name is classname
    * @param classname the name of the class to be loaded
    * @exception NoClassDefFoundError if the class cannot be found in the classpath
    */    
    static Class loadClass(String className) {
        // Class.forName uses the class loader of this class, so the named class has to be visible
        // to that loader.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            // Turns the checked exception into an Error, so callers need no throws clause. The
            // catch (Throwable) blocks in the descriptor methods still absorb it.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
