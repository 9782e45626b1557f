/*
 * Describes a custom record type by a record class and a fixed size, and creates records of that
 * class through reflection, tagging each with this type. The newRecord variants instantiate the
 * class through either its no-argument constructor or a one-argument constructor matching an init
 * object, then optionally apply attributes and offsets. The newRecordWithBytes variants also
 * allocate a zero-filled byte buffer of the record's size and set initial values. Reflection
 * failures surface as RecordException carrying the original message, and single-object conversion
 * through getObject and setObject is not supported.
 */
package com.ibm.record;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

/**
 * The implementation of {@link ICustomRecordType}.
**/
public class CustomRecordType
extends Object
implements ICustomRecordType,
           Serializable
{
   private static String copyright = "(c) Copyright Example Vendor 1998, 1999.";
   /**
    * Fixed so that serialized instances stay readable after the class is recompiled.
    */
   static final long serialVersionUID = -5035560876155015031L;

   /**
    * May be null; equals treats two types with null record classes and equal sizes as equal.
    */
   protected Class customRecordClass_;
   protected int theSize_;

   /**
    * Unreachable outside this class; every usable instance comes from the two-argument
    * constructor.
    */
   private CustomRecordType()
   {
   }

   /**
    * Stores both values as given, with no check on the class or the size.
    */
   public CustomRecordType(Class itsCustomRecordClass, int itsSize)
   {
      customRecordClass_ = itsCustomRecordClass;
      theSize_ = itsSize;
   }

   public Object clone()
   {
      Object clonedObject = null;
          
      try
      {
         // A shallow copy: the clone shares the same Class reference and copies the size.
         clonedObject = (CustomRecordType)super.clone();
      }
      catch (CloneNotSupportedException e)
      {
         // Should never get to this statement.
         throw new InternalError(e.getMessage());
      }
      
      return clonedObject;
   }
   
   public int hashCode()
   {
      // Consistent with equals: built from the size and the record class, which may be null.
      int classHash = (customRecordClass_ == null) ? 0 : customRecordClass_.hashCode();
      return 31 * theSize_ + classHash;
   }

   public boolean equals(Object object)
   {
      boolean equalsResult = true;
      
      if (object == null)
      {
         equalsResult = false;
      }
      else if (this == object)
      {
         equalsResult = true;
      }
      else if (!(object instanceof CustomRecordType))
      {
         equalsResult = false;
      }
      else
      {
         CustomRecordType recordType = (CustomRecordType)object;
         
         // Size is compared first. The XOR then rejects the case where exactly one class is null,
         // which leaves either both null (equal) or both set (compared with equals).
         if (theSize_ != recordType.theSize_)
         {
            equalsResult = false;
         }
         else if ((customRecordClass_ == null) ^ (recordType.customRecordClass_ == null))
         {
            equalsResult = false;
         }
         else if (customRecordClass_ == null)
         {
            equalsResult = true;
         }
         else if (!customRecordClass_.equals(recordType.customRecordClass_))
         {
            equalsResult = false;
         }
      }
      
      return equalsResult;
   }

   /**
    * Non-static classes whose names contain '$' go through the name-based overload so that an
    * enclosing instance is built first. Other classes use the public no-argument constructor.
    */
   private static Object getClassInstance(Class classObject)
   throws RecordException
   {
      String className = classObject.getName();
      int index = className.lastIndexOf('$');
      Object instance = null;
      
      if (index != -1 && !Modifier.isStatic(classObject.getModifiers()))
      {
         instance = getClassInstance(className, classObject.getClassLoader());
      }
      else
      {
         try
         {
            // Any reflective failure, such as a missing or inaccessible no-argument constructor,
            // becomes a RecordException with the same message.
            instance = classObject.newInstance();
         }
         catch (Exception exception)
         {
            throw new RecordException(exception.getMessage());
         }
      }
      
      return instance;
   }

   /**
    * Recurses on the part of the name before the last '$' to build the enclosing instance, then
    * calls the nested class's public constructor that takes that instance. For example, 'p.A$B$C'
    * first builds 'p.A' with its no-argument constructor, then 'p.A$B' with the A instance, then
    * 'p.A$B$C' with the B instance.
    */
   private static Object getClassInstance(String className, ClassLoader classLoader)
   throws RecordException
   {
      int index = className.lastIndexOf('$');
      Object instance = null;
      
      if (index != -1)
      {
         // Inner classes need an instance of the enclosing class.
         Object parentInstance = getClassInstance(className.substring(0, index), classLoader);
         Class classObject = null;
         
         try
         {
            // With no loader, the name is resolved through Class.forName, which uses the loader
            // that defined this class.
            if (classLoader == null)
            {
               classObject = Class.forName(className);
            }
            else
            {
               classObject = classLoader.loadClass(className);
            }
            
            Class[] parameterTypes = new Class[1];
            parameterTypes[0] = parentInstance.getClass(); 
            // getConstructor matches only public constructors and only the parent's exact runtime
            // class, so a constructor declared with a supertype of the parent is not found.
            Constructor constructor = classObject.getConstructor(parameterTypes);
            Object[] initArgs = new Object[1];
            initArgs[0] = parentInstance;
            instance = constructor.newInstance(initArgs);
         }
         catch (Exception exception)
         {
            throw new RecordException(exception.getMessage());
         }
      }
      else
      {
         Class classObject = null;
         
         try
         {
            if (classLoader == null)
            {
               classObject = Class.forName(className);
            }
            else
            {
               classObject = classLoader.loadClass(className);
            }
            instance = classObject.newInstance();
         }
         catch (Exception exception)
         {
            throw new RecordException(exception.getMessage());
         }
      }
      
      return instance;
   }

   /**
    * Always throws; this type offers no conversion between a record and a single object.
    */
   public Object getObject(IRecord record, int offset)
   throws RecordConversionFailureException,
          RecordConversionUnsupportedException
   {
      throw new RecordConversionUnsupportedException();
   }

   public int getSize()
   {
      return theSize_;
   }

   public IRecord newRecord()
   throws RecordException
   {
      // Get the custom record object, set the record type, and
      // return the newly created custom record.
      
      CustomRecord customRecord = (CustomRecord)getClassInstance(customRecordClass_);
      // Links the new record back to this type before returning it. A class that is not a
      // CustomRecord fails the cast above with ClassCastException rather than RecordException.
      customRecord.setRecordType(this);
      return customRecord;
   }

   /**
    * Attributes and offsets are applied after construction, so the record's constructor runs
    * without them.
    */
   public IRecord newRecord(IRecordAttributes atts,
                            int offset,
                            int alignmentOffset)
   throws RecordException
   {
      IRecord record = newRecord();
      record.setRecordAttributes(atts);
      record.setStartingOffset(offset);
      record.setAlignmentOffset(alignmentOffset);
      return record;
   }

   public IRecord newRecord(IRecordAttributes atts,
                            int offset,
                            int alignmentOffset,
                            Object initObject)
   throws RecordException
   {
      IRecord record = newRecord(initObject);
      record.setRecordAttributes(atts);
      record.setStartingOffset(offset);
      record.setAlignmentOffset(alignmentOffset);
      return record;
   }

   public IRecord newRecord(Object initObject)
   throws RecordException
   {
      CustomRecord customRecord = null;
      
      try
      {
         Class[] parameterTypes = new Class[1];
         // The constructor is matched by the init object's exact runtime class among public
         // constructors. A null init object throws NullPointerException here, which the catch
         // turns into a RecordException.
         parameterTypes[0] = initObject.getClass();
         Constructor constructor = customRecordClass_.getConstructor(parameterTypes);
         Object[] initArgs = new Object[1];
         initArgs[0] = initObject;
         // A class that is not a CustomRecord makes this cast throw ClassCastException, which the
         // catch below also wraps as a RecordException.
         customRecord = (CustomRecord)constructor.newInstance(initArgs);
      }
      catch (Exception exception)
      {
         throw new RecordException(exception.getMessage());
      }
      
      // Set the record type and return the newly created custom record.
      
      customRecord.setRecordType(this);
      return customRecord;
   }

   public IRecord newRecordWithBytes()
   throws RecordException
   {
      IRecord record = newRecord();
      // The buffer is sized from the record's own getSize, not from theSize_. Java zero-fills it
      // before setInitialValues runs.
      byte[] bytes = new byte[record.getSize()];
      record.setBytes(bytes);
      record.setInitialValues();
      return record;
   }

   public IRecord newRecordWithBytes(IRecordAttributes atts,
                                     int offset,
                                     int alignmentOffset)
   throws RecordException
   {
      IRecord record = newRecord();
      record.setRecordAttributes(atts);
      record.setStartingOffset(offset);
      record.setAlignmentOffset(alignmentOffset);
      // The size is read only after the attributes and offsets are set, so the buffer length is
      // whatever getSize reports for the configured record.
      byte[] bytes = new byte[record.getSize()];
      record.setBytes(bytes);
      record.setInitialValues();
      return record;
   }

   public IRecord newRecordWithBytes(IRecordAttributes atts,
                                     int offset,
                                     int alignmentOffset,
                                     Object initObject)
   throws RecordException
   {
      IRecord record = newRecord(initObject);
      record.setRecordAttributes(atts);
      record.setStartingOffset(offset);
      record.setAlignmentOffset(alignmentOffset);
      byte[] bytes = new byte[record.getSize()];
      record.setBytes(bytes);
      record.setInitialValues();
      return record;
   }

   public IRecord newRecordWithBytes(Object initObject)
   throws RecordException
   {
      IRecord record = newRecord(initObject);
      byte[] bytes = new byte[record.getSize()];
      record.setBytes(bytes);
      record.setInitialValues();
      return record;
   }

   public void setObject(IRecord record, int offset, Object value)
   throws RecordConversionFailureException,
          RecordConversionUnsupportedException
   {
      // Like getObject, always throws RecordConversionUnsupportedException.
      throw new RecordConversionUnsupportedException();
   }

}
