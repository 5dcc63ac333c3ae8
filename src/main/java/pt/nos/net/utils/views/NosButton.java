/*
 * Compound button that inflates a layout holding a main label and an auxiliary label inside a text
 * container. Construction inflates the layout and looks up the labels first. When XML attributes
 * are present, initAtributes then sets the container orientation and the main text, so it relies
 * on those lookups. The public setters change the labels' text, colour and visibility, and switch
 * the whole view between an enabled and a disabled background colour while toggling setEnabled.
 */
package pt.nos.net.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import pt.nos.net.R;

public class NosButton extends LinearLayout {

    private LinearLayout buttonTextContainer;
    private LinearLayout baseContainer;
    private Context context;
    private LayoutInflater inflater;
    private View view;
    private int elementsCount = 0;
    protected NosTextView buttonAuxiliarText;
    protected NosTextView buttonMainText;

    public NosButton(Context context) {
        super(context);
        // Without attributes no orientation is chosen here, so the container keeps whatever the
        // layout declares.
        initView(context);
    }

    public NosButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAtributes(attrs);
    }

    /**
     * Resolves a colour resource through ContextCompat on Marshmallow and newer, and through the
     * older Resources.getColor call below it.
     */
    private static final int getColor(Context context, int id) {
        final int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.M) {
            return ContextCompat.getColor(context, id);
        } else {
            return context.getResources().getColor(id);
        }
    }

    private void initAtributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NosButton);
            String mainText = typedArray.getString(1);

            // Attribute index 0 picks the arrangement: 0, which is also the default when unset,
            // places the labels side by side and adds a left margin to the auxiliary label; any
            // other value stacks them vertically with no margin change.
            int horizontal = typedArray.getInt(0, 0);
            if (horizontal == 0) {
                int margin = (int) getResources().getDimension(R.dimen.nos_button_separator_size);
                buttonTextContainer.setOrientation(HORIZONTAL);
                // The cast assumes the auxiliary label's parent supplies margin-capable layout
                // params.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) buttonAuxiliarText.getLayoutParams();
                params.setMargins(margin, 0, 0, 0);
                buttonAuxiliarText.setLayoutParams(params);
            } else {
                buttonTextContainer.setOrientation(VERTICAL);
            }

            // A missing text attribute leaves the layout's own text.
            if (mainText != null) {
                buttonMainText.setText(mainText);
            }

            typedArray.recycle();
        }
    }

    private void initView(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.nos_button, this);
        this.context = context;

        buttonMainText = view.findViewById(R.id.buttonMainText);
        buttonAuxiliarText = view.findViewById(R.id.buttonAuxiliarText);
        baseContainer = view.findViewById(R.id.baseContainer);
        buttonTextContainer = view.findViewById(R.id.buttonTextContainer);

    }

    public void setAuxiliarText(String text, int visibility) {
        buttonAuxiliarText.setText(text);
        setAuxiliarVisibility(visibility);
    }

    public void setAuxiliarTextAndColor(String text, int color) {
        buttonAuxiliarText.setText(text);
        // color is a resource id, resolved here, not a packed colour value.
        buttonAuxiliarText.setTextColor(getColor(context, color));
        setAuxiliarVisibility(View.VISIBLE);
    }

    public void setAuxiliarVisibility(int visibility) {
        buttonAuxiliarText.setVisibility(visibility);
    }

    public void setButtonDisable() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.nos_button_disable));
        setEnabled(false);
    }

    public void setButtonEnable() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        setEnabled(true);
    }

    public void setMainText(int text) {
        buttonMainText.setText(text);
    }

    public void setMainText(String text) {
        buttonMainText.setText(text);
    }

    @Override
    public void setMinimumHeight(int minHeight) {
        // The minimum height goes to the inner container rather than to this view itself.
        baseContainer.setMinimumHeight(minHeight);
    }
}
