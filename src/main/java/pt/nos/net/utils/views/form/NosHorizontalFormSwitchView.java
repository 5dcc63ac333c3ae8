/*
 * Shows an on or off switch in the content area of a header row. The switch is created while the
 * superclass constructor runs, and the public methods read or set its state and attach a change
 * listener to it.
 */
package pt.nos.net.utils.views.form;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

public class NosHorizontalFormSwitchView extends NosHorizontalFormView {

  private SwitchCompat switchControl;

  public NosHorizontalFormSwitchView(Context context) {
    super(context);
  }

  public NosHorizontalFormSwitchView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NosHorizontalFormSwitchView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public NosHorizontalFormSwitchView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
  }

  @Override
  protected void initView(Context context) {
    super.initView(context);
    // Added to the container bound in super.initView, so that call must come first.
    switchControl = new SwitchCompat(context);
    switchControl.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    // The empty label leaves the row's header text as the only caption.
    switchControl.setText("");
    headerHorizontalContentContainer.addView(switchControl);
  }

  public boolean isChecked() {
    return this.switchControl.isChecked();
  }

  public void setChecked(boolean checked) {
    switchControl.setChecked(checked);
  }

  public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
    switchControl.setOnCheckedChangeListener(listener);
  }
}
