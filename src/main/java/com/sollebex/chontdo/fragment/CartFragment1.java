/*
 * Shows the logged-in user's shopping cart as a list with a select-all box and a running total,
 * and lets the user change quantities, delete rows and send the checked rows to the order screen.
 * Each resume runs showData, which either shows the login prompt or fetches the cart, and a
 * successful fetch replaces goodsList and pushes it into cartListAdp. goodsList is the shared
 * state: the click handlers, the dialogs and the public methods clickDialog and deleteClass all
 * index into it by position, and changes to it are followed by cartListAdp.replaceAll so list rows
 * and positions stay aligned. Quantity edits and deletes are sent to the server through Http with
 * a JSON body built by Submit.postSubmit1.
 */
package com.sollebex.chontdo.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.act.cart.IndentAct;
import com.sollebex.chontdo.act.classify.GoodsDetailsAct;
import com.sollebex.chontdo.act.my.LoginAct;
import com.sollebex.chontdo.adapter.CartListAdp;
import com.sollebex.chontdo.common.BaseFragment;
import com.sollebex.chontdo.entity.gsoninfo.GoodsList;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.interf.CalcTotal;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbAppUtil;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.ab.Arith;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields such as mAct, app, user, dialogMsg and mGsonUtils, and the Http method, are not declared
 * here and so come from BaseFragment.
 */
public class CartFragment1 extends BaseFragment implements View.OnClickListener {
    /**
     * Set true only after onCreateView has injected and wired the views; lazyLoad returns early
     * until then.
     */
    private boolean isPrepared;
    /**
     * Static, so every CartFragment1 object shares one CartFragment, created on the first
     * getInstance call and reused afterwards.
     */
    public static CartFragment cartFragment;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.tv_goods_total)
    TextView tv_goods_total;
    @InjectView(R.id.tv_loading)
    TextView tv_loading;
    @InjectView(R.id.tv_complete)
    TextView tv_complete;
    @InjectView(R.id.list_cart)
    ListView list_cart;
    @InjectView(R.id.ll_no_login)
    LinearLayout ll_no_login;
    @InjectView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @InjectView(R.id.tv_login)
    TextView tv_login;
    @InjectView(R.id.shops_select_all)
    CheckBox shops_select_all;
    @InjectView(R.id.ll_all_select)
    LinearLayout ll_all_select;
    @InjectView(R.id.ll_parent)
    LinearLayout ll_parent;
    @InjectView(R.id.rl_parent)
    RelativeLayout rl_parent;

    private CartListAdp cartListAdp;
    /**
     * initView creates this list and hands it to the adapter, but initHttpList later replaces the
     * reference with the server's list, so the adapter only sees new data through replaceAll.
     */
    private List<GoodsList> goodsList;

    public CartFragment getInstance() {
        if (cartFragment == null) {
            cartFragment = new CartFragment();
        }
        return cartFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_cart1, null);
        AbLogUtil.i("className", "CartFragment===++++++++++进入模式+++++++++++++CartFragment");
        // Injection must come before initView, which dereferences the injected fields, and
        // isPrepared is set only after both have run.
        ButterKnife.inject(this, view);
        initView();
        isPrepared = true;
        return view;
    }

    private void initView() {
        title.setText("购物车");
        tv_complete.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        ll_parent.setOnClickListener(this);
        rl_parent.setOnClickListener(this);
        goodsList = new ArrayList<>();
        cartListAdp = new CartListAdp(mAct, goodsList, calcTotal, this);
        list_cart.setAdapter(cartListAdp);
        // Tapping a row does not open details itself; it attaches a listener to that row's
        // iv_network image, so a later tap on the image opens GoodsDetailsAct with the row's goods
        // id under "idItem".
        list_cart.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageView iv_network = (ImageView) view.findViewById(R.id.iv_network);

                final GoodsList item = (GoodsList) parent.getAdapter().getItem(position);

                iv_network.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mAct, GoodsDetailsAct.class);
                        intent.putExtra("idItem", item.getGoodsId());
                        startActivity(intent);
                    }
                });
            }
        });
        shops_select_all.setOnClickListener(this);
        ll_all_select.setOnClickListener(this);
    }

    @Override
    protected void lazyLoad() {
        // Returns early unless the views exist and the fragment is visible.
        if (!isPrepared || !isVisible) {
            return;
        }
    }

    @Override
    public void onResume() {
        // The cart is refetched on every resume, which also refreshes it after returning from
        // other screens; showData runs before super.onResume.
        showData();
        super.onResume();
    }

    /**
     * goodsList is cleared before the request is sent, but the adapter is updated only inside the
     * success callback. With code "888" the rows of the first data entry replace goodsList, all
     * are marked checked and select-all is ticked; with no data entries the cleared list is shown
     * together with the empty view. Any other code goes to mExceptionUtils and leaves the adapter
     * untouched, and a failure only changes the loading text.
     */
    private void initHttpList() {
        final String url = "https://203.0.113.10:8080/Led/mobile/business/list/shopcart";
        Lg.i(mAct + "-CartFragment--url", url);
        JSONObject d_params = new JSONObject();
        try {
            final String content = Submit.postSubmit1(user, d_params);
            Lg.i(className + "-CartFragment--1---", content);
            goodsList.clear();
            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    Lg.i(className + "-Cart_Data---", jsonObject.toString());

                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    // getJInfo must return non-null, or reading infoCode throws
                    // NullPointerException.
                    final String infoCode = jEntity.getJInfo().getInfoCode();
                    List<JDataEntity> jData = jEntity.getJData();
                    tv_loading.setVisibility(View.GONE);
                    if (infoCode.equals("888")) {
                        Lg.i("-CartFragment--1---", "" + (jData != null ? jData.size() : 0));
                        if (jData != null && jData.size() > 0) {
                            ll_no_data.setVisibility(View.GONE);
                            JDataEntity jDataEntity = jData.get(0);
                            // Only the first entry's goods list is used. Every row is marked
                            // "true" so the rows match the ticked select-all box, and the flag is
                            // kept as the string that tv_complete compares with equals("true").
                            goodsList = jDataEntity.getGoodsList();
                            for (int i = 0; i < goodsList.size(); i++) {
                                goodsList.get(i).setIsChecked("true");
                            }
                            shops_select_all.setChecked(true);
                        } else {
                            Lg.i("-CartFragment--1---", "" + (jData != null ? jData.size() : 0));
                            ll_no_data.setVisibility(View.VISIBLE);
                            shops_select_all.setChecked(false);
                        }
                        cartListAdp.replaceAll(goodsList);
                    } else {
                        mExceptionUtils.showPresentation(infoCode);
                    }
                }

                @Override
                public void failed(String result) {
                    tv_loading.setText("请求失败");
                }
            }, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_parent:
            case R.id.rl_parent:
                AbAppUtil.hideKeyboard(getActivity());
                AbLogUtil.i("hideKeyboard", "我没点击");
                break;
            case R.id.tv_login:
                Intent intent = new Intent(getActivity(), LoginAct.class);
                startActivityForResult(intent, 2);
                break;
            // A click on the CheckBox toggles it before this listener runs, so isChecked gives the
            // new state; a click on ll_all_select does not toggle the box and just reapplies its
            // current state.
            case R.id.ll_all_select:
            case R.id.shops_select_all:
                // When checked, each row's price times gnumber is added to a running string total
                // through Arith, starting from "0.00"; when unchecked, every row is marked "false"
                // and the total stays "0.00". With an empty list the loop does nothing and "￥0.00"
                // is shown.
                String total = "0.00";
                if (shops_select_all.isChecked()) {
                    cartListAdp.isAllChecked(true);
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setIsChecked("true");
                        String price = goodsList.get(i).getPrice() + "";
                        String number = goodsList.get(i).getGnumber() + "";
                        String mul = Arith.mul(number, price) + "";
                        total = Arith.add(mul, total) + "";
                    }
                } else {
                    cartListAdp.isAllChecked(true);
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setIsChecked("false");
                    }
                    total = "0.00";
                }
                tv_goods_total.setText("￥" + total);
                cartListAdp.replaceAll(goodsList);
                break;
            // Checked rows are read from the list's adapter by index up to goodsList.size(), which
            // assumes the adapter holds the same rows as goodsList, as replaceAll keeps it. The
            // displayed total text, including its ￥ sign, goes out as "total" and the rows as a
            // serializable list under "data"; request code 1 ties the reply to onActivityResult.
            case R.id.tv_complete:
                List<GoodsList> tempData = new ArrayList<GoodsList>();
                tempData.clear();
                String goods_total = tv_goods_total.getText().toString().trim();
                for (int i = 0; i < goodsList.size(); i++) {
                    GoodsList temp = (GoodsList) list_cart.getAdapter().getItem(i);
                    // getIsChecked must not return null for any row, or this comparison throws
                    // NullPointerException.
                    if (temp.getIsChecked().equals("true")) {
                        tempData.add(temp);
                    }
                }
                if (tempData != null && tempData.size() > 0) {
                    Intent intent1 = new Intent(mAct, IndentAct.class);

                    for (int i = 0; i < tempData.size(); i++) {
                        final GoodsList temp = tempData.get(i);
                        Lg.i(className + "-------" + goods_total + "222222222222", temp.toString());
                    }
                    intent1.putExtra("total", goods_total);
                    intent1.putExtra("data", (Serializable) tempData);
                    startActivityForResult(intent1, 1);
                } else {
                    AbToastUtil.showToast(mAct, "请选择商品");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the order screen and code 2 the login screen, the two codes
        // passed to startActivityForResult in onClick.
        switch (requestCode) {
            case 1://订单页面返回
                // Only result code 200 from the order screen resets the total and reloads the
                // cart.
                if (resultCode == 200) {
                    tv_goods_total.setText("0.00");
                    showData();
                }
                break;
            case 2:// 是否登陆页面返回
                if (resultCode == 300)// 登陆查询数据
                {
                    AbLogUtil.i("jjjjjjjjjjjj", app.IsLogin + user.getMobile() + preferences.getMobile());
                    // user is taken from app before reloading, so initHttpList passes the newly
                    // logged-in user to Submit.postSubmit1.
                    user = app.user;
                    showData();
                }
                break;
        }
    }

    private void showData() {
        // When logged in, the empty and login views are hidden and the loading text shows until
        // the fetch answers; otherwise only the login prompt is shown and no request is made.
        if (app.IsLogin) {
            ll_no_data.setVisibility(View.GONE);
            ll_no_login.setVisibility(View.GONE);
            tv_loading.setVisibility(View.VISIBLE);
            tv_loading.setText("正在请求，请稍候...");
            initHttpList();
        } else {
            ll_no_login.setVisibility(View.VISIBLE);
            tv_loading.setVisibility(View.GONE);
            AbToastUtil.showToast(mAct, "");
        }
    }

    /**
     * Callback handed to the adapter. money must parse as a double, or Double.valueOf throws
     * NumberFormatException. A size of 0, or money that is not above zero, shows "￥0.00": size 2
     * with "15.5" shows "￥15.5", and size 2 with "0" shows "￥0.00".
     */
    private CalcTotal calcTotal = new CalcTotal() {
        @Override
        public void setTotalMoney(int size, String money) {
            if (size == 0) {
                tv_goods_total.setText("￥0.00");
            } else {
                if (Double.valueOf(money) > 0) {
                    tv_goods_total.setText("￥" + money);
                } else {
                    tv_goods_total.setText("￥0.00");
                }
            }
        }

        @Override
        public void isAllSelect(boolean isAllChecked) {
            // setChecked does not fire the box's OnClickListener, so syncing it here does not
            // re-run the select-all branch of onClick or rebuild the total.
            if (isAllChecked) {
                shops_select_all.setChecked(true);
            } else {
                shops_select_all.setChecked(false);
            }
        }
    };

    /**
     * Uses the same "idItem" extra key as the row image listener in initView.
     */
    public void jumpDetail(String id) {
        Intent intent = new Intent(mAct, GoodsDetailsAct.class);
        intent.putExtra("idItem", id);
        startActivity(intent);
    }

    /**
     * Passes the quantity TextView and the row position on to the input dialog, which writes the
     * result back to both.
     */
    public void clickDialog(TextView tv, int position) {
        InputAlterL("请输入购买数量：", tv, position);
    }

    //输入弹出框
    public void InputAlterL(String resMsg, final TextView tv, final int position) {
        // show is called before the window's content view is set, since the dialog installs its
        // own layout when it is first shown and would replace one set earlier.
        final AlertDialog dlg = new AlertDialog.Builder(mAct).create();
        dlg.show();
        Window window = dlg.getWindow();
        dlg.setCanceledOnTouchOutside(false);

        window.setWindowAnimations(R.style.dialogWindowAnim);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for the EditText inside
        // this AlertDialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_input);
        Button ok = (Button) window.findViewById(R.id.sure);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        final EditText diaTextView = (EditText) window.findViewById(R.id.dialogtext);
        diaTextView.setFocusable(true);
        diaTextView.setBackgroundResource(android.R.drawable.edit_text);
        diaTextView.setFocusableInTouchMode(true);
        diaTextView.setGravity(4);
        AbAppUtil.showKeyboard(mAct, diaTextView);
        diaTextView.setText(tv.getText().toString().trim());
        diaTextView.requestFocus();
        TextView title = (TextView) window.findViewById(R.id.title);
        title.setText(resMsg);
        diaTextView.setGravity(Gravity.LEFT);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is checked in order: empty, exactly "0", then one to nine digits. The
                // nine-digit cap keeps Integer.valueOf within int range (999,999,999 is below
                // 2,147,483,647), so it cannot overflow. Accepted input such as " 12 " is trimmed
                // to 12 and written to the TextView and the row, the adapter is refreshed, and the
                // new quantity is sent to the server before the dialog closes.
                if (AbStrUtil.isEmpty(diaTextView.getText().toString())) {
                    Toast.makeText(mAct, "您输入的内容不能为空", Toast.LENGTH_LONG).show();
                } else {
                    if (diaTextView.getText().toString().trim().equals("0")) {
                        AbToastUtil.showToast(mAct, "购买数量不能为0");
                    } else if (!diaTextView.getText().toString().trim().matches("\\d{1,9}")) {
                        AbToastUtil.showToast(mAct, "购买数量格式不正确");
                    } else {
                        int number = Integer.valueOf(diaTextView.getText().toString().trim());
                        tv.setText(number + "");
                        goodsList.get(position).setGnumber(number);
                        cartListAdp.replaceAll(goodsList);
                        iniCommit(goodsList.get(position).getId(), number);
                        dlg.dismiss();
                    }
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
    }

    public void deleteClass(final int position) {
        showDelDialog(position);
    }

    /**
     * The server delete is sent only after the user confirms, and the dialog is dismissed first;
     * position is the row index in goodsList when the dialog was opened.
     */
    private void showDelDialog(final int position) {
        final AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCanceledOnTouchOutside(false);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_two_text);
        Button ok = (Button) window.findViewById(R.id.sure);
        Button cancle = (Button) window.findViewById(R.id.cancle);
        TextView tv_content = (TextView) window.findViewById(R.id.dialogtext);
        tv_content.setText("是否删除");
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                initMyHttpDel(goodsList.get(position).getId(), position);
            }
        });
    }

    /**
     * goodsList changes only after the server answers "888": the row at position is removed, then
     * select-all is ticked if rows remain, or the total is reset and the empty view shown if none
     * do.
     */
    private void initMyHttpDel(String id, final int position) {
        String url = "https://203.0.113.10:8080/Led/mobile/business/del/shopcart";
        try {
            JSONObject d_params = new JSONObject();
            d_params.put("id", id);
            String content = Submit.postSubmit1(user, d_params);
            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    final String infoCode = jEntity.getJInfo().getInfoCode();
                    if (infoCode.equals("888")) {
                        goodsList.remove(goodsList.get(position));
                        if (goodsList != null && goodsList.size() > 0) {
                            shops_select_all.setChecked(true);
                            ll_no_data.setVisibility(View.GONE);
                        } else {
                            tv_goods_total.setText("￥0.00");
                            shops_select_all.setChecked(false);
                            ll_no_data.setVisibility(View.VISIBLE);
                        }
                        cartListAdp.replaceAll(goodsList);
                    } else {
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

    /**
     * Sends the row id and new gnumber; the row already shows the new quantity, and the reply only
     * logs success or passes other codes to mExceptionUtils.
     */
    public void iniCommit(String idItem, int num) {
        final String url = "https://203.0.113.10:8080/Led/mobile/business/edit/shopcart";
        Lg.i(mAct + "url", url);
        final JSONObject d_params = new JSONObject();
        try {
            d_params.put("id", idItem);
            d_params.put("gnumber", num);
            final String content = Submit.postSubmit1(user, d_params);
            Lg.i(className, content);
            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    Lg.e(className, jsonObject.toString());
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    final JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    final String infoCode = jInfo.getInfoCode();

                    if (infoCode.equals("888")) {
                        Lg.i("Changed", "添加成功 ------------------");
                    } else {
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
}
