/*
 * Shows the refund for one order and lets the user submit a refund request. initView binds the
 * views, reads the OrderId and statu extras and calls initHttpList. initHttpList posts orderId to
 * the detail endpoint. On code "888" with a record that has an id, it shows the saved reason,
 * ticks the saved type, locks the inputs, and shows amounts and audit state. Otherwise the form
 * stays editable: onClick switches refundType between 1 and 2, and the title text submits through
 * initCommit, which on "888" sets result 200 and closes. orderId is shared by both requests.
 */
package com.sollebex.chontdo.act.my.myson;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundAct extends BaseAct implements View.OnClickListener{
	@InjectView(R.id.title_liv)//返回
	ImageView title_liv;
	@InjectView(R.id.title)//标题
	TextView title;
	@InjectView(R.id.title_rtext)//提交
	TextView title_rtext;
	@InjectView(R.id.rl_business_reason)
	RelativeLayout rl_business_reason;
	@InjectView(R.id.rb_business)
	ImageButton rb_business;
	@InjectView(R.id.rl_person_reason)
	RelativeLayout rl_person_reason;
	@InjectView(R.id.rb_person)
	ImageButton rb_person;
	@InjectView(R.id.et_content)
	EditText et_content;
	@InjectView(R.id.rl_refund_content) //写退款说明
	RelativeLayout rl_refund_content;
	@InjectView(R.id.tv_refund_content) //显示退款说明
	TextView tv_refund_content;
	@InjectView(R.id.ll_show_agree)//显示申请退款成功的订单金额  违约金 退款总金额
	LinearLayout ll_show_agree;
	@InjectView(R.id.tv_pass)//显示退款审核状态  0审核中  1.同意  2.不同意
	TextView tv_pass;
	@InjectView(R.id.tv_pass_reason)//显示审核回复
	TextView tv_pass_reason;
	@InjectView(R.id.ll_show_statu)//控制显示审核状态布局
	LinearLayout ll_show_statu;
	@InjectView(R.id.ll_pass_reason)//控制显示审核原因布局
	LinearLayout ll_pass_reason;
	@InjectView(R.id.tv_amount)
	TextView tv_amount;
	@InjectView(R.id.tv_orderPenalty)
	TextView tv_orderPenalty;
	@InjectView(R.id.tv_refundTotalAmount)
	TextView tv_refundTotalAmount;
	/**
	 * Read from the OrderId extra in initView and sent in both requests; it stays null if the
	 * extra is missing.
	 */
	private String orderId;
	/**
	 * Only onClick changes this field. A loaded detail sets the tick icons but leaves this value
	 * as it is.
	 */
	private int refundType = 1;//退款类型   1.个人    2.企业


	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.act_my_myson_refund);
		// Must follow setContentView, because injection looks the ids up in the content view just
		// set.
		ButterKnife.inject(this);
		Lg.i("className", "++++++++++进入模式+++++++++++++" + this.className);

		orderId = getIntent().getStringExtra("OrderId");
		String statu = getIntent().getStringExtra("statu");
		// statu is passed on to the callback, where the value "10" decides whether the amount
		// section is shown.
		initHttpList(statu);
		title.setText("退款详情");
		title_liv.setOnClickListener(this);
		title_liv.setVisibility(View.VISIBLE);
		title_rtext.setText("提交");
		title_rtext.setVisibility(View.VISIBLE);
		title_rtext.setOnClickListener(this);
		rl_business_reason.setOnClickListener(this);
		rl_person_reason.setOnClickListener(this);
		rb_person.setOnClickListener(this);
		rb_business.setOnClickListener(this);
	}

	/**
	 * Does nothing; all setup happens in initView.
	 */
	@Override
	public void initData() {
	}

	//初始化详情数据
	private void initHttpList(final String statu) {
		//URL
		String url = "https://203.0.113.1:8080/Led/mobile/business/view/refund/order";
		Lg.i(this.mAct + "url", url);
		try {
			JSONObject d_params = new JSONObject();
			d_params.put("orderId",orderId);
			// The body string is built from the inherited user together with the params, and the
			// same helper is used again in initCommit.
			String content = Submit.postSubmit1(user, d_params);
			Lg.i(className, content);
			// Hidden up front, so the audit section shows only when the response carries an
			// aduitFlag or a reply.
			ll_show_statu.setVisibility(View.GONE);
			Http(url, content, this.dialogMsg, new HttpCallBack() {

				@Override
				public void success(JSONObject jsonObject) {
					JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
					JEntity.JInfoEntity jInfo = jEntity.getJInfo();
					String infoCode = jInfo.getInfoCode();
					// The dialog is dismissed before the switch, so it closes for every info code,
					// not only "888".
					dialogUtil.dismissDialog();
					// Only "888" is handled. Any other code leaves the form editable so the user
					// can submit a new request.
					switch (infoCode) {
						case "888":
							List<JDataEntity> jData = jEntity.getJData();
							if (jData != null && jData.size()>0){
								JDataEntity jDataEntity = jData.get(0);
								String id = jDataEntity.getId();
								// A record with an empty id counts as no refund yet, and the form
								// is left as it is.
								if (!AbStrUtil.isEmpty(id)){
									String content = jDataEntity.getContent();
									// This local String hides the int field of the same name, so
									// the field used for submitting does not change here.
									String refundType = jDataEntity.getRefundType();
									// A saved reason is shown in the read-only TextView in place
									// of the editing row.
									if (!AbStrUtil.isEmpty(content)){
										tv_refund_content.setText(content);
										tv_refund_content.setVisibility(View.VISIBLE);
										rl_refund_content.setVisibility(View.GONE);
										//退款类型赋值
									}
									// "1" ticks the person icon and any other value ticks
									// business, the same mapping onClick uses for 1 and 2.
									if (refundType.equals("1")){
										rb_business.setBackgroundResource(R.mipmap.icon_default);
										rb_person.setBackgroundResource(R.mipmap.icon_tick);
									}else{
										rb_person.setBackgroundResource(R.mipmap.icon_default);
										rb_business.setBackgroundResource(R.mipmap.icon_tick);
									}
									// With the rows and icons disabled, onClick can no longer
									// change the selection while a saved refund is shown.
									rl_person_reason.setEnabled(false);
									rl_business_reason.setEnabled(false);
									rb_person.setEnabled(false);
									rb_business.setEnabled(false);
									et_content.setEnabled(false);
									// "10" comes from the statu extra, not from the response. Each
									// amount is shown as the server string after a ￥ sign.
									if(statu.equals("10")){//已成功
										ll_show_agree.setVisibility(View.VISIBLE);
										String refundTotalAmount = jDataEntity.getRefundTotalAmount(); //	退款总金额
										String orderPenalty = jDataEntity.getOrderPenalty();   //退款违约金
										String orderDisCountTotalAmount = jDataEntity.getOrderDisCountTotalAmount();
										tv_amount.setText("￥"+orderDisCountTotalAmount);
										tv_orderPenalty.setText("￥"+orderPenalty);
										tv_refundTotalAmount.setText("￥"+refundTotalAmount);
									}
									//审核回复
									String reply = jDataEntity.getReply();
									String aduitFlag = jDataEntity.getAduitFlag();
									if (!AbStrUtil.isEmpty(aduitFlag)){
										ll_show_statu.setVisibility(View.VISIBLE);
										// Codes other than 0, 1 and 2 still show the section but
										// leave tv_pass text unchanged.
										switch (aduitFlag) {
											case "0":
												tv_pass.setText("审核中");
												break;
											case "1":
												tv_pass.setText("同意");
												break;
											case "2":
												tv_pass.setText("不同意");
												break;
										}
									}
									// A reply alone is enough to show the status section as well
									// as the reason row.
									if (!AbStrUtil.isEmpty(reply)){
										ll_show_statu.setVisibility(View.VISIBLE);
										ll_pass_reason.setVisibility(View.VISIBLE);
										tv_pass_reason.setText(reply);
									}
									// Blanks the submit label once an existing refund is
									// displayed.
									title_rtext.setText("");
								}
							}
							break;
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


	@Override
	public void onClick(View v) {
		switch (v.getId()){
			// Each reason has a row case and an icon case that fall through together, so a tap on
			// either one selects that reason.
			case R.id.rl_person_reason://个人原因
			case R.id.rb_person://个人原因
				rb_business.setBackgroundResource(R.mipmap.icon_default);
				rb_person.setBackgroundResource(R.mipmap.icon_tick);
				refundType = 1 ;
				break;
			case R.id.rl_business_reason://企业原因
			case R.id.rb_business://企业原因
				rb_person.setBackgroundResource(R.mipmap.icon_default);
				rb_business.setBackgroundResource(R.mipmap.icon_tick);
				refundType = 2 ;
				break;
			case R.id.title_liv://返回
				this.finish();
				break;
			case R.id.title_rtext:
				// Trimmed, so input made only of spaces counts as empty and shows the toast
				// instead of submitting.
				String reason = et_content.getText().toString().trim();
				if (!AbStrUtil.isEmpty(reason)){
					initCommit(reason);
				}else{
					AbToastUtil.showToast(mAct,"请输入退款说明 ");
				}
				break;
		}
	}
	//提交退款请求
	private void initCommit(String reason) {
		//URL
		String url = "https://203.0.113.1:8080/Led/mobile/business/refund/order";
		Lg.i(this.mAct + "url", url);
		try {
			JSONObject d_params = new JSONObject();
			d_params.put("content",reason);
			d_params.put("orderId",orderId);
			// Sent as the int 1 or 2 held by the field, not as the string form the detail response
			// uses.
			d_params.put("refundType",refundType);
			String content = Submit.postSubmit1(user, d_params);
			Lg.i(className, content);
			Http(url, content, this.dialogMsg, new HttpCallBack() {

				@Override
				public void success(JSONObject jsonObject) {
					JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
					JEntity.JInfoEntity jInfo = jEntity.getJInfo();
					String infoCode = jInfo.getInfoCode();
					dialogUtil.dismissDialog();
					switch (infoCode) {
						case "888":
							AbToastUtil.showToast(mAct, "提交成功！");
							// Result code 200 lets the opening screen tell that a request was
							// submitted before this screen closes.
							setResult(200);
							finish();
							break;
						// The other known codes are only logged. The screen stays open and shows
						// the user no message.
						case "407":
							AbLogUtil.i(mAct, "未登录");
							break;
						case "416":
							AbLogUtil.i(mAct, "订单主键为空");
							break;
						case "423":
							AbLogUtil.i(mAct, "申请原因为空");
							break;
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
