// Stand-in for the outside component library's rendering context, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core;

import com.ibm.psw.wcl.core.renderer.RendererInfo;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFactory;
import javax.servlet.http.HttpServletRequest;

/** One page rendering: the request, the trigger URL forms post to, and one HTML DOM document. */
public class RenderingContext {
    private final HttpServletRequest request;
    private final String triggerURL;
    private final RendererInfo rendererInfo = new RendererInfo();
    private final HTMLDocumentFactory factory = new HTMLDocumentFactory();

    public RenderingContext(HttpServletRequest request, String triggerURL) {
        this.request = request;
        this.triggerURL = triggerURL;
    }
    public HttpServletRequest getRequest() { return request; }
    public String getTriggerURL() { return triggerURL; }
    public String encodeName(String name) { return name; }
    public RendererInfo getRendererInfo() { return rendererInfo; }
    public HTMLDocumentFactory getDocumentFactory() { return factory; }
    /** URL of a resource shipped under META-INF/resources of a jar. */
    public String getResourceURL(String path) {
        return (request == null ? "" : request.getContextPath()) + "/" + path;
    }
}
