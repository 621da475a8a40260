/*
 * Builds a list footer holding a progress bar and hint text, and switches it between a loading
 * look and an end-of-list look while turning the list's load-more trigger on or off.
 */
package com.yy.ss.hotx.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yy.ss.hotx.R;

public final class LoadMoreFooter
{
    private LoadRecyclerView recyclerView;
    private View rootView;
    private ProgressBar progressBar;
    private TextView hintText;

    public LoadMoreFooter(Context context, LoadRecyclerView loadRecyclerView)
    {
        recyclerView = loadRecyclerView;
        // The list is passed only for layout params and the view is not attached, so the caller
        // must place getView() into the list itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_loadmore_recyclerview_footer, loadRecyclerView, false);
        progressBar = rootView.findViewById(R.id.view_loadmore_recyclerview_footer_progress);
        hintText = rootView.findViewById(R.id.view_loadmore_recyclerview_footer_hint);
    }

    public final View getView()
    {
        return rootView;
    }

    public final void showEnd()
    {
        // Stops further load-more triggers until showLoading is called.
        recyclerView.finishLoading();
        if (progressBar.getVisibility() == View.VISIBLE)
            progressBar.setVisibility(View.GONE);
        hintText.setText(R.string.msg_load_end);
    }

    public final void showLoading()
    {
        // Needs setLoadMoreListener to have been called on the list first; otherwise its helper is
        // still null.
        recyclerView.startLoading();
        if (View.GONE == progressBar.getVisibility())
            progressBar.setVisibility(View.VISIBLE);
        hintText.setText(R.string.msg_loading);
    }
}
