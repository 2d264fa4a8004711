/*
 * Shows a swipe-to-refresh, paged list of orders of one type, taken from the fragment's "type"
 * argument; each row is styled by its status, and a tap opens the order's detail screen. loadData
 * reads the argument and wires up the adapter and listeners. onResume, pull-to-refresh and
 * scrolling to the end all reach loadOrders through onRefresh or onLoadMore. Those two methods set
 * the shared page and refreshing fields just before each request. A response either replaces the
 * rows (refresh) or appends to them (load more), and a failed load-more steps page back.
 */
package com.dw.xlj.ui.fragment.order;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.dw.xlj.R;
import com.dw.xlj.app.App;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.ItemOrderListBinding;
import com.dw.xlj.databinding.LayoutRefreshListBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.vo.OrderVo;
import com.dw.xlj.vo.ResultList;
import com.caldador.library.rvlib.CommonAdapter;
import com.caldador.library.rvlib.ViewHolder;

public class OrderListFragment extends BaseFragment<LayoutRefreshListBinding>
        implements SwipeRefreshLayout.OnRefreshListener, CommonAdapter.OnLoadMoreListener{

    /**
     * Built in setupList; loadOrders reads its page size, so setupList must have run before any
     * refresh.
     */
    private CommonAdapter<OrderVo> adapter;
    /**
     * Order type from the "type" argument, sent unchanged as the first parameter of every
     * orderList request.
     */
    private int type;
    private String filterText;
    /**
     * One-based number of the latest requested page: onRefresh resets it to 1, onLoadMore raises
     * it, and a failed load-more lowers it again.
     */
    private int page = 1;

    /**
     * Set to true by onRefresh or false by onLoadMore right before loadOrders, which reads it
     * once.
     */
    private boolean refreshing;

    @Override
    protected int setContentView(){
        return R.layout.layout_refresh_list;
    }

    @Override
    protected void loadData(){
        Bundle args = getArguments();
        // Without arguments, neither the list nor the refresh listener is set up.
        if(args != null){
            type = args.getInt("type");
            setupList();
            initOptions();
        }
    }

    private void setupList(){
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CommonAdapter<OrderVo>(R.layout.item_order_list)
                .setEmptyViewEnabled(true)
                .setOnDataBindListener(new CommonAdapter.OnDataBindListener() {
                    @Override
                    public void onDataBind(ViewHolder holder, Integer position) {
                        ItemOrderListBinding itemBinding = (ItemOrderListBinding) holder.getBinding();
                        int status = adapter.getData().get(position).getStatus();
                        // Item colours depend on the order status
                        switch (status){
                            case 4:
                            case 5:
                            case 8:
                                itemBinding.root.setBackgroundColor(0xFFF9F9F9);
                                itemBinding.tvDeviceModel.setTextColor(ContextCompat.getColor(mActivity, R.color.gray));
                                itemBinding.tvPreAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.gray));
                                itemBinding.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.gray));
                                break;
                            case 10:
                                itemBinding.root.setBackgroundResource(R.color.white);
                                itemBinding.tvDeviceModel.setTextColor(ContextCompat.getColor(mActivity, R.color.black_text));
                                itemBinding.tvPreAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.black_text));
                                itemBinding.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.warn));
                                break;
                            default:
                                itemBinding.root.setBackgroundResource(R.color.white);
                                itemBinding.tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.theme_text));
                                itemBinding.tvDeviceModel.setTextColor(ContextCompat.getColor(mActivity, R.color.black_text));
                                itemBinding.tvPreAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.black_text));
                                break;
                        }
                    }
                })
                .setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(Integer position) {
                        // Opens ContainerActivity with the title, the tapped order's id and the
                        // page name in its extras.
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
        // Reloads from page 1 each time the fragment resumes, but only for a logged-in user.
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
                        // The spinner stops for both refresh and load-more responses.
                        mBinding.refreshLayout.setRefreshing(false);
                        if(refresh){
                            // On a refresh the load-more state is reset and the old rows are
                            // removed before the new page is added; clearData is skipped when the
                            // list is already empty.
                            adapter.resetLoadMore();
                            if(adapter.getData().size() != 0)adapter.clearData();
                        }
                        adapter.addData(orders.getList());
                        // Passes the refresh flag and this page's item count to the adapter's
                        // load-more handling.
                        adapter.addDataWithLoadMore(refresh,orders.getList().size());
                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        // A failed refresh leaves page at 1 and keeps the rows already shown.
                        mBinding.refreshLayout.setRefreshing(false);
                        // A failed load-more asks for the same page again on the next scroll.
                        if(!refresh){
                            // Example: onLoadMore raised page to 3 and the request failed, so page
                            // drops back to 2 and the next onLoadMore asks for 3 again.
                            page --;
                            adapter.loadMoreError();
                        }
                    }
                });
    }

    @Override
    public void onLoadMore() { //  加载更多
        refreshing = false;
        // Moves to the next page; onFailure undoes this if the request fails.
        page ++;
        loadOrders();
    }
}
