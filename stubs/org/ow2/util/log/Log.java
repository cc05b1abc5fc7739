// Stand-in for the host's logging library: hands on to java.util.logging.
package org.ow2.util.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logger of one class.
 */
public class Log {

    private final Logger logger;

    Log(Logger logger) {
        this.logger = logger;
    }

    /**
     * Logs a message at FINE.
     */
    public void debug(Object message) {
        logger.log(Level.FINE, String.valueOf(message));
    }

    /**
     * Logs a message at SEVERE.
     */
    public void error(Object message) {
        logger.log(Level.SEVERE, String.valueOf(message));
    }
}
