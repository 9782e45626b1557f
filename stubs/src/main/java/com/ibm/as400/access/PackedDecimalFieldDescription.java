// Stand-in for the AS/400 client library's PackedDecimalFieldDescription: a packed decimal field (BigDecimal).
package com.ibm.as400.access;

public class PackedDecimalFieldDescription extends FieldDescription {

    public PackedDecimalFieldDescription(AS400PackedDecimal dataType, String fieldName) {
        super(dataType, fieldName);
    }
}
