/*
 * Shows one shop's code, introduction, image and goods grid, fetched by POSTing the ShopId intent
 * extra to the shop endpoint. The user can also search goods within that shop, enlarge the image,
 * expand the description panel and open a goods item. initView inflates the layout, injects the
 * views and then calls init, which wires the listeners and starts the first request, so the views
 * must be injected before init runs. After a load, the goodsList field keeps the full result while
 * the inner ShopDetailAdp holds its own list; search results overwrite only that list, and
 * emptying the search box copies the full list back in.
 */
package com.sollebex.chontdo.act.classify;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.common.ViewHolder;
import com.sollebex.chontdo.entity.gsoninfo.GoodsList;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbMathUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.dia.ShowEnlargeImage;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopDetailAct extends BaseAct implements View.OnClickListener, AdapterView.OnItemClickListener {
    @InjectView(R.id.title_liv)
    ImageView title_liv;
    @InjectView(R.id.iv_show_more)
    ImageView iv_show_more;
    @InjectView(R.id.iv_network)
    SimpleDraweeView iv_network;
    @InjectView(R.id.tv_shop_code)
    TextView tv_shop_code;
    @InjectView(R.id.tv_shop_detail)
    TextView tv_shop_detail;
    @InjectView(R.id.gv_goods_show)
    GridView gv_goods_show;
    @InjectView(R.id.et_search)
    EditText et_search;
    @InjectView(R.id.tv_search)
    TextView tv_search;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * The adapter is built on the same ArrayList as goodsList; once a load succeeds, goodsList is
     * reassigned to the server's list and the two lists diverge.
     */
    private ShopDetailAdp shopDetailAdp;
    private List<GoodsList> goodsList;
    /**
     * Read from the "ShopId" extra in init and sent as shopsId by both the load request and the
     * search request.
     */
    private String shopId;
    /**
     * Address of the shop image from the last successful load; it stays null until then, and
     * showImageView skips it while AbStrUtil.isEmpty reports it empty.
     */
    private String imgUrl;
    /**
     * True while the description ScrollView is at its short height of 150; each tap on
     * iv_show_more flips it and switches between 150 and 800 pixels.
     */
    boolean isCollapsed = true;
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_shop_detail);
        Lg.i("className", "++++++++++进入模式+++++++++++++" + className);
        ButterKnife.inject(this);
        init();
    }
    private void init() {
        goodsList = new ArrayList<GoodsList>();
        // Starts the description area collapsed at 150 pixels with the down arrow, to match
        // isCollapsed = true.
        ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
        layoutParams.height = 150;
        iv_show_more.setImageResource(R.drawable.tm_mui_main_tab_btn_down);
        scrollView.setLayoutParams(layoutParams);
        shopDetailAdp = new ShopDetailAdp(mAct, goodsList);
        gv_goods_show.setAdapter(shopDetailAdp);
        title_liv.setVisibility(View.VISIBLE);

        title_liv.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        iv_network.setOnClickListener(this);
        iv_show_more.setOnClickListener(this);
        gv_goods_show.setOnItemClickListener(this);
        // Read before initHttpList, which needs it for the shopsId parameter.
        shopId =getIntent().getStringExtra("ShopId");

        initHttpList();
    }

    /**
     * Sends shopsId, wrapped with user by Submit.postSubmit1, and on success fills the code,
     * introduction, image and grid from the first entry of jData.
     */
    private void initHttpList() {
        String  url = "https://203.0.113.10:8080/Led/mobile/business/view/shops";
        Lg.i(mAct + "--shopdetailAct--url", url);
        JSONObject d_params = new JSONObject();
        try {
            d_params.put("shopsId", shopId);
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className + "----", content);
            // Clears the list that the adapter shares, so the grid's data is empty until a
            // response arrives.
            goodsList.clear();
            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    Lg.i("data22", jsonObject.toString());
                    String infoCode = jEntity.getJInfo().getInfoCode();
                    List<JDataEntity> jData = jEntity.getJData();
                    dialogUtil.dismissDialog();
                    // Only infoCode "888" counts as success; any other code goes to
                    // mExceptionUtils.showPresentation. A reply of "888" with no jData shows a
                    // toast instead.
                    if (infoCode.equals("888")) {
                        if (jData != null && jData.size() > 0) {
                            JDataEntity jDataEntity = jData.get(0);
                            // Reassigns the field to the server's list, and replaceAll copies its
                            // items into the adapter's own list, so later searches that rewrite
                            // the adapter leave this full list intact for the restore in initData.
                            goodsList = jDataEntity.getGoodsList();
                            String shopsCode = jDataEntity.getShopsCode();
                            String introduce = jDataEntity.getIntroduce();
                            tv_shop_code.setText("店铺编号："+shopsCode);
                            tv_shop_detail.setText("店铺介绍："+introduce);
                            imgUrl=jDataEntity.getImgUrl();
                            iv_network.setAspectRatio(1.778f);
                            iv_network.setImageURI(Uri.parse(imgUrl));
                            // A null or empty goods list skips replaceAll, which leaves the
                            // adapter with the contents cleared before the request.
                            if (goodsList != null && goodsList.size() > 0) {
                                shopDetailAdp.replaceAll(goodsList);
                            }
                        } else {
                            AbToastUtil.showToast(mAct, "");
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
    public void initData() {
        // restore the full list once the search box is emptied
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the box itself and trims it, so a box holding only spaces also counts as
                // empty. For example, after a search has narrowed the grid to two items, clearing
                // the box refills it with every item in goodsList.
                String str = et_search.getText().toString().trim();
                if (AbStrUtil.isEmpty(str)) {
                    shopDetailAdp.removeAll();
                    shopDetailAdp.replaceAll(goodsList);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }

        });
    }

    /**
     * Dispatches by view id: the back arrow finishes the activity, search runs a shop-scoped
     * query, the shop image opens an enlarged view, and the arrow toggles the description height.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_liv:
                finish();
                break;
            case R.id.tv_search:
                // A blank query shows a toast and sends nothing; otherwise the grid is emptied
                // first, so that it shows only the search results when they arrive.
                String searchContent = et_search.getText().toString().trim();
                if (AbStrUtil.isEmpty(searchContent)) {
                    AbToastUtil.showToast(mAct, "请输入要搜索的内容！！！");
                } else {
                    shopDetailAdp.removeAll();
                    initHttpSearch(shopId, searchContent);
                }
                break;
            case R.id.iv_network://将图片放大
                showImageView(imgUrl);
                break;
            case R.id.iv_show_more:
                if (isCollapsed) {
                    isCollapsed = false;
                    // The changed LayoutParams must be set back on the ScrollView for the new
                    // height to take effect; the same applies in the collapse branch.
                    ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                    layoutParams.height = 800;
                    iv_show_more.setImageResource(R.drawable.tm_mui_main_tab_btn_up);
                    scrollView.setLayoutParams(layoutParams);
                } else {
                    isCollapsed = true;
                    ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                    layoutParams.height = 150;
                    iv_show_more.setImageResource(R.drawable.tm_mui_main_tab_btn_down);
                    scrollView.setLayoutParams(layoutParams);
                }
                break;

        }
    }
    //查看图片
    private void showImageView(String imgUrl) {
        // Opens ShowEnlargeImage with the address in the "uri" extra and the main_in enter
        // animation.
        AbLogUtil.i("imggg///--2-", imgUrl);
        if (!AbStrUtil.isEmpty(imgUrl)) {
            Intent intent = new Intent(mAct, ShowEnlargeImage.class);
            intent.putExtra("uri", imgUrl);
            AbLogUtil.i(className, "here need to check why download everytime");
            startActivity(intent);
            overridePendingTransition(R.anim.main_in, 0);
        }
    }
        //搜索货物
    private void initHttpSearch(String shopId, String findField) {
        // Uses the same endpoint as initHttpList, with an extra findField holding the trimmed
        // query.
        String  url = "https://203.0.113.10:8080/Led/mobile/business/view/shops";
        Lg.i(mAct + "--ClassifyFragment--initMyHttpSonType-url", url);
        JSONObject d_params = new JSONObject();
        try {
            d_params.put("findField", findField);
            d_params.put("shopsId", shopId);
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className + "---ClassifyFragment--initMyHttpSonType-", content);
            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode();
                    List<JDataEntity> jData = jEntity.getJData();
                    dialogUtil.dismissDialog();
                    if (infoCode.equals("888")) {
                        if (jData != null && jData.size() > 0) {
                            JDataEntity jDataEntity = jData.get(0);
                            // This local goodsList shadows the field, so search results replace
                            // only the adapter's contents and the full list survives.
                            List<GoodsList> goodsList = jDataEntity.getGoodsList();
                            if (goodsList != null && goodsList.size() > 0) {
                                shopDetailAdp.replaceAll(goodsList);
                            }
                        }
                    } else if (infoCode.equals("123")) {
                        AbToastUtil.showToast(mAct, "抱歉，没有相关商品");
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken from the adapter, because getItemId returns only the position; its
        // getId() is passed to GoodsDetailsAct as "idItem".
        GoodsList goodsList = (GoodsList) parent.getAdapter().getItem(position);
        Intent intent = new Intent(mAct, GoodsDetailsAct.class);
        intent.putExtra("idItem", goodsList.getId());
        startActivity(intent);
    }

    /**
     * Grid adapter over a list that it edits in place; removeAll and replaceAll change that list
     * and call notifyDataSetChanged so that the grid redraws.
     */
    class ShopDetailAdp extends BaseAdapter {

        protected Context context;
        private List<GoodsList> data;
        private LayoutInflater inflater;

        public ShopDetailAdp(Context context, List<GoodsList> data) {
            this.context = context;
            this.data = data;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list counts as zero items, but getItem and getView expect a non-null list.
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressWarnings("deprecation")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 获得数据
            GoodsList goodsList = data.get(position);
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_grid_shopdetail, null);
            }
            TextView tv_goods_name = ViewHolder.get(convertView, R.id.tv_goods_name);
            TextView tv_goods_value = ViewHolder.get(convertView, R.id.tv_goods_value);
            SimpleDraweeView iv_network = ViewHolder.get(convertView, R.id.iv_network);
            iv_network.setAspectRatio(1.778f);
            tv_goods_name.setText(goodsList.getGoodsName());
            // The price is "￥" plus the sales price passed through AbMathUtil.setPointRoundTwo.
            // The image loads only when filePath is not empty, so a recycled cell without a path
            // keeps its earlier image.
            tv_goods_value.setText("￥"+AbMathUtil.setPointRoundTwo(goodsList.getSalesPrice()));
            if (!AbStrUtil.isEmpty(goodsList.getFilePath())) {
                iv_network.setImageURI(Uri.parse(goodsList.getFilePath()));
            }
            return convertView;
        }

        public void removeAll() {
            data.clear();
            notifyDataSetChanged();

        }

        /**
         * Clears the list and then copies into it, so the adapter never holds the caller's list,
         * and a null argument leaves it empty. Passing the adapter's own list would clear it
         * before the copy.
         */
        public void replaceAll(List<GoodsList> list) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
            notifyDataSetChanged();
        }
    }
}
