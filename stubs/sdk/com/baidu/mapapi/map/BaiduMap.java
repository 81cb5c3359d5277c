/*
 * Plain stand-in for the map SDK's BaiduMap. Nothing is drawn: it keeps the map status (centre
 * and zoom, clamped to the zoom range), the overlays added and the listeners. An animated move
 * reports start, change and finish to the status listener on the main looper, as a finished
 * animation would.
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private MapStatus status = new MapStatus(new LatLng(0, 0), 12f);
    private float minZoom = 3f;
    private float maxZoom = 21f;
    private final List<Overlay> overlays = new ArrayList<>();
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerClickListener;

    public void setMapType(int type) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public void setPixelFormatTransparent(boolean transparent) {
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
        status = new MapStatus(status.target, clamp(status.zoom));
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = apply(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        final MapStatus before = status;
        status = apply(update);
        final MapStatus after = status;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener l = statusListener;
                if (l == null) return;
                l.onMapStatusChangeStart(before);
                l.onMapStatusChange(after);
                // The listener may have been swapped by the calls above; the finish goes to the
                // one set now.
                if (statusListener != null) statusListener.onMapStatusChangeFinish(after);
            }
        });
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions o : options) {
            added.add(addOverlay(o));
        }
        return added;
    }

    public void clear() {
        overlays.clear();
    }

    private MapStatus apply(MapStatusUpdate update) {
        LatLng target = update.target != null ? update.target : status.target;
        float zoom = status.zoom;
        if (update.zoom != null) zoom = update.zoom;
        zoom += update.zoomBy;
        return new MapStatus(target, clamp(zoom));
    }

    private float clamp(float zoom) {
        return Math.max(minZoom, Math.min(maxZoom, zoom));
    }
}
