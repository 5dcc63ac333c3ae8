package pt.nos.net.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.nos.net.R;

/**
 * NosLoading View
 */

public class NosLoading extends RelativeLayout {
    /**
     * Class Constants
     */
    private static final boolean DEFAULT_ENABLE_TEXT = true;
    /**
     * Used when text is enabled but no text is given, and when the view has no attributes at all.
     */
    private static final String DEFAULT_LOADING_TEXT = "Aguarde por favor...";

    /**
     * App Context
     */
    private Context context;

    /**
     * Layout Inflater
     */
    private LayoutInflater inflater;

    /**
     * Layout View
     */
    private View view;

    /**
     * Loading PBar
     */
    @BindView(R.id.loadingPBar)
    ProgressBar loadingPBar;

    /**
     * Loading Text View
     */
    @BindView(R.id.loadingTextView)
    NosTextView loadingTextView;

    /**
     * At most one timer runs; it is replaced when a child view is added and cancelled when one is
     * removed.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Index into sequencialColorList, always kept between 0 and size minus one by onTick.
     */
    private int currColorHelper = 0;

    private List<Integer> sequencialColorList;

    private NosRouterLoadingColor nosRouterLoadingColor;

    /**
     * Enable or disable text
     */
    private boolean enableText;

    /**
     * Loading text
     */
    private String loadingText;

    /**
     * Loading text color
     */
    public enum NosRouterLoadingColor {
        /**
         * The codes match the integer values read from the color attribute; get maps them back.
         * DEFAULT keeps the text color set in the layout.
         */
        WHITE(0),
        BLACK(1),
        DEFAULT(2)
       ;

        private int code;

        private static final Map<Integer, NosRouterLoadingColor> lookup = new HashMap<>();

        static {
            EnumSet<NosRouterLoadingColor> set = EnumSet.allOf(NosRouterLoadingColor.class);
            for (NosRouterLoadingColor value: set) {
                lookup.put(value.getCode(), value);
            }
        }

        /**
         * Class Constructor
         *
         * @param code int
         */
        private NosRouterLoadingColor(int code) {
            this.code = code;
        }

        /**
         * get
         *
         * @param code int
         * @return NosRouterLoadingColor, or null for an unknown code
         */
        public static NosRouterLoadingColor get(int code) {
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
     *  @param context Context
     * @param attrs   Attributes
     */
    public NosLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the other views, attributes are read before inflation because initView needs the
        // color and text settings.
        initAttrs(attrs);
        initView(context);
    }

    /**
     * Init attributes
     *
     * @param attrs Attributes
     */
    protected void initAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NosLoading);

            enableText = a.getBoolean(1, DEFAULT_ENABLE_TEXT);
            loadingText = a.getString(2);
            // An absent color attribute defaults to code 1.
            nosRouterLoadingColor = NosRouterLoadingColor.get(a.getInt(0, 1));

            if (enableText) {
                // An empty or missing text falls back to the default only when text is enabled.
                if (loadingText == null || loadingText.equals("")) {
                    loadingText = DEFAULT_LOADING_TEXT;
                }
            }
            a.recycle();
        } else {
            // No attributes: the same color as an absent color attribute.
            enableText = DEFAULT_ENABLE_TEXT;
            nosRouterLoadingColor = NosRouterLoadingColor.BLACK;
            loadingText = DEFAULT_LOADING_TEXT;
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
        view = inflater.inflate(R.layout.element_nos_loading, this);
        ButterKnife.bind(this, view);

        // Colors other than WHITE and BLACK keep the text color from the layout.
        if (nosRouterLoadingColor.equals(NosRouterLoadingColor.WHITE)) {
            this.loadingTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (nosRouterLoadingColor.equals(NosRouterLoadingColor.BLACK)) {
            this.loadingTextView.setTextColor(ContextCompat.getColor(context, R.color.black));
        }

        // The text is hidden when disabled or empty, so a disabled view never shows the default
        // text.
        if (!enableText || loadingText == null || loadingText.equals("")) {
            this.loadingTextView.setVisibility(View.GONE);
        } else {
            this.loadingTextView.setVisibility(View.VISIBLE);
            // initialise the text content
            this.loadingTextView.setText(loadingText);
        }

        // helpers used to iterate sequencial loading colors
        sequencialColorList = new ArrayList<>();
        // Five fixed colors cycled by the timer, one per tick.
        sequencialColorList.add(Color.rgb(255, 66, 50));
        sequencialColorList.add(Color.rgb(75, 219, 197));
        sequencialColorList.add(Color.rgb(79, 96, 210));
        sequencialColorList.add(Color.rgb(186, 216, 10));
        sequencialColorList.add(Color.rgb(235, 210, 0));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);

        // Cancels any running timer first so repeated child additions never leave two timers
        // changing colors.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        // Runs for 60000 ms with a tick every 2000 ms, so about 30 color changes before it stops
        // on the last color.
        mCountDownTimer = new CountDownTimer(1000 * 60 * 1, 2000) {
            @Override
            public void onTick(long l) {
                // Cycle the progress bar color
                loadingPBar.getIndeterminateDrawable().setColorFilter(sequencialColorList.get(currColorHelper), PorterDuff.Mode.SRC_IN);
                currColorHelper++;

                // Wraps back to the first color after the fifth, e.g. index 4 goes to 0.
                if (currColorHelper >= sequencialColorList.size()) {
                    currColorHelper = 0;
                }
            }

            @Override
            public void onFinish() {
                // nothing happens
            }
        };

        mCountDownTimer.start();
    }

    @Override
    public void onViewRemoved(final View child) {
        super.onViewRemoved(child);

        // Stops the color cycling when any child is removed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Public API to set the text that will be displayed by the loading view
     *
     * @param text String
     */
    public void setLoadingText(String text) {
        this.setLoadingText(text, true);
    }

    /**
     * Public API to set the text that will be displayed by the loading view
     *
     * @param text       String
     * @param enableText whether the text is shown
     */
    public void setLoadingText(String text, boolean enableText) {
        // The text is stored and set even when it is hidden, so showing it later displays this
        // value.
        this.loadingText = text;

        // initialise the text content
        this.loadingTextView.setText(text);

        if (enableText) {
            this.loadingTextView.setVisibility(View.VISIBLE);
        } else {
            this.loadingTextView.setVisibility(View.GONE);
        }
    }
}
