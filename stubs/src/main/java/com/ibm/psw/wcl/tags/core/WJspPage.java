// Stand-in for the outside component library's JSP page component, written here from its callers (002_ibm, 003_ibm).
package com.ibm.psw.wcl.tags.core;

import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.WForm;
import java.util.HashMap;

/**
 * A JSP page's components, kept in the session under the page's servlet path (its key and URL): the
 * components tags keep between requests (attributes by object scope id) and those shown this time.
 */
public class WJspPage extends WContainer {
    public static final String FORM_NAME = "wclForm";
    public static final WForm DEFAULT_FORM = new WForm(FORM_NAME);
    private final String key;
    private final HashMap<String, Object> attributes = new HashMap<>();
    private final WForm form = new WForm(FORM_NAME);

    public WJspPage(String key) {
        this.key = key;
        setName(key);
    }
    public String getKey() { return key; }
    public String getURL() { return key; }
    /** The page's path without its leading slash and extension, e.g. orders/oeorder. */
    public String getPageName() {
        String n = key.startsWith("/") ? key.substring(1) : key;
        return n.lastIndexOf('.') > n.lastIndexOf('/') ? n.substring(0, n.lastIndexOf('.')) : n;
    }
    public Object getAttribute(String id) { return attributes.get(id); }
    public void setAttribute(String id, Object value) { attributes.put(id, value); }
    public WForm getForm() { return form; }
}
