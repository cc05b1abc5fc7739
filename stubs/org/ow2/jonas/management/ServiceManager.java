// Stand-in for the host's ServiceManager interface.
package org.ow2.jonas.management;

/**
 * The host's ServiceManager.
 */
public interface ServiceManager {
}
