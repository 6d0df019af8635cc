/*
 * Adds or edits an invoice title and submits it to the server. `init` reads the intent: in
 * "editInvoice" mode it takes the "id" extra and prefills the text box with the "data" extra;
 * otherwise the screen starts blank. Tapping the right title text ("save") stores the trimmed
 * input in `new_rice`, shows a progress dialog and calls `initCommit`. `initCommit` posts the
 * title and id. On code "888" the success callback shows a toast and closes the screen.
 */
package com.sollebex.chontdo.act.my.myson;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 新发票抬头
* */

public class NewInvoiceRiceAct extends BaseAct implements View.OnClickListener{
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.title_liv)
    ImageView title_liv;
    @InjectView(R.id.title_rtext)
    TextView title_rtext;
    @InjectView(R.id.et_new_rice)
    EditText et_new_rice;

    /**
     * `new_rice` is written in `onClick` just before `initCommit` reads it. `id` keeps its initial
     * value unless the mode is "editInvoice", and that value is what gets sent when adding.
     */
    private String new_rice,id="";
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.myson_new_invoicerice);
        ButterKnife.inject(this);
        init();
    }


    private void init() {
        String data = getIntent().getStringExtra("data");//数据

        // The mode decides only the heading, the `id` and the prefilled text; both branches show
        // the back button.
        if(getCurrMode().equals("editInvoice")){
            id=getIntent().getStringExtra("id");
            title_liv.setVisibility(View.VISIBLE);
            title.setText("编辑发票信息");
            et_new_rice.setText(data);
        }else{
            title.setText("新增发票信息");
            title_liv.setVisibility(View.VISIBLE);

        }
        title_rtext.setText("保存");
        AbLogUtil.d("-------------0",app.CurrMode.toString());
        // Both clickable views share this activity's `onClick`, which tells them apart by view id.
        title_rtext.setOnClickListener(this);
        title_liv.setOnClickListener(this);
    }

    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_liv:
                finish();
                break;
            case R.id.title_rtext:
                // The field must be set here because `initCommit` reads `new_rice` rather than
                // taking it as an argument. Empty input shows a toast and sends nothing.
                new_rice=et_new_rice.getText().toString().trim();
                if(!AbStrUtil.isEmpty(new_rice)){
                    dialogUtil.showDialog("正在提交...");
                    initCommit(id);
                }else{
                    AbToastUtil.showToast(mAct, "请输入抬头");
                }
                break;
        }
    }

    /*
    * 网络请求
    * */
    private void initCommit(String id) {
        // The same endpoint serves both adding and editing; the request differs only in the `id`
        // value.
        String url = "https://203.0.113.10:8080/Led/mobile/user/edit/invoice";
        Lg.i(mAct+"url",url);
        final JSONObject d_params = new JSONObject();
        try {
            d_params.put("titleName",new_rice);
            d_params.put("id",id);
            // The body is built from `user` and the params holding "titleName" and "id".
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className,content);
            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode();
                    // The dialog opened in `onClick` is closed here before the code is checked, so
                    // it closes for both outcomes.
                    dialogUtil.dismissDialog();
                    if (infoCode.equals("888")) {
                        AbToastUtil.showToast(mAct,"提交成功！");
                        // On success the screen finishes right after the toast and returns to the
                        // previous activity.
                        finish();
                    } else {
                        mExceptionUtils.showPresentation(infoCode);
                    }
                }
                @Override
                public void failed(String result) {
                }
            },true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
