// Stand-in for the outside component library's message formatter, written here from its callers (003_ibm).
package com.ibm.psw.uil.util;

import java.text.MessageFormat;

public class UilMessageFormat {
    public static String format(String pattern, Object[] args) {
        return MessageFormat.format(pattern, args);
    }
}
