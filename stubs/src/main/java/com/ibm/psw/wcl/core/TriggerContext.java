// Stand-in for the outside component library's trigger context, written here from its callers (002_ibm, 003_ibm).
package com.ibm.psw.wcl.core;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class TriggerContext {
    private final HttpServletRequest request;
    private final HttpServletResponse response;
    private final ServletContext servletContext;

    public TriggerContext(HttpServletRequest request, HttpServletResponse response, ServletContext servletContext) {
        this.request = request;
        this.response = response;
        this.servletContext = servletContext;
    }
    public HttpServletRequest getRequest() { return request; }
    public HttpServletResponse getResponse() { return response; }
    public ServletContext getServletContext() { return servletContext; }
    public HttpSession getSession() { return request.getSession(); }
}
