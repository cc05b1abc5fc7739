package org.ow2.jonas.lib.jmbeans;

import java.util.ArrayList;
import java.util.List;

import org.ow2.jonas.configuration.ConfigurationManager;
import org.ow2.jonas.management.J2EEServerService;
import org.ow2.jonas.management.ServiceManager;

/**
 * The J2EEServer MBean (see JSR 77).
 */
public class J2EEServer implements J2EEServerService {

    /**
     * The setters only store what they are given; nothing here checks for null.
     */
    private ServiceManager serviceManager;

    private ConfigurationManager configManager;

    private String objectName;

    /**
     * JMX names of the server's JVMs.
     */
    private List<String> javaVMs = new ArrayList<String>();

    /**
     * Set the service manager.
     */
    public void setServiceManager(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    /**
     * Set the configuration manager.
     */
    public void setConfigManager(ConfigurationManager configManager) {
        this.configManager = configManager;
    }

    /**
     * Set the JMX name of this MBean.
     */
    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    /**
     * Add a JVM MBean name to the server's JVMs.
     */
    public void addJavaVM(String javaVM) {
        // Names keep their call order; duplicates and null are kept too, and nothing in this class
        // removes an entry.
        javaVMs.add(javaVM);
    }
}
