// Stand-in for the tooling's logging utilities (logging.utils LoggerFactory): one Logger per name and
// session, configured by a properties file looked up on the class path:
//   level=SEVERE|WARNING|INFO|OFF (threshold, default WARNING; <name>.level overrides it for one name)
//   console=true|false (default true), file=true|false (default true: write to the location the caller sets)
// No such file: no logging (getLogger returns null).
package com.ibm.etools.iseries.logging.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class LoggerFactory {

    private static final Map<String, Logger> loggers = new HashMap<String, Logger>();

    public static synchronized Logger getLogger(String name, String sessionId, String propertiesFile) {
        String key = name + "." + sessionId;
        Logger logger = loggers.get(key);
        if (logger == null) {
            Properties props = load(propertiesFile);
            if (props == null) {
                return null;
            }
            java.util.logging.Logger jul = java.util.logging.Logger.getLogger(key);
            jul.setLevel(java.util.logging.Level.parse(
                    props.getProperty(name + ".level", props.getProperty("level", "WARNING")).trim()));
            jul.setUseParentHandlers(Boolean.parseBoolean(props.getProperty("console", "true").trim()));
            logger = new Logger(jul, key, Boolean.parseBoolean(props.getProperty("file", "true").trim()));
            loggers.put(key, logger);
        }
        return logger;
    }

    static synchronized void remove(String key) {
        loggers.remove(key);
    }

    private static Properties load(String propertiesFile) {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) {
            cl = LoggerFactory.class.getClassLoader();
        }
        InputStream in = cl.getResourceAsStream(propertiesFile);
        if (in == null) {
            return null;
        }
        try {
            Properties props = new Properties();
            props.load(in);
            in.close();
            return props;
        } catch (IOException e) {
            return null;
        }
    }
}
