/*
 * Shows a form for adding an address or, in "editAddress" mode, editing one taken from the
 * caller's list, and saves it to the server. init fills the form when editing, then always fetches
 * the top-level region list into jData. Tapping the address row hands jData to AddAdressSelectAct
 * under request 1, and its result 400 replaces the shown text and selectCity. Tapping save checks
 * that the detailed text is non-empty, then posts the codes from selectCity with the text and id,
 * finishing on info code "888".
 */
package com.sollebex.chontdo.act.my.myson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.city.SelectCity;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNewAdressAct extends BaseAct implements View.OnClickListener {

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.title_liv)
    ImageView title_liv;
    @InjectView(R.id.title_rtext)
    TextView title_rtext;
    @InjectView(R.id.rl_select_address)
    LinearLayout rl_select_address;
    @InjectView(R.id.detailed_address)
    EditText detailed_address;
    @InjectView(R.id.tv_address)
    TextView tv_address;

    /**
     * Top-level list from initMyHttpCitys; it stays null until that response arrives and is passed
     * on to the selection screen.
     */
    private List<JDataEntity> jData;
    /**
     * Codes sent on save: prefilled from the edited entry, then replaced whole by each accepted
     * selection result.
     */
    private SelectCity selectCity;
    /**
     * Empty for a new address; in edit mode it holds the edited entry's id, which is sent as "id"
     * on save.
     */
    private String id = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_myson_add_newadress);
        AbLogUtil.i(className, mAct.toString());
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        selectCity = new SelectCity();
        if (getCurrMode().equals("editAddress")) {
            List<JDataEntity> jData= (List<JDataEntity>) getIntent().getSerializableExtra("data");
            // Index into the "data" list; it defaults to 0 when the caller sets none.
            int position = getIntent().getIntExtra("position", 0);
            JDataEntity jDataEntity = jData.get(position);
            selectCity.setCityCode(jDataEntity.getCityCode());
            selectCity.setRegionCode(jDataEntity.getRegionCode());
            selectCity.setStreetId(jDataEntity.getStreetId());
            id = jDataEntity.getId();
            // City and region names are joined with no separator, matching the text the selection
            // screen returns.
            tv_address.setText(jDataEntity.getCityName() + jDataEntity.getRegionName());
            detailed_address.setText(jDataEntity.getAddress());
            title.setText("编辑地址");
            Lg.i(className,"你点击是:"+title.getText());
        } else {
            title.setText("添加地址");
            Lg.i(className,"你点击是:"+title.getText());
        }
        title_rtext.setText("保存");
        // Runs in both modes. If the address row is tapped before this answers, jData is null and
        // AddAdressSelectAct finishes at once without a result.
        initMyHttpCitys();
        title_liv.setVisibility(View.VISIBLE);
        title_liv.setOnClickListener(this);
        title_rtext.setOnClickListener(this);
        rl_select_address.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    public void initMyHttpCitys() {
        String url = "https://203.0.113.10:8080/Led/mobile/business/list/city";
        JSONObject d_params = new JSONObject();
        try {
            d_params.put("parent_id", "-1");
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className + "_ARS_content++", content + "");

            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    // Stored before the info code is checked, so an answer other than "888" still
                    // replaces jData.
                    jData = jEntity.getJData();
                    String infoCode = jEntity.getJInfo().getInfoCode();
                    dialogUtil.dismissDialog();
                    if (!infoCode.equals("888")) {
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

    /**
     * Only request 1 with result 400 is handled. Any other outcome, including the selection screen
     * closing with no result, keeps the current text and selectCity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == 400) {
                    String address1 = data.getStringExtra("address");
                    tv_address.setText(address1);
                    // The new object carries only what AddAdressSelectAct set: city and cityCode,
                    // plus region and regionCode when a second level was picked. A streetId
                    // prefilled in edit mode is not carried over.
                    selectCity = (SelectCity) data.getSerializableExtra("code");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_select_address:
                Intent intent = new Intent(AddNewAdressAct.this, AddAdressSelectAct.class);
                intent.putExtra("data", (Serializable) jData);
                startActivityForResult(intent, 1);
                break;
            case R.id.title_liv:
                finish();
                break;
            case R.id.title_rtext:
                // Sets result 110 before validation, so it is recorded even when the detailed text
                // is empty and the screen stays open.
                if(getCurrMode().equals("AdressNull")){
                    Intent intent1 = new Intent();
                    setResult(110,intent1);
                }

                String detailed = detailed_address.getText().toString().trim();
                // Only non-empty trimmed text is posted; otherwise a toast asks for the detailed
                // address and nothing is sent.
                if (!AbStrUtil.isEmpty(detailed)) {
                    postAddress(detailed);
                } else {
                    AbToastUtil.showToast(mAct, "请输入详细地址");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the saved codes, the detailed text and id to the edit endpoint. On info code "888" the
     * screen closes; otherwise the dialog is dismissed and the code is shown through
     * mExceptionUtils.
     */
    public void postAddress(final String detailed) {
        String url = "https://203.0.113.10:8080/Led/mobile/user/edit/ars";
        JSONObject d_params = new JSONObject();
        try {
            d_params.put("cityCode", selectCity.getCityCode());
            d_params.put("regionCode", selectCity.getRegionCode());
            d_params.put("streetId", selectCity.getStreetId());
            d_params.put("address", detailed);
            d_params.put("id", id);
            String content = Submit.postSubmit1(user, d_params);
            Lg.i("AddNewAdressAct***:"+content);
            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    if (jEntity != null) {
                        dialogUtil.dismissDialog();
                        if (jInfo.getInfoCode().equals("888")) {
                            Lg.i("AddNewAdressAct_code:"+jInfo.getInfoCode());
                            finish();
                        } else {
                            dialogUtil.dismissDialog();
                            mExceptionUtils.showPresentation(jInfo.getInfoCode());
                        }
                    }
                }

                @Override
                public void failed(String result) {

                }
            }, true);
        } catch (JSONException e) {
            // A JSONException while building the parameters means no request is sent; the
            // exception is only printed.
            e.printStackTrace();
        }
    }
}
