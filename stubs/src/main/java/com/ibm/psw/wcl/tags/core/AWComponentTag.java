// Stand-in for the outside component library's component tag base, written here from its callers (003_ibm).
package com.ibm.psw.wcl.tags.core;

import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import java.io.IOException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * A tag that creates a component once and keeps it between requests: in its page's attributes (inside a
 * Foundation tag) or else in the object scope, under the object scope id. Each request it adds the
 * component to the page, leaving a marker where the Foundation tag writes the component's markup.
 */
public abstract class AWComponentTag extends BodyTagSupport {
    protected boolean isCreationTime;
    protected String name;
    protected String label;
    protected String labelPosition;
    private String description;
    private String isInForm;
    private String objectScope;
    private String objectScopeId;

    public void setName(String name) { this.name = name; }
    public void setLabel(String label) { this.label = label; }
    /** "top" puts the label above the control. */
    public void setLabelPosition(String labelPosition) { this.labelPosition = labelPosition; }
    public void setDescription(String description) { this.description = description; }
    public void setIsInForm(String isInForm) { this.isInForm = isInForm; }
    public void setObjectScope(String objectScope) { this.objectScope = objectScope; }
    public void setObjectScopeId(String objectScopeId) { this.objectScopeId = objectScopeId; }
    public String getObjectScope() throws JspTagException { return objectScope == null ? "request" : objectScope; }

    public int doStartTag() throws javax.servlet.jsp.JspException { return EVAL_BODY_BUFFERED; }
    public int doAfterBody() { return SKIP_BODY; }

    protected FoundationTag getFoundationTag(Tag tag) {
        return (FoundationTag) findAncestorWithClass(tag, FoundationTag.class);
    }
    public Object getObjectFromJspPage(Tag tag, String id) {
        FoundationTag f = getFoundationTag(tag);
        return f == null || id == null ? null : f.getJspPage(pageContext).getAttribute(id);
    }
    public Object getObjectFromAnyScope(String scope, String id) {
        return id == null ? null : pageContext.getAttribute(id, ScopeHelper.toScope(scope));
    }
    public void putObjectInAnyScope(Object object, String scope, String id) {
        if (id != null)
            pageContext.setAttribute(id, object, ScopeHelper.toScope(scope));
    }
    public ScopeHelper getScopeHelper() { return new ScopeHelper(); }

    public Object getComponentFromObjectScope() throws JspTagException {
        Object o = getObjectFromJspPage(this, objectScopeId);
        return o != null ? o : getObjectFromAnyScope(getObjectScope(), objectScopeId);
    }
    /** Keeps the component; one without a name is named by the object scope id. */
    public void putComponentInObjectScope(Object component) throws JspTagException {
        if (component instanceof WComponent && ((WComponent) component).getName() == null)
            ((WComponent) component).setName(objectScopeId);
        FoundationTag f = getFoundationTag(this);
        if (f != null && objectScopeId != null)
            f.getJspPage(pageContext).setAttribute(objectScopeId, component);
        else
            putObjectInAnyScope(component, getObjectScope(), objectScopeId);
    }

    /** Adds the component to the page shown; false outside a Foundation tag. */
    public boolean addComponentToContainer(WComponent component) {
        FoundationTag f = getFoundationTag(this);
        if (f == null || component == null)
            return false;
        try {
            pageContext.getOut().print(f.addComponent(component));
        } catch (IOException e) {
            return false;
        }
        return true;
    }
    /** The tag's own body markup is not kept with the component. */
    public void addWContentMarkup(WComponent component, String tagName) {}

    protected void setWComponentAttributes(WComponent c) {
        if (name != null)
            c.setName(name);
        if (c instanceof AWInputComponent) {
            AWInputComponent in = (AWInputComponent) c;
            if (label != null)
                in.setLabel(label);
            if (labelPosition != null)
                in.setLabelPosition(labelPosition.equalsIgnoreCase("top") ? 1 : 0);
            if (description != null)
                in.setDescription(description);
            if (isInForm != null)
                in.setInForm(Boolean.parseBoolean(isInForm));
        }
    }
    /** Called by a nested StyleInfo tag. */
    public void setStyleInfo(AStyleInfo info) {
        WComponent c = getComponent();
        if (c != null)
            c.setStyleInfo(info);
    }
    public WComponent getComponent() {
        try {
            Object o = getComponentFromObjectScope();
            return o instanceof WComponent ? (WComponent) o : null;
        } catch (JspTagException e) {
            return null;
        }
    }
    public ServletRequest getRequest() { return pageContext.getRequest(); }
    public ServletResponse getResponse() { return pageContext.getResponse(); }

    protected void reset() {
        isCreationTime = false;
        name = label = labelPosition = description = isInForm = objectScope = objectScopeId = null;
    }
}
