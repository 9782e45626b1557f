/*
 * Starts an embedded Jetty server in the constructor, which compiles and serves copies of the test
 * pages until stop is called. Tests drive it through post, which reuses the one session cookie
 * across calls. FormFilter runs on each direct JSP request before the JSP servlet, so the form and
 * session values a test posts are in place before the page runs. has checks fragments of the
 * returned HTML.
 */
package com.ibm.ps.iwcl;

import static org.junit.Assert.assertTrue;

import com.ibm.iseries.webint.ISeriesActionFormInterface;
import com.ibm.iseries.webint.WebIntPageViewData;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;
import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import org.apache.struts.Globals;
import org.apache.struts.util.MessageResources;
import org.apache.tomcat.util.scan.StandardJarScanner;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.jsp.JettyJspServlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.component.AbstractLifeCycle;

/**
 * Serves the JSP pages under test resources "pages" (with the tag library's TLD) from Jetty, the way a web
 * application using the tags serves them, and fetches them in one session. Request parameters f.NAME and
 * m.NAME become the value and message of field NAME in the page's form (several f.NAME: a list), s.NAME the
 * session variable NAME. The application signs on to the host stand-in as OEUSER.
 */
public class Pages {
    private final Server server = new Server();
    /**
     * The session cookie as NAME=VALUE, sent with every later post; null until the server sets
     * one.
     */
    private String session;

    public Pages() throws Exception {
        // The pages are copied to a fresh temporary directory so that WEB-INF/iwcl.tld can be
        // added beside them without writing into the test resources.
        Path root = Files.createTempDirectory("iwcl-pages");
        // Paths.get on the resource URI needs the pages as plain files on disk, not entries inside
        // a jar.
        Path pages = Paths.get(getClass().getResource("/pages").toURI());
        try (Stream<Path> files = Files.walk(pages)) {
            for (Path p : (Iterable<Path>) files::iterator)
                if (Files.isRegularFile(p)) {
                    // relativize keeps subdirectories: pages/t/subfile.jsp lands at
                    // root/t/subfile.jsp and is served as /app/t/subfile.jsp.
                    Path to = root.resolve(pages.relativize(p).toString());
                    Files.createDirectories(to.getParent());
                    Files.copy(p, to);
                }
        }
        Files.createDirectories(root.resolve("WEB-INF"));
        try (InputStream tld = getClass().getResourceAsStream("/META-INF/iwcl.tld")) {
            // REPLACE_EXISTING lets this copy overwrite a WEB-INF/iwcl.tld that the pages may
            // already have put there, instead of failing.
            Files.copy(tld, root.resolve("WEB-INF/iwcl.tld"), StandardCopyOption.REPLACE_EXISTING);
        }
        // Sessions must be enabled, because FormFilter and post both depend on an HTTP session.
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        context.setContextPath("/app");
        context.setResourceBase(root.toString());
        // Jasper writes the servlet sources and classes it generates into the directory named by
        // this standard context attribute.
        context.setAttribute("javax.servlet.context.tempdir", Files.createTempDirectory("iwcl-jsp").toFile());
        StandardJarScanner jars = new StandardJarScanner();
        jars.setScanManifest(false);
        // Jasper takes its jar scanner from this attribute; with manifest scanning off, it does
        // not follow Class-Path entries of jar manifests while looking for TLDs.
        context.setAttribute("org.apache.tomcat.JarScanner", jars);
        // Registers the com.ibm.ps.iwcl.messages bundle as the application's Struts message
        // resources, where code reading Globals.MESSAGES_KEY finds it.
        context.setAttribute(Globals.MESSAGES_KEY, MessageResources.getMessageResources("com.ibm.ps.iwcl.messages"));
        // The test class loader lets compiled pages load the tag classes and the test host
        // programs.
        context.setClassLoader(getClass().getClassLoader());
        context.setInitParameter("WDT_HOSTNAME", "localhost");
        context.setInitParameter("WDT_USERID", "OEUSER");
        context.setInitParameter("WDT_PASSWORD", "OEPASS");
        // Registered as a managed bean, so it starts together with the context and sets up Jasper
        // for this context before pages compile; null stands in for the set of classes a container
        // would pass to onStartup.
        context.addBean(new AbstractLifeCycle() {
            protected void doStart() throws Exception {
                new JettyJasperInitializer().onStartup(null, context.getServletContext());
            }
        }, true);
        ServletHolder jsp = new ServletHolder("jsp", JettyJspServlet.class);
        // The JSP servlet compiles pages inside this JVM, at the Java 8 source and target level.
        jsp.setInitParameter("fork", "false");
        jsp.setInitParameter("compilerSourceVM", "1.8");
        jsp.setInitParameter("compilerTargetVM", "1.8");
        context.addServlet(jsp, "*.jsp");
        // The filter is registered for REQUEST dispatches only, so a page reached by forward or
        // include does not rebuild the form.
        context.addFilter(new FilterHolder(new FormFilter()), "*.jsp", EnumSet.of(DispatcherType.REQUEST));
        // No port is set, so the connector binds a free port; post reads that port back through
        // getLocalPort.
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("localhost");
        server.addConnector(connector);
        server.setHandler(context);
        // The server is running once the constructor returns; callers must call stop to release
        // the port.
        server.start();
    }

    public void stop() throws Exception {
        server.stop();
    }

    /**
     * Posts the parameters (name, value, name, value...) to a page of the application and returns the HTML,
     * or "redirect:" and the URL the page redirects to. A parameter header.NAME is sent as header NAME.
     */
    public String post(String page, String... parameters) throws IOException {
        StringBuilder body = new StringBuilder();
        Map<String, String> headers = new HashMap<>();
        // Parameters come in pairs. For example, "f.QTY", "4 4", "header.Accept-Language", "fr"
        // yields the body f.QTY=4+4 and the request header Accept-Language: fr.
        for (int i = 0; i < parameters.length; i += 2)
            if (parameters[i].startsWith("header."))
                headers.put(parameters[i].substring(7), parameters[i + 1]);
            else
                body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(parameters[i], "UTF-8")).append('=')
                .append(URLEncoder.encode(parameters[i + 1], "UTF-8"));
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + "/app/" + page).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // Redirects are not followed, so a test can see a redirect (for example, to the error
        // page) as "redirect:" plus its Location.
        c.setInstanceFollowRedirects(false);
        if (session != null)
            c.setRequestProperty("Cookie", session);
        // Headers are set after the session cookie, so a header.Cookie parameter replaces the
        // session cookie for this request.
        headers.forEach(c::setRequestProperty);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String cookie = c.getHeaderField("Set-Cookie");
        if (cookie != null)
            session = cookie.substring(0, cookie.indexOf(';'));
        // Only status 302 counts as a redirect; any other status goes on to have its body read.
        if (c.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP)
            return "redirect:" + c.getHeaderField("Location");
        // For error statuses the body is read from the error stream, so it can go into the
        // exception message.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        String html = bytes.toString("UTF-8");
        if (c.getResponseCode() >= 400)
            throw new IOException(c.getResponseCode() + " " + html);
        return html;
    }

    /** Asserts that the HTML holds each of the parts. */
    public static void has(String html, String... parts) {
        for (String part : parts)
            assertTrue(part + " in " + html, html.contains(part));
    }

    /** Saves the page's form built from the f. and m. request parameters, as the actions do. */
    public static class FormFilter implements Filter {
        public void init(FilterConfig config) {}
        public void destroy() {}
        public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
                throws IOException, ServletException {
            // Every value of a repeated f.NAME is kept, while m.NAME and s.NAME use only their
            // first value; parameters with any other prefix are ignored.
            Map<String, String[]> values = new HashMap<>();
            Map<String, String> messages = new HashMap<>();
            for (Map.Entry<String, String[]> e : request.getParameterMap().entrySet()) {
                if (e.getKey().startsWith("f."))
                    values.put(e.getKey().substring(2), e.getValue());
                else if (e.getKey().startsWith("m."))
                    messages.put(e.getKey().substring(2), e.getValue()[0]);
                else if (e.getKey().startsWith("s."))
                    ((HttpServletRequest) request).getSession().setAttribute(e.getKey().substring(2), e.getValue()[0]);
            }
            // No form is saved unless the request carries at least one f. or m. parameter.
            if (!values.isEmpty() || !messages.isEmpty()) {
                // The form is saved under the servlet path without its leading slash and the
                // ".jsp" suffix: "/t/subfile.jsp" (14 characters) becomes substring(1, 10),
                // "t/subfile".
                String path = ((HttpServletRequest) request).getServletPath();
                Object form = Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[] {ISeriesActionFormInterface.class}, (proxy, method, args) -> {
                        // The form is a proxy that answers by method name, with the first argument
                        // as the field name. For a call without arguments, args is null, so v
                        // stays null. equals and hashCode use identity, and every other method
                        // returns null.
                        String[] v = args == null ? null : values.get(args[0]);
                        switch (method.getName()) {
                        case "getValue": return v == null ? null : v[0];
                        case "getValues": return v;
                        case "getMessage": return messages.get(args[0]);
                        case "equals": return proxy == args[0];
                        case "hashCode": return System.identityHashCode(proxy);
                        default: return null;
                        }
                    });
                WebIntPageViewData.savePageForm(((HttpServletRequest) request).getSession(),
                    path.substring(1, path.length() - 4), (ISeriesActionFormInterface) form);
            }
            // The chain always continues, whether or not a form was saved.
            chain.doFilter(request, response);
        }
    }
}
