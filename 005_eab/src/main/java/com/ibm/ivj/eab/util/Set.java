package com.ibm.ivj.eab.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;

/**
 * The Set class is just like the Hashtable class, except
 * that it stores unique objects. There is no
 * need for a key as identical elements cannot be added.
 * See the Hashtable class for more information.
 * 
 * @see java.util.Hashtable
 */
public class Set implements Cloneable,Serializable {
  static final String copyright = "(c) Copyright Sample Vendor 1998."; //$NON-NLS-1$
  static final long serialVersionUID = -6551844220036340951L;
/**
 * The hash table data.
 */
private transient SetEntry table[];
/**
 * The total number of entries in the hash table.
 */
private transient int count;
/**
 * Rehashes the table when count exceeds this threshold.
 */
private int threshold;
/**
 * The load factor for the hashtable.
 */
private float loadFactor;
/**
 * Constructs a new, empty set with a default capacity and load factor.
 */
public Set() {
	this(101);
}
/**
 * Constructs a new, empty set with a default load factor.
 *
 * @param   initialCapacity   the initial number of buckets.
 */
public Set(int initialCapacity) {
	this(initialCapacity, 0.75f);
}
/**
 * Constructs a new, empty set with the specified initial capacity
 * and the specified load factor.
 *
 * @param      initialCapacity   the initial number of buckets.
 * @param      loadFactor        a number between 0.0 and 1.0.
 */
public Set(int initialCapacity, float loadFactor) {
	if ((initialCapacity <= 0) || (loadFactor <= 0.0))
		throw new IllegalArgumentException();
	this.loadFactor = loadFactor;
	table = new SetEntry[initialCapacity];
	threshold = (int)(initialCapacity * loadFactor);
}
/**
 * Adds an element to the Set if it is not already in
 * the Set. If it is in there, the existing identical
 * element is returned instead. Null elements not allowed.
 *
 * @return    the element which was added or the identical
 *            element in the Set.
 * @exception NullPointerException  if the element is null.
 */
public synchronized Object add(Object element) 
throws NullPointerException {	
	// Make sure the value is not a null element
	if (element == null)
		throw new NullPointerException();
	
	// Makes sure the element is not already in the Set.
	SetEntry entry;
	int hash = element.hashCode();
	int index = (hash & 0x7FFFFFFF) % table.length;
	for (entry = table[index]; entry != null; entry = entry.next)
		if ((entry.hash == hash) && entry.element.equals(element))
			return entry.element;
	// Creates the new entry.
	if (count >= threshold) {
		// Rehash the table if the threshold is exceeded
		rehash();
		return add(element);
	} else {
		entry = new SetEntry();
		entry.hash = hash;
		entry.element = element;
		entry.next = table[index];
		table[index] = entry;
		count++;
		return element;
	}
}
/**
 * Clears the Set so that it contains no elements.
 */
public synchronized void clear() {
	SetEntry tab[] = table;
	for (int index = tab.length; --index >= 0;)
		tab[index] = null;
	count = 0;
}
/**
 * Creates a copy of this set; the entries are copied, the elements are shared.
 */
public synchronized Object clone() {
	try { 
	    Set t = (Set)super.clone();
	    t.table = new SetEntry[table.length];
	    for (int index = table.length; index-- > 0;)			
		    t.table[index] = table[index] != null ? 
				(SetEntry)table[index].clone() : null;
	    return t;
	} catch (CloneNotSupportedException cloneNotSupportedException) { }
	// This code should never be reached as the superclass
	// supports the cloneable interface.
	throw new InternalError();
}
/**
 * Tests if the specified object is in the Set.
 *
 * @param   element   the object to look for.
 * @return  <code>true</code> if the object is in the Set;
 *          <code>false</code> otherwise.
 * @exception  NullPointerException  if the element is <code>null</code>.
 */
public synchronized boolean contains(Object element) {
	// See if the element is in the Set
	SetEntry entry;
	int hash = element.hashCode();
    int index = (hash & 0x7FFFFFFF) % table.length;
    for (entry = table[index]; entry != null; entry = entry.next)
	    if ((entry.hash == hash) && entry.element.equals(element))
    		return true;
    return false;
}
/**
 * Returns an enumeration of the elements in this set.
 * Use the Enumeration methods on the returned object to 
 * enumerate the Set of elements.
 *
 * @return  an enumeration of the elements in this Set.
 * @see     Enumeration
 */
public synchronized Enumeration elements() {
	return new SetEnumerator(table);
}
/**
 * Returns the element stored in the Set 
 * identical to the object which is passed in. If it 
 * isnt in the Set, null is returned. 
 *
 * @param element an object that is in the Set
 * @return the same object from the Set
 */
public synchronized Object get(Object element) {
	// Accesses the given element
	SetEntry entry;
	int hash = element.hashCode();
    int index = (hash & 0x7FFFFFFF) % table.length;
    for (entry = table[index]; entry != null; entry = entry.next)
    	if ((entry.hash == hash) && entry.element.equals(element))
    		return entry.element;
	return null;
}
/**
 * Tests if this Set contains no elements.
 *
 * @return  <code>true</code> if this set contains no elements;
 *          <code>false</code> otherwise.
 */
public boolean isEmpty() {
	return count == 0;
}
/**
 * Reads a serialized set from a stream 
 * (i.e., de-serializes it).
 */
private synchronized void readObject(ObjectInputStream stream) 
throws IOException, ClassNotFoundException {
	int origcount = stream.readInt();
	table = new SetEntry[stream.readInt()];
	threshold = stream.readInt();
	loadFactor = stream.readFloat();
	for (int index = 0; index < origcount; index++)
		add(stream.readObject());
}
/**
 * Rehashes the contents of the table into a bigger table.
 */
protected void rehash() {	
    // Making a copy of the old array of buckets
	// as well as the old number of buckets
	SetEntry oldTab[] = table;
	int oldCapacity = table.length;
	    
    // Compute the capacity for the new array which will be length
    // of the bucket array times two plus one.
	int newCapacity = oldCapacity * 2 + 1;
	SetEntry newTab[] = new SetEntry[newCapacity];

	// Update the threshold and size of the table
	threshold = (int)(newCapacity * loadFactor);
	table = newTab;

	// Process the entries of the old table	
	for (int oldIndex = oldCapacity; oldIndex-- > 0 ;) {
		for (SetEntry oldEntry = oldTab[oldIndex]; oldEntry != null; ) {
			// Rehash the elements of the old Set
			// and place them into the new Set.
			SetEntry currEntry = oldEntry;
			oldEntry = oldEntry.next;

			// Place the entry in the correct bucket within the new table
			int index = (currEntry.hash & 0x7FFFFFFF) % newCapacity;
			currEntry.next = newTab[index];			
			newTab[index] = currEntry;
		}
	}
}
/**
 * Removes the element located in the Set and returns it if it is there.
 *
 * @param   element the element which is to be removed.
 */
public synchronized Object remove(Object element) {
	// Removes an element from the Set
	int hash = element.hashCode();
    int index = (hash & 0x7FFFFFFF) % table.length;
	SetEntry entry = table[index];
	SetEntry entrySaved = null;
	for (; entry != null; entrySaved = entry,entry = entry.next)
		if ((entry.hash == hash) && entry.element.equals(element)) {
			if (entrySaved != null)
				entrySaved.next = entry.next;
			else
				table[index] = entry.next;
			count--;
			return entry.element;
		}
	return null;
}
/**
 * Returns the number of elements in the Set
 * 
 * @return  the number of elements in this set.
 */
public int size() {
	return count;
}
/**
 * Returns a String representation of a Set.
 *
 * @return a String representation of a Set.
 */
public synchronized String toString() {
  int lastEntryNumber = size() - 1;
  StringBuffer setBuffer = new StringBuffer();
  Enumeration e = elements();
  setBuffer.append("{"); //$NON-NLS-1$
  for (int iterator = 0;  iterator <= lastEntryNumber;  iterator++) {
    setBuffer.append(e.nextElement().toString());
    if (iterator < lastEntryNumber)
      setBuffer.append(", "); //$NON-NLS-1$
  }
   setBuffer.append("}"); //$NON-NLS-1$
   return setBuffer.toString();  
}
/**
 * Saves the state of the Set to a stream 
 * (i.e., serializes it).
 */
private synchronized void writeObject(ObjectOutputStream stream)
throws IOException {
	// Writes out the different values to the stream. 
	stream.writeInt(count);
	stream.writeInt(table.length);
	stream.writeInt(threshold);
	stream.writeFloat(loadFactor);
	
	// Writes the elements of the Set out
   	Enumeration elements = elements();
	while (elements.hasMoreElements())
		stream.writeObject(elements.nextElement());
}
}
