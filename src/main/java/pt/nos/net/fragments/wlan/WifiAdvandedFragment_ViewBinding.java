/*
 * Binds the advanced Wi‑Fi screen's tab strip and pager on top of the bindings made by the base
 * fragment's binder, and clears them again. The two fields are nulled before the base bindings are
 * released.
 */
package pt.nos.net.fragments.wlan;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;

public class WifiAdvandedFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * This binder's own reference to the fragment. It is nulled in `unbind` so that a second call
   * fails.
   */
  private WifiAdvandedFragment target;

  public WifiAdvandedFragment_ViewBinding(WifiAdvandedFragment target, View source) {
    super(target, source);

    this.target = target;

    target.advancedConfigTabLayout = Utils.findRequiredViewAsType(source, R.id.advanced_config_tab_layout, "field 'advancedConfigTabLayout'", TabLayout.class);
    target.advancedConfigViewPager = Utils.findRequiredViewAsType(source, R.id.advanced_config_view_pager, "field 'advancedConfigViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WifiAdvandedFragment target = this.target;
    // A second `unbind` throws before reaching the base class.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advancedConfigTabLayout = null;
    target.advancedConfigViewPager = null;

    // The base bindings are cleared last, after this class's two fields.
    super.unbind();
  }
}
