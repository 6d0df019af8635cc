/*
 * Renders product reviews: a partly masked account, the creation time, the review text and an
 * average score whose number is drawn in red. This class gives the layout id, inflates it with
 * View.inflate and fills each row's views from the review at that position. The remaining adapter
 * work is left to SimpleBaseAdapter.
 */
package com.sollebex.chontdo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.common.SimpleBaseAdapter;
import com.sollebex.chontdo.entity.gsoninfo.OrderItemEvaluationListEntity;
import com.sollebex.chontdo.utils.ab.AbStrUtil;

import java.util.List;

/**
 * 商品评价
 */
public class GoodsEvalueAdp extends SimpleBaseAdapter<OrderItemEvaluationListEntity> {

    public GoodsEvalueAdp(Context context, List<OrderItemEvaluationListEntity> data) {
        super(context, data);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_goos_evalue;
    }

    @Override
    public View getInflaterView(int resourec, ViewGroup parent) {
        return View.inflate(context, resourec, null);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        OrderItemEvaluationListEntity orderItemEvaluationListEntity = data.get(position);
        TextView tv_phone = holder.getView(R.id.tv_phone);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_grade = holder.getView(R.id.tv_grade);
        String account = orderItemEvaluationListEntity.getAccount();
        if (!AbStrUtil.isEmpty(account)) {
            // Mask the middle digits of the account
            if (account.length() > 7) {
                account = account.substring(0, 3) + "****" + account.substring(7, account.length());
            }
            tv_phone.setText(account);
        } else {
            tv_phone.setText("");
        }
        OrderItemEvaluationListEntity.CreateDateEntity createDate = orderItemEvaluationListEntity.getCreateDate();
        if (createDate != null) {
            // The creation date is formatted through JsonTimeConvert with its flag set to true,
            // and a missing date leaves the field blank.
            tv_time.setText(JsonTimeConvert(createDate.getTime(), true));
        } else {
            tv_time.setText("");
        }
        if (!AbStrUtil.isEmpty(orderItemEvaluationListEntity.getEvaluationAvgValue())) {
            String str = "综合评分 ：" + orderItemEvaluationListEntity.getEvaluationAvgValue() + " 分";
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            // The prefix is six characters long, so the red span starts at the score and stops
            // before the trailing " 分". For a score of "4.5" the string has 11 characters, and
            // indexes 6 to 8 turn red.
            style.setSpan(new ForegroundColorSpan(Color.RED), 6, str.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_grade.setText(style);
        } else {
            tv_grade.setText("");
        }
        // The content is set directly, without the empty check used for the other fields.
        tv_content.setText(orderItemEvaluationListEntity.getContent());
        return convertView;
    }
}
