/*
 * Binds the fragment's list, info box and action button from the inflated view and routes button
 * clicks to onViewClicked. unbind then clears those references. The constructor runs once per
 * view, and unbind may run only once after it.
 */
package pt.nos.net.fragments.troubleshoot.slowconnection;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.NosInfoBox;

public class TsSlowConnectionWlanFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TsSlowConnectionWlanFragment target;

  private View view7f08002c;

  public TsSlowConnectionWlanFragment_ViewBinding(TsSlowConnectionWlanFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the view is absent or has another type, so the layout must provide all
    // three ids.
    target.wifiListRecyclerView = Utils.findRequiredViewAsType(source, R.id.wifiListRecyclerView, "field 'wifiListRecyclerView'", RecyclerView.class);
    target.slowConnInfoBox = Utils.findRequiredViewAsType(source, R.id.slowConnInfoBox, "field 'slowConnInfoBox'", NosInfoBox.class);
    View view;
    // The action button view is kept so unbind can detach the click listener installed on it.
    view = Utils.findRequiredView(source, R.id.actionButton, "field 'actionButton' and method 'onViewClicked'");
    target.actionButton = Utils.castView(view, R.id.actionButton, "field 'actionButton'", NosButton.class);
    view7f08002c = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a burst of taps
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TsSlowConnectionWlanFragment target = this.target;
    // A second unbind call throws, because the target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiListRecyclerView = null;
    target.slowConnInfoBox = null;
    target.actionButton = null;

    view7f08002c.setOnClickListener(null);
    view7f08002c = null;

    super.unbind();
  }
}
