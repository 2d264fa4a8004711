/*
 * Shows a two-pane goods browser: a vertical category list and a three-column goods grid that
 * shows the selected category's goods. loadData reads the category names and goods groups from the
 * launching Intent, builds the parallel lists categories and goodsGroups, and then calls
 * initViews. initViews wires both adapters so a category tap swaps the grid's contents. A goods
 * tap either posts an ActivityTypeEvent with the item's id or, when no user is logged in, opens
 * the phone-check page. The back image finishes the screen.
 */
package com.dw.xlj.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.app.App;
import com.dw.xlj.app.AppManager;
import com.dw.xlj.databinding.CommodityTypeActivityLayoutBinding;
import com.dw.xlj.even.ActivityTypeEvent;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.ui.home.adapter.ClassificationAdapter;
import com.dw.xlj.ui.home.adapter.GoodsListAdapter;
import com.dw.xlj.ui.home.bean.commodityBean;
import com.dw.xlj.ui.order.activity.OrderDetailActivity;
import com.dw.xlj.utils.SharedPreferencesUtils;
import com.dw.xlj.vo.DeviceVo;
import com.dw.xlj.widgets.recycler.BaseRecyclerAdapter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommodityTypeActivity extends RxAppCompatActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate before loadData runs; loadData and initViews both dereference it.
     */
    CommodityTypeActivityLayoutBinding binding;
    public Context mContext;
    private List<String> types;
    private ClassificationAdapter classificationAdapter;
    private GoodsListAdapter goodsListAdapter;
    private String key;
    /**
     * Category labels shown in the left list; index i here must line up with goodsGroups index i.
     */
    private List categories = new ArrayList<>();
    private List<commodityBean> goodsList = new ArrayList<>();
    /**
     * Goods list per category; index 0 is hotData and later indexes come from typeList or are
     * empty.
     */
    private List<List<commodityBean>> goodsGroups = new ArrayList<>();
    /**
     * Goods keyed by category index as a decimal string, such as "1" or "2".
     */
    private Map<String, List<commodityBean>> typeList = new LinkedHashMap<>();
    /**
     * Key to display-name map; its key iteration order decides the order of categories after the
     * first.
     */
    private Map<String, String> typeName;
    private List<commodityBean>hotData=  new ArrayList<>();
    public CommodityTypeActivity activity;
    /**
     * Id of the last tapped goods item, kept so gotoOrder can pass it on.
     */
    private String deviceId;
    private DeviceVo deviceVo;
    /**
     * Numeric string index of the category to select first; initViews parses it with
     * Integer.parseInt.
     */
    String status="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      // The binding must exist before loadData, because loadData calls binding.setActivity and
      // initViews uses the binding's lists.
      binding = DataBindingUtil.setContentView(this,setContentView());
        mContext=this;
        activity=this;
        // Registers this screen with AppManager before any data is loaded.
        AppManager.getInstance().pushActivity(activity);
        loadData();

    }

    public int setContentView() {
        return R.layout.commodity_type_activity_layout;
    }

    /**
     * Both lists must be complete before initViews, which reads goodsGroups by index.
     */
    protected void loadData() {
        typeList= (Map<String, List<commodityBean>>) getIntent().getSerializableExtra("typeList");
        typeName= (Map<String, String>) getIntent().getSerializableExtra("typeName");
        // Fixed first label that pairs with hotData at goodsGroups index 0.
        categories.add("热门推荐");
        if(typeName!=null) {
            for (Object obj : typeName.keySet()) {
                String str =  obj.toString();
                if (str!= null) {
                    categories.add(typeName.get(str));
                }
            }
        }

        types=getIntent().getStringArrayListExtra("type");

        hotData= (List<commodityBean>) getIntent().getSerializableExtra("hotData");
        status=getIntent().getStringExtra("status");
        binding.setActivity(this);
        // Adding hotData first makes goodsGroups index 0 match the fixed first category.
        goodsGroups.add(hotData);
        // One goods group per category index; categories without goods get an empty group
        for (int i = 0; i < categories.size(); i ++){
            // If typeList is null or empty, every category after the first gets an empty group.
            if(typeList!=null&&typeList.size()>0) {
                Iterator<Map.Entry<String, List<commodityBean>>> iterator = typeList.entrySet().iterator();
                if (typeList.containsKey(i + "")) {
                    while (iterator.hasNext()) {
                        Map.Entry<String, List<commodityBean>> entry = iterator.next();
                        key = entry.getKey();
                        // Map keys are unique, so this adds at most one list for each i.
                        if (key.equals(i + "")) {
                            goodsGroups.add(entry.getValue());
                        }

                    }
                } else {
                    if(i!=0){
                        goodsGroups.add(new ArrayList<commodityBean>());
                    }
                }
            } else if (i != 0) {
                goodsGroups.add(new ArrayList<commodityBean>());
            }

        }
        initViews();
    }

    private void initViews() {
        binding.typeList.setLayoutManager(new LinearLayoutManager(mContext));
        classificationAdapter = new ClassificationAdapter();
        goodsListAdapter = new GoodsListAdapter();
        classificationAdapter.addItems(categories);
        binding.typeList.setAdapter(classificationAdapter);
        // status selects the first group and highlight; it must parse as an int within the range
        // of goodsGroups, or parseInt or get throws.
        goodsListAdapter.addItems(goodsGroups.get(Integer.parseInt(status)));
        classificationAdapter.setCurrentItem(Integer.parseInt(status));
        classificationAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // notifyDataSetChanged is needed because setCurrentItem only stores the index and
                // does not redraw the underline.
                classificationAdapter.setCurrentItem(position);
                classificationAdapter.notifyDataSetChanged();
                // The grid is emptied before the new group is added, so groups never mix.
                goodsListAdapter.clearItems();
                goodsList.clear();
                goodsListAdapter.addItems(goodsGroups.get(position));
            }
        });
        binding.goodsList.setAdapter(goodsListAdapter);
        binding.goodsList.setLayoutManager(new GridLayoutManager(mContext, 3));
        goodsListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                if (App.mApp.hasLogin()){
                    // The stored deviceId is also what gotoOrder later sends.
                    deviceId=((commodityBean) goodsListAdapter.getItems().get(position)).getId()+"";
                    // The "1" and this activity travel with the event; the subscriber decides what
                    // happens next.
                    EventBus.getDefault().post(new ActivityTypeEvent(activity,"1",deviceId));
                }else {
                    // With no logged-in user, the phone-check page opens in ContainerActivity
                    // instead.
                    Intent intent=new Intent(CommodityTypeActivity.this,ContainerActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("page_title",getString(R.string.app_name));
                    bundle.putString("page_name","CheckPhoneFragment");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }
    /**
     * Chooses the order screen from the stored "isExamine" preference: "1" opens
     * OrderDetailActivity, and any other value (missing reads as "") opens SubmitOrderFragment in
     * ContainerFullActivity. Both receive the deviceId from the last goods tap.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void gotoOrder() {
        if(SharedPreferencesUtils.getString(getApplicationContext(), "isExamine", "").equals("1")){
            Intent intent=new Intent(CommodityTypeActivity.this, OrderDetailActivity.class);
            Bundle bundle=new Bundle();
            bundle.putString("deviceId",deviceId);
            intent.putExtras(bundle);
            startActivity(intent);
        }else{
            Intent intent=new Intent(CommodityTypeActivity.this, ContainerFullActivity.class);
            Bundle bundle=new Bundle();
            bundle.putString("page_name","SubmitOrderFragment");
            bundle.putString("deviceId",deviceId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
