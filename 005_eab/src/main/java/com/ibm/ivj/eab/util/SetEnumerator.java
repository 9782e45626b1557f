/*
 * Walks a Set's bucket array from the highest index down, following each bucket's chain; entry
 * holds the element to return next. The enumerator keeps the array it was given rather than a
 * copy.
 */
package com.ibm.ivj.eab.util;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * An enumerator for the Set. See the Enumeration 
 * class for more information.
 */
class SetEnumerator implements Enumeration {
  static final String copyright = "(c) Copyright Sample Vendor 1998."; //$NON-NLS-1$
  private int index;
  private SetEntry table[];
  private SetEntry entry;
  
  protected SetEnumerator(SetEntry table[]) {
	this.table = table;
	this.index = table.length;
  }
  public boolean hasMoreElements() {
      if (entry != null)
	    return true;
	  // Stops with entry on the head of the next non-empty bucket, so nextElement returns it
	  // without scanning again.
	  while (index-- > 0)
	    if ((entry = table[index]) != null)
          return true;
      return false;
  }
  public Object nextElement() throws NoSuchElementException {
	  if (entry == null)
	    while ((index-- > 0) && ((entry = table[index]) == null));
	  if (entry != null) {
	    Object e = entry.element;
		entry = entry.next;
		return e;
	  }
	  throw new NoSuchElementException("SetEnumerator"); //$NON-NLS-1$
  }
}
