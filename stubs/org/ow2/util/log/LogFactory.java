// Stand-in for the host's logging library: hands on to java.util.logging.
package org.ow2.util.log;

import java.util.logging.Logger;

/**
 * Gives the logger of a class.
 */
public final class LogFactory {

    /**
     * Logger named after the class.
     */
    public static Log getLog(Class<?> clazz) {
        return new Log(Logger.getLogger(clazz.getName()));
    }
}
