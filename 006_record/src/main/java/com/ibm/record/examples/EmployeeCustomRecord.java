/*
 * A hand-written record over PersonTestApp's 72-byte layout: the employee's name (bytes 0-16, last
 * name 7-16), the employee's age (17-20, in StringByte's format), the spouse's name (21-37, last
 * name 28-37), the spouse's age (38-41) and the address (42-71).
 */
package com.ibm.record.examples;

import com.ibm.record.CustomRecord;
import com.ibm.record.CustomRecordType;
import com.ibm.record.IRecordType;
import com.ibm.record.RecordConversionFailureException;

public class EmployeeCustomRecord extends CustomRecord {

    public EmployeeCustomRecord() {
    }

    public static IRecordType getCustomRecordType() {
	return new CustomRecordType(EmployeeCustomRecord.class, 72);
    }

    public String getEmployeeLastName() {
	return new String(getBytes(), 7, 10).trim();
    }

    public byte getEmployeeAge() throws RecordConversionFailureException {
	return StringByte.toByte(this, 17);
    }

    public void setEmployeeAge(byte age) throws RecordConversionFailureException {
	StringByte.fromByte(this, 17, age);
    }

    public String getSpouseLastName() {
	return new String(getBytes(), 28, 10).trim();
    }

    public void setSpouseLastName(String name) {
	byte[] data = getBytes();
	byte[] temp = (name + "          ").getBytes();
	System.arraycopy(temp, 0, data, 28, 10);
    }
}
