/*
 * Tests ProgramCallBean outside a servlet: a subclass sets the PCML and program names and an input
 * value, invokes the program, then reads the output by its PCML path.
 */
package com.ibm.connector.as400;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.iseries.webint.WebIntRuntimeException;

import org.junit.Test;

public class ProgramCallBeanTest {

	/** A Java application's bean; TestPcml.config names the host, user, encoded password and library. */
	public static class Echo extends ProgramCallBean {
		String call(String text) {
			setPcmlName("TestPcml");
			setProgramName("echo");
			setValue("echo.text", text);
			invoke();
			return getData("echo.text", STRING);
		}
	}

	@Test
	public void javaApplicationCallsProgramConfiguredByFile() {
		Echo bean = new Echo();
		// TestProgram upper-cases "a&b" to "A&B", so the expected "A&amp;B" shows the bean's
		// string output comes back HTML-escaped; the count is the text length, 3.
		assertEquals("A&amp;B", bean.call("a&b").trim());
		assertEquals("3", bean.getData("echo.count", ProgramCallBean.BIGDECIMAL));
		assertEquals("MDY", bean.getData("echo.datfmt", ProgramCallBean.STRING).trim());
		bean.disconnect();
	}

	@Test
	public void aFailedHostCallIsNotTakenForSuccess() {
		Echo bean = new Echo();
		bean.setPcmlName("TestPcml");
		bean.setProgramName("fail");
		try {
			bean.invoke();
			fail();
		} catch (RuntimeException e) {
			// A host escape reaches the caller as a RuntimeException whose cause is the
			// WebIntRuntimeException.
			assertTrue(e.getCause() instanceof WebIntRuntimeException);
		}
		bean.disconnect();
	}
}
