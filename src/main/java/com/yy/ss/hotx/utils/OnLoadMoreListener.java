/*
 * Callback that receives the page number the scroll listener wants loaded next.
 */
package com.yy.ss.hotx.utils;

/**
 * 拉动加载事件
 *
 */
public interface OnLoadMoreListener {
    void onLoadMore(int currentPage);
}
