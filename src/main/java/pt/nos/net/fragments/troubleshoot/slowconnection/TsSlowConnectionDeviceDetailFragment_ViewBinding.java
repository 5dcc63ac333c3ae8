/*
 * Binds the device-detail fragment's views from an inflated layout with ButterKnife helpers and
 * wires its single action button to the fragment's click handler. The constructor lets the base
 * binding run first, then looks up each required view by id and stores it in the fragment's
 * fields. unbind reverses this: it clears the fields and the click listener, then hands off to the
 * base unbind. Each instance can be unbound only once.
 */
package pt.nos.net.fragments.troubleshoot.slowconnection;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.NosHeaderView;
import pt.nos.net.utils.views.NosInfoBox;
import pt.nos.net.utils.views.form.NosHorizontalFormTextView;
import pt.nos.net.utils.views.form.NosVerticalFormNosProgressBar;

public class TsSlowConnectionDeviceDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private TsSlowConnectionDeviceDetailFragment target;

  /**
   * Kept apart from the fragment's typed field so unbind can still detach the listener after that
   * field has been cleared.
   */
  private View deviceQualityActionButtonView;

  public TsSlowConnectionDeviceDetailFragment_ViewBinding(final TsSlowConnectionDeviceDetailFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tsDeviceDetailChannelQualityHeaderView = Utils.findRequiredViewAsType(source, R.id.ts_device_detail_channel_quality_header_view, "field 'tsDeviceDetailChannelQualityHeaderView'", NosHeaderView.class);
    target.tsDeviceDetailChannelQualityProgressBar = Utils.findRequiredViewAsType(source, R.id.ts_device_detail_channel_quality_progress_bar, "field 'tsDeviceDetailChannelQualityProgressBar'", NosVerticalFormNosProgressBar.class);
    target.tsDeviceDetailDeviceQualityHeaderView = Utils.findRequiredViewAsType(source, R.id.ts_device_detail_device_quality_header_view, "field 'tsDeviceDetailDeviceQualityHeaderView'", NosHeaderView.class);
    target.tsDeviceDetailDeviceQualityProgressBar = Utils.findRequiredViewAsType(source, R.id.ts_device_detail_device_quality_progress_bar, "field 'tsDeviceDetailDeviceQualityProgressBar'", NosVerticalFormNosProgressBar.class);
    target.tsDeviceDetailDeviceRssiHorizontalTextView = Utils.findRequiredViewAsType(source, R.id.ts_device_detail_device_rssi_horizontal_text_view, "field 'tsDeviceDetailDeviceRssiHorizontalTextView'", NosHorizontalFormTextView.class);
    target.tsDeviceDetailDeviceInfoBox = Utils.findRequiredViewAsType(source, R.id.ts_device_detail_device_info_box, "field 'tsDeviceDetailDeviceInfoBox'", NosInfoBox.class);
    // The button is looked up as a plain View first, so the same reference can be cast for the
    // field and also receive the click listener. The description string is what the helper reports
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.ts_device_detail_device_quality_action_button, "field 'tsDeviceDetailDeviceQualityActionButton' and method 'onViewClicked'");
    target.tsDeviceDetailDeviceQualityActionButton = Utils.castView(view, R.id.ts_device_detail_device_quality_action_button, "field 'tsDeviceDetailDeviceQualityActionButton'", NosButton.class);
    deviceQualityActionButtonView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TsSlowConnectionDeviceDetailFragment target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tsDeviceDetailChannelQualityHeaderView = null;
    target.tsDeviceDetailChannelQualityProgressBar = null;
    target.tsDeviceDetailDeviceQualityHeaderView = null;
    target.tsDeviceDetailDeviceQualityProgressBar = null;
    target.tsDeviceDetailDeviceRssiHorizontalTextView = null;
    target.tsDeviceDetailDeviceInfoBox = null;
    target.tsDeviceDetailDeviceQualityActionButton = null;

    // Detaching the listener stops the anonymous listener, which holds the fragment, from staying
    // reachable through the view after unbinding.
    deviceQualityActionButtonView.setOnClickListener(null);
    deviceQualityActionButtonView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
