/*
 * Turns each record of a user list into a row showing the user's name, account, registration date
 * and last consumption date. The overrides give SimpleBaseAdapter the row layout, the way to
 * inflate it and the binding for one row, and the holder supplies the child views. Each date is
 * formatted by JsonTimeConvert. A missing date object, or a time of 0, prints "--" instead.
 */
package com.sollebex.chontdo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.common.SimpleBaseAdapter;
import com.sollebex.chontdo.entity.gsoninfo.CreateDateEntity;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;

import java.util.List;

/**
 * 我的发展用户
 */
public class MyDevelopmentMemberAdp extends SimpleBaseAdapter{

    public MyDevelopmentMemberAdp(Context context, List<JDataEntity.IsListEntity> data) {
        super(context, data);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_act_developmember;
    }

    @Override
    public View getInflaterView(int resourec, ViewGroup parent) {
        // Inflating with a null root means the root's layout parameters are not resolved against a
        // parent here.
        return View.inflate(context, resourec, null);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        // The inherited data is cast back to the element type the constructor accepted.
        JDataEntity.IsListEntity isListEntity = ((List<JDataEntity.IsListEntity>) data).get(position);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_register_date = holder.getView(R.id.tv_register_date);
        TextView tv_consum_date = holder.getView(R.id.tv_consum_date);
        TextView tv_phone = holder.getView(R.id.tv_phone);
        tv_name.setText(isListEntity.getUserName());
        tv_phone.setText(isListEntity.getAccount());
        JDataEntity.ConsumeDateEntity consumeDate = isListEntity.getConsumeDate();
        CreateDateEntity createDate = isListEntity.getCreateDate();
        // Both the null check and the zero check fall back to "--". For example, a consumeDate
        // whose time is 0 shows "--" rather than a formatted date.
        if (consumeDate != null && consumeDate.getTime() != 0) {
            tv_consum_date.setText(JsonTimeConvert(consumeDate.getTime(), false));
        } else {
            tv_consum_date.setText("--");
        }
        // The registration date follows the same rule, on its own, so a row can show one date and
        // "--" for the other.
        if (createDate != null && createDate.getTime() != 0) {
            tv_register_date.setText(JsonTimeConvert(createDate.getTime(), false));
        } else {
            tv_register_date.setText("--");
        }

        return convertView;
    }

}
