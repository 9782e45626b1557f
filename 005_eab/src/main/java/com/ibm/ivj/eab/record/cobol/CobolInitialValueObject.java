package com.ibm.ivj.eab.record.cobol;

import java.io.Serializable;

/**
 * Cobol Initial Value object.
 */
public final class CobolInitialValueObject implements Serializable, Cloneable
{
    private static String copyrights =
        "(c) Copyright IBM Corporation 1998, 1999.";
    static final long serialVersionUID = -6593951145877939986L;

    public String initialValue_;
    public String figurativeValue_;

    /**
     * Constructs a CobolInitialValueObject object with the specified encoded
     * initial string and figurative string.
     */
    public CobolInitialValueObject(String encodedString) {
        int delimiterIndex = encodedString.indexOf(',');
        if (delimiterIndex == -1)
            throw new CobolRecordException();

        String token = new String(encodedString.substring(0,delimiterIndex));
        boolean null1 = false;
        if (token.equals("null")) {
            token = null;
            null1 = true;
        }
        this.initialValue_ = token;

        token = new String(encodedString.substring(delimiterIndex+1));
        boolean null2 = false;
        if (token.equals("null")) {
            token = null;
            null2 = true;
        }
        this.figurativeValue_ = token;

        if ((null1) && (null2))
            throw new CobolRecordException();
    }

    /**
     * Constructs a CobolInitialValueObject object with the specified initial string and figurative string.
     */
    public CobolInitialValueObject(String initialValue, String figurativeValue) {
        initialValue_ = initialValue;
        figurativeValue_ = figurativeValue;
    }

    /**
     * Returns a Clone of CobolInitialValueObject object.  Same as the inherited clone() method
     * of Object, except returns object of the correct type and throws no exceptions.
     * @return    A copy of this CobolInitialValueObject object.
     */
    public Object clone() {
        try {
            CobolInitialValueObject o = (CobolInitialValueObject)super.clone();

            return o;
        }
        catch(CloneNotSupportedException e) {
            throw new InternalError(e.getMessage()); // Developer Error
        }
    }

    /**
     * Compares two CobolInitialValueObjects to see if they are equal. This determination is based on the Strings that each CobolInitialValueObject object contains.
     * @param anObject the other CobolInitialValueObject to compare with.
     * @return    True if the two CobolInitialValueObject object are equivalent (contain equivalent Strings).
     */
    public boolean equals(Object anObject) {
        if (!(anObject instanceof CobolInitialValueObject ))
            return false;

        if (initialValue_ != null) {
            if (!initialValue_.equals(((CobolInitialValueObject )anObject).initialValue_))
                return false;
        }
        else if (initialValue_ != ((CobolInitialValueObject )anObject).initialValue_)
            return false;
        if (figurativeValue_ != null) {
            if (!figurativeValue_.equals(((CobolInitialValueObject )anObject).figurativeValue_))
                return false;
        }
        else if (figurativeValue_ != ((CobolInitialValueObject )anObject).figurativeValue_)
            return false;
        return true;
    }

    /**
     * Returns the string representation of this CobolInitialValueObject; that is, two strings separated by a comma.
     * @return    The String representation of this CobolInitialValueObject.
     */
    public String toString() {
        StringBuffer result = new StringBuffer();

        if (initialValue_ == null) 
            result.append("null");
        else
            result.append(initialValue_);
        if (figurativeValue_ == null) 
            result.append(",null");
        else
            result.append("," ).append(figurativeValue_);

        return result.toString();
    }
}
