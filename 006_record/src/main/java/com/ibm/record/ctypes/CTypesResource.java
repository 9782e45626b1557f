package com.ibm.record.ctypes;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The resource for the 'ctypes' classes.
 * <p>
 * The resource is implemented as a singleton.
 * <p>
 * The following is implemented to load the resources:
 * <code>ResourceBundle.getBundle (bundleName, currentLocale)</code>
 */

public class CTypesResource implements Serializable
{
    private static String copyright = "(c) Copyright IBM Corporation 1999, 2000.";
    static final String CTCCDN = "CTCCDN";
    static final String CTCCSD = "CTCCSD";
    static final String CTCDDN = "CTCDDN";
    static final String CTCDSD = "CTCDSD";
    static final String CTCFDN = "CTCFDN";
    static final String CTCFSD = "CTCFSD";
    static final String CTCIDN = "CTCIDN";
    static final String CTCISD = "CTCISD";
    static final String CTCLDN = "CTCLDN";
    static final String CTCLSD = "CTCLSD";
    static final String CTCLLDN = "CTCLLDN";
    static final String CTCLLSD = "CTCLLSD";
    static final String CTCSDN = "CTCSDN";
    static final String CTCSSD = "CTCSSD";
    static final String CTCWCDN = "CTCWCDN";
    static final String CTCWCSD = "CTCWCSD";
    static final String CTATDN = "CTATDN";
    static final String CTATSD = "CTATSD";
    static final String CTRTDN = "CTRTDN";
    static final String CTRTSD = "CTRTSD";
    static final String CTUNDN = "CTUNDN";
    static final String CTUNSD = "CTUNSD";
    static final String CTRADN = "CTRADN";
    static final String CTRASD = "CTRASD";
    static final String CTBTSIDN = "CTBTSIDN";
    static final String CTBTSISD = "CTBTSISD";
    static final String CTTSIDN = "CTTSIDN";
    static final String CTTSISD = "CTTSISD";
    static final String CTATSIDN = "CTATSIDN";
    static final String CTATSISD = "CTATSISD";
    static final String CTCSTRDN = "CTCSTRDN";
    static final String CTCSTRSD = "CTCSTRSD";
    static final String CTCSTRSLDN = "CTCSTRSLDN";
    static final String CTCSTRSLSD = "CTCSTRSLSD";
    static final String CTCWSTRDN = "CTCWSTRDN";
    static final String CTCWSTRSD = "CTCWSTRSD";
    static final String CTCBDN = "CTCBDN";
    static final String CTCBSD = "CTCBSD";
    static final String CTCPSTRDN = "CTCPSTRDN";
    static final String CTCPSTRSD = "CTCPSTRSD";
    static final String CTCPWSTRDN = "CTCPWSTRDN";
    static final String CTCPWSTRSD = "CTCPWSTRSD";
    static final String CTCPSTRPCDN = "CTCPSTRPCDN";
    static final String CTCPSTRPCSD = "CTCPSTRPCSD";

    // Singleton which contains this resource.
    private static ResourceBundle   res_ = null;
    private static volatile CTypesResource   global_ = null;
    private static byte[]   resourceLock_ = { 0 };

/**
 * This constructor uses a particular resource bundle for this package.  It is
 * private so the caller will have to get the resource to make sure
 * is succeeds.
 **/
    private CTypesResource() throws MissingResourceException
    {
        res_ = ResourceBundle.getBundle ("com.ibm.record.ctypes.CTypesResourceBundle", Locale.getDefault());
    }

    /**
* This method gets a pure rc string from the bundle.
*
* @param rcString  The rc string, like "CL3E3".
*/
    public final String getString (String rcString) throws MissingResourceException
    {
        return res_.getString (rcString);
    }

    /**
* This method gets a formated rc string from the bundle.
*
* @param rcString  The rc string, like "CL3E3".
* @param arguments  The array of arguments to format the string with.
*/
    public final String getString (String rcString, Object[] arguments) throws MissingResourceException
    {
        String format = res_.getString (rcString);
        MessageFormat formatter = new MessageFormat (format);
        return (formatter.format (arguments));
    }

    /**
* This method gets a formated rc string from the bundle.
*
* @param rcString  The rc string, like "CL3E3".
* @param argument1  A String to format the string with.
*/
    public final String getString (String rcString, String argument1) throws MissingResourceException
    {
        if (argument1 == null)
            return (getString (rcString));
        Object[] arguments = new Object[1];
        arguments[0] = argument1;
        return (getString (rcString, arguments));
    }

    /**
* This method gets a formated rc string from the bundle.
*
* @param rcString  The rc string, like "CL3E3".
* @param argument1  A String to format the string with.
* @param argument2  A String to format the string with.
*/
    public final String getString (String rcString, String argument1, String argument2) throws MissingResourceException
    {
        if ((argument1 == null) || (argument2 == null))
            return (getString (rcString));
        Object[] arguments = new Object[2];
        arguments[0] = argument1;
        arguments[1] = argument2;
        return (getString (rcString, arguments));
    }

    /**
* This method gets a formated rc string from the bundle.
*
* @param rcString  The rc string, like "CL3E3".
* @param argument1  A String to format the string with.
* @param argument2  A String to format the string with.
* @param argument3  A String to format the string with.
*/
    public final String getString (String rcString, String argument1, String argument2, String argument3) throws MissingResourceException
    {
        if ((argument1 == null) || (argument2 == null) || (argument3 == null))
            return (getString (rcString));
        Object[] arguments = new Object[3];
        arguments[0] = argument1;
        arguments[1] = argument2;
        arguments[2] = argument3;
        return (getString (rcString, arguments));
    }

    /**
* Creates the singleton resource (if necessary) and and returns it.
* @return  The resource bundle.
**/
    public static CTypesResource instance () throws MissingResourceException
    {
      if(global_==null)
        synchronized(resourceLock_)
        {
          if(global_==null)
            global_ = new CTypesResource ();
        }
      return global_;
    }
}
