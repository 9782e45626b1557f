package com.ibm.ps.iwcl.components.table.subfile;

import java.util.Hashtable;

public class SubFileNameGenerator
{
    static public final String Copyright="(C) Copyright IBM Corp. 2000, 2004  All Rights Reserved.";

    protected static final int INITIAL_HASHTABLE_SIZE = 10000;
    protected static final String STR_USERSPACE_PREFIX = "/QSYS.LIB/QTEMP.LIB/";
    protected static Hashtable xHT = null;
    protected static int xNextNumber = 1;

    
    /**
     * Static method that generates an unique name for the user space.
     * The method looks up the hashtable to see if it already has
     * a value for the key passed in，if it does then it's returned， 
     * if not then it generates a new user space name.
     * 会先找HashTable，如果已经有了，直接返回Name， 没有的话再额外生成。
     * @param key lookup key
     * @return userSpaceName - 带上路径包扩.USRSPC的名称
     */
    public static synchronized String genName(String key)
    {
        createHashTable();
        String userSpaceName = "";
        userSpaceName = (String)xHT.get(key);
        if(userSpaceName == null)
        {
            userSpaceName = createNewSFName(key);
        }
        return userSpaceName;
    }
    
    /**
     * Creates new user space name. The method returns
     * name of the user space using the prefix and a running number.
     * 创建带 XX.USRSPC后缀的名称
     * @param key - key.
     * @return userSpaceName.
     */
    protected static synchronized String createNewSFName(String key)
    {
        String userSpaceName = "";
        userSpaceName = STR_USERSPACE_PREFIX + "SF" + Integer.toString(xNextNumber) + ".USRSPC";
        xNextNumber++;
        xHT.put(key, userSpaceName);
        return userSpaceName;
    }

    /**
     * Creates hashtable.
     */
    protected static synchronized void  createHashTable()
    {
        if( xHT == null )
        {
            xHT = new Hashtable(INITIAL_HASHTABLE_SIZE);
        }
    }

}
