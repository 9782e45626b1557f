package com.ibm.connector.as400;

import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.internal.Managed;
import com.ibm.connector.internal.ManagedFactory;

/**
 * The <code>AS400ConnectionManagedFactory</code> implements
 * <code>ManagedFactory</code> and is responsible for creating
 * Managed objects.
 *
 */
 

public class AS400ConnectionManagedFactory implements ManagedFactory {
	public static final String Copyright = 
		  "(C) Copyright IBM Corp. 2000, 2002  All Rights Reserved.";
	/**
	 * Creates Managed object.
	 *
	 * @param connectionSpec
	 *            the ConnectionSpec which defines the specific information
	 *            required to create the Managed.
	 * @return the Managed created.
	 */
	public Managed createManaged(ConnectionSpec connectionSpec) {
		AS400Connection mc = new AS400Connection();
		mc.setConnectionSpec((AS400ConnectionSpec) connectionSpec);
		return mc;
	}
}
