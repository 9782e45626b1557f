/*
 * Describes the SelectorRecord bean to java.beans introspection. Each descriptor builder finds a
 * public method, or a getter and setter pair, of the bean class by reflection and wraps it in a
 * MethodDescriptor, PropertyDescriptor or EventSetDescriptor; the get... overrides gather those
 * builders into the arrays the Introspector reads. The bean class and the parameter types are
 * loaded once through loadClass and kept in static fields shared by all instances. Each lookup
 * first asks getMethod for the exact signature and, if that throws, falls back to findMethod,
 * which matches only the name and the argument count. The builders pass failures to
 * handleException and return null rather than throwing.
 */
package com.ibm.ivj.eab.command;

import java.beans.BeanInfo;
import java.lang.reflect.Method;

/**
 * Because this class extends SimpleBeanInfo, any query not overridden here, such as icons or
 * default indices, keeps SimpleBeanInfo's answer. The overrides below replace automatic reflection
 * for properties, methods and events.
 */
public class SelectorRecordBeanInfo extends java.beans.SimpleBeanInfo {
	public SelectorRecordBeanInfo() {
	}

	static final String copyright = "(c) Copyright Sample Vendor 1998.";
/**
 * This variable caches the class of the Bean corresponding to this BeanInfo.
 */private static Class selectorRecordClass = null;

/**
 * Builds the descriptor for addPropertyChangeListener(PropertyChangeListener) using two
 * independent fallbacks. If the exact getMethod lookup throws, findMethod picks the first public
 * one-argument method with that name. If building with parameter descriptors throws, a plain
 * MethodDescriptor without parameter names is made instead. If even that throws, the outer catch
 * leaves retVal null.
 */
public java.beans.MethodDescriptor addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() {
	java.beans.MethodDescriptor retVal = null;
	try {
		Object retObj = null;
		Method getMeth = null;
		try {
			Class cls[] = new Class[1];
			// The listener class is loaded on first use and kept in the static cache. loadClass
			// turns a missing class into NoClassDefFoundError, and the catch below handles that
			// the same way as a missing method.
			cls[0] = propertyChangeListenerClass == null ? (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass;
			getMeth = getBeanClass().getMethod("addPropertyChangeListener",cls);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			getMeth = findMethod(getBeanClass(),"addPropertyChangeListener",1);
		}
		try {
			java.beans.ParameterDescriptor paramDescriptors[] = new java.beans.ParameterDescriptor[1];
			paramDescriptors[0] = new java.beans.ParameterDescriptor();
			// The name is the positional arg1, and the display name is what tools show. Here both
			// are the same, while other builders give a readable display name such as record or
			// theBytes.
			paramDescriptors[0].setName("arg1");
			paramDescriptors[0].setDisplayName("arg1");
			retVal = new java.beans.MethodDescriptor(getMeth, paramDescriptors);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			retVal = new java.beans.MethodDescriptor(getMeth);
		}
	} catch (Throwable thrown) {
		handleException(thrown);
	}
	return retVal;
}

/**
 * Follows the same two-stage pattern as the listener builder, for addSelectableRecord taking an
 * IByteBuffer. Its parameter is displayed as record.
 */
public java.beans.MethodDescriptor addSelectableRecord_comibmrecordIByteBufferMethodDescriptor() {
	java.beans.MethodDescriptor retVal = null;
	try {
		Object retObj = null;
		Method getMeth = null;
		try {
			Class cls[] = new Class[1];
			cls[0] = iByteBufferClass == null ? (iByteBufferClass = loadClass("com.ibm.record.IByteBuffer")) : iByteBufferClass;
			getMeth = getBeanClass().getMethod("addSelectableRecord",cls);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			getMeth = findMethod(getBeanClass(),"addSelectableRecord",1);
		}
		try {
			java.beans.ParameterDescriptor paramDescriptors[] = new java.beans.ParameterDescriptor[1];
			paramDescriptors[0] = new java.beans.ParameterDescriptor();
			paramDescriptors[0].setName("arg1");
			paramDescriptors[0].setDisplayName("record");
			retVal = new java.beans.MethodDescriptor(getMeth, paramDescriptors);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			retVal = new java.beans.MethodDescriptor(getMeth);
		}
	} catch (Throwable thrown) {
		handleException(thrown);
	}
	return retVal;
}

/**
 * Builds the bound bytes property from getBytes() and setBytes(byte[]). If constructing from the
 * explicit pair throws, the fallback PropertyDescriptor(name, class) lets the library find the
 * accessors by naming convention on the bean class.
 */
public java.beans.PropertyDescriptor bytesPropertyDescriptor() {
	java.beans.PropertyDescriptor retVal = null;
	try {
		try {
			Object retObj = null;
			Method getMeth = null;
			try {
				Class cls[] = new Class[0];
				getMeth = getBeanClass().getMethod("getBytes",cls);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
				getMeth = findMethod(getBeanClass(),"getBytes",0);
			}
			Method setMeth = null;
			try {
				Class cls[] = new Class[1];
				// [B is the JVM binary name for byte[], which Class.forName accepts for array
				// types.
				cls[0] = byteArrayClass == null ? (byteArrayClass = loadClass("[B")) : byteArrayClass;
				setMeth = getBeanClass().getMethod("setBytes",cls);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
				setMeth = findMethod(getBeanClass(),"setBytes",1);
			}
			retVal = new java.beans.PropertyDescriptor("bytes", getMeth, setMeth);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			retVal = new java.beans.PropertyDescriptor("bytes", getBeanClass());
		}
		// Marking the property bound tells tools to expect a PropertyChangeEvent when bytes
		// changes. If both constructions failed, retVal is null here; the resulting
		// NullPointerException is caught below, so the method returns null.
		retVal.setBound(true);
	} catch (Throwable thrown) {
		handleException(thrown);
	}
	return retVal;
}

/**
 * Describes checkBytes(byte[]), reusing the cached byte-array class that the bytes property and
 * setBytes builders also use.
 */
public java.beans.MethodDescriptor checkBytes_byte__MethodDescriptor() {
	java.beans.MethodDescriptor retVal = null;
	try {
		Object retObj = null;
		Method getMeth = null;
		try {
			Class cls[] = new Class[1];
			cls[0] = byteArrayClass == null ? (byteArrayClass = loadClass("[B")) : byteArrayClass;
			getMeth = getBeanClass().getMethod("checkBytes",cls);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			getMeth = findMethod(getBeanClass(),"checkBytes",1);
		}
		try {
			java.beans.ParameterDescriptor paramDescriptors[] = new java.beans.ParameterDescriptor[1];
			paramDescriptors[0] = new java.beans.ParameterDescriptor();
			paramDescriptors[0].setName("arg1");
			paramDescriptors[0].setDisplayName("theBytes");
			retVal = new java.beans.MethodDescriptor(getMeth, paramDescriptors);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			retVal = new java.beans.MethodDescriptor(getMeth);
		}
	} catch (Throwable thrown) {
		handleException(thrown);
	}
	return retVal;
}

/**
 * This method returns the first public Method with the given name and number of arguments.
 */

public static java.lang.reflect.Method findMethod(Class targetClass, String targetMethodName, int numberOfArguments) {
	// Any Throwable makes the method return null. For example, a null targetClass fails at
	// getMethods and falls to the catch.
	try {
		// Get an array of the Methods of the bean.
		Method[] methods = targetClass.getMethods();
		// getMethods lists public methods, inherited ones included, in no guaranteed order. When
		// overloads share a name and an argument count, the first one listed wins, so two
		// one-argument overloads could yield either.
		for (int i = 0; i < methods.length; i++) {
			Method method = methods[i];
			// Check for a method which has the correct number of arguments.
			if (method.getParameterTypes().length != numberOfArguments)
				continue;
			// Check for a method whose name is the same as that passed in.
			if (!method.getName().equals(targetMethodName))
				continue;
			return method;
		}
	} catch (Throwable outerException) {
	    // Do nothing; null is returned below.
	}
	return null; // Method was not found.
}

/**
 * Describes firePropertyChange(String, Object, Object). With three parameters, the fallback
 * findMethod accepts any public three-argument firePropertyChange.
 */
public java.beans.MethodDescriptor firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor() {
	java.beans.MethodDescriptor retVal = null;
	try {
		Object retObj = null;
		Method getMeth = null;
		try {
			Class cls[] = new Class[3];
			cls[0] = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
			cls[1] = objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass;
			// Both Object slots read the same cache, so this second read finds it already filled
			// by the line above.
			cls[2] = objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass;
			getMeth = getBeanClass().getMethod("firePropertyChange",cls);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			getMeth = findMethod(getBeanClass(),"firePropertyChange",3);
		}
		try {
			java.beans.ParameterDescriptor paramDescriptors[] = new java.beans.ParameterDescriptor[3];
			paramDescriptors[0] = new java.beans.ParameterDescriptor();
			paramDescriptors[0].setName("arg1");
			paramDescriptors[0].setDisplayName("arg1");
			paramDescriptors[1] = new java.beans.ParameterDescriptor();
			paramDescriptors[1].setName("arg2");
			paramDescriptors[1].setDisplayName("arg2");
			paramDescriptors[2] = new java.beans.ParameterDescriptor();
			paramDescriptors[2].setName("arg3");
			paramDescriptors[2].setDisplayName("arg3");
			retVal = new java.beans.MethodDescriptor(getMeth, paramDescriptors);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			retVal = new java.beans.MethodDescriptor(getMeth);
		}
	} catch (Throwable thrown) {
		handleException(thrown);
	}
	return retVal;
}

/**
 * Gives the Introspector the BeanInfo of the bean's superclass, so its features are merged with
 * those declared here. Returns null when the bean descriptor cannot be built, because a null from
 * getBeanDescriptor makes the dereference throw. Also returns null when introspecting the
 * superclass fails.
 */
public BeanInfo[] getAdditionalBeanInfo() {
	BeanInfo beanInfoReturn = null;
	Class superClass = null;
	try {
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable excep) {
		return null;
	}
	
	try {				
		beanInfoReturn = java.beans.Introspector.getBeanInfo(superClass);
	} catch (java.beans.IntrospectionException e) {}
	
	// A one-element array is the form this override returns, and null tells the Introspector there
	// is nothing extra to merge.
	if (beanInfoReturn != null) {
		BeanInfo biTemp [] = new BeanInfo[1];
		biTemp[0] = beanInfoReturn;
		return biTemp;
	}
	
	return null;
}
	
/**
 * Lazily loads and caches the bean class. Unlike the builders it does not catch anything, so a
 * missing SelectorRecord class reaches the caller as NoClassDefFoundError.
 */
public static Class getBeanClass() {
	return selectorRecordClass == null? (selectorRecordClass = loadClass("com.ibm.ivj.eab.command.SelectorRecord")) : selectorRecordClass; 
}
public static String getBeanClassName() {
	return "com.ibm.ivj.eab.command.SelectorRecord";
}
/**
 * Uses the same cache as getBeanClass but catches every Throwable, so a missing bean class gives a
 * null descriptor instead of an error.
 */
public java.beans.BeanDescriptor getBeanDescriptor() {
	java.beans.BeanDescriptor retVal = null;
	try {
	    Class cls = selectorRecordClass == null ? (selectorRecordClass = loadClass("com.ibm.ivj.eab.command.SelectorRecord")) : selectorRecordClass;
		retVal = new java.beans.BeanDescriptor(cls);
	} catch (Throwable thrown) {
		/* Do nothing; the result is left as null. */
	}
	return retVal;
}
/**
 * Builds the descriptor for the no-argument getBytes. The empty parameter array still goes through
 * the two-stage construction and its fallback.
 */
public java.beans.MethodDescriptor getBytesMethodDescriptor() {
	java.beans.MethodDescriptor retVal = null;
	try {
		Object retObj = null;
		Method getMeth = null;
		try {
			Class cls[] = new Class[0];
			getMeth = getBeanClass().getMethod("getBytes",cls);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			getMeth = findMethod(getBeanClass(),"getBytes",0);
		}
		try {
			java.beans.ParameterDescriptor paramDescriptors[] = new java.beans.ParameterDescriptor[0];
			retVal = new java.beans.MethodDescriptor(getMeth, paramDescriptors);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			retVal = new java.beans.MethodDescriptor(getMeth);
		}
	} catch (Throwable thrown) {
		handleException(thrown);
	}
	return retVal;
}
/**
 * The single event set is the property-change set. The array holds null in that slot if the
 * builder failed, since the builder swallows its own errors.
 */
public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
	try {
		return new java.beans.EventSetDescriptor[] {
			propertyChangeEventSetDescriptor(), 
		};
	} catch (Throwable thrown) {
		handleException(thrown);
	}
	return null;
}
/**
 * This method returns a list of the methods exported by this Bean.
 * A bean may have methods that are not part of any Properties or Events,
 * yet are public and need to be exposed to an application developer at
 * composition time.
 */

public java.beans.MethodDescriptor[] getMethodDescriptors() {
	// Each builder catches its own Throwables and returns null on failure. When this method
	// returns normally, the array therefore has ten slots, some of which may be null, and the
	// catch here is reached only by errors outside the builders.
	try {
		return new java.beans.MethodDescriptor[] {
			addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(), 
			addSelectableRecord_comibmrecordIByteBufferMethodDescriptor(), 
			checkBytes_byte__MethodDescriptor(), 
			firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor(), 
			getBytesMethodDescriptor(), 
			getObjectMethodDescriptor(), 
			removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor(), 
			setBytes_byte__MethodDescriptor(), 
			setObject_javalangObjectMethodDescriptor(), 
			toStringMethodDescriptor(), 
		};
	} catch (Throwable thrown) {
		handleException(thrown);
	}
	return null;
}
/**
 * Builds the descriptor for the no-argument getObject. objectPropertyDescriptor resolves the same
 * getter again as the property's read method.
 */
public java.beans.MethodDescriptor getObjectMethodDescriptor() {
	java.beans.MethodDescriptor retVal = null;
	try {
		Object retObj = null;
		Method getMeth = null;
		try {
			Class cls[] = new Class[0];
			getMeth = getBeanClass().getMethod("getObject",cls);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			getMeth = findMethod(getBeanClass(),"getObject",0);
		}
		try {
			java.beans.ParameterDescriptor paramDescriptors[] = new java.beans.ParameterDescriptor[0];
			retVal = new java.beans.MethodDescriptor(getMeth, paramDescriptors);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			retVal = new java.beans.MethodDescriptor(getMeth);
		}
	} catch (Throwable thrown) {
		handleException(thrown);
	}
	return retVal;
}
/**
 * Method getPropertyDescriptors returns an array of property descriptors.
 */

public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
	// As with methods, the two property builders swallow their own failures, so a slot may be null
	// while the array itself is still returned.
	try {
		return new java.beans.PropertyDescriptor[] {
			bytesPropertyDescriptor(), 
			objectPropertyDescriptor(), 
		};
	} catch (Throwable thrown) {
		handleException(thrown);
	}
	return null;
}

/**
 * Exception handler method.  Exceptions are ignored, so the descriptor that
 * could not be created is left with its default value.
 *
 * @param outerException The throwable exception that occurred.
 */

private void handleException(Throwable outerException) {
}

//Loads a class for a Bean or a BeanInfo.
//It throws a NoClassDefFoundError which identifies the missing class.
static Class loadClass(String className) {
	try {
		// Class.forName(String) resolves through the loader of this BeanInfo class, so the bean
		// and parameter types must be visible to that loader.
		return Class.forName(className);
	} catch (ClassNotFoundException ex) {
		throw new NoClassDefFoundError(ex.getMessage());
	}
}
/**
 * Builds the bound object property from getObject() and setObject(Object). It uses the same
 * fallback as the bytes property: the explicit pair first, then naming-convention lookup on the
 * bean class.
 */
public java.beans.PropertyDescriptor objectPropertyDescriptor() {
	java.beans.PropertyDescriptor retVal = null;
	try {
		try {
			Object retObj = null;
			Method getMeth = null;
			try {
				Class cls[] = new Class[0];
				getMeth = getBeanClass().getMethod("getObject",cls);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
				getMeth = findMethod(getBeanClass(),"getObject",0);
			}
			Method setMeth = null;
			try {
				Class cls[] = new Class[1];
				cls[0] = objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass;
				setMeth = getBeanClass().getMethod("setObject",cls);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
				setMeth = findMethod(getBeanClass(),"setObject",1);
			}
			retVal = new java.beans.PropertyDescriptor("object", getMeth, setMeth);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			retVal = new java.beans.PropertyDescriptor("object", getBeanClass());
		}
		retVal.setBound(true);
	} catch (Throwable thrown) {
		handleException(thrown);
	}
	return retVal;
}
/**
 * Builds the propertyChange event set from three parts: the listener's propertyChange method
 * descriptor and the bean's add and remove registration methods. If any step of the explicit form
 * throws, the fallback constructor finds the listener method and the add and remove methods by
 * name instead.
 */
public java.beans.EventSetDescriptor propertyChangeEventSetDescriptor() {
	java.beans.EventSetDescriptor retVal = null;
	try {
		try {
			java.beans.MethodDescriptor listenerMethods[] = { 
				propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor(), 
			};
			Method addMeth = null;
			try {
				Class cls[] = new Class[1];
				cls[0] = propertyChangeListenerClass == null ? (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass;
				addMeth = getBeanClass().getMethod("addPropertyChangeListener",cls);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
				addMeth = findMethod(getBeanClass(),"addPropertyChangeListener",1);
			}
			Method removeMeth = null;
			try {
				Class cls[] = new Class[1];
				cls[0] = propertyChangeListenerClass == null ? (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass;
				removeMeth = getBeanClass().getMethod("removePropertyChangeListener",cls);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
				removeMeth = findMethod(getBeanClass(),"removePropertyChangeListener",1);
			}
			// All three lookups share the single listener-class cache, so only the first of them
			// loads the class.
			Class listenerType = propertyChangeListenerClass == null ? (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass;
			retVal = new java.beans.EventSetDescriptor("propertyChange", listenerType, listenerMethods, addMeth, removeMeth);


		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			String names[] = new String[1];
			names[0] = "propertyChange";
			retVal = new java.beans.EventSetDescriptor(getBeanClass(), "propertyChange", propertyChangeListenerClass == null ? (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass, names, "addPropertyChangeListener", "removePropertyChangeListener");
		}
	} catch (Throwable thrown) {
		handleException(thrown);
	}
	return retVal;
}
/**
 * Describes PropertyChangeListener.propertyChange(PropertyChangeEvent). It is looked up on the
 * listener interface, not the bean class, and its parameter is displayed as evt.
 */
public java.beans.MethodDescriptor propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor() {
	java.beans.MethodDescriptor retVal = null;
	try {
		Object retObj = null;
		Method getMeth = null;
		try {
			Class cls[] = new Class[1];
			cls[0] = propertyChangeEventClass == null ? (propertyChangeEventClass = loadClass("java.beans.PropertyChangeEvent")) : propertyChangeEventClass;
			getMeth = (propertyChangeListenerClass == null ? (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass).getMethod("propertyChange",cls);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			getMeth = findMethod(propertyChangeListenerClass == null ? (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass,"propertyChange",1);
		}
		try {
			java.beans.ParameterDescriptor paramDescriptors[] = new java.beans.ParameterDescriptor[1];
			paramDescriptors[0] = new java.beans.ParameterDescriptor();
			paramDescriptors[0].setName("arg1");
			paramDescriptors[0].setDisplayName("evt");
			retVal = new java.beans.MethodDescriptor(getMeth, paramDescriptors);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			retVal = new java.beans.MethodDescriptor(getMeth);
		}
	} catch (Throwable thrown) {
		handleException(thrown);
	}
	return retVal;
}
/**
 * These lazily filled caches hold parameter and listener types and are shared by all instances.
 * They are assigned only from loadClass results and never reset to null.
 */
private static Class propertyChangeEventClass = null;
private static Class propertyChangeListenerClass = null;
private static Class iByteBufferClass = null;
private static Class byteArrayClass = null;
private static Class objectClass = null;
/**
 * Counterpart of the addPropertyChangeListener builder, for
 * removePropertyChangeListener(PropertyChangeListener).
 */
public java.beans.MethodDescriptor removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() {
	java.beans.MethodDescriptor retVal = null;
	try {
		Object retObj = null;
		Method getMeth = null;
		try {
			Class cls[] = new Class[1];
			cls[0] = propertyChangeListenerClass == null ? (propertyChangeListenerClass = loadClass("java.beans.PropertyChangeListener")) : propertyChangeListenerClass;
			getMeth = getBeanClass().getMethod("removePropertyChangeListener",cls);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			getMeth = findMethod(getBeanClass(),"removePropertyChangeListener",1);
		}
		try {
			java.beans.ParameterDescriptor paramDescriptors[] = new java.beans.ParameterDescriptor[1];
			paramDescriptors[0] = new java.beans.ParameterDescriptor();
			paramDescriptors[0].setName("arg1");
			paramDescriptors[0].setDisplayName("arg1");
			retVal = new java.beans.MethodDescriptor(getMeth, paramDescriptors);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			retVal = new java.beans.MethodDescriptor(getMeth);
		}
	} catch (Throwable thrown) {
		handleException(thrown);
	}
	return retVal;
}
/**
 * Describes setBytes(byte[]) as a standalone method, separate from the setter held in the bytes
 * property descriptor.
 */
public java.beans.MethodDescriptor setBytes_byte__MethodDescriptor() {
	java.beans.MethodDescriptor retVal = null;
	try {
		Object retObj = null;
		Method getMeth = null;
		try {
			Class cls[] = new Class[1];
			cls[0] = byteArrayClass == null ? (byteArrayClass = loadClass("[B")) : byteArrayClass;
			getMeth = getBeanClass().getMethod("setBytes",cls);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			getMeth = findMethod(getBeanClass(),"setBytes",1);
		}
		try {
			java.beans.ParameterDescriptor paramDescriptors[] = new java.beans.ParameterDescriptor[1];
			paramDescriptors[0] = new java.beans.ParameterDescriptor();
			paramDescriptors[0].setName("arg1");
			paramDescriptors[0].setDisplayName("theBytes");
			retVal = new java.beans.MethodDescriptor(getMeth, paramDescriptors);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			retVal = new java.beans.MethodDescriptor(getMeth);
		}
	} catch (Throwable thrown) {
		handleException(thrown);
	}
	return retVal;
}
/**
 * Describes setObject(Object). Because the fallback matches only the name and the argument count,
 * any public one-argument setObject overload may be chosen there.
 */
public java.beans.MethodDescriptor setObject_javalangObjectMethodDescriptor() {
	java.beans.MethodDescriptor retVal = null;
	try {
		Object retObj = null;
		Method getMeth = null;
		try {
			Class cls[] = new Class[1];
			cls[0] = objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass;
			getMeth = getBeanClass().getMethod("setObject",cls);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			getMeth = findMethod(getBeanClass(),"setObject",1);
		}
		try {
			java.beans.ParameterDescriptor paramDescriptors[] = new java.beans.ParameterDescriptor[1];
			paramDescriptors[0] = new java.beans.ParameterDescriptor();
			paramDescriptors[0].setName("arg1");
			paramDescriptors[0].setDisplayName("object");
			retVal = new java.beans.MethodDescriptor(getMeth, paramDescriptors);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			retVal = new java.beans.MethodDescriptor(getMeth);
		}
	} catch (Throwable thrown) {
		handleException(thrown);
	}
	return retVal;
}
/**
 * Cached String class, used only by the firePropertyChange builder.
 */
private static Class stringClass = null;
/**
 * Exposes the bean's toString(). getMethod finds it even when it is only inherited, because
 * inherited public methods are included.
 */
public java.beans.MethodDescriptor toStringMethodDescriptor() {
	java.beans.MethodDescriptor retVal = null;
	try {
		Object retObj = null;
		Method getMeth = null;
		try {
			Class cls[] = new Class[0];
			getMeth = getBeanClass().getMethod("toString",cls);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			getMeth = findMethod(getBeanClass(),"toString",0);
		}
		try {
			java.beans.ParameterDescriptor paramDescriptors[] = new java.beans.ParameterDescriptor[0];
			retVal = new java.beans.MethodDescriptor(getMeth, paramDescriptors);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			retVal = new java.beans.MethodDescriptor(getMeth);
		}
	} catch (Throwable thrown) {
		handleException(thrown);
	}
	return retVal;
}
}
