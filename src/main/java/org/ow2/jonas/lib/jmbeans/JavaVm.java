package org.ow2.jonas.lib.jmbeans;

import org.ow2.jonas.properties.ServerProperties;

/**
 * The JVM MBean (see JSR 77).
 */
public class JavaVm {

    private final String objectName;

    private final ServerProperties serverProperties;

    /**
     * JVM MBean of the given name.
     */
    public JavaVm(String objectName, ServerProperties serverProperties) {
        // Both values are stored as given; neither is checked for null.
        this.objectName = objectName;
        this.serverProperties = serverProperties;
    }
}
