// Stand-in for the host's server properties: read from a properties file.
package host;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.ow2.jonas.properties.ServerProperties;

/**
 * Server properties read from a file.
 */
public class HostServerProperties implements ServerProperties {

    private final Properties properties = new Properties();

    private final String fileName;

    /**
     * Reads the given file.
     */
    public HostServerProperties(String fileName) throws IOException {
        this.fileName = fileName;
        try (InputStream in = new FileInputStream(fileName)) {
            properties.load(in);
        }
    }

    /**
     * Domain name.
     */
    public String getDomainName() {
        return properties.getProperty("domain.name");
    }

    /**
     * Server name.
     */
    public String getServerName() {
        return properties.getProperty("server.name");
    }

    /**
     * Value of a key, or the default.
     */
    public String getValue(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }

    /**
     * Whether this server is the domain's master.
     */
    public boolean isMaster() {
        return Boolean.parseBoolean(properties.getProperty("server.master"));
    }

    /**
     * Path of the properties file.
     */
    public String getPropFileName() {
        return fileName;
    }
}
