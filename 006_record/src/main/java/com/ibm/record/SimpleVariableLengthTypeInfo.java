/*
 * Finds, by JavaBeans introspection of an IAnyType object's runtime class, static methods that
 * follow fixed name and signature patterns for moving values between record bytes and Java
 * objects. Every public method repeats the same two-pass scan. The first pass collects static
 * methods from the Introspector's method descriptors, in some methods also filtered by return
 * type. The second pass keeps those whose name and leading parameter types match. Lookups that
 * return one Method need exactly one match and give null otherwise; lookups that return an array
 * give every match, or null when there is none. An IntrospectionException also yields null, so
 * callers must handle null from every lookup.
 */
package com.ibm.record;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Holds no state of its own; each lookup starts fresh from the Introspector, so the result depends
 * only on the class of the object passed in.
 */
public class SimpleVariableLengthTypeInfo
  extends SimpleTypeInfo {
  private static String copyright =
                        "(c) Copyright Example Vendor 1999.";

  public SimpleVariableLengthTypeInfo() {
  }

  /**
   * Looks for the single static boolean method named testConstantValue whose first three
   * parameters are IRecord, byte[] and Object; parameters after those three are not checked, so a
   * longer list still matches.
   */
  public Method getStaticConstantValueMethod(IAnyType anyType) {
    BeanInfo beanInfo = null;
    Class typeClass = anyType.getClass();
    try {
      // getBeanInfo on the runtime class also reports inherited methods, so a matching static
      // method declared in a superclass counts as well.
      beanInfo = Introspector.getBeanInfo(typeClass);
    }
    catch (IntrospectionException e) {
      return null;
    }
    MethodDescriptor descriptor[] = beanInfo.getMethodDescriptors();
    Vector staticMethods = new Vector();
    Method currentMethod = null;
    int idx = 0;
    for (idx = 0; idx < descriptor.length; idx++) {
      currentMethod = descriptor[idx].getMethod();
      int modifier = currentMethod.getModifiers();
      if (Modifier.isStatic(modifier) == true) {
        // we formally require that the return type be boolean
        String retName = currentMethod.getReturnType().getName();
        // getName of a primitive type is the bare keyword, so only a primitive boolean return
        // passes here; a Boolean wrapper return does not.
        if (retName.equals("boolean")) {
          staticMethods.addElement(currentMethod);
        }
      }
    }
    if (staticMethods.isEmpty() == true) {
      return null;
    }
    Vector methodCandidates = new Vector();
    for (Enumeration e = staticMethods.elements(); e.hasMoreElements(); ) {
      currentMethod = (Method) e.nextElement();
      // check for the proper top-level routine
      String methodName = currentMethod.getName();
      if (methodName.equals("testConstantValue")) {
        Class[] parms = currentMethod.getParameterTypes();
        // Checking the count first keeps the reads of parms[0] through parms[2] within the array.
        if (parms.length >= 3) {
          String p1name = parms[0].getName();
          String p2name = parms[1].getName();
          String p3name = parms[2].getName();
          // The exact-name test pins the first parameter to IRecord itself, so an interface that
          // merely extends IRecord does not match; getComponentType is only read after isArray has
          // succeeded, because the && stops at the first false test.
          if ((parms[0].isInterface() == true) &&
              (parms[1].isArray() == true) &&
              (p1name.equals("com.ibm.record.IRecord") == true) &&
              (parms[1].getComponentType().getName().equals("byte") == true) &&
              (p3name.equals("java.lang.Object") == true)) {
             methodCandidates.addElement(currentMethod);
          }
        }
      }
    }
    // Together the two tests mean exactly one candidate: if both testConstantValue(IRecord,
    // byte[], Object) and an overload with an added int parameter match, the result is null rather
    // than either of them.
    if ((methodCandidates.isEmpty() == true) ||
        (methodCandidates.size() != 1)) {
      return null;
    }
    return (Method) methodCandidates.firstElement();
  }

  /**
   * Picks the single static method whose name starts with "to" and whose first two parameters are
   * IRecord and byte[]; the return type is not checked, so any static "to..." method of that shape
   * qualifies.
   */
  public Method getStaticGetterMethod(IAnyType anyType) {
    BeanInfo beanInfo = null;
    Class typeClass = anyType.getClass();
    try {
      beanInfo = Introspector.getBeanInfo(typeClass);
    }
    catch (IntrospectionException e) {
      return null;
    }
    MethodDescriptor descriptor[] = beanInfo.getMethodDescriptors();
    Vector staticMethods = new Vector();
    Method currentMethod = null;
    int idx = 0;
    for (idx = 0; idx < descriptor.length; idx++) {
      currentMethod = descriptor[idx].getMethod();
      int modifier = currentMethod.getModifiers();
      if (Modifier.isStatic(modifier) == true) {
        staticMethods.addElement(currentMethod);
      }
    }
    if (staticMethods.isEmpty() == true) {
      return null;
    }
    Vector getterCandidates = new Vector();
    for (Enumeration e = staticMethods.elements(); e.hasMoreElements(); ) {
      currentMethod = (Method) e.nextElement();
      String getterName = currentMethod.getName();
      boolean isGetter = getterName.startsWith("to");
      if (isGetter == true) {
        Class[] parms = currentMethod.getParameterTypes();
        if (parms.length >= 2) {
          String p1name = parms[0].getName();
          String p2name = parms[1].getName();
          if ((parms[0].isInterface() == true) &&
              (parms[1].isArray() == true) &&
              (p1name.equals("com.ibm.record.IRecord") == true) &&
              (parms[1].getComponentType().getName().equals("byte") == true)) {
            getterCandidates.addElement(currentMethod);
          }
        }
      }
    }
    // Returns null when no method or more than one method matches; getStaticGetterMethods applies
    // the same filters but returns all matches.
    if ((getterCandidates.isEmpty() == true) ||
        (getterCandidates.size() != 1)) {
      return null;
    }
    return (Method) getterCandidates.firstElement();
  }

  /**
   * Uses the same filters as getStaticGetterMethod but returns every match, so a class with toA
   * and toB both taking (IRecord, byte[]) yields a two-element array instead of null.
   */
  public Method[] getStaticGetterMethods(IAnyType anyType) {
    BeanInfo beanInfo = null;
    Class typeClass = anyType.getClass();
    try {
      beanInfo = Introspector.getBeanInfo(typeClass);
    }
    catch (IntrospectionException e) {
      return null;
    }
    MethodDescriptor descriptor[] = beanInfo.getMethodDescriptors();
    Vector staticMethods = new Vector();
    Method currentMethod = null;
    int idx = 0;
    for (idx = 0; idx < descriptor.length; idx++) {
      currentMethod = descriptor[idx].getMethod();
      int modifier = currentMethod.getModifiers();
      if (Modifier.isStatic(modifier) == true) {
        staticMethods.addElement(currentMethod);
      }
    }
    if (staticMethods.isEmpty() == true) {
      return null;
    }
    Vector getterCandidates = new Vector();
    for (Enumeration e = staticMethods.elements(); e.hasMoreElements(); ) {
      currentMethod = (Method) e.nextElement();
      String getterName = currentMethod.getName();
      boolean isGetter = getterName.startsWith("to");
      if (isGetter == true) {
        Class[] parms = currentMethod.getParameterTypes();
        if (parms.length >= 2) {
          String p1name = parms[0].getName();
          String p2name = parms[1].getName();
          if ((parms[0].isInterface() == true) &&
              (parms[1].isArray() == true) &&
              (p1name.equals("com.ibm.record.IRecord") == true) &&
              (parms[1].getComponentType().getName().equals("byte") == true)) {
            getterCandidates.addElement(currentMethod);
          }
        }
      }
    }
    if (getterCandidates.isEmpty() == true) {
      return null;
    }
    // The array is sized to the candidate count and filled in Vector order, which is the order of
    // the Introspector's descriptors; nothing here sorts the methods.
    Method[] getterMethods = new Method[getterCandidates.size()];
    int i = 0;
    for (Enumeration e = getterCandidates.elements(); e.hasMoreElements(); ) {
      Method currentGetter = (Method) e.nextElement();
      getterMethods[i] = currentGetter;
      i++;
    }
    return getterMethods;
  }

  /**
   * Looks for the single static method named fromInitialValue that returns byte[] and takes
   * IRecord and then Object as its first two parameters.
   */
  public Method getStaticInitialValueMethod(IAnyType anyType) {
    BeanInfo beanInfo = null;
    Class typeClass = anyType.getClass();
    try {
      beanInfo = Introspector.getBeanInfo(typeClass);
    }
    catch (IntrospectionException e) {
      return null;
    }
    MethodDescriptor descriptor[] = beanInfo.getMethodDescriptors();
    Vector staticMethods = new Vector();
    Method currentMethod = null;
    int idx = 0;
    for (idx = 0; idx < descriptor.length; idx++) {
      currentMethod = descriptor[idx].getMethod();
      int modifier = currentMethod.getModifiers();
      if (Modifier.isStatic(modifier) == true) {
        Class retClass = currentMethod.getReturnType();
        // Here the return type is filtered in the first pass, so static methods that do not return
        // byte[] never reach the name check.
        if ((retClass.isArray() == true) &&
            (retClass.getComponentType().getName().equals("byte") == true)) {
          staticMethods.addElement(currentMethod);
        }
      }
    }
    if (staticMethods.isEmpty() == true) {
      return null;
    }
    Vector fromInitValCandidates = new Vector();
    for (Enumeration e = staticMethods.elements(); e.hasMoreElements(); ) {
      currentMethod = (Method) e.nextElement();
      // check for the proper top-level routine
      String methodName = currentMethod.getName();
      if (methodName.equals("fromInitialValue")) {
        Class[] parms = currentMethod.getParameterTypes();
        if (parms.length >= 2) {
          String p1name = parms[0].getName();
          String p2name = parms[1].getName();
          if ((parms[0].isInterface() == true) &&
              (p1name.equals("com.ibm.record.IRecord") == true) &&
              (p2name.equals("java.lang.Object") == true)) {
             fromInitValCandidates.addElement(currentMethod);
          }
        }
      }
    }
    if ((fromInitValCandidates.isEmpty() == true) ||
        (fromInitValCandidates.size() != 1)) {
      return null;
    }
    return (Method) fromInitValCandidates.firstElement();
  }

  /**
   * Picks the single static method whose name starts with "from", returns byte[] and takes IRecord
   * first; the second parameter may be of any type.
   */
  public Method getStaticSetterMethod(IAnyType anyType) {
    BeanInfo beanInfo = null;
    Class typeClass = anyType.getClass();
    try {
      beanInfo = Introspector.getBeanInfo(typeClass);
    }
    catch (IntrospectionException e) {
      return null;
    }
    MethodDescriptor descriptor[] = beanInfo.getMethodDescriptors();
    Vector staticMethods = new Vector();
    Method currentMethod = null;
    int idx = 0;
    for (idx = 0; idx < descriptor.length; idx++) {
      currentMethod = descriptor[idx].getMethod();
      int modifier = currentMethod.getModifiers();
      if (Modifier.isStatic(modifier) == true) {
        // fromInitialValue is excluded up front, because it also starts with "from" and returns
        // byte[] and would otherwise be counted as a setter.
        if (! currentMethod.getName().equals("fromInitialValue")) {
          Class retClass = currentMethod.getReturnType();
          if ((retClass.isArray() == true) &&
              (retClass.getComponentType().getName().equals("byte") == true)) {
            staticMethods.addElement(currentMethod);
          }
        }
      }
    }
    if (staticMethods.isEmpty() == true) {
      return null;
    }
    Vector getterCandidates = new Vector();
    for (Enumeration e = staticMethods.elements(); e.hasMoreElements(); ) {
      currentMethod = (Method) e.nextElement();
      String setterName = currentMethod.getName();
      boolean isSetter = setterName.startsWith("from");
      if (isSetter == true) {
        Class[] parms = currentMethod.getParameterTypes();
        if (parms.length >= 2) {
          String p1name = parms[0].getName();
          if ((parms[0].isInterface() == true) &&
              (p1name.equals("com.ibm.record.IRecord") == true)) {
            getterCandidates.addElement(currentMethod);
          }
        }
      }
    }
    // A class with two matching methods, say fromString and fromInt, gets null here;
    // getStaticSetterMethods returns both instead.
    if ((getterCandidates.isEmpty() == true) ||
        (getterCandidates.size() != 1)) {
      return null;
    }
    return (Method) getterCandidates.firstElement();
  }

  /**
   * Returns every static "from..." method other than fromInitialValue that returns byte[] and
   * takes IRecord first, or null when there is none.
   */
  public Method[] getStaticSetterMethods(IAnyType anyType) {
    BeanInfo beanInfo = null;
    Class typeClass = anyType.getClass();
    try {
      beanInfo = Introspector.getBeanInfo(typeClass);
    }
    catch (IntrospectionException e) {
      return null;
    }
    MethodDescriptor descriptor[] = beanInfo.getMethodDescriptors();
    Vector staticMethods = new Vector();
    Method currentMethod = null;
    int idx = 0;
    for (idx = 0; idx < descriptor.length; idx++) {
      currentMethod = descriptor[idx].getMethod();
      int modifier = currentMethod.getModifiers();
      if (Modifier.isStatic(modifier) == true) {
        if (! currentMethod.getName().equals("fromInitialValue")) {
          Class retClass = currentMethod.getReturnType();
          if ((retClass.isArray() == true) &&
              (retClass.getComponentType().getName().equals("byte") == true)) {
            staticMethods.addElement(currentMethod);
          }
        }
      }
    }
    if (staticMethods.isEmpty() == true) {
      return null;
    }
    Vector getterCandidates = new Vector();
    for (Enumeration e = staticMethods.elements(); e.hasMoreElements(); ) {
      currentMethod = (Method) e.nextElement();
      String setterName = currentMethod.getName();
      boolean isSetter = setterName.startsWith("from");
      if (isSetter == true) {
        Class[] parms = currentMethod.getParameterTypes();
        if (parms.length >= 2) {
          String p1name = parms[0].getName();
          if ((parms[0].isInterface() == true) &&
              (p1name.equals("com.ibm.record.IRecord") == true)) {
            getterCandidates.addElement(currentMethod);
          }
        }
      }
    }
    if (getterCandidates.isEmpty() == true) {
      return null;
    }
    Method[] setterMethods = new Method[getterCandidates.size()];
    int i = 0;
    for (Enumeration e = getterCandidates.elements(); e.hasMoreElements(); ) {
      Method currentSetter = (Method) e.nextElement();
      setterMethods[i] = currentSetter;
      i++;
    }
    return setterMethods;
  }

}
