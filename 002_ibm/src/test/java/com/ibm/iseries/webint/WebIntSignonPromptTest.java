/*
 * Tests WebIntSignonPrompt and its Struts action with the fake servlet objects. The first test
 * prompts for sign-on, resumes the saved request and then signs on through the action: a wrong
 * password returns to the prompt with an error, and the right one goes on to the saved request.
 * The second test repeats the redirects with a context that reports Servlet 3.1.
 */
package com.ibm.iseries.webint;

import static org.junit.Assert.assertEquals;

import com.ibm.connector.as400.Fakes;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.Globals;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionServlet;
import org.junit.Test;

public class WebIntSignonPromptTest {

	@Test
	public void promptSignsOnTheSessionAndResumesItsRequest() throws Exception {
		Map<String, String> params = new HashMap<>();
		// Turns the sign-on prompt on for this context.
		params.put("WDT_USESIGNONPROMPT", "true");
		params.put("WDT_HOSTNAME", "localhost");
		ServletContext context = Fakes.context(params);
		HttpSession session = Fakes.session("SP", context);
		HttpServletRequest request = Fakes.request(session);
		List<String> redirects = new ArrayList<>();
		// Records each sendRedirect target in order; every other response method returns null.
		HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { HttpServletResponse.class }, (p, m, a) -> m.getName().equals("sendRedirect") ? redirects.add((String) a[0]) : null);

		WebIntSignonPrompt prompt = WebIntSignonPrompt.getInstance(session, context);
		prompt.processSignonPrompt(request, response);
		prompt.resumeLastRequest(request, response);
		// The prompt goes to the logon page, and resuming goes back to the request's context path
		// plus servlet path.
		assertEquals("[/app/logon.jsp, /app/enterorders.do]", redirects.toString());

		WebIntSignonPromptAction action = new WebIntSignonPromptAction();
		// The action reads the servlet context through its ActionServlet, so this one returns the
		// test context.
		action.setServlet(new ActionServlet() {
			public ServletContext getServletContext() { return context; }
		});
		ActionMapping mapping = new ActionMapping();
		// The action returns this forward name when sign-on fails, and it maps to "/logon.jsp".
		mapping.addForwardConfig(new ActionForward("webint.signon.prompt", "/logon.jsp", false));
		WebIntSignonPromptForm form = new WebIntSignonPromptForm();
		form.setUserid("OEUSER");
		form.setPassword("WRONG");
		assertEquals("/logon.jsp", action.perform(mapping, form, request, response).getPath());
		// The failure is reported as an ActionError with key PASSWORD_INCORRECT, stored in the
		// request under Globals.ERROR_KEY.
		assertEquals("PASSWORD_INCORRECT", ((org.apache.struts.action.ActionError) ((ActionErrors) request.getAttribute(Globals.ERROR_KEY)).get().next()).getKey());

		form.setPassword("OEPASS");
		assertEquals("/enterorders.do", action.perform(mapping, form, request, response).getPath());
		// Once the saved request has been used, a second sign-on is expected to go to "/".
		assertEquals("/", action.perform(mapping, form, request, response).getPath());
	}

	@Test
	public void promptInAServlet31ContainerRedirectsWithinTheApplication() throws Exception {
		ServletContext fake = Fakes.context(Map.of("WDT_USESIGNONPROMPT", "true"));
		ServletContext context = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ServletContext.class },
				(p, m, a) -> m.getName().equals("getMajorVersion") ? 3 : m.getName().equals("getMinorVersion") ? 1 : m.invoke(fake, a));
		HttpSession session = Fakes.session("S31", context);
		List<String> redirects = new ArrayList<>();
		HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { HttpServletResponse.class }, (p, m, a) -> m.getName().equals("sendRedirect") ? redirects.add((String) a[0]) : null);

		WebIntSignonPrompt prompt = WebIntSignonPrompt.getInstance(session, context);
		prompt.resumeLastRequest(Fakes.request(session), response);
		prompt.processSignonPrompt(Fakes.request(session), response);
		// Resuming before any prompt goes to the application root, and the prompt then goes to the
		// logon page.
		assertEquals("[/app/, /app/logon.jsp]", redirects.toString());
	}
}
