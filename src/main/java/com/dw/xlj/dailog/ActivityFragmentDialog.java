/*
 * DialogFragment that builds its views in code. newInstance stores the HomeActvityVo as a
 * Parcelable argument. onCreateView reads its popup list into a ViewPager of images above a close
 * mark, and onStart clears the window background so only those views show. Tapping an image opens
 * its URL in ContainerFullActivity and dismisses the dialog.
 */
package com.dw.xlj.dailog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.vo.HomeActvityVo;

import java.util.List;

/**
 * Popup of the home activities: one page per popup image; a tap opens its page, × closes.
 */
public class ActivityFragmentDialog extends DialogFragment {
    public static final String TAG = "ActivityFragmentDialog";
    /**
     * Argument key; keeping the data in the arguments lets the framework restore it when the
     * fragment is recreated.
     */
    private static final String KEY_DATA = "data";

    public static ActivityFragmentDialog newInstance(HomeActvityVo vo) {
        ActivityFragmentDialog dialog = new ActivityFragmentDialog();
        Bundle args = new Bundle();
        args.putParcelable(KEY_DATA, vo);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title area, so the window holds only the built views; theme 0 keeps the default
        // dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeActvityVo vo = getArguments().getParcelable(KEY_DATA);
        // The argument must carry a non-null popup list and list; an empty list gives a pager with
        // no pages, but the close mark still shows.
        final List<HomeActvityVo.PopupAppListBean.ListBean> list = vo.getPopupAppList().getList();
        // Converts dp to px: at density 3 the pager is 840 by 1119 px and the close target is 144
        // px square.
        float density = getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView itself, as instantiateItem returns it.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Final copy so the click listener opens this page's URL, not the URL of whatever
                // position is current later.
                final HomeActvityVo.PopupAppListBean.ListBean item = list.get(position);
                ImageView imageView = new ImageView(container.getContext());
                imageView.setBackgroundColor(Color.WHITE);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Loads asynchronously; the white background shows until the image arrives and
                // around any letterboxing that FIT_CENTER leaves.
                Glide.with(imageView).load(item.getPopupImage()).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPage(item.getPopupUrl());
                    }
                });
                // The adapter adds the page to the container itself; destroyItem undoes this add.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        root.addView(pager, new LinearLayout.LayoutParams((int) (280 * density), (int) (373 * density)));

        TextView close = new TextView(getContext());
        close.setText("×");
        // 30 is in sp, the TextView default unit.
        close.setTextSize(30);
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state-loss variant lets the tap dismiss even after the host has saved its
                // state, instead of throwing.
                dismissAllowingStateLoss();
            }
        });
        root.addView(close, new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because getDialog() exists by then; the transparent background removes
        // the default dialog frame around the views.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void openPage(String url) {
        // Items without a URL are image-only: a tap does nothing and the dialog stays.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bundle bundle = new Bundle();
        // page_name and url travel as intent extras for ContainerFullActivity to read.
        bundle.putString("page_name", "WebPageFragment");
        bundle.putString("url", url);
        startActivity(new Intent(getActivity(), ContainerFullActivity.class).putExtras(bundle));
        // Dismissed after starting, so returning from the page does not show the popup again.
        dismissAllowingStateLoss();
    }
}
