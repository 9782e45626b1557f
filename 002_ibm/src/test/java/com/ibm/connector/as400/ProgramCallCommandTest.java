/*
 * Drives ProgramCallCommand against the TestProgram procedures. call() fills the connection spec
 * with a host, user, password, project, library list and initial command, uses one record as both
 * input and output, and executes it. errorCode() turns either wrapper exception into its error
 * code. The tests cover a successful call, the mapping of host failures to codes, reuse of a
 * session's connection until the session ends, and host settings taken from the class path.
 */
package com.ibm.connector.as400;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.SystemValue;
import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;

import java.math.BigDecimal;

import javax.servlet.http.HttpSession;

import org.junit.Test;

public class ProgramCallCommandTest {

	private ProgramCallRecord call(HttpSession session, String user, String password, String program, String text) {
		ProgramCallCommand cmd = new ProgramCallCommand(session, Fakes.request(session), null, this, "error");
		AS400ConnectionSpec spec = (AS400ConnectionSpec) cmd.getConnectionSpec();
		spec.setServer("localhost");
		spec.setLogonID(user);
		spec.setLogonPassword(password);
		spec.setProjectName("TestPcml");
		spec.setAS400LibList(new String[] { "WEBTEST" });
		// TestProgram returns the job's DATFMT, so this command is why the expected date format is
		// DMY.
		spec.setInitialCommand("CHGJOB DATFMT(DMY)");
		((AS400InteractionSpec) cmd.getInteractionSpec()).setProgramName(program);
		// With the same record as input and output, the results overwrite the input values in
		// place.
		ProgramCallRecord record = new ProgramCallRecord();
		// A null text leaves echo.text unset, which is how the PGMCALL_VALUE_NOT_SET case is
		// produced.
		if (text != null)
			record.setValue("echo.text", text);
		cmd.setInput(record);
		cmd.setOutput(record);
		cmd.execute();
		return record;
	}

	private String errorCode(String user, String password, String program, String text) {
		try {
			// A fresh session whose id is built from the arguments, so no case reuses another
			// case's sign-on.
			call(Fakes.session(user + program + text, null), user, password, program, text);
		} catch (LogonExceptionWrapper e) {
			return e.getErrorCode();
		} catch (InvalidTransactionExceptionWrapper e) {
			return e.getErrorCode();
		}
		// Null means the call did not throw either wrapper.
		return null;
	}

	@Test
	public void signsOnRunsSetupAndCallsProgram() {
		ProgramCallRecord record = call(Fakes.session("S1", null), "OEUSER", "OEPASS", "echo", "hello");
		assertEquals("HELLO", ((String) record.getValue("echo.text")).trim());
		// The count is the packed length of "hello": 5.
		assertEquals(new BigDecimal(5), record.getValue("echo.count"));
		assertEquals("DMY", ((String) record.getValue("echo.datfmt")).trim());
	}

	@Test
	public void mapsHostFailuresToErrorCodes() {
		// Each code is a key followed by quoted arguments: host and user for sign-on failures, the
		// program name for call failures.
		assertEquals("LOGON_PASSWORD_INCORRECT 'localhost' 'OEUSER'", errorCode("OEUSER", "WRONG", "echo", "x"));
		assertEquals("LOGON_PASSWORD_EXPIRED 'localhost' 'EXPUSER'", errorCode("EXPUSER", "EXPPASS", "echo", "x"));
		assertEquals("LOGON_USERID_DISABLE 'localhost' 'DISUSER'", errorCode("DISUSER", "DISPASS", "echo", "x"));
		assertEquals("LOGON_USERID_UNKNOWN 'localhost' 'NOBODY'", errorCode("NOBODY", "X", "echo", "x"));
		assertEquals("PGMCALL_NOT_FOUND 'noproc'", errorCode("OEUSER", "OEPASS", "noproc", null));
		assertEquals("PGMCALL_NOT_FOUND 'nolib'", errorCode("OEUSER", "OEPASS", "nolib", null));
		assertEquals("PGMCALL_VALUE_NOT_SET 'echo'", errorCode("OEUSER", "OEPASS", "echo", null));
		// Only the prefix is checked because the host message text continues after it.
		assertTrue(errorCode("OEUSER", "OEPASS", "fail", null).startsWith("PGMCALL_HOST_MSG 'fail' 'TST0001: Test failure."));
	}

	@Test
	public void sessionKeepsItsConnectionUntilSessionEnd() {
		HttpSession a = Fakes.session("A", null);
		// echo.job is the host job number written by TestProgram, so equal values mean the same
		// host job.
		String job = (String) call(a, "OEUSER", "OEPASS", "echo", "a").getValue("echo.job");
		assertEquals(job, call(a, "OEUSER", "OEPASS", "echo", "a").getValue("echo.job"));
		assertNotEquals(job, call(Fakes.session("B", null), "OEUSER", "OEPASS", "echo", "b").getValue("echo.job"));

		// With the cleanup service program and entry point set, sessionEnd is expected to call
		// TestProgram's cleanup procedure once; CLEANUP_SRVPGM is set back to null afterwards so
		// later tests run no cleanup.
		ProgramCallCommand.CLEANUP_SRVPGM = "/QSYS.LIB/WEBTEST.LIB/TESTSRV.SRVPGM";
		ProgramCallCommand.CLEANUP_ENTRYPOINT = "cleanup";
		int cleanups = TestProgram.cleanups;
		// The session's AS400 object is kept under the "wdt400.as400" attribute.
		ProgramCallServer.getServer().sessionEnd(a, "false", (AS400) a.getAttribute("wdt400.as400"));
		ProgramCallCommand.CLEANUP_SRVPGM = null;
		assertEquals(cleanups + 1, TestProgram.cleanups);
		// After the session ends, the next call runs in a new host job.
		assertNotEquals(job, call(a, "OEUSER", "OEPASS", "echo", "a").getValue("echo.job"));
	}

	@Test
	public void applicationsOwnHostSettingsWin() throws Exception {
		HttpSession s = Fakes.session("H", null);
		call(s, "OEUSER", "OEPASS", "echo", "h");
		// src/test/resources/host/host.properties comes before the stubs jar's copy on the class path
		assertEquals("\u00a3", new SystemValue((AS400) s.getAttribute("wdt400.as400"), "QCURSYM").getValue());
	}
}
