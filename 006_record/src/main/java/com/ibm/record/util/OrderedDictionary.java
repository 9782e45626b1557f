/*
 * Keeps key-value pairs in the order they were added, each with a numeric position. Keys and
 * values sit at the same index in two Vectors, and a LookupTable maps each key to its position as
 * an Integer, so get and put avoid a linear search. Removal writes null into both Vectors instead
 * of shifting them, so stored positions stay valid, and the enumerators, firstElement and
 * lastElement skip those holes. size and isEmpty therefore come from the lookup table, while the
 * Vectors' own size still counts the holes.
 */
package com.ibm.record.util;

import java.io.Serializable;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Extend the Dictionary abstract class so to make it an ordered collection
 * with a numerical index.
 */

public class OrderedDictionary extends Dictionary implements Serializable 
{
    private static String copyright = "Licensed Material - Property of Example Ltd. Example Ltd.(R) VisualAge(R) for Java(TM) Version 3.0 (C) Copyright Example Ltd. 1998, 1999 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Ltd.";

/**
  * Class version identifier
  */

    static final long serialVersionUID = -2998915558080533153L;

/**
  * The vector of keys, used to determine which objects have been added to this dictionary.
  * @serial
  */

    private Vector     keys;

/**
  * The vector of values.
  * @serial
  */

    private Vector     values;
    
/**
  * The hashtable to make lookups faster.
  * @serial
  */

    private LookupTable lookupTable;
    
    /**
     * Constructor. 
     */

    public OrderedDictionary()
    {
        // The same default of 101 sets the initial Vector capacity and the lookup table size.
        int size     = defaultSize();
        keys         = new Vector(size);
        values       = new Vector(size);
        lookupTable  = new LookupTable(size);
    }

/**
 * Returns true if this dictionary contains at least one entry for the given object.
 * @param value java.lang.Object the object to use to find the first occurrence.
 * @return true if this dictionary contains at least one entry for the given object.
 */

    public boolean contains(Object value)
    {
        // A linear scan of the values Vector with equals; the lookup table is not used.
        return values.contains(value);
    }
    
/**
 * Returns true if this dictionary contains an entry for the given key.
 * @param key java.lang.Object the key to look for. 
 * @return true if this dictionary contains an entry for the given key.
 */
    
    public boolean containsKey(Object key)
    {
        // Unlike get, this scans the keys Vector linearly instead of asking the lookup table.
        return keys.contains(key);
    }
    
    private int defaultSize()
    {
	return 101;
    }

    public IOrderedDictionaryEnumerator dictionaryElements()
    {
        // The enumerator holds this live Vector, so later puts and removals show through it.
        return new OrderedDictionaryEnumerator(values);
    }
    
    public IOrderedDictionaryEnumerator dictionaryKeys()
    {
        return new OrderedDictionaryEnumerator(keys);
    }
    
    /**
     * Gets the object at the specified index in the dictionary.
     * @param index the index of the object.
     * @return the object at the specified index in the dictionary.
     */
    
            public Object elementAt(int index)
            {
                // Positions include holes, so a removed position returns null; Vector.elementAt
                // throws ArrayIndexOutOfBoundsException outside 0 to size-1.
                return values.elementAt(index);
            }
             
    /**
     * Returns an enumeration of the elements in this dictionary.
     * @return an enumeration of the elements in this dictionary.
     */

            public Enumeration elements()
            {
                return new OrderedDictionaryEnumerator(values);
            }
    
/**
 * Returns the first element of this dictionary's values vector.
 * @return the first element of this dictionary's values vector.
 */

            public Object firstElement()
            {
                Object return_val = values.firstElement();
                // Position 0 may be a hole; if nothing was ever added, Vector.firstElement has
                // already thrown NoSuchElementException.
                if (return_val == null)
                {
                    // Only holes and no live key remain, so there is no first element.
                    if (this.isEmpty())
                    {
                        throw new NoSuchElementException();
                    }
                    else
                    {
                        // Scans forward from position 1 to the first non-null value.
                        for (int i = 1; i < values.size(); i++)
                        {                        
                            return_val = values.elementAt(i);
                            if (return_val != null)
                            {
                                break;
                            }
                        }
                    }
                }
                return return_val;
            }

/**
 * Returns the value to which the specified key is mapped in this hashtable.
 * @param key the key to locate
 * @return the value or null if no value is found.
 */

            public Object get(java.lang.Object key)
            {
                // The lookup table stores positions, not values; the Integer is unboxed to index
                // the values Vector.
                Integer index = (Integer)lookupTable.get(key);
                if (index == null)
                {
                    return null;
                }
                else
                {
                    return values.elementAt(index);
                }
            }
/**
 * Finds the first occurrence in the dictionary's values vector the given object and returns the index.
 * If the object is not found in the dictionary, -1 is returned.
 * @param object the value to locate.
 */

            public int indexOf(Object object)
            {
                return values.indexOf(object);
            }
    
    public int indexOfKey(Object object)
    {
        return keys.indexOf(object);
    }
    
    /**
     * Inserts an object into the dictionary at the specified index. The previous key it maps to
     * is not deleted from the dictionary.
     * @param key the key to map to value.
     * @param value the object to map to the key.
     * @param insertIndex the index at which to insert the object into the dictionary.
     */
    
            public void insertElementAt(Object key, Object value, int insertIndex)
            {
                int hashSize;
                int dictionaryIndex;
                // insertIndex must be below the Vectors' current size, since Vector.elementAt
                // throws otherwise.
                Object existingDictionaryObject = values.elementAt(insertIndex);
                // A hole at insertIndex is reused in place, so no other entry moves.
                if (existingDictionaryObject == null)
                {
                    keys.setElementAt(key, insertIndex);
                    values.setElementAt(value, insertIndex);
                    lookupTable.put(key, new Integer(insertIndex));
                }
                else
                {
                    // Otherwise every entry from insertIndex onward shifts one place right in both
                    // Vectors.
                    keys.insertElementAt(key, insertIndex);
                    values.insertElementAt(value, insertIndex);
                    dictionaryIndex = insertIndex;
                    hashSize = values.size();
                    // Maps each shifted key to its new position. For example, keys [a, b, c] with
                    // x inserted at 1 become [a, x, b, c], and the table then holds x→1, b→2, c→3;
                    // holes are skipped.
                    while (dictionaryIndex < hashSize)
                    {
                        Object o = keys.elementAt(dictionaryIndex);
                        if (o != null)
                        {
                            lookupTable.put(o, new Integer(dictionaryIndex));
                        }
                        dictionaryIndex++;
                    }
                }
            }
/**
 * Tests if this hashtable maps no keys to values.
 * @return true if this hashtable maps no keys to values.
 */

            public boolean isEmpty()
            {
                // Uses the lookup table's count of live keys, not the Vectors' length, which still
                // includes holes.
                return lookupTable.isEmpty();
            }
/**
 * Returns an enumeration of the keys of this dictionary. 
 * @return an enumeration of the keys of this dictionary.
 */

            public Enumeration keys()
            {
                return new OrderedDictionaryEnumerator(keys);
            }
            
/**
 * Returns the last element of this dictionary's values vector.
 * @return the last element of this dictionary's values vector.
 */

            public Object lastElement()
            {
                // Mirrors firstElement from the other end: if the last position is a hole, the
                // scan runs backward from the second-to-last.
                Object return_val = values.lastElement();
                if (return_val == null)
                {
                    if (this.isEmpty())
                    {
                        throw new NoSuchElementException();
                    }
                    else
                    {
                        for (int i = values.size() - 2; i >= 0; i--)
                        {                        
                            return_val = values.elementAt(i);
                            if (return_val != null)
                            {
                                break;
                            }
                        }
                    }
                }
                return return_val;
            }

/**
 * Maps the specified key to the specified value in this hashtable.
 * @param key the hashtable key. 
 * @param value the value.
 * @return the previous value of the specified key in this hashtable, or null if it did not have one.
 * @exception NullPointerException if the key is null.
 */

            public Object put(java.lang.Object key, java.lang.Object value)
            {
                // A null key throws NullPointerException from the lookup table's hashCode call.
                Integer index = (Integer)lookupTable.get(key);
                if (index == null)
                {
                    // New keys always go at the end, and the position recorded is the new last
                    // index, for example 3 when three positions (holes included) already exist.
                    keys.addElement(key);
                    values.addElement(value);
                    Integer newIndex = new Integer(values.size() - 1);
                    lookupTable.put(key, newIndex);
                    return null;
                }
                else
                {
                    // An existing key keeps its position; only the value is replaced, and the old
                    // value is returned.
                    Object return_val = values.elementAt(index);
                    values.setElementAt(value, index);
                    return return_val;
                }
            }
    
            /**
    * Removes the key (and its value) from the hashtable and readjusts the hashtable.
    * @param key the hashtable key to be removed. 
    * @return value the value of the removed object.
    * 
     */

            public Object remove(java.lang.Object key)
            {
                Object prevValue = null;
                // Removing from the lookup table yields the key's position, or null if the key was
                // absent, in which case nothing else changes.
                Integer index = (Integer)lookupTable.remove(key);

 /* only remove the element if the entry is not already null */

                if (index != null)
                {
                    int indexObject;
                    indexObject = index.intValue();
                    prevValue = values.elementAt(indexObject);

     /* null out the values */

                    keys.setElementAt(null, indexObject);
                    // The slots become holes rather than being deleted, so later entries keep
                    // their positions and the Integers the lookup table holds for them stay
                    // correct.
                    values.setElementAt(null, indexObject);
                }
                return prevValue;
            }
    
    /**
    * Removes the object at the given index from the dictionary and readjusts the hashtable.
    * @param removeIndex the index of the object to be removed from the dictionary 
     */

            public void removeElementAt(int removeIndex)
            {
                Object currObject;
                currObject = keys.elementAt(removeIndex);
                // The slot is already a hole, so there is nothing to remove.
                if (currObject == null) return;
                keys.setElementAt(null, removeIndex);
                values.setElementAt(null, removeIndex);
                // Uses the key read from the slot, so the lookup entry for that position is
                // removed as well.
                lookupTable.remove(currObject);
            }
    
            /**
     * Sets the entry at the given index.
     * @param key the new key value.
     * @param value the new value.
     * @param index the index to set the new value.
     */
    
            public void setElementAt(Object key, Object value, int index)
            {
                Object existingKey = keys.elementAt(index);
                // If the slot held a different key, its mapping is dropped so that key no longer
                // resolves to this position.
                if (existingKey != null && !key.equals(existingKey))
                {

    /* if key is different, remove old element from hashtable */

                    lookupTable.remove(existingKey);
                }
                keys.setElementAt(key, index);
                values.setElementAt(value, index);
                // put replaces any existing mapping, so the key now resolves to index.
                lookupTable.put(key, new Integer(index));
            }
            
    /**
      * Returns the number of keys in this hashtable.
      */

            public int size()
            {
                // Counts live keys only; holes are excluded.
                return lookupTable.size();
            }
    
}
