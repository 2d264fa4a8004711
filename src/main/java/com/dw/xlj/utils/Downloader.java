/*
 * Queues a download with the system DownloadManager. The file is titled fileName and saved under
 * that name in the public Downloads folder, with a notification shown while it runs and after it
 * completes. Only the context is kept here; once enqueued, the download is carried out by the
 * system service rather than by this object.
 */
package com.dw.xlj.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/** Hands a file download to the system download manager (saved under Downloads). */
public class Downloader {
    private final Context mContext;

    public Downloader(Context context) {
        mContext = context;
    }

    public void startDownload(String url, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        ((DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
