/*
 * Starts the application once per test with other context parameters and checks that ordering
 * still works. The variants are message texts from a host message file or from the bundle, an
 * encoded password, the program call through JNDI, and single sign-on.
 */
package actions;

import static actions.OrderEntryTest.has;

import org.junit.After;
import org.junit.Test;

/** The program-call and message variants web.xml selects, each in an application started with them. */
public class VariantsTest {

    /**
     * Each test starts its own application, so it is stopped after each one to free the static
     * server for the next.
     */
    @After
    public void stop() throws Exception {
        OrderEntryTest.stop();
    }

    @Test
    public void messageTextsComeFromTheHostMessageFile() throws Exception {
        OrderEntryTest.start("WDT_USEISERIESMSGF", "true", "WDT_MSGRESOURCE", "OELIB/OEMSGF");
        has(new OrderEntryTest.Browser().order("99999"), "Customer number not found");
        OrderEntryTest.Browser b = new OrderEntryTest.Browser();
        b.order("00001");
        has(b.add("55555", "1"), "Part number not found");
    }

    @Test
    public void withoutTheMessageFileFlagAndProgramTypeTheBundleTextsShow() throws Exception {
        // Null values clear these two parameters, so their defaults apply.
        OrderEntryTest.start("WDT_USEISERIESMSGF", null, "WDT_PROGRAMTYPE", null);
        has(new OrderEntryTest.Browser().order("99999"), "Customer number not found");
        OrderEntryTest.Browser b = new OrderEntryTest.Browser();
        b.order("00001");
        has(b.add("55555", "1"), "Part number not found");
    }

    @Test
    public void anEncodedPasswordSignsOn() throws Exception {
        // The configured password is given in its encoded form and must still sign on.
        OrderEntryTest.start("WDT_PASSWORDENCODING_ENABLE", "true", "WDT_PASSWORD", "osT>yy");
        has(new OrderEntryTest.Browser().order("00001"), "Harbor Supply Co.");
    }

    @Test
    public void theJcaBranchCallsThroughTheConnectionFactoryInJndi() throws Exception {
        // The call succeeds despite the wrong password because it goes through the connection
        // factory bound in JNDI.
        OrderEntryTest.start("WDT_USEPGMCALLJCA", "true", "WDT_PASSWORD", "WRONG");
        OrderEntryTest.Browser b = new OrderEntryTest.Browser();
        has(b.order("00001"), "Harbor Supply Co.");
        has(b.add("10005", "3"), "Item added", "Hinge 75 mm");
    }

    @Test
    public void singleSignOnCallsAsTheWebUserWithATokenFromTheDirectory() throws Exception {
        OrderEntryTest.start("WDT_USESSO", "true", "WDT_PASSWORD", "WRONG");
        has(new OrderEntryTest.Browser().order("00001"), "Harbor Supply Co.");
        OrderEntryTest.stop();
        // The property is set only while the application starts and is cleared in finally, so it
        // cannot leak into later tests. With this web user, single sign-on fails.
        System.setProperty("orderentry.webUser", "nobody");
        try {
            OrderEntryTest.start("WDT_USESSO", "true", "WDT_PASSWORD", "WRONG");
        } finally {
            System.clearProperty("orderentry.webUser");
        }
        has(new OrderEntryTest.Browser().order("00001"), "IWTC0009E", "Single sign-on to host localhost failed.");
    }
}
