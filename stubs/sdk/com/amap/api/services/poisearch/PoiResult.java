// Stand-in for the map search SDK (in place of the served jar, whose search only reaches AMap's servers): the first page of places found.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiResult {
    private final ArrayList<PoiItem> pois;

    PoiResult(ArrayList<PoiItem> pois) {
        this.pois = pois;
    }

    /**
     * The only accessor here, while the SDK's PoiResult also gives getPageCount() and getQuery().
     */
    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
