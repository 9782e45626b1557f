package com.ibm.ivj.eab.mapper;

import java.util.Hashtable;

/**
 * This abstract base class provides some context infrastructure.
 */
public abstract class Mapper implements IMapper {
       final static String copyright =
						"Licensed Material - Property of Acme\n" +
						"Acme(R) VisualAge(TM) for Java(TM) Version 2.0\n"
					    + "(C) Copyright Acme Corp. 1997, 1998 - All Rights Reserved.\n"
					    + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
					    + "restricted by GSA ADP Schedule Contract with Acme Corp.";
	
	private Hashtable context = null;

public Mapper() {
	super();
}
	/**
	 *	Get context from casheing of Bean's.
	 */
	public Hashtable getContext() {
		return context;
	}
/**
 * Place a bean in the hash table for later reference.
 * Note that the class passed in will be used to assign a unique
 * id to the bean. We can then uniquely identify any instance of
 * the object.
 * Note: This service is designed to provide context management from
 * within mapping services. One of the mapping concepts is the ability
 * to rebuild object graphs without the need to duplicate reference objects
 * which may more than once in a graph.
 */
protected void placeBeanInContext(Class aClass, int anInt, Object aBean) {
	/**
	 * We need to validate that we are not about to place something that
	 * doesn't match the class of the bean.
	 */
	if(aBean.getClass().isArray()) {
		if(!aClass.isAssignableFrom(aBean.getClass().getComponentType()))
	    		return;
	} else if(!aClass.isAssignableFrom(aBean.getClass()))
		return;
	/**
	 * Ensure that the bean hashtable exists.
	 */
	if(getContext() == null)
		setContext(new Hashtable(100));
	/**
 	 * Create the index key
	 */
	String aKey = 	aClass.getName().concat(new StringBuffer().append(".").append(Integer.toString(anInt)).toString());
	getContext().put(aKey, aBean);
}
	/**
	 *	Resolve a bean in the context.
	 */
	protected Object resolveBeanFromContext(Class aClass, int anInt) {
		if(getContext() == null)
			return null;
	 
		/** Construct the index key */
		String aKey = 	aClass.getName().concat(new StringBuffer().append(".").append(Integer.toString(anInt)).toString());
		Object aContextObject = getContext().get(aKey);
		if(aContextObject == null) 
			return null;

		/*
		 * We need to verify that the returned object and the requested class are
		 * indeed compatible.
		 */ 
		if(aContextObject.getClass().isArray()) {
		if(aClass.isAssignableFrom(aContextObject.getClass().getComponentType()))
				return aContextObject;
		} else if(aClass.isAssignableFrom(aContextObject.getClass())) 
			return aContextObject;
			
		return null;
	}
	
	/**
	 *	Set context for cashing of Bean's.
	 */
	public void setContext(Hashtable aValue) {
		context = aValue;
	}
}
