// Stand-in for the application server: injects the services into the component, starts and stops it.
package host;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.ow2.jonas.configuration.ConfigurationManager;
import org.ow2.jonas.lib.jmbeans.J2EEServer;
import org.ow2.jonas.lib.jmbeans.MBeansRegistration;
import org.ow2.jonas.management.ServiceManager;

/**
 * Starts and stops MBeansRegistration as the server does.
 */
public final class Host {

    /**
     * Runs the component on the server properties file args[0].
     */
    public static void main(String[] args) throws Exception {
        HostJmxService jmxService = new HostJmxService();
        HostServerProperties serverProperties = new HostServerProperties(args[0]);
        MBeansRegistration registration = new MBeansRegistration();
        registration.setJmxService(jmxService);
        registration.setServerProperties(serverProperties);
        registration.setServiceManager(new ServiceManager() { });
        registration.setJ2EEServer(new J2EEServer());
        registration.setConfigurationManager(new ConfigurationManager() { });
        ObjectName pattern = ObjectName.getInstance(serverProperties.getDomainName() + ":*");
        MBeanServer server = jmxService.getJmxServer();
        registration.start();
        System.out.println("After start: " + server.queryNames(pattern, null));
        registration.stop();
        System.out.println("After stop: " + server.queryNames(pattern, null));
    }
}
