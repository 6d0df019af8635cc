/*
 * Builds a screen with a bottom tab bar over a ViewPager. A subclass fills the tab list in
 * supplyTabs, and onCreate inflates one bar view per entry and wires its click to navigate. The
 * pager's adapter creates each page's Fragment from that tab's class by reflection. Page changes
 * come back through onPageSelected, which marks only the matching bar view as selected. mTabs and
 * mTabViews share indexes, so tab i, bar view i and page i are the same entry.
 */
package com.sollebex.chontdo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollebex.chontdo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部带Tab指示的主界面: 每个Tab一页Fragment, 由ViewPager承载
 */
public abstract class IndicatorFragmentActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {

    /**
     * Filled once by supplyTabs during onCreate; its order sets both the bar order and the page
     * order.
     */
    protected List<TabInfo> mTabs = new ArrayList<TabInfo>();
    protected ViewPager mPager;
    private LinearLayout mTabBar;
    /**
     * Parallel to mTabs: index i holds the bar view for tab i, read by setTipsVisible and
     * onPageSelected.
     */
    private List<View> mTabViews = new ArrayList<View>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_indicator);
        mPager = (ViewPager) findViewById(R.id.pager);
        mTabBar = (LinearLayout) findViewById(R.id.tab_bar);
        // supplyTabs has to run before the loop and before setAdapter, because both read mTabs.
        // Its return value is the starting page.
        int current = supplyTabs(mTabs);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < mTabs.size(); i++) {
            // Copied into a final local so each click listener captures its own index.
            final int position = i;
            TabInfo tab = mTabs.get(i);
            View tabView = inflater.inflate(R.layout.item_indicator_tab, mTabBar, false);
            TextView title = (TextView) tabView.findViewById(R.id.tab_title);
            title.setText(tab.name);
            // Puts the icon in the top slot, above the title; 0 leaves the other sides empty, and
            // a tab icon of 0 shows no icon.
            title.setCompoundDrawablesWithIntrinsicBounds(0, tab.icon, 0, 0);
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigate(position);
                }
            });
            mTabBar.addView(tabView);
            mTabViews.add(tabView);
        }
        // A limit equal to the tab count keeps every created page fragment alive, so switching
        // tabs does not rebuild pages.
        mPager.setOffscreenPageLimit(mTabs.size());
        mPager.addOnPageChangeListener(this);
        mPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        // When the pager already sits on that page, for example 0, it reports no change, so
        // onPageSelected is also called directly to highlight the starting tab.
        navigate(current);
        onPageSelected(current);
    }

    /**
     * 添加Tab
     *
     * @return 默认显示的Tab位置
     */
    protected abstract int supplyTabs(List<TabInfo> tabs);

    /**
     * 跳到指定位置的Tab
     */
    public void navigate(int position) {
        // false jumps without the scroll animation. ViewPager clamps positions that are out of
        // range, and the resulting change reaches onPageSelected.
        mPager.setCurrentItem(position, false);
    }

    /**
     * 显示或隐藏Tab上的提示点
     */
    public void setTipsVisible(int position, boolean show) {
        // The position must be within 0..size-1 of mTabViews, or this throws
        // IndexOutOfBoundsException. The tab layout needs a tab_tips view.
        mTabViews.get(position).findViewById(R.id.tab_tips).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < mTabViews.size(); i++) {
            // Exactly one view ends selected; for position 2 of 4, view 2 is set and views 0, 1
            // and 3 are cleared.
            mTabViews.get(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Reads mTabs directly, so the count and the fragments follow the list as filled in onCreate.
     */
    private class TabAdapter extends FragmentPagerAdapter {

        TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position;
            // otherwise it reuses the one it already holds.
            return mTabs.get(position).createFragment();
        }

        @Override
        public int getCount() {
            return mTabs.size();
        }
    }

    /**
     * One tab: id appears only in the creation error, name is the title text, icon is a drawable
     * resource id, and fragmentClass is instantiated for the page.
     */
    public static class TabInfo {
        private int id;
        private String name;
        private int icon;
        private Class<? extends Fragment> fragmentClass;

        public TabInfo(int id, String name, int icon, Class<? extends Fragment> fragmentClass) {
            this.id = id;
            this.name = name;
            this.icon = icon;
            this.fragmentClass = fragmentClass;
        }

        Fragment createFragment() {
            try {
                // Needs an accessible no-argument constructor. Otherwise the failure is rethrown
                // as IllegalStateException carrying the tab id.
                return fragmentClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("cannot create tab " + id, e);
            }
        }
    }
}
