// Stand-in for the tooling's logging utilities (logging.utils Level): the levels the web runtime logs at,
// each carrying its java.util.logging level.
package com.ibm.etools.iseries.logging.utils;

public final class Level {

    public static final Level SEVERE = new Level(java.util.logging.Level.SEVERE);
    public static final Level WARNING = new Level(java.util.logging.Level.WARNING);
    public static final Level INFO = new Level(java.util.logging.Level.INFO);

    final java.util.logging.Level julLevel;

    private Level(java.util.logging.Level julLevel) {
        this.julLevel = julLevel;
    }

    public String toString() {
        return julLevel.getName();
    }
}
