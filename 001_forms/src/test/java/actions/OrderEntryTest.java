/*
 * Starts the order-entry web application in an embedded Jetty on a free local port and drives it
 * over HTTP like a browser, asserting on the returned HTML. A Browser keeps one session cookie
 * across its posts, and each test builds its own Browser so that its session and order stay
 * separate. The server, its base URL and the WebAppContext are static and shared with other test
 * classes, which start the application with other context parameters. The tests walk the order
 * flow: enter an order; add, page, select, change, delete and clear items; then end the session
 * and check that its cookie is refused.
 */
package actions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.tomcat.util.scan.StandardJarScanner;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.webapp.EnvConfiguration;
import org.eclipse.jetty.plus.webapp.PlusConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.listener.ContainerInitializer;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.FragmentConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The order-entry application started in Jetty and driven over HTTP the way a browser drives it. */
public class OrderEntryTest {
    /**
     * These fields are static so other test classes can reuse start and stop. Each start replaces
     * them, so only one application runs at a time and stop must come before the next start.
     */
    private static Server server;
    private static String base;
    static WebAppContext app;

    @BeforeClass
    public static void start() throws Exception {
        // With no parameters the application uses web.xml's context parameters unchanged.
        start(new String[0]);
    }

    /**
     * Starts the application with the given context parameters (name, value, ...) over those of web.xml;
     * WEB-INF/jetty-env.xml binds its JNDI names, as under jetty:run.
     */
    static void start(String... parameters) throws Exception {
        server = new Server();
        Configuration.ClassList.setServerDefault(server).addAfter(FragmentConfiguration.class.getName(),
            EnvConfiguration.class.getName(), PlusConfiguration.class.getName());
        // No port is set, so the connector binds a free one; base reads the actual port only after
        // the server has started.
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("localhost");
        server.addConnector(connector);
        app = new WebAppContext("src/main/webapp", "/OrderEntryExample");
        // Classes are loaded from the test class path first, so the application and the tests
        // share classes and their static fields, which SessionEndTest relies on.
        app.setParentLoaderPriority(true);
        app.setTempDirectory(Files.createTempDirectory("orderentry").toFile());
        // Only jars named iwcl-, stubs- or struts-, and the target classes directories of 003_ibm
        // or stubs on the container class path, are scanned for web fragments and tag libraries.
        app.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/(iwcl|stubs|struts)-[^/]*\\.jar$|.*/(003_ibm|stubs)/target[^/]*/classes/?$");
        StandardJarScanner jars = new StandardJarScanner();
        // Manifest Class-Path entries are not followed when jars are scanned.
        jars.setScanManifest(false);
        app.setAttribute("org.apache.tomcat.JarScanner", jars);
        // Jasper is registered as a listener so that the .jsp pages the tests post to get
        // compiled.
        app.addEventListener(ContainerInitializer.asContextListener(new JettyJasperInitializer()));
        server.setHandler(app);
        server.start();
        // Parameters come as name, value pairs and are put over web.xml's values after start; an
        // odd count throws at parameters[i + 1].
        for (int i = 0; i < parameters.length; i += 2)
            app.getInitParams().put(parameters[i], parameters[i + 1]);
        base = "http://localhost:" + connector.getLocalPort() + "/OrderEntryExample/";
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    /** One browser: keeps the session cookie, posts forms and returns the page. */
    static class Browser {
        /**
         * Holds the session cookie as name=value without its attributes; it stays null until the
         * server first sets one.
         */
        String cookie;

        String post(String path, String... parameters) throws IOException {
            StringBuilder body = new StringBuilder();
            // Builds a form-encoded body; for example, the pairs (partno, 10005, quantity, 3) give
            // partno=10005&quantity=3.
            for (int i = 0; i < parameters.length; i += 2)
                body.append(i == 0 ? "" : "&").append(URLEncoder.encode(parameters[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(parameters[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // Without a cookie the request carries no session id, so the server starts a new
            // session.
            if (cookie != null)
                c.setRequestProperty("Cookie", cookie);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            String set = c.getHeaderField("Set-Cookie");
            if (set != null)
                cookie = set.substring(0, set.indexOf(';'));
            // Status 400 and above is read from the error stream, because getInputStream would
            // throw, so error pages reach the assertions as text.
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString("UTF-8");
        }

        /** Opens the main page and enters an order for the customer. */
        String order(String custno) throws IOException {
            // The page is posted first so the browser holds a session cookie; actions such as
            // AdditemAction refuse a request whose session id is not valid.
            post("orders/oemain.jsp");
            return post("enterorders.do", "custno", custno, "ok", "OK");
        }

        String add(String partno, String quantity) throws IOException {
            return post("additem.do", "partno", partno, "quantity", quantity, "additem", "Add item");
        }

        String table(String command) throws IOException {
            // The tests use user(n) to move to another page of the item list, with user(0) as the
            // first, and select(n) to select row n.
            return post("orders/oeorder.jsp", "wclPage", "/orders/oeorder.jsp", "_t_titemlist_action", command);
        }
    }

    /**
     * Each part must appear in the page, and a failure message shows the whole page.
     */
    static void has(String html, String... parts) {
        for (String part : parts)
            assertTrue(part + " in " + html, html.contains(part));
    }

    /** Posts to an action with another session's cookie and returns the page. */
    static String withCookie(String cookie, String path, String... parameters) throws IOException {
        // A fresh Browser with the copied cookie acts as the old session after the original
        // Browser has ended it.
        Browser other = new Browser();
        other.cookie = cookie;
        return other.post(path, parameters);
    }

    @Test
    public void enterOrdersForAKnownAndAnUnknownCustomer() throws Exception {
        String page = new Browser().order("00001");
        has(page, "Harbor Supply Co.", "12 Dock Street", "Portland", "04101");
        // The header must show a numeric order number for the new order.
        assertTrue(page.matches("(?s).*<h1>Order <span[^>]*>\\d+</span></h1>.*"));
        // An unknown customer stays on the order entry page and shows the message.
        has(new Browser().order("99999"), "Customer number not found", "<title>Order entry</title>");
    }

    @Test
    public void addItemsToTheItemList() throws Exception {
        Browser b = new Browser();
        b.order("00002");
        has(b.add("10005", "3"), "Item added", "Hinge 75 mm", "3.40");
        has(b.add("55555", "1"), "Part number not found");
        // A quantity of 16 for part 10010 is refused, as it also is in
        // changeTheQuantityWithinTheStock.
        has(b.add("10010", "16"), "Not enough stock");
    }

    @Test
    public void pageThroughALongItemList() throws Exception {
        Browser b = new Browser();
        b.order("00003");
        // Seven items, parts 10001 to 10007, make the list longer than one page. The second page
        // holds Door handle and Padlock but not Hex bolt, the first item.
        for (int part = 10001; part <= 10007; part++)
            b.add(String.valueOf(part), "1");
        String page = b.table("user(1)");
        has(page, "Door handle", "Padlock");
        assertFalse(page.contains("Hex bolt"));
        has(b.table("user(0)"), "Hex bolt", "Hinge 75 mm");
    }

    @Test
    public void promptChangeForTheSelectedItemOrNone() throws Exception {
        Browser b = new Browser();
        b.order("00001");
        b.add("10010", "2");
        // Before any row is selected, the change prompt answers with the no-selection page.
        has(b.post("promptchange.do", "promptchange", "Change"), "<title>No item selected</title>");
        has(b.table("select(0)"), "Harbor Supply Co.");
        // After select(0) the prompt shows the first item, with its quantity 2 in the partqty
        // field.
        has(b.post("promptchange.do", "promptchange", "Change"), "<title>Change item</title>", "10010", "Work gloves", "6.75", "15",
            "name=\"partqty\"", "value=\"2\"");
    }

    @Test
    public void changeTheQuantityWithinTheStock() throws Exception {
        Browser b = new Browser();
        b.order("00001");
        b.add("10010", "2");
        b.table("select(0)");
        b.post("promptchange.do", "promptchange", "Change");
        // A quantity of 16 is refused and the quantity stays at 2; 15 is accepted and the order
        // header is shown again.
        has(b.post("changeorder.do", "partqty", "16", "change", "Change"), "Not enough stock", ">2<");
        has(b.post("changeorder.do", "partqty", "15", "change", "Change"), "Quantity changed", ">15<", "Harbor Supply Co.");
    }

    @Test
    public void deleteTheSelectedItem() throws Exception {
        Browser b = new Browser();
        b.order("00002");
        b.add("10001", "1");
        b.add("10002", "1");
        // Without a selection nothing is deleted; after select(0) the first item, Hex bolt, is
        // removed and Hex nut stays.
        has(b.post("deleteItem.do", "deleteItem", "Delete"), "No item selected. Select an item first.", "Hex bolt");
        b.table("select(0)");
        String page = b.post("deleteItem.do", "deleteItem", "Delete");
        has(page, "Item removed", "Hex nut");
        assertFalse(page.contains("Hex bolt"));
    }

    @Test
    public void clearTheOrder() throws Exception {
        Browser b = new Browser();
        b.order("00002");
        b.add("10001", "1");
        String page = b.post("clearorder.do", "clearorder", "Clear");
        has(page, "All items cleared", "Prairie Tools");
        assertFalse(page.contains("Hex bolt"));
    }

    @Test
    public void cancelTheOrderEndsTheSession() throws Exception {
        Browser b = new Browser();
        b.order("00003");
        // The cookie is copied before the session ends so it can be replayed afterwards.
        String cookie = b.cookie;
        has(b.post("cancelorder.do", "cancelorder", "Cancel order"), "<title>Order entry</title>");
        has(withCookie(cookie, "enterorders.do", "custno", "00003"), "Session ended");
    }

    @Test
    public void acceptTheOrderEndsTheSession() throws Exception {
        Browser b = new Browser();
        b.order("00003");
        b.add("10001", "1");
        String cookie = b.cookie;
        has(b.post("acceptorder.do", "acceptorder", "Accept order"), "Order accepted");
        // Replaying the cookie on another action after acceptance gets the session-ended page.
        has(withCookie(cookie, "additem.do", "partno", "10001", "quantity", "1"), "Session ended");
    }

    @Test
    public void logOutThroughEndPgmAndLogout2() throws Exception {
        Browser b = new Browser();
        // A JSP post only opens a session; logout.do and logout2.do each end it, which the
        // replayed cookie then shows.
        b.post("misc/dummy.jsp");
        String cookie = b.cookie;
        has(b.post("logout.do", "logout", "Log out"), "<title>Log out</title>");
        has(withCookie(cookie, "enterorders.do", "custno", "00001"), "Session ended");
        b = new Browser();
        b.post("orders/oemain.jsp");
        cookie = b.cookie;
        has(b.post("logout2.do", "logoutbutton", "Log out"), "You have logged out");
        has(withCookie(cookie, "enterorders.do", "custno", "00001"), "Session ended");
    }

    @Test
    public void theTriggerActionPagesAndSelectsInTheItemList() throws Exception {
        Browser b = new Browser();
        b.order("00003");
        for (int part = 10001; part <= 10007; part++)
            b.add(String.valueOf(part), "1");
        // wcltrigger.do takes the same table commands as the page; select(5) picks the sixth item,
        // Door handle.
        String page = b.post("wcltrigger.do", "wclPage", "/orders/oeorder.jsp", "_t_titemlist_action", "user(1)");
        has(page, "Padlock");
        assertFalse(page.contains("Hex bolt"));
        b.post("wcltrigger.do", "wclPage", "/orders/oeorder.jsp", "_t_titemlist_action", "select(5)");
        has(b.post("promptchange.do", "promptchange", "Change"), "<title>Change item</title>", "Door handle");
        // Without parameters the trigger has no handler to dispatch to.
        has(new Browser().post("wcltrigger.do"), "No handler was found for the request");
    }

    @Test
    public void debuggingSwitchedOnStartsTheHostDebuggerForTheSessionsJob() throws Exception {
        Browser b = new Browser();
        // Switching debugging on and then off leaves host calls without a debug start.
        b.post("setdebug", "debugstate", "on");
        b.post("setdebug", "debugstate", "off");
        assertFalse(b.add("10001", "1").contains("Debug start"));
        b = new Browser();
        // With a debugger address and port given, the next host call reports a debug start that
        // names them.
        has(b.post("setdebug", "debugstate", "on", "DebuggerIPAddr", "localhost", "DebuggerPort", "8002"), "Host debugging");
        has(b.add("10001", "1"), "Debug start for job", "requested by localhost:8002");
    }

    @Test
    public void aHostFailureEndsOnTheErrorPage() throws Exception {
        Browser b = new Browser();
        b.post("orders/oemain.jsp");
        // No order was entered, so the host call fails. The error page shows IWTP0003E, the host
        // message, the program name and the job log.
        has(b.add("10001", "1"), "IWTP0003E", "OEE0001: No order is active in this job.", "<td>additem</td>",
            "Host job log");
    }

    @Test
    public void anExpiredSessionEndsOnSessionError() throws Exception {
        // The cookie names no live session.
        has(withCookie("JSESSIONID=node0expired", "enterorders.do", "custno", "00001"), "Session ended");
    }

    @Test
    public void anUnmappedHostMessageEndsOnTheErrorPage() throws Exception {
        Browser b = new Browser();
        b.order("00001");
        // A change with no selected item returns the code NOSEL, which no message mapping covers.
        has(b.post("changeorder.do", "partqty", "3", "change", "Change"), "IWTM0003E", "No message is mapped to the value NOSEL.");
    }
}
