/*
 * Base class for list adapters: subclasses supply an item layout id and a method that fills a row,
 * and getView handles inflation and recycling. Each new row gets a ViewHolder stored as its tag,
 * which caches child views by id so findViewById runs once per id per row. Data lives in the
 * adapter's own ArrayList. replaceAll swaps all of it and removeAll clears it, each followed by
 * notifyDataSetChanged.
 */
package com.sollebex.chontdo.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 简单的适配器: 子类只需给出条目布局和填充条目
 */
public abstract class SimpleBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> data;

    /**
     * 适配器持有数据的副本, 调用者之后清空自己的列表不会影响显示
     */
    public SimpleBaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size-1.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 条目的布局
     */
    public abstract int getItemResource();

    /**
     * 填充条目
     */
    public abstract View getItemView(int position, View convertView, ViewHolder holder);

    public View getInflaterView(int resource, ViewGroup parent) {
        // attachToRoot false lets the list add the row itself while the parent's layout params
        // still apply.
        return LayoutInflater.from(context).inflate(resource, parent, false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries the holder set here, so no other code may replace this
        // tag.
        if (convertView == null) {
            convertView = getInflaterView(getItemResource(), parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return getItemView(position, convertView, holder);
    }

    public void replaceAll(List<T> list) {
        // Copying first keeps it working when the adapter's own data list is passed in, because
        // clearing data would otherwise empty the source before addAll.
        List<T> copy = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        data.clear();
        data.addAll(copy);
        notifyDataSetChanged();
    }

    public void removeAll() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * 毫秒转换为日期, withTime为true时带时分秒
     */
    public String JsonTimeConvert(long time, boolean withTime) {
        // Time 0 is midnight 1970-01-01 UTC; the date printed depends on the device's default time
        // zone, since Locale.CHINA sets only the formatting symbols.
        String pattern = withTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static class ViewHolder {
        private SparseArray<View> views = new SparseArray<View>();
        private View convertView;

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            View view = views.get(viewId);
            // SparseArray.get returns null both for a missing key and for a stored null, so an id
            // absent from the row is looked up again on each call.
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (V) view;
        }
    }
}
