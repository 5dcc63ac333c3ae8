package pt.nos.net.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pt.nos.net.R;

/**
 * Tooltip shown in the collapsing header: an optional image, an optional title and a message.
 * Each part is given as a resource id; null hides that part.
 */
public class NosTooltip extends LinearLayout {

    private Context context;
    private LayoutInflater inflater;
    private View view;

    /**
     * These are found by id in element_nos_tooltip. A missing id leaves the field null, and the
     * setters then throw.
     */
    private ImageView tooltipImage;
    private NosTextView tooltipTitle;
    private NosTextView tooltipMessage;

    public NosTooltip(Context context) {
        super(context);
        initView(context);
    }

    public NosTooltip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NosTooltip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);
        // Vertical centring lines the image up with the title and message beside it in the
        // horizontal row.
        setGravity(Gravity.CENTER_VERTICAL);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout's root is a merge, so its parts become children of this view.
        view = inflater.inflate(R.layout.element_nos_tooltip, this);

        tooltipImage = view.findViewById(R.id.nos_tooltip_image);
        tooltipTitle = view.findViewById(R.id.nos_tooltip_title);
        tooltipMessage = view.findViewById(R.id.nos_tooltip_message);
    }

    /**
     * @param stringRes string resource id, or null to hide the title
     */
    public void setTitleText(Integer stringRes) {
        setText(tooltipTitle, stringRes);
    }

    /**
     * @param stringRes string resource id, or null to hide the message
     */
    public void setMessageText(Integer stringRes) {
        setText(tooltipMessage, stringRes);
    }

    /**
     * @param drawableRes drawable resource id, or null to hide the image
     */
    public void setImageDrawable(Integer drawableRes) {
        if (drawableRes == null) {
            tooltipImage.setImageDrawable(null);
            // GONE rather than INVISIBLE, so the hidden image takes no space and the text moves
            // over.
            tooltipImage.setVisibility(View.GONE);
        } else {
            tooltipImage.setImageResource(drawableRes);
            tooltipImage.setVisibility(View.VISIBLE);
        }
    }

    private void setText(NosTextView textView, Integer stringRes) {
        if (stringRes == null) {
            textView.setText(null);
            textView.setVisibility(View.GONE);
        } else {
            // Unboxing selects setText(int), which looks up the string resource. An id that does
            // not exist throws Resources.NotFoundException.
            textView.setText(stringRes);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
