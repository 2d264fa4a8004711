/*
 * Hosts the order-record screen: a toolbar title plus a ViewPager with two OrderListFragment tabs,
 * linked to a TabLayout whose labels come from tabTitles. When the pager first asks for a page,
 * that page gets an int argument "type" equal to its position: 0 for 进行中 and 1 for 已完成.
 */
package com.dw.xlj.ui.fragment.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentOrderBinding;
import com.dw.xlj.databinding.LayoutToolbarBinding;

import java.util.ArrayList;

public class OrderFragment extends BaseFragment<FragmentOrderBinding>{
    private ArrayList<OrderListFragment> fragmentList = new ArrayList<>();
    private String[] tabTitles = {"进行中", "已完成"};

    @Override
    protected int setContentView() {
        return R.layout.fragment_order;
    }

    @Override
    protected LayoutToolbarBinding getToolbarBinding() {
        return mBinding.toolbar;
    }

    @Override
    protected void loadData() {
        initViews();
    }
    private void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null){
            // Only an isShow value of "1" uses setTitle. Missing arguments or any other value call
            // setTitleWithBack with false.
            if ("1".equals(bundle.getString("isShow"))){
                mTitle.setTitle("订单记录");
            }else {
                mTitle.setTitleWithBack(false,"订单记录");
            }
        }else {
            mTitle.setTitleWithBack(false,"订单记录");
        }
        fragmentList.add(new OrderListFragment());
        fragmentList.add(new OrderListFragment());
        mBinding.viewPager.setAdapter(new TabLayoutAdapter(getChildFragmentManager()));
        // The limit equals the page count, so both tabs stay attached while the user swipes
        // between them.
        mBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    private class TabLayoutAdapter extends FragmentPagerAdapter {
        public TabLayoutAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", position);
            // FragmentPagerAdapter calls getItem only when it has no fragment for that position
            // yet, so "type" is set before the page is added.
            fragmentList.get(position).setArguments(bundle);
            return fragmentList.get(position);
        }
        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
