/*
 * Shows every adapter item as a child of a vertical LinearLayout, so a list can sit inside a
 * ScrollView. A DataSetObserver rebuilds all children whenever the adapter reports a change, and
 * setOnItemClickListener rebuilds too so the listener gets attached. Views are never recycled:
 * each rebuild calls getView with a null convertView for every position.
 */
package com.sollebex.chontdo.ui.sal;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * 放在ScrollView里的列表: 把适配器的每个条目都加进来, 不复用也不滚动
 */
public class LinearLayoutForListView extends LinearLayout {

    private BaseAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Change and invalidation are handled the same way: a full rebuild.
     */
    private DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindLinearLayout();
        }

        @Override
        public void onInvalidated() {
            bindLinearLayout();
        }
    };

    public LinearLayoutForListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            // Detaches from the old adapter so its changes stop rebuilding this layout.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // The adapter must be non-null; a null here throws NullPointerException.
        adapter.registerDataSetObserver(observer);
        bindLinearLayout();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        bindLinearLayout();
    }

    /**
     * 不会滚动, 所以监听器不会被回调
     */
    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
    }

    private void bindLinearLayout() {
        // Old children are removed first, so with no adapter the layout is left empty.
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // A null convertView gives a fresh view per item; passing this layout as parent lets
            // inflation produce its layout params.
            final View item = adapter.getView(i, null, this);
            if (onItemClickListener != null) {
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener receives null instead of an AdapterView; the position and
                        // item id come from the adapter.
                        onItemClickListener.onItemClick(null, item, position, adapter.getItemId(position));
                    }
                });
            }
            addView(item);
        }
    }
}
