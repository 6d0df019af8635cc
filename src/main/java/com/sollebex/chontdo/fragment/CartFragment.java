/*
 * Shows the logged-in user's shopping cart and lets them select items, change quantities and
 * delete entries, then passes the selected items on to the order screen. showData runs on every
 * resume and again after returning from login or ordering. It either shows the login prompt or
 * posts the cart request, whose success handler replaces goodsList and hands it to the adapter.
 * The adapter reports the total and the select-all state back through calcTotal. The public
 * row-action methods send edit and delete requests and patch goodsList by row position, so
 * goodsList must stay in step with the adapter's rows.
 */
package com.sollebex.chontdo.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.MainActivity;
import com.sollebex.chontdo.R;
import com.sollebex.chontdo.act.cart.IndentAct;
import com.sollebex.chontdo.act.classify.GoodsDetailsAct;
import com.sollebex.chontdo.act.my.LoginAct;
import com.sollebex.chontdo.adapter.CartListAdp1;
import com.sollebex.chontdo.common.BaseFragment;
import com.sollebex.chontdo.entity.gsoninfo.GoodsList;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.interf.CalcTotal;
import com.sollebex.chontdo.interf.OnRecyclerViewListener;
import com.sollebex.chontdo.ui.cus_recylerview.ItemDivider;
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
 * Handles clicks on its own controls through onClick and row taps through OnRecyclerViewListener.
 * It relies on fields inherited from BaseFragment such as mAct, app, user and Http.
 */
public class CartFragment extends BaseFragment implements View.OnClickListener, OnRecyclerViewListener {

    // ----属性----
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.tv_goods_total)
    TextView tv_goods_total;
    @InjectView(R.id.tv_loading)
    TextView tv_loading; //文本
    @InjectView(R.id.tv_complete)
    TextView tv_complete; //结算（完成）

    @InjectView(R.id.list_cart)
    RecyclerView list_cart; //列表

    @InjectView(R.id.ll_no_login)
    LinearLayout ll_no_login; //登陆布局
    @InjectView(R.id.ll_no_data)
    LinearLayout ll_no_data;//无数据布局
    @InjectView(R.id.tv_login)
    TextView tv_login;//去登陆
    @InjectView(R.id.shops_select_all)
    CheckBox shops_select_all; //选择全部
    @InjectView(R.id.ll_all_select)
    LinearLayout ll_all_select; //全选linearLyout
    @InjectView(R.id.ll_parent)
    RelativeLayout ll_parent; //关闭键盘用
    @InjectView(R.id.rl_parent)
    RelativeLayout rl_parent; //关闭键盘用

    private CartListAdp1 cartListAdp; //购物车列表adp
    /**
     * Rows currently shown, indexed by the same positions the adapter reports. The cart response
     * swaps in a new list object, so any reference to the old list stops tracking it.
     */
    private List<GoodsList> goodsList; //购物车列表的数据
    /**
     * Set only after the view is inflated and bound; lazyLoad reads it together with isVisible.
     */
    private boolean isPrepared; //懒加载标识

    public static CartFragment cartFragment; //单例对象

    /**
     * Creates the instance on the first call and returns that same object afterwards. Nothing in
     * this class clears the static field, so the fragment outlives its destroyed views.
     */
    public static CartFragment getInstance() {
        if (cartFragment == null) {
            cartFragment = new CartFragment();
        }
        return cartFragment;
    }

    // ----重写方法----
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root view takes its own layout parameters rather than
        // those of a container.
        View view = View.inflate(getActivity(), R.layout.fragment_cart, null);
        AbLogUtil.i("className","CartFragment===++++++++++进入模式+++++++++++++CartFragment");
        // Must run before initView, which dereferences the injected fields.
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

        // The list is created before the adapter so both start on the same list. calcTotal is
        // already non-null here because field initializers run at construction, before
        // onCreateView.
        goodsList = new ArrayList<>();
        cartListAdp = new CartListAdp1(mAct, goodsList, calcTotal, this);
        list_cart.setLayoutManager(new LinearLayoutManager(mAct));
        list_cart.addItemDecoration(new ItemDivider(mAct, R.drawable.list_divider));
        list_cart.setAdapter(cartListAdp);
        cartListAdp.setOnRecyclerViewListener(this);

        shops_select_all.setOnClickListener(this);
        ll_all_select.setOnClickListener(this);
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && !isVisible) {
        }
    }

    @Override
    public void onResume() {
        // Reloads the cart on every resume, including when the user returns from another screen,
        // so quantities edited elsewhere are picked up.
        showData();
        super.onResume();
    }


    /**
     * 请求网络数据-JSON
     */
    private void initHttpList() {
        String url = "https://203.0.113.10:8080/Led/mobile/business/list/shopcart";
        Lg.i(mAct + "-CartFragment--url", url);
        JSONObject d_params = new JSONObject();
        try {
            // The body is built from the current user and an empty parameter object. If building
            // it throws JSONException, the exception is only printed and no request is sent.
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className+"-CartFragment--1---", content);
            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    //解析数据
                    Lg.i(className+"-Cart_Data---", jsonObject.toString());
                    // Parses the whole response into JEntity. Only info code "888" counts as
                    // success; any other code goes to mExceptionUtils for display.
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    String infoCode = jEntity.getJInfo().getInfoCode(); //状态码
                    List<JDataEntity> jData = jEntity.getJData();
                    // The loading text is hidden for every parsed response, whether or not it
                    // succeeded.
                    tv_loading.setVisibility(View.GONE);
                    if (infoCode.equals("888")) { //请求成功
                        Lg.i("-CartFragment--1---", "" + (jData != null ? jData.size() : 0));
                        if (jData != null && jData.size() > 0) {
                            ll_no_data.setVisibility(View.GONE);
                            // Only the first data entry is used. Its goods list replaces
                            // goodsList, and every item is flagged "true", so the cart opens fully
                            // selected with the select-all box ticked to match.
                            JDataEntity jDataEntity = jData.get(0);
                            goodsList.clear();
                            goodsList = jDataEntity.getGoodsList();
                            for (int i = 0; i < goodsList.size(); i++) {
                                goodsList.get(i).setIsChecked("true");
                            }
                            shops_select_all.setChecked(true);
                        } else {
                            Lg.i("-CartFragment--1---", "" + (jData != null ? jData.size() : 0));
                            // On an empty or missing data array the cart is emptied, the no-data
                            // layout is shown and select-all is unticked.
                            goodsList.clear();
                            ll_no_data.setVisibility(View.VISIBLE);
                            shops_select_all.setChecked(false);
                        }
                        // Both branches end here, so the adapter always receives the current
                        // goodsList after a successful response.
                        cartListAdp.replaceAll(goodsList);
                    } else { //显示错误提示
                        mExceptionUtils.showPresentation(infoCode);
                    }
                }

                @Override
                public void failed(String result) {
                    // On failure the loading text stays visible and shows the failure message, and
                    // the list is left unchanged.
                    tv_loading.setText("请求失败");
                }
            }, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_parent:
            case R.id.rl_parent:
                // Tapping either background layout hides the soft keyboard.
                AbAppUtil.hideKeyboard(getActivity());
                AbLogUtil.i("hideKeyboard", "我没点击");
                break;
            case R.id.ll_all_select://整行都可以选中
            case R.id.shops_select_all: //全选
                // The total is recomputed from scratch, starting at "0.00". When ticked, each
                // item's quantity and unit price go as strings through Arith.mul, and the product
                // is added to the running total with Arith.add. When unticked, every flag becomes
                // "false" and the total goes back to "0.00".
                String total = "0.00"; //总价格
                if (shops_select_all.isChecked()) { //选中
                    cartListAdp.isAllChecked(true); //更新内容
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setIsChecked("true");
                        String price = String.valueOf(goodsList.get(i).getPrice()); //单价
                        String number = String.valueOf(goodsList.get(i).getGnumber());  //单数量
                        total = String.valueOf(Arith.add(String.valueOf(Arith.mul(number, price)), total));
                    }
                } else { //不选中
                    cartListAdp.isAllChecked(true); //更新内容回调interface
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setIsChecked("false");
                    }
                    total = "0.00";
                }
                // The currency sign is added only for display. tv_complete later reads this text
                // back with the sign included.
                tv_goods_total.setText("￥" + total);
                cartListAdp.replaceAll(goodsList); //设置数据
                break;

            case R.id.tv_login://登陆
                Intent intent = new Intent(getActivity(), LoginAct.class);
                // Request code 2 is matched in onActivityResult, which reloads the cart only when
                // the result code is 300.
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_complete: //完成，跳到下单Act
                List<GoodsList> tempData = new ArrayList<>(); //选中的商品
                tempData.clear();
                // The total is taken from the displayed text, currency sign included, and passed
                // on unchanged as the "total" extra.
                String goods_total = tv_goods_total.getText().toString().trim();
                // Loops over goodsList's size but reads items from the adapter, so both must hold
                // the same number of rows. An item counts as selected only when its flag is
                // exactly "true".
                for (int i = 0; i < goodsList.size(); i++) { //筛选出
                    GoodsList temp = (GoodsList) cartListAdp.getItem(i);
                    if (temp.getIsChecked().equals("true")) {
                        tempData.add(temp);
                    }
                }
                if (tempData != null && tempData.size() > 0) {
                    Intent intent1 = new Intent(mAct, IndentAct.class);
                    for (int i = 0; i < tempData.size(); i++) {
                        GoodsList goodsList = tempData.get(i);
                        Lg.i(className+"-------" + goods_total + "222222222222", goodsList.toString());
                    }
                    intent1.putExtra("total", goods_total); //总价格
                    // The selected items travel as one Serializable extra, so every GoodsList in
                    // it must be serializable when the intent is delivered.
                    intent1.putExtra("data", (Serializable) tempData); //数据
                    // Request code 1 is matched in onActivityResult, where a result code of 200
                    // resets the total and reloads the cart.
                    startActivityForResult(intent1, 1);
                } else {
                    // With no item selected, no screen is opened and only a toast is shown.
                    AbToastUtil.showToast(mAct,"请选择商品");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == 200) {
                    tv_goods_total.setText("0.00");
                    showData();
                }
                break;
            case 2:
                if (resultCode == 300) {
                    AbLogUtil.i("jjjjjjjjjjjj", app.IsLogin + user.getMobile() + preferences.getMobile());
                    // Takes the newly logged-in user from app before reloading, because the cart
                    // request body is built from user.
                    user = app.user;
                    showData();
                }
                break;
        }
    }

    private void showData() {
        // The login flag alone decides between loading the cart and showing the login prompt.
        // Neither branch clears goodsList.
        if (app.IsLogin) { //登录了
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
     * 到详情页
     */
    public void jumpDetail(String id) {
        Intent intent = new Intent(mAct, GoodsDetailsAct.class);
        intent.putExtra("idItem", id);
        startActivity(intent);
    }

    /**
     * 响应点击input事件
     */
    public void clickDialog(final EditText tv, final int position) {
        // Parses the field's trimmed text directly, so empty or non-digit text makes
        // Integer.valueOf throw NumberFormatException. Callers must pass a field that holds digits
        // only.
        int number = Integer.valueOf(tv.getText().toString().trim());
        iniCommit(position,number); //请求网络，更新数据
    }


    /**
     * 响应点击input事件
     */
    public void InputAlterL(String resMsg, final TextView tv, final int position) {
        final AlertDialog dlg = new AlertDialog.Builder(mAct).create();
        dlg.show(); //显示dialog
        // 注意此处要放在show之后 否则会报异常
        final Window window = dlg.getWindow();
        dlg.setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.dialogWindowAnim); //添加动画
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText inside this dialog bring up the soft
        // keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_input);
        Button ok = (Button) window.findViewById(R.id.sure); //确定按钮
        Button cancel = (Button) window.findViewById(R.id.cancel); //取消按钮
        final EditText diaTextView = (EditText) window.findViewById(R.id.dialogtext); //内容
        diaTextView.setFocusable(true);
        diaTextView.setBackgroundResource(android.R.drawable.edit_text);
        diaTextView.setFocusableInTouchMode(true);
        diaTextView.setGravity(4);
        AbAppUtil.showKeyboard(mAct, diaTextView); //显示键盘
        // The dialog opens prefilled with the row's current quantity.
        diaTextView.setText(tv.getText().toString().trim());
        diaTextView.requestFocus();
        final TextView title = (TextView) window.findViewById(R.id.title); //标题
        title.setText(resMsg);
        diaTextView.setGravity(Gravity.LEFT); //设置输入文字靠左
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order: empty text, then exactly "0", then one to nine
                // digits. Nine digits keep the value at most 999,999,999, below Integer.MAX_VALUE
                // (2,147,483,647), so the parse cannot overflow. "007" passes and becomes 7, while
                // "-3" or "2.5" fail the pattern.
                if (AbStrUtil.isEmpty(diaTextView.getText().toString())) {
                    Toast.makeText(mAct, "您输入的内容不能为空", Toast.LENGTH_LONG).show();
                } else {
                    if (diaTextView.getText().toString().trim().equals("0")) {
                        AbToastUtil.showToast(mAct, "购买数量不能为0");
                    } else if (!diaTextView.getText().toString().trim().matches("\\d{1,9}")) {
                        AbToastUtil.showToast(mAct, "购买数量格式不正确");
                    } else {
                        int number = Integer.valueOf(diaTextView.getText().toString().trim()); //数量
                        // The row text changes right away, but goodsList gets the new quantity
                        // only when iniCommit's response succeeds. On failure the row and the list
                        // disagree until the next reload.
                        tv.setText("" + number);
                        iniCommit(position, number); //请求网络，更新数据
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

    /**
     * 监听删除
     */
    public void deleteClass(int position) {
        showDelDialog(position); //显示删除弹窗
    }

    /**
     * 删除Dialog
     */
    private void showDelDialog(final int position) {
        // The content view and the buttons are set up only after show, as the existing note
        // requires.
        final AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // 注意此处要放在show之后 否则会报异常
        dlg.setCanceledOnTouchOutside(false);
        final Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_two_text);
        Button ok = (Button) window.findViewById(R.id.sure);
        Button cancle = (Button) window.findViewById(R.id.cancle);
        TextView tv_content = (TextView) window.findViewById(R.id.dialogtext);
        tv_content.setText("是否删除");

        cancle.setOnClickListener(new View.OnClickListener() { //取消
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() { //提交
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                // Dismisses the dialog first, then sends the id of the item at this position as it
                // is when OK is tapped.
                initMyHttpDel(goodsList.get(position).getId(), position);
            }
        });
    }

    /**
     * 删除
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
                    String infoCode = jEntity.getJInfo().getInfoCode(); //状态码

                    if (infoCode.equals("888")) { //请求成功
                        // The handler reads the item at the position captured when OK was tapped,
                        // so goodsList must not have shifted in between. List.remove(Object) then
                        // drops the first element equal to that item.
                        goodsList.remove(goodsList.get(position));
                        if (goodsList != null && goodsList.size() > 0) {
                            // If items remain, select-all is ticked until the next cart response
                            // sets it again. If the list is now empty, the total is zeroed and the
                            // no-data layout is shown.
                            shops_select_all.setChecked(true); //改为全选，下一次请求清空
                            ll_no_data.setVisibility(View.GONE);
                        } else {
                            tv_goods_total.setText("￥0.00");
                            shops_select_all.setChecked(false);
                            ll_no_data.setVisibility(View.VISIBLE);
                        }
                        cartListAdp.replaceAll(goodsList);
                    } else { //显示错误提示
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
     * 请求网络-修改购物车商品数量
     */
    public void iniCommit(final int position, final int num) {
        String url = "https://203.0.113.10:8080/Led/mobile/business/edit/shopcart"; //修改数量
        Lg.i(mAct + "url", url);
        JSONObject d_params = new JSONObject();
        try {
            // Sends the row's cart id with the new quantity. An invalid position makes get throw
            // IndexOutOfBoundsException before any request is built.
            d_params.put("id", goodsList.get(position).getId());
            d_params.put("gnumber", num);

            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className, content);
            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    //解析数据
                    Lg.e(className, jsonObject.toString());
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode(); //状态码

                    if (infoCode.equals("888")) { //直接赋值
                        // Only a successful response changes the local quantity. Any other info
                        // code leaves goodsList as it was and shows the error.
                        goodsList.get(position).setGnumber(num);
                        cartListAdp.replaceAll(goodsList);
                        Lg.i("Changed", "添加成功 ------------------");
                    } else { //显示错误提示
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
     * 判断是否是EditText之外的地方
     */
    public boolean isClickEt(View view, MotionEvent ev) {
        // Returns true only for a focused EditText touched outside its window bounds. A null or
        // non-EditText view gives false. For a field at (100,200) sized 300×80, the bounds are x
        // 100–400 and y 200–280. A touch at (150,240) gives false, while (100,240) gives true,
        // because the comparisons are strict and an edge counts as outside.
        if (view != null && view instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Callbacks that the adapter receives through its constructor. They keep the total label and
     * the select-all box in step with the rows' selection.
     */
    private CalcTotal calcTotal = new CalcTotal() { //来自adp

        @Override
        public void setTotalMoney(int size, String money) {
            // With size 0 the label shows ￥0.00 whatever money holds. Otherwise "12.50" shows as
            // ￥12.50, while "0" or "-1" show as ￥0.00. money must parse as a double, or
            // Double.valueOf throws NumberFormatException.
            if (size == 0) {
                tv_goods_total.setText("￥0.00"); //0件商品
            } else {
                if (Double.valueOf(money) > 0) {
                    tv_goods_total.setText("￥" + money);
                } else {
                    tv_goods_total.setText("￥" + 0 + ".00"); //全部设置的0
                }
            }
        }

        @Override
        public void isAllSelect(boolean allChecked) {
            // Sets the box to match the adapter's state. setChecked changes the box without going
            // through onClick, so no total is recomputed here.
            if (allChecked) { //全选状态
                shops_select_all.setChecked(true);
            } else {
                shops_select_all.setChecked(false);
            }
        }

    };

    /**
     * Registered with MainActivity in onAttach and removed in onDestroy. Between those two calls
     * it sees the activity's touch events.
     */
    private MainActivity.MyTouchListener mTouchListener = new MainActivity.MyTouchListener() {
        //被注册到中间件的fragment中的这个方法，有触摸事件就会执行！
        @Override
        public void onTouchEvent(MotionEvent ev) {
            // getCurrentFocus may return null, but isClickEt gives false for null, so clearFocus
            // is reached only for a real EditText.
            View v = getActivity().getCurrentFocus();
            if (isClickEt(v, ev)) { //不是EditText的情况下
                AbAppUtil.hideKeyboard(mAct);
                v.clearFocus(); //清除焦点
                v.setSelected(false);
            }
        }
    };

    @Override
    public void onItemClick(View parent, int position) {
        // The image's listener is installed when the row is clicked, so it handles later taps on
        // that image and opens the detail screen with the item's goods id.
        final ImageView iv_network = (ImageView) parent.findViewById(R.id.iv_network);
        final GoodsList item = (GoodsList) cartListAdp.getItem(position);
        AbLogUtil.i("onItemCLick", "哈。。我点击到了" + item.getGoodsName());
        iv_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mAct, GoodsDetailsAct.class);
                intent.putExtra("idItem", item.getGoodsId()); //id
                startActivity(intent);
            }
        });
        AbAppUtil.hideKeyboard(mAct);

    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false leaves long presses unconsumed, so nothing happens here.
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host activity to be MainActivity; any other host makes it throw
        // ClassCastException.
        if (mTouchListener != null && getActivity() != null) {
            ((MainActivity) getActivity()).registerMyTouchListener(mTouchListener);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters while getActivity is still available, before super.onDestroy, pairing the
        // registration made in onAttach.
        if (mTouchListener != null && getActivity() != null) {
            ((MainActivity) getActivity()).unRegisterMyTouchListener(mTouchListener);
        }
        super.onDestroy();
    }
}
