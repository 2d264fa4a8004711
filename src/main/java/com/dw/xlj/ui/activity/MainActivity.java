/*
 * Hosts the bottom tab bar and swaps its fragments, after first asking the server for version data
 * that decides which home and order pages are shown. loadData registers for EventBus events,
 * starts the version request and a home pop-up request, then attaches the tab listener. The
 * version response stores the channel's review flag as isExamine and only then selects the home
 * tab. onCheckedChanged sends logged-out users to the phone check page; otherwise it lazily adds
 * one fragment per tab and hides the previous one. EventBus events and logout switch tabs through
 * the same check path.
 */
package com.dw.xlj.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.hutool.json.JSONException;
import cn.hutool.json.JSONObject;

import com.dw.xlj.R;
import com.dw.xlj.app.App;
import com.dw.xlj.base.BaseActivity;
import com.dw.xlj.dailog.ActivityFragmentDialog;
import com.dw.xlj.databinding.ActivityMainBinding;
import com.dw.xlj.even.ChangeTabMainEvent;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.http.HttpUpdateHttpService;
import com.dw.xlj.interfaces.OnLogoutEvent;
import com.dw.xlj.ui.find.FindFragment;
import com.dw.xlj.ui.fragment.MineFragment;
import com.dw.xlj.ui.fragment.NewHomeFragment;
import com.dw.xlj.ui.fragment.info.RepayFragment;
import com.dw.xlj.ui.fragment.order.OrderFragment;
import com.dw.xlj.ui.home.fragment.HomeFragment;
import com.dw.xlj.utils.SharedPreferencesUtils;
import com.dw.xlj.utils.ToastUtils;
import com.dw.xlj.utils.Utils;
import com.dw.xlj.utils.ViewUtil;
import com.dw.xlj.vo.HomeActvityVo;
import com.dw.xlj.vo.VersionVo;
import com.umeng.analytics.MobclickAgent;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.caldador.library.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements RadioGroup.OnCheckedChangeListener {

    private NewHomeFragment newHomeFragment;//新的首页页面
    private HomeFragment homeFragment;//首页页面
    private OrderFragment orderFragment;//订单页
    private RepayFragment repayFragment;//还款页
    private MineFragment mineFragment;//我的
    private FindFragment findFragment;//发现
    private Fragment previousFragment;//记录当前显示的Fragment
    private FragmentManager fragmentManager;
    /**
     * Force-update flag of the matched channel entry. It is written before the update manager is
     * built and read back when its parseJson callback builds the UpdateAppBean.
     */
    private boolean constraint;


    @Override
    public int setContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void loadData() {
        // Paired with the unregister in onDestroy; the two @Subscribe methods below only receive
        // events between these calls.
        EventBus.getDefault().register(this);

        /*==检查更新==*/
        HttpManager.getApi()
                .getAppVersion()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber() {
                    @Override
                    protected void onSuccess(Object o) {
                        handleVersion((VersionVo) o);
                    }

                    protected void handleVersion(VersionVo versionVo) {
                        if (versionVo != null) {
                            // Scans every channel entry and acts on the one whose appMarket equals
                            // the configured server value. If none matches, nothing is stored, and
                            // the later isExamining check reads values kept from an earlier run or
                            // the empty default.
                            for (int i = 0; i < versionVo.getAppsInfo().size(); i++) {
                                if (versionVo.getAppsInfo().get(i).getAppMarket().equals(App.getConfig().getServer())) {
                                    SharedPreferencesUtils.setParam(getApplicationContext(), "isExamining", versionVo.getAppsInfo().get(i).getIsExamining());//是否一审包
                                    SharedPreferencesUtils.setParam(getApplicationContext(), "appMarket", versionVo.getAppsInfo().get(i).getAppMarket());//渠道对内标识
                                    SharedPreferencesUtils.setParam(getApplicationContext(), "newReleasedVersion", versionVo.getAppsInfo().get(i).getNewReleasedVersion());//最新版本号

                                    // An update dialog is set up only when
                                    // Utils.compareVersion(released, installed) returns exactly 1
                                    // and the entry's recommend flag is the string "1"; any other
                                    // result skips it.
                                    if (Utils.compareVersion(versionVo.getAppsInfo().get(i).getNewReleasedVersion(), ViewUtil.getAppVersion(mContext)) == 1
                                            && versionVo.getAppsInfo().get(i).getIsRecommendUpdate().equals("1")) {
                                        Map<String, String> params = new HashMap<>();
                                        params.put("appVersion", ViewUtil.getAppVersion(mContext));
                                        params.put("update", versionVo.getAppsInfo().get(i).getIsRecommendUpdate());
                                        params.put("new_version", versionVo.getAppsInfo().get(i).getNewReleasedVersion());
                                        params.put("apk_file_url", versionVo.getAppsInfo().get(i).getUpdateURL());
                                        params.put("update_log", versionVo.getAppsInfo().get(i).getUpdateMessage());

                                        // Force update is decided per matched entry: "1" sets
                                        // constraint, and any other value clears it.
                                        if (versionVo.getAppsInfo().get(i).getIsForceUpdate().equals("1")) {
                                            constraint = true;
                                        } else {
                                            constraint = false;
                                        }
                                        // Copied to a local so the anonymous UpdateCallback can
                                        // capture the loop position, since the loop variable
                                        // itself is not effectively final.
                                        int index = i;
                                        new UpdateAppManager.Builder().setActivity(mActivity).setParams(params).setUpdateUrl(App.getConfig().getBaseUrl() + "android/version").setHttpManager(new HttpUpdateHttpService()).setThemeColor(-21411).build().checkNewApp(new UpdateCallback() {
                                            @Override
                                            protected UpdateAppBean parseJson(String json) {
                                                UpdateAppBean updateAppBean = new UpdateAppBean();
                                                try {
                                                    // The response body is only parsed to confirm it is
                                                    // JSON; every field of the bean comes from the
                                                    // matched VersionVo entry at index. If parsing
                                                    // throws, the bean is returned with none of those
                                                    // fields set.
                                                    new JSONObject(json);
                                                    updateAppBean.setUpdate("Yes")
                                                            .setNewVersion(versionVo.getAppsInfo().get(index).getNewReleasedVersion())
                                                            .setApkFileUrl(versionVo.getAppsInfo().get(index).getUpdateURL())
                                                            .setUpdateLog(versionVo.getAppsInfo().get(index).getUpdateMessage())
                                                            .setUpdateDefDialogTitle(versionVo.getAppsInfo().get(index).getNewReleasedVersion() + "版本更新")
                                                            .setConstraint(constraint);

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                return updateAppBean;
                                            }

                                            @Override
                                            public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                                                // Shows the library's update dialog, built from the
                                                // bean that parseJson returned.
                                                updateAppManager.showDialogFragment();
                                            }

                                            @Override
                                            protected void noNewApp(String msg) {
                                                Toast.makeText(MainActivity.this, "没有新版本", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }

                            // Review mode is on only when the stored isExamining is "1" and the
                            // stored channel and released version equal this build's server value
                            // and installed version. Every other path stores isExamine as "0" and
                            // shows the find tab.
                            if (SharedPreferencesUtils.getParam(getApplicationContext(), "isExamining", "").equals("1")) {
                                if (SharedPreferencesUtils.getParam(getApplicationContext(), "appMarket", "").equals(App.getConfig().getServer())
                                        && SharedPreferencesUtils.getParam(getApplicationContext(), "newReleasedVersion", "").equals(ViewUtil.getAppVersion(mContext))) {
                                    // 一审包
                                    SharedPreferencesUtils.setParam(getApplicationContext(), "isExamine", "1");
                                    if (SharedPreferencesUtils.getParam(getApplicationContext(), "isExamine", "").equals("1")) {
                                        // In review mode the order tab is relabelled and the find
                                        // tab is hidden. onCheckedChanged also reads isExamine to
                                        // pick HomeFragment and OrderFragment instead of
                                        // NewHomeFragment and RepayFragment.
                                        mBinding.rbOrder.setText("订单");
                                        mBinding.rbFind.setVisibility(View.GONE);
                                    } else {
                                        SharedPreferencesUtils.setParam(getApplicationContext(), "isExamine", "0");
                                        mBinding.rbFind.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    SharedPreferencesUtils.setParam(getApplicationContext(), "isExamine", "0");
                                    mBinding.rbFind.setVisibility(View.VISIBLE);
                                }
                            } else {
                                SharedPreferencesUtils.setParam(getApplicationContext(), "isExamine", "0");
                                mBinding.rbFind.setVisibility(View.VISIBLE);
                            }
                        }
                        // The home tab is selected only here, after isExamine has been stored, so
                        // the first home fragment chosen matches this response. A null versionVo
                        // still reaches this call.
                        check(R.id.rb_home);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // The home tab opens on a failed check too, with the mode last stored.
                        super.onFailure(message);
                        check(R.id.rb_home);
                    }
                });
        /*==检查更新==*/

        HttpManager.getApi()
                .getHomeActivity()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(){

                    @Override
                    protected void onSuccess(Object object) {
                        handleHomeActivity((HomeActvityVo)object);
                    }

                    protected void handleHomeActivity(HomeActvityVo vo) {
                        if(vo!= null){
                            // The pop-up dialog opens only when the response carries a non-empty
                            // popup list; a null vo shows nothing.
                            if(vo.getPopupAppList().getList()!=null && vo.getPopupAppList().getList().size()>0) {
                                ActivityFragmentDialog dialog = ActivityFragmentDialog.newInstance(vo);
                                dialog.show(getSupportFragmentManager(), ActivityFragmentDialog.TAG);
                            }
                        }
                    }
                });

        // The tab listener and fragmentManager are set here, and the check() calls in the
        // responses above rely on both to switch fragments.
        fragmentManager = getSupportFragmentManager();
        mBinding.group.setOnCheckedChangeListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeTabMainEvent event) {
        // Type 1 selects the mine tab, 2 the order tab and 3 the home tab; other types are
        // ignored. Each goes through onCheckedChanged, so non-home tabs still require login.
        switch (event.getType()) {

            case 1:
                check(R.id.rb_my);

                break;
            case 2:
                check(R.id.rb_order);

                break;
            case 3:
                check(R.id.rb_home);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the one that re-delivered this
        // activity.
        setIntent(intent);
    }

    /**
     * Checking a radio button makes the group call onCheckedChanged, which does the login gate and
     * the fragment switch. Checking the button that is already selected does not fire the listener
     * again.
     */
    public void check(int type) {
        mBinding.group.check(type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 按的第一次的时间
     */
    private long lastBackPressTime = 0;
    /**
     * 选中的选项卡 id
     */
    private int currentTabId = 0;

    @Override
    public void onBackPressed() {

        long currentBackPressTime = System.currentTimeMillis();
        // A press more than 2000 ms after the last recorded one only shows a toast and records the
        // time; a press within that window closes the activity. For example, presses at 10000 and
        // 11500 ms exit, while presses at 10000 and 12500 ms just show the toast again.
        if (currentBackPressTime - lastBackPressTime > 2000) {
            ToastUtils.showToast("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Fragment chosen by the latest onCheckedChanged; it becomes previousFragment once the
     * transaction is committed.
     */
    Fragment currentFragment = null;

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        /*是否未登录。未登录需跳到登录页，并且选中首页tab*/
        if (!App.mApp.hasLogin() && id != R.id.rb_home) {
            // Re-checking home makes the group call this method again with rb_home, which takes
            // the other branch and shows the home page, while the phone check page opens on top.
            mBinding.rbHome.setChecked(true);
            openCheckPhone();
        } else {//已经登录了
            currentTabId = id;
            // Each tab's fragment is created and added to the container once, on first selection,
            // and afterwards only shown or hidden, so its state survives tab switches.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            switch (id) {
                case R.id.rb_home: //首页
                    // Which fragment serves the home tab is read from isExamine each time the tab
                    // is selected.
                    if (SharedPreferencesUtils.getParam(getApplicationContext(), "isExamine", "").equals("1")) {
                        if (homeFragment == null) {
                            homeFragment = new HomeFragment();
                            transaction.add(R.id.container, homeFragment);
                        }
                        currentFragment = homeFragment;
                    } else {
                        if (newHomeFragment == null) {
                            newHomeFragment = new NewHomeFragment();
                            transaction.add(R.id.container, newHomeFragment);
                        }
                        currentFragment = newHomeFragment;
                    }
                    StatusBarUtils.setStatusBarMode(mActivity, true, true);
                    break;
                case R.id.rb_order: //订单
                    if (SharedPreferencesUtils.getParam(getApplicationContext(), "isExamine", "").equals("1")) {
                        if (orderFragment == null) {
                            orderFragment = new OrderFragment();
                            transaction.add(R.id.container, orderFragment);
                        }
                        currentFragment = orderFragment;
                    } else {
                        if (repayFragment == null) {
                            repayFragment = new RepayFragment();
                            transaction.add(R.id.container, repayFragment);
                        }
                        currentFragment = repayFragment;
                    }
                    StatusBarUtils.setStatusBarMode(mActivity, true, true);
                    break;
                case R.id.rb_find: //发现
                    if (findFragment == null) {
                        findFragment = new FindFragment();
                        transaction.add(R.id.container, findFragment);
                    }
                    // The find tab leaves the status bar mode as the previous tab set it.
                    currentFragment = findFragment;
                    break;
                case R.id.rb_my:
                    if (mineFragment == null) {
                        mineFragment = new MineFragment();
                        transaction.add(R.id.container, mineFragment);
                    }
                    currentFragment = mineFragment;
                    StatusBarUtils.setStatusBarMode(mActivity, true, false);
                    break;
            }

            // Hides whatever was shown before and shows the new page; on the first selection there
            // is nothing to hide. commitAllowingStateLoss lets the switch go through even when it
            // runs after state has been saved.
            if (previousFragment != null) {
                transaction.hide(previousFragment).show(currentFragment).commitAllowingStateLoss();
            } else {
                transaction.show(currentFragment).commitAllowingStateLoss();
            }
            previousFragment = currentFragment;
        }
    }

    /**
     * Opens ContainerActivity with the app name as page_title and CheckPhoneFragment as page_name.
     * It is used whenever a logged-out user picks a tab other than home.
     */
    private void openCheckPhone() {
        Bundle bundle = new Bundle();
        bundle.putString("page_title", getString(R.string.app_name));
        bundle.putString("page_name", "CheckPhoneFragment");
        startActivity(ContainerActivity.class, bundle);

    }

    //线程在主线程
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogOutEvent(OnLogoutEvent event) {
        // Clicking the home button checks it, so after logout the group switches back to the home
        // page, which needs no login.
        mBinding.rbHome.performClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent receives this activity's resume and pause for analytics.
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }
}
