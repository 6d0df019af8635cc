/*
 * Callback for an item tap (with its view) and a long press, both by position.
 */
package com.sollebex.chontdo.interf;

import android.view.View;

public interface OnRecyclerViewListener {
    void onItemClick(View v, int position);
    boolean onItemLongClick(int position);
}
