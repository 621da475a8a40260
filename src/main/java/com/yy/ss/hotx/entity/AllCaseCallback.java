package com.yy.ss.hotx.entity;

/**
 * Called by AllCaseView when its retry button is tapped.
 */
public interface AllCaseCallback {
    /**
     * A tap before a callback is set calls nothing.
     */
    void onRetry();
}
