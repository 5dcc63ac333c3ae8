/*
 * Connects the six @BindView fields of RouterSelectionActivity to the views that have their ids,
 * and sets them back to null on unbind. The one-argument constructor searches the activity
 * window's decor view, so it only finds views after setContentView, which is the order onCreate
 * follows. findRequiredViewAsType fails when an id is missing or its view has another type, and
 * the error names the field it was looking for.
 */
package pt.nos.net.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosTextView;

public class RouterSelectionActivity_ViewBinding implements Unbinder {
  private RouterSelectionActivity target;

  public RouterSelectionActivity_ViewBinding(RouterSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RouterSelectionActivity_ViewBinding(RouterSelectionActivity target, View source) {
    this.target = target;

    target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text_view, "field 'toolbarTitleTextView'", NosTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.routerSelectionMameTextView = Utils.findRequiredViewAsType(source, R.id.router_selection_name_text_view, "field 'routerSelectionMameTextView'", NosTextView.class);
    target.routerSelectionRecyclerView = Utils.findRequiredViewAsType(source, R.id.router_selection_recycler_view, "field 'routerSelectionRecyclerView'", RecyclerView.class);
    target.routerSelectionEmptyTextView = Utils.findRequiredViewAsType(source, R.id.router_selection_empty_text_view, "field 'routerSelectionEmptyTextView'", NosTextView.class);
    target.routerLoading = Utils.findRequiredViewAsType(source, R.id.router_loading, "field 'routerLoading'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RouterSelectionActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call fails at this check with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, all six view fields of the activity are null.
    target.toolbarTitleTextView = null;
    target.toolbar = null;
    target.routerSelectionMameTextView = null;
    target.routerSelectionRecyclerView = null;
    target.routerSelectionEmptyTextView = null;
    target.routerLoading = null;
  }
}
