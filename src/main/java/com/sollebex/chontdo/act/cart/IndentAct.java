/*
 * Shows an order-confirmation screen for cart goods passed in the launching Intent, loads the
 * default shipping address and invoice title from the server, and submits the order. initView
 * inflates the layout and lets ButterKnife fill the view fields. init then reads the goods and
 * total extras, wires click and radio listeners, and fires the address and invoice list requests.
 * The chosen addressId and invoiceId, set by those requests or later by onActivityResult from the
 * detail screens, are shared fields: onClick checks them and initCommit sends them with the
 * isInvoice and isArrivePay flags kept by the radio listener. A successful commit opens the order
 * screen with the returned order number and closes this one.
 */
package com.sollebex.chontdo.act.cart;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.act.cart.cart_son.DetailsAddressAct;
import com.sollebex.chontdo.act.cart.cart_son.DetailsInvoiceAct;
import com.sollebex.chontdo.act.classify.GoodsDetailsAct;
import com.sollebex.chontdo.act.my.OrderAct;
import com.sollebex.chontdo.adapter.CartListOderAdp;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.GoodsList;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单
 */
public class IndentAct extends BaseAct implements View.OnClickListener{
    @InjectView(R.id.title_liv)
    ImageView title_liv;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.tv_select_address)
    TextView tv_select_address;
    @InjectView(R.id.total_value)
    TextView total_value;
    @InjectView(R.id.tv_invoice)
    TextView tv_invoice;
    @InjectView(R.id.tv_complete)
    TextView tv_complete;
    /**
     * Its rows come from goodsLists in list order, so an item-click position indexes straight into
     * goodsLists.
     */
    @InjectView(R.id.lv_oder_list)
    LinearLayoutForListView lv_oder_list;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.et_consignee_name)
    EditText et_consignee_name;
    @InjectView(R.id.et_consignee_phone)
    EditText et_consignee_phone;
    @InjectView(R.id.rb_invoice_yes)
    RadioButton rb_invoice_yes;
    @InjectView(R.id.rb_invoice_no)
    RadioButton rb_invoice_no;
    /**
     * rb_yes and rb_no set isArrivePay to 1 and 0 through MyOnCheckedChangeListener.
     */
    @InjectView(R.id.rb_yes)
    RadioButton rb_yes;
    @InjectView(R.id.rb_no)
    RadioButton rb_no;

    @InjectView(R.id.select_address)
    LinearLayout select_address;
    @InjectView(R.id.select_invoice)
    LinearLayout select_invoice;

    /**
     * Read from the "data" Serializable extra, so it is null when the extra is absent. A null or
     * empty list leaves the order list and the total label untouched.
     */
    private List<GoodsList> goodsLists;
    /**
     * Address entries, either from the server list or from the list returned by the address
     * picker. onActivityResult resolves the returned index against this list.
     */
    private List<JDataEntity> jData;
    private List<JDataEntity> jDataInvoice;     //发票抬头
    /**
     * Shown exactly as received in the "total" extra; never parsed or recomputed.
     */
    private String total; //总价

    /**
     * Sent as isInvoice. It is 0 until rb_invoice_yes becomes checked, and 0 again when
     * rb_invoice_no is checked.
     */
    private int isInvoice=0; //是否有发票
    /**
     * Sent as isArrivePay; 1 after rb_yes is checked, 0 after rb_no.
     */
    private int isArrivePay=0;

    /**
     * Null until the address list supplies an entry with isUse "1" or the picker returns one.
     * Submitting is refused while it is empty.
     */
    private String addressId; //地址ID
    /**
     * Required for submitting only when rb_invoice_yes is checked, but it is placed in every
     * commit request.
     */
    private String invoiceId; //发票抬头ID

    /**
     * ButterKnife.inject must follow setContentView because the injector searches the inflated
     * layout. init must follow inject because it dereferences the view fields at once.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_cart_indent);
        Lg.i("className","++++++++++"+"进入模式"+"+++++++++++++"+className);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        // Unchecked cast of the serialized extra; the element type is trusted to be GoodsList.
        goodsLists = (List<GoodsList>)getIntent().getSerializableExtra("data");
        total=getIntent().getStringExtra("total");
        Lg.i(className+"---****----"+total);
        if (goodsLists!=null&&goodsLists.size()>0){
            CartListOderAdp cartListOderAdp = new CartListOderAdp(mAct,goodsLists);
            lv_oder_list.setAdapter(cartListOderAdp);
            total_value.setText(total);
        }
        // The position is used directly on goodsLists to fetch the goods id opened in
        // GoodsDetailsAct.
        lv_oder_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                     Intent intent =new Intent(mAct, GoodsDetailsAct.class);
                     intent.putExtra("idItem",goodsLists.get(position).getGoodsId());
                     startActivity(intent);
                }
        });
        //填写之前默认的手机号码和收货人
        if (!AbStrUtil.isEmpty(preferences.getMobile())) {
            et_consignee_phone.setText(preferences.getMobile());
        }
        if (!AbStrUtil.isEmpty(preferences.getName())) {
            et_consignee_name.setText(preferences.getName());
        }
            title_liv.setVisibility(View.VISIBLE);
            title.setText("确认订单");

            title_liv.setOnClickListener(this);
            tv_complete.setOnClickListener(this);
            select_invoice.setOnClickListener(this);
            select_address.setOnClickListener(this);

            // One listener class serves all four radio buttons and tells them apart by view id.
            rb_invoice_no.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
            rb_invoice_yes.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
            rb_yes.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
            rb_no.setOnCheckedChangeListener(new MyOnCheckedChangeListener());

            // Both lists exist before the requests are sent, because each request method clears
            // its list first.
            jData = new ArrayList<>();
            jDataInvoice=new ArrayList<>();
            initAddressList();
            initInvoice();
    }

    /**
     * Posts an empty parameter object, wrapped with the user by Submit.postSubmit1. On success it
     * takes the entry whose isUse is "1" as the default invoice title. The loop does not stop at
     * the first match, so when several entries have isUse "1" the last one sets both invoiceId and
     * the shown title.
     */
    private void initInvoice() {
        String url = "https://203.0.113.1:8080/Led/mobile/user/list/invoice";
        Lg.i(mAct+"url",url);
        JSONObject d_params = new JSONObject();
        try {
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className,content);
            jDataInvoice.clear();
            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    Lg.e(className+"-1-2-",jsonObject.toString());
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode();
                    // The server's list replaces the field; a null list becomes an empty one so
                    // later clear() calls in onActivityResult have a list to work on.
                    jDataInvoice= jEntity.getJData();
                    if (jDataInvoice == null) jDataInvoice = new ArrayList<>();
                    dialogUtil.dismissDialog();
                    // Only infoCode "888" is treated as data. Any other code is handed to
                    // mExceptionUtils.showPresentation and the label is left unchanged.
                    if (infoCode.equals("888")) {
                        if (jDataInvoice!=null&&jDataInvoice.size()>0){
                            String titleName=null;
                            for (int i = 0; i < jDataInvoice.size(); i++) {
                                JDataEntity jDataEntity = jDataInvoice.get(i);
                                if (jDataEntity.getIsUse().equals("1")){
                                    invoiceId = jDataEntity.getId();
                                    titleName=jDataEntity.getTitleName();
                                }
                            }
                            // A non-empty list with no isUse "1" entry leaves titleName null, so
                            // the prompt text is shown instead of a title.
                            if (!AbStrUtil.isEmpty(titleName))
                                tv_invoice.setText(titleName);
                            else tv_invoice.setText("请点击这里添加您的地址！");

                            // Returns the scroll view to the top once the label text is set.
                            scrollView.scrollTo(0, 0);
                        }else
                            tv_invoice.setText("请点击这里添加您的发票抬头！");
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

    /**
     * Left empty; all loading is started from initView through init.
     */
    @Override
    public void initData() {

    }


    /**
     * Same request pattern as initInvoice, against the address list. The default address text is
     * city name, region name and street address joined with no separator: "CityA", "RegionB" and
     * "Road 5" give "CityARegionBRoad 5". The last isUse "1" entry wins when several match.
     */
    private void initAddressList() {
        String url = "https://203.0.113.1:8080/Led/mobile/user/list/ars";
        AbLogUtil.i(className, url);
        JSONObject d_params = new JSONObject();
        try {
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className+"_ARS_"+"content++", content+"");
            jData.clear();
            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    jData = jEntity.getJData();
                    if (jData == null) jData = new ArrayList<>();
                    Lg.i("ttt", "" + jData.size());
                    String infoCode = jEntity.getJInfo().getInfoCode();
                    dialogUtil.dismissDialog();
                    if (infoCode.equals("888")) {
                        if (jData != null && jData.size() > 0) {
                            String defaultAddress=null;
                            for (int i = 0; i < jData.size(); i++) {
                                JDataEntity jDataEntity = jData.get(i);
                                if (jDataEntity.getIsUse().equals("1")) {
                                    addressId = jDataEntity.getId();
                                    defaultAddress=jDataEntity.getCityName() + jDataEntity.getRegionName()
                                            + jDataEntity.getAddress();
                                }
                            }
                            // Separates two cases: a list with no default entry, and an empty
                            // list, handled on the else branch below.
                            if (!AbStrUtil.isEmpty(defaultAddress))
                                tv_select_address.setText(defaultAddress);
                            else tv_select_address.setText("还木有默认地址哟》_《");
                            scrollView.scrollTo(0, 0);
                        }else  tv_select_address.setText("还木有添加地址哟》_《");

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

    /**
     * Request codes 1 and 2 passed here are what onActivityResult switches on to tell an address
     * result from an invoice result. The current id goes along as showRegionID or showInvoiceID.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.select_address:
                Intent intent = new Intent(mAct, DetailsAddressAct.class);
                intent.putExtra("type","IndentAct");
                intent.putExtra("showRegionID",addressId);
                startActivityForResult(intent,1);
                break;
            case R.id.select_invoice:
                Intent intent2 = new Intent(mAct, DetailsInvoiceAct.class);
                intent2.putExtra("type","IndentAct");
                intent2.putExtra("showInvoiceID",invoiceId);
                startActivityForResult(intent2,2);
                break;
            case R.id.title_liv:
                finish();
                break;
            case R.id.tv_complete:
                // trim makes whitespace-only input count as empty in the check below.
                String consignee_name = et_consignee_name.getText().toString().trim();
                String consignee_phone = et_consignee_phone.getText().toString().trim();
                // Name, phone and addressId must all be non-empty. An invoice id is demanded only
                // when rb_invoice_yes is checked; the inner break leaves the switch without
                // submitting.
                if (!AbStrUtil.isEmpty(consignee_name)&&!AbStrUtil.isEmpty(consignee_phone)&&
                        !AbStrUtil.isEmpty(addressId)){
                    if (rb_invoice_yes.isChecked()) {
                        if (AbStrUtil.isEmpty(invoiceId)) {
                            AbToastUtil.showToast(mAct, "请填写发票抬头");
                            break;
                        }
                    }
                    initCommit(consignee_name,consignee_phone);
                }else AbToastUtil.showToast(mAct,"请输入收货人信息！");
                break;
        }
    }

    //回调函数，地址和发票选择
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For either request, resultCode 100 carries the picked id, its index and the picker's
        // full list, while 110 reloads the list from the server. Any other result code changes
        // nothing.
        switch (requestCode) {
            case 1:
                if (resultCode == 100) {
                    addressId = data.getStringExtra("showRegionID");
                    // A missing index defaults to 0, which selects the first entry.
                    int index = data.getIntExtra("index",0);
                    Lg.i("--进来第一步。。。。。");
                    List<JDataEntity> temp = (ArrayList<JDataEntity>) data.getSerializableExtra("List");
                    Lg.i("**List", temp.size() + "--");
                    Lg.i("--进来第一步。。3。。。"+temp.size());
                    // A non-empty returned list replaces jData. An empty one clears jData and
                    // blanks the address label.
                    if (temp != null && temp.size() > 0) {
                        jData.clear();
                        jData = temp;
                    } else {
                        jData.clear();
                        tv_select_address.setText("");
                    }
                    // Only the entry whose position equals index supplies the text. With three
                    // entries and index 1, the second entry's city, region and address are shown.
                    // An index outside the list leaves the label blank.
                    String detailAddress="";
                    if (jData != null && jData.size() > 0) {
                        for (int i = 0; i < jData.size(); i++) {
                            if (i == index) {
                                detailAddress=jData.get(i).getCityName() + jData.get(i).getRegionName()
                                        + jData.get(i).getAddress();
                                Lg.i("detailAddress-------",detailAddress);
                            }
                        }
                        tv_select_address.setText(detailAddress);
                        Lg.i(index+"++++++++++++++");
                    }
                } else if (resultCode == 110) {
                    initAddressList();
                }
                break;

            case 2:
                // Mirrors request 1 for invoice titles: the id is stored, a non-empty list
                // replaces jDataInvoice, and the title at index is shown.
                if (resultCode == 100) {
                    invoiceId = data.getStringExtra("showInvoiceID");
                    int index = data.getIntExtra("index",0);
                    Lg.i("--进来第一步。。。。。");
                    List<JDataEntity> temp = (ArrayList<JDataEntity>) data.getSerializableExtra("List");
                    Lg.i("**List", temp.size() + "--");
                    Lg.i("--进来第一步。。3。。。"+temp.size());
                    if (temp != null && temp.size() > 0) {
                        jDataInvoice.clear();
                        jDataInvoice = temp;
                    } else {
                        jDataInvoice.clear();
                        tv_invoice.setText("");
                    }
                    String titleName="";
                    if (jDataInvoice != null && jDataInvoice.size() > 0) {
                        for (int i = 0; i < jDataInvoice.size(); i++) {
                            if (i == index) {
                                titleName=jDataInvoice.get(i).getTitleName();
                                Lg.i("detailAddress-------",titleName);
                            }
                        }
                        tv_invoice.setText(titleName);
                        Lg.i(index+"++++++++++++++");
                    }
                } else if (resultCode == 110) {
                    initInvoice();
                }
                break;
        }
    }

    /**
     * Each case acts only when its button becomes checked, so the callback for a button that is
     * being unchecked changes no state.
     */
    class MyOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{


        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Lg.i("butt",buttonView.getId()+"-----------");
            switch (buttonView.getId()) {
                case R.id.rb_invoice_yes:
                    if (isChecked) {
                        //需要发票
                        select_invoice.setVisibility(View.VISIBLE);
                        isInvoice = 1;
                    }
                    break;
                case R.id.rb_invoice_no:
                    if (isChecked) {
                        //不需要发票
                        select_invoice.setVisibility(View.GONE);
                        isInvoice = 0;
                    }
                    break;
                case R.id.rb_yes:
                    if (isChecked) {
                        // Rewrites total_value with the passed total, which replaces any waiting
                        // text set by showReQuote's confirm button.
                        total_value.setText(total);
                        isArrivePay = 1;
                    }
                    break;
                case R.id.rb_no:
                    if (isChecked) {
                        isArrivePay = 0;
                    }
                    break;
            }
        }
    }
    // 提交
    private void initCommit(String consignee_name,String consignee_phone) {
        // Builds d_params from the shared ids and flags, plus an orderItem array holding one
        // object per GoodsList in list order, with gnumber sent as a string. Two cart goods give
        // an orderItem array of two objects.
        String url = "https://203.0.113.1:8080/Led/mobile/business/edit/order";
        AbLogUtil.i(className, url);
        JSONObject d_params = new JSONObject();
        JSONArray m_params=new JSONArray();
        try {
            d_params.put("addressId",addressId);//地址id
            d_params.put("consignee",consignee_name);
            d_params.put("contactInfo",consignee_phone);//联系方式
            d_params.put("isInvoice",isInvoice);//是否需要发票
            // org.json drops a key whose value is put as null, so an unset invoiceId leaves
            // invoiceId out of the request.
            d_params.put("invoiceId",invoiceId);
            d_params.put("isArrivePay",isArrivePay);// 到付

            for (int i=0;i<goodsLists.size();i++){
                GoodsList  goodsList = goodsLists.get(i);
                JSONObject temp = new JSONObject();
                temp.put("goodsId",goodsList.getGoodsId());
                temp.put("gnumber",String.valueOf(goodsList.getGnumber()));
                temp.put("shopsId",goodsList.getShopsId());
                temp.put("shopCartId",goodsList.getId());
                m_params.put(temp);
            }

            d_params.put("orderItem", m_params);//进货清单

            String content = Submit.postSubmit1(user, d_params);
            Lg.i("commit_order---:", content);
            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    List<JDataEntity> jData = jEntity.getJData();
                    String infoCode = jEntity.getJInfo().getInfoCode();
                    dialogUtil.dismissDialog();
                    // On "888", the first returned entry's order number, if present, opens
                    // OrderAct. finish() then removes this screen so Back does not return to the
                    // submitted form. Code "425" shows a delivery-area toast; other codes go to
                    // mExceptionUtils.
                    if (infoCode.equals("888")) {
                        if (jData != null && jData.size() > 0) {
                            JDataEntity jDataEntity=jData.get(0);
                            if (jDataEntity!=null&&!AbStrUtil.isEmpty(jDataEntity.getOrderNumber())){
                                Intent intent =new Intent(mAct,OrderAct.class);
                                intent.putExtra("orderNumber",jDataEntity.getOrderNumber());
                                intent.putExtra("Type","IndentAct");
                                startActivity(intent);
                                finish();
                            }
                        }
                    } else if (infoCode.equals("425")) {
                        AbToastUtil.showToast(mAct, "物流不能到达该地区，请联系客服。");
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

    /**
     * Asks the user to confirm that the order will be re-quoted. Confirming replaces the total
     * label with a waiting message; cancelling only dismisses the dialog.
     */
    private void showReQuote() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示：");
        builder.setMessage("请生成订单后等待商家重新报价");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                total_value.setText("请等待重新报价");
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
