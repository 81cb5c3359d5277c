/*
 * Plain stand-in for an overlay the map SDK keeps on a map.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
