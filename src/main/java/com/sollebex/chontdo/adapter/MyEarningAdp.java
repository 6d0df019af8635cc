/*
 * Shows one earnings row per order: the user's name, the consumption date, the amount spent and
 * the earning on that order. It plugs into SimpleBaseAdapter through the layout id, inflation and
 * per-row binding overrides, and the holder supplies the child views. Both money values are
 * prefixed with "￥ ".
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

import java.util.List;

/**
 * 我的收益
 */
public class MyEarningAdp extends SimpleBaseAdapter{


    public MyEarningAdp(Context context, List<JDataEntity.OrderEarningsListEntity> data) {
        super(context, data);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_act_myearnings;
    }

    @Override
    public View getInflaterView(int resourec, ViewGroup parent) {
        return View.inflate(context, resourec, null);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        // The inherited data is cast back to the element type given to the constructor.
        JDataEntity.OrderEarningsListEntity orderEarningsListEntity =((List<JDataEntity.OrderEarningsListEntity>) data).get(position);

        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_consum_date = holder.getView(R.id.tv_consum_date);
        TextView tv_consum = holder.getView(R.id.tv_consum);
        TextView tv_my_earnings = holder.getView(R.id.tv_my_earnings);
        tv_name.setText(orderEarningsListEntity.getUserName());
        JDataEntity.ConsumeDateEntity consumeDate = orderEarningsListEntity.getConsumeDate();
        // Unlike the development-member rows, consumeDate is dereferenced directly, so each record
        // here needs a consumption date.
        tv_consum_date.setText(JsonTimeConvert(consumeDate.getTime(),false));
        // The spent amount is printed as stored, with no rounding step.
        tv_consum.setText("￥ "+orderEarningsListEntity.getConsumeMoney());
        // Only the earning goes through AbMathUtil.RoundTwo before it is shown.
        tv_my_earnings.setText("￥ "+AbMathUtil.RoundTwo(orderEarningsListEntity.getOrderEarnings()));
        return convertView;
    }

}
