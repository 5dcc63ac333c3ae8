/*
 * Header row with an image, a title and a clickable options label, filled either from XML
 * attributes or from the public setters. Construction inflates and binds the layout, then reads
 * attributes through the same setters callers use, so null values are skipped the same way in both
 * paths. The one-argument constructor reads no attributes and leaves the layout defaults.
 */
package pt.nos.net.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import pt.nos.net.R;

public class NosHeaderAdvancedView extends LinearLayout {

    @BindView(R.id.header_image_view)
    ImageView headerImageView;
    @BindView(R.id.header_options_text_view)
    NosTextView headerOptionsTextView;
    @BindView(R.id.header_text_view)
    NosTextView headerTextView;

    private LayoutInflater inflater;
    private View view;

    public NosHeaderAdvancedView(Context context) {
        super(context);
        initView(context);
    }

    public NosHeaderAdvancedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttributes(attrs);
    }

    public NosHeaderAdvancedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttributes(attrs);
    }

    public NosHeaderAdvancedView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
        initAttributes(attrs);
    }

    protected void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NosHeaderAdvancedView);
            // Attribute index 2 is the title, 1 the options text and 0 the image; any of them may
            // be null when unset.
            String headerTextVal = typedArray.getString(2);
            String headerOptionsText = typedArray.getString(1);
            Drawable headerImage = typedArray.getDrawable(0);
            // Recycling before the setters is fine because the strings and the drawable have
            // already been read out.
            typedArray.recycle();

            setHeaderText(headerTextVal);
            setHeaderOptionText(headerOptionsText);
            setHeaderDrawable(headerImage);
        }
    }

    protected void initView(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.element_nos_header_advanced_view, this);
        // inflate with this as root attaches the layout and returns this, so binding against view
        // finds the same children.
        ButterKnife.bind(this, view);
    }

    public void setHeaderDrawable(Drawable drawable) {
        if (drawable != null) {
            headerImageView.setImageDrawable(drawable);
        }
    }

    /**
     * text is a string resource id; unlike the String overload, this one writes unconditionally.
     */
    public void setHeaderOptionText(int text) {
        headerOptionsTextView.setText(text);
    }

    public void setHeaderOptionText(String text) {
        if (text != null) {
            headerOptionsTextView.setText(text);
        }
    }

    public void setHeaderOptionsClickListener(OnClickListener listener) {
        headerOptionsTextView.setOnClickListener(listener);
    }

    public void setHeaderText(int text) {
        headerTextView.setText(text);
    }

    /**
     * A null title is ignored and the current text is kept.
     */
    public void setHeaderText(String text) {
        if (text != null) {
            headerTextView.setText(text);
        }
    }
}
