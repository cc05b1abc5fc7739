// Stand-in for the host's reconfiguration manager: listens to the MBeanServer delegate.
package org.ow2.jonas.lib.management.reconfig;

import javax.management.MBeanServerDelegate;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;

import org.ow2.jonas.jmx.JmxService;
import org.ow2.jonas.properties.ServerProperties;

/**
 * The reconfiguration manager MBean.
 */
public class ReconfigManager implements NotificationListener {

    private final ObjectName objectName;

    private final ServerProperties serverProperties;

    private JmxService jmxService;

    private String logConfigFileName;

    private String serverConfigFileName;

    /**
     * Manager of the given name.
     */
    public ReconfigManager(ObjectName objectName, ServerProperties serverProperties) {
        this.objectName = objectName;
        this.serverProperties = serverProperties;
    }

    /**
     * Set JMX Service.
     */
    public void setJmxService(JmxService jmxService) {
        this.jmxService = jmxService;
    }

    /**
     * Set the log configuration file name.
     */
    public void setLogConfigFileName(String name) {
        this.logConfigFileName = name;
    }

    /**
     * Set the server configuration file name.
     */
    public void setServerConfigFileName(String name) {
        this.serverConfigFileName = name;
    }

    /**
     * Listens to the MBeanServer delegate.
     */
    public void addMBeanServerDelegateListener() throws Exception {
        jmxService.getJmxServer().addNotificationListener(MBeanServerDelegate.DELEGATE_NAME, this, null, null);
    }

    /**
     * Handled outside this component.
     */
    public void handleNotification(Notification notification, Object handback) {
    }
}
