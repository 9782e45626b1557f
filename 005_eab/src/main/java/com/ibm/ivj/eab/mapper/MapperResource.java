package com.ibm.ivj.eab.mapper;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/*********************************************************************************************
 * Resource manager for MapperResourceBundle.properties
 **/
public class MapperResource implements Serializable {
    private static String copyrights = "(c) Copyright Acme Corporation 1997, 1998, 1999.";
    
	// Keys for resource bundle
	public final static String IVJC1000E = "IVJC1000E";
	public final static String IVJC1001E = "IVJC1001E";
	public final static String IVJC1002E = "IVJC1002E";
	
	/** singleton instance */
	private static MapperResource global_ = null;
	/** issuing resource object */
	private static ResourceBundle res_ = null;
/**
 * Load the resource bundle if it is not loaded yet.
 */
private MapperResource() {
	super();
	if( res_ == null )
		res_ = ResourceBundle.getBundle( "com.ibm.ivj.eab.mapper.MapperResourceBundle", Locale.getDefault() );
}
/**
 * Get a localized message from the supplied key.
 * @param key java.lang.String
 */
public final String getString(String key) throws MissingResourceException {
	return res_.getString(key);
}
/**
 * Get a localized message from the supplied key with the specified insert
 * values.
 */
public final String getString(String key, Object[] inserts) {
	String pattern = res_.getString(key);
	MessageFormat mf = new MessageFormat(pattern);
	return mf.format(inserts);
}
/**
 * Get a localized message from the supplied key with a single insert
 * specified.
 */
public final String getString(String key, String ins1) {
	if( ins1 != null ) {
		Object[] ins = new Object[1];
		ins[0] = ins1;
		return getString(key, ins);
	}
	else
		return( getString( key ));
}
/**
 * Get a localized message from the supplied key with 2
 * inserts specified.
 */
public final String getString(String key, String ins1, String ins2) {
	if( ins1 == null || ins2 == null )
		return( getString( key ));
	else {
		Object[] ms_parm = new Object[2];
			ms_parm[0] = ins1;
			ms_parm[1] = ins2;
		return getString(key, ms_parm);
	}
}
/**
 * Get a localized message from the supplied key with 3
 * inserts specified.
 */
public final String getString(String key, String ins1, String ins2, String ins3) {
	if( ins1 == null || ins2 == null || ins3 == null )
		return( getString( key ));
	else {
		Object[] ms_parm = new Object[3];
			ms_parm[0] = ins1;
			ms_parm[1] = ins2;
			ms_parm[2] = ins3;
		return getString(key, ms_parm);
	}
}
/**
 * Find or create the global MapperResource
 */
public synchronized static MapperResource instance() {
	if( global_ == null )
		global_ = new MapperResource();
	return global_;
}
}
