/*
 * Drives the home tab: a banner, a broadcast line, a credit-limit panel and an apply button, all
 * reloaded by pull-to-refresh. Each refresh sends two separate requests. One stores the commodity
 * maps and lists in fields. The other replaces bannerList and updates the banner, broadcast,
 * button and limit views. The fragment registers with EventBus in loadData and unregisters in
 * onDestroy. In between, login, loan and type-1 repayment events start the same refresh, while the
 * apply button and operator events post an ActivityTypeEvent. Any click while logged out leads to
 * the login page.
 */
package com.dw.xlj.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.app.App;
import com.dw.xlj.app.Constants;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentNewHomeBinding;
import com.dw.xlj.even.ActivityTypeEvent;
import com.dw.xlj.even.LoanEvent;
import com.dw.xlj.even.RepaymentEvent;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.interfaces.OnLoginedEvent;
import com.dw.xlj.interfaces.OnOperatorOkEvent;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.ui.home.adapter.ActivityAdapter;
import com.dw.xlj.ui.home.bean.ActivityVo;
import com.dw.xlj.ui.home.bean.HomeCommodityVo;
import com.dw.xlj.ui.home.bean.commodityBean;
import com.dw.xlj.vo.LendHomeVo;
import com.dw.xlj.widgets.GlideImageLoader;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHomeFragment extends BaseFragment<FragmentNewHomeBinding> implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener {

    private List<ActivityVo> activityList = new ArrayList<>();
    private ActivityAdapter activityAdapter;
    /**
     * Third argument of every ActivityTypeEvent posted here. This class sets it only here, at its
     * declaration.
     */
    private String selectedType = "0";
    /**
     * This field and the next two are replaced by each commodity response and stay null until the
     * first one arrives.
     */
    private Map<String, List<commodityBean>> topCommodities;
    private Map<String, List<commodityBean>> typeCommodities;
    private Map<String, String> typeName;
    private List<commodityBean> hotList = new ArrayList<>();
    private List<String> urlList = new ArrayList<>();
    private List tempList = new ArrayList<>();
    private List<commodityBean> commodityList = new ArrayList<>();
    /**
     * Null until the first home response arrives. A banner click indexes it by position.
     */
    private List<LendHomeVo.BannerListBean> bannerList;
    //首页服务器配置信息
    private LendHomeVo lendHome;

    @Override
    protected int setContentView() {
        return R.layout.fragment_new_home;
    }

    @Override
    protected void loadData() {
        mBinding.setFragment(this);
        mActivity.applyStatusBarOffset(mBinding.banner, true);
        //注册事件订阅
        EventBus.getDefault().register(this);
        initBanner();
        initRefresh();
        autoRefresh();


    }

    private void initBanner() {
        mBinding.banner.setImageLoader(new GlideImageLoader())
                .setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Banners with an empty reurl do nothing when tapped. position matches
                        // bannerList because the image list passed to the banner is built in the
                        // same order.
                        if(!TextUtils.isEmpty(bannerList.get(position).getReurl())){
                            Bundle bundle = new Bundle();
                            bundle.putString("page_title", bannerList.get(position).getTitle());
                            bundle.putString("page_name", "WebPageFragment");
                            bundle.putString("url", bannerList.get(position).getReurl());
                            startActivity(ContainerFullActivity.class, bundle);
                        }
                    }
                })
                .start();
    }

    private void initRefresh() {
        mBinding.swipeRefresh.setOnRefreshListener(this);
    }

    private void autoRefresh() {
        mBinding.swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeRefresh.setRefreshing(true);
                onRefresh();
            }
        });
    }


    private void loadHomeData() {

        //获取首页爆款数据
        HttpManager.getApi().getCommodityInfo().compose(HttpManager.handleObservable(this)).subscribe(new HttpSubscriber() {
            protected void handleCommodityInfo(HomeCommodityVo data) {
                mBinding.swipeRefresh.setRefreshing(false);
                hotList = data.getHotList();
                topCommodities = data.getTopList();
                typeCommodities = data.getTypeList();
                typeName=data.getTypeName();
            }
            @Override
            protected void onSuccess(Object data) {
                handleCommodityInfo((HomeCommodityVo) data);
            }
            @Override
            protected void onFailure(String error) {
                super.onFailure(error);
                mBinding.swipeRefresh.setRefreshing(false);
            }
        });

        //获取首页banner
        HttpManager.getApi().getLendHome("").compose(HttpManager.handleObservable(this)).subscribe(new HttpSubscriber() {
            protected void handleLendHome(LendHomeVo lendHomeVo) {
                mBinding.swipeRefresh.setRefreshing(false);

                lendHome = lendHomeVo;
                bannerList = lendHomeVo.getBannerList();
                List list = new ArrayList<>();
                // Image URLs are kept in bannerList order, so a click position maps back to the
                // same banner entry.
                for (LendHomeVo.BannerListBean lendHomeBanner : bannerList) {
                    list.add(lendHomeBanner.getUrl());
                }
                mBinding.banner.update(list);
                //更新轮播广告内容
                if (lendHome.getBroadcastList() != null) {
                    mBinding.rollView.setContent(lendHome.getBroadcastList());
                }

                // 申请按钮
                mBinding.tvSubmit.setText(lendHome.getButtonStr());
                // A buttonStatus of 1 enables the button. Any other value disables it.
                if (lendHome.getButtonStatus() == 1) {
                    mBinding.tvSubmit.setEnabled(true);
                } else {
                    mBinding.tvSubmit.setEnabled(false);
                }
                //刷新信用额度
                if (lendHome.getHasFailOrderStatus().equals("1")) {
                    mBinding.rlLimit.setVisibility(View.GONE);
                    mBinding.rlNoLimit.setVisibility(View.VISIBLE);
                    mBinding.tvNoLimitHint.setText("可用额度为0~\n请" + lendHome.getFailMap().getNextLoanDay() + "天之后再次尝试！");
                    mBinding.icNoLimit.setImageResource(R.mipmap.ic_no_limit);
                } else if (lendHome.getDelayStatus().equals("1")) {
                    mBinding.rlLimit.setVisibility(View.GONE);
                    mBinding.rlNoLimit.setVisibility(View.VISIBLE);
                    mBinding.tvNoLimitHint.setText("加速审核中，请耐心等待\n申请产品越多,下款率越高");
                    mBinding.icNoLimit.setImageResource(R.mipmap.icon_examine);
                    mBinding.tvCreditLine.setText("信用额度" + lendHome.getLimit());
                }else{
                    mBinding.rlLimit.setVisibility(View.VISIBLE);
                    mBinding.rlNoLimit.setVisibility(View.GONE);
                    // Concatenating with "" hands setText a String built from the limit value.
                    mBinding.tvLimit.setText(lendHome.getLimit()+"");
                }
            }

            @Override
            protected void onSuccess(Object data) {
                handleLendHome((LendHomeVo) data);
            }

            @Override
            protected void onFailure(String error) {
                super.onFailure(error);
                mBinding.swipeRefresh.setRefreshing(false);
            }
        });
    }


    /**
     * 刷新页面事件
     */
    @Override
    public void onRefresh() {
        // Only starts the requests. The spinner is shown by the pull gesture or by the posted
        // runnables that call this method.
        loadHomeData();
    }

    @Override
    public void onClick(View v) {
        // While the user is logged out, every click goes to login, whichever view was tapped.
        if(!App.mApp.hasLogin()){
            gotoLogin();
        }else {
            switch (v.getId()) {
                case R.id.tv_try_do:
                    //跳转办试试
                    Intent intent = new Intent(getContext(), ContainerFullActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("page_title", "新口子推荐");
                    bundle.putString("page_name", "WebPageFragment");
                    bundle.putString("url", Constants.SUPERMARKET_URL);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case R.id.tv_submit:
                    // Does not navigate by itself. It posts an ActivityTypeEvent carrying "1" and
                    // selectedType for its EventBus subscriber.
                    EventBus.getDefault().post(new ActivityTypeEvent(getActivity(), "1",selectedType));
                    break;
                case R.id.iv_activity:
                    Intent guideIntent = new Intent(getContext(), ContainerFullActivity.class);
                    Bundle guideBundle = new Bundle();
                    guideBundle.putString("page_title", "新手指引");
                    guideBundle.putString("page_name", "WebPageFragment");
                    // The guide address is the configured base URL with the borrowUser/guide path
                    // added.
                    guideBundle.putString("url", App.getConfig().getBaseUrl()+"borrowUser/guide");
                    guideIntent.putExtras(guideBundle);
                    startActivity(guideIntent);

                    break;
                default:
                    break;
            }
        }
    }

    //跳转登录页面
    private void gotoLogin() {
        Bundle bundle = new Bundle();
        // The login page uses the app name as its title.
        bundle.putString("page_title", getString(R.string.app_name));
        bundle.putString("page_name", "CheckPhoneFragment");
        startActivity(ContainerActivity.class, bundle);
    }


    //刷新首页数据

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginedEvent(OnLoginedEvent event) {
        // Same deferred spinner-and-refresh step as autoRefresh. It is skipped when the binding
        // has no refresh view.
        if (mBinding.swipeRefresh != null) {
            mBinding.swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    mBinding.swipeRefresh.setRefreshing(true);
                    onRefresh();
                }
            });
        }

    }

    /** The operator step that borrowing started is done: hand on to the next missing step. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperatorOk(OnOperatorOkEvent event) {
        // Posts the same event as the apply button, so the flow continues with the same arguments.
        EventBus.getDefault().post(new ActivityTypeEvent(getActivity(), "1", selectedType));
    }

    //刷新首页数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoanEvent(LoanEvent event) {
        if (mBinding.swipeRefresh != null) {
            mBinding.swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    mBinding.swipeRefresh.setRefreshing(true);
                    onRefresh();
                }
            });
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRepaymentEvent(RepaymentEvent event) {
        // Only repayment events of type 1 refresh the page. Other types are ignored.
        if (event.getType() == 1) {
            if (mBinding.swipeRefresh != null) {
                mBinding.swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.swipeRefresh.setRefreshing(true);
                        onRefresh();
                    }
                });
            }  }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this call, the bus would keep delivering events to this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
