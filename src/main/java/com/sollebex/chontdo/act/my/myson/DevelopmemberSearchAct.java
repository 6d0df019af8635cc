/*
 * Screen for searching the members the user has developed, by name or number. Tapping the search
 * button reads the trimmed keyword, rejects an empty one with a toast, and otherwise posts it to
 * the server. The response is parsed with Gson. On the success code, the first data entry supplies
 * the member count and list, which replace the adapter's contents. The result panel is shown or
 * hidden depending on whether data came back. initView must run before any search, since it builds
 * the list and adapter that the callback uses.
 */
package com.sollebex.chontdo.act.my.myson;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.adapter.MyDevelopmentMemberAdp;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DevelopmemberSearchAct extends BaseAct implements View.OnClickListener {
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.title_liv)
    ImageView title_liv;
    @InjectView(R.id.et_develop_search)
    EditText et_develop_search;
    @InjectView(R.id.bt_search)
    Button bt_search;
    @InjectView(R.id.lv_development)
    ListView lv_development;
    @InjectView(R.id.ll_show_data)
    LinearLayout ll_show_data;
    @InjectView(R.id.tv_member_quantity)
    TextView tv_member_quantity;

    private MyDevelopmentMemberAdp myDevelopmentMemberAdp;
    /**
     * This is the backing list handed to the adapter in initView. The success callback may point
     * this field at the parsed list instead.
     */
    private List<JDataEntity.IsListEntity> isListEntityList;
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_myson_developmember_search);
        ButterKnife.inject(this);

        title.setText("我发展的会员");
        title_liv.setOnClickListener(this);
        title_liv.setVisibility(View.VISIBLE);
        bt_search.setOnClickListener(this);

        // The list and adapter are created here, before any search can be started, so the callback
        // has an adapter to refill.
        isListEntityList=new ArrayList<>();
        myDevelopmentMemberAdp=new MyDevelopmentMemberAdp(mAct,isListEntityList);
        lv_development.setAdapter(myDevelopmentMemberAdp);

    }

    @Override
    public void initData() {

    }
    /**
     * Builds the request body from the keyword under the key numberOruserName and wraps it with
     * the user via Submit.postSubmit1. It then sends the body through the base Http helper, whose
     * callback updates the views.
     */
    private void initHttpList(String keyword) {
        String url= "https://203.0.113.1:8080/Led/mobile/business/list/mymember";
        AbLogUtil.i(className, url);
        JSONObject d_params = new JSONObject();
        try {
            d_params.put("numberOruserName",keyword);

            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className, "" + content);
            isListEntityList.clear();
            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    Lg.i("DevelopMemberAct", "" + jsonObject.toString());
                    List<JDataEntity> jData = jEntity.getJData();
                    String infoCode = jEntity.getJInfo().getInfoCode();
                    dialogUtil.dismissDialog();
                    if (infoCode.equals("888")) {//888为请求服务器成功
                        // An empty or missing data array hides the result panel but still falls
                        // through to replaceAll. replaceAll then receives the list that was
                        // cleared before the request.
                        if (jData != null && jData.size() > 0) {
                            JDataEntity jDataEntity = jData.get(0);
                            tv_member_quantity.setText(jDataEntity.getCount());
                            isListEntityList= jDataEntity.getIsList();
                            ll_show_data.setVisibility(View.VISIBLE);
                            // The server may omit the member list, so an empty list is substituted
                            // to keep replaceAll from receiving null.
                            if (isListEntityList == null) {
                                isListEntityList = new ArrayList<>();
                            }
                        } else {
                            ll_show_data.setVisibility(View.GONE);
                        }
                        myDevelopmentMemberAdp.replaceAll(isListEntityList);
                    } else {
                        // Any other info code is passed to the exception helper for display, and
                        // the adapter is not refreshed.
                        mExceptionUtils.showPresentation(infoCode);
                    }
                }

                @Override
                public void failed(String result) {

                }
            }, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_liv:
                finish();
                break;
            case R.id.bt_search:
                // Trimming first means a keyword of only spaces counts as empty and shows the
                // prompt instead of sending a request.
                String keyword = et_develop_search.getText().toString().trim();
                if (AbStrUtil.isEmpty(keyword)){
                    AbToastUtil.showToast(mAct, "请输入查询的姓名或手机号");
                } else{
                    initHttpList(keyword);
                }
                break;
        }
    }
}
