/*
 * Tests CobolRecord by building dynamic record types from name and type-string pairs and comparing
 * the bytes written, shown in hex. Packed, zoned, binary and floating fields are checked under MVS
 * and default attributes, with text in single- and double-byte code pages. Other tests re-encode
 * the record after changes of machine, endian, code page or floating format. The rest covers
 * arrays of records with alignment padding, overlays, type strings, constants, initial values and
 * ranges.
 */
package com.ibm.ivj.eab.record.cobol;

import static org.junit.Assert.*;

import com.ibm.record.ArrayField;
import com.ibm.record.Field;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;
import com.ibm.record.RecordException;
import java.math.BigDecimal;
import org.junit.Test;

public class CobolRecordTest {
	/**
	 * Two uppercase hex digits per byte, so the string length is twice the byte count.
	 */
	static String hex(byte[] b) {
		StringBuilder s = new StringBuilder();
		for (byte x : b)
			s.append(String.format("%02X", x));
		return s.toString();
	}

	/**
	 * The arguments alternate field name and type string. With null attributes the record uses the
	 * type's default attributes. setInitialValues runs before any set, so untouched fields hold
	 * their initial bytes.
	 */
	static CobolRecord record(CobolRecordAttributes attributes, String... fields) {
		CobolDynamicRecordType type = new CobolDynamicRecordType();
		for (int i = 0; i < fields.length; i += 2)
			type.addField(new Field(new CobolType(fields[i + 1]), fields[i]));
		CobolRecord r = (CobolRecord) (attributes == null ? type.newRecordWithBytes() : type.newRecordWithBytes(attributes, 0, 0));
		r.setInitialValues();
		return r;
	}

	static CobolRecordAttributes mvs() {
		// Code page Cp037, big-endian byte and word order, IBM hexadecimal floating point, MVS
		// machine.
		return new CobolRecordAttributes("Cp037", CobolRecordAttributes.BIGENDIAN, CobolRecordAttributes.BIGENDIAN,
			CobolRecordAttributes.IBMFLOATINGPOINTFORMAT, CobolRecordAttributes.MVS, CobolRecordAttributes.VACOBOL);
	}

	@Test
	public void mvsRecordSetsAndReadsItsFields() {
		CobolRecord r = record(mvs(), "AMOUNT", "S9(5):COMP3", "DELTA", "S9(3):DISPLAY", "NAME", "X(6):DISPLAY",
			"COUNT", "S9(4):COMP", "RATE", ":COMP1");
		r.setInt("AMOUNT", -12345);
		r.setInt("DELTA", -123);
		r.setString("NAME", "ABC");
		r.setShort("COUNT", (short) -2);
		r.setFloat("RATE", 1.5f);
		// -12345 in COMP3 packs into three bytes ending in sign nibble D. -123 zoned puts the sign
		// in the last zone (D3). "ABC" is padded with Cp037 spaces 40 up to six bytes. -2 in a
		// halfword is FFFE. 1.5 as an IBM float is exponent 41 with fraction 18.
		assertEquals("12345D" + "F1F2D3" + "C1C2C3404040" + "FFFE" + "41180000", hex(r.getBytes()));
		assertEquals(-12345, r.getInt("AMOUNT"));
		assertEquals(-123, r.getInt("DELTA"));
		assertEquals("ABC   ", r.getString("NAME"));
		assertEquals(-2, r.getShort("COUNT"));
		assertEquals(1.5f, r.getFloat("RATE"), 0f);
	}

	@Test
	public void numericRulesAndTheirErrors() {
		CobolRecord r = record(null, "P", "9(4):COMP3", "D", "S9(3)V99:DISPLAY", "S", "9(10)PP:COMP", "F", ":COMP2");
		r.setInt("P", 1234);
		r.setBigDecimal("D", new BigDecimal("-12.345"));
		r.setLong("S", 1000);
		r.setDouble("F", 1.5);
		// unsigned packed sign F, half-up rounding to the V99 scale, P scaling, IEEE little endian
		assertEquals("01234F" + "3031323375" + "0A00000000000000" + "000000000000F83F", hex(r.getBytes()));
		assertEquals(new BigDecimal("-12.35"), r.getObject("D"));
		assertEquals(1000, r.getLong("S"));
		r.setFloatingPointFormat(CobolRecordAttributes.IBMFLOATINGPOINTFORMAT);
		// Changing the floating format rewrites F in place; F starts after 3 + 5 + 8 = 16 bytes,
		// which is 32 hex characters.
		assertEquals("4118000000000000", hex(r.getBytes()).substring(32));
		assertEquals(1.5, r.getDouble("F"), 0);

		RecordConversionFailureException e = assertThrows(RecordConversionFailureException.class, () -> r.setInt("P", -1));
		assertEquals("IVJC0215E A negative value cannot be stored in an unsigned field.", e.getMessage());
		assertThrows(RecordConversionFailureException.class, () -> r.setInt("P", 100000));
		// Both rejected sets leave the previous value in place.
		assertEquals(1234, r.getInt("P"));
	}

	@Test
	public void textInTheRecordCodePage() {
		CobolRecord r = record(new CobolRecordAttributes("Cp939", CobolRecordAttributes.BIGENDIAN, CobolRecordAttributes.BIGENDIAN,
			CobolRecordAttributes.IBMFLOATINGPOINTFORMAT, CobolRecordAttributes.MVS, CobolRecordAttributes.VACOBOL), "X", "X(6):DISPLAY", "N", "N(3):DISPLAY");
		r.setString("X", "A\u3042");
		r.setString("N", "\u3042");
		// In Cp939, X(6) holds A, then a shift-out byte 0E, the double-byte character 4481, a
		// shift-in byte 0F and one space. The N(3) field holds 4481 followed by two double-byte
		// spaces, which read back as U+3000.
		assertEquals("C10E44810F40" + "448140404040", hex(r.getBytes()));
		assertEquals("A\u3042 ", r.getString("X"));
		assertEquals("\u3042\u3000\u3000", r.getString("N"));
		// Seven single-byte characters do not fit six bytes.
		RecordConversionFailureException e = assertThrows(RecordConversionFailureException.class, () -> r.setString("X", "ABCDEFG"));
		assertTrue(e.getMessage().startsWith("IVJC0249E"));
		assertThrows(IllegalArgumentException.class, () -> r.setCodePage("no-such-code-page"));
	}

	@Test
	public void machineSwitchReencodesZonedSigns() {
		CobolRecord r = record(null, "Z", "S9(3):DISPLAY");
		r.setInt("Z", -123);
		// Under the default machine the sign of -123 is carried in the last byte (73). Switching
		// the machine rewrites only that byte, switching back restores it, and the value reads the
		// same throughout.
		assertEquals("313273", hex(r.getBytes()));
		r.setMachine(CobolRecordAttributes.MVSCUSTOM);
		assertEquals("31324C", hex(r.getBytes()));
		assertEquals(-123, r.getInt("Z"));
		r.setMachine(CobolRecordAttributes.NT);
		assertEquals("313273", hex(r.getBytes()));
		// A machine value of 5 is rejected.
		assertThrows(RecordConversionUnsupportedException.class, () -> r.setMachine(5));
	}

	@Test
	public void attributeChangesReencodeDecimalFields() {
		CobolRecord r = record(mvs(), "D", "S9(5)V99:DISPLAY", "C", "S9(3)V9:COMP", "S", "S9(2):SIGN_LEADING");
		r.setBigDecimal("D", new BigDecimal("-123.45"));
		r.setBigDecimal("C", new BigDecimal("-1.5"));
		r.setInt("S", -45);
		r.setMachine(CobolRecordAttributes.NT);
		r.setEndian(CobolRecordAttributes.LITTLEENDIAN);
		// After switching to NT and little endian, D is seven zoned digits with the sign in the
		// last byte. C holds -15 as the little-endian halfword F1FF, and S carries its sign in the
		// leading byte (74).
		assertEquals("30303132333475" + "F1FF" + "7435", hex(r.getBytes()));
		assertEquals(-45, r.getInt("S"));
		assertEquals(new BigDecimal("-123.45"), r.getObject("D"));
		assertEquals(new BigDecimal("-1.5"), r.getObject("C"));
	}

	@Test
	public void codePageChangeReencodesSeparateSigns() {
		CobolRecord r = record(mvs(), "T", "S9(2):SIGN_TRAILING_SEPARATE", "L", "S9(1):SIGN_LEADING_SEPARATE", "U", "9(2):DISPLAY");
		r.setInt("T", 45);
		r.setInt("L", 5);
		r.setInt("U", 45);
		r.setCodePage("ISO8859_1");
		// After the switch to ISO8859_1, the separate signs are written as + (2B) after T and
		// before L, and the unsigned U keeps plain digits.
		assertEquals("34352B" + "2B35" + "3435", hex(r.getBytes()));
		assertEquals(45, r.getInt("T"));
		assertEquals(5, r.getInt("L"));
	}

	@Test
	public void arraysOfRecordsAndOverlaysUseTheElementSize() {
		// each element is a 2-byte aligned COMP and a 1-byte text: 3 bytes, 4 as an array element
		CobolDynamicRecordType element = new CobolDynamicRecordType();
		element.addField(new Field(new CobolType("S9(4):COMP:ALIGN"), "N"));
		element.addField(new Field(new CobolType("X(1):DISPLAY"), "C"));
		CobolDynamicRecordType type = new CobolDynamicRecordType();
		type.addField(new ArrayField(new CobolArrayType(new int[] { 3 }, element), "ROWS"));
		CobolRecord r = (CobolRecord) type.newRecordWithBytes();
		r.setInitialValues();
		// The bytes are given in ASCII. The code page change below converts the text bytes A, B
		// and C to C1, C2 and C3, but leaves each element's fourth byte, the alignment pad, at 20.
		r.setBytes(new byte[] { 0, 7, 'A', ' ', 0, 8, 'B', ' ', 0, 9, 'C', ' ' });
		r.setCodePage("Cp037");
		assertEquals("0007C1200008C2200009C320", hex(r.getBytes()));

		CobolOverlayType overlay = new CobolOverlayType();
		overlay.addField(new Field(new CobolType("X(2):DISPLAY"), "T"));
		overlay.addField(new Field(new CobolType("9(2):DISPLAY"), "D"));
		CobolArrayType array = new CobolArrayType(new int[] { 3 }, overlay);
		CobolDynamicRecordType redefines = new CobolDynamicRecordType();
		redefines.addField(new ArrayField(array, "OV"));
		CobolRecord o = (CobolRecord) redefines.newRecordWithBytes();
		// Overlay fields share storage, so the element size is that of the largest field: 2 bytes.
		assertEquals(2, array.getElementSize());
		o.setBytes("aa12cc".getBytes());
		// Element index 1 covers bytes 2 and 3, the digits "12".
		CobolRecord second = (CobolRecord) ((ArrayField) redefines.fields().nextField()).getObject(o, 0, 1);
		assertEquals(12, second.getInt("D"));
	}

	@Test
	public void typeChangesAndConstants() {
		CobolType t = new CobolType("9(9):DISPLAY");
		// The preferred type follows the picture and usage: 9(9) DISPLAY maps to int, the same
		// picture in COMP3 to BigDecimal, and an X picture to String.
		assertEquals(int.class, t.getPreferredType());
		t.setAug("COMP3");
		assertEquals(BigDecimal.class, t.getPreferredType());
		t.setAug("DISPLAY");
		t.setPic("X(10)");
		assertEquals(String.class, t.getPreferredType());

		CobolRecord r = record(null, "V", "9V99:DISPLAY");
		r.setBigDecimal("V", new BigDecimal("1.50"));
		CobolType v = (CobolType) ((CobolDynamicRecordType) r.getRecordType()).fields().nextField().getType();
		// The constant is compared by numeric value, so "1.5" matches the stored 1.50 and "1.51"
		// does not.
		assertTrue(v.checkConstantValue(r, 0, "1.5"));
		assertFalse(v.checkConstantValue(r, 0, "1.51"));

		RecordException e = assertThrows(RecordException.class, () -> new CobolType("9V9V9:DISPLAY"));
		assertEquals("IVJC0204E The picture \"9V9\" repeats S, E, V or the period.", e.getMessage());
		assertThrows(RecordException.class, () -> new CobolType("X(4):COMP"));
		// A lowercase s is accepted, and a four-digit binary field takes 2 bytes.
		assertEquals(2, new CobolType("s9(4):COMP").getSize());
	}

	@Test
	public void initialValuesAndRanges() {
		CobolDynamicRecordType type = new CobolDynamicRecordType();
		// The initial value string holds the value and then the figurative value. Here 1.5 under
		// 9V99 is written as the three digits 150.
		type.addField(new Field(new CobolType("9V99:DISPLAY"), "V", new CobolInitialValueObject("1.5,null")));
		CobolRecord r = (CobolRecord) type.newRecordWithBytes();
		r.setInitialValues();
		assertEquals("313530", hex(r.getBytes()));

		CobolInitialValueObject figurative = new CobolInitialValueObject(null, "0");
		CobolInitialValueObject copy = (CobolInitialValueObject) figurative.clone();
		assertNull(copy.initialValue_);
		assertEquals("0", copy.figurativeValue_);
		// A string whose value and figurative value are both null is rejected.
		assertThrows(CobolRecordException.class, () -> new CobolInitialValueObject("null,null"));

		assertEquals(new BigDecimalRange(new BigDecimal("1"), new BigDecimal("2")), new BigDecimalRange(new BigDecimal("1"), new BigDecimal("2")));
		assertNotEquals(new BigDecimalRange(new BigDecimal("1"), new BigDecimal("2")), new BigDecimalRange(new BigDecimal("1"), new BigDecimal("3")));
	}
}
