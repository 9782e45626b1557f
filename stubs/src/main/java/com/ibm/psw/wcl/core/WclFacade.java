// Stand-in for the outside component library's request entry point, written here from its callers (002_ibm).
package com.ibm.psw.wcl.core;

import com.ibm.psw.wcl.core.trigger.IResult;
import com.ibm.psw.wcl.core.trigger.RequestNotHandledException;
import com.ibm.psw.wcl.core.trigger.TriggerException;
import com.ibm.psw.wcl.core.trigger.TriggerManager;
import java.io.Serializable;
import java.util.Vector;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** Hands a request a page posted to the first of its trigger managers that finds a command in it. */
public class WclFacade implements Serializable {
    private final transient Vector<TriggerManager> managers = new Vector<>();

    public void addTriggerManager(TriggerManager manager) { managers.add(manager); }

    public boolean canHandleRequest(HttpServletRequest request, ServletContext context) {
        for (TriggerManager m : managers)
            if (m.canHandleRequest(request))
                return true;
        return false;
    }
    public IResult handleRequest(HttpServletRequest request, HttpServletResponse response, ServletContext context)
            throws RequestNotHandledException, TriggerException {
        for (TriggerManager m : managers)
            if (m.canHandleRequest(request))
                return m.handleRequest(request, response, new TriggerContext(request, response, context));
        throw new RequestNotHandledException("No trigger manager finds a command in the request");
    }
}
