package com.ibm.record;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyEditor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Vector;

/**
 * This abstract class provides descriptive information about BaseType types.
 * The abstract methods provide introspection into the bean that represents a type,
 * thereby insulating an ITypeSetInfo from having to know bean details.
 * 
 * <p>Types can have bidi transform parameters and constraints.
 * 
 * @see com.ibm.record.ITypeInfo
 * @see com.ibm.record.SimpleTypeSetInfo
 * @see com.ibm.record.ITypeSetInfo
 */
public abstract class SimpleTypeInfo extends SimpleBeanInfo implements ITypeInfo
{
	private static String copyright ="(c) Copyright Sample Vendor 1998."; 

	protected ITypeSetInfo[] theTypeSets_ = null;
	protected boolean        isConstrained_ = false;

	/**
	 * The getConstantValueEditor method gets the property editor for the basicType, if one exists.
	 * 
	 * @return                 The PropertyEditor object for this type.
	 * @param basicType1       The instance of the IAnyType.
	 */

	public PropertyEditor getConstantValueEditor(IAnyType basicType1)
	{
		return (null);
	}

	/**
	 * The getInitialValueEditor method gets the property editor for the basicType, if one exists.
	 * 
	 * @return                 The PropertyEditor object for this type.
	 * @param basicType1       The instance of the IAnyType.
	 */

	public PropertyEditor getInitialValueEditor(IAnyType basicType1)
	{
		return (null);
	}

	/**
	 * The getStaticAccessorParmString method gets the signature of a constant value accessor method for the type.
	 * 
     * @param		basicType1, the basicType for which to obtain the accessor parameters.
	 * @return                 The parameter String signature for the type.
	 */

	public String getStaticAccessorParmString(IAnyType basicType1)
	{
		return (null);
	}

	/**
	 * The getStaticConstantValueMethod method gets the constant value test method for the type.
	 * 
     * @param		basicType1, the basicType for which to obtain the accessor.
	 * @return                 The Method object for the method.
	 */

	public Method getStaticConstantValueMethod(IAnyType basicType1)
	{
        BeanInfo 	theBeanInfo;
		int			i;

		//-------------------------------------------------------------------------------------
		//	Obtain the BeanInfo object for the class of the element for which the method is
		//	being requested and set up a vector to hold the results.
		//-------------------------------------------------------------------------------------

		try
		{
			theBeanInfo = Introspector.getBeanInfo(basicType1.getClass());
		}
		catch (IntrospectionException e)
		{
			return(null);
		}

		MethodDescriptor methodDescriptors[] = theBeanInfo.getMethodDescriptors();
		Vector vecCandidateMethods = new Vector();

		//-------------------------------------------------------------------------------------
		//	Get all candidate methods that are static and return a boolean as constant test
		//	methods.
		//-------------------------------------------------------------------------------------

		for (i=0; i<methodDescriptors.length; i++)
		{
			Method theMethod = methodDescriptors[i].getMethod();
			int theModifiers = theMethod.getModifiers();
			if (Modifier.isStatic(theModifiers))
			{
				if (theMethod.getReturnType().getName().equals("boolean"))
				{
					vecCandidateMethods.addElement(theMethod);
				}
			}
		}

		//-------------------------------------------------------------------------------------
		//	If there are no candidate methods then return null.
		//-------------------------------------------------------------------------------------

		if (vecCandidateMethods.isEmpty())
		{
			return(null);
		}

		//-------------------------------------------------------------------------------------
		//	The candidate methods pass the criteria of being static and returning a boolean.
		//	Now check for methods matching the three-parm signature for static accessor
		//	methods.  We should at that point have only one method.
		//-------------------------------------------------------------------------------------

		Vector vecMethods = new Vector();
		Enumeration enumCandidateMethods = vecCandidateMethods.elements();
		while (enumCandidateMethods.hasMoreElements())
		{
			Method theMethod = (Method)(enumCandidateMethods.nextElement());
			if (theMethod.getName().equals("testConstantValue"))
			{
				Class parmTypes[] = theMethod.getParameterTypes();
				if (parmTypes.length >= 3)
				{
					String parm1 = parmTypes[0].getName();
					String parm2 = parmTypes[1].getName();
					String parm3 = parmTypes[2].getName();

					if (parmTypes[0].isInterface())
					{
						if (parm1.equals("com.ibm.record.IRecord"))
						{
							if (parm2.equals("int"))
							{
								if (parm3.equals("java.lang.Object"))
								{
									vecMethods.addElement(theMethod);
								}
							}
						}
					}
				}
			}
		}

		//-------------------------------------------------------------------------------------
		//	Only a single matching method is returned; none or several give null.
		//-------------------------------------------------------------------------------------

		if (!vecMethods.isEmpty())
		{
			if (vecMethods.size() == 1)
			{
				return((Method)vecMethods.firstElement());
			}
			return(null);
		}
		return(null);
	}

	/**
	 * The getStaticConstantValueParmString method gets the constant value test method's signature.
	 * 
     * @param		basicType1, the basicType for which to obtain the constant value test.
	 * @return                 The parameter String signature for the type.
	 */

	public String getStaticConstantValueParmString(IAnyType basicType1)
	{
		return (getStaticAccessorParmString(basicType1));
	}

	/**
	 * The getStaticGetterMethod method gets the signature of a static accessor method for the type.
	 * 
     * @param		basicType1, the basicType for which to obtain the accessor parameters.
	 * @return                 The Method object for the type.
	 */

	public Method getStaticGetterMethod(IAnyType basicType1)
	{
        BeanInfo 	theBeanInfo;
		int			i;

		//-------------------------------------------------------------------------------------
		//	Obtain the BeanInfo object for the class of the element for which the method is
		//	being requested and set up a vector to hold the results.
		//-------------------------------------------------------------------------------------

		try
		{
			theBeanInfo = Introspector.getBeanInfo(basicType1.getClass());
		}
		catch (IntrospectionException e)
		{
			return(null);
		}

		MethodDescriptor methodDescriptors[] = theBeanInfo.getMethodDescriptors();
		Vector vecCandidateMethods = new Vector();

		//-------------------------------------------------------------------------------------
		//	Get all static candidate methods.
		//-------------------------------------------------------------------------------------

		for (i=0; i<methodDescriptors.length; i++)
		{
			Method theMethod = methodDescriptors[i].getMethod();
			int theModifiers = theMethod.getModifiers();
			if (Modifier.isStatic(theModifiers))
			{
				vecCandidateMethods.addElement(theMethod);
			}
		}

		//-------------------------------------------------------------------------------------
		//	If there are no candidate methods then return null.
		//-------------------------------------------------------------------------------------

		if (vecCandidateMethods.isEmpty())
		{
			return(null);
		}

		//-------------------------------------------------------------------------------------
		//	The candidate methods pass the criteria of being static.
		//	Now check for methods matching the two-parm signature for static accessor
		//	methods.  We should at that point have only one method.
		//-------------------------------------------------------------------------------------

		Vector vecMethods = new Vector();
		Enumeration enumCandidateMethods = vecCandidateMethods.elements();
		while (enumCandidateMethods.hasMoreElements())
		{
			Method theMethod = (Method)(enumCandidateMethods.nextElement());
			String theMethodName = theMethod.getName();
			if (theMethodName.startsWith("to"))
			{
				Class parmTypes[] = theMethod.getParameterTypes();
				if (parmTypes.length >= 2)
				{
					String parm1 = parmTypes[0].getName();
					String parm2 = parmTypes[1].getName();

					if (parmTypes[0].isInterface())
					{
						if (parm1.equals("com.ibm.record.IRecord"))
						{
							if (parm2.equals("int"))
							{
								vecMethods.addElement(theMethod);
							}
						}
					}
				}
			}
		}

		//-------------------------------------------------------------------------------------
		//	Only a single matching method is returned; none or several give null.
		//-------------------------------------------------------------------------------------

		if (!vecMethods.isEmpty())
		{
			if (vecMethods.size() == 1)
			{
				return((Method)vecMethods.firstElement());
				
			}
			return(null);
		}
		return(null);
	}

	/**
	 * The getStaticGetterMethods method gets an array of static accessor methods for the type.
	 * 
     * @param		basicType1, the basicType for which to obtain the accessor parameters.
	 * @return                 The Method object array for the type.
	 */

	public Method[] getStaticGetterMethods(IAnyType basicType1)
	{
		Method      theGetterMethods[] = null;
        BeanInfo 	theBeanInfo;
		int			i;

		//-------------------------------------------------------------------------------------
		//	Obtain the BeanInfo object for the class of the element for which the method is
		//	being requested and set up a vector to hold the results.
		//-------------------------------------------------------------------------------------

		try
		{
			theBeanInfo = Introspector.getBeanInfo(basicType1.getClass());
		}
		catch (IntrospectionException e)
		{
			return(null);
		}

		MethodDescriptor methodDescriptors[] = theBeanInfo.getMethodDescriptors();
		Vector vecCandidateMethods = new Vector();

		//-------------------------------------------------------------------------------------
		//	Get all candidate static methods.
		//-------------------------------------------------------------------------------------

		for (i=0; i<methodDescriptors.length; i++)
		{
			Method theMethod = methodDescriptors[i].getMethod();
			int theModifiers = theMethod.getModifiers();
			if (Modifier.isStatic(theModifiers))
			{
				vecCandidateMethods.addElement(theMethod);
			}
		}

		//-------------------------------------------------------------------------------------
		//	If there are no candidate methods then return null.
		//-------------------------------------------------------------------------------------

		if (vecCandidateMethods.isEmpty())
		{
			return(null);
		}

		//-------------------------------------------------------------------------------------
		//	The candidate methods pass the criteria of being static.
		//	Now collect all methods matching the two-parm signature for static accessor
		//	methods.
		//-------------------------------------------------------------------------------------

		Vector vecMethods = new Vector();
		Enumeration enumCandidateMethods = vecCandidateMethods.elements();
		while (enumCandidateMethods.hasMoreElements())
		{
			Method theMethod = (Method)(enumCandidateMethods.nextElement());
			String theMethodName = theMethod.getName();
			if (theMethodName.startsWith("to"))
			{
				Class parmTypes[] = theMethod.getParameterTypes();
				if (parmTypes.length >= 2)
				{
					String parm1 = parmTypes[0].getName();
					String parm2 = parmTypes[1].getName();

					if (parmTypes[0].isInterface())
					{
						if (parm1.equals("com.ibm.record.IRecord"))
						{
							if (parm2.equals("int"))
							{
								vecMethods.addElement(theMethod);
							}
						}
					}
				}
			}
		}

		//-------------------------------------------------------------------------------------
		//	If there are no matching methods then return null.
		//-------------------------------------------------------------------------------------

		if (vecMethods.isEmpty())
		{
			return(null);
		}

		theGetterMethods = new Method[vecMethods.size()];

		//-------------------------------------------------------------------------------------
		//	Now move the candidate methods over to an array for access.
		//-------------------------------------------------------------------------------------

		i=0;
		Enumeration enumMethods = vecMethods.elements();
		while (enumMethods.hasMoreElements())
		{
			theGetterMethods[i++] = (Method)(enumMethods.nextElement());
		}
		return(theGetterMethods);
	}

	/**
	 * The getStaticInitialValueMethod method gets the signature of an initial value static method for the type.
	 * 
     * @param		basicType1, the basicType for which to obtain the accessor parameters.
	 * @return                 The Method object for the method.
	 */

	public Method getStaticInitialValueMethod(IAnyType basicType1)
	{
        BeanInfo 	theBeanInfo;
		int			i;

		//-------------------------------------------------------------------------------------
		//	Obtain the BeanInfo object for the class of the element for which the method is
		//	being requested and set up a vector to hold the results.
		//-------------------------------------------------------------------------------------

		try
		{
			theBeanInfo = Introspector.getBeanInfo(basicType1.getClass());
		}
		catch (IntrospectionException e)
		{
			return(null);
		}

		MethodDescriptor methodDescriptors[] = theBeanInfo.getMethodDescriptors();
		Vector vecCandidateMethods = new Vector();

		//-------------------------------------------------------------------------------------
		//	Get all candidate methods that are static and return void as initial value
		//	initializer methods.
		//-------------------------------------------------------------------------------------

		for (i=0; i<methodDescriptors.length; i++)
		{
			Method theMethod = methodDescriptors[i].getMethod();
			int theModifiers = theMethod.getModifiers();
			if (Modifier.isStatic(theModifiers))
			{
				if (theMethod.getReturnType().getName().equals("void"))
				{
					vecCandidateMethods.addElement(theMethod);
				}
			}
		}

		//-------------------------------------------------------------------------------------
		//	If there are no candidate methods then return null.
		//-------------------------------------------------------------------------------------

		if (vecCandidateMethods.isEmpty())
		{
			return(null);
		}

		//-------------------------------------------------------------------------------------
		//	The candidate methods pass the criteria of being static and returning a void.
		//	Now check for methods matching the three-parm signature for static initial value 
		//	initializer methods.  We should at that point have only one method.
		//-------------------------------------------------------------------------------------

		Vector vecMethods = new Vector();
		Enumeration enumCandidateMethods = vecCandidateMethods.elements();
		while (enumCandidateMethods.hasMoreElements())
		{
			Method theMethod = (Method)(enumCandidateMethods.nextElement());
			if (theMethod.getName().equals("fromInitialValue"))
			{
				Class parmTypes[] = theMethod.getParameterTypes();
				if (parmTypes.length >= 3)
				{
					String parm1 = parmTypes[0].getName();
					String parm2 = parmTypes[1].getName();
					String parm3 = parmTypes[2].getName();

					if (parmTypes[0].isInterface())
					{
						if (parm1.equals("com.ibm.record.IRecord"))
						{
							if (parm2.equals("int"))
							{
								if (parm3.equals("java.lang.Object"))
								{
									vecMethods.addElement(theMethod);
								}
							}
						}
					}
				}
			}
		}

		//-------------------------------------------------------------------------------------
		//	Only a single matching method is returned; none or several give null.
		//-------------------------------------------------------------------------------------

		if (!vecMethods.isEmpty())
		{
			if (vecMethods.size() == 1)
			{
				return((Method)vecMethods.firstElement());
			}
			return(null);
		}
		return(null);
	}

	/**
	 * The getStaticInitialValueParmString method gets the initial value accessor method's signature.
	 * 
     * @param		basicType1, the basicType for which to obtain the accessor parameters.
	 * @return                 The parameter String signature for the type.
	 */

	public String getStaticInitialValueParmString(IAnyType basicType1)
	{
		return (getStaticAccessorParmString(basicType1));
	}

	/**
	 * The getStaticSetterMethod method gets the signature of a static mutator method for the type.
	 * 
     * @param		basicType1, the basicType for which to obtain the accessor parameters.
	 * @return                 The Method for the type.
	 */

	public Method getStaticSetterMethod(IAnyType basicType1)
	{
        BeanInfo 	theBeanInfo;
		int			i;

		//-------------------------------------------------------------------------------------
		//	Obtain the BeanInfo object for the class of the basicType for which the method is
		//	being requested and set up a vector to hold the results.
		//-------------------------------------------------------------------------------------

		try
		{
			theBeanInfo = Introspector.getBeanInfo(basicType1.getClass());
		}
		catch (IntrospectionException e)
		{
			return(null);
		}

		MethodDescriptor methodDescriptors[] = theBeanInfo.getMethodDescriptors();
		Vector vecCandidateMethods = new Vector();

		//-------------------------------------------------------------------------------------
		//	Get all candidate static methods.
		//-------------------------------------------------------------------------------------

		for (i=0; i<methodDescriptors.length; i++)
		{
			Method theMethod = methodDescriptors[i].getMethod();
			int theModifiers = theMethod.getModifiers();
			if (Modifier.isStatic(theModifiers))
			{
				String theMethodName = theMethod.getName();
				if (!theMethodName.equals("fromInitialValue"))
				{
					if (theMethod.getReturnType().getName().equals("void"))
					{
						vecCandidateMethods.addElement(theMethod);
					}
				}
			}
		}

		//-------------------------------------------------------------------------------------
		//	If there are no candidate methods then return null.
		//-------------------------------------------------------------------------------------

		if (vecCandidateMethods.isEmpty())
		{
			return(null);
		}

		//-------------------------------------------------------------------------------------
		//	The candidate methods pass the criteria of being static.
		//	Now check for methods with at least three parms whose first two match the
		//	signature for static mutator methods.  We should at that point have only one method.
		//-------------------------------------------------------------------------------------

		Vector vecMethods = new Vector();
		Enumeration enumCandidateMethods = vecCandidateMethods.elements();
		while (enumCandidateMethods.hasMoreElements())
		{
			Method theMethod = (Method)(enumCandidateMethods.nextElement());
			String theMethodName = theMethod.getName();
			if (theMethodName.startsWith("from"))
			{
				Class parmTypes[] = theMethod.getParameterTypes();
				if (parmTypes.length >= 3)
				{
					String parm1 = parmTypes[0].getName();
					String parm2 = parmTypes[1].getName();

					if (parmTypes[0].isInterface())
					{
						if (parm1.equals("com.ibm.record.IRecord"))
						{
							if (parm2.equals("int"))
							{
								vecMethods.addElement(theMethod);
							}
						}
					}
				}
			}
		}

		//-------------------------------------------------------------------------------------
		//	Only a single matching method is returned; none or several give null.
		//-------------------------------------------------------------------------------------

		if (!vecMethods.isEmpty())
		{
			if (vecMethods.size() == 1)
			{
				return((Method)vecMethods.firstElement());
			}
			return(null);
		}
		return(null);
	}

	/**
	 * The getStaticSetterMethods method gets an array of static mutator methods for the type.
	 * 
     * @param		basicType1, the basicType for which to obtain the accessor parameters.
	 * @return                 The Method object array for the type.
	 */

	public Method[] getStaticSetterMethods(IAnyType basicType1)
	{
		Method      theSetterMethods[] = null;
        BeanInfo 	theBeanInfo;
		int			i;

		//-------------------------------------------------------------------------------------
		//	Obtain the BeanInfo object for the class of the basicType for which the setters are
		//	being requested and set up a vector to hold the results.
		//-------------------------------------------------------------------------------------

		try
		{
			theBeanInfo = Introspector.getBeanInfo(basicType1.getClass());
		}
		catch (IntrospectionException e)
		{
			return(null);
		}

		MethodDescriptor methodDescriptors[] = theBeanInfo.getMethodDescriptors();
		Vector vecCandidateMethods = new Vector();

		//-------------------------------------------------------------------------------------
		//	Get all candidate static methods.
		//-------------------------------------------------------------------------------------

		for (i=0; i<methodDescriptors.length; i++)
		{
			Method theMethod = methodDescriptors[i].getMethod();
			int theModifiers = theMethod.getModifiers();
			if (Modifier.isStatic(theModifiers))
			{
				String theMethodName = theMethod.getName();
				if (!theMethodName.equals("fromInitialValue"))
				{
					if (theMethod.getReturnType().getName().equals("void"))
					{
						vecCandidateMethods.addElement(theMethod);
					}
				}
			}
		}

		//-------------------------------------------------------------------------------------
		//	If there are no candidate methods then return null.
		//-------------------------------------------------------------------------------------

		if (vecCandidateMethods.isEmpty())
		{
			return(null);
		}

		//-------------------------------------------------------------------------------------
		//	The candidate methods pass the criteria of being static.
		//	Now collect all methods with at least three parms whose first two match the
		//	signature for static setter methods.
		//-------------------------------------------------------------------------------------

		Vector vecMethods = new Vector();
		Enumeration enumCandidateMethods = vecCandidateMethods.elements();
		while (enumCandidateMethods.hasMoreElements())
		{
			Method theMethod = (Method)(enumCandidateMethods.nextElement());
			String theMethodName = theMethod.getName();
			if (theMethodName.startsWith("from"))
			{
				Class parmTypes[] = theMethod.getParameterTypes();
				if (parmTypes.length >= 3)
				{
					String parm1 = parmTypes[0].getName();
					String parm2 = parmTypes[1].getName();

					if (parmTypes[0].isInterface())
					{
						if (parm1.equals("com.ibm.record.IRecord"))
						{
							if (parm2.equals("int"))
							{
								vecMethods.addElement(theMethod);
							}
						}
					}
				}
			}
		}

		//-------------------------------------------------------------------------------------
		//	If there are no matching methods then return null.
		//-------------------------------------------------------------------------------------

		if (vecMethods.isEmpty())
		{
			return(null);
		}

		theSetterMethods = new Method[vecMethods.size()];

		//-------------------------------------------------------------------------------------
		//	Now move the candidate methods over to an array for access.
		//-------------------------------------------------------------------------------------

		i=0;
		Enumeration enumMethods = vecMethods.elements();
		while (enumMethods.hasMoreElements())
		{
			theSetterMethods[i++] = (Method)(enumMethods.nextElement());
		}
		return(theSetterMethods);
	}

	/**
	 * The getTypeSet method gets the TypeSets of which the type is a member.
	 * 
	 * @return                    The TypeSets defined for this type.
	 */

	public ITypeSetInfo[] getTypeSet()
	{
		return (theTypeSets_);
	}

	/**
	 * The isBidiTransformable method gets a boolean as to whether the type supports bidi semantic transformations.
	 * 
     * @param		basicType1, the basicType to be checked for stateful bidi transforms.
	 * @return                 The boolean representing whether the type supports bidi semantic transforms.
	 */

	public boolean isBidiTransformable(IAnyType basicType1)
	{
		return (false);
	}

	/**
	 * The isTypeSetConstrained method gets a boolean as to whether the TypeSets are constrained.
	 * 
	 * @return                    The boolean indicating whether the TypeSets are constrained.
	 */

	public boolean isTypeSetConstrained()
	{
		return (isConstrained_);
	}

	/**
	 * The setTypeSet method sets the TypeSet with which to qualify the type.
	 * 
	 * @param TypeSets         The TypeSet object array to add to the type.
	 */

	public void setTypeSet(ITypeSetInfo[] TypeSets)
	{
		theTypeSets_ = TypeSets;
	}

	/**
	 * The setTypeSetConstrained method sets a flag indicating whether the TypeSets are constrained. The default is false.
	 * 
	 * @param typeConstrained  The boolean indicating whether the TypeSets are constrained.
	 */

	public void setTypeSetConstrained(boolean typeConstrained)
	{
		isConstrained_ = typeConstrained;
	}
}
