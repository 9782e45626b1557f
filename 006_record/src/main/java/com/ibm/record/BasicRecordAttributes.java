package com.ibm.record;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

/**
Provides access to the attributes associated with a record.

<P>BasicRecordAttributes implements IRecordAttributes.  It is used
to encapsulate the character set, endian, and floating-point format of the information.
**/
public class BasicRecordAttributes 
implements IRecordAttributes,
           Serializable
{
    private static String copyright = 
        "(c) Copyright Sample Vendor 1998, 1999.";
    
    static final long serialVersionUID = 1246728733437566088L;



    ////////////////////////////////////////////////////////////////////////
    // Data Members
    ////////////////////////////////////////////////////////////////////////

    /**
    Charset encoding.
    **/
    protected String codePage_;


    /**
    Endian value.
    **/
    protected int endian_;


    /**
    Floating-point format value.
    **/
    protected int floatingPointFormat_;


    protected transient PropertyChangeSupport changes_;


    /**
    Lock guarding the creation and use of the changes_ variable.
    **/
    private static byte[] resourceLock_ = { 0 };

    ////////////////////////////////////////////////////////////////////////
    // Public Methods
    ////////////////////////////////////////////////////////////////////////


    /**
    Construct a default BasicRecordAttributes.
    **/
    public BasicRecordAttributes()
    {
        codePage_ = System.getProperty("file.encoding", // default encoding
                                       "Cp1252"); // the Windows charset
        endian_ = 1;
        floatingPointFormat_ = 1;
        changes_ = null;
    }



    /**
    Construct a BasicRecordAttributes with the supplied attributes.
    @param codePage  The charset.
    @param endian  The endian.
    @param floatingPointFormat  The floating-point format.
    @exception IllegalArgumentException  If the charset, endian or floating-point format is not recognized.
    **/
    public BasicRecordAttributes(int endian,
                                 String codePage,
                                 int floatingPointFormat)
           throws IllegalArgumentException
    {
        changes_ = null;
        setCodePage(codePage);
        setEndian(endian);
        setFloatingPointFormat(floatingPointFormat);
    }


    /**
    Adds a PropertyChangeListener.
    @param listener  The listener.
    **/
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        // Perform this synchronization to guard against MT problems.
        // This may not be necessary for all applications however.
        synchronized(resourceLock_)
        {
            if (changes_ == null)
                changes_ = new PropertyChangeSupport(this);
            changes_.addPropertyChangeListener(listener);
        }
    }



    /**
    Clone.
    @return The cloned object.
    **/
    public Object clone()
    {
        try
        {
            BasicRecordAttributes copy = (BasicRecordAttributes) super.clone();
            copy.changes_ = null;
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            throw new InternalError(e.getMessage());
        }
    }



    /**
    Compare for equality.
    @param o  The other Object.
    @return true if considered equals, false otherwise.
    **/
    public boolean equals(Object o)
    {
        if (o == null)
            return false;

        if (this == o)
            return true;

        if (! (o instanceof BasicRecordAttributes))
            return false;

        BasicRecordAttributes rta = (BasicRecordAttributes) o;

        if (! codePage_.equals(rta.codePage_)) return false;

        if (endian_ != rta.endian_) return false;

        if (floatingPointFormat_ != rta.floatingPointFormat_) return false;

        return true;
    }



    /**
    Compute a hash code consistent with equals.
    @return The hash code.
    **/
    public int hashCode()
    {
        int h = (codePage_ == null) ? 0 : codePage_.hashCode();
        h = 31 * h + endian_;
        h = 31 * h + floatingPointFormat_;
        return h;
    }



    /**
    Answer the charset.
    @return The charset.
    **/
    public String getCodePage()
    {
        return codePage_;
    }



    /**
    Answer the endian value.
    @return The endian.
    **/
    public int getEndian()
    {
        return endian_;
    }



    /**
    Answer the floating-point format value.
    @return The floating-point format value.
    **/
    public int getFloatingPointFormat()
    {
        return floatingPointFormat_;
    }



    /**
    Removes a PropertyChangeListener.
    @param listener  The listener.
    **/
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        // Perform this synchronization to guard against MT problems.
        // This may not be necessary for all applications however.
        synchronized(resourceLock_)
        {
            if (changes_ == null)
                return;
            changes_.removePropertyChangeListener(listener);
        }
    }



    /**
    Set the charset.  An IllegalArgumentException is thrown if
    the charset is not supported.
    @param codePage  The charset.
    @exception IllegalArgumentException  If the charset is not supported.
    **/
    public void setCodePage(String codePage)
           throws IllegalArgumentException
    {
        try
        {
            // Decoding a few test bytes verifies that the charset is supported.
            byte[] testBytes = {0x0C, 0x22};
            new String(testBytes, codePage);
        }
        catch (UnsupportedEncodingException e)
        {
            throw new IllegalArgumentException(codePage);
        }

        String oldCodePage = codePage_;
        codePage_ = codePage;
        if (changes_ != null)
            changes_.firePropertyChange("codePage",
                                        oldCodePage,
                                        codePage_);
    }



    /**
    Set the endian.  An IllegalArgumentException is thrown if
    the parameter is not 1 or 0.
    @param endian  The endian value.
    @exception IllegalArgumentException  If the parameter is not 1 or 0.
    **/
    public void setEndian(int endian)
           throws IllegalArgumentException
    {
        if ((endian != 1) &&
            (endian != 0))
        {
            throw new IllegalArgumentException(Integer.toString(endian));
        }
        
        int oldEndian = endian_;
        endian_ = endian;
        if (changes_ != null)
            changes_.firePropertyChange("endian",
                                        new Integer(oldEndian),
                                        new Integer(endian_));
    }



    /**
    Set the floating-point format.  An IllegalArgumentException is thrown if
    the parameter is not 1 or 0.
    @param floatingPointFormat  The floating-point format.
    @exception IllegalArgumentException  If the parameter is not 1 or 0.
    **/
    public void setFloatingPointFormat(int floatingPointFormat)
           throws IllegalArgumentException
    {
        if ((floatingPointFormat != 1) &&
            (floatingPointFormat != 0))
        {
            throw new IllegalArgumentException(Integer.toString(floatingPointFormat));
        }

        int oldFloatingPointFormat = floatingPointFormat_;
        floatingPointFormat_ = floatingPointFormat;
        if (changes_ != null)
            changes_.firePropertyChange("floatingPointFormat",
                                        new Integer(oldFloatingPointFormat),
                                        new Integer(floatingPointFormat_));
    }


} // end of BasicRecordAttributes class
