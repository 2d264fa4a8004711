// Stand-in for the social share SDK (not served by any registry): a share thumbnail by URL (a plain-text share carries none).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }
}
