/*
 * Extends ListView with a text header for pull-to-refresh and a text footer for load-more.
 * onTouchEvent sums the vertical drag into mPullDistance. On release, a downward pull past
 * PULL_DISTANCE at the top starts a refresh, and an upward pull past it at the bottom starts a
 * load; a footer click also loads. Each start sets a busy flag and calls the listener, and the
 * owner must call stopRefresh or stopLoadMore afterwards, or the next start of that kind stays
 * blocked. Every event still goes to ListView for normal scrolling.
 */
package com.sollebex.chontdo.ui.listView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新, 上拉(或点击底部)加载更多的ListView
 */
public class XListView extends ListView {

    /** 拉动超过这个距离(像素)松手才刷新或加载 */
    private static final int PULL_DISTANCE = 80;

    /**
     * -1 means no finger position is being tracked; reset whenever a gesture ends.
     */
    private float mLastY = -1;
    /**
     * Signed total of raw Y movement since the gesture began: positive is downward, negative is
     * upward.
     */
    private float mPullDistance;
    private IXListViewListener mListViewListener;

    private TextView mHeaderView;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing;
    private String mRefreshTime;

    private TextView mFooterView;
    /**
     * Records whether the footer row is attached, so showFooterView adds or removes it at most
     * once.
     */
    private boolean mFooterAdded;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setVisibility(GONE);
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The header is a non-selectable row and is always list position 0, which is why the top
        // checks compare getFirstVisiblePosition with 0.
        addHeaderView(mHeaderView, null, false);
        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setPadding(0, 20, 0, 20);
        mFooterView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // Load is disabled and the footer hidden from the start; the footer row is attached only
        // by showFooterView(true).
        setPullLoadEnable(false);
    }

    /**
     * 是否显示底部的加载更多
     */
    public void showFooterView(boolean show) {
        // Attaching the row is separate from setPullLoadEnable, which only toggles its visibility
        // and whether loads may start.
        if (show && !mFooterAdded) {
            addFooterView(mFooterView, null, false);
            mFooterAdded = true;
        } else if (!show && mFooterAdded) {
            removeFooterView(mFooterView);
            mFooterAdded = false;
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        mFooterView.setText("查看更多");
        // Also puts the idle prompt back on the footer.
        mFooterView.setVisibility(enable ? VISIBLE : GONE);
    }

    public void stopRefresh() {
        mPullRefreshing = false;
        // The header stays shown while mPullRefreshing is true, so the owner has to call this
        // after onRefresh finishes.
        mHeaderView.setVisibility(GONE);
    }

    public void stopLoadMore() {
        mPullLoading = false;
        mFooterView.setText("查看更多");
    }

    public void setRefreshTime(String time) {
        mRefreshTime = time;
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    private void startRefresh() {
        mPullRefreshing = true;
        mHeaderView.setText("正在刷新...");
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Skips clicks and pulls while disabled or already loading, so onLoadMore fires once until
        // stopLoadMore.
        if (!mEnablePullLoad || mPullLoading) return;
        mPullLoading = true;
        mFooterView.setText("正在加载...");
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // getRawY is relative to the screen, so list scrolling under the finger does not
                // distort the distance.
                mLastY = ev.getRawY();
                mPullDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no tracked start begins tracking here with a zero delta.
                if (mLastY == -1) mLastY = ev.getRawY();
                mPullDistance += ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header updates only on a downward pull with the header row visible. At 50px
                // it shows the pull prompt, at 90px the release prompt, and the last refresh time
                // is added on a second line when set.
                if (mEnablePullRefresh && !mPullRefreshing && mPullDistance > 0 && getFirstVisiblePosition() == 0) {
                    mHeaderView.setVisibility(VISIBLE);
                    mHeaderView.setText((mPullDistance > PULL_DISTANCE ? "松开刷新数据" : "下拉刷新")
                            + (mRefreshTime == null ? "" : "\n最近更新: " + mRefreshTime));
                }
                break;
            // Every other action, including up and cancel, ends the gesture here.
            default:
                mLastY = -1;
                if (mEnablePullRefresh && !mPullRefreshing && mPullDistance > PULL_DISTANCE && getFirstVisiblePosition() == 0) {
                    startRefresh();
                } else if (mPullDistance < -PULL_DISTANCE && getLastVisiblePosition() >= getCount() - 1) {
                    startLoadMore();
                }
                // If a refresh just started, the header keeps showing the refreshing text until
                // stopRefresh.
                if (!mPullRefreshing) mHeaderView.setVisibility(GONE);
                mPullDistance = 0;
                break;
        }
        // Always delegates, so ListView scrolling and item clicks keep working.
        return super.onTouchEvent(ev);
    }

    /**
     * 刷新和加载更多的回调
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
