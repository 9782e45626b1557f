// Stand-in for the AS/400 client library's RecordFormat: an ordered list of field descriptions.
package com.ibm.as400.access;

import java.util.ArrayList;
import java.util.List;

public class RecordFormat {

    private final List<FieldDescription> fields = new ArrayList<FieldDescription>();

    public void addFieldDescription(FieldDescription field) {
        fields.add(field);
    }

    /** The named field, or IllegalArgumentException. */
    public FieldDescription getFieldDescription(String fieldName) {
        return fields.get(indexOf(fieldName));
    }

    public FieldDescription[] getFieldDescriptions() {
        return fields.toArray(new FieldDescription[0]);
    }

    int indexOf(String fieldName) {
        for (int i = 0; i < fields.size(); i++) {
            if (fields.get(i).getFieldName().equals(fieldName)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Field not found: " + fieldName);
    }

    public Record getNewRecord() {
        return new Record(this);
    }
}
