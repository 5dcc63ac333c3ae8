/*
 * Form field that shows read-only text under the shared header. The text can come from the first
 * attribute of the NosVerticalFormTextView styleable, read before initView, or from setFieldText
 * later on.
 */
package pt.nos.net.utils.views.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosTextView;

public class NosVerticalFormTextView extends NosVerticalFormView {
  private NosTextView nosTextView;
  /**
   * No initializer, so the value stored by initAttributes during the superclass constructor is
   * still there afterwards.
   */
  private String fieldText;

  public NosVerticalFormTextView(Context context) {
    super(context);
  }

  public NosVerticalFormTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NosVerticalFormTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public NosVerticalFormTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  protected void initAttributes(AttributeSet attrs) {
    super.initAttributes(attrs);

    if (attrs != null) {
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NosVerticalFormTextView);
      fieldText = typedArray.getString(0);
    }
  }

  @Override
  protected void initView(Context context) {
    super.initView(context);

    nosTextView = new NosTextView(context);
    nosTextView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    // Starts empty, so a view without the attribute shows nothing.
    nosTextView.setText("");
    if (fieldText != null) {
      setFieldText(fieldText);
    }
    headerContentContainer.addView(nosTextView);
  }

  public void setFieldText(String fieldText) {
    // Null is ignored and the old text stays; passing "" clears the field.
    if (fieldText != null) {
      nosTextView.setText(fieldText);
    }
  }
}
