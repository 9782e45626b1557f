package com.ibm.ivj.eab.record.cobol;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class CobolRecordResource implements Serializable
	{



  	private static String copyrights = "(c) Copyright Sample Vendor 1997, 1998.";
 

	/** Lets Serializable know which version we are. */
	static final long serialVersionUID = -3285283414090929246L;
	
	/** 
	 * Resource keys used by the class
	 */
	static final String IVJC0200E = "IVJC0200E";
	static final String IVJC0201E = "IVJC0201E";
	static final String IVJC0202E = "IVJC0202E";
	static final String IVJC0203E = "IVJC0203E";
	static final String IVJC0204E = "IVJC0204E";
	static final String IVJC0205E = "IVJC0205E";
	static final String IVJC0206E = "IVJC0206E";
	static final String IVJC0207E = "IVJC0207E";
	static final String IVJC0208E = "IVJC0208E";
	static final String IVJC0209E = "IVJC0209E";
	static final String IVJC0210E = "IVJC0210E";
	static final String IVJC0211E = "IVJC0211E";
	static final String IVJC0212E = "IVJC0212E";
	static final String IVJC0213E = "IVJC0213E";
	static final String IVJC0214E = "IVJC0214E";
	static final String IVJC0215E = "IVJC0215E";
	static final String IVJC0216E = "IVJC0216E";
	static final String IVJC0217E = "IVJC0217E";
	public  static final String IVJC0218E = "IVJC0218E";
	static final String IVJC0219E = "IVJC0219E";

	public  static final String IVJC0220E = "IVJC0220E";
	public  static final String IVJC0221E = "IVJC0221E";
	public  static final String IVJC0222E = "IVJC0222E";
	public  static final String IVJC0223E = "IVJC0223E";
	static final String IVJC0224E = "IVJC0224E";
	static final String IVJC0225E = "IVJC0225E";

	static final String IVJC0226E = "IVJC0226E";
	static final String IVJC0227E = "IVJC0227E";
	static final String IVJC0228E = "IVJC0228E";
	static final String IVJC0229E = "IVJC0229E";
	static final String IVJC0230E = "IVJC0230E";
	static final String IVJC0231E = "IVJC0231E";
	static final String IVJC0232E = "IVJC0232E";
	static final String IVJC0233E = "IVJC0233E";
	static final String IVJC0234E = "IVJC0234E";
	static final String IVJC0235E = "IVJC0235E";
	static final String IVJC0236E = "IVJC0236E";
	static final String IVJC0237E = "IVJC0237E";
	static final String IVJC0238E = "IVJC0238E";
	static final String IVJC0239E = "IVJC0239E";
	static final String IVJC0240E = "IVJC0240E";
	static final String IVJC0241E = "IVJC0241E";
	static final String IVJC0242E = "IVJC0242E";
	static final String IVJC0243E = "IVJC0243E";
	public  static final String IVJC0244E = "IVJC0244E";
	static final String IVJC0245E = "IVJC0245E";
	static final String IVJC0246E = "IVJC0246E";
	static final String IVJC0247E = "IVJC0247E";
	static final String IVJC0248E = "IVJC0248E";
	static final String IVJC0249E = "IVJC0249E";
	static final String IVJC0250E = "IVJC0250E";
	
	/** The global instance of the resource. */
	private static CobolRecordResource global_ = null;
	/** The resource bundle for this resource. */
	private static ResourceBundle res_ = null;

	/** This is a private constructor since this class is a singleton.
	   */
	private CobolRecordResource ()
		{
		super ();
		if (res_ == null)
		{
			res_ = ResourceBundle.getBundle ("com.ibm.ivj.eab.record.cobol.CobolRecordResourceBundle", Locale.getDefault ());
		}
	}

	/** Returns the value for a resource key.
	   * @return the string for the given key.
	   * @param key - key to get resource for
	   * @exception MissingResourceException -  Thrown if the key is not found.
	   */
	public final String getString (String key) throws MissingResourceException
		{

		return res_.getString (key);
	}

	/** Returns the internationalized value of a resource that can contain
	   * message substitution parameters.
	   * @return the string for the given key.
	   * @param key - resource key to get value of
	   * @param values - array of values to plug into resource string.
	   */
	public final String getString (String key, Object[] values) {
		String val = res_.getString (key);
		MessageFormat msg = new MessageFormat (val);
		return msg.format (values);
	}

	/** Returns the value of a resource that has one replaceable parameter in it.
	   * @return the string for the given key.
	   * @param key - resource key to get value of
	   * @param value - values to plug into resource string.
	   * @exception MissingResourceException -  Thrown if the key is not found.
	   */
	public final String getString (String key, String value)
		{

		if (value != null)
		{
			Object aobj[] = new Object[1];
			aobj[0] = value;
			return getString (key, aobj);
		}
		return this.getString (key);
	}

	/** Returns the value for a resource that has two replaceable parameters in it.
	   * @return the string for the given key.
	   * @param key - resource key to get value of
	   * @param value1, value2 - values to plug into resource string.
	   * @exception MissingResourceException -  Thrown if the key is not found.
	   */
	public final String getString (String key, String value1, String value2)
		{

		if (value1 != null && value2 != null)
		{
			Object aobj[] = new Object[2];
			aobj[0] = value1;
			aobj[1] = value2;
			return getString (key, aobj);
		}
		return this.getString (key);
	}

	/** Returns the value for a resource that has three replaceable parameters in it.
	   * @return the string for the given key.
	   * @param key - resource key to get value of
	   * @param value1, value2, value3 - values to plug into resource string.
	   * @exception MissingResourceException -  Thrown if the key is not found.
	   */
	public final String getString (String key, String value1, String value2,
		String value3)
		{

		if (value1 != null && value2 != null && value3 != null)
		{
			Object aobj[] = new Object[3];
			aobj[0] = value1;
			aobj[1] = value2;
			aobj[2] = value3;
			return getString (key, aobj);
		}
		return this.getString (key);
	}

	/** Returns the singleton instance of the resource container.
	   * @return the singleton instance of CobolRecordResource.
	   */
	public static synchronized CobolRecordResource instance () {
		if (global_ == null) {
			global_ = new CobolRecordResource ();
		}
		return global_;
	}
}
