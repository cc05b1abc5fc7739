/*
 * Registers the server-level MBeans with an injected JMX service when started and unregisters them
 * when stopped. The JMX service, server properties, service manager, J2EE server and configuration
 * manager are supplied through setters, and start needs them set first. Start reads the domain and
 * server names, configures logging, hands the two managers to the J2EE server and then calls
 * registerMBeans. Stop rebuilds the same object names from the saved domain and server names to
 * unregister each MBean. Exceptions raised while starting are logged and not rethrown.
 */
package org.ow2.jonas.lib.jmbeans;

import java.util.Properties;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import org.ow2.jonas.configuration.ConfigurationManager;
import org.ow2.jonas.jmx.JmxService;
import org.ow2.jonas.lib.jmbeans.log.LogBuffer;
import org.ow2.jonas.lib.jmbeans.log.LogManagement;
import org.ow2.jonas.lib.management.domain.J2EEDomain;
import org.ow2.jonas.lib.management.javaee.J2eeObjectName;
import org.ow2.jonas.lib.management.reconfig.ReconfigManager;
import org.ow2.jonas.management.J2EEServerService;
import org.ow2.jonas.management.ServiceManager;
import org.ow2.jonas.properties.ServerProperties;
import org.ow2.util.log.Log;
import org.ow2.util.log.LogFactory;

/**
 * Registers the server level MBeans (J2EEServer, J2EEDomain, JVM,
 * reconfiguration and log management).
 */
public class MBeansRegistration {

    /**
     * Key looked up in the server properties to choose the logging configuration;
     * DEF_LOG_CONFIGFILE is used when the key has no value.
     */
    private static final String LOG_CONFIGFILE = "jonas.log.configfile";

    private static final String DEF_LOG_CONFIGFILE = "trace";

    /**
     * Path for this server log file
     */
    private String logConfigFile;

    /**
     * Logger
     */
    private Log logger;

    /**
     * JmxService injected by Felix
     */
    private JmxService jmxService;

    /*
     * <ul> <li>Domain name. <li>Server name (=J2EEServer MBean name). </ul>
     */
    private String domainName;

    /**
     * Also used as the JVM name, so it appears in both the J2EEServer and the JVM object names.
     */
    private String serverName;

    /**
     * The main Jonas MBean (see JSR 77).
     */
    private J2EEServerService j2eeServer;

    /**
     * Information about the server.
     */
    private ServerProperties serverProperties;

    /**
     * Not used directly here; start passes it to the J2EE server.
     */
    private ServiceManager serviceManager;

    private ConfigurationManager configurationManager;

    /**
     * Constructor
     */
    public MBeansRegistration() {
        // Every collaborator starts as null; start dereferences them, so the setters must run
        // before start.
        this.logConfigFile = null;
        this.logger = LogFactory.getLog(MBeansRegistration.class);
        this.jmxService = null;
        this.domainName = null;
        this.serverName = null;
        this.j2eeServer = null;
        this.serverProperties = null;
        this.configurationManager = null;
    }

    /**
     * Start the component
     *
     * @throws Exception
     */
    public void start() throws Exception {
        logger.debug("Starting jonas-mbeans bundle...");

        // A missing collaborator, such as null serverProperties, raises an exception that the
        // catches below log, and then no MBean is registered.
        try {
            /**
             * Get ServerProperties.
             */
            this.domainName = serverProperties.getDomainName();
            this.serverName = serverProperties.getServerName();

            /*
             * Configure log params
             */
            String logConfigFileName = serverProperties.getValue(LOG_CONFIGFILE, DEF_LOG_CONFIGFILE);
            // The properties and resolved file name read after configuring are later handed to the
            // LogManagement and ReconfigManager MBeans.
            org.ow2.jonas.lib.util.Log.configure(logConfigFileName);
            Properties logProperties = org.ow2.jonas.lib.util.Log.getProperties();
            this.logConfigFile = org.ow2.jonas.lib.util.Log.getConfigFileName();

            /*
             * Init config management
             */
            ((J2EEServer) this.j2eeServer).setServiceManager(this.serviceManager);
            ((J2EEServer) this.j2eeServer).setConfigManager(this.configurationManager);
            /*
             * Register mbeans for this instance of EJBServer
             */
            registerMBeans(this.serverProperties, logProperties);

        } catch (MalformedObjectNameException me) {
            // Both handlers only log and return, so MBeans registered before the failure stay
            // registered and start ends normally.
            logger.error("Failed to register mbeans: " + me.getMessage());
            return;
        } catch (Exception e) {
            logger.error("Failed to register mbeans: " + e.getMessage());
            return;
        }
    }

    /**
     * Stop the component
     *
     * @throws Exception
     */
    public void stop() throws Exception {
        logger.debug("Stopping jonas-mbeans bundle...");
        /*
         * Unregister Legacy server MBeans
         */
        if (jmxService != null) {
            // Uses the names saved by start; nothing is unregistered when no JMX service was
            // injected.
            unregisterMBeans(this.domainName, this.serverName);
        }
    }

    /**
     * Register MBeans for the EJBServer identified by (domainName,serverName).
     */
    private void registerMBeans(ServerProperties serverProperties, Properties logProperties) throws Exception {
        String name;
        ObjectName objectName;

        // For example, domain "jonas" and server "srv1" give
        // "jonas:j2eeType=J2EEServer,name=srv1"; unregisterMBeans builds the same string.
        name = this.domainName + ":j2eeType=J2EEServer,name=" + this.serverName;
        // Throws MalformedObjectNameException when the names contain characters an ObjectName key
        // value cannot hold, such as a comma in the server name; start catches it.
        objectName = ObjectName.getInstance(name);
        // the server MBean keeps its own JMX name
        String oname = objectName.toString();
        ((J2EEServer) this.j2eeServer).setObjectName(oname);

        /*
         * Register J2EEServer MBean
         */
        // Descriptors are loaded for the server's package before the server is registered as a
        // model MBean.
        jmxService.loadDescriptors(this.j2eeServer.getClass().getPackage().getName(),
                this.getClass().getClassLoader());
        this.jmxService.registerModelMBean(this.j2eeServer, objectName);
        logger.debug("MBeans registered: " + objectName);

        /*
         * Register J2EEDomain MBean
         */
        objectName = J2eeObjectName.J2EEDomain(this.domainName);

        // The domain MBean gets its own name string and the JMX service before it is registered.
        J2EEDomain j2eeDomain = new J2EEDomain(objectName.toString());
        j2eeDomain.setJmxService(jmxService);

        // Passes the master flag together with this server's name.
        j2eeDomain.setMaster(serverProperties.isMaster(), this.serverName);

        this.jmxService.registerModelMBean(j2eeDomain, objectName);
        // After this registration the domain also receives the server's object name string.
        logger.debug("MBeans registered: " + objectName.toString());

        /*
         * Give the server JMX name to the j2eeDomain MBean
         */
        j2eeDomain.setMyJ2EEServerOn(oname);

        /*
         * Register Java VM MBean
         */
        String jvmName = this.serverName;
        // The JVM name equals the server name, so "jonas"/"srv1" yields a JVM name built from srv1
        // in both positions.
        objectName = J2eeObjectName.JVM(this.domainName, this.serverName, jvmName);
        JavaVm javaVm = new JavaVm(objectName.toString(), serverProperties);
        this.jmxService.registerModelMBean(javaVm, objectName);
        logger.debug("MBeans registered: " + objectName.toString());

        // Register Java VM MBean in the J2EE server
        ((J2EEServer) this.j2eeServer).addJavaVM(objectName.toString());
        // Logs the JVM object name a second time, now after it has been attached to the server.
        logger.debug("MBeans registered: " + objectName);

        /*
         * Register ReconfigurationManager MBeans
         */
        String nameReconfigManager = this.domainName + ":type=management,name=reconfigManager";
        objectName = ObjectName.getInstance(nameReconfigManager);
        // The reconfiguration manager gets the JMX service, the log and server configuration file
        // names and a delegate listener, all before it is registered.
        ReconfigManager reconfigManager = new ReconfigManager(objectName, serverProperties);
        reconfigManager.setJmxService(this.jmxService);
        reconfigManager.setLogConfigFileName(this.logConfigFile);
        reconfigManager.setServerConfigFileName(serverProperties.getPropFileName());
        reconfigManager.addMBeanServerDelegateListener();
        this.jmxService.registerModelMBean(reconfigManager, objectName);
        logger.debug("MBeans registered: " + objectName.toString());

        /*
         * Register Log management MBeans
         */
        String nameLogging = this.domainName + ":type=service,name=log";
        objectName = ObjectName.getInstance(nameLogging);
        // Receives the log properties and configuration file name read in start.
        LogManagement logManagement = new LogManagement();
        logManagement.setProps(logProperties);
        logManagement.setConfigFile(this.logConfigFile);
        this.jmxService.registerModelMBean(logManagement, objectName);
        logger.debug("MBeans registered: " + objectName.toString());

        /*
         * Register LogBuffer MBean
         */
        String nameLogBuffer = this.domainName + ":type=LogBuffer,name=logBuff";
        LogBuffer logBuffer = new LogBuffer("logBuff");
        // Registered through registerMBean with a string name rather than as a model MBean;
        // unregisterMBeans removes it with unregisterMBean to match.
        this.jmxService.registerMBean(logBuffer, nameLogBuffer);
    }

    /**
     * Unregister Legacy server MBeans
     */
    private void unregisterMBeans(String domainName, String serverName) throws Exception {

        // Unregisters in a different order from registration; each name pattern must stay
        // identical to the one in registerMBeans. If one call throws, the rest are skipped and the
        // exception leaves stop.
        String name;
        ObjectName objectName;

        /*
         * Unregister Legacy server MBean
         */
        name = domainName + ":j2eeType=J2EEServer,name=" + serverName;
        objectName = ObjectName.getInstance(name);
        this.jmxService.unregisterModelMBean(objectName);
        logger.debug("MBeans unregistered: " + objectName.toString());

        /*
         * Unregister Java VM MBean
         */
        String jvmName = serverName;
        // Same JVM name rule as registration: the server name doubles as the JVM name.
        objectName = J2eeObjectName.JVM(domainName, serverName, jvmName);
        this.jmxService.unregisterModelMBean(objectName);
        logger.debug("MBeans unregistered: " + objectName.toString());

        /*
         * Unregister J2EEDomain MBean
         */
        objectName = J2eeObjectName.J2EEDomain(domainName);
        this.jmxService.unregisterModelMBean(objectName);
        logger.debug("MBeans unregistered: " + objectName.toString());

        /*
         * Unregister LogBuffer MBean.
         */
        String nameLogBuffer = domainName + ":type=LogBuffer,name=logBuff";
        objectName = ObjectName.getInstance(nameLogBuffer);
        // Plain unregisterMBean, matching the plain registerMBean used for the log buffer.
        this.jmxService.unregisterMBean(objectName);

        /*
         * Unregister Log management MBeans
         */
        String nameLogging = domainName + ":type=service,name=log";
        objectName = ObjectName.getInstance(nameLogging);
        this.jmxService.unregisterModelMBean(objectName);
        logger.debug("MBeans unregistered: " + objectName.toString());

        /*
         * Unregister ReconfigurationManager MBeans
         */
        String nameReconfigManager = domainName + ":type=management,name=reconfigManager";
        objectName = ObjectName.getInstance(nameReconfigManager);
        this.jmxService.unregisterModelMBean(objectName);
        logger.debug("MBeans unregistered: " + objectName.toString());
    }

    /**
     * Set JMX Service
     */
    public void setJmxService(JmxService service) {
        // Stop checks this field and skips unregistration while it is null.
        this.jmxService = service;
    }

    /**
     * Set server properties.
     */
    public void setServerProperties(ServerProperties sp) {
        this.serverProperties = sp;
    }

    public void setServiceManager(ServiceManager sm) {
        this.serviceManager = sm;
    }

    /**
     * start and registerMBeans cast this to J2EEServer, so another implementation causes a
     * ClassCastException, which start logs.
     */
    public void setJ2EEServer(J2EEServerService j2eeServer) {
        this.j2eeServer = j2eeServer;
    }

    public void setConfigurationManager(ConfigurationManager configurationManager) {
        this.configurationManager = configurationManager;
    }
}
