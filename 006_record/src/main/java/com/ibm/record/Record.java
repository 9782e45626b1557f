package com.ibm.record;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.io.PrintStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Base class for records.
 */
public abstract class Record implements IRecord, Serializable {
    private static String copyright = "(c) Copyright Sample Vendor 1998, 1999.";
    static final long serialVersionUID = 5674807977125621194L;
    /**
     * Offset within bytes_ where this record's bytes begin
     */
    protected int startingOffset_ = 0;
    /**
     * Where this record is aligned on a buffer somewhere else.  This used if
     * the record needs to adjust for offset changes made by one of its
     * variable size array fields.
     */
    protected int alignmentOffset_ = 0;
    protected byte[] bytes_ = null;

    /**
     * Record attributes
     */
    protected IRecordAttributes recordAttributes_ = null;
    /**
     * Used to notify registered listeners of property changes.
     * Transient so that changes_ is not written out when somebody
     * serializes this object.
     */
    protected transient PropertyChangeSupport changes_ = null;
    /**
     * Turns property change notification on or off.
     */
    protected boolean notificationOn_ = true;

    /**
     * lock used to prevent multiple listeners from simultaneously being
     * added/removed.
     */
    private static byte[] resourceLock_ = new byte[] {0};
/**
 * This constructor is necessary for Java Beans
 */
    public Record() {
        super();
    }
/**
 * Common constructor called by derived classes
 *
 * @param attributes   The record attributes instance used by this
 *                     record for communicating conversion error information
 *                     at runtime.
 * @param bytes        The byte array to use this record. 
 * @param startingOffset The starting offset within the byte array where this
 *                       record's bytes begin
 * @param alignmentOffset Where this record is aligned on a buffer somewhere
 *                        else.   This is used if the record needs to adjust
 *                        for offset changes made by one of its variable size
 *                        array fields. 
 *
 * @exception IllegalArgumentException parameters are bad (ie - bad starting offset array)
 * @exception RecordException sub record length greater than length of byte array, 
 *            not enough bytes to fill record
 */
    public Record( byte[] bytes
                 , IRecordAttributes attributes
                 , int startingOffset
                 , int alignmentOffset
                 ) throws IllegalArgumentException, RecordException {
        super();
    
        setStartingOffset( startingOffset );
        setAlignmentOffset( alignmentOffset );
        setRecordAttributes( attributes );
        setBytes( bytes );
        setInitialValues();
    }
/**
 * Common constructor called by derived classes
 *
 * @param attributes   The record attributes instance used by this
 *                     record for communicating conversion error information
 *                     at runtime.
 * @param alignmentOffset Where this record is aligned on a buffer somewhere
 *                        else.   This is used if the record needs to adjust
 *                        for offset changes made by one of its variable size
 *                        array fields. 
 * @param startingOffset The starting offset within the byte array where this
 *                       record's bytes begin
 *
 * @exception IllegalArgumentException parameters are bad (ie - bad starting offset array)
 */
    public Record( IRecordAttributes attributes
                 , int startingOffset
                 , int alignmentOffset
                 ) throws IllegalArgumentException {
        super();
    
        setStartingOffset( startingOffset );
        setAlignmentOffset( alignmentOffset );
        setRecordAttributes( attributes );
        // no bytes yet, so initial values are not set here
        bytes_ = null;
    }
/**
 * Adds a PropertyChangeListener to the listener list.
 * The listener is registered for all properties.
 *
 * @param listener  The PropertyChangeListener to be added
 */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        synchronized( resourceLock_ ) {
            if( changes_ == null ) {
                changes_ = new PropertyChangeSupport( this );
            }
            changes_.addPropertyChangeListener( listener );
        }
    }
    public abstract boolean checkBytes( byte[] bytes );
/**
 * This method creates a copy of the record, including both a copy of the
 * byte array and a copy of the record attributes.
 *
 * @return an Object containing a deep copy of the record
 */
    public Object clone() {
        Record record;
        try {
            record = (Record)super.clone();
            record.changes_ = null;
            if( bytes_ != null ) {
                record.bytes_ = new byte[bytes_.length];
                System.arraycopy( bytes_, 0, record.bytes_, 0, bytes_.length );
            }
            if( recordAttributes_ != null ) {
                record.recordAttributes_ = (IRecordAttributes) recordAttributes_.clone();
            }
            return record;
        } catch (CloneNotSupportedException e) {
            // this one shouldn't happen
            throw new InternalError( e.getMessage() );
        }
    }
    protected void disableNotification() {
        notificationOn_ = false;
    }
/**
 * A utility method to dump a byte array of a record
 *
 * @param ps The PrintStream to dump the string to.
 * @param record The record whose contents you want to dump.
 *
 */
    public static void dumpBytes(PrintStream ps, IRecord record) {

        StringBuffer sb = new StringBuffer();
        dumpBytes( sb, record);
        ps.println(sb.toString());

    }
/**
 * A utility method to dump a byte array of a record
 *
 * @param sb The string buffer to dump the output into.
 * @param record The record whose contents you want to dump.
 *
 */
    public static void dumpBytes(StringBuffer sb, IRecord record) {

        byte[] bytes = record.getBytes();
        int len = 0;
        if (bytes != null)
            len = bytes.length;
        int maxlen = len;
        char[] buffer = new char[16];

        // to pretty up the printing... pad to multiples of 16.
        while (maxlen % 16 != 0)
            maxlen++;

        sb.append("Record Size: " + record.getSize() + " bytes");
        sb.append("\n");

        sb.append("Buffer Size: " + len + " bytes");
        sb.append("\n");

        sb.append("Starting Offset: " + record.getStartingOffset());
        sb.append("\n");

        sb.append("Alignment Offset: " + record.getAlignmentOffset());
        sb.append("\n");

        dumpRecordAttributes(sb, record.getRecordAttributes());
        sb.append("\n");

        if (bytes == null) {
            return;
        }

        int count = 0;
        for (int i = 1; i <= maxlen; i++) {
            if (i > len) {
                sb.append(Integer.toHexString(0));
                sb.append(Integer.toHexString(0));
                buffer[count] = 0;
            }
            else {
                int hi = (bytes[i - 1] & 0xf0) >> 4;
                int lo = bytes[i - 1] & 0x0f;

                sb.append(Integer.toHexString(hi));
                sb.append(Integer.toHexString(lo));

                buffer[count] = (char) (bytes[i - 1] & 0xFF);

            }

            if (i % 4 == 0) {
                sb.append(" ");
            }

            if ((i % 16) == 0) {
                sb.append(" |");
                for (int j = 0; j < 16; j++) {
                    if (Character.isIdentifierIgnorable(buffer[j]))
                        sb.append(".");
                    else
                        sb.append(buffer[j]);
                }
                sb.append("|");
                sb.append("\n");
                count = 0;
            }
            else {
                count++;
            }

        }
        sb.append("\n");

    }
/**
 * A utility method to dump a record's attributes
 *
 * @param ps The PrintStream to dump the string to.
 * @param recordAtts The attributes you wnat to dump out.
 *
 */
    public static void dumpRecordAttributes(PrintStream ps, IRecordAttributes recordAtts) {

        StringBuffer sb = new StringBuffer();
        dumpRecordAttributes(sb, recordAtts);
        ps.println(sb.toString());

    }
/**
 * A utility method to dump a record's attributes
 *
 * @param sb The string buffer to dump the output into.
 * @param recordAtts The attributes you want to dump out.
 *
 */
    public static void dumpRecordAttributes(StringBuffer sb, IRecordAttributes recordAtts) {
        if( recordAtts == null ) {
            return;
        }

        BeanInfo bi;
        try {
            bi = Introspector.getBeanInfo( recordAtts.getClass() );
        } catch (IntrospectionException e) {
            return; 
        }

        PropertyDescriptor[] pds = bi.getPropertyDescriptors();
        if( pds == null ) {
            return;
        }

        for( int i = 0; i < pds.length; ++i ) {
            Method m = pds[i].getReadMethod();
            if ( m == null ) {
                continue;
            }
            String name = m.getName(); // will be of the form "getXXXX"
            if ( name.equals("getClass") ) {
                continue;
            }
            name = name.substring( 3 ); // chop off the "get"
            sb.append(name + ": ");
            try {
                sb.append(m.invoke( recordAtts, null ));
                sb.append("\n");
            }
            catch (Exception e) {
                // don't print anything for this, otherwise the user
                // would get confused.  They don't know that printing
                // anything in the exception scenario is bogus data.
                sb.append("\n");
            }

        }
    }
    protected void enableNotification() {
        notificationOn_ = true;
    }
/**
 * Compares this record to the specified object.
 *
 * @return true if the objects are the same; 
 * false otherwise.
 */
    public boolean equals(Object obj) {

        if (obj == null)
            return false;
        if (this == obj)
            return true;

        if (!(obj instanceof Record))
            return false;

        Record thisRec = this;
        Record otherRec = (Record)obj;

        if (thisRec.startingOffset_ != otherRec.startingOffset_)
            return false;
        if (thisRec.alignmentOffset_ != otherRec.alignmentOffset_)
            return false;

        if (thisRec.bytes_ == null ^ otherRec.bytes_ == null)
            return false;

        if (thisRec.bytes_ != null) {
            if (thisRec.bytes_.length != otherRec.bytes_.length)
                return false;
            for (int i = 0; i < thisRec.bytes_.length; i++)
                if (thisRec.bytes_[i] != otherRec.bytes_[i])
                    return false;
        }

        if (thisRec.recordAttributes_ == null ^ otherRec.recordAttributes_ == null)
            return false;

        if (recordAttributes_ == null)
            return true;
        if (!(recordAttributes_.equals(otherRec.recordAttributes_)))
            return false;

        return true;
    }
/**
 * Returns a hash code consistent with equals.
 *
 * @return the hash code for this record
 */
    public int hashCode() {
        int h = 31 * startingOffset_ + alignmentOffset_;
        if (bytes_ != null)
            h = 31 * h + Arrays.hashCode(bytes_);
        return h;
    }
/**
 * Flush the byte cache of any embedded records.
 */
    private void flushByteCache( INestedRecordField nf, int offset ) {

        
        IAnyField field;

        IAnyDynamicRecordType rtype = (IAnyDynamicRecordType) nf.getType();

        // recurse to flush child records, in order to reach the bottom of the 
        // record hierarchy.
        if (rtype instanceof IVariableLengthRecordType) {

            // for a variable length record, get the bytes of the nested
            // record and copy them into this record's bytes.
            byte[] newbytes = nf.getBytes(this);
            System.arraycopy(newbytes, 0, this.bytes_, offset, newbytes.length);
        }
        else {
            // otherwise, we only need to recurse on the record fields.
            IFieldEnumeration ife = rtype.fields();
            while (ife.hasMoreFields()) {
                field = ife.nextField();
                if (field instanceof INestedRecordField) {
                    int newoffset = offset + field.getRelativeOffset();
                    flushByteCache((INestedRecordField) field, newoffset);
                }
            }
        }
    }
/**
 * @return the alignment offset where this record begins
 */
    public int getAlignmentOffset(){
        return alignmentOffset_;
    }
/**
 * @return the bytes for this record.
 */
    public byte[] getBytes() {

        switch( getRecordKind() ) {

            // flush all the embedded record caches so we
            // have up-to-date data
            case 3: {
                int offset = startingOffset_;

                IFieldEnumeration ife = ((IAnyDynamicRecordType) getRecordType()).fields();
                while (ife.hasMoreFields()) {
                    IAnyField nxtfield = ife.nextField();
                    if (nxtfield instanceof INestedRecordField) {
                        flushByteCache((INestedRecordField) nxtfield
                                      , offset + nxtfield.getRelativeOffset()
                                      );
                    }
                }
                break;
            }

            case 2: {
                // loop thru the fields of the record,
                // get the bytes for each field and assign to the "byte_" cache.
                // this will be used in the construction of the new byte array

                Vector v = new Vector();
                byte[] buf;
                int size = startingOffset_;
                IFieldEnumeration ife = ((IAnyDynamicRecordType) getRecordType()).fields();
                while (ife.hasMoreFields()) {
                    IAnyField field = ife.nextField();
                    buf = field.getBytes(this);
                    v.addElement(buf);
                }

                Enumeration e = v.elements();
                while (e.hasMoreElements()) {
                    byte[] bb = (byte[]) e.nextElement();
                    size += bb.length;
                }

                int offset = startingOffset_;
                if( bytes_ == null || bytes_.length != size ) {
                    // create new "byte_"
                    bytes_ = new byte[size];
                }

                // now copy over all the fields
                e = v.elements();
                while (e.hasMoreElements()) {
                    byte[] bb = (byte[])e.nextElement();
                    System.arraycopy(bb, 0, bytes_, offset, bb.length);
                    offset += bb.length;
                }

                // get the new byte array
                bytes_ = ((IAnyDynamicRecordType) getRecordType()).packageBytes( this, bytes_ );

                break;
            }
        }
        return( bytes_ );
    }
    public byte[] getRawBytes() {
        return bytes_;
    }
/**
 * @return the record attributes
 */
    public IRecordAttributes getRecordAttributes() {
        return recordAttributes_;
    }
/**
 * @return the record type
 */
    public abstract IRecordType getRecordType();
/**
 * @return the size of the records
 */
    public abstract int getSize();
/**
 * @return the starting offset
 */
    public int getStartingOffset() {
        return startingOffset_;
    }
/**
 * Remove a PropertyChangeListener from the listener list.
 * This removes a PropertyChangeListener that was registered
 * for all properties.
 *
 * @param listener  The PropertyChangeListener to be removed
 */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        synchronized( resourceLock_ ) {
        	if( changes_ == null )
        		return;
            changes_.removePropertyChangeListener( listener );
        }
    }
/**
 * Set the alignment offset for this record
 *
 * @exception IllegalArgumentException alignment < 0 
 */
    public void setAlignmentOffset(int alignment) throws IllegalArgumentException {
        if (alignment < 0) {
            throw new IllegalArgumentException(Integer.toString(alignment));
        }
        alignmentOffset_ = alignment;
    }
/**
 * Set the bytes for this record.
 * The given byte array is kept, not copied, so subsequent changes to it
 * will change record field values.
 *
 * @param bytes the new bytes to use
 */
    public void setBytes(byte[] bytes) {

        byte[] oldByteArray = bytes_;
        bytes_ = bytes;         // keep original byte array from user.
        switch( getRecordKind() ) {

            // notify all child records that they need to recreate
            // their byte arrays
            case 3:
                IFieldEnumeration ife = ((IAnyDynamicRecordType) getRecordType()).fields();
                while (ife.hasMoreFields()) {
                    IAnyField nxtfield = ife.nextField();
                    if (nxtfield instanceof INestedRecordField) { // only do this for child records
                        nxtfield.setBytes(this, bytes_, nxtfield.getRelativeOffset());
                    }
                }
                break;

            // let the fields handle the setting.
            case 2: {
                // get un-mangled bytes for this record so that all fields
                // can set the new data
                byte[] newbytes = ((IAnyDynamicRecordType) getRecordType()).retrieveBytes( this, bytes_, startingOffset_ ).bytes_;

                int offset = 0;

                // notify all the children that it's byte offset probably
                // has changed.
                IFieldEnumeration unEnum = ((IAnyDynamicRecordType) getRecordType()).fields();
                while (unEnum.hasMoreFields()) {
                    IAnyField field = unEnum.nextField();
                    offset += field.setBytes(this, newbytes, offset);
                }
                break;
            }

            // we may have variable length arrays that need
            // to be set correctly.
            // set all the dimensions for those arrays
            case 4:
                setVarSizeArrayDimensions((IAnyDynamicRecordType)getRecordType(), new String[0]);
                break;

            case 5:
                // first, set all the dimensions for those arrays
                setVarSizeArrayDimensions((IAnyDynamicRecordType)getRecordType(), new String[0]);

                // next, traverse all the children fields, and let them
                // set their bytes.
                IFieldEnumeration ifen = ((IAnyDynamicRecordType) getRecordType()).fields();
                while (ifen.hasMoreFields()) {
                    IAnyField field = ifen.nextField();
                    if (field instanceof INestedRecordField)
                        field.setBytes(this, bytes, field.getRelativeOffset());
                }
                break;
        }

        // check to see if anybody is interested, and notify
        if( changes_ != null && notificationOn_ ) changes_.firePropertyChange( "bytes", oldByteArray, bytes_ );
    }
/**
 * Initializes this record's fields to their default values.
 */
    public abstract void setInitialValues() throws RecordConversionFailureException,RecordConversionUnsupportedException;
/**
 * Sets the raw bytes of this record to the given byte array.  The field
 * values of this record are <b>not</b> reloaded by calling this method.
 */
    public void setRawBytes( byte[] bytes ) {
        bytes_ = bytes;
    }
/**
 * Set the record attributes
 *
 * @exception IllegalArgumentException record attributes not the same type
 * as this record
 */
    public void setRecordAttributes(IRecordAttributes recAtts) throws IllegalArgumentException {
        // Since nulls never are the same "type" as anything...
        if( recAtts == null ) {
            throw new IllegalArgumentException();
        }
        // To be instanceof DynamicRecord requires the children to supply a
        // class for record attributes, so this if only decends for DynamicRecords
        // Also, if the record type is null, we assume it still has "Any" as it's
        // record type, in other words, we don't know anything about it yet.
        if( this instanceof IDynamicRecord && getRecordType() != null ) {
            if( !(((IAnyDynamicRecordType)getRecordType()).getRecordAttributesClass()).isInstance(recAtts) ) {
                throw new IllegalArgumentException();
            }
        }

        recordAttributes_ = recAtts;
    }
/**
 * Set the record type
 *
 * @param recType the new record type to use
 * 
 * @exception IllegalArgumentException this record does not support dynamically
 * changing it's record type
 */
    public abstract void setRecordType(IRecordType recType) throws IllegalArgumentException;
/**
 * Set the starting offset for this record.
 *
 * @exception IllegalArgumentException offset < 0 
 */
    public void setStartingOffset(int offset) {
        if (offset < 0) {
            throw new IllegalArgumentException(Integer.toString(offset));
        }
        startingOffset_ = offset;
    }
/**
 * Sets (alters) the dimensions of an array field in this record.
 *
 * @param  rtype   Record type to search for fields with variable size arrays
 * @param  fields  Array of strings from this record to the field
 */
    private void setVarSizeArrayDimensions( IAnyDynamicRecordType rtype
                                          , String[] fields
                                          ) {
        // traverse the fields of the record (both static and dynamic records)
        // looking for variable size arrays (and record fields which may
        // contain them at lower levels).  If one is found, set the
        // number of dimensions in the array type accordingly
        IFieldEnumeration ife = rtype.fields();
        while( ife.hasMoreFields() ) {
            IAnyField field = ife.nextField();
            String[] subFields = new String[fields.length + 1];
            System.arraycopy( fields, 0, subFields, 0, fields.length );
            subFields[fields.length] = field.getName();
            if( field instanceof INestedRecordField || field instanceof IOverlayField ) {
                setVarSizeArrayDimensions( (IAnyDynamicRecordType)field.getType()
                                         , subFields
                                         );
            } else if( field instanceof IVariableSizeArrayDimensionField ) {
                IVariableSizeArrayDimensionField dimField = (IVariableSizeArrayDimensionField)field;
                IDynamicRecord rec = (IDynamicRecord)this;
                int length = rec.getInt( subFields );
                // Without a maximum array size, the dimension field is set
                // to 0 with its initial value temporarily cleared, and the
                // initial value is restored afterwards.
                if( dimField.getMaximumArraySize() == 0 ) {
                    Object tmpObject = dimField.getInitialValue();
                    if( tmpObject != null ) {
                        dimField.setInitialValue( null );
                    }
                    dimField.setInitialValue( this, 0 );
                    if( tmpObject != null ) {
                        dimField.setInitialValue( tmpObject );
                    }
                }
                java.util.Vector v = dimField.getArrayFieldNames();
                int[] dims = { length };
                Enumeration e = v.elements();
                while (e.hasMoreElements()) {
                    String[] name = (String[]) e.nextElement();
                    IArrayField  af = (IArrayField) rec.getField(name);
                 	((IArrayType)af.getType()).setDimensions(dims);
                }
                
                ((IAnyDynamicRecordType)getRecordType()).pack(getAlignmentOffset());
            }
        }
    }
}
