/*
 * Lists plain name strings, one per row, through SimpleBaseAdapter's holder mechanism, using the
 * msimple_list_item_1 layout and its text1 view.
 */
package com.sollebex.chontdo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.common.SimpleBaseAdapter;

import java.util.List;

/**
 * 省市区的名称列表
 */
public class CityAdp extends SimpleBaseAdapter<String> {

    public CityAdp(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public int getItemResource() {
        return R.layout.msimple_list_item_1;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView text1 = holder.getView(R.id.text1);
        text1.setText(data.get(position));
        // Returns the same row the base class inflated or recycled, now filled.
        return convertView;
    }
}
