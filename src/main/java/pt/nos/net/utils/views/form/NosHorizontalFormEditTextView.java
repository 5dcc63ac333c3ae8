/*
 * Shows an editable text field in the content area of a header row, either as plain text or as a
 * password field with a visibility toggle. The mode is read from the XML attributes before
 * initView runs, and initView uses it to choose which of the two builders creates and places the
 * field. getEditTextText and setEditTextText read and write that field afterwards.
 */
package pt.nos.net.utils.views.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.TextInputLayout;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosEditText;

public class NosHorizontalFormEditTextView extends NosHorizontalFormView {

    private NosEditText editText;

    private ModeEnum mode = ModeEnum.PLAIN_TEXT;

    public NosHorizontalFormEditTextView(Context context) {
        super(context);
    }

    public NosHorizontalFormEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NosHorizontalFormEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NosHorizontalFormEditTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Wraps the field in a TextInputLayout so the library can draw the show or hide password
     * toggle, and adds the wrapper to the container instead of the bare field.
     */
    private void initAsPassword(Context context) {

        TextInputLayout input = new TextInputLayout(context);

        input.setPasswordVisibilityToggleEnabled(true);
        input.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        initTextView(context);

        // Masks the typed characters until the user presses the toggle.
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());

        input.addView(editText);
        headerHorizontalContentContainer.addView(input);

        // The hint is turned off after the field is added, so the wrapper draws no floating label
        // above the field.
        input.setHintEnabled(false);
        input.setPasswordVisibilityToggleDrawable(R.drawable.ic_password_visibility_selector);
    }

    private void initAsPlainText(Context context) {

        initTextView(context);
        headerHorizontalContentContainer.addView(editText);
    }

    /**
     * Shared by both modes; it must run before either builder adds editText to a parent.
     */
    private void initTextView(Context context) {

        editText = new NosEditText(context);
        editText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public String getEditTextText() {
        return editText.getText().toString();
    }

    @Override
    protected void initAttributes(AttributeSet attrs) {
        super.initAttributes(attrs);

        if (attrs != null) {

            TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.NosHorizontalFormView);
            // Index 1 of the shared NosHorizontalFormView styleable holds the mode code, while the
            // base class reads index 0 as the header text. A missing attribute gives 0, which is
            // PLAIN_TEXT, and an unknown code gives null from ModeEnum.get.
            mode = ModeEnum.get(styledAttributes.getInt(1, 0));
            styledAttributes.recycle();
        }
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);

        // initView runs inside the superclass constructor, before this class's field initializers,
        // so with no attributes mode is still null here. Null, like PLAIN_TEXT, does not equal
        // PASSWORD, so the plain text branch is taken.
        if (ModeEnum.PASSWORD.equals(mode)) {

            initAsPassword(context);
        } else {

            initAsPlainText(context);
        }
    }

    public void setEditTextText(String text) {
        editText.setText(text);
    }
}
