/*
 * Form field that puts a NosEditText under the shared header, either plain or inside a
 * TextInputLayout with a password visibility toggle. The base constructor runs initAttributes and
 * then initView, and the mode read in the first decides which layout the second builds. The other
 * public methods pass text, listeners and the enabled state to the edit text, so they rely on
 * initView having created it.
 */
package pt.nos.net.utils.views.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosEditText;

public class NosVerticalFormEditTextView extends NosVerticalFormView {
  /**
   * The initializer runs only after the superclass constructor returns, so initView has already
   * read whatever initAttributes stored here.
   */
  private ModeEnum mode = ModeEnum.PLAIN_TEXT;
  private NosEditText editText;

  public NosVerticalFormEditTextView(Context context) {
    super(context);
  }

  public NosVerticalFormEditTextView(Context context,
      AttributeSet attrs) {
    super(context, attrs);
  }

  public NosVerticalFormEditTextView(Context context,
      AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public NosVerticalFormEditTextView(Context context,
      AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * The edit text must exist before it can be nested in the TextInputLayout, which is why
   * initTextView comes first. The TextInputLayout, not the edit text, goes into
   * headerContentContainer.
   */
  private void initAsPassword(Context context) {
    TextInputLayout textInputLayout = new TextInputLayout(context);
    textInputLayout.setPasswordVisibilityToggleEnabled(true);
    textInputLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    initTextView(context);
    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    textInputLayout.addView(editText);
    headerContentContainer.addView(textInputLayout);
    // Hint is off, so the layout draws no floating label above the field.
    textInputLayout.setHintEnabled(false);
    textInputLayout.setPasswordVisibilityToggleDrawable(R.drawable.ic_password_visibility_selector);
  }

  private void initAsPlainText(Context context) {

    initTextView(context);
    headerContentContainer.addView(editText);
  }

  /**
   * Each call replaces the editText field with a new widget, and that widget is the one the
   * listener and text methods use from then on.
   */
  private void initTextView(Context context) {
    editText = new NosEditText(context);
    editText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void addTextChangedListener(TextWatcher textWatcher) {
    editText.addTextChangedListener(textWatcher);
  }

  public void removeTextChangedListener(TextWatcher textWatcher) {
    editText.removeTextChangedListener(textWatcher);
  }

  public String getEditTextText() {
    return editText.getText()
        .toString();
  }

  @Override
  protected void initAttributes(AttributeSet attrs) {
    super.initAttributes(attrs);

    if (attrs != null) {
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NosVerticalFormView);
      // Reads index 1 of the NosVerticalFormView styleable, where the base class reads the header
      // from index 0. If unset, 0 is passed to ModeEnum.get.
      mode = ModeEnum.get(typedArray.getInt(1, 0));
    }
  }

  @Override
  protected void initView(Context context) {
    super.initView(context);
    // Called from the superclass constructor, so the choice depends on the mode set by
    // initAttributes above.
    if (mode.equals(ModeEnum.PASSWORD)) {
      initAsPassword(context);
    } else {
      initAsPlainText(context);
    }
  }

  public void setEditTextEditable(boolean editable) {
    editText.setEnabled(editable);
    // Disabled fields switch to the secondary text color, and enabled fields get the primary color
    // back.
    int resId = editable ? R.color.primary_text : R.color.secondary_text;
    editText.setTextColor(ContextCompat.getColor(getContext(), resId));
  }

  public void setEditTextText(String text) {
    editText.setText(text);
  }


}
