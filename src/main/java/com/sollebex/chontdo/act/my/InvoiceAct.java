/*
 * Shows the user's invoice titles and lets them add, edit, delete or mark one as the default.
 * initView sets the layout and injects the views. initData then wires the clicks and requests the
 * list, whose success callback stores the entries in jData and binds them to a new InvoiceAdp.
 * deleteClass, editClass and defSetClass take a list position. Delete and set-default post the
 * entry's id and, only on info code "888", update jData in place, the adapter and the empty view.
 * Edit opens NewInvoiceRiceAct with the entry's details.
 */
package com.sollebex.chontdo.act.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.act.my.myson.NewInvoiceRiceAct;
import com.sollebex.chontdo.adapter.InvoiceAdp;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceAct extends BaseAct implements View.OnClickListener {

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.title_liv)
    ImageView title_liv;
    @InjectView(R.id.title_rtext)
    TextView title_rtext;

    @InjectView(R.id.lv_invoice)
    ListView lv_invoice;
    @InjectView(R.id.bt_add_invoice)
    Button bt_add_invoice;
    @InjectView(R.id.ll_show_invoice)
    LinearLayout ll_show_invoice;
    @InjectView(R.id.ll_no_invoice)
    LinearLayout ll_no_invoice;

    /**
     * Created anew on each list load that returns entries. The delete and set-default callbacks
     * reuse it, so they rely on such a load having happened.
     */
    private InvoiceAdp invoiceAdp;
    // 返回的数据
    private List<JDataEntity> jData = null;
    // 设置默认列表项的状态（group）bean
    private HashMap<String, Boolean> default_states;

    /**
     * Injection has to follow setContentView, because the views it looks up exist only once the
     * layout is inflated.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_invoice);
        Lg.i("className", "++++++++++进入模式+++++++++++++" + className);
        ButterKnife.inject(this);
    }

    /**
     * Uses the injected views, so it must run after initView. The right-text button starts hidden
     * and is shown only when the list load returns entries.
     */
    @Override
    public void initData() {
        title.setText("发票管理");
        title_liv.setVisibility(View.VISIBLE);
        title_rtext.setOnClickListener(this);
        title_liv.setOnClickListener(this);
        title_rtext.setVisibility(View.GONE);
        bt_add_invoice.setOnClickListener(this);
        jData = new ArrayList<JDataEntity>();
        default_states = new HashMap<String, Boolean>();
        initHttpList();
    }

    /*** 请求-发票抬头列表* * */
    private void initHttpList() {
        //发票列表请求
        String url = "https://203.0.113.1:8080/Led/mobile/user/list/invoice";
        Lg.i(mAct + "url", url);
        // The list request adds no parameters of its own; only the user and an empty parameter
        // object go to Submit.postSubmit1.
        JSONObject d_params = new JSONObject();
        try {
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className, content);
            // Empties the old entries before asking again. The success callback then replaces
            // jData with the parsed list rather than appending to it.
            if (null != jData && jData.size() > 0) {
                jData.clear();
            }
            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    Lg.e(className + "-1-2-", jsonObject.toString());
                    // The parsed JEntity supplies both the info code that picks the branch below
                    // and the data list that becomes the new jData.
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode();
                    jData = jEntity.getJData();

                    dialogUtil.dismissDialog();

                    // Only code "888" with a non-empty list fills the list view and reveals the
                    // right-text button as 新建. An empty list or any other code shows the
                    // no-invoice view instead, and any other code is also handed to
                    // mExceptionUtils.
                    if (infoCode.equals("888")) {
                        if (jData != null && jData.size() > 0) {
                            invoiceAdp = new InvoiceAdp(InvoiceAct.this, jData);
                            lv_invoice.setAdapter(invoiceAdp);
                            AbLogUtil.d("3444", jData.size() + "");
                            title_rtext.setVisibility(View.VISIBLE);
                            title_rtext.setText("新建");
                            ll_no_invoice.setVisibility(View.GONE);
                        } else {
                            ll_no_invoice.setVisibility(View.VISIBLE);

                        }
                    } else {
                        ll_no_invoice.setVisibility(View.VISIBLE);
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
     * The add button and the right-text button act the same way: set mode new_invoice and open
     * NewInvoiceRiceAct. The back icon returns result code 110 with type InvoiceAct, passes the
     * caller's showSelect extra back under the key showSelectB, and then finishes.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_add_invoice:
                setCurrMode("new_invoice");
                jump(NewInvoiceRiceAct.class);
                break;
            case R.id.title_liv:
                Intent intent = new Intent();
                intent.putExtra("type", "InvoiceAct");
                intent.putExtra("showSelectB", getIntent().getStringExtra("showSelect"));
                setResult(110, intent);
                finish();
                break;
            case R.id.title_rtext:
                setCurrMode("new_invoice");
                jump(NewInvoiceRiceAct.class);
                break;

        }
    }

    //删除信息
    public void deleteClass(int positionD) {
        // Deletion always goes through a confirmation dialog, and nothing is sent until the sure
        // button is pressed.
        showDelDialog(positionD);
    }

    private void showDelDialog(final int position) {
        final AlertDialog dlg = new AlertDialog.Builder(mAct).create();
        // show() comes before the custom layout is set because AlertDialog installs its own
        // content when shown, which would replace a layout set earlier.
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCanceledOnTouchOutside(false);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_two_text);
        Button ok = (Button) window.findViewById(R.id.sure);
        Button cancle = (Button) window.findViewById(R.id.cancle);
        TextView dialogtext = (TextView) window.findViewById(R.id.dialogtext);
        dialogtext.setText("是否删除");
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
                // The entry is read from the current jData at the captured position when the
                // button is clicked. The object itself is then passed on, so the later removal
                // does not depend on the index.
                JDataEntity jDataEntity = jData.get(position);
                initMyHttpDel(jDataEntity.getId(), jDataEntity);
            }
        });
    }

    /**
     * Posts only the entry's id. The entity is kept so the success path can remove that exact
     * object from jData.
     */
    private void initMyHttpDel(String id, final JDataEntity jDataEntity) {
        //发票删除请求
        String url = "https://203.0.113.1:8080/Led/mobile/user/del/invoice";
        JSONObject d_params = new JSONObject();
        try {
            d_params.put("id", id);
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className, content);

            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    String infoCode = jEntity.getJInfo().getInfoCode();
                    Lg.i(jData.size() + "*****************");
                    if (infoCode.equals("888")) {
                        Lg.i("lg..1.", jDataEntity.getIsUse());
                        // Positions shift after a removal, so the default map is rebuilt from
                        // scratch: the key is each new index as text and the value is whether
                        // isUse is "1". For isUse values 0,1,0 with index 0 deleted, the map
                        // becomes {"0": true, "1": false}.
                        default_states.clear();
                        jData.remove(jDataEntity);
                        for (int i = 0; i < jData.size(); i++) {
                            Lg.i("lg...", jData.get(i).getIsUse());
                            if (jData.get(i).getIsUse().equals("1")) {
                                default_states.put(String.valueOf(i), true);
                            } else {
                                default_states.put(String.valueOf(i), false);
                            }
                        }
                        invoiceAdp.setDefault_states(default_states);
                        // With entries left, the empty view hides. With none, it shows and the
                        // right-text button is hidden as well.
                        if (null != jData && jData.size() > 0) {
                            ll_no_invoice.setVisibility(View.GONE);
                            title_rtext.setText("新增");
                        } else {
                            ll_no_invoice.setVisibility(View.VISIBLE);
                            title_rtext.setVisibility(View.GONE);
                        }
                        AbToastUtil.showToast(mAct, "删除成功");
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


    //修改信息
    public void editClass(int position) {
        //发票管理编辑
        setCurrMode("editInvoice");
        // Title name and id come from the adapter's item at the position, not from jData. They are
        // sent with the position to NewInvoiceRiceAct in editInvoice mode.
        Intent intent = new Intent(InvoiceAct.this, NewInvoiceRiceAct.class);
        intent.putExtra("data", ((JDataEntity) lv_invoice.getAdapter().getItem(position)).getTitleName());
        intent.putExtra("id", ((JDataEntity) lv_invoice.getAdapter().getItem(position)).getId());
        intent.putExtra("position", position);
        startActivity(intent);
    }

    //设置默认
    public void defSetClass(int position) {
        initMyDefSet(position);
    }

    /**
     * The id is taken from jData at the position before the request, and the same position is used
     * on success to mark the default locally.
     */
    private void initMyDefSet(final int position) {
        //发票设为默认
        String id = jData.get(position).getId();
        String url = "https://203.0.113.1:8080/Led/mobile/user/defset/invoice";
        JSONObject d_params = new JSONObject();
        try {
            d_params.put("id", id);
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className, content);

            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    // If parsing yields null, nothing below runs: no dialog dismissal, no update
                    // and no message.
                    if (null != jEntity) {
                        JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                        dialogUtil.dismissDialog();
                        if (jInfo.getInfoCode().equals("888")) {
                            // Only the chosen entry gets isUse "1" and every other entry gets "0",
                            // so at most one default exists locally. With four entries and
                            // position 2, the values become 0,0,1,0, and notifyDataSetChanged then
                            // redraws the list from them.
                            for (int i = 0; i < jData.size(); i++) {
                                if (i == position) {
                                    jData.get(i).setIsUse("1");
                                } else {
                                    jData.get(i).setIsUse("0");
                                }

                            }
                            AbToastUtil.showToast(mAct, "设置成功");
                            invoiceAdp.notifyDataSetChanged();
                            Lg.i(className + "data", jData.get(position).getIsUse());

                        } else {
                            mExceptionUtils.showPresentation(jInfo.getInfoCode());
                        }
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
