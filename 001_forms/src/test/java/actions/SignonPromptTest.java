/*
 * Runs the application with the sign-on prompt switched on and a wrong configured password, so
 * host calls work only after a user signs on through the prompt.
 */
package actions;

import static actions.OrderEntryTest.has;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The application with WDT_USESIGNONPROMPT=true: web.xml's password is wrong, so only the prompt's user can call. */
public class SignonPromptTest {

    @BeforeClass
    public static void start() throws Exception {
        OrderEntryTest.start("WDT_USESIGNONPROMPT", "true", "WDT_PASSWORD", "WRONG");
    }

    @AfterClass
    public static void stop() throws Exception {
        OrderEntryTest.stop();
    }

    @Test
    public void theActionAskedForRunsAsTheUserWhoSignsOn() throws Exception {
        OrderEntryTest.Browser b = new OrderEntryTest.Browser();
        b.post("orders/oemain.jsp");
        // The first action goes to the sign-on page. A blank and then a wrong password keep it
        // there with their messages, and a correct sign-on runs the action asked for, showing the
        // customer.
        has(b.post("enterorders.do", "custno", "00001", "ok", "OK"), "<title>Sign on</title>");
        has(b.post("signon.do", "userid", "OEUSER", "password", " "), "Enter a password.");
        has(b.post("signon.do", "userid", "OEUSER", "password", "WRONG"), "The password is not correct.", "<title>Sign on</title>");
        has(b.post("signon.do", "userid", "OEUSER", "password", "OEPASS"), "Harbor Supply Co.");
        // Later actions in the same session run without another prompt.
        has(b.add("10005", "3"), "Item added");
    }

    @Test
    public void anExpiredPasswordIsChangedAndTheActionAskedForRuns() throws Exception {
        OrderEntryTest.Browser b = new OrderEntryTest.Browser();
        b.order("00001");
        // An expired password leads to the change password page with the user id filled in. An
        // empty new password is refused before a valid one resumes order entry.
        has(b.post("signon.do", "userid", "EXPUSER", "password", "EXPPASS"), "<title>Change password</title>", "The password has expired.",
            "value=\"EXPUSER\"");
        has(b.post("changePassword.do", "userid", "EXPUSER", "password", "EXPPASS", "newPassword", ""),
            "The new password is too short.", "<title>Change password</title>");
        has(b.post("changePassword.do", "userid", "EXPUSER", "password", "EXPPASS", "newPassword", "NEWPASS"), "Harbor Supply Co.");
    }
}
