/*
 * Shows a list of info entries handed over by GBoxAct and opens one in HeadDetailsAct when it is
 * tapped. initView reads the "data" extra as a list of TbInfoReleaseListEntity and wraps it in
 * MyListAdapter. It also registers this activity as both the item-click listener and the
 * back-arrow listener. Each row shows its entry's title, and a tap passes that entry's content on
 * with mode "LedCollege".
 */
package com.sollebex.chontdo.act.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.common.SimpleBaseAdapter;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.utils.sys.Lg;

import java.util.List;

/**
 * LED学院
 */
public class LedCollegeAct extends BaseAct implements AdapterView.OnItemClickListener, View.OnClickListener {
    @InjectView(R.id.lv_address)
    ListView lv_address;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.title_liv)
    ImageView title_liv;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.lv_list);
        Lg.i("className", "++++++++++进入模式+++++++++++++" + className);
        ButterKnife.inject(this);
        title.setText("LED学院");
        title_liv.setVisibility(View.VISIBLE);
        title_liv.setOnClickListener(this);
        // The cast is unchecked. GBoxAct puts this extra only when the list is non-null and
        // non-empty, so when opened from there the adapter gets at least one entry.
        List<JDataEntity.TbInfoReleaseListEntity> tbInfoReleaseList = (List<JDataEntity.TbInfoReleaseListEntity>) getIntent().getSerializableExtra("data");

        MyListAdapter listAdapter = new MyListAdapter(this,tbInfoReleaseList);
        lv_address.setAdapter(listAdapter);
        lv_address.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_liv:
                finish();
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry is taken from the adapter, so position indexes the same list that initView
        // passed to MyListAdapter.
        JDataEntity.TbInfoReleaseListEntity tbInfoReleaseListEntity = (JDataEntity.TbInfoReleaseListEntity) parent.getAdapter().getItem(position);
        String content = tbInfoReleaseListEntity.getContent();

        Intent intent = new Intent(this, HeadDetailsAct.class);
        // The extras use the same mode, title and content keys that GBoxAct sends to
        // HeadDetailsAct, with mode "LedCollege" marking this caller.
        intent.putExtra("content", content);
        intent.putExtra("title", "视频详情");
        intent.putExtra("mode","LedCollege");
        startActivity(intent);
    }

    /**
     * Supplies only the row layout, the inflation and the binding of one row; it uses the context
     * and data inherited from SimpleBaseAdapter.
     */
    class MyListAdapter extends SimpleBaseAdapter<JDataEntity.TbInfoReleaseListEntity> {

        public MyListAdapter(Context context, List<JDataEntity.TbInfoReleaseListEntity> data) {
            super(context, data);
        }

        @Override
        public int getItemResource() {
            return R.layout.simple_item_text_1;
        }

        @Override
        public View getInflaterView(int resourec, ViewGroup parent) {
            return View.inflate(context, resourec, null);
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            // Only the entry's title is shown, in text1 from the holder, and the convertView
            // passed in is returned as the row.
            JDataEntity.TbInfoReleaseListEntity tb = data.get(position);
            TextView tv = holder.getView(R.id.text1);
            tv.setText(tb.getTitle());
            return convertView;
        }
    }
}
