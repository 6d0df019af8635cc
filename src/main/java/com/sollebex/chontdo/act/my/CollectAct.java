/*
 * Lists the signed-in user's saved goods and lets an entry be opened or removed. initView binds
 * the views, gives the adapter an empty list and, only when logged in, requests the collection;
 * the success callback either shows the empty-state container or swaps the server's list into the
 * adapter. Tapping a row opens the goods details with that row's goods id. deleteClass is public
 * and the adapter is handed this activity; it asks for confirmation, then posts the entry id to
 * the delete endpoint. goodsList is shared by the fetch, the tap handler and the delete path, and
 * is replaced by the server's list after each successful fetch.
 */
package com.sollebex.chontdo.act.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.act.classify.GoodsDetailsAct;
import com.sollebex.chontdo.adapter.CollectListAdp;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.GoodsList;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏
 */
public class CollectAct extends BaseAct implements View.OnClickListener{

    @InjectView(R.id.title_liv)
    ImageView title_liv;        // 返回
    @InjectView(R.id.title)
    TextView title;            // 标题;
    @InjectView(R.id.list_collect)
    ListView list_collect;
    @InjectView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private CollectListAdp collectListAdp;
    /**
     * Backs the position lookups in the tap and delete handlers, so its order must match the
     * adapter's rows; the fetch callback replaces the reference rather than refilling it.
     */
    private List<GoodsList> goodsList;


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_collect);
        Lg.i("className","++++++++++进入模式+++++++++++++"+className);
        ButterKnife.inject(this);
        title_liv.setVisibility(View.VISIBLE);
        title_liv.setOnClickListener(this);
        title.setText("我的关注");

        // The adapter starts with an empty list so the ListView has an adapter before any reply
        // arrives.
        goodsList = new ArrayList<>();
        collectListAdp = new CollectListAdp(mAct,goodsList,this);
        list_collect.setAdapter(collectListAdp);

        // 判断是否登录
        if(app.IsLogin){
            // When not logged in nothing is fetched: the list stays empty and the empty-state
            // container keeps the visibility the layout gives it.
            initHttpList();
        }else{
            AbToastUtil.showToast(mAct,"请先登录");
        }
    }

    @Override
    public void initData() {
        // 商品信息
        list_collect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mAct, GoodsDetailsAct.class);
                // position indexes goodsList directly, which lines up with the rows because each
                // successful fetch hands that same list to replaceAll.
                intent.putExtra("idItem", goodsList.get(position).getGoodsId());//商品id
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_liv:
                finish();
                break;
            default:
                break;
        }
    }

    private void initHttpList() {
        String url = "https://203.0.113.10:8080/Led/mobile/business/list/collection";
        Lg.i(mAct + "--url", url);

        JSONObject d_params = new JSONObject();
        try {
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className + "--1---", content);
            // Emptied before the request is sent, so nothing stale is left if the reply never
            // fills it.
            goodsList.clear();
            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    String infoCode = jEntity.getJInfo().getInfoCode();
                    List<JDataEntity> jData = jEntity.getJData();
                    // The progress dialog is closed before the code is checked, so it goes away on
                    // both success and error codes.
                    dialogUtil.dismissDialog();
                    // Only "888" is handled as success here; any other code is passed to
                    // mExceptionUtils for display.
                    if (infoCode.equals("888")) {
                        if (jData != null && jData.size() > 0) {
                            ll_no_data.setVisibility(View.GONE);
                            // Only the first data entry is read; its goods list becomes both
                            // goodsList and the adapter's content.
                            JDataEntity jDataEntity = jData.get(0);
                            goodsList = jDataEntity.getGoodsList();
                            collectListAdp.replaceAll(goodsList);
                        }else {
                            ll_no_data.setVisibility(View.VISIBLE);
                        }
                    }else{
                        mExceptionUtils.showPresentation(infoCode);
                    }
                }

                @Override
                public void failed(String result) {
                }
            }, true);
        } catch (JSONException e) {
            // A JSONException from building the body is only logged, and no request is sent.
            e.printStackTrace();
        }
    }
    /** 删除收藏*/
    public void deleteClass(int position){
        // Entry point for removal by row position; it only opens the confirmation dialog, and the
        // request waits for the user's answer.
        showDelDialog(position);
    }

    /**
     * 提示是否删除
     */
    private void showDelDialog(final int position) {
        // show() is called before the window gets its content, so the custom two-button layout
        // replaces the default alert content.
        final AlertDialog dlg = new AlertDialog.Builder(mAct).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);

        dlg.setCanceledOnTouchOutside(false);
        Window window = dlg.getWindow();
        // 设置窗口的内容页面,dialog_two_text.xml文件中定义view内容
        window.setContentView(R.layout.dialog_two_text);

        Button ok = (Button) window.findViewById(R.id.sure);
        Button cancle = (Button) window.findViewById(R.id.cancle);
        TextView dialogtext = (TextView) window.findViewById(R.id.dialogtext);
        dialogtext.setText("是否删除");
        cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dlg.dismiss();
                // Sends the collection entry id from getId, not the goods id used for navigation;
                // position is passed on so the callback drops the same row.
                initMyHttpDel(goodsList.get(position).getId(),position);
            }
        });
    }
    /** 我的收藏删除*/
    private void initMyHttpDel(String id, final int position) {
        String url = "https://203.0.113.10:8080/Led/mobile/business/del/shopcart";
        try {
            JSONObject d_params = new JSONObject();
            // Only the entry id goes into the parameters; Submit.postSubmit1 combines it with user
            // to build the request body.
            d_params.put("id", id);
            String content = Submit.postSubmit1(user, d_params);
            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    String infoCode = jEntity.getJInfo().getInfoCode();
                    dialogUtil.dismissDialog();
                    if (infoCode.equals("888")) {
                        // 删除成功
                        goodsList.remove(goodsList.get(position));
                        if(goodsList !=null && goodsList.size()>0){
                            ll_no_data.setVisibility(View.GONE);
                        }else {
                            ll_no_data.setVisibility(View.VISIBLE);
                        }
                        // The adapter is refreshed from the shortened list, and the empty-state
                        // container becomes visible once the last entry is gone.
                        collectListAdp.replaceAll(goodsList);
                        AbToastUtil.showToast(mAct,"删除成功");

                    } else {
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
}
