// Stand-in for the identity-mapping directory's client (eim Domain): a domain of the in-JVM directory,
// holding its EIDs.
package com.ibm.eim;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import javax.naming.NameNotFoundException;

public class Domain {

    private final String dn;
    private final Map<String, Eid> eids = new HashMap<String, Eid>();

    Domain(String dn) {
        this.dn = dn;
    }

    public String getDn() {
        return dn;
    }

    /** The EIDs of that name; a name not in the domain ends with a NameNotFoundException root. */
    public synchronized Set getEidsByName(String name) throws EimException {
        Eid eid = eids.get(name);
        if (eid == null) {
            throw new EimException("No EID named " + name + " in " + dn, new NameNotFoundException(name));
        }
        return Collections.singleton(eid);
    }

    /** Adds an EID under the name, or under the name with a number appended while the name is taken. */
    public synchronized Eid addUniqueEid(String name, String description) throws EimException {
        String unique = name;
        for (int i = 1; eids.containsKey(unique); i++) {
            unique = name + i;
        }
        Eid eid = new Eid(this, unique, description);
        eids.put(unique, eid);
        return eid;
    }

    public void reconnect(ConnectInfo connectInfo) throws EimException {
        DomainManager.bind(connectInfo);
    }
}
