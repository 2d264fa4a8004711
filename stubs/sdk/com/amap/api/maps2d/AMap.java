// Stand-in for the 2D map SDK (not served by any registry): the map of a MapView; no map renderer can be had, so it draws nothing.
package com.amap.api.maps2d;

public class AMap {
    AMap() {
    }
}
