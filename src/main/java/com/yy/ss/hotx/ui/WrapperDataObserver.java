/*
 * Forwards each data change of the inner adapter to the HeaderFooterAdapter. It adds the header
 * count to every range start, so the notified rows land past the headers.
 */
package com.yy.ss.hotx.ui;

import android.support.v7.widget.RecyclerView;

final class WrapperDataObserver extends RecyclerView.AdapterDataObserver {
    private HeaderFooterAdapter adapter;

    WrapperDataObserver(HeaderFooterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        // A full refresh carries no positions, so it passes through unshifted.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        this.adapter.notifyItemRangeChanged(adapter.getHeaderCount() + positionStart, itemCount);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        this.adapter.notifyItemRangeInserted(adapter.getHeaderCount() + positionStart, itemCount);
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        // Moving 1 item from 2 to 5 under 1 header notifies a change of 4 rows from position 3.
        // That range covers both ends and every row shifted between them.
        int headerCount = this.adapter.getHeaderCount();
        // A move is reported to the outer adapter as a change of the rows between the two positions.
        this.adapter.notifyItemRangeChanged(Math.min(fromPosition, toPosition) + headerCount, Math.abs(toPosition - fromPosition) + itemCount);
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        this.adapter.notifyItemRangeRemoved(adapter.getHeaderCount() + positionStart, itemCount);
    }
}
