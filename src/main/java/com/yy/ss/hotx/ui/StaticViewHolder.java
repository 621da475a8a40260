package com.yy.ss.hotx.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds a header or footer view of HeaderFooterAdapter, which has nothing to bind.
 */
final class StaticViewHolder extends RecyclerView.ViewHolder {
    /**
     * The given view becomes itemView as it is; ListsTest checks the footer itself.
     */
    StaticViewHolder(View view) {
        super(view);
    }
}
