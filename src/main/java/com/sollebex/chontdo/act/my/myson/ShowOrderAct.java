/*
 * Loads one order from the server using the id passed in the launching intent, shows its details
 * and goods, and offers actions that depend on the order status. initView binds the views and
 * calls initHttpList, whose success callback fills the fields and keeps shopsId and dataStat. It
 * also writes the texts of the two bottom buttons according to the status code. onClick later
 * compares those texts to decide whether to confirm in showDialog or open another screen, and the
 * dialog's method code selects delete, cancel, confirm receipt or the refund screen. Delete and
 * cancel finish with result 300; confirming receipt, and results 200 or 300 from child screens,
 * reload the order through initHttpList.
 */
package com.sollebex.chontdo.act.my.myson;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.sollebex.chontdo.act.cart.cart_son.CheckstandAct;
import com.sollebex.chontdo.act.classify.GoodsDetailsAct;
import com.sollebex.chontdo.act.classify.ShopDetailAct;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.common.SimpleBaseAdapter;
import com.sollebex.chontdo.entity.gsoninfo.ItemListEntity;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbMathUtil;
import com.sollebex.chontdo.utils.ab.AbMd5;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.ab.Arith;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.facebook.drawee.view.SimpleDraweeView;

import easemob.chatui.act.ChatActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses members it does not declare, such as user, mAct, Http, dialogUtil, mGsonUtils and
 * mExceptionUtils, which come from BaseAct.
 */
public class ShowOrderAct extends BaseAct implements View.OnClickListener {

    @InjectView(R.id.title_liv)
    ImageView title_liv;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.title_riv)
    ImageView title_riv;

    @InjectView(R.id.tv_status)
    TextView tv_status;
    @InjectView(R.id.tv_create_date)
    TextView tv_create_date;
    @InjectView(R.id.tv_order_code)
    TextView tv_order_code;
    @InjectView(R.id.tv_invoice)
    TextView tv_invoice;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.tv_phone)
    TextView tv_phone;
    @InjectView(R.id.tv_address)
    TextView tv_address;
    @InjectView(R.id.tv_goods_total)
    TextView tv_goods_total;
    @InjectView(R.id.tv_shop_code)
    TextView tv_shop_code;
    @InjectView(R.id.lv_goods)
    ListView lv_goods;
    @InjectView(R.id.ll_show_data)
    LinearLayout ll_show_data;
    @InjectView(R.id.ll_invoice)
    LinearLayout ll_invoice;
    @InjectView(R.id.ll_btn_evaluate)
    LinearLayout ll_btn_evaluate;
    @InjectView(R.id.bt_evaluate)
    Button bt_evaluate;
    @InjectView(R.id.bt_andpay)
    Button bt_andpay;
    @InjectView(R.id.tv_logistics_cost)
    TextView tv_logistics_cost;
    /**
     * Read from the intent extra "OrderId" and sent as "id" by the load, delete and cancel/receipt
     * requests alike, so all of them act on the same order.
     */
    private String OrderId;
    /**
     * Null until a load succeeds with at least one data entry. The shop detail and evaluate
     * screens receive whatever value it holds at click time.
     */
    private String shopsId;
    /**
     * Status code string from the loaded order ("1" to "10" are handled). It decides the button
     * texts, the refund notice in onClick and whether onActivityResult reloads.
     */
    private String dataStat;

    /**
     * Order matters here: the layout must be set before inject, and inject must finish before any
     * field is touched. The title bar shows a back image on the left and a support image on the
     * right.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_myson_show_order);
        ButterKnife.inject(this);
        title_liv.setVisibility(View.VISIBLE);
        title_liv.setOnClickListener(this);
        title.setText("订单详情");
        title_riv.setOnClickListener(this);
        tv_shop_code.setOnClickListener(this);

        title_riv.setImageResource(R.mipmap.online_img);
        title_riv.setVisibility(View.VISIBLE);
        // A missing extra leaves OrderId null, and that null is sent as the "id" of the request.
        OrderId = getIntent().getStringExtra("OrderId");
        initHttpList(OrderId);
        bt_andpay.setOnClickListener(this);
        bt_evaluate.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }


    /**
     * 查看我的订单数据
     */
    private void initHttpList(String orderId) {

        String url = "https://203.0.113.10:8080/Led/mobile/business/find/order";
        Lg.i(mAct + "-2--url", url);

        JSONObject d_params = new JSONObject();
        ll_show_data.setVisibility(View.GONE);
        ll_btn_evaluate.setVisibility(View.GONE);

        try {
            d_params.put("id", orderId);
            // Submit.postSubmit1 combines the logged-in user with the parameters into the request
            // body passed to Http.
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className + "---1---", content);

            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    Lg.i("mira", jsonObject.toString());
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    String infoCode = jEntity.getJInfo().getInfoCode();
                    List<JDataEntity> jData = jEntity.getJData();
                    // The progress dialog is dismissed before the code check, so it closes for
                    // both the success code and error codes.
                    dialogUtil.dismissDialog();
                    // Only infoCode "888" counts as success; any other code is handed to
                    // mExceptionUtils.showPresentation.
                    if (infoCode.equals("888")) {

                        // Only the first entry of jData is used. An empty or null list shows
                        // nothing and keeps the panels hidden.
                        if (jData != null && jData.size() > 0) {
                            final JDataEntity jDataEntity = jData.get(0);
                            shopsId = jDataEntity.getShopsId();
                            tv_address.setText(jDataEntity.getCityName() + jDataEntity.getAddress());
                            tv_create_date.setText(JsonTimeConvert(jDataEntity.getCreateDate().getTime()));
                            tv_phone.setText(jDataEntity.getContactInfo());
                            tv_name.setText(jDataEntity.getConsignee());
                            tv_order_code.setText(jDataEntity.getOrderCode());
                            // The invoice row stays visible only when the order has a non-empty
                            // title name.
                            if (!AbStrUtil.isEmpty(jDataEntity.getTitleName())) {
                                tv_invoice.setText(jDataEntity.getTitleName());
                            } else {
                                ll_invoice.setVisibility(View.GONE);
                            }
                            dataStat = jDataEntity.getDataStat();
                            // Sets the status label, its color and the texts of bt_evaluate and
                            // bt_andpay. onClick matches these exact strings, so a text changed
                            // here must also be changed there.
                            switch (dataStat) {
                                // Awaiting payment: the left button offers cancelling the order
                                // (dialog code 4) and the right one goes to payment.
                                case "1"://待付款
                                    bt_evaluate.setText("取消订单");
                                    tv_status.setText("待付款");
                                    tv_status.setTextColor(getResources().getColor(R.color.salmon));
                                    bt_andpay.setText("去支付");
                                    break;
                                case "2"://已付款
                                    tv_status.setText("已付款");
                                    bt_andpay.setText("申请退款");
                                    bt_evaluate.setVisibility(View.GONE);
                                    tv_status.setTextColor(getResources().getColor(R.color.royalblue));
                                    break;
                                // Statuses "3" and "4" both let the user confirm receipt with the
                                // left button and hide the right one.
                                case "3"://备货中
                                    tv_status.setText("备货中");
                                    tv_status.setTextColor(getResources().getColor(R.color.darkviolet));
                                    bt_evaluate.setText("确认收货");
                                    bt_andpay.setVisibility(View.GONE);
                                    break;
                                case "4"://已发货
                                    tv_status.setText("已发货");
                                    tv_status.setTextColor(getResources().getColor(R.color.limegreen));
                                    bt_evaluate.setText("确认收货");
                                    bt_andpay.setVisibility(View.GONE);
                                    break;
                                // "5" falls through to "6", so both show as awaiting review. The
                                // right button is made visible again because another status may
                                // have hidden it earlier.
                                case "5":
                                case "6"://待评价
                                    tv_status.setText("待评价");
                                    bt_evaluate.setText("删除订单");
                                    tv_status.setTextColor(getResources().getColor(R.color.cadetblue));
                                    bt_andpay.setVisibility(View.VISIBLE);
                                    bt_andpay.setText("评价订单");
                                    break;
                                // Already reviewed: the left button deletes the order and the
                                // right one opens the existing review.
                                case "7"://已评价
                                    tv_status.setText("已评价");
                                    bt_evaluate.setText("删除订单");
                                    bt_andpay.setText("查看评价");
                                    tv_status.setTextColor(getResources().getColor(R.color.darkblue));
                                    break;
                                case "8"://已取消
                                    tv_status.setText("已取消");
                                    bt_evaluate.setText("删除订单");
                                    bt_andpay.setVisibility(View.GONE);
                                    tv_status.setTextColor(getResources().getColor(R.color.gainsboro));
                                    break;
                                case "9"://申请退款
                                    tv_status.setText("退款申请中");
                                    bt_evaluate.setVisibility(View.GONE);
                                    tv_status.setTextColor(getResources().getColor(R.color.sandybrown));
                                    break;
                                case "10"://已退款
                                    tv_status.setText("已退款");
                                    bt_evaluate.setText("删除订单");
                                    tv_status.setTextColor(getResources().getColor(R.color.gainsboro));
                                    break;
                                // An unknown status code leaves the label and buttons exactly as
                                // they were.
                                default:
                                    break;
                            }
                            // For status "2", "9" or "10" with refund flag "1", the right button
                            // becomes refund details. For example, dataStat "2" with flag "1"
                            // replaces "申请退款" set above with "退款详情", and onClick treats both texts
                            // the same way.
                            if ((jDataEntity.getDataStat().equals("2") || jDataEntity.getDataStat().equals("9") || jDataEntity.getDataStat().equals("10")) && !AbStrUtil.isEmpty(jDataEntity.getOrderRefundFlag()) && jDataEntity.getOrderRefundFlag().equals("1")) {
                                bt_andpay.setText("退款详情");
                                bt_andpay.setClickable(true);
                            }
                            tv_shop_code.setText(jDataEntity.getShopsCode());
                            // The adapter is set only for a non-empty list, but the click listener
                            // is always set and reads itemList by row position to open that goods
                            // item's detail screen.
                            final List<ItemListEntity> itemList = jDataEntity.getItemList();
                            if (itemList != null && itemList.size() > 0) {
                                ListAdpter listAdpter = new ListAdpter(mAct, itemList);
                                lv_goods.setAdapter(listAdpter);
                            }
                            lv_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(mAct, GoodsDetailsAct.class);
                                    intent.putExtra("idItem", itemList.get(position).getGoodsId());
                                    startActivity(intent);

                                }
                            });
                            // When IsArrivePay is "1", logistics is shown only as a reference and
                            // the total is the order amount alone. Otherwise the total adds
                            // logistics through Arith.add on the string forms, e.g. amount 100 and
                            // logistics 8 give 108 before setPointRoundTwo formats it.
                            if (!AbStrUtil.isEmpty(jDataEntity.getIsArrivePay()) && jDataEntity.getIsArrivePay().equals("1")) {
                                tv_logistics_cost.setText("物流到付(参考￥" + AbMathUtil.setPointRoundTwo(jDataEntity.getLogisticsCost()) + ")");
                                tv_goods_total.setText("￥" + AbMathUtil.setPointRoundTwo(jDataEntity.getOrderTotalAmount()));
                            } else {
                                tv_logistics_cost.setText("￥" + AbMathUtil.setPointRoundTwo(jDataEntity.getLogisticsCost()));
                                tv_goods_total.setText("￥" + AbMathUtil.setPointRoundTwo(Arith.add(String.valueOf(jDataEntity.getOrderTotalAmount()), String.valueOf(jDataEntity.getLogisticsCost()))));
                            }
                            // The only place the panels are revealed, so they appear only after
                            // the whole order has been written into the views.
                            ll_show_data.setVisibility(View.VISIBLE);
                            ll_btn_evaluate.setVisibility(View.VISIBLE);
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
            // A JSONException can only come from building the parameters, and in that case no
            // request is sent.
            e.printStackTrace();
        }
    }

    /**
     * 删除订单
     */
    private void initDel() {

        String url = "https://203.0.113.10:8080/Led/mobile/business/del/order";

        Lg.i(mAct + "-3--url", url);

        JSONObject d_params = new JSONObject();

        try {
            d_params.put("id", OrderId);
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className + "---1---", content);

            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    String infoCode = jEntity.getJInfo().getInfoCode();
                    dialogUtil.dismissDialog();
                    if (infoCode.equals("888")) {
                        AbToastUtil.showToast(mAct, "订单已删除");
                        setResult(300);
                        finish();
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
     * 取消订单(type 0)或确认收货(type 1)
     */
    private void initCancelReceipt(final int type) {

        String url = "https://203.0.113.10:8080/Led/mobile/business/cancel/order";

        Lg.i(mAct + "-3--url", url);

        JSONObject d_params = new JSONObject();

        try {
            d_params.put("id", OrderId);
            d_params.put("cancelReceipt", type);
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className + "---1---", content);

            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    String infoCode = jEntity.getJInfo().getInfoCode();
                    dialogUtil.dismissDialog();
                    if (infoCode.equals("888")) {
                        if (type == 0) {
                            AbToastUtil.showToast(mAct, "订单已取消");
                            setResult(300);
                            finish();
                        } else {
                            AbToastUtil.showToast(mAct, "订单收货成功");
                            initHttpList(OrderId);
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
            e.printStackTrace();
        }
    }

    /**
     * Binds each ItemListEntity of the order to one item_oder_cart_goods row.
     */
    class ListAdpter extends SimpleBaseAdapter {
        public ListAdpter(Context context, List<ItemListEntity> data) {
            super(context, data);
        }

        @Override
        public int getItemResource() {
            return R.layout.item_oder_cart_goods;
        }

        @Override
        public View getInflaterView(int resourec, ViewGroup parent) {
            // Inflates without a parent, so layout parameters from the parent are not applied to
            // the row root.
            return View.inflate(context, resourec, null);
        }

        /**
         * Reads the views through the holder that SimpleBaseAdapter supplies and returns the same
         * convertView it was given.
         */
        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            ItemListEntity itemListEntity = (ItemListEntity) data.get(position);
            TextView tv_good_name = holder.getView(R.id.tv_good_name);
            TextView tv_goods_value = holder.getView(R.id.tv_goods_value);
            TextView tv_num = holder.getView(R.id.tv_num);
            TextView tv_goods_subtotal = holder.getView(R.id.tv_goods_subtotal);
            SimpleDraweeView iv_network = holder.getView(R.id.iv_network);

            tv_good_name.setText(itemListEntity.getGoodsName());
            tv_goods_value.setText("￥" + AbMathUtil.setPointRoundTwo(itemListEntity.getSalesPrice()));
            tv_num.setText("x" + itemListEntity.getGnumber());
            // Subtotal is unit price times quantity, e.g. 12.5 × 3 = 37.5, then passed through
            // RoundTwo.
            tv_goods_subtotal.setText("￥" + AbMathUtil.RoundTwo((itemListEntity.getSalesPrice()) * itemListEntity.getGnumber()));
            // The image URI is set only when the file path is non-empty.
            if (!AbStrUtil.isEmpty(itemListEntity.getFilePath())) {
                iv_network.setImageURI(Uri.parse(itemListEntity.getFilePath()));
            }

            return convertView;
        }
    }

    /**
     * The two bottom buttons branch on their displayed text, not on dataStat directly. That text
     * comes from the status switch in initHttpList.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shop_code://店铺详情
                Intent intent = new Intent(this, ShopDetailAct.class);
                intent.putExtra("ShopId", shopsId);
                startActivity(intent);
                break;
            case R.id.title_riv://联系客服
                initCreatCustom();
                break;

            case R.id.title_liv://返回
                setResult(300);
                finish();
                break;
            case R.id.bt_evaluate://取消、删除订单或确认收货
                // Each text maps to a dialog code: cancel uses 4, delete uses 0, confirm receipt
                // uses 1. Any other text does nothing.
                if (bt_evaluate.getText().equals("取消订单")) {
                    showDialog("是否要取消", 4);
                } else if (bt_evaluate.getText().equals("删除订单")) {
                    showDialog("是否要删除", 0);

                } else if (bt_evaluate.getText().equals("确认收货")) {
                    showDialog("货物是否收到", 1);
                }
                break;
            case R.id.bt_andpay://支付、退款或评价
                // Payment receives the total exactly as displayed, currency sign included, and the
                // request code 1 that onActivityResult checks.
                if (bt_andpay.getText().equals("去支付")) {
                    Intent intent1 = new Intent(mAct, CheckstandAct.class);
                    intent1.putExtra("total", tv_goods_total.getText().toString());
                    intent1.putExtra("OrderID", OrderId);
                    startActivityForResult(intent1, 1);
                } else if (bt_andpay.getText().equals("申请退款") || bt_andpay.getText().equals("退款详情")) {
                    // For status "9" the handling fee notice comes first, and its OK button (code
                    // 3) opens RefundAct. For other statuses RefundAct opens at once with the same
                    // extras.
                    if (dataStat.equals("9")) {
                        showDialog("因为个人原因造成退款的，商家会收取部分手续费作为违约金，具体以实际费用为主，谢谢！", 3);
                    } else {
                        Intent intent2 = new Intent(mAct, RefundAct.class);
                        intent2.putExtra("OrderId", OrderId);
                        intent2.putExtra("statu", dataStat);
                        startActivityForResult(intent2, 1);
                    }
                } else if (bt_andpay.getText().equals("评价订单") || bt_andpay.getText().equals("查看评价")) {
                    Intent intent3 = new Intent(mAct, EvaluateAct.class);
                    intent3.putExtra("shopsId", shopsId);
                    intent3.putExtra("OrderId", OrderId);
                    intent3.putExtra("status", dataStat);
                    startActivityForResult(intent3, 1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 创建会话  联系客服
     */
    private void initCreatCustom() {

        String url = "https://203.0.113.10:8080/Led/mobile/user/view/getCustomAccount";

        Lg.i(mAct + "---url", url);

        JSONObject d_params = new JSONObject();


        try {
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className + "--*---", content);


            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {

                    Lg.i("head----", jsonObject.toString());
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode();
                    List<JDataEntity> jData = jEntity.getJData();

                    dialogUtil.dismissDialog();

                    if (infoCode.equals("888")) {

                        if (jData != null && jData.size() > 0) {
                            JDataEntity jDataEntity = jData.get(0);
                            final String account = jDataEntity.getAccount();
                            initEaseLogin(account);
                        }
                    } else if (infoCode.equals("203")) {
                        AbToastUtil.showToast(mAct, "当前无客服在线");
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
     * 进行登录 环信
     */
    private void initEaseLogin(final String account) {
        EMChatManager.getInstance().login(
                user.getMobile(),
                AbMd5.MD5(user.getPasswd()),    //密码
                new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        // The follow-up is posted to the UI thread, because the login callback is
                        // not guaranteed to run on it and it starts an activity.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // ** 加载所有本地群和会话
                                EMGroupManager.getInstance().loadAllGroups();
                                //登陆聊天服务器成功
                                Log.d("main", "登陆聊天服务器成功！");

                                Intent intent = new Intent(mAct, ChatActivity.class);
                                intent.putExtra("userId", account);
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.d("main", "登陆聊天服务器失败！");
                    }
                });
    }
    /**
     * 是否删除或者是否取消
     */
    private void showDialog(String reSure, final int method) {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();

        // show() must come before window.setContentView. An AlertDialog builds its own content
        // when first shown, which would replace a layout set earlier.
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCanceledOnTouchOutside(false);
        Window window = dlg.getWindow();

        window.setContentView(R.layout.dialog_two_text);
        Button ok = (Button) window.findViewById(R.id.sure);
        Button cancle = (Button) window.findViewById(R.id.cancle);
        TextView diaTextView = (TextView) window
                .findViewById(R.id.dialogtext);
        diaTextView.setText(reSure);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (method) {
                    case 0://删除订单
                        dlg.dismiss();
                        initDel();
                        break;
                    case 1://确定收货
                        dlg.dismiss();
                        initCancelReceipt(1);
                        break;
                    case 2:
                        dlg.dismiss();

                        break;
                    case 3://申请退款
                        dlg.dismiss();
                        Intent intent = new Intent(mAct, RefundAct.class);
                        intent.putExtra("OrderId", OrderId);
                        intent.putExtra("statu", dataStat);
                        startActivityForResult(intent, 1);
                        break;
                    case 4://取消订单
                        dlg.dismiss();
                        initCancelReceipt(0);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Request code 1 is shared by the payment, refund and evaluate screens. Result 200 reloads
     * unless the order is already reviewed (status "7"), and result 300 always reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == 200) {
                    if (!dataStat.equals("7")) {
                        initHttpList(OrderId);
                    }
                } else if (resultCode == 300) {
                    initHttpList(OrderId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a dotted string from the four bytes of ip, lowest byte first, masking each shifted
     * value with 0xFF so sign extension cannot add high bits.
     */
    private String intToIp(int ip) {

        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "."
                + (ip >> 24 & 0xFF);
    }
}
