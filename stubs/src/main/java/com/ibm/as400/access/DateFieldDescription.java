// Stand-in for the AS/400 client library's DateFieldDescription: a date field held as text.
package com.ibm.as400.access;

public class DateFieldDescription extends FieldDescription {

    public DateFieldDescription(AS400Text dataType, String fieldName) {
        super(dataType, fieldName);
    }
}
