/*
 * Turns project records into rows showing the project name, its creation time, its scope text and
 * a coloured status label. The status comes from dataStat parsed as an integer. The scope is shown
 * without its final character. Rows plug into SimpleBaseAdapter through the layout, inflation and
 * per-row binding overrides.
 */
package com.sollebex.chontdo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.common.SimpleBaseAdapter;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.utils.ab.AbStrUtil;

import java.util.List;

/**
 *  项目列表
 */
public class ProListAdp extends SimpleBaseAdapter {

    public ProListAdp(Context context, List<JDataEntity> data) {
        super(context, data);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_pro_list;
    }

    @Override
    public View getInflaterView(int resourec, ViewGroup parent) {
        return View.inflate(context, resourec, null);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        // Elements are cast to JDataEntity, matching the list type given to the constructor.
        JDataEntity jDataEntity = (JDataEntity) data.get(position);
        JDataEntity.CreateDate createDate = jDataEntity.getCreateDate();
        TextView tv_pro_name = holder.getView(R.id.tv_pro_name);
        TextView tv_pro_time = holder.getView(R.id.tv_pro_time);
        TextView tv_pro_scope = holder.getView(R.id.tv_pro_scope);
        TextView tv_pro_status = holder.getView(R.id.tv_pro_status);
        tv_pro_name.setText(jDataEntity.getProjectName());
        // createDate is used without a check, so each project needs a creation date.
        tv_pro_time.setText(JsonTimeConvert(createDate.getTime(), true));
        // A non-empty scope loses its last character, e.g. "A,B," is shown as "A,B". An empty or
        // null scope sets no text, so a recycled row keeps its old scope.
        if (!AbStrUtil.isEmpty(jDataEntity.getProjectScope()))
            tv_pro_scope.setText(jDataEntity.getProjectScope().substring(0,jDataEntity.getProjectScope().length()-1));

             // Integer.parseInt throws NumberFormatException if dataStat is not numeric, and
             // throws as well when it is null.
             int status = Integer.parseInt(jDataEntity.getDataStat());
        // Codes 0 to 5 each set a label and colour. Codes 0, 2 and 4 share the same green colour.
        // Any other number leaves the recycled row's previous status in place.
        switch (status) {
            case 0:
                tv_pro_status.setText("已提交");
                tv_pro_status.setTextColor(context.getResources().getColor(R.color.limegreen));
                break;
            case 1:
                tv_pro_status.setText("待确认");
                tv_pro_status.setTextColor(context.getResources().getColor(R.color.crimson));
                break;
            case 2:
                tv_pro_status.setText("已确认");
                tv_pro_status.setTextColor(context.getResources().getColor(R.color.limegreen));
                break;
            case 3:
                tv_pro_status.setText("已受理");
                tv_pro_status.setTextColor(context.getResources().getColor(R.color.darkviolet));
                break;
            case 4:
                tv_pro_status.setText("确认不同意");
                tv_pro_status.setTextColor(context.getResources().getColor(R.color.limegreen));
                break;
            case 5:
                tv_pro_status.setText("已回复");
                tv_pro_status.setTextColor(context.getResources().getColor(R.color.gold));
                break;
        }
        return convertView;
    }
}
