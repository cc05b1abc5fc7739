/*
 * Checks MBeansRegistration against the platform MBeanServer. The registration helper writes a
 * temporary properties file with the domain and server names and wires the host JMX service and
 * empty service implementations. Each test then starts, and sometimes stops, the component and
 * queries every name in its domain. Each test uses its own domain because the MBeanServer is
 * shared by the whole JVM, so one test's registrations never match another test's query pattern.
 */
package org.ow2.jonas.lib.jmbeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import javax.management.ObjectName;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.ow2.jonas.configuration.ConfigurationManager;
import org.ow2.jonas.management.J2EEServerService;
import org.ow2.jonas.management.ServiceManager;

import host.HostJmxService;
import host.HostServerProperties;

/**
 * Drives MBeansRegistration as host.Host does.
 */
public class MBeansRegistrationTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit makes one instance per test, but every instance wraps the same platform MBeanServer.
     */
    private final HostJmxService jmxService = new HostJmxService();

    private MBeansRegistration registration(String domain, String server, J2EEServerService j2eeServer)
            throws Exception {
        File file = folder.newFile();
        // Only these two keys are written, so isMaster reads false and any getValue call returns
        // its default.
        Files.writeString(file.toPath(), "domain.name=" + domain + "\nserver.name=" + server + "\n");
        MBeansRegistration registration = new MBeansRegistration();
        registration.setJmxService(jmxService);
        registration.setServerProperties(new HostServerProperties(file.getPath()));
        registration.setServiceManager(new ServiceManager() { });
        registration.setJ2EEServer(j2eeServer);
        registration.setConfigurationManager(new ConfigurationManager() { });
        return registration;
    }

    private Set<ObjectName> names(String domain) throws Exception {
        // The pattern domain plus ":*" matches every MBean in that domain, and the null query adds
        // no filter.
        return jmxService.getJmxServer().queryNames(ObjectName.getInstance(domain + ":*"), null);
    }

    @Test
    public void startRegistersTheSixMBeans() throws Exception {
        registration("startDomain", "s", new J2EEServer()).start();
        Set<ObjectName> names = names("startDomain");
        // An extra or missing registration fails here, before the names are checked one by one.
        assertEquals(6, names.size());
        for (String name : new String[] {"j2eeType=J2EEServer,name=s", "j2eeType=J2EEDomain,name=startDomain",
                "j2eeType=JVM,name=s,J2EEServer=s", "type=management,name=reconfigManager",
                "type=service,name=log", "type=LogBuffer,name=logBuff"}) {
            assertTrue(name, names.contains(ObjectName.getInstance("startDomain:" + name)));
        }
    }

    @Test
    public void stopUnregistersThemAll() throws Exception {
        MBeansRegistration registration = registration("stopDomain", "s", new J2EEServer());
        registration.start();
        registration.stop();
        assertTrue(names("stopDomain").isEmpty());
    }

    @Test
    public void startFailureRegistersNothing() throws Exception {
        // The comma makes "name=a,b" a malformed ObjectName, yet start must return without
        // throwing and leave the domain empty.
        registration("badNameDomain", "a,b", new J2EEServer()).start();
        assertTrue(names("badNameDomain").isEmpty());
        // A J2EEServerService that is not a J2EEServer must also leave the domain empty.
        registration("badServerDomain", "s", new J2EEServerService() { }).start();
        assertTrue(names("badServerDomain").isEmpty());
    }
}
