/*
 * Tests WebIntRuntimeSupport's error page and the runtime value helpers. A failing program call
 * must fill the title, message, request details and job log, save a trace in the session and write
 * one log record. Error codes must select message texts with their arguments filled in, and
 * stack-trace text must be escaped. Page forms saved with WebIntPageViewData must give the entry
 * field, text area and combo box helpers their values.
 */
package com.ibm.iseries.webint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.connector.as400.Fakes;
import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;
import com.ibm.webtools.as400.ComboboxRuntimeValue;
import com.ibm.webtools.as400.EntryFieldRuntimeValue;
import com.ibm.webtools.as400.TextAreaRuntimeValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import org.junit.Test;

public class WebIntRuntimeSupportTest {

	/**
	 * Handles an exception that carries only an error code in a fresh session, then returns the
	 * error page message built from that code.
	 */
	private static String errorMessage(String errorCode) {
		WebIntRuntimeSupport rt = WebIntRuntimeSupport.getInstance(Fakes.session("M", null), true);
		WebIntRuntimeException e = new WebIntRuntimeException("x");
		e.setErrorCode(errorCode);
		rt.handleException(e);
		return rt.getErrorPageMessageContent();
	}

	@Test
	public void errorPageShowsFailedCallWithJobLogAndLogsIt() throws Exception {
		Map<String, String> params = new HashMap<>();
		// The padded host name still reaches localhost, since the call fails with a host message
		// rather than a sign-on error.
		params.put("WDT_HOSTNAME", " localhost ");
		params.put("WDT_USERID", "OEUSER");
		params.put("WDT_PASSWORD", "OEPASS");
		params.put("WDT_RUNTIMELIB", "WEBTEST");
		ServletContext context = Fakes.context(params);
		HttpSession session = Fakes.session("W1", context);
		List<LogRecord> logged = new ArrayList<>();
		// The logger name ends with the session id W1; the handler collects its records so the
		// test can count them.
		java.util.logging.Logger log = java.util.logging.Logger.getLogger("com.ibm.etools.iseries.webtools.app.W1");
		log.addHandler(new Handler() {
			public void publish(LogRecord r) { logged.add(r); }
			public void flush() {}
			public void close() {}
		});

		WebIntProgramCall pc = new WebIntProgramCall(session, Fakes.request(session), null, context, this);
		pc.setPcmlName("TestPcml");
		pc.setProgramName("fail");
		pc.setDataBean(new ProgramCallRecord());
		// Signs on before execute, so the failure comes from the program call itself.
		pc.getAS400Object();
		try {
			pc.execute();
			fail();
		} catch (WebIntRuntimeException e) {
			WebIntRuntimeSupport rt = WebIntRuntimeSupport.getInstance(session, true);
			rt.setContextRoot("/app/");
			rt.setPrjName("TestPcml");
			rt.setOutputPage("orders/oemain.jsp");
			rt.handleException(e);
			assertTrue(rt.getErrorPageTitleContent().startsWith("Application error IWTP0003E in project TestPcml"));
			assertTrue(rt.getErrorPageMessageContent().contains("Program fail ended with host messages: TST0001: Test failure."));
			assertTrue(rt.getErrorPageRequestDetailsContent().contains("OEUSER"));
			assertTrue(rt.getErrorPageRequestDetailsContent().contains(">orders/oemain.jsp<"));
			assertTrue(rt.getErrorPageJobLogContent().contains("Test failure."));
			// The trace saved under "iwdt.errorTrace" must contain the host message id.
			assertTrue(((String) session.getAttribute("iwdt.errorTrace")).contains("TST0001"));
			// Exactly one record is expected for one handled exception.
			assertEquals(1, logged.size());
			assertTrue(logged.get(0).getMessage().contains("IWTP0003E:Program fail"));
		}
	}

	@Test
	public void errorCodesSelectMessagesWithTheirArguments() {
		assertTrue(errorMessage("LOGON_PASSWORD_INCORRECT 'sys' 'usr'").contains("The password of user ID usr on host sys is not correct."));
		// Blank quoted arguments for host and user select the "not configured" text.
		assertTrue(errorMessage("LOGON_AS400 ' ' ''").contains("No host name and user ID are configured"));
		assertTrue(errorMessage("PGMCALL_NOT_FOUND 'pgm'").contains("The host program or procedure of pgm cannot be found."));
		// An unknown key falls back to the generic message.
		assertTrue(errorMessage("NO_SUCH_CODE").contains("An unexpected error occurred."));
	}

	@Test
	public void anUnreachableHostFailsTheSignon() {
		Map<String, String> params = new HashMap<>();
		params.put("WDT_HOSTNAME", "nosuchhost");
		params.put("WDT_USERID", "OEUSER");
		HttpSession session = Fakes.session("U1", Fakes.context(params));
		WebIntProgramCall pc = new WebIntProgramCall(session, Fakes.request(session), null, session.getServletContext(), this);
		pc.setPcmlName("TestPcml");
		try {
			pc.getAS400Object();
			fail();
		} catch (WebIntRuntimeException e) {
			// The code quotes the host name and user id that failed to sign on.
			assertEquals("LOGON_AS400 'nosuchhost' 'OEUSER'", e.getErrorCode());
		}
	}

	@Test
	public void stackTraceShowsMessageTextAsTextAndKeepsItsLineBreaks() {
		WebIntRuntimeSupport rt = WebIntRuntimeSupport.getInstance(Fakes.session("T", null), true);
		rt.handleException(new WebIntRuntimeException("<BR>Quantity < 5 & more"));
		// "<" and "&" are escaped while "<BR>" is kept, so line breaks still render.
		assertTrue(rt.getErrorPageStackTraceContent().contains("<BR>Quantity &lt; 5 &amp; more"));
	}

	@Test
	public void pageFormsGivePlainHtmlPagesTheirValues() {
		HttpSession session = Fakes.session("P", null);
		ISeriesActionFormInterface form = Fakes.form();
		form.setValues("custno", new String[] { "42" });
		form.setValues("notes", new String[] { "a\nb" });
		form.setValues("size", new String[] { "M" });
		// Saving also makes "orders/oemain" the current page, and the helpers below read the
		// current page's form.
		WebIntPageViewData.savePageForm(session, "orders/oemain", form);
		assertSame(form, WebIntPageViewData.getPageForm(session, "orders/oemain"));
		assertEquals("42", EntryFieldRuntimeValue.getValue(session, "custno", null, "0"));
		// A name missing from the form gives the default, "0".
		assertEquals("0", EntryFieldRuntimeValue.getValue(session, "other", null, "0"));
		// "x" is missing, so the alternate name "notes" is used; its newline becomes "&#10;".
		assertEquals("a&#10;b", TextAreaRuntimeValue.getValue(session, "x", "notes", ""));
		// The session holds the form by reference, so a value set after saving is still seen.
		form.setValues("memo", new String[] { "Size < 5" });
		assertEquals("Size &lt; 5", TextAreaRuntimeValue.getValue(session, "memo", null, ""));
		assertEquals("M", ComboboxRuntimeValue.getValue(session, "size", null, "0", "S;L", ";"));
		// "other" is missing, so the default index 1 picks "L" from "S;L" split on ";".
		assertEquals("L", ComboboxRuntimeValue.getValue(session, "other", null, "1", "S;L", ";"));
	}
}
