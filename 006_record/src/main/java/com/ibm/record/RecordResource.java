/*
 * Maps string keys to localized text loaded from the com.ibm.record.RecordResourceBundle resource
 * bundle for the JVM default locale, and can fill placeholders in that text with
 * java.text.MessageFormat. Callers get the one shared object through instance(), whose first call
 * runs the private constructor that loads the bundle into a static field. Every getString overload
 * then reads from that field. The String-argument overloads pack their arguments into an Object
 * array for the array overload, or return the unformatted text when any argument is null. The many
 * package-private constants are the lookup keys, each holding its own name as value.
 */
package com.ibm.record;

/** Gets resource strings from properties file.
 * <p>This class isolates access to resource strings in properties
 * file. The strings in properties file may be international.
 */

public class RecordResource implements java.io.Serializable
 {
    private static String copyright =
        "(c) Copyright Sample Vendor 1999, 2000.";

    /**
     * Lookup keys passed to getString; each value is identical to the constant's name, so a key
     * renamed here must also be renamed in the properties bundle, or the lookup throws
     * MissingResourceException, and only when that string is first requested.
     */
    static final String RECRECDN                = "RECRECDN";
    static final String RECRECSD                = "RECRECSD";
    static final String RECRECAODN              = "RECRECAODN";
    static final String RECRECAOSD              = "RECRECAOSD";
    static final String RECRECBTDN              = "RECRECBTDN";
    static final String RECRECBTSD              = "RECRECBTSD";
    static final String RECRECRADN              = "RECRECRADN";
    static final String RECRECRASD              = "RECRECRASD";
    static final String RECRECRKDN              = "RECRECRKDN";
    static final String RECRECRKSD              = "RECRECRKSD";
    static final String RECRECRTDN              = "RECRECRTDN";
    static final String RECRECRTSD              = "RECRECRTSD";
    static final String RECRECSZDN              = "RECRECSZDN";
    static final String RECRECSZSD              = "RECRECSZSD";
    static final String RECRECSODN              = "RECRECSODN";
    static final String RECRECSOSD              = "RECRECSOSD";
    static final String RECRECRBDN              = "RECRECRBDN";
    static final String RECRECRBSD              = "RECRECRBSD";
    static final String RECCRECDN               = "RECCRECDN";
    static final String RECCRECSD               = "RECCRECSD";
    static final String RECCRECRTDN             = "RECCRECRTDN";
    static final String RECCRECRTSD             = "RECCRECRTSD";
    static final String RECDRECDN               = "RECDRECDN";
    static final String RECDRECSD               = "RECDRECSD";
    static final String RECDRECRTDN             = "RECDRECRTDN";
    static final String RECDRECRTSD             = "RECDRECRTSD";

    // Attributes

    static final String RECAFDN                 = "RECAFDN";
    /**
     * As with the keys above, the bundle must hold an entry spelled exactly like the value;
     * nothing checks this when the bundle loads, so a mismatch shows up only at the call that asks
     * for the string.
     */
    static final String RECAFSD                 = "RECAFSD";
    static final String RECAFCVDN               = "RECAFCVDN";
    static final String RECAFCVSD               = "RECAFCVSD";
    static final String RECAFFKDN               = "RECAFFKDN";
    static final String RECAFFKSD               = "RECAFFKSD";
    static final String RECAFBCDN               = "RECAFBCDN";
    static final String RECAFBCSD               = "RECAFBCSD";
    static final String RECAFIVDN               = "RECAFIVDN";
    static final String RECAFIVSD               = "RECAFIVSD";
    static final String RECAFFNDN               = "RECAFFNDN";
    static final String RECAFFNSD               = "RECAFFNSD";
    static final String RECAFRDODN              = "RECAFRDODN";
    static final String RECAFRDOSD              = "RECAFRDOSD";
    static final String RECAFGADN               = "RECAFGADN";
    static final String RECAFGASD               = "RECAFGASD";
    static final String RECAFRODN               = "RECAFRODN";
    static final String RECAFROSD               = "RECAFROSD";
    static final String RECAFFSDN               = "RECAFFSDN";
    static final String RECAFFSSD               = "RECAFFSSD";
    static final String RECAFFTDN               = "RECAFFTDN";
    static final String RECAFFTSD               = "RECAFFTSD";
    static final String RECAFPVDN               = "RECAFPVDN";
    static final String RECAFPVSD               = "RECAFPVSD";

    // HeaderMenu Items

    static final String RECNRFDN                = "RECNRFDN";
    /**
     * These keys are package-private, so only classes in this package can pass them to getString.
     */
    static final String RECNRFSD                = "RECNRFSD";
    static final String RECOFDN                 = "RECOFDN";
    static final String RECOFSD                 = "RECOFSD";

    /**
     * Static final String fields set from literals are compile-time constants, so classes that use
     * them embed the literal; changing a value here requires recompiling those classes.
     */
    static final String RECARFDN                = "RECARFDN";
    static final String RECARFSD                = "RECARFSD";

    // AttributeList Button MenuItems

    static final String RECFDN                  = "RECFDN";
    /**
     * Each value is distinct because each equals its own field name, so no two constants read the
     * same bundle entry.
     */
    static final String RECFSD                  = "RECFSD";
    static final String RECATDN                 = "RECATDN";
    static final String RECATSD                 = "RECATSD";
    static final String RECATSZDN               = "RECATSZDN";
    static final String RECATSZSD               = "RECATSZSD";
    static final String RECATAHDN               = "RECATAHDN";
    static final String RECATAHSD               = "RECATAHSD";


    /**
     * A key may be fetched through any getString overload; if the bundle text has no placeholders,
     * the argument overloads return the same text as the one-argument form.
     */
    static final String RECVLTDN                = "RECVLTDN";
    static final String RECVLTSD                = "RECVLTSD";
    static final String RECFLTDN                = "RECFLTDN";
    static final String RECFLTSD                = "RECFLTSD";
    static final String RECACTDN                = "RECACTDN";
    static final String RECACTSD                = "RECACTSD";
    static final String RECACTPHDN              = "RECACTPHDN";
    static final String RECACTPHSD              = "RECACTPHSD";
    static final String RECVLCTDN               = "RECVLCTDN";
    static final String RECVLCTSD               = "RECVLCTSD";
    static final String RECFLCTDN               = "RECFLCTDN";
    static final String RECFLCTSD               = "RECFLCTSD";
    static final String RECADRTDN               = "RECADRTDN";
    static final String RECADRTSD               = "RECADRTSD";
    static final String RECADRTRACDN            = "RECADRTRACDN";
    static final String RECADRTRACSD            = "RECADRTRACSD";
    static final String RECCRTDN                = "RECCRTDN";
    static final String RECCRTSD                = "RECCRTSD";
    static final String RECRTSZDN               = "RECRTSZDN";
    static final String RECRTSZSD               = "RECRTSZSD";
    static final String RECVLRTDN               = "RECVLRTDN";
    static final String RECVLRTSD               = "RECVLRTSD";
    static final String RECAFLRTDN              = "RECAFLRTDN";
    static final String RECFLRTDN               = "RECFLRTDN";
    static final String RECFLRTSD               = "RECFLRTSD";

    /**
     * Keys are plain strings, so a caller can also pass a literal with the same spelling and reach
     * the same entry; the constants keep the spelling in one place.
     */
    static final String RECOTDN                 = "RECOTDN";
    static final String RECOTSD                 = "RECOTSD";
    static final String RECRMATDN               = "RECRMATDN";
    static final String RECRMATSD               = "RECRMATSD";
    static final String RECCMATDN               = "RECCMATDN";
    static final String RECCMATSD               = "RECCMATSD";


    /**
     * The blank-line grouping has no effect on lookup; every key is resolved the same way against
     * the single bundle.
     */
    static final String RECATBTDN               = "RECATBTDN";
    static final String RECATBTSD               = "RECATBTSD";

    static final String RECATDMDN               = "RECATDMDN";
    static final String RECATDMSD               = "RECATDMSD";

    static final String RECATEODN               = "RECATEODN";
    static final String RECATEOSD               = "RECATEOSD";

    static final String RECATESDN               = "RECATESDN";
    static final String RECATESSD               = "RECATESSD";

    static final String RECPTDN                 = "RECPTDN";
    static final String RECPTSD                 = "RECPTSD";

    static final String RECPTLNDN               = "RECPTLNDN";
    static final String RECPTLNSD               = "RECPTLNSD";

    // FileMenu Items

    static final String RECBRADN                = "RECBRADN";
    /**
     * Lookups search the default-locale bundle and then its parent bundles, as ResourceBundle
     * does, before MissingResourceException is thrown.
     */
    static final String RECBRASD                = "RECBRASD";
    static final String RECBRACPDN              = "RECBRACPDN";
    static final String RECBRACPSD              = "RECBRACPSD";
    static final String RECBRAFPDN              = "RECBRAFPDN";
    static final String RECBRAFPSD              = "RECBRAFPSD";

    static final String RECBRAENDN              = "RECBRAENDN";
    static final String RECBRAENSD              = "RECBRAENSD";
    /**
     * These four keys lack the DN and SD endings carried by most other keys; they are looked up
     * the same way through getString.
     */
    static final String RECRALENDIAN            = "RECRALENDIAN";
    static final String RECRABENDIAN            = "RECRABENDIAN";
    static final String RECRAIEEEFPF            = "RECRAIEEEFPF";
    static final String RECRAIBMFPF             = "RECRAIBMFPF";

    // Attribute Edit Dialog

    static final String RECIAETITLE             = "RECIAETITLE";
    /**
     * Dialog text that needs runtime values can be fetched with the argument overloads of
     * getString, which format the bundle text with MessageFormat.
     */
    static final String RECIAEINDEX             = "RECIAEINDEX";
    static final String RECIAEVALUE             = "RECIAEVALUE";
    static final String RECIAENEWITEM           = "RECIAENEWITEM";
    static final String RECIAEREMOVE            = "RECIAEREMOVE";
    static final String RECIAEOK                = "RECIAEOK";
    static final String RECIAECANCEL            = "RECIAECANCEL";


    // Attribute Add Frame

    static final String RECVSADFDN              = "RECVSADFDN";
    /**
     * Values are compared by ResourceBundle as exact, case-sensitive strings, so the letter case
     * used here must match the bundle.
     */
    static final String RECVSADFSD              = "RECVSADFSD";
    static final String RECVSADFAFNDN           = "RECVSADFAFNDN";
    static final String RECVSADFAFNSD           = "RECVSADFAFNSD";
    static final String RECVSADFMASDN           = "RECVSADFMASDN";
    static final String RECVSADFMASSD           = "RECVSADFMASSD";

    // Vector String Attribute Edit Dialog

    static final String RECVOSAETITLE           = "RECVOSAETITLE";
    /**
     * The locale is fixed when the shared instance is first created; later changes to the default
     * locale do not reload these strings.
     */
    static final String RECVOSAEINDEX           = "RECVOSAEINDEX";
    static final String RECVOSAEVALUE           = "RECVOSAEVALUE";
    static final String RECVOSAEEDITITEM        = "RECVOSAEEDITITEM";
    static final String RECVOSAENEWITEM         = "RECVOSAENEWITEM";
    static final String RECVOSAEREMOVE          = "RECVOSAEREMOVE";
    static final String RECVOSAEOK              = "RECVOSAEOK";
    static final String RECVOSAECANCEL          = "RECVOSAECANCEL";

    // String Attribute Edit Dialog

    static final String RECSAETITLE             = "RECSAETITLE";
    /**
     * A missing entry for any key here surfaces as an unchecked MissingResourceException from
     * getString, which callers are not forced to catch.
     */
    static final String RECSAEINDEX             = "RECSAEINDEX";
    static final String RECSAEVALUE             = "RECSAEVALUE";
    static final String RECSAENEWITEM           = "RECSAENEWITEM";
    static final String RECSAEREMOVE            = "RECSAEREMOVE";
    static final String RECSAEOK                = "RECSAEOK";
    static final String RECSAECANCEL            = "RECSAECANCEL";

    // Property Vector String Attribute Edit Dialog

    static final String RECPVSETITLE            = "RECPVSETITLE";
    /**
     * These keys, like all others, go to the same static bundle, whichever instance is used.
     */
    static final String RECPVSEKEY              = "RECPVSEKEY";
    static final String RECPVSEVALUE            = "RECPVSEVALUE";
    static final String RECPVSEEDITITEM         = "RECPVSEEDITITEM";
    static final String RECPVSENEWITEM          = "RECPVSENEWITEM";
    static final String RECPVSEREMOVE           = "RECPVSEREMOVE";
    static final String RECPVSEOK               = "RECPVSEOK";
    static final String RECPVSECANCEL           = "RECPVSECANCEL";

    // Property Vector Attribute Edit Dialog

    static final String RECPVETITLE             = "RECPVETITLE";
    /**
     * Each key is a bundle entry name, not display text; the display text comes only from the
     * bundle.
     */
    static final String RECPVEINDEX             = "RECPVEINDEX";
    static final String RECPVETYPE              = "RECPVETYPE";
    static final String RECPVEVALUE             = "RECPVEVALUE";
    static final String RECPVENEWITEM           = "RECPVENEWITEM";
    static final String RECPVEREMOVE            = "RECPVEREMOVE";
    static final String RECPVEOK                = "RECPVEOK";
    static final String RECPVECANCEL            = "RECPVECANCEL";

    // BinaryData Attribute Frame

    static final String RECBDATT                = "RECBDATT";
    /**
     * If a bundle entry for one of these keys uses MessageFormat syntax, single quotes in it are
     * quoting characters when an argument overload is used.
     */
    static final String RECBDAO                 = "RECBDAO";
    static final String RECBDASS                = "RECBDASS";
    static final String RECBDANS                = "RECBDANS";
    static final String RECBDATS                = "RECBDATS";
    static final String RECBDATTI               = "RECBDATTI";
    static final String RECBDATTV               = "RECBDATTV";
    static final String RECBDAOL                = "RECBDAOL";
    static final String RECBDAOR                = "RECBDAOR";
    static final String RECBDAOCL               = "RECBDAOCL";
    static final String RECBDAOCR               = "RECBDAOCR";
    static final String RECBDASSY               = "RECBDASSY";
    static final String RECBDASSN               = "RECBDASSN";
    static final String RECBDANSNO              = "RECBDANSNO";
    static final String RECBDANSNA              = "RECBDANSNA";
    static final String RECBDANSC               = "RECBDANSC";
    static final String RECBDATSN               = "RECBDATSN";
    static final String RECBDATSS               = "RECBDATSS";
    static final String RECBDATSIN              = "RECBDATSIN";
    static final String RECBDATSM               = "RECBDATSM";
    static final String RECBDATSF               = "RECBDATSF";
    static final String RECBDATSIS              = "RECBDATSIS";

    // Binary Data Display Dialog

    static final String RECBDDTITLE             = "RECBDDTITLE";

    // Boolean values

    static final String RECBDTRUE               = "RECBDTRUE";
    /**
     * Boolean display keys looked up the same way as the rest.
     */
    static final String RECBDFALSE              = "RECBDFALSE";

    // BinaryAttribute Editor

    static final String RECBADN                 = "RECBADN";
    static final String RECBASD                 = "RECBASD";



    /** Resource bundle.
     */
    private static java.util.ResourceBundle res_ = null;

    /** Shared RecordResource instance.
     */
    static private volatile RecordResource global_ = null;

    /** Lock guarding the lazy creation of the shared instance.
     */
    static private byte[] resourceLock_ = { 0 };


    /** Loads the resource bundle for the default locale.
     */
    private RecordResource() throws java.util.MissingResourceException
     {
        // A static field is set from this constructor; because the constructor is private and only
        // instance() calls it under resourceLock_, the bundle is loaded once in normal use. If
        // getBundle finds no bundle for the base name, it throws MissingResourceException, global_
        // stays null, and the next instance() call tries again.
        res_ = java.util.ResourceBundle.getBundle(
            "com.ibm.record.RecordResourceBundle",
            java.util.Locale.getDefault());
    }


    /** Gets resource string.
     * Gets string from resource.
     * @param key java.lang.String Resource string key.
     * @return java.lang.String Resource string.
     * @exception java.util.MissingResourceException Thrown if string not found in resource.
     */
    public final java.lang.String getString(java.lang.String key)
        throws java.util.MissingResourceException
     {
        // res_ is non-null here because obtaining any instance requires the constructor to have
        // run; ResourceBundle.getString throws MissingResourceException for an unknown key and
        // NullPointerException for a null key.
        return res_.getString(key);
    }


    /** Creates message from resource and arguments.
     * Uses key to get resource string and puts it into MessageFormat object
     * with args.
     * @param key java.lang.String Resource message key.
     * @param args java.lang.Object[] Array of arguments.
     * @return java.lang.String Resource message formatted with args.
     * @exception java.util.MissingResourceException Thrown if string not found in resource.
     */
    public final java.lang.String getString(java.lang.String key, java.lang.Object[] args)
        throws java.util.MissingResourceException
     {

        // The lookup comes before formatting, so a missing key throws before the arguments are
        // looked at.
        String pattern = res_.getString(key);

        // A new MessageFormat parses the pattern on each call; for example, the pattern "Saved {0}
        // of {1}" with args {"3", "5"} yields "Saved 3 of 5". A placeholder with no matching
        // argument, such as {2} here, stays as literal text, and a literal apostrophe must be
        // written twice in the bundle.
        return new java.text.MessageFormat(pattern).format(args);

    }


    /** Creates message from resource and argument.
     * Uses key to get resource string and puts it into MessageFormat object
     * with arg.
     * @param key java.lang.String Resource message key.
     * @param arg java.lang.String Single argument.
     * @return java.lang.String Resource message formatted with arg.
     * @exception java.util.MissingResourceException Thrown if string not found in resource.
     */
    public final java.lang.String getString(java.lang.String key, java.lang.String arg)
        throws java.util.MissingResourceException
     {
        // A null argument skips formatting entirely and returns the raw bundle text, so
        // placeholders such as {0} appear unchanged and doubled quotes are not collapsed.
        if (arg==null)
            return getString(key);

        // Wraps the single argument so it fills placeholder {0} through the array overload.
        Object[] args = new Object[1];
        args[0] = arg;
        return getString(key, args);
    }


    /** Creates message from resource and arguments.
     * Uses key to get resource string and puts it into MessageFormat object
     * with args.
     * @param key java.lang.String Resource message key.
     * @param arg1 java.lang.String First argument.
     * @param arg2 java.lang.String Second argument.
     * @return java.lang.String Resource message formatted with args.
     * @exception java.util.MissingResourceException Thrown if string not found in resource.
     */
    public final java.lang.String getString(java.lang.String key, java.lang.String arg1,
            java.lang.String arg2)
        throws java.util.MissingResourceException
     {
        // If either argument is null, neither is substituted: the raw pattern is returned, not a
        // partly filled message.
        if (arg1==null || arg2==null)
            return getString(key);

        // arg1 fills {0} and arg2 fills {1}, so the bundle text decides where each appears; for
        // example, "Copy {1} to {0}" with "a" and "b" gives "Copy b to a".
        Object[] args = new Object[2];
        args[0] = arg1;
        args[1] = arg2;
        return getString(key, args);
    }


    /** Creates message from resource and arguments.
     * Uses key to get resource string and puts it into MessageFormat object
     * with args.
     * @param key java.lang.String Resource message key.
     * @param arg1 java.lang.String First argument.
     * @param arg2 java.lang.String Second argument.
     * @param arg3 java.lang.String Third argument.
     * @return java.lang.String Resource message formatted with args.
     * @exception java.util.MissingResourceException Thrown if string not found in resource.
     */
    public final java.lang.String getString(java.lang.String key, java.lang.String arg1,
            java.lang.String arg2, java.lang.String arg3)
        throws java.util.MissingResourceException
     {
        // Any one null among the three discards all of them and returns the unformatted text.
        if (arg1==null || arg2==null || arg3==null)
            return getString(key);

        // Array order fixes the placeholder numbers: arg1 is {0}, arg2 is {1}, arg3 is {2}.
        Object[] args = new Object[3];
        args[0] = arg1;
        args[1] = arg2;
        args[2] = arg3;
        return getString(key, args);
    }


    /** Gets the shared instance, creating it on first use.
     * @return com.ibm.record.RecordResource Resource string instance.
     * @exception java.util.MissingResourceException Thrown if resource not found.
     */
    public static RecordResource instance()
        throws java.util.MissingResourceException
     {
        // The unlocked check lets every call after the first return without taking the lock.
        if (global_==null)
         {
            synchronized (resourceLock_) {
                // Checked again under the lock, so two threads that both saw null before either
                // got the lock do not both run the constructor and reload the bundle.
                if (global_==null)
                    global_ = new RecordResource();
            }
        }

        // Every caller receives the same object; since res_ is static, the bundle is shared by all
        // users.
        return global_;
    }
}
