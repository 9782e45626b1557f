package com.ibm.ps.iwcl.components.table.subfile;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.BinaryFieldDescription;
import com.ibm.as400.access.FieldDescription;
import com.ibm.as400.access.RecordFormat;

/**
 * SubFileInfoHeaderRecordFormat contains the definition of the subfile info header.
 */
public class SubFileInfoHeaderRecordFormat extends RecordFormat
{
    public static final String Copyright="(C) Copyright IBM Corp. 2000, 2004  All Rights Reserved.";

    // Structure for the subfile info header...
    public static final String STR_RECD_FMT_NAME = "SFINFOHDRFMT";

    public static final String STR_RECD_FMT_FIELD1_BODY_OFFSET = "BDYOFFSET";  // BIN(4)
    public static final String STR_RECD_FMT_FIELD3_CELL_ATTR_SEC_LEN = "CATRLEN"; // BIN(4)

    protected AS400 xas400;

    /**
     * Constructor...
     * @param _as400 - AS400 system object.
     */
    public SubFileInfoHeaderRecordFormat( AS400 _as400 )
    {
        super();
        xas400 = _as400;
        setupFields();
    }

    /**
     * Constructs and returns an empty Header.
     */
    public SubFileInfoHeaderRecord createHeader()
    {
        return new SubFileInfoHeaderRecord( this );
    }

    /**
     * Constructs and returns a Header constructed
     * from the specified data bytes.
     * @param _data - byte array contains the data to
     * initialize to the new RecordFormat.
     */
    public SubFileInfoHeaderRecord createHeader( byte[] _data )
    {
       try
       {
           return new SubFileInfoHeaderRecord( this, _data );
       }
       catch( Exception e )
       {
            return null;
       }
    }


    /**
     * Set up fields of header.
     */
    protected void setupFields()
    {
        // Field # 1
        FieldDescription fd = new BinaryFieldDescription(
                              new AS400Bin4(),
                              STR_RECD_FMT_FIELD1_BODY_OFFSET );
        addFieldDescription(fd);

        // Field # 2.
        fd = new BinaryFieldDescription (
                              new AS400Bin4(),
                              STR_RECD_FMT_FIELD3_CELL_ATTR_SEC_LEN );
        addFieldDescription(fd);
    }
}
