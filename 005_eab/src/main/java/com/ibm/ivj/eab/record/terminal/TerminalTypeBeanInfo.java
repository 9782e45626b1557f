/*
 * Abstract BeanInfo base for terminal type beans that describes a bean constrained to one set of
 * types. The constructor installs a single type set filled from the subclass's createTypeInfos,
 * and the bean descriptor is built from getStaticBeanClass. getAdditionalBeanInfo places the
 * superclass BeanInfo after whatever that BeanInfo already lists, while events and methods are
 * reported as empty. Failures while describing the bean return null instead of throwing.
 */
package com.ibm.ivj.eab.record.terminal;

import com.ibm.record.ITypeInfo;
import com.ibm.record.ITypeSetInfo;
import com.ibm.record.SimpleTypeSetInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;

public abstract class TerminalTypeBeanInfo extends com.ibm.record.SimpleTypeInfo {

static final String copyright = "(c) Copyright Example Corp. 1998.";
/**
 * TerminalTypeBeanInfo constructor
 */
public TerminalTypeBeanInfo() {
	super();
	setTypeSetConstrained(true);
	// createTypeInfos is a subclass method called from this constructor, so it runs before the
	// subclass's own fields are initialised and must not depend on them.
	setTypeSet(createTypeSetInfos());
}
/**
 * Creates an ITypeInfo array that describes the TypeInfos included in the
 * TypeSet constrained by the TypeBean.
 *
 * @return array describing type infos of the containing TypeSet.
 */
protected abstract ITypeInfo[] createTypeInfos();
/**
 * Creates an ITypeSetInfo array that describes the TypeSet constrained by the
 * TypeBean.
 *
 * @return array describing type sets constrained by the TypeBean.
 */
private final com.ibm.record.ITypeSetInfo[] createTypeSetInfos() {
	// SimpleTypeSetInfo is instantiated through an empty anonymous subclass and given the
	// subclass's type infos.
	SimpleTypeSetInfo typeSetInfo = new SimpleTypeSetInfo() {};
	typeSetInfo.setTypeInfo(createTypeInfos());
	return new ITypeSetInfo[] {typeSetInfo};
}
/**
 * @see java.beans.SimpleBeanInfo
 */
public final BeanInfo[] getAdditionalBeanInfo() {
	try {
		BeanInfo additionalBeanInfo = getSuperBeanInfo();
		BeanInfo[] superAdditionalBeanInfo = additionalBeanInfo.getAdditionalBeanInfo();
		// A null list from the superclass info is treated as empty.
		if (superAdditionalBeanInfo == null) superAdditionalBeanInfo = new BeanInfo[0];
		BeanInfo[] resultingAdditionalBeanInfo = new BeanInfo[superAdditionalBeanInfo.length + 1];
		System.arraycopy(superAdditionalBeanInfo, 0, resultingAdditionalBeanInfo, 0, superAdditionalBeanInfo.length);
		// The superclass info goes last, after the infos it already lists; two inherited entries
		// give a three-element array.
		resultingAdditionalBeanInfo[superAdditionalBeanInfo.length] = additionalBeanInfo;
		return resultingAdditionalBeanInfo;
	} catch (Throwable exception) {
		// Any failure, including a null result from getSuperBeanInfo, yields null.
		return null;
	}
}
/**
 * @see java.beans.SimpleBeanInfo
 */
public final BeanDescriptor getBeanDescriptor() {
	try {
		return new BeanDescriptor(getStaticBeanClass());
	} catch (Throwable exception) {
		return null;
	}
}
/**
 * @see java.beans.SimpleBeanInfo
 */
public final EventSetDescriptor[] getEventSetDescriptors() {
	// A new empty array is returned on each call, so no events are exposed.
	return new EventSetDescriptor[0];
}
/**
 * @see java.beans.SimpleBeanInfo
 */
public final MethodDescriptor[] getMethodDescriptors() {
	return new MethodDescriptor[0];
}
/**
 * Returns the static beanClass that this BeanInfo describes.
 *
 * @return static beanClass.
 */
protected abstract Class getStaticBeanClass();
/**
 * Returns the BeanInfo for our superclass.
 *
 * @return BeanInfo for this class's superclass.
 */
protected abstract BeanInfo getSuperBeanInfo();
}
