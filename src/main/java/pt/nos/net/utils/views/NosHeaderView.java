package pt.nos.net.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import pt.nos.net.R;

/**
 * NosHeaderView
 */

public class NosHeaderView extends LinearLayout {
    /**
     * App Context
     */
    private Context context;

    /**
     * Layout Inflater
     */
    private LayoutInflater inflater;

    /**
     * View
     */
    private View view;

    /**
     * Header text view
     */
    @BindView(R.id.headerTextView)
    protected NosTextView headerTextView;

    /**
     * Text
     */
    private String text;

    /**
     * Class Constructor
     *  @param context
     */
    public NosHeaderView(Context context) {
        super(context);
        // Views built in code have no attributes, so only the layout is inflated and the text
        // stays unset.
        initView(context);
    }

    /**
     * Class Constructor
     *
     * @param context Context
     * @param attrs   Attributes
     */
    public NosHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // Attributes are read after inflation because setText writes into the bound
        // headerTextView, which exists only once initView has run.
        initAttributes(attrs);
    }

    /**
     * Class Constructor
     *  @param context
     * @param defStyleAttr
     */
    public NosHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttributes(attrs);
    }

    /**
     * Class Constructor
     *  @param context
     * @param defStyleAttr
     */
    public NosHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
        initAttributes(attrs);
    }

    /**
     * Init attributes
     *
     * @param attrs Attributes
     */
    protected void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Index 0 is the first attribute of the NosHeaderView styleable; the TypedArray here
            // is never recycled.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NosHeaderView);
            text = a.getString(0);

            // A missing text attribute gives null, which setText ignores, keeping whatever text
            // the layout defines.
            setText(text);
        }
    }

    /**
     * Init View
     *
     * @param context Context
     */
    protected void initView(Context context) {
        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.element_nos_header_view, this);
        // Binds headerTextView from the inflated layout; every setText call depends on this having
        // run.
        ButterKnife.bind(this, view);
    }

    /**
     * Set Text
     *
     * @param text int string resource id
     */
    public void setText(int text) {
        // Takes a string resource id, not a number to show, and does not update the cached text
        // field.
        headerTextView.setText(text);
    }

    /**
     * Set Text
     *
     * @param text String
     */
    public void setText(String text) {
        this.text = text;

        // Null is cached, but the displayed text is only replaced for non-null values.
        if (text != null) {
            headerTextView.setText(text);
        }
    }
}
