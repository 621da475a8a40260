/*
 * Relays a click to the owning AllCaseView's retry callback, read at click time and skipped when
 * unset.
 */
package com.yy.ss.hotx.widgets;

import android.view.View;

final class AllCaseViewClickListener
  implements View.OnClickListener
{
  private AllCaseView view;

  AllCaseViewClickListener(AllCaseView view)
  {
    this.view = view;
  }

  public final void onClick(View v)
  {
    if (view.callback != null)
      view.callback.onRetry();
  }
}
