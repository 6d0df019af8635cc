/*
 * A three-level category browser: a grid of top categories, a left list of their subcategories,
 * and a right list of goods for the chosen subcategory. lazyLoad starts a chain. initHttpList("1")
 * fills the grid and picks a default top entry, then calls itself with that entry's id to fill the
 * left list. It then selects the first left entry and calls initMyHttpSonType to load its goods.
 * The flag isFisrt drives these automatic steps, and type_id holds the current subcategory id,
 * shared by clicks, search and the text watcher. Grid, left-list, right-list and search clicks
 * restart the chain from the matching level.
 */
package com.sollebex.chontdo.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.MainActivity;
import com.sollebex.chontdo.R;
import com.sollebex.chontdo.act.classify.GoodsDetailsAct;
import com.sollebex.chontdo.adapter.ClassifyRightAdp;
import com.sollebex.chontdo.common.BaseFragment;
import com.sollebex.chontdo.common.SimpleBaseAdapter;
import com.sollebex.chontdo.entity.gsoninfo.GoodsList;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbAppUtil;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassifyFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Shared static instance; only getInstance assigns it.
     */
    public static ClassifyFragment classifyFragment;
    private LeftAdp leftAdp;
    private TitleAdp titleAdp;
    private String defaultTop;
    private List<String> leftData;
    private List<String> titleData;
    private List<GoodsList> goodsList;
    private List<JDataEntity> jData;
    private ClassifyRightAdp classifyRightAdp;
    private String type_id;
    /**
     * Maps a displayed top-category name to its id; leftTypesMap does the same for subcategory
     * names. Names are keys, so if two entries share a name the later id wins.
     */
    private Map<String, String> typesMap = new HashMap<>();
    private Map<String, String> leftTypesMap = new HashMap<>();
    /**
     * True when the latest goods request carried non-empty search text; it decides whether
     * response code "123" shows the no-results toast.
     */
    private Boolean isSearch;
    private String[] goodsIds;
    /**
     * True while an automatic default selection is pending. lazyLoad sets it, choosing the default
     * top entry clears it, each subcategory response sets it again, and selecting the first left
     * entry clears it.
     */
    private boolean isFisrt;
    /**
     * Set only at the end of onCreateView, so lazyLoad never touches views before they are bound.
     */
    private boolean isPrepared;
    private MainActivity mainActivity;

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.grid_title)
    GridView grid_title;
    @InjectView(R.id.ll_parent)
    LinearLayout ll_parent;
    @InjectView(R.id.ll_show_tv)
    LinearLayout ll_show_tv;
    @InjectView(R.id.left)
    ListView left;
    @InjectView(R.id.right)
    ListView right;
    @InjectView(R.id.et_search)
    EditText et_search;
    @InjectView(R.id.tv_search)
    TextView tv_search;
    @InjectView(R.id.tv_loading)
    TextView tv_loading;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public ClassifyFragment getInstance() {
        if (classifyFragment == null) {
            classifyFragment = new ClassifyFragment();
        }
        return classifyFragment;
    }

    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AbLogUtil.i("className", "ClassifyFragment===++++++++++进入模式+++++++++++++ClassifyFragment");
        // The layout is inflated without a parent, and views are injected before initView uses
        // them.
        View view = View.inflate(getActivity(), R.layout.fragment_classify, null);
        ButterKnife.inject(this, view);
        // The host must be a MainActivity: lazyLoad and grid clicks read and write its
        // currentType.
        mainActivity = (MainActivity) getActivity();
        initView();
        isPrepared = true;
        return view;
    }

    private void initView() {
        isSearch = false;
        left.setOnItemClickListener(this);
        right.setOnItemClickListener(this);
        grid_title.setOnItemClickListener(this);
        tv_search.setOnClickListener(this);
        ll_parent.setOnClickListener(this);

        // 中心标题
        title.setText("分类");

        // title
        titleData = new ArrayList<>();
        // 设置适配器
        titleAdp = new TitleAdp(mAct, titleData);
        // A name matching none of the switch cases in initHttpList makes it select the first top
        // entry.
        defaultTop = "";
        // Starts with null data; replaceAll fills it when goods arrive.
        classifyRightAdp = new ClassifyRightAdp(mAct, null);
        right.setAdapter(classifyRightAdp);

        // left
        leftData = new ArrayList<>();
        jData = new ArrayList<>();
        leftAdp = new LeftAdp(mAct, leftData);
        left.setAdapter(leftAdp);

        grid_title.setAdapter(titleAdp);

        // Fires on every edit, including setText("") in onItemClick. Whenever the trimmed text
        // becomes empty, it hides the keyboard, clears the goods and reloads the current type_id
        // unfiltered.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim = et_search.getText().toString().trim();
                if (AbStrUtil.isEmpty(trim)) {
                    AbAppUtil.hideKeyboard(getActivity());
                    classifyRightAdp.removeAll();
                    initMyHttpSonType(type_id, "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Runs only when the views are bound and the fragment is visible; otherwise it does
        // nothing.
        if (!isPrepared || !isVisible) {
            return;
        }
        // A category name held by MainActivity overrides the default; when that name is empty, the
        // previous defaultTop is kept.
        if (!AbStrUtil.isEmpty(mainActivity.currentType)) {
            defaultTop = mainActivity.currentType;
            Lg.i("default", "/*-*-/*-/*-" + defaultTop);
        }
        Lg.i("default", "2/*-*-/*-/*-" + defaultTop + "--" + mainActivity.currentType);
        ll_show_tv.setVisibility(View.GONE);
        // user must be set before any request, because Submit.postSubmit1 builds the request body
        // from it.
        user = app.user;
        // 获取第一级
        isFisrt = true;
        tv_loading.setText("正在请求，请稍候...");
        tv_loading.setVisibility(View.VISIBLE);
        // Parent id "1" requests the top level; the callback's switch routes that id to the grid
        // branch.
        initHttpList("1");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_parent:
                if (et_search.isClickable()) {
                    AbAppUtil.hideKeyboard(getActivity());
                    AbLogUtil.i("hideKeyboard", "我没点击");
                } else {
                    AbLogUtil.i("hideKeyboard", "我点击了");
                }
                break;
            case R.id.tv_search:
                AbAppUtil.hideKeyboard(getActivity());
                // initMyHttpSonType recomputes isSearch from its find argument, so the value that
                // counts is the one derived there.
                isSearch = true;
                String searchContent = et_search.getText().toString().trim();
                // Empty search text only shows a toast; no request is sent and the current goods
                // stay.
                if (AbStrUtil.isEmpty(searchContent)) {
                    AbToastUtil.showToast(mAct, "请输入要搜索的内容！！！");
                    return;
                }
                classifyRightAdp.removeAll();
                initMyHttpSonType(type_id, searchContent);
                break;
        }
    }

    /**
     * Posts parentId. For "1" the response fills the grid (titleData, typesMap); any other id
     * fills the left list (leftData, leftTypesMap). Both lists are cleared up front, whichever one
     * the response will refill.
     */
    private void initHttpList(final String id) {
        String url = "https://203.0.113.10:8080/Led/mobile/business/list/goods/type";
        Lg.i(mAct + "--ClassifyFragment---url", url);
        JSONObject d_params = new JSONObject();
        try {
            d_params.put("parentId", id);
            titleData.clear();
            leftData.clear();
            // A JSONException from put or from building the body skips the request entirely; it is
            // only printed.
            final String data = Submit.postSubmit1(user, d_params);
            Lg.i(className + "---ClassifyFragment---", data);
            Http(url, data, dialogMsg, new HttpCallBack() {

                @Override
                public void success(JSONObject jsonObject) {
                    // 解析数据
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode();

                    // This local jData shadows the field; the field is not changed by this
                    // request.
                    List<JDataEntity> jData = jEntity.getJData();
                    tv_loading.setVisibility(View.GONE);
                    // 解析
                    if (infoCode.equals("888")) {
                        if (jData != null && jData.size() > 0) {
                            for (int i = 0; i < jData.size(); i++) {
                                JDataEntity jDataEntity = jData.get(i);
                                switch (id) {
                                    case "1":
                                        Lg.i("告诉我。你是不是走了1");
                                        typesMap.put(jDataEntity.getTypeName(), jDataEntity.getId());
                                        titleData.add(jDataEntity.getTypeName());
                                        break;
                                    default:
                                        Lg.i("告诉我。你是不是走了22");
                                        // Every subcategory response re-arms the flag. The block
                                        // further down therefore selects the first left entry
                                        // after each left refresh, including refreshes triggered
                                        // by grid clicks.
                                        isFisrt = true;
                                        leftData.add(jDataEntity.getTypeName());
                                        leftTypesMap.put(jDataEntity.getTypeName(), jDataEntity.getId());
                                        break;
                                }
                            }
                            switch (id) {
                                case "1":
                                    titleAdp.replaceAll(titleData);
                                    grid_title.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                                    ll_show_tv.setVisibility(View.VISIBLE);

                                    Lg.i("告诉我。你是不是走了1");
                                    // 设置默认选中的上部分类
                                    if (isFisrt) {
                                        if (typesMap != null && typesMap.size() > 0) {
                                            isFisrt = false;
                                            // typeId starts as the id for defaultTop. Cases 0, 2
                                            // and 3 keep it and highlight the title equal to
                                            // defaultTop. Case 1 uses the last title; the default
                                            // case uses the first. Example: defaultTop "" gives
                                            // index -1, so the default case takes titleData[0]'s
                                            // id and highlights item 0.
                                            String typeId = typesMap.get(defaultTop);
                                            // 根据默认分类名确定选中方式
                                            int index = -1;
                                            switch (defaultTop) {
                                                case "其它":
                                                    index = 1;
                                                    break;
                                                case "LED亮化":
                                                    index = 3;
                                                    break;
                                                case "LED显示":
                                                    index = 0;
                                                    break;
                                                case "LED照明":
                                                    index = 2;
                                                    break;
                                            }
                                            switch (index) {
                                                case 0:
                                                    // 设置默认选中（上部tv）
                                                    for (int i = 0; i < titleData.size(); i++) {
                                                        if (defaultTop.equals(titleData.get(i))) {
                                                            titleAdp.setSelectedItem(i);
                                                        }
                                                    }
                                                    break;
                                                case 1:
                                                    for (int i = 0; i < titleData.size(); i++) {
                                                        // With four titles, this resolves the id of
                                                        // titleData[3], and item 3 is highlighted below.
                                                        typeId = typesMap.get(titleData.get(titleData.size()-1));
                                                    }
                                                    // 设置默认选中（上部tv）
                                                    titleAdp.setSelectedItem(titleData.size()-1);
                                                    break;
                                                case 2:
                                                    // 设置默认选中（上部tv）
                                                    for (int i = 0; i < titleData.size(); i++) {
                                                        if (defaultTop.equals(titleData.get(i))) {
                                                            titleAdp.setSelectedItem(i);
                                                        }
                                                    }
                                                    break;
                                                case 3:
                                                    // 设置默认选中（上部tv）
                                                    for (int i = 0; i < titleData.size(); i++) {
                                                        if (defaultTop.equals(titleData.get(i))) {
                                                            titleAdp.setSelectedItem(i);
                                                        }
                                                    }
                                                    break;
                                                default:
                                                    for (int i = 0; i < titleData.size(); i++) {
                                                        typeId = typesMap.get(titleData.get(0));
                                                    }
                                                    // 设置默认选中（上部tv）
                                                    titleAdp.setSelectedItem(0);
                                                    break;
                                            }
                                            // 传递typeId
                                            initHttpList(typeId);
                                        }
                                    }
                                    break;
                                default:
                                    // Left adapter selection is stored by position and survives
                                    // replaceAll, so the old position stays highlighted until
                                    // setSelectedItem is called below or by a click.
                                    leftAdp.replaceAll(leftData);
                                    left.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                                    break;
                            }

                            // 为了第二个请求第一个listview
                            if (isFisrt) {
                                if (leftData != null && leftData.size() > 0) {
                                    Lg.i("告诉我。你是不是走了33");
                                    // 设置默认选中（左部listview）
                                    String strLeft = left.getItemAtPosition(0).toString();
                                    leftAdp.setSelectedItem(0);
                                    isFisrt = false;
                                    // 有第一个时调用中间的listview
                                    Lg.i("告诉我。你是不是走了" + "g 次");
                                    type_id = leftTypesMap.get(strLeft);
                                    Lg.i("--dd---type_id-----" + type_id);
                                    // 设置默认选中页面
                                    initMyHttpSonType(type_id, "");
                                }
                            }
                        }
                    } else {
                        // 异常信息处理提示公用方法
                        mExceptionUtils.showPresentation(infoCode);
                    }
                }

                @Override
                public void failed(String result) {
                    // Failure only replaces the loading text; the lists keep whatever they held.
                    tv_loading.setText("请求失败");
                }
            }, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * One handler serves three views, chosen by parent id. Clearing non-empty search text first
     * also fires the text watcher's reload.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AbAppUtil.hideKeyboard(getActivity());
        String trim = et_search.getText().toString().trim();
        if (!AbStrUtil.isEmpty(trim)) {
            et_search.setText("");
        }
        switch (parent.getId()) {
            case R.id.left:
                // 根据当前项内容拿到typeId
                String strLeft = parent.getItemAtPosition(position).toString();
                Lg.i("tag-----" + strLeft);
                type_id = leftTypesMap.get(strLeft);
                Lg.i("-----type_id-----" + type_id);
                // 设置默认
                leftAdp.setSelectedItem(position);
                classifyRightAdp.removeAll();
                initMyHttpSonType(type_id, "");
                break;
            case R.id.right:
                // position indexes the list delivered by the last initMyHttpSonType success. This
                // relies on the right adapter showing that same list.
                GoodsList goodsList = this.goodsList.get(position);
                Intent intent = new Intent(mAct, GoodsDetailsAct.class);
                intent.putExtra("idItem", goodsList.getId());
                startActivity(intent);
                break;
            case R.id.grid_title:
                // 清空数据源，获取当前位置的cId，重新请求
                String typeId = typesMap.get(grid_title.getAdapter().getItem(position));
                titleAdp.setSelectedItem(position);
                leftAdp.removeAll();
                classifyRightAdp.removeAll();
                mainActivity.currentType = (String) grid_title.getAdapter().getItem(position);
                initHttpList(typeId);
                break;
        }
    }

    /**
     * Posts the search text (or "") as findField, the subcategory id as goodsTypeId and an empty
     * citycode. Results replace the right list.
     */
    private void initMyHttpSonType(String type_id, String find) {
        String url = "https://203.0.113.10:8080/Led/mobile/business/list/goods";
        Lg.i(mAct + "--ClassifyFragment--initMyHttpSonType-url", url);
        JSONObject d_params = new JSONObject();
        try {
            d_params.put("findField", find);
            d_params.put("goodsTypeId", type_id);
            d_params.put("citycode", "");
            isSearch = !AbStrUtil.isEmpty(find);

            if (jData != null && jData.size() > 0) {
                jData.clear();
            }
            final String data = Submit.postSubmit1(user, d_params);
            Lg.i(className + "---ClassifyFragment--initMyHttpSonType-", data);
            Http(url, data, dialogMsg, new HttpCallBack() {

                @Override
                public void success(JSONObject jsonObject) {
                    // 解析数据
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode();
                    // The field now holds this response's data, replacing the list cleared before
                    // the request.
                    jData = jEntity.getJData();
                    // 解析
                    if (infoCode.equals("888")) {
                        if (jData != null && jData.size() > 0) {
                            // Only the first data entry's goods are used; any further entries are
                            // ignored.
                            JDataEntity jDataEntity = jData.get(0);
                            goodsList = jDataEntity.getGoodsList();
                            // 赋值给adp集合
                            if (goodsList != null && goodsList.size() > 0) {
                                goodsIds = new String[goodsList.size()];
                                for (int j = 0; j < goodsList.size(); j++) {
                                    GoodsList goods = goodsList.get(j);
                                    goodsIds[j] = goods.getId();
                                }
                                classifyRightAdp.replaceAll(goodsList);
                            }
                        }
                    } else if (isSearch && infoCode.equals("123")) {
                        AbToastUtil.showToast(mAct, "没有搜索到商品");
                    } else {
                        // 异常信息处理提示公用方法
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
     * Highlights one grid title at a time. setSelectedItem unmarks the previous position held in
     * old (-1 means none yet) and marks the new one. Example: selecting 2 then 0 leaves {2:false,
     * 0:true}.
     */
    class TitleAdp extends SimpleBaseAdapter {
        boolean isSingle = true;
        int old = -1;
        SparseBooleanArray selected = new SparseBooleanArray();

        public TitleAdp(Context context, List<String> data) {
            super(context, data);
        }

        public void setSelectedItem(int selected) {
            isSingle = old != -1;
            if (isSingle) {
                this.selected.put(old, false);
            }
            this.selected.put(selected, true);
            old = selected;
            notifyDataSetChanged();
        }

        @Override
        public int getItemResource() {
            return R.layout.classify_grid_item_text_1;
        }

        @Override
        public View getInflaterView(int resourec, ViewGroup parent) {
            return View.inflate(context, resourec, null);
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            String string = (String) data.get(position);
            TextView text1 = holder.getView(R.id.text1);
            text1.setText(string);
            // 设置对tv设置颜色
            if (selected.get(position)) {
                text1.setTextColor(getResources().getColor(R.color.darkorange));
                text1.getPaint().setFakeBoldText(true);//加粗
            } else {
                text1.setTextColor(getResources().getColor(R.color.text_color));
                text1.getPaint().setFakeBoldText(false);
            }
            return convertView;
        }
    }

    /**
     * Same single-selection logic as TitleAdp, for the left list and with a list-item layout.
     * Selection is kept by position, not by name.
     */
    class LeftAdp extends SimpleBaseAdapter {
        boolean isSingle = true;
        int old = -1;
        SparseBooleanArray selected = new SparseBooleanArray();

        public LeftAdp(Context context, List<String> data) {
            super(context, data);
        }

        /**
         * isSingle only records whether an earlier selection exists that needs unmarking.
         */
        public void setSelectedItem(int selected) {
            isSingle = old != -1;
            if (isSingle) {
                this.selected.put(old, false);
            }
            this.selected.put(selected, true);
            old = selected;
            notifyDataSetChanged();
        }

        @Override
        public int getItemResource() {
            return R.layout.msimple_list_item_1;
        }

        @Override
        public View getInflaterView(int resourec, ViewGroup parent) {
            return View.inflate(context, resourec, null);
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            String string = (String) data.get(position);
            TextView text1 = holder.getView(R.id.text1);
            text1.setText(string);
            // 设置对tv设置颜色
            if (selected.get(position)) {
                text1.setTextColor(getResources().getColor(R.color.darkorange));
                text1.getPaint().setFakeBoldText(true);//加粗
            } else {
                text1.setTextColor(getResources().getColor(R.color.text_color));
                text1.getPaint().setFakeBoldText(false);
            }
            return convertView;
        }
    }
}
