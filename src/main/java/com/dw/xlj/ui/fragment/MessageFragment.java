/*
 * Shows the user's messages as a paged, pull-to-refresh list that refreshes once when first loaded
 * and again on each later resume. onRefresh sets page to 1 and onLoadMore moves it up by one; each
 * sets isRefresh before calling loadMessages. loadMessages requests that page using the adapter's
 * page size. A successful refresh replaces the rows, and a successful load-more appends them.
 * Tapping a row opens the detail page in ContainerActivity, passing that row's id.
 */
package com.dw.xlj.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.LayoutRefreshListBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.vo.MessageVo;
import com.caldador.library.rvlib.CommonAdapter;

import java.util.List;

/**
 * 消息列表
 */

public class MessageFragment extends BaseFragment<LayoutRefreshListBinding> implements SwipeRefreshLayout.OnRefreshListener, CommonAdapter.OnLoadMoreListener {

    /**
     * Page number that loadMessages asks for next, counted from 1.
     */
    private int page = 1;
    /**
     * Set just before each call to loadMessages, which reads it once when the request starts.
     */
    private boolean isRefresh;
    private CommonAdapter<MessageVo> messageAdapter;

    @Override
    protected int setContentView() {
        return R.layout.layout_refresh_list;
    }

    @Override
    protected void loadData() {
        // The adapter is built first because loadMessages, reached through autoRefresh, reads
        // messageAdapter for the page size and the current rows.
        initAdapter();
        autoRefresh();

    }

    private void initAdapter() {
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        messageAdapter = new CommonAdapter<MessageVo>(R.layout.item_message)
                .setEmptyViewEnabled(true)
                .setPartialLoadMoreEnabled(true)
                .setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(Integer i) {
                        Bundle bundle = new Bundle();
                        bundle.putString("page_title", "消息详情");
                        // i indexes the adapter's current data, so the id comes from the row shown
                        // at that position.
                        bundle.putString("id", messageAdapter.getData().get(i).getId());
                        bundle.putString("page_name", "MessageDetailFragment");
                        startActivity(ContainerActivity.class, bundle);
                    }
                })
                .setLoadMoreListener(mBinding.rvList, this)
                .bindRecyclerView(mBinding.rvList);
        mBinding.refreshLayout.setOnRefreshListener(this);
    }


    private void autoRefresh() {
        // Posting to the view's queue runs the spinner and the first request after the current
        // step, not inside loadData.
        mBinding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.refreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        loadMessages();
    }

    private void loadMessages() {
        // Kept per request, so a refresh started meanwhile does not change how this page lands.
        final boolean refresh = isRefresh;
        HttpManager.getApi().getUserMessages(page,
                messageAdapter.getPageSize()).compose(HttpManager.handleObservable(this)).subscribe(new HttpSubscriber() {
            protected void handleMessages(List<MessageVo> data) {
                mBinding.refreshLayout.setRefreshing(false);
                // On a refresh, load-more is reset and the old rows are cleared, so page 1
                // replaces the list instead of being added to its end.
                if (refresh) {
                    messageAdapter.resetLoadMore();
                    if (messageAdapter.getData().size() != 0) {
                        messageAdapter.clearData();
                    }
                }
                messageAdapter.addData(data);
                messageAdapter.addDataWithLoadMore(refresh, data.size());
            }

            @Override
            protected void onSuccess(Object data) {
                handleMessages((List<MessageVo>) data);
            }
            @Override
            protected void onFailure(String error) {
                super.onFailure(error);
                mBinding.refreshLayout.setRefreshing(false);
                // A failed load-more asks for the same page again on the next scroll.
                if (!refresh) {
                    // For example, if page 3 fails, page falls back to 2 and the next onLoadMore
                    // asks for 3 again. A failed refresh leaves the rows on screen as they were.
                    page--;
                    messageAdapter.loadMoreError();
                }
            }
        });
    }

    /**
     * Reloads from the first page, replacing the rows shown.
     */
    @Override
    protected void onNotFirstResume() {
        onRefresh();
    }


    @Override
    public void onLoadMore() {
        // Cleared before page is raised, so the response is added to the end of the list rather
        // than replacing it.
        isRefresh = false;
        page++;
        loadMessages();
    }

}
