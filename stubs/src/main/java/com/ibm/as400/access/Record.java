// Stand-in for the AS/400 client library's Record: field values of a record format, read from and
// written to host bytes at the fields' offsets.
package com.ibm.as400.access;

import java.io.CharConversionException;
import java.io.UnsupportedEncodingException;

public class Record {

    private RecordFormat recordFormat;
    private Object[] values;
    private String recordName;

    /**
     * With no format set, setContents, getField and getContents fail here with a
     * NullPointerException rather than the library's unset-format error.
     */
    public Record() {
    }

    public Record(RecordFormat recordFormat) {
        setRecordFormat(recordFormat);
    }

    public Record(RecordFormat recordFormat, String recordName) {
        this(recordFormat);
        this.recordName = recordName;
    }

    public Record(RecordFormat recordFormat, byte[] contents) throws UnsupportedEncodingException {
        this(recordFormat, contents, 0);
    }

    public Record(RecordFormat recordFormat, byte[] contents, String recordName) throws UnsupportedEncodingException {
        this(recordFormat, contents, 0, recordName);
    }

    public Record(RecordFormat recordFormat, byte[] contents, int offset) throws UnsupportedEncodingException {
        this(recordFormat);
        setContents(contents, offset);
    }

    public Record(RecordFormat recordFormat, byte[] contents, int offset, String recordName) throws UnsupportedEncodingException {
        this(recordFormat, contents, offset);
        this.recordName = recordName;
    }

    public void setRecordFormat(RecordFormat recordFormat) {
        this.recordFormat = recordFormat;
        FieldDescription[] fields = recordFormat.getFieldDescriptions();
        values = new Object[fields.length];
        for (int i = 0; i < fields.length; i++) {
            values[i] = fields[i].defaultValue();
        }
    }

    public String getRecordName() {
        return recordName;
    }

    /**
     * Each field takes its data type's full byte length, laid back to back from offset, unlike the
     * library's Record, which also reads variable-length fields.
     */
    public void setContents(byte[] contents, int offset) throws UnsupportedEncodingException {
        FieldDescription[] fields = recordFormat.getFieldDescriptions();
        for (int i = 0; i < fields.length; i++) {
            AS400DataType t = fields[i].getDataType();
            values[i] = t.toObject(contents, offset);
            offset += t.getByteLength();
        }
    }

    public Object getField(String name) throws UnsupportedEncodingException {
        return values[recordFormat.indexOf(name)];
    }

    public void setField(String name, Object value) {
        values[recordFormat.indexOf(name)] = value;
    }

    public int getRecordLength() {
        int n = 0;
        for (FieldDescription f : recordFormat.getFieldDescriptions()) {
            n += f.getDataType().getByteLength();
        }
        return n;
    }

    public byte[] getContents() throws CharConversionException, UnsupportedEncodingException {
        byte[] b = new byte[getRecordLength()];
        FieldDescription[] fields = recordFormat.getFieldDescriptions();
        int offset = 0;
        for (int i = 0; i < fields.length; i++) {
            offset += fields[i].getDataType().toBytes(values[i], b, offset);
        }
        return b;
    }
}
