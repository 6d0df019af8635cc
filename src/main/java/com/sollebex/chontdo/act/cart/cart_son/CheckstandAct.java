/*
 * Shows an order number and total from the launching intent and pays them through PayService when
 * the pay button is pressed. initView reads the OrderID and total extras into fields that onClick
 * later passes to PayService.pay. It also presets the result to 300, so leaving by the title arrow
 * or the system back key reports unpaid. The pay branch sets 200 or 300 from the boolean
 * PayService.pay returns, then finishes.
 */
package com.sollebex.chontdo.act.cart.cart_son;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.utils.ab.AbToastUtil;

import pay.PayService;

/**
 * 收银台: 显示订单和金额, 通过支付服务付款. 返回200表示已支付, 300表示未支付
 */
public class CheckstandAct extends BaseAct implements View.OnClickListener {

    private String orderId;
    private String total;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_checkstand);
        TextView title = (TextView) findViewById(R.id.title);
        ImageView title_liv = (ImageView) findViewById(R.id.title_liv);
        TextView tv_order_code = (TextView) findViewById(R.id.tv_order_code);
        TextView tv_goods_total = (TextView) findViewById(R.id.tv_goods_total);
        Button bt_andpay = (Button) findViewById(R.id.bt_andpay);
        title.setText("收银台");
        title_liv.setVisibility(View.VISIBLE);
        title_liv.setOnClickListener(this);
        bt_andpay.setOnClickListener(this);
        // getStringExtra gives null for an absent extra, and that null is what the pay step later
        // receives.
        orderId = getIntent().getStringExtra("OrderID");
        total = getIntent().getStringExtra("total");
        tv_order_code.setText("订单：" + orderId);
        tv_goods_total.setText(total);
        // Default result, so every exit except a successful payment leaves 300 for the caller.
        setResult(300);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_liv:
                finish();
                break;
            case R.id.bt_andpay:
                if (PayService.pay(orderId, total)) {
                    AbToastUtil.showToast(mAct, "支付成功");
                    setResult(200);
                } else {
                    AbToastUtil.showToast(mAct, "支付未完成");
                    setResult(300);
                }
                finish();
                break;
            default:
                break;
        }
    }
}
