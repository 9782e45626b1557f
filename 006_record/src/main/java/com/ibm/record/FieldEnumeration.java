package com.ibm.record;

import com.ibm.record.util.IOrderedDictionaryEnumerator;
import com.ibm.record.util.OrderedDictionary;

import java.util.NoSuchElementException;

/**
 * An ordered dictionary enumerator but which mimics the field enumeration interface
 */
public class FieldEnumeration implements IFieldEnumeration
{
   private static String copyright =
                "(c) Copyright Sample Software Group 1998.";

   /**
    * The container to navigate
    */
   private OrderedDictionary container_;

   /**
    * The cursor which points at the current position (modelled by a navigator)
    * relative for the current index
    * within the container that links that object being 'pointed' to
    * to those either side of it
    */
   private IOrderedDictionaryEnumerator cursor_;

   /**
    * Constructor
    */
   private FieldEnumeration()
   {
      // nothing required
   }

   /**
    * Constructor with container parameter
    */
   public FieldEnumeration(OrderedDictionary container)
   {
      container_ = container;

      // create the correspondiong navigator for the type of container being navigated
      cursor_ = container_.dictionaryElements();
   }


   /**
    * Gets the field associated with the current point in the traversal of the
    * container to which this object corresponds
    * @return Field Current container field which is being enumerated
    * @exception NoSuchElementException Thrown if the cursor_ is not yet initialised or
    * no longer located on a point which is valid from the point of view of the
    * cursor.
    */
   public IAnyField field()
   {
      return ((IAnyField) cursor_.element());
   }

   /**
    * Determines whether there are any more fields contained within the container which
    * this enumerator is capable of enumerating
    * @return boolean Whether there are more fields for this enumeration to process
    */
   public boolean hasMoreFields()
   {
      return cursor_.hasMoreElements();
   }

   /**
    * Gets the offset of the current field within the container
    * @return Current offset of field within container
    */
   public int indexOfField()
   {
      return cursor_.indexOfKey();
   }

   /**
    * Determines whether this navigator is 'pointing' at an element which is contained within the
    * list or not. If it is not pointing at a used area then this method will return
    * false, otherwise it will return true.
    * @return boolean Whether this cursor points at a valid area within the container
    */
   public boolean isValid()
   {
      return cursor_.isValid();
   }

   /**
    * Locates the cursor contained by this enumeration at the field with the specified name.
    * @param name Name of field to locate to.
    * @return Field Navigator is now on this field or null if the field cannot be located.
    */
   public IAnyField locate(String name)
   {
      // look it up in the directory to get a valid reference
      IAnyField compare = (IAnyField) container_.get(name);
      if (compare == null)
      {
         return null;
      }
      return ((IAnyField) cursor_.locate(compare));
   }

   /**
    * Gets the field contained at the next point in the traversal of the container to which
    * this enumerator corresponds
    * @return Field The next field in the enumeration.
    * @exception NoSuchElementException Thrown if the cursor_ is not yet initialised or
    * no longer located on a point which is valid from the point of view of the
    * cursor or no more elements current exist within the container.
    */
   public IAnyField nextField() throws NoSuchElementException
   {
      return ((IAnyField) cursor_.nextElement());
   }

   /**
    * Causes this navigator to be set to the first element in the enumeration
    * @return boolean Whether this setting completed successfully
    */
   public boolean setToFirst()
   {
      return cursor_.setToFirst();
   }

   /**
    * Causes this navigator to be set to the last element in the enumeration
    * @return boolean Whether this setting completed successfully
    */
   public boolean setToLast()
   {
      return cursor_.setToLast();
   }

   /**
    * Causes this navigator to be set to the next element in the enumeration
    * @return boolean Whether this setting completed successfully
    */
   public boolean setToNext()
   {
      return cursor_.setToNext();
   }

   /**
    * Causes this navigator to be set to the previous element in the enumeration
    * @return boolean Whether this setting completed successfully
    */
   public boolean setToPrevious()
   {
      return cursor_.setToPrevious();
   }
}
