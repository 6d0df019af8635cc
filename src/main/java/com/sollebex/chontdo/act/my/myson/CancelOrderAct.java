/*
 * Shows the user's cancelled orders in a pull-to-refresh list, loading them page by page from the
 * server. initView sets up OrderAdp over the shared jData list and requests page 1, and initData
 * wires item clicks and the list listeners. initHttpList is the one loader that first load,
 * refresh, load-more and a return from the order detail screen all go through. Each non-empty page
 * is appended to jData and pushed to the adapter, and page then moves on to the next index to
 * request.
 */
package com.sollebex.chontdo.act.my.myson;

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
import com.sollebex.chontdo.adapter.OrderAdp;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.ui.listView.XListView;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbAppUtil;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelOrderAct extends BaseAct implements View.OnClickListener, XListView.IXListViewListener, AbsListView.OnScrollListener {

	@InjectView(R.id.title_liv)
	ImageView title_liv;
	@InjectView(R.id.title)
	TextView title;
	@InjectView(R.id.title_rtext)
	TextView title_rtext;
	@InjectView(R.id.list_order)
	XListView list_order;
	@InjectView(R.id.ll_show_data)
	LinearLayout ll_show_data;
	@InjectView(R.id.ll_no_data)
	LinearLayout ll_no_data;
	

	/**
	 * Holds every order loaded so far across pages; onRefresh and a 300 result from the detail
	 * screen clear it before reloading from page 1.
	 */
	private List<JDataEntity> jData;
	private OrderAdp orderAdp;
	/**
	 * Next page index to request, taken from the server's pindex after each non-empty response.
	 */
	private int page = 1;
	/**
	 * Screen height, compared with the list's total height to decide when load-more becomes
	 * available.
	 */
	private int heightPixels;
	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.act_my_myorder);
		Lg.i("className", "++++++++++进入模式+++++++++++++" + className);
		ButterKnife.inject(this);
		
		title_liv.setVisibility(View.VISIBLE);
		title_liv.setOnClickListener(this);
		title_rtext.setVisibility(View.VISIBLE);
		title.setText("已取消订单");
		
		heightPixels = AbAppUtil.getDisplayMetrics(mAct).heightPixels;
		jData = new ArrayList<JDataEntity>();
		orderAdp = new OrderAdp(this, jData);
		list_order.setAdapter(orderAdp);
		// Both panels stay hidden until the first response decides between the list and the empty
		// view.
		ll_show_data.setVisibility(View.GONE);
		ll_no_data.setVisibility(View.GONE);
		
		// The first load passes cache true, and that flag also makes an empty result show the
		// no-data panel.
		initHttpList(page,true);
	}

	
	
	@Override
	public void initData() {
		list_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				JDataEntity temp = (JDataEntity) list_order.getAdapter().getItem(position);
				Intent intent = new Intent(mAct,ShowOrderAct.class);
				intent.putExtra("OrderId", temp.getId());
				// Request code 1 is the one onActivityResult watches to decide on a reload.
				startActivityForResult(intent, 1);
			}
		});
		// Load-more starts off and is switched on in initHttpList only once the loaded rows
		// overflow the screen.
		list_order.setPullLoadEnable(false);
		list_order.setPullRefreshEnable(true);
		list_order.setXListViewListener(this);
		list_order.setOnScrollListener(this);
		list_order.showFooterView(true);
		Lg.i("tester4--",heightPixels+"--"+AbAppUtil.getTotalHeightofListView(list_order));
	}


	@Override
	public void onRefresh() {
		list_order.postDelayed(new Runnable() {

			@Override
			public void run() {
				// This reset runs 3 seconds after the pull, then the list starts over from page 1
				// with cache false.
				page = 1;
				jData.clear();
				initHttpList(page,false);
			}
		}, 3000);

	}

	@Override
	public void onLoadMore() {
		list_order.postDelayed(new Runnable() {

			@Override
			public void run() {
				initHttpList(page,false);
			}
		}, 5000);
	}

	/**
	 * Stops both the refresh and load-more indicators and stamps today's date as the refresh time.
	 * It runs on success and on failure, so neither spinner is left running.
	 */
	private void onLoad() {
		list_order.stopRefresh();
		list_order.stopLoadMore();
		SimpleDateFormat formatter = new SimpleDateFormat("yy年MM月dd日");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		String str = formatter.format(curDate);
		list_order.setRefreshTime(str);

	}

	
	/*
	 * 网络请求数据 
	 */
	private void  initHttpList(final int pindex,boolean cache){
		final String url =  "https://203.0.113.1:8080/Led/mobile/business/list/order";
		Lg.i(mAct+"---url", url);
		JSONObject d_params = new JSONObject() ;
		try {
			d_params.put("pindex", pindex);
			d_params.put("dataStat", 8);//订单状态 8：已取消订单
			String content = Submit.postSubmit1(user,d_params);
		
			
			Lg.i(className+"---1---",content);
			Http(url,content,dialogMsg,new HttpCallBack() {
				
				@Override
				public void success(JSONObject jsonObject) {
					JEntity jEntity=mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
					String infoCode = jEntity.getJInfo().getInfoCode();
					List<JDataEntity>  temp =jEntity.getJData();
					dialogUtil.dismissDialog();
					onLoad();
					switch (infoCode) {
					case "888":
						// An empty page on a cached first load shows the no-data panel. On a
						// refresh or load-more it only logs that there is nothing more and leaves
						// the current rows as they are.
						if(temp==null||temp.size()<=0){
							if(!cache)
								AbLogUtil.i(mAct, "没有更多数据了。。");
							else {
								ll_show_data.setVisibility(View.GONE);
								ll_no_data.setVisibility(View.VISIBLE);
							}
						}
						else{
							Lg.i(className+"---**--",temp.size()+"--");
							// page follows the server: if the first returned row has pindex "2",
							// page becomes 2 here and 3 after the increment below, so the next
							// load-more asks for page 3. parseInt throws if pindex is not a
							// number.
							page =Integer.parseInt(temp.get(0).getPindex()) ;
							jData.addAll(temp);
							ll_show_data.setVisibility(View.VISIBLE);
							ll_no_data.setVisibility(View.GONE);
							orderAdp.replaceAll(jData);
							// Load-more is enabled only once the list is taller than the screen,
							// for example rows totalling 2400 px on a 1920 px screen.
							if(heightPixels<AbAppUtil.getTotalHeightofListView(list_order))
								list_order.setPullLoadEnable(true);
							page ++;
						}
						break;

					default:
						// Any infoCode other than "888" is handed to the exception helper, and the
						// list is left unchanged.
						mExceptionUtils.showPresentation(infoCode);
						break;
					}
				}
				@Override
				public void failed(String result) {
					onLoad();
				}
			}, cache);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_liv:
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			// Only resultCode 300 from the detail screen reloads the list from page 1 as a cached
			// first load.
			if(resultCode==300){	
				jData.clear();
				page =1;
				initHttpList(page,true);
			}
			break;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE://当停止滚动时   
            // Redraws the rows once scrolling stops.
            orderAdp.notifyDataSetChanged();
		}
    
       
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}
}
