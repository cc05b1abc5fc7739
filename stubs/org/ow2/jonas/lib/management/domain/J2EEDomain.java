// Stand-in for the host's J2EEDomain MBean: keeps what it is given.
package org.ow2.jonas.lib.management.domain;

import org.ow2.jonas.jmx.JmxService;

/**
 * The J2EEDomain MBean.
 */
public class J2EEDomain {

    private final String objectName;

    private JmxService jmxService;

    private boolean master;

    private String serverName;

    private String myJ2EEServerOn;

    /**
     * Domain MBean of the given name.
     */
    public J2EEDomain(String objectName) {
        this.objectName = objectName;
    }

    /**
     * Set JMX Service.
     */
    public void setJmxService(JmxService jmxService) {
        this.jmxService = jmxService;
    }

    /**
     * Set whether the server is the master.
     */
    public void setMaster(boolean master, String serverName) {
        this.master = master;
        this.serverName = serverName;
    }

    /**
     * Set the JMX name of this server.
     */
    public void setMyJ2EEServerOn(String name) {
        this.myJ2EEServerOn = name;
    }
}
