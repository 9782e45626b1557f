// Stand-in for the outside component library's page tag, written here from its callers (002_ibm, 003_ibm).
package com.ibm.psw.wcl.tags.core;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WclFacade;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLWriter;
import com.ibm.psw.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput;
import com.ibm.psw.wcl.core.trigger.TriggerManager;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import org.w3c.dom.DocumentFragment;

/**
 * The page tag all component tags nest in. It finds or creates the page's {@link WJspPage} in the session
 * (request attribute "wclTopJspPage" for included pages), keeps the WclFacade in its scope (creating one
 * when none is there), runs the command a page's form posted back to it (unless an action ran it already),
 * and at its end writes its body with each component's markup where the component's tag was, after the
 * skin's style sheet and the trigger script, followed by the components' delayed scripts.
 */
public class FoundationTag extends AWComponentTag {
    public static final String TOP_PAGE = "wclTopJspPage";
    private static final Pattern MARKER = Pattern.compile("<!--wcl:(\\d+)-->");
    private String wclFacadeScope = "application";
    private String wclFacadeScopeId = "wclFacade";
    private boolean top;

    public void setWclFacadeScope(String scope) { wclFacadeScope = scope; }
    public void setWclFacadeScopeId(String id) { wclFacadeScopeId = id; }

    public WJspPage getJspPage(PageContext pc) {
        Object top = pc.getRequest().getAttribute(TOP_PAGE);
        if (top instanceof WJspPage)
            return (WJspPage) top;
        String key = ((HttpServletRequest) pc.getRequest()).getServletPath();
        Object page = pc.getSession().getAttribute(key);
        if (!(page instanceof WJspPage)) {
            page = new WJspPage(key);
            pc.getSession().setAttribute(key, page);
        }
        return (WJspPage) page;
    }

    private WclFacade getFacade() {
        Object f = getObjectFromAnyScope(wclFacadeScope, wclFacadeScopeId);
        if (!(f instanceof WclFacade)) {
            f = new WclFacade();
            ((WclFacade) f).addTriggerManager(new TriggerManager("wcl"));
            putObjectInAnyScope(f, wclFacadeScope, wclFacadeScopeId);
        }
        return (WclFacade) f;
    }

    public int doStartTag() throws JspException {
        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
        top = request.getAttribute(TOP_PAGE) == null;
        WJspPage page = getJspPage(pageContext);
        if (top) {
            request.setAttribute(TOP_PAGE, page);
            WclFacade facade = getFacade();
            if (request.getAttribute(TriggerManager.HANDLED) == null && facade.canHandleRequest(request, pageContext.getServletContext())) {
                try {
                    facade.handleRequest(request, (HttpServletResponse) pageContext.getResponse(), pageContext.getServletContext());
                } catch (Exception e) {
                    throw new JspException(e);
                }
            }
            page.removeAll();
        }
        return EVAL_BODY_BUFFERED;
    }

    /** The marker the tag of a component added now leaves in the body. */
    String addComponent(WComponent component) {
        List<WComponent> components = getJspPage(pageContext).getComponents();
        getJspPage(pageContext).add(component);
        return "<!--wcl:" + (components.size() - 1) + "-->";
    }

    /** A rendering context whose triggers post back to this page (its servlet path, also when forwarded to). */
    public RenderingContext getRenderingContext() throws JspException {
        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
        return new RenderingContext(request, request.getContextPath() + request.getServletPath());
    }

    public int doEndTag() {
        try {
            String body = bodyContent == null ? "" : bodyContent.getString();
            RenderingContext rc = getRenderingContext();
            DocumentFragment scripts = rc.getDocumentFactory().getDocument().createDocumentFragment();
            List<WComponent> components = getJspPage(pageContext).getComponents();
            StringBuffer out = new StringBuffer();
            if (top)
                out.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"").append(rc.getResourceURL("wcl/wcl.css"))
                   .append("\">\n<script type=\"text/javascript\" src=\"").append(rc.getResourceURL("wcl/wcl.js"))
                   .append("\"></script>\n<script type=\"text/javascript\">wclTriggerURL='").append(rc.getTriggerURL())
                   .append("';</script>\n");
            Matcher m = MARKER.matcher(body);
            while (m.find()) {
                DocumentFragment content = rc.getDocumentFactory().getDocument().createDocumentFragment();
                IHTMLDocumentFragmentOutput o = (IHTMLDocumentFragmentOutput) components.get(Integer.parseInt(m.group(1))).getOutput(rc);
                o.appendContentFragment(content);
                o.appendHeadFragment(scripts);
                m.appendReplacement(out, Matcher.quoteReplacement(HTMLWriter.toHTML(content)));
            }
            m.appendTail(out);
            out.append(HTMLWriter.toHTML(scripts));
            JspWriter w = bodyContent == null ? pageContext.getOut() : bodyContent.getEnclosingWriter();
            w.print(out);
        } catch (JspException | IOException | com.ibm.psw.wcl.core.renderer.RendererException e) {
            throw new IllegalStateException("The page's components could not be written", e);
        } finally {
            if (top)
                pageContext.getRequest().removeAttribute(TOP_PAGE);
            reset();
        }
        return EVAL_PAGE;
    }

    protected void reset() {
        super.reset();
        wclFacadeScope = "application";
        wclFacadeScopeId = "wclFacade";
    }
}
