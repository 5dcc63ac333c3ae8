package pt.nos.net.utils.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Map;

/**
 * A TextView with the app's typeface: AzoSans-Regular by default, AzoSans-Bold while active.
 */
public class NosTextView extends AppCompatTextView {

    private static final String FONT_REGULAR = "AzoSans-Regular.otf";
    private static final String FONT_BOLD = "AzoSans-Bold.otf";

    /**
     * Each font asset is loaded once per process and shared by every instance.
     */
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    public NosTextView(Context context) {
        super(context);
        init();
    }

    public NosTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NosTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFont(FONT_REGULAR);
    }

    /**
     * Shows the text in the bold face, as for the selected menu entry.
     */
    public void setActive() {
        setFont(FONT_BOLD);
    }

    /**
     * Back to the regular face.
     */
    public void setInactive() {
        setFont(FONT_REGULAR);
    }

    private void setFont(String asset) {
        // The font asset is not loaded in the layout editor preview.
        if (isInEditMode()) {
            return;
        }

        Typeface tf;
        // The map is static and HashMap is not thread-safe. Lookup and insert share one lock so
        // each asset is created at most once.
        synchronized (typefaces) {
            tf = typefaces.get(asset);
            if (tf == null) {
                // createFromAsset throws when the asset is missing, so the file name must match
                // the one under assets exactly, extension included.
                tf = Typeface.createFromAsset(getContext().getAssets(), asset);
                typefaces.put(asset, tf);
            }
        }
        setTypeface(tf);
    }
}
