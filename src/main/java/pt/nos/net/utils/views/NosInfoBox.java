/*
 * Shows a message box with a status icon on a colored panel next to a line of text. Every
 * constructor first inflates the layout and binds its child views. All but the context-only
 * constructor then read the text and mode attributes and apply them through setText and setMode,
 * which both need the bound views. The Mode enum maps the integer mode attribute back to a
 * constant, and setMode picks the icon drawable and panel color for that constant. Callers can
 * change the text and mode later through the same public setters.
 */
package pt.nos.net.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import pt.nos.net.R;

/**
 * NosInfoBox
 */

public class NosInfoBox extends LinearLayout {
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
     * NosInfoBox image
     */
    @BindView(R.id.nosInfoBoxImage)
    ImageView nosInfoBoxImage;

    /**
     * NosInfoBox image container
     */
    @BindView(R.id.nosInfoBoxImageContainer)
    LinearLayout nosInfoBoxImageContainer;

    /**
     * NosInfoBox Text
     */
    @BindView(R.id.nosInfoBoxText)
    NosTextView nosInfoBoxText;

    /**
     * Text
     */
    private String text;

    /**
     * Currrent mode
     */
    private Mode currentMode;

    /**
     * NosInfoBox Mode
     */
    public enum Mode {
        SUCCESS(0),
        WARNING(1),
        INFO(2),
        ERROR(3)
       ;

        private int code;

        /**
         * Filled once in the static block from every constant's code, so get can turn an attribute
         * integer into a Mode; a duplicate code would overwrite the earlier entry.
         */
        private static final Map<Integer, Mode> lookup = new HashMap<>();

        static {
            EnumSet<Mode> set = EnumSet.allOf(Mode.class);
            for (Mode value: set) {
                lookup.put(value.getCode(), value);
            }
        }

        /**
         * Class Constructor
         *
         * @param code int
         */
        private Mode(int code) {
            this.code = code;
        }

        /**
         * get
         *
         * @param code int
         * @return Mode
         */
        public static Mode get(int code) {
            // Returns null for a code with no constant, for example 7.
            return lookup.get(code);
        }

        /**
         * Get Code
         *
         * @return int
         */
        public int getCode() {
            return this.code;
        }
    }

    /**
     * Class Constructor
     *
     * @param context Context
     */
    public NosInfoBox(Context context) {
        super(context);
        // Only inflates and binds; no attributes are read, so the icon and panel color stay as the
        // layout defines them until setMode is called.
        initView(context);
    }

    /**
     * Class Constructor
     *
     * @param context Context
     * @param attrs   Attributes
     */
    public NosInfoBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // initView must come first, since initAttrs calls setText and setMode on the bound child
        // views.
        initAttrs(attrs);
    }

    /**
     * Class Constructor
     *
     * @param context     Context
     * @param attrs       Attributes
     * @param defStyleAttr int
     */
    public NosInfoBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(attrs);
    }

    /**
     * Class Constructor
     *
     * @param context Context
     * @param attrs   Attributes
     *
     * @param defStyleAttr
     * @param defStyleRes
     */
    public NosInfoBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
        initAttrs(attrs);
    }

    /**
     * Init attributes
     *
     * @param attrs Attributes
     */
    private void initAttrs(AttributeSet attrs) {
        this.getContext().getAssets();
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NosInfoBox);
            // Attribute indexes follow the NosInfoBox styleable: index 1 holds the text and index
            // 0 the mode code.
            text = a.getString(1);
            // An absent mode attribute defaults to code 0, which the lookup maps to SUCCESS.
            currentMode = NosInfoBox.Mode.get(a.getInt(0, 0));
            setText(text);
            setMode(currentMode);
            // Returns the TypedArray to the framework once its values have been copied.
            a.recycle();
        } else {
            // Without attributes the box starts with an empty text and the SUCCESS look.
            setText("");
            currentMode = Mode.SUCCESS;
            setMode(currentMode);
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
        view = inflater.inflate(R.layout.element_nos_info_box, this);
        // Binds the annotated fields against the inflated root, which is this view itself because
        // inflate attaches the layout to it.
        ButterKnife.bind(this, view);
    }

    /**
     * Pick the current mode
     *
     * @param mode Mode
     */
    public void setMode(Mode mode) {
        // Each case sets both the icon and the panel background from the matching drawable and
        // color resources, so switching mode replaces both together.
        switch (mode) {
            case SUCCESS:
                nosInfoBoxImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notification_success));
                nosInfoBoxImageContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.notification_success));
                break;
            case WARNING:
                nosInfoBoxImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notification_warning));
                nosInfoBoxImageContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.notification_warning));
                break;
            case INFO:
                nosInfoBoxImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notification_info));
                nosInfoBoxImageContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.notification_info));
                break;
            case ERROR:
                nosInfoBoxImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.notification_error));
                nosInfoBoxImageContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.notification_error));
                break;
        }
    }

    /**
     * Set Text
     *
     * @param text int string resource id
     */
    public void setText(int text) {
        nosInfoBoxText.setText(text);
    }

    /**
     * Set Text
     *
     * @param text String
     */
    public void setText(String text) {
        // A null text is ignored, so the text shown before stays in place.
        if (text != null) {
            nosInfoBoxText.setText(text);
        }
    }
}
