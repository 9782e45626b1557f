package com.ibm.record;

/**
 * This abstract class provides descriptive information about BaseType TypeSets.
 * @see com.ibm.record.ITypeSetInfo
 * @see com.ibm.record.SimpleTypeInfo
 * @see com.ibm.record.ITypeInfo
 */
public abstract class SimpleTypeSetInfo implements ITypeSetInfo
{
	private static String copyright ="(c) Copyright Sample Vendor 1998."; 

	protected String            displayName_ = null;
	protected String            shortDescription_ = null;
	protected ITypeInfo[]       theTypes_ = null;

	/**
	 * The getDisplayName method gets the display name of the TypeSet.
	 * 
	 * @return                    The display name of the TypeSet.
	 */

	public String getDisplayName()
	{
		return (displayName_);
	}

	/**
	 * The getShortDescription method gets the short description of the TypeSet.
	 * 
	 * @return                    The short description of the TypeSet.
	 */

	public String getShortDescription()
	{
		return (shortDescription_);
	}

	/**
	 * The getTypeInfo method gets the types qualified by this TypeSet object.
	 * 
	 * @return                    The TypeInfo object for this TypeSet.
	 */

	public ITypeInfo[] getTypeInfo()
	{
		return (theTypes_);
	}

	/**
	 * The setDisplayName method sets the display name of the TypeSet.
	 * 
	 * @param displayName      The display name of the TypeSet.
	 */

	public void setDisplayName(String displayName)
	{
		displayName_ = displayName;
	}

	/**
	 * The setShortDescription method sets the short description of the TypeSet.
	 * 
	 * @param shortDescription  The short description of the TypeSet.
	 */

	public void setShortDescription(String shortDescription)
	{
		shortDescription_ = shortDescription;
	}

	/**
	 * The setTypeInfo method sets the types qualified by this TypeSet.
	 * 
	 * @param Types            The TypeInfo array to be qualified by the TypeSet.
	 */

	public void setTypeInfo(ITypeInfo[] Types)
	{
		theTypes_ = Types;
	}
}
