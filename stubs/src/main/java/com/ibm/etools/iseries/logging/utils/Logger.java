// Stand-in for the tooling's logging utilities (logging.utils Logger): a per-session logger over
// java.util.logging; writes to the console and, once a location is set, to a file there.
package com.ibm.etools.iseries.logging.utils;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

public class Logger {

    private final java.util.logging.Logger jul;
    private final String key;
    private final boolean toFile;

    Logger(java.util.logging.Logger jul, String key, boolean toFile) {
        this.jul = jul;
        this.key = key;
        this.toFile = toFile;
    }

    public boolean isEnabled(Level level) {
        return jul.isLoggable(level.julLevel);
    }

    /** Logs a message already resolved from the bundle; component and group name the source class and method. */
    public void log(Level level, String component, String group, String bundleName, String messageId, String text) {
        LogRecord rec = new LogRecord(level.julLevel, messageId + ": " + text);
        rec.setLoggerName(jul.getName());
        rec.setSourceClassName(component);
        rec.setSourceMethodName(group);
        jul.log(rec);
    }

    /** Sets the directory the log file is written to (made if missing); the file is the logger's name + ".log". */
    public void setCurrentLogFileLocation(String location) {
        if (!toFile) {
            return;
        }
        closeHandlers();
        try {
            File dir = new File(location);
            dir.mkdirs();
            FileHandler fh = new FileHandler(new File(dir, jul.getName() + ".log").getPath(), true);
            fh.setFormatter(new SimpleFormatter());
            jul.addHandler(fh);
        } catch (IOException e) {
            jul.warning("Log file location " + location + " not usable: " + e);
        }
    }

    /** Closes the log file and drops this session's logger. */
    public void close() {
        closeHandlers();
        LoggerFactory.remove(key);
    }

    private void closeHandlers() {
        for (Handler h : jul.getHandlers()) {
            jul.removeHandler(h);
            h.close();
        }
    }
}
