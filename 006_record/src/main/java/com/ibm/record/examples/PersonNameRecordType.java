/*
 * The 17-byte name of a person: FirstName (5 bytes), MiddleInitial (2) and LastName (10), as
 * text. PersonTestApp and OverlayTest nest it in their records.
 */
package com.ibm.record.examples;

import com.ibm.record.Field;
import com.ibm.record.ctypes.CLanguageRecordType;

public class PersonNameRecordType extends CLanguageRecordType {

    public PersonNameRecordType() {
	addField(new Field(new FixedString(5), "FirstName"));
	addField(new Field(new FixedString(2), "MiddleInitial"));
	addField(new Field(new FixedString(10), "LastName"));
    }
}
