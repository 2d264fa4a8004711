/*
 * Lists orders of the type given by the fragment's "type" argument in a paged, swipe-to-refresh
 * list. The status label on each row gets its own colour, background and enabled state from the
 * order's status, and tapping a row opens the order's detail screen. Refreshes come from onResume
 * and the swipe gesture, and further pages come from scrolling to the end. Both paths go through
 * loadOrders, which reads the shared page and refreshing fields set just before it runs. On
 * success rows are replaced or appended; a failed load-more steps page back by one.
 */
package com.dw.xlj.ui.fragment.order;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.dw.xlj.R;
import com.dw.xlj.app.App;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.ItemOrderListCopyBinding;
import com.dw.xlj.databinding.LayoutRefreshListBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.vo.OrderVo;
import com.dw.xlj.vo.ResultList;
import com.caldador.library.rvlib.CommonAdapter;
import com.caldador.library.rvlib.ViewHolder;

public class OrderListFragmentCopy extends BaseFragment<LayoutRefreshListBinding>
        implements SwipeRefreshLayout.OnRefreshListener, CommonAdapter.OnLoadMoreListener{

    /**
     * Created in setupList; loadOrders asks it for the page size, so it must exist before
     * onRefresh or onLoadMore runs.
     */
    private CommonAdapter<OrderVo> adapter;
    /**
     * Read from the "type" argument and passed as the first parameter of every orderList call.
     */
    private int type;
    /**
     * One-based page counter: 1 after onRefresh, incremented by onLoadMore, decremented again if
     * that load fails.
     */
    private int page = 1;

    /**
     * Tells loadOrders whether the next request replaces the list (true) or extends it (false).
     */
    private boolean refreshing;

    @Override
    protected int setContentView(){
        return R.layout.layout_refresh_list;
    }

    @Override
    protected void loadData(){
        Bundle args = getArguments();
        // With no arguments, nothing is wired up and type keeps its default.
        if(args != null){
            type = args.getInt("type");
            setupList();
            initOptions();
        }
    }

    private void setupList(){
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CommonAdapter<OrderVo>(R.layout.item_order_list_copy)
                .setEmptyViewEnabled(true)
                .setOnDataBindListener(new CommonAdapter.OnDataBindListener() {
                    @Override
                    public void onDataBind(ViewHolder holder, Integer position) {
                        ItemOrderListCopyBinding itemBinding = (ItemOrderListCopyBinding) holder.getBinding();
                        int status = adapter.getData().get(position).getStatus();
                        // Status label style and clickability depend on the order status
                        switch (status){
                            case 5:
                            case 8:
                                itemBinding.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.gray));
                                itemBinding.tvStatus.setBackgroundResource(R.drawable.selector_order_status_gray_tran);
                                itemBinding.tvStatus.setEnabled(false);
                                break;
                            case 7:
                                itemBinding.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                itemBinding.tvStatus.setBackgroundResource(R.drawable.selector_order_status_blue_red);
                                itemBinding.tvStatus.setEnabled(false);
                                break;
                            case 11:
                                itemBinding.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                itemBinding.tvStatus.setBackgroundResource(R.drawable.selector_order_status_gray_tran);
                                itemBinding.tvStatus.setEnabled(true);
                                break;
                            default:
                                itemBinding.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                itemBinding.tvStatus.setBackgroundResource(R.drawable.selector_order_status_blue_red);
                                itemBinding.tvStatus.setEnabled(true);
                                break;
                        }
                    }
                })
                .setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(Integer position) {
                        // Detail screen extras: a page title, the tapped order's id and the page
                        // name, opened in ContainerActivity.
                        Bundle args = new Bundle();
                        args.putString("page_title", "订单详情");
                        args.putString("orderId", adapter.getData().get(position).getId());
                        args.putString("page_name", "OrderDetailFragment");
                        startActivity(ContainerActivity.class, args);
                    }
                })
                .setLoadMoreListener(mBinding.rvList, this)
                .bindRecyclerView(mBinding.rvList);
        mBinding.refreshLayout.setOnRefreshListener(this);
    }


    private void initOptions(){
    }

    @Override
    public void onResume(){
        super.onResume();
        // Each resume reloads page 1 when a user is logged in.
        if(App.mApp.hasLogin()) onRefresh();
    }

    @Override
    public void onRefresh() {  //  刷新
        refreshing = true;
        page = 1;
        loadOrders();
    }

    private void loadOrders(){
        // Kept per request, so a refresh started meanwhile does not change how this page lands.
        final boolean refresh = refreshing;
        HttpManager.getApi().orderList(type,page,adapter.getPageSize()).compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(){

                    @Override
                    protected void onSuccess(Object data) {
                        handleOrderList(((ResultList<OrderVo>) data));
                    }

                    protected void handleOrderList(ResultList<OrderVo> orders){
                        // The refresh spinner is stopped whichever kind of load this was.
                        mBinding.refreshLayout.setRefreshing(false);
                        if(refresh){
                            // A refresh resets load-more and removes the old rows first, clearing
                            // only when rows exist, so the new page starts the list.
                            adapter.resetLoadMore();
                            if(adapter.getData().size() != 0)adapter.clearData();
                        }
                        adapter.addData(orders.getList());
                        // Hands the adapter the refresh flag and the number of items in this page
                        // for its load-more state.
                        adapter.addDataWithLoadMore(refresh,orders.getList().size());
                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        // After a failed refresh, page stays 1 and existing rows remain.
                        mBinding.refreshLayout.setRefreshing(false);
                        // A failed load-more asks for the same page again on the next scroll.
                        if(!refresh){
                            // Example: a load-more for page 4 fails, page returns to 3, and the
                            // next scroll requests 4 again.
                            page --;
                            adapter.loadMoreError();
                        }
                    }
                });
    }

    @Override
    public void onLoadMore() { //  加载更多
        refreshing = false;
        // Requests the page after the last one loaded; rolled back in onFailure on error.
        page ++;
        loadOrders();
    }
}
