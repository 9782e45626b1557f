package actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.as400.host.HostEscape;
import com.ibm.as400.host.HostJob;
import com.ibm.as400.host.HostProgram;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** A session that times out runs the configured cleanup procedure in its host job. */
public class SessionEndTest {
    static String procedure;
    static HostJob job;

    /** OELIB/SESSIONEND, the cleanup service program: notes the call and its job. */
    public static class Cleanup implements HostProgram {
        public int call(HostJob j, String proc, byte[][] parms) throws HostEscape {
            procedure = proc;
            job = j;
            return 0;
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        OrderEntryTest.start("WDT_SERVICEPROG", "SESSIONEND", "WDT_ENTRYPOINT", "CLEANUP", "WDT_PROGRAMTYPE", "*SRVPGM");
        OrderEntryTest.app.getSessionHandler().setMaxInactiveInterval(1);
    }

    @AfterClass
    public static void stop() throws Exception {
        OrderEntryTest.stop();
    }

    @Test
    public void aTimedOutSessionRunsTheCleanupProcedureInItsOwnJobAndDeletesTheItemList() throws Exception {
        OrderEntryTest.Browser b = new OrderEntryTest.Browser();
        b.order("00001");
        b.add("10001", "1");
        Thread.sleep(2500);
        OrderEntryTest.has(b.post("enterorders.do", "custno", "00001"), "Session ended");
        assertEquals("CLEANUP", procedure);
        assertNull(job.getQtempUserSpace("ITEMLIST"));
        // a session without an item list, timed out after another session's request: not that session's job
        b = new OrderEntryTest.Browser();
        b.order("99999");
        new OrderEntryTest.Browser().order("00002");
        job = null;
        Thread.sleep(2500);
        OrderEntryTest.has(b.post("enterorders.do", "custno", "00001"), "Session ended");
        assertNull(job.getQtempUserSpace("ITEMLIST"));
    }
}
