/*
 * Shows a read-only text value in the content area of a header row. The value may come from an XML
 * attribute, read in initAttributes and applied in initView, both during the superclass
 * constructor. Either setFieldText overload can replace it later.
 */
package pt.nos.net.utils.views.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosTextView;

public class NosHorizontalFormTextView extends NosHorizontalFormView {

  private NosTextView nosTextView;
  private String fieldText = null;

  public NosHorizontalFormTextView(Context context) {
    super(context);
  }

  public NosHorizontalFormTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NosHorizontalFormTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public NosHorizontalFormTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
  }

  @Override
  protected void initAttributes(AttributeSet attrs) {
    super.initAttributes(attrs);

    if (attrs != null) {

      TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.NosHorizontalFormTextView);
      // Index 0 of this view's own styleable holds the initial value; it stays null when the
      // attribute is absent.
      fieldText = styledAttributes.getString(0);
    }
  }

  @Override
  protected void initView(Context context) {
    super.initView(context);
    nosTextView = new NosTextView(context);
    nosTextView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    // Starts empty, so the view shows nothing unless a value is given.
    nosTextView.setText("");
    if (fieldText != null) {
      setFieldText(fieldText);
    }
    headerHorizontalContentContainer.addView(nosTextView);
  }

  /**
   * Takes a string resource id rather than literal text.
   */
  public void setFieldText(int fieldTextRes) {
    nosTextView.setText(fieldTextRes);
  }

  public void setFieldText(String fieldText) {

    // A null value is ignored and leaves the current text in place.
    if (fieldText != null) {
      nosTextView.setText(fieldText);
    }
  }
}
