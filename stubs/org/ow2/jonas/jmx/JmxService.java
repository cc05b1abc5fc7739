// Stand-in for the host's JMX service interface.
package org.ow2.jonas.jmx;

import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * The host's JMX service.
 */
public interface JmxService {

    /**
     * Loads the MBean descriptors of a package.
     */
    void loadDescriptors(String packageName, ClassLoader loader);

    /**
     * Registers an object as a model MBean.
     */
    void registerModelMBean(Object object, ObjectName name) throws Exception;

    /**
     * Unregisters a model MBean.
     */
    void unregisterModelMBean(ObjectName name);

    /**
     * Registers a standard MBean.
     */
    void registerMBean(Object object, String name) throws Exception;

    /**
     * Unregisters a standard MBean.
     */
    void unregisterMBean(ObjectName name) throws Exception;

    /**
     * The MBeanServer.
     */
    MBeanServer getJmxServer();
}
