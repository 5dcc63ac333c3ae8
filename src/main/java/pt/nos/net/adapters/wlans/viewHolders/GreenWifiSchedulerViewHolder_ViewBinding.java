/*
 * Connects a GreenWifiSchedulerViewHolder to the views of its row and later releases them. The
 * constructor looks up each of the six annotated fields by id in the given view. unbind nulls them
 * again and can run only once per instance.
 */
package pt.nos.net.adapters.wlans.viewHolders;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosTextView;
import pt.nos.net.utils.views.form.NosHorizontalFormCheckView;
import pt.nos.net.utils.views.form.NosHorizontalFormTextView;

public class GreenWifiSchedulerViewHolder_ViewBinding implements Unbinder {
  private GreenWifiSchedulerViewHolder target;

  public GreenWifiSchedulerViewHolder_ViewBinding(GreenWifiSchedulerViewHolder target,
      View view) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time rather than leaving a null field for init to hit
    // later.
    target.deleteScheduleButton = Utils.findRequiredViewAsType(view, R.id.deleteScheduleButton, "field 'deleteScheduleButton'", ImageButton.class);
    target.editScheduleButton = Utils.findRequiredViewAsType(view, R.id.editScheduleButton, "field 'editScheduleButton'", ImageButton.class);
    target.recurrenceDetail = Utils.findRequiredViewAsType(view, R.id.recurrenceDetail, "field 'recurrenceDetail'", NosTextView.class);
    target.scheduleState = Utils.findRequiredViewAsType(view, R.id.scheduleState, "field 'scheduleState'", NosHorizontalFormCheckView.class);
    target.scheduleStartDate = Utils.findRequiredViewAsType(view, R.id.scheduleStartDate, "field 'scheduleStartDate'", NosHorizontalFormTextView.class);
    target.scheduleEndDate = Utils.findRequiredViewAsType(view, R.id.scheduleEndDate, "field 'scheduleEndDate'", NosHorizontalFormTextView.class);
  }

  @Override
  public void unbind() {
    GreenWifiSchedulerViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteScheduleButton = null;
    target.editScheduleButton = null;
    target.recurrenceDetail = null;
    target.scheduleState = null;
    target.scheduleStartDate = null;
    target.scheduleEndDate = null;
  }
}
