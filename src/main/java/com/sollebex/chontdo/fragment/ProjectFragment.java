/*
 * Shows the user's project list from a server, switching between a not-logged-in layout, an
 * empty-list layout and the list itself. onCreateView inflates the layout, binds the views and
 * calls initView, which wires the listeners and an empty adapter. onResume, the results of
 * returning activities and pull-to-refresh all call showData. When logged in, showData starts
 * initHttpList, whose callback fills the adapter or shows the empty layout, and onLoad then stops
 * the list's refresh indicators. jData, proListAdp and the inherited app and user are the state
 * these paths share.
 */
package com.sollebex.chontdo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.act.my.LoginAct;
import com.sollebex.chontdo.act.pro.NewProjectAct_copy;
import com.sollebex.chontdo.act.pro.ProOrderDetailsAct_copy;
import com.sollebex.chontdo.adapter.ProListAdp;
import com.sollebex.chontdo.common.BaseFragment;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.ui.listView.XListView;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbAppUtil;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe:项目模块的fragment
 */
public class ProjectFragment extends BaseFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, XListView.IXListViewListener, AbsListView.OnScrollListener {

	@InjectView(R.id.bt_add_newpro)
	Button bt_add_newpro;

	private ProListAdp proListAdp;
	/**
	 * Starts as the empty list given to the adapter, then is replaced in the success callback by
	 * whatever list the response holds, which may be null.
	 */
	private List<JDataEntity> jData = null;
	@InjectView(R.id.tv_loading)
	TextView tv_loading;
	@InjectView(R.id.lv_pro_list)
	XListView lv_pro_list;
	/**
	 * Becomes true only after the views are bound and set up; lazyLoad returns early until it is
	 * true and the fragment is visible.
	 */
	private boolean isPrepared;	// 标志位，标志已经初始化完成。
	/** 标题 */
	@InjectView(R.id.title)
	TextView title;
	/** 标题右边的按钮字体*/
	@InjectView(R.id.title_rtext)
	TextView title_rtext;
	/** 登录按钮*/
	@InjectView(R.id.tv_login)
	TextView tv_login;
	/** 未登录时的布局对象*/
	@InjectView(R.id.ll_no_login)
	LinearLayout ll_no_login;
	/** 显示数据的布局对象*/
	@InjectView(R.id.ll_show_data)
	LinearLayout ll_show_data;
	/** 显示数据为空的布局对象*/
	@InjectView(R.id.rl_no_data)
	RelativeLayout rl_no_data;
	/** 屏幕高度*/
	private int heightPixels;

	/**
	 * getInstance creates this on its first call and returns the same object on later calls.
	 */
	public static ProjectFragment projectFragment;

	public static ProjectFragment getInstance() {
		if (projectFragment == null) {
			projectFragment = new ProjectFragment();
		}
		return projectFragment;
	}

	@SuppressWarnings("null")
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		AbLogUtil.i("className", "ProjectFragment===++++++++++进入模式+++++++++++++ProjectFragment");
		View view = inflater.inflate(R.layout.fragment_pro,null);
		// Must run before initView, which dereferences the injected fields that are null until
		// now.
		ButterKnife.inject(this, view);
		initView();
		isPrepared = true;
		return view;
	}


	private void initView() {
		title.setText("项目列表");
		title_rtext.setVisibility(View.GONE);
		title_rtext.setOnClickListener(this);
		bt_add_newpro.setOnClickListener(this);
		tv_login.setOnClickListener(this);
		tv_loading.setOnClickListener(this);
		heightPixels = AbAppUtil.getDisplayMetrics(getActivity()).heightPixels;
		jData = new ArrayList<JDataEntity>();
		proListAdp = new ProListAdp(mAct, jData);
		lv_pro_list.setAdapter(proListAdp);
		// Load-more is switched off and onLoadMore is empty, so pull-to-refresh is the only list
		// gesture that triggers a reload.
		lv_pro_list.setPullLoadEnable(false);//加载更多是否可用
		lv_pro_list.setPullRefreshEnable(true);//刷新是否可用
		lv_pro_list.setXListViewListener(this);
		lv_pro_list.setOnScrollListener(this);
		lv_pro_list.showFooterView(true);
		lv_pro_list.setOnItemClickListener(this);
		// All three content layouts start hidden; showData chooses which one to reveal.
		ll_show_data.setVisibility(View.GONE);
		ll_no_login.setVisibility(View.GONE);
		rl_no_data.setVisibility(View.GONE);
	}

	/**
	 * 懒加载
	 *
	 */
	@Override
	protected void lazyLoad() {
		if (!isPrepared || !isVisible) {
			return;
		}
	}

	@Override
	public void onResume() {
		Lg.i("888", app.IsLogin + "***********");
		// Runs on every resume, so each return to this fragment re-requests the list when logged
		// in.
		showData();
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * 显示不同的布局
	 */
	private void showData() {
		// Both data layouts are hidden first so that an earlier result stays hidden while a new
		// request is pending.
		ll_show_data.setVisibility(View.GONE);
		rl_no_data.setVisibility(View.GONE);
		if(app.IsLogin){
			ll_no_login.setVisibility(View.GONE);
			tv_loading.setVisibility(View.VISIBLE);
			tv_loading.setText("正在请求，请稍候...");
			initHttpList();
		}else {
			ll_no_login.setVisibility(View.VISIBLE);
			tv_loading.setVisibility(View.GONE);
			AbToastUtil.showToast(mAct,"");
		}
	}
	/**
	 * 页面跳回当前页面时，刷新该页面
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 comes from the item and new-project screens and refreshes on result 200.
		// Code 2 comes from the login screen and, on 300, copies app.user into user before
		// refreshing, so the request is built for the newly logged-in user.
		switch (requestCode) {
		case 1:
			if (resultCode == 200) {
				showData();
			}
			break;
		case 2:
			if (resultCode == 300) {
				user=app.user;
				showData();
			}
			break;
		default:
			break;
		}

	}

	/**
	 *  请求项目列表的接口
	 */
	private void initHttpList() {
		String url = "https://203.0.113.10:8080/Led/mobile/business/list/support";
		Lg.i(mAct + "url--projectFragment", url);
		JSONObject d_params = new JSONObject();
		try {
			// Builds the request body from the current user and an empty params object; a
			// JSONException here skips the request and only stops the refresh indicators.
			String content = Submit.postSubmit1(user, d_params);
			Lg.i(className, content);
			Lg.i("rrrrrrrrrrrrrrrrrr", "我第。。。次进来");
			// 上次请求可能返回了空列表
			if (jData != null) {
				jData.clear();
			}
			Http(url, content, dialogMsg, new HttpCallBack() {
				@Override
				public void success(JSONObject jsonObject) {
					JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(),
							JEntity.class);
					JEntity.JInfoEntity jInfo = jEntity.getJInfo();
					String infoCode = jInfo.getInfoCode();
					// From here on jData refers to the response's list, not the list created in
					// initView.
					jData = jEntity.getJData();
					tv_loading.setVisibility(View.GONE);
					onLoad();
					// An empty infoCode only hides the loading text, leaving every content layout
					// hidden as showData left it.
					if (!AbStrUtil.isEmpty(infoCode)) {
							// Only "888" fills the list; any other non-empty code is passed to
							// mExceptionUtils.showPresentation.
							if (infoCode.equals("888")) {
								if (jData != null && jData.size() > 0) {
									rl_no_data.setVisibility(View.GONE);
									proListAdp.replaceAll(jData);
									title_rtext.setText("发布");
									ll_show_data.setVisibility(View.VISIBLE);
									title_rtext.setVisibility(View.VISIBLE);
								} else {
									rl_no_data.setVisibility(View.VISIBLE);
									ll_show_data.setVisibility(View.GONE);
									title_rtext.setVisibility(View.GONE);
								}
							} else {
								onLoad();
								mExceptionUtils.showPresentation(infoCode);
							}
						}
				}
				@Override
				public void failed(String result) {
					// onClick compares against this exact text to allow a retry by tapping the
					// loading text.
					tv_loading.setText("请求失败");
					onLoad();
				}
			}, false);
		} catch (JSONException e) {
			onLoad();
			e.printStackTrace();
		}
	}

	@SuppressWarnings("deprecation")
    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		JDataEntity jDataEntity = (JDataEntity) lv_pro_list.getAdapter().getItem(position);
		Lg.i("===position=="+position);
		Intent intent = new Intent(mAct, ProOrderDetailsAct_copy.class);
		intent.putExtra("id",jDataEntity.getId());
		intent.putExtra("statue",jDataEntity.getDataStat());
		Lg.i("===id=="+jDataEntity.getId());
		// Request code 1 makes a 200 result from the details screen reload the list.
		startActivityForResult(intent, 1);

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {

		//进入登录界面
		case R.id.tv_login:
			intent = new Intent(getActivity(), LoginAct.class);
			startActivityForResult(intent,2);
			break;
		case R.id.bt_add_newpro:
		case R.id.title_rtext:
			if (app.IsLogin) {
				intent = new Intent(getActivity(), NewProjectAct_copy.class);
				intent.putExtra("mode", "ProjectFragment");
				startActivityForResult(intent, 1);
			}else {
				 intent = new Intent(getActivity(), LoginAct.class);
				startActivity(intent);
			}
			break;
		case R.id.tv_loading:
			if (tv_loading.getText().toString().trim().equals("请求失败")) {
				initHttpList();
			}
			break;
		}
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// After 3000 ms, showData re-requests the list, and the callback's onLoad ends the refresh
		// animation.
		lv_pro_list.postDelayed(new Runnable() {
			@Override
			public void run() {
				showData();
				proListAdp.notifyDataSetChanged();
			}
		}, 3000);

	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {

	}

	private void onLoad() {
		lv_pro_list.stopRefresh();
		lv_pro_list.stopLoadMore();
		// The refresh time is formatted as a two-digit year, month and day with Chinese unit
		// characters.
		SimpleDateFormat format = new SimpleDateFormat("yy年MM月dd日");
		Date date = new Date(System.currentTimeMillis());
		String time = format.format(date);
		lv_pro_list.setRefreshTime(time);
	}

	/**
	 * 滑动的状态的监听
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
			// Other scroll states are ignored, so the adapter redraws once, when scrolling stops.
			case SCROLL_STATE_IDLE:
				proListAdp.notifyDataSetChanged();
				break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}
}
