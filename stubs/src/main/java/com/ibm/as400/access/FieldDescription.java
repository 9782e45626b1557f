// Stand-in for the AS/400 client library's FieldDescription: a named field of a record format and its data type.
package com.ibm.as400.access;

public abstract class FieldDescription {

    AS400DataType dataType;
    private final String fieldName;

    FieldDescription(AS400DataType dataType, String fieldName) {
        this.dataType = dataType;
        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public AS400DataType getDataType() {
        return dataType;
    }

    /** The field's value in a new record: blanks for text, zero for numbers. */
    Object defaultValue() {
        return dataType.toObject(dataType.toBytes(dataType instanceof AS400Text ? "" : (Object) java.math.BigDecimal.ZERO));
    }
}
