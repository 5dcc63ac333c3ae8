/*
 * Looks up three required views in the inflated source view and stores them on the scheduler
 * fragment: a recurrence control and the start and end time pickers. The base binding runs first.
 * Unbind clears the fragment's reference before nulling the fields, so it works only once and a
 * second call throws.
 */
package pt.nos.net.fragments.wlan;

import android.view.View;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;
import pt.nos.net.utils.views.NosRecurrence;
import pt.nos.net.utils.views.form.NosTimePickerView;

public class GreenWifiSchedulerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GreenWifiSchedulerFragment target;

  public GreenWifiSchedulerFragment_ViewBinding(GreenWifiSchedulerFragment target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or the
    // view has another type, so the fragment never gets a null or mistyped control here.
    target.accessControlSchedulerRecurrence = Utils.findRequiredViewAsType(source, R.id.access_control_scheduler_recurrence, "field 'accessControlSchedulerRecurrence'", NosRecurrence.class);
    target.nosTimePickerStart = Utils.findRequiredViewAsType(source, R.id.nosTimePickerStart, "field 'nosTimePickerStart'", NosTimePickerView.class);
    target.nosTimePickerEnd = Utils.findRequiredViewAsType(source, R.id.nosTimePickerEnd, "field 'nosTimePickerEnd'", NosTimePickerView.class);
  }

  @Override
  public void unbind() {
    GreenWifiSchedulerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accessControlSchedulerRecurrence = null;
    target.nosTimePickerStart = null;
    target.nosTimePickerEnd = null;

    // Clears this class's own fields before the base binding releases the fields it bound.
    super.unbind();
  }
}
