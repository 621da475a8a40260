package com.yy.ss.hotx.widgets;

import android.view.View;

final class AllCaseViewClickListener
  implements View.OnClickListener
{
  private AllCaseView view;

  AllCaseViewClickListener(AllCaseView paramAllCaseView)
  {
    view = paramAllCaseView;
  }

  public final void onClick(View paramView)
  {
    // Retry taps do nothing until setCallback has been called.
    if (view.callback != null)
      view.callback.onRetry();
  }
}
