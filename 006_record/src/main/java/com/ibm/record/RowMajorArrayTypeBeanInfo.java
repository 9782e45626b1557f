package com.ibm.record;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * RowMajorArrayType 
 * JavaBeans BeanInfo class.
 */
public class RowMajorArrayTypeBeanInfo
   extends SimpleBeanInfo
{
	private static String copyright ="(c) Copyright Sample Vendor 1998."; 

	static Class rowMajorArrayTypeClass;
	static Class fixedLengthTypeClass;
	static Class intArrayClass;
	static Class intArrayEditorClass;

	/**
	 * The baseType property of the RowMajorArrayType class.
	 *
	 * @return The PropertyDescriptor object for this property.
	 */
	
	public PropertyDescriptor baseTypePropertyDescriptor( )
	{
		PropertyDescriptor theBaseTypePropertyDescriptor = null;
		
		try
		{
			try
			{
				Method getter    = null;
				Method setter    = null;

				//---------------------------------------------------------------------
				//  Get the get method for the property.
				//---------------------------------------------------------------------
				
				try
				{
					Class parmsGet[] = {};
					getter = getBeanClass().getMethod("getBaseType", parmsGet);
				}
				catch (Throwable t)
				{
					handleException(t);
					getter = findMethod(getBeanClass(), "getBaseType", 0);
				}


				//---------------------------------------------------------------------
				//  Get the set method for the property.
				//---------------------------------------------------------------------

				try
				{
					Class parmsSet[] = { fixedLengthTypeClass != null ? fixedLengthTypeClass : (fixedLengthTypeClass = loadClass("com.ibm.record.IFixedLengthType")) };
					setter = getBeanClass().getMethod("setBaseType", parmsSet);
				}
				catch (Throwable t)
				{
					handleException(t);
					setter = findMethod(getBeanClass(), "setBaseType", 1);
				}

				theBaseTypePropertyDescriptor = new PropertyDescriptor("baseType", getter, setter);
			}
			catch (Throwable t)
			{
				handleException(t);
				theBaseTypePropertyDescriptor = new PropertyDescriptor("baseType", getBeanClass());
			}
			theBaseTypePropertyDescriptor.setBound(true);
			theBaseTypePropertyDescriptor.setDisplayName(RecordResource.instance().getString("RECATBTDN"));  
			theBaseTypePropertyDescriptor.setShortDescription(RecordResource.instance().getString("RECATBTSD"));  
		}
		catch (Throwable t)
		{
			handleException(t);
		}
		return(theBaseTypePropertyDescriptor);
	}

	/**
	 * The dimensions property of the RowMajorArrayType class.
	 *
	 * @return The PropertyDescriptor object for this property.
	 */
	
	public PropertyDescriptor dimensionsPropertyDescriptor( )
	{
		PropertyDescriptor theDimensionsPropertyDescriptor = null;
		
		try
		{
			try
			{
				Method getter    = null;
				Method setter    = null;

				//---------------------------------------------------------------------
				//  Get the get method for the property.
				//---------------------------------------------------------------------
				
				try
				{
					Class parmsGet[] = {};
					getter = getBeanClass().getMethod("getDimensions", parmsGet);
				}
				catch (Throwable t)
				{
					handleException(t);
					getter = findMethod(getBeanClass(), "getDimensions", 0);
				}


				//---------------------------------------------------------------------
				//  Get the set method for the property.
				//---------------------------------------------------------------------

				try
				{
					Class parmsSet[] = { intArrayClass != null ? intArrayClass : (intArrayClass = loadClass("[I")) };
					setter = getBeanClass().getMethod("setDimensions", parmsSet);
				}
				catch (Throwable t)
				{
					handleException(t);
					setter = findMethod(getBeanClass(), "setDimensions", 1);
				}

				theDimensionsPropertyDescriptor = new PropertyDescriptor("dimensions", getter, setter);
			}
			catch (Throwable t)
			{
				handleException(t);
				theDimensionsPropertyDescriptor = new PropertyDescriptor("dimensions", getBeanClass());
			}
			theDimensionsPropertyDescriptor.setBound(true);
			theDimensionsPropertyDescriptor.setDisplayName(RecordResource.instance().getString("RECATDMDN"));  
			theDimensionsPropertyDescriptor.setShortDescription(RecordResource.instance().getString("RECATDMSD"));  
			theDimensionsPropertyDescriptor.setPropertyEditorClass((intArrayEditorClass != null ? intArrayEditorClass : (intArrayEditorClass = loadClass("com.ibm.record.IntArrayEditor"))));  
		}
		catch (Throwable t)
		{
			handleException(t);
		}
		return(theDimensionsPropertyDescriptor);
	}

	/**
	 * The elementOffset property of the RowMajorArrayType class.
	 *
	 * @return The IndexedPropertyDescriptor object for this property.
	 */
	
	public IndexedPropertyDescriptor elementOffsetPropertyDescriptor( )
	{
		IndexedPropertyDescriptor theElementOffsetPropertyDescriptor = null;
		
		try
		{
			try
			{
				Method getter    = null;

				//---------------------------------------------------------------------
				//  Get the indexed get method for the property.
				//---------------------------------------------------------------------
				
				try
				{
					Class parmsGet[] = { int.class };
					getter = getBeanClass().getMethod("getElementOffset", parmsGet);
				}
				catch (Throwable t)
				{
					handleException(t);
					getter = findMethod(getBeanClass(), "getElementOffset", 1);
				}


				//---------------------------------------------------------------------
				//  The elementOffset property has no indexed setter method.
				//---------------------------------------------------------------------

				theElementOffsetPropertyDescriptor = new IndexedPropertyDescriptor("elementOffset", null, null, getter, null);
			}
			catch (Throwable t)
			{
				handleException(t);
				theElementOffsetPropertyDescriptor = new IndexedPropertyDescriptor("elementOffset", getBeanClass());
			}
			theElementOffsetPropertyDescriptor.setDisplayName(RecordResource.instance().getString("RECATEODN"));  
			theElementOffsetPropertyDescriptor.setShortDescription(RecordResource.instance().getString("RECATEOSD"));  
			theElementOffsetPropertyDescriptor.setExpert(true);
			theElementOffsetPropertyDescriptor.setHidden(true);
		}
		catch (Throwable t)
		{
			handleException(t);
		}
		return(theElementOffsetPropertyDescriptor);
	}

	/**
	 * The elementSize property of the RowMajorArrayType class.
	 *
	 * @return The PropertyDescriptor object for this property.
	 */
	
	public PropertyDescriptor elementSizePropertyDescriptor( )
	{
		PropertyDescriptor theElementSizePropertyDescriptor = null;
		
		try
		{
			try
			{
				Method getter    = null;

				//---------------------------------------------------------------------
				//  Get the get method for the property.
				//---------------------------------------------------------------------
				
				try
				{
					Class parmsGet[] = {};
					getter = getBeanClass().getMethod("getElementSize", parmsGet);
				}
				catch (Throwable t)
				{
					handleException(t);
					getter = findMethod(getBeanClass(), "getElementSize", 0);
				}


				//---------------------------------------------------------------------
				//  The elementSize property has no set method.
				//---------------------------------------------------------------------

				theElementSizePropertyDescriptor = new PropertyDescriptor("elementSize", getter, null);
			}
			catch (Throwable t)
			{
				handleException(t);
				theElementSizePropertyDescriptor = new PropertyDescriptor("elementSize", getBeanClass());
			}
			theElementSizePropertyDescriptor.setDisplayName(RecordResource.instance().getString("RECATESDN"));  
			theElementSizePropertyDescriptor.setShortDescription(RecordResource.instance().getString("RECATESSD"));  
			theElementSizePropertyDescriptor.setExpert(true);
		}
		catch (Throwable t)
		{
			handleException(t);
		}
		return(theElementSizePropertyDescriptor);
	}

	/**
	 * Finds a method based on its name and count of parameters.
	 * 
     * @param       	theClass, the class to search.
     * @param       	theMethodName, name of the method to find.
     * @param       	theNumParms, number of parameters to the method.
     * @return  		The Method object for the specified method.
     */

	public static Method findMethod(Class theClass, String theMethodName, int theNumParms)
	{
        Method  theMethod=null;

        try
        {
	        final Method[]  methods = theClass.getMethods();

		    for (int i=0; i<methods.length; i++)
		   	{
				Method  m        = methods[i];
				Class[] argList  = m.getParameterTypes();

				if (  (argList.length == theNumParms) &&
					  (m.getName().equals(theMethodName)) )
				{
					theMethod = m;
					break;
				}
			}
		}
		catch (Throwable t)
		{
			theMethod = null;
		}
		return theMethod;
	}
								
	/**
	 * Gets the beaninfo of the superclass of the RowMajorArrayType class.
	 *
	 * @return The beaninfo object for the superclass, or null.
	 */
	
	public BeanInfo[] getAdditionalBeanInfo( )
	{
		BeanInfo theBeanInfo = null;
		Class theSuperclass = null;

		try
		{
			theSuperclass = this.getBeanDescriptor().getBeanClass().getSuperclass();
		}
		catch (Throwable t)
		{
			return(null);
		}

		try
		{
			theBeanInfo = Introspector.getBeanInfo(theSuperclass);
		}
		catch (IntrospectionException ex)
		{
			;
		}
				
		if (theBeanInfo != null)
		{
			BeanInfo[] parentBeanInfo = new BeanInfo[1];

			parentBeanInfo[0] = theBeanInfo;

			return parentBeanInfo;
		}
		
		return null;
	}

	/**
	 * The RowMajorArrayType class.
	 *
	 * @return The Java Class object for this property.
	 */
	
	public  static Class getBeanClass( )
	{
		return(rowMajorArrayTypeClass != null ? rowMajorArrayTypeClass : (rowMajorArrayTypeClass = loadClass("com.ibm.record.RowMajorArrayType")));
	}

	/**
	 * The RowMajorArrayType class.
	 *
	 * @return The Java Class name for this property.
	 */

	public static String getBeanClassName( )
	{
		return("com.ibm.record.RowMajorArrayType");
	}

	/**
	 * The BeanDescriptor for the RowMajorArrayType class.
	 *
	 * @return The BeanDescriptor object for this property.
	 */
	
	public BeanDescriptor getBeanDescriptor( )
	{
		BeanDescriptor theBeanDescriptor = null;

		try
		{
			theBeanDescriptor = new BeanDescriptor(rowMajorArrayTypeClass != null ? rowMajorArrayTypeClass : (rowMajorArrayTypeClass = loadClass("com.ibm.record.RowMajorArrayType")));
            theBeanDescriptor.setDisplayName(RecordResource.instance().getString("RECRMATDN"));  
            theBeanDescriptor.setShortDescription(RecordResource.instance().getString("RECRMATSD"));  
		}
		catch (Throwable t)
		{
            ;
		}
		return(theBeanDescriptor);
	}

	/**
	 * The handleException method handles exceptions thrown while building
	 * the descriptors; they are ignored.
	 */
	
	private void handleException(Throwable e)
	{
	}

	/**
	 * The getPropertyDescriptors method gets all property descriptors for this bean.
	 *
	 * @return The PropertyDescriptor object array for this property.
	 */

	public PropertyDescriptor[] getPropertyDescriptors( )
	{
		PropertyDescriptor[] theDescriptors = null;
		
		try
		{
			PropertyDescriptor[] propDescriptions = new PropertyDescriptor[]
			{
				baseTypePropertyDescriptor( ),
				dimensionsPropertyDescriptor( ),
				elementOffsetPropertyDescriptor( ),
				elementSizePropertyDescriptor( )
			};
			theDescriptors = propDescriptions;
		}
		catch (Throwable t)
		{
			handleException(t);
		}
		return(theDescriptors);
	}

	// Loads a class by name, turning ClassNotFoundException into NoClassDefFoundError.

	static Class loadClass(String name)
	{
		try
		{
			return(Class.forName(name));
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
