/*
 * Lists the goods lines of an order or cart as read-only rows: name, unit price, quantity, a
 * subtotal of price times quantity, and an image when the item has a file path. The adapter keeps
 * the list given to its constructor. getView reads rows from that list by position, and replaceAll
 * refills the same list in place before asking the list view to redraw.
 */
package com.sollebex.chontdo.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.common.ViewHolder;
import com.sollebex.chontdo.entity.gsoninfo.GoodsList;
import com.sollebex.chontdo.utils.ab.AbMathUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CartListOderAdp extends BaseAdapter {
    private LayoutInflater inflater;
    private List<GoodsList> data;
    protected Context context;
    public CartListOderAdp(Context context, List<GoodsList> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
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
            convertView = inflater.inflate(R.layout.item_oder_cart_goods, null);
        }
        TextView tv_good_name = ViewHolder.get(convertView, R.id.tv_good_name);
        TextView tv_goods_value = ViewHolder.get(convertView, R.id.tv_goods_value);
        TextView tv_goods_subtotal = ViewHolder.get(convertView, R.id.tv_goods_subtotal);
        TextView tv_num = ViewHolder.get(convertView, R.id.tv_num);
        SimpleDraweeView iv_network = ViewHolder.get(convertView, R.id.iv_network);
        // 1.778 is width over height, close to 16:9 (16 / 9 ≈ 1.778).
        iv_network.setAspectRatio(1.778f);
        tv_good_name.setText(goodsList.getGoodsName());
        tv_goods_value.setText("￥ "+ AbMathUtil.setPointRoundTwo(goodsList.getPrice()));
        // The subtotal is computed here rather than read from the item: price 12.5 with gnumber 3
        // gives 37.5, which is then passed to RoundTwo.
        tv_goods_subtotal.setText("￥ "+AbMathUtil.RoundTwo(goodsList.getPrice() * goodsList.getGnumber()));
        tv_num.setText("x "+ goodsList.getGnumber());
        // Rows with an empty path skip the image load, and no placeholder is set here.
        if (!AbStrUtil.isEmpty(goodsList.getFilePath())) {
            iv_network.setImageURI(Uri.parse(goodsList.getFilePath()));
        }
        return convertView;
    }

    /**
     * 绑定适配器数据
     */
    public void replaceAll(List<GoodsList> data) {
        // Clears and refills the list held since construction instead of swapping references, so
        // the list the caller passed in changes too.
        this.data.clear();
        if (data != null)
            this.data.addAll(data);
        notifyDataSetChanged();
    }
}
