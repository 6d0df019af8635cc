/*
 * Builds the header row of each order: the shop code, order number, order time, a coloured status
 * label, the logistics cost and the total. The status label and its colour are chosen from the
 * order's dataStat code. The total depends on whether logistics is paid on arrival. Rows are bound
 * through SimpleBaseAdapter's layout, inflation and per-row binding overrides.
 */
package com.sollebex.chontdo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.common.SimpleBaseAdapter;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.utils.ab.AbMathUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.Arith;

import java.util.List;

/**
 * 订单列表
 */
public class OrderAdp extends SimpleBaseAdapter {

    public OrderAdp(Context context, List<JDataEntity> data) {
        super(context, data);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_oder_cart_head;
    }

    @Override
    public View getInflaterView(int resourec, ViewGroup parent) {
        return View.inflate(context,resourec, null);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        // Each element is cast to JDataEntity, matching the list type the constructor accepts.
        JDataEntity item = (JDataEntity) data.get(position);
        TextView tv_goods = holder.getView(R.id.tv_goods);
        TextView tv_order_code = holder.getView(R.id.tv_order_code);
        TextView tv_goods_total = holder.getView(R.id.tv_goods_total);
        TextView tv_order_time = holder.getView(R.id.tv_order_time);
        TextView tv_logistics_cost = holder.getView(R.id.tv_logistics_cost);
        TextView tv_status = holder.getView(R.id.tv_status);
        // Each code from "1" to "10" sets both the text and the colour. Codes "5" and "6" get the
        // same label and colour. Any other code sets neither, so a recycled row keeps the status
        // it showed before.
        switch (item.getDataStat()) {
            case "1":
                tv_status.setText("待付款");
                // Colours are read through Resources.getColor with no theme argument.
                tv_status.setTextColor(context.getResources().getColor(R.color.salmon));
                break;
            case "2":
                tv_status.setText("已付款");
                tv_status.setTextColor(context.getResources().getColor(R.color.royalblue));
                break;
            case "3":
                tv_status.setText("备货中");
                tv_status.setTextColor(context.getResources().getColor(R.color.darkviolet));
                break;
            case "4":
                tv_status.setText("已发货");
                tv_status.setTextColor(context.getResources().getColor(R.color.limegreen));
                break;
            case "5":
                tv_status.setText("待评价");
                tv_status.setTextColor(context.getResources().getColor(R.color.cadetblue));
                break;
            case "6":
                tv_status.setText("待评价");
                tv_status.setTextColor(context.getResources().getColor(R.color.cadetblue));
                break;
            case "7":
                tv_status.setText("已评价");
                tv_status.setTextColor(context.getResources().getColor(R.color.darkblue));
                break;
            case "8":
                tv_status.setText("已取消");
                tv_status.setTextColor(context.getResources().getColor(R.color.gainsboro));
                break;
            case "9":
                tv_status.setText("退款申请中");
                tv_status.setTextColor(context.getResources().getColor(R.color.sandybrown));
                break;
            case "10":
                tv_status.setText("已退款");
                tv_status.setTextColor(context.getResources().getColor(R.color.gainsboro));
                break;
        }

        // createDate is dereferenced directly below, so each order needs a create date.
        JDataEntity.CreateDate createDate = item.getCreateDate();
        tv_goods.setText("商铺编号 ：" + item.getShopsCode());
        tv_order_code.setText("订 单 号 ：" + item.getOrderCode());
        // The create time is formatted with JsonTimeConvert and the flag true, as in the project
        // list's time column.
        tv_order_time.setText("下单时间 ：" + JsonTimeConvert(createDate.getTime(), true));
        // With isArrivePay "1", logistics is paid on arrival, so the total shows the order amount
        // alone. Otherwise the logistics cost is shown and added to the total, for example 12.5 +
        // 3 giving 15.50.
        if (!AbStrUtil.isEmpty(item.getIsArrivePay()) && item.getIsArrivePay().equals("1")) {
            tv_logistics_cost.setText("物流到付");
            // Only the order amount is formatted here; the logistics cost is left out of the
            // total.
            tv_goods_total.setText("￥ " + AbMathUtil.setPointRoundTwo(item.getOrderTotalAmount()));
        } else {
            tv_logistics_cost.setText("￥ " + AbMathUtil.setPointRoundTwo(item.getLogisticsCost()));
            // Both amounts are turned into strings for Arith.add, and the sum is then formatted by
            // setPointRoundTwo like the other money fields.
            tv_goods_total.setText("￥ " + AbMathUtil.setPointRoundTwo(Arith.add(String.valueOf(item.getOrderTotalAmount()), String.valueOf(item.getLogisticsCost()))));
        }
        return convertView;
    }

}
