/*
 * Defines the byte layout of a subfile header as an IBM Toolbox for Java RecordFormat made of
 * character fields, ten-digit packed decimals and four-byte binaries. The constructor stores the
 * system object and then adds every field in a fixed order, so the order in setupFields sets each
 * field's byte offset in the header data. Both createHeader methods wrap this format in a
 * SubFileHeaderRecord, either with no data or parsed from a byte array. The constants below are
 * the field names that records of this format use with getField and setField.
 */
package com.ibm.ps.iwcl.components.table.subfile;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400PackedDecimal;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.BinaryFieldDescription;
import com.ibm.as400.access.CharacterFieldDescription;
import com.ibm.as400.access.FieldDescription;
import com.ibm.as400.access.PackedDecimalFieldDescription;
import com.ibm.as400.access.RecordFormat;

/**
 * SubFileHeaderRecordFormat contains the definition of the subfile
 * header.
 */
public class SubFileHeaderRecordFormat extends RecordFormat
{
	public static final String Copyright="(C) Copyright IBM Corp. 2000, 2004  All Rights Reserved.";

	// Structure for SUBFILE HEADER...
	public static final String STR_RECD_FMT_NAME = "SFHDRFMT";

    /**
     * The trailing comments give each field's type and size as setupFields builds it: CHAR(n)
     * takes n bytes, PACKED(10) takes 6 bytes (10 digits plus a sign nibble), and BIN(4) takes 4
     * bytes.
     */
    public static final String STR_RECD_FMT_FIELD1_FMT_NAME = "SFHDRFMT"; // CHAR(20)
    public static final String STR_RECD_FMT_FIELD2_USER_SPACE_NAME = "USRSPACE"; //CHAR(60)
    public static final String STR_RECD_FMT_FIELD3_SF_RCDFMT_NAME = "USRFMTN"; // CHAR(20)
    public static final String STR_RECD_FMT_FIELD4_SF_SIZE = "SFSIZE"; // PACKED(10)
    public static final String STR_RECD_FMT_FIELD5_PG_SIZE = "SFPGSIZE"; // PACKED(10)
    public static final String STR_RECD_FMT_FIELD6_SF_RCD_SIZE = "SFRCDSZE"; // PACKED(10)
    public static final String STR_RECD_FMT_FIELD7_OFFSET_SF_RCD = "SFRCDOFF"; // PACKED(10)
    public static final String STR_RECD_FMT_FIELD8_CURRENT_PG_TOP_RRN = "SFPGTOP"; // PACKED(10)
    public static final String STR_RECD_FMT_FIELD9_SINGLE_MULT_SEL = "SFSELFLG"; // PACKED(10)
    public static final String STR_RECD_FMT_FIELD10_SINGLE_SEL_RRN  = "SFSELRRN"; // PACKED(10)
    public static final String STR_RECD_FMT_FIELD11_INDEX = "SFINDEX"; // PACKED(10)
    public static final String STR_RECD_FMT_FIELD12_INIT = "SFINIT"; // PACKED(10)
    public static final String STR_RECD_FMT_FIELD13_UNUSED1 = "UNUSED1"; // CHAR(1)
    public static final String STR_RECD_FMT_FIELD14_UNUSED3 = "UNUSED3"; //CHAR(1)
    public static final String STR_RECD_FMT_FIELD15_VERSION = "SFERSION"; // BIN(4)
    public static final String STR_RECD_FMT_FIELD16_CURPAGE = "SFCURPAGE"; // BIN(4)
    public static final String STR_RECD_FMT_FIELD17_NUM_COL = "SFNUMCOL"; // BIN(4)
    public static final String STR_RECD_FMT_FIELD18_INFO_SPACE_NAME = "INFOSPACE"; // CHAR(10)
    public static final String STR_RECD_FMT_FIELD19_UNUSED2 = "UNUSED2"; // CHAR(2)
    public static final String STR_RECD_FMT_FIELD20_CURSOR_ROW = "CURROW"; // BIN(4)
    public static final String STR_RECD_FMT_FIELD21_CURSOR_COL = "CURCOL"; // BIN(4)

    /**
     * Only the AS400Text converters of the character fields read this system object; the packed
     * and binary fields are built without it.
     */
    protected AS400 xas400;

    /**
     * Constructor...
     * @param _as400 - AS400 system object.
     */
    public SubFileHeaderRecordFormat( AS400 _as400 )
    {
        super();
        // Must be set before setupFields runs, because each character field's converter is created
        // from it.
        xas400 = _as400;
        // setupFields is protected and runs inside the constructor, so an override in a subclass
        // executes before that subclass's own fields are initialised.
        setupFields();
    }

    /**
     * Constructs and returns an empty Header.
     */
    public SubFileHeaderRecord createHeader()
    {
        // Creates a record bound to this format without supplying any data bytes.
        return new SubFileHeaderRecord( this );
    }

    /**
     * Constructs and returns a Header constructed
     * from the specified data bytes.
     * @param _data - byte array contains the data to
     * initialize to the new RecordFormat.
     */
    public SubFileHeaderRecord createHeader( byte[] _data )
    {
       try
       {
           // The bytes are read by field order from the start of the array, so the data must
           // follow the layout built in setupFields.
           return new SubFileHeaderRecord( this, _data );
       }
       catch( Exception e )
       {
            // Any failure while building the record, including an UnsupportedEncodingException
            // from text conversion, returns null instead of throwing, so callers must check for
            // null.
            return null;
       }
    }

    /**
     * Set up fields of header.
     */
    protected void setupFields()
    {
        // Field # 1
        FieldDescription fd = new CharacterFieldDescription (
                              new AS400Text(20, xas400),
                              STR_RECD_FMT_FIELD1_FMT_NAME );
        // Field 1 takes bytes 0 to 19; fields 2 and 3 follow at offsets 20 and 80, so the three
        // name fields together fill the first 100 bytes.
        addFieldDescription(fd);

        // Field # 2.
        fd = new CharacterFieldDescription (
                              new AS400Text(60, xas400),
                              STR_RECD_FMT_FIELD2_USER_SPACE_NAME );
        addFieldDescription(fd);


        // Field # 3.
        fd = new CharacterFieldDescription (
                              new AS400Text(20, xas400),
                              STR_RECD_FMT_FIELD3_SF_RCDFMT_NAME );
        addFieldDescription(fd);

        // Field # 4.
        fd = new PackedDecimalFieldDescription(
                              new AS400PackedDecimal( 10, 0 ),
                              STR_RECD_FMT_FIELD4_SF_SIZE );
        // The packed fields 4 to 12 take 6 bytes each, so field 4 starts at offset 100 and field
        // 12 ends at byte 153.
        addFieldDescription(fd);

        // Field # 5.
        fd =  new PackedDecimalFieldDescription(
                              new AS400PackedDecimal( 10, 0 ),
                              STR_RECD_FMT_FIELD5_PG_SIZE );
        addFieldDescription(fd);

        // Field # 6.
        fd =  new PackedDecimalFieldDescription(
                              new AS400PackedDecimal( 10, 0 ),
                              STR_RECD_FMT_FIELD6_SF_RCD_SIZE );
        addFieldDescription(fd);

        // Field # 7.
        fd =  new PackedDecimalFieldDescription(
                              new AS400PackedDecimal( 10, 0 ),
                              STR_RECD_FMT_FIELD7_OFFSET_SF_RCD );
        addFieldDescription(fd);

        // Field # 8.
        fd =  new PackedDecimalFieldDescription(
                              new AS400PackedDecimal( 10, 0 ),
                              STR_RECD_FMT_FIELD8_CURRENT_PG_TOP_RRN );
        addFieldDescription(fd);

        // Field # 9.
        fd =  new PackedDecimalFieldDescription(
                              new AS400PackedDecimal( 10, 0 ),
                              STR_RECD_FMT_FIELD9_SINGLE_MULT_SEL );
        addFieldDescription(fd);

        // Field # 10.
        fd =  new PackedDecimalFieldDescription(
                              new AS400PackedDecimal( 10, 0 ),
                              STR_RECD_FMT_FIELD10_SINGLE_SEL_RRN );
        addFieldDescription(fd);

        // Field # 11.
        fd =  new PackedDecimalFieldDescription(
                              new AS400PackedDecimal( 10, 0 ),
                              STR_RECD_FMT_FIELD11_INDEX );
        addFieldDescription(fd);

        // Field # 12.
        fd =  new PackedDecimalFieldDescription(
                              new AS400PackedDecimal( 10, 0 ),
                              STR_RECD_FMT_FIELD12_INIT );
        addFieldDescription(fd);

        // Field # 13.
        fd =  new CharacterFieldDescription(
                              new AS400Text(1, xas400),
                              STR_RECD_FMT_FIELD13_UNUSED1 );
        // The two one-byte character fields sit at offsets 154 and 155.
        addFieldDescription(fd);

        // Field # 14.
        fd =  new CharacterFieldDescription(
                              new AS400Text(1, xas400),
                              STR_RECD_FMT_FIELD14_UNUSED3 );
        addFieldDescription(fd);


        // Field # 15.
        fd = new BinaryFieldDescription(new AS400Bin4(), STR_RECD_FMT_FIELD15_VERSION );
        // The binary fields 15 to 17 take 4 bytes each and start at offsets 156, 160 and 164.
        addFieldDescription(fd);


        // Field # 16.
        fd = new BinaryFieldDescription(new AS400Bin4(), STR_RECD_FMT_FIELD16_CURPAGE );
        addFieldDescription(fd);

        // Field # 17.
        fd = new BinaryFieldDescription(new AS400Bin4(), STR_RECD_FMT_FIELD17_NUM_COL );
        addFieldDescription(fd);

        // Field # 18.
        fd =  new CharacterFieldDescription (
                              new AS400Text(10, xas400),
                              STR_RECD_FMT_FIELD18_INFO_SPACE_NAME );
        // Starts at offset 168 and is followed by the 2-byte field 19 at offset 178.
        addFieldDescription(fd);

        // Field # 19.
        fd = new CharacterFieldDescription (
                              new AS400Text(2, xas400),
                              STR_RECD_FMT_FIELD19_UNUSED2 );
        addFieldDescription(fd);

        // Field # 20.
        fd =  new BinaryFieldDescription(new AS400Bin4(), STR_RECD_FMT_FIELD20_CURSOR_ROW );
        addFieldDescription(fd);

        // Field # 21.
        fd =  new BinaryFieldDescription(new AS400Bin4(), STR_RECD_FMT_FIELD21_CURSOR_COL );
        // Fields 20 and 21 sit at offsets 180 and 184, so a complete header is 188 bytes long.
        addFieldDescription(fd);
    }
}
