package com.ibm.record;

/**
 * CustomRecord provides a generic way of handling records whose record type is an {@link ICustomRecordType}.
 * <p>
 * A buffer matches this record when its length equals the size of the record.
 */
public class CustomRecord extends com.ibm.record.Record implements ICustomRecord, java.io.Serializable
{
  private static String copyright = "(c) Copyright Acme Systems 1998, 1999.";
 
  static final long serialVersionUID = -6433183805738784203L;

  /**
   * The customizable record type that is associated with this record.
   * 
   * @see Record#getRecordType
   */
  protected ICustomRecordType theRecordType_;

  /**
   * Constructs a CustomRecord object.
   */
  protected CustomRecord()
  {
    super();
  }

  /**
   * This method checks that buffer has the appropriate size.
   * 
   * @param buffer
   *          The buffer to be checked
   * 
   * @return <code>true</code> if the buffer has the appropriate size; <code>false</code> otherwise
   */
  public boolean checkBytes(byte[] buffer)
  {
    if (this.getSize() != buffer.length) return false;

    return true;
  }

  /**
   * Returns a new object that is equal to this object. The record type is cloned as well.
   * 
   * @return The copy of this object.
   */
  public Object clone()
  {
    com.ibm.record.CustomRecord obj = (com.ibm.record.CustomRecord) super.clone();
    if (theRecordType_ != null) obj.theRecordType_ = ((ICustomRecordType) theRecordType_.clone());

    return obj;
  }

  /**
   * Compares the specified object with this CustomRecord object for equality.
   * 
   * @param obj
   *          The object being compared to "this"
   *  
   * @return <code>true</code> if the objects are equal; <code>false</code> otherwise
   */
  public boolean equals(Object obj)
  {
    if (obj == null) return false;

    if (this == obj) return true;

    if (!(obj instanceof com.ibm.record.CustomRecord)) return false;

    if (!super.equals(obj)) return false;

    com.ibm.record.CustomRecord objCR = (com.ibm.record.CustomRecord) obj;

    if ((theRecordType_ == null ^ objCR.theRecordType_ == null)) return false;

    if (theRecordType_ == null) return true;
    if (!theRecordType_.equals(objCR.theRecordType_)) return false;

    return true;
  }

  /**
   * Returns the <code>IRecordType</code> that can be used to create <code>CustomRecord</code> objects.
   * 
   * @return Always returns a value of <code>null</code>.
   */
  public static IRecordType getCustomRecordType()
  {
    return null;
  }

  /**
   * Returns the kind of this record.
   * 
   * @return The kind of this record
   */
  public int getRecordKind()
  {
    return 0;
  }

  /**
   * Returns the record type for this record. The return value is an {@link ICustomRecordType}.
   * 
   * @return The record type
   * 
   * @see #setRecordType
   * @see Record#getRecordType
   */
  public IRecordType getRecordType()
  {
    return theRecordType_;
  }

  /**
   * Returns the size of the record.
   * <p>
   * <b>Info: </b> The size is the value returned by {@link ICustomRecordType#getSize} plus the starting offset.
   * 
   * @return The size of the record, in bytes
   */
  public int getSize()
  {
    return theRecordType_.getSize() + startingOffset_;
  }

  /**
   * Prints the contents of this <code>Record</code> object. This method is intended only for debugging purposes.
   * 
   * @param out
   *          The output stream to which the trace is written.
   * 
   * @see #toString
   */
  public void printTo(java.io.PrintStream out)
  {
    dumpBytes(out, this);
  }

  /**
   * Does nothing.
   * 
   * @exception RecordConversionFailureException
   *              Converting to or from the record object has failed.
   * @exception RecordConversionUnsupportedException
   *              The datatype is not supported.
   */
  public void setInitialValues() throws RecordConversionFailureException, RecordConversionUnsupportedException
  {
  }

  /**
   * Sets the record type for this record. The <code>IRecordType</code> must be an {@link ICustomRecordType}.
   * 
   * @param recordType
   *          The new record type.
   *  
   * @see #getRecordType
   */
  public void setRecordType(IRecordType recordType) throws IllegalArgumentException
  {
    if (recordType == null) throw new IllegalArgumentException();
    if (!(recordType instanceof ICustomRecordType)) throw new IllegalArgumentException(recordType.getClass().getName());
    theRecordType_ = (ICustomRecordType) recordType;
  }

  /**
   * Returns the content of this <code>CustomRecord</code> object as a string. This method is intended only for debugging
   * purposes.
   * 
   * @return The content of the <code>CustomRecord</code> as a string
   * 
   * @see #printTo
   * @see Record#toString
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append(super.toString());
    sb.append("\n");
    sb.append("\n");
    dumpBytes(sb, this);
    return sb.toString();
  }
}
