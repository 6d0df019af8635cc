/*
 * Lists the user's saved addresses from the server and hands the one tapped back to the caller.
 * initView reads the "type" and "showRegionID" extras and starts the fetch. The fetch's success
 * callback flags the entry whose id matches showRegionID, then shows either the list or the empty
 * layout. The edit button opens MultipAdresMntnceAct under request code 5, and its result code 110
 * replaces the selection and refetches. setCurrenPosition returns result code 100 with the chosen
 * entry, and the back key is refused as long as a list is shown.
 */
package com.sollebex.chontdo.act.cart.cart_son;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.act.my.MultipAdresMntnceAct;
import com.sollebex.chontdo.adapter.DetailsAddressAdp;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsAddressAct extends BaseAct implements
		View.OnClickListener {
	@InjectView(R.id.title_liv)
	ImageView title_liv;
	@InjectView(R.id.title_rtext)
	TextView title_rtext;
	@InjectView(R.id.title)
	TextView title;
	@InjectView(R.id.lv_address)
	ListView lv_address;
	@InjectView(R.id.rl_no_address)
	RelativeLayout rl_no_address;
	@InjectView(R.id.rl_show_address)
	RelativeLayout rl_show_address;
	/**
	 * Id of the selected address, matched against each entry's id. It takes whatever the intent
	 * extra holds, which is null when the extra is absent.
	 */
	private String showRegionID = "";
	private String type;
	private Intent intent;
	private List<JDataEntity> jData;
	private DetailsAddressAdp detailsAddressAdp;
	/**
	 * Set only after a successful fetch returns entries; while it is true, onKeyDown swallows the
	 * back key.
	 */
	private boolean isHaveData = false;

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.lv_list);
		Lg.i("className", "++++++++++进入模式+++++++++++++" + className);
		// Must follow setContentView, because the injector looks the views up in the inflated
		// layout.
		ButterKnife.inject(this);
		type = getIntent().getStringExtra("type");
		showRegionID = getIntent().getStringExtra("showRegionID");
		initMyHttpList();
	}

	@Override
	public void initData() {
		title_rtext.setText("编辑");
		title.setText("地址列表");
		title_rtext.setVisibility(View.VISIBLE);
		title_rtext.setOnClickListener(this);
		title_liv.setVisibility(View.VISIBLE);
		title_liv.setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (type.equals("IndentAct") && null == jData) {
			jData = new ArrayList<JDataEntity>();
			jData.clear();
			if (null != jData && jData.size() > 0) {
				detailsAddressAdp = new DetailsAddressAdp(this, jData);
				lv_address.setAdapter(detailsAddressAdp);
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 5 matches the edit launch in onClick. For result code 110 the data must carry
		// "showSelectB" and "type"; for example, showSelectB "7" makes entry "7" the flagged one
		// after the refetch.
		switch (requestCode) {
		case 5:
			if (resultCode == 110) {
				showRegionID = data.getStringExtra("showSelectB");
				type = data.getStringExtra("type");
				initMyHttpList();
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_liv:
			finish();
			break;
		case R.id.title_rtext:
			intent = new Intent(mAct, MultipAdresMntnceAct.class);
			Lg.i("我为了证明你有", "" + showRegionID);
			intent.putExtra("showSelect", showRegionID);
			startActivityForResult(intent, 5);
			break;
		default:
			break;
		}
	}

	/**
	 * position must index the fetched jData. For example, 2 puts index 2, the whole list and
	 * jData.get(2)'s id under "showRegionID" into result code 100. The cast requires the list
	 * object to be Serializable.
	 */
	public void setCurrenPosition(int position) {
		intent = new Intent();
		intent.putExtra("index", position);
		Lg.i("**List", jData.size() + "-***-");
		intent.putExtra("List", (Serializable) jData);
		JDataEntity entity = jData.get(position);
		intent.putExtra("showRegionID", entity.getId());
		setResult(100, intent);
		finish();
	}

	private void initMyHttpList() {
		String url = "https://203.0.113.1:8080/Led/mobile/user/list/ars";
		AbLogUtil.i(className, url);
		JSONObject d_params = new JSONObject();
		String content;
		try {
			// Submit.postSubmit1 wraps the empty params object together with the user. A
			// JSONException here skips the request and only prints the trace.
			content = Submit.postSubmit1(user, d_params);
			Lg.i(className + "_ARS_content++", "" + content);
			Http(url, content, dialogMsg, new HttpCallBack() {

				@Override
				public void success(JSONObject jsonObject) {
					JEntity jEntity = mGsonUtils.jsonToObject(
							jsonObject.toString(), JEntity.class);
					jData = jEntity.getJData();
					Lg.i("ttt", "" + (null != jData ? jData.size() : 0));
					String infoCode = jEntity.getJInfo().getInfoCode();
					// The dialog is closed before the code check, so it closes whatever infoCode
					// arrives.
					dialogUtil.dismissDialog();
					if (infoCode.equals("888")) {
						if (null != jData && jData.size() > 0) {
							isHaveData = true;
							rl_no_address.setVisibility(View.GONE);
							// mark the currently selected address
							for (int i = 0; i < jData.size(); i++) {
								JDataEntity jDataEntity = jData.get(i);
								// With an empty showRegionID the isUse values stay as the server
								// sent them. Otherwise, ids "10","12" with showRegionID "12"
								// become "0","1".
								if (!AbStrUtil.isEmpty(showRegionID)) {
									if (jDataEntity.getId().equals(showRegionID)) {
										jDataEntity.setIsUse("1");
									} else {
										jDataEntity.setIsUse("0");
									}
								}
							}
							detailsAddressAdp = new DetailsAddressAdp(
									DetailsAddressAct.this, jData);
							lv_address.setAdapter(detailsAddressAdp);
							rl_show_address.setVisibility(View.VISIBLE);
						} else {
							isHaveData = false;
							rl_show_address.setVisibility(View.GONE);
							rl_no_address.setVisibility(View.VISIBLE);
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

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isHaveData) {
				AbToastUtil.showToast(mAct, "请点击地址条目以确定收货地址");
				return true;
			}
			setResult(110);
		}
		return super.onKeyDown(keyCode, event);
	}
}
