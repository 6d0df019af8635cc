/*
 * Shows the user's collected goods in the order row layout, with the subtotal block hidden and a
 * delete control shown. Tapping delete hands the row position to the CollectAct passed in.
 * replaceAll refills the held list in place and then redraws.
 */
package com.sollebex.chontdo.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.act.my.CollectAct;
import com.sollebex.chontdo.common.ViewHolder;
import com.sollebex.chontdo.entity.gsoninfo.GoodsList;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CollectListAdp extends BaseAdapter {
    private LayoutInflater inflater;
    private List<GoodsList> data;
    protected Context context;
    private CollectAct collectAct;
    public CollectListAdp(Context context, List<GoodsList> data, CollectAct collectAct) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.collectAct = collectAct;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GoodsList goodsList = data.get(position);
        if (convertView == null) {
            // Shares item_oder_cart_goods with the order adapter, and the lines below hide or show
            // the parts that differ.
            convertView = inflater.inflate(R.layout.item_oder_cart_goods, null);
        }
        TextView tv_good_name = ViewHolder.get(convertView, R.id.tv_good_name);
        TextView tv_goods_value = ViewHolder.get(convertView, R.id.tv_goods_value);
        LinearLayout ll_subtotal = ViewHolder.get(convertView, R.id.ll_subtotal);
        // Hidden on every bind, so a recycled row never shows a subtotal.
        ll_subtotal.setVisibility(View.GONE);
        TextView iv_del = ViewHolder.get(convertView, R.id.iv_del);
        SimpleDraweeView iv_network = ViewHolder.get(convertView, R.id.iv_network);
        iv_network.setAspectRatio(1.778f);
        tv_good_name.setText(goodsList.getGoodsName());
        if (!AbStrUtil.isEmpty(goodsList.getFilePath())) {
            iv_network.setImageURI(Uri.parse(goodsList.getFilePath()));
        }
        // The price is shown as stored, without the two-decimal formatting used in the order list.
        tv_goods_value.setText("￥"+goodsList.getPrice());
        iv_del.setVisibility(View.VISIBLE);
        // A new listener is set on each bind, so a recycled row reports its current position
        // rather than the one it was created for.
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the row index is passed, not the item itself.
                collectAct.deleteClass(position);

            }
        });

        return convertView;
    }

    /**
     * 绑定适配器数据
     */
    public void replaceAll(List<GoodsList> data) {
        // Refills the list given at construction in place, so the caller's list changes too.
        this.data.clear();
        if (data != null)
            this.data.addAll(data);
        notifyDataSetChanged();
    }
}
