// Stand-in for the host's JSR 77 ObjectName builder.
package org.ow2.jonas.lib.management.javaee;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/**
 * Builds JSR 77 ObjectNames.
 */
public final class J2eeObjectName {

    /**
     * Name of the J2EEDomain MBean.
     */
    public static ObjectName J2EEDomain(String domain) throws MalformedObjectNameException {
        return ObjectName.getInstance(domain + ":j2eeType=J2EEDomain,name=" + domain);
    }

    /**
     * Name of a JVM MBean of a server.
     */
    public static ObjectName JVM(String domain, String server, String jvm) throws MalformedObjectNameException {
        return ObjectName.getInstance(domain + ":j2eeType=JVM,name=" + jvm + ",J2EEServer=" + server);
    }
}
