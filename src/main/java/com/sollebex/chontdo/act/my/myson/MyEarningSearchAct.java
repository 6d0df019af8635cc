/*
 * Searches the earnings of people the user has developed, by the name or number typed into a
 * search box. `initView` inflates the layout, injects the views, wires clicks and attaches
 * `MyEarningAdp` to an initially empty list. Tapping the search button with non-empty text calls
 * `initHttpList`. That method posts the keyword and parses the JSON reply into `JEntity`. On code
 * "888" with data, it fills the total text and replaces the adapter's rows; on any other code it
 * hands the code to `mExceptionUtils`.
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
import com.sollebex.chontdo.adapter.MyEarningAdp;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbMathUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 我发展的人的收益查询
 */
public class MyEarningSearchAct extends BaseAct implements View.OnClickListener {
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
    @InjectView(R.id.tv_my_earnings_total)
    TextView tv_my_earnings_total;
    @InjectView(R.id.ll_show_data)
    LinearLayout ll_show_data;
    private MyEarningAdp myEarningAdp;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_myson_myearning_search);
        ButterKnife.inject(this);

        // `title_liv` is made visible and acts as the back button: its click finishes the
        // activity.
        title.setText("我的收益所搜索");
        title_liv.setOnClickListener(this);
        title_liv.setVisibility(View.VISIBLE);
        bt_search.setOnClickListener(this);

        // The list is created before the adapter so the `ListView` starts bound to an empty,
        // non-null list.
        orderEarningsList = new ArrayList<>();
        myEarningAdp = new MyEarningAdp(mAct, orderEarningsList);
        lv_development.setAdapter(myEarningAdp);
    }

    @Override
    public void initData() {

    }

    /**
     * Set in `initView`, emptied at the start of each search and reassigned from the server reply
     * in the success callback.
     */
    private List<JDataEntity.OrderEarningsListEntity> orderEarningsList;

    private void initHttpList(final String keyword) {
        String url = "https://203.0.113.10:8080/Led/mobile/business/list/myearnings";
        AbLogUtil.i(className, url);
        JSONObject d_params = new JSONObject();
        try {
            d_params.put("numberOruserName", keyword);
            // The request body is built from `user` plus the params holding the keyword under
            // "numberOruserName".
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className,""+content);
            // Emptied before the request goes out; the success callback later points the field at
            // the reply's list.
            orderEarningsList.clear();
            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    Lg.i("MyEarnings", "" + jsonObject.toString());
                    List<JDataEntity> jData = jEntity.getJData();
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode();
                    // Dismissed before the code check, so the dialog closes on both the "888" and
                    // the error branch.
                    dialogUtil.dismissDialog();
                    if (infoCode.equals("888")) {
                        // Only the first `JDataEntity` is read. A null or empty `jData` takes the
                        // `else` branch, hides `ll_show_data` and leaves the adapter's rows
                        // unchanged.
                        if (jData != null && jData.size() > 0) {
                            JDataEntity jDataEntity = jData.get(0);
                            // The total is passed through `AbMathUtil.RoundTwo` and prefixed with
                            // a currency sign and a space.
                            tv_my_earnings_total.setText("￥ " + AbMathUtil.RoundTwo(jDataEntity.getConsumeTotal()));
                            orderEarningsList = jDataEntity.getOrderEarningsList();
                            ll_show_data.setVisibility(View.VISIBLE);
                            // A missing list in the reply becomes an empty list, so `replaceAll`
                            // never receives null.
                            if (orderEarningsList == null) {
                                orderEarningsList = new ArrayList<>();
                            }
                            myEarningAdp.replaceAll(orderEarningsList);
                        } else {
                            ll_show_data.setVisibility(View.GONE);
                        }
                    } else {
                        mExceptionUtils.showPresentation(infoCode);
                    }
                }

                @Override
                public void failed(String result) {
                }
            }, true);
        } catch (JSONException e) {
            // If `put` throws, no request is sent and nothing is shown to the user.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_liv:
                finish();
                break;
            case R.id.bt_search:
                // Text is trimmed before the emptiness check, so leading and trailing spaces never
                // reach the request. Empty input shows a toast instead of searching.
                String keyword = et_develop_search.getText().toString().trim();
                if (!AbStrUtil.isEmpty(keyword)) {
                    initHttpList(keyword);
                } else {
                    AbToastUtil.showToast(mAct, "请输入查询的姓名或手机号");
                }
                break;
        }
    }
}
