// Stand-in for the AS/400 client library's CharacterFieldDescription: a text field.
package com.ibm.as400.access;

public class CharacterFieldDescription extends FieldDescription {

    public CharacterFieldDescription(AS400Text dataType, String fieldName) {
        super(dataType, fieldName);
    }

    public void setDataType(AS400Text dataType) {
        this.dataType = dataType;
    }
}
