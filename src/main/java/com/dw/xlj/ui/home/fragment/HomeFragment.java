/*
 * Drives the home screen. Loading the view first fetches app version info, which decides between
 * an examining layout and the normal banner layout and stores that choice as "isExamine" in shared
 * preferences. Pull-to-refresh, load-more and every onResume call loadHomeData, which fires two
 * independent requests: banners, and commodity lists that are cached in fields. onClick packs
 * those cached fields into a Bundle for CommodityTypeActivity. Ordering a commodity is an
 * asynchronous chain: profile completeness check, then either OrderDetailActivity directly when
 * examining, or a borrow check followed by the submit-order page. Every step reads
 * selectedDeviceId and "isExamine" from shared state set earlier.
 */
package com.dw.xlj.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dw.xlj.R;
import com.dw.xlj.app.App;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.HomeFragmentLayoutBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.ui.home.activity.CommodityTypeActivity;
import com.dw.xlj.ui.home.adapter.MyAdapter;
import com.dw.xlj.ui.home.bean.HomeCommodityVo;
import com.dw.xlj.ui.home.bean.commodityBean;
import com.dw.xlj.ui.order.activity.OrderDetailActivity;
import com.dw.xlj.utils.DialogUtils;
import com.dw.xlj.utils.SharedPreferencesUtils;
import com.dw.xlj.utils.ToastUtils;
import com.dw.xlj.utils.ViewUtil;
import com.dw.xlj.vo.BannerVo;
import com.dw.xlj.vo.DeviceVo;
import com.dw.xlj.vo.HomeInfoVo;
import com.dw.xlj.vo.PerfectInfoStatusVo;
import com.dw.xlj.vo.VersionVo;
import com.dw.xlj.widgets.GlideImageLoader;
import com.caldador.library.rvlib.CommonAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<HomeFragmentLayoutBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, CommonAdapter.OnLoadMoreListener {
    private List<BannerVo> bannerList;
    private DeviceVo deviceVo;
    private HomeCommodityVo commodityVo;
    private Map<String , List<commodityBean>> topCommodities;
    /**
     * Starts empty so the adapter has a list before the first load; handleCommodityInfo later
     * replaces this reference with the server's list.
     */
    private List<commodityBean> hotCommodities = new ArrayList<>();
    private MyAdapter commodityAdapter;
    private Map<String,List<commodityBean>>  typeCommodities;
    private Map<String,String> typeName;
    /**
     * Read by the async order chain after its requests finish, so it must be set before
     * checkProfileThenOrder runs. It stays "0" until a grid item is tapped.
     */
    private String selectedDeviceId = "0";
    /**
     * Ordered keys of typeName, rebuilt by setData; index 0 and 1 choose the two top panels, and
     * onClick passes the list on as "type".
     */
    private List<String> typeKeys = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.home_fragment_layout;
    }

    @Override
    protected void loadData() {
        // Binds the fragment to the layout so the layout can route clicks to onClick.
        mBinding.setFragment(this);
        // 初始化 View
        initHomeViews();
        // 初始化刷新
        setupRefresh();
        triggerInitialRefresh();
    }

    private void initHomeViews() {

        HttpManager.getApi().getAppVersion()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<VersionVo>() {
                    @Override
                    protected void onSuccess(VersionVo versionVo) {
                        handleVersion(versionVo);
                    }


                    protected void handleVersion(VersionVo versionVo) {
                        // Scans every app entry; each one whose market equals the configured
                        // server overwrites the three stored keys, so the last matching entry
                        // wins.
                        for(int i=0;i<versionVo.getAppsInfo().size();i++){
                            String appMarket = versionVo.getAppsInfo().get(i).getAppMarket();
                            if (appMarket.equals(App.getConfig().getServer())){
                                SharedPreferencesUtils.setParam(getActivity().getApplicationContext(),
                                        "isExamining",versionVo.getAppsInfo().get(i).getIsExamining());
                                SharedPreferencesUtils.setParam(getActivity().getApplicationContext(), "appMarket", versionVo.getAppsInfo().get(i).getAppMarket());
                                SharedPreferencesUtils.setParam(getActivity().getApplicationContext(), "newReleasedVersion", versionVo.getAppsInfo().get(i).getNewReleasedVersion());
                            }
                        }
                        Object isExamining = SharedPreferencesUtils.getParam(getActivity().getApplicationContext(),
                                "isExamining", "");
                        // Example: stored isExamining "1", stored appMarket equal to the server,
                        // and newReleasedVersion equal to the installed version give isExamine "1"
                        // and the static image layout. Any mismatch gives "0" and the live banner.
                        if (isExamining.equals("1") && SharedPreferencesUtils.getParam(getActivity().getApplicationContext(), "appMarket", "").equals(App.getConfig().getServer()) && SharedPreferencesUtils.getParam(getActivity().getApplicationContext(), "newReleasedVersion", "").equals(ViewUtil.getAppVersion(mContext))){
                            SharedPreferencesUtils.setParam(getActivity().getApplicationContext(), "isExamine", "1");
                            mBinding.ivShowBanner.setVisibility(View.VISIBLE);
                            mBinding.banner.setVisibility(View.GONE);
                            mBinding.ivActivity.setVisibility(View.VISIBLE);
                            mBinding.ivActivity.setImageResource(R.mipmap.ic_activity_shop);
                            mBinding.ivService.setVisibility(View.GONE);
                        }else {
                            SharedPreferencesUtils.setParam(getActivity().getApplicationContext(), "isExamine", "0");
                            mBinding.ivShowBanner.setVisibility(View.GONE);
                            mBinding.banner.setVisibility(View.VISIBLE);
                            mBinding.ivActivity.setVisibility(View.GONE);
                            mBinding.ivService.setVisibility(View.VISIBLE);
                            mBinding.ivService.setImageResource(R.mipmap.ic_activity_hint);
                        }
                    }
                });

        mBinding.banner.setImageLoader(new GlideImageLoader())
                .setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Only banners with a non-empty redirect URL react to a tap; the position
                        // indexes bannerList as last loaded by handleHomeInfo.
                        if (!TextUtils.isEmpty(bannerList.get(position).getReurl())){
                            Bundle bundle = new Bundle();
                            bundle.putString("page_title",bannerList.get(position).getTitle());
                            bundle.putString("page_name" , "WebPageFragment");
                            bundle.putString("url" , bannerList.get(position).getReurl());
                            startActivity(ContainerFullActivity.class , bundle);
                        }
                    }
                })
                .start();
        // Binds each hot commodity's cover, name, market price and daily rent per cell; prices are
        // shown after a currency sign and a non-breaking space.
        commodityAdapter = new MyAdapter<commodityBean>(hotCommodities,R.layout.home_gridview_item_layout){

            @Override
            public void convert(ViewHolder holder, final commodityBean bean) {
                holder.setImageUrl(R.id.img,bean.getCoverImage());
                holder.setText(R.id.title,bean.getCommodityName());
                holder.setText(R.id.tv_market_price,"市场价\u00A5 " +bean.getMarketPrice());
                holder.setText(R.id.tv_rent,"租金\u00A5 " + bean.getDailyRents() + "/日");
            }


        };

        mBinding.gridView.setAdapter(commodityAdapter);

        // Logged-in users start the order chain for the tapped item; everyone else is sent to the
        // phone check page first.
        mBinding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (App.mApp.hasLogin()){
                    // Stored as a string because the order pages receive it as a "deviceId" Bundle
                    // extra.
                    selectedDeviceId = ""+hotCommodities.get(position).getId();
                    checkProfileThenOrder();
                }else {
                    openCheckPhone();
                }

            }
        });
    }

    /**
     * Opens CheckPhoneFragment inside ContainerActivity, titled with the app name.
     */
    private void openCheckPhone() {
        Bundle bundle = new Bundle();
        bundle.putString("page_title",getString(R.string.app_name));
        bundle.putString("page_name" ,"CheckPhoneFragment");
        startActivity(ContainerActivity.class , bundle);
    }


    /**
     * 设置下拉刷新
     */
    private void setupRefresh() {
        mBinding.refreshLayout.setOnRefreshListener(this);
    }

    private void triggerInitialRefresh() {
        // Posted so it runs once the layout is attached. setRefreshing(true) only shows the
        // spinner and does not call the listener, so onRefresh is called explicitly to start the
        // load.
        mBinding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.refreshLayout.setRefreshing(true);
                onRefresh(); // 自动触发刷新
            }
        });
    }

    @Override
    public void onRefresh() {
        // 下拉刷新逻辑
        loadHomeData();
    }

    /**
     * 载入更多
     */
    @Override
    public void onLoadMore() {
        // Does not page: it reruns the same full home load as a refresh.
        loadHomeData();
    }

    /**
     * Sends the banner and commodity requests in parallel with no ordering between them; whichever
     * response arrives first stops the refresh spinner.
     */
    private void loadHomeData() {

        HttpManager.getApi().requestHomeInfo()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<HomeInfoVo>() {
                    @Override
                    protected void onSuccess(HomeInfoVo homeInfoVo) {
                        handleHomeInfo(homeInfoVo);
                    }

                    protected void handleHomeInfo(HomeInfoVo data) {
                        mBinding.refreshLayout.setRefreshing(false);
                        bannerList = data.getBannerList();
                        List<String> urlList = new ArrayList<>();
                        // Banner images are passed as URLs in the same order as bannerList, so a
                        // banner click position maps back to the matching BannerVo.
                        for (BannerVo item : bannerList) {
                            urlList.add(item.getUrl());
                        }
                        mBinding.banner.update(urlList);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        mBinding.refreshLayout.setRefreshing(false);
                    }
                });
        HttpManager.getApi().getCommodityInfo()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<HomeCommodityVo>() {
                    @Override
                    protected void onSuccess(HomeCommodityVo homeCommodityVo) {
                        handleCommodityInfo(homeCommodityVo);
                    }

                    protected void handleCommodityInfo(HomeCommodityVo data){
                        mBinding.refreshLayout.setRefreshing(false);
                        // Fields are assigned before setData because setData reads typeName and
                        // topCommodities. The adapter then receives the new hot list, since
                        // replacing the field alone does not reach it.
                        hotCommodities= data.getHotList();
                        topCommodities = data.getTopList();
                        typeCommodities = data.getTypeList();
                        typeName = data.getTypeName();
                        setData();
                        commodityAdapter.setData(hotCommodities);
                    }


                    @Override
                    protected void onFailure(String errorMsg) {
                        // Stops the spinner on failure as well, so pull-to-refresh does not stay
                        // stuck.
                        super.onFailure(errorMsg);
                        mBinding.refreshLayout.setRefreshing(false);
                    }
                });


    }

    @Override
    public void onClick (View v) {
        // All four cached data sets go into the Bundle whichever view was clicked; the typeKeys
        // cast holds because the field is created as an ArrayList and only cleared and refilled.
        Bundle bundle = new Bundle();
        bundle.putSerializable("typeList" , (Serializable) typeCommodities);
        bundle.putSerializable("typeName" , (Serializable) typeName);
        bundle.putStringArrayList("type" , (ArrayList<String>) typeKeys);
        bundle.putSerializable("hotData" , (Serializable) hotCommodities);

        switch (v.getId()){
            // In examining mode this opens the category screen with status "0". Otherwise it
            // starts the order chain with the current selectedDeviceId, which is "0" until a grid
            // item has been tapped.
            case R.id.iv_activity_hint:
                if (SharedPreferencesUtils.getParam(getActivity().getApplicationContext(), "isExamine", "").equals("1")) {
                    bundle.putString( "status" , "0");
                    startActivity(CommodityTypeActivity.class,bundle);
                }else {
                    checkProfileThenOrder();
                }
                break;
            case R.id.iv_activity:
                if(SharedPreferencesUtils.getParam(getActivity().getApplicationContext(), "isExamine", "").equals("1")){
                    bundle.putString( "status" , "0");
                    startActivity(CommodityTypeActivity.class,bundle);
                }else {
                    checkProfileThenOrder();
                }
                break;
            case R.id.top1_layout:
                // Status "1" and "2" tell the category screen which of the two top panels was
                // opened; they line up with typeKeys index 0 and 1.
                bundle.putString( "status" , "1");
                startActivity(CommodityTypeActivity.class,bundle);
                break;
            case R.id.top2_layout:
                bundle.putString( "status" , "2");
                startActivity(CommodityTypeActivity.class,bundle);
                break;
        }

    }

    /**
     * Refreshes the two top panel titles and images from the cached maps. Keys come in
     * typeName.keySet() order: for example, keys "3" and "5" title the panels typeName.get("3")
     * and typeName.get("5") and load topCommodities.get("3") and get("5").
     */
    public void setData(){
        // Rebuilt on every refresh so keys do not pile up
        typeKeys.clear();
        if (typeName!=null) {
            for (String key : typeName.keySet()) {
                typeKeys.add(key);
            }
        }

        // With fewer than two type keys the method returns early, so both panels keep whatever
        // they showed before.
        if (typeKeys.size() >= 2){
            mBinding.tvTop1Title.setText(typeName.get(typeKeys.get(0)));
            mBinding.tvTop2Title.setText(typeName.get(typeKeys.get(1)));

        }else {
            return;
        }

        List<commodityBean> top1 = topCommodities.get(typeKeys.get(0));
        List<commodityBean> top2 = topCommodities.get(typeKeys.get(1));
        // A panel gets images only when its list has at least two items: the item at index 0 fills
        // Img2 and index 1 fills Img3. A shorter or missing list leaves the old images in place.
        if (top1!=null &&top1.size() >=2){
            new GlideImageLoader().displayImage(mActivity,top1.get(0).getCoverImage(),mBinding.ivTop1Img2);
            new GlideImageLoader().displayImage(mActivity,top1.get(1).getCoverImage(),mBinding.ivTop1Img3);
        }
        if (top2!=null &&top2.size() >=2){
            new GlideImageLoader().displayImage(mActivity,top2.get(0).getCoverImage(),mBinding.ivTop2Img2);
            new GlideImageLoader().displayImage(mActivity,top2.get(1).getCoverImage(),mBinding.ivTop2Img3);
        }


    }

    /**
     * The first step of ordering. A zero in any one of the five profile flags (verified, phone,
     * operator, card, emergency contact) redirects to PerfectInfoFragment. A complete profile goes
     * on to the order page, either directly or via checkBorrowThenOrder.
     */
    private void checkProfileThenOrder() {
        /**
         * 查询否实名
         */
        HttpManager.getApi().queryPerfectInfo()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<PerfectInfoStatusVo>(mActivity) {
                    @Override
                    protected void onSuccess(PerfectInfoStatusVo perfectInfoStatusVo) {
                        handlePerfectInfo(perfectInfoStatusVo);
                    }

                    protected void handlePerfectInfo(PerfectInfoStatusVo data){
                        if (data.getIsVerified() == 0 || data.getIsPhone() == 0 || data.getIsOperator() == 0 || data.getIsCard() == 0 || data.getIsEmergencyContact() == 0){
                            ToastUtils.showToast("请先完善资料");
                            Bundle bundle = new Bundle();
                            bundle.putString("page_title" , "完善资料");
                            bundle.putString("page_name" , "PerfectInfoFragment");
                            startActivity(ContainerFullActivity.class , bundle);
                        }else {
                            Object isExamine = SharedPreferencesUtils.getParam(getActivity().getApplicationContext(), "isExamine", "");
                            // In examining mode the borrow check is skipped and
                            // OrderDetailActivity opens straight away for selectedDeviceId.
                            if (isExamine.equals("1")){
                                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("deviceId",selectedDeviceId);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }else {
                                checkBorrowThenOrder();
                            }
                        }
                    }
                });
    }

    private void checkBorrowThenOrder() {
        // The success payload is ignored: a successful response just lets the order continue, and
        // any failure message is shown in a dialog.
        HttpManager.getApi().checkBorrow()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        openOrderPage();
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        DialogUtils.showMessage(mActivity, errorMsg);
                    }
                });
    }

    private void openOrderPage(){
        // Re-reads isExamine: "1" opens OrderDetailActivity, otherwise SubmitOrderFragment in the
        // full-screen container, both with selectedDeviceId as "deviceId".
        Object isExamine = SharedPreferencesUtils.getParam(getActivity().getApplicationContext(), "isExamine", "");
        if (isExamine.equals("1")){
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("deviceId",selectedDeviceId);
            intent.putExtras(bundle);
            startActivity(intent);
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("page_name" , "SubmitOrderFragment");
            bundle.putString("deviceId" , selectedDeviceId);
            startActivity(ContainerFullActivity.class , bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads banners and commodities each time the fragment resumes, so returning from
        // another screen shows fresh data without pulling to refresh.
        loadHomeData();
    }
}
