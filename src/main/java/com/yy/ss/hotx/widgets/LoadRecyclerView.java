/*
 * A RecyclerView that fires a load-more listener from scrolling through a LoadMoreScrollListener
 * helper, which finishLoading pauses and startLoading resumes. Call setLayoutManager before
 * setLoadMoreListener, and call setLoadMoreListener with a non-null listener before finishLoading
 * or startLoading, because both dereference the helper.
 */
package com.yy.ss.hotx.widgets;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.yy.ss.hotx.utils.LoadMoreScrollListener;
import com.yy.ss.hotx.utils.OnLoadMoreListener;

public class LoadRecyclerView extends RecyclerView
{
    /**
     * Null until the first setLoadMoreListener call with a non-null listener.
     */
    private LoadMoreScrollListener loadMoreHelper;

    public LoadRecyclerView(Context context)
    {
        this(context, null);
    }

    public LoadRecyclerView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public LoadRecyclerView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public final void finishLoading()
    {
        this.loadMoreHelper.setLoadMoreEnabled(false);
    }

    public final void setLoadMoreListener(OnLoadMoreListener listener)
    {
        // A null listener is ignored, and any earlier listener stays in place.
        if (listener != null)
        {
            LayoutManager layoutManager = getLayoutManager();
            // Thrown when no layout manager has been set yet.
            if (layoutManager == null)
                throw new NullPointerException("请您先调用 {@link RecyclerView#setLayoutManager(LayoutManager layout)} 方法");
            // The helper is created and added as a scroll listener only once, and keeps the layout
            // manager it was built with.
            if (this.loadMoreHelper == null)
            {
                // GridLayoutManager subclasses LinearLayoutManager, so grid managers also take
                // this branch; any other manager type throws below.
                if (layoutManager instanceof LinearLayoutManager)
                    this.loadMoreHelper = new LoadMoreScrollListener((LinearLayoutManager)layoutManager);
                else
                {
                    if (!(layoutManager instanceof GridLayoutManager))
                        throw new RuntimeException("LoadRecyclerView目前只支持LinearLayoutManager和GridLayoutManager");
                    this.loadMoreHelper = new LoadMoreScrollListener((GridLayoutManager)layoutManager);
                }
                addOnScrollListener(this.loadMoreHelper);
            }
            // A later call swaps only the listener on the existing helper.
            this.loadMoreHelper.setOnLoadMoreListener(listener);
        }
    }

    public final void startLoading()
    {
        this.loadMoreHelper.reset();
        this.loadMoreHelper.setLoadMoreEnabled(true);
    }
}
