/*
 * Shows a solid progress bar with a line of text after it in the content area of a header row.
 * Both child views are built in initView while the superclass constructor runs. setProgress and
 * setText then update each one on its own.
 */
package pt.nos.net.utils.views.form;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pt.nos.net.R;
import pt.nos.net.utils.Utils;
import pt.nos.net.utils.views.NosProgressBar;
import pt.nos.net.utils.views.NosTextView;

public class NosHorizontalFormProgressBarView extends NosHorizontalFormView {

    private NosProgressBar nosProgressBar;
    private NosTextView timeText;

    public NosHorizontalFormProgressBarView(Context context) {
        super(context);
    }

    public NosHorizontalFormProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NosHorizontalFormProgressBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NosHorizontalFormProgressBarView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);

        // The two colors come from resources and are passed to NosProgressBar's constructor; what
        // each one colors is set inside that class.
        nosProgressBar = new NosProgressBar(context, Utils.getColor(context, R.color.progress_filled_color), Utils.getColor(context, R.color.dark_grey));
        // The bar fills the container's width, and its height is read from a dimension resource
        // and cut to whole pixels.
        nosProgressBar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.progress_bar_height)));
        nosProgressBar.setProgressBarMode(NosProgressBar.NosProgressBarMode.SOLID);
        headerHorizontalContentContainer.addView(nosProgressBar);

        // Created without a size, and added after the bar, so it follows the bar inside the
        // container.
        timeText = new NosTextView(context);
        timeText.setTextColor(Utils.getColor(context, R.color.progress_unfilled_color));
        headerHorizontalContentContainer.addView(timeText);

    }

    /**
     * The value goes to NosProgressBar unchanged, with no range check here.
     */
    public void setProgress(int progress) {

        nosProgressBar.setProgress(progress);
    }

    public void setText(String text) {

        timeText.setText(text);
    }
}
