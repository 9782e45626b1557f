/*
 * The 30-byte address of a person: Street, itself StreetNumber (5 bytes), StreetName (10) and
 * Apartment (5), then City (10), as text. PersonTestApp and OverlayTest nest it in their records.
 */
package com.ibm.record.examples;

import com.ibm.record.Field;
import com.ibm.record.NestedRecordField;
import com.ibm.record.ctypes.CLanguageRecordType;

public class AddressRecordType extends CLanguageRecordType {

    public AddressRecordType() {
	CLanguageRecordType street = new CLanguageRecordType();
	street.addField(new Field(new FixedString(5), "StreetNumber"));
	street.addField(new Field(new FixedString(10), "StreetName"));
	street.addField(new Field(new FixedString(5), "Apartment"));
	addField(new NestedRecordField(street, "Street"));
	addField(new Field(new FixedString(10), "City"));
    }
}
