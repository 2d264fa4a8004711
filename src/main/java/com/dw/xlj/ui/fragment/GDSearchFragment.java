/*
 * Runs keyword place searches for its host and lists the matches. search builds a query and starts
 * an asynchronous lookup, and it remembers the query so a pull-to-refresh can repeat the last
 * keyword. onPoiSearched stops the refresh spinner and replaces the list. Tapping a match sets it
 * as the host activity's result and closes the host.
 */
package com.dw.xlj.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dw.xlj.R;
import com.dw.xlj.adapter.PoiSearchAdapter;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentGdSearchBinding;
import com.dw.xlj.widgets.base.OnRefreshListener;
import com.dw.xlj.widgets.recycler.BaseRecyclerAdapter;

/**
 * Lists the places that match the host's search text; a picked place goes back to the host's
 * caller as the PoiItem extra "result".
 */
public class GDSearchFragment extends BaseFragment<FragmentGdSearchBinding> implements PoiSearch.OnPoiSearchListener {
    private PoiSearchAdapter adapter;
    /**
     * Holds the last query sent. It is null after an empty keyword, and a refresh then passes ""
     * and simply clears the list.
     */
    private PoiSearch.Query query;

    @Override
    protected int setContentView() {
        return R.layout.fragment_gd_search;
    }

    @Override
    protected void loadData() {
        mBinding.setSearchFragment(this);
        adapter = new PoiSearchAdapter();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("result", (PoiItem) adapter.getItems().get(position));
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                search(query == null ? "" : query.getQueryString());
            }
        });
    }

    /** Searches all places for the keyword; an empty one clears the list. */
    public void search(String keyword) {
        // keyword must not be null, since trim is called on it. A keyword of "   " trims to empty,
        // so the list is cleared rather than searched. The spinner is stopped too, because no
        // callback will come.
        if (TextUtils.isEmpty(keyword.trim())) {
            query = null;
            adapter.clearItems();
            mBinding.refresh.setRefreshing(false);
            return;
        }
        // Only the keyword is set, with no type or city, so the search is not limited to one area.
        query = new PoiSearch.Query(keyword, "", "");
        PoiSearch search = new PoiSearch(mContext, query);
        search.setOnPoiSearchListener(this);
        search.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // The spinner stops on every answer, whether it succeeds or fails.
        mBinding.refresh.setRefreshing(false);
        // The list is emptied even on failure, so a failed search leaves no stale matches on
        // screen.
        adapter.clearItems();
        if (rCode == 1000) {
            adapter.addItems(result.getPois());
        }
    }
}
