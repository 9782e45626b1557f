// Stand-in for the AS/400 client library's BinaryFieldDescription: a 2- or 4-byte binary field.
package com.ibm.as400.access;

public class BinaryFieldDescription extends FieldDescription {

    public BinaryFieldDescription(AS400Bin2 dataType, String fieldName) {
        super(dataType, fieldName);
    }

    public BinaryFieldDescription(AS400Bin4 dataType, String fieldName) {
        super(dataType, fieldName);
    }
}
