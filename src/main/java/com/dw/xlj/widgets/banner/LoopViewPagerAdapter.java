/*
 * Drives an endless-looking image banner on a ViewPager. setImageUrls builds one ImageView per
 * URL, adds a copy of the last image in front and a copy of the first at the end, registers this
 * class as adapter and page-change listener, and fills a row of dot indicators. When the pager
 * settles on a copy, it jumps silently to the matching real page, and onPageSelected moves the
 * highlighted dot. A handler posts a delayed message that advances the page every 5000 ms.
 * Dragging cancels that message, settling posts it again, and onDestroy drops anything pending.
 */
package com.dw.xlj.widgets.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dw.xlj.R;
import com.dw.xlj.utils.Utils;

import java.util.LinkedList;
import java.util.List;

public class LoopViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    public static final String TAG = "LoopViewPagerAdapter_";
    private Context mContext;
    private ViewPager mViewPager;
    private LinearLayout indicatorContainer;
    private LoopHandler loopHandler;
    /**
     * Pages in pager order. With N URLs and N > 1 it holds N + 2 views: the last-image copy, the
     * real pages, then the first-image copy. With one URL it holds just that one view.
     */
    private LinkedList<View> pageViews = new LinkedList<>();
    /**
     * One-based index of the selected real page; the highlighted dot is currentPosition - 1.
     */
    private int currentPosition = 1;
    private int offset;
    private boolean autoLoop = true;
    private int selectedIndicatorRes = R.color.white;
    private int unselectedIndicatorRes = R.color.white_40;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private List<String> imageUrls;

    /**
     * Static, so it keeps no reference to the adapter and only reaches the pager it was given.
     */
    private static class LoopHandler extends Handler {
        /**
         * Delay in milliseconds before the first automatic advance and between later ones.
         */
        private static long millis = 5000;  //默认值
        public static final int START = 0;
        private ViewPager mViewPager;

        public LoopHandler(ViewPager viewPager) {
            mViewPager = viewPager;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START:
                    // Moves forward one item while the current item is below the pager's child
                    // count, otherwise goes back to item 1. Posting again keeps the cycle running
                    // until the message is removed.
                    int currentItem = mViewPager.getCurrentItem();
                    if (currentItem < mViewPager.getChildCount()) {
                        currentItem++;
                    } else {
                        currentItem = 1;
                    }
                    mViewPager.setCurrentItem(currentItem);
                    sendEmptyMessageDelayed(START, millis);
                    break;
            }
        }
    }


    public LoopViewPagerAdapter(ViewPager viewPager, LinearLayout indicatorContainer) {
        this.mContext = viewPager.getContext();
        this.mViewPager = viewPager;
        this.indicatorContainer = indicatorContainer;
        loopHandler = new LoopHandler(mViewPager);
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    /**
     * Null or empty input returns early and leaves the previous pages in place. Example with URLs
     * a, b, c: the pages become c, a, b, c, a, and three dots are added with the first one
     * highlighted.
     */
    public void setImageUrls(List<String> imageUrls) {
        if (imageUrls == null || imageUrls.isEmpty()) return;
        this.imageUrls = imageUrls;
        pageViews.clear();
        indicatorContainer.removeAllViews();
        // Removes every page-change listener, so a repeat call does not register this adapter
        // twice.
        mViewPager.clearOnPageChangeListeners(); //移除监听器
        //首位添加最后一张图片
        ImageView imageView = loadImageView(imageUrls.get(imageUrls.size() - 1));
        pageViews.add(imageView);

        //添加轮播图片和指示图标
        if (imageUrls.size() > 1) {
            for (int i = 0; i < imageUrls.size(); i++) {
                imageView = loadImageView(imageUrls.get(i));
                pageViews.add(imageView);

                //小圆点指示器
                ImageView indicatorView = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        Utils.dip2px(mContext, 8), Utils.dip2px(mContext, 8));
                if (i == 0) {
                    indicatorView.setBackgroundResource(selectedIndicatorRes);
                } else {
                    params.setMargins(Utils.dip2px(mContext, 5), 0, 0, 0);
                    indicatorView.setBackgroundResource(unselectedIndicatorRes);
                }
                // Dots start at alpha 0.6; updateIndicator later sets them to 0.2 or 1.
                indicatorView.setAlpha(0.6f);
                indicatorView.setEnabled(false);
                indicatorView.setLayoutParams(params);
                indicatorContainer.addView(indicatorView);
            }

            imageView = loadImageView(imageUrls.get(0));
            pageViews.add(imageView);
        }
        // The start item is set after the adapter is attached; item 1 is the first real image.
        mViewPager.setAdapter(this);
        if (imageUrls.size() > 1) { //如果轮播图片多于1张，才需要实现轮播效果
            mViewPager.setCurrentItem(1);
            currentPosition = 1;
            mViewPager.addOnPageChangeListener(this);
            // A limit equal to the page count keeps every page attached, so views are not removed
            // and re-added while the banner loops.
            mViewPager.setOffscreenPageLimit(pageViews.size());
            setAutoLoop(true);  //开始轮播效果
        }
    }

    private ImageView loadImageView(String imgURL) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(scaleType);
        // Glide fills the view asynchronously, so the view is returned before the image arrives.
        Glide.with(mContext).load(imgURL).into(imageView);
        return imageView;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setIndicatorRes(int selectedIndicatorRes, int unselectedIndicatorRes) {
        this.selectedIndicatorRes = selectedIndicatorRes;
        this.unselectedIndicatorRes = unselectedIndicatorRes;
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            // Dot i matches pager item i + 1 because item 0 is the padding copy.
            if (mViewPager.getCurrentItem() == i + 1) {
                indicatorContainer.getChildAt(i).setBackgroundResource(selectedIndicatorRes);
            } else {
                indicatorContainer.getChildAt(i).setBackgroundResource(unselectedIndicatorRes);
            }
        }
    }

    /**
     * Must run after setImageUrls, since it only reaches views already in pageViews. Only the real
     * pages, indices 1 to size - 2, get listeners, so a single-image banner gets none. The
     * position passed on is zero-based in imageUrls: item 1 reports 0.
     */
    public void setItemOnclickListener(final ItemOnclickListener listener) {
        if (pageViews != null && pageViews.size() > 0)
            for (int i = 1; i < pageViews.size() - 1; i++) {
                final int position = i;
                pageViews.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(pageViews.get(position), position - 1);
                    }
                });
            }
    }

    public interface ItemOnclickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public int getCount() {
        return pageViews == null ? 0 : pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The stored view itself serves as the page key, which isViewFromObject compares by
        // identity.
        View view = pageViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pageViews.get(position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Example with three URLs: selecting item 0, the copy of the last image, highlights dot 2 and
     * sets currentPosition to 3. Item 4, the copy of the first image, highlights dot 0 and sets
     * currentPosition to 1.
     */
    @Override
    public void onPageSelected(int position) {
        if (pageViews.size() > 1) {
            if (position == 0) {
                updateIndicator(currentPosition - 1, indicatorContainer.getChildCount() - 1);
                currentPosition = indicatorContainer.getChildCount();
            } else if (position >= 1 && position <= imageUrls.size()) {
                if (currentPosition != position) {
                    updateIndicator(currentPosition - 1, position - 1);
                    currentPosition = position;
                }
            } else if (position == imageUrls.size() + 1) {
                updateIndicator(currentPosition - 1, 0);
                currentPosition = 1;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Once scrolling stops on a copy, jumping without animation to the real page (0 to N, N +
        // 1 to 1) hides the wrap.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            int position = mViewPager.getCurrentItem();
            if(pageViews.size() > 1) {
                if (position < 1) {
                    int lastitem = imageUrls.size();
                    mViewPager.setCurrentItem(lastitem, false);
                } else if (position > imageUrls.size()) {
                    int firstitem = 1;
                    mViewPager.setCurrentItem(firstitem, false);
                }
            }
        }
        // Dragging cancels the pending advance. Any other state restarts the full delay, so a
        // manual swipe is followed by a fresh wait.
        if (pageViews.size() > 1 && autoLoop) {
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {  //viewpager滑动时停止轮播
                stopLoop();
            } else {
                startLoop();
            }
        }
    }


    /**
     * from and to are dot indices in indicatorContainer, not pager items.
     */
    private void updateIndicator(int from, int to) {
        indicatorContainer.getChildAt(from).setBackgroundResource(unselectedIndicatorRes);
        indicatorContainer.getChildAt(from).setAlpha(0.2f);
        indicatorContainer.getChildAt(to).setBackgroundResource(selectedIndicatorRes);
        indicatorContainer.getChildAt(to).setAlpha(1f);
    }

    public void setAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        if (autoLoop) {
            startLoop();
        } else {
            stopLoop();
        }
    }

    private void startLoop() {
        if (autoLoop) {
            // Removing the pending message first keeps at most one START queued, so repeated calls
            // do not speed up the cycle.
            stopLoop();
            loopHandler.sendEmptyMessageDelayed(LoopHandler.START, LoopHandler.millis);
        }
    }


    private void stopLoop() {
        if (loopHandler.hasMessages(LoopHandler.START)) {
            loopHandler.removeMessages(LoopHandler.START);
        }
    }

    public void onDestroy() {
        if (loopHandler != null) {
            // Clears every queued message so no further page advance reaches the pager.
            loopHandler.removeCallbacksAndMessages(null);
            loopHandler = null;
        }
    }

}
