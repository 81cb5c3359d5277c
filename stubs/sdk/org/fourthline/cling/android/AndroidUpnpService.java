/*
 * Plain stand-in for the DLNA (UPnP) service interface handed to a bound client: the control
 * point and the device registry.
 */
package org.fourthline.cling.android;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public interface AndroidUpnpService {
    ControlPoint getControlPoint();

    Registry getRegistry();
}
