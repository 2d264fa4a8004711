/*
 * Finds one commodity by the deviceId extra and shows its image, name, daily rent and market
 * price. It fetches the whole home commodity data and joins the hot list with every list in the
 * type map. It then shows the first entry whose id, written as text, equals the extra. If none
 * matches, the page stays as the layout left it.
 */
package com.dw.xlj.ui.order.activity;

import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseActivity;
import com.dw.xlj.databinding.OrderDetailActivityLayoutBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.ui.home.bean.HomeCommodityVo;
import com.dw.xlj.ui.home.bean.commodityBean;
import com.dw.xlj.widgets.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情 of the review build: the commodity of the "deviceId" extra, found in getCommodityInfo's lists.
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailActivityLayoutBinding> implements View.OnClickListener {
    @Override
    public int setContentView() {
        return R.layout.order_detail_activity_layout;
    }

    @Override
    protected void loadData() {
        mBinding.setActivity(this);
        final String deviceId = getIntent().getStringExtra("deviceId");
        HttpManager.getApi().getCommodityInfo()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<HomeCommodityVo>(mActivity) {
                    @Override
                    protected void onSuccess(HomeCommodityVo data) {
                        // Copying into a new list keeps the addAll calls below from changing the
                        // hot list held by the reply.
                        List<commodityBean> all = new ArrayList<>(data.getHotList());
                        for (List<commodityBean> list : data.getTypeList().values()) {
                            all.addAll(list);
                        }
                        for (commodityBean bean : all) {
                            // The comparison is textual, so "007" never matches id 7, and a null
                            // extra matches nothing.
                            if ((bean.getId() + "").equals(deviceId)) {
                                showCommodity(bean);
                                // The first match wins, so a commodity that appears in both the
                                // hot list and a type list is shown only once.
                                return;
                            }
                        }
                    }
                });
    }

    private void showCommodity(commodityBean bean) {
        new GlideImageLoader().displayImage(mActivity, bean.getCoverImage(), mBinding.ivImg);
        mBinding.tvName.setText(bean.getCommodityName());
        // Prices are shown as received: a dailyRents of "3.5" gives "¥ 3.5/日".
        mBinding.tvRent.setText("¥ " + bean.getDailyRents() + "/日");
        mBinding.tvMarketPrice.setText("¥ " + bean.getMarketPrice());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
