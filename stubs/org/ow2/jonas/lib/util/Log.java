// Stand-in for the host's logging configuration: reads a java.util.logging properties file.
package org.ow2.jonas.lib.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.LogManager;

/**
 * Configures logging from the file name + ".properties".
 */
public final class Log {

    private static Properties properties = new Properties();

    private static String configFileName;

    /**
     * Reads the file and applies its levels; a missing file gives empty properties.
     */
    public static void configure(String name) throws IOException {
        configFileName = name + ".properties";
        properties = new Properties();
        try (InputStream in = new FileInputStream(configFileName)) {
            properties.load(in);
        } catch (IOException e) {
            return;
        }
        try (InputStream in = new FileInputStream(configFileName)) {
            LogManager.getLogManager().readConfiguration(in);
        }
    }

    /**
     * Properties read by the last configure.
     */
    public static Properties getProperties() {
        return properties;
    }

    /**
     * File read by the last configure.
     */
    public static String getConfigFileName() {
        return configFileName;
    }
}
