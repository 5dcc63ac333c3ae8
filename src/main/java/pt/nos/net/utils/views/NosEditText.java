/*
 * Edit text whose constructors all run init to apply a font from the app assets and a shared
 * background drawable.
 */
package pt.nos.net.utils.views;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;

import pt.nos.net.R;

public class NosEditText extends EditText {

    public NosEditText(Context context) {
        super(context);
        init();
    }

    public NosEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NosEditText(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NosEditText(Context context, AttributeSet attrs,
                           int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {

        // The font is loaded only outside the layout editor's edit mode; in edit mode the default
        // typeface stays.
        if (!isInEditMode()) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(),
                    "AzoSans-Regular.otf");
            setTypeface(tf);
        }

        // Below Jelly Bean setBackground does not exist, so the older setBackgroundDrawable is
        // used; both branches set the same drawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_edittext));
        } else {
            setBackground(getResources().getDrawable(R.drawable.bg_edittext));
        }
    }
}
