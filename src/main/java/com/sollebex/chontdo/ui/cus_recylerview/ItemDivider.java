/*
 * Draws a divider drawable under each visible child of a vertical RecyclerView and reserves the
 * same space below every item. onDraw and getItemOffsets must both use the drawable's intrinsic
 * height so the line fits the gap.
 */
package com.sollebex.chontdo.ui.cus_recylerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖直列表的分割线
 */
public class ItemDivider extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    public ItemDivider(Context context, int resId) {
        mDivider = context.getResources().getDrawable(resId);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The line spans the content width, inset by the parent's left and right padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts just below the child's bottom margin, inside the gap that getItemOffsets
            // reserved.
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only a bottom offset is added; a 1px drawable adds 1px under each item, the last item
        // included.
        outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
    }
}
