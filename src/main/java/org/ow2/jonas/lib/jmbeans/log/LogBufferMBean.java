package org.ow2.jonas.lib.jmbeans.log;

/**
 * Management interface of the LogBuffer MBean.
 */
public interface LogBufferMBean {
}
