/*
 * Describes CLongLong to JavaBeans introspection and to the record type tooling. It supplies a
 * bean descriptor with a localized name and description, a long property editor for constant and
 * initial values, no bean properties, and the C language base type set as the only type set. The
 * CLongLong Class is resolved lazily through classForName and cached in cLongLongClass, which
 * getBeanClass and getBeanDescriptor share.
 */
package com.ibm.record.ctypes;

import com.ibm.record.IAnyType;
import com.ibm.record.ITypeSetInfo;
import com.ibm.record.SimpleTypeInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;

public class CLongLongBeanInfo extends SimpleTypeInfo

{
    private static String copyright = 
        "(c) Copyright Example Corp 1998.";
	
 public CLongLongBeanInfo()
 {
 	this.setTypeSetConstrained(true);
 }
/**
 * Filled on first use by getBeanClass or getBeanDescriptor and reused after that.
 */
static Class cLongLongClass = null;    
public BeanInfo[] getAdditionalBeanInfo()
{
	BeanInfo aBI = null; 
  Class sClass;
  try { 
  	BeanDescriptor bd = getBeanDescriptor();
  	Class cl = bd.getBeanClass();
  	sClass = cl.getSuperclass();
  	}
  catch (Throwable t)
  	{
  	// Also reached when getBeanDescriptor returned null, since bd.getBeanClass() then throws and
  	// is caught here.
  	return null;
  	}
  try	{
  // An IntrospectionException is ignored, leaving aBI null so that null is returned below.
  aBI = Introspector.getBeanInfo(sClass);
  } catch (IntrospectionException ive) 
  	{
  	}
  // if unable to get the bean info for super class, this is null.
  if (aBI != null)
  {
  	BeanInfo[] aryBI = new BeanInfo[1];
  	aryBI[0] = aBI;
  	return aryBI;
  }
  else
  {
  	return null;
  }
}
public static Class getBeanClass()
{
	return cLongLongClass == null? (cLongLongClass = classForName("com.ibm.record.ctypes.CLongLong")): cLongLongClass;
}
public static String getBeanClassName()
{
	return "com.ibm.record.ctypes.CLongLong";
}
public BeanDescriptor getBeanDescriptor()
{
	BeanDescriptor bd = null;
	// Any Throwable from class loading or resource lookup is swallowed, so the result may be null
	// or a descriptor without its name or description.
	try {
  bd = new BeanDescriptor(cLongLongClass==null?(cLongLongClass = classForName("com.ibm.record.ctypes.CLongLong")):cLongLongClass);
  bd.setDisplayName(CTypesResource.instance().getString("CTCLLDN"));
  bd.setShortDescription(CTypesResource.instance().getString("CTCLLSD"));
	} catch (Throwable t)
	{}
  return bd;
}
public PropertyEditor getConstantValueEditor(IAnyType anyType) 
{
 	// Editor for primitive long, matching the Long values that fromInitialValue and
 	// testConstantValue accept; findEditor returns null when none is registered.
 	return PropertyEditorManager.findEditor(long.class);
}
public PropertyEditor getInitialValueEditor(IAnyType anyType)
{
	return PropertyEditorManager.findEditor(long.class);
}
public PropertyDescriptor[] getPropertyDescriptors()
{
	// The empty array exposes no bean properties.
	PropertyDescriptor result[] = new PropertyDescriptor[0];
	return result;
}
public ITypeSetInfo [] getTypeSet()
{
	ITypeSetInfo bts [] = new ITypeSetInfo [1];
	bts[0] = CLanguageBaseTypeSetInfo.instance();
	return bts;
}
static Class classForName(String string) {
    try {
        return Class.forName(string);
    }
    catch (ClassNotFoundException e) {
        // The checked exception becomes an Error, so callers such as getBeanClass need no throws
        // clause.
        throw new NoClassDefFoundError(e.getMessage());
    }
}
}
