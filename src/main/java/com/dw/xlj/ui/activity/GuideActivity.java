/*
 * Runs a three-page image guide and then leaves for MainActivity, either when the start button is
 * tapped or when the user drags on past the last page. A ViewPager fed by GuidePagerAdapter shows
 * one full-screen ImageView per entry in pageImages. Its page listener keeps the selected page in
 * currentPosition and sets the atLastPage flag. Both exits store FirstLogin as -1, which makes
 * SplashActivity open MainActivity instead of this guide on later launches.
 */
package com.dw.xlj.ui.activity;

import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseActivity;
import com.dw.xlj.databinding.ActivityGuideBinding;
import com.dw.xlj.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity<ActivityGuideBinding> implements View.OnClickListener {
    /**
     * True only after a scroll-state change has happened while the last page is selected;
     * onPageScrolled then treats any further scroll from that page as a request to leave.
     */
    boolean atLastPage = false;
    private int currentPosition;
    /**
     * Page count and order come from this array. The adapter and both last-page checks use its
     * length, so adding an entry adds a page.
     */
    int[] pageImages = {R.mipmap.boot_page_1, R.mipmap.boot_page_2, R.mipmap.boot_page_3};
    GuidePagerAdapter pagerAdapter;
    LinearLayout indicatorLayout;

    @Override
    public int setContentView() { return R.layout.activity_guide; }

    @Override
    public void loadData() {

        mBinding.setActivity(this);

        // The full-screen flag is added only on API levels above KitKat.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {// 设置全屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        initViewPager();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 开始体验
            case R.id.btn_start:
                // 更新SharedPreferences
                SpUtils.putInt("FirstLogin", -1);

                // 转移界面
                startActivity(MainActivity.class);
                finish();

                atLastPage = false;
                break;
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        pagerAdapter = new GuidePagerAdapter();
        mBinding.viewPager.setAdapter(pagerAdapter);

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 当前位置是最后一页，且已停留在最后一页后继续滑动
                if (position == pageImages.length - 1 && atLastPage) {
                    // 更新SharedPreferences
                    SpUtils.putInt("FirstLogin", -1);

                    // 转移界面
                    startActivity(MainActivity.class);
                    finish();

                    atLastPage = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // 当前位置
                currentPosition = position;
            }

            // Runs on every scroll-state change. With three pages, a change while index 2 is
            // selected arms atLastPage and shows the button; on any other page it disarms the flag
            // and hides the button.
            @Override
            public void onPageScrollStateChanged(int state) {
                // 当前位置是最后一页时，atLastPage = true，并显示开始按钮
                if (currentPosition == pageImages.length - 1) {
                    atLastPage = true;
                    mBinding.startButton.setVisibility(View.VISIBLE);

                } else {
                    atLastPage = false;
                    mBinding.startButton.setVisibility(View.GONE);
                }
            }
        });
    }

    class GuidePagerAdapter extends PagerAdapter {

        List<View> list = new ArrayList<>();

        public GuidePagerAdapter() {
            for (int i = 0; i < pageImages.length; i++) {
                if (i < pageImages.length) {
                    ImageView iv = new ImageView(GuideActivity.this);
                    iv.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    iv.setImageResource(pageImages[i]);
                    list.add(iv);
                }
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {// 添加
            // Views are built once in the constructor and reused. Each call inserts the page's
            // prebuilt view and returns that same view as the key, which isViewFromObject compares
            // by identity.
            container.addView(list.get(position), 0);
            return list.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {// 销毁
            // Removes the view from the container but keeps it in list, so it can be added again
            // when the page comes back.
            container.removeView(list.get(position));
        }

        @Override
        public int getCount() {
            return pageImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
