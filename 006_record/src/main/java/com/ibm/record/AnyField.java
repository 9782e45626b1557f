/*
 * Describes one field of a record: its name, offset, kind, initial and constant values, read-only
 * and accessor flags, bidi attributes and a table of possible values. Subclasses supply the size
 * and the type object that encodes the bytes. Every value operation first asks cacheValues where
 * the value lives. If it is cached, the type works on the field's own byte array; otherwise the
 * type works on the record at relativeOffset_ plus the caller's offset plus the record's starting
 * offset. Attribute setters notify through a lazily built, transient PropertyChangeSupport, so
 * clones and deserialized copies start with no listeners. The typed get and set conversions all
 * reject the request here and must be overridden.
 */
package com.ibm.record;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An abstract field of any type.
 * <P>Elemental types (e.g. short, int, float, double, etc.) can be
 * represented by assigning an elemental type to a field. Aggregate types
 * (e.g. arrays and records) can be represented by assigning an aggregate type
 * to a field. Field attributes, bidi attributes object and possible value
 * data can be associated with a field.
 * <P>A field has a kind of 0, 1 or 2. Fields of kind 1, and fields owned by
 * a record of kind 2, keep their value in a byte cache held by the field.
 * Otherwise the field type maintains the value within the record data area.
 */
abstract public class AnyField implements IAnyField,
		Serializable
{
	private static String copyright = "(c) Copyright Example Co. "
			+ "1999, 2000."; //$NON-NLS-1$

	/**
	 * Fixed stream identifier for Java serialization; changing it makes streams written earlier
	 * fail to deserialize into this class.
	 */
	static final long serialVersionUID = -1765370837890816588L;

	/**
	 * The position of the field relative to the beginning of the buffer or 
	 * record data area. Defaults to <code>0</code>.
	 * @serial
	 * @see getRelativeOffset
	 * @see setRelativeOffset
	 */
	protected int relativeOffset_ = 0;

	/**
	 * The name associated with the field.
	 * @serial
	 * @see getName
	 * @see setName
	 */
	protected String fieldName_;

	/**
	 * The initial value to store when the field's data is initialized.
	 * No default value. A field's initial value can be set by using the
	 * setInitialValue method.
	 * @serial
	 * @see hasInitialValue
	 * @see getInitialValue
	 * @see setInitialValue
	 */
	protected Object initialValue_;

	/**
	 * A cache of the field's value used for cached fields. By default, null.
	 * @serial
	 * @see getByteCache
	 * @see setByteCache
	 */
	protected byte[] byteCache_;
	
	/**
	 * Flag indicating whether or not the field is read-only.
	 * @serial
	 * @see isReadOnly
	 * @see setReadOnly
	 */
	protected boolean readOnly_;

	/**
	 * Flag indicating whether or not read/write accessor methods should be
	 * generated. Defaults to <code>true</code>.
	 * @serial
	 * @see isGenerateAccessor
	 * @see setGenerateAccessor
	 */
	protected boolean generateAccessor_;

	/**
	 * The constant value of the field. No default value. Special methods
	 * are provided to determine if the field contains a constant value.
	 * @serial
	 * @see hasConstantValue
	 * @see getConstantValue
	 * @see setConstantValue
	 */
	protected Object constantValue_;

	/**
	 * The field kind of this field. Valid values are 0, 1 and 2.
	 * Defaults to 0.
	 * @serial
	 * @see getFieldKind
	 * @see setFieldKind
	 */
	protected int fieldKind_;

	/** 
	 * The change support for this object used to manage the property
	 * change listeners.
	 * @see addPropertyChangeListener
	 * @see removePropertyChangeListener
	 */
	protected transient PropertyChangeSupport changes_;

	/**
	 * Resource lock object to lock around critical regions.
	 */
	private static byte[] resourceLock_ = new byte[1];

	/**
	 * The table of all possible value key/value pairs available
	 * as a Hashtable.
	 * @serial
	 * @see getPossibleValue
	 * @see putPossibleValue
	 * @see removePossibleValue
	 * @see hasPossibleValue
	 * @see possibleValueKeys
	 */
	protected Hashtable possibleValues_;

	/**
	 * Bidi related field attributes.
	 * @serial
	 * @see getBidiAttributes
	 * @see setBidiAttributes
	 */
	protected IBidiAttributesObject bidiAttributes_;

	/**
	 * Creates an empty field object.
	 */
	protected AnyField()
	{
		// Initialize all the attributes.
		fieldName_ = null;
		// bidiAttributes_ is never assigned by a constructor and stays at the Java default of
		// null, while relativeOffset_ keeps its declared 0 until setRelativeOffset places the
		// field.
		initialValue_ = null;
		byteCache_ = null;
		readOnly_ = false;
		generateAccessor_ = true;
		constantValue_ = null;
		// Every constructor starts at kind 0, so values go straight into the record data area
		// unless the kind is changed or the owning record has kind 2.
		fieldKind_ = 0;
		// Listener support is built lazily by addPropertyChangeListener; until then every setter
		// skips notification through its null check.
		changes_ = null;
		possibleValues_ = null;
	}

	/**
	 * Creates a new instance of a field object with a name.
	 * @param name Name of the field.
	 */
	public AnyField(String name)
	{
		// Create a string to hold the name.
		fieldName_ = new String(name);

		// Initialize the fields.
		initialValue_ = null;
		// The name was copied with new String(name) just above, which throws NullPointerException
		// for a null name; unnamed fields must use the protected constructors.
		byteCache_ = null;
		readOnly_ = false;
		generateAccessor_ = true;
		constantValue_ = null;
		fieldKind_ = 0;
		changes_ = null;
		possibleValues_ = null;
	}

	/**
	 * Creates a new instance of a field object with a name and initial
	 * value.
	 * @param name Name of the field.
	 * @param initialValue Initial value for the field.
	 */
	public AnyField(String name,
					Object initialValue)
	{
		// Create a string to hold the name.
		fieldName_ = new String(name);

		// Set the initial value.
		initialValue_ = initialValue;

		// Initialize the fields.
		byteCache_ = null;
		// The initial value is stored by reference, so later changes to a mutable initial value
		// object show through this field.
		readOnly_ = false;
		generateAccessor_ = true;
		constantValue_ = null;
		fieldKind_ = 0;
		changes_ = null;
		possibleValues_ = null;
	}

	/**
	 * Creates a new instance of a field object with a name, initial value,
	 * constant value, and read-only indication.
	 * @param name Name of the field.
	 * @param initialValue Initial value for the field.
	 * @param constantValue Constant value for the field.
	 * @param readOnly Flag identifying whether the field is read-only.
	 */
	public AnyField(String name,
					Object initialValue,
					Object constantValue,
					boolean readOnly)
	{
		// Create a string to hold the name.
		fieldName_ = new String(name);

		// Set the initial value.
		initialValue_ = initialValue;

		// Initialize the fields.
		byteCache_ = null;
		readOnly_ = readOnly;
		generateAccessor_ = true;
		// Supplying a constant value here makes hasConstantValue true at once, so
		// checkConstantValue compares against it from the first call.
		constantValue_ = constantValue;
		fieldKind_ = 0;
		changes_ = null;
		possibleValues_ = null;
	}

	/**
	 * Creates a new instance of a field object with a name, initial value,
	 * constant value, read-only indication, and generate accessor indication.
	 * @param name Name of the field.
	 * @param initialValue Initial value for the field.
	 * @param constantValue Constant value for the field.
	 * @param readOnly Flag identifying whether the field is read-only.
	 * @param generateAccessor Flag identifying whether read/write accessor
	 * methods should be constructed.
	 */
	public AnyField(String name,
					Object initialValue,
					Object constantValue,
					boolean readOnly,
					boolean generateAccessor)
	{
		// Create a string to hold the name.
		fieldName_ = new String(name);

		// Set the initial value.
		initialValue_ = initialValue;

		// Initialize the fields.
		byteCache_ = null;
		readOnly_ = readOnly;
		constantValue_ = constantValue;
		fieldKind_ = 0;
		changes_ = null;
		possibleValues_ = null;
		// This is the only constructor that lets the caller turn accessor generation off; all the
		// others leave it true.
		generateAccessor_ = generateAccessor;
	}

	/**
	 * Creates a new instance of a field object with a name, initial value,
	 * and read-only indication.
	 * @param name Name of the field.
	 * @param initialValue Initial value for the field.
	 * @param readOnly Flag identifying whether the field is read-only.
	 */
	public AnyField(String name,
					Object initialValue,
					boolean readOnly)
	{
		// Create a string to hold the name.
		fieldName_ = new String(name);

		// Set the initial value.
		initialValue_ = initialValue;

		// Initialize the fields.
		byteCache_ = null;
		// Read-only is kept only as a flag; nothing in this class checks it before writing a value
		// or an initial value.
		readOnly_ = readOnly;
		generateAccessor_ = true;
		constantValue_ = null;
		fieldKind_ = 0;
		changes_ = null;
		possibleValues_ = null;
	}

	/**
	 * Creates a new instance of a field object with a name and read-only
	 * indication.
	 * @param name Name of the field.
	 * @param readOnly Flag identifying whether the field is read-only.
	 */
	public AnyField(String name,
					boolean readOnly)
	{
		// Create a string to hold the name.
		fieldName_ = new String(name);

		// Initialize the fields.
		initialValue_ = null;
		byteCache_ = null;
		readOnly_ = readOnly;
		generateAccessor_ = true;
		constantValue_ = null;
		fieldKind_ = 0;
		changes_ = null;
		possibleValues_ = null;
	}

	/**
	 * Creates a new instance of a field object with read-only indication.
	 * @param readOnly Flag identifying whether the field is read-only.
	 */
	protected AnyField(boolean readOnly)
	{
		// Initialize the fields.
		fieldName_ = null;
		// The name stays null, so getName returns null and equals treats two unnamed fields as
		// matching on name.
		initialValue_ = null;
		byteCache_ = null;
		readOnly_ = readOnly;
		generateAccessor_ = true;
		constantValue_ = null;
		fieldKind_ = 0;
		changes_ = null;
		possibleValues_ = null;
	}

	/**
	 * Adds the specified listener to the list of listeners interested
	 * in property change notifications of this field.
	 * @param listener Listener for when a property changes.
	 * @see java.beans.PropertyChangeSupport#addPropertyChangeListener
	 * @see java.beans.PropertyChangeSupport#removePropertyChangeListener
	 * @see java.beans.PropertyChangeSupport#firePropertyChange
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		// Synchronize around property change events.
		synchronized(resourceLock_)
		{
			// Create the property change support if necessary.
			if(changes_ == null)
			{
				// The support is built inside the lock so two threads adding a first listener
				// cannot each create one and lose a registration. The lock object is static, so it
				// is shared by every AnyField instance, not held per field.
				changes_ = new PropertyChangeSupport(this);
			}

			// Add the property change listener.
			changes_.addPropertyChangeListener(listener);
		}
	}

	/**
	 * Returns whether or not the field's value should be cached within
	 * the field object. The value is cached when the field kind is 1 or
	 * when the record's kind is 2.
	 * @param record Record the field is owned by.
	 * @return boolean indicating whether to cache the value.
	 * @see getFieldKind
	 */
	protected boolean cacheValues(IRecord record)
	{
		// Fields of kind 1 always cache their value.
		if(getFieldKind() == 1)
		{
			// This test runs before the record is touched, so a kind 1 field works even with a
			// null record; every other kind needs a non-null record for getRecordKind.
			return(true);
		}

		// Fields of a record of kind 2 cache their value as well.
		if(record.getRecordKind() == 2)
		{
			// A field of kind 2 does not cache on its own account; only the owning record's kind
			// decides here. For example, a kind 0 field in a kind 2 record caches, but a kind 2
			// field in a kind 0 record does not.
			return(true);
		}

		// If we reach here, then the value is not cached and so the field
		// type will maintain the value.
		else
		{
			// False sends callers down the offset path, where the type reads or writes the
			// record's data area directly instead of the byte cache.
			return(false);
		}
	}

	/**
	 * Checks whether the field's value is the same as the field's constant
	 * value, if a constant value has been specified. If no constant value
	 * is specified, then true is returned.
	 * @param record Record the field is associated with.
	 * @param offset Byte offset relative to the beginning of the record
	 * data area.
	 * @return boolean True if no constant value is specified, otherwise
	 * the result of the field type's constant value check.
	 * @see hasConstantValue
	 * @see getConstantValue
	 */
	public boolean checkConstantValue(IRecord record,
									  int offset)
	{
		// Return immediately if no constant value defined.
		if(!hasConstantValue())
		{
			// A field without a constant value passes vacuously, so callers can check every field
			// of a record without calling hasConstantValue first.
			return(true);
		}

		// Add the relative offset within the buffer/record area for which
		// the field can be found.
		else
		{
			// Initialize the return value.
			boolean checkConstantValue = true;

			// If the actual value is cached by the field, then let the
			// field type check the cached bytes. No relative offset math
			// is needed in this case.
			if(cacheValues(record))
			{
				// The cache is passed as it stands and is null if it was never filled. In the
				// other branch the position is relativeOffset_ + offset +
				// record.getStartingOffset(), for example 8 + 4 + 2 = byte 14, and the type must
				// implement IFixedLengthType or the cast throws ClassCastException.
				checkConstantValue = getType().checkConstantValue(record,
																  getByteCache(),
																  constantValue_);
			}

			// Interrogate the field type to determine its actual
			// value.
			else
			{
				// Determine the location of the field relative to the
				// beginning of the buffer or record data area.
				int fieldOffset = relativeOffset_ +
								  offset +
								  record.getStartingOffset();

				// Let the field type check the value found at the offset.
				checkConstantValue = ((IFixedLengthType)getType()).
									 checkConstantValue(record,
														fieldOffset,
														constantValue_);
			}

			// Return the result of the constant value check.
			return(checkConstantValue);
		}
	}

	/**
	 * Returns a copy of the field. The byte cache and possible value table
	 * are copied. Initial and constant values that support Cloneable are
	 * cloned; all other internal objects are shared between the original
	 * field and the clone.
	 * @return A clone of this field.
	 * @see IField#clone
	 */
	public Object clone()
	{
		// Object.clone copies every reference as is, so each mutable member below is replaced
		// afterwards wherever the two fields need separate state.
		try
		{
			// Perform a default memberwise clone.
			AnyField field = (AnyField)super.clone();

			// Do not clone field listeners.
			field.changes_ = null;

			// Clone all the internal state.
			if(byteCache_ != null)
			{
				// A fresh array of the same length, filled by the arraycopy, keeps the clone's
				// cached bytes apart from the source field's, so writing into one cache does not
				// alter the other.
				field.byteCache_ = new byte[byteCache_.length];
				System.arraycopy(byteCache_, 0, field.byteCache_, 0,
								 byteCache_.length);
			}
			// Values that do not implement Cloneable, such as strings and numeric wrappers, are
			// left shared between both fields.
			if(initialValue_ != null)
			{
				if(initialValue_ instanceof Cloneable)
				{
					try 
					{
						// Call clone by reflection since it is not visible
						// through Object.
						Class c = initialValue_.getClass();
						// getMethod finds only public methods, so a class whose clone is still the
						// protected Object.clone raises NoSuchMethodException, which the catch
						// absorbs and leaves the reference shared.
						java.lang.reflect.Method m = c.getMethod("clone");
						// invoke with no arguments calls the public no-argument clone; any
						// exception from it, including InvocationTargetException, is swallowed the
						// same way.
						field.initialValue_ = m.invoke(initialValue_);
					}
					catch(Exception e) { } // keep the shared reference
				}
			}
			if(constantValue_ != null)
			{
				if(constantValue_ instanceof Cloneable)
				{
					try
					{
						// Call clone by reflection since it is not visible
						// through Object.
						Class c = constantValue_.getClass();
						// Same reflective clone as for the initial value. On failure the clone
						// keeps sharing the source field's constant value object.
						java.lang.reflect.Method m = c.getMethod("clone");
						field.constantValue_ = m.invoke(constantValue_);
					}
					catch(Exception e) { } // keep the shared reference
				}
			}
			if(possibleValues_ != null)
			{
				// Hashtable.clone is shallow: the clone gets its own table, so put and remove on
				// one field do not affect the other, but keys and the Object[] arrays stay shared.
				field.possibleValues_ = (Hashtable)possibleValues_.clone();
			}

			// Return the field clone.
			return(field);
		}

		// Rethrow as internal errors.
		catch(CloneNotSupportedException e)
		{
			// Turning CloneNotSupportedException into an unchecked InternalError with the same
			// message keeps clone free of a checked throws clause.
			throw new InternalError(e.getMessage());
		}
	}

	/**
	 * Used to determine whether this field is 'equal' to another field.
	 * The relative offset, field kind, read-only flag, name, initial value,
	 * constant value and bidi attributes are compared.
	 * @param o Object to perform equivalence comparison against.
	 * @return true The fields are equal.
	 * @return false The fields are not equal.
	 */
	public boolean equals(Object o)
	{
		// Test for null references.
		if(o == null)
		{
			return(false);
		}

		// Test if the field references are equal.
		if(this == o)
		{
			// Identical references need no attribute comparison.
			return(true);
		}

		// Make sure the object is of the right type.
		if(!(o instanceof AnyField))
		{
			// Any AnyField subclass passes this test, so fields of different subclasses are equal
			// when their attributes match; the type object from getType is not compared.
			return(false);
		}

		// Cast the type to an AnyField.
		AnyField field = (AnyField)o;

		// Compare the individual fields. If there is a mismatch, then the
		// types are not equal. First compare the object related data.
		if(relativeOffset_ != field.relativeOffset_)
		{
			// The int and boolean comparisons come first so mismatches exit before any equals call
			// on member objects.
			return(false);
		}
		if(fieldKind_ != field.fieldKind_)
		{
			return(false);
		}

		// Compare the rest of the field attributes.
		if(readOnly_ != field.readOnly_)
		{
			return(false);
		}
		// The XOR is true when exactly one side is null, for example this name null and the other
		// "A"; when both are null the next branch is skipped and the names count as equal.
		if(fieldName_ == null ^ field.fieldName_ == null)
		{
			return(false);
		}
		else if(fieldName_ != null)
		{
			if(!fieldName_.equals(field.fieldName_))
			{
				return(false);
			}
		}
		if(initialValue_ == null ^ field.initialValue_ == null)
		{
			return(false);
		}
		else if(initialValue_ != null)
		{
			// Initial values compare through their own equals, so two distinct arrays with the
			// same contents compare unequal because arrays use identity.
			if(!initialValue_.equals(field.initialValue_))
			{
				return(false);
			}
		}
		if(constantValue_ == null ^ field.constantValue_ == null)
		{
			return(false);
		}
		else if(constantValue_ != null)
		{
			if(!constantValue_.equals(field.constantValue_))
			{
				return(false);
			}
		}
		// Bidi attributes take part in equality, but the byte cache, the possible value table and
		// the generate accessor flag do not, so fields differing only in those are equal.
		if(bidiAttributes_ == null ^ field.bidiAttributes_ == null)
		{
			return(false);
		}
		else if(bidiAttributes_ != null)
		{
			if(!bidiAttributes_.equals(field.bidiAttributes_))
			{
				return(false);
			}
		}

		// If we get here, then the objects are equal.
		return(true);
	}

	/**
	 * Returns the field's bidi attribute object.
	 * @return Bidi attribute object associated with the field or null
	 * if none is defined.
	 */
	public IBidiAttributesObject getBidiAttributes()
	{
		return(bidiAttributes_);
	}

	/**
	 * Returns the field as a BigDecimal value.
	 * @param record Record the field is associated with.
	 * @param offset Byte offset relative to the beginning of the record
	 * data area.
	 * @return BigDecimal representation of the field's value.
	 * @exception RecordConversionFailureException Thrown when the field data could
	 * not be successfully converted to the desired format.
	 * @exception RecordConversionUnsupportedException Thrown when no conversion support
	 * is available between the field type and the requested type.
	 * @see getFieldKind
	 */
	public BigDecimal getBigDecimal(IRecord record,
									int offset)
		throws RecordConversionFailureException, RecordConversionUnsupportedException
	{
		// Return unsupported conversion exception.
		throw new RecordConversionUnsupportedException();
	}

	/**
	 * Returns the field as a boolean value.
	 * @param record Record the field is associated with.
	 * @param offset Byte offset relative to the beginning of the record
	 * data area.
	 * @return boolean representation of the field's value.
	 * @exception RecordConversionFailureException Thrown when the field data could
	 * not be successfully converted to the desired format.
	 * @exception RecordConversionUnsupportedException Thrown when no conversion support
	 * is available between the field type and the requested type.
	 * @see getFieldKind
	 */
	public boolean getBoolean(IRecord record,
							  int offset)
		throws RecordConversionFailureException, RecordConversionUnsupportedException
	{
		// Return unsupported conversion exception.
		throw new RecordConversionUnsupportedException();
	}

	/**
	 * Returns the field as a byte value.
	 * @param record Record the field is associated with.
	 * @param offset Byte offset relative to the beginning of the record
	 * data area.
	 * @return byte representation of the field's value.
	 * @exception RecordConversionFailureException Thrown when the field data could
	 * not be successfully converted to the desired format.
	 * @exception RecordConversionUnsupportedException Thrown when no conversion support
	 * is available between the field type and the requested type.
	 * @see getFieldKind
	 */
	public byte getByte(IRecord record,
						int offset)
		throws RecordConversionFailureException, RecordConversionUnsupportedException
	{
		// Return unsupported conversion exception.
		throw new RecordConversionUnsupportedException();
	}

	/**
	 * Returns an array of bytes representing the field's value. Returns null if
	 * no cached representation of the field's value exists.
	 * @return Array of bytes representing the field's value.
	 * @see getBytes
	 * @see setByteCache
	 */
	public byte[] getByteCache()
	{
		// The live array is returned, not a copy, so a caller that writes into it changes the
		// field's cached value directly.
		return(byteCache_);
	}

	/**
	 * Returns an array of bytes representing the field's value, packaged by
	 * the field type. Returns null if no cached representation of the
	 * field's value exists.
	 * @param record Record the field is associated with.
	 * @return Array of packaged bytes representing the field's value.
	 * @see getByteCache
	 */
	public byte[] getBytes(IRecord record)
	{
		// Return null if no byte cache is available.
		if(byteCache_ == null)
		{
			// A field that has never cached anything yields null here rather than asking the type
			// to package an empty value.
			return(null);
		}

		// Otherwise, package the cache bytes.
		else
		{
			// The raw cache and the record go to the type's packageBytes, so the packaged form can
			// depend on the record as well as the bytes.
			return(getType().packageBytes(record, byteCache_));
		}
	}

	/**
	 * Returns the field as a character value.
	 * @param record Record the field is associated with.
	 * @param offset Byte offset relative to the beginning of the record
	 * data area.
	 * @return char representation of the field's value.
	 * @exception RecordConversionFailureException Thrown when the field data could
	 * not be successfully converted to the desired format.
	 * @exception RecordConversionUnsupportedException Thrown when no conversion support
	 * is available between the field type and the requested type.
	 * @see getFieldKind
	 */
	public char getChar(IRecord record,
						int offset)
		throws RecordConversionFailureException, RecordConversionUnsupportedException
	{
		// Return unsupported conversion exception.
		throw new RecordConversionUnsupportedException();
	}

	/**
	 * Returns the field's constant value.
	 * @return Java typed object representing the field's constant value.
	 * Null if the field has no constant value.
	 * @see hasConstantValue
	 * @see setConstantValue
	 */
	public Object getConstantValue()
	{
		// Return the constant value.
		return(constantValue_);
	}

	/**
	 * Returns the field as a double value.
	 * @param record Record the field is associated with.
	 * @param offset Byte offset relative to the beginning of the record
	 * data area.
	 * @return double representation of the field's value.
	 * @exception RecordConversionFailureException Thrown when the field data could
	 * not be successfully converted to the desired format.
	 * @exception RecordConversionUnsupportedException Thrown when no conversion support
	 * is available between the field type and the requested type.
	 * @see getFieldKind
	 */
	public double getDouble(IRecord record,
							int offset)
		throws RecordConversionFailureException, RecordConversionUnsupportedException
	{
		// Return unsupported conversion exception.
		throw new RecordConversionUnsupportedException();
	}

	/**
	 * Returns the kind of field.
	 * @return Kind of field: 0, 1 or 2.
	 * @see setFieldKind
	 */
	public int getFieldKind()
	{
		// The kind only changes through setFieldKind, which keeps it within 0 to 2; constructors
		// always start at 0.
		return(fieldKind_);
	}

	/**
	 * Returns the field as a float value.
	 * @param record Record the field is associated with.
	 * @param offset Byte offset relative to the beginning of the record
	 * data area.
	 * @return float representation of the field's value.
	 * @exception RecordConversionFailureException Thrown when the field data could
	 * not be successfully converted to the desired format.
	 * @exception RecordConversionUnsupportedException Thrown when no conversion support
	 * is available between the field type and the requested type.
	 * @see getFieldKind
	 */
	public float getFloat(IRecord record,
						  int offset)
		throws RecordConversionFailureException, RecordConversionUnsupportedException
	{
		// Return unsupported conversion exception.
		throw new RecordConversionUnsupportedException();
	}

	/**
	 * Returns the field's initial value, if any is defined.
	 * @return Java typed object representing the field's initial value.
	 * @see hasInitialValue
	 * @see setInitialValue
	 */
	public Object getInitialValue()
	{
		// Return the initial value.
		return(initialValue_);
	}

	/**
	 * Returns the field as a int value.
	 * @param record Record the field is associated with.
	 * @param offset Byte offset relative to the beginning of the record
	 * data area.
	 * @return int representation of the field's value.
	 * @exception RecordConversionFailureException Thrown when the field data could
	 * not be successfully converted to the desired format.
	 * @exception RecordConversionUnsupportedException Thrown when no conversion support
	 * is available between the field type and the requested type.
	 * @see getFieldKind
	 */
	public int getInt(IRecord record,
					  int offset)
		throws RecordConversionFailureException, RecordConversionUnsupportedException
	{
		// Return unsupported conversion exception.
		throw new RecordConversionUnsupportedException();
	}

	/**
	 * Returns the field as a long value.
	 * @param record Record the field is associated with.
	 * @param offset Byte offset relative to the beginning of the record
	 * data area.
	 * @return long representation of the field's value.
	 * @exception RecordConversionFailureException Thrown when the field data could
	 * not be successfully converted to the desired format.
	 * @exception RecordConversionUnsupportedException Thrown when no conversion support
	 * is available between the field type and the requested type.
	 * @see getFieldKind
	 */
	public long getLong(IRecord record,
						int offset)
		throws RecordConversionFailureException, RecordConversionUnsupportedException
	{
		// Return unsupported conversion exception.
		throw new RecordConversionUnsupportedException();
	}

	/**
	 * Returns the name associated with this field.
	 * @return Name of this field.
	 * @see setName
	 */
	public String getName()
	{
		// Null for fields built by a protected constructor that takes no name, unless setName was
		// called later.
		return(fieldName_);
	}

	/**
	 * Returns the field as an object reference.
	 * @param record Record the field is associated with.
	 * @param offset Byte offset relative to the beginning of the record
	 * data area.
	 * @return Object representation of the field's value.
	 * @exception RecordConversionFailureException Thrown when the field data could
	 * not be successfully converted to the desired format.
	 * @exception RecordConversionUnsupportedException Thrown when no conversion support
	 * is available between the field type and the requested type.
	 * @see getFieldKind
	 */
	public Object getObject(IRecord record,
							int offset)
		throws RecordConversionFailureException, RecordConversionUnsupportedException
	{
		// Return unsupported conversion exception.
		throw new RecordConversionUnsupportedException();
	}

	/**
	 * Returns the possible value key details associated with the field.
	 * @param key Possible value key to retrieve the value for.
	 * @return Object array of the possible values represented by the key,
	 * null if the key is not found.
	 * @see possibleValueKeys
	 * @see hasPossibleValue
	 * @see putPossibleValue
	 * @see removePossibleValue
	 * @see isPossibleValue
	 */
	public Object[] getPossibleValue(String key)
	{
		// If no possible value hashtable has been constructed, then
		// the value is not found.
		if(possibleValues_ == null)
		{
			// No table yet means no keys at all, so every lookup reports not found.
			return(null);
		}

		// Otherwise, return the object stored. Note that if the key
		// is not found in the table, null will be returned.
		else
		{
			// The cast holds because putPossibleValue stores only Object[] values; Hashtable.get
			// throws NullPointerException for a null key.
			return((Object[])possibleValues_.get(key));
		}
	}

	/**
	 * Returns the relative offset of the field relative to the beginning
	 * of the buffer or record data area.
	 * @return Relative offset of the field relative to the beginning of
	 * the buffer or record data area.
	 * @see setRelativeOffset
	 */
	public int getRelativeOffset()
	{
		// Stored exactly as setRelativeOffset received it, with no alignment or validation, and
		// added to the caller's offset and the record's starting offset on every direct record
		// access.
		return(relativeOffset_);
	}

	/**
	 * Returns the field as a short value.
	 * @param record Record the field is associated with.
	 * @param offset Byte offset relative to the beginning of the record
	 * data area.
	 * @return short representation of the field's value.
	 * @exception RecordConversionFailureException Thrown when the field data could
	 * not be successfully converted to the desired format.
	 * @exception RecordConversionUnsupportedException Thrown when no conversion support
	 * is available between the field type and the requested type.
	 * @see getFieldKind
	 */
	public short getShort(IRecord record,
						  int offset)
		throws RecordConversionFailureException, RecordConversionUnsupportedException
	{
		// Return unsupported conversion exception.
		throw new RecordConversionUnsupportedException();
	}

	/**
	 * Returns the number of bytes representing the field.
	 * @return Number of bytes representing the field.
	 */
	abstract public int getSize();

	/**
	 * Returns the field as a string value.
	 * @param record Record the field is associated with.
	 * @param offset Byte offset relative to the beginning of the record
	 * data area.
	 * @return String representation of the field's value.
	 * @exception RecordConversionFailureException Thrown when the field data could
	 * not be successfully converted to the desired format.
	 * @exception RecordConversionUnsupportedException Thrown when no conversion support
	 * is available between the field type and the requested type.
	 * @see getFieldKind
	 */
	public String getString(IRecord record,
							int offset)
		throws RecordConversionFailureException, RecordConversionUnsupportedException
	{
		// Like every typed getter and setter here, this always rejects the request; a subclass
		// overrides just the conversions its type supports, and callers get
		// RecordConversionUnsupportedException for the rest.
		throw new RecordConversionUnsupportedException();
	}

	/**
	 * Returns the type associated with this field.
	 * @return IAnyType The type object associated with the field.
	 */
	abstract public IAnyType getType();

	/**
	 * Returns whether the field contains a constant value.
	 * @return boolean Flag identifying whether a constant value is
	 * available.
	 * @see getConstantValue
	 * @see setConstantValue
	 */
	public boolean hasConstantValue()
	{
		// Return true if a constant value has been defined.
		if(constantValue_ != null)
		{
			// A null constant value is indistinguishable from none, so a constant of null cannot
			// be expressed.
			return(true);
		}
		else
		{
			return(false);
		}
	}

	/**
	 * Returns whether the field contains an initial value.
	 * @return boolean Flag identifying whether the field contains
	 * a non-null initial value.
	 * @see getInitialValue
	 * @see setInitialValue
	 */
	public boolean hasInitialValue()
	{
		// Return true if an initial value has been defined.
		if(initialValue_ != null)
		{
			// Passing null to setInitialValue(Object) therefore turns the initial value off, and
			// setInitialValue(record, offset) then writes nothing.
			return(true);
		}
		else
		{
			return(false);
		}
	}

	/**
	 * Returns whether any possible values are available.
	 * @return true Possible values are available.
	 * @return false No possible values are available.
	 * @see getPossibleValue
	 * @see putPossibleValue
	 * @see removePossibleValue
	 * @see possibleValueKeys
	 */
	public boolean hasPossibleValue()
	{
		// Return true if a possible values hashtable is constructed.
		if(possibleValues_ != null)
		{
			// The answer is about the table, not its contents: removing every key leaves the table
			// in place, so this stays true with no entries.
			return(true);
		}
		else
		{
			return(false);
		}
	}

	/**
	 * Returns whether read/write accessor methods should be generated.
	 * @return <code>true</code> indicates accessor methods should be
	 * generated and <code>false</code> indicates no accessor methods
	 * should be generated.
	 * @see setGenerateAccessor
	 */
	public boolean isGenerateAccessor()
	{
		return(generateAccessor_);
	}

	/**
	 * Returns whether the specified value is a possible value for the
	 * given possible value key.
	 * @param key Possible value key to retrieve the value for.
	 * @param value Value to compare with the possible values associated
	 * with the key.
	 * @return true Value matches one of the possible values and ranges.
	 * @return false Value does not match against the list of possible
	 * values and ranges.
	 * @exception RecordPossibleValueKeyNotFoundException Thrown when there is no match
	 * for the specified key.
	 * @see getPossibleValue
	 * @see putPossibleValue
	 * @see removePossibleValue
	 * @see possibleValueKeys
	 */
	public boolean isPossibleValue(String key,
								   Object value)
		throws RecordPossibleValueKeyNotFoundException
	{
		// Indicate no match if the hashtable is not yet constructed.
		if(possibleValues_ == null)
		{
			// A missing table answers false, while a table that lacks the key throws below, so
			// callers must handle both outcomes.
			return(false);
		}

		// Otherwise, extract the possible value list based on the key.
		Object[] values = (Object[])possibleValues_.get(key);

		// If no list was found, then throw a key not found exception.
		if(values == null)
		{
			// Only an unknown key throws; an empty array for a known key matches nothing and
			// returns false.
			throw new RecordPossibleValueKeyNotFoundException(key);
		}
		
		// Otherwise, consider the possible values and ranges.
		else
		{
			// Go through the entire list of possible values and determine
			// if one matches the specified value. Return true when a
			// match is found.
			for(int i = 0; i < values.length; i++)
			{
				// If the possible value is a range, then determine if the
				// value fits in the range, and if so, return true.
				if(values[i] instanceof IRangeObject)
				{
					// Entries are tried in array order and the first match returns. If the entry
					// at index 0 is a range that accepts the value, the loop stops there and later
					// entries are never examined.
					if(((IRangeObject)values[i]).isInRange(value))
					{
						// Non-range entries are compared with entry.equals(value), so each entry
						// must be non-null, while value itself may be null because it is only
						// passed as an argument.
						return(true);
					}
				}

				// Otherwise, use the equals method to determine if the
				// specified value is equal to one of the possible values
				// in the list.
				else if(values[i].equals(value))
				{
					// Return true indicating a match occurred.
					return(true);
				}
			}
		}

		// If we reach here, then no matches were found. So, indicate such.
		return(false);
	}

	/**
	 * Returns whether the field is read-only.
	 * @return boolean Flag identifying whether the field is read-only.
	 */
	public boolean isReadOnly()
	{
		return(readOnly_);
	}

	/**
	 * Returns an enumeration of possible value keys associated with
	 * the field.
	 * @return Enumeration of possible value keys supported by the field.
	 * @see getPossibleValue
	 * @see putPossibleValue
	 * @see removePossibleValue
	 * @see hasPossibleValue
	 */
	public Enumeration possibleValueKeys()
	{
		// If no possible value hashtable has been constructed, then
		// return a null value to indicate such.
		if(possibleValues_ == null)
		{
			// Callers must test for null before enumerating; a table emptied by removals instead
			// yields an empty enumeration.
			return(null);
		}

		// Otherwise, return the table of keys.
		else
		{
			// The enumeration comes straight from the live Hashtable, and keys come out in no
			// defined order.
			return(possibleValues_.keys());
		}
	}

	/**
	 * Adds a possible value key and possible value details to the
	 * field. The possible value table is created if it does not yet exist.
	 * @param key Possible value key to associate the possible values with.
	 * @param possibleValues Array of possible values that a field's
	 * value can take relative to the specified possible value key.
	 * @return Previous object array that was stored. Returns null if this
	 * is a new object.
	 * @see getPossibleValue
	 * @see removePossibleValue
	 * @see isPossibleValue
	 * @see hasPossibleValue
	 * @see possibleValueKeys
	 */
	public Object[] putPossibleValue(String key,
									 Object[] possibleValues)
	{
		// If no possible value hashtable has been constructed, then do it
		// here.
		if(possibleValues_ == null)
		{
			// Created on first use, which also makes hasPossibleValue true from now on.
			possibleValues_ = new Hashtable();
		}

		// Add the key/value pair to the list.
		Object[] o = (Object[])possibleValues_.put(key, possibleValues);

		// Fire the possible values property change indicating the
		// possible values have changed.
		if(changes_ != null)
		{
			// Hashtable.put above throws NullPointerException for a null key or array before any
			// event is sent. The event carries the previous array or null and the new array;
			// PropertyChangeSupport suppresses it only when both are the same non-null array
			// object.
			changes_.firePropertyChange("possibleValues", o, possibleValues);
		}

		// Return the previous value stored in the table for the key.
		return(o);
	}

	/**
	 * Removes a possible value key and possible value details from
	 * the field.
	 * @param key Possible value key to remove.
	 * @return Previous object array that was stored. Returns null if
	 * there is no such entry.
	 * @see getPossibleValue
	 * @see putPossibleValue
	 * @see isPossibleValue
	 * @see hasPossibleValue
	 * @see possibleValueKeys
	 */
	public Object[] removePossibleValue(String key)
	{
		// If no possible value hashtable has been constructed, then return
		// null to indicate there is no such key.
		if(possibleValues_ == null)
		{
			// Without a table there is nothing to remove, and no event is fired.
			return(null);
		}

		// Remove the key from the possible value table.
		Object[] o = (Object[])possibleValues_.remove(key);

		// Fire the possible values property change indicating the
		// possible values have changed.
		if(changes_ != null)
		{
			// The new value is always null. If the key was absent the old value is null too, and
			// PropertyChangeSupport still delivers that null-to-null event because it only
			// suppresses equal non-null pairs.
			changes_.firePropertyChange("possibleValues", o, null);
		}

		// Return the previous value stored in the table for the key.
		return(o);
	}

	/**
	 * Removes the specified listener from the list of listeners
	 * interested in property change notifications of this field.
	 * @param listener Listener to remove on when a property changes.
	 * @see java.beans.PropertyChangeSupport#addPropertyChangeListener
	 * @see java.beans.PropertyChangeSupport#removePropertyChangeListener
	 * @see java.beans.PropertyChangeSupport#firePropertyChange
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		// Synchronize around property change events.
		synchronized(resourceLock_)
		{
			// Return immediately if the property change support has
			// not been constructed.
			if(changes_ == null)
			{
				// Removing a listener before any was ever added does nothing.
				return;
			}

			// Remove this listener from the property change support.
			changes_.removePropertyChangeListener(listener);
		}
	}

	/**
	 * Sets the bidi attributes associated with the field.
	 * @param bidiAttributes Bidi attribute object associated with the field.
	 */
	public void setBidiAttributes(IBidiAttributesObject bidiAttributes)
	{
		// Save the old value and set the new bidi attributes object.
		IBidiAttributesObject oldBidiAttributes = bidiAttributes_;
		// Null is accepted and clears the bidi attributes, which also makes them count as absent
		// in equals.
		bidiAttributes_ = bidiAttributes;

		// Notify anyone interested in a value change.
		if(changes_ != null)
		{
			// Listeners run after the field already holds the new object, so they can read it back
			// through getBidiAttributes.
			changes_.firePropertyChange("bidiAttributes", oldBidiAttributes,
										bidiAttributes_);
		}
	}

	/**
	 * Sets the value for the field based upon the specified BigDecimal value.
	 * @param record Record the field is associated with.
	 * @param offset Byte offset relative to the beginning of the record
	 * data area.
	 * @param bigDecimalValue BigDecimal representation of the value
	 * to put into the field.
	 * @exception RecordConversionUnsupportedException Thrown when no conversion support
	 * is available between the field type and the requested type.
	 * @exception RecordConversionFailureException Thrown when the field data could
	 * not be successfully converted to the desired format.
	 * @see getFieldKind
	 */
	public void setBigDecimal(IRecord record,
							  int offset,
							  BigDecimal bigDecimalValue)
		throws RecordConversionUnsupportedException, RecordConversionFailureException
	{
		// Default rejection; a subclass whose type can store a BigDecimal overrides this.
		throw new RecordConversionUnsupportedException();
	}

	/**
	 * Sets the value for the field based upon the specified boolean value.
	 * @param record Record the field is associated with.
	 * @param offset Byte offset relative to the beginning of the record
	 * data area.
	 * @param booleanValue boolean representation of the value
	 * to put into the field.
	 * @exception RecordConversionUnsupportedException Thrown when no conversion support
	 * is available between the field type and the requested type.
	 * @exception RecordConversionFailureException Thrown when the field data could
	 * not be successfully converted to the desired format.
	 * @see getFieldKind
	 */
	public void setBoolean(IRecord record,
						   int offset,
						   boolean booleanValue)
		throws RecordConversionUnsupportedException, RecordConversionFailureException
	{
		// Default rejection for boolean input; override it only where the field type has a boolean
		// form.
		throw new RecordConversionUnsupportedException();
	}

	/**
	 * Sets the value for the field based upon the specified byte value.
	 * @param record Record the field is associated with.
	 * @param offset Byte offset relative to the beginning of the record
	 * data area.
	 * @param byteValue byte representation of the value
	 * to put into the field.
	 * @exception RecordConversionUnsupportedException Thrown when no conversion support
	 * is available between the field type and the requested type.
	 * @exception RecordConversionFailureException Thrown when the field data could
	 * not be successfully converted to the desired format.
	 * @see getFieldKind
	 */
	public void setByte(IRecord record,
						int offset,
						byte byteValue)
		throws RecordConversionUnsupportedException, RecordConversionFailureException
	{
		// Default rejection; no byte value is written anywhere by this class.
		throw new RecordConversionUnsupportedException();
	}

	/**
	 * Sets the cached byte value of the field as given, without any
	 * processing by the field type.
	 * @param value Array of bytes representing the value. Null
	 * value is allowed.
	 * @see getByteCache
	 * @see setBytes
	 */
	public void setByteCache(byte[] value)
	{
		// The reference is stored without copying and without passing through the field type, so
		// the bytes must already be in the type's format and the caller must not reuse the array.
		// setBytes instead lets the type's retrieveBytes pick bytes out of a larger array and
		// returns the count used, so a caller reading at 10 that consumes 4 bytes moves on to 14.
		byteCache_ = value;
	}

	/**
	 * Sets the cached value for the field from the specified bytes array,
	 * as retrieved by the field type.
	 * @param record Record the field is associated with.
	 * @param bytes Array of bytes representing the value.
	 * @param startingAt Byte offset into the byte array representing the
	 * value.
	 * @return Number of bytes consumed from the array.
	 * @see getByteCache
	 * @see setByteCache
	 */
	public int setBytes(IRecord record,
						byte[] bytes,
						int startingAt)
	{
		// Let the field type retrieve the field's bytes from the array.
		TypeData data = getType().retrieveBytes(record, bytes, startingAt);

		// Replace the cached byte value.
		byteCache_ = data.bytes_;

		// Return the number of bytes taken for the cached value.
		return(data.numBytesUsed_);
	}

	/**
	 * Sets the value for the field based upon the specified character
	 * value.
	 * @param record Record the field is associated with.
	 * @param offset Byte offset relative to the beginning of the record
	 * data area.
	 * @param charValue char representation of the value
	 * to put into the field.
	 * @exception RecordConversionUnsupportedException Thrown when no conversion support
	 * is available between the field type and the requested type.
	 * @exception RecordConversionFailureException Thrown when the field data could
	 * not be successfully converted to the desired format.
	 * @see getFieldKind
	 */
	public void setChar(IRecord record,
						int offset,
						char charValue)
		throws RecordConversionUnsupportedException, RecordConversionFailureException
	{
		// Default rejection for char input.
		throw new RecordConversionUnsupportedException();
	}

	/**
	 * Sets the field's constant value.
	 * @param constantValue Java typed representation of the constant value.
	 * @see getConstantValue
	 * @see hasConstantValue
	 */
	public void setConstantValue(Object constantValue)
	{
		// Save the old value and set the new constant value.
		Object oldConstantValue = constantValue_;
		// Setting null removes the constant, after which checkConstantValue passes every value.
		constantValue_ = constantValue;

		// Notify anyone interested in a value change.
		if(changes_ != null)
		{
			changes_.firePropertyChange("constantValue", oldConstantValue,
										constantValue_);
		}
	}

	/**
	 * Sets the value for the field based upon the specified double
	 * value.
	 * @param record Record the field is associated with.
	 * @param offset Byte offset relative to the beginning of the record
	 * data area.
	 * @param doubleValue double representation of the value
	 * to put into the field.
	 * @exception RecordConversionUnsupportedException Thrown when no conversion support
	 * is available between the field type and the requested type.
	 * @exception RecordConversionFailureException Thrown when the field data could
	 * not be successfully converted to the desired format.
	 * @see getFieldKind
	 */
	public void setDouble(IRecord record,
						  int offset,
						  double doubleValue)
		throws RecordConversionUnsupportedException, RecordConversionFailureException
	{
		// Default rejection for double input; typed overrides are expected in subclasses.
		throw new RecordConversionUnsupportedException();
	}

	/**
	 * Sets the kind of field.
	 * @param fieldKind Kind of field. Valid values are 0, 1 and 2.
	 * @exception IllegalArgumentException Thrown when the field kind
	 * is not valid.
	 * @see getFieldKind
	 */
	public void setFieldKind(int fieldKind)
		throws IllegalArgumentException
	{
		// Check the validity of the field kind.
		switch(fieldKind)
		{
			// Kinds 0, 1 and 2 fall through to one assignment. Unlike the other attribute setters,
			// no property change event is fired for a kind change.
			case 0:
			case 1:
			case 2:
				fieldKind_ = fieldKind;
				break;

			default:
				// Any other number, for example 3 or -1, is rejected with its decimal text as the
				// message, and the stored kind stays unchanged.
				throw new IllegalArgumentException(Integer.toString(fieldKind));
		}
	}

	/**
	 * Sets the value for the field based upon the specified float value.
	 * @param record Record the field is associated with.
	 * @param offset Byte offset relative to the beginning of the record
	 * data area.
	 * @param floatValue float representation of the value
	 * to put into the field.
	 * @exception RecordConversionUnsupportedException Thrown when no conversion support
	 * is available between the field type and the requested type.
	 * @exception RecordConversionFailureException Thrown when the field data could
	 * not be successfully converted to the desired format.
	 * @see getFieldKind
	 */
	public void setFloat(IRecord record,
						 int offset,
						 float floatValue)
		throws RecordConversionUnsupportedException, RecordConversionFailureException
	{
		// Default rejection for float input.
		throw new RecordConversionUnsupportedException();
	}

	/**
	 * Sets whether read/write accessor methods should be generated.
	 * @param generateAccessor <code>true</code> indicates accessor methods should be
	 * generated and <code>false</code> indicates no accessor methods
	 * should be generated.
	 * @see isGenerateAccessor
	 */
	public void setGenerateAccessor(boolean generateAccessor)
	{
		// Save the old value and set the new generate accessor flag.
		boolean oldGenerateAccessor = generateAccessor_;
		// The flag is changed before listeners are told, and both values are boxed because
		// PropertyChangeSupport reports Objects; an unchanged flag gives equal Booleans and no
		// event.
		generateAccessor_ = generateAccessor;

		// Notify anyone interested in a value change.
		if(changes_ != null)
		{
			changes_.firePropertyChange("generateAccessor",
										new Boolean(oldGenerateAccessor),
										new Boolean(generateAccessor_));
		}
	}

	/**
	 * Stores the field's initial value, if one is defined, into the field.
	 * @param record Record the field is associated with.
	 * @param offset Byte offset relative to the beginning of the record
	 * data area.
	 * @exception RecordConversionFailureException Thrown when the field data could
	 * not be successfully converted to the desired format.
	 * @exception RecordConversionUnsupportedException Thrown when no conversion support
	 * is available between the field type and the requested type.
	 * @see getInitialValue
	 * @see hasInitialValue
	 */
	public void setInitialValue(IRecord record,
								int offset)
		throws RecordConversionFailureException, RecordConversionUnsupportedException
	{
		// Return immediately if no initial value is defined.
		if(!hasInitialValue())
		{
			// Nothing is written when no initial value exists, so bytes already in the cache or
			// the record stay as they were.
			return;
		}

		// Add the relative offset within the buffer/record area for which
		// the field can be found.
		else
		{
			// If the actual value is cached by the field, then let the
			// field type produce the initial value as bytes and cache them.
			if(cacheValues(record))
			{
				// For cached fields the type turns the initial value into bytes that replace the
				// cache reference, and the offset argument is ignored. The other branch hands the
				// type relativeOffset_ + offset + record.getStartingOffset() and needs an
				// IFixedLengthType.
				byte[] bytes = getType().setInitialValue(record, initialValue_);
				setByteCache(bytes);
			}

			// Otherwise let the field type store the value in the record.
			else
			{
				// Determine the location of the field relative to the
				// beginning of the buffer or record data area.
				int fieldOffset = relativeOffset_ +
								  offset +
								  record.getStartingOffset();

				// Store the initial value at the field's offset.
				((IFixedLengthType)getType()).setInitialValue(record, fieldOffset,
															  initialValue_);
			}
		}

		return;
	}

	/**
	 * Sets the field's initial value.
	 * @param initialValue Java typed representation of the initial value
	 * for the field.
	 * @see getInitialValue
	 * @see hasInitialValue
	 */
	public void setInitialValue(Object initialValue)
	{
		// Save the old value and set the new initial value.
		Object oldInitialValue = initialValue_;
		// Only the stored object changes; values already written by setInitialValue(record,
		// offset) stay as they are until that method runs again.
		initialValue_ = initialValue;

		// Notify anyone interested in a value change.
		if(changes_ != null)
		{
			changes_.firePropertyChange("initialValue", oldInitialValue,
										initialValue_);
		}
	}

	/**
	 * Sets the value for the field based upon the specified integer value.
	 * @param record Record the field is associated with.
	 * @param offset Byte offset relative to the beginning of the record
	 * data area.
	 * @param intValue int representation of the value
	 * to put into the field.
	 * @exception RecordConversionUnsupportedException Thrown when no conversion support
	 * is available between the field type and the requested type.
	 * @exception RecordConversionFailureException Thrown when the field data could
	 * not be successfully converted to the desired format.
	 * @see getFieldKind
	 */
	public void setInt(IRecord record,
					   int offset,
					   int intValue)
		throws RecordConversionUnsupportedException, RecordConversionFailureException
	{
		// Default rejection for int input.
		throw new RecordConversionUnsupportedException();
	}

	/**
	 * Sets the value for the field based upon the specified long value.
	 * @param record Record the field is associated with.
	 * @param offset
	 * Byte offset relative to the beginning of the record
	 * data area.
	 * @param longValue long representation of the value
	 * to put into the field.
	 * @exception RecordConversionUnsupportedException Thrown when no conversion support
	 * is available between the field type and the requested type.
	 * @exception RecordConversionFailureException Thrown when the field data could
	 * not be successfully converted to the desired format.
	 * @see getFieldKind
	 */
	public void setLong(IRecord record,
						int offset,
						long longValue)
		throws RecordConversionUnsupportedException, RecordConversionFailureException
	{
		// Default rejection for long input.
		throw new RecordConversionUnsupportedException();
	}

	/**
	 * Sets the name associated with this field.
	 * @param name Name for this field.
	 * @see getName
	 */
	public void setName(String name)
	{
		// Save the old value and set the new field name.
		String oldName = fieldName_;
		// A null name throws NullPointerException from the String copy before the assignment, so
		// the field keeps its old name and no event fires.
		fieldName_ = new String(name);

		// Notify anyone interested in a value change.
		if(changes_ != null)
		{
			// The old name may be null for a field built without a name; the event is then sent
			// from null to the new name.
			changes_.firePropertyChange("name", oldName, fieldName_);
		}
	}

	/**
	 * Sets the value for the field based upon the specified object.
	 * @param record Record the field is associated with.
	 * @param offset
	 * Byte offset relative to the beginning of the record
	 * data area.
	 * @param objectValue Object representation of the value
	 * to put into the field.
	 * @exception RecordConversionUnsupportedException Thrown when no conversion support
	 * is available between the field type and the requested type.
	 * @exception RecordConversionFailureException Thrown when the field data could
	 * not be successfully converted to the desired format.
	 * @see getFieldKind
	 */
	public void setObject(IRecord record,
						  int offset,
						  Object objectValue)
		throws RecordConversionUnsupportedException, RecordConversionFailureException
	{
		// Default rejection for object input, even though any Java value could be passed;
		// subclasses decide which objects their type can store.
		throw new RecordConversionUnsupportedException();
	}

	/**
	 * Sets whether the field is read-only.
	 * @param readOnly Flag specifying whether the field is read-only.
	 */
	public void setReadOnly(boolean readOnly)
	{
		// Save the old value and set the new read-only flag.
		boolean oldReadOnly = readOnly_;
		// The flag changes before notification, matching setGenerateAccessor, including the
		// Boolean boxing that suppresses events for an unchanged value.
		readOnly_ = readOnly;

		// Notify anyone interested in a value change.
		if(changes_ != null)
		{
			changes_.firePropertyChange("readOnly", new Boolean(oldReadOnly),
										new Boolean(readOnly_));
		}
	}

	/**
	 * Sets the relative offset of the field relative to the beginning
	 * of the buffer or record data area.
	 * @param relativeOffset Relative offset of the field relative to the beginning of
	 * the buffer or record data area.
	 * @see getRelativeOffset
	 */
	public void setRelativeOffset(int relativeOffset)
	{
		// Set the new relative offset value. No type alignment is
		// performed here.
		relativeOffset_ = relativeOffset;
	}

	/**
	 * Sets the value for the field based upon the specified short value.
	 * @param record Record the field is associated with.
	 * @param offset
	 * Byte offset relative to the beginning of the record
	 * data area.
	 * @param shortValue short representation of the value
	 * to put into the field.
	 * @exception RecordConversionUnsupportedException Thrown when no conversion support
	 * is available between the field type and the requested type.
	 * @exception RecordConversionFailureException Thrown when the field data could
	 * not be successfully converted to the desired format.
	 * @see getFieldKind
	 */
	public void setShort(IRecord record,
						 int offset,
						 short shortValue)
		throws RecordConversionUnsupportedException, RecordConversionFailureException
	{
		// Default rejection for short input.
		throw new RecordConversionUnsupportedException();
	}

	/**
	 * Sets the value for the field based upon the specified string value.
	 * @param record Record the field is associated with.
	 * @param offset
	 * Byte offset relative to the beginning of the record
	 * data area.
	 * @param stringValue String representation of the value
	 * to put into the field.
	 * @exception RecordConversionUnsupportedException Thrown when no conversion support
	 * is available between the field type and the requested type.
	 * @exception RecordConversionFailureException Thrown when the field data could
	 * not be successfully converted to the desired format.
	 * @see getFieldKind
	 */
	public void setString(IRecord record,
						  int offset,
						  String stringValue)
		throws RecordConversionUnsupportedException, RecordConversionFailureException
	{
		// Default rejection for string input; the last of the typed setters that subclasses
		// override according to their field type.
		throw new RecordConversionUnsupportedException();
	}
}
