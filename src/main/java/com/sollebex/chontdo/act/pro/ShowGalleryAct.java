/*
 * Shows a list of project attachments in a pager, one zoomable image per page, with a
 * "current/total" label. The list and a start position arrive in the launching intent. onCreate
 * injects the views, reads both extras, then attaches the page listener and the adapter before it
 * jumps to the start page. The adapter and the page listener both read the same list field, so the
 * list has to be set before the adapter is attached. The back button and the hardware back key
 * both finish the activity.
 */
package com.sollebex.chontdo.act.pro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.photo.zoom.PhotoView;
import com.sollebex.chontdo.photo.zoom.ViewPagerFixed;

import java.util.List;

public class ShowGalleryAct extends Activity {

    @InjectView(R.id.tv_page)
    TextView tv_page;
    private TextView positionTextView;
    @InjectView(R.id.gallery01)
    ViewPagerFixed pager;
    @InjectView(R.id.gallery_back)
    ImageView back_bt;
    private Intent intent;
    private int location = 0;
    private Context mContext;
    // 图片数组
    private List<JDataEntity.ProjectAttachmentList> projectAttachmentList;
    // 数组的游标
    private int position;

    private MyPageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_show_gallery);
        ButterKnife.inject(this);
        mContext = ShowGalleryAct.this;
        back_bt.setOnClickListener(new BackListener());

        intent = getIntent();
        // The start position is treated as 1-based: an extra of 3 makes the label read "3/N", and
        // the pager selects index 2 below.
        position = intent.getIntExtra("position", 0);

        projectAttachmentList = (List<JDataEntity.ProjectAttachmentList>) intent.getSerializableExtra("data");

        if (null != projectAttachmentList && projectAttachmentList.size() > 0) {

            tv_page.setText(position + "/" + projectAttachmentList.size());
        }
        pager.setOnPageChangeListener(pageChangeListener);
        adapter = new MyPageAdapter();
        pager.setAdapter(adapter);
        pager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.ui_10_dip));
        pager.setCurrentItem(position - 1);
    }


    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageSelected(int position) {
            // 设置页码的显示
            location = position;
            // Pager indices start at 0, so selecting index 2 of 5 items displays "3/5". location
            // keeps the last selected index.
            tv_page.setText(location + 1 + "/" + projectAttachmentList.size());

        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    };

    // 监听返回按钮
    private class BackListener implements View.OnClickListener {

        public void onClick(View v) {
            ShowGalleryAct.this.finish();
        }
    }

    private class GallerySendListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ShowGalleryAct.this.finish();
        }
    }

    class MyPageAdapter extends PagerAdapter {

        public int getCount() {
            return projectAttachmentList.size();
        }

        public void destroyItem(View container, int position, Object object) {
            ((ViewGroup) container).removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager drop and rebuild its pages on every data-set
            // change instead of reusing the existing ones.
            return POSITION_NONE;
        }

        public void finishUpdate(View container) {
        }

        public boolean isViewFromObject(View view, Object obj) {
            // Each page is keyed by its own root view, because instantiateItem returns the view it
            // adds to the container.
            return view == obj;
        }

        public Object instantiateItem(ViewGroup container, int position) {
            View view = getLayoutInflater().inflate(R.layout.viewpage_image,
                    null);
            if (null != projectAttachmentList && projectAttachmentList.size() != 0) {
                // The pager only asks for positions below getCount, so the modulo leaves the index
                // unchanged. The null and empty check guards only the image binding; the inflated
                // page is added either way.
                JDataEntity.ProjectAttachmentList projectAttachment = projectAttachmentList.get(position % projectAttachmentList.size());
                PhotoView imageView = (PhotoView) view.findViewById(R.id.page_img);
                imageView.setImageURI(Uri.parse(projectAttachment
                        .getFilePath()));
                imageView.setTag(position + "");
            }
            container.addView(view);
            return view;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // After finish is requested, the key event still falls through to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
