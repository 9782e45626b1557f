/*
 * Maps keys to values by open addressing in two parallel arrays, where a key and its value share
 * one slot index. A key's home slot is its hash code with the sign bit cleared, modulo the array
 * length. get, put and remove all probe from that slot to the end of the array, then wrap to slot
 * 0, and stop at the first empty slot. put grows the arrays to twice the length plus one whenever
 * more than half the slots are used, and remove rebuilds the whole table so that no empty slot
 * breaks a probe run. The enumerators walk the live arrays in slot order, not insertion order.
 */
package com.ibm.record.util;

import java.io.Serializable;
import java.util.Dictionary;
import java.util.Enumeration;

/**
 * The LookupTable class is a hash table with linear probing.
 * It stores keys and their associated values in two parallel arrays.
 */

class LookupTable extends Dictionary implements Serializable
{
    private static String copyright = "Licensed Material - Property of Example Ltd. Example Ltd.(R) VisualAge(R) for Java(TM) Version 3.0 (C) Copyright Example Ltd. 1998, 1999 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Ltd.";

    /**
     * Class version identifier
     */

    static final long serialVersionUID = -6875190087331339824L;

    /**
     * The hash table data, the keys
     * @serial
     */

    private Object[] keys;

    /**
     * The hash table data, the values
     * @serial
     */

    private Object[] values;

    /**
     * The total number of entries in the hash table.
     * @serial
     */

    private int count = 0;

    /**
     * Not used by this implementation.
     * @serial
     */

    private int threshold;

    /**
     * Not used by this implementation.
     * @serial
     */

    private float loadFactor;

 /**
  *  Creates a new empty hash table with a default capacity of 101.
  */
    public LookupTable()
    {
        // With 101 slots the table holds up to 50 entries; the 51st put grows it to 203 slots.
        this(101);
    }
    
    /**
     * Constructor taking a size for the initial hash table.
     * @param pSize the size of the hash table.
     */

  public LookupTable(int pSize)
  {
      // Both arrays always have the same length, and every method indexes them together.
      keys = new Object[pSize];
      values = new Object[pSize];
  }

  /**
   * Returns an enumeration of the values in this hashtable.
   * @return an enumeration of the values in this hashtable.
   */

  public synchronized Enumeration elements()
  {
      // The enumerator holds this exact values array; a later grow or rehash replaces the array,
      // and an older enumerator keeps walking the old one.
      return (new LookupTableEnumerator(values));
  }

  /**
   * Returns the value to which the key is mapped in this hashtable.
   * @param key a key in the hashtable.
   * @return the value to which the key is mapped in this hashtable;
   * null if the key is not mapped to any value in this hashtable.
   * @see #put
   */
  
  public synchronized Object get(Object key)
  {
    int sIdent;
    int eIdent;
    int iIdent;
    Object lookupId;
    eIdent = keys.length;
    // Example with 101 slots: a hash code of 205 gives home slot 205 % 101 = 3. A hash code of -5
    // becomes 2147483643 after the mask and gives slot 29, so negative hash codes still land in
    // range.
    sIdent = (key.hashCode() & 0x7FFFFFFF) % eIdent;
    iIdent = sIdent;
    while (iIdent < eIdent)
    {
      lookupId = keys[iIdent];
      // An empty slot ends the probe run, which means the key is absent; this relies on put and
      // remove never leaving a gap between a key's home slot and the slot that holds it.
      if (lookupId == null)
      {
        return null;
      }
      else if (key.equals(lookupId))
      {
        return values[iIdent];
      }
      iIdent++;
    }

 /* try the first part of the table */

    iIdent = 0;
    // Wraps around: a key whose home slot is near the end may be stored near the start of the
    // arrays, before sIdent.
    while (iIdent < sIdent)
    {
      lookupId = keys[iIdent];
      if (lookupId == null)
      {
        return null;
      }
      else if (key.equals(lookupId))
      {
       return values[iIdent];
      }
      iIdent++;
    }
    // Every slot was checked without finding an empty one or the key.
    return null;
  }

  /**
   * Rehashes the contents of the hashtable into a hashtable with
   * twice the capacity plus one.
   */

  private void grow()
  {
      // Lengths go 101, 203, 407 and so on.
      int newSize = 2 * keys.length + 1;
      rehash(newSize);
  }

  /**
   * Tests if this hashtable maps no keys to values.
   * @return true if this hashtable maps no keys to values; false otherwise.
   */

  public boolean isEmpty()
  {
    return count == 0;
  }

  /**
   * Returns an enumeration of the keys in this hashtable.
   *
   * @return  an enumeration of the keys in this hashtable.
   * @see Enumeration
   * @see #elements
   */

  public synchronized Enumeration keys()
  {
      return  (new LookupTableEnumerator(keys));
  }

  /**
   * Maps the specified <code>key</code> to the specified
   * <code>value</code> in this hashtable. Neither the key nor the
   * value can be <code>null</code>. <p>
   *
   * The value can be retrieved by calling the <code>get</code> method
   * with a key that is equal to the original key.
   *
   * @param     key     the hashtable key.
   * @param     value   the value.
   * @return    the previous value of the specified key in this hashtable,
   *            or null if it did not have one.
   * @exception  NullPointerException  if the key or value is
   *               null.
   * @see     #get
   */

  public synchronized Object put(Object key, Object value)
  {
    int sIdent;
    int eIdent;
    int iIdent;
    Object lookupId;
 /* Make sure the value is not null */
    if (value == null)
    {
      // Null values are refused before probing; a null key then fails with NullPointerException at
      // key.hashCode().
      throw new NullPointerException();
    }
  /* Look for the key or the first free slot. */
    Object prevValue;
    eIdent = keys.length;
    // Uses the same home-slot formula as get, so a stored key is always found by probing from the
    // same start.
    sIdent = (key.hashCode() & 0x7FFFFFFF) % eIdent;
    iIdent = sIdent;
    while (iIdent < eIdent)
    {
      lookupId = keys[iIdent];
      // The key takes the first empty slot; because get stops at the first empty slot, placing it
      // here keeps it reachable.
      if (lookupId == null)
      {
        keys[iIdent] = key;
        values[iIdent] = value;
        count++;
        // Integer division: with 101 slots, growth happens once count reaches 51. Growing rehashes
        // into new arrays, so the slot just written may move.
        if (count > eIdent / 2) this.grow();
        return null;
      }
      else if (key.equals(lookupId))
      {
        // An equal key keeps its slot and the count is unchanged; only the value is swapped, and
        // the old value is returned.
        prevValue = values[iIdent];
        values[iIdent] = value;
        return prevValue;
      }
      iIdent++;
    }

 /* try the first part of the table */

    iIdent = 0;
    while (iIdent < sIdent)
    {
      lookupId = keys[iIdent];
      if (lookupId == null)
      {
        keys[iIdent] = key;
        values[iIdent] = value;
        count++;
        if (count > eIdent / 2) this.grow();
        return null;
      }
      else if (key.equals(lookupId))
      {
        prevValue = values[iIdent];
        values[iIdent] = value;
        return prevValue;
      }
      iIdent++;
    }
    // Reached only when no slot was empty and no key matched; the table grows and the insertion is
    // retried on the larger arrays.
    this.grow();
    return this.put(key, value);
  }

  /**
   * Rehashes the table.
   */

  private void rehash()
  {
    // Rebuilding at the same length places every entry again from its home slot, which closes the
    // gap a removal left.
    this.rehash(keys.length);
  }

  /**
   * Rehashes the table according to the new size.
   */

  private void rehash(int pTableSize)
  {
    int sIdent;
    int eIdent;
    int iIdent;
    int hashSize;
    int startHash;
    Object[] newKeys;
    Object[] newValues;

    eIdent = keys.length;

    // Entries go into fresh arrays, so the old arrays, and any enumerator over them, stay
    // unchanged.
    newKeys = new Object[pTableSize];
    newValues = new Object[pTableSize];

    iIdent = 0;
    while (iIdent < eIdent)
    {
      if (keys[iIdent] != null)
      {
        hashSize = pTableSize;
        // Home slots are recomputed for the new length, because the modulo changes with it: hash
        // 205 lands in slot 3 of 101 but in slot 2 of 203.
        startHash = (keys[iIdent].hashCode() & 0x7FFFFFFF) % hashSize;
        sIdent = startHash;
        while (sIdent < hashSize)
        {
          if (newKeys[sIdent] == null) break;
          sIdent++;
        }
        // No free slot was found from the home slot to the end, so the search continues from slot
        // 0.
        if (sIdent == hashSize)
        {
          sIdent = 0;
          while (sIdent < startHash)
          {
            if (newKeys[sIdent] == null) break;
            sIdent++;
          }
        }
        // Values move with their keys, so the two arrays stay paired.
        newKeys[sIdent] = keys[iIdent];
        newValues[sIdent] = values[iIdent];
      }
      iIdent++;
    }
    keys = newKeys;
    values = newValues;
  }

  /**
   * Rehashes the entries in the table once an entry has been removed to
   * maintain the integrity of the table.
   *
   * @param pIndex int - the table index to start rehashing
   */

  private void rehashToIndex(int pIndex)
  {
    Object currKey;
    int sIdent;
    int eIdent;
    int iIdent;
    int startHash;
    int lastIdent;
    eIdent = keys.length;
 /* go through second half of table until an empty slot is found, or the rehashed slot exceeds index. */
    iIdent = pIndex;
    // lastIdent is the current hole, and it moves forward each time an entry is shifted back into
    // it.
    lastIdent = iIdent;
    iIdent++;
    while (iIdent < eIdent)
    {
      currKey = keys[iIdent];
      // An empty slot ends the probe run, and the hole left behind is cleared.
      if (currKey == null)
      {
        keys[lastIdent] = null;
        values[lastIdent] = null;
        return;
      }
      startHash = (currKey.hashCode() & 0x7FFFFFFF) % eIdent;
      // An entry moves into the hole only if its home slot is not after the hole and at or before
      // its own index. For example, with the hole at 5, an entry at 7 with home slot 4 moves to 5,
      // while one at 7 with home slot 6 stays, since moving it would place it before its home
      // slot, where get could not reach it.
      if (startHash <= lastIdent || startHash > iIdent)
      {
        keys[lastIdent] = currKey;
        values[lastIdent] = values[iIdent];
        lastIdent = iIdent;
      }
      iIdent++;
    }

 /* try the first part of the table */

    iIdent = 0;
    // Continues with the part of the run that wrapped to the start of the arrays.
    while (iIdent < pIndex)
    {
      currKey = keys[iIdent];
      if (currKey == null)
      {
        keys[lastIdent] = null;
        values[lastIdent] = null;
        return;
      }
      startHash = (currKey.hashCode() & 0x7FFFFFFF) % eIdent;
      if (startHash <= lastIdent && startHash > iIdent)
      {
        keys[lastIdent] = currKey;
        values[lastIdent] = values[iIdent];
        lastIdent = iIdent;
      }
      iIdent++;
    }
    // Clears whichever slot ended up as the final hole.
    keys[lastIdent] = null;
    values[lastIdent] = null;
  }

 /* Removes the key (and its corresponding value) from this hashtable.
  * This method does nothing if the key is not in the hashtable.
  * It is thread safe.
  *
  * @param  key the key that needs to be removed.
  * @return the value to which the key had been mapped in this hashtable,
  *          or null if the key did not have a mapping.
  */

  public synchronized Object remove(Object key)
  {
    int sIdent;
    int eIdent;
    int iIdent;
    Object prevValue;
    Object lookupId;
    eIdent = keys.length;
    sIdent = (key.hashCode() & 0x7FFFFFFF) % eIdent;
    iIdent = sIdent;
    while (iIdent < eIdent)
    {
      lookupId = keys[iIdent];
      if (lookupId == null)
      {
        return null;
      }
      else if (key.equals(lookupId))
      {
        prevValue = values[iIdent];
        // Clearing the slot alone would cut the probe run for later keys, so rehash() then places
        // all remaining entries again at the same length.
        keys[iIdent] = null;
        values[iIdent] = null;
        this.rehash();
        // count drops only when a key was actually found and removed.
        count--;
        return prevValue;
      }
      iIdent++;
    }

 /* try the first part of the table */

    iIdent = 0;
    while (iIdent < sIdent)
    {
      lookupId = keys[iIdent];
      if (lookupId == null)
      {
        return null;
      }
      else if (key.equals(lookupId))
      {
        prevValue = values[iIdent];
        keys[iIdent] = null;
        values[iIdent] = null;
        this.rehash();
        count--;
        return prevValue;
      }
      iIdent++;
    }
    return null;
  }

 /**
  * Returns the number of keys in this hashtable.
  * @return  the number of keys in this hashtable.
  */

  public int size()
  {
    // Counts live keys only; empty slots are not included.
    return count;
  }

}
