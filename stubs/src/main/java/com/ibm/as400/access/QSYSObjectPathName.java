// Stand-in for the AS/400 client library's QSYSObjectPathName: parses and builds
// /QSYS.LIB/LIB.LIB/OBJ.TYPE integrated-file-system paths.
package com.ibm.as400.access;

public class QSYSObjectPathName {

    private String libraryName;
    private String objectName;
    private String objectType;

    public QSYSObjectPathName(String path) {
        String p = path.toUpperCase();
        if (!p.startsWith("/QSYS.LIB/")) {
            throw new IllegalArgumentException("Path not in the QSYS file system: " + path);
        }
        String[] parts = path.substring(10).split("/");
        String obj = parts[parts.length - 1];
        if (parts.length == 1) {
            libraryName = "QSYS";
        } else if (parts.length == 2 && parts[0].toUpperCase().endsWith(".LIB")) {
            libraryName = parts[0].substring(0, parts[0].length() - 4);
        } else {
            // Member paths such as /QSYS.LIB/LIB.LIB/FILE.FILE/MBR.MBR fail here, while the
            // library's QSYSObjectPathName accepts them and also yields a member name.
            throw new IllegalArgumentException("Path not valid: " + path);
        }
        int dot = obj.lastIndexOf('.');
        if (dot <= 0) {
            throw new IllegalArgumentException("Object type missing: " + path);
        }
        objectName = obj.substring(0, dot);
        objectType = obj.substring(dot + 1);
    }

    public QSYSObjectPathName(String library, String object, String type) {
        libraryName = library;
        objectName = object;
        objectType = type.startsWith("*") ? type.substring(1) : type;
    }

    public String getLibraryName() {
        return libraryName;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String object) {
        objectName = object;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getPath() {
        return toPath(libraryName, objectName, objectType);
    }

    public static String toPath(String library, String object, String type) {
        return "/QSYS.LIB/" + (library.equalsIgnoreCase("QSYS") ? "" : library + ".LIB/") + object + "." + type;
    }

    public String toString() {
        return getPath();
    }
}
