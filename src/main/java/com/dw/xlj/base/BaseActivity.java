/*
 * Base for screens: onCreate binds the layout whose id setContentView() returns into mBinding and
 * then calls loadData(), so subclasses can use mBinding there. It can host one BaseFragment in
 * R.id.container and offers it back presses first. It wraps runtime-permission requests so that
 * one listener receives the outcome. It also has helpers for the settings dialog and for status
 * bar insets.
 */
package com.dw.xlj.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.dw.xlj.R;
import com.dw.xlj.interfaces.PermissionsListener;
import com.dw.xlj.widgets.AlertFragmentDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the layout that setContentView() names, then runs loadData().
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends RxAppCompatActivity {
    /**
     * Request code that onRequestPermissionsResult matches; results for other codes go to super
     * and are otherwise ignored.
     */
    private static final int REQUEST_PERMISSIONS = 0x7f01;
    protected B mBinding;
    protected BaseActivity mActivity;
    protected Context mContext;
    /**
     * Holds only the listener of the request still pending; a new request replaces it, and it is
     * cleared as soon as a result arrives.
     */
    private PermissionsListener mPermissionsListener;
    /**
     * The page showPage attached last; onBackPressed consults it.
     */
    private BaseFragment<?> mPage;

    /** The layout id to bind. */
    protected abstract int setContentView();

    protected abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        // setContentView() here is the abstract layout-id method, not Activity.setContentView; the
        // binding exists before loadData runs.
        mBinding = DataBindingUtil.setContentView(this, setContentView());
        loadData();
    }

    /** Shows the page in R.id.container with every extra as its arguments; back asks the page first. */
    protected void showPage(BaseFragment<?> page) {
        if (page != null) {
            mPage = page;
            // Every extra of the launching intent becomes the fragment's arguments, so pages read
            // their parameters from getArguments().
            page.setArguments(getIntent().getExtras());
            // replace drops whatever was in the container; commit is asynchronous, so the page's
            // view does not exist yet when this returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // A page returning true consumes back; with no page, normal back handling applies.
        if (mPage == null || !mPage.onBackPressed()) {
            super.onBackPressed();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /** The bundle goes on as the intent's extras. */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Asks for those of the permissions not yet held. The listener hears granted, or the denied ones
     * and whether any of them may no longer be asked for ("never ask again").
     */
    public void requestPermissions(String[] permissions, PermissionsListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When everything is already held, the listener is called synchronously and nothing is
        // stored or asked; an empty array also ends here and counts as granted.
        if (missing.isEmpty()) {
            listener.onPermissionsGranted();
        } else {
            mPermissionsListener = listener;
            // Only the missing permissions are asked for, so the result arrays list just those.
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Read before the checks so that a result arriving with no pending listener, as on a new
        // activity instance, is dropped.
        PermissionsListener listener = mPermissionsListener;
        if (requestCode != REQUEST_PERMISSIONS || listener == null) {
            return;
        }
        // Cleared before calling out, so the listener fires once and may start another request
        // from inside its callback.
        mPermissionsListener = null;
        List<String> denied = new ArrayList<>();
        boolean neverAskAgain = false;
        for (int i = 0; i < permissions.length; i++) {
            // A missing grantResults entry counts as denied, so a shorter array never indexes out
            // of range.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                // After a denial, a false rationale means the system will not prompt again; one
                // such permission sets the flag. Example: CAMERA denied with rationale true and
                // LOCATION denied with rationale false gives neverAskAgain true.
                neverAskAgain |= !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
            }
        }
        // permissions.length > 0 keeps an empty result from counting as granted; it goes to
        // onPermissionsDenied with an empty list.
        if (permissions.length > 0 && denied.isEmpty()) {
            listener.onPermissionsGranted();
        } else {
            listener.onPermissionsDenied(denied, neverAskAgain);
        }
    }

    /** Tells that a permission is off, offering the app's settings page; closeOnCancel finishes the screen on cancel. */
    public void showPermissionDialog(String message, final boolean closeOnCancel) {
        new AlertFragmentDialog.Builder(this)
                .setContent(message)
                .setLeftText("取消")
                .setLeftCallback(new AlertFragmentDialog.LeftClickCallBack() {
                    @Override
                    public void onLeftClick() {
                        if (closeOnCancel) {
                            finish();
                        }
                    }
                })
                .setRightText("去设置")
                .setRightCallback(new AlertFragmentDialog.RightClickCallBack() {
                    @Override
                    public void onRightClick() {
                        // Opens this app's details page in system settings, where the permission
                        // can be turned on; the screen stays open.
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + getPackageName())));
                    }
                }).build();
    }

    /**
     * Keeps a view clear of a see-through status bar: as top padding (the view grows by as much when
     * its height is fixed), or else as top margin.
     */
    public void applyStatusBarOffset(View view, boolean asPadding) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Looks up the platform's status_bar_height dimension by name; if it is not found the
        // offset is 0 and nothing changes.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int offset = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (asPadding) {
            // Adds to what is already there, so a second call adds the offset again.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + offset, view.getPaddingRight(), view.getPaddingBottom());
            // Only a fixed height grows, since MATCH_PARENT and WRAP_CONTENT are negative.
            // Example: a 56dp bar under a 24dp status bar becomes 80dp with 24dp more top padding,
            // so its content keeps 56dp.
            if (params.height > 0) {
                params.height += offset;
            }
        } else {
            ((ViewGroup.MarginLayoutParams) params).topMargin += offset;
        }
        // Setting the params again makes the new height or margin take effect in the next layout
        // pass.
        view.setLayoutParams(params);
    }
}
