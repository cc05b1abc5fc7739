// Stand-in for the host's JMX service: hands on to commons-modeler and the platform MBeanServer.
package host;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.apache.commons.modeler.Registry;
import org.ow2.jonas.jmx.JmxService;

/**
 * JMX service on the platform MBeanServer.
 */
public class HostJmxService implements JmxService {

    private final MBeanServer server = ManagementFactory.getPlatformMBeanServer();

    private final Registry registry = Registry.getRegistry(null, null);

    /**
     * Service on the platform MBeanServer.
     */
    public HostJmxService() {
        registry.setMBeanServer(server);
    }

    /**
     * Loads the MBean descriptors of a package.
     */
    public void loadDescriptors(String packageName, ClassLoader loader) {
        registry.loadDescriptors(packageName, loader);
    }

    /**
     * Registers an object as a model MBean.
     */
    public void registerModelMBean(Object object, ObjectName name) throws Exception {
        registry.registerComponent(object, name, null);
    }

    /**
     * Unregisters a model MBean.
     */
    public void unregisterModelMBean(ObjectName name) {
        registry.unregisterComponent(name);
    }

    /**
     * Registers a standard MBean.
     */
    public void registerMBean(Object object, String name) throws Exception {
        server.registerMBean(object, ObjectName.getInstance(name));
    }

    /**
     * Unregisters a standard MBean.
     */
    public void unregisterMBean(ObjectName name) throws Exception {
        server.unregisterMBean(name);
    }

    /**
     * The MBeanServer.
     */
    public MBeanServer getJmxServer() {
        return server;
    }
}
