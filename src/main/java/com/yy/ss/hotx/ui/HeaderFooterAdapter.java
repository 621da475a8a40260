/*
 * Wraps a RecyclerView adapter so that header views come before its items and footer views come
 * after them. Each outer position maps to one of three things: a header, an inner item shifted by
 * the header count, or a footer. View types are moved into separate ranges near Integer.MIN_VALUE,
 * so onCreateViewHolder can tell the three apart and undo the shift for inner types. A
 * WrapperDataObserver registered on the inner adapter relays its change events here.
 */
package com.yy.ss.hotx.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView.Adapter innerAdapter;

    private RecyclerView.AdapterDataObserver dataObserver = new WrapperDataObserver(this);

    private List<View> headerViews = new ArrayList<>();

    private List<View> footerViews = new ArrayList<>();

    /**
     * Keyed by the inner adapter's class. The constructor puts the first entry into an empty map,
     * so the offset stored is Integer.MIN_VALUE + 20.
     */
    private Map<Class, Integer> viewTypeOffsets = new HashMap<>();

    /**
     * 初始化
     *
     * @param adapter 内部 Adapter
     */
    public HeaderFooterAdapter(RecyclerView.Adapter adapter) {
        if (this.innerAdapter != null)
            this.innerAdapter.unregisterAdapterDataObserver(dataObserver);

        this.innerAdapter = adapter;
        Class currClass = this.innerAdapter.getClass();

        if (!this.viewTypeOffsets.containsKey(currClass)) {
            this.viewTypeOffsets.put(currClass, Integer.MIN_VALUE + 20 + this.viewTypeOffsets.size() * 100);
        }

        this.innerAdapter.registerAdapterDataObserver(dataObserver);
    }

    public final int getHeaderCount() {
        return headerViews.size();
    }

    private int getFooterCount() {
        return footerViews.size();
    }

    private int getViewTypeOffset() {
        Class currClass = this.innerAdapter.getClass();
        return viewTypeOffsets.get(currClass);
    }

    public final void addFooterView(View view) {
        footerViews.add(view);
    }

    @Override
    public final int getItemCount() {
        return getHeaderCount() + getFooterCount() + innerAdapter.getItemCount();
    }

    @Override
    public final int getItemViewType(int position) {
        int headerCount = getHeaderCount();

        if (position < headerCount) {
            return Integer.MIN_VALUE + position;
        }

        int itemCount = innerAdapter.getItemCount();
        if (position < headerCount + itemCount) {
            int offset = getViewTypeOffset();
            return innerAdapter.getItemViewType(position - headerCount) + offset;
        }

        // With 2 headers, 5 inner items and 1 footer, position 7 gives Integer.MIN_VALUE + 10 + 7
        // - 2 - 5, which is the type of footer 0.
        return Integer.MIN_VALUE + 10 + position - headerCount - itemCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headerCount = getHeaderCount();
        if (position < headerCount) {
            // Header and footer rows are fixed views, so only inner items are bound, each at its
            // inner position.
            return;
        }

        int wrappedItemCount = innerAdapter.getItemCount();
        if (position < headerCount + wrappedItemCount) {
            position = position - headerCount;
            innerAdapter.onBindViewHolder(holder, position);
            return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header types are Integer.MIN_VALUE plus the header index, and footer types are
        // Integer.MIN_VALUE + 10 plus the footer index. Any other type is treated as an inner one,
        // and the offset is removed before it is handed on.
        if (viewType < Integer.MIN_VALUE + getHeaderCount()) {
            return new StaticViewHolder(headerViews.get(viewType - Integer.MIN_VALUE));
        }

        if (viewType < Integer.MIN_VALUE + 10 + getFooterCount()) {
            return new StaticViewHolder(footerViews.get(viewType - Integer.MIN_VALUE - 10));
        }

        return innerAdapter.onCreateViewHolder(parent, viewType - getViewTypeOffset());
    }
}
