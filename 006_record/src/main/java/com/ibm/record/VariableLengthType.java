package com.ibm.record;

import java.io.Serializable;

/**
VariableLengthType,
an abstract superclass for
specific implementations of
IVariableLengthType.

VariableLengthType
provides the infrastructure
for the implementations
of IVariableLengthType.

@see com.ibm.record.IVariableLengthType
*/
public abstract class VariableLengthType
	extends AnyType
	implements IVariableLengthType, Serializable
{
	private static String copyright =
		"(c) Copyright Acme Software 1998, 1999.";

static final long serialVersionUID = 3257123734428764355L;

	
/**
No-argument constructor for JavaBeans use.
*/
public VariableLengthType
(
)
{
	super();
}


/**
Provides an independent
clone of this object.

@return The clone.
*/
public Object
clone()
{

   return (VariableLengthType) super.clone();
}


/**
Determines whether or not
this variable-length
type is equal to
the specified object.

Two variable-length types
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

	if ( !(obj instanceof VariableLengthType) )
		return false;

	if ( !super.equals(obj) )
		return false;

	
	return true;
}


/**
Returns the storage size
of the specified
variable-length type.

@return This method always
returns -1.
*/
public int
getSize
(
)
{

	return -1;
}


}
