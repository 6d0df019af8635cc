/*
 * Lets the user pick images from the device's MediaStore, newest first, up to the shared
 * PublicWay.num limit, and appends the choices to Bimp.tempSelectBitmap when confirmed. loadImages
 * fills images once in initView, before the adapter is built. Taps toggle items in a local
 * selected list, which joins the shared list only when the title's done text is tapped, so backing
 * out discards it. The title count and the room check both add the shared selections to the local
 * ones.
 */
package com.sollebex.chontdo.photo.act;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.photo.util.Bimp;
import com.sollebex.chontdo.photo.util.ImageItem;
import com.sollebex.chontdo.photo.util.PublicWay;
import com.sollebex.chontdo.utils.ab.AbToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册: 列出媒体库里的图片, 选中的加入Bimp.tempSelectBitmap
 */
public class AlbumActivity extends BaseAct implements View.OnClickListener, AdapterView.OnItemClickListener {

    private List<ImageItem> images = new ArrayList<ImageItem>();
    private List<ImageItem> selected = new ArrayList<ImageItem>();
    private BaseAdapter adapter;
    private TextView title_rtext;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_album);
        ((TextView) findViewById(R.id.title)).setText("相册");
        findViewById(R.id.title_liv).setOnClickListener(this);
        title_rtext = (TextView) findViewById(R.id.title_rtext);
        title_rtext.setOnClickListener(this);
        GridView gv_album = (GridView) findViewById(R.id.gv_album);
        loadImages();
        adapter = new AlbumAdapter();
        gv_album.setAdapter(adapter);
        gv_album.setOnItemClickListener(this);
        showSelectedCount();
    }

    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // query can return null, and then the grid stays empty.
        if (cursor == null) return;
        while (cursor.moveToNext()) {
            ImageItem item = new ImageItem();
            // Column 0 is DATA, the only projected column, which holds the file path.
            item.setImagePath(cursor.getString(0));
            images.add(item);
        }
        cursor.close();
    }

    private void showSelectedCount() {
        // Shows shared plus local selections over the limit: 2 already chosen, 1 tapped and num 9
        // give 完成(3/9).
        title_rtext.setText("完成(" + (Bimp.tempSelectBitmap.size() + selected.size()) + "/" + PublicWay.num + ")");
    }

    @Override
    public void initData() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageItem item = images.get(position);
        // ImageItem defines no equals, so contains matches the very object taken from images, and
        // a second tap on that cell removes it.
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (Bimp.tempSelectBitmap.size() + selected.size() < PublicWay.num) {
            selected.add(item);
        } else {
            AbToastUtil.showToast(mAct, "最多选择" + PublicWay.num + "张图片");
        }
        adapter.notifyDataSetChanged();
        showSelectedCount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_rtext:
                // Appends the local picks, in tap order, after the selections already in the
                // shared list.
                Bimp.tempSelectBitmap.addAll(selected);
                finish();
                break;
            case R.id.title_liv:
                finish();
                break;
            default:
                break;
        }
    }

    private class AlbumAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = (ImageView) convertView;
            if (image == null) {
                // The side is a quarter of the grid's width when the cell is first made.
                int size = parent.getWidth() / 4;
                image = new ImageView(mAct);
                image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Padding in pixels leaves a 6-pixel ring in which the background color shows as
                // the selection border.
                image.setPadding(6, 6, 6, 6);
            }
            ImageItem item = images.get(position);
            // getBitmap decodes on first display and caches the result on the item, so scrolling
            // back reuses it.
            image.setImageBitmap(item.getBitmap());
            // 选中的图片加上橙色的边框
            image.setBackgroundColor(selected.contains(item) ? Color.rgb(0xFF, 0x8C, 0x00) : Color.TRANSPARENT);
            return image;
        }
    }
}
