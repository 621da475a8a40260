/*
 * Scroll listener that asks for the next page once the last item of a LinearLayoutManager comes
 * fully into view. It stays in a loading state until the item count grows past the count recorded
 * at the last load, so each reach of the end makes one call. reset returns it to page 1, waiting
 * for the first load.
 */
package com.yy.ss.hotx.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 上拉下载 监听器
 *
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    private static final String TAG = LoadMoreScrollListener.class.getSimpleName();

    private LinearLayoutManager layoutManager;

    private OnLoadMoreListener loadMoreListener;

    private boolean loadMoreEnabled = true;

    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private int currentPage = 1;
    private int lastVisibleItem, visibleItemCount, totalItemCount;

    public LoadMoreScrollListener() {
    }

    public LoadMoreScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public final void reset() {
        currentPage = 1;
        previousTotal = 0;
        loading = true;
        visibleItemCount = lastVisibleItem = totalItemCount = 0;
    }

    public final void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public final void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

        // 当前状态：正在执行加载更多操作
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // With 20 items from page 1, the first scroll sees 20 > 0, clears loading and records 20.
        // When position 19 is fully visible, onLoadMore(2) runs, and no further call comes until
        // the count exceeds 20.
        if (!loading && visibleItemCount > 0 && lastVisibleItem >= totalItemCount - 1) {
            // End has been reached
            if (loadMoreListener != null && loadMoreEnabled) {
                currentPage++;
                loadMoreListener.onLoadMore(currentPage);

                loading = true;
            }
        }
    }
}
