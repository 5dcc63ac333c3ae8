/*
 * Binds the device-list fragment's header, list and info box views from an inflated layout using
 * ButterKnife helpers, and clears them again on unbind. The constructor fills the fragment's
 * fields after the base binding has run. unbind nulls those fields, then releases the base
 * binding, and fails if called a second time.
 */
package pt.nos.net.fragments.troubleshoot.slowconnection;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;
import pt.nos.net.utils.views.NosHeaderView;
import pt.nos.net.utils.views.NosInfoBox;

public class TsSlowConnectionDeviceListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TsSlowConnectionDeviceListFragment target;

  public TsSlowConnectionDeviceListFragment_ViewBinding(TsSlowConnectionDeviceListFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.slowConnDevicesHeaderView = Utils.findRequiredViewAsType(source, R.id.slowConnDevicesHeaderView, "field 'slowConnDevicesHeaderView'", NosHeaderView.class);
    target.slowConnDevicesRecyclerView = Utils.findRequiredViewAsType(source, R.id.slowConnDevicesRecyclerView, "field 'slowConnDevicesRecyclerView'", RecyclerView.class);
    target.slowConnDevicesListInfoBox = Utils.findRequiredViewAsType(source, R.id.slowConnDevicesListInfoBox, "field 'slowConnDevicesListInfoBox'", NosInfoBox.class);
  }

  @Override
  public void unbind() {
    TsSlowConnectionDeviceListFragment target = this.target;
    // Because target is nulled before the fields, any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slowConnDevicesHeaderView = null;
    target.slowConnDevicesRecyclerView = null;
    target.slowConnDevicesListInfoBox = null;

    super.unbind();
  }
}
