package com.ibm.ps.iwcl.components.table.subfile;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * Ends the subfiles of an ending session before its attributes go (among them its host connection, whose
 * end ends the host job and QTEMP): each subfile's service program gets its CLUP call and its user space is
 * deleted while the job still runs. The tag library's descriptor registers it.
 */
public class SubFileSessionListener implements HttpSessionListener {

    public void sessionCreated(HttpSessionEvent e) {
    }

    public void sessionDestroyed(HttpSessionEvent e) {
        HttpSession session = e.getSession();
        ArrayList names = new ArrayList();
        for (Enumeration en = session.getAttributeNames(); en.hasMoreElements();) {
            String name = (String) en.nextElement();
            if (session.getAttribute(name) instanceof SubFileControl) {
                names.add(name);
            }
        }
        for (int i = 0; i < names.size(); i++) {
            session.removeAttribute((String) names.get(i)); // SubFileControl.valueUnbound runs its cleanup
        }
    }
}
