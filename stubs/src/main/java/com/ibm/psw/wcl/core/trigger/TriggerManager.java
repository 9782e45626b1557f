// Stand-in for the outside component library's trigger manager, written here from its callers (002_ibm).
package com.ibm.psw.wcl.core.trigger;

import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.CommandPath;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.tags.core.WJspPage;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Finds the command a page posted (parameter {@value #PAGE_PARAMETER} names the page kept in the session,
 * a table's hidden "action" field holds the command) and runs it on the component.
 */
public class TriggerManager {
    public static final String PAGE_PARAMETER = "wclPage";
    /** Request attribute set once a trigger ran, so the page it forwards to doesn't run it again. */
    public static final String HANDLED = "wclTriggerHandled";
    private final String triggerName;

    public TriggerManager(String triggerName) { this.triggerName = triggerName; }

    private static class Trigger implements ITrigger {
        final WJspPage page;
        final WTable table;
        final String command;

        Trigger(WJspPage page, WTable table, String command) {
            this.page = page;
            this.table = table;
            this.command = command;
        }
        public String getComponentName() { return table.getName(); }
    }

    Trigger findTrigger(HttpServletRequest request) {
        String key = request.getParameter(PAGE_PARAMETER);
        HttpSession session = request.getSession(false);
        if (key == null || session == null || !(session.getAttribute(key) instanceof WJspPage))
            return null;
        WJspPage page = (WJspPage) session.getAttribute(key);
        return find(page, page, request);
    }
    private Trigger find(WJspPage page, WContainer container, HttpServletRequest request) {
        for (WComponent c : container.getComponents()) {
            if (c instanceof WTable) {
                String command = request.getParameter(((WTable) c).makeUnique("action"));
                if (command != null && command.length() > 0)
                    return new Trigger(page, (WTable) c, command);
            }
            if (c instanceof WContainer) {
                Trigger t = find(page, (WContainer) c, request);
                if (t != null)
                    return t;
            }
        }
        return null;
    }

    public boolean canHandleRequest(HttpServletRequest request) {
        return request.getAttribute(HANDLED) == null && findTrigger(request) != null;
    }

    public IResult handleRequest(HttpServletRequest request, HttpServletResponse response, TriggerContext context)
            throws RequestNotHandledException, TriggerException {
        Trigger trigger = findTrigger(request);
        if (trigger == null)
            throw new RequestNotHandledException("No component of a page in the session has a command posted");
        request.setAttribute(HANDLED, Boolean.TRUE);
        try {
            trigger.table.handleCommand(trigger.command, context);
        } catch (RuntimeException e) {
            throw new TriggerException("Command " + trigger.command + " of " + trigger.getComponentName() + " failed", e);
        }
        return processCommandPathResponse(context, new RenderingContext(request, request.getContextPath() + request.getServletPath()), trigger, null);
    }

    /** The result of a trigger: the page it came from, to be shown again, unless a command path says else. */
    protected IResult processCommandPathResponse(TriggerContext tContext, RenderingContext rContext, ITrigger trigger,
            CommandPath commandPath) {
        try {
            return new Result(getTriggerComponent(tContext, trigger), false);
        } catch (TriggerException e) {
            return new Result(null, false);
        }
    }

    /** The page the trigger's component is on. */
    protected WComponent getTriggerComponent(TriggerContext tContext, ITrigger trigger) throws TriggerException {
        if (!(trigger instanceof Trigger))
            throw new TriggerException("Unknown trigger " + trigger, null);
        return ((Trigger) trigger).page;
    }
}
