/*
 * Shows the user's orders in a pull-to-refresh list that is paged in from a server. initView
 * inflates and binds the views, sets up the list and adapter over the shared jData list, and
 * requests page 1. initHttpList posts the request; when infoCode is 888 and rows come back, it
 * appends them to jData, hands jData to the adapter and advances page. Pull-down refresh, pull-up
 * load and a result code of 300 from the order detail screen all lead back into initHttpList, and
 * onLoad ends each round by stopping the list's indicators.
 */
package com.sollebex.chontdo.act.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.act.my.myson.CancelOrderAct;
import com.sollebex.chontdo.act.my.myson.ShowOrderAct;
import com.sollebex.chontdo.adapter.OrderAdp;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.ui.listView.XListView;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbAppUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;

import easemob.chatui.act.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAct extends BaseAct implements View.OnClickListener, XListView.IXListViewListener,
		AbsListView.OnScrollListener {

	@InjectView(R.id.title_liv)
	ImageView title_liv;//标题栏左按钮
	@InjectView(R.id.title)
	TextView title;//标题栏
	@InjectView(R.id.title_rtext)
	TextView title_rtext;
	@InjectView(R.id.list_order)
	XListView list_order;
	@InjectView(R.id.ll_show_data)
	LinearLayout ll_show_data;//显示数据
	@InjectView(R.id.ll_no_data)
	LinearLayout ll_no_data;//无数据
	private OrderAdp orderAdp;
	/**
	 * Next page index to request. It goes back to 1 on refresh and after a detail result, and
	 * after each non-empty reply it becomes the server's pindex plus one.
	 */
	private int page = 1;
	/**
	 * Backing list shared with orderAdp; every page is appended here and the whole list is then
	 * handed to the adapter.
	 */
	private List<JDataEntity> jData;
	private int heightPixels;
	private String type, orderNumber;

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.act_my_myorder);
		Lg.i("className", "++++++++++进入模式+++++++++++++" + className);
		// Has to follow setContentView, because the injector looks each field's id up in the
		// inflated layout.
		ButterKnife.inject(this);
		title_liv.setVisibility(View.VISIBLE);
		title_liv.setOnClickListener(this);
		title_rtext.setOnClickListener(this);
		title_rtext.setVisibility(View.VISIBLE);
		title_rtext.setOnClickListener(this);
		title_rtext.setText("已取消订单");
		title.setText("我的订单");
		type = getIntent().getStringExtra("Type");
		orderNumber = getIntent().getStringExtra("orderNumber");
		heightPixels = AbAppUtil.getDisplayMetrics(mAct).heightPixels;
		// Pull-up loading starts off and is switched on only in the success handler, once the list
		// is taller than the screen.
		list_order.setPullLoadEnable(false);
		list_order.setPullRefreshEnable(true);
		list_order.setXListViewListener(this);
		list_order.setOnScrollListener(this);
		list_order.showFooterView(true);
		jData = new ArrayList<JDataEntity>();
		orderAdp = new OrderAdp(this, jData);
		list_order.setAdapter(orderAdp);
		ll_show_data.setVisibility(View.GONE);
		ll_no_data.setVisibility(View.GONE);
		// flag true marks a first load, so an empty reply shows the no-data panel instead of a
		// toast.
		initHttpList(page, true);
		// The prompt appears only when the caller passed Type "IndentAct" together with an
		// orderNumber; request code 2 has no branch in onActivityResult.
		if (!(AbStrUtil.isEmpty(type)) && type.equals("IndentAct") && !AbStrUtil.isEmpty(orderNumber)) {
			String msg= "当前生成了" + orderNumber + "个订单";
			startActivityForResult(new Intent(this, AlertDialog.class).putExtra("titleIsCancel", false).putExtra("msg",msg)
					.putExtra("cancel", false).putExtra("touch_show", false), 2);
		}
	}

	@Override
	public void initData() {
		heightPixels = AbAppUtil.getDisplayMetrics(mAct).heightPixels;
		list_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Takes the row from the list's own adapter, so position is counted the way the
				// list counts it. The detail screen is opened with request code 1 so that a result
				// of 300 can reload the list.
				JDataEntity temp = (JDataEntity) list_order.getAdapter().getItem(position);
				Intent intent = new Intent(mAct, ShowOrderAct.class);
				intent.putExtra("OrderId", temp.getId());
				startActivityForResult(intent, 1);
			}
		});
		Lg.i("lydia4--", heightPixels + "--" + AbAppUtil.getTotalHeightofListView(list_order));
	}

	@Override
	public void onRefresh() {
		// After 3000 ms, clears jData and starts again from page 1. flag false means an empty
		// reply gives a toast rather than the no-data panel.
		list_order.postDelayed(new Runnable() {
			@Override
			public void run() {
				page = 1;
				jData.clear();
				// Do work to refresh the list here.
				initHttpList(page, false);
			}
		}, 3000);
	}

	@Override
	public void onLoadMore() {
		// After 5000 ms, requests whatever page currently holds, which the last non-empty reply
		// left one past the server's pindex.
		list_order.postDelayed(new Runnable() {
			@Override
			public void run() {
				initHttpList(page, false);
			}
		}, 5000);
	}

	/**
	 * Runs on success, on failure and on a JSON error, so the list's refresh and load-more
	 * indicators stop in each of those cases. It also stamps the refresh time as a yy年MM月dd日 date.
	 */
	private void onLoad() {
		list_order.stopRefresh();
		list_order.stopLoadMore();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yy年MM月dd日");
		Date curDate = new Date(System.currentTimeMillis());
		String str = dateFormat.format(curDate);
		list_order.setRefreshTime(str);
	}

	/**
	 * 获取订单
	 */

	private void initHttpList(final int pindex, final boolean flag) {
		String url = "https://203.0.113.10:8080/Led/mobile/business/list/order";
		Lg.i(mAct + "lydia4---url", url);
		JSONObject d_params = new JSONObject();
		try {
			// pindex carries the page number, and dataStat is sent as 11 on every request.
			d_params.put("pindex", pindex);
			d_params.put("dataStat", 11);
			String content = Submit.postSubmit1(user, d_params);
			Lg.i(className + "---1---", content);

			Http(url, content, dialogMsg, new HttpCallBack() {

				@Override
				public void success(JSONObject jsonObject) {
					// Gson maps the reply into JEntity: its JInfo carries the status code and its
					// JData list holds the order rows.
					JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
					Lg.i("lydia4", jsonObject.toString());
					String infoCode = jEntity.getJInfo().getInfoCode();
					List<JDataEntity> temp = jEntity.getJData();
					onLoad();
					if (infoCode.equals("888")) {
						if (temp != null && temp.size() > 0) {
							Lg.i("lydia4-**--", temp.size() + "--");
							// page follows the pindex of the first returned row, so rows carrying
							// pindex "2" make the next request ask for page 3; parseInt throws if
							// pindex is not numeric.
							page = Integer.parseInt(temp.get(0).getPindex());
							jData.addAll(temp);
							ll_show_data.setVisibility(View.VISIBLE);
							ll_no_data.setVisibility(View.GONE);
                            // The adapter receives all of jData, not just this page, so it holds
                            // every row loaded since the last clear.
                            orderAdp.replaceAll(jData);
							// Compares the screen height with the list's measured total height:
							// with a 1920-pixel screen and a list measuring 2400 pixels, pull-up
							// loading is turned on.
							if (heightPixels < AbAppUtil.getTotalHeightofListView(list_order))
								list_order.setPullLoadEnable(true);
							page++;
						} else if(!flag){
							AbToastUtil.showToast(mAct, "没有更多数据了。。");
						}else {
							ll_show_data.setVisibility(View.GONE);
							ll_no_data.setVisibility(View.VISIBLE);
						}

					} else {
						// Any infoCode other than 888 is passed to the shared exception utility,
						// which shows the matching message.
						mExceptionUtils.showPresentation(infoCode);
					}
				}

				@Override
				public void failed(String result) {
					onLoad();
				}
			}, flag);

		} catch (JSONException e) {
			e.printStackTrace();
			onLoad();
		}

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_liv://返回
			finish();
			break;
		case R.id.title_rtext:
			startActivity(new Intent(mAct, CancelOrderAct.class));
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			// A result of 300 from the detail screen triggers a full reload from page 1 with flag
			// true.
			if (resultCode == 300) {
					jData.clear();
					page = 1;
					initHttpList(1, true);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// Redraws the rows only once scrolling stops; nothing is refreshed while the list
			// moves.
			orderAdp.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
