/*
 * Shows how many members the signed-in user has brought in and lists them, with a search screen on
 * offer. initView binds the views, attaches an empty adapter and posts the member-list request.
 * The success callback sets the count text, then either replaces the adapter's rows and shows the
 * data container, or shows the no-data container. The search tap checks ll_no_data's visibility to
 * decide whether to open the search activity, so that visibility also serves as the has-data flag.
 * getStringDate is a static helper that formats a millisecond timestamp.
 */
package com.sollebex.chontdo.act.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.act.my.myson.DevelopmemberSearchAct;
import com.sollebex.chontdo.adapter.MyDevelopmentMemberAdp;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DevelopMemberAct extends BaseAct implements View.OnClickListener {

    @InjectView(R.id.title)
    TextView title;            // 标题;
    @InjectView(R.id.title_riv)
    ImageView title_riv;        // 搜索
    @InjectView(R.id.title_liv)
    ImageView title_liv;        // 返回
    @InjectView(R.id.lv_development)
    ListView lv_development;
    @InjectView(R.id.tv_member_quantity)
    TextView tv_member_quantity;
    @InjectView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @InjectView(R.id.ll_show_data)
    LinearLayout ll_show_data;
    private MyDevelopmentMemberAdp myDevelopmentMemberAdp;

    /**
     * Starts as the adapter's empty list and is replaced by the server's list on success.
     */
    private List<JDataEntity.IsListEntity> isListEntityList;
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_development_member);
        ButterKnife.inject(this);

        title.setText("我发展的会员");

        title_riv.setOnClickListener(this);
        title_riv.setVisibility(View.VISIBLE);
        title_liv.setOnClickListener(this);
        title_liv.setVisibility(View.VISIBLE);

        isListEntityList = new ArrayList<>();
        myDevelopmentMemberAdp = new MyDevelopmentMemberAdp(mAct,isListEntityList);
        lv_development.setAdapter(myDevelopmentMemberAdp);

        // Unlike the collect screen, the request is sent without checking login.
        initHttpList();
    }

    /**
     * 我发展的会员
     */
    private void initHttpList() {
        String url = "https://203.0.113.10:8080/Led/mobile/business/list/mymember";
        AbLogUtil.i(className, url);

        JSONObject d_params = new JSONObject();
        try {
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className, "" + content);
            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    Lg.i("DevelopMemberAct", "" + jsonObject.toString());
                    List<JDataEntity> jData = jEntity.getJData();
                    String infoCode = jEntity.getJInfo().getInfoCode();

                    dialogUtil.dismissDialog();
                    if (infoCode.equals("888")) {
                        if (jData != null && jData.size() > 0) {
                            JDataEntity jDataEntity = jData.get(0);
                            // The count is shown even when the member list that follows turns out
                            // empty.
                            tv_member_quantity.setText(jDataEntity.getCount());
                            isListEntityList = jDataEntity.getIsList();
                            // A data entry whose isList is null or empty is treated the same as
                            // having no data entry at all.
                            if(isListEntityList != null && isListEntityList.size()>0){

                                myDevelopmentMemberAdp.replaceAll(isListEntityList);
                                ll_no_data.setVisibility(View.GONE);
                                ll_show_data.setVisibility(View.VISIBLE);
                            }else {
                                ll_show_data.setVisibility(View.GONE);
                                ll_no_data.setVisibility(View.VISIBLE);
                            }
                        }else {
                            ll_show_data.setVisibility(View.GONE);
                            ll_no_data.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // On an error code only ll_no_data is made visible and ll_show_data keeps
                        // its current visibility; search is refused from then on.
                        ll_no_data.setVisibility(View.VISIBLE);
                        mExceptionUtils.showPresentation(infoCode);
                    }
                }

                @Override
                public void failed(String result) {
                }
            }, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_liv:
                finish();
                break;
            case R.id.title_riv:
                // ll_no_data is GONE only after a successful non-empty load, so search opens only
                // then; before the reply arrives, the result depends on the layout's initial
                // visibility.
                if(ll_no_data.getVisibility() == View.GONE){
                    Intent intent = new Intent(this,DevelopmemberSearchAct.class);
                    startActivity(intent);
                }else {
                    AbToastUtil.showToast(mAct,"暂无发展");
                }
                break;
            default:
                break;
        }
    }

    // 输入时间戳返回时间
    public static String getStringDate(Long date) {
        // A new formatter is made on each call. The pattern gives year-month-day and 24-hour time
        // to the second in the default time zone; for example, 0 renders the epoch in local time,
        // and a null argument is rejected with an exception.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }
}
