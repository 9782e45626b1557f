package com.ibm.record;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class RecordBeanInfo extends SimpleBeanInfo {

	private static String copyright = "(c) Copyright Example Company 1998.";

	static Class		byteArrayClass;
	static Class		recordClass;
	static Class		iRecordAttributesClass;
	static Class		iRecordTypeClass;

/**
 * This method returns a property descriptor for the "alignmentOffset" property.
 * @return	a property descriptor for the property named "alignmentOffset".
 */
public PropertyDescriptor alignmentOffsetPropertyDescriptor() {

	PropertyDescriptor	retVal	=	null;
	
	try {
		try {

			Method			getMethod	=	null;	
			Method			setMethod	=	null;	

			try	{
			    Class[] parms = {};
			    getMethod = getBeanClass().getMethod("getAlignmentOffset", parms);
			}	catch (Throwable t)	{
			    handleException(t);
			    getMethod = findMethod(getBeanClass(), "getAlignmentOffset", 0);
			}
			try	{
				Class[] parms = { Integer.TYPE };
				setMethod = getBeanClass().getMethod("setAlignmentOffset", parms);
			}	catch (Throwable t)	{
			    handleException(t);
			    setMethod = findMethod(getBeanClass(), "setAlignmentOffset", 1);
			}

			retVal	=	new PropertyDescriptor("alignmentOffset", getMethod, setMethod);
		}
		catch (Throwable t) {
			handleException(t);
			// Do substituting without Method arguments.
			retVal = new PropertyDescriptor("alignmentOffset", getBeanClass());
		}
		retVal.setDisplayName(RecordResource.instance().getString("RECRECAODN"));
		retVal.setShortDescription(RecordResource.instance().getString("RECRECAOSD"));
		retVal.setExpert(true);
	}		
	catch (Throwable t) {
		handleException(t);
	}

	return retVal;
}
	/**
	* This method returns a property descriptor for the "bytes" property.
	* @return	a property descriptor for the property named "bytes".
	*/
	public PropertyDescriptor bytesPropertyDescriptor()	{

		PropertyDescriptor	retVal	=	null;
		
		try	{
			try	{

				Method			getMethod	=	null;	
				Method			setMethod	=	null;	
	
				try	{
				    Class[] parms = {};
				    getMethod = getBeanClass().getMethod("getBytes", parms);
				}	catch (Throwable t)	{
				    handleException(t);
				    getMethod = findMethod(getBeanClass(), "getBytes", 0);
				}
				try	{
					Class[] parms = { (byteArrayClass != null) ? byteArrayClass : (byteArrayClass = classForName("[B")) };
					setMethod = getBeanClass().getMethod("setBytes", parms);
				}	catch (Throwable t)	{
				    handleException(t);
				    setMethod = findMethod(getBeanClass(), "setBytes", 1);
				}
	
				retVal	=	new PropertyDescriptor("bytes", getMethod, setMethod);
			}
			catch (Throwable t)	{
				handleException(t);
				// Do substituting without Method arguments.
				retVal = new PropertyDescriptor("bytes", getBeanClass());
			}
			retVal.setDisplayName(RecordResource.instance().getString("RECRECBTDN"));
			retVal.setShortDescription(RecordResource.instance().getString("RECRECBTSD"));
			retVal.setExpert(true);
		}			
		catch (Throwable t)	{
			handleException(t);
		}
	
		return retVal;
	}
/**
* findMethod searches for a Method with specific name and number of parameters, regardless of their type.
*/
public static Method findMethod(Class beanClass, String aMethodName, int argCount) {

	try {
		Method[] methods = beanClass.getMethods();
	
		for (int i = 0; i < methods.length; i++) {
			Method method = methods[i];
			if ( (method.getParameterTypes().length == argCount ) && method.getName().equals(aMethodName) ) 	
				return method;	
		}
		
	} catch (Throwable e) {
		return null;
	}
	return null;
	
}
/**
	* This method returns the bean class for the bean described in this BeanInfo.
	* @return	Returns the bean class for this BeanInfo.
	*/
public static Class	getBeanClass() {

	return (recordClass != null) ? recordClass : (recordClass = classForName("com.ibm.record.Record"));
}
	/**
	* This method returns the class name for the bean described in this BeanInfo.
	* @return	Returns the class name for the bean for this BeanInfo.
	*/
public static String	getBeanClassName() {

	return "com.ibm.record.Record";
}
	/**
	* This method returns a BeanInfo descriptor containing information about the bean for this BeanInfo.
	* @return	Returns the BeanInfo for this class.
	*/
	public BeanDescriptor getBeanDescriptor()	{

		BeanDescriptor	beanDesc	=	null;

		try	{
		    beanDesc    =   new BeanDescriptor(recordClass != null ? recordClass : (recordClass = classForName("com.ibm.record.Record")));
		
			beanDesc.setDisplayName(RecordResource.instance().getString("RECRECDN"));
			beanDesc.setShortDescription(RecordResource.instance().getString("RECRECSD"));
		}
		catch (Throwable t)	{			
		}

		return beanDesc;
	}
						/**
	 * This method returns an Array of PropertyDescriptors for the current Class.
	 * @return	An instance of PropertyDescripters for this Class
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		
		try	{
			return new PropertyDescriptor[]	{
				alignmentOffsetPropertyDescriptor(),
				bytesPropertyDescriptor(),
				rawBytesPropertyDescriptor(),
				recordAttributesPropertyDescriptor(),
				recordKindPropertyDescriptor(),
				recordTypePropertyDescriptor(),
				sizePropertyDescriptor(),
				startingOffsetPropertyDescriptor()
			};
		}	catch (Throwable t)	{
			handleException(t);
			return null;
		}		
	}
	/**
	* Handles exceptions raised while building the descriptors; they are ignored.
	* @param	t	The Throwable that was raised.
	*/
	private void handleException(Throwable t) {
	}
	/**
	* This method returns a property descriptor for the "rawBytes" property.
	* @return	a property descriptor for the property named "rawBytes".
	*/
	public PropertyDescriptor rawBytesPropertyDescriptor()	{

		PropertyDescriptor	retVal	=	null;
		
		try	{
			try	{

				Method			getMethod	=	null;	
				Method			setMethod	=	null;	
	
				try	{
				    Class[] parms = {};
				    getMethod = getBeanClass().getMethod("getRawBytes", parms);
				}	catch (Throwable t)	{
				    handleException(t);
				    getMethod = findMethod(getBeanClass(), "getRawBytes", 0);
				}
				try	{
					Class[] parms = { (byteArrayClass != null) ? byteArrayClass : (byteArrayClass = classForName("[B")) };
					setMethod = getBeanClass().getMethod("setRawBytes", parms);
				}	catch (Throwable t)	{
				    handleException(t);
				    setMethod = findMethod(getBeanClass(), "setRawBytes", 1);
				}
	
				retVal	=	new PropertyDescriptor("rawBytes", getMethod, setMethod);
			}
			catch (Throwable t)	{
				handleException(t);
				// Do substituting without Method arguments.
				retVal = new PropertyDescriptor("rawBytes", getBeanClass());
			}
			retVal.setDisplayName(RecordResource.instance().getString("RECRECRBDN"));
			retVal.setShortDescription(RecordResource.instance().getString("RECRECRBSD"));
			retVal.setExpert(true);
			retVal.setHidden(true);
		}
		catch (Throwable t)	{
			handleException(t);
		}
	
		return retVal;
	}
	/**
	* This method returns a property descriptor for the "recordAttributes" property.
	* @return	a property descriptor for the property named "recordAttributes".
	*/
	public PropertyDescriptor recordAttributesPropertyDescriptor()	{

		PropertyDescriptor	retVal	=	null;
		
		try	{
			try	{

				Method			getMethod	=	null;	
				Method			setMethod	=	null;	
	
				try	{
				    Class[] parms = {};
				    getMethod = getBeanClass().getMethod("getRecordAttributes", parms);
				}	catch (Throwable t)	{
				    handleException(t);
				    getMethod = findMethod(getBeanClass(), "getRecordAttributes", 0);
				}
				try	{
					Class[] parms = { (iRecordAttributesClass != null) ? iRecordAttributesClass : (iRecordAttributesClass = classForName("com.ibm.record.IRecordAttributes")) };
					setMethod = getBeanClass().getMethod("setRecordAttributes", parms);
				}	catch (Throwable t)	{
				    handleException(t);
				    setMethod = findMethod(getBeanClass(), "setRecordAttributes", 1);
				}
	
				retVal	=	new PropertyDescriptor("recordAttributes", getMethod, setMethod);
			}
			catch (Throwable t)	{
				handleException(t);
				// Do substituting without Method arguments.
				retVal = new PropertyDescriptor("recordAttributes", getBeanClass());
			}
			retVal.setDisplayName(RecordResource.instance().getString("RECRECRADN"));
			retVal.setShortDescription(RecordResource.instance().getString("RECRECRASD"));
			retVal.setExpert(true);
		}			
		catch (Throwable t)	{
			handleException(t);
		}
	
		return retVal;
	}
	/**
	* This method returns a property descriptor for the "recordKind" property.
	* @return	a property descriptor for the property named "recordKind".
	*/
	public PropertyDescriptor recordKindPropertyDescriptor()	{

		PropertyDescriptor	retVal	=	null;
		
		try	{
			try	{

				Method			getMethod	=	null;	
	
				try	{
				    Class[] parms = {};
				    getMethod = getBeanClass().getMethod("getRecordKind", parms);
				}	catch (Throwable t)	{
				    handleException(t);
				    getMethod = findMethod(getBeanClass(), "getRecordKind", 0);
				}
	
				retVal	=	new PropertyDescriptor("recordKind", getMethod, null);
			}
			catch (Throwable t)	{
				handleException(t);
				// Do substituting without Method arguments.
				retVal = new PropertyDescriptor("recordKind", getBeanClass());
			}
			retVal.setDisplayName(RecordResource.instance().getString("RECRECRKDN"));
			retVal.setShortDescription(RecordResource.instance().getString("RECRECRKSD"));
			retVal.setExpert(true);
			retVal.setHidden(true);
		}
		catch (Throwable t)	{
			handleException(t);
		}
	
		return retVal;
	}
	/**
	* This method returns a property descriptor for the "recordType" property.
	* @return	a property descriptor for the property named "recordType".
	*/
	public PropertyDescriptor recordTypePropertyDescriptor()	{

		PropertyDescriptor	retVal	=	null;
		
		try	{
			try	{

				Method			getMethod	=	null;	
				Method			setMethod	=	null;	
	
				try	{
				    Class[] parms = {};
				    getMethod = getBeanClass().getMethod("getRecordType", parms);
				}	catch (Throwable t)	{
				    handleException(t);
				    getMethod = findMethod(getBeanClass(), "getRecordType", 0);
				}
				try	{
					Class[] parms = { (iRecordTypeClass != null) ? iRecordTypeClass : (iRecordTypeClass = classForName("com.ibm.record.IRecordType")) };
					setMethod = getBeanClass().getMethod("setRecordType", parms);
				}	catch (Throwable t)	{
				    handleException(t);
				    setMethod = findMethod(getBeanClass(), "setRecordType", 1);
				}
	
				retVal	=	new PropertyDescriptor("recordType", getMethod, setMethod);
			}
			catch (Throwable t)	{
				handleException(t);
				// Do substituting without Method arguments.
				retVal = new PropertyDescriptor("recordType", getBeanClass());
			}
			retVal.setDisplayName(RecordResource.instance().getString("RECRECRTDN"));
			retVal.setShortDescription(RecordResource.instance().getString("RECRECRTSD"));
			retVal.setExpert(true);
		}			
		catch (Throwable t)	{
			handleException(t);
		}
	
		return retVal;
	}
	/**
	* This method returns a property descriptor for the "size" property.
	* @return	a property descriptor for the property named "size".
	*/
	public PropertyDescriptor sizePropertyDescriptor()	{

		PropertyDescriptor	retVal	=	null;
		
		try	{
			try	{

				Method			getMethod	=	null;	
	
				try	{
				    Class[] parms = {};
				    getMethod = getBeanClass().getMethod("getSize", parms);
				}	catch (Throwable t)	{
				    handleException(t);
				    getMethod = findMethod(getBeanClass(), "getSize", 0);
				}
	
				retVal	=	new PropertyDescriptor("size", getMethod, null);
			}
			catch (Throwable t)	{
				handleException(t);
				// Do substituting without Method arguments.
				retVal = new PropertyDescriptor("size", getBeanClass());
			}
			retVal.setDisplayName(RecordResource.instance().getString("RECRECSZDN"));
			retVal.setShortDescription(RecordResource.instance().getString("RECRECSZSD"));
			retVal.setExpert(true);
		}
		catch (Throwable t)	{
			handleException(t);
		}
	
		return retVal;
	}
	/**
	* This method returns a property descriptor for the "startingOffset" property.
	* @return	a property descriptor for the property named "startingOffset".
	*/
	public PropertyDescriptor startingOffsetPropertyDescriptor()	{

		PropertyDescriptor	retVal	=	null;
		
		try	{
			try	{

				Method			getMethod	=	null;	
				Method			setMethod	=	null;	
	
				try	{
				    Class[] parms = {};
				    getMethod = getBeanClass().getMethod("getStartingOffset", parms);
				}	catch (Throwable t)	{
				    handleException(t);
				    getMethod = findMethod(getBeanClass(), "getStartingOffset", 0);
				}
				try	{
					Class[] parms = { Integer.TYPE };
					setMethod = getBeanClass().getMethod("setStartingOffset", parms);
				}	catch (Throwable t)	{
				    handleException(t);
				    setMethod = findMethod(getBeanClass(), "setStartingOffset", 1);
				}
	
				retVal	=	new PropertyDescriptor("startingOffset", getMethod, setMethod);
			}
			catch (Throwable t)	{
				handleException(t);
				// Do substituting without Method arguments.
				retVal = new PropertyDescriptor("startingOffset", getBeanClass());
			}
			retVal.setDisplayName(RecordResource.instance().getString("RECRECSODN"));
			retVal.setShortDescription(RecordResource.instance().getString("RECRECSOSD"));
			retVal.setExpert(true);
		}
		catch (Throwable t)	{
			handleException(t);
		}
	
		return retVal;
	}
/**
  * Retrieve the Class object for the specified name.
*/
static Class classForName(String name) {

	try	{
	    return Class.forName(name);
	}
    catch(ClassNotFoundException cnfe) {
        throw new NoClassDefFoundError(cnfe.getMessage());
    }
}
}
