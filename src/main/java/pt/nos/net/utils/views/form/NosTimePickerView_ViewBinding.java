/*
 * ButterKnife binder that fills the time picker view's header text and picker fields by id from a
 * source view, and nulls them again on unbind. Both lookups are required, so a missing id or a
 * view of another type throws while binding. unbind can run only once for each binder.
 */
package pt.nos.net.utils.views.form;

import android.view.View;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosTextView;

public class NosTimePickerView_ViewBinding implements Unbinder {
  private NosTimePickerView target;

  public NosTimePickerView_ViewBinding(NosTimePickerView target) {
    // The target view also serves as the search root for both ids.
    this(target, target);
  }

  public NosTimePickerView_ViewBinding(NosTimePickerView target, View source) {
    this.target = target;

    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'headerTextView'", NosTextView.class);
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.timePicker, "field 'timePicker'", TimePicker.class);
  }

  @Override
  public void unbind() {
    NosTimePickerView target = this.target;
    // A second unbind finds target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTextView = null;
    target.timePicker = null;
  }
}
