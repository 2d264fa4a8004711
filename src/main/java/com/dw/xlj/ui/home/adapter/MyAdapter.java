/*
 * Generic ListView base adapter: a subclass supplies convert, and getView reuses or inflates a row
 * through the nested ViewHolder, then passes it the row's item. The ViewHolder is stored as the
 * row view's tag and caches child views by ID, so later lookups on a recycled row skip
 * findViewById. Each mutator edits the backing list and then calls notifyDataSetChanged so the
 * ListView redraws.
 */
package com.dw.xlj.ui.home.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.xlj.widgets.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class MyAdapter<T> extends BaseAdapter {
    /**
     * May be null; getCount reports 0 then, and the add methods create a list on first use.
     */
    private List<T> data;
    private int layoutId;

    public List<T> getData() {
        return data;
    }

    /**
     * Keeps the given list itself, so later outside changes to that list show up after the next
     * notify.
     */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    public MyAdapter() {
    }

    public MyAdapter(List<T> data, int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
    }

    public int getCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Precondition: data is non-null and position is within its size.
     */
    public T getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * convertView non-null means a recycled row whose tag is already a ViewHolder from this
     * adapter.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        MyAdapter.ViewHolder viewHolder = MyAdapter.ViewHolder.obtain(parent.getContext(), convertView, parent, this.layoutId, position);
        convert(viewHolder, getItem(position));
        return viewHolder.getItemView();
    }

    public abstract void convert(ViewHolder holder, T item);

    public void add(T t) {
        if (data == null) {
            data = new ArrayList<>();
        }

        data.add(t);
        notifyDataSetChanged();
    }

    /**
     * position must lie in 0..size, or List.add throws IndexOutOfBoundsException.
     */
    public void add(int position, T t) {
        if (data == null) {
            data = new ArrayList();
        }

        data.add(position, t);
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to t; the notify happens even when data is null or nothing
     * matched.
     */
    public void remove(T t) {
        if (data != null) {
            data.remove(t);
        }

        notifyDataSetChanged();
    }

    public void remove(int index) {
        if (data != null) {
            data.remove(index);
        }

        notifyDataSetChanged();
    }

    public void clear() {
        if (data != null) {
            data.clear();
        }

        notifyDataSetChanged();
    }

    public static class ViewHolder {
        private int position;
        private View itemView;
        /**
         * Child views cached by resource ID, filled lazily by findView.
         */
        private SparseArray<View> views;
        private Context context;

        private ViewHolder(Context context, ViewGroup parent, int layoutId) {
            this.views = new SparseArray();
            this.context = context;
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            // Storing the holder as the tag is what lets obtain recover it from a recycled
            // convertView.
            itemView.setTag(this);
            this.itemView = itemView;
        }

        /**
         * A new holder is made only for a fresh row; a recycled row returns its tagged holder, so
         * its view cache stays valid for that same view.
         */
        public static MyAdapter.ViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
            MyAdapter.ViewHolder holder;
            if (convertView == null) {
                holder = new MyAdapter.ViewHolder(context, parent, layoutId);
            } else {
                holder = (MyAdapter.ViewHolder) convertView.getTag();
                holder.itemView = convertView;
            }

            // position is refreshed on every call because a reused holder may have shown another
            // row.
            holder.position = position;
            return holder;
        }

        /**
         * Looks up each ID in the item view at most once, then answers from the cache; the return
         * type comes from the caller's context, so a wrong type throws ClassCastException at the
         * call site.
         */
        public <T extends View> T findView(int viewId) {
            View view = this.views.get(viewId);
            if (view == null) {
                view = this.itemView.findViewById(viewId);
                this.views.put(viewId, view);
            }

            return (T) view;
        }

        public View getItemView() {
            return this.itemView;
        }

        public int getItemPosition() {
            return this.position;
        }

        /**
         * Non-TextView targets are ignored silently; every setter returns this so calls can chain.
         */
        public MyAdapter.ViewHolder setText(int resourceId, CharSequence text) {
            View view = this.findView(resourceId);
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }

            return this;
        }

        /**
         * An ImageView gets the image as its source; any other view gets it as its background.
         */
        public MyAdapter.ViewHolder setImage(int resourceId, int imageResourceId) {
            View view = this.findView(resourceId);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(imageResourceId);
            } else {
                view.setBackgroundResource(imageResourceId);
            }

            return this;
        }

        /**
         * Does nothing when the view is not an ImageView; loading goes through GlideImageLoader
         * with the inflating context.
         */
        public MyAdapter.ViewHolder setImageUrl(int resourceId, String url) {
            View view = this.findView(resourceId);
            if (view instanceof ImageView) {
                new GlideImageLoader().displayImage(context,url, (ImageView) view);
            }

            return this;
        }

        /**
         * The ID must exist in the item layout; otherwise findView returns null and this call
         * throws NullPointerException, and the same holds for setVisibility and setTag.
         */
        public MyAdapter.ViewHolder setOnClickListener(int resourceId, View.OnClickListener listener) {
            this.findView(resourceId).setOnClickListener(listener);
            return this;
        }

        public MyAdapter.ViewHolder setVisibility(int resourceId, int visibility) {
            this.findView(resourceId).setVisibility(visibility);
            return this;
        }

        public MyAdapter.ViewHolder setTag(int resourceId, Object tag) {
            this.findView(resourceId).setTag(tag);
            return this;
        }
    }
}
