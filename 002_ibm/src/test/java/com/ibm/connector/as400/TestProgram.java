/*
 * Host service program that the tests call. cleanup counts its calls, fail ends with host escape
 * TST0001, and echo fills four parameters; any other procedure name fails as not found.
 */
package com.ibm.connector.as400;

import com.ibm.as400.access.AS400PackedDecimal;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.host.HostEscape;
import com.ibm.as400.host.HostJob;
import com.ibm.as400.host.HostProgram;

import java.math.BigDecimal;

/** Test-only host service program WEBTEST/TESTSRV: procedures echo, fail and cleanup. */
public class TestProgram implements HostProgram {
	/**
	 * Static, so the count is shared by every test in the JVM; ProgramCallCommandTest compares it
	 * before and after a session ends.
	 */
	static int cleanups = 0;

	public int call(HostJob job, String procedure, byte[][] parms) throws HostEscape {
		if ("cleanup".equals(procedure)) {
			cleanups++;
			return 0;
		}
		if ("fail".equals(procedure))
			throw new HostEscape("TST0001", "Test failure.");
		if (!"echo".equals(procedure))
			throw HostEscape.procedureNotFound(procedure);
		// Parameters in order: 10-character text, 6-character job number, 4-character date format,
		// and the text length as packed decimal (5,0). For "hello" these are "HELLO", the job
		// number, the job's DATFMT and 5.
		String text = ((String) new AS400Text(10, job.getCcsid()).toObject(parms[0], 0)).trim();
		new AS400Text(10, job.getCcsid()).toBytes(text.toUpperCase(), parms[0], 0);
		new AS400Text(6, job.getCcsid()).toBytes(job.getNumber(), parms[1], 0);
		new AS400Text(4, job.getCcsid()).toBytes(job.getFormat("DATFMT"), parms[2], 0);
		new AS400PackedDecimal(5, 0).toBytes(new BigDecimal(text.length()), parms[3], 0);
		return 0;
	}
}
