// Stand-in for the host's J2EEServerService interface.
package org.ow2.jonas.management;

/**
 * The host's J2EEServerService.
 */
public interface J2EEServerService {
}
