package com.ibm.record;

import java.io.Serializable;

/**
 * The class representing the type for padding fields.
 */

public class PaddingType extends FixedLengthType implements Serializable
{
    private static String copyright = "(c) Copyright Example Software 1998, 1999.";

    static final long serialVersionUID = 5466279821109010210L;

    private int size_ = 0;

    public PaddingType()
    {
        super();
    }

    public PaddingType(int len) throws IllegalArgumentException
    {
        super();

        if (len <= 0)
        {
            throw new IllegalArgumentException(Integer.toString(len));
        }
        else
        {
            size_ = len;
        }
    }
/**
 * Creates and returns a deep copy of this object.
 *
 * @return  the cloned object
 */
public Object clone() 
{
    return (PaddingType)super.clone();
}
/**
 * Method used to test if two objects are equal.
 *
 * @param  obj  the object to compare this object to
 *
 * @return  true if the objects are equal, false otherwise
 */
public boolean equals(Object obj)
{
	boolean result = false;

	// check for easy matches first

	if (obj == null)
		result = false;
	else if (this == obj)
		result = true;

	// the obj needs to be an object of this class

	else if (!(obj instanceof PaddingType))
		result = false;

	// the superclass must say the objects are similiar

	else if (!super.equals(obj))
		result = false;

	// now we need to actually compare the instance variables

	else if (true)
	{
		if (size_ != ((PaddingType) obj).size_)
			result = false;
		else
			result = true;
	}

	return result;
}
	/**
	 * Returns the alignment hint of the type.
	 *
	 * @return	alignment hint
	 */
	public int getAlignmentHint()
	{
		return 1;
	}

	 public int getLength()
	 {
		return size_;
	}

	 public int getSize()
	 {
		return size_;
	}

	 public void setLength(int len)
	 {

		if (len <= 0)
		{
			throw new IllegalArgumentException(Integer.toString(len));
		}
		else
		{
			int length = size_;
			size_ = len;
			if (changes_ != null)
			{
				changes_.firePropertyChange("length",new Integer(length),new Integer(size_));
			}
		}
	}

}
