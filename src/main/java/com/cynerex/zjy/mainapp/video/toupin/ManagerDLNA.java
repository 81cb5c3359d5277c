package com.cynerex.zjy.mainapp.video.toupin;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.controlpoint.ControlPoint;

/**
 * Connection to the UPnP service that finds TVs on the local network. Once the cast screen has
 * bound the service, devices found or lost are reported to the screen's registry listener, and
 * the control point sends the cast commands.
 */
public class ManagerDLNA {
    private TouPinActivity activity;
    private TouPinActivity.BrowseRegistryListener registryListener;
    private ServiceConnection serviceConnection;
    private AndroidUpnpService upnpService;

    public ManagerDLNA(TouPinActivity activity, TouPinActivity.BrowseRegistryListener registryListener) {
        this.activity = activity;
        this.registryListener = registryListener;
    }

    public void initConnection() {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                upnpService = (AndroidUpnpService) service;
                upnpService.getRegistry().addListener(registryListener);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                upnpService = null;
            }
        };
    }

    public ServiceConnection getServiceConnection() {
        return serviceConnection;
    }

    /**
     * Null until the service is connected.
     */
    public ControlPoint getControlPoint() {
        return upnpService == null ? null : upnpService.getControlPoint();
    }

    public void release() {
        if (upnpService != null) {
            upnpService.getRegistry().removeListener(registryListener);
            upnpService = null;
        }
        serviceConnection = null;
        registryListener = null;
        activity = null;
    }
}
