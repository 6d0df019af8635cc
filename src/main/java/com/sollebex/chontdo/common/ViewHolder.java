/*
 * Static helper that caches child views in a SparseArray kept as the row view's tag, so repeated
 * lookups by id skip findViewById.
 */
package com.sollebex.chontdo.common;

import android.util.SparseArray;
import android.view.View;

/**
 * 条目控件的缓存, 存在convertView的tag里
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        // The tag must be unset or a SparseArray placed here; any other tag object causes a
        // ClassCastException.
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = convertView.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
