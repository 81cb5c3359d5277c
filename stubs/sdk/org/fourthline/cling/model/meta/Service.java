/*
 * Plain stand-in for a service offered by a DLNA device.
 */
package org.fourthline.cling.model.meta;

public class Service {
}
