/*
 * Builds dynamic proxies of ServletContext, HttpSession, the page form interface and
 * HttpServletRequest for the tests. Each handler switches on the method name and keeps its data in
 * a HashMap captured when the proxy is created, so separate calls never share state. Methods not
 * listed return null, so an unlisted method with a primitive return type would throw
 * NullPointerException on unboxing.
 */
package com.ibm.connector.as400;

import com.ibm.iseries.webint.ISeriesActionFormInterface;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/** Map-backed servlet context, session and request for the tests. */
public final class Fakes {

	public static ServletContext context(Map<String, String> initParams) {
		Map<String, Object> attrs = new HashMap<>();
		// Init parameters are read from the caller's map, while attributes go to a separate map
		// owned by this proxy.
		return (ServletContext) Proxy.newProxyInstance(Fakes.class.getClassLoader(), new Class[] { ServletContext.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "getInitParameter": return initParams.get(a[0]);
			case "getAttribute": return attrs.get(a[0]);
			case "setAttribute": return attrs.put((String) a[0], a[1]);
			// The argument is ignored, so every path maps to the JVM temporary directory.
			case "getRealPath": return System.getProperty("java.io.tmpdir");
			// Reports Servlet 2.5; WebIntSignonPromptTest wraps this context to report 3.1
			// instead.
			case "getMajorVersion": return 2;
			case "getMinorVersion": return 5;
			default: return null;
			}
		});
	}

	/**
	 * The context may be null; most tests pass null.
	 */
	public static HttpSession session(String id, ServletContext context) {
		Map<String, Object> attrs = new HashMap<>();
		return (HttpSession) Proxy.newProxyInstance(Fakes.class.getClassLoader(), new Class[] { HttpSession.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "getId": return id;
			case "getServletContext": return context;
			case "getAttribute": return attrs.get(a[0]);
			case "setAttribute": return attrs.put((String) a[0], a[1]);
			case "removeAttribute": return attrs.remove(a[0]);
			case "invalidate":
				// toArray takes a snapshot, so a listener that changes attributes in valueUnbound
				// does not break the iteration; listeners are told before the map is cleared.
				for (Object v : attrs.values().toArray())
					if (v instanceof HttpSessionBindingListener)
						((HttpSessionBindingListener) v).valueUnbound(new HttpSessionBindingEvent((HttpSession) p, "x"));
				attrs.clear();
				return null;
			// Identity hashCode and equals let a session serve as a map key; without them hashCode
			// would return null and fail on unboxing.
			case "hashCode": return System.identityHashCode(p);
			case "equals": return p == a[0];
			default: return null;
			}
		});
	}

	/** A page form holding String[] values by name. */
	public static ISeriesActionFormInterface form() {
		Map<Object, Object> values = new HashMap<>();
		// Only getValues and setValues are backed, so getValue and getMessage always return null.
		return (ISeriesActionFormInterface) Proxy.newProxyInstance(Fakes.class.getClassLoader(), new Class[] { ISeriesActionFormInterface.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "getValues": return values.get(a[0]);
			case "setValues": return values.put(a[0], a[1]);
			default: return null;
			}
		});
	}

	public static HttpServletRequest request(HttpSession session) {
		Map<String, Object> attrs = new HashMap<>();
		return (HttpServletRequest) Proxy.newProxyInstance(Fakes.class.getClassLoader(), new Class[] { HttpServletRequest.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "getSession": return session;
			case "getAttribute": return attrs.get(a[0]);
			case "setAttribute": return attrs.put((String) a[0], a[1]);
			// The context path and servlet path together give the "/app/enterorders.do" that the
			// sign-on test expects as the resumed request.
			case "getContextPath": return "/app";
			case "getServletPath": return "/enterorders.do";
			case "getLocale": return Locale.ENGLISH;
			default: return null;
			}
		});
	}
}
