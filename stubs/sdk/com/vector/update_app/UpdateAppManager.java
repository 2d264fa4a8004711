// Stand-in for the app-update library (not served by any registry): asks the update URL through the given HttpManager and shows an update dialog that downloads the apk.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.util.Map;

public class UpdateAppManager {
    private final Activity activity;
    private final Map<String, String> params;
    private final String updateUrl;
    private final HttpManager httpManager;
    private final int themeColor;
    private UpdateAppBean bean;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        params = builder.params;
        updateUrl = builder.updateUrl;
        httpManager = builder.httpManager;
        themeColor = builder.themeColor;
    }

    /** Posts the params to the update URL; the reply goes to parseJson, then to hasNewApp when its update is "Yes". */
    public void checkNewApp(final UpdateCallback callback) {
        // The update library sends a GET here unless its builder asks for POST; this stub has no
        // such choice and always posts the params.
        httpManager.asyncPost(updateUrl, params, new HttpManager.Callback() {
            @Override
            public void onResponse(final String result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bean = callback.parseJson(result);
                        if (bean != null && "Yes".equalsIgnoreCase(bean.getUpdate())) {
                            callback.hasNewApp(bean, UpdateAppManager.this);
                        } else {
                            callback.noNewApp("没有新版本");
                        }
                    }
                });
            }

            @Override
            public void onError(final String error) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.noNewApp(error);
                    }
                });
            }
        });
    }

    /** A forced update (constraint) has no cancel and cannot be dismissed. */
    public void showDialogFragment() {
        // The update library shows its own dialog fragment and downloads through a service with a
        // progress notification; this stub uses a plain AlertDialog and shows the download
        // progress in the dialog's message.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(bean.getUpdateDefDialogTitle())
                .setMessage(bean.getUpdateLog())
                .setPositiveButton("立即更新", null)
                .setCancelable(!bean.isConstraint());
        if (!bean.isConstraint()) {
            builder.setNegativeButton("以后再说", null);
        }
        final AlertDialog dialog = builder.show();
        final Button update = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        update.setTextColor(themeColor);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update.setEnabled(false);
                download(dialog, update);
            }
        });
    }

    private void download(final AlertDialog dialog, final Button update) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        httpManager.download(bean.getApkFileUrl(), dir.getAbsolutePath(), "update_" + bean.getNewVersion() + ".apk",
                new HttpManager.FileCallback() {
                    @Override
                    public void onBefore() {
                        show("正在下载", null, false);
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        show("正在下载 " + Math.round(progress * 100) + "%", null, false);
                    }

                    @Override
                    public void onError(String error) {
                        show("下载失败：" + error, null, true);
                    }

                    @Override
                    public void onResponse(File file) {
                        show("下载完成：" + file.getAbsolutePath(), file, true);
                    }

                    private void show(final String message, final File apk, final boolean done) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setMessage(message);
                                update.setEnabled(done);
                                if (apk != null) {
                                    try {
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW)
                                                .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive"));
                                    } catch (RuntimeException e) {
                                        // No installer takes a file URI here: the message keeps the path.
                                    }
                                }
                            }
                        });
                    }
                });
    }

    public static class Builder {
        private Activity activity;
        private Map<String, String> params;
        private String updateUrl;
        private HttpManager httpManager;
        private int themeColor;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
