// Stand-in for the AS/400 client library's ObjectDoesNotExistException: a host object or library is missing.
package com.ibm.as400.access;

public class ObjectDoesNotExistException extends Exception {

    public ObjectDoesNotExistException(String path) {
        super(path + ": Object does not exist.");
    }
}
