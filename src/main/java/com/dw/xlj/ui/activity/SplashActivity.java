/*
 * Decides the first screen on launch. After the runtime permissions are granted, it waits briefly
 * and opens GuideActivity while FirstLogin still holds its default of 1, and MainActivity
 * otherwise. loadData first finishes a duplicate launcher start, then hands the permission array
 * and permissionsListener to requestPermissions. A denial shows a dialog that either asks again
 * or, when the system will no longer ask, opens the app's settings page; both dialogs offer an
 * exit.
 */
package com.dw.xlj.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.dw.xlj.R;
import com.dw.xlj.app.App;
import com.dw.xlj.base.BaseActivity;
import com.dw.xlj.databinding.ActivitySplashBinding;
import com.dw.xlj.interfaces.PermissionsListener;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.widgets.AlertFragmentDialog;

import java.util.List;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    @Override
    public int setContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void loadData() {
        // When this activity is not the task root and was started by the launcher's MAIN intent,
        // the app's task is already running, so this copy closes instead of restarting the flow.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        requestPermissions(permissions, permissionsListener);
    }

    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_CALL_LOG
    };

    private PermissionsListener permissionsListener = new PermissionsListener() {
        @Override
        public void onPermissionsGranted() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Pauses 500 ms on a background thread so the splash stays visible without
                        // blocking the main thread. The finally block runs the navigation whether
                        // or not the sleep completes.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        // 被中断时也直接进入下一页
                    } finally {
                        // FirstLogin stays 1 until GuideActivity stores -1, so only launches
                        // before the guide is finished go to the guide.
                        if (SpUtils.getInt("FirstLogin", 1) == 1) {
                            startActivity(GuideActivity.class);
                            finish();
                        } else {
                            startActivity(MainActivity.class);
                            finish();
                        }
                    }

                }
            }).start();
        }

        @Override
        public void onPermissionsDenied(List<String> deniedPermissions, boolean neverAskAgain) {

            // When neverAskAgain is false, the system prompt can still be shown, so the right
            // button requests the same permissions again through the same listener.
            if (!neverAskAgain) {
                new AlertFragmentDialog.Builder(mActivity)
                        .setLeftText("退出")
                        .setLeftCallback(new AlertFragmentDialog.LeftClickCallBack() {
                            @Override
                            public void onLeftClick() {
                                finish();
                            }
                        })
                        .setContent("为了能正常使用\"" + App.getAppName() + "\"，请授予所需权限")
                        .setRightText("授权")
                        .setRightCallback(new AlertFragmentDialog.RightClickCallBack() {
                            @Override
                            public void onRightClick() {
                                requestPermissions(permissions, permissionsListener);
                            }
                        }).build();
            } else {

                new AlertFragmentDialog.Builder(mActivity)
                        .setLeftText("退出")
                        .setLeftCallback(new AlertFragmentDialog.LeftClickCallBack() {
                            @Override
                            public void onLeftClick() {
                                finish();
                            }
                        })
                        .setContent("\"" + App.getAppName() + "\"缺少必要权限\n请手动授予\"" + App.getAppName() + "\"访问您的权限")
                        .setRightText("授权")
                        .setRightCallback(new AlertFragmentDialog.RightClickCallBack() {
                            @Override
                            public void onRightClick() {
                                // The system will no longer prompt, so the right button opens this
                                // package's app details settings page, where the permissions can
                                // be granted by hand.
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivity(intent);
                            }
                        }).build();
            }
        }
    };
}
