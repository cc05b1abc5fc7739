// Stand-in for the host's ConfigurationManager interface.
package org.ow2.jonas.configuration;

/**
 * The host's ConfigurationManager.
 */
public interface ConfigurationManager {
}
