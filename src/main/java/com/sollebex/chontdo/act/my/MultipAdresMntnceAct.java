/*
 * Shows the user's saved addresses and lets them delete one, mark one as default, edit one or open
 * the new-address screen. The list is fetched in onStart, so it reloads each time the screen
 * becomes visible again, including on return from AddNewAdressAct. jData holds the fetched entries
 * and is shared by the delete, edit and default-setting paths, which all index it by a position
 * they receive. Each server call posts through Submit.postSubmit1 and Http. Its callback updates
 * the views when the info code is "888" and otherwise passes the code to mExceptionUtils.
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
import com.sollebex.chontdo.act.my.myson.AddNewAdressAct;
import com.sollebex.chontdo.adapter.MultipAdresMntnceAdp;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MultipAdresMntnceAct extends BaseAct implements View.OnClickListener {
	@InjectView(R.id.title_liv)
	ImageView       title_liv;
	@InjectView(R.id.title)
	TextView        title;
	@InjectView(R.id.title_rtext)
	TextView        title_rtext;
	@InjectView(R.id.lv_address)
	ListView lv;
	@InjectView(R.id.bt_add_newaddress)
	Button   bt_add_newaddress;
	@InjectView(R.id.ll_address)
	LinearLayout      ll_address;
	@InjectView(R.id.ll_no_address)
	LinearLayout      ll_no_address;
	/**
	 * Replaced wholesale by each list response. The positions given to deleteClass, editClass and
	 * defSetClass index into it, so it must keep the adapter's order.
	 */
	private List<JDataEntity> jData;
	private MultipAdresMntnceAdp multipAdresMntnceAdp;
	/**
	 * Keyed by list index as a string, and true where that entry's isUse is "1". It is rebuilt
	 * after each delete because removing an entry shifts every later index.
	 */
	private HashMap<String, Boolean> default_states;
	/**
	 * Read from the launching intent and only handed back, as "showSelectB", when leaving through
	 * the back icon.
	 */
	private String showSelect;
	
	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.act_my_multiaddress);
		/*添加显示类名*/
		Lg.i("className", "++++++++++进入模式+++++++++++++" + className);
		AbLogUtil.i(className,mAct.toString());
		// Injection runs after setContentView because the views it binds must already be inflated.
		// init then relies on those fields being set.
		ButterKnife.inject(this);
		init();
	}
	
	private void init() {
		showSelect = this.getIntent().getStringExtra("showSelect");
		title.setText("地址维护");
		title_liv.setVisibility(View.VISIBLE);
		title_liv.setOnClickListener(this);
		// The top-right text stays hidden until a non-empty list arrives.
		title_rtext.setVisibility(View.GONE);
		title_rtext.setOnClickListener(this);
		bt_add_newaddress.setOnClickListener(this);
		jData = new ArrayList<>();
		default_states = new HashMap<>();
	}
	
	@Override
	public void initData() {
		
	}
	
	@Override
	protected void onStart() {
		// Fetching here rather than in initView refreshes the list on every return to this screen,
		// such as after adding or editing an address.
		super.onStart();
		// 进入页面时请求地址列表
		initMyHttpList();
	}
	
	private void initMyHttpList() {
		// 请求服务器ARS
		String url = "https://203.0.113.10:8080/Led/mobile/user/list/ars";
		AbLogUtil.i(className, url);
		JSONObject d_params = new JSONObject();
		try {
			// The request body is built from the current user and an empty parameter object.
			String content = Submit.postSubmit1(user, d_params);
			Lg.i(className + "_ARS_content++", "" + content);
			// 请求网络
			if (jData != null && jData.size() > 0) {
				jData.clear();
			}
			// Old entries are cleared and the list container is hidden while the request is in
			// flight.
			ll_address.setVisibility(View.GONE);
			Http(url, content, dialogMsg, new HttpCallBack() {
				@Override
				public void success(JSONObject jsonObject) {
					// 将得到的Json转换过来
					JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
					// The server's list replaces jData, so the adapter created below works on the
					// same list object that later deletes and default changes modify.
					jData = jEntity.getJData();
					String infoCode = jEntity.getJInfo().getInfoCode();
					dialogUtil.dismissDialog();
					// 获取到多地址数据
					if (infoCode.equals("888")) {
						// A non-empty list shows the list layout and the "新建" action. An empty one
						// shows the no-address layout instead.
						if (jData != null && jData.size() > 0) {
							ll_no_address.setVisibility(View.GONE);
							title_rtext.setVisibility(View.VISIBLE);
							title_rtext.setText("新建");
							ll_address.setVisibility(View.VISIBLE);
							// 将多地址信息展示
							multipAdresMntnceAdp = new MultipAdresMntnceAdp(MultipAdresMntnceAct.this, jData);
							lv.setAdapter(multipAdresMntnceAdp);
						} else {
							ll_no_address.setVisibility(View.VISIBLE);
							ll_address.setVisibility(View.GONE);
						}
					} else {
						ll_no_address.setVisibility(View.VISIBLE);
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
	public void onClick(View v) {
		switch (v.getId()) {
			// 返回
			case R.id.title_liv:
				// The caller receives result code 110 with this screen's name under "type" and the
				// original showSelect under "showSelectB".
				Intent intent = new Intent();
				intent.putExtra("type","MultipAdresMntnceAct");
				intent.putExtra("showSelectB",showSelect);
				Lg.i("我为了证明你有+2+",showSelect + "--");
				//设置Act返回数据
				setResult(110, intent);
				finish();
				break;
			// 新增按钮--进入新增地址界面
			case R.id.title_rtext:
				// 进入新建地址界面
				intent = new Intent(this, AddNewAdressAct.class);
				// Both add actions open AddNewAdressAct and differ only in the mode set first:
				// "newaddress" from the title text, "AdressNull" from the empty-list button. The
				// intent declared in the first case is reused here because case labels share one
				// scope.
				setCurrMode("newaddress");
				startActivity(intent);
				break;
			// 新建地址按钮--进入新增地址界面
			case R.id.bt_add_newaddress:
				// 进入新建地址界面
				intent = new Intent(this, AddNewAdressAct.class);
				setCurrMode("AdressNull");
				startActivity(intent);
				break;
			default:
				break;
		}
	}
	
	/**
	 *
	 *	删除地址
	 */
	public void deleteClass(final int position) {
		// 删除地址（有弹出框）
		showDelDialog(position);
	}
	
	private void showDelDialog(final int position) {
		// 显示弹出框
		final AlertDialog dlg = new AlertDialog.Builder(mAct).create();
		// The dialog is shown before its window content is set, so the dialog_two_text layout
		// replaces the dialog's default content. Touches outside it do not cancel it.
		dlg.show();
		dlg.setCanceledOnTouchOutside(false);
		dlg.setCanceledOnTouchOutside(false);
		Window window = dlg.getWindow();
		// 设置内容
		window.setContentView(R.layout.dialog_two_text);
		Button ok = (Button) window.findViewById(R.id.sure);
		Button cancle = (Button) window.findViewById(R.id.cancle);
		//提示语
		TextView dialogtext = (TextView) window.findViewById(R.id.dialogtext);
		dialogtext.setText("是否删除");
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
				// 删除地址信息
				Lg.i("lg.33---3.1.", jData.size() + "");
				// The entry is read before removal so its id can be sent. The local list shrinks
				// at once, without waiting for the server's reply.
				JDataEntity jDataEntity = jData.get(position);
				Lg.i("lg.333.1.", jDataEntity.getId());
				initMyHttpDel(jDataEntity.getId());
				Lg.i("lg..1.", jDataEntity.getIsUse());
				jData.remove(jDataEntity);
				// 更新是否选择的key
				default_states.clear();
				// Example: with isUse values "0","0","1" and position 0 deleted, the map becomes
				// {"0": false, "1": true}.
				for(int i=0; i<jData.size(); i++) {
					Lg.i("lg...", jData.get(i).getIsUse());
					// 默认地址
					if (jData.get(i).getIsUse().equals("1")) {
						default_states.put(String.valueOf(i), true);
					} else {
						default_states.put(String.valueOf(i), false);
					}
				}
				// 数据更新
				multipAdresMntnceAdp.setDefault_states(default_states);
			}
		});
	}
	
	/**
	 * 删除地址
	 */
	private void initMyHttpDel(String id) {
		String url = "https://203.0.113.10:8080/Led/mobile/user/del/ars";
		JSONObject d_params = new JSONObject();
		try {
			//地址id
			d_params.put("id", id);
			String content = Submit.postSubmit1(user, d_params);
			Lg.i(className, content);
			Http(url, content, dialogMsg, new HttpCallBack() {
				@Override
				public void success(JSONObject jsonObject) {
					// 得到Json
					JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
					// 得到JInfo，判断是否为888
					String infoCode = jEntity.getJInfo().getInfoCode();
					Lg.i(jData.size() + "*****************");
					dialogUtil.dismissDialog();
					if (infoCode.equals("888")) {
						// jData has already lost the deleted entry. If entries remain, the title
						// text reads "新增". If none remain, the no-address layout shows and the
						// title text is hidden.
						if (jData != null && jData.size() > 0) {
							ll_no_address.setVisibility(View.GONE);
							title_rtext.setText("新增");
						} else {
							// 头部设置隐藏
							ll_no_address.setVisibility(View.VISIBLE);
							title_rtext.setVisibility(View.GONE);
						}
						Lg.i("我为了证明你有**1*", showSelect + "");
						AbToastUtil.showToast(mAct, "删除成功");
						//设置更改
						multipAdresMntnceAdp.notifyDataSetChanged();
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
	 * 编辑地址
	 */
	public void editClass(final int position) {
		// Sets the edit mode before opening the same AddNewAdressAct screen that the add actions
		// use with other modes.
		setCurrMode("editAddress");
		// 进入新建地址界面
		Intent intent = new Intent(this, AddNewAdressAct.class);
		// The whole list and the chosen index are passed so the edit screen can pick out the
		// entry.
		intent.putExtra("data", (Serializable)jData);
		intent.putExtra("position", position);
		startActivity(intent);
	}
	
	/**
	 * 设置默认地址
	 */
	public void defSetClass(final int position) {
		// 设置地址
		initMyDefSet(position);
	}
	
	/**
	 * 设置默认地址
	 */
	private void initMyDefSet(final int position) {
		//id
		String id = jData.get(position).getId();
		//接口
		String url = "https://203.0.113.10:8080/Led/mobile/user/defset/ars";
		JSONObject d_params = new JSONObject();
		try {
			d_params.put("id", id);
			String content = Submit.postSubmit1(user, d_params);
			Lg.i(className, content);
			Http(url, content, dialogMsg, new HttpCallBack() {
				@Override
				public void success(JSONObject jsonObject) {
					// 将得到Json转换
					JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
					// Nothing changes in the views when parsing yields null.
					if (null != jEntity) {
						//得到JInfo对象
						JEntity.JInfoEntity jInfo = jEntity.getJInfo();
						dialogUtil.dismissDialog();
						if (jInfo.getInfoCode().equals("888")) {
							// 修改地址isUse
							for(int i=0; i<jData.size(); i++) {
								// Exactly one entry ends up with isUse "1". For position 2 of four
								// entries, the values become "0","0","1","0".
								if (i == position) {
									jData.get(i).setIsUse("1");
								} else {
									jData.get(i).setIsUse("0");
								}
							}
							AbToastUtil.showToast(mAct, "设置成功");
							// 数据更行
							multipAdresMntnceAdp.notifyDataSetChanged();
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
