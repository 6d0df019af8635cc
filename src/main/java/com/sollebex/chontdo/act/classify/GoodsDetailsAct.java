/*
 * Shows one product, fetched by the id passed in the launching intent, with an image pager and dot
 * indicators, a parameter list, an evaluation list, a quantity stepper and buttons for the shop,
 * the cart and a collect toggle. initView inflates the layout, binds views through ButterKnife and
 * calls init, which wires the click listeners and starts the detail request. That request's
 * success callback fills paths, list, shopsId, goodsId and orderShopCartId, which the later click
 * handlers and requests read. Each request posts JSON built by Submit.postSubmit1 through the Http
 * helper, treats info code "888" as success and hands other codes to mExceptionUtils.
 */
package com.sollebex.chontdo.act.classify;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.MainActivity;
import com.sollebex.chontdo.R;
import com.sollebex.chontdo.act.my.LoginAct;
import com.sollebex.chontdo.adapter.GoodsEvalueAdp;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.entity.gsoninfo.OrderItemEvaluationListEntity;
import com.sollebex.chontdo.ui.sal.LinearLayoutForListView;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbAppUtil;
import com.sollebex.chontdo.utils.ab.AbMathUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every button itself, so onClick dispatches on the view id.
 */
public class GoodsDetailsAct extends BaseAct implements View.OnClickListener{
	@InjectView(R.id.title) TextView title;
	@InjectView(R.id.tv_goods_value) TextView tv_goods_value;
	@InjectView(R.id.tv_good_name) TextView tv_good_name;
	@InjectView(R.id.title_liv) ImageView title_liv;
	@InjectView(R.id.iv_reduction) ImageView iv_reduction;
	@InjectView(R.id.iv_plus) ImageView iv_plus;
	@InjectView(R.id.lv_details) LinearLayoutForListView lv_details;
	@InjectView(R.id.tv_no_data) TextView tv_no_data;
	@InjectView(R.id.add_cart) TextView add_cart;
	@InjectView(R.id.xlv_details) LinearLayoutForListView xlv_details;
	@InjectView(R.id.in_store) LinearLayout in_store;
	@InjectView(R.id.shop_cart) LinearLayout shop_cart;
	@InjectView(R.id.add_collect) LinearLayout add_collect;
	@InjectView(R.id.iv_add_collect) ImageView iv_add_collect;
	@InjectView(R.id.tv_add_collect) TextView tv_add_collect;
	@InjectView(R.id.tv_num) TextView tv_num;
	@InjectView(R.id.tv_good_detail) TextView tv_good_detail;
	@InjectView(R.id.tv_shop_evalue) TextView tv_shop_evalue;
	@InjectView(R.id.ll_show_data) LinearLayout ll_show_data;
	@InjectView(R.id.vp) ViewPager viewPager;
	/**
	 * The fields marked with InjectView are set only by ButterKnife.inject, so none may be used
	 * before initView has run it.
	 */
	private List<ImageView> imageViews;
	@InjectView(R.id.vdot_line) LinearLayout vdotsLinearLayout;
	private GoodsEvalueAdp goodsEvalueAdp;
	/**
	 * Index of the page shown in the image pager; onPageSelected updates it and ScrollTask
	 * advances it.
	 */
	private int currentItem  = 0;
	/**
	 * Quantity for the next add-to-cart call; onClick keeps it at 1 or above, and a successful
	 * addCart resets it to 1.
	 */
	private int num = 1;
	private String shopsId,goodsId,orderShopCartId,idItem;
	private int page = 1;
	private int heightPixels;
	/**
	 * Whether the product is currently collected; it decides whether the collect button calls
	 * addCollect or cancleCollect.
	 */
	private boolean isCollect = false;
	private List<OrderItemEvaluationListEntity> orderItemEvaluationList;
	/**
	 * Parameter rows for the details tab, each map holding a "param_name" and a "param_value" key;
	 * it stays null until the detail response arrives with data.
	 */
	private List<Map<String, String>> list = null;
	private List<View> dots;
	private SimpleAdapter lv_adapter;
	/**
	 * Image URLs for the pager; after initViewPager it is never null, since an empty result
	 * becomes a single empty string.
	 */
	private String[] paths = null;
	private GenericDraweeHierarchy hierarchy;
	/**
	 * A new executor is made in each onStart because onStop shuts the previous one down, and a
	 * shut-down executor cannot be reused.
	 */
	private ScheduledExecutorService scheduledExecutorService;
	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.act_classify_good_details);
		Lg.i("className", "++++++++++进入模式+++++++++++++" + className);
		// The binding must run after setContentView, since the views are looked up in the inflated
		// layout.
		ButterKnife.inject(this);
		init();
	}

	private void init() {
		title.setText("商品详情");
		heightPixels = AbAppUtil.getDisplayMetrics(mAct).heightPixels;
		title_liv.setVisibility(View.VISIBLE);
		title_liv.setOnClickListener(this);
		in_store.setOnClickListener(this);
		add_cart.setOnClickListener(this);
		iv_plus.setOnClickListener(this);
		shop_cart.setOnClickListener(this);
		add_collect.setOnClickListener(this);
		// The main content stays hidden until the detail request returns a product.
		ll_show_data.setVisibility(View.GONE);
		iv_reduction.setOnClickListener(this);
		tv_shop_evalue.setOnClickListener(this);
		tv_good_detail.setOnClickListener(this);
		// The details tab starts selected, matching the parameter list that the detail response
		// fills.
		tv_good_detail.setSelected(true);
		orderItemEvaluationList = new ArrayList<>();
		goodsEvalueAdp = new GoodsEvalueAdp(mAct, orderItemEvaluationList);
		xlv_details.setAdapter(goodsEvalueAdp);
		dots = new ArrayList<>();
		imageViews = new ArrayList<>();
		vdotsLinearLayout.removeAllViews();
		// The product id from the intent is kept in idItem because the evaluation tab sends it
		// again later.
		idItem = getIntent().getStringExtra("idItem");
		initHttpList(idItem);
		// When the evaluation list stops scrolling, its adapter is refreshed.
		xlv_details.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
						goodsEvalueAdp.notifyDataSetChanged();
						break;
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
								 int totalItemCount) {
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void initData() {
	}

	/**
	 * 获取商品详情的数据
	 */
	private void initHttpList(String id){
		// The server answers with a JEntity whose first JDataEntity holds the product, its images,
		// its parameters and any existing collect record.
		String urlMethod = "business/view/goods";
		String url = "https://203.0.113.1:8080/Led/mobile/" + urlMethod;
		Lg.i(mAct + "---url", url);
		JSONObject d_params = new JSONObject();
		try {
			d_params.put("goodsId",id );
			// The body is built from the user and the parameters; a JSONException from put skips
			// the request and is only printed.
			String content = Submit.postSubmit1(user, d_params);
			Lg.i(className + "---1---", content);
			Http(url, content, dialogMsg, new HttpCallBack() {

				@Override
				public void success(JSONObject jsonObject) {
					// 数据获取成功，用json封装获取到的json数据
					JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
					JEntity.JInfoEntity jInfo = jEntity.getJInfo();
					String infoCode = jInfo.getInfoCode();
					List<JDataEntity> jData = jEntity.getJData();

					// The progress dialog is dismissed before the info code is checked, so it
					// closes on error codes as well.
					dialogUtil.dismissDialog();
					// A success code with no data hides the content; any other code is handed to
					// mExceptionUtils and leaves the views as they were.
					if (infoCode.equals("888")) {
						if(jData!=null&&jData.size()>0){
							// list is replaced on each successful load, so the details tab never
							// shows rows from an earlier response.
							list = new ArrayList<>();
							JDataEntity jDataEntity = jData.get(0);
							tv_good_name.setText(jDataEntity.getGoodsName());
							tv_goods_value.setText(AbMathUtil.setPointRoundTwo(jDataEntity.getSalesPrice()));
							List<JDataEntity.GoodsImagesListEntity> goodsImagesList = jDataEntity.getGoodsImagesList();
							List<JDataEntity.GoodsParamListEntity> goodsParamList = jDataEntity.getGoodsParamList();
							// With no images, paths keeps its previous value, and initViewPager
							// turns a null array into one placeholder page.
							if (goodsImagesList != null && goodsImagesList.size() > 0) {
								paths = new String[goodsImagesList.size()];
								for (int i = 0; i < goodsImagesList.size(); i++) {
									JDataEntity.GoodsImagesListEntity goodsImagesListEntity = goodsImagesList.get(i);
									Lg.i(className + "--****-1---", goodsImagesListEntity.getFilePath());
									paths[i] = goodsImagesListEntity.getFilePath();
								}
							}
							// Runs whether or not images arrived, so the pager always gets an
							// adapter.
							initViewPager();
							if (goodsParamList != null && goodsParamList.size() > 0) {
								for (int i = 0; i < goodsParamList.size(); i++) {
									Map<String, String> map = new HashMap<>();
									JDataEntity.GoodsParamListEntity goodsParamListEntity = goodsParamList.get(i);
									String paramName = goodsParamListEntity.getParamName();
									String paramValue = goodsParamListEntity.getParamValue();
									map.put("param_value", paramValue);
									// A colon is appended to the name, so a row reads, for
									// example, "Color:" beside "Red".
									map.put("param_name", paramName + ":");
									list.add(map);
								}
								Lg.i(className + "---1---", "" + list.size());
								lv_adapter = new SimpleAdapter(mAct, list,
										R.layout.tv_simple_item_2, new String[] { "param_name","param_value" },
										new int[] { R.id.text1,R.id.text2 });
								lv_details.setAdapter(lv_adapter);
							}
							// These ids feed later calls: shopsId goes to the shop screen, the
							// cart and the collect request, and goodsId goes to the cart and the
							// collect request.
							shopsId = jDataEntity.getShopsId();
							goodsId = jDataEntity.getId();
							orderShopCartId = jDataEntity.getOrderShopCartId();
							// A non-empty orderShopCartId marks the product as already collected;
							// it is also the id cancleCollect sends.
							if(!AbStrUtil.isEmpty(orderShopCartId)){
									showCollected();
									isCollect = true;
							}else{
								showNotCollected();
							}
							ll_show_data.setVisibility(View.VISIBLE);
						}else{
							// An empty data list keeps the content hidden, as it was in init.
							ll_show_data.setVisibility(View.GONE);
						}
					}else{
						// In this branch the views are left unchanged.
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
	 * All three views of the collect button change selection together, so the button's appearance
	 * follows isCollect.
	 */
	private void showCollected() {
		add_collect.setSelected(true);
		iv_add_collect.setSelected(true);
		tv_add_collect.setSelected(true);
	}

	private void showNotCollected() {
		add_collect.setSelected(false);
		iv_add_collect.setSelected(false);
		tv_add_collect.setSelected(false);
	}

	/**
	 * 获取商品评价的数据
	 */
	private void initHttpEvalue(String id){
		// Fetches evaluations each time the evaluation tab is clicked; the server returns them
		// inside the first JDataEntity.
		String urlMethod = "business/view/goodsevaluation";
		String url = "https://203.0.113.1:8080/Led/mobile/" + urlMethod;
		Lg.i(mAct + "---url", url);

		JSONObject d_params = new JSONObject();
		try {
			d_params.put("goodsId", id);
			// page stays at 1 in this class, so each call asks for the first page.
			d_params.put("pindex", page);
			String content = Submit.postSubmit1(user, d_params);
			Lg.i(className + "---1---", content);
			Http(url, content, dialogMsg, new HttpCallBack() {

				@Override
				public void success(JSONObject jsonObject) {
					// 数据获取成功，用json封装获取到的json数据
					Lg.i("---1---",jsonObject.toString());
					JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
					JEntity.JInfoEntity jInfo = jEntity.getJInfo();
					String infoCode = jInfo.getInfoCode();
					List<JDataEntity> jData = jEntity.getJData();
					dialogUtil.dismissDialog();
					if (infoCode.equals("888")) {
						if(jData!=null&&jData.size()>0){
							JDataEntity jDataEntity = jData.get(0);
							// The field is replaced by the response list, which the adapter
							// receives through replaceAll below.
							orderItemEvaluationList = jDataEntity.getOrderItemEvaluationList();
							// Hides the parameter list however the response turns out; with no
							// evaluations, tv_no_data shows in its place.
							lv_details.setVisibility(View.GONE);
							if(orderItemEvaluationList!=null&&orderItemEvaluationList.size()>0){
								tv_no_data.setVisibility(View.GONE);
								xlv_details.setVisibility(View.VISIBLE);
								goodsEvalueAdp.replaceAll(orderItemEvaluationList);
							}else{
								tv_no_data.setVisibility(View.VISIBLE);
							}
						}
					}else{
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
     * 初始化ViewPager及指示点
     */
    private void initViewPager() {
    	// Clears old indicator views before adding one dot per image.
    	vdotsLinearLayout.removeAllViews();
		// The size and margin are in pixels: 15 by 15 dots with a 20-pixel gap on the left of
		// each.
		LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(15, 15);  
		dotParams.setMargins(20, 0, 0, 0);
		// The first dot starts focused to match page 0.
		if (paths != null&&paths.length>0) {
			for (int i = 0; i < paths.length; i++) {
				View dot = new View(mAct);
				dot.setLayoutParams(dotParams);
				dots.add(dot);

				if (i == 0) {
					dots.get(i).setBackgroundResource(R.drawable.dot_focused);
				} else {
					dots.get(i).setBackgroundResource(R.drawable.dot_normal);
				}

				vdotsLinearLayout.addView(dots.get(i));
			}
		}else{
			// With no images a single empty path is used, so the adapter has one page, which gets
			// the placeholder image.
			paths = new String[]{""};
		}
		// A fresh adapter is set each time the detail loads, so the page count follows the new
		// paths array.
		viewPager.setAdapter(new MyAdapter());
		viewPager.setOnPageChangeListener(new MyPageChangeListener());
	}

	/**
	 * Created on the thread that builds the activity, so setCurrentItem runs there even when
	 * ScrollTask posts from the executor thread.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			viewPager.setCurrentItem(currentItem);
		}

	};

	/**
	 * ViewPager的监听器
	 * 当ViewPager中页面的状态发生改变时调用
	 */
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Remembers the last focused dot so only that one is reset when the page changes.
		 */
		int oldPosition = 0;
		/** 页面被选中时更新指示点和图片 */
		public void onPageSelected(int position) {
			// Storing the position lets ScrollTask continue from a page the user swiped to.
			currentItem = position;
			dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
			dots.get(position).setBackgroundResource(R.drawable.dot_focused);
			oldPosition = position;
			// Reloads the selected page's image, found by the position tag that instantiateItem
			// set, and scales it to fit inside the view.
			if (paths != null && paths.length != 0) {
				String picPath = paths[position];
				SimpleDraweeView view = (SimpleDraweeView) viewPager.findViewWithTag(position + "");
				if (view != null) {
					// 设置成自适应
					view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					view.setImageURI(Uri.parse(picPath));
				}
			}
		}


		@Override
		public void onPageScrollStateChanged(int state) {


		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


		}
	}

	/**
	 * ViewPager的adapter
	 */
	private class MyAdapter extends PagerAdapter {
		/**
		 * Number of pending getItemPosition answers that should force a page to be rebuilt;
		 * notifyDataSetChanged sets it.
		 */
		private int mChildCount = 0;

		/**
		 * paths is never null once initViewPager has run, which is the only place this adapter is
		 * created.
		 */
		public int getCount() {
			return paths.length;
		}

		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		public Object instantiateItem(ViewGroup container, int position) {
			// Each page is a fresh inflation of main_viewpage_image.
			View view = getLayoutInflater().inflate(R.layout.main_viewpage_image, null);
			if (paths != null && paths.length != 0) {
				String picPath = paths[position];
				SimpleDraweeView d_page_img = (SimpleDraweeView) view.findViewById(R.id.page_img);
				// Fixes the image's width-to-height ratio at 1.778.
				d_page_img.setAspectRatio(1.778f);
				if (!AbStrUtil.isEmpty(picPath)) {
					d_page_img.setImageURI(Uri.parse(picPath));
				} else {
					// An empty path shows the img_null placeholder instead of loading a URI.
					hierarchy = d_page_img.getHierarchy();
					hierarchy.setPlaceholderImage(R.mipmap.img_null);
				}
				// The position tag, such as "2" for the third page, lets onPageSelected find this
				// view with findViewWithTag.
				d_page_img.setTag("" + position);
			}
			container.addView(view);
			return view;
		}

		/**
		 * 销毁position位置的界面
		 * container 容器
		 * position 视图集合的位置
		 * object 具体的实例
		 */
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The object is the view that instantiateItem returned, so it can be removed directly.
			container.removeView((View) object);
		}


		/**
		 * After notifyDataSetChanged, the first mChildCount calls return POSITION_NONE so the
		 * pager drops and rebuilds those pages; with 3 paths, three calls return POSITION_NONE and
		 * later calls use the default.
		 */
		@Override
		public int getItemPosition(Object object) {
			if (mChildCount > 0) {
				mChildCount--;
				return POSITION_NONE;
			}
			return super.getItemPosition(object);
		}

		/**
		 * Sets the count before the base call, because that call is what triggers the
		 * getItemPosition queries.
		 */
		@Override
		public void notifyDataSetChanged() {
			mChildCount = getCount();
			super.notifyDataSetChanged();
		}

	}
	
	/**
	 * The executor exists only between onStart and onStop.
	 */
	@Override
	protected void onStart() {
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		super.onStart();
	}
	/**
	 * Advances the pager by one page, wrapping to the first.
	 */
	private class ScrollTask implements Runnable {

		@Override
		public void run() {
			// Locks on viewPager while currentItem is updated and the message is posted.
			synchronized (viewPager) {
				// With 3 images, currentItem 2 becomes (2 + 1) % 3 = 0, back to the first page.
				currentItem = (currentItem + 1) % paths.length;
				handler.obtainMessage().sendToTarget();
			}
		}

	}
	/**
	 * Shutting down here stops any further tasks while the activity is not visible.
	 */
	@Override
	protected void onStop() {
		// 当Activity不可见的时候关闭线程池
		scheduledExecutorService.shutdown();
		super.onStop();
	}
	@Override
	public void onClick(View v) {
		// Cart, shop-cart and collect actions need a logged-in user; without one they show a toast
		// and open LoginAct.
		switch (v.getId()) {
			case R.id.iv_reduction:
				// The quantity never drops below 1: from 3 it goes to 2, and at 1 it stays 1.
				if(num!=1)
					num--;
				tv_num.setText(String.valueOf(num));
				break;
			case R.id.iv_plus:
				// No upper bound is applied here; the count is sent as is in addCart.
				num++;
				tv_num.setText(String.valueOf(num));
				break;
			case R.id.tv_good_detail:
				tv_shop_evalue.setSelected(false);
				tv_good_detail.setSelected(true);
				// Until the detail response has filled list, it is null, and this tab shows the
				// empty text instead.
				Lg.i(className + "---1---", "" + (list == null ? 0 : list.size()));
				if(list!=null&&list.size()>0){
					lv_details.setVisibility(View.VISIBLE);
					tv_no_data.setVisibility(View.GONE);
					xlv_details.setVisibility(View.GONE);
					// Rebuilds the adapter on the same list so the rows show again after the
					// evaluation tab has hidden them.
					lv_adapter = new SimpleAdapter(mAct, list, R.layout.tv_simple_item_2,
							new String[] { "param_name","param_value" }, new int[] { R.id.text1,R.id.text2 });
					lv_details.setAdapter(lv_adapter);
				}else{
					tv_no_data.setText("商品详情暂无。。。");
					tv_no_data.setVisibility(View.VISIBLE);
					lv_details.setVisibility(View.GONE);
					xlv_details.setVisibility(View.GONE);
				}
				break;
			case R.id.tv_shop_evalue:
				tv_shop_evalue.setSelected(true);
				tv_good_detail.setSelected(false);
				// Each switch to this tab sends a new request rather than reusing earlier results.
				initHttpEvalue(idItem);
				break;
			case R.id.title_liv:
				finish();
				break;
			case R.id.in_store:
				Intent intent2 = new Intent(this, ShopDetailAct.class);
				intent2.putExtra("ShopId", shopsId);
				startActivity(intent2);
				break;
			case R.id.add_collect:
				// isCollect picks the call: true removes the collect record, false adds one.
				if(app.IsLogin){
					if(isCollect)
						cancleCollect();
					else
						addCollect();
				}else{
					AbToastUtil.showToast(mAct, "请先登录");
					Intent intent = new Intent(mAct, LoginAct.class);
					startActivity(intent);
				}
				break;
			case R.id.shop_cart:
				if(app.IsLogin){
					Intent intent = new Intent(this, MainActivity.class);
					// Opens MainActivity at position 3 and closes this screen.
					intent.putExtra("currentPosition", 3);
					startActivity(intent);
					overridePendingTransition(R.anim.main_in,R.anim.main_out);
					finish();
				}else{
					AbToastUtil.showToast(mAct, "请先登录");
					Intent intent = new Intent(mAct, LoginAct.class);
					startActivity(intent);
				}
				break;
			case R.id.add_cart:
				if(app.IsLogin){
					addCart();
				}else{
					AbToastUtil.showToast(mAct, "请先登录");
					Intent intent = new Intent(mAct, LoginAct.class);
					startActivity(intent);
				}
				break;
			default:
				break;
		}
	}
	/**
	 * Adds num units of the product to the cart, using shopsId and goodsId from the detail
	 * response.
	 */
	private void addCart() {
		String urlMethod = "business/edit/shopcart";
		String url = "https://203.0.113.1:8080/Led/mobile/" + urlMethod;
		Lg.i(mAct + "url", url);
		JSONObject d_params = new JSONObject();
		try {
			d_params.put("shopsId", shopsId);
			d_params.put("goodsId", goodsId);
			// gnumber is the quantity chosen with the plus and minus buttons.
			d_params.put("gnumber", num);
			String content = Submit.postSubmit1(user, d_params);
			Lg.i(className, content);
			Http(url, content, dialogMsg, new HttpCallBack() {
				@Override
				public void success(JSONObject jsonObject) {
					Lg.e(className, jsonObject.toString());
					JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(),
							JEntity.class);
					JEntity.JInfoEntity jInfo = jEntity.getJInfo();
					String infoCode = jInfo.getInfoCode();
					dialogUtil.dismissDialog();
					if (infoCode.equals("888")) {
						AbToastUtil.showToast(mAct, "添加购物车成功！");
						// After a successful add, the stepper goes back to 1 on screen as well.
						num = 1;
						tv_num.setText("1");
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
	 * Creates a collect record for the product; the server returns its id as orderShopCartId.
	 */
	private void addCollect() {
		String urlMethod = "business/edit/collection";
		String url = "https://203.0.113.1:8080/Led/mobile/" + urlMethod;
		Lg.i(mAct + "url", url);
		JSONObject d_params = new JSONObject();
		try {
			d_params.put("shopsId", shopsId);
			d_params.put("goodsId", goodsId);
			String content = Submit.postSubmit1(user, d_params);
			Lg.i(className, content);
			// Clears the previous record id before the request, so a failed or empty response
			// leaves no stale id for cancleCollect.
			orderShopCartId = "";
			Http(url, content, dialogMsg, new HttpCallBack() {
				@Override
				public void success(JSONObject jsonObject) {
					Lg.e(className, jsonObject.toString());
					JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(),
							JEntity.class);
					JEntity.JInfoEntity jInfo = jEntity.getJInfo();
					String infoCode = jInfo.getInfoCode();
					dialogUtil.dismissDialog();
					if (infoCode.equals("888")){
						List<JDataEntity> jData = jEntity.getJData();
						if(jData!=null&&jData.size()>0){
							JDataEntity jDataEntity = jData.get(0);
							// Only a non-empty id switches the button to collected, so a success
							// response without one leaves the state unchanged.
							orderShopCartId = jDataEntity.getOrderShopCartId();
							if(!AbStrUtil.isEmpty(orderShopCartId)){
								showCollected();
								isCollect = true;
								AbToastUtil.showToast(mAct, "关注成功！");
							}
						}
					}else if(infoCode.equals("105")){
						// Code "105" sends the user to the login screen; here and in cancleCollect
						// it is handled apart from the other error codes.
						AbToastUtil.showToast(mAct, "请先登录");
						Intent intent = new Intent(mAct, LoginAct.class);
						startActivity(intent);
					}else{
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
	 * Deletes the collect record whose id was stored from the detail response or from addCollect.
	 */
	private void cancleCollect(){
		String urlMethod = "business/del/shopcart";
		String url = "https://203.0.113.1:8080/Led/mobile/" + urlMethod;
		try {
			JSONObject d_params = new JSONObject();
			// The record is identified only by orderShopCartId, so this relies on that field
			// having been set beforehand.
			d_params.put("id",orderShopCartId);
			String content = Submit.postSubmit1(user, d_params);
			Http(url,content,dialogMsg, new HttpCallBack() {
				@Override
				public void success(JSONObject jsonObject) {
					JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
					JEntity.JInfoEntity jInfo = jEntity.getJInfo();
					String infoCode = jInfo.getInfoCode();
					dialogUtil.dismissDialog();
					if (infoCode.equals("888")) {
						// On success the button returns to not collected, and the next click calls
						// addCollect again.
						showNotCollected();
						isCollect = false;
						AbToastUtil.showToast(mAct, "关注取消");
					} else if(infoCode.equals("105")){
						AbToastUtil.showToast(mAct, "请先登录");
						Intent intent = new Intent(mAct, LoginAct.class);
						startActivity(intent);
					}else{
						mExceptionUtils.showPresentation(infoCode);
					}
				}
				@Override
				public void failed(String result) {
				}
			},true);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
