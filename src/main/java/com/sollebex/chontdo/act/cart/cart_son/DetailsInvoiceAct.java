/*
 * Lists the user's invoice titles from the server and returns the one tapped to the caller.
 * initView only reads the "type" and "showInvoiceID" extras. initData sets up the title bar and
 * starts the fetch, whose success callback flags the entry matching showInvoiceID and installs the
 * adapter. The edit button opens InvoiceAct under request code 5, and result code 110 from it
 * replaces the selection and refetches. setCurrenPosition answers with result code 100 and the
 * chosen entry's id.
 */
package com.sollebex.chontdo.act.cart.cart_son;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.act.my.InvoiceAct;
import com.sollebex.chontdo.adapter.DetailsInvoiceAdp;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsInvoiceAct extends BaseAct implements
		View.OnClickListener {
	@InjectView(R.id.title_liv)
	ImageView title_liv;
	@InjectView(R.id.title_rtext)
	TextView title_rtext;
	@InjectView(R.id.title)
	TextView title;
	@InjectView(R.id.lv_address)
	ListView lv_address;
	/**
	 * Id of the selected title, null when the extra is absent. The isUse flags are rewritten only
	 * when it is non-empty.
	 */
	private String showInvoiceID;
	private String type;
	private Intent intent;
	private List<JDataEntity> jData;
	private DetailsInvoiceAdp detailsInvoiceAdp;

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.lv_list);
		Lg.i("className", "++++++++++进入模式+++++++++++++" + className);
		ButterKnife.inject(this);
		type = getIntent().getStringExtra("type");
		showInvoiceID = getIntent().getStringExtra("showInvoiceID");
	}

	@Override
	public void initData() {
		title_rtext.setText("编辑");
		title.setText("发票抬头列表");
		title_liv.setVisibility(View.VISIBLE);
		title_rtext.setVisibility(View.VISIBLE);
		title_rtext.setOnClickListener(this);
		title_liv.setOnClickListener(this);
		// The fetch starts here, once the title bar text and listeners are set.
		initMyHttpList();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (type.equals("IndentAct") && null == jData) {

			jData = new ArrayList<JDataEntity>();
			jData.clear();
			if (null != jData && jData.size() > 0) {
				detailsInvoiceAdp = new DetailsInvoiceAdp(
						DetailsInvoiceAct.this, jData);
				lv_address.setAdapter(detailsInvoiceAdp);
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 5:
			// For result code 110 the data must be non-null and carry "showSelectB", which becomes
			// the id to flag on the next fetch.
			if (resultCode == 110) {
				showInvoiceID = data.getStringExtra("showSelectB");
				Lg.i("我为了证明你有--", "" + showInvoiceID);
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
			intent = new Intent(mAct, InvoiceAct.class);
			Lg.i("我为了证明你有", "" + showInvoiceID);
			intent.putExtra("showSelect", showInvoiceID);
			startActivityForResult(intent, 5);
			break;
		default:
			break;
		}
	}

	/**
	 * position must be a valid index into the fetched list. For example, 0 returns index 0, the
	 * list and jData.get(0)'s id under "showInvoiceID" with result code 100.
	 */
	public void setCurrenPosition(int position) {
		intent = new Intent();
		intent.putExtra("index", position);
		Lg.i("**List", jData.size() + "-***-");
		intent.putExtra("List", (Serializable) jData);
		JDataEntity entity = jData.get(position);
		intent.putExtra("showInvoiceID", entity.getId());
		setResult(100, intent);
		finish();
	}

	private void initMyHttpList() {
		String url = "https://203.0.113.1:8080/Led/mobile/user/list/invoice";
		AbLogUtil.i(className, url);
		JSONObject d_params = new JSONObject();
		String content;
		try {
			content = Submit.postSubmit1(user, d_params);
			Lg.i(className + "_ARS_content++", "" + content);
			Http(url, content, dialogMsg, new HttpCallBack() {

				@Override
				public void success(JSONObject jsonObject) {
					JEntity jEntity = mGsonUtils.jsonToObject(
							jsonObject.toString(), JEntity.class);
					jData = jEntity.getJData();
					// A missing data array becomes an empty list, so size() never meets null and,
					// on the "888" path, the loop and adapter below still run when there are no
					// titles.
					if (null == jData) {
						jData = new ArrayList<JDataEntity>();
					}
					Lg.i("ttt", "" + jData.size());
					String infoCode = jEntity.getJInfo().getInfoCode();
					dialogUtil.dismissDialog();
					// Only infoCode "888" refreshes the list. Any other code is passed to
					// mExceptionUtils.showPresentation, and the old adapter stays.
					if (infoCode.equals("888")) {
						// mark the currently selected invoice title
						for (int i = 0; i < jData.size(); i++) {
							JDataEntity jDataEntity = jData.get(i);
							if (!AbStrUtil.isEmpty(showInvoiceID)) {
									if (jDataEntity.getId().equals(
											showInvoiceID)) {
										jDataEntity.setIsUse("1");
									} else {
										jDataEntity.setIsUse("0");
									}
								}
							// Writes back the same object, so the list's order and size are
							// unchanged. For example, showInvoiceID "5" with ids "4","5" leaves
							// flags "0","1".
							jData.set(i, jDataEntity);
						}
						detailsInvoiceAdp = new DetailsInvoiceAdp(
								DetailsInvoiceAct.this, jData);
						lv_address.setAdapter(detailsInvoiceAdp);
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
}
