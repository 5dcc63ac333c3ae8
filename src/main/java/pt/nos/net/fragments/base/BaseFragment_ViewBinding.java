/*
 * Binds BaseFragment's swipe-refresh layout and loading overlay by view id from the given root,
 * failing if either view is missing or of the wrong type. unbind clears both fields and the target
 * reference, so a second unbind throws IllegalStateException.
 */
package pt.nos.net.fragments.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.baseSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.base_swipe_refresh_layout, "field 'baseSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseSwipeRefreshLayout = null;
    target.loadingView = null;
  }
}
