/*
 * Checks the util Set, which keeps the first of equal elements and survives growth, cloning and
 * serialization. It then checks ContextBasedValueHolder, which keeps one value per context ID, and
 * BeanDumper.toString.
 */
package com.ibm.ivj.eab.util;

import static org.junit.Assert.*;

import java.io.*;
import java.util.Collections;
import java.util.HashSet;
import org.junit.Test;

public class UtilTest {
	@Test
	public void setKeepsOneOfEqualElementsAndSurvivesGrowthCloneAndSerialization() throws Exception {
		Set set = new Set(2);
		String first = new String("a");
		assertSame(first, set.add(first));
		// add returns the element already held, so the equal second string yields the first
		// instance.
		assertSame(first, set.add(new String("a")));
		for (int i = 0; i < 20; i++)
			set.add(Integer.valueOf(i));
		assertEquals(21, set.size());
		assertTrue(set.contains(Integer.valueOf(19)));
		assertSame(first, set.get("a"));
		Set copy = (Set) set.clone();
		assertEquals(Integer.valueOf(3), set.remove(Integer.valueOf(3)));
		assertNull(set.remove(Integer.valueOf(3)));
		assertFalse(set.contains(Integer.valueOf(3)));
		assertTrue(copy.contains(Integer.valueOf(3)));
		assertThrows(NullPointerException.class, () -> set.add(null));

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(set);
		Set read = (Set) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(20, read.size());
		// Contents are compared through HashSets so that element order does not matter.
		assertEquals(new HashSet<>(Collections.list(set.elements())), new HashSet<>(Collections.list(read.elements())));
		set.clear();
		assertTrue(set.isEmpty());
		assertEquals("{}", set.toString());
	}

	@Test
	public void valueHolderKeepsAValuePerContextAndDumperNeverFails() {
		// A one-element array lets the anonymous holder read a context that the test changes
		// later.
		String[] context = { null };
		ContextBasedValueHolder holder = new ContextBasedValueHolder() {
			public Object getContextID() { return context[0]; }
		};
		holder.setValue("shared");
		context[0] = "session";
		assertNull(holder.getValue());
		holder.setValue("mine");
		context[0] = null;
		assertEquals("shared", holder.getValue());
		// Setting null clears the value for the null context without touching the "session" value.
		holder.setValue(null);
		assertNull(holder.getValue());
		context[0] = "session";
		assertEquals("mine", holder.getValue());

		// Both null and a toString that throws give an empty string.
		assertEquals("", BeanDumper.toString(null));
		assertEquals("", BeanDumper.toString(new Object() {
			public String toString() { throw new IllegalStateException(); }
		}));
		assertEquals("mine", BeanDumper.toString("mine"));
	}
}
