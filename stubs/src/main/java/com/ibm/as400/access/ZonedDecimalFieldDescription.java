// Stand-in for the AS/400 client library's ZonedDecimalFieldDescription: a zoned decimal field (BigDecimal).
package com.ibm.as400.access;

public class ZonedDecimalFieldDescription extends FieldDescription {

    public ZonedDecimalFieldDescription(AS400ZonedDecimal dataType, String fieldName) {
        super(dataType, fieldName);
    }
}
