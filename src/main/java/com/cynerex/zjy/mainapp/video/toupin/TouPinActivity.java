/*
 * Lets the user cast the video URL passed in the starting intent to a UPnP/DLNA renderer on the
 * local network, using the Cling library. init builds a ManagerDLNA around a
 * BrowseRegistryListener and binds the AndroidUpnpServiceImpl service. Devices that are found or
 * removed reach the list adapter on the UI thread. Tapping a device stores it in mDevice and sends
 * SetAVTransportURI through the manager's control point. After that request is sent, the title's
 * right button sends Stop. onDestroy unbinds the service and releases the manager.
 */
package com.cynerex.zjy.mainapp.video.toupin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TitleUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.video.toupin.view.DevicesAdapter;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;
import org.fourthline.cling.support.avtransport.callback.Stop;

public class TouPinActivity extends BaseActivity {
    /**
     * This is only the initial value: onCreate replaces it with the "url" intent extra, which is
     * null when the extra is absent, and setAVTransportURI then shows an error instead of casting.
     */
    private String play_url = "http://vod.example" +
            "/prod/hls/sample_video/sample_video.m3u8";
    private ManagerDLNA managerDLNA;
    private ArrayAdapter<Device> mDevicesAdapter;
    private ControlPoint mControlPoint;
    /**
     * The renderer chosen last in the list. It is set just before setAVTransportURI runs, because
     * that method reads it.
     */
    Device mDevice;
    @BindView(R.id.lv_toupin)
    ListView lv;
    @BindView(R.id.tv_toupin_search)
    TextView tv_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("投屏").setBack();
        play_url = getIntent().getStringExtra("url");

        // The adapter is held as ArrayAdapter but built as DevicesAdapter, so it is cast back to
        // that type to call select and reFresh.
        mDevicesAdapter = new DevicesAdapter(_act);
        lv.setAdapter(mDevicesAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Device device = mDevicesAdapter.getItem(position);
                ((DevicesAdapter) mDevicesAdapter).select(position);
                // The tapped row is marked as selected before the item is checked, so the
                // highlight changes even when the item turns out to be null.
                mDevicesAdapter.notifyDataSetChanged();

                if (device == null) {
                    T.show(_act, "设备信息异常，请重新选择");
                    return;
                }

                if (device == null) {
                    T.show(_act, "设备信息异常，请重新选择");
                }
                mDevice = device;
                setAVTransportURI(play_url);
            }
        });
        try {
            // Any exception from creating the manager or binding the service is caught and
            // dropped, so the screen stays open with no devices listed.
            init();
        } catch (Exception e) {
        }

    }


    private void init() {
        // The listener passed here is how discovered devices reach this screen's adapter.
        // initConnection runs before getServiceConnection is passed to bindService.
        managerDLNA = new ManagerDLNA(this, new BrowseRegistryListener());
        managerDLNA.initConnection();
        // The service is bound through the application context, and onDestroy unbinds it through
        // the same context with the same connection object.
        getApplicationContext().bindService(new Intent(this, AndroidUpnpServiceImpl.class), managerDLNA.getServiceConnection(),
                Context.BIND_AUTO_CREATE);
    }

    private void setAVTransportURI(String url) {
        if (url == null) {
            T.show(_act, "播放地址有误");
            return;
        }

        // The DIDL-style metadata sent with the URL uses a fixed id, title and third argument;
        // only the URL varies.
        String metaData = ToupinUtils.pushMediaToRender(url, "id", "name", "0");
        // A renderer without the AVTransport service cannot take a URL, so the user sees an error
        // and nothing is sent.
        Service avtService = mDevice.findService(ToupinUtils.AV_TRANSPORT_SERVICE);
        if (avtService == null) {
            T.show(_act, "视频解析异常");
            return;
        }

        // The control point is fetched on every tap; when it is null, the user sees an error and
        // nothing is sent.
        mControlPoint = managerDLNA.getControlPoint();
        if (mControlPoint == null) {
            T.show(_act, "视频解析异常");
            return;
        }
        // The loading view stays up until success or failure hides it.
        showLoad();
        mControlPoint.execute(new SetAVTransportURI(avtService, url, metaData) {
            @Override
            public void success(ActionInvocation invocation) {
                super.success(invocation);
                hideLoad();
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                T.show(_act, "投屏失败，请重试");
                hideLoad();
            }
        });

        // The disconnect button is set up as soon as the request is queued, without waiting for
        // success. It captures this call's avtService, so Stop goes to the renderer chosen last.
        tUtils.setRightText("断开");
        tUtils.setOnImp(new TitleUtils.TtleUtilsImp() {
            @Override
            public void onRight() {
                super.onRight();
                tUtils.setRightText(" ");
                ((DevicesAdapter) mDevicesAdapter).reFresh();
                mControlPoint.execute(new Stop(avtService) {
                    @Override
                    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

                    }
                });
            }
        });

    }

    @Override
    public void onDestroy() {
        // managerDLNA is null if init failed before creating it. It is set to null after release,
        // so a second call does nothing.
        if (managerDLNA != null) {
            if (managerDLNA.getServiceConnection() != null) {
                getApplicationContext().unbindService(managerDLNA.getServiceConnection());
            }
            managerDLNA.release();
            managerDLNA = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_toupin;
    }

    /**
     * 设备发现回调，更新设备列表
     */
    public class BrowseRegistryListener extends DefaultRegistryListener {

        @Override
        public void deviceAdded(final Registry registry, final Device device) {
            super.deviceAdded(registry, device);
            // Cling calls registry listeners on its own threads, so adapter changes are posted to
            // the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The search hint is hidden when the first device arrives and is not shown
                    // again if the list later empties.
                    tv_search.setVisibility(View.INVISIBLE);
                    mDevicesAdapter.add(device);
                }
            });
        }

        @Override
        public void deviceRemoved(final Registry registry, final Device device) {
            super.deviceRemoved(registry, device);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDevicesAdapter.remove(device);

                }
            });
        }
    }
}
