/*
 * Assigns NosDashboardCardView's title text, image and counter text fields from views found by id
 * under the source view, and nulls them on unbind. The one-argument constructor uses the target
 * itself as the source, matching how the card inflates its layout into itself.
 */
package pt.nos.net.utils.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;

public class NosDashboardCardView_ViewBinding implements Unbinder {
  private NosDashboardCardView target;

  public NosDashboardCardView_ViewBinding(NosDashboardCardView target) {
    this(target, target);
  }

  public NosDashboardCardView_ViewBinding(NosDashboardCardView target, View source) {
    this.target = target;

    target.dashboardTitleTextView = Utils.findRequiredViewAsType(source, R.id.dashboardTitleTextView, "field 'dashboardTitleTextView'", NosTextView.class);
    target.dashboardImageView = Utils.findRequiredViewAsType(source, R.id.dashboardImageView, "field 'dashboardImageView'", ImageView.class);
    target.dashboardCounterTextView = Utils.findRequiredViewAsType(source, R.id.dashboardCounterTextView, "field 'dashboardCounterTextView'", NosTextView.class);
  }

  @Override
  public void unbind() {
    NosDashboardCardView target = this.target;
    // Unbinding twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dashboardTitleTextView = null;
    target.dashboardImageView = null;
    target.dashboardCounterTextView = null;
  }
}
