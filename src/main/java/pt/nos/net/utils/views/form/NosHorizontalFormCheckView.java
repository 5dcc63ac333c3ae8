/*
 * Shows a checkbox in the content area of a header row built by NosHorizontalFormView. The
 * checkbox is created while the superclass constructor runs, and the public methods pass state and
 * listeners straight through to it.
 */
package pt.nos.net.utils.views.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

public class NosHorizontalFormCheckView extends NosHorizontalFormView {

  private String fieldText = null;

  private CheckBox checkbox;

  public NosHorizontalFormCheckView(Context context) {
    super(context);
  }

  public NosHorizontalFormCheckView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NosHorizontalFormCheckView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public NosHorizontalFormCheckView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
  }

  public CheckBox getCheckBox() {
    return checkbox;
  }

  @Override
  protected void initView(Context context) {
    super.initView(context);
    // super.initView must run first because it inflates the layout and binds
    // headerHorizontalContentContainer, which the checkbox is added to.
    checkbox = new CheckBox(context);
    checkbox.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    // The checkbox gets an empty label, so the row's header text is the only caption.
    checkbox.setText("");
    headerHorizontalContentContainer.addView(checkbox);
  }

  public boolean isChecked() {
    return checkbox.isChecked();
  }

  public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
    checkbox.setOnCheckedChangeListener(onCheckedChangeListener);
  }
  /**
   * Overridden so that a click listener set on this row goes to the checkbox instead of the row's
   * own layout.
   */
  @Override
  public void setOnClickListener(View.OnClickListener listener) {
    checkbox.setOnClickListener(listener);
  }

  public void setState(boolean checked) {
    checkbox.setChecked(checked);
  }
}
