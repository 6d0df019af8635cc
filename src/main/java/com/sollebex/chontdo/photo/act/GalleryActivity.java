/*
 * Pages through the shared Bimp.tempSelectBitmap list, starting at the index in the ID extra, and
 * lets the user delete the image on screen. The pager adapter reads that list directly.
 * getItemPosition returns POSITION_NONE, so every page is rebuilt after a deletion. The page label
 * refreshes on each page change and after each delete, and deleting the last remaining image
 * finishes the activity.
 */
package com.sollebex.chontdo.photo.act;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.photo.util.Bimp;
import com.sollebex.chontdo.photo.zoom.ViewPagerFixed;

/**
 * 预览选中的图片, 可以删除当前的一张
 */
public class GalleryActivity extends BaseAct implements View.OnClickListener {

    private ViewPagerFixed gallery01;
    private TextView tv_page;
    private PagerAdapter adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_gallery);
        gallery01 = (ViewPagerFixed) findViewById(R.id.gallery01);
        tv_page = (TextView) findViewById(R.id.tv_page);
        findViewById(R.id.gallery_back).setOnClickListener(this);
        findViewById(R.id.bt_del).setOnClickListener(this);
        adapter = new GalleryAdapter();
        gallery01.setAdapter(adapter);
        gallery01.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage();
            }
        });
        // ViewPager clamps an ID beyond the list to the last page; the default 0 opens the first
        // image.
        gallery01.setCurrentItem(getIntent().getIntExtra("ID", 0));
        showPage();
    }

    private void showPage() {
        // Shows a 1-based position: index 0 of 3 images reads 1/3.
        tv_page.setText((gallery01.getCurrentItem() + 1) + "/" + Bimp.tempSelectBitmap.size());
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_del:
                // Removes by index from the shared list, so the album and grid screens that read
                // it see the change too.
                Bimp.tempSelectBitmap.remove(gallery01.getCurrentItem());
                // Finishing here avoids refreshing a pager with no pages and a 1/0 label.
                if (Bimp.tempSelectBitmap.isEmpty()) {
                    finish();
                    return;
                }
                adapter.notifyDataSetChanged();
                showPage();
                break;
            case R.id.gallery_back:
                finish();
                break;
            default:
                break;
        }
    }

    private class GalleryAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return Bimp.tempSelectBitmap.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Without POSITION_NONE, the pager would keep showing pages that no longer match the
            // list after a removal.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView per page; getBitmap reuses the item's cached decode.
            ImageView image = new ImageView(mAct);
            image.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
