/*
 * Drives the home screen: one request fills the product image slots (initHttpList) and another
 * fills the carousel (initHttpHead with code 1), and pull-to-refresh repeats both. The carousel is
 * an endless ViewPager whose page number is reduced modulo the image count; mRunnable, rescheduled
 * every second on mHandler, advances it through viewHandler no more than once per three seconds,
 * and onResume/onPause start and stop that chain. Clicks open product details, switch
 * MainActivity's tab with a category mode, or log into chat for a service account. When
 * preferences.isFirstComein() holds at view creation, a version check may offer an APK, which
 * ApkLoadTask downloads, checks against the installed signature and hands to the installer.
 */
package com.sollebex.chontdo.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.MainActivity;
import com.sollebex.chontdo.R;
import com.sollebex.chontdo.act.classify.GoodsDetailsAct;
import com.sollebex.chontdo.act.main.GBoxAct;
import com.sollebex.chontdo.act.main.HeadDetailsAct;
import com.sollebex.chontdo.act.main.LedCollegeAct;
import com.sollebex.chontdo.act.my.CollectAct;
import com.sollebex.chontdo.act.my.LoginAct;
import com.sollebex.chontdo.common.BaseFragment;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.photo.util.FileUtils;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbMd5;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.gson.GsonUtils;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import easemob.chatui.act.ChatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * -----主页
 */
public class MainFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Guards the customer-service button. onClick sets it to false before initCreatCustom, and
     * only that request's success and failed callbacks set it back to true, so taps made while the
     * request is outstanding are ignored.
     */
    private boolean isClick = true;//防多发
    /**
     * Set in onCreateView by casting getActivity(); hosting this fragment in any other activity
     * fails there with ClassCastException. Only the four "more" cases of onClick use it, to call
     * switchTab.
     */
    private MainActivity mainActivity;

    /**
     * Shown or hidden by the two loading requests according to whether their reply carries any
     * data entry.
     */
    @InjectView(R.id.ll_show_data)//判断是否有数据显示页面
            LinearLayout ll_show_data;
    @InjectView(R.id.ll_collect)//首页-我的收藏
            LinearLayout ll_collect;
    @InjectView(R.id.ll_led)//首页-LED指南
            LinearLayout ll_led;
    @InjectView(R.id.ll_custom)//首页-在线客服
            LinearLayout ll_custom;
    @InjectView(R.id.ll_all)//首页-百宝箱
            LinearLayout ll_all;
    @InjectView(R.id.ll_new_good)//首页-新品上市
            LinearLayout ll_new_good;
    @InjectView(R.id.scrollView)//首页-滑动
            ScrollView scrollView;
    @InjectView(R.id.new_show)//首页-新品展示
            TextView new_show;
    /**
     * The three new-product slots show isNewList items 0, 1 and 2, and a tap on one opens
     * GoodsDetailsAct with that item's id.
     */
    @InjectView(R.id.iv_network)//首页-上新第1个
            SimpleDraweeView iv_network;
    @InjectView(R.id.iv_network1)//首页-上新第二个
            SimpleDraweeView iv_network1;
    @InjectView(R.id.iv_network2)//首页-上新第三个
            SimpleDraweeView iv_network2;
    /**
     * Each of the four "more" rows switches MainActivity to tab 1, with a "mode" string naming its
     * category.
     */
    @InjectView(R.id.ll_led_more)//首页-LED照明-更多
            LinearLayout ll_led_more;
    @InjectView(R.id.ll_led_show_more)//首页-LED显示-更多
            LinearLayout ll_led_show_more;
    @InjectView(R.id.ll_other_show_more)//首页-其它展示-更多
            LinearLayout ll_other_show_more;
    @InjectView(R.id.ll_led_brighten_more)//首页-LED亮化-更多
            LinearLayout ll_led_brighten_more;
    /**
     * The eight category image slots show items 0 and 1 of their lists from the home request, and
     * a tap opens that item's details.
     */
    @InjectView(R.id.iv_led_brighten1)//首页-LED亮化-1
            SimpleDraweeView iv_led_brighten1;
    @InjectView(R.id.iv_led_brighten2)//首页-LED亮化-2
            SimpleDraweeView iv_led_brighten2;
    @InjectView(R.id.iv_led_lighting1)//首页-LED照明-1
            SimpleDraweeView iv_led_lighting1;
    @InjectView(R.id.iv_led_lighting2)//首页-LED照明-2
            SimpleDraweeView iv_led_lighting2;
    @InjectView(R.id.iv_led_show1)//首页-LED显示-1
            SimpleDraweeView iv_led_show1;
    @InjectView(R.id.iv_led_show2)//首页-LED显示-2
            SimpleDraweeView iv_led_show2;
    @InjectView(R.id.iv_other_show1)//首页-其它展示-1
            SimpleDraweeView iv_other_show1;
    @InjectView(R.id.iv_other_show2)//首页-其它展示-2
            SimpleDraweeView iv_other_show2;

    /**
     * Endless carousel (see MyAdapter); initViewPager gives it a new adapter and listener each
     * time images arrive.
     */
    @InjectView(R.id.vp)//轮播图
            ViewPager viewPager;
    /**
     * Holds the carousel's dot indicators. setCurrentSelector casts every child to ImageView,
     * which holds because initViewPager removes all children before adding its dots.
     */
    @InjectView(R.id.viewGroup)
    LinearLayout linearLayout;
    private ScheduledExecutorService scheduledExecutorService;
    @InjectView(R.id.chat_swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Scratch reference used by each empty-URL branch in initHttpList to set the img_null
     * placeholder on the slot being filled. No value in it is read later.
     */
    private GenericDraweeHierarchy hierarchy;

    /**
     * Backing field for getInstance; once created, the same instance stays here for as long as the
     * class is loaded.
     */
    public static MainFragment mainFragment;

    /**
     * Set true once the views exist in onCreateView; before that, lazyLoad returns without doing
     * anything.
     */
    private boolean isPrepared;
    /**
     * The five product lists from the last successful home request. onClick reads them to find the
     * id behind a tapped slot, so they must match the images on screen. Each later reply replaces
     * every list wholesale, and a null list makes the matching taps do nothing.
     */
    private List<JDataEntity.isHomeBrightenList> isHomeBrightenLists;
    private List<JDataEntity.isHomeOtherList> isHomeOtherListList;
    private List<JDataEntity.IsHomeDisplayListEntity> isHomeDisplayList;
    private List<JDataEntity.IsNewListEntity> isNewList;
    private List<JDataEntity.IsHomeLightListEntity> isHomeLightList;
    /**
     * Carousel entries from the last initHttpHead(1) reply. MyAdapter and the page listener index
     * it by page number modulo its size, so every reader has to handle an empty or null list.
     */
    private List<JDataEntity.IndexImageEntity> indexImage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        AbLogUtil.i("className", "MainFragment===++++++++++进入模式+++++++++++++MainFragment");
        View view = View.inflate(getActivity(), R.layout.fragment_main, null);
        ButterKnife.inject(this, view);

        isPrepared = true;

        mainActivity = (MainActivity) getActivity();

        initView();

        return view;
    }

    /**
     * Wires the listeners, starts the home and carousel requests and sets up pull-to-refresh. The
     * version check runs only when preferences.isFirstComein() is true; ShowDia and ApkLoadTask
     * later call preferences.setComeState(false).
     */
    private void initView() {
        if (preferences.isFirstComein()) {
            getVersionDataFromServer();
        }
        // Every clickable view shares this fragment as its listener; onClick tells them apart by
        // view id.
        ll_all.setOnClickListener(this);
        ll_collect.setOnClickListener(this);
        ll_custom.setOnClickListener(this);
        ll_led.setOnClickListener(this);

        ll_new_good.setOnClickListener(this);
        new_show.setOnClickListener(this);

        ll_led_more.setOnClickListener(this);
        ll_led_brighten_more.setOnClickListener(this);
        ll_other_show_more.setOnClickListener(this);
        ll_led_show_more.setOnClickListener(this);

        iv_led_brighten1.setOnClickListener(this);
        iv_led_lighting1.setOnClickListener(this);
        iv_led_brighten2.setOnClickListener(this);
        iv_led_lighting2.setOnClickListener(this);
        iv_other_show2.setOnClickListener(this);
        iv_led_show2.setOnClickListener(this);
        iv_other_show1.setOnClickListener(this);
        iv_led_show1.setOnClickListener(this);

        iv_network.setOnClickListener(this);
        iv_network1.setOnClickListener(this);
        iv_network2.setOnClickListener(this);
        // The two requests are independent and may answer in either order; each fills only its own
        // part of the screen.
        initHttpList();

        // The carousel list starts out empty rather than null; initHttpHead(1) replaces it with
        // the server's list.
        indexImage = new ArrayList<>();
        initHttpHead(1);

        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts 1000 ms after the pull. Each request clears the spinner when it
                // answers or fails.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initHttpList();
                        swipeRefreshLayout.setRefreshing(true);
                        initHttpHead(1);
                    }
                }, 1000);
            }
        });
    }

    /**
     * Creates the shared MainFragment on the first call and returns that same object on every
     * later call. There is no locking, so it assumes calls come from one thread.
     */
    public static MainFragment getInstance() {
        if (mainFragment == null) {
            mainFragment = new MainFragment();
        }
        return mainFragment;
    }

    /**
     * Acts only once the view is prepared and the inherited isVisible flag is true, and even then
     * it only logs the installed version code; it loads no data.
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        } else {
            AbLogUtil.i("className111", "MainFragment===++++++++++进入模式+++++++++++++MainFragment");
            Log.d("tatt", getVersionCode() + "");
        }
    }

    /**
     * 轮播图-----资讯
     */
    private void initHttpHead(final int code) {
        String url = "https://203.0.113.10:8080/Led/mobile/business/list/info";
        Lg.i(mAct + "---url", url);
        JSONObject d_params = new JSONObject();
        try {
            // infotype chooses what the reply is used for: initView and refresh pass 1 for the
            // carousel, and onClick passes 2 for the LED guide, whose list opens LedCollegeAct.
            d_params.put("infotype",code);
            //string整体提交
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className + "---*2*---", content);
            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    Lg.i("head----", jsonObject.toString());
                    // The reply is parsed into JEntity. Only infoCode "888" reaches the data
                    // branches; any other code goes to mExceptionUtils.showPresentation.
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode();
                    List<JDataEntity> jData = jEntity.getJData();
                    swipeRefreshLayout.setRefreshing(false);
                    if (infoCode.equals("888")) {
                        if (jData != null && jData.size() > 0) {
                            JDataEntity jDataEntity = jData.get(0);
                            // code 1 updates the carousel. Any other code treats the first entry's
                            // tbInfoReleaseList as content for a new screen.
                            if (code == 1) {
                                // The old list is emptied before the field takes the new one, so
                                // the reply alone sets the image count: 5 old images followed by a
                                // reply with 3 gives 3 dots, and pages are then taken modulo 3.
                                if (indexImage != null) {
                                    indexImage.clear();
                                }
                                indexImage = jDataEntity.getIndexImage();
                                // initViewPager runs only when the reply has images. With none,
                                // the old adapter and dots stay; because MyAdapter fills a page
                                // only when indexImage has entries, pages built after that are
                                // blank.
                                if (indexImage != null && indexImage.size() > 0) {
                                    //初始化轮播图
                                    initViewPager();
                                }
                            } else {
                                List<JDataEntity.TbInfoReleaseListEntity> tbInfoReleaseList = jDataEntity.getTbInfoReleaseList();
                                // getActivity() is checked because the reply can arrive after the
                                // fragment has been detached. An empty or null list opens nothing.
                                if (tbInfoReleaseList != null && tbInfoReleaseList.size() > 0 && getActivity() != null) {
                                    Intent intent = new Intent(getActivity(),LedCollegeAct.class);
                                    intent.putExtra("data",(Serializable)tbInfoReleaseList);
                                    startActivity(intent);
                                }
                            }
                            // ll_show_data is shown whenever jData has an entry, even if that
                            // entry holds no images. An empty LED guide answer leaves it as it is.
                            ll_show_data.setVisibility(View.VISIBLE);
                        } else if (code == 1) {
                            ll_show_data.setVisibility(View.GONE);
                        }

                    } else {
                        mExceptionUtils.showPresentation(infoCode);
                    }
                }

                @Override
                public void failed(String result) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the image at a content-resolver URI string and returns it scaled to exactly newWidth
     * by newHeight, with no regard for the source shape: an 800x600 image cropped to 200x200 is
     * squashed, not cut. Returns null if the URI cannot be opened.
     */
    public Bitmap cropImage(String uri, int newWidth, int newHeight) {
        ContentResolver cr = mAct.getContentResolver();
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(cr.openInputStream(Uri.parse(uri)));
            // filter=true makes the scaling interpolate pixels instead of picking the nearest one.
            bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Requests the home product lists with an empty parameter object. On "888" with at least one
     * entry, it copies the first entry's five lists into the fields and fills the slots: two per
     * category and three for new products. Each slot gets its item's imgUrl, or the img_null
     * placeholder when that URL is empty. A slot whose item is missing or null is not touched and
     * keeps what it showed before.
     */
    private void initHttpList() {
        String url = "https://203.0.113.10:8080/Led/mobile/business/list/home";
        Lg.i(mAct + "---url", url);
        JSONObject d_params = new JSONObject();
        try {
            //string整体提交
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className + "---*1*---", content);
            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    Lg.i("isNewList", jsonObject.toString());
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode();
                    List<JDataEntity> jData = jEntity.getJData();
                    swipeRefreshLayout.setRefreshing(false);
                    if (infoCode.equals("888")) {
                        if (jData != null && jData.size() > 0) {
                            // Only the first data entry is used; any further entries are ignored.
                            JDataEntity jDataEntity = jData.get(0);
                            isNewList = jDataEntity.getIsNewList();
                            isHomeLightList = jDataEntity.getIsHomeLightList();
                            isHomeDisplayList = jDataEntity.getIsHomeDisplayList();
                            isHomeBrightenLists = jDataEntity.getIsHomeBrightenLists();
                            isHomeOtherListList = jDataEntity.getIsHomeOtherListList();

                            // The same pattern repeats for every category: index 0 needs size > 0,
                            // index 1 needs size > 1, and a null item is skipped.
                            if (isHomeLightList != null && isHomeLightList.size() > 0) {
                                if (isHomeLightList.get(0) != null) {
                                    if (!AbStrUtil.isEmpty(isHomeLightList.get(0).getImgUrl())) {
                                        // setAspectRatio(1.778f) makes the view's height its width
                                        // divided by 1.778: for example, 640 px wide gives about
                                        // 360 px tall.
                                        iv_led_lighting1.setAspectRatio(1.778f);
                                        iv_led_lighting1.setImageURI(Uri.parse(isHomeLightList.get(0).getImgUrl()));
                                    } else {
                                        // With an empty URL only the placeholder is set. No image
                                        // request is made, and the aspect ratio stays whatever the
                                        // view already had.
                                        hierarchy = iv_led_lighting1.getHierarchy();
                                        hierarchy.setPlaceholderImage(R.mipmap.img_null);
                                    }
                                }
                                if (isHomeLightList != null && isHomeLightList.size() > 1) {
                                    if (isHomeLightList.get(1) != null) {
                                        if (!AbStrUtil.isEmpty(isHomeLightList.get(1).getImgUrl())) {
                                            iv_led_lighting2.setAspectRatio(1.778f);
                                            iv_led_lighting2.setImageURI(Uri.parse(isHomeLightList.get(1).getImgUrl()));
                                        } else {
                                            hierarchy = iv_led_lighting2.getHierarchy();
                                            hierarchy.setPlaceholderImage(R.mipmap.img_null);
                                        }
                                    }
                                }
                            }

                            if (isHomeDisplayList != null && isHomeDisplayList.size() > 0) {
                                if (isHomeDisplayList.get(0) != null) {
                                    if (!AbStrUtil.isEmpty(isHomeDisplayList.get(0).getImgUrl())) {
                                        iv_led_show1.setImageURI(Uri.parse(isHomeDisplayList.get(0).getImgUrl()));
                                        iv_led_show1.setAspectRatio(1.778f);
                                    } else {
                                        hierarchy = iv_led_show1.getHierarchy();
                                        hierarchy.setPlaceholderImage(R.mipmap.img_null);
                                    }

                                }
                                if (isHomeDisplayList != null && isHomeDisplayList.size() > 1) {
                                    if (isHomeDisplayList.get(1) != null) {
                                        if (!AbStrUtil.isEmpty(isHomeDisplayList.get(1).getImgUrl())) {
                                            iv_led_show2.setImageURI(Uri.parse(isHomeDisplayList.get(1).getImgUrl()));
                                            iv_led_show2.setAspectRatio(1.778f);
                                        } else {
                                            hierarchy = iv_led_show2.getHierarchy();
                                            hierarchy.setPlaceholderImage(R.mipmap.img_null);
                                        }
                                    }
                                }
                            }

                            if (isHomeBrightenLists != null && isHomeBrightenLists.size() > 0) {
                                if (isHomeBrightenLists.get(0) != null) {
                                    if (!AbStrUtil.isEmpty(isHomeBrightenLists.get(0).getImgUrl())) {
                                        iv_led_brighten1.setImageURI(Uri.parse(isHomeBrightenLists.get(0).getImgUrl()));
                                        iv_led_brighten1.setAspectRatio(1.778f);
                                    } else {
                                        hierarchy = iv_led_brighten1.getHierarchy();
                                        hierarchy.setPlaceholderImage(R.mipmap.img_null);
                                    }
                                }
                                if (isHomeBrightenLists != null && isHomeBrightenLists.size() > 1) {
                                    if (isHomeBrightenLists.get(1) != null) {
                                        if (!AbStrUtil.isEmpty(isHomeBrightenLists.get(1).getImgUrl())) {
                                            iv_led_brighten2.setImageURI(Uri.parse(isHomeBrightenLists.get(1).getImgUrl()));
                                            iv_led_brighten2.setAspectRatio(1.778f);
                                        } else {
                                            hierarchy = iv_led_brighten2.getHierarchy();
                                            hierarchy.setPlaceholderImage(R.mipmap.img_null);
                                        }
                                    }
                                }
                            }

                            if (isHomeOtherListList != null && isHomeOtherListList.size() > 0) {
                                if (isHomeOtherListList.get(0) != null) {
                                    if (!AbStrUtil.isEmpty(isHomeOtherListList.get(0).getImgUrl())) {
                                        iv_other_show1.setImageURI(Uri.parse(isHomeOtherListList.get(0).getImgUrl()));
                                        iv_other_show1.setAspectRatio(1.778f);
                                    } else {
                                        hierarchy = iv_other_show1.getHierarchy();
                                        hierarchy.setPlaceholderImage(R.mipmap.img_null);
                                    }

                                }
                                if (isHomeOtherListList != null && isHomeOtherListList.size() > 1) {
                                    if (isHomeOtherListList.get(1) != null) {
                                        if (!AbStrUtil.isEmpty(isHomeOtherListList.get(1).getImgUrl())) {
                                            iv_other_show2.setImageURI(Uri.parse(isHomeOtherListList.get(1).getImgUrl()));
                                            iv_other_show2.setAspectRatio(1.778f);
                                        } else {
                                            hierarchy = iv_other_show2.getHierarchy();
                                            hierarchy.setPlaceholderImage(R.mipmap.img_null);
                                        }
                                    }
                                }
                            }
                            Lg.i("isNewList", (isNewList == null ? 0 : isNewList.size()) + "");
                            if (isNewList != null && isNewList.size() > 0) {
                                // The loop visits every index, but each block acts only when i is
                                // 0, 1 or 2, so the effect is the same as filling the three slots
                                // once. With 5 items, i = 3 and i = 4 change nothing.
                                for (int i = 0; i < isNewList.size(); i++) {
                                    if (isNewList.size() > 0 && isNewList.get(0) != null) {
                                        if (i == 0) {
                                            if (!AbStrUtil.isEmpty(isNewList.get(0).getImgUrl())) {
                                                iv_network.setImageURI(Uri.parse(isNewList.get(0).getImgUrl()));
                                                iv_network.setAspectRatio(1.778f);
                                            } else {
                                                hierarchy = iv_network.getHierarchy();
                                                hierarchy.setPlaceholderImage(R.mipmap.img_null);
                                            }
                                        }
                                    }
                                    if (isNewList.size() > 1 && isNewList.get(1) != null) {
                                        if (i == 1) {
                                            if (!AbStrUtil.isEmpty(isNewList.get(1).getImgUrl())) {
                                                iv_network1.setImageURI(Uri.parse(isNewList.get(1).getImgUrl()));
                                                iv_network1.setAspectRatio(1.778f);
                                            } else {
                                                hierarchy = iv_network1.getHierarchy();
                                                hierarchy.setPlaceholderImage(R.mipmap.img_null);
                                            }
                                        }
                                    }
                                    if (isNewList.size() > 2 && isNewList.get(2) != null) {
                                        if (i == 2) {
                                            if (!AbStrUtil.isEmpty(isNewList.get(2).getImgUrl())) {
                                                iv_network2.setImageURI(Uri.parse(isNewList.get(2).getImgUrl()));
                                                iv_network2.setAspectRatio(1.778f);
                                            } else {
                                                hierarchy = iv_network2.getHierarchy();
                                                hierarchy.setPlaceholderImage(R.mipmap.img_null);
                                            }
                                        }
                                    }

                                }
                            }
                            // The data area is shown once an entry exists, even when every list in
                            // it is empty.
                            ll_show_data.setVisibility(View.VISIBLE);
                        } else {
                            // A "888" reply with no entry hides the whole data area; the slots
                            // keep their old images underneath.
                            ll_show_data.setVisibility(View.GONE);
                        }
                    } else {
                        mExceptionUtils.showPresentation(infoCode);
                    }
                }

                @Override
                public void failed(String result) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化轮播图
     */
    private void initViewPager() {
        // Rebuilds the dot row with one 15x15 px dot per carousel image, each with a 20 px left
        // margin, installs a fresh MyAdapter and page listener, and starts auto-advance.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);
        layoutParams.setMargins(20, 0, 0, 0);
        // The old dots are removed first so that a reply with fewer images leaves no extra dots;
        // setCurrentSelector indexes these children by page number modulo the image count.
        linearLayout.removeAllViews();
        for (int i = 0; i < indexImage.size(); i++) {
            ImageView img = new ImageView(mAct);
            img.setImageResource(R.drawable.dot_normal);
            img.setLayoutParams(layoutParams);
            linearLayout.addView(img);
        }
        viewPager.setAdapter(new MyAdapter());
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
        // Starting at page 300 leaves room to swipe backwards from the start, and it matches num's
        // initial value. With 4 images, 300 % 4 = 0 shows the first image; with 7, 300 % 7 = 6
        // shows the last.
        viewPager.setCurrentItem(300);
        // Each call posts another mRunnable chain. Extra chains do not speed up paging, because
        // mRunnable advances only after more than 3000 ms have passed since lastTime.
        mHandler.postDelayed(mRunnable, 2000);
    }

    @Override
    public void onResume() {
        // Restarts auto-advance. onPause's removeCallbacks drops every pending post of mRunnable,
        // which ends all chains at once.
        mHandler.postDelayed(mRunnable, 2000);
        super.onResume();
    }

    @Override
    public void onPause() {
        mHandler.removeCallbacks(mRunnable);
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id. A product slot opens GoodsDetailsAct with "idItem"
        // only when its list holds a non-null item at that index with a non-empty id; otherwise
        // the tap does nothing.
        switch (v.getId()) {
            case R.id.ll_collect://-我的收藏
                // app.IsLogin gates both the collection screen and customer service; when it is
                // false the user gets a toast and is sent to LoginAct.
                if (app.IsLogin) {
                    Intent intent = new Intent(getActivity(), CollectAct.class);
                    startActivity(intent);
                } else {
                    AbToastUtil.showToast(mAct, "请先登录");
                    Intent intent = new Intent(getActivity(), LoginAct.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_led://-LED指南
                // Only starts the request with infotype 2; it is the reply, not this tap, that
                // opens LedCollegeAct.
                initHttpHead(2);
                break;
            case R.id.ll_custom://-在线客服
                if (app.IsLogin) {
                    // Repeat taps are dropped until initCreatCustom's request answers or fails.
                    if (isClick) {
                        isClick = false;
                        initCreatCustom();
                    }
                } else {
                    AbToastUtil.showToast(mAct, "请先登录");
                    Intent intent = new Intent(getActivity(), LoginAct.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_network://-第1个
                if (isNewList != null && isNewList.size() > 0) {
                    if (isNewList.size() > 0 && isNewList.get(0) != null && !AbStrUtil.isEmpty(isNewList.get(0).getId())) {
                        Intent intent = new Intent(mAct, GoodsDetailsAct.class);
                        intent.putExtra("idItem", isNewList.get(0).getId());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.ll_all://-百宝箱
                // Opens GBoxAct at once, with no login check and no data needed.
                Intent gBoxIntent = new Intent(getActivity(), GBoxAct.class);
                startActivity(gBoxIntent);
                break;
            case R.id.iv_network1://--第二个
                if (isNewList != null && isNewList.size() > 0) {
                    if (isNewList.size() > 1 && isNewList.get(1) != null && !AbStrUtil.isEmpty(isNewList.get(1).getId())) {
                        Intent intent = new Intent(mAct, GoodsDetailsAct.class);
                        intent.putExtra("idItem", isNewList.get(1).getId());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.iv_network2://--第三个
                if (isNewList != null && isNewList.size() > 0) {
                    if (isNewList.size() > 2 && isNewList.get(2) != null && !AbStrUtil.isEmpty(isNewList.get(2).getId())) {
                        Intent intent = new Intent(mAct, GoodsDetailsAct.class);
                        intent.putExtra("idItem", isNewList.get(2).getId());
                        startActivity(intent);
                    }
                }
                break;

            case R.id.ll_led_more://---LED照明-更多
                Bundle lightingParams = new Bundle();
                lightingParams.putString("mode", "LED照明");
                // Tab 1 receives the category through the bundle's "mode" key; the four "more"
                // cases differ only in that string.
                mainActivity.switchTab(1, lightingParams);
                // Sets no enter animation and R.anim.fade_out as the exit animation.
                getActivity().overridePendingTransition(0, R.anim.fade_out);
                break;
            case R.id.iv_led_lighting1://--LED照明-1
                if (isHomeLightList != null && isHomeLightList.size() > 0) {
                    if (isHomeLightList.size() > 0 && isHomeLightList.get(0) != null && !AbStrUtil.isEmpty(isHomeLightList.get(0).getId())) {
                        Intent intent = new Intent(mAct, GoodsDetailsAct.class);
                        intent.putExtra("idItem", isHomeLightList.get(0).getId());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.iv_led_lighting2://---LED照明-2
                if (isHomeLightList != null && isHomeLightList.size() > 0) {
                    if (isHomeLightList.size() > 1 && isHomeLightList.get(1) != null && !AbStrUtil.isEmpty(isHomeLightList.get(1).getId())) {
                        Intent intent = new Intent(mAct, GoodsDetailsAct.class);
                        intent.putExtra("idItem", isHomeLightList.get(1).getId());
                        startActivity(intent);
                    }
                }
                break;


            case R.id.ll_led_show_more://--LED显示-更多
                Bundle displayParams = new Bundle();
                displayParams.putString("mode", "LED显示");
                mainActivity.switchTab(1, displayParams);
                getActivity().overridePendingTransition(0, R.anim.fade_out);
                break;
            case R.id.iv_led_show1://---LED显示-1
                if (isHomeDisplayList != null && isHomeDisplayList.size() > 0) {
                    if (isHomeDisplayList.size() > 0 && isHomeDisplayList.get(0) != null && !AbStrUtil.isEmpty(isHomeDisplayList.get(0).getId())) {
                        Intent intent = new Intent(mAct, GoodsDetailsAct.class);
                        intent.putExtra("idItem", isHomeDisplayList.get(0).getId());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.iv_led_show2://--LED显示-2
                if (isHomeDisplayList != null && isHomeDisplayList.size() > 0) {
                    if (isHomeDisplayList.size() > 1 && isHomeDisplayList.get(1) != null && !AbStrUtil.isEmpty(isHomeDisplayList.get(1).getId())) {
                        Intent intent = new Intent(mAct, GoodsDetailsAct.class);
                        intent.putExtra("idItem", isHomeDisplayList.get(1).getId());
                        startActivity(intent);
                    }
                }
                break;

            case R.id.ll_led_brighten_more://--LED亮化-更多
                Bundle brightenParams = new Bundle();
                brightenParams.putString("mode", "LED亮化");
                mainActivity.switchTab(1, brightenParams);
                getActivity().overridePendingTransition(0, R.anim.fade_out);
                break;
            case R.id.iv_led_brighten1://--LED亮化-1
                if (isHomeBrightenLists != null && isHomeBrightenLists.size() > 0) {
                    if (isHomeBrightenLists.size() > 0 && isHomeBrightenLists.get(0) != null && !AbStrUtil.isEmpty(isHomeBrightenLists.get(0).getId())) {
                        Intent intent = new Intent(mAct, GoodsDetailsAct.class);
                        intent.putExtra("idItem", isHomeBrightenLists.get(0).getId());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.iv_led_brighten2://--LED亮化-2
                if (isHomeBrightenLists != null && isHomeBrightenLists.size() > 0) {
                    if (isHomeBrightenLists.size() > 1 && isHomeBrightenLists.get(1) != null && !AbStrUtil.isEmpty(isHomeBrightenLists.get(1).getId())) {
                        Intent intent = new Intent(mAct, GoodsDetailsAct.class);
                        intent.putExtra("idItem", isHomeBrightenLists.get(1).getId());
                        startActivity(intent);
                    }
                }
                break;

            case R.id.ll_other_show_more://--其它-更多
                Bundle otherParams = new Bundle();
                otherParams.putString("mode", "其它");
                mainActivity.switchTab(1, otherParams);
                getActivity().overridePendingTransition(0, R.anim.fade_out);
                break;
            case R.id.iv_other_show1://--其它-1
                if (isHomeOtherListList != null && isHomeOtherListList.size() > 0) {
                    if (isHomeOtherListList.size() > 0 && isHomeOtherListList.get(0) != null && !AbStrUtil.isEmpty(isHomeOtherListList.get(0).getId())) {
                        Intent intent = new Intent(mAct, GoodsDetailsAct.class);
                        intent.putExtra("idItem", isHomeOtherListList.get(0).getId());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.iv_other_show2://---其它-2
                if (isHomeOtherListList != null && isHomeOtherListList.size() > 0) {
                    if (isHomeOtherListList.size() > 1 && isHomeOtherListList.get(1) != null && !AbStrUtil.isEmpty(isHomeOtherListList.get(1).getId())) {
                        Intent intent = new Intent(mAct, GoodsDetailsAct.class);
                        intent.putExtra("idItem", isHomeOtherListList.get(1).getId());
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * Asks the server for a customer-service account. On "888" with an entry, it logs into chat
     * and opens a conversation with that account; code "203" gets a toast instead, and other codes
     * go to mExceptionUtils.
     */
    private void initCreatCustom() {
        String url = "https://203.0.113.10:8080/Led/mobile/user/view/getCustomAccount";
        Lg.i(mAct + "---url", url);
        JSONObject d_params = new JSONObject();
        try {
            //string整体提交
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className + "--*---", content);
            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    Lg.i("head----", jsonObject.toString());
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode();
                    List<JDataEntity> jData = jEntity.getJData();
                    // The inherited dialog is dismissed and isClick reset before the code is
                    // checked, so every reply that gets this far re-enables the button, whatever
                    // its code.
                    dialogUtil.dismissDialog();
                    isClick = true;
                    if (infoCode.equals("888")) {
                        if (jData != null && jData.size() > 0) {
                            JDataEntity jDataEntity = jData.get(0);
                            final String account = jDataEntity.getAccount();
                            initEaseLogin(account);
                        }
                    } else if (infoCode.equals("203")) {
                        AbToastUtil.showToast(mAct, "当前无客服在线");
                    } else {
                        mExceptionUtils.showPresentation(infoCode);
                    }
                }

                @Override
                public void failed(String result) {
                    // A failed request only re-enables the button.
                    isClick = true;
                }
            }, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the current user into the chat SDK with their mobile number and the MD5 of their stored
     * password, then opens ChatActivity with the account given. The SDK's callbacks may arrive off
     * the UI thread.
     */
    private void initEaseLogin(final String account) {
        EMChatManager.getInstance().login(user.getMobile(), AbMd5.MD5(user.getPasswd()), new EMCallBack() {
            @Override
            public void onSuccess() {
                // The success work goes through runOnUiThread so it runs on the UI thread whatever
                // thread calls back. Groups and conversations load before ChatActivity opens with
                // the service account as "userId", unless the user has left the screen by then.
                mAct.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        EMGroupManager.getInstance().loadAllGroups();
                        EMChatManager.getInstance().loadAllConversations();
                        Log.d("main", "登陆聊天服务器成功！");

                        Intent chatIntent = new Intent(getActivity(), ChatActivity.class);
                        chatIntent.putExtra("userId", account);
                        startActivity(chatIntent);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, final String message) {
                Log.d("main", "登陆聊天服务器失败！" + message);
                // The SDK's error message is appended to the Login_failed string and shown on the
                // UI thread.
                mAct.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AbToastUtil.showToast(mAct, mAct.getString(R.string.Login_failed) + message);
                    }
                });
            }
        });
    }

    /**
     * 设置选中的tip的背景颜色
     *
     * @param selectItems
     */
    public void setCurrentSelector(int selectItems) {
        // Sets dot_focused on the child at selectItems and dot_normal on all the others; an index
        // of -1, or one past the last child, leaves every dot normal.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            ImageView imageView = (ImageView) linearLayout.getChildAt(i);

            if (i == selectItems) {
                imageView.setImageResource(R.drawable.dot_focused);
            } else {
                imageView.setImageResource(R.drawable.dot_normal);
            }
        }
    }


    /**
     * 轮播图
     *
     * @param id
     * @param position
     */
    public void pageInfos(String id, final int position) {
        // Fetches the details of one carousel item by id and opens HeadDetailsAct with the reply's
        // data list, without checking its infoCode. position is the image index, already reduced
        // modulo the image count by the caller, and the title counts from one: position 0 gives a
        // title ending in 1.
        String url = "https://203.0.113.10:8080/Led/mobile/business/view/info";
        JSONObject u_params = new JSONObject();   // post通用参数；
        JSONObject d_params = new JSONObject();   // post特有参数；
        try {
            d_params.put("id", id);
            // Unlike the other requests in this class, the body is built from an empty
            // common-parameter object rather than from user.
            String content = Submit.postSubmit(u_params, d_params);
            Lg.d("pageInfo_content+++++", content);
            // content is parsed and serialised again before sending; if it is not valid JSON,
            // JSONException is thrown here and nothing is sent.
            JSONObject obj = new JSONObject(content);
            Http(url, obj.toString(), dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    Lg.d("pageInfo_jsonObject+++++++++", "" + jsonObject);
                    GsonUtils gsonUtils = GsonUtils.getInstance();

                    JEntity jEntity = gsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    Lg.d("pageInfo_jEntity+++++++++", "" + jEntity);

                    List<JDataEntity> jData = jEntity.getJData();
                    // Checked after parsing, so a reply that arrives after the fragment is
                    // detached opens nothing.
                    if (getActivity() == null) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), HeadDetailsAct.class);
                    intent.putExtra("jData", (Serializable) jData);
                    intent.putExtra("mode", "");
                    intent.putExtra("title", "信息详情 " + (position + 1));
                    startActivity(intent);
                }

                @Override
                public void failed(String result) {
                }
            }, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private boolean isDownloadApk = false;
    /**
     * The last page requested by auto-advance or selected by the user. It starts at 300, the
     * carousel's first page, and onPageSelected resets it, so auto-advance carries on from
     * wherever a swipe left off.
     */
    private int num = 300;
    /**
     * Time of the last auto-advance or page selection in System.currentTimeMillis() terms; it is 0
     * until the first of those.
     */
    private long lastTime;
    /**
     * Moves the pager to the page number carried in msg.what. mRunnable sends num + 1, so each
     * message means one step forward.
     */
    private final Handler viewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            viewPager.setCurrentItem(msg.what);
            super.handleMessage(msg);
        }
    };

    private Handler mHandler = new Handler();
    /**
     * Ticks every 1000 ms and moves one page forward when more than 3000 ms have passed since
     * lastTime, so pages change roughly every 3 to 4 seconds. A swipe resets lastTime and so
     * delays the next advance. The runnable reschedules itself every time; only removeCallbacks in
     * onPause stops it.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (System.currentTimeMillis() - lastTime > 3000) {
                num++;
                viewHandler.sendEmptyMessage(num);
                lastTime = System.currentTimeMillis();
            }
            mHandler.postDelayed(mRunnable, 1000);
        }
    };

    /**
     * Presents indexImage as an endless list: getCount is Integer.MAX_VALUE, and each page shows
     * the image at position % size. With 3 images, page 301 shows index 1 and page 302 shows index
     * 2.
     */
    class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * 移除离开缓存范围的页面
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewGroup) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.main_viewpage_image, null);
            // With no images, the page is still inflated and added, just without an image or click
            // handler, so instantiateItem never returns null.
            if (indexImage != null && indexImage.size() != 0) {
                final JDataEntity.IndexImageEntity indexImageEntity = indexImage.get(position % indexImage.size());
                SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.page_img);
                imageView.setImageURI(Uri.parse(indexImageEntity.getContent()));
                imageView.setTag(position + "");
                AbLogUtil.i("viewPager", position + "");
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 信息
                        String id = indexImageEntity.getId();
                        // The tap passes the reduced index, so the title in pageInfos counts
                        // images, not raw page numbers.
                        pageInfos(id, position % indexImage.size());
                    }
                });
            }
            // The inflated view is both added to the container and returned as the page key;
            // isViewFromObject depends on that identity.
            container.addView(view);
            return view;
        }

        /**
         * 刷新数据Item发生改变时调用
         */
        private int mChildCount;

        /**
         * Records the page count when the data changes, so that getItemPosition returns
         * POSITION_NONE for that many following calls, making the pager rebuild the pages it holds
         * instead of keeping the old ones.
         */
        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            int result;
            // Because getCount is Integer.MAX_VALUE, after a notify this returns POSITION_NONE for
            // practically every later call.
            if (mChildCount > 0) {//当mChildCount  大于0 的时候，便重新刷新数据
                mChildCount--;
                result = POSITION_NONE;
            } else {
                result = super.getItemPosition(object);
            }
            return result;
        }

    }

    /**
     * Keeps the dots and num in step with the page on screen, whether a swipe or viewHandler moved
     * it.
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            num = position;
            // A refresh may bring no images; then no dot is focused.
            int index = indexImage == null || indexImage.isEmpty() ? -1 : position % indexImage.size();
            setCurrentSelector(index);
            // Resetting lastTime here makes mRunnable wait more than 3000 ms from this page before
            // its next advance.
            lastTime = System.currentTimeMillis();
            System.out.println("当前是第" + index + "页");
        }
    }



    /*
* 获取本地软件版本号
*/
    public float getVersionCode() {
        // Reads the installed versionCode and returns it as a float (versionCode 12 gives 12.0).
        // Any failure is printed and gives 0.
        float versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            PackageManager manager = mAct.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mAct.getPackageName(), 0);
            versionCode = Float.valueOf(info.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 第一次进入  获取服务器数据更新----------check接口
     */
    private void getVersionDataFromServer() {
        // Asks the server for its newest version with ftype 1. When the reply's upNumber is above
        // the installed versionCode and fpath is non-empty, ShowDia offers the download.
        String url = "https://203.0.113.10:8080/Led/mobile/nversion/edit/download";
        Lg.d("pageInfo_url+++++", url);
        JSONObject u_params = new JSONObject();   // post通用参数；
        JSONObject d_params = new JSONObject();   // post特有参数；
        try {
            d_params.put("ftype", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //string整体提交
        String content = Submit.postSubmit(u_params, d_params);
        Lg.d("pageInfo_content+++++", content);
        Http(url, content, dialogMsg, new HttpCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                List<JDataEntity> jData = jEntity.getJData();
                String infoCode = jEntity.getJInfo().getInfoCode();
                // Only "888" with at least one entry reaches the version comparison.
                if (infoCode.equals("888")) {
                    if (jData != null && jData.size() > 0) {
                        JDataEntity jDataEntity = jData.get(0);
                        final String fpath = jDataEntity.getFpath();
                        // upNumber arrives as a string. parseInt throws NumberFormatException on
                        // non-numeric text, which ends this callback before any dialog appears.
                        int upNumber = Integer.parseInt(jDataEntity.getUpNumber());
                        Log.d("tatt--", upNumber + "");
                        // An upNumber of 0 means no update, whatever is installed. Otherwise it is
                        // compared with the installed code: installed 12 with server 13 offers the
                        // update, while server 12 or 11 does not.
                        if (upNumber == 0 || upNumber <= getVersionCode()) {
                            AbLogUtil.i("upDown", "无最新版本");
                        } else {
                            // An update without a download path is skipped without telling the
                            // user.
                            if (!AbStrUtil.isEmpty(fpath)) {
                                ShowDia("发现新版本，是否更新 ? ", jDataEntity.getUpContent(), fpath);
                            }
                        }
                    }
                } else if (infoCode.equals("543")) {
                    // Codes "543" and "544" are only logged; the user sees nothing.
                    AbLogUtil.i("version==", "版本号为空");
                } else if (infoCode.equals("544")) {
                    AbLogUtil.i("version==", "无最新版本");
                } else {
                    mExceptionUtils.showPresentation(infoCode);
                }
            }

            @Override
            public void failed(String result) {
            }
        }, false);
    }

    /**
     * Shows a two-button dialog with the update title and the server's change notes. OK dismisses
     * it and starts ApkLoadTask on fpath; cancel dismisses it and calls
     * preferences.setComeState(false).
     */
    public void ShowDia(String title, String content, final String fpath) {
        final AlertDialog dlg = new AlertDialog.Builder(mAct).create();
        // show() comes before setContentView on the window because AlertDialog installs its own
        // layout when first shown, and that would replace a custom layout set earlier.
        dlg.show();
        Window window = dlg.getWindow();
        // Touches outside the dialog do not close it; the back key is not blocked here.
        dlg.setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.ch_alert_dialog);
        final Button ok = (Button) window.findViewById(R.id.btn_sure); // 确定按钮
        final Button cancel = (Button) window.findViewById(R.id.btn_cancel); // 取消按钮
        cancel.setVisibility(View.VISIBLE);
        TextView tv_content = (TextView) window.findViewById(R.id.alert_message);
        tv_content.setGravity(Gravity.LEFT);
        TextView tv_title = (TextView) window.findViewById(R.id.title);// 标题
        tv_title.setText(title);
        tv_content.setText(content);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                // A new task is made for each tap, since an AsyncTask instance can run only once.
                new ApkLoadTask().execute(fpath);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                // Declining makes the same setComeState(false) call that a completed download
                // makes in onPostExecute.
                preferences.setComeState(false);
            }
        });
    }

    /**
     * Downloads the APK at the given path while a horizontal progress dialog shows, keeps the file
     * only if its package name and signatures match the installed app's, then opens the system
     * installer. Cancelling the dialog cancels the task and sets isCancel, which the read loop
     * checks.
     */
    class ApkLoadTask extends AsyncTask<String, Integer, String> {
        /**
         * Created in onPreExecute; downloadApkByPath sets its maximum from the content length, and
         * onProgressUpdate moves it forward.
         */
        ProgressDialog dialog;
        /**
         * Set by the dialog's cancel listener and by onCancelled; read by the download loop on the
         * worker thread and by onPostExecute.
         */
        private boolean isCancel;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (dialog == null) {
                dialog = new ProgressDialog(getActivity());
            }
            //设置水平进度条
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMessage("下载中");
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // cancel(true) also interrupts the worker thread. Once a task is cancelled,
                    // AsyncTask runs onCancelled instead of onPostExecute, so no installer opens.
                    cancel(true);
                    isCancel = true;
                }
            });
            dialog.show();

        }

        /**
         * Returns the saved APK's path, or null when the download throws or the file fails the
         * signature check; a rejected file is deleted first.
         */
        @Override
        protected String doInBackground(String... params) {
            String path = params[0];
            String apkPath = null;
            try {
                apkPath = downloadApkByPath(path);
                if (apkPath != null && !hasInstalledAppSignature(apkPath)) {
                    new File(apkPath).delete();
                    apkPath = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return apkPath;
        }

        /**
         * True only when the archive parses, carries at least one signature, names this app's
         * package, and its signature array equals the installed one element by element, in the
         * same order. A failed lookup of the installed package gives false.
         */
        private boolean hasInstalledAppSignature(String apkPath) {
            PackageManager pm = mAct.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            // An unreadable or unsigned archive is rejected before the installed package is looked
            // up.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            try {
                PackageInfo installed = pm.getPackageInfo(mAct.getPackageName(), PackageManager.GET_SIGNATURES);
                return mAct.getPackageName().equals(archive.packageName)
                        && Arrays.equals(installed.signatures, archive.signatures);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // values[0] is one chunk's byte count, so progress totals bytes: after three 1024-byte
            // chunks it reads 3072, out of the maximum set from the content length.
            dialog.setProgress(dialog.getProgress() + values[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // A null result means the download or the check failed; then nothing is opened and
            // setComeState is not called.
            if (result != null && !isCancel) {
                preferences.setComeState(false);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The installer gets a file URI with the APK MIME type, and FLAG_ACTIVITY_NEW_TASK
                // starts it in its own task.
                intent.setDataAndType(Uri.fromFile(new File(result)), "application/vnd.android.package-archive");
                dialog.setCancelable(false);
                startActivity(intent);
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            isCancel = true;
        }

        /**
         * Sends a GET to path with a 5000 ms read timeout and writes the body in 1024-byte chunks
         * under FileUtils.SDPATH, named after the URL's last path segment, publishing each chunk's
         * size. It returns that target path even when the response is not 200 and nothing is
         * written; the signature check in doInBackground then decides what is kept.
         */
        private String downloadApkByPath(String path) throws Exception {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(5000);
            conn.setRequestMethod("GET");
            // The file name is everything after the last '/': a path ending in "/files/app-v2.apk"
            // gives "app-v2.apk".
            String fileName = path.substring(path.lastIndexOf("/") + 1);
            String apkPath = FileUtils.SDPATH + "/" + fileName;

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // getContentLength is -1 when the server sends no length; the dialog's maximum is
                // set from it either way.
                int max = conn.getContentLength();
                dialog.setMax(max);
                InputStream is = conn.getInputStream();
                FileOutputStream os = new FileOutputStream(apkPath);
                byte[] buffer = new byte[1024];

                // isCancel is checked before every 1024-byte read, so a cancel stops the download
                // after at most one more chunk. A failed read or write still closes both streams
                // and the connection.
                try {
                    while (!isCancel) {
                        int len = is.read(buffer);
                        if (len == -1) {
                            break;
                        }
                        os.write(buffer, 0, len);
                        //每读取一块就会调用onProgressUpdate()方法
                        this.publishProgress(len);
                        Log.i("INFO", "loading");
                    }
                } finally {
                    os.close();
                    is.close();
                    conn.disconnect();
                }
                // 下载好apk，将路径返回
                return apkPath;
            }
            return apkPath;
        }
    }

}
