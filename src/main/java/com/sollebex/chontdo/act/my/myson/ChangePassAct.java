/*
 * Lets the user change the password with three fields: current, new and confirmation. Text
 * watchers keep each field to letters and digits as it is typed, and focus changes give early
 * hints. A submit click runs an ordered validation before changePassWord sends MD5 hashes of all
 * three values. On infoCode "888" the new password is saved to the stored user and the screen
 * hands over to LoginAct. initInfo rereads the fields before each check, so the strings match the
 * text at the moment of the event.
 */
package com.sollebex.chontdo.act.my.myson;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.act.my.LoginAct;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbMd5;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePassAct extends BaseAct implements View.OnClickListener, View.OnFocusChangeListener {

	@InjectView(R.id.bt_submit)
	Button bt_submit;
	@InjectView(R.id.et_password)
	EditText et_password;

	@InjectView(R.id.et_newpassword)
	EditText et_newpassword;
	@InjectView(R.id.et_renewpassword)
	EditText et_renewpassword;

	@InjectView(R.id.title_liv)
	ImageView back;
	@InjectView(R.id.title)
	TextView title;
	/**
	 * Trimmed text of the three inputs, refreshed by initInfo; they stay null until the first
	 * read.
	 */
	private String password,newpassword,renewpassword;	

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.act_my_changepass);
		ButterKnife.inject(this);
		init();
	}
	
	private void initInfo() {
		password = et_password.getText().toString().trim();
		newpassword = et_newpassword.getText().toString().trim();
		renewpassword = et_renewpassword.getText().toString().trim();
	}

	private void init() {
		title.setText("修改密码");
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		bt_submit.setOnClickListener(this);
		et_password.setOnFocusChangeListener(this);
		et_newpassword.setOnFocusChangeListener(this);
		et_renewpassword.setOnFocusChangeListener(this);
		et_password.addTextChangedListener(new EditChangedListener());
		et_newpassword.addTextChangedListener(new EditChangedListener());
		et_renewpassword.addTextChangedListener(new EditChangedListener());
		// Runs before initInfo has ever been called, so the three strings are still null at this
		// point.
		initButton();
	}

	private void initButton() {
		// The button is disabled only when all three fields are empty. Text in any one of them
		// enables it: with only the current password filled, submit is still enabled and the click
		// validation catches the rest.
		if (AbStrUtil.isEmpty(password)&&AbStrUtil.isEmpty(newpassword)&&AbStrUtil.isEmpty(renewpassword))
			bt_submit.setEnabled(false);
		else
			bt_submit.setEnabled(true);
	}


	/*
	 * 修改密码
	 */
	
	public void changePassWord(String passwd,String newPwd,String confirmNewPwd, Context context){
		String url = "https://203.0.113.1:8080/Led/mobile/user/edit/pwd";
		JSONObject u_params= new JSONObject();
		JSONObject d_params = new JSONObject() ;
		try {
			// Only the MD5 of each password is sent; the mobile from preferences identifies the
			// account.
			u_params.put("passwd", AbMd5.MD5(passwd));
			u_params.put("mobile", preferences.getMobile());
			d_params.put("newPwd", AbMd5.MD5(newPwd));
			d_params.put("confirmNewPwd", AbMd5.MD5(confirmNewPwd));
			String content = Submit.postSubmit(u_params, d_params);
			Http(url, content, dialogMsg, new HttpCallBack() {

				@Override
				public void success(JSONObject jsonObject) {
					JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
					if (jEntity != null) {
						JEntity.JInfoEntity jInfo = jEntity.getJInfo();
						if (jInfo != null) {
							String infoCode = jInfo.getInfoCode();
							Lg.i("infoCode:" + infoCode);
							dialogUtil.dismissDialog();
							switch (infoCode) {
							case "888":	
								// Stores the raw newPwd, not its hash, then opens the login screen
								// and closes this one.
								user.setPasswd(newPwd);
								preferences.setUserInfo(user);
								AbToastUtil.showToast(mAct, "密码更改成功");
								jump(LoginAct.class);
								finish();
								break;	
							default:
								mExceptionUtils.showPresentation(infoCode);
								break;
							}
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


	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		initInfo();
		switch (v.getId()) {

		// Checks run in a fixed order and stop at the first failure, which shows a toast and
		// focuses that field. Each field is checked for empty, below 6 and above 20 by
		// AbStrUtil.strLength, then the confirmation against the new password, then the current
		// one against the confirmation. For example, current abc123 with new and confirmation
		// abc1234 passes every check and is submitted.
		case R.id.bt_submit:// 提交修改
			initInfo();
			if (TextUtils.isEmpty(password)) {
				AbToastUtil.showToast(mAct, R.string.error_pwd);
				et_password.setFocusable(true);
				et_password.requestFocus();
			} else if (AbStrUtil.strLength(password) < 6) {
				AbToastUtil.showToast(mAct, R.string.error_pwd_length1);
				et_password.setFocusable(true);
				et_password.requestFocus();
			} else if(AbStrUtil.strLength(password) > 20) {
				AbToastUtil.showToast(mAct, R.string.error_pwd_length2);
				et_password.setFocusable(true);
				et_password.requestFocus();
			}else if (TextUtils.isEmpty(newpassword)) {
				AbToastUtil.showToast(mAct, R.string.error_pwd);
				et_newpassword.setFocusable(true);
				et_newpassword.requestFocus();
			} else if (AbStrUtil.strLength(newpassword) < 6) {
				AbToastUtil.showToast(mAct, R.string.error_pwd_length1);
				et_newpassword.setFocusable(true);
				et_newpassword.requestFocus();
			} else if(AbStrUtil.strLength(newpassword) > 20) {
				AbToastUtil.showToast(mAct, R.string.error_pwd_length2);
				et_newpassword.setFocusable(true);
				et_newpassword.requestFocus();
			} else if (TextUtils.isEmpty(renewpassword)) {
				AbToastUtil.showToast(mAct, R.string.error_pwd);
				et_renewpassword.setFocusable(true);
				et_renewpassword.requestFocus();
			} else if (AbStrUtil.strLength(renewpassword) < 6) {
				AbToastUtil.showToast(mAct, R.string.error_pwd_length1);
				et_renewpassword.setFocusable(true);
				et_renewpassword.requestFocus();
			} else if(AbStrUtil.strLength(renewpassword) > 20) {
				AbToastUtil.showToast(mAct, R.string.error_pwd_length2);
				et_renewpassword.setFocusable(true);
				et_renewpassword.requestFocus();
			} else if (!renewpassword.equals(newpassword)) {
				AbToastUtil.showToast(mAct, R.string.error_pwd_match);
				et_renewpassword.setFocusable(true);
				et_renewpassword.requestFocus();
			} else if (password.equals(renewpassword)) {
				AbToastUtil.showToast(mAct, R.string.error_opwd_match);
			} else {
				changePassWord(password, newpassword, renewpassword, mAct);
			}
			break;

		case R.id.title_liv:
			finish();
			break;
		}
	}

	/**
	 * One instance is attached to each field, but every instance rechecks all three, so typing in
	 * one field also re-filters the others.
	 */
	class EditChangedListener implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			initInfo();
			// Removes the last character when the field's text fails isNumberLetter, then moves
			// the cursor to the end. setText here fires this watcher again, so the trimming
			// repeats until isNumberLetter accepts the text or the field is empty.
			if (password.length() > 0 && !AbStrUtil.isNumberLetter(password)) {
				password = password.substring(0, password.length() - 1);
				et_password.setText(password);
				CharSequence seq = et_password.getText().toString().trim();
				et_password.setSelection(seq.length());
				AbToastUtil.showToast(mAct, R.string.error_letter_num_expr);
			}
			if (newpassword.length() > 0 && !AbStrUtil.isNumberLetter(newpassword)) {
				newpassword = newpassword.substring(0, newpassword.length() - 1);
				et_newpassword.setText(newpassword);
				CharSequence seq = et_newpassword.getText().toString().trim();
				et_newpassword.setSelection(seq.length());
				AbToastUtil.showToast(mAct, R.string.error_letter_num_expr);
			}
			if (renewpassword.length() > 0 && !AbStrUtil.isNumberLetter(renewpassword)) {
				renewpassword = renewpassword.substring(0, renewpassword.length() - 1);
				et_renewpassword.setText(renewpassword);
				CharSequence seq = et_renewpassword.getText().toString().trim();
				et_renewpassword.setSelection(seq.length());
				AbToastUtil.showToast(mAct, R.string.error_letter_num_expr);
			}
			// Re-evaluates the submit button after any trimming.
			initButton();
		}
	}


	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// These hints run only when a field loses focus with text in it, and they never block
		// submit.
		initInfo();
		switch (v.getId()) {
		case R.id.et_password:
			if (!et_password.hasFocus() && !AbStrUtil.isEmpty(password)) {
				if (password.length() < 6)
					AbToastUtil.showToast(mAct, "密码位数不能小于6");
				// Both toasts can show at once. The entered text is matched against the password
				// held in preferences; the submit path does not repeat this check and leaves it to
				// the server.
				if (!AbMd5.MD5(password).equals(AbMd5.MD5(preferences.getPasswd()))) 
					AbToastUtil.showToast(mAct, "当前密码与登录密码不匹配");
			}
			break;

		case R.id.et_newpassword:
			if (!et_newpassword.hasFocus() && !AbStrUtil.isEmpty(newpassword)) {
				if (newpassword.length() < 6)
					AbToastUtil.showToast(mAct, "密码位数不能小于6");
			}
			break;
		case R.id.et_renewpassword:
			// Warns on leaving the confirmation field if it differs from the new password.
			if (!et_renewpassword.hasFocus() && !AbStrUtil.isEmpty(renewpassword) && !renewpassword.equals(newpassword)) 
				AbToastUtil.showToast(mAct, "两次密码输入不一致，请重新输入");
			break;
		}
	}
}
