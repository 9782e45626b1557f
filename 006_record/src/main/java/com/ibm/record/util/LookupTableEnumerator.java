/*
 * Returns the non-null entries of an array in index order and skips empty slots; an index of -1
 * marks that none remain.
 */
package com.ibm.record.util;

import java.util.Enumeration;
import java.util.NoSuchElementException;

class LookupTableEnumerator implements Enumeration
{
    private static String copyright = "Licensed Material - Property of Example Ltd. Example Ltd.(R) VisualAge(TM) for Java(TM) Version 2.0 (C) Copyright Example Ltd. 1998 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Ltd.";
    
    int     index;
    Object [] model;

    public LookupTableEnumerator(Object [] model)
    {
        this.model = model;
        index = 0;
        // Starts at the first non-null entry; an empty or all-null array leaves the enumerator
        // exhausted at once.
        while (index < this.model.length && this.model[index] == null)
        {
            index++;
        }
        if (index == this.model.length)
        {
            index = -1;
        }
    }
    
    public boolean hasMoreElements()
    {
        return index != -1;
    }
    
    public Object nextElement()
    {
        Object return_val = null;
        try
        {
            // Once exhausted, index is -1, so model[-1] throws, and that is reported as
            // NoSuchElementException.
            return_val = model[index];
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new NoSuchElementException();
        }
        index++;
        while (index < this.model.length && this.model[index] == null)
        {
            index++;
        }
        if (index == this.model.length)
        {
            index = -1;
        }
        return return_val;
    }

}
