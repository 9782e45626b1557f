// Stand-in for the identity-mapping directory's client (eim Eid): an enterprise identifier in a domain.
package com.ibm.eim;

public class Eid {

    private final Domain domain;
    private final String name;
    private final String description;

    Eid(Domain domain, String name, String description) {
        this.domain = domain;
        this.name = name;
        this.description = description;
    }

    public Domain getDomain() {
        return domain;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name + " (" + description + ")";
    }
}
