/*
 * Binds goods for a category list: each row shows the name, the sales price and, when present, an
 * image loaded from its image URL. This class supplies only the layout id, the inflation call and
 * the per-row binding, and leaves the rest of the adapter work to SimpleBaseAdapter.
 */
package com.sollebex.chontdo.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.common.SimpleBaseAdapter;
import com.sollebex.chontdo.entity.gsoninfo.GoodsList;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.utils.ab.AbMathUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.sys.Lg;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 分类列表
 *
 */
public class ClassifyRightAdp extends SimpleBaseAdapter {

    public ClassifyRightAdp(Context context, List<GoodsList> data) {
        super(context, data);
    }

    /**
     * Replaces the list reference outright rather than copying it, so later changes to the passed
     * list show up on the next redraw.
     */
    public void setData(List<JDataEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemResource() {
        return R.layout.item_classify_right;
    }

    @Override
    public View getInflaterView(int resourec, ViewGroup parent) {
        return View.inflate(context, resourec, null);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        GoodsList goodsList = (GoodsList) data.get(position);
        SimpleDraweeView iv_network = holder.getView(R.id.iv_network);
        // Uses the same width-to-height ratio of about 16:9 as the other goods rows.
        iv_network.setAspectRatio(1.778f);
        TextView pro_name = holder.getView(R.id.pro_name);
        TextView tv_pro_value = holder.getView(R.id.tv_pro_value);
        pro_name.setText(goodsList.getGoodsName());
        // Shows the sales price rather than getPrice, formatted with setPointRoundTwo.
        tv_pro_value.setText("￥"+AbMathUtil.setPointRoundTwo(goodsList.getSalesPrice()));
        if (!AbStrUtil.isEmpty(goodsList.getImgUrl())) {
            // Logs the image URL before handing it to the image view.
            Lg.i("*-------" + goodsList.getImgUrl());
            iv_network.setImageURI(Uri.parse(goodsList.getImgUrl()));

        }
        return convertView;
    }

}
