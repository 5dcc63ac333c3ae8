/*
 * Binds the fragment's annotated view fields to the inflated layout and releases them again. The
 * constructor lets the base binding run first and then looks up each required view by id in
 * source, assigning it to the fragment's package-private field; findRequiredViewAsType throws if a
 * view is missing or has the wrong type. unbind reverses this: it refuses a second call, nulls
 * every field and then lets the base class clear its own bindings.
 */
package pt.nos.net.fragments.configuration;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;
import pt.nos.net.utils.views.NosCheckList;
import pt.nos.net.utils.views.NosInfoBox;
import pt.nos.net.utils.views.NosRecurrence;
import pt.nos.net.utils.views.form.NosTimePickerView;
import pt.nos.net.utils.views.form.NosVerticalFormEditTextView;
import pt.nos.net.utils.views.form.NosVerticalFormSpinnerView;

public class AccessControlSchedulerFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind; a null value here marks the bindings as already
   * cleared.
   */
  private AccessControlSchedulerFragment target;

  public AccessControlSchedulerFragment_ViewBinding(AccessControlSchedulerFragment target,
      View source) {
    // The base binding handles the fields declared by the base fragment before this class assigns
    // its own fields.
    super(target, source);
    this.target = target;

    // Each lookup uses the same id as the matching @BindView annotation; the quoted field name
    // appears only in the error raised when the view cannot be bound.
    target.accessControlSchedulerRootContainer = Utils.findRequiredViewAsType(source, R.id.access_control_scheduler_root_container, "field 'accessControlSchedulerRootContainer'", LinearLayout.class);
    target.accessControlSchedulerRuleNameText = Utils.findRequiredViewAsType(source, R.id.access_control_scheduler_rule_name_text, "field 'accessControlSchedulerRuleNameText'", NosVerticalFormEditTextView.class);
    target.accessControlSchedulerRuleTypeSpinner = Utils.findRequiredViewAsType(source, R.id.access_control_scheduler_rule_type_spinner, "field 'accessControlSchedulerRuleTypeSpinner'", NosVerticalFormSpinnerView.class);
    target.accessControlSchedulerDevicesContainer = Utils.findRequiredViewAsType(source, R.id.access_control_scheduler_devices_container, "field 'accessControlSchedulerDevicesContainer'", LinearLayout.class);
    target.accessControlSchedulerDevicesCheckList = Utils.findRequiredViewAsType(source, R.id.access_control_scheduler_devices_check_list, "field 'accessControlSchedulerDevicesCheckList'", NosCheckList.class);
    target.accessControlSchedulerDevicesInfobox = Utils.findRequiredViewAsType(source, R.id.access_control_scheduler_devices_infobox, "field 'accessControlSchedulerDevicesInfobox'", NosInfoBox.class);
    target.accessControlSchedulerGroupContainer = Utils.findRequiredViewAsType(source, R.id.access_control_scheduler_group_container, "field 'accessControlSchedulerGroupContainer'", LinearLayout.class);
    target.accessControlSchedulerGroupSelectContainer = Utils.findRequiredViewAsType(source, R.id.access_control_scheduler_group_select_container, "field 'accessControlSchedulerGroupSelectContainer'", LinearLayout.class);
    target.accessControlSchedulerRecurrence = Utils.findRequiredViewAsType(source, R.id.access_control_scheduler_recurrence, "field 'accessControlSchedulerRecurrence'", NosRecurrence.class);
    target.accessControlSchedulerPickerStart = Utils.findRequiredViewAsType(source, R.id.access_control_scheduler_picker_start, "field 'accessControlSchedulerPickerStart'", NosTimePickerView.class);
    target.accessControlSchedulerPickerEnd = Utils.findRequiredViewAsType(source, R.id.access_control_scheduler_picker_end, "field 'accessControlSchedulerPickerEnd'", NosTimePickerView.class);
  }

  @Override
  public void unbind() {
    AccessControlSchedulerFragment target = this.target;
    // A second unbind call fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that any later unbind call hits the check above.
    this.target = null;

    // Nulling every view field stops the fragment from holding references to a view hierarchy that
    // has been released.
    target.accessControlSchedulerRootContainer = null;
    target.accessControlSchedulerRuleNameText = null;
    target.accessControlSchedulerRuleTypeSpinner = null;
    target.accessControlSchedulerDevicesContainer = null;
    target.accessControlSchedulerDevicesCheckList = null;
    target.accessControlSchedulerDevicesInfobox = null;
    target.accessControlSchedulerGroupContainer = null;
    target.accessControlSchedulerGroupSelectContainer = null;
    target.accessControlSchedulerRecurrence = null;
    target.accessControlSchedulerPickerStart = null;
    target.accessControlSchedulerPickerEnd = null;

    // The base class clears its own bindings last, after this class has released all of its
    // fields.
    super.unbind();
  }
}
