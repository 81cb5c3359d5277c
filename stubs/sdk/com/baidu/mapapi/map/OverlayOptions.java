/*
 * Plain stand-in for the map SDK's overlay description (what addOverlay takes).
 */
package com.baidu.mapapi.map;

public interface OverlayOptions {
    /** Builds the overlay the map keeps for these options. */
    Overlay createOverlay();
}
