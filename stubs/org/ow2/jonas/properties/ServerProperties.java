// Stand-in for the host's server properties interface.
package org.ow2.jonas.properties;

/**
 * Information about the server.
 */
public interface ServerProperties {

    /**
     * Domain name.
     */
    String getDomainName();

    /**
     * Server name.
     */
    String getServerName();

    /**
     * Value of a key, or the default.
     */
    String getValue(String key, String defaultValue);

    /**
     * Whether this server is the domain's master.
     */
    boolean isMaster();

    /**
     * Path of the server's properties file.
     */
    String getPropFileName();
}
