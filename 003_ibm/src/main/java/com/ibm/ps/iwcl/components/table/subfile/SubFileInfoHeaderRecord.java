package com.ibm.ps.iwcl.components.table.subfile;

import com.ibm.as400.access.Record;
import com.ibm.as400.access.RecordFormat;

/**
 * SubFileInfoHeaderRecord that contains the
 * header information for the control information used by the subfile.
 */
public class SubFileInfoHeaderRecord extends Record
{
   public static final String Copyright="(C) Copyright IBM Corp. 2000, 2004  All Rights Reserved.";

    /**
    * Constructs a header record.
    **/
       public SubFileInfoHeaderRecord ()
       {
           super();
    }

    /**
     * Constructs an empty header record with the specified RecordFormat.
     * @param _recordFormat - recordFormat.
     */
    public SubFileInfoHeaderRecord(
           RecordFormat _recordFormat )
    {
        super( _recordFormat );
    }

    /**
     * Constructs a header record from the specified format and data.
     * @param _format - The record format for the record.
     * @param _data - A data array containing the field values for the record.
    */
    public SubFileInfoHeaderRecord (RecordFormat _format, byte[] _data)
       throws java.io.UnsupportedEncodingException
    {
        super (_format, _data);
    }

    /**
     * Constructs a header record from the specified format and data.
     * @param _format - The record format for the record.
     * @param _data - A data array containing the field values for the record.
     * @param _offset - offset into the data array.
    */
    public SubFileInfoHeaderRecord(RecordFormat _format, byte[] _data,
                                     int _offset) throws java.io.UnsupportedEncodingException
    {
        super (_format, _data, _offset);
    }

    /**
     * Constructs a header record from the specified format, data and record name.
    */
    public SubFileInfoHeaderRecord(RecordFormat _format, byte[] _data,
                                     int _offset,
                                     String _encoding)
                                     throws java.io.UnsupportedEncodingException
    {
        super (_format, _data, _offset, _encoding);
    }

    /**
     * Constructs a header record from the specified format, data and record name.
     */
    public SubFileInfoHeaderRecord(RecordFormat _format,
                                     byte[] _data,
                                     String _encoding)
                                     throws java.io.UnsupportedEncodingException
    {
        super (_format, _data, _encoding);
    }

    /**
    * Constructs a header record with the specified RecordFormat
    * and record name.
    * @param _recordFormat - recordFormat.
    * @param _recordData - record name.
    **/
    public SubFileInfoHeaderRecord(
           RecordFormat _recordFormat,
                          String _recordData)
    {
        super( _recordFormat, _recordData );
    }


    /**
     * Returns the body offset value from the header.
     * @return The body offset value from the header.
     */
    public int getBodyOffset()
    {
        int rc = -1;
        try
        {
            rc = ((Integer)this.getField("BDYOFFSET")).intValue();
        }
        catch( Exception e )
        {
        }
        return rc;
    }

    /**
     * Returns the cell attribute section length.
     * @return The cell attribute section length.
     */
    public int getCellAttrSectionLength()
    {
        int rc = -1;
        try
        {
            rc = ((Integer)this.getField("CATRLEN")).intValue();
        }
        catch( Exception e )
        {
        }
        return rc;
    }

    /**
     * Sets the body offset value for the header.
     * @param _BdyOffset The body offset value.
     */
    public void setBodyOffset( int _BdyOffset )
    {
       setField("BDYOFFSET", new Integer(_BdyOffset) );
    }

    /**
     * Sets the cell attribute section length value for the header.
     * @param _AttrLen The cell attribute section length.
     */
    public void setCellAttrSectionLength( int _AttrLen )
    {
       setField("CATRLEN", new Integer(_AttrLen) );
    }
}
