/*
 * Binds the views of a DashboardFragment's inflated layout to that fragment's fields, wires two
 * buttons to its click methods, and undoes all of it on unbind. The constructor first hands the
 * target and root view to the base binding. It then looks up each required view by id, casts it to
 * the field's class and stores it on the fragment. For the two buttons it also keeps the view, so
 * that unbind can later detach their listeners. unbind clears the fragment fields and listeners
 * before calling the base unbind, and works only once per binding.
 */
package pt.nos.net.fragments.dashboard;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;
import pt.nos.net.utils.views.NosDashboardCardView;
import pt.nos.net.utils.views.NosDashboardInfoBox;
import pt.nos.net.utils.views.NosTextView;

public class DashboardFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private DashboardFragment target;

  /**
   * Button views kept only so unbind can remove the click listeners set on them.
   */
  private View devicesButtonView;
  private View networkStatusButtonView;

  public DashboardFragment_ViewBinding(final DashboardFragment target, View view) {
    super(target, view);

    this.target = target;

    // findRequiredView throws when the id is absent from the layout, and the description string is
    // used only in that error message. The same view is then cast to Button, stored on the
    // fragment and given a click listener.
    View view1 = Utils.findRequiredView(view, R.id.dashboard_top_devices_button, "field 'dashboardTopDevicesButton' and method 'devicesbuttonclicked'");
    target.dashboardTopDevicesButton = Utils.castView(view1, R.id.dashboard_top_devices_button, "field 'dashboardTopDevicesButton'", Button.class);
    this.devicesButtonView = view1;
    // DebouncingOnClickListener ignores further taps until the main thread has run its queued
    // re-enable, so taps in quick succession lead to a single devicesbuttonclicked call.
    view1.setOnClickListener(new DebouncingOnClickListener() {public void doClick(View view) {target.devicesbuttonclicked();}});
    // view1 is reused for the second button, because the first one is already kept in
    // devicesButtonView.
    view1 = Utils.findRequiredView(view, R.id.dashboard_top_network_status_button, "field 'dashboardTopNetworkStatusButton' and method 'linksstatusbuttonclicked'");
    target.dashboardTopNetworkStatusButton = Utils.castView(view1, R.id.dashboard_top_network_status_button, "field 'dashboardTopNetworkStatusButton'", Button.class);
    this.networkStatusButtonView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {public void doClick(View view) {target.linksstatusbuttonclicked();}});
    // Fields with no listener are looked up and cast in one step, and a missing id or a view of
    // another class makes this throw.
    target.dashboardNetworkStatusContainer = Utils.findRequiredViewAsType(view, R.id.dashboard_network_status_container, "field 'dashboardNetworkStatusContainer'", LinearLayout.class);
    target.dashboardNetworkStatusTablayout = Utils.findRequiredViewAsType(view, R.id.dashboard_network_status_tablayout, "field 'dashboardNetworkStatusTablayout'", TabLayout.class);
    target.dashboardNetworkStatusViewPager = Utils.findRequiredViewAsType(view, R.id.dashboard_network_status_view_pager, "field 'dashboardNetworkStatusViewPager'", ViewPager.class);
    target.dashboardElementsContainer = Utils.findRequiredViewAsType(view, R.id.dashboard_elements_container, "field 'dashboardElementsContainer'", LinearLayout.class);
    target.dashboardInfoBox = Utils.findRequiredViewAsType(view, R.id.dashboard_info_box, "field 'dashboardInfoBox'", NosDashboardInfoBox.class);
    target.dashboardElementsWifiCardView = Utils.findRequiredViewAsType(view, R.id.dashboard_elements_wifi_card_view, "field 'dashboardElementsWifiCardView'", NosDashboardCardView.class);
    target.dashboardElementsWifiRecyclerView = Utils.findRequiredViewAsType(view, R.id.dashboard_elements_wifi_recycler_view, "field 'dashboardElementsWifiRecyclerView'", RecyclerView.class);
    target.dashboardElementsWifiInfoText = Utils.findRequiredViewAsType(view, R.id.dashboard_elements_wifi_info_text, "field 'dashboardElementsWifiInfoText'", NosTextView.class);
    target.dashboardElementsEthernetCardView = Utils.findRequiredViewAsType(view, R.id.dashboard_elements_ethernet_card_view, "field 'dashboardElementsEthernetCardView'", NosDashboardCardView.class);
    target.dashboardElementsEthernetRecyclerView = Utils.findRequiredViewAsType(view, R.id.dashboard_elements_ethernet_recycler_view, "field 'dashboardElementsEthernetRecyclerView'", RecyclerView.class);
    target.dashboardElementsEthernetInfoText = Utils.findRequiredViewAsType(view, R.id.dashboard_elements_ethernet_info_text, "field 'dashboardElementsEthernetInfoText'", NosTextView.class);
    target.dashboardElementsVoipCardView = Utils.findRequiredViewAsType(view, R.id.dashboard_elements_voip_card_view, "field 'dashboardElementsVoipCardView'", NosDashboardCardView.class);
    target.dashboardElementsVoipRecyclerView = Utils.findRequiredViewAsType(view, R.id.dashboard_elements_voip_recycler_view, "field 'dashboardElementsVoipRecyclerView'", RecyclerView.class);
    target.dashboardElementsVoipInfoText = Utils.findRequiredViewAsType(view, R.id.dashboard_elements_voip_info_text, "field 'dashboardElementsVoipInfoText'", NosTextView.class);
  }

  /**
   * Clears the fragment fields first, then the listeners on the two kept button views, and finally
   * the base binding.
   */
  @Override public void unbind() {
    DashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dashboardTopDevicesButton = null;
    target.dashboardTopNetworkStatusButton = null;
    target.dashboardNetworkStatusContainer = null;
    target.dashboardNetworkStatusTablayout = null;
    target.dashboardNetworkStatusViewPager = null;
    target.dashboardElementsContainer = null;
    target.dashboardInfoBox = null;
    target.dashboardElementsWifiCardView = null;
    target.dashboardElementsWifiRecyclerView = null;
    target.dashboardElementsWifiInfoText = null;
    target.dashboardElementsEthernetCardView = null;
    target.dashboardElementsEthernetRecyclerView = null;
    target.dashboardElementsEthernetInfoText = null;
    target.dashboardElementsVoipCardView = null;
    target.dashboardElementsVoipRecyclerView = null;
    target.dashboardElementsVoipInfoText = null;

    // Removing the listeners stops a later tap on a view that is still on screen from calling into
    // the fragment after unbind.
    this.devicesButtonView.setOnClickListener(null);
    this.devicesButtonView = null;
    this.networkStatusButtonView.setOnClickListener(null);
    this.networkStatusButtonView = null;

    // The base unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
