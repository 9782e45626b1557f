/*
 * Tests the terminal record types end to end: each test builds a type from named Field objects,
 * makes a DynamicRecord with newRecord, writes values by name and checks the raw bytes and the
 * values read back. The last test covers the static pad, trim and conversion helpers of
 * TerminalRecordConverterManager.
 */
package com.ibm.ivj.eab.record.terminal;

import static org.junit.Assert.*;

import com.ibm.record.DynamicRecord;
import com.ibm.record.Field;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordFieldTypeNotValidException;
import org.junit.Test;

public class TerminalRecordTest {
	@Test
	public void fixedFieldsAndAnAttributeOnAScreen() {
		FixedLengthTerminalRecordType screen = new FixedLengthTerminalRecordType(8);
		// NAME spans bytes 0 to 4 with trailing spaces, so "AB" is stored as "AB   ".
		screen.addField(new Field(new FixedLengthTerminalFieldType(5, false, IPaddedTerminalType.TRAILING_PADS, (byte) ' '), "NAME"));
		// QTY spans bytes 5 to 8 with leading zeros, so 42 is stored as "0042", and the attribute
		// below therefore sits at byte 9.
		screen.addField(new Field(new FixedLengthTerminalFieldType(4, false, IPaddedTerminalType.LEADING_PADS, (byte) '0'), "QTY"));
		screen.addField(new Field(new FixedLengthTerminalAttributeType((byte) 0x01), "PROTECTED"));
		DynamicRecord r = (DynamicRecord) screen.newRecord();
		assertTrue(r.getRecordAttributes() instanceof TerminalRecordAttributes);
		r.setBytes(new byte[r.getSize()]);
		r.setString("NAME", "AB");
		r.setInt("QTY", 42);
		byte[] bytes = r.getBytes();
		bytes[9] = (byte) 0xC3; // bits 1 and 7 are outside the mask
		r.setBytes(bytes);
		assertEquals("AB   0042", new String(r.getBytes(), 0, 9));
		assertEquals("AB", r.getString("NAME"));
		assertEquals(42, r.getInt("QTY"));
		assertTrue(r.getBoolean("PROTECTED"));
		bytes[9] = 0x05;
		r.setBytes(bytes);
		assertFalse(r.getBoolean("PROTECTED"));
		assertEquals(2, screen.getRows());
		// "TOO LONG" has 8 characters against NAME's 5 bytes, so the write fails instead of being
		// cut.
		assertThrows(RecordConversionFailureException.class, () -> r.setString("NAME", "TOO LONG"));
	}

	@Test
	public void delimitedFieldsAndPaddedRecords() {
		// Size -1 and NO_PADS give an unpadded record ended by ';', with fields separated by
		// commas, as the expected bytes below show.
		VariableLengthTerminalRecordType line = new VariableLengthTerminalRecordType(-1, 80, IPaddedTerminalType.NO_PADS, (byte) ' ', (byte) ';');
		line.addField(new Field(new VariableLengthTerminalFieldType(), "A"));
		line.addField(new Field(new VariableLengthTerminalFieldType(), "B"));
		assertThrows(RecordFieldTypeNotValidException.class, () -> line.addField(new Field(new FixedLengthTerminalFieldType(), "C")));
		DynamicRecord r = (DynamicRecord) line.newRecord();
		r.setString("A", "x");
		r.setInt("B", 12);
		assertEquals("x,12;", new String(r.getBytes()));
		r.setBytes("hello,7;".getBytes());
		assertEquals("hello", r.getString("A"));
		assertEquals(7, r.getInt("B"));

		// "ab,c" takes 4 of the 8 bytes, so the 4 '.' pads go after it, before it, or 2 on each
		// side; no ';' appears once a fixed size is set.
		String[] expected = { "ab,c....", "....ab,c", "..ab,c.." };
		int[] policies = { IPaddedTerminalType.TRAILING_PADS, IPaddedTerminalType.LEADING_PADS, IPaddedTerminalType.CENTERING_PADS };
		for (int i = 0; i < 3; i++) {
			VariableLengthTerminalRecordType padded = new VariableLengthTerminalRecordType(8, 80, policies[i], (byte) '.', (byte) ';');
			padded.addField(new Field(new VariableLengthTerminalFieldType(), "A"));
			padded.addField(new Field(new VariableLengthTerminalFieldType(), "B"));
			DynamicRecord p = (DynamicRecord) padded.newRecord();
			p.setString("A", "ab");
			p.setString("B", "c");
			assertEquals(expected[i], new String(p.getBytes()));
			// Reloading its own bytes must strip the pads again, leaving B as "c".
			p.setBytes(p.getBytes());
			assertEquals("c", p.getString("B"));
			// a fixed-size record consumes its whole size, pads included
			assertEquals(8, padded.retrieveBytes(p, (expected[i] + "next").getBytes(), 0).numBytesUsed_);
		}
	}

	@Test
	public void converterManagerPadsAndTrims() throws Exception {
		byte[] out = new byte[7];
		// "abc" fills 3 of the 6 bytes from offset 1, so centering puts 1 '*' before it and 2
		// after it, and byte 0 stays zero.
		TerminalRecordConverterManager.injectByteArray("abc".getBytes(), out, 1, 6, IPaddedTerminalType.CENTERING_PADS, (byte) '*');
		assertEquals("\0*abc**", new String(out));
		assertEquals("abc", new String(TerminalRecordConverterManager.extractByteArray(out, 1, 6, IPaddedTerminalType.CENTERING_PADS, (byte) '*')));
		assertThrows(RecordConversionFailureException.class, () -> TerminalRecordConverterManager.injectByteArray("abcdefg".getBytes(), out, 0, 6, 1, (byte) ' '));
		assertEquals("1.50", TerminalRecordConverterManager.convertDoubleToString(1.5, 2));
		// The value must equal either the true string or the false string; "?" matches neither, so
		// it fails.
		assertTrue(TerminalRecordConverterManager.convertStringToBoolean("Y", "Y", "N"));
		assertThrows(RecordConversionFailureException.class, () -> TerminalRecordConverterManager.convertStringToBoolean("?", "Y", "N"));
		assertThrows(RecordConversionFailureException.class, () -> TerminalRecordConverterManager.convertStringToInt("x1"));
	}
}
