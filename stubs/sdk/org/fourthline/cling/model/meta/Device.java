/*
 * Plain stand-in for a DLNA device. None is ever found here; the class exists for the app's
 * device list.
 */
package org.fourthline.cling.model.meta;

public class Device {
    private final DeviceDetails details;

    public Device(DeviceDetails details) {
        this.details = details;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    /** The device offers no services. */
    public Service findService(Object serviceType) {
        return null;
    }
}
