package com.ibm.ivj.eab.record.terminal;

import com.ibm.record.FixedLengthTypeBeanInfo;

import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ResourceBundle;

/**
 * The BeanInfo for the FixedLengthTerminalAttributeType.
 */
public class FixedLengthTerminalAttributeTypeBeanInfo extends TerminalElementTypeBeanInfo 
{
	static final String copyright = "(c) Copyright IBM Corporation 1998.";
	private static ResourceBundle resTerminalRecordResourceBundle = ResourceBundle.getBundle("com.ibm.ivj.eab.record.terminal.TerminalRecordResourceBundle");
/**
 * Obtain an expect value descriptor for the expect value property.
 * @return java.beans.PropertyDescriptor
 */
protected PropertyDescriptor createExpectedValuePropertyDescriptor() 
{
	PropertyDescriptor propertyDescriptor = null;
	try 
  {
		Method getter = getStaticBeanClass().getMethod("getExpectedValue");
		Method setter = getStaticBeanClass().getMethod("setExpectedValue", new Class[]{ Byte.TYPE });
		propertyDescriptor = new PropertyDescriptor("expectedValue", getter, setter);
		propertyDescriptor.setDisplayName(resTerminalRecordResourceBundle.getString("ExpectedValueDisplayName"));
		propertyDescriptor.setShortDescription(resTerminalRecordResourceBundle.getString("ExpectedValueShortDescription"));
	} 
  catch (Throwable exc) 
  {
		throw new InternalError();
	}
	return propertyDescriptor;
}
/**
 * Return the bean class of the FixedLengthTerminalAttributeType
 * @return java.lang.Class
 */
public static Class getBeanClass() 
{
	return fixedLengthTerminalAttributeTypeClass == null ? (fixedLengthTerminalAttributeTypeClass = classForName( "com.ibm.ivj.eab.record.terminal.FixedLengthTerminalAttributeType")) : fixedLengthTerminalAttributeTypeClass;
}
/**
 * Return the name of the bean class of the FixedLengthTerminalAttributeType
 * @return java.lang.String
 */
public static String getBeanClassName() 
{
	return "com.ibm.ivj.eab.record.terminal.FixedLengthTerminalAttributeType";
}
/**
 * Return the FixedLengthTerminalAttributeType completed PropertyDescriptors.
 * @return PropertyDescriptor[]
 */
public PropertyDescriptor [] getPropertyDescriptors() 
{
	PropertyDescriptor [] propertyDescriptors = {
		createPreferredTypePropertyDescriptor(), 
		createExpectedValuePropertyDescriptor()
	};
	return propertyDescriptors;
}
/**
 * The parameter types necessary for statically binding this message.
 * @param type java.lang.Class
 */
protected Class [] getStaticAccessorParameterTypes(Class type) 
{
	Class [] paramTypes = null;
	if((type == (objectClass == null ? (objectClass = classForName( "java.lang.Object")) : objectClass)) || (type == (booleanClass == null ? (booleanClass = classForName( "java.lang.Boolean")) : booleanClass))) 
  {
		paramTypes = new Class[]{ Byte.TYPE };
	} 
  else
    paramTypes = new Class[0];

  return paramTypes;
}
static Class objectClass;
static Class booleanClass;
/**
 * The source text of the extra accessor argument, the expected value for Object and Boolean access.
 */
protected String getStaticAccessorParmString(ITerminalElementType elementType, Class parmType) 
{
	StringBuffer parmBuffer = null;
	FixedLengthTerminalAttributeType attrType = (FixedLengthTerminalAttributeType)elementType;
	parmBuffer = new StringBuffer();
	
	if (parmType == (objectClass == null ? (objectClass = classForName( "java.lang.Object")) : objectClass) || 
      parmType == (booleanClass == null ? (booleanClass = classForName( "java.lang.Boolean")) : booleanClass)) {
		parmBuffer.append("(byte) ");
		parmBuffer.append(Byte.toString(attrType.getExpectedValue()));
	}
	
	return parmBuffer.toString();
}
/**
 * Obtain the static bean class.
 * @return java.lang.Class
 */
protected Class getStaticBeanClass() 
{
	return getBeanClass();
}
/**
 * Get the fixed parameter types for the get method.
 */
protected Class[] getStaticGetterFixedParameterTypes () 
{
	return new Class [] { iRecordClass == null ? (iRecordClass = classForName("com.ibm.record.IRecord")) : iRecordClass, Integer.TYPE};
}
/**
 * Get the static setter fixed parameter types for this setter.
 * @return java.lang.Class[]
 */
protected Class[] getStaticSetterFixedParameterTypes() 
{
	return new Class [] { iRecordClass == null ? (iRecordClass = classForName("com.ibm.record.IRecord")) : iRecordClass, Integer.TYPE};
}
/**
 * Get the super bean info for the FixedLengthTerminalAttributeType.  This is the {@link FixedLengthTypeBeanInfo}.
 * @return java.beans.BeanInfo
 */
protected BeanInfo getSuperBeanInfo() 
{
	return new FixedLengthTypeBeanInfo();
}
static Class iRecordClass;
static Class fixedLengthTerminalAttributeTypeClass;
/**
 * Loads the named class, turning a missing class into a NoClassDefFoundError.
 */
static Class classForName(String className) 
{
	try 
  {
		return Class.forName(className);
	} 
  catch (ClassNotFoundException ex) 
  {
		throw new NoClassDefFoundError(ex.getMessage());
	}
}
}
