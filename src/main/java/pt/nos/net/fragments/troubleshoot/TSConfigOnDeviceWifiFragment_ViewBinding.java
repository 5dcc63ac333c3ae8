/*
 * Binds and releases the fragment's five view fields for ButterKnife. The constructor first lets
 * the base binding do its own fields. It then looks up each view by id in the source view, casts
 * it to the field's type and assigns it. unbind clears the same fields and then calls the base
 * unbind.
 */
package pt.nos.net.fragments.troubleshoot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.NosInfoBox;

public class TSConfigOnDeviceWifiFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TSConfigOnDeviceWifiFragment target;

  public TSConfigOnDeviceWifiFragment_ViewBinding(TSConfigOnDeviceWifiFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing or wrongly typed view fails here, and the quoted field
    // name appears in the error.
    target.tsConfigImg = Utils.findRequiredViewAsType(source, R.id.ts_config_img, "field 'tsConfigImg'", ImageView.class);
    target.tsConfigInfoText = Utils.findRequiredViewAsType(source, R.id.ts_config_info_text, "field 'tsConfigInfoText'", NosInfoBox.class);
    target.tsConfigBtn = Utils.findRequiredViewAsType(source, R.id.ts_config_btn, "field 'tsConfigBtn'", NosButton.class);
    target.tsContainer = Utils.findRequiredViewAsType(source, R.id.ts_container, "field 'tsContainer'", LinearLayout.class);
    target.tsAlertInfobox = Utils.findRequiredViewAsType(source, R.id.ts_alert_infobox, "field 'tsAlertInfobox'", NosInfoBox.class);
  }

  @Override
  public void unbind() {
    TSConfigOnDeviceWifiFragment target = this.target;
    // A second unbind is rejected because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tsConfigImg = null;
    target.tsConfigInfoText = null;
    target.tsConfigBtn = null;
    target.tsContainer = null;
    target.tsAlertInfobox = null;

    super.unbind();
  }
}
