// Stand-in for the outside component library's scope access, written here from its callers (003_ibm).
package com.ibm.psw.wcl.tags.core;

import com.ibm.psw.wcl.core.RenderingContext;
import javax.servlet.jsp.PageContext;

/** Attributes by scope name: page, request, session, application, or their first letters. */
public class ScopeHelper {
    public static int toScope(String scope) {
        switch (scope == null || scope.isEmpty() ? 'r' : Character.toLowerCase(scope.charAt(0))) {
        case 'p': return PageContext.PAGE_SCOPE;
        case 's': return PageContext.SESSION_SCOPE;
        case 'a': return PageContext.APPLICATION_SCOPE;
        default: return PageContext.REQUEST_SCOPE;
        }
    }
    public Object getAttribute(PageContext pageContext, RenderingContext context, String key, String scope) {
        return pageContext.getAttribute(key, toScope(scope));
    }
}
