package org.ow2.jonas.lib.jmbeans.log;

import java.util.Properties;

/**
 * The log management MBean.
 */
public class LogManagement {

    private Properties props;

    private String configFile;

    /**
     * Set the logging properties.
     */
    public void setProps(Properties props) {
        // The reference is stored, not copied, so later changes to these Properties are seen here.
        this.props = props;
    }

    /**
     * Set the logging configuration file.
     */
    public void setConfigFile(String configFile) {
        this.configFile = configFile;
    }
}
