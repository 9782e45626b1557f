/*
 * Describes the Command bean to JavaBeans introspection: which of its methods, events and
 * properties a builder tool sees, with display names and expert or hidden flags.
 * getPropertyDescriptors, getEventSetDescriptors and getMethodDescriptors each fill a fixed array
 * by calling one builder method per entry, and getBeanDescriptor and getAdditionalBeanInfo
 * describe the bean class and its superclass. Every builder resolves reflective Method objects,
 * either on the bean class from getBeanClass or on a listener interface, by first trying getMethod
 * with exact parameter types and, on any Throwable, falling back to findMethod, which matches by
 * name and argument count only. Class objects come from classForName on first use and are cached
 * in static fields that all builders share. Failures go to handleException, whose body is empty,
 * and most builders then return null rather than throwing.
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

/**
 * Extends SimpleBeanInfo, so the features not overridden here (icon, default property index,
 * default event index) keep the SimpleBeanInfo defaults, while the overridden getters replace
 * reflection-based discovery for Command with the explicit lists below.
 */
public class CommandBeanInfo extends SimpleBeanInfo {
    
	static final String copyright = "(c) Copyright Sample Vendor 1998.";
      
    /**
     * Lazily filled class cache. Each field starts null and is set by the first expression of the
     * form field == null ? (field = classForName(name)) : field, and later uses reuse the stored
     * Class. If loading fails, the field stays null and the next use tries the load again.
     */
    static Class afterInternalExecutionListenerClass;
    static Class beforeInternalExecutionListenerClass;
    static Class executionSuccessfulListenerClass;
    static Class executionUnsuccessfulListenerClass;
    static Class internalExecutionStartingListenerClass;
    static Class propertyChangeListenerClass;
    static Class commandEventClass;
    /**
     * Parameter types for the property setters and for firePropertyChange. objectClass fills both
     * Object slots of firePropertyChange and the setInput and setOutput parameter.
     */
    static Class classClass;
    static Class stringClass;
    static Class objectClass;
    /**
     * Holds the Command class. It is shared by getBeanClass and getBeanDescriptor, so whichever
     * runs first performs the load.
     */
    static Class commandClass;
    static Class propertyChangeEventClass;
    
/**
 * Return a method descriptor for the 'addAfterInternalExecutionListener(com.ibm.ivj.eab.command.AfterInternalExecutionListener)' method.
 */
public MethodDescriptor addAfterInternalExecutionListener_comibmivjeabcommandAfterInternalExecutionListenerMethodDescriptor() {
	// Stays null if both descriptor constructions below throw. The outer catch absorbs that error,
	// and the caller then stores null in its array slot.
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[1];
			// getMethod matches declared parameter types exactly, so the argument must be the
			// AfterInternalExecutionListener interface itself. A signature on Command that takes
			// any other type misses here and falls through to findMethod.
			mthArgs[0] = afterInternalExecutionListenerClass == null ? (afterInternalExecutionListenerClass = classForName("com.ibm.ivj.eab.command.AfterInternalExecutionListener")) : afterInternalExecutionListenerClass;
			mth = getBeanClass().getMethod("addAfterInternalExecutionListener", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			// Fallback lookup by name and one parameter of any type. It yields null when Command
			// has no such public method.
			mth = findMethod(getBeanClass(), "addAfterInternalExecutionListener", 1);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[1];
			// Reflection provides no parameter names here, so the descriptor gets the placeholder
			// arg1 as both its programmatic name and its display name.
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			args[0].setDisplayName("arg1");
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			// Second attempt without parameter descriptors, so a failure while building them still
			// produces a descriptor for the method.
			md = new MethodDescriptor(mth);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Return a method descriptor for the 'addBeforeInternalExecutionListener(com.ibm.ivj.eab.command.BeforeInternalExecutionListener)' method.
 */
public MethodDescriptor addBeforeInternalExecutionListener_comibmivjeabcommandBeforeInternalExecutionListenerMethodDescriptor() {
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[1];
			// Same two-step lookup as the after-execution add method, keyed on the
			// BeforeInternalExecutionListener interface.
			mthArgs[0] = beforeInternalExecutionListenerClass == null ? (beforeInternalExecutionListenerClass = classForName("com.ibm.ivj.eab.command.BeforeInternalExecutionListener")) : beforeInternalExecutionListenerClass;
			mth = getBeanClass().getMethod("addBeforeInternalExecutionListener", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			// When the exact lookup fails, any public one-argument method with this name is
			// accepted.
			mth = findMethod(getBeanClass(), "addBeforeInternalExecutionListener", 1);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			args[0].setDisplayName("arg1");
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Return a method descriptor for the 'addExecutionSuccessfulListener(com.ibm.ivj.eab.command.ExecutionSuccessfulListener)' method.
 */
public MethodDescriptor addExecutionSuccessfulListener_comibmivjeabcommandExecutionSuccessfulListenerMethodDescriptor() {
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[1];
			// Loads and caches the ExecutionSuccessfulListener interface on the first call. The
			// event set and remove builders reuse the same cache.
			mthArgs[0] = executionSuccessfulListenerClass == null ? (executionSuccessfulListenerClass = classForName("com.ibm.ivj.eab.command.ExecutionSuccessfulListener")) : executionSuccessfulListenerClass;
			mth = getBeanClass().getMethod("addExecutionSuccessfulListener", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			// The name-and-count fallback; null if nothing matches, which then leaves md null
			// through the outer catch.
			mth = findMethod(getBeanClass(), "addExecutionSuccessfulListener", 1);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			args[0].setDisplayName("arg1");
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Return a method descriptor for the 'addExecutionUnsuccessfulListener(com.ibm.ivj.eab.command.ExecutionUnsuccessfulListener)' method.
 */
public MethodDescriptor addExecutionUnsuccessfulListener_comibmivjeabcommandExecutionUnsuccessfulListenerMethodDescriptor() {
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[1];
			// Exact-type lookup for the unsuccessful-execution add method. It shares the
			// executionUnsuccessfulListenerClass cache with its event set builder.
			mthArgs[0] = executionUnsuccessfulListenerClass == null ? (executionUnsuccessfulListenerClass = classForName("com.ibm.ivj.eab.command.ExecutionUnsuccessfulListener")) : executionUnsuccessfulListenerClass;
			mth = getBeanClass().getMethod("addExecutionUnsuccessfulListener", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			mth = findMethod(getBeanClass(), "addExecutionUnsuccessfulListener", 1);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			args[0].setDisplayName("arg1");
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Return a method descriptor for the 'addInternalExecutionStartingListener(com.ibm.ivj.eab.command.InternalExecutionStartingListener)' method.
 */
public MethodDescriptor addInternalExecutionStartingListener_comibmivjeabcommandInternalExecutionStartingListenerMethodDescriptor() {
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[1];
			// Loads the InternalExecutionStartingListener interface once, for use here and in the
			// matching event set and remove builders.
			mthArgs[0] = internalExecutionStartingListenerClass == null ? (internalExecutionStartingListenerClass = classForName("com.ibm.ivj.eab.command.InternalExecutionStartingListener")) : internalExecutionStartingListenerClass;
			mth = getBeanClass().getMethod("addInternalExecutionStartingListener", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			mth = findMethod(getBeanClass(), "addInternalExecutionStartingListener", 1);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			args[0].setDisplayName("arg1");
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Return a method descriptor for the 'addPropertyChangeListener(java.beans.PropertyChangeListener)' method.
 */
public MethodDescriptor addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() {
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[1];
			// The parameter type is the standard java.beans.PropertyChangeListener interface,
			// loaded by name through the same cache helper as the command-specific interfaces.
			mthArgs[0] = propertyChangeListenerClass == null ? (propertyChangeListenerClass = classForName("java.beans.PropertyChangeListener")) : propertyChangeListenerClass;
			mth = getBeanClass().getMethod("addPropertyChangeListener", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			// The fallback finds any public one-argument addPropertyChangeListener, inherited ones
			// included, because findMethod scans getMethods.
			mth = findMethod(getBeanClass(), "addPropertyChangeListener", 1);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			args[0].setDisplayName("arg1");
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Return a method descriptor for the 'afterInternalExecution(com.ibm.ivj.eab.command.CommandEvent)' listener method.
 */
public MethodDescriptor afterInternalExecutionafterInternalExecution_comibmivjeabcommandCommandEventMethodEventDescriptor() {
	// Describes the callback that the event set reports to listeners, not a method of Command. It
	// is used only by afterInternalExecutionEventSetDescriptor and does not appear in
	// getMethodDescriptors.
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[1];
			mthArgs[0] = commandEventClass == null ? (commandEventClass = classForName("com.ibm.ivj.eab.command.CommandEvent")) : commandEventClass;
			// The callback is resolved on the AfterInternalExecutionListener interface, where it
			// is declared, and the parameter type is CommandEvent.
			mth = (afterInternalExecutionListenerClass == null ? (afterInternalExecutionListenerClass = classForName("com.ibm.ivj.eab.command.AfterInternalExecutionListener")) : afterInternalExecutionListenerClass).getMethod("afterInternalExecution", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			// Loads the interface again if the first attempt failed. A second load failure throws
			// out of this catch to the outer one, which leaves md null.
			mth = findMethod(afterInternalExecutionListenerClass == null ? (afterInternalExecutionListenerClass = classForName("com.ibm.ivj.eab.command.AfterInternalExecutionListener")) : afterInternalExecutionListenerClass, "afterInternalExecution", 1);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			// Callback parameters are shown as event, while the descriptors for the add, remove
			// and execute methods show arg1.
			args[0].setDisplayName("event");
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
		// Reached only after one of the two constructors succeeded, so md is not null here. The
		// display name spells out the full parameter type.
		md.setDisplayName("afterInternalExecution(com.ibm.ivj.eab.command.CommandEvent)"); 
		// The short description takes the form listener-method-name, dot, signature. Here the
		// event set name and the callback name are both afterInternalExecution.
		md.setShortDescription("afterInternalExecution.afterInternalExecution(com.ibm.ivj.eab.command.CommandEvent)"); 
		// Expert marks the callback for display only in a tool's advanced mode.
		md.setExpert(true);
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Return an event set descriptor for the afterInternalExecution event set.
 */
public EventSetDescriptor afterInternalExecutionEventSetDescriptor() {
	// Tries a descriptor built from resolved Method objects first. If anything in that block
	// throws, it rebuilds with the name-based constructor, which locates the add, remove and
	// callback methods on the bean class itself.
	EventSetDescriptor esd = null;
	try {
		try { 
			MethodDescriptor[] listenerMethods = new MethodDescriptor[1];
			// The single listener method comes from the callback builder above. Only that one
			// callback is listed for this event set.
			listenerMethods[0] = afterInternalExecutionafterInternalExecution_comibmivjeabcommandCommandEventMethodEventDescriptor();
		
			java.lang.reflect.Method addListener = null;
			try { 
				Class[] addListenerArgs = new Class[1];
				addListenerArgs[0] = afterInternalExecutionListenerClass == null ? (afterInternalExecutionListenerClass = classForName("com.ibm.ivj.eab.command.AfterInternalExecutionListener")) : afterInternalExecutionListenerClass;
				// Resolves the registration method on Command with the exact listener type, the
				// same lookup that the add method descriptor builder performs.
				addListener = getBeanClass().getMethod("addAfterInternalExecutionListener", addListenerArgs);
			} catch (Throwable exc) {
				handleException(exc);
				addListener = findMethod(getBeanClass(), "addAfterInternalExecutionListener", 1);
			}
			java.lang.reflect.Method removeListener = null;
			try { 
				Class[] removeListenerArgs = new Class[1];
				removeListenerArgs[0] = afterInternalExecutionListenerClass == null ? (afterInternalExecutionListenerClass = classForName("com.ibm.ivj.eab.command.AfterInternalExecutionListener")) : afterInternalExecutionListenerClass;
				// Deregistration uses the remove method with the same parameter type as the add
				// method.
				removeListener = getBeanClass().getMethod("removeAfterInternalExecutionListener", removeListenerArgs);
			} catch (Throwable exc) {
				handleException(exc);
				// Fallback to any public one-argument removeAfterInternalExecutionListener on
				// Command.
				removeListener = findMethod(getBeanClass(), "removeAfterInternalExecutionListener", 1);
			}
			// The event set name afterInternalExecution is paired with the listener interface, the
			// callback descriptors and the two registration methods.
			esd = new EventSetDescriptor(
				"afterInternalExecution",
				afterInternalExecutionListenerClass == null ? (afterInternalExecutionListenerClass = classForName("com.ibm.ivj.eab.command.AfterInternalExecutionListener")) : afterInternalExecutionListenerClass,
				listenerMethods,
				addListener,
				removeListener);
		} catch (Throwable exc) {
			// Any Throwable from the Method-based construction, including one raised while
			// resolving its parts, reaches this fallback.
			handleException(exc);
			String[] listenerMethodNames = new String[1];;
			listenerMethodNames[0] = "afterInternalExecution";
			// The name-based constructor takes the bean class, event set name, listener type,
			// callback names and add and remove method names, and performs its own reflection.
			esd = new EventSetDescriptor(
				getBeanClass(),
				"afterInternalExecution",
				afterInternalExecutionListenerClass == null ? (afterInternalExecutionListenerClass = classForName("com.ibm.ivj.eab.command.AfterInternalExecutionListener")) : afterInternalExecutionListenerClass,
				listenerMethodNames,
				"addAfterInternalExecutionListener",
				"removeAfterInternalExecutionListener");
		}
		// Runs after either constructor succeeded. If the fallback also threw, control has already
		// left for the outer catch and esd stays null.
		esd.setExpert(true);
		// Hidden marks the event set as meant for tool use rather than for display to people, in
		// addition to being expert.
		esd.setHidden(true);
	} catch (Throwable exc) {
		handleException(exc);
	}
	return esd;
}
/**
 * Return a method descriptor for the 'beforeInternalExecution(com.ibm.ivj.eab.command.CommandEvent)' listener method.
 */
public MethodDescriptor beforeInternalExecutionbeforeInternalExecution_comibmivjeabcommandCommandEventMethodEventDescriptor() {
	// Describes the BeforeInternalExecutionListener callback for the beforeInternalExecution event
	// set. It is not part of getMethodDescriptors.
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[1];
			mthArgs[0] = commandEventClass == null ? (commandEventClass = classForName("com.ibm.ivj.eab.command.CommandEvent")) : commandEventClass;
			// The callback is looked up on the listener interface with a CommandEvent parameter.
			mth = (beforeInternalExecutionListenerClass == null ? (beforeInternalExecutionListenerClass = classForName("com.ibm.ivj.eab.command.BeforeInternalExecutionListener")) : beforeInternalExecutionListenerClass).getMethod("beforeInternalExecution", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			// If the interface failed to load in the try block, this reload throws again and md
			// ends up null.
			mth = findMethod(beforeInternalExecutionListenerClass == null ? (beforeInternalExecutionListenerClass = classForName("com.ibm.ivj.eab.command.BeforeInternalExecutionListener")) : beforeInternalExecutionListenerClass, "beforeInternalExecution", 1);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			args[0].setDisplayName("event");
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
		// The display name and short description follow the same pattern as the after-execution
		// callback, and the callback is also flagged expert.
		md.setDisplayName("beforeInternalExecution(com.ibm.ivj.eab.command.CommandEvent)"); 
		md.setShortDescription("beforeInternalExecution.beforeInternalExecution(com.ibm.ivj.eab.command.CommandEvent)"); 
		md.setExpert(true);
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Return an event set descriptor for the beforeInternalExecution event set.
 */
public EventSetDescriptor beforeInternalExecutionEventSetDescriptor() {
	// Same two-phase construction as the after-execution event set: first from Method objects,
	// then by names on a failure.
	EventSetDescriptor esd = null;
	try {
		try { 
			MethodDescriptor[] listenerMethods = new MethodDescriptor[1];
			// Takes its callback descriptor from the builder above. A null there is handled by
			// whatever the EventSetDescriptor constructor does with it, and any throw moves to the
			// name-based path.
			listenerMethods[0] = beforeInternalExecutionbeforeInternalExecution_comibmivjeabcommandCommandEventMethodEventDescriptor();
		
			java.lang.reflect.Method addListener = null;
			try { 
				Class[] addListenerArgs = new Class[1];
				addListenerArgs[0] = beforeInternalExecutionListenerClass == null ? (beforeInternalExecutionListenerClass = classForName("com.ibm.ivj.eab.command.BeforeInternalExecutionListener")) : beforeInternalExecutionListenerClass;
				addListener = getBeanClass().getMethod("addBeforeInternalExecutionListener", addListenerArgs);
			} catch (Throwable exc) {
				handleException(exc);
				addListener = findMethod(getBeanClass(), "addBeforeInternalExecutionListener", 1);
			}
			java.lang.reflect.Method removeListener = null;
			try { 
				Class[] removeListenerArgs = new Class[1];
				removeListenerArgs[0] = beforeInternalExecutionListenerClass == null ? (beforeInternalExecutionListenerClass = classForName("com.ibm.ivj.eab.command.BeforeInternalExecutionListener")) : beforeInternalExecutionListenerClass;
				// Remove method lookup, with the same exact-type and name-and-count steps as the
				// add method.
				removeListener = getBeanClass().getMethod("removeBeforeInternalExecutionListener", removeListenerArgs);
			} catch (Throwable exc) {
				handleException(exc);
				removeListener = findMethod(getBeanClass(), "removeBeforeInternalExecutionListener", 1);
			}
			esd = new EventSetDescriptor(
				"beforeInternalExecution",
				beforeInternalExecutionListenerClass == null ? (beforeInternalExecutionListenerClass = classForName("com.ibm.ivj.eab.command.BeforeInternalExecutionListener")) : beforeInternalExecutionListenerClass,
				listenerMethods,
				addListener,
				removeListener);
		} catch (Throwable exc) {
			handleException(exc);
			String[] listenerMethodNames = new String[1];;
			listenerMethodNames[0] = "beforeInternalExecution";
			// The name-based rebuild for beforeInternalExecution, resolved against Command by the
			// library.
			esd = new EventSetDescriptor(
				getBeanClass(),
				"beforeInternalExecution",
				beforeInternalExecutionListenerClass == null ? (beforeInternalExecutionListenerClass = classForName("com.ibm.ivj.eab.command.BeforeInternalExecutionListener")) : beforeInternalExecutionListenerClass,
				listenerMethodNames,
				"addBeforeInternalExecutionListener",
				"removeBeforeInternalExecutionListener");
		}
		// Expert and hidden are applied to whichever descriptor was built.
		esd.setExpert(true);
		esd.setHidden(true);
	} catch (Throwable exc) {
		handleException(exc);
	}
	return esd;
}
/**
 * Return a method descriptor for the 'execute(com.ibm.ivj.eab.command.CommandEvent)' method.
 */
public MethodDescriptor execute_comibmivjeabcommandCommandEventMethodDescriptor() {
	// Describes the one-argument execute overload that takes a CommandEvent.
	// executeMethodDescriptor covers the zero-argument overload, and both go into
	// getMethodDescriptors.
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[1];
			mthArgs[0] = commandEventClass == null ? (commandEventClass = classForName("com.ibm.ivj.eab.command.CommandEvent")) : commandEventClass;
			// The exact lookup tells the two execute overloads apart by parameter type.
			mth = getBeanClass().getMethod("execute", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			// The fallback separates them only by argument count. findMethod(Command, "execute",
			// 1) returns the first one-parameter execute that getMethods lists.
			mth = findMethod(getBeanClass(), "execute", 1);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			args[0].setDisplayName("arg1");
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Return a method descriptor for the 'execute()' method.
 */
public MethodDescriptor executeMethodDescriptor() {
	// Describes the zero-argument execute overload.
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			// An empty type array asks getMethod for the no-parameter signature.
			Class[] mthArgs = new Class[0];
			mth = getBeanClass().getMethod("execute", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			// With a count of 0 the fallback cannot return execute(CommandEvent), which has one
			// parameter.
			mth = findMethod(getBeanClass(), "execute", 0);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[0];
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Return an event set descriptor for the executionSuccessful event set.
 */
public EventSetDescriptor executionSuccessfulEventSetDescriptor() {
	// Builds the executionSuccessful event set with the same pattern: resolved Method objects
	// first, then names on a failure. The result is flagged expert and hidden.
	EventSetDescriptor esd = null;
	try {
		try { 
			MethodDescriptor[] listenerMethods = new MethodDescriptor[1];
			// Calls the callback builder that is defined after this method; declaration order
			// within a class does not matter in Java.
			listenerMethods[0] = executionSuccessfulexecutionSuccessful_comibmivjeabcommandCommandEventMethodEventDescriptor();
		
			java.lang.reflect.Method addListener = null;
			try { 
				Class[] addListenerArgs = new Class[1];
				addListenerArgs[0] = executionSuccessfulListenerClass == null ? (executionSuccessfulListenerClass = classForName("com.ibm.ivj.eab.command.ExecutionSuccessfulListener")) : executionSuccessfulListenerClass;
				// Registration method for ExecutionSuccessfulListener on Command.
				addListener = getBeanClass().getMethod("addExecutionSuccessfulListener", addListenerArgs);
			} catch (Throwable exc) {
				handleException(exc);
				addListener = findMethod(getBeanClass(), "addExecutionSuccessfulListener", 1);
			}
			java.lang.reflect.Method removeListener = null;
			try { 
				Class[] removeListenerArgs = new Class[1];
				removeListenerArgs[0] = executionSuccessfulListenerClass == null ? (executionSuccessfulListenerClass = classForName("com.ibm.ivj.eab.command.ExecutionSuccessfulListener")) : executionSuccessfulListenerClass;
				// Deregistration method, looked up with the same listener type.
				removeListener = getBeanClass().getMethod("removeExecutionSuccessfulListener", removeListenerArgs);
			} catch (Throwable exc) {
				handleException(exc);
				removeListener = findMethod(getBeanClass(), "removeExecutionSuccessfulListener", 1);
			}
			esd = new EventSetDescriptor(
				"executionSuccessful",
				executionSuccessfulListenerClass == null ? (executionSuccessfulListenerClass = classForName("com.ibm.ivj.eab.command.ExecutionSuccessfulListener")) : executionSuccessfulListenerClass,
				listenerMethods,
				addListener,
				removeListener);
		} catch (Throwable exc) {
			handleException(exc);
			String[] listenerMethodNames = new String[1];;
			listenerMethodNames[0] = "executionSuccessful";
			// Name-based fallback for the executionSuccessful event set.
			esd = new EventSetDescriptor(
				getBeanClass(),
				"executionSuccessful",
				executionSuccessfulListenerClass == null ? (executionSuccessfulListenerClass = classForName("com.ibm.ivj.eab.command.ExecutionSuccessfulListener")) : executionSuccessfulListenerClass,
				listenerMethodNames,
				"addExecutionSuccessfulListener",
				"removeExecutionSuccessfulListener");
		}
		esd.setExpert(true);
		esd.setHidden(true);
	} catch (Throwable exc) {
		handleException(exc);
	}
	return esd;
}
/**
 * Return a method descriptor for the 'executionSuccessful(com.ibm.ivj.eab.command.CommandEvent)' listener method.
 */
public MethodDescriptor executionSuccessfulexecutionSuccessful_comibmivjeabcommandCommandEventMethodEventDescriptor() {
	// Describes the ExecutionSuccessfulListener callback used only by the event set above.
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[1];
			mthArgs[0] = commandEventClass == null ? (commandEventClass = classForName("com.ibm.ivj.eab.command.CommandEvent")) : commandEventClass;
			// Resolved on the listener interface with a CommandEvent parameter.
			mth = (executionSuccessfulListenerClass == null ? (executionSuccessfulListenerClass = classForName("com.ibm.ivj.eab.command.ExecutionSuccessfulListener")) : executionSuccessfulListenerClass).getMethod("executionSuccessful", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			mth = findMethod(executionSuccessfulListenerClass == null ? (executionSuccessfulListenerClass = classForName("com.ibm.ivj.eab.command.ExecutionSuccessfulListener")) : executionSuccessfulListenerClass, "executionSuccessful", 1);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			args[0].setDisplayName("event");
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
		// Only the display name is set. The short description and expert flag keep their defaults,
		// unlike the before- and after-execution callbacks.
		md.setDisplayName("executionSuccessful(com.ibm.ivj.eab.command.CommandEvent)"); 
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Return an event set descriptor for the executionUnsuccessful event set.
 */
public EventSetDescriptor executionUnsuccessfulEventSetDescriptor() {
	// Builds the executionUnsuccessful event set from resolved methods, or by names when that
	// fails, and flags it expert and hidden.
	EventSetDescriptor esd = null;
	try {
		try { 
			MethodDescriptor[] listenerMethods = new MethodDescriptor[1];
			// The callback descriptor comes from
			// executionUnsuccessfulexecutionUnsuccessful_...MethodEventDescriptor below.
			listenerMethods[0] = executionUnsuccessfulexecutionUnsuccessful_comibmivjeabcommandCommandEventMethodEventDescriptor();
		
			java.lang.reflect.Method addListener = null;
			try { 
				Class[] addListenerArgs = new Class[1];
				addListenerArgs[0] = executionUnsuccessfulListenerClass == null ? (executionUnsuccessfulListenerClass = classForName("com.ibm.ivj.eab.command.ExecutionUnsuccessfulListener")) : executionUnsuccessfulListenerClass;
				addListener = getBeanClass().getMethod("addExecutionUnsuccessfulListener", addListenerArgs);
			} catch (Throwable exc) {
				handleException(exc);
				addListener = findMethod(getBeanClass(), "addExecutionUnsuccessfulListener", 1);
			}
			java.lang.reflect.Method removeListener = null;
			try { 
				Class[] removeListenerArgs = new Class[1];
				removeListenerArgs[0] = executionUnsuccessfulListenerClass == null ? (executionUnsuccessfulListenerClass = classForName("com.ibm.ivj.eab.command.ExecutionUnsuccessfulListener")) : executionUnsuccessfulListenerClass;
				// The remove lookup mirrors the add lookup, with the ExecutionUnsuccessfulListener
				// parameter type.
				removeListener = getBeanClass().getMethod("removeExecutionUnsuccessfulListener", removeListenerArgs);
			} catch (Throwable exc) {
				handleException(exc);
				removeListener = findMethod(getBeanClass(), "removeExecutionUnsuccessfulListener", 1);
			}
			esd = new EventSetDescriptor(
				"executionUnsuccessful",
				executionUnsuccessfulListenerClass == null ? (executionUnsuccessfulListenerClass = classForName("com.ibm.ivj.eab.command.ExecutionUnsuccessfulListener")) : executionUnsuccessfulListenerClass,
				listenerMethods,
				addListener,
				removeListener);
		} catch (Throwable exc) {
			handleException(exc);
			String[] listenerMethodNames = new String[1];;
			listenerMethodNames[0] = "executionUnsuccessful";
			// The library resolves addExecutionUnsuccessfulListener,
			// removeExecutionUnsuccessfulListener and the callback named executionUnsuccessful.
			esd = new EventSetDescriptor(
				getBeanClass(),
				"executionUnsuccessful",
				executionUnsuccessfulListenerClass == null ? (executionUnsuccessfulListenerClass = classForName("com.ibm.ivj.eab.command.ExecutionUnsuccessfulListener")) : executionUnsuccessfulListenerClass,
				listenerMethodNames,
				"addExecutionUnsuccessfulListener",
				"removeExecutionUnsuccessfulListener");
		}
		esd.setExpert(true);
		esd.setHidden(true);
	} catch (Throwable exc) {
		handleException(exc);
	}
	return esd;
}
/**
 * Return a method descriptor for the 'executionUnsuccessful(com.ibm.ivj.eab.command.CommandEvent)' listener method.
 */
public MethodDescriptor executionUnsuccessfulexecutionUnsuccessful_comibmivjeabcommandCommandEventMethodEventDescriptor() {
	// Describes the ExecutionUnsuccessfulListener callback for the event set above.
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[1];
			mthArgs[0] = commandEventClass == null ? (commandEventClass = classForName("com.ibm.ivj.eab.command.CommandEvent")) : commandEventClass;
			// Looked up on the listener interface, where the callback is declared.
			mth = (executionUnsuccessfulListenerClass == null ? (executionUnsuccessfulListenerClass = classForName("com.ibm.ivj.eab.command.ExecutionUnsuccessfulListener")) : executionUnsuccessfulListenerClass).getMethod("executionUnsuccessful", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			mth = findMethod(executionUnsuccessfulListenerClass == null ? (executionUnsuccessfulListenerClass = classForName("com.ibm.ivj.eab.command.ExecutionUnsuccessfulListener")) : executionUnsuccessfulListenerClass, "executionUnsuccessful", 1);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			args[0].setDisplayName("event");
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
		// Sets a display name and a short description but no expert flag.
		md.setDisplayName("executionUnsuccessful(com.ibm.ivj.eab.command.CommandEvent)"); 
		md.setShortDescription("executionUnsuccessful.executionUnsuccessful(com.ibm.ivj.eab.command.CommandEvent)"); 
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Return a property descriptor for the expectedTriggerClass property.
 */
public PropertyDescriptor expectedTriggerClassPropertyDescriptor() {
	// Describes the bound expectedTriggerClass property, read by a zero-argument getter and
	// written by a setter that takes a java.lang.Class.
	PropertyDescriptor pd = null;
	try {
		try {
			java.lang.reflect.Method getter = null;
			try {
				Class[] getterArgs = new Class[0];
				// Getter lookup with no parameters.
				getter = getBeanClass().getMethod("getExpectedTriggerClass", getterArgs);
			} catch (Throwable exc) {
				handleException(exc);
				getter = findMethod(getBeanClass(), "getExpectedTriggerClass", 0);
			}
			java.lang.reflect.Method setter = null;
			try {
				Class[] setterArgs = new Class[1];
				// The setter must take exactly java.lang.Class for the exact lookup to succeed.
				setterArgs[0] = classClass == null ? (classClass = classForName("java.lang.Class")) : classClass;
				setter = getBeanClass().getMethod("setExpectedTriggerClass", setterArgs);
			} catch (Throwable exc) {
				handleException(exc);
				// The fallback accepts any public one-argument setExpectedTriggerClass.
				setter = findMethod(getBeanClass(), "setExpectedTriggerClass", 1);
			}
			// Builds the descriptor from the two resolved methods. If a lookup produced null or
			// the types disagree and the constructor throws, the name-based form below is used.
			pd = new PropertyDescriptor("expectedTriggerClass", getter, setter);
		} catch (Throwable exc) {
			handleException(exc);
			// The name-based constructor derives the accessor names from the capitalised property
			// name, giving getExpectedTriggerClass (or isExpectedTriggerClass) and
			// setExpectedTriggerClass, and looks them up on the bean class.
			pd = new PropertyDescriptor("expectedTriggerClass", getBeanClass());
		}
		// Bound tells builder tools to expect a PropertyChangeEvent for this property.
		pd.setBound(true);
	} catch (Throwable exc) {
		handleException(exc);
	}
	return pd;
}
/**
 * Find a method with a given name and specific number of arguments.
 * Note: This method is used if the usual getMethod fails.
 */
public static Method findMethod(Class cls, String methodName, int argCount) {
	try {
		Method[] mth = cls.getMethods();
		for (int i=0; i<mth.length; i++) {
			// The count is compared before the name, and both must match. Parameter types are
			// ignored.
			if (mth[i].getParameterTypes().length == argCount &&
				mth[i].getName().equals(methodName)) {
				return mth[i];
			}
		}
		return null;
	} catch (Throwable exc) {
		return null;
	}
}
/**
 * Return a method descriptor for the 'firePropertyChange(java.lang.String, java.lang.Object, java.lang.Object)' method.
 */
public MethodDescriptor firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor() {
	// Describes firePropertyChange with a String name and two Object values. It is listed in
	// getMethodDescriptors.
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[3];
			mthArgs[0] = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
			// Both value slots use the same cached Object class.
			mthArgs[1] = objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass;
			mthArgs[2] = objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass;
			mth = getBeanClass().getMethod("firePropertyChange", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			// If the exact signature is missing, any public three-parameter firePropertyChange is
			// taken, whichever getMethods lists first.
			mth = findMethod(getBeanClass(), "firePropertyChange", 3);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[3];
			// The three parameters get the placeholder names arg1, arg2 and arg3, in order.
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			args[0].setDisplayName("arg1");
			args[1] = new ParameterDescriptor();
			args[1].setName("arg2");
			args[1].setDisplayName("arg2");
			args[2] = new ParameterDescriptor();
			args[2].setName("arg3");
			args[2].setDisplayName("arg3");
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/* Returns the BeanInfo of the bean's superclass as additional
 * BeanInfo, or null if it cannot be determined.
 */

public BeanInfo[] getAdditionalBeanInfo() {
	BeanInfo superclassInfo;
	Class bCls = null;
	

	// Find the BeanInfo of my superclass.
	try {
		// Reads the bean class through getBeanDescriptor. If Command failed to load, that
		// descriptor is null, the resulting NullPointerException lands in this catch, and null is
		// returned.
		bCls = getBeanDescriptor().getBeanClass().getSuperclass();

	} catch (Throwable th) {	// could not find the bean class
		return null;
	}
	try {
			// The Introspector applies the superclass's own BeanInfo if one exists, otherwise
			// reflection.
			superclassInfo = Introspector.getBeanInfo(bCls);
	} catch (IntrospectionException e) {
		// Only IntrospectionException is turned into null here.
		superclassInfo = null;
	}
	
	if (superclassInfo != null) {
		// Wraps the single superclass info in a one-element array.
		BeanInfo[] davaInfo = new BeanInfo[1];
		davaInfo[0] = superclassInfo;
		return davaInfo;
	}else
		return null;

}
/**
 * Return the class of the Command bean.
 */
public static Class getBeanClass() {
	// Loads Command on first use and caches it in commandClass. A load failure throws
	// NoClassDefFoundError, which the callers' catch blocks absorb.
	return commandClass == null ? (commandClass = classForName("com.ibm.ivj.eab.command.Command")) : commandClass;
}
/**
 * Return the class name of the Command bean.
 */
public static String getBeanClassName() {
	// Returns the same class name that getBeanClass loads.
	return "com.ibm.ivj.eab.command.Command";
}
/**
 * Return a bean descriptor for the Command bean.
 */
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor bd = null;
	try {
		// Loads Command through the shared cache. The empty catch turns any failure, including
		// NoClassDefFoundError, into a null descriptor.
		bd = new BeanDescriptor(commandClass == null ? (commandClass = classForName("com.ibm.ivj.eab.command.Command")) : commandClass);
	} catch (Throwable exc) {
	}
	return bd;
}
/**
 * Return an array of event set descriptors for the Command bean.
 */
public EventSetDescriptor[] getEventSetDescriptors() {
	// Six event sets in a fixed order. Each builder catches its own failures and returns null, so
	// one failed event set leaves a null entry while the rest are still returned.
	try {
		EventSetDescriptor[] esd = new EventSetDescriptor[6];
		esd[0] = afterInternalExecutionEventSetDescriptor();
		esd[1] = beforeInternalExecutionEventSetDescriptor();
		esd[2] = executionSuccessfulEventSetDescriptor();
		esd[3] = executionUnsuccessfulEventSetDescriptor();
		esd[4] = internalExecutionStartingEventSetDescriptor();
		// The propertyChange set is the only one whose builder leaves it neither expert nor
		// hidden.
		esd[5] = propertyChangeEventSetDescriptor();
		return esd;
	} catch (Throwable exc) {
		handleException(exc);
		return null;
	}
}
/**
 * Return a method descriptor for the 'getInput()' method.
 */
public MethodDescriptor getInputMethodDescriptor() {
	// Describes the zero-argument getInput method, also used as the getter of the input property.
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[0];
			mth = getBeanClass().getMethod("getInput", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			// The fallback takes any public no-argument getInput.
			mth = findMethod(getBeanClass(), "getInput", 0);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[0];
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Return an array of methods descriptors for the Command bean.
 */
public MethodDescriptor[] getMethodDescriptors() {
	// Nineteen entries, ordered alphabetically by method name. Adding or removing a method means
	// resizing the array and shifting the indices. The listener callbacks are not listed here;
	// they appear only inside their event sets.
	try {
		MethodDescriptor[] md = new MethodDescriptor[19];
		md[0] = addAfterInternalExecutionListener_comibmivjeabcommandAfterInternalExecutionListenerMethodDescriptor();
		md[1] = addBeforeInternalExecutionListener_comibmivjeabcommandBeforeInternalExecutionListenerMethodDescriptor();
		md[2] = addExecutionSuccessfulListener_comibmivjeabcommandExecutionSuccessfulListenerMethodDescriptor();
		md[3] = addExecutionUnsuccessfulListener_comibmivjeabcommandExecutionUnsuccessfulListenerMethodDescriptor();
		md[4] = addInternalExecutionStartingListener_comibmivjeabcommandInternalExecutionStartingListenerMethodDescriptor();
		md[5] = addPropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor();
		md[6] = execute_comibmivjeabcommandCommandEventMethodDescriptor();
		// Both execute overloads are listed, the CommandEvent one first.
		md[7] = executeMethodDescriptor();
		md[8] = firePropertyChange_javalangString_javalangObject_javalangObjectMethodDescriptor();
		md[9] = getInputMethodDescriptor();
		md[10] = getOutputMethodDescriptor();
		md[11] = removeAfterInternalExecutionListener_comibmivjeabcommandAfterInternalExecutionListenerMethodDescriptor();
		md[12] = removeBeforeInternalExecutionListener_comibmivjeabcommandBeforeInternalExecutionListenerMethodDescriptor();
		md[13] = removeExecutionSuccessfulListener_comibmivjeabcommandExecutionSuccessfulListenerMethodDescriptor();
		md[14] = removeExecutionUnsuccessfulListener_comibmivjeabcommandExecutionUnsuccessfulListenerMethodDescriptor();
		md[15] = removeInternalExecutionStartingListener_comibmivjeabcommandInternalExecutionStartingListenerMethodDescriptor();
		md[16] = removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor();
		md[17] = setInput_javalangObjectMethodDescriptor();
		md[18] = setOutput_javalangObjectMethodDescriptor();
		return md;
	} catch (Throwable exc) {
		handleException(exc);
		return null;
	}
}
/**
 * Return a method descriptor for the 'getOutput()' method.
 */
public MethodDescriptor getOutputMethodDescriptor() {
	// Describes getOutput, which also serves as the getter of the output property.
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[0];
			mth = getBeanClass().getMethod("getOutput", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			// Fallback by name with zero arguments.
			mth = findMethod(getBeanClass(), "getOutput", 0);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[0];
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Return an array of property descriptors for the Command bean.
 */
public PropertyDescriptor[] getPropertyDescriptors() {
	// Three properties, each built by its own method. A null entry means that property's builder
	// failed.
	try {
		PropertyDescriptor[] pd = new PropertyDescriptor[3];
		pd[0] = expectedTriggerClassPropertyDescriptor();
		pd[1] = inputPropertyDescriptor();
		pd[2] = outputPropertyDescriptor();
		return pd;
	} catch (Throwable exc) {
		handleException(exc);
		return null;
	}
}
/**
 * Handle an exception in BeanInfo.
 */
private void handleException(Throwable t) {
}
/**
 * Return a property descriptor for the input property.
 */
public PropertyDescriptor inputPropertyDescriptor() {
	// Describes the bound input property with getInput and setInput(Object).
	PropertyDescriptor pd = null;
	try {
		try {
			java.lang.reflect.Method getter = null;
			try {
				Class[] getterArgs = new Class[0];
				getter = getBeanClass().getMethod("getInput", getterArgs);
			} catch (Throwable exc) {
				handleException(exc);
				getter = findMethod(getBeanClass(), "getInput", 0);
			}
			java.lang.reflect.Method setter = null;
			try {
				Class[] setterArgs = new Class[1];
				// The setter is looked up with exactly java.lang.Object as its parameter type.
				setterArgs[0] = objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass;
				setter = getBeanClass().getMethod("setInput", setterArgs);
			} catch (Throwable exc) {
				handleException(exc);
				// Any public one-argument setInput is accepted as the fallback.
				setter = findMethod(getBeanClass(), "setInput", 1);
			}
			pd = new PropertyDescriptor("input", getter, setter);
		} catch (Throwable exc) {
			handleException(exc);
			// The name-based constructor expects getInput or isInput, and setInput, on the bean
			// class.
			pd = new PropertyDescriptor("input", getBeanClass());
		}
		// Flagged bound whichever constructor built the descriptor. If both constructors threw,
		// this line is skipped and null is returned.
		pd.setBound(true);
	} catch (Throwable exc) {
		handleException(exc);
	}
	return pd;
}
/**
 * Return an event set descriptor for the internalExecutionStarting event set.
 */
public EventSetDescriptor internalExecutionStartingEventSetDescriptor() {
	// Builds the internalExecutionStarting event set from resolved methods, or by names after a
	// failure, and flags it expert and hidden.
	EventSetDescriptor esd = null;
	try {
		try { 
			MethodDescriptor[] listenerMethods = new MethodDescriptor[1];
			// Uses the internalExecutionStarting callback descriptor defined just below.
			listenerMethods[0] = internalExecutionStartinginternalExecutionStarting_comibmivjeabcommandCommandEventMethodEventDescriptor();
		
			java.lang.reflect.Method addListener = null;
			try { 
				Class[] addListenerArgs = new Class[1];
				addListenerArgs[0] = internalExecutionStartingListenerClass == null ? (internalExecutionStartingListenerClass = classForName("com.ibm.ivj.eab.command.InternalExecutionStartingListener")) : internalExecutionStartingListenerClass;
				// Registration method for InternalExecutionStartingListener, looked up with the
				// exact interface type.
				addListener = getBeanClass().getMethod("addInternalExecutionStartingListener", addListenerArgs);
			} catch (Throwable exc) {
				handleException(exc);
				addListener = findMethod(getBeanClass(), "addInternalExecutionStartingListener", 1);
			}
			java.lang.reflect.Method removeListener = null;
			try { 
				Class[] removeListenerArgs = new Class[1];
				removeListenerArgs[0] = internalExecutionStartingListenerClass == null ? (internalExecutionStartingListenerClass = classForName("com.ibm.ivj.eab.command.InternalExecutionStartingListener")) : internalExecutionStartingListenerClass;
				// Matching remove method lookup.
				removeListener = getBeanClass().getMethod("removeInternalExecutionStartingListener", removeListenerArgs);
			} catch (Throwable exc) {
				handleException(exc);
				removeListener = findMethod(getBeanClass(), "removeInternalExecutionStartingListener", 1);
			}
			esd = new EventSetDescriptor(
				"internalExecutionStarting",
				internalExecutionStartingListenerClass == null ? (internalExecutionStartingListenerClass = classForName("com.ibm.ivj.eab.command.InternalExecutionStartingListener")) : internalExecutionStartingListenerClass,
				listenerMethods,
				addListener,
				removeListener);
		} catch (Throwable exc) {
			handleException(exc);
			String[] listenerMethodNames = new String[1];;
			listenerMethodNames[0] = "internalExecutionStarting";
			// Name-based fallback, with the callback named internalExecutionStarting.
			esd = new EventSetDescriptor(
				getBeanClass(),
				"internalExecutionStarting",
				internalExecutionStartingListenerClass == null ? (internalExecutionStartingListenerClass = classForName("com.ibm.ivj.eab.command.InternalExecutionStartingListener")) : internalExecutionStartingListenerClass,
				listenerMethodNames,
				"addInternalExecutionStartingListener",
				"removeInternalExecutionStartingListener");
		}
		esd.setExpert(true);
		esd.setHidden(true);
	} catch (Throwable exc) {
		handleException(exc);
	}
	return esd;
}
/**
 * Return a method descriptor for the 'internalExecutionStarting(com.ibm.ivj.eab.command.CommandEvent)' listener method.
 */
public MethodDescriptor internalExecutionStartinginternalExecutionStarting_comibmivjeabcommandCommandEventMethodEventDescriptor() {
	// Describes the InternalExecutionStartingListener callback used by the event set above.
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[1];
			mthArgs[0] = commandEventClass == null ? (commandEventClass = classForName("com.ibm.ivj.eab.command.CommandEvent")) : commandEventClass;
			// Resolved on the listener interface with a CommandEvent parameter.
			mth = (internalExecutionStartingListenerClass == null ? (internalExecutionStartingListenerClass = classForName("com.ibm.ivj.eab.command.InternalExecutionStartingListener")) : internalExecutionStartingListenerClass).getMethod("internalExecutionStarting", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			mth = findMethod(internalExecutionStartingListenerClass == null ? (internalExecutionStartingListenerClass = classForName("com.ibm.ivj.eab.command.InternalExecutionStartingListener")) : internalExecutionStartingListenerClass, "internalExecutionStarting", 1);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			args[0].setDisplayName("event");
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
		// Display name and short description are set, and no expert flag.
		md.setDisplayName("internalExecutionStarting(com.ibm.ivj.eab.command.CommandEvent)"); 
		md.setShortDescription("internalExecutionStarting.internalExecutionStarting(com.ibm.ivj.eab.command.CommandEvent)"); 
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Return a property descriptor for the output property.
 */
public PropertyDescriptor outputPropertyDescriptor() {
	// Describes the bound output property with getOutput and setOutput(Object).
	PropertyDescriptor pd = null;
	try {
		try {
			java.lang.reflect.Method getter = null;
			try {
				Class[] getterArgs = new Class[0];
				getter = getBeanClass().getMethod("getOutput", getterArgs);
			} catch (Throwable exc) {
				handleException(exc);
				getter = findMethod(getBeanClass(), "getOutput", 0);
			}
			java.lang.reflect.Method setter = null;
			try {
				Class[] setterArgs = new Class[1];
				// Exact parameter type java.lang.Object for setOutput.
				setterArgs[0] = objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass;
				setter = getBeanClass().getMethod("setOutput", setterArgs);
			} catch (Throwable exc) {
				handleException(exc);
				setter = findMethod(getBeanClass(), "setOutput", 1);
			}
			pd = new PropertyDescriptor("output", getter, setter);
		} catch (Throwable exc) {
			handleException(exc);
			// The name-based fallback resolves getOutput or isOutput, and setOutput, from the
			// capitalised property name.
			pd = new PropertyDescriptor("output", getBeanClass());
		}
		// Marks output as bound, like the other two properties.
		pd.setBound(true);
	} catch (Throwable exc) {
		handleException(exc);
	}
	return pd;
}
/**
 * Return an event set descriptor for the propertyChange event set.
 */
public EventSetDescriptor propertyChangeEventSetDescriptor() {
	// Builds the standard propertyChange event set around java.beans.PropertyChangeListener, with
	// the same two-phase construction as the command event sets. No expert or hidden flags are
	// set, so it stays visible in a tool.
	EventSetDescriptor esd = null;
	try {
		try { 
			MethodDescriptor[] listenerMethods = new MethodDescriptor[1];
			// The callback descriptor is for PropertyChangeListener.propertyChange, built below.
			listenerMethods[0] = propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor();
		
			java.lang.reflect.Method addListener = null;
			try { 
				Class[] addListenerArgs = new Class[1];
				addListenerArgs[0] = propertyChangeListenerClass == null ? (propertyChangeListenerClass = classForName("java.beans.PropertyChangeListener")) : propertyChangeListenerClass;
				// Looks up addPropertyChangeListener on Command with the exact
				// PropertyChangeListener type.
				addListener = getBeanClass().getMethod("addPropertyChangeListener", addListenerArgs);
			} catch (Throwable exc) {
				handleException(exc);
				addListener = findMethod(getBeanClass(), "addPropertyChangeListener", 1);
			}
			java.lang.reflect.Method removeListener = null;
			try { 
				Class[] removeListenerArgs = new Class[1];
				removeListenerArgs[0] = propertyChangeListenerClass == null ? (propertyChangeListenerClass = classForName("java.beans.PropertyChangeListener")) : propertyChangeListenerClass;
				removeListener = getBeanClass().getMethod("removePropertyChangeListener", removeListenerArgs);
			} catch (Throwable exc) {
				handleException(exc);
				removeListener = findMethod(getBeanClass(), "removePropertyChangeListener", 1);
			}
			esd = new EventSetDescriptor(
				"propertyChange",
				propertyChangeListenerClass == null ? (propertyChangeListenerClass = classForName("java.beans.PropertyChangeListener")) : propertyChangeListenerClass,
				listenerMethods,
				addListener,
				removeListener);
		} catch (Throwable exc) {
			handleException(exc);
			String[] listenerMethodNames = new String[1];;
			listenerMethodNames[0] = "propertyChange";
			// Name-based fallback, with the callback named propertyChange.
			esd = new EventSetDescriptor(
				getBeanClass(),
				"propertyChange",
				propertyChangeListenerClass == null ? (propertyChangeListenerClass = classForName("java.beans.PropertyChangeListener")) : propertyChangeListenerClass,
				listenerMethodNames,
				"addPropertyChangeListener",
				"removePropertyChangeListener");
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return esd;
}
/**
 * Return a method descriptor for the 'propertyChange(java.beans.PropertyChangeEvent)' listener method.
 */
public MethodDescriptor propertyChangepropertyChange_javabeansPropertyChangeEventMethodEventDescriptor() {
	// Describes the propertyChange callback of the library listener interface, for the
	// propertyChange event set.
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[1];
			mthArgs[0] = propertyChangeEventClass == null ? (propertyChangeEventClass = classForName("java.beans.PropertyChangeEvent")) : propertyChangeEventClass;
			// Resolved on java.beans.PropertyChangeListener with a java.beans.PropertyChangeEvent
			// parameter.
			mth = (propertyChangeListenerClass == null ? (propertyChangeListenerClass = classForName("java.beans.PropertyChangeListener")) : propertyChangeListenerClass).getMethod("propertyChange", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			mth = findMethod(propertyChangeListenerClass == null ? (propertyChangeListenerClass = classForName("java.beans.PropertyChangeListener")) : propertyChangeListenerClass, "propertyChange", 1);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			// Unlike the command callbacks, this parameter keeps the display name arg1, and no
			// display name or description is set on the descriptor.
			args[0].setDisplayName("arg1");
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Return a method descriptor for the 'removeAfterInternalExecutionListener(com.ibm.ivj.eab.command.AfterInternalExecutionListener)' method.
 */
public MethodDescriptor removeAfterInternalExecutionListener_comibmivjeabcommandAfterInternalExecutionListenerMethodDescriptor() {
	// Describes the remove method paired with addAfterInternalExecutionListener. It is listed in
	// getMethodDescriptors at index 11.
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[1];
			mthArgs[0] = afterInternalExecutionListenerClass == null ? (afterInternalExecutionListenerClass = classForName("com.ibm.ivj.eab.command.AfterInternalExecutionListener")) : afterInternalExecutionListenerClass;
			// Exact lookup with the AfterInternalExecutionListener parameter.
			mth = getBeanClass().getMethod("removeAfterInternalExecutionListener", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			// Fallback by name and one argument.
			mth = findMethod(getBeanClass(), "removeAfterInternalExecutionListener", 1);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			args[0].setDisplayName("arg1");
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Return a method descriptor for the 'removeBeforeInternalExecutionListener(com.ibm.ivj.eab.command.BeforeInternalExecutionListener)' method.
 */
public MethodDescriptor removeBeforeInternalExecutionListener_comibmivjeabcommandBeforeInternalExecutionListenerMethodDescriptor() {
	// Describes removeBeforeInternalExecutionListener, index 12 in getMethodDescriptors.
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[1];
			mthArgs[0] = beforeInternalExecutionListenerClass == null ? (beforeInternalExecutionListenerClass = classForName("com.ibm.ivj.eab.command.BeforeInternalExecutionListener")) : beforeInternalExecutionListenerClass;
			// Exact lookup with the BeforeInternalExecutionListener parameter.
			mth = getBeanClass().getMethod("removeBeforeInternalExecutionListener", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			mth = findMethod(getBeanClass(), "removeBeforeInternalExecutionListener", 1);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			args[0].setDisplayName("arg1");
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Return a method descriptor for the 'removeExecutionSuccessfulListener(com.ibm.ivj.eab.command.ExecutionSuccessfulListener)' method.
 */
public MethodDescriptor removeExecutionSuccessfulListener_comibmivjeabcommandExecutionSuccessfulListenerMethodDescriptor() {
	// Describes removeExecutionSuccessfulListener, index 13 in getMethodDescriptors.
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[1];
			mthArgs[0] = executionSuccessfulListenerClass == null ? (executionSuccessfulListenerClass = classForName("com.ibm.ivj.eab.command.ExecutionSuccessfulListener")) : executionSuccessfulListenerClass;
			// Exact lookup with the ExecutionSuccessfulListener parameter.
			mth = getBeanClass().getMethod("removeExecutionSuccessfulListener", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			mth = findMethod(getBeanClass(), "removeExecutionSuccessfulListener", 1);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			args[0].setDisplayName("arg1");
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Return a method descriptor for the 'removeExecutionUnsuccessfulListener(com.ibm.ivj.eab.command.ExecutionUnsuccessfulListener)' method.
 */
public MethodDescriptor removeExecutionUnsuccessfulListener_comibmivjeabcommandExecutionUnsuccessfulListenerMethodDescriptor() {
	// Describes removeExecutionUnsuccessfulListener, index 14 in getMethodDescriptors.
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[1];
			mthArgs[0] = executionUnsuccessfulListenerClass == null ? (executionUnsuccessfulListenerClass = classForName("com.ibm.ivj.eab.command.ExecutionUnsuccessfulListener")) : executionUnsuccessfulListenerClass;
			// Exact lookup with the ExecutionUnsuccessfulListener parameter.
			mth = getBeanClass().getMethod("removeExecutionUnsuccessfulListener", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			mth = findMethod(getBeanClass(), "removeExecutionUnsuccessfulListener", 1);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			args[0].setDisplayName("arg1");
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Return a method descriptor for the 'removeInternalExecutionStartingListener(com.ibm.ivj.eab.command.InternalExecutionStartingListener)' method.
 */
public MethodDescriptor removeInternalExecutionStartingListener_comibmivjeabcommandInternalExecutionStartingListenerMethodDescriptor() {
	// Describes removeInternalExecutionStartingListener, index 15 in getMethodDescriptors.
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[1];
			mthArgs[0] = internalExecutionStartingListenerClass == null ? (internalExecutionStartingListenerClass = classForName("com.ibm.ivj.eab.command.InternalExecutionStartingListener")) : internalExecutionStartingListenerClass;
			// Exact lookup with the InternalExecutionStartingListener parameter.
			mth = getBeanClass().getMethod("removeInternalExecutionStartingListener", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			mth = findMethod(getBeanClass(), "removeInternalExecutionStartingListener", 1);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			args[0].setDisplayName("arg1");
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Return a method descriptor for the 'removePropertyChangeListener(java.beans.PropertyChangeListener)' method.
 */
public MethodDescriptor removePropertyChangeListener_javabeansPropertyChangeListenerMethodDescriptor() {
	// Describes removePropertyChangeListener, index 16 in getMethodDescriptors.
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[1];
			mthArgs[0] = propertyChangeListenerClass == null ? (propertyChangeListenerClass = classForName("java.beans.PropertyChangeListener")) : propertyChangeListenerClass;
			// Exact lookup with the library PropertyChangeListener parameter.
			mth = getBeanClass().getMethod("removePropertyChangeListener", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			mth = findMethod(getBeanClass(), "removePropertyChangeListener", 1);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			args[0].setDisplayName("arg1");
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Return a method descriptor for the 'setInput(java.lang.Object)' method.
 */
public MethodDescriptor setInput_javalangObjectMethodDescriptor() {
	// Describes setInput(Object) as a plain method, index 17 in getMethodDescriptors, separately
	// from its role as the input property setter.
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[1];
			mthArgs[0] = objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass;
			// The same exact lookup that inputPropertyDescriptor performs for its setter.
			mth = getBeanClass().getMethod("setInput", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			mth = findMethod(getBeanClass(), "setInput", 1);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			args[0].setDisplayName("arg1");
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Return a method descriptor for the 'setOutput(java.lang.Object)' method.
 */
public MethodDescriptor setOutput_javalangObjectMethodDescriptor() {
	// Describes setOutput(Object) as a plain method, the last entry, index 18, in
	// getMethodDescriptors.
	MethodDescriptor md = null;
	try {
		java.lang.reflect.Method mth = null;
		try { 
			Class[] mthArgs = new Class[1];
			mthArgs[0] = objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass;
			// The same exact lookup that outputPropertyDescriptor performs for its setter.
			mth = getBeanClass().getMethod("setOutput", mthArgs);
		} catch (Throwable exc) {
			handleException(exc);
			mth = findMethod(getBeanClass(), "setOutput", 1);
		}
		try {
			// Methode arguments (should be tolerant!)
			ParameterDescriptor[] args = new ParameterDescriptor[1];
			args[0] = new ParameterDescriptor();
			args[0].setName("arg1");
			args[0].setDisplayName("arg1");
			md = new MethodDescriptor(mth,args);
		} catch (Throwable exc) {
			handleException(exc);
			md = new MethodDescriptor(mth);
		}
	} catch (Throwable exc) {
		handleException(exc);
	}
	return md;
}
/**
 * Load a class by name, throwing NoClassDefFoundError instead of
 * ClassNotFoundException if it cannot be found.
 */

static Class classForName(String className) {
	// Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
	// lazy-cache expressions can call this without declaring an exception. Because the Error is
	// still a Throwable, the builders' catch blocks absorb it.
	try {
		// Class.forName resolves the name with the class loader of this BeanInfo class and
		// initialises the class.
		return Class.forName(className);
	} catch (java.lang.ClassNotFoundException e) {
		// Keeps the original exception message, which names the class that could not be loaded.
		throw new NoClassDefFoundError(e.getMessage());
	}
}
}
