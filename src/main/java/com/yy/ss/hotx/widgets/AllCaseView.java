/*
 * A frame view that shows one of three child layouts (main content, empty or error) picked by an
 * integer state code, and passes taps on the error layout's refresh button to a retry callback.
 * showState makes the hidden view visible on its first call. Retry reaches nobody until
 * setCallback is called, because the click listener reads the callback field at click time.
 */
package com.yy.ss.hotx.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.yy.ss.hotx.R;
import com.yy.ss.hotx.entity.AllCaseCallback;

public class AllCaseView extends FrameLayout
{
    /**
     * Package-private so AllCaseViewClickListener can read it; while null, refresh taps do
     * nothing.
     */
    AllCaseCallback callback;
    private LinearLayout emptyLayout;
    private LinearLayout errorLayout;
    private LinearLayout mainLayout;

    public AllCaseView(Context context)
    {
        this(context, null);
    }

    public AllCaseView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_all_case_to_child, this);
        // Starts GONE so nothing shows before a state is known.
        setVisibility(GONE);
        mainLayout = findViewById(R.id.view_all_case_to_child_main_layout);
        emptyLayout = findViewById(R.id.view_all_case_to_child_empty_layout);
        errorLayout = findViewById(R.id.view_all_case_to_child_error_layout);
        findViewById(R.id.view_all_case_to_child_error_refresh_btn).setOnClickListener(new AllCaseViewClickListener(this));
    }

    public final void setCallback(AllCaseCallback callback)
    {
        this.callback = callback;
    }

    /**
     * Codes 4 and 16 show main, 2 shows empty and 8 shows error. Any other code changes no child
     * but still makes the view visible.
     */
    public final void showState(int state)
    {
        if (getVisibility() == GONE)
            setVisibility(VISIBLE);
        switch (state)
        {
        case 4:
        case 16:
            mainLayout.setVisibility(VISIBLE);
            emptyLayout.setVisibility(GONE);
            errorLayout.setVisibility(GONE);
            return;
        case 2:
            mainLayout.setVisibility(GONE);
            emptyLayout.setVisibility(VISIBLE);
            errorLayout.setVisibility(GONE);
            return;
        default:
            return;
        // Case 8 falls out of the switch to the lines below; for example, showState(8) leaves main
        // GONE, empty GONE and error VISIBLE.
        case 8:
        }
        mainLayout.setVisibility(GONE);
        emptyLayout.setVisibility(GONE);
        errorLayout.setVisibility(VISIBLE);
    }
}
