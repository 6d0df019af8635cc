/*
 * Shows the images attached to a project order in a grid. Each cell loads its file path into a
 * SimpleDraweeView with a fixed aspect ratio. The cell layout and binding plug into
 * SimpleBaseAdapter through its overrides.
 */
package com.sollebex.chontdo.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.common.SimpleBaseAdapter;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.sys.Lg;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 项目订单详情页显示的图片
 */

public class ProOrderDetailsGrideAdp extends SimpleBaseAdapter {

    public ProOrderDetailsGrideAdp(Context context, List<JDataEntity.ProjectAttachmentList> data) {
        super(context, data);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_gridview_simdee_img;
    }

    @Override
    public View getInflaterView(int resourec, ViewGroup parent) {
        return View.inflate(context, resourec, null);
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {

        // Elements are cast to the attachment type the constructor accepts.
        JDataEntity.ProjectAttachmentList projectAttachment = (JDataEntity.ProjectAttachmentList) data.get(position);
        SimpleDraweeView gv_imgflow = holder.getView(R.id.gv_imgflow);
        // Fixes the cell's width-to-height ratio at 2.75, so the height follows the column width;
        // a 275-pixel-wide cell is 100 pixels tall.
        gv_imgflow .setAspectRatio(2.75f);
        String filePath = projectAttachment.getFilePath();
        // An empty or null path skips loading, so a recycled cell keeps whatever image it last
        // held.
        if (!AbStrUtil.isEmpty(filePath)) {
            Lg.i("Image-111--", filePath + "*----");
            // The stored path is parsed as a URI as is, so it needs a scheme the image view can
            // load.
            gv_imgflow.setImageURI(Uri.parse(filePath));
        }
        return convertView;
    }

}
