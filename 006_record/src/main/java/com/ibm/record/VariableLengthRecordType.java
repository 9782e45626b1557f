package com.ibm.record;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
VariableLengthRecordType,
an abstract superclass for
specific implementations of
IVariableLengthRecordType.

VariableLengthRecordType
provides the infrastructure
for the implementations
of IVariableLengthRecordType.

@see com.ibm.record.IVariableLengthRecordType
*/
public abstract class VariableLengthRecordType
	extends AnyDynamicRecordType
	implements IVariableLengthRecordType, Serializable
{
	private static String copyright = "(c) Copyright Acme Software 1998, 1999.";
static final long serialVersionUID = 8045021664854942763L;

/**
	Contains the record size of the VariableLengthRecordType.
*/
protected int size_;
/**
	Contains the alignment hint of the VariableLengthRecordType.
*/
protected int alignmentHint_;

	
/**
	No-argument constructor for JavaBeans use.
*/
public
VariableLengthRecordType
(
)
{

	super();

	size_ = -1;
	alignmentHint_ = 1;
	
}


/**
	Constructs the VariableLengthRecordType with the specified size.

	@param  size          The specified size.
*/
public
VariableLengthRecordType
(
int size
)
{

	super();

	size_ = size;
	alignmentHint_ = 1;
	
}


/**
Constructs a VariableLengthRecordType.

@param alignmentHint The
specified alignment hint.
@param kind The specified
record kind.
*/
public
VariableLengthRecordType
(
int alignmentHint,
int kind
)
{

	super(kind);

	alignmentHint_ = alignmentHint;

	size_ = -1;
}


/**
Constructs a VariableLengthRecordType.

@param alignmentHint The
specified alignment hint.
@param kind The specified
record kind.
@param size The specified size.
*/
public
VariableLengthRecordType
(
int alignmentHint,
int kind,
int size
)
{

	super(kind);

	alignmentHint_ = alignmentHint;
	size_ = size;
}


/**
Adds the specified
field to this record.

If this field is a
record field, then the
kind of that record field
is set to variable-length
if the record field's kind
is currently indeterminate.
The kinds of all record fields
within that record field
whose kinds are currently
indeterminate,
if any, are set to
variable-length,
recursing through all levels
of nesting if necessary.

@param  field         The specified field.

@exception com.ibm.record.RecordFieldNameAlreadyExistsException Thrown if the name of the
specified field already exists in the FieldOrder.
@exception com.ibm.record.RecordFieldNameNotSetException Thrown if the specified field's
name has not yet been set.
@exception com.ibm.record.RecordFieldTypeNotValidException Thrown if the specified field's
type is not valid for this record.
*/
public
void
addField
(
IAnyField field
)
	throws RecordFieldTypeNotValidException,
	    RecordFieldNameAlreadyExistsException,
        RecordFieldNameNotSetException
{

	if (field.getFieldKind() == 0)
	{
	   if (field instanceof INestedRecordField)
	   {
	      field.setFieldKind(1);
	      propagateFieldKind((INestedRecordField) field,
	         1);
	   }
	   else
	   {
	      field.setFieldKind(1);
	   }
	}
	
    super.addField(field);
}


/**
Adds a field after the specified
field.

If this field is a
record field, then the
kind of that record field
is set to variable-length
if the record field's kind
is currently indeterminate.
The kinds of all record fields
within that record field
whose kinds are currently
indeterminate,
if any, are set to
variable-length,
recursing through all levels
of nesting if necessary.

@param field The field to be added.
@param prevFieldName
The field after which
the new field is to be added.

@exception com.ibm.record.RecordFieldNameNotSetException Thrown if the field to be added
has no name.
@exception com.ibm.record.RecordFieldNotFoundException Thrown if the field with the specified name does
not exist.
@exception com.ibm.record.RecordFieldNameAlreadyExistsException Thrown if the name of the tba
field already exists in the record.
@exception com.ibm.record.RecordFieldTypeNotValidException Thrown if the field to be added by this operation
is not valid for this record type.
*/
public
void
addFieldAfter
(
IAnyField field,
String prevFieldName
)
	throws RecordFieldTypeNotValidException,
	    RecordFieldNotFoundException,
        RecordFieldNameAlreadyExistsException,
		RecordFieldNameNotSetException
{

	if (field.getFieldKind() == 0)
	{
	   field.setFieldKind(1);
	   if (field instanceof INestedRecordField)
	   {
	   	 propagateFieldKind((INestedRecordField) field,
		   1);
	   }
	}

	super.addFieldAfter(field, prevFieldName);
}


/**
Adds the specified
field as the first
field in this record.

If this field is a
record field, then the
kind of that record field
is set to variable-length
if the record field's kind
is currently indeterminate.
The kinds of all record fields
within that record field
whose kinds are currently
indeterminate,
if any, are set to
variable-length,
recursing through all levels
of nesting if necessary.

@param field The specified field.

@exception com.ibm.record.RecordFieldNameAlreadyExistsException Thrown if the name of the
specified field already exists in the FieldOrder.
@exception com.ibm.record.RecordFieldNameNotSetException Thrown if the name of the specified field has not
yet been set.
@exception com.ibm.record.RecordFieldTypeNotValidException Thrown if the specified field's
type is not valid for this record.
*/
public
void
addFieldAsFirst
(
IAnyField field
)
	throws RecordFieldTypeNotValidException,
	    RecordFieldNameAlreadyExistsException,
		RecordFieldNameNotSetException
{

	if (field.getFieldKind() == 0)
	{
	   field.setFieldKind(1);
	   if (field instanceof INestedRecordField)
	   {
	   	  propagateFieldKind((INestedRecordField) field,
		     1);
	   }
	}

    super.addFieldAsFirst(field);
}


/**
Returns indication of whether
getting the Java object representation
of the variable-length record is
supported.

@return True if getting the Java object
representation of the variable-length
record is supported,
otherwise false.
*/
public boolean
canConvertFromObject
(
)
{
	
    return true;
}


/**
Returns indication of whether
setting the Java object representation
of the variable-length record is
supported.

@return True if setting the Java object
representation of the variable-length
record is supported,
otherwise false.
*/
public boolean
canConvertToObject
(
)
{

   return true;
}


/**
Provides an independent
clone of this object.

@return The clone.
*/
public Object
clone()
{

   return (VariableLengthRecordType) super.clone();
}


/**
Determines whether or not
this variable-length
record is equal to
the specified object.

Two variable-length records
are equal if all of their
characteristics, including
their name, are equal.

@return true if this object is equal to
the specified object,
otherwise false.
*/
public boolean
equals
(
Object obj
)
{
	
	if ( obj == null )
		return false;

	if ( this == obj )
		return true;

	if ( !(obj instanceof VariableLengthRecordType) )
		return false;

	if ( !super.equals(obj) )
		return false;

	VariableLengthRecordType olrt =
		(VariableLengthRecordType) obj;

	if ( this.size_ != olrt.size_ )
		return false;

	if ( this.alignmentHint_ != olrt.alignmentHint_ )
		return false;

	return true;
}


/**
Returns the alignment hint
of this variable-length
record.

@return The alignment hint.
*/
public int
getAlignmentHint
(
)
{

	return alignmentHint_;
}


/**
Returns the Java object representation
of the specified variable-length
record type.

@param record The specified
variable-length record.
@param aBytes The overall storage bytes.

@return The specified variable-length record's
representation as a
Java object.

@exception com.ibm.record.RecordConversionFailureException Thrown if the conversion
of the specified variable-length
record's contents to a Java
object fails for any reason.
@exception com.ibm.record.RecordConversionUnsupportedException Thrown if the conversion
of the specified variable-length
record to a Java object is not
supported for this specific type of
variable-length record.
*/
public Object
getObject
(
IRecord record,
byte[] aBytes
)
    throws RecordConversionUnsupportedException,
           RecordConversionFailureException
{

	try
	{

    	IRecordAttributes ra =
			(IRecordAttributes)
			record.getRecordAttributes().clone();

		IVariableLengthRecordType fvlr =
			(IVariableLengthRecordType)clone();
	
		IRecord iabr = null;
	    if (fvlr.getClass().getName().indexOf('$') == -1)
	        iabr = fvlr.newRecord(ra, 0, 0);
		else
	        iabr = fvlr.newRecord(ra, 0, 0, record);
		
		Vector v = new Vector();

		IFieldEnumeration fe = fields();
		while ( fe.hasMoreFields() )
		{
			IAnyField rf = fe.nextField();
			byte[] lBytes = rf.getBytes(iabr);
			v.addElement(lBytes);
		}
		
		int size = 0;
		
		Enumeration elements = v.elements();
		while ( elements.hasMoreElements() )
		{
			byte[] lBytes = (byte[])elements.nextElement();
			size += lBytes.length;
		}
		
		int offset = 0;
		byte[] packedBytes = new byte[size];

		elements = v.elements();
		while ( elements.hasMoreElements() )
		{
			byte[] lBytes = (byte[])elements.nextElement();
		    System.arraycopy(lBytes, 0, packedBytes, offset, lBytes.length);
		    offset += lBytes.length;
		}
		
		byte[] abBytes = packageBytes(iabr, packedBytes);

		iabr.setBytes(abBytes);

		return (Object)iabr;
		
	}
	catch (Exception e)
	{
		throw new RecordConversionFailureException();
	}
}


/**
Returns the appropriate
RecordAttributes Class to be
associated with IRecord
instances of this
variable-length record type.

@return The appropriate RecordAttributes
Class.
*/
public abstract Class
getRecordAttributesClass
(
);


/**
Returns the size in
bytes of the specified
variable-length record
when packed.

@return The storage size
of the specified record
when packed, including any
trailing padding that is
present.
*/
public int
getSize
(
)
{

	return size_;
}


/**
Returns indication of whether
a variable-length record
has a fixed size.

@return True if the variable-length
record has a fixed size,
otherwise false.
*/
public boolean
hasFixedSize
(
)
{

	if ( size_ < 0 )
		return false;
	else
		return true;
	
}


/**
Packs the packable field contents of this variable-length record
into contiguous memory locations in each
nascent (lowest level) record substructure.

@param pa The alignment passed on to each
nested composed type.
*/
public void
pack(int pa)
{

	IFieldEnumeration fe = fields();
	while ( fe.hasMoreFields() )
	{
		IAnyField af = fe.nextField();
		IAnyType at = af.getType();
		if ( at instanceof IAnyComposedType )
		{
			IAnyComposedType act = (IAnyComposedType)at;
			act.pack(pa);
		}
	}
	
}


/**
Packages the specified bytes.

@param iabr The specified IRecord
instance.
@param packedBytes The specified bytes.

@return Data bytes which have been
packaged appropriately.
*/
public abstract byte[]
packageBytes
(
IRecord iabr,
byte[] packedBytes
);


/**
Propagates the variable-length
kind to any record fields
for which the kind is
currently unspecified.

@param nrf The specified record field.

@param kind The specified kind.
*/
private void
propagateFieldKind
(
INestedRecordField nrf,
int kind
)
{

   IFieldEnumeration ife =
      ((IAnyDynamicRecordType) nrf.getType()).fields();

   while (ife.hasMoreFields())
   {
      IAnyField futureField = ife.nextField();

	  if (futureField.getFieldKind() == 0)
	  {
	     if (futureField instanceof INestedRecordField)
		 {
	        propagateFieldKind((INestedRecordField) futureField,
		       1);
		 }
		 else
		 {
		    futureField.setFieldKind(1);
		 }
	  }
   }
}


/**
Converts byte data to a TypeData
object.

@param ir The associated record of the field
to be retrieved.
@param data The overall storage data.
@param offset The storage offset.

@return The TypeData object.
*/
public abstract TypeData
retrieveBytes
(
IRecord ir,
byte[] data,
int offset
);


/**
Sets the alignment hint of this
variable-length record.

@param alignmentHint The alignment hint.
*/
public void
setAlignmentHint
(
int alignmentHint
)
{

	int old = alignmentHint_;
	alignmentHint_ = alignmentHint;
	if ( changes_ != null )
		changes_.firePropertyChange("alignmentHint", new Integer(old), new Integer(alignmentHint_));
}


/**
Sets the storage size of
this variable-length record.

@param newSize The storage
size, in bytes.
If the size of the variable-length
record varies, this value should be
set to -1.
*/
public void
setSize
(
int newSize
)
{

	int old = size_;
	size_ = newSize;
	if ( changes_ != null )
		changes_.firePropertyChange("size", new Integer(old), new Integer(size_));
}


}
