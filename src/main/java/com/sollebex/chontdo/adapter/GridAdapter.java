/*
 * Grid of thumbnails for the shared Bimp.tempSelectBitmap list. While fewer than PublicWay.num
 * images are chosen, one extra cell follows them showing NewProjectAct_copy.bimap. Cells are 80dp
 * square ImageViews created in code and recycled.
 */
package com.sollebex.chontdo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sollebex.chontdo.act.pro.NewProjectAct_copy;
import com.sollebex.chontdo.photo.util.Bimp;
import com.sollebex.chontdo.photo.util.PublicWay;

/**
 * 选中图片的缩略图, 最后一格是添加按钮(满了就不显示)
 */
public class GridAdapter extends BaseAdapter {

    private Context context;
    private int size;

    public GridAdapter(Context context) {
        this.context = context;
        // 80 dp converted to pixels; on a density-2.0 screen this gives 160 px.
        size = (int) (80 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Call this after tempSelectBitmap changes elsewhere, since the adapter reads that list live
     * and keeps no copy.
     */
    public void update() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With num 9, three selected images give 4 cells (3 plus the add cell), and nine selected
        // give 9 cells with no add cell.
        return Bimp.tempSelectBitmap.size() < PublicWay.num ? Bimp.tempSelectBitmap.size() + 1 : PublicWay.num;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no backing item, so it reports null.
        return position < Bimp.tempSelectBitmap.size() ? Bimp.tempSelectBitmap.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(context);
            image.setLayoutParams(new AbsListView.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Only the position one past the last selection is the add cell; when the list is full, no
        // position reaches it.
        if (position == Bimp.tempSelectBitmap.size()) {
            image.setImageBitmap(NewProjectAct_copy.bimap);
        } else {
            image.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
        }
        return image;
    }
}
