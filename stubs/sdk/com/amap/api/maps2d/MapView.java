// Stand-in for the 2D map SDK (a renderer, not rebuilt here): a plain grey view in place of the map, which no renderer here can draw.
package com.amap.api.maps2d;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE5E3DF);
    }
}
