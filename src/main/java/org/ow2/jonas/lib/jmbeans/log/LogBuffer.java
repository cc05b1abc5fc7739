package org.ow2.jonas.lib.jmbeans.log;

/**
 * The LogBuffer MBean.
 */
public class LogBuffer implements LogBufferMBean {

    private final String name;

    /**
     * Buffer of the given name.
     */
    public LogBuffer(String name) {
        // The name is stored as given, with no null check.
        this.name = name;
    }
}
