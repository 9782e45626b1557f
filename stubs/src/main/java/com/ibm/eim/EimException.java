// Stand-in for the identity-mapping directory's client (eim EimException): failure of a directory
// operation, with the root cause (NameNotFoundException when a name is not in the directory).
package com.ibm.eim;

public class EimException extends Exception {

    private final Throwable root;

    public EimException(String message, Throwable root) {
        super(message);
        this.root = root;
    }

    public Throwable getRootException() {
        return root;
    }
}
