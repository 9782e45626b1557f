/*
 * Walks a live Vector both as an Enumeration and as a cursor, always landing on non-null elements
 * so the holes OrderedDictionary leaves on removal are skipped. index is the current position, and
 * -1 means there is no position; hasMoreElements and isValid both test for that. setToFirst,
 * setToLast, setToNext and setToPrevious move to the nearest non-null element in their direction
 * and report whether one was found. locate jumps to the first element equal to a given object.
 */
package com.ibm.record.util;

import java.util.NoSuchElementException;
import java.util.Vector;

public class OrderedDictionaryEnumerator implements IOrderedDictionaryEnumerator
{
    private static String copyright = "Licensed Material - Property of Example Ltd. Example Ltd.(R) VisualAge(TM) for Java(TM) Version 2.0 (C) Copyright Example Ltd. 1998 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Ltd.";
    
    int     index;
    Vector  model;

    public OrderedDictionaryEnumerator(Vector model)
    {
        this.model = model;
        index = 0;
        int size = this.model.size();
        while (index < size && this.model.elementAt(index) == null)
        {
            index++;
        }
        if (index == this.model.size())
        {
            index = -1;
        }
    }
    
    public Object element()
    {
        // Reads the current position without moving; with index -1, Vector.elementAt throws.
        return model.elementAt(index);
    }
    
    public boolean hasMoreElements()
    {
        return index != -1;
    }
    
    public int indexOfKey()
    {
        // Returns the position in the Vector, which in OrderedDictionary is the same index for a
        // key and its value, or -1 when the cursor has no position.
        return index;
    }
    
    public boolean isValid()
    {
        return index != -1;
    }
    
    public Object locate(Object obj)
    {
        // An absent object returns null and leaves the cursor where it was.
        if (!model.contains(obj))
        {
            return null;
        }
        index=model.indexOf(obj);
        return model.elementAt(index);
    }
    
    public Object nextElement()
    {
        Object return_val = null;
        try
        {
            // Returns the current element, then advances. Once exhausted, index is -1, and
            // elementAt's ArrayIndexOutOfBoundsException is turned into NoSuchElementException.
            return_val = model.elementAt(index);
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new NoSuchElementException();
        }
        index++;
        int size = model.size();
        while (index < size && model.elementAt(index) == null)
        {
            index++;
        }
        if (index == model.size())
        {
            index = -1;
        }
        return return_val;
    }
    
    public boolean setToFirst()
    {
        index = 0;
        int size = model.size();
        while (index < size && model.elementAt(index) == null)
        {
            index++;
        }
        if (index == model.size())
        {
            index = -1;
            return false;
        }
        else
        {
            return true;
        }
    }
    
    public boolean setToLast()
    {
        // Starts at the end and steps back over holes; an empty or all-null Vector leaves index at
        // -1.
        index=model.size()-1;
        while (index >= 0 && model.elementAt(index) == null)
        {
            index--;
        }
        if (index == -1)
        {
            return false;
        }
        else
        {
            return true;
        }
    }
    
    public boolean setToNext()
    {
        index++;
        int size = model.size();
        while (index < size && model.elementAt(index) == null)
        {
            index++;
        }
        if (index == model.size())
        {
            index = -1;
            return false;
        }
        else
        {
            return true;
        }
    }
    
    public boolean setToPrevious()
    {
        index--;
        while (index >= 0 && model.elementAt(index) == null)
        {
            index--;
        }
        if (index < 0)
        {
            index = -1;
            return false;
        }
        else
        {
            return true;
        }
    }
}
