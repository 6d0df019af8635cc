/*
 * Shows an order evaluation screen in one of two modes, chosen by the launching intent. One mode
 * is a read-only view of an existing evaluation fetched from the server; the other is a form with
 * three rating bars and a text box that posts a new evaluation. initView reads the shop id, order
 * id and status extras and toggles the two layout sections, and initData wires the rating and
 * click listeners. Each user rating change writes a name/rating map into a fixed slot of
 * commit_list, and the commit button turns the filled slots plus the typed text into the request
 * body. Both requests go through the inherited Http helper and report back through setResult.
 */
package com.sollebex.chontdo.act.my.myson;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.common.ViewHolder;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.ui.sal.LinearLayoutForListView;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for both interfaces, so onRatingChanged and onClick switch on
 * the view id to tell the sources apart.
 */
public class EvaluateAct extends BaseAct implements RatingBar.OnRatingBarChangeListener,View.OnClickListener{
    @InjectView(R.id.title_liv)
    ImageView title_liv;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.title_rtext)
    TextView title_rtext;

    //已有评价的展示
    @InjectView(R.id.tv_evaluate_content)
    TextView tv_evaluate_content;
    @InjectView(R.id.tv_no_data)
    TextView tv_no_data;
    @InjectView(R.id.lv_evaluation)
    LinearLayoutForListView lv_evaluation;
    //提交
    @InjectView(R.id.et_evaluate)
    EditText et_evaluate;
    @InjectView(R.id.rtb_guide)
    RatingBar rtb_guide;
    @InjectView(R.id.rtb_pro_qui)
    RatingBar rtb_pro_qui;
    @InjectView(R.id.rtb_ser_qui)
    RatingBar rtb_ser_qui;

    @InjectView(R.id.tv_guide)
    TextView tv_guide;
    @InjectView(R.id.tv_pro_qui)
    TextView tv_pro_qui;
    @InjectView(R.id.tv_ser_qui)
    TextView tv_ser_qui;
    @InjectView(R.id.ll_evaluate)
    LinearLayout ll_evaluate;
    @InjectView(R.id.ll_show_evaluate)
    LinearLayout ll_show_evaluate;

    @InjectView(R.id.bt_commit)
    Button bt_commit;
    private String shopsId;//商家id
    private String orderId;//订单id
    // 每个评分条占用固定的位置：0 导购，1 产品质量，2 服务质量
    private List<Map<String, Object>> commit_list = new ArrayList<>();
    /**
     * Holds the map most recently built in onRatingChanged. A new map is created on each change,
     * so no two slots of commit_list share one map.
     */
    private Map<String, Object> evaluate;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.inject, because injection looks every
        // annotated id up in the content view just set.
        setContentView(R.layout.act_my_myson_evaluate);
        ButterKnife.inject(this);
        title_liv.setVisibility(View.VISIBLE);
        title_liv.setOnClickListener(this);
        title.setText("评价");
        title_rtext.setOnClickListener(this);
        // The two extras use different key capitalisation, shopsId and OrderId. Both are only read
        // here and are sent later as request fields.
        shopsId=getIntent().getStringExtra("shopsId");
        orderId=getIntent().getStringExtra("OrderId");
        // 状态 7 表示已评价，只展示评价内容
        if (getIntent().getStringExtra("status").equals("7")){
            ll_evaluate.setVisibility(View.GONE);
            // The display section is made visible only from the fetch callback, after data
            // arrives.
            initHttpList();
        }else {
            // Any other status shows the entry form and hides the display section, and no fetch is
            // made.
            ll_show_evaluate.setVisibility(View.GONE);
            ll_evaluate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // Rating changes are recorded only once these listeners are attached.
        bt_commit.setOnClickListener(this);
        rtb_guide.setOnRatingBarChangeListener(this);
        rtb_pro_qui.setOnRatingBarChangeListener(this);
        rtb_ser_qui.setOnRatingBarChangeListener(this);

    }


    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        switch (ratingBar.getId()){
            case R.id.rtb_guide:
                // Only user-driven changes are recorded; calls that arrive with fromUser false are
                // ignored.
                if (fromUser) {
                    evaluate=new HashMap<>();
                    // The list is padded with nulls up to the slot index, because List.set throws
                    // on an index past the end. Example: rating the guide bar first on an empty
                    // list adds one null, giving size 1, and then slot 0 is replaced.
                    while (commit_list.size() <= 0) {
                        commit_list.add(null);
                    }
                    // The label text of the matching TextView becomes the evaluation type sent to
                    // the server, so changing that label changes the submitted value.
                    evaluate.put("name", tv_guide.getText().toString());
                    evaluate.put("rating", rating);
                    // Setting rather than adding means that rating the same bar again replaces its
                    // earlier entry, so each bar contributes at most one item.
                    commit_list.set(0, evaluate);
                    Lg.i("mAct", "我是" + tv_guide.getText() + rating + "--" + fromUser+commit_list.toString());
                }break;
            case R.id.rtb_pro_qui:
                if (fromUser) {
                    evaluate=new HashMap<>();
                    while (commit_list.size() <= 1) {
                        commit_list.add(null);
                    }
                    evaluate.put("name", tv_pro_qui.getText().toString());
                    evaluate.put("rating", rating);
                    commit_list.set(1, evaluate);
                    Lg.i("mAct", "我是" + tv_pro_qui.getText() + rating + "--" + fromUser+commit_list.toString());
                }
                break;
            case R.id.rtb_ser_qui:
                if (fromUser) {
                    evaluate=new HashMap<>();
                    // Rating service quality first pads an empty list to [null, null, null] and
                    // then fills slot 2. A later product rating finds size 3, adds nothing and
                    // fills slot 1.
                    while (commit_list.size() <= 2) {
                        commit_list.add(null);
                    }
                    evaluate.put("name", tv_ser_qui.getText().toString());
                    evaluate.put("rating", rating);
                    commit_list.set(2, evaluate);
                    Lg.i("mAct", "我是" + tv_ser_qui.getText() +rating+ "--" + fromUser+commit_list.toString());
                }
                break;
        }
    }

    /**
     * Fetches the stored evaluation for orderId and fills the read-only section; it is called only
     * from initView when the status is 7.
     */
    private void initHttpList(){
        String url="https://203.0.113.1:8080/Led/mobile/business/find/order/evaluation";
        Lg.i(mAct + "-e--url", url);
        JSONObject d_params = new JSONObject();
        try {
            d_params.put("orderId",orderId);
            // Submit.postSubmit1 builds the request body string from the current user and the
            // parameters, and its result is what Http sends.
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className + "EvaluateAct", content);
            Http(url, content,dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    Lg.i(className + "EvaluateAct", content);
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    String code = jEntity.getJInfo().getInfoCode();
                    List<JDataEntity> jd_list = jEntity.getJData();
                    dialogUtil.dismissDialog();
                    // Only code 888 takes this branch; any other code is handed to mExceptionUtils
                    // to present.
                    if (code.equals("888")) {
                        if (jd_list!=null&&jd_list.size()>0) {
                            // Only the first data entry is used; it carries both the per-item
                            // rating list and the free-text content.
                            JDataEntity jDataEntity = jd_list.get(0);
                            List<JDataEntity.OrderEvaluationListEntity> orderEvaluationList = jDataEntity.getOrderEvaluationList();
                        if (orderEvaluationList!=null&&orderEvaluationList.size()>0){
                            for (int i = 0; i < orderEvaluationList.size(); i++) {
                                Lg.i("torder---",orderEvaluationList.get(i).toString());
                            }
                            EvaluateAdapter evaluateAdapter=new EvaluateAdapter(mAct,orderEvaluationList);
                            lv_evaluation.setAdapter(evaluateAdapter);
                            Lg.i("---------",jDataEntity.getEvaluationContent());
                        }else {
                            // With no rated items, the list is hidden and the no-data label shows
                            // 无.
                            lv_evaluation.setVisibility(View.GONE);
                            tv_no_data.setText("无");
                        }
                            // Content that AbStrUtil.isEmpty rejects is replaced by 无, so the text
                            // view always gets a value on this branch.
                            if (!AbStrUtil.isEmpty(jDataEntity.getEvaluationContent())) {
                            tv_evaluate_content.setText(jDataEntity.getEvaluationContent());
                            }else {
                                tv_evaluate_content.setText("无");
                        }
                        ll_show_evaluate.setVisibility(View.VISIBLE);
                        }
                       // Result 200 is set on the 888 branch whether or not any data came back,
                       // and the screen stays open.
                       EvaluateAct.this.setResult(200);
                    } else {
                        mExceptionUtils.showPresentation(code);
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
    /**
     * Read-only adapter over the fetched item evaluations; each row pairs the item type with its
     * rating. It keeps the list reference it was given rather than a copy.
     */
    class EvaluateAdapter extends BaseAdapter{
        private List<JDataEntity.OrderEvaluationListEntity> data;
        //上下文
        private Context context;


        public EvaluateAdapter(Context context, List<JDataEntity.OrderEvaluationListEntity> data){
            this.context=context;
            this.data=data;
        }

        @Override
        public int getCount() {
            // The count comes straight from the constructor's list, which the caller only builds
            // when the list is non-empty.
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView , ViewGroup parent) {

            // A recycled row view is reused, and only a fresh row is inflated, with no parent
            // passed to inflate.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_act_showorder_evaluate, null);
            }

            TextView tv = ViewHolder.get(convertView, R.id.tv_name);
            RatingBar tb=ViewHolder.get(convertView, R.id.rtb_value);
            if (data!=null&&data.size()>0){
                JDataEntity.OrderEvaluationListEntity orderEvaluationListEntity=data.get(position);
            tv.setText(orderEvaluationListEntity.getEvaluationType());
                // An empty rating string leaves the bar untouched. Otherwise the string is parsed
                // as a float, for example "4.5" gives 4.5 stars, and the bar is made an indicator
                // so the user cannot change it.
                if (!AbStrUtil.isEmpty(orderEvaluationListEntity.getEvaluationValue())){
            tb.setRating(Float.parseFloat(orderEvaluationListEntity.getEvaluationValue()));
            tb.setIsIndicator(true);}

            }
            return convertView;
        }
    }

    @Override
    public void onClick(View v) {
        // The title image closes the screen, and bt_commit starts the submission.
        switch (v.getId()){
            case R.id.title_liv:
                finish();
                break;
            case R.id.bt_commit:
                initCommitEvaluate();
                break;
        }

    }

    /**
     * Builds the submit request from the current form: orderId, shopsId, the trimmed text as
     * content, and itemEvaluations as an array of evaluationType/evaluationValue objects taken
     * from the non-null slots of commit_list.
     */
    private void initCommitEvaluate() {
        String url = "https://203.0.113.1:8080/Led/mobile/business/evaluate/order";
        Lg.i(mAct + "-e--url", url);
        JSONObject d_params = new JSONObject();
        JSONArray e_params= new JSONArray();
        try {
            d_params.put("orderId",orderId);
            d_params.put("shopsId",shopsId);
            if (commit_list!=null&&commit_list.size()>0){
                Lg.i("//////-----------",""+commit_list.size());
                // Example: rating only product quality leaves commit_list as [null, map], so slot
                // 0 is skipped and itemEvaluations gets one entry. With no ratings at all, the
                // list is empty and the array is sent empty.
                for (int i = 0; i < commit_list.size(); i++) {
                    JSONObject temp=new JSONObject();
                    Map<String, Object> item = commit_list.get(i);
                    // 未评分的位置为空，跳过
                    if (item == null) {
                        continue;
                    }
                    Lg.i("tt======", item.toString());
                    temp .put("evaluationType",item.get("name"));
                    // The rating is the Float from the bar, so it is serialised as a JSON number
                    // rather than a string.
                    temp .put("evaluationValue",item.get("rating"));
                    e_params.put(temp);
                }
             }

            // Because the text is trimmed, whitespace-only input is sent as an empty content
            // field.
            d_params.put("content",et_evaluate.getText().toString().trim());
            d_params.put("itemEvaluations",e_params);
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className + "EvaluateAct", content);
            Http(url, content,dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    String code = jEntity.getJInfo().getInfoCode();
                    List<JDataEntity> jd_list = jEntity.getJData();
                    dialogUtil.dismissDialog();
                    // On 888 the screen closes with result 300.
                    if (code.equals("888")) {
                        EvaluateAct.this.setResult(300);//评价成功
                        EvaluateAct.this.finish();
                    }  else if (code.equals("421")) {//服务评价内容不能为空
                        AbToastUtil.showToast(mAct,"服务评价内容不能为空");
                    } else if (code.equals("420")) {//评价内容不能为空
                        AbToastUtil.showToast(mAct,"评价内容不能为空");
                    } else if (code.equals("407")) {//密码账号为空
                        AbLogUtil.i(mAct, "密码账号为空");
                        AbToastUtil.showToast(mAct,"参数原因评价失败");
                        EvaluateAct.this.setResult(300);
                        EvaluateAct.this.finish();
                    } else if (code.equals("417")) {//订单信息为空
                        AbLogUtil.i(mAct, "订单信息为空");
                        AbToastUtil.showToast(mAct,"参数原因评价失败");
                        EvaluateAct.this.setResult(300);
                        EvaluateAct.this.finish();
                    } else if (code.equals("418")) {//订单id为空
                        AbLogUtil.i(mAct, "订单id为空");
                        AbToastUtil.showToast(mAct,"参数原因评价失败");
                        EvaluateAct.this.setResult(300);
                        EvaluateAct.this.finish();
                    } else if (code.equals("419")) {//商品id为空
                        AbLogUtil.i(mAct, "商品id为空");
                        AbToastUtil.showToast(mAct,"参数原因评价失败");
                        EvaluateAct.this.setResult(300);
                        EvaluateAct.this.finish();
                    } else {
                        // Any other code is passed to mExceptionUtils, and the screen stays open.
                        mExceptionUtils.showPresentation(code);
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
}
